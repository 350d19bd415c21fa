/*
 * Binds the membership dialog layout, a LinearLayout root holding a close image, a
 * SegmentTabLayout and a ViewPager. inflate parses the layout and passes its root to bind. bind
 * checks the three lookups in order before constructing the instance. Callers reach the views
 * through the public fields, for example to link the tab layout and the pager, and place the whole
 * layout through getRoot.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.talvatia.pay.saas.R;

/**
 * 会员对话框
 */
public final class DialogVipMainBinding implements ViewBinding {

    public final ImageView closeIv;

    public final SegmentTabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * Returned by getRoot; its LinearLayout type matches the cast in bind.
     */
    private final LinearLayout rootView;

    private DialogVipMainBinding(LinearLayout rootView, ImageView closeIv,
            SegmentTabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is returned unattached and without layout parameters from
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call yields the layout root; attaching, if asked for, is
        // done just below.
        View root = inflater.inflate(R.layout.dialog_vip_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Before each lookup id is set to the id being sought, so a break carries the missing
        // view's id out of the block.
        missingId: {
            // R.id.closeIv also appears in other layouts, but findViewById searches only this
            // root's hierarchy, so the shared id cannot pick up a view from another dialog.
            id = R.id.closeIv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SegmentTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // All three views were found; the cast still requires the root itself to be a
            // LinearLayout.
            return new DialogVipMainBinding((LinearLayout) rootView, closeIv, tabLayout, viewPager);
        }
        // Only the break path arrives here; the resource name of the failed id is placed in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
