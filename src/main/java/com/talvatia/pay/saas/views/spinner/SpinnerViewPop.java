/*
 * Inflates its layout into itself and opens the choices through PopWindowUtil on a tap. The pick
 * callback records the choice, closes the popup and then notifies the listener, in that order.
 * selectedIndex and the beans' selectedState flags are kept in step by setSelectedIndexAndText,
 * and setData clears both along with the shown text.
 */
package com.talvatia.pay.saas.views.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.talvatia.pay.saas.databinding.SpinnerviewPopViewBinding;
import com.talvatia.pay.saas.views.spinner.listener.OnSpinnerItemClickListener;
import com.talvatia.pay.saas.views.spinner.util.PopWindowUtil;

import java.util.ArrayList;

/**
 * Spinner showing the chosen name; a tap drops the choices down below it, and a pick shows its
 * name and goes to OnSpinnerItemClickListener.
 */
public class SpinnerViewPop extends RelativeLayout {
    private final SpinnerviewPopViewBinding binding;
    private ArrayList<SpinnearBean> data = new ArrayList<>();
    /**
     * -1 means nothing has been chosen yet.
     */
    private int selectedIndex = -1;
    private OnSpinnerItemClickListener onSpinnerItemClickListener;

    public SpinnerViewPop(Context context) {
        this(context, null);
    }

    public SpinnerViewPop(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SpinnerviewPopViewBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            // With an empty list a tap opens nothing.
            if (data.isEmpty()) {
                return;
            }
            // The last argument is selectedIndex raised to 0, so 0 is passed while nothing is
            // chosen.
            PopWindowUtil.showPopupWindows(getContext(), this, data, position -> {
                // Negative positions are ignored: no selection, no close, no callback.
                if (position < 0) {
                    return;
                }
                setSelectedIndexAndText(position);
                PopWindowUtil.closePopupWindows();
                if (onSpinnerItemClickListener != null) {
                    onSpinnerItemClickListener.OnFinished(position);
                }
            }, Math.max(selectedIndex, 0));
        });
    }

    public void setData(ArrayList<SpinnearBean> data) {
        // Null becomes an empty list so the click guard and the size checks keep working; a
        // non-null list is kept as given, not copied.
        this.data = data == null ? new ArrayList<>() : data;
        // The old index may not exist in the new list, so the choice and the shown name are
        // cleared.
        selectedIndex = -1;
        binding.titleTextView.setText("");
    }

    public void setSelectedIndexAndText(int index) {
        // An out-of-range index is ignored and leaves the previous choice in place.
        if (index < 0 || index >= data.size()) {
            return;
        }
        selectedIndex = index;
        // Exactly one bean ends up flagged selected, and all the others are cleared.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelectedState(i == index);
        }
        binding.titleTextView.setText(data.get(index).getParaName());
    }

    public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener onSpinnerItemClickListener) {
        this.onSpinnerItemClickListener = onSpinnerItemClickListener;
    }
}
