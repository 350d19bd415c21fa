/*
 * Shows a scanned member's details for an order in a near-full-height dialog and runs member
 * payment from it. MemberDisInfoView reports the chosen payment through memberListener, which
 * calls ActivityManager.saasPayMember. A failure with code "030010" opens a countdown dialog, and
 * when the countdown finishes this dialog closes. While shown, the dialog listens on EventBus for
 * VIP_UPDATE messages, re-queries the member by the stored barCode and refreshes the view. It
 * registers with EventBus in show and unregisters in onStop, so show must not be called again
 * before the dialog stops, or EventBus rejects the second registration.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.message.VipUpdateMessage;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.saas.views.MemberDisInfoView;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码查询会员
 * */
public class ScanMemberDialog extends BaseDialog implements View.OnClickListener, PasswordDialog.OnPwdListener {
    private Context mContext;
    private ImageView closeIv;
    private MemberDisInfoView memberDisInfoView;
    private MemberInfoModel model;
    private OrderModel orderModel;
    /**
     * Scanned code set through setBarCode. It is the pay barcode for non-balance payments and the
     * query key for member refreshes, which are skipped while it is empty.
     */
    private String barCode;
    private View closeRl;
    private boolean isShowCloseBtn = true;
    private boolean isPaying = false;

    public ScanMemberDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * The model and order for the onShow refresh and for payments are supplied here; the
     * theme-only constructor leaves both null.
     */
    public ScanMemberDialog(Context context, MemberInfoModel model, OrderModel orderModel) {
        this(context, R.style.fullDialog);
        this.model = model;
        this.orderModel = orderModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_scan);
        // Removes decor padding and sets the height to 95% of ViewHelps.heightPs; a value of 1000
        // px gives 950.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (ViewHelps.heightPs * 0.95);
        getWindow().setAttributes(lp);
        // Calls stopExternalScanner when the dialog is created; nothing in this class restarts it.
        InputScannerManager.getInstance().stopExternalScanner();
        initView();
    }

    /**
     * 当前二维码
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    /**
     * The argument is not used: the close button is always shown. Back is consumed and the dialog
     * fills the screen, so on the pad (which passes false) the close button is the only way out.
     */
    public void setShowCloseBtn(boolean showCloseBtn) {
        isShowCloseBtn = true;
    }

    private void initView() {
        closeIv = findViewById(R.id.closeIv);
        memberDisInfoView = findViewById(R.id.memberInfoView);
        memberDisInfoView.setListener(memberListener);
        closeRl = findViewById(R.id.closeRl);
        closeIv.setOnClickListener(this);
        // The info view is filled on every show, so reopening the dialog redraws the stored model
        // and order.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // While the close button is shown, outside taps are disabled, so closing goes
                // through the confirmation in onClick.
                if (isShowCloseBtn) {
                    closeRl.setVisibility(View.VISIBLE);
                    setCanceledOnTouchOutside(false);
                } else {
                    closeRl.setVisibility(View.GONE);
                    setCanceledOnTouchOutside(true);
                }
                memberDisInfoView.updateInfo(model, orderModel);
            }
        });

        // 拦截返回键
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consumes the Back key-up, which is when Dialog's default back handling acts, so
                // Back neither cancels nor dismisses this dialog.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
            }
        });
    }

    MemberDisInfoView.OnMemberListener memberListener = new MemberDisInfoView.OnMemberListener() {
        @Override
        public void memberSelect(VipPayParams payParams, long realAmt, boolean isBalancePay) {
            ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.vip_dialog_pay_ing));
            if (!isBalancePay) {
                payParams.setBarCode(barCode);
            }
            saasPayCustomer(payParams);
        }
    };

    /**
     * Lets only one member query run at a time in updateCustomerInfo; its callback clears the flag
     * whether the query succeeds or fails.
     */
    boolean isQuest = false;

    protected void saasPayCustomer(VipPayParams params) {

        isPaying = true;

        // Only failures are handled here: the progress dialog closes, the error is toasted and
        // passed to handleHttpError, and code "030010" also starts the countdown.
        ActivityManager.getInstance().saasPayMember(params, orderModel, new Callback<HttpStatus>() {
            @Override
            public void onCallback(boolean isSuccess, String showStr, HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (!httpStatus.success) {
                    if ("030010".equals(httpStatus.code)) {
                        showCountDownDialog();
                    }
                    AppInfoUtils.toast(httpStatus.msg);
                    ActivityManager.getInstance().handleHttpError(httpStatus);
                }
                isPaying = false;
            }
        });
    }

    /**
     * 交易状态
     */
    protected CountDownDialog countDownDialog;

    /**
     * 倒计时提示对话框
     */
    protected void showCountDownDialog() {
        // A countdown that is already visible is kept rather than stacked.
        if (countDownDialog != null && countDownDialog.isShowing()) return;
        countDownDialog = DialogUtils.showCountDownDialog(mContext, 2131757350L, new CountDownUtil.CountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
            }

            @Override
            public void onFinish() {
                ActivityManager.getInstance().dismissDialog();
                ScanMemberDialog.this.dismiss();
                AppInfoUtils.toast(I18nUtils.getString(R.string.ding_dan_zhi_fu_shi_bai_iii));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeIv:
                // Closing asks for confirmation first; on confirm, both the confirmation and this
                // dialog are dismissed.
                CommomDialog commomDialog = new CommomDialog(mContext, I18nUtils.getString(R.string.guan_bi_ci_jie_mian_jiang_qu_xiao_jiao_yi_dque_ren_tui_chu_ma_j));
                commomDialog.setPositiveButton(I18nUtils.getString(R.string.confirm)).setNegativeButton(I18nUtils.getString(R.string.cancel)).setListener(new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            dismiss();
                            dialog.dismiss();
                        }
                    }
                });
                commomDialog.show();
                break;
        }
    }

    @Override
    public void passwordCallback(String pwd) {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Closes any countdown still on screen and drops the reference, so the next failure
        // creates a new one.
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        countDownDialog = null;
    }

    @Override
    public void show() {
        super.show();
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        // Messages that arrive while the dialog is hidden are ignored.
        if (!this.isShowing()) return;

        // 会员信息更新消息
        if (message.what == MessageType.VIP_UPDATE) {
            // A VIP_UPDATE message is cast to VipUpdateMessage; the refresh itself queries by the
            // stored barCode and order.
            VipUpdateMessage msg = (VipUpdateMessage) message;
            updateCustomerInfo(msg.queryVipTxt);
        }
    }

    public void updateCustomerInfo(String queryVipTxt) {
        // Skips the refresh while a query is pending, when no barcode or order is stored, or when
        // the dialog is hidden.
        if (isQuest) return;

        if (TextUtils.isEmpty(barCode)) return;
        if(orderModel == null) return;
        if (!this.isShowing()) return;

        isQuest = true;

        DataManager.getInstance().saasPayOrderWithScan(orderModel,barCode,0,"",new OnDataListener<MemberInfoModel>(){


            @Override
            public void callBack(HttpStatus<MemberInfoModel> status) {
                // A successful response with a null member keeps the current model, and errors go
                // to handleHttpError. isQuest is reset in both cases so later updates can query
                // again.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    if(status.obj != null){
                        model = status.obj;
                        memberDisInfoView.updateInfo(model, orderModel);
                    }
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
                isQuest = false;
            }
        });

    }
}
