/*
 * Gives typed access to the dialog_date_picker layout's twelve required views, six PickerView and
 * six TextView. Inflation creates the tree, optionally adds it to a parent, and passes the root to
 * bind. bind finds each view by id in a fixed order and throws at the first one missing. The
 * binding holds only these references and sets no values, ranges or listeners on the pickers.
 */
package com.talvatia.pay.saas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.views.datepicker.PickerView;

public final class DialogDatePickerBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * The six PickerView fields are independent references; nothing here links one picker's value
	 * to another.
	 */
	@NonNull
	public final PickerView dpvDay;

	@NonNull
	public final PickerView dpvHour;

	@NonNull
	public final PickerView dpvMinute;

	@NonNull
	public final PickerView dpvMonth;

	@NonNull
	public final PickerView dpvSecond;

	@NonNull
	public final PickerView dpvYear;

	@NonNull
	public final TextView tvCancel;

	@NonNull
	public final TextView tvConfirm;

	/**
	 * tvHourUnit, tvMinuteUnit and tvSecondUnit are required like every other view, so a layout
	 * without them fails in bind even if callers would hide those columns.
	 */
	@NonNull
	public final TextView tvHourUnit;

	@NonNull
	public final TextView tvMinuteUnit;

	@NonNull
	public final TextView tvSecondUnit;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Private: reached only from bind once all twelve lookups are non-null.
	 */
	private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull PickerView dpvDay,
			@NonNull PickerView dpvHour, @NonNull PickerView dpvMinute, @NonNull PickerView dpvMonth,
			@NonNull PickerView dpvSecond, @NonNull PickerView dpvYear, @NonNull TextView tvCancel,
			@NonNull TextView tvConfirm, @NonNull TextView tvHourUnit, @NonNull TextView tvMinuteUnit,
			@NonNull TextView tvSecondUnit, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.dpvDay = dpvDay;
		this.dpvHour = dpvHour;
		this.dpvMinute = dpvMinute;
		this.dpvMonth = dpvMonth;
		this.dpvSecond = dpvSecond;
		this.dpvYear = dpvYear;
		this.tvCancel = tvCancel;
		this.tvConfirm = tvConfirm;
		this.tvHourUnit = tvHourUnit;
		this.tvMinuteUnit = tvMinuteUnit;
		this.tvSecondUnit = tvSecondUnit;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Attaching happens separately so bind receives the new root; inflating with attach true
		// would return the parent instead.
		View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
		// Needs a non-null parent when true; the one-argument overload always passes false.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DialogDatePickerBinding bind(@NonNull View rootView) {
		// A missing view breaks out of the block with its id, which is then reported.
		int id;
		// With dpv_year and tv_title both absent, dpv_day through dpv_second succeed, the dpv_year
		// lookup breaks first, and only dpv_year is reported.
		missingId:
		{
			// Layout ids use underscores while fields use camel case, so dpv_day fills dpvDay, and
			// an error message names dpv_day, not the field.
			id = R.id.dpv_day;
			PickerView dpvDay = rootView.findViewById(id);
			if (dpvDay == null) {
				break missingId;
			}

			id = R.id.dpv_hour;
			PickerView dpvHour = rootView.findViewById(id);
			if (dpvHour == null) {
				break missingId;
			}

			id = R.id.dpv_minute;
			PickerView dpvMinute = rootView.findViewById(id);
			if (dpvMinute == null) {
				break missingId;
			}

			id = R.id.dpv_month;
			PickerView dpvMonth = rootView.findViewById(id);
			if (dpvMonth == null) {
				break missingId;
			}

			id = R.id.dpv_second;
			PickerView dpvSecond = rootView.findViewById(id);
			if (dpvSecond == null) {
				break missingId;
			}

			id = R.id.dpv_year;
			PickerView dpvYear = rootView.findViewById(id);
			if (dpvYear == null) {
				break missingId;
			}

			id = R.id.tv_cancel;
			TextView tvCancel = rootView.findViewById(id);
			if (tvCancel == null) {
				break missingId;
			}

			id = R.id.tv_confirm;
			TextView tvConfirm = rootView.findViewById(id);
			if (tvConfirm == null) {
				break missingId;
			}

			id = R.id.tv_hour_unit;
			TextView tvHourUnit = rootView.findViewById(id);
			if (tvHourUnit == null) {
				break missingId;
			}

			id = R.id.tv_minute_unit;
			TextView tvMinuteUnit = rootView.findViewById(id);
			if (tvMinuteUnit == null) {
				break missingId;
			}

			id = R.id.tv_second_unit;
			TextView tvSecondUnit = rootView.findViewById(id);
			if (tvSecondUnit == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = rootView.findViewById(id);
			if (tvTitle == null) {
				break missingId;
			}

			// The root must be a LinearLayout, or this cast throws ClassCastException after all
			// lookups succeed.
			return new DialogDatePickerBinding((LinearLayout) rootView, dpvDay, dpvHour, dpvMinute, dpvMonth,
					dpvSecond, dpvYear, tvCancel, tvConfirm, tvHourUnit, tvMinuteUnit, tvSecondUnit, tvTitle);
		}
		// id still names the failed lookup, for example ending in id/tv_second_unit.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
