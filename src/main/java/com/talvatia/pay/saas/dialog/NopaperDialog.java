/*
 * Shows the print-error layout in a dialog with the fullDialog style and cancel and confirm
 * buttons; confirm calls the OnSubitListener given to the first constructor and then closes, while
 * cancel just closes.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.R;

public class NopaperDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG =NopaperDialog.class.getSimpleName();
    private OnSubitListener subitListener;
    /**
     * Only this constructor sets the listener; dialogs built through the others close on confirm
     * without notifying anyone.
     */
    public NopaperDialog(Context context,OnSubitListener subitListener) {
        super(context, R.style.fullDialog);
        this.subitListener=subitListener;
    }

    public NopaperDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NopaperDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_error);
        init();
    }

    private void init() {
        findViewById(R.id.cancelBut).setOnClickListener(this);
        findViewById(R.id.confirmBut).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelBut:
                dismiss();
                break;
            case R.id.confirmBut:
                // The listener runs before dismiss, while the dialog is still showing.
                if(subitListener!=null){
                    subitListener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface  OnSubitListener{
        void onConfirm();
    }

}
