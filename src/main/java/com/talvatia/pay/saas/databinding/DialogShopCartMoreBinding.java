/*
 * Gives typed access to the twenty-one id-bearing views of the dialog_shop_cart_more layout, plus
 * its ConstraintLayout root, as public final fields so callers need no repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind is the sole caller of the
 * private constructor. It checks each id in a fixed order and either builds the object or throws,
 * naming the first id it could not find. Every field is set once in the constructor, so a binding
 * always points at the views of the tree it was bound to and never at a later one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogShopCartMoreBinding implements ViewBinding {
/**
 * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts the
 * bound root to that class.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final LinearLayout addDesLl;

@NonNull
public final CheckBox cbReturnStock;

@NonNull
public final EditText etOtherReason;

/**
 * A Guideline is looked up like any other view, so the layout must give it this id or bind fails.
 */
@NonNull
public final Guideline guideline2;

@NonNull
public final ImageView ivMoreBack;

@NonNull
public final ImageView moreAddBtn;

@NonNull
public final TextView moreCountTv;

@NonNull
public final ImageView moreDescBtn;

@NonNull
public final Button returnBtn;

/**
 * Bound as a GridView. A view of another class under this id makes the generic findViewById cast
 * in bind throw ClassCastException instead of reporting a missing id.
 */
@NonNull
public final GridView ryReturnReason;

@NonNull
public final TextView textView3;

@NonNull
public final TextView textView4;

@NonNull
public final TextView tvHurry;

@NonNull
public final TextView tvMoreTitle;

@NonNull
public final TextView tvProductName;

/**
 * Typed as plain View, so any widget class under R.id.view satisfies the lookup.
 */
@NonNull
public final View view;

@NonNull
public final View view2;

@NonNull
public final LinearLayout viewActionMore;

/**
 * Read from the id view_first_view, the only id in this layout written in snake case. The field
 * name is its camel-case form.
 */
@NonNull
public final ConstraintLayout viewFirstView;

@NonNull
public final RelativeLayout viewReturnDish;

@NonNull
public final ConstraintLayout viewSecondView;

/**
 * Private so that instances come only from bind, which has already checked that no argument is
 * null. It stores the references without checking them again.
 */
private DialogShopCartMoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addDesLl,
        @NonNull CheckBox cbReturnStock, @NonNull EditText etOtherReason, @NonNull Guideline guideline2,
        @NonNull ImageView ivMoreBack, @NonNull ImageView moreAddBtn, @NonNull TextView moreCountTv,
        @NonNull ImageView moreDescBtn, @NonNull Button returnBtn, @NonNull GridView ryReturnReason,
        @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvHurry,
        @NonNull TextView tvMoreTitle, @NonNull TextView tvProductName, @NonNull View view, @NonNull View view2,
        @NonNull LinearLayout viewActionMore, @NonNull ConstraintLayout viewFirstView,
        @NonNull RelativeLayout viewReturnDish, @NonNull ConstraintLayout viewSecondView) {
    this.rootView = rootView;
    this.addDesLl = addDesLl;
    this.cbReturnStock = cbReturnStock;
    this.etOtherReason = etOtherReason;
    this.guideline2 = guideline2;
    this.ivMoreBack = ivMoreBack;
    this.moreAddBtn = moreAddBtn;
    this.moreCountTv = moreCountTv;
    this.moreDescBtn = moreDescBtn;
    this.returnBtn = returnBtn;
    this.ryReturnReason = ryReturnReason;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvHurry = tvHurry;
    this.tvMoreTitle = tvMoreTitle;
    this.tvProductName = tvProductName;
    this.view = view;
    this.view2 = view2;
    this.viewActionMore = viewActionMore;
    this.viewFirstView = viewFirstView;
    this.viewReturnDish = viewReturnDish;
    this.viewSecondView = viewSecondView;
}

/**
 * Returns the exact root that was passed to bind, typed to the layout's outermost class.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

/**
 * Inflates with no parent, so the root gets no layout params from a container and is not attached.
 * The caller must add getRoot() wherever it belongs.
 */
@NonNull
@SuppressWarnings("unused")
public static DialogShopCartMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
@SuppressWarnings("unused")
public static DialogShopCartMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // Always passes false for attaching, so the parent only supplies layout params. Told to
    // attach, inflate would return the parent instead of the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_shop_cart_more, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Accepts any view whose subtree holds these ids, including one inflated elsewhere. The view
 * itself must still be a ConstraintLayout for the final cast.
 */
@NonNull
public static DialogShopCartMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if addDesLl and cbReturnStock resolve but etOtherReason does not, id ends as
    // R.id.etOtherReason and the later lookups never run.
    missingId: {
        id = R.id.addDesLl;
        LinearLayout addDesLl = rootView.findViewById(id);
        if (addDesLl == null) {
            break missingId;
        }

        id = R.id.cbReturnStock;
        CheckBox cbReturnStock = rootView.findViewById(id);
        if (cbReturnStock == null) {
            break missingId;
        }

        id = R.id.etOtherReason;
        EditText etOtherReason = rootView.findViewById(id);
        if (etOtherReason == null) {
            break missingId;
        }

        id = R.id.guideline2;
        Guideline guideline2 = rootView.findViewById(id);
        if (guideline2 == null) {
            break missingId;
        }

        id = R.id.ivMoreBack;
        ImageView ivMoreBack = rootView.findViewById(id);
        if (ivMoreBack == null) {
            break missingId;
        }

        id = R.id.moreAddBtn;
        ImageView moreAddBtn = rootView.findViewById(id);
        if (moreAddBtn == null) {
            break missingId;
        }

        id = R.id.moreCountTv;
        TextView moreCountTv = rootView.findViewById(id);
        if (moreCountTv == null) {
            break missingId;
        }

        id = R.id.moreDescBtn;
        ImageView moreDescBtn = rootView.findViewById(id);
        if (moreDescBtn == null) {
            break missingId;
        }

        id = R.id.returnBtn;
        Button returnBtn = rootView.findViewById(id);
        if (returnBtn == null) {
            break missingId;
        }

        id = R.id.ryReturnReason;
        GridView ryReturnReason = rootView.findViewById(id);
        if (ryReturnReason == null) {
            break missingId;
        }

        id = R.id.textView3;
        TextView textView3 = rootView.findViewById(id);
        if (textView3 == null) {
            break missingId;
        }

        id = R.id.textView4;
        TextView textView4 = rootView.findViewById(id);
        if (textView4 == null) {
            break missingId;
        }

        id = R.id.tvHurry;
        TextView tvHurry = rootView.findViewById(id);
        if (tvHurry == null) {
            break missingId;
        }

        id = R.id.tvMoreTitle;
        TextView tvMoreTitle = rootView.findViewById(id);
        if (tvMoreTitle == null) {
            break missingId;
        }

        id = R.id.tvProductName;
        TextView tvProductName = rootView.findViewById(id);
        if (tvProductName == null) {
            break missingId;
        }

        id = R.id.view;
        View view = rootView.findViewById(id);
        if (view == null) {
            break missingId;
        }

        id = R.id.view2;
        View view2 = rootView.findViewById(id);
        if (view2 == null) {
            break missingId;
        }

        id = R.id.viewActionMore;
        LinearLayout viewActionMore = rootView.findViewById(id);
        if (viewActionMore == null) {
            break missingId;
        }

        id = R.id.view_first_view;
        ConstraintLayout viewFirstView = rootView.findViewById(id);
        if (viewFirstView == null) {
            break missingId;
        }

        id = R.id.viewReturnDish;
        RelativeLayout viewReturnDish = rootView.findViewById(id);
        if (viewReturnDish == null) {
            break missingId;
        }

        id = R.id.viewSecondView;
        ConstraintLayout viewSecondView = rootView.findViewById(id);
        if (viewSecondView == null) {
            break missingId;
        }

        // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException
        // if the root is not a ConstraintLayout.
        return new DialogShopCartMoreBinding((ConstraintLayout) rootView, addDesLl, cbReturnStock, etOtherReason,
                guideline2, ivMoreBack, moreAddBtn, moreCountTv, moreDescBtn, returnBtn, ryReturnReason, textView3,
                textView4, tvHurry, tvMoreTitle, tvProductName, view, view2, viewActionMore, viewFirstView,
                viewReturnDish, viewSecondView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to survive a mismatched layout must
    // catch that type. Only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
