/*
 * Looks up a store member from a query string and sends the cashier on to the next screen for that
 * member. The text comes from the search box and query button, a hardware scanner, the camera scan
 * screen, NFC, or an M1 card read through a bound device service, and every path ends in
 * queryMemberInfos. From there queryCustomerInfo picks one of two DataManager lookups by
 * isNewPayCtrl, and queryCustomerResult handles the reply. The first match becomes customerModel;
 * goToAction decides whether to jump straight to recharge or coupons, and otherwise member info
 * opens without an order and member discount opens with one. customerModel and orderNo are shared
 * with both back handlers, which return VipPayParams to the caller when both are set, and while
 * the registration dialog is open, NFC and M1 card numbers go to it instead of to the search.
 */
package com.talvatia.pay.saas.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.Observer;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.ability.scan.HMSScanActivity;
import com.talvatia.pay.baselibrary.util.HiStatusBar;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.utils.BytesUtil;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.fragment.member.RegisterVipFragment;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.route.FyRoute;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.vip.VipSearchView;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import com.fuyousf.android.fuious.service.MOneSupportService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

//查询会员
public class QueryMemberActivity extends BaseNfcActivity implements EasyPermissions.PermissionCallbacks, OnScannerListener {
    /**
     * Holds the latest lookup reply; it is cleared and refilled on each successful query, and only
     * its first entry is used.
     */
    private List<MemberInfoModel> list = new ArrayList<>();
    private EditText searchEt;
    private VipSearchView vipSearchView;
    private View registerRl, rechargeDetailRl;
    private View queryBtn;
    private ImageView scanVipCodeIv,search_iv_delete;
    /**
     * First member of the latest successful lookup; null until one arrives, and gotoAction,
     * gotoRechargeView and both back handlers read it.
     */
    private MemberInfoModel customerModel;
    /**
     * Order number from the "_index" extra; zero or below means no order, which makes results open
     * member info and makes the older lookup send -1.
     */
    private long orderNo = 0l;
    private String queryTxt = "";// 查询内容 扫描或者输入点击广播 进入查询 获取
    /**
     * Remote interface for M1 reads, set in onServiceConnected; it stays null when the device
     * packages are missing, and readM1CardData then does nothing.
     */
    private MOneSupportService m1Service = null;
    /**
     * Set once initService has registered it; onResume checks it together with m1Service so the
     * receiver is not registered and bound twice.
     */
    private RFReceiver rfReceiver;
    /**
     * Request code used by every toThere variant and by toThereForHandleCoupon; onActivityResult
     * forwards only results carrying this code.
     */
    public final static int  MEMBER_DISCOUNT =88;
    /**
     * Extra key under which both back handlers put VipPayParams for the caller.
     */
    public final static  String  INTENT_MEMBER = "intent_member";
    public final static  String  INTENT_MEMBER_PARAMS = "intent_member_params";
    private final static  String  GO_TO_ACTION = "go_to_action";
    private final static String INTENT_QUERY_TXT = "query_txt";
    /**
     * Requested before the camera scan screen opens.
     */
    private String[] permissions = {Manifest.permission.CAMERA};
    private boolean isNewPayCtrl = false;//新收银流程进入时 查询接口不同
    /**
     * Compared in onCreate with the function ids of the VIP charge and VIP query menu entries; a
     * match overrides the action taken from the intent.
     */
    public String routeAction = "";

    /**
     * Values for goToAction, passed in the GO_TO_ACTION extra; initViews and gotoAction branch on
     * them.
     */
    interface QUERY_VIP_ACTION{
        //查询
        String ACTION_DEFAULT = "0";
        //会员充值
        String ACTION_CHARGE = "1";
        //会员卡券
        String ACTION_HANDLE_COUPN = "2";
    }

    /**
     * Defaults to plain query, which opens member info or discount instead of jumping to another
     * screen.
     */
    private String goToAction = QUERY_VIP_ACTION.ACTION_DEFAULT;
    /**
     * Reads the launch extras into fields that initViews and the lookup path read later.
     * routeAction is compared after the inject call, so a match to VIP charge or VIP query
     * replaces whatever GO_TO_ACTION gave.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FyRoute.INSTANCE.inject(this);
        if (getIntent().hasExtra(QueryMemberActivity.GO_TO_ACTION)) {
            goToAction = getIntent().getStringExtra(QueryMemberActivity.GO_TO_ACTION);
        }
        isNewPayCtrl = getIntent().getBooleanExtra("newPayCtrl", false);
        if (getIntent().hasExtra(QueryMemberActivity.INTENT_QUERY_TXT)) {//带入查询内容 直接进入查询
            queryTxt = getIntent().getStringExtra(QueryMemberActivity.INTENT_QUERY_TXT);//获取
        }
        HiStatusBar.INSTANCE.setStatusBar(this, false, 0, true);

        if (getIntent().hasExtra("_index")) {//订单号
            orderNo = getIntent().getLongExtra("_index", 0);
        }
        if(String.valueOf(SupportFuncMenuModel.VIP_CHARGE.getFuncId()).equals(routeAction)){
            goToAction = QUERY_VIP_ACTION.ACTION_CHARGE;
        }else  if(String.valueOf(SupportFuncMenuModel.VIP_QUERY.getFuncId()).equals(routeAction)){
            goToAction = QUERY_VIP_ACTION.ACTION_DEFAULT;
        }
        setContentView(R.layout.activity_query_member);
        HiStatusBar.INSTANCE.setStatusBar(this, false, 0, true);
        useScannerKey = true;
    }

    /**
     * 已直接跳转到其他界面时返回 false 防止多次跳转
     *
     * @return 是否继续进入会员信息界面
     */
    private boolean gotoAction() {
        // An empty or unknown action falls through to true, and the caller goes on to member info
        // or discount. Charge starts the asynchronous rule lookup and returns false. Coupon opens
        // the coupon list with customerModel and finishes this screen.
        if (!TextUtils.isEmpty(goToAction)) {
            switch (goToAction) {
                case QUERY_VIP_ACTION.ACTION_DEFAULT:
                    break;
                case QUERY_VIP_ACTION.ACTION_CHARGE:
                    gotoRechargeView();
                    return false;
                case QUERY_VIP_ACTION.ACTION_HANDLE_COUPN://直接进入列表界面
                    MemberMoreCouponActivity.toThere(this, customerModel, true);
                    finish();
                    return false;
            }
        }
        return true;
    }

    @Override
    protected void initViews() {
        isSupportA8Scan=true;
        vipSearchView = findViewById(R.id.vipSearchView);
        searchEt = vipSearchView.getSearchEt();
        // Searches from the search view go straight to queryMemberInfos, without the empty-text
        // toast and the double-click guard that the query button applies.
        vipSearchView.setListener(new VipSearchView.SearchVipListener() {
            @Override
            public void toSearch(String keywork) {
                queryMemberInfos(keywork);
            }

            @Override
            public void close() {

            }
        });

        registerRl = findViewById(R.id.registerRl);
        rechargeDetailRl = findViewById(R.id.rechargeDetailRl);
        queryBtn = findViewById(R.id.queryOneTv);
        search_iv_delete = findViewById(R.id.search_iv_delete);
        search_iv_delete.setOnClickListener(this);
        scanVipCodeIv = findViewById(R.id.scanVipCodeIv);

        queryBtn.setOnClickListener(this);
        AppPermissionHelps.viewCheckPermission(registerRl, "501301");
        registerRl.setOnClickListener(this);
        // The camera scan icon is hidden on one device model; on all other models it is shown with
        // a click handler.
        if (!Build.MODEL.equalsIgnoreCase("APOS A9")) {
            scanVipCodeIv.setVisibility(View.VISIBLE);
            scanVipCodeIv.setOnClickListener(this);
        } else {
            scanVipCodeIv.setVisibility(View.GONE);
        }
        // Coupon mode hides both the register and the recharge-detail rows. Charge mode gates
        // recharge detail behind its permission code. Every other mode hides recharge detail and
        // gates register with a code chosen by project type.
        if (QUERY_VIP_ACTION.ACTION_HANDLE_COUPN.equalsIgnoreCase(goToAction)) {
            registerRl.setVisibility(View.GONE);
            rechargeDetailRl.setVisibility(View.GONE);
        } else if (QUERY_VIP_ACTION.ACTION_CHARGE.equalsIgnoreCase(goToAction)) {
            AppPermissionHelps.viewCheckPermission(rechargeDetailRl, "501136");
            rechargeDetailRl.setOnClickListener(this);
        } else {
            rechargeDetailRl.setVisibility(View.GONE);
            AppPermissionHelps.viewCheckPermission(registerRl, LMAppConfig.isPhonePosProject() ? "700403040100" : "501301");
            registerRl.setOnClickListener(this);
        }
        // Behaves like the hardware back key in onKeyDown: when a member was found and an order is
        // set, it returns RESULT_OK with VipPayParams built from that member before leaving.
        titleBarLayout.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (QueryMemberActivity.this.customerModel != null && orderNo > 0) {//提供卡券和折扣的
                    VipPayParams params = new VipPayParams(orderNo + "");
                    params.setOpenId(QueryMemberActivity.this.customerModel.getOpenId());
                    params.memberName = QueryMemberActivity.this.customerModel.getShowName();
                    params.memberHeadUrl = QueryMemberActivity.this.customerModel.getImgUrl();
                    params.tmQueryMemberContent = QueryMemberActivity.this.customerModel.getQueryTxt();
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_MEMBER, params);
                    QueryMemberActivity.this.setResult(Activity.RESULT_OK, intent);
                }
                QueryMemberActivity.this.onBackAction();
            }
        });
        // Query text passed by toThere is filled in and searched at once, so the cashier does not
        // have to press query.
        if(!TextUtils.isEmpty(queryTxt)){
            searchEt.setText(queryTxt);
            searchEt.clearFocus();
            queryMemberInfos(queryTxt);
        }
    }

    @Override
    protected void onResume() {
        // A bound service gets a new read right away. Otherwise binding is tried only if the
        // receiver was never registered, so returning to this screen does not register or bind
        // again. Scanner input is taken back last, because onPause and focus loss give it up.
        if (m1Service != null) {
            readM1CardData();
        } else if (rfReceiver == null) {
            initM1Card();
        }
        InputScannerManager.getInstance().setOnScannerListener(this);
        super.onResume();
    }

    //初始化M1卡
    private void initM1Card() {
        // M1 reading is set up only when both device packages are installed; after that, card
        // reads go through the bound service.
        if (AppUtils.isAppInstalled(this, "com.talvatia.pay.fzgpos") && AppUtils.isAppInstalled(this, "com.fuioupay.deviceservice")) {
            initNFC = false;//关闭nfc 设置
            initService();
        }
    }

    //查询会员信息
    private void queryCustomerInfo(String cardNo) {
        // Both branches pass the reply to queryCustomerResult. The new pay flow sends the raw
        // orderNo to the multi-pay lookup. The other flow maps an orderNo of zero or below to -1.
        if (isNewPayCtrl) {
            DataManager.getInstance().queryCustomerMultiPayWithPhone(false, orderNo, cardNo, new OnDataListener<List<MemberInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                    queryCustomerResult(httpStatus);
                }
            });
        } else {
            DataManager.getInstance().queryCustomerInfos(orderNo <= 0 ? -1 : orderNo, cardNo, new OnDataListener<List<MemberInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                    queryCustomerResult(httpStatus);
                }
            });
        }
    }

    /**
     * On failure it shows the server message and re-arms an M1 read so the reader keeps listening.
     * An empty list returns silently and leaves customerModel as it was. Otherwise the first
     * member is kept, and gotoAction may take over before member info or discount opens.
     */
    private void queryCustomerResult(HttpStatus<List<MemberInfoModel>> httpStatus){
        if (!httpStatus.success) {
            AppInfoUtils.toast(httpStatus.msg);
            readM1CardData();//读取M1卡
            return;
        }
        list.clear();
        list.addAll(httpStatus.obj);
        if (list.size() == 0) {
            return;
        }
        customerModel = list.get(0);
        if (!gotoAction()) {//【只是用于直接跳转 如 会员充值】
            return;
        }
        //【会员折扣】
        if (orderNo <= 0) {//会员信息
            startActivity(MemberInfoActivity.class, customerModel, false);
        } else {//会员折扣信息
            MemberDisInfoActivity.toThere(isNewPayCtrl,this, null, null, list.get(0), orderNo, true);
        }
    }

    //返回数据 截取到 "00" 之前的信息
    private String getStringData(String info) {
        // Null or empty input returns "" rather than null.
        if (TextUtils.isEmpty(info)) {
            return "";
        }
        String tmp;
        // Walks the text two characters at a time and cuts it before the first pair equal to "00".
        // For "4142004300" the pairs are 41, 42, 00, so the result is "4142". Pairs sit only at
        // even offsets, so "A00B" (pairs A0 and 0B) is kept whole. The last pair takes the rest of
        // the string, so an odd tail joins it.
        int inoLen = info.length() / 2;
        for (int i = 0; i < inoLen; i++) {
            tmp = i == inoLen - 1 ? info.substring(i * 2) : info.substring(i * 2, i * 2 + 2);
            if ("00".equals(tmp)) {
                info = info.substring(0, 2 * i);
                break;
            }
        }
        return info;
    }

    /**
     * The scanner listener follows window focus, so scans are not handled here while another
     * window, such as a dialog, holds focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            InputScannerManager.getInstance().setOnScannerListener(this);
        } else {
            InputScannerManager.getInstance().setOnScannerListener(null);
        }
    }

    /**
     * Time of the last accepted scan, in milliseconds; it starts at zero, so the first scan always
     * passes the gap check.
     */
    private long scanTime;
    /**
     * Minimum gap of 2000 ms between accepted scans.
     */
    private static final long SCAN_SPACE_SCOIND = 2 * 1000;

    /**
     * Removes every "?" first. Results longer than 20 characters after that are rejected with a
     * toast, even inside the gap. A scan at 1000 ms after one accepted at 0 is ignored, and
     * scanTime stays 0. Accepted text fires the query button, so its empty-text, phone-flag and
     * double-click checks still apply.
     */
    @Override
    public void onScannerResult(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        result = result.replace("?", "");
        if (result.length() > 20) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ma_zhang_du_chao_guo_erlingwei_dsao_ma_shi_bai_iii));
            return;
        }
        if (System.currentTimeMillis() - scanTime < SCAN_SPACE_SCOIND) {
            return;
        }
        scanTime = System.currentTimeMillis();
        searchEt.setText(result);
        searchEt.setSelection(result.length());
        queryBtn.callOnClick();
    }

    /**
     * On connect it stores the remote interface and starts the first read; from then on onResume
     * re-arms reads instead of binding again.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            m1Service = MOneSupportService.Stub.asInterface(iBinder);
            readM1CardData();//读取M1卡信息
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 carries the hex text of a successful read. The text is cut at its first
            // "00" pair and decoded as UTF-8. A voice prompt plays unless another read arrived
            // within 500 ms. A decoding exception is printed and leaves contentInfo empty.
            switch (msg.what) {
                case 1:
                    String result = (String) msg.obj;
                    String contentInfo = "";
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            result = new String(Convert.hexStringToByte(getStringData(result)), "UTF-8");
                            contentInfo = result;
                            if (!ClickUtils.isFastDoubleClick(500)) {
                                if (!TextUtils.isEmpty(contentInfo)) {
                                    List<String> list = new ArrayList<>();
                                    list.add("didi");
                                    VoiceSpeaker.getInstance().speak("trans", list);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A non-empty number goes to the search and lookup when there is no dialog or
                    // it is detached, or to the dialog when it is added, and then another read is
                    // armed. A dialog that is neither detached nor added gets nothing, and no read
                    // is armed. An empty number, or any other message, just arms another read.
                    if (!TextUtils.isEmpty(contentInfo)) {
                        //注册会员Fragment 等于空
                        if (null == registerVipFragment || registerVipFragment.isDetached()) {
                            searchEt.setText(contentInfo);
                            queryCustomerInfo(contentInfo);
                        } else if (registerVipFragment.isAdded()) {//注册会员Fragment 加载完成
                            registerVipFragment.setReadCardNo(contentInfo);
                            readM1CardData();
                        }
                    } else {
                        readM1CardData();
                    }
                    break;
                default:
                    readM1CardData();
            }
        }

    };

    /**
     * Listens for the same action string that initService binds with.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talvatia.pay.fzgpos.service.M1InterfaceService");
        rfReceiver = new RFReceiver();
        registerReceiver(rfReceiver, intentFilter);
    }

    /**
     * The receiver is registered before the service is bound, and BIND_AUTO_CREATE creates the
     * service in the named package if it is not running.
     */
    private void initService() {
        registerReceiver();
        Intent service = new Intent();
        service.setAction("com.talvatia.pay.fzgpos.service.M1InterfaceService");
        service.setPackage("com.talvatia.pay.fzgpos");
        bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Status "00" forwards the result as message 1. Any other status sends message 2, which the
     * handler only answers by arming another read.
     */
    class RFReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String status = intent.getStringExtra("status");
            String result = intent.getStringExtra("result");
            if ("00".equals(status)) {
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = result;
                handler.sendMessage(message);
            } else {
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Asks the bound service to read a block with a fixed six-byte key and two one-byte arguments;
     * remote errors are only printed. Without a service it does nothing.
     */
    private void readM1CardData() {
        if (null != m1Service) {
            byte[] m1PK = BytesUtil.hexString2Bytes("FFFFFFFFFFFF");
            byte akb = 0x08;
            byte bkb = 0x01;
            try {
                m1Service.readBlock(akb, bkb, m1PK);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The back key sets the same result as the title bar back and returns whatever onBackAction
     * returns; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customerModel != null && orderNo > 0) {//提供卡券和折扣的
                VipPayParams params = new VipPayParams(orderNo + "");
                params.setOpenId(customerModel.getOpenId());
                params.memberName = customerModel.getShowName();
                params.memberHeadUrl = customerModel.getImgUrl();
                params.tmQueryMemberContent = customerModel.getQueryTxt();
                Intent intent = new Intent();
                intent.putExtra(INTENT_MEMBER, params);
                QueryMemberActivity.this.setResult(Activity.RESULT_OK, intent);
            }
            return onBackAction();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Every branch below first drops fast repeat clicks.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.queryOneTv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Despite the name, this is any query text; an empty box shows its hint as the toast.
            String phone = searchEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                AppInfoUtils.toast(searchEt.getHint().toString());
                return;
            }
            //商户不支持手机号查询会员
            if (!LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag() && StringHelp.validateMobilePhone(phone)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_shop_no_support_query_vip_by_phone));
                return;
            }
            queryMemberInfos(phone);
        } else if (id == R.id.scanVipCodeIv) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Clears the box so it holds only the camera result; the scan screen opens only after
            // permission is granted, through onPermissionsGranted with request code 1.
            searchEt.clearFocus();
            searchEt.setText("");
            appRequestPermissions(permissions, I18nUtils.getString(R.string.appsao_ma_xu_yao_yong_dao_pai_she_quan_xian), 1);
        } else if (id == R.id.registerRl) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            KeyboardUtils.hideInput(searchEt);
            // The fragment is kept so NFC and M1 card numbers can be sent to it. A phone number it
            // hands back is searched at once, and the reference is cleared when the dialog is
            // dismissed.
            registerVipFragment = DialogUtil.INSTANCE.showVipRegsiterDialog(QueryMemberActivity.this, new RegisterVipFragment.RegisterListener() {
                @Override
                public void callBack(String phoneNumber) {
                    if (TextUtils.isEmpty(phoneNumber)) {
                        return;
                    }
                    searchEt.setText(phoneNumber);
                    queryMemberInfos(phoneNumber);
                }
            });
            registerVipFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    registerVipFragment = null;
                }
            });
        } else if (id == R.id.rechargeDetailRl) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            KeyboardUtils.hideInput(searchEt);
            startActivity(ShopRechargeDetailActivity.class);
        }

    }

    @Override
    public void onPause() {
        // The scanner listener is released before pausing, so scans made while this screen is not
        // active do not reach it.
        InputScannerManager.getInstance().setOnScannerListener(null);
        super.onPause();
        KeyboardUtils.hideInput(searchEt, this);
    }

    @Override
    protected void onDestroy() {
        try {
            // Receiver and service are released only on POS devices. Failures are printed rather
            // than thrown, so super.onDestroy always runs. Any scan activity held by the manager
            // is removed too.
            if (CustomApplicaiton.isPosDevice) {//pos 设备
                try {
                    if (rfReceiver != null) {
                        unregisterReceiver(rfReceiver);
                    }

                    if (serviceConnection != null) {
                        unbindService(serviceConnection);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            registerVipFragment = null;
            ActivityManager.getInstance().removeActivity(HMSScanActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * Set while the registration dialog is shown; the handler and readNFCCardNo check it to send
     * card numbers into the dialog.
     */
    RegisterVipFragment registerVipFragment;

    private void queryMemberInfos(String queryTxt) {
        // Shared entry for every input path. Empty text, or a mobile number when the merchant
        // lacks phone lookup, hides progress and stops. Progress is hidden here because the camera
        // observer shows it before calling.
        if (TextUtils.isEmpty(queryTxt)) {
            dismissProgress();
            return;
        }
        if (!LoginCtrl.getInstance().getUserModel().isPhoneQueryFlag() && StringHelp.validateMobilePhone(queryTxt)) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_toast_shop_no_support_query_vip_by_phone));
            dismissProgress();
            return;
        }
        queryCustomerInfo(queryTxt);
    }


    //跳转到充值界面
    public void gotoRechargeView() {
        // Loads the member's recharge rules and hides progress. Fixed-amount rules are inserted at
        // index 0, so F1, O1, F2 arriving become the list F2, F1, and their rule type maps to
        // null. Other rules map by type, and the last rule of a type sets its value. An empty
        // list, or a failure whose message contains the wei_kai_qi_chong_zhi_gui_ze string, shows
        // the hint dialog; other failures toast the message.
        DataManager.getInstance().getMerRule(customerModel.getOpenId(), new OnDataListener<List<RechargeRuleModel>>() {
            @Override
            public void callBack(HttpStatus<List<RechargeRuleModel>> httpStatus) {
                dismissProgress();
                if (httpStatus.success) {
                    List<RechargeRuleModel> vipRechargeRuids = httpStatus.obj;
                    if (!vipRechargeRuids.isEmpty()) {
                        LinkedHashMap<String, RechargeRuleModel> ruleHashMap = new LinkedHashMap<>();
                        List<RechargeRuleModel> tempIndexList = new ArrayList<>();
                        try {
                            for (RechargeRuleModel rechargeRuleModel : vipRechargeRuids) {
                                if (rechargeRuleModel.isFixedAmountType()) {
                                    tempIndexList.add(0, rechargeRuleModel);
                                    ruleHashMap.put(rechargeRuleModel.getRuleType(), null);
                                } else {
                                    ruleHashMap.put(rechargeRuleModel.getRuleType(), rechargeRuleModel);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        VipRechargeActivity.toThere(QueryMemberActivity.this, customerModel, tempIndexList, ruleHashMap);
                    } else {
                        DialogUtils.showVipChargeHintDialog(getActivity());
                    }
                } else {
                    if(null!=httpStatus && httpStatus.msg.contains(I18nUtils.getString(R.string.wei_kai_qi_chong_zhi_gui_ze))){
                        DialogUtils.showVipChargeHintDialog(getActivity());
                    }else{
                        AppInfoUtils.toast(httpStatus.msg);
                    }
                }
            }
        });
    }

    public static void toThere(boolean isNewPayCtrl, Activity mContext, OrderModel order, String queryTxt) {//选择会员 订单 卡券 使用等

        // The order number goes into "_index", so results open member discount, and queryTxt is
        // searched once the views are ready.
        ActivityOptionsCompat transitionActivity = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
        Intent intent = new Intent(mContext, QueryMemberActivity.class);
        if (order != null) {
            intent.putExtra("_index", order.getOrderNo());
        }
        intent.putExtra(INTENT_QUERY_TXT, queryTxt);//直接带入查询参数
        intent.putExtra("newPayCtrl", isNewPayCtrl);
        ActivityCompat.startActivityForResult(mContext, intent, MEMBER_DISCOUNT, transitionActivity.toBundle());
    }

    /**
     * 收银台选择会员 带入订单
     */
    public static void toThere(boolean isNewPayCtrl, Activity mContext, OrderModel order) {//选择会员 订单 卡券 使用等
        // Sets no "_index" or query-text extra; the order travels only under "_model".
        ActivityOptionsCompat transitionActivity = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
        Intent intent = new Intent(mContext, QueryMemberActivity.class);
        intent.putExtra("_model", order);//订单
        intent.putExtra("newPayCtrl", isNewPayCtrl);
        ActivityCompat.startActivityForResult(mContext, intent, MEMBER_DISCOUNT, transitionActivity.toBundle());
    }

    /**
     * 会员充值或查询 跳转
     */
    public static void toThere(Activity mContext, boolean isCharge) {//选择会员 订单 卡券 使用等
        // Opens in charge or plain query mode, with no order and no query text.
        ActivityOptionsCompat transitionActivity = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
        Intent intent = new Intent(mContext, QueryMemberActivity.class);
        if(isCharge){
            intent.putExtra(GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_CHARGE);
        }else{
            intent.putExtra(GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_DEFAULT);
        }
        ActivityCompat.startActivityForResult(mContext, intent, MEMBER_DISCOUNT, transitionActivity.toBundle());
    }

    /**
     * 会员卡券 跳转
     */
    public static void toThereForHandleCoupon(Activity mContext) {//选择会员 订单 卡券 使用等
        // Coupon mode hides the register and recharge rows and sends the first member found to the
        // coupon list.
        ActivityOptionsCompat transitionActivity = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
        Intent intent = new Intent(mContext, QueryMemberActivity.class);
        intent.putExtra(GO_TO_ACTION, QUERY_VIP_ACTION.ACTION_HANDLE_COUPN);
        ActivityCompat.startActivityForResult(mContext, intent, MEMBER_DISCOUNT, transitionActivity.toBundle());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from a child started with MEMBER_DISCOUNT is passed up unchanged and this
        // screen finishes; the dialog dismiss runs for any result code under that request.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MEMBER_DISCOUNT) {//选择会员 订单
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);//选择收银台订单返回
                finish();
            }
            ActivityManager.getInstance().dismissDialog();
        }
    }

    /**
     * Answers the camera permission request from the scan icon by opening the scan screen with
     * observer; the request code is not checked.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        FyAbility.INSTANCE.openHmsScanActivity(this, observer, I18nUtils.getString(R.string.auto_scan));
    }

    /**
     * A non-empty scan result shows progress and starts the lookup; queryMemberInfos hides
     * progress again if it exits early.
     */
    Observer<String> observer = new Observer<String>() {

        @Override
        public void onChanged(String s) {
            if (!TextUtils.isEmpty(s)) {
                showProgress();
                queryMemberInfos(s);
            }
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void readNFCCardNo(String nfcCardNo) {
        // Empty numbers are ignored. When the registration dialog is added, the number goes to it;
        // otherwise the search box is filled and searched.
        if (TextUtils.isEmpty(nfcCardNo)) {
            return;
        }
        //注册会员Fragment 加载完成
        if ((null != registerVipFragment && registerVipFragment.isAdded())) {
            KeyboardUtils.hideInput(searchEt,this);
            registerVipFragment.setReadCardNo(nfcCardNo);
        }else if (searchEt != null && !TextUtils.isEmpty(nfcCardNo)) {
            KeyboardUtils.hideInput(searchEt,this);
            XLog.i("  NFC 读取 ");
            searchEt.clearFocus();
            searchEt.setText(nfcCardNo);
            queryMemberInfos(nfcCardNo);
        }
    }
}
