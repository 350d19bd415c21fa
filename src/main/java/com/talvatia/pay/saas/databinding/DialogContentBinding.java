/*
 * Binds the dialog_content layout, whose LinearLayout root must contain an EditText with id
 * ad_phone_number; inflate builds the tree and bind checks that single child before returning the
 * binding.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogContentBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final EditText adPhoneNumber;

	private DialogContentBinding(@NonNull LinearLayout rootView, @NonNull EditText adPhoneNumber) {
		this.rootView = rootView;
		this.adPhoneNumber = adPhoneNumber;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent only shapes the root's layout params; attaching by hand keeps the new root,
		// not the parent, as what bind receives, and a true flag needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_content, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogContentBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its id, which is then reported.
		int id;
		missingId:
		{
			id = R.id.ad_phone_number;
			EditText adPhoneNumber = rootView.findViewById(id);
			if (adPhoneNumber == null) {
				break missingId;
			}

			// The cast requires a LinearLayout root.
			return new DialogContentBinding((LinearLayout) rootView, adPhoneNumber);
		}
		// Reached only when ad_phone_number is absent, since it is the sole lookup, so the message
		// always ends in id/ad_phone_number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
