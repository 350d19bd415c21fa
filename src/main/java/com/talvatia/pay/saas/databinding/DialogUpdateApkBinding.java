/*
 * Binds the update-prompt dialog layout, whose root is a ConstraintLayout with seven required
 * children: a LottieAnimationView, a NestedScrollView and five TextViews. inflate parses the
 * layout and sends its root to bind. bind finds each child by id, stops at the first one that is
 * absent, and otherwise builds the instance. Callers then use the public fields to set text and
 * listeners and to drive the animation view, and use getRoot to place the whole layout.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talvatia.pay.saas.R;

/**
 * 更新弹窗对话框
 */
public final class DialogUpdateApkBinding implements ViewBinding {

    public final TextView cancelUpdate;

    public final TextView commitUpdate;

    public final LottieAnimationView lottieAnimationView;

    /**
     * Required like the other fields, although no caller needs it for the binding to be built;
     * bind fails if the layout drops this id.
     */
    public final NestedScrollView nestedScrollView7;

    public final TextView textView9;

    public final TextView updateDescTv;

    public final TextView versionTv;

    /**
     * Typed ConstraintLayout because bind casts the root to that class; getRoot returns this same
     * object.
     */
    private final ConstraintLayout rootView;

    /**
     * Reachable only from bind, after all seven views were found.
     */
    private DialogUpdateApkBinding(ConstraintLayout rootView, TextView cancelUpdate,
            TextView commitUpdate, LottieAnimationView lottieAnimationView,
            NestedScrollView nestedScrollView7, TextView textView9, TextView updateDescTv,
            TextView versionTv) {
        this.rootView = rootView;
        this.cancelUpdate = cancelUpdate;
        this.commitUpdate = commitUpdate;
        this.lottieAnimationView = lottieAnimationView;
        this.nestedScrollView7 = nestedScrollView7;
        this.textView9 = textView9;
        this.updateDescTv = updateDescTv;
        this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given a container's layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateApkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root and not parent; when
        // attaching is requested, parent.addView does it next.
        View root = inflater.inflate(R.layout.dialog_update_apk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateApkBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block is left either by the return after all lookups succeed or by a break,
        // which leaves id holding the id of the first view that was not found.
        missingId: {
            id = R.id.cancelUpdate;
            TextView cancelUpdate = rootView.findViewById(id);
            if (cancelUpdate == null) {
                break missingId;
            }

            id = R.id.commitUpdate;
            TextView commitUpdate = rootView.findViewById(id);
            if (commitUpdate == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            // findViewById is generic, so the declared LottieAnimationView type sets the cast; a
            // view of another class under this id would throw ClassCastException here rather than
            // trigger the missing-id path.
            LottieAnimationView lottieAnimationView = rootView.findViewById(id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.nestedScrollView7;
            NestedScrollView nestedScrollView7 = rootView.findViewById(id);
            if (nestedScrollView7 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = rootView.findViewById(id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.updateDescTv;
            TextView updateDescTv = rootView.findViewById(id);
            if (updateDescTv == null) {
                break missingId;
            }

            id = R.id.versionTv;
            TextView versionTv = rootView.findViewById(id);
            if (versionTv == null) {
                break missingId;
            }

            // The ConstraintLayout cast fails if bind is given a root of a different class.
            return new DialogUpdateApkBinding((ConstraintLayout) rootView, cancelUpdate,
                    commitUpdate, lottieAnimationView, nestedScrollView7, textView9, updateDescTv,
                    versionTv);
        }
        // Reached only by break; the full resource name of the missing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
