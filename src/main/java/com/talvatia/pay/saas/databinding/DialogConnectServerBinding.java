/*
 * Gives typed access to the views of the dialog_connect_server layout. Either inflate overload
 * builds the tree, optionally adds it to a parent, and passes the new root to bind. bind looks up
 * twelve required children by id and returns a binding only when all are present; otherwise it
 * throws. The binding keeps no other state: callers read the public view fields and use getRoot to
 * place the tree, and nothing here reads or writes the views' contents.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.ConstraintHeightListView;

public final class DialogConnectServerBinding implements ViewBinding {
	/**
	 * Root of the bound tree, returned by getRoot; bind requires it to be a LinearLayout, and
	 * every public field below is a view found under it.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button cancelBtn;

	@NonNull
	public final TextView deviceIdTv;

	/**
	 * firstIpEt, secondIpEt, thirdIpEt and fourthIpEt are four separate EditText views; the
	 * binding neither reads nor joins their text.
	 */
	@NonNull
	public final EditText firstIpEt;

	@NonNull
	public final EditText fourthIpEt;

	@NonNull
	public final ConstraintHeightListView ipListView;

	@NonNull
	public final LinearLayout scanFl;

	@NonNull
	public final TextView scanIpTv;

	@NonNull
	public final EditText secondIpEt;

	@NonNull
	public final Button submitBtn;

	@NonNull
	public final EditText thirdIpEt;

	@NonNull
	public final TextView titleTv;

	@NonNull
	public final View viewLine;

	/**
	 * Private, so a binding exists only after bind has found every view non-null; the arguments
	 * are stored as given.
	 */
	private DialogConnectServerBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
			@NonNull TextView deviceIdTv, @NonNull EditText firstIpEt, @NonNull EditText fourthIpEt,
			@NonNull ConstraintHeightListView ipListView, @NonNull LinearLayout scanFl, @NonNull TextView scanIpTv,
			@NonNull EditText secondIpEt, @NonNull Button submitBtn, @NonNull EditText thirdIpEt,
			@NonNull TextView titleTv, @NonNull View viewLine) {
		this.rootView = rootView;
		this.cancelBtn = cancelBtn;
		this.deviceIdTv = deviceIdTv;
		this.firstIpEt = firstIpEt;
		this.fourthIpEt = fourthIpEt;
		this.ipListView = ipListView;
		this.scanFl = scanFl;
		this.scanIpTv = scanIpTv;
		this.secondIpEt = secondIpEt;
		this.submitBtn = submitBtn;
		this.thirdIpEt = thirdIpEt;
		this.titleTv = titleTv;
		this.viewLine = viewLine;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with a null parent and no attach, so root layout attributes that depend on a parent
	 * are not applied.
	 */
	@NonNull
	public static DialogConnectServerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogConnectServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent is passed only so the inflater can build layout params for the root;
		// attaching is done separately because inflating with attach true would return the parent
		// instead of the new root that bind needs.
		View root = inflater.inflate(R.layout.dialog_connect_server, parent, false);
		// A true flag needs a non-null parent; the one-argument overload always passes false.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogConnectServerBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its id, which is then reported.
		int id;
		// Lookups run in the order below and the first null ends them: if titleTv and viewLine
		// were both absent, only titleTv's id would be reported.
		missingId:
		{
			id = R.id.cancelBtn;
			Button cancelBtn = rootView.findViewById(id);
			if (cancelBtn == null) {
				break missingId;
			}

			id = R.id.deviceIdTv;
			TextView deviceIdTv = rootView.findViewById(id);
			if (deviceIdTv == null) {
				break missingId;
			}

			id = R.id.firstIpEt;
			EditText firstIpEt = rootView.findViewById(id);
			if (firstIpEt == null) {
				break missingId;
			}

			id = R.id.fourthIpEt;
			EditText fourthIpEt = rootView.findViewById(id);
			if (fourthIpEt == null) {
				break missingId;
			}

			id = R.id.ipListView;
			ConstraintHeightListView ipListView = rootView.findViewById(id);
			if (ipListView == null) {
				break missingId;
			}

			id = R.id.scanFl;
			LinearLayout scanFl = rootView.findViewById(id);
			if (scanFl == null) {
				break missingId;
			}

			id = R.id.scanIpTv;
			TextView scanIpTv = rootView.findViewById(id);
			if (scanIpTv == null) {
				break missingId;
			}

			id = R.id.secondIpEt;
			EditText secondIpEt = rootView.findViewById(id);
			if (secondIpEt == null) {
				break missingId;
			}

			id = R.id.submitBtn;
			Button submitBtn = rootView.findViewById(id);
			if (submitBtn == null) {
				break missingId;
			}

			id = R.id.thirdIpEt;
			EditText thirdIpEt = rootView.findViewById(id);
			if (thirdIpEt == null) {
				break missingId;
			}

			id = R.id.titleTv;
			TextView titleTv = rootView.findViewById(id);
			if (titleTv == null) {
				break missingId;
			}

			id = R.id.viewLine;
			View viewLine = rootView.findViewById(id);
			if (viewLine == null) {
				break missingId;
			}

			// The cast needs the root handed to bind to be a LinearLayout; any other view type
			// fails here with ClassCastException even after all twelve lookups succeed.
			return new DialogConnectServerBinding((LinearLayout) rootView, cancelBtn, deviceIdTv, firstIpEt,
					fourthIpEt, ipListView, scanFl, scanIpTv, secondIpEt, submitBtn, thirdIpEt, titleTv, viewLine);
		}
		// Reached only through a break, with id still set to the failed lookup; for a missing
		// submitBtn the message ends with the resource name id/submitBtn.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
