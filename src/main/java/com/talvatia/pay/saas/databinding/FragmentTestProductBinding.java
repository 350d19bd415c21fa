/*
 * Wraps the fragment_test_product layout and gives typed access to its two RecyclerViews, prductRw
 * and typeRw, under a LinearLayout root. Both inflate overloads build the views without attaching
 * them, add the root to a parent only on request, and pass it to bind. bind finds each child by id
 * and calls the private constructor only when both are present, so an instance never holds a null
 * view.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class FragmentTestProductBinding implements ViewBinding {
    @NonNull
    public final RecyclerView prductRw;
    @NonNull
    public final RecyclerView typeRw;
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to build an instance; that keeps the non-null promise of
     * the public fields.
     */
    private FragmentTestProductBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView prductRw,
                                       @NonNull RecyclerView typeRw) {
        this.rootView = rootView;
        this.prductRw = prductRw;
        this.typeRw = typeRw;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestProductBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
        // Passing parent with false lets the parent supply layout params for the root, while
        // attachment is left to the addView step below.
        root = inflater.inflate(R.layout.fragment_test_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestProductBinding bind(@NonNull View rootView) {
        int viewId;
        viewId = R.id.prductRw;
        RecyclerView prductRw = rootView.findViewById(viewId);
        if (prductRw != null) {
            viewId = R.id.typeRw;
            RecyclerView typeRw = rootView.findViewById(viewId);
            if (typeRw != null) {
                // The cast comes after both lookups, so a root that is not a LinearLayout throws
                // ClassCastException only once both children are found.
                return new FragmentTestProductBinding((LinearLayout) rootView, prductRw, typeRw);
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
