/*
 * Shows remark or reason choices as checkbox chips in a FlexboxLayout beside a free-text field,
 * and joins the selection into one string. initData picks a title and a list, taken either from a
 * local string array or from the server with defaultArrayId as fallback. reloadData then builds or
 * reuses chips, checkLastSelect splits a stored remark back into chip choices plus free text, and
 * updateSelectView syncs the checked states. selectIndexArray is shared by click handling,
 * restoring and getSelectRemark. The custom-tag chip is kept last and opens the text dialog
 * instead of being selected, and changes are reported through OnAppRemarkListener.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.InputTextDialog;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 备注选择布局
 */
public class RemarkLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Chip ids are this base plus the chip's position, so the third chip gets 1002.
     */
    static final int INDEX_START=1000;

    TextView editText;
    FlexboxLayout remarkLayout;
    View rootView;
    private TextView titleTv;

    /**
     * Chooses between two colour and background styles, but only for chips created after it is
     * set; chips that are reused keep their style.
     */
    boolean fromProduct;

    public void setFromProduct(boolean fromProduct) {
        this.fromProduct = fromProduct;
    }



    boolean isNewStyle;
    /**
     * When true, tapping a chip clears the earlier selection before adding the new value.
     */
    boolean isSingleSelect=false;
    /**
     * The full-width comma both joins the selection in getSelectRemark and splits a stored remark
     * in checkLastSelect; as a one-character regex it matches literally.
     */
    String point = "，";
    String title = I18nUtils.getString(R.string.dialog_select_cancel_reason);
    List<String> dataList = new ArrayList<>();
    /**
     * Holds the selected chip texts, not their positions.
     */
    List<String> selectIndexArray = new ArrayList<>();
    String customTag = I18nUtils.getString(R.string.other_reason);//自定义 编辑备注
    /**
     * Fallback array for when the server returns nothing; types that don't set it keep the value
     * from an earlier call.
     */
    int defaultArrayId = R.array.desk_cancel_ransons;
    boolean hasEmpty = false;
    private String selectRemark;
    private String type;

    private OnAppRemarkListener onAppRemarkListener;

    public void initData() {
        initData(false);
    }

    public void initData(boolean isSingleSelect) {
        // The argument only decides whether dataList is cleared to force a fresh load; the
        // selection mode still follows the isSingleSelect field.
        if (isSingleSelect)
            dataList.clear();
        initData("01", "");
    }

    public void setTitleTv(TextView titleTv) {
        this.titleTv = titleTv;
    }

    public RemarkLayout(Context context) {
        super(context);
        initView(null);
    }

    public RemarkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public RemarkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public RemarkLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    void initView(AttributeSet attrs) {
        rootView = View.inflate(getContext(), R.layout.view_app_remark_layout, this);
        remarkLayout = rootView.findViewById(R.id.remarkFlexBoxLayout);
        editText = rootView.findViewById(R.id.editText);
        editText.setOnClickListener(this);
    }


    public void initData(String type, String select) {
        this.type = type;
        this.selectRemark=select;
        // An empty type falls back to "01". Types that don't assign dataList leave it as it is, so
        // items from an earlier call are reused instead of fetched. The title likewise persists
        // for types that don't set it, such as DESK_RESERVE_CANCEL.
        if (TextUtils.isEmpty(type)) {
            this.type = "01";
        }
        switch (this.type) {
            case "ORDER_CANCEL"://订单撤单原因
                title = I18nUtils.getString(R.string.qing_xuan_ze_che_dan_yuan_yin);
                dataList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.od_cancel_reasons)));
                break;
            case "DESK_RESERVE_CANCEL":
                dataList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.od_desk_reserve_cancel_reasons)));
                break;

            case "ORDER_CANCEL_REJECT"://订单拒绝原因
                title = I18nUtils.getString(R.string.dialog_choose_reject_reason);
                dataList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.od_cancel_reasons)));
                break;
            case "01":
                title = I18nUtils.getString(R.string.qing_xuan_ze_bei_zhu);
                defaultArrayId = R.array.default_remark;
                break;
            case "04"://沽清备注
                title = I18nUtils.getString(R.string.stock_please_other_reason);
                defaultArrayId = R.array.product_strap_reasons;
                hasEmpty = true;
                break;
            case "07"://打折或赠送
                title = I18nUtils.getString(R.string.qing_xuan_ze_da_zhe_gzeng_song_yuan_yin);
                defaultArrayId = R.array.product_discount_cancel_ransons;
                break;
            case "09"://出货备注
                title = I18nUtils.getString(R.string.qing_shu_ru_chu_huo_bei_zhu);
                hasEmpty = true;
                break;
            case "05"://订货备注
                title = I18nUtils.getString(R.string.qing_shu_ru_ding_huo_bei_zhu);
                hasEmpty = true;
                break;
            case "06"://退货备注
                title = I18nUtils.getString(R.string.qing_shu_ru_tui_huo_yuan_yin);
                hasEmpty = true;
                break;
            case "10"://会员充值备注
                title = I18nUtils.getString(R.string.qing_shu_ru_hui_yuan_chong_zhi_bei_zhu);
                defaultArrayId = R.array.member_recharge_ransons;
                hasEmpty = true;
                break;
            case "12"://后厨出通知内容
                title = I18nUtils.getString(R.string.qing_xuan_ze_hou_chu_tong_zhi_nei_rong);
                defaultArrayId = R.array.back_notify_remark;
                hasEmpty = true;
                break;
            default:
                break;
        }
        if (titleTv != null)
            titleTv.setText(title);
        // Lists that already have items are shown directly; otherwise they are fetched from the
        // server.
        if (dataList.size() > 0) {
            reloadData();
        } else {
            try {
                loadDataList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public String getTitle() {
        return title;
    }

    private void loadDataList() {
        DataManager.getInstance().getCommonRemarkList(type, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // The cast assumes the server result is an ArrayList of strings, and any
                    // failure there is swallowed by the catch in initData.
                    dataList.addAll((ArrayList<String>) httpStatus.obj);
                }
                // When neither the server nor earlier data gives any item, the local default array
                // is used.
                if (dataList.size() == 0) {
                    dataList = new ArrayList<>(Arrays.asList(getResources().getStringArray(defaultArrayId)));
                }
                try {
                    reloadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void reloadData() {
        //将自定义放在最后面
        dataList.remove(customTag);
        dataList.add(customTag);

        int childCount = remarkLayout.getChildCount();
        int dataSize = dataList != null ? dataList.size() : 0;
        for (int i = 0; i < dataSize; i++) {
            String value = dataList.get(i);
            CheckBox checkBox;
            // Existing chips are reused by position and new ones are created past the end. With 3
            // chips and 5 items, chips 0 to 2 are reused and 2 are created; with 5 chips and 3
            // items, chips 3 and 4 are hidden below.
            if (i >= childCount) {
                checkBox = new CheckBox(getContext());
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, AppInfoUtils.dipToPx(36));
                layoutParams.rightMargin = AppInfoUtils.dipToPx(10);
                layoutParams.topMargin = AppInfoUtils.dipToPx(5);
                layoutParams.bottomMargin = AppInfoUtils.dipToPx(5);
                checkBox.setLayoutParams(layoutParams);
                // Removing the check mark leaves the background drawable to show the checked
                // state.
                checkBox.setButtonDrawable(0);
                checkBox.setPadding(AppInfoUtils.dipToPx(6), 0, AppInfoUtils.dipToPx(6), 0);
                checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setMaxLines(1);
                checkBox.setOnClickListener(onClickListener);
                remarkLayout.addView(checkBox);
                if (fromProduct) {
                    checkBox.setTextColor(CustomApplicaiton.applicaiton.getResources().getColorStateList(R.color.new_product_spec_item_color));
                    checkBox.setBackgroundResource(R.drawable.new_check_style_bg);
                } else {
                    checkBox.setTextColor(CustomApplicaiton.applicaiton.getResources().getColorStateList(R.color.new2_product_spec_item_color));
                    checkBox.setBackgroundResource(R.drawable.new2_check_style_bg);
                }
            } else {
                checkBox = (CheckBox) remarkLayout.getChildAt(i);
                checkBox.setVisibility(VISIBLE);
            }

            checkBox.setId(INDEX_START + i);
            checkBox.setText(value);



        }
        if (childCount > dataSize) {
            for (int i = dataSize; i < childCount; i++) {
                remarkLayout.getChildAt(i).setVisibility(GONE);
            }
        }
        // Must run after the chip texts are set, because updateSelectView matches chips to
        // selections by their text.
        checkLastSelect();
        updateSelectView(false);
    }


    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.editText) {
            new InputTextDialog(getContext(), title, editText.getText(), new InputTextDialog.OnConfirmListener() {
                @Override
                public void onInputText(CharSequence charSequence) {
                    editText.setText(charSequence);
                    // Empty input hides the field but keeps its space, since INVISIBLE is used
                    // rather than GONE.
                    editText.setVisibility(charSequence.length()>0? VISIBLE:INVISIBLE);
                    updateSelectView(false);
                    notifyRemark();
                }
            }).show();
            return;
        }

    }

    private void notifyRemark() {
        if (onAppRemarkListener != null) {
            onAppRemarkListener.onAppRemarkChange(getSelectRemark());
        }
    }


    public void updateSelect(String selectRemark) {
        this.selectRemark = selectRemark;
        checkLastSelect();
        updateSelectView(false);
    }

    private void checkLastSelect() {
        selectIndexArray.clear();
        editText.setText("");
        editText.setVisibility(INVISIBLE);
        boolean selectIsEmpty = TextUtils.isEmpty(selectRemark);
        // 类型03未选择时默认选中第一项
        if (type.equals("03") && selectIsEmpty && !dataList.isEmpty() && !customTag.equals(dataList.get(0))) {
            selectRemark = dataList.get(0);
            selectIsEmpty = false;
        }
        if (selectIsEmpty) {
            return;
        }
        List<String> selectRemarkList = new ArrayList<>(Arrays.asList(selectRemark.split(point)));
        // The last item is skipped because reloadData puts the custom tag there. With the stored
        // remark "A，X" and the list [A, B, custom], A is selected and X is left over for the text
        // field.
        for (int i = 0; i < dataList.size() - 1; i++) {
            String value = dataList.get(i);
            if (selectRemarkList.contains(value)) {
                selectIndexArray.add(value);
                selectRemarkList.remove(value);
            }
        }

        if (selectRemarkList.size()==0){
            editText.setVisibility(INVISIBLE);
        }else {
            editText.setVisibility(VISIBLE);
            // The leftover pieces that match no chip are shown as free text, passed to
            // arrayToString with an empty separator.
            editText.setText(ArrayUtils.arrayToString(selectRemarkList,""));
        }


    }

    public void updateSelectView(boolean notify) {

        int childCount = remarkLayout.getChildCount();
        boolean haveSelect=selectIndexArray!=null&&selectIndexArray.size()>0;
        for (int i = 0; i < childCount; i++) {
            CheckBox childAt = (CheckBox) remarkLayout.getChildAt(i);
            // Hidden chips keep their old checked state, but getSelectRemark skips them, so that
            // state has no effect.
            if (childAt.getVisibility()==VISIBLE){
                childAt.setChecked(haveSelect && selectIndexArray.contains(childAt.getText().toString()));
            }
        }
        if (notify)
            notifyRemark();
    }

    public String getSelectRemark() {
        // Rebuilds selectIndexArray from the visible checked chips plus the free text, replacing
        // the list kept by the click handler; the result is joined with point.
        selectIndexArray.clear();
        int childCount = remarkLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckBox childAt = (CheckBox) remarkLayout.getChildAt(i);
            if (childAt.getVisibility()==VISIBLE&&childAt.isChecked()) {
                selectIndexArray.add(childAt.getText().toString());
            }
        }
        if (editText.getText().length()>0){
            selectIndexArray.add(editText.getText().toString());
        }
        return ArrayUtils.arrayToString(selectIndexArray, point);
    }


    public void setOnAppRemarkListener(OnAppRemarkListener onAppRemarkListener) {
        this.onAppRemarkListener = onAppRemarkListener;
    }

    public interface OnAppRemarkListener {
        void onAppRemarkChange(String selectRemark);
    }

    /**
     * The CheckBox has already toggled itself when this runs; updateSelectView then overrides that
     * toggle from selectIndexArray, so the custom chip never stays checked and only opens the text
     * dialog.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            String value = ((CheckBox) v).getText().toString();

            if (selectIndexArray.contains(value)) {
                selectIndexArray.remove(value);
            }else if (value.equals(customTag)){
                editText.callOnClick();
            }else {
                if (isSingleSelect) {
                    selectIndexArray.clear();
                }
                selectIndexArray.add(value);
            }
            updateSelectView(true);
        }
    };
}
