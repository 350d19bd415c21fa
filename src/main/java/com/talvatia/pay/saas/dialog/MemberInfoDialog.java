/*
 * Shows a member's details in a dialog and reloads them from the server whenever a VIP update
 * event arrives while the dialog is attached to its window. Callers store data with setModel, and
 * the show hook set in onCreate pushes that data into the view each time the dialog appears. A
 * VIP_UPDATE event queries by phone or card number through one of two DataManager calls, merges
 * the first result into the stored model, redraws it and reports it to UpdateInfoListener.
 * OnShowListener hears true on each show() and false on dismissal through the dismiss wrapper.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberInfoDialog extends BaseDialog {

    private MemberInfoUView memberInfoView;
    private TitleBarView titleBaseView;
    private UpdateInfoListener listener;
    private OnShowListener onShowListener;
    private MemberInfoModel model;
    /**
     * Chooses the query used on refresh and is passed to the view by update.
     */
    private boolean isNewVip=false;

    /**
     * May stay null, in which case refreshes send order number 0.
     */
    OrderModel orderModel = null;

    public MemberInfoDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MemberInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Installs the wrapper below, so a dismissal is reported even when no caller sets a
        // listener of its own.
        setOnDismissListener(null);
    }

    /**
     * Returns without effect before the dialog is showing or for a null model, and memberInfoView
     * stays null until onCreate has run initView; the new-VIP flag comes from the field, not a
     * parameter.
     */
    public void update(MemberInfoModel model, OrderModel orderModel) {
        if (!isShowing()) {
            return;
        }
        if (model == null) {
            return;
        }
        if (this.memberInfoView != null) {
            memberInfoView.setModel(model, orderModel);
            memberInfoView.setNewVip(isNewVip);
        }
    }

    /**
     * Only stores the values; nothing redraws until the next show, whose hook reads these fields
     * at that moment, so the last call before show() wins.
     */
    public void setModel(MemberInfoModel model, OrderModel orderModel,boolean isNewVip) {
        this.model = model;
        this.orderModel = orderModel;
        this.isNewVip=isNewVip;
    }

    public void setListener(UpdateInfoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_member_info);
        View rootView = findViewById(R.id.rootView);
        // Resizes the root view's existing layout params in place before the child views are
        // looked up.
        ViewGroup.LayoutParams lParams = rootView.getLayoutParams();
        lParams.width = AppInfoUtils.dialogWidth();
        lParams.height = AppInfoUtils.dialogHeight();
        initView();
        // This is the platform DialogInterface.OnShowListener, separate from this class's
        // OnShowListener field.
        setOnShowListener(dialog -> update(model, orderModel));
    }

    private void initView() {
        titleBaseView = (TitleBarView) findViewById(R.id.titleBaseView);
        memberInfoView = (MemberInfoUView) findViewById(R.id.memberInfoView);
        titleBaseView.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleBaseView.setLeftTextViewVisible(View.VISIBLE);
    }

    /**
     * Needs titleBaseView, so it can only be called after onCreate. On confirm with a non-null
     * listener, this dialog is dismissed first and the listener then receives the left view; with
     * a null listener, confirming only closes the confirmation dialog.
     */
    public void showExitMember(View.OnClickListener mListener) {
        titleBaseView.setLeftTextViewVisible(View.VISIBLE);
        titleBaseView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showCommonDialog(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.que_ren_tui_chu_hui_yuan_deng_lu_j), I18nUtils.getString(R.string.confirm), I18nUtils.getString(R.string.cancel), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            if (mListener != null) {
                                dismiss();
                                mListener.onClick(v);
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration here and unregistration on detach keep the pair balanced across repeated
        // show and dismiss cycles.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage event) {
        // Events with any other what value are ignored.
        switch (event.what) {
            // member info changed, reload it
            case MessageType.VIP_UPDATE: {
                onMemberInfoUpdate();
                break;
            }
        }
    }

    private void onMemberInfoUpdate() {
        // Phone is preferred and the card number is the fallback when the phone is null or empty,
        // e.g. phone "" and card "A1" query with "A1".
        long orderNo = orderModel != null ? orderModel.getOrderNo() : 0;
        String phone = model.getPhone();
        String queryPhone = "";
        if (TextUtils.isEmpty(phone)) {
            queryPhone = model.getCardNum();
        } else {
            queryPhone = phone;
        }
            // Both branches feed the same result handler; the multi-pay query gets false as its
            // first argument.
            if (isNewVip){
                DataManager.getInstance().queryCustomerMultiPayWithPhone(false, orderNo, queryPhone, new OnDataListener<List<MemberInfoModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                        queryReuslt(httpStatus);
                    }
                });
            }else {
                DataManager.getInstance().queryCustomerInfos(orderNo, queryPhone, new OnDataListener<List<MemberInfoModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                        queryReuslt(httpStatus);
                    }
                });
            }
    }

    private void queryReuslt(HttpStatus<List<MemberInfoModel>> httpStatus) {
        // A failed query and an empty list each end with a toast and leave the model unchanged.
        if (!httpStatus.success) {
            AppInfoUtils.toast(httpStatus.msg);
            return;
        }
        if (httpStatus.obj.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_cha_xun_dao_yong_hu_xin_xi_i));
            return;
        }
        // Only the first record is merged into the existing model object, so the listener receives
        // that same object rather than the server's instance.
        model.updateByNewData(httpStatus.obj.get(0));
        update(model, orderModel);
        if (listener != null) {
            listener.updateCallBack(model);
        }
    }

    @Override
    public void show() {
        super.show();
        if (this.onShowListener != null) {
            this.onShowListener.onShow(true);
        }
        // These flags are applied after super.show(), on every show, so touches outside and the
        // default cancel path cannot close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Each call replaces the previous wrapper, and the false notification always runs before
        // the caller's listener, even when that listener is null.
        super.setOnDismissListener(dialog -> {
            if (this.onShowListener != null) {
                this.onShowListener.onShow(false);
            }
            if (listener != null) {
                listener.onDismiss(dialog);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key still closes the dialog, although show() made it non-cancelable; only the
        // ACTION_DOWN of back is consumed, other keys go to the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    /**
     * Receives true after every show(), and false when the dialog is dismissed.
     */
    public interface OnShowListener {
        void onShow(boolean isShow);
    }

    /**
     * Called with the merged model after a successful refresh.
     */
    public interface UpdateInfoListener {
        void updateCallBack(MemberInfoModel mModel);
    }
}
