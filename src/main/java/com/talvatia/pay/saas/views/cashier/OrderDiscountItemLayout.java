/*
 * A scrollable list of order discount chips. Each FullOrderDisData becomes a row in a wrapping
 * FlexboxLayout, showing a count badge, a name and a delete icon. A row's selected state and count
 * are looked up in AppCalcManager by discount id. Rows are built on demand and reused on later
 * reloads, and spare rows are hidden rather than removed. A tap on a row or on its delete icon is
 * mapped back to its list index through the row's view id and reported as an old and a new count.
 * The displayed count changes only when reloadData runs again.
 */
package com.talvatia.pay.saas.views.cashier;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.saas.order.client.data.req.FullOrderDisRequireData;
import com.talvatia.saas.order.client.order.FullOrderDisData;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class OrderDiscountItemLayout extends ScrollView {

    /**
     * Height cap in pixels; 0 means no cap.
     */
    private int mMaxHeight = 0;
    /**
     * Pixel sizes converted from dp in initView; marginLeft and marginTop are also reused as the
     * delete icon's padding.
     */
    private int marginLeft, marginTop, itemHeight, paddLeft, paddRight, namePaddLeft;

    private int itemNormalBg, itemCheckedBg;

    /**
     * Must match the rows built by the last reload, because the click handler indexes into it by
     * row id.
     */
    List<FullOrderDisData> dataList;
    private FlexboxLayout discountLayout;

    public OrderDiscountItemLayout(@NonNull Context context) {
        this(context, null);
    }

    public OrderDiscountItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderDiscountItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the view is built in code, so the cap stays 0.
        if (null != attrs) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderDiscountItemLayout);
            // getLayoutDimension also accepts match_parent or wrap_content, which give negative
            // constants; onMeasure's > 0 check treats them as no cap.
            mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
            a.recycle();
        }
        initView();
    }

    private void initView() {

        marginLeft = DisplayUtil.dp2px(3);
        marginTop = DisplayUtil.dp2px(5);
        paddLeft = DisplayUtil.dp2px(5);
        paddRight = DisplayUtil.dp2px(2);
        itemHeight = DisplayUtil.dp2px(30);
        namePaddLeft = DisplayUtil.dp2px(5);
        this.itemNormalBg = R.drawable.round_all_whilte_gray_line_bg;
        this.itemCheckedBg = R.drawable.style_view_selected;
    }

    /**
     * Replacing the list always triggers a rebuild; a null list hides every existing row.
     */
    public void setDataList(List<FullOrderDisData> dataList) {
        this.dataList = dataList;
        reloadData();
    }

    public void reloadData() {
        FlexboxLayout.LayoutParams layoutParams;
        LinearLayout itemLayout;
        TextView nameTv;
        TextView countTv;
        ImageView imgIv;
        // ScrollView allows a single direct child, so the flex container is created and added only
        // once, on the first reload.
        if (discountLayout == null) {
            layoutParams = new FlexboxLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            discountLayout = new FlexboxLayout(getContext());
            discountLayout.setLayoutParams(layoutParams);
            discountLayout.setFlexWrap(FlexWrap.WRAP);
            addView(discountLayout);
        }

        // Counted before the loop, so only indices past the existing rows build new ones; e.g. 2
        // rows and 5 items reuse rows 0–1 and build rows 2–4.
        int childCount = discountLayout.getChildCount();
        int size = dataList != null ? dataList.size() : 0;
        FullOrderDisData data;
        for (int i = 0; i < size; i++) {
            data = dataList.get(i);
            if (i >= childCount) {
                layoutParams = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT, itemHeight);
                layoutParams.leftMargin = marginLeft;
                layoutParams.topMargin = marginTop;

                itemLayout = new LinearLayout(getContext());
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLayout.setLayoutParams(layoutParams);
                itemLayout.setGravity(Gravity.CENTER);
                itemLayout.setOnClickListener(onClickListener);

                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                nameTv = new TextView(getContext());
                nameTv.setLayoutParams(nameParams);
                nameTv.setTextColor(getResources().getColor(R.color.color_c12));
                nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                nameTv.setGravity(Gravity.CENTER);
                nameTv.setMaxLines(1);
                nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The fixed child ids let a reused row find its views in the else branch;
                // findViewById searches only that row, so the same ids in different rows do not
                // clash.
                nameTv.setId(R.id.textView);


                LinearLayout.LayoutParams numParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(18),
                        DisplayUtil.dp2px(18));
                countTv = new TextView(getContext());
                countTv.setLayoutParams(numParams);
                countTv.setTextColor(getResources().getColor(R.color.white));
                countTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                countTv.setGravity(Gravity.CENTER);
                countTv.setMaxLines(1);
                countTv.setBackgroundResource(R.drawable.round_red_bg);
                countTv.setId(R.id.countTv);

                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(30),
                        DisplayUtil.dp2px(30));
                imgIv = new ImageView(getContext());
                // Padding is 5dp on the left, 3dp on top and bottom, and 2dp on the right.
                imgIv.setPadding(marginTop, marginLeft, paddRight, marginLeft);
                imgIv.setLayoutParams(imgParams);
                imgIv.setImageResource(R.mipmap.img_delete_pay);
                imgIv.setId(R.id.delIv);
                // The delete icon has its own listener, so its taps arrive with the delIv id
                // instead of the row's id.
                imgIv.setOnClickListener(onClickListener);

                itemLayout.addView(countTv);
                itemLayout.addView(nameTv);
                itemLayout.addView(imgIv);

                discountLayout.addView(itemLayout);
            } else {
                itemLayout = (LinearLayout) discountLayout.getChildAt(i);
                nameTv = itemLayout.findViewById(R.id.textView);
                countTv = itemLayout.findViewById(R.id.countTv);
                imgIv = itemLayout.findViewById(R.id.delIv);
                // A reused row may have been set GONE by an earlier reload that had fewer items.
                itemLayout.setVisibility(VISIBLE);
            }

            // The id encodes the list index as 100 + i; e.g. item 3 gets id 103, and the click
            // handler subtracts 100 to get index 3 back.
            itemLayout.setId(ITEM_INDEX + i);
            nameTv.setText(data.getDisName());
            // Discount types in MULTIPLY_DIS_LIST show an icon before the name instead of a count
            // badge, and use tighter padding.
            boolean isMultiplyDis = DataConstants.DiscountItemType.MULTIPLY_DIS_LIST.contains(data.getDisType());
            if (isMultiplyDis) {
                nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.order_icon_dis,
                        0, 0, 0);
                itemLayout.setPadding(paddRight, 0, paddRight, 0);
                nameTv.setPadding(0, 0, 0, 0);
            } else {
                nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                itemLayout.setPadding(paddLeft, 0, paddRight, 0);
                nameTv.setPadding(namePaddLeft, 0, 0, 0);
            }

            // Selection is not stored in this view; a non-null result from the calc manager marks
            // the discount as selected.
            FullOrderDisRequireData fullOrderDisRequireData = AppCalcManager.getInstance().getSelectDiscountItem(data.getDisId());
            if (fullOrderDisRequireData != null) {
                if (isMultiplyDis) {
                    countTv.setVisibility(GONE);
                } else {
                    countTv.setText(fullOrderDisRequireData.getDisNum() + "");
                    countTv.setVisibility(VISIBLE);
                }
                imgIv.setVisibility(VISIBLE);
                itemLayout.setBackgroundResource(R.drawable.discount_item_discount_selected);
            } else {
                countTv.setVisibility(GONE);
                // INVISIBLE keeps the icon's space, so a row keeps the same width whether or not
                // it is selected.
                imgIv.setVisibility(INVISIBLE);
                itemLayout.setBackgroundResource(R.drawable.discount_item_discount_normal);
            }
        }

        // Spare rows are hidden but kept for reuse; e.g. 5 rows and 3 items leave rows 3 and 4
        // GONE.
        if (childCount > size) {
            for (int i = size; i < childCount; i++) {
                discountLayout.getChildAt(i).setVisibility(GONE);
            }
        }

        // Undoes allStateHide, so a reload always shows the container again.
        discountLayout.setVisibility(VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets the view be shorter than the cap but never taller; e.g. a 200px cap with
        // 300px of content measures 200px and the rest scrolls.
        int expandSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * Changes only the background of visible rows; count badges and delete icons keep their
     * current state until the next reload.
     */
    public void resetSelect() {
        if (discountLayout == null) return;
        int childCount = discountLayout.getChildCount();
        View v;
        for (int i = 0; i < childCount; i++) {
            v = discountLayout.getChildAt(i);
            if (v.getVisibility() == VISIBLE) {
                v.setBackgroundResource(R.drawable.discount_item_discount_normal);
            }
        }
    }

    /**
     * INVISIBLE keeps the container's space in the layout; the next reloadData shows it again.
     */
    public void allStateHide() {
        if (discountLayout == null) return;
        discountLayout.setVisibility(INVISIBLE);
    }

    private static final int ITEM_INDEX = 100;

    private View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Type 0 is a tap on the row, which adds one to the count; type 1 is a tap on the
            // delete icon, which resets the count to 0.
            int type = 0;
            int delIconId = R.id.delIv;
            if (delIconId == v.getId()) {
                // The delete icon's parent is the row, whose id carries the index.
                v = (View) v.getParent();
                type = 1;
            }

            // Errors such as a null list or an index outside dataList are printed, and the tap is
            // ignored.
            try {
                int index = v.getId() - ITEM_INDEX;
                FullOrderDisData data = dataList.get(index);
                if (onDiscountItemListener != null) {
                    FullOrderDisRequireData fullOrderDisRequireData = AppCalcManager.getInstance().getSelectDiscountItem(data.getDisId());
                    // A discount with no selection in the calc manager counts as 0, so its first
                    // row tap reports a change from 0 to 1.
                    int oldNum = 0;
                    if (fullOrderDisRequireData != null) {
                        oldNum = fullOrderDisRequireData.getDisNum();
                    }
                    // e.g. with oldNum 2, a row tap gives 3 and a delete tap gives 0.
                    int newNum = type == 0 ? oldNum + 1 : 0;
                    // Only reports the change; the listener must apply it and reload for the view
                    // to update.
                    onDiscountItemListener.onDiscountItemChangeCount(data, oldNum, newNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private OnDiscountItemListener onDiscountItemListener;

    public void setOnDiscountItemListener(OnDiscountItemListener onDiscountItemListener) {
        this.onDiscountItemListener = onDiscountItemListener;
    }

    /**
     * Receives the tapped discount with its count before the tap and the count the tap asks for.
     */
    public interface OnDiscountItemListener {
        void onDiscountItemChangeCount(FullOrderDisData disData, int oldNum, int newNum);
    }
}
