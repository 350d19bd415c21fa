/*
 * Binds the fifteen id-bearing views of dialog_split_product, under a RelativeLayout root, into
 * public final fields. Both inflate overloads inflate the layout and delegate to bind. bind's
 * labelled block resolves each id in turn and either returns a fully populated binding or escapes
 * to throw an error naming the first missing id. Fields never change after construction, so a
 * caller holding the binding reads the same view objects for its whole life. Containers such as
 * productInfoLayout and productPriceLayout are bound next to the other views, since findViewById
 * searches the whole subtree.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSplitProductBinding implements ViewBinding {
/**
 * Typed RelativeLayout to match the cast in bind, and returned unchanged by getRoot.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final TextView addCountTv;

@NonNull
public final LinearLayout addLy;

@NonNull
public final TextView amtUnitTv;

@NonNull
public final Button cancelBtn;

@NonNull
public final Button confirmBtn;

/**
 * Bound as an EditText; any EditText subclass with this id passes the lookup.
 */
@NonNull
public final EditText countEt;

@NonNull
public final LinearLayout discountLayout;

@NonNull
public final TextView discountPriceTv;

@NonNull
public final TextView nameTv;

@NonNull
public final ImageView picIv;

@NonNull
public final TextView priceTv;

/**
 * This container and any views nested inside it are all found from the root, because findViewById
 * searches descendants at any depth.
 */
@NonNull
public final RelativeLayout productInfoLayout;

@NonNull
public final TextView productNoTv;

@NonNull
public final RelativeLayout productPriceLayout;

@NonNull
public final TextView removeCountTv;

/**
 * The parameters follow field order and bind passes them by position. Swapping two parameters of
 * the same type would still compile but put the wrong view in a field, so any change here must
 * match the call in bind.
 */
private DialogSplitProductBinding(@NonNull RelativeLayout rootView, @NonNull TextView addCountTv,
        @NonNull LinearLayout addLy, @NonNull TextView amtUnitTv, @NonNull Button cancelBtn,
        @NonNull Button confirmBtn, @NonNull EditText countEt, @NonNull LinearLayout discountLayout,
        @NonNull TextView discountPriceTv, @NonNull TextView nameTv, @NonNull ImageView picIv,
        @NonNull TextView priceTv, @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNoTv,
        @NonNull RelativeLayout productPriceLayout, @NonNull TextView removeCountTv) {
    this.rootView = rootView;
    this.addCountTv = addCountTv;
    this.addLy = addLy;
    this.amtUnitTv = amtUnitTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.countEt = countEt;
    this.discountLayout = discountLayout;
    this.discountPriceTv = discountPriceTv;
    this.nameTv = nameTv;
    this.picIv = picIv;
    this.priceTv = priceTv;
    this.productInfoLayout = productInfoLayout;
    this.productNoTv = productNoTv;
    this.productPriceLayout = productPriceLayout;
    this.removeCountTv = removeCountTv;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
@SuppressWarnings("unused")
public static DialogSplitProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment.
    return inflate(inflater, null, false);
}

@NonNull
@SuppressWarnings("unused")
public static DialogSplitProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // Never attaches during inflation, so the parent is used only for layout params and the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.dialog_split_product, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogSplitProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If the first eleven lookups succeed and productInfoLayout is missing, id is
    // R.id.productInfoLayout at the break. The remaining three views, productNoTv,
    // productPriceLayout and removeCountTv, are never searched.
    missingId: {
        id = R.id.addCountTv;
        TextView addCountTv = rootView.findViewById(id);
        if (addCountTv == null) {
            break missingId;
        }

        id = R.id.addLy;
        LinearLayout addLy = rootView.findViewById(id);
        if (addLy == null) {
            break missingId;
        }

        id = R.id.amtUnitTv;
        TextView amtUnitTv = rootView.findViewById(id);
        if (amtUnitTv == null) {
            break missingId;
        }

        id = R.id.cancelBtn;
        Button cancelBtn = rootView.findViewById(id);
        if (cancelBtn == null) {
            break missingId;
        }

        id = R.id.confirmBtn;
        Button confirmBtn = rootView.findViewById(id);
        if (confirmBtn == null) {
            break missingId;
        }

        id = R.id.countEt;
        EditText countEt = rootView.findViewById(id);
        if (countEt == null) {
            break missingId;
        }

        id = R.id.discountLayout;
        LinearLayout discountLayout = rootView.findViewById(id);
        if (discountLayout == null) {
            break missingId;
        }

        id = R.id.discountPriceTv;
        TextView discountPriceTv = rootView.findViewById(id);
        if (discountPriceTv == null) {
            break missingId;
        }

        id = R.id.nameTv;
        TextView nameTv = rootView.findViewById(id);
        if (nameTv == null) {
            break missingId;
        }

        id = R.id.picIv;
        ImageView picIv = rootView.findViewById(id);
        if (picIv == null) {
            break missingId;
        }

        id = R.id.priceTv;
        TextView priceTv = rootView.findViewById(id);
        if (priceTv == null) {
            break missingId;
        }

        id = R.id.productInfoLayout;
        RelativeLayout productInfoLayout = rootView.findViewById(id);
        if (productInfoLayout == null) {
            break missingId;
        }

        id = R.id.productNoTv;
        TextView productNoTv = rootView.findViewById(id);
        if (productNoTv == null) {
            break missingId;
        }

        id = R.id.productPriceLayout;
        RelativeLayout productPriceLayout = rootView.findViewById(id);
        if (productPriceLayout == null) {
            break missingId;
        }

        id = R.id.removeCountTv;
        TextView removeCountTv = rootView.findViewById(id);
        if (removeCountTv == null) {
            break missingId;
        }

        // Runs only after all fifteen lookups; the cast throws ClassCastException if the root is
        // not a RelativeLayout.
        return new DialogSplitProductBinding((RelativeLayout) rootView, addCountTv, addLy, amtUnitTv, cancelBtn,
                confirmBtn, countEt, discountLayout, discountPriceTv, nameTv, picIv, priceTv, productInfoLayout,
                productNoTv, productPriceLayout, removeCountTv);
    }
    // Converts the numeric id into its package:type/entry name for the message. getResourceName
    // itself throws Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
