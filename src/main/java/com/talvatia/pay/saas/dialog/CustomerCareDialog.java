/*
 * A dialog that shows the customer care layout and closes when the close icon is tapped; without a
 * theme id it uses the R.style.Dialog theme.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talvatia.pay.saas.R;

public class CustomerCareDialog extends Dialog {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_customer_care);

        // The close icon is looked up after setContentView, because before that the dialog has no
        // views to find.
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Delegates to the two-argument constructor so the default theme applies.
     */
    public CustomerCareDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public CustomerCareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
