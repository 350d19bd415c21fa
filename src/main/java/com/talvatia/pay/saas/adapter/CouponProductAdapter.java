/*
 * Lists cart products in a coupon flow as list rows. Each row shows a checkbox, a numbered name
 * line built as styled text, the count with its unit, the discounted amount and the cartID, and
 * for a package it also shows a breakdown of its contents. setList supplies the list; getView
 * reuses rows through the holder in the view tag and rebinds its position and model. The checkbox
 * and the edit button only report to OnCouponProductListener. The adapter never changes
 * model.checked itself, so the box's own toggle is overwritten by model.checked on the next bind
 * unless the listener updates the model and refreshes.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class CouponProductAdapter extends BaseAdapter {

    private Context mContext;

    private List<CartProductModel> mList;
    private LayoutInflater inflater;

    public CouponProductAdapter(Context context) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<CartProductModel> list) {
        // Stores the caller's list object itself and redraws all rows.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public CartProductModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ProductHolderView holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_coupon_layout, null);
            holder = new ProductHolderView(convertView);
        } else {
            holder = (ProductHolderView) convertView.getTag();
        }
        // The position and model are refreshed on every bind, because the edit click reports the
        // holder's position and a recycled row would otherwise report an old one.
        holder.position = position;
        holder.model = getItem(position);
        holder.update(position);
        return convertView;
    }

    private class ProductHolderView extends RecyclerView.ViewHolder {
        public TextView nameTv;

        public TextView countTv;
        public TextView actionTv;

        public TextView priceTv;

        public TextView couponTv;

        public TextView productInfoTv;
        CheckBox checkbox;

        private CartProductModel model;

        View infoLayout;

        View noCheckView;

        int position;

        public ProductHolderView(View view) {
            super(view);
            // The tag is set first so getView can recover this holder from any recycled row.
            view.setTag(this);
            infoLayout = view.findViewById(R.id.infoLayout);
            nameTv = view.findViewById(R.id.nameTv);
            actionTv = view.findViewById(R.id.actionTv);
            countTv = view.findViewById(R.id.countTv);
            priceTv = view.findViewById(R.id.priceTv);
            couponTv = view.findViewById(R.id.couponTv);
            checkbox = view.findViewById(R.id.checkbox);
            productInfoTv = view.findViewById(R.id.productInfoTv);
            noCheckView = view.findViewById(R.id.noCheckView);
            // The no-check overlay is always hidden in this list.
            noCheckView.setVisibility(View.GONE);

            // The action button always reads as edit with a round background, so it is set once
            // per row and not on each bind.
            actionTv.setText(I18nUtils.getString(R.string.bian_ji));
            actionTv.setBackgroundResource(R.drawable.style_round_bg);
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCouponProductListener != null) {
                        onCouponProductListener.onCouponProductCheck(model);
                    }
                }
            });

            actionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit taps are forwarded only for checked products; taps on unchecked rows
                    // are ignored.
                    if (model.checked) {
                        if (onCouponProductListener != null) {
                            onCouponProductListener.onCouponProductEdit(model, position);
                        }
                    }
                }
            });
        }

        /**
         * index is the list position and is used only for the number label.
         */
        private void update(int index) {
            ProductModel productModel = model.getProductModel();
            checkbox.setChecked(model.checked);
            // The count is followed by "/" and the product's stock unit.
            countTv.setText(StringHelp.formatDoubleCount(model.getCount()) + "/" + productModel.getStockZhUnit());
            priceTv.setText(StringHelp.formatSymbolMoneyFen(productModel.getCashierDisAmt()));
            couponTv.setText(productModel.cartID);
            // The alpha reads the checkbox that was just set from model.checked, so unchecked rows
            // fade to 30% opacity.
            infoLayout.setAlpha(checkbox.isChecked() ? 1.0f : 0.3f);


            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The label is 1-based: position 0 shows "1、".
            long index2 = index + 1;
            builder.append(index2 + "、");
            // The extra charge is the cashier discounted amount minus the discount price; for
            // example 1200 and 1000 give 200. Only a positive difference is appended, in red,
            // between a translated prefix and a closing ")".
            long disPrice = productModel.getCashierDisAmt() - productModel.getDiscountPrice();
            if (disPrice > 0) {
                builder.append(I18nUtils.getString(R.string.jia_jia_5) + StringHelp.formatSymbolMoneyFen(disPrice) + ")", new ForegroundColorSpan(Color.RED), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A package with a sub-list puts the package label and goods name in the name line and
            // lists each sub-item in productInfoTv. Any other product appends its spec name to the
            // name line and hides the info view.
            if (productModel.isPackage() && model.getPckProductList() != null) {
                builder.append(I18nUtils.getString(R.string.tao_can_1)).append(productModel.getGoodsName());
                List<CartProductModel> pckList = model.getPckProductList();
                SpannableStringBuilder builder3 = new SpannableStringBuilder();
                for (CartProductModel temp : pckList) {
                    // Each sub-item line has the spec name followed by "x" and the formatted
                    // count.
                    builder3.append(temp.getProductModel().getProductSpecName())
                            .append("     x").append(StringHelp.formatDoubleCount(temp.getCount()));
                    if (temp.getProductModel().isDelete) {
                        // 有退货细则
                        builder3.append("       +" + StringHelp.formatSymbolMoneyFen(temp.getProductModel().getCashierDisAmt()), new ForegroundColorSpan(Color.RED), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The red span covers only the amount text; these trailing spaces are
                        // appended outside it and stay uncolored.
                        builder3.append("  ");
                    }
                    // Every sub-item ends with a newline, including the last one.
                    builder3.append("\n");
                }
                productInfoTv.setText(builder3);
                productInfoTv.setVisibility(View.VISIBLE);
            } else {
                // Clearing and hiding are needed because this row may be recycled from a package
                // row that showed a breakdown.
                productInfoTv.setText("");
                productInfoTv.setVisibility(View.GONE);
                builder.append(productModel.getProductSpecName());
            }

            nameTv.setText(builder);
        }


    }

    /**
     * This is optional; when it is null, both checkbox and edit taps do nothing beyond the
     * checkbox's own toggle.
     */
    private OnCouponProductListener onCouponProductListener;

    public void setOnCouponProductListener(OnCouponProductListener onCouponProductListener) {
        this.onCouponProductListener = onCouponProductListener;
    }

    public interface OnCouponProductListener {
        void onCouponProductCheck(CartProductModel model);

        void onCouponProductEdit(CartProductModel model, int pos);
    }

}
