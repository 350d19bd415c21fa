/*
 * Binds the activity_product_gally layout, whose ConstraintLayout root is exposed twice: privately
 * through getRoot and publicly as the rootView field. bind looks up four child views by ID in
 * order and takes the root itself for the second root field. It builds the binding only if every
 * lookup succeeded, and the first failure is reported by resource name.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.ui.relecyclerViewGrallery.SpeedRecyclerView;

public final class ActivityProductGallyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ImageView blurView;

    @NonNull
    public final SpeedRecyclerView recyclerView;

    /**
     * Same instance that getRoot returns; it is set from the root, not found by ID.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCarProductCountOut;

    @NonNull
    public final ConstraintLayout viewShopCar;

    /**
     * rootView and rootView2 receive the same object from bind; the constructor keeps them in
     * separate fields.
     */
    private ActivityProductGallyBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView blurView, @NonNull SpeedRecyclerView recyclerView,
            @NonNull ConstraintLayout rootView2, @NonNull TextView tvCarProductCountOut,
            @NonNull ConstraintLayout viewShopCar) {
        this.rootView_ = rootView;
        this.blurView = blurView;
        this.recyclerView = recyclerView;
        this.rootView = rootView2;
        this.tvCarProductCountOut = tvCarProductCountOut;
        this.viewShopCar = viewShopCar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityProductGallyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductGallyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_product_gally, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProductGallyBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported.
        int id;
        missingId: {
            id = R.id.blurView;
            ImageView blurView = rootView.findViewById(id);
            if (blurView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // Held as the app's SpeedRecyclerView type, so the view at this ID must be that class
            // or a subclass, or the assignment throws ClassCastException.
            SpeedRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup or null check: the root is cast and used directly, so it can never be the
            // missing view, and a root that is not a ConstraintLayout throws ClassCastException
            // here.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.tv_car_product_count_out;
            TextView tvCarProductCountOut = rootView.findViewById(id);
            if (tvCarProductCountOut == null) {
                break missingId;
            }

            id = R.id.view_shop_car;
            ConstraintLayout viewShopCar = rootView.findViewById(id);
            if (viewShopCar == null) {
                break missingId;
            }

            return new ActivityProductGallyBinding((ConstraintLayout) rootView, blurView,
                    recyclerView, rootView2, tvCarProductCountOut, viewShopCar);
        }
        // Reports the last ID assigned, which is the first of the four lookups that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
