/*
 * Binds the dialog_system_time_error_layout view tree, exposing its LinearLayout root and ten
 * child views as final fields: six TextViews, two nested LinearLayouts, a Button and a plain View.
 * inflate builds the tree and passes it to bind, which can also be called on a tree inflated
 * elsewhere. bind checks every child in a fixed order. It either returns a fully populated binding
 * or throws, so a caller never sees a null field.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogSystemTimeErrorLayoutBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView dateTimeTv;

    public final TextView errorCodeTv;

    public final LinearLayout infoLayout;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View lineView;

    public final TextView localTitleTv;

    public final TextView premptTv;

    public final TextView serverTitleTv;

    public final Button settingBtn;

    public final LinearLayout timeLayout;

    public final TextView titleTv;

    private DialogSystemTimeErrorLayoutBinding(LinearLayout rootView, TextView dateTimeTv,
            TextView errorCodeTv, LinearLayout infoLayout, View lineView, TextView localTitleTv,
            TextView premptTv, TextView serverTitleTv, Button settingBtn, LinearLayout timeLayout,
            TextView titleTv) {
        this.rootView = rootView;
        this.dateTimeTv = dateTimeTv;
        this.errorCodeTv = errorCodeTv;
        this.infoLayout = infoLayout;
        this.lineView = lineView;
        this.localTitleTv = localTitleTv;
        this.premptTv = premptTv;
        this.serverTitleTv = serverTitleTv;
        this.settingBtn = settingBtn;
        this.timeLayout = timeLayout;
        this.titleTv = titleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSystemTimeErrorLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent, root layout attributes that depend on a parent are not applied and the
        // root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogSystemTimeErrorLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent only provides LayoutParams for the
        // root, and attaching happens through addView below when requested.
        android.view.View atRoot = inflater.inflate(R.layout.dialog_system_time_error_layout, parent, false);
        if (attachToParent) {
            parent.addView(atRoot);
        }
        return bind(atRoot);
    }

    public static DialogSystemTimeErrorLayoutBinding bind(View rootView) {
        // id tracks the current lookup. Example: if dateTimeTv through premptTv are found but
        // serverTitleTv is missing, id is R.id.serverTitleTv when the chain falls through.
        // settingBtn, timeLayout and titleTv are then never searched.
        int id;
        missingId: {
            id = R.id.dateTimeTv;
            // findViewById on the root searches the root and all its descendants, so each of these
            // views may sit at any depth in the layout.
            TextView dateTimeTv = rootView.findViewById(R.id.dateTimeTv);
            if (dateTimeTv != null) {
                id = R.id.errorCodeTv;
                TextView errorCodeTv = rootView.findViewById(R.id.errorCodeTv);
                if (errorCodeTv != null) {
                    id = R.id.infoLayout;
                    LinearLayout infoLayout = rootView.findViewById(R.id.infoLayout);
                    if (infoLayout != null) {
                        id = R.id.lineView;
                        View lineView = rootView.findViewById(R.id.lineView);
                        if (lineView != null) {
                            id = R.id.localTitleTv;
                            TextView localTitleTv = rootView.findViewById(R.id.localTitleTv);
                            if (localTitleTv != null) {
                                id = R.id.premptTv;
                                TextView premptTv = rootView.findViewById(R.id.premptTv);
                                if (premptTv != null) {
                                    id = R.id.serverTitleTv;
                                    TextView serverTitleTv = rootView.findViewById(R.id.serverTitleTv);
                                    if (serverTitleTv != null) {
                                        id = R.id.settingBtn;
                                        Button settingBtn = rootView.findViewById(R.id.settingBtn);
                                        if (settingBtn != null) {
                                            id = R.id.timeLayout;
                                            LinearLayout timeLayout = rootView.findViewById(R.id.timeLayout);
                                            if (timeLayout != null) {
                                                id = R.id.titleTv;
                                                TextView titleTv = rootView.findViewById(R.id.titleTv);
                                                if (titleTv != null) {
                                                    // Only reached after all ten lookups succeed. The
                                                    // cast requires the layout's top view to be a
                                                    // LinearLayout, or a ClassCastException is thrown.
                                                    return new DialogSystemTimeErrorLayoutBinding(
                                                            (LinearLayout) rootView, dateTimeTv, errorCodeTv,
                                                            infoLayout, lineView, localTitleTv, premptTv,
                                                            serverTitleTv, settingBtn, timeLayout, titleTv);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID into its full resource name for the message. An ID
        // unknown to the resources would make getResourceName throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Because inflate ends in bind, a layout missing any of these views fails at inflate time
        // rather than when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
