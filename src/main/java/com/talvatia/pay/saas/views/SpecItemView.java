/*
 * Wraps a single checkbox, inflated from a layout into this LinearLayout, and forwards text,
 * checked state, enabled state and click listeners to it, so callers handle the row as that
 * checkbox.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.talvatia.pay.saas.R;

public class SpecItemView extends LinearLayout {
    private CheckBox specItemCb;
    private View rootView;

    public SpecItemView(Context context) {
        this(context, null);
    }

    public SpecItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's views directly to it; the
        // checkbox lookup on the next line depends on that, and every setter below needs it to
        // have run first.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_spec_item_view, this);
        specItemCb = rootView.findViewById(R.id.specItemCb);
    }

    public void showTxt() {

    }

    public void setText(String txt) {
        specItemCb.setText(txt);
    }

    public void setText(SpannableString spannableString) {
        specItemCb.setText(spannableString);
    }

    public void setChecked(boolean checked) {
        specItemCb.setChecked(checked);
    }

    /**
     * A container's enabled state does not pass to its children by itself, so the checkbox is
     * enabled or disabled explicitly as well.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        specItemCb.setEnabled(enabled);
    }

    public CheckBox getSpecItemCb() {
        return specItemCb;
    }

    /**
     * The listener goes to the checkbox, not to this container, so the container itself gets no
     * click listener from this call.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        specItemCb.setOnClickListener(listener);
    }
}
