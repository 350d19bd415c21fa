/*
 * Gives typed access to four required views of the dialog_customer_care layout. inflate builds the
 * tree and passes its root to bind, which finds each view by id, throws on the first missing one,
 * and otherwise returns a binding whose root is a ConstraintLayout.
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

public final class DialogCustomerCareBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView barCodeIv;

	@NonNull
	public final ImageView closeIv;

	@NonNull
	public final TextView hintTv;

	@NonNull
	public final ImageView topImgIv;

	private DialogCustomerCareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barCodeIv,
			@NonNull ImageView closeIv, @NonNull TextView hintTv, @NonNull ImageView topImgIv) {
		this.rootView = rootView;
		this.barCodeIv = barCodeIv;
		this.closeIv = closeIv;
		this.hintTv = hintTv;
		this.topImgIv = topImgIv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogCustomerCareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Attached by hand rather than by the inflater, so bind gets the new root and not the
		// parent; a true flag needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_customer_care, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogCustomerCareBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its id, which is then reported.
		int id;
		// barCodeIv is checked first and topImgIv last, so with both absent the error names
		// barCodeIv.
		missingId:
		{
			id = R.id.barCodeIv;
			ImageView barCodeIv = rootView.findViewById(id);
			if (barCodeIv == null) {
				break missingId;
			}

			id = R.id.closeIv;
			ImageView closeIv = rootView.findViewById(id);
			if (closeIv == null) {
				break missingId;
			}

			id = R.id.hintTv;
			TextView hintTv = rootView.findViewById(id);
			if (hintTv == null) {
				break missingId;
			}

			id = R.id.topImgIv;
			ImageView topImgIv = rootView.findViewById(id);
			if (topImgIv == null) {
				break missingId;
			}

			// The root must be a ConstraintLayout or this cast throws ClassCastException.
			return new DialogCustomerCareBinding((ConstraintLayout) rootView, barCodeIv, closeIv, hintTv, topImgIv);
		}
		// Here id is the lookup that returned null; for example, a missing hintTv yields a name
		// ending in id/hintTv.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
