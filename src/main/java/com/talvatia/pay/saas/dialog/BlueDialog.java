/*
 * A two-button dialog that uses the activity_print_error layout with a fixed translated tip text.
 * Confirm calls OnSubitListener.onConfirm and then closes; cancel only closes. It extends Dialog
 * directly, so IdleAdCoordinator is never told about it.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

public class BlueDialog extends Dialog implements View.OnClickListener{

    private static final String TAG = "BlueDialog";

    public BlueDialog(Context context, OnSubitListener subitListener) {
        super(context, R.style.fullDialog);
        this.subitListener = subitListener;
    }

    /**
     * These constructors leave subitListener null, so confirm only closes the dialog.
     */
    public BlueDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BlueDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private OnSubitListener subitListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_error);
        this.init();
    }

    private void init(){
        findViewById(R.id.cancelBut).setOnClickListener(this);
        findViewById(R.id.confirmBut).setOnClickListener(this);
        TextView tipText=findViewById(R.id.tipText);
        tipText.setText(I18nUtils.getString(R.string.da_yin_ji_xu_yao_yong_dao_lan_ya_she_bei_nshi_fou_que_ren_da_kai_lan_ya));
    }

    @Override
    public void onClick(View view) {
        // Any other clicked view id does nothing.
        switch (view.getId()){
            case R.id.cancelBut:
                this.dismiss();
                break;
            case R.id.confirmBut:

                // The listener runs before dismiss, while the dialog is still showing.
                if(null!=subitListener){
                    this.subitListener.onConfirm();
                }

                this.dismiss();
                break;
        }
    }

    public interface OnSubitListener{
         void onConfirm();
    }


}
