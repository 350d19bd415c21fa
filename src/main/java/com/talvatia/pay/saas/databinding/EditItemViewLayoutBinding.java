/*
 * Binds a reusable list-item layout whose LinearLayout root contains a Switch, an icon, a nested
 * LinearLayout and five TextViews. inflate parses the layout and passes its root to bind. bind
 * looks up each child by id, fails at the first missing one and otherwise builds the instance.
 * Unlike the other children, ll is not looked up: it is the root view itself, so the ll field and
 * getRoot return the same object.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

/**
 * 编辑Item
 */
public final class EditItemViewLayoutBinding implements ViewBinding {

    public final Switch checkbox;

    public final TextView content;

    public final LinearLayout contentLL;

    public final ImageView icon;

    /**
     * The same object as rootView, set from the root in bind rather than found by id, so it is
     * never null when the binding exists.
     */
    public final LinearLayout ll;

    public final TextView testTv;

    public final TextView title;

    public final TextView title2Tv;

    public final TextView unbindTv;

    /**
     * Returned by getRoot; also handed in as ll, so both references point to one view.
     */
    private final LinearLayout rootView;

    /**
     * Only bind calls this constructor, after every looked-up view passed its null check.
     */
    private EditItemViewLayoutBinding(LinearLayout rootView, Switch checkbox, TextView content,
            LinearLayout contentLL, ImageView icon, LinearLayout ll, TextView testTv, TextView title,
            TextView title2Tv, TextView unbindTv) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.content = content;
        this.contentLL = contentLL;
        this.icon = icon;
        this.ll = ll;
        this.testTv = testTv;
        this.title = title;
        this.title2Tv = title2Tv;
        this.unbindTv = unbindTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is returned unattached and without container layout parameters,
        // as happens when a caller adds the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the item's own root; attaching to parent, when
        // asked for, is done just after.
        View root = inflater.inflate(R.layout.edit_item_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditItemViewLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id of the first
        // missing child.
        missingId: {
            id = R.id.checkbox;
            Switch checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentLL;
            LinearLayout contentLL = rootView.findViewById(id);
            if (contentLL == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            // The root is taken as ll directly with no lookup and no null check, so id is left
            // unchanged and this step can never trigger the missing-id path; it throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout ll = (LinearLayout) rootView;

            id = R.id.testTv;
            TextView testTv = rootView.findViewById(id);
            if (testTv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title2Tv;
            TextView title2Tv = rootView.findViewById(id);
            if (title2Tv == null) {
                break missingId;
            }

            id = R.id.unbindTv;
            TextView unbindTv = rootView.findViewById(id);
            if (unbindTv == null) {
                break missingId;
            }

            // rootView is cast a second time here for the root field, giving the same object
            // already stored in ll.
            return new EditItemViewLayoutBinding((LinearLayout) rootView, checkbox, content, contentLL,
                    icon, ll, testTv, title, title2Tv, unbindTv);
        }
        // Only the break path reaches this point; the resource name of the missing id is placed in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
