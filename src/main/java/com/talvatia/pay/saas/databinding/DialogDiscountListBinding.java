/*
 * Gives typed access to six required views of the dialog_discount_list layout, rooted in a
 * RelativeLayout. inflate turns the layout into a tree and passes its root to bind, which finds
 * each view by id, throws at the first missing one, and otherwise returns the binding. Nothing
 * here fills the list or chooses between the list and discountListNoDataView.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.NoDataView;

public final class DialogDiscountListBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final LinearLayout bottomLy;

	/**
	 * discountListCancelBtn and discountListConfirmBtn are typed as TextView and looked up as
	 * TextView in bind, so callers get only TextView methods on them without a cast.
	 */
	@NonNull
	public final TextView discountListCancelBtn;

	@NonNull
	public final TextView discountListConfirmBtn;

	@NonNull
	public final ListView discountListListView;

	/**
	 * discountListNoDataView and discountListListView are both required at once; bind does not
	 * show or hide either.
	 */
	@NonNull
	public final NoDataView discountListNoDataView;

	@NonNull
	public final TextView discountListTitleTv;

	private DialogDiscountListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomLy,
			@NonNull TextView discountListCancelBtn, @NonNull TextView discountListConfirmBtn,
			@NonNull ListView discountListListView, @NonNull NoDataView discountListNoDataView,
			@NonNull TextView discountListTitleTv) {
		this.rootView = rootView;
		this.bottomLy = bottomLy;
		this.discountListCancelBtn = discountListCancelBtn;
		this.discountListConfirmBtn = discountListConfirmBtn;
		this.discountListListView = discountListListView;
		this.discountListNoDataView = discountListNoDataView;
		this.discountListTitleTv = discountListTitleTv;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogDiscountListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogDiscountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Attaching by hand keeps the new root, not the parent, as what bind receives; a true flag
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_discount_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogDiscountListBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its id, which is then reported.
		int id;
		// bottomLy is checked first, so a layout missing both it and discountListTitleTv reports
		// bottomLy.
		missingId:
		{
			id = R.id.bottomLy;
			LinearLayout bottomLy = rootView.findViewById(id);
			if (bottomLy == null) {
				break missingId;
			}

			id = R.id.discountListCancelBtn;
			TextView discountListCancelBtn = rootView.findViewById(id);
			if (discountListCancelBtn == null) {
				break missingId;
			}

			id = R.id.discountListConfirmBtn;
			TextView discountListConfirmBtn = rootView.findViewById(id);
			if (discountListConfirmBtn == null) {
				break missingId;
			}

			id = R.id.discountListListView;
			ListView discountListListView = rootView.findViewById(id);
			if (discountListListView == null) {
				break missingId;
			}

			id = R.id.discountListNoDataView;
			NoDataView discountListNoDataView = rootView.findViewById(id);
			if (discountListNoDataView == null) {
				break missingId;
			}

			id = R.id.discountListTitleTv;
			TextView discountListTitleTv = rootView.findViewById(id);
			if (discountListTitleTv == null) {
				break missingId;
			}

			// The cast requires a RelativeLayout root; a LinearLayout or any other root throws
			// ClassCastException here.
			return new DialogDiscountListBinding((RelativeLayout) rootView, bottomLy, discountListCancelBtn,
					discountListConfirmBtn, discountListListView, discountListNoDataView, discountListTitleTv);
		}
		// id is the failed lookup; for example, a missing discountListListView gives a message
		// ending in id/discountListListView.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
