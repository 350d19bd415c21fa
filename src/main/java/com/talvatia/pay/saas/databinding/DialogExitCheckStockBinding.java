/*
 * Gives typed access to three required Button views of the dialog_exit_check_stock layout. inflate
 * builds the tree, and bind finds each view by id, throwing at the first missing one.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogExitCheckStockBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * All three fields are Button although their names end in Tv, and bind looks them up as
	 * Button.
	 */
	@NonNull
	public final Button noExitTv;

	@NonNull
	public final Button noStorgeAndExitTv;

	@NonNull
	public final Button storgeAndExitTv;

	private DialogExitCheckStockBinding(@NonNull LinearLayout rootView, @NonNull Button noExitTv,
			@NonNull Button noStorgeAndExitTv, @NonNull Button storgeAndExitTv) {
		this.rootView = rootView;
		this.noExitTv = noExitTv;
		this.noStorgeAndExitTv = noStorgeAndExitTv;
		this.storgeAndExitTv = storgeAndExitTv;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogExitCheckStockBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogExitCheckStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Attaching is separate so bind receives the new root; attachToParent true needs a
		// non-null parent.
		View root = inflater.inflate(R.layout.dialog_exit_check_stock, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogExitCheckStockBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its id, which is then reported.
		int id;
		// noExitTv is checked first and storgeAndExitTv last, so with both missing only noExitTv
		// is reported.
		missingId:
		{
			id = R.id.noExitTv;
			Button noExitTv = rootView.findViewById(id);
			if (noExitTv == null) {
				break missingId;
			}

			id = R.id.noStorgeAndExitTv;
			Button noStorgeAndExitTv = rootView.findViewById(id);
			if (noStorgeAndExitTv == null) {
				break missingId;
			}

			id = R.id.storgeAndExitTv;
			Button storgeAndExitTv = rootView.findViewById(id);
			if (storgeAndExitTv == null) {
				break missingId;
			}

			// The root must be a LinearLayout or this cast throws ClassCastException.
			return new DialogExitCheckStockBinding((LinearLayout) rootView, noExitTv, noStorgeAndExitTv,
					storgeAndExitTv);
		}
		// id still holds the failed lookup; for example, the message ends in id/noStorgeAndExitTv
		// when that button is absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
