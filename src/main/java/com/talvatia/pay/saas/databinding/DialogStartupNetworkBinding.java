/*
 * Binds the four id-bearing views of dialog_startup_network, a ProgressBar and three TextViews,
 * under a LinearLayout root. The layout uses snake_case ids such as pb_startup_network, which map
 * to the camel-case field names. The binding is constructed only in bind, after every lookup has
 * returned a view; a missing id ends in a NullPointerException that names it.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogStartupNetworkBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Found through R.id.pb_startup_network. This class never changes its visibility or progress.
 */
@NonNull
public final ProgressBar pbStartupNetwork;

@NonNull
public final TextView tvStartupNetworkContent;

@NonNull
public final TextView tvStartupNetworkExit;

@NonNull
public final TextView tvStartupNetworkTitle;

/**
 * Private; bind supplies the four views in field order.
 */
private DialogStartupNetworkBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbStartupNetwork,
        @NonNull TextView tvStartupNetworkContent, @NonNull TextView tvStartupNetworkExit,
        @NonNull TextView tvStartupNetworkTitle) {
    this.rootView = rootView;
    this.pbStartupNetwork = pbStartupNetwork;
    this.tvStartupNetworkContent = tvStartupNetworkContent;
    this.tvStartupNetworkExit = tvStartupNetworkExit;
    this.tvStartupNetworkTitle = tvStartupNetworkTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
@SuppressWarnings("unused")
public static DialogStartupNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
@SuppressWarnings("unused")
public static DialogStartupNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind will cast.
    View root = inflater.inflate(R.layout.dialog_startup_network, parent, false);
    // Adding to the parent happens here rather than in inflate. With attachToParent true, parent
    // must be non-null.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static DialogStartupNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run progress bar, content, exit, title. When content and title are both absent, id
    // is left at R.id.tv_startup_network_content and the message names that id.
    missingId: {
        id = R.id.pb_startup_network;
        ProgressBar pbStartupNetwork = rootView.findViewById(id);
        if (pbStartupNetwork == null) {
            break missingId;
        }

        id = R.id.tv_startup_network_content;
        TextView tvStartupNetworkContent = rootView.findViewById(id);
        if (tvStartupNetworkContent == null) {
            break missingId;
        }

        id = R.id.tv_startup_network_exit;
        TextView tvStartupNetworkExit = rootView.findViewById(id);
        if (tvStartupNetworkExit == null) {
            break missingId;
        }

        id = R.id.tv_startup_network_title;
        TextView tvStartupNetworkTitle = rootView.findViewById(id);
        if (tvStartupNetworkTitle == null) {
            break missingId;
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new DialogStartupNetworkBinding((LinearLayout) rootView, pbStartupNetwork, tvStartupNetworkContent,
                tvStartupNetworkExit, tvStartupNetworkTitle);
    }
    // Reached only through a break, with id still holding the failing lookup. The numeric id
    // becomes its full resource name before the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
