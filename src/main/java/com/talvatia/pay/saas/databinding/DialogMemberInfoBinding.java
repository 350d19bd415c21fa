/*
 * Binds the dialog_member_info layout, whose root is a CardView containing a MemberInfoUView and a
 * TitleBarView, into a typed object. inflate creates the layout and passes its root to bind. bind
 * looks up the two children by id and fails with a NullPointerException naming the first one
 * missing. The root is stored twice: privately as root for getRoot, and publicly as rootView. Both
 * refer to the same CardView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.MemberInfoUView;
import com.talvatia.pay.saas.views.TitleBarView;

public final class DialogMemberInfoBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final MemberInfoUView memberInfoView;

    /**
     * The same object as root; it exposes the card itself as a public field.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TitleBarView titleBaseView;

    private DialogMemberInfoBinding(@NonNull CardView root,
            @NonNull MemberInfoUView memberInfoView, @NonNull CardView rootView,
            @NonNull TitleBarView titleBaseView) {
        this.root = root;
        this.memberInfoView = memberInfoView;
        this.rootView = rootView;
        this.titleBaseView = titleBaseView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static DialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the layout's own root as the return value;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_member_info, parent, false);
        // parent must be non-null when attachToParent is true, since the root is added to it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMemberInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.memberInfoView;
            MemberInfoUView memberInfoView = rootView.findViewById(R.id.memberInfoView);
            if (memberInfoView == null) {
                break missingId;
            }

            // The root needs no lookup because it is the card itself. This cast runs between the
            // two lookups, so a root that is not a CardView throws ClassCastException before
            // titleBaseView is searched.
            CardView rootView2 = (CardView) rootView;

            id = R.id.titleBaseView;
            TitleBarView titleBaseView = rootView.findViewById(R.id.titleBaseView);
            if (titleBaseView == null) {
                break missingId;
            }

            return new DialogMemberInfoBinding((CardView) rootView, memberInfoView, rootView2,
                    titleBaseView);
        }
        // Reached only by a break, with id naming memberInfoView or titleBaseView, whichever was
        // missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
