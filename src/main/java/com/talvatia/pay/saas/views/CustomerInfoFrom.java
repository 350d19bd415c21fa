/*
 * Shows a member profile card: avatar, name, level, a birthday line, labels in a horizontal list,
 * and a column of CustomerFromItem rows for id, balance, coupons, points, phone, address and
 * registration date. Construction inflates the layout and binds every child in initView. The card
 * is then filled either from a CustomerModel through updateCustomerInfo or from an
 * FMACustomerModel through updateFMACustomerInfo. The FMA path hides the balance row and its
 * divider and retitles the address row, and nothing here restores them, so an instance reused for
 * both sources keeps those changes. Click handlers for the apply icon and the balance button are
 * attached through applyCustomerInfo and rechargeVip.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.CustomerLabelAdapter;
import com.talvatia.pay.saas.model.CustomerLabelModel;
import com.talvatia.pay.saas.model.FMACustomerModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfoFrom extends LinearLayout {


    private Context mContext;
    private View rootView;
    private ImageView logoIv;
    private TextView nameTv;
    private TextView levelTv;
    private TextView birdayTv;
    private CustomerFromItem vipIdCfm;
    private CustomerFromItem vipBlanceCfm;
    private CustomerFromItem vipCouponCfm;
    private CustomerFromItem vipPointCfm;
    private CustomerFromItem vipMobileCfm;
    private CustomerFromItem vipAddressCfm;

    private CustomerFromItem vipRegistDataCfm;

    private RecyclerView markListView;
    private View lineMark;
    private View markLL;

    private View lineBlance;

    private CustomerModel customerModel;

    private FMACustomerModel fmaCustomerModel;

    private CustomerLabelAdapter labelAdapter;

    /**
     * This list belongs to the view and is handed to the adapter. Each update clears and refills
     * it instead of replacing it.
     */
    private List<CustomerLabelModel> labelList = new ArrayList<>();

    private ImageView applyCustomerInfoIv;

    public CustomerInfoFrom(Context context) {
        this(context, null);
    }

    public CustomerInfoFrom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerInfoFrom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_customer_from, this);
        initView();
        // Set after initView, so it centers the inflated content inside this LinearLayout.
        setGravity(Gravity.CENTER);
    }

    public void applyCustomerInfo(OnClickListener clickListener) {
        applyCustomerInfoIv.setOnClickListener(clickListener);
    }

    public void rechargeVip(OnClickListener clickListener) {
        // Forwards to the balance row's button. Whether that button shows depends on the row's XML
        // hide flag, not on this call.
        vipBlanceCfm.setBtnClick(clickListener);
    }


    /**
     * Refreshes only the coupon row. The count is turned into a string and filled into
     * card_coupon_count, so 3 is passed as "3".
     */
    public void updateCouponTxt(int count) {
        vipCouponCfm.setContextTxt(mContext.getString(R.string.card_coupon_count, String.valueOf(count)));
    }


    public void initView() {

        vipMobileCfm = findViewById(R.id.vipMobileCfm);
        vipIdCfm = findViewById(R.id.vipIdCfm);
        vipBlanceCfm = findViewById(R.id.vipBlanceCfm);
        vipMobileCfm = findViewById(R.id.vipMobileCfm);
        vipCouponCfm = findViewById(R.id.vipCouponCfm);
        vipPointCfm = findViewById(R.id.vipPointCfm);
        vipAddressCfm = findViewById(R.id.vipAddressCfm);
        vipRegistDataCfm = findViewById(R.id.vipRegistDataCfm);
        markLL = findViewById(R.id.markLL);
        lineMark = findViewById(R.id.lineMark);
        lineBlance = findViewById(R.id.lineBlance);
        logoIv = rootView.findViewById(R.id.logoIv);
        applyCustomerInfoIv = rootView.findViewById(R.id.applyCustomerInfoIv);
        nameTv = rootView.findViewById(R.id.nameTv);
        levelTv = rootView.findViewById(R.id.levelTv);
        birdayTv = rootView.findViewById(R.id.birdayTv);

        // Labels scroll horizontally, and the adapter is created once here and reused by every
        // later update.
        markListView = (RecyclerView) rootView.findViewById(R.id.markListView1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        markListView.setLayoutManager(layoutManager);
        markListView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayout.VERTICAL));
        labelAdapter = new CustomerLabelAdapter();
        markListView.setAdapter(labelAdapter);
    }

    /**
     * 更新会员信息
     */
    public void updateCustomerInfo(CustomerModel customerModel) {
        // A null model is ignored and the card keeps showing the previous member.
        if (customerModel == null) {
            return;
        }

        this.customerModel = customerModel;

        labelList.clear();
        // With a null label list the list stays empty, so the adapter receives an empty list and
        // the previous member's labels disappear.
        if (customerModel.getLabelList() != null) {
            labelList.addAll(customerModel.getLabelList());
        }
        labelAdapter.setDataList(labelList);

        nameTv.setText(customerModel.getShowName());
        // Birthday and sex are filled into one format string, so both appear on a single line.
        birdayTv.setText(mContext.getString(R.string.card_birday, customerModel.getUserBirth(), customerModel.getSex()));
        levelTv.setText(customerModel.getLevelName());

        vipIdCfm.setContextTxt(customerModel.getPreCardNo());
        // Concatenating with the empty string turns the point total into text for the row.
        vipPointCfm.setContextTxt("" + customerModel.getTotalPoint());
        vipBlanceCfm.setContextTxt(StringHelp.formatSymbolMoneyFen(customerModel.getBalance()));
        vipRegistDataCfm.setContextTxt(customerModel.getRegistTime());
        vipCouponCfm.setContextTxt(mContext.getString(R.string.card_coupon_count, String.valueOf(customerModel.getCouponSum())));
        vipMobileCfm.setContextTxt(customerModel.getPhone());
        vipAddressCfm.setContextTxt(customerModel.getAddress());

        // GONE hides the icon entirely when the member cannot apply. A listener set through
        // applyCustomerInfo stays attached either way.
        applyCustomerInfoIv.setVisibility(customerModel.isCanApplyCustomerInfo() ? VISIBLE : GONE);

        // The placeholder shows while the image loads, and dontAnimate swaps in the loaded avatar
        // without a transition.
        GlideHelp.requestManager()
                .load(customerModel.getImgUrl())
                .placeholder(R.mipmap.product_simple_small)
                .dontAnimate()
                .into(logoIv);
    }

    /**
     * FMA模块:更新用户信息
     */
    public void updateFMACustomerInfo(FMACustomerModel model) {

        // The FMA source has no balance, so the row and its divider are both set to GONE.
        vipBlanceCfm.setVisibility(GONE);
        lineBlance.setVisibility(GONE);

        nameTv.setText(model.nickName);
        birdayTv.setText(mContext.getString(R.string.card_birday, model.getBirthday(), model.getSexTxt()));
        vipIdCfm.setContextTxt(model.memberId);
        vipPointCfm.setContextTxt("" + model.usedScore);
        vipRegistDataCfm.setContextTxt(model.getRegisterTm());
        // The coupon count is the size of memberCoupons, so that list must be non-null when this
        // runs.
        vipCouponCfm.setContextTxt(mContext.getString(R.string.card_coupon_count, String.valueOf(model.memberCoupons.size())));
        vipMobileCfm.setContextTxt(model.mobile);

        // The address row is reused to show the registration store, with its title replaced by the
        // localized text.
        vipAddressCfm.setTitle(I18nUtils.getString(R.string.dialogs_register_shop));
        vipAddressCfm.setContextTxt(model.getRegisterStoreCode());

        applyCustomerInfoIv.setVisibility(GONE);

        GlideHelp.requestManager()
                .load(model.photoUrl)
                .placeholder(R.mipmap.product_simple_small)
                .dontAnimate()
                .into(logoIv);


    }

}
