/*
 * Shows one member's details in MemberInfoUView and keeps them up to date. The starting model
 * comes from getModel. It is refreshed by querying again with the member's query text when a
 * VIP_UPDATE event arrives, or when a result with request code 77 returns. A successful query
 * replaces the model with the first match; an empty result keeps the current model.
 */
package com.talvatia.pay.saas.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoActivity extends BaseActivity {
    private TitleBarView titleBaseView;
    private MemberInfoUView memberInfoView;
    private MemberInfoModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        model = (MemberInfoModel) getModel();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_info);
    }

    @Override
    protected void initViews() {
        titleBaseView = (TitleBarView) findViewById(R.id.titleBaseView);
        memberInfoView = (MemberInfoUView) findViewById(R.id.memberInfoView);
        memberInfoView.setModel(model);
        titleBaseView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Empty text skips the query. The call passes -1 where the discount screen passes an order
     * number.
     */
    private void queryMemberInfos(String num) {
        if (TextUtils.isEmpty(num))
            return;
        DataManager.getInstance().queryCustomerInfos(-1, num,new OnDataListener<List<MemberInfoModel>>() {
            @Override
            public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                if (httpStatus.success) {
                    List<MemberInfoModel> models = httpStatus.obj;
                    if (!models.isEmpty()) {
                        model = models.get(0);
                        memberInfoView.setModel(model);
                    }
                } else {
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        super.onEventMainThread(message);
        if (message.what == MessageType.VIP_UPDATE) {
            VipUpdateMessage vipUpdateMessage = (VipUpdateMessage)message;
            // When the event carries no text, the current model's query text is written into the
            // message object itself, and that text is then used for the query.
            if(TextUtils.isEmpty(vipUpdateMessage.queryVipTxt)){
                if(model!=null){
                    vipUpdateMessage.queryVipTxt = model.getQueryTxt();
                }
            }
            queryMemberInfos(vipUpdateMessage.queryVipTxt);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 77 with RESULT_OK is handled. Both data and its "model" extra are used
        // without null checks, and the member is queried again to load fresh details.
        if (requestCode == 77 && resultCode == RESULT_OK) {
            model = (MemberInfoModel) data.getSerializableExtra("model");
            queryMemberInfos(model.getQueryTxt());
        }
    }
}
