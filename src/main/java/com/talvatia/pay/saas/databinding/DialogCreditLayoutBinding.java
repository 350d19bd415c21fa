/*
 * Gives typed access to the twelve required views of the dialog_credit_layout layout. Inflation
 * produces the tree, optionally adds it to a parent, and hands the new root to bind. bind finds
 * each child by id and builds the binding only if none is missing; otherwise it throws with the
 * first missing id. No view content is read or set here.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;

public final class DialogCreditLayoutBinding implements ViewBinding {
	/**
	 * Root of the bound tree; bind requires a LinearLayout, and getRoot returns this same
	 * instance.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView amtTv;

	@NonNull
	public final Button cancelBtn;

	@NonNull
	public final Button confirmBtn;

	/**
	 * creditProgressBar and creditProgressTv are looked up from the root, not from progressLayout,
	 * so bind only proves each id exists somewhere in the tree, not which container holds it.
	 */
	@NonNull
	public final ProgressBar creditProgressBar;

	@NonNull
	public final TextView creditProgressTv;

	@NonNull
	public final Button historyListBtn;

	@NonNull
	public final EditText nameEt;

	@NonNull
	public final EditText phoneEt;

	@NonNull
	public final LinearLayout progressLayout;

	@NonNull
	public final LinearLayout pwdLayout;

	@NonNull
	public final EditText userMemoEt;

	/**
	 * verityPwdEt is likewise found from the root; nothing checks that it sits inside pwdLayout.
	 */
	@NonNull
	public final EditText verityPwdEt;

	/**
	 * Private: instances come only from bind after every lookup has returned non-null.
	 */
	private DialogCreditLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
			@NonNull Button cancelBtn, @NonNull Button confirmBtn, @NonNull ProgressBar creditProgressBar,
			@NonNull TextView creditProgressTv, @NonNull Button historyListBtn, @NonNull EditText nameEt,
			@NonNull EditText phoneEt, @NonNull LinearLayout progressLayout, @NonNull LinearLayout pwdLayout,
			@NonNull EditText userMemoEt, @NonNull EditText verityPwdEt) {
		this.rootView = rootView;
		this.amtTv = amtTv;
		this.cancelBtn = cancelBtn;
		this.confirmBtn = confirmBtn;
		this.creditProgressBar = creditProgressBar;
		this.creditProgressTv = creditProgressTv;
		this.historyListBtn = historyListBtn;
		this.nameEt = nameEt;
		this.phoneEt = phoneEt;
		this.progressLayout = progressLayout;
		this.pwdLayout = pwdLayout;
		this.userMemoEt = userMemoEt;
		this.verityPwdEt = verityPwdEt;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogCreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogCreditLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// The parent, when given, only shapes the root's layout params; attaching is done
		// separately because inflating with attach true returns the parent rather than the root
		// bind needs.
		View root = inflater.inflate(R.layout.dialog_credit_layout, parent, false);
		// Requires a non-null parent when true; the one-argument overload passes false.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogCreditLayoutBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its id, which is then reported.
		int id;
		// The first absent view ends the lookups: with both nameEt and phoneEt missing, only
		// nameEt is reported.
		missingId:
		{
			id = R.id.amtTv;
			TextView amtTv = rootView.findViewById(id);
			if (amtTv == null) {
				break missingId;
			}

			// The cancelBtn id is also looked up by the connect-server binding; the search is
			// limited to this tree, so that shared id causes no clash here.
			id = R.id.cancelBtn;
			Button cancelBtn = rootView.findViewById(id);
			if (cancelBtn == null) {
				break missingId;
			}

			id = R.id.confirmBtn;
			Button confirmBtn = rootView.findViewById(id);
			if (confirmBtn == null) {
				break missingId;
			}

			id = R.id.creditProgressBar;
			ProgressBar creditProgressBar = rootView.findViewById(id);
			if (creditProgressBar == null) {
				break missingId;
			}

			id = R.id.creditProgressTv;
			TextView creditProgressTv = rootView.findViewById(id);
			if (creditProgressTv == null) {
				break missingId;
			}

			id = R.id.historyListBtn;
			Button historyListBtn = rootView.findViewById(id);
			if (historyListBtn == null) {
				break missingId;
			}

			id = R.id.nameEt;
			EditText nameEt = rootView.findViewById(id);
			if (nameEt == null) {
				break missingId;
			}

			id = R.id.phoneEt;
			EditText phoneEt = rootView.findViewById(id);
			if (phoneEt == null) {
				break missingId;
			}

			id = R.id.progressLayout;
			LinearLayout progressLayout = rootView.findViewById(id);
			if (progressLayout == null) {
				break missingId;
			}

			id = R.id.pwdLayout;
			LinearLayout pwdLayout = rootView.findViewById(id);
			if (pwdLayout == null) {
				break missingId;
			}

			id = R.id.userMemoEt;
			EditText userMemoEt = rootView.findViewById(id);
			if (userMemoEt == null) {
				break missingId;
			}

			id = R.id.verityPwdEt;
			EditText verityPwdEt = rootView.findViewById(id);
			if (verityPwdEt == null) {
				break missingId;
			}

			// Throws ClassCastException if the root passed to bind is not a LinearLayout, even
			// after all lookups succeed.
			return new DialogCreditLayoutBinding((LinearLayout) rootView, amtTv, cancelBtn, confirmBtn,
					creditProgressBar, creditProgressTv, historyListBtn, nameEt, phoneEt, progressLayout, pwdLayout,
					userMemoEt, verityPwdEt);
		}
		// id still holds the failed lookup; a missing verityPwdEt gives a message ending in
		// id/verityPwdEt.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
