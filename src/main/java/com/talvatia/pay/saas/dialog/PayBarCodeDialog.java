/*
 * Shows the amount to pay for an order together with a payment QR code fetched from the server,
 * and closes on a PAY_SUCCESS event, the close button, or a failed fetch. onCreate registers on
 * EventBus, shows the amount from getScanPay, and sets an on-show listener that starts the fetch
 * on a background thread. The result is posted back through the image view before any view is
 * touched. dismiss unregisters from EventBus and calls ActivityManager's dismissDialog, but it
 * closes the window only while the owning activity isn't destroyed.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.utils.QRCodeUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 付款码 dialog：展示待支付金额和付款二维码
 */
public class PayBarCodeDialog extends Dialog {
    /**
     * The owning activity, checked in dismiss so that super.dismiss is skipped once the activity
     * is destroyed.
     */
    private Activity context;
    private OrderModel orderModel;
    private ImageView img_customer_pay_qr_code;
    private TextView tv_customer_pay_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_pay_scan_me);
        img_customer_pay_qr_code = findViewById(R.id.img_customer_pay_qr_code);
        tv_customer_pay_amount=findViewById(R.id.tv_customer_pay_amount);
        // onStart registers only when this object isn't registered yet, because EventBus throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);


        // Back and outside touches can't close the dialog, so it ends only through the close
        // button, a payment event, or a failed fetch.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The same getScanPay value is passed to getPayQrcode, so the amount shown matches the
        // amount the code is requested for.
        tv_customer_pay_amount.setText(StringHelp.formatSymbolMoneyFen(orderModel.getScanPay()));
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The fetch starts each time the dialog is shown, not when it is created.
        this.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                updateQrcode();
            }
        });
    }



    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        // Events that arrive while the dialog is hidden are ignored.
        if (!isShowing()) {
            return;
        }
        if (msg.what == MessageType.PAY_SUCCESS) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        ActivityManager.getInstance().dismissDialog();
        // Unregistering here on every dismiss lets onStart register again if the same dialog is
        // shown later.
        EventBus.getDefault().unregister(this);
        if (context!=null&&!context.isDestroyed()){
            super.dismiss();
        }
    }

    private void updateQrcode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // getPayQrcode returns its HttpStatus directly, so it runs here off the main
                // thread.
                HttpStatus status= DataManager.getInstance().getPayQrcode(orderModel, orderModel.getScanPay(), orderModel.isMorePay());
                // Posting through the image view moves the result handling onto the UI thread
                // before any view is changed.
                img_customer_pay_qr_code.post(new Runnable() {
                    @Override
                    public void run() {
                        ActivityManager.getInstance().dismissDialog();
                        if (status.success){
                            // On success status.obj is cast to String and drawn as a square bitmap
                            // whose width and height are both ViewHelps.widthPs.
                            img_customer_pay_qr_code.setImageBitmap(QRCodeUtil.
                                    createQRCodeBitmap((String) status.obj,ViewHelps.widthPs,ViewHelps.widthPs));
                        }else{
                            ToastUtils.showShort(I18nUtils.getString(R.string.huo_qu_fu_kuan_ma_shi_bai_dqing_shao_hou_zai_shi_e));
                            // On failure a toast is shown and the dialog is dismissed, so no QR
                            // code is displayed.
                            dismiss();
                            img_customer_pay_qr_code.setVisibility(View.GONE);
                        }
                        ActivityManager.getInstance().dismissDialog();
                    }
                });
            }
        }).start();

    }

    /**
     * Uses the fullDialog theme by default.
     */
    public PayBarCodeDialog(Activity context, OrderModel orderModel) {
        this(context, R.style.fullDialog,orderModel);
    }

    public PayBarCodeDialog(Activity context, int themeResId, OrderModel orderModel) {
        super(context, themeResId);
        this.context = context;
        this.orderModel=orderModel;
    }

}
