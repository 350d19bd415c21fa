/*
 * A non-cancelable message dialog whose only button dismisses it; an empty content keeps the
 * layout's own text.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.StringUtil;

public class CustomTipsDialog extends BaseDialog {
    private Context context;
    private String content;
    private TextView tv_content;

    public CustomTipsDialog(Context context, String content) {
        super(context, R.style.customDialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_custom_tips);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Both window dimensions wrap the content.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_content = findViewById(R.id.tv_content);
        if (!StringUtil.isEmpty(content)) {
            tv_content.setText(content);
        }
        findViewById(R.id.tv_iknow).setOnClickListener(v -> {
            dismiss();
        });
    }

}
