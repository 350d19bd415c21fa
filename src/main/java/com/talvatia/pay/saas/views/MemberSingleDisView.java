/*
 * Shows one member discount row whose layout depends on the discountType code from XML, "01" to
 * "05". The constructor reads the type and an optional title, then initView finds the child views
 * and sets the starting visibility for that type. Afterwards, updateMModel fills in amounts from a
 * MemberInfoModel, and updatePointShow and setCouponShowInfo refresh the points area and the
 * coupon text directly. The checked flag is stored separately and mirrored into the selected state
 * of the row and its icon.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

/**
 * 其中一种优惠方式现实,选择Icon显示
 */
public class MemberSingleDisView extends RelativeLayout {
    private ImageView selectIv;
    private TextView titleNameTv;
    private TextView secTitleNameTv;
    private TextView canUsePointsTv;
    private TextView pointDisAmtTv;
    private TextView discountInfoTv;
    private TextView couponLimitTv;
    private TextView couponLimitTxtTv;
    private TextView rightDisAmtTv;
    private View pointsLl;
    private View bottomFl;

    /**
     * Title from the XML attribute; it may be null, which initView treats the same as empty.
     */
    private String titleName = "";
    /**
     * Only the codes "01" to "05" have cases. Any other code leaves the inflated layout's
     * defaults, and then updateMModel only hides rightDisAmtTv.
     */
    private String discountType = "";
    /**
     * Only setChecked changes this flag; nothing in this view toggles it on click.
     */
    private boolean isCheck = false;

    private MemberInfoModel model;
    private UserModel userModel;

    private View rootView;

    Context mContext;
    public MemberSingleDisView(Context context) {
        this(context,null);
    }

    public MemberSingleDisView(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    public MemberSingleDisView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Read once here and kept; the view does not ask LoginCtrl again later.
        userModel = LoginCtrl.getInstance().getUserModel();
        // Inflating with this view as root attaches the layout and returns this view, so
        // rootView.findViewById searches the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_member_discont,this);
        // Styleable index 0 is read as the type and index 1 as the title; the array is recycled
        // before initView runs.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MemberSingleDisView);
        // initView and updateMModel both switch on this string, and a switch on a null string
        // throws NullPointerException, so a missing type attribute is read as an empty string.
        discountType = a.getString(0);
        if (discountType == null)
            discountType = "";
        titleName = a.getString(1);
        a.recycle();
        // Runs last so the switch in initView sees the type and title that were just read.
        initView();
    }

    /**
     * Returns the type code from XML, which is never null after construction.
     */
    public String getDiscountType(){
        return discountType;
    }

    private void initView(){
        selectIv = rootView.findViewById(R.id.selectIv);
        titleNameTv = rootView.findViewById(R.id.titleNameTv);
        secTitleNameTv = rootView.findViewById(R.id.secTitleNameTv);
        canUsePointsTv = rootView.findViewById(R.id.canUsePointsTv);
        pointDisAmtTv =  rootView.findViewById(R.id.pointDisAmtTv);

        discountInfoTv = rootView.findViewById(R.id.discountInfoTv);
        couponLimitTv = rootView.findViewById(R.id.couponLimitTv);
        couponLimitTxtTv = rootView.findViewById(R.id.couponLimitTxtTv);

        rightDisAmtTv = rootView.findViewById(R.id.rightDisAmtTv);
        bottomFl = rootView.findViewById(R.id.bottomFl);
        pointsLl = rootView.findViewById(R.id.pointsLl);
        //优惠券的关系
        rightDisAmtTv.setVisibility(View.GONE);

        // Every case in the switch below overwrites the title, so an XML title stays visible only
        // when the type matches none of the cases.
        if(!TextUtils.isEmpty(titleName))
            titleNameTv.setText(titleName);

        switch (discountType){
            //使用积分
            case "01":
                titleNameTv.setText(I18nUtils.getString(R.string.dialogs_use_points));
                secTitleNameTv.setVisibility(View.VISIBLE);
                pointsLl.setVisibility(View.VISIBLE);
                discountInfoTv.setVisibility(View.GONE);
                break;
            //优惠券
            case "02":
                titleNameTv.setText(I18nUtils.getString(R.string.you_hui_quan));
                secTitleNameTv.setVisibility(View.GONE);
                rightDisAmtTv.setVisibility(View.VISIBLE);
                // Placeholder shown until setCouponShowInfo supplies the coupon text.
                rightDisAmtTv.setText("--");
                // The coupon row has no selection icon, no points area and no bottom area.
                selectIv.setVisibility(View.GONE);
                pointsLl.setVisibility(View.GONE);
                bottomFl.setVisibility(View.GONE);
                discountInfoTv.setVisibility(View.GONE);
                break;
            //会员等级
            case "03":
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui));
                secTitleNameTv.setVisibility(View.GONE);
                pointsLl.setVisibility(View.GONE);
                discountInfoTv.setVisibility(View.VISIBLE);
                break;
            //会员价
            case "04":
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_jia_you_hui));
                secTitleNameTv.setVisibility(View.GONE);
                pointsLl.setVisibility(View.GONE);
                discountInfoTv.setVisibility(View.VISIBLE);
                break;
            //会员活动优惠
            case "05":
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui));
                secTitleNameTv.setVisibility(View.GONE);
                pointsLl.setVisibility(View.GONE);
                discountInfoTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 刷新优惠数量
     */
    public void updateMModel(MemberInfoModel model){
        // A null model leaves the row exactly as it was.
        if(model == null)
            return;
        // Reset first, so that only the coupon case ends with the right-hand amount visible.
        rightDisAmtTv.setVisibility(View.GONE);
        userModel.getMoneyUint();
        // Each case repeats initView's visibility for its type, so the row is laid out correctly
        // even if another caller changed it, and then writes the values from the model.
        switch (discountType){
            //使用积分
            case "01":
                titleNameTv.setText(I18nUtils.getString(R.string.dialogs_use_points));
                secTitleNameTv.setVisibility(View.VISIBLE);
                pointsLl.setVisibility(View.VISIBLE);
                discountInfoTv.setVisibility(View.GONE);
                // The closing bracket is added after the number. For example, a total of 1200
                // gives the label text followed by "1200)".
                secTitleNameTv.setText(I18nUtils.getString(R.string.zong_ke_yong_ji_fen_b)+model.getTotalPoint()+")");
                canUsePointsTv.setText(""+model.getDecutPoint());
                pointDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getDecutAmt()));

                break;
            //优惠券
            case "02":
                titleNameTv.setText(I18nUtils.getString(R.string.you_hui_quan));
                secTitleNameTv.setVisibility(View.GONE);
                pointsLl.setVisibility(View.GONE);
                discountInfoTv.setVisibility(View.GONE);
                // The coupon text is not set here; it keeps whatever setCouponShowInfo or initView
                // last wrote.
                rightDisAmtTv.setVisibility(View.VISIBLE);
                selectIv.setVisibility(View.GONE);
                break;
            //会员等级
            case "03":
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_deng_ji_you_hui));
                secTitleNameTv.setVisibility(View.GONE);
                pointsLl.setVisibility(View.GONE);
                discountInfoTv.setVisibility(View.VISIBLE);
                // The member level discount amount is appended right after the shared promotion
                // label; cases "04" and "05" do the same with the member price and activity
                // amounts.
                discountInfoTv.setText(I18nUtils.getString(R.string.const_product_promotion_info_buy_n_discount_m)+StringHelp.formatSymbolMoneyFen(model.getMemberLevelDisAmt()));
                break;
            //会员价
            case "04":
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_jia_you_hui));
                secTitleNameTv.setVisibility(View.GONE);
                pointsLl.setVisibility(View.GONE);
                discountInfoTv.setVisibility(View.VISIBLE);
                discountInfoTv.setText(I18nUtils.getString(R.string.const_product_promotion_info_buy_n_discount_m)+StringHelp.formatSymbolMoneyFen(model.getMemberPriceDisAmt()));
                break;
            //会员活动优惠
            case "05":
                titleNameTv.setText(I18nUtils.getString(R.string.hui_yuan_huo_dong_you_hui));
                secTitleNameTv.setVisibility(View.GONE);
                pointsLl.setVisibility(View.GONE);
                discountInfoTv.setVisibility(View.VISIBLE);
                discountInfoTv.setText(I18nUtils.getString(R.string.const_product_promotion_info_buy_n_discount_m)+StringHelp.formatSymbolMoneyFen(model.getMemberDayDisAmt()));
                break;
        }
    }

    /**
     *
     * @param totalPoint 总可用积分
     * @param decutPoint 抵消使用的积分分数
     * @param decutAmt 抵消使用的积分金额,分
     */
    public void updatePointShow(long totalPoint,long decutPoint, long decutAmt){
        // Lays out the points area whatever discountType is, using raw values instead of a
        // MemberInfoModel.
        titleNameTv.setText(I18nUtils.getString(R.string.dialogs_use_points));
        secTitleNameTv.setVisibility(View.VISIBLE);
        pointsLl.setVisibility(View.VISIBLE);
        discountInfoTv.setVisibility(View.GONE);
        secTitleNameTv.setText(I18nUtils.getString(R.string.zong_ke_yong_ji_fen_b)+totalPoint+")");
        // decutPoint is a long, so it is joined to an empty string to become text.
        canUsePointsTv.setText(""+decutPoint);
        pointDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(decutAmt));
    }
    /**
     * 优惠券
     * @param disctimContent
     */
    public void setCouponShowInfo(String disctimContent){
        // Null or empty content falls back to the same "--" placeholder that initView sets.
        if(TextUtils.isEmpty(disctimContent))
            rightDisAmtTv.setText("--");
        else rightDisAmtTv.setText(disctimContent);
    }



    /**
     * Reports only the flag last passed to setChecked.
     */
    public boolean isChecked(){
        return isCheck;
    }

    public void setChecked(boolean checked){
        isCheck = checked;
        // Selecting the whole row lets selector drawables in the layout follow the checked flag;
        // the icon is then also selected directly.
        setSelected(isCheck);
        if(selectIv != null)
            selectIv.setSelected(checked);
    }

}
