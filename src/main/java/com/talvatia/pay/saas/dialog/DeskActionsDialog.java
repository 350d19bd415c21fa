/*
 * Shows a small prompt for one desk with actions that depend on the type passed in: for
 * STYLE_CLEAN the user can clear and reopen or just clear, and for STYLE_LOCK only unlock is
 * offered. Each action sends a DataManager request. Only when the response reports success does
 * the dialog post an UPDATE_DESK message on EventBus, tell the caller through DeskActionsCallBack
 * whether the clear-and-reopen path ran, and dismiss. Every clearing path first checks the
 * logged-in user's action permission. When that check fails, it shows a toast and closes without
 * sending a request.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;

public class DeskActionsDialog extends BaseDialog implements View.OnClickListener {
    public static final int STYLE_CLEAN = 0;//清台
    public static final int STYLE_LOCK = 1;//锁台
    private TextView tv_action1, tv_action2, tv_content;
    private Context context;
    private DeskInfoModel deskInfoModel;
    private DeskActionsCallBack callBack;
    private int type;

    /**
     * Type should be STYLE_CLEAN or STYLE_LOCK. Any other value leaves the layout's default texts,
     * makes the first button do nothing, and still lets the second button clear the desk. The
     * callback is called without a null check, so a non-null one must be passed.
     */
    public DeskActionsDialog(Context context, int type, DeskInfoModel deskInfoModel, DeskActionsCallBack callBack) {
        super(context, R.style.customDialog);
        this.type = type;
        this.deskInfoModel = deskInfoModel;
        this.callBack = callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_desk_actions);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Sizes the window to wrap its content in both directions, once the content view is set.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_action1 = (TextView) findViewById(R.id.tv_action1);
        tv_action2 = (TextView) findViewById(R.id.tv_action2);

        if (type == STYLE_CLEAN) {
            tv_content.setText(I18nUtils.getString(R.string.zhuo_tai_hai_mei_you_qing_tai_dshi_fou_qing_tai_j));
            tv_action1.setText(I18nUtils.getString(R.string.qing_tai_bing_zhong_xin_kai_tai));
            tv_action2.setText(I18nUtils.getString(R.string.qing_tai));
        } else if (type == STYLE_LOCK) {
            tv_content.setText(I18nUtils.getString(R.string.qing_xuan_ze_cao_zuo_fang_shi));
            tv_action1.setText(I18nUtils.getString(R.string.jie_suo_zhuo_tai));
            tv_action2.setText(I18nUtils.getString(R.string.qing_tai));
            // In lock mode the clear-only button is hidden, so unlocking is the only action left.
            tv_action2.setVisibility(View.GONE);
        }
        tv_action1.setOnClickListener(this);
        tv_action2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // What the first button does depends on type, while the second button always clears
        // without reopening.
        if (v.getId() == R.id.tv_action1) {
            //解锁桌台-》非锁台
            if (type == STYLE_LOCK) {
                // Passing false asks for the desk to be unlocked. The caller then hears false
                // because no clearing happened.
                DataManager.getInstance().deskLock(deskInfoModel, false, new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> httpStatus) {
                        // On a failed response nothing is posted and the dialog stays open, so the
                        // user can try again or close it.
                        if (httpStatus.success) {
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                            callBack.onSuccess(false);
                            dismiss();
                        }
                    }
                });
                //清台并重新开台
            } else if (type == STYLE_CLEAN) {
                // Clearing needs the same action permission code as the second button. Without it
                // the toast explains why and the dialog closes before any request is made.
                if (!AppPermissionHelps.actionCheckPermission("501130", LoginCtrl.getInstance().getUserModel())) {
                    ToastUtils.showShort(I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_shou_dong_qing_tai_quan_xian));
                    dismiss();
                    return;
                }
                DataManager.getInstance().saasClearDesk(deskInfoModel, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                            // True marks the clear-and-reopen path, and this is the only place
                            // that reports true.
                            callBack.onSuccess(true);
                            dismiss();
                        }
                    }
                });
            }
            //非锁台-》仅清台
        } else if (v.getId() == R.id.tv_action2) {
            if (!AppPermissionHelps.actionCheckPermission("501130", LoginCtrl.getInstance().getUserModel())) {
                ToastUtils.showShort(I18nUtils.getString(R.string.dang_qian_zhang_hao_mei_you_shou_dong_qing_tai_quan_xian));
                dismiss();
                return;
            }
            DataManager.getInstance().saasClearDesk(deskInfoModel, new OnDataListener() {
                @Override
                public void callBack(HttpStatus httpStatus) {
                    if (httpStatus.success) {
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                        // Reports false: the desk was cleared but not on the reopen path, the same
                        // value the unlock path sends.
                        callBack.onSuccess(false);
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * The opener of the dialog implements this; isClean is true only after the clear-and-reopen
     * action succeeded.
     */
    public interface DeskActionsCallBack {
        void onSuccess(boolean isClean);
    }
}
