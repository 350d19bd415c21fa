/*
 * A non-cancelable message dialog with a single acknowledge button that dismisses it and then
 * calls the CustomActionsCallBack. An empty content keeps the layout's own text.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringUtil;

public class CustomActionsDialog extends BaseDialog {
    private Context context;
    private String content;
    private TextView tv_content;
    private CustomActionsCallBack callBack;

    public CustomActionsDialog(Context context, String content, CustomActionsCallBack callBack) {
        super(context, R.style.customDialog);
        this.content = content;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_custom_actions);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Both window dimensions wrap the content instead of using the style's size.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_content = findViewById(R.id.tv_content);
        if (!StringUtil.isEmpty(content)) {
            tv_content.setText(content);
        }
        findViewById(R.id.tv_iknow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onSuccess runs; callBack must be non-null,
                // because it is called without a check.
                dismiss();
                callBack.onSuccess();

            }
        });
    }

    public interface CustomActionsCallBack {
        void onSuccess();
    }
}
