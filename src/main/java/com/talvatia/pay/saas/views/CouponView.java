/*
 * Renders one discount entry as a card. Every constructor inflates the same layout and caches its
 * child views. setModel then fills the name, icon and receipt amount from a DiscountItemModel and
 * picks one of two arrangements. A goods coupon blanks the face value, hides the round badge and
 * lets the info block run to the parent's end. Any other coupon shows the face value after a
 * currency symbol, and the info block ends where the badge starts. setErrorMsg toggles the error
 * line on its own, so it can be called before or after setModel.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class CouponView extends ConstraintLayout {
    View infoLayout;
    ImageView logoIv;
    TextView nameTv;
    TextView amtTitleTv;
    TextView faceAmtTv;
    View couponRoundView;
    TextView errorMsgTv;

    private DiscountItemModel model;

    public CouponView(Context context) {
        super(context);
        initView();
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CouponView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }


    /**
     * Inflates with attachToRoot true, so the layout's children are added directly under this view
     * and findViewById on this finds them. It must run before setModel or setErrorMsg, because
     * both dereference these fields without null checks.
     */
    void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_coupon_layout, this, true);
        infoLayout = findViewById(R.id.infoLayout);
        nameTv = findViewById(R.id.nameTv);
        amtTitleTv = findViewById(R.id.amtTitleTv);
        faceAmtTv = findViewById(R.id.faceAmtTv);
        errorMsgTv = findViewById(R.id.errorMsgTv);
        logoIv = findViewById(R.id.logoIv);
        couponRoundView = findViewById(R.id.couponRoundView);
        // Set after inflation, so this background replaces any background given in XML.
        setBackgroundResource(R.drawable.coupon_goods_bg);

    }


    public void setModel(DiscountItemModel model) {
        this.model = model;
        nameTv.setText(model.getCouponName());
        logoIv.setImageResource(model.isGoodsCoupon() ? R.drawable.coupon_icon_goods : R.drawable.coupon_icon_default);
        amtTitleTv.setText(I18nUtils.getString(R.string.shou_ru_t) + StringHelp.formatSymbolMoneyFen(model.getActualReceipts()));
        // The cast assumes infoLayout is a direct child of this ConstraintLayout. Both branches
        // edit the same params object and clear the other end constraint, so only one end anchor
        // is active at a time.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) infoLayout.getLayoutParams();
        // 商品券
        if (model.isGoodsCoupon()) {
            faceAmtTv.setText("");
            couponRoundView.setVisibility(INVISIBLE);
            // endToStart must be UNSET here, otherwise the info block stays pinned to the
            // invisible badge instead of stretching to the parent's end.
            layoutParams.endToStart = LayoutParams.UNSET;
            layoutParams.endToEnd = LayoutParams.PARENT_ID;
        } else { // 优惠券
            // The builder starts with the currency symbol from LoginCtrl. StringHelp.hignStr then
            // receives the formatted face value together with the values 0 and 18.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(LoginCtrl.getInstance().getMoneySymbol());// symbol
            // price
            StringHelp.hignStr(spannableStringBuilder, StringHelp.formatMoneyFen(model.getFaceValue(), true), 0, 18);
            faceAmtTv.setText(spannableStringBuilder);
            couponRoundView.setVisibility(VISIBLE);
            layoutParams.endToStart = couponRoundView.getId();
            layoutParams.endToEnd = LayoutParams.UNSET;
        }



    }

    public void setErrorMsg(String errorMsg) {
        // A null or empty message hides the line with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(errorMsg)) {
            errorMsgTv.setText(errorMsg);
            errorMsgTv.setVisibility(VISIBLE);
        } else {
            errorMsgTv.setVisibility(GONE);
        }
    }
}
