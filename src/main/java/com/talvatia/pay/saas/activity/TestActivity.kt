/*
 * Shows ActivityTestBinding as its layout. In initViews the button parses a fixed JSON user
 * profile into UserModel through ObjectJsonMapper, and the parsed value is kept only in a local
 * variable. The tab helpers read the binding's tabTopLayout and expandView.
 */
package com.talvatia.pay.saas.activity

import android.os.Bundle
import android.view.View

import com.talvatia.pay.saas.databinding.ActivityTestBinding
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.ui.tab.top.FyTabTopInfo

class TestActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until onCreate inflates the layout. initViews reaches it with safe calls while the tab
     * helpers use !!, so they need onCreate to have run.
     */
    var binding: ActivityTestBinding? = null

    /**
     * Eleven tab labels, 1 through 11.
     */
    var tabsStr = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11")

    /**
     * Read-only view of an empty ArrayList; nothing in this class adds items to it.
     */
    val infoList: List<FyTabTopInfo<*>> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initViews() {
        binding?.button?.setOnClickListener {
            // The JSON sets feature flags such as cash, scan and POS pay support, a
            // permissionMenuList of menu codes, and a nested cashierDis object with discount
            // limits and states.
            var userModel:UserModel = ObjectJsonMapper.parseJsonObject("{\"syncVerifyMenu\":\"01\",\"isSupportCashPay\":false," +
                    "\"isSupportScanPay\":false,\"permissionMenuList\":[\"600100\",\"600104\",\"600105\",\"600107\"," +
                    "\"600108\",\"600110\",\"600113\",\"600114\",\"600115\",\"600117\",\"600200\",\"600201\",\"600300\"," +
                    "\"600301\",\"600302\",\"600303\",\"600400\",\"600401\",\"60040101\"],\"isCustomMealCode\":false," +
                    "\"isSupportInvoice\":false,\"isSupportPosPay\":false,\"isAutoZeroWiping\":false,\"storeHouse\":false," +
                    "\"isSupportAccountPay\":false,\"openedCrm\":false,\"productTimePerOrder\":0,\"isSupportKPay\":false," +
                    "\"updateGoodsStock\":\"1\",\"isMemberMobileFuzzy\":\"00\",\"integralScalePer\":1," +
                    "\"checkType\":\"0\",\"qrScanPayFlag\":\"00\",\"shopMenuId\":0,\"isDoLoginReq\":false," +
                    "\"cashierDis\":{\"lowestDis\":\"\",\"limitDis\":0,\"lowestState\":\"00\",\"limitState\":\"00\"," +
                    "\"singleLowestDis\":\"100\",\"singleLimitDis\":\"0\",\"singleLowestState\":\"00\",\"singleLimitState\":\"00\"," +
                    "\"employeeCommission\":\"100\",\"userId\":\"BTPOS1003130031\",\"userCd\":\"demo0001\"}}",UserModel::class.java)
        }
    }



    private fun initTabTop() {
        val tabTopLayout = binding!!.tabTopLayout
        tabTopLayout.defaultSelected(infoList[0])
    }

    private fun initExpandTapTabView() {
        val expandTaobLayout = binding!!.expandView
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        private const val TAG = "TestActivity"
    }
}
