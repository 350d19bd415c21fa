/*
 * Draws one spec option chip: its name, an optional extra price, a recommend tag and, for package
 * items that carry a product, a picture. setItemModel picks the selected look from the item's must
 * flag or the caller's checked flag, then applies either the not-for-sale style or the normal
 * style. It also stores position plus 1000 as the view id, so a parent's click listeners can
 * recover the position.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.ProductImageUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.squareup.picasso.Picasso;

public class NewSpecItemView extends FrameLayout {
    private View rootView;
    private TextView nameTv;
    private TextView priceTv;
    private TextView recommendTv;
    private RoundImageView productIv;//商品图片

    public NewSpecItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout and returns this view, so
        // rootView's id and click listener belong to the chip itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_product_spec_item_layout, this);
        nameTv = rootView.findViewById(R.id.nameTv);
        priceTv = rootView.findViewById(R.id.priceTv);
        recommendTv = rootView.findViewById(R.id.recommendTv);
        productIv = rootView.findViewById(R.id.iv_product);
    }

    public void setItemModel( int position, SpecItemModel itemModel,
                              boolean isPackage, boolean isChecked) {
        boolean defSelect = itemModel.isMust();
        // A must-select item always looks selected, even when the caller passes isChecked as
        // false.
        int state = (defSelect || isChecked) ? 1 : 0;

        // Package items show the package extra price; all other items show the base price.
        long price = isPackage ? itemModel.getPkgGoodsExtraPrice() : itemModel.getBasePrice();
        //套餐并且拥有productModel数据
        if (isPackage && itemModel.productModel != null) {
            //套餐子项为商品时显示图片,否则隐藏productIv
            if (itemModel.productModel.isPkgItemProduct()) {
                productIv.setVisibility(VISIBLE);
                // The logo list is tried first and the tiny picture second; when neither gives a
                // URL, the placeholder image is set directly.
                String imgUrl = ProductImageUtil.getImageUrl(itemModel.getGoodsLogoList(), "02");
                if (TextUtils.isEmpty(imgUrl)) {
                    imgUrl = itemModel.getGoodsPicTiny();
                }
                if (!StringUtil.isEmpty(imgUrl)) {
                    Picasso.get().load(imgUrl).placeholder(R.mipmap.img_defaut_holder).into(productIv);
                } else {
                    productIv.setImageResource(R.mipmap.img_defaut_holder);
                }
            } else {
                productIv.setVisibility(GONE);
            }
        }

        // A product marked not for sale, or an item with isOverSell set, hides the price, keeps
        // the recommend tag INVISIBLE and puts the red size-12 label from R.string.yi_gu_qing
        // before the description.
        if ((itemModel.productModel != null && itemModel.productModel.isNotSell())
                || itemModel.isOverSell) {
            priceTv.setVisibility(GONE);
            recommendTv.setVisibility(INVISIBLE);
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            StringHelp.hignStr(ssb, I18nUtils.getString(R.string.yi_gu_qing),
                    Color.RED,
                    12);
            ssb.append(itemModel.getDetailDesc());
            nameTv.setTypeface(Typeface.DEFAULT);
            nameTv.setText(ssb);
            setBackgroundResource(state == 0 ?
                    R.drawable.round_all_gray_bg : R.drawable.style_view_selected);
        } else {
            // Zero or negative prices are hidden; a price of 250 is shown as "+ " followed by the
            // formatted amount.
            if (price > 0) {
                priceTv.setVisibility(VISIBLE);
                priceTv.setText("+ " + StringHelp.formatSymbolMoneyFen(price));
                priceTv.setTextColor(Color.GRAY);
            } else {
                priceTv.setVisibility(GONE);
            }
            nameTv.setTypeface(Typeface.DEFAULT_BOLD);
            nameTv.setText(itemModel.getDetailDesc());
            // INVISIBLE rather than GONE keeps the tag's space, so the chip keeps the same size
            // either way.
            recommendTv.setVisibility(itemModel.isDefSelect() ? View.VISIBLE : View.INVISIBLE);
            setBackgroundResource(state == 0 ?
                    R.drawable.round_all_whilte_gray_line_bg : R.drawable.style_view_selected);
            // Selected chips use white text and others use gray_80; these calls replace the gray
            // price color set above.
            nameTv.setTextColor(state != 0 ?
                    Color.WHITE : getResources().getColor(R.color.gray_80));
            priceTv.setTextColor(state != 0 ?
                    Color.WHITE : getResources().getColor(R.color.gray_80));
        }
        // Read back by NewProductSpecView's listeners, which subtract 1000 to get the position.
        rootView.setId(position + 1000);
    }

    /**
     * The listener goes on rootView, which is this chip.
     */
    public void setListener(OnClickListener listener) {
        rootView.setOnClickListener(listener);
    }

}
