/*
 * Shows a member's coupons in a list, mixing title rows with coupon rows, and lets the cashier
 * pick coupons and set how many copies of each to use. setSelectCouponList supplies the shared
 * state every coupon row reads while drawing: the selected coupon ids, the amount still open to
 * coupon deduction and the per-goods order lines. For unselected multi-use coupons, the drawing
 * code works out how many copies fit that amount or those goods. It writes the result back onto
 * the MemberCouponInfo as canUserCount and maxUseCount. Row taps, the plus and minus buttons and
 * the number keyboard then change currentUseCount and report the row index and new count through
 * CheckListener.itemCheck.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.model.vip.OrderProduct;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.vip.CouponActionDelegate;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Classic ListView adapter; the holder classes borrow RecyclerView.ViewHolder only to keep the
 * item view, and the link from a view to its holder is the view tag set in BaseHolderView.
 */
public class UseCouponAdapter extends BaseAdapter {

    /**
     * May be null until setList is called; getCount then reports no rows.
     */
    private List<MemberCouponInfo> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The plus and minus buttons and the keyboard path call this without a null check, so it must
     * be set before the user can touch a multi-use row; only the row-tap path tolerates null.
     */
    private CheckListener checkListener;
    /**
     * Created lazily on the first touch release on a count field and then shared by every row, so
     * only one keyboard exists for the adapter.
     */
    KeyBoardDialog keyBoardDialog;
    /**
     * 已经选择的优惠券
     */
    private LinkedHashMap<Long, VipPayParams.CouponParam> selectCouponList = new LinkedHashMap<>();

    /**
     * 会员单品销售数量
     */
    public ArrayMap<Long, List<OrderProduct>> goodsIdMap = new ArrayMap<>();
    public CouponActionDelegate delegate;
    /**
     * 当前可以用于优惠券抵扣的金额 ：
     * <p>
     * 单个预计算，后面的基于前面
     */
    private long canUseCouponToDisAmt = 10000;

    /**
     * The inflater is looked up once from the given context and reused for every row inflated in
     * getView.
     */
    public UseCouponAdapter(Context mContext, CouponActionDelegate holder) {
        this.mContext = mContext;
        this.delegate = holder;
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The selection map is kept by reference, so later changes the caller makes to it show on the
     * next redraw, while the goods map is copied entry by entry.
     */
    public void setSelectCouponList(LinkedHashMap<Long, VipPayParams.CouponParam> selectCouponList, long canUseCouponToDisAmt,
                                    ArrayMap<Long, List<OrderProduct>> gIdMap) {
        this.selectCouponList = selectCouponList;
        this.canUseCouponToDisAmt = canUseCouponToDisAmt;
        // Clearing and refilling keeps the same ArrayMap instance and drops goods left over from
        // an earlier call.
        this.goodsIdMap.clear();
        this.goodsIdMap.putAll(gIdMap);

        if (!selectCouponList.isEmpty()) {
            //计算完成的优惠券变更
            try {
                for (MemberCouponInfo couponModel : mList) {
                    if (couponModel.isCanMultiUse() && selectCouponList.containsKey(couponModel.getCouponId())) {
                        switch (couponModel.favbType) {
                            case "01":
                                break;
                            case "02":
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Redraws the visible rows so each coupon row recomputes its usable count against the new
        // budget and selection.
        notifyDataSetChanged();
    }

    public void setList(List<MemberCouponInfo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty lists both give zero rows, so getView is never asked for a position
        // before setList supplies data.
        return (mList != null && mList.size() > 0) ? mList.size() : 0;
    }

    @Override
    public MemberCouponInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when the list is replaced.
        return position;
    }

    /**
     * Chooses between a title row and a coupon row by isNoneModel and rebinds the holder to the
     * current coupon and position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //领取优惠券的列表
        MemberCouponInfo couponModel = mList.get(position);

        BaseHolderView holderView = null;
        //可用优惠券列表
        if ((convertView == null) || (convertView.getTag() instanceof TitleHolderView && !couponModel.isNoneModel())
                || (convertView.getTag() instanceof MyHolderView && couponModel.isNoneModel())) {
            if (!couponModel.isNoneModel()) {
                // Inflated without a parent, so the root layout parameters of the item layout are
                // not applied from the list.
                convertView = inflater.inflate(R.layout.item_layout_member_coupon_new, null);
                holderView = new MyHolderView(convertView);
            } else {
                convertView = inflater.inflate(R.layout.item_vip_coupon_title, null);
                holderView = new TitleHolderView(convertView);
            }
        } else {
            if (!couponModel.isNoneModel())
                holderView = (MyHolderView) convertView.getTag();
            else
                holderView = (TitleHolderView) convertView.getTag();
        }
        // Model and index are refreshed on every bind because the click, touch and keyboard
        // listeners read them when the event fires, not when the holder was built.
        holderView.model = couponModel;
        holderView.index = position;
        holderView.update();
        return convertView;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Title rows show only the coupon name; they use the base constructor that skips the coupon
     * widget lookups, so the inherited coupon fields stay null here.
     */
    private class TitleHolderView extends BaseHolderView {

        TextView couponTitle;

        public TitleHolderView(View convertView) {
            // The boolean selects the lighter base constructor; its value is not read.
            super(convertView, true);
            couponTitle = convertView.findViewById(R.id.couponTitleTv);
        }

        @Override
        public void update() {
            couponTitle.setText(model.getCouponName());
        }
    }

    /**
     * Holds the widgets common to coupon rows and the bound coupon and position; setting itself as
     * the view tag is what lets getView find it again on reuse.
     */
    private class BaseHolderView extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView amountTv;
        public TextView cusponTxtTv;
        public TextView cusponDateTv;
        public TextView cusponNameTv;
        public View rlItem;

        protected MemberCouponInfo model;
        protected int index = 0;

        /**
         * Only tags the view; used by title rows, whose layout lacks the coupon widgets.
         */
        public BaseHolderView(View convertView, boolean isNone) {
            super(convertView);
            convertView.setTag(this);
        }

        /**
         * Looks up the check box, amount, condition, date and name views and the clickable row
         * container shared by every coupon row.
         */
        public BaseHolderView(View itemView) {
            super(itemView);
            itemView.setTag(this);

            checkBox = itemView.findViewById(R.id.checkRb);
            amountTv = itemView.findViewById(R.id.amountTv);
            cusponTxtTv = itemView.findViewById(R.id.cusponTxt);
            cusponDateTv = itemView.findViewById(R.id.cusponDateTv);
            cusponNameTv = itemView.findViewById(R.id.cusponName);
            rlItem = itemView.findViewById(R.id.rlCuspon);


        }

        /**
         * Default binding does nothing; subclasses fill their own views.
         */
        public void update() {
        }
    }

    /**
     * Coupon row with an extra plus/minus stepper and count field for coupons that allow several
     * copies in one order.
     */
    private class MyHolderView extends BaseHolderView {
        View canCombinationUseView;
        View inputCountLl;
        EditText inputCountEt;
        TextView addCountTv;
        TextView removeCountTv;

        public MyHolderView(View itemView) {
            super(itemView);
            canCombinationUseView = itemView.findViewById(R.id.canCombinationUseView);
            inputCountLl = itemView.findViewById(R.id.inputCountLl);
            inputCountEt = itemView.findViewById(R.id.inputCountEt);
            addCountTv = itemView.findViewById(R.id.addCountTv);
            removeCountTv = itemView.findViewById(R.id.removeCountTv);
            // The same click listener serves both buttons and the row container and tells them
            // apart by view id.
            removeCountTv.setOnClickListener(onClickListener);
            addCountTv.setOnClickListener(onClickListener);
        }


        @Override
        public void update() {

            //优惠券可使用的订单金额，但是在这里没有得到订单中总金额
            if (model.getOrderAmt() > 0) {
                cusponTxtTv.setText(I18nUtils.getString(R.string.man) +
                        StringHelp.formatSimpleSymbolFen(model.getOrderAmt()) + I18nUtils.getString(R.string.ke_yong));
            } else {
                cusponTxtTv.setText(I18nUtils.getString(R.string.wu_men_jian));
            }

            // Types "00" and "03" show a fixed fee, "01" shows a discount, and any other type
            // blanks the amount and sets the condition text to "--".
            if ("00".equals(model.favbType)) {
                amountTv.setText(StringHelp.formatSymbolMoneyFen(model.getCouponFee()));
            } else if ("01".equals(model.favbType)) {
                // The stored discount is divided by ten for display, so a stored 85 is shown as
                // 8.5.
                amountTv.setText(I18nUtils.getString(R.string.da_1) +
                        StringHelp.formatDoubleCount((Double.valueOf(model.getDiscount()) / 10.0)) + I18nUtils.getString(R.string.zhe_5));
            } else if ("03".equals(model.favbType)) {
                amountTv.setText(StringHelp.formatSymbolMoneyFen(model.getCouponFee()));
            } else {
                amountTv.setText("");
                cusponTxtTv.setText("--");
            }

            // Appends the number of copies held in parentheses when it is positive, for example a
            // name with (3).
            if (model.getTotalSum() > 0) {
                cusponNameTv.setText(model.getCouponName() + "(" + model.getTotalSum() + ")");
            } else {
                cusponNameTv.setText(model.getCouponName());
            }
            cusponDateTv.setText(model.showUseUntilTime());

            // Usable coupons get red text and active controls; the else branch greys out the row
            // and hides the selection controls.
            if (model.isCanUse()) {
                cusponNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_red));
                amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_red));
                cusponTxtTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_red));
                cusponDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_red));

                checkBox.setVisibility(View.VISIBLE);
                canCombinationUseView.setVisibility(model.isCanMultiUse() ? View.VISIBLE : View.GONE);
                rlItem.setEnabled(true);
                // The touch listener is cleared first so a recycled view does not keep opening the
                // keyboard for a row that no longer has a count field.
                inputCountEt.setOnTouchListener(null);
                // With more than one copy of a multi-use coupon, the stepper and keyboard take
                // over and the row tap is switched off; otherwise tapping the row toggles it.
                if (model.isCanMultiUse() && model.getTotalSum() > 1) {
                    addCountTv.setOnClickListener(onClickListener);
                    removeCountTv.setOnClickListener(onClickListener);
                    inputCountEt.setOnTouchListener(onTouchListener);
                    rlItem.setOnClickListener(null);
                    inputCountEt.setText("" + model.currentUseCount);
                } else {
                    rlItem.setOnClickListener(onClickListener);
                }

                // The check box becomes INVISIBLE rather than GONE, so it keeps its space while
                // the stepper is shown.
                if (model.isCanMultiUse() && model.getTotalSum() > 1) {
                    inputCountLl.setVisibility(View.VISIBLE);
                    checkBox.setVisibility(View.INVISIBLE);
                } else {
                    checkBox.setVisibility(View.VISIBLE);
                    inputCountLl.setVisibility(View.GONE);
                }
                // Selected coupons always look active and keep every control enabled, whatever the
                // remaining budget.
                if (selectCouponList.containsKey(model.getCouponId())) {
                    com.talvatia.pay.device.utils.Log.i("kxyu_e", "    券名：   " + model.toString());
                    rlItem.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
                    checkBox.setChecked(true);
                    rlItem.setEnabled(true);
                    addCountTv.setEnabled(true);
                    removeCountTv.setEnabled(true);
                    inputCountEt.setEnabled(true);
                } else {
                    checkBox.setChecked(false);
                    rlItem.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
                    // An unselected multi-use coupon starts disabled and is re-enabled below only
                    // if there is budget or matching goods to apply it to.
                    if (model.isCanMultiUse()) {
                        rlItem.setEnabled(false);
                        addCountTv.setEnabled(false);
                        removeCountTv.setEnabled(false);
                        inputCountEt.setEnabled(false);
                        // With no deductible amount left the row stays disabled, and canUserCount
                        // and maxUseCount keep their earlier values.
                        if (canUseCouponToDisAmt <= 0) {
                            return;
                        }
                        // 能使用券，但是没有选中
                        // 特定商品使用，选中商品是否包含可以使用
                        long usableCount = 0;
                        // Coupons limited to certain goods are measured against the order lines of
                        // those goods only, summing their amounts and their per-coupon counts.
                        if (model.isLimitProductToUse()) {
                            long singleGoodsCount = 0;
                            long suplusAmt = 0;

                            for (Long id : model.getGoodsIdSet()) {
                                if (goodsIdMap.containsKey(id)) {
                                    List<OrderProduct> list = goodsIdMap.get(id);
                                    for (OrderProduct product : list) {
                                        //跳过一口价的商品
                                        if (product.isFixPrice) {
                                            continue;
                                        }
                                        suplusAmt += product.getLoacelHandleAmt();
                                        singleGoodsCount += product.getSingleCouponDisCount();
                                    }
                                }
                            }
                            // Only when the matched goods carry a positive amount is the row
                            // enabled and its usable copy count worked out by coupon type.
                            if (suplusAmt > 0) {
                                rlItem.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
                                rlItem.setEnabled(true);
                                addCountTv.setEnabled(true);
                                removeCountTv.setEnabled(true);
                                inputCountEt.setEnabled(true);
                                switch (model.favbType) {
                                    case "00":
                                    case "03":
                                        // Fee coupons count copies against the overall deductible
                                        // amount, not the matched goods amount, and the copy that
                                        // overshoots still counts: budget 2500 and fee 1000 give
                                        // 1500, 500, -500, so 3 copies.
                                        long disPlusAmt = canUseCouponToDisAmt;
                                        long couponFee = model.getCouponFee();
                                        for (int i = 0; i < model.getTotalSum(); i++) {
                                            disPlusAmt = disPlusAmt - couponFee;
                                            usableCount++;
                                            if (disPlusAmt <= 0) {
                                                break;
                                            }
                                        }
                                        model.canUserCount = usableCount;
                                        cusponTxtTv.setText(I18nUtils.getString(R.string.ci_quan_ke_yong) + usableCount + I18nUtils.getString(R.string.zhang));
                                        break;
                                    case "01":
                                        // Each pass deducts the remaining amount minus
                                        // AmtHelps.preCouponAmt of it, capped at the coupon fee,
                                        // and stops once nothing remains; if a pass deducts
                                        // nothing the loop runs up to getTotalSum.
                                        for (int i = 0; i < model.getTotalSum(); i++) {
                                            long pPrice = suplusAmt - AmtHelps.preCouponAmt(BigDecimal.valueOf(suplusAmt),
                                                    BigDecimal.valueOf(model.getDiscount())).longValue();
                                            long dAmt = Math.min(pPrice, model.getCouponFee());
                                            suplusAmt = suplusAmt - dAmt;
                                            usableCount++;
                                            if (suplusAmt <= 0) {
                                                break;
                                            }
                                        }
                                        model.canUserCount = usableCount;
                                        cusponTxtTv.setText(I18nUtils.getString(R.string.ci_quan_ke_yong) + usableCount + I18nUtils.getString(R.string.zhang));
                                        break;
                                    // Count coupons are limited by the copies not yet in use and
                                    // by the matched goods count: 5 held, 1 in use and 3 goods
                                    // give min(4, 3) = 3; with no goods count the result stays 0.
                                    case "02"://计次
                                        Log.i("kxyu_e", "   model name :  " + model.getCouponName() + "    " + model.canUserCount + "   singleGoodsCount  : " + singleGoodsCount + "  currentUseCount ： " + model.currentUseCount);
                                        if (singleGoodsCount > 0) {
                                            usableCount = Math.min(model.getTotalSum() - model.currentUseCount, singleGoodsCount);
                                        }
                                        model.canUserCount = usableCount;
                                }
                            }
                            // maxUseCount is recorded only while no copy is in use, so it keeps
                            // the count worked out from the full budget and is not lowered as
                            // copies are applied.
                            if (model.currentUseCount == 0) {
                                model.maxUseCount = usableCount;
                            }
                        } else {
                            // Coupons not tied to goods use the whole deductible amount; type "02"
                            // has no case here, so its usableCount stays 0 and canUserCount is
                            // left unchanged.
                            if (canUseCouponToDisAmt > 0) {
                                rlItem.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
                                rlItem.setEnabled(true);
                                addCountTv.setEnabled(true);
                                removeCountTv.setEnabled(true);
                                inputCountEt.setEnabled(true);
                                //可抵扣金额为0的时候，没有可用的券数量了
                                switch (model.favbType) {
                                    case "00":
                                    case "03":
                                        long disPlusAmt = canUseCouponToDisAmt;
                                        long couponFee = model.getCouponFee();
                                        for (int i = 0; i < model.getTotalSum(); i++) {
                                            disPlusAmt = disPlusAmt - couponFee;
                                            usableCount++;
                                            if (disPlusAmt <= 0) {
                                                break;
                                            }
                                        }
                                        model.canUserCount = usableCount;
                                        cusponTxtTv.setText(I18nUtils.getString(R.string.ci_quan_ke_yong) + usableCount + I18nUtils.getString(R.string.zhang));
                                        break;
                                    case "01":
                                        // The discount walk starts from the deductible amount and
                                        // lowers it by each copy's deduction, so later copies see
                                        // what earlier ones left.
                                        long suplusAmt = canUseCouponToDisAmt;
                                        for (int i = 0; i < model.getTotalSum(); i++) {
                                            long pPrice = suplusAmt - AmtHelps.preCouponAmt(BigDecimal.valueOf(suplusAmt),
                                                    BigDecimal.valueOf(model.getDiscount())).longValue();
                                            long dAmt = Math.min(pPrice, model.getCouponFee());
                                            //可抵扣金额实时变更
                                            suplusAmt = suplusAmt - dAmt;
                                            usableCount++;
                                            if (suplusAmt <= 0) {
                                                break;
                                            }
                                        }
                                        model.canUserCount = usableCount;
                                        cusponTxtTv.setText(I18nUtils.getString(R.string.ci_quan_ke_yong) + usableCount + I18nUtils.getString(R.string.zhang));
                                        break;
                                }
                                //券样式可用的总数量
                                if (model.currentUseCount == 0) {
                                    // As in the goods branch, the upper bound is captured only
                                    // before any copy is in use.
                                    model.maxUseCount = usableCount;
                                }
                            }
                        }
                    } else {
                        // An unselected single-use coupon stays enabled with the usable background
                        // so it can be tapped to select it.
                        rlItem.setBackgroundResource(R.mipmap.bg_member_coupon_can_use);
                        rlItem.setEnabled(true);
                        addCountTv.setEnabled(true);
                        removeCountTv.setEnabled(true);
                        inputCountEt.setEnabled(true);
                    }
                }
            } else {
                // Coupons that cannot be used get black text and a disabled row, and neither the
                // check box nor the stepper is shown.
                cusponNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_black));
                amountTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_black));
                cusponTxtTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_black));
                cusponDateTv.setTextColor(ContextCompat.getColor(mContext, R.color.member_coupon_text_black));

                rlItem.setBackgroundResource(R.drawable.member_coupon_not_can_use_bg);
                checkBox.setVisibility(View.INVISIBLE);
                rlItem.setEnabled(false);
                inputCountLl.setVisibility(View.GONE);
            }
        }


        /**
         * Reads the holder's current model and index when a click happens, so after rebinding it
         * acts on the coupon now shown.
         */
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Minus does nothing at zero; otherwise it lowers the count by one and reports it
                // without redrawing here.
                if (id == R.id.removeCountTv) {
                    long count = model.currentUseCount;
                    if (count <= 0) {
                        return;
                    }
                    count = count - 1;
                    if (count < 0) count = 0;
                    model.currentUseCount = count;
                    com.talvatia.pay.device.utils.Log.i("kxyu_e", "   removeCountTv  :  count : " + model.currentUseCount);
                    checkListener.itemCheck(index, count);
                } else if (id == R.id.addCountTv) {
                    long count = model.currentUseCount;
                    if (count >= model.canUserCount) {
                        return;
                    }
                    count = count + 1;
                    count = Math.min(count, model.getTotalSum());
                    if (model.currentUseCount == count) {
                        return;
                    }
                    model.currentUseCount = count;
                    checkListener.itemCheck(index, count);
                } else if (id == R.id.rlCuspon) {
                    if (checkListener != null) {
                        model.currentUseCount = checkBox.isChecked() ? 0 : 1;
                        checkListener.itemCheck(index, model.currentUseCount);
                    }
                    notifyDataSetChanged();
                }
            }
        };

        /**
         * Opens the shared number keyboard for the count field on finger release and consumes that
         * event; other touch actions pass through.
         */
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ( event.getAction() == MotionEvent.ACTION_UP ) {
                    if ( keyBoardDialog == null ) {
                        keyBoardDialog = new KeyBoardDialog(AppUtils.unwrap(mContext) );
                    }
                    // Coupon and position are copied into locals so the dismiss callback updates
                    // the coupon that opened the dialog, even if this holder is rebound before it
                    // closes.
                    MemberCouponInfo couponModel = model;
                    final int couponIndex = index;
                    // Configured for whole-number input into this row's count field.
                    keyBoardDialog.changeSceneType(SceneType.AMT_INPUT).creat(KeyBoardDialogType.POP_BUBBLE)
                            .setEtCurrentShow( inputCountEt).setEtFirstSelected( true )
                            .setDecimalDigits( 0 ).setFirstTitleLeftName("")
                            .setFirstTitleRightOldStockNum("").setSecondTitleLeftBottomNum("")
                            .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                        @Override
                        public void onClick(KeyBoardDialog dialog) {
                            String countTxt = inputCountEt.getText().toString();


                            // An empty entry writes the previous count back into the field and
                            // reports nothing.
                            if (TextUtils.isEmpty(countTxt)) {
                                inputCountEt.setText(""+couponModel.currentUseCount);
                                return;
                            }
                            // longValueExact throws ArithmeticException if the parsed value has a
                            // fraction or does not fit in a long.
                            long count = AmtHelps.strToBigDecimal(countTxt).longValueExact();
                            // The new count is stored on the coupon before the listener is told,
                            // so a redraw triggered by the listener already shows it.
                            couponModel.currentUseCount = count;
                            switch (couponModel.favbType){
                                case "00":
                                    break;
                                case "01":
                                    break;
                                case "02":
                                    break;
                                case "03":
                                    break;
                            }
                            Log.i("kxyu_e", " keyBoardDialog    index : " + couponIndex + "   count  : " + count);
                            checkListener.itemCheck(couponIndex, count);
                        }
                    });
                    Log.i("kxyu_e", "   model name :  " + model.getCouponName() + "    " + model.canUserCount + "   singleGoodsCount  : " + model.maxUseCount + "  currentUseCount ： " + model.currentUseCount);
                    // The keyboard limit is the count in use plus the copies still usable, capped
                    // by the recorded maximum: 1 in use, 2 usable and a maximum of 4 give 3.
                    long maxConut = Math.min(model.currentUseCount + model.canUserCount, model.maxUseCount);
                    keyBoardDialog.setMaxNumber("" + maxConut);
                    keyBoardDialog.showWithDialog();
                    return true;
                }
                return false;
            }
        };

    }


    /**
     * Receives quantity changes from coupon rows; itemCheck gets the row position and the new
     * number of copies, 0 meaning deselected.
     */
    public interface CheckListener {
        void itemCheck(int index, long count);

        void handCoupon(int index, long count, String couponId);
    }


}
