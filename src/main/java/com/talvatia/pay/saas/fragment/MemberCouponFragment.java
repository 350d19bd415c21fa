/*
 * Shows a member's coupons in a pull-to-refresh list, either as usable coupons (which can be
 * paged, redeemed or picked for an order) or as unusable ones shown read-only. The member model,
 * the usable flag and the order number arrive as fragment arguments, and any previously chosen
 * coupon ids come from the host activity's intent. initView seeds the list from the member model,
 * re-matches earlier selections in handleOrderCoupons, and then wires the listeners in
 * setListener. Redemption goes through handUseCoupon, paging goes through getMoreCoupons, and
 * submitting hands the selected set to a SelectCouponListener supplied by the host.
 */
package com.talvatia.pay.saas.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.NumInputDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.MemberCouponAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.HandleCouponParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberCouponFragment extends BaseFragment {
    private Context mContext;

    private MemberCouponAdapter memberCouponAdapter;

    private RecyclerView memberCouponRv;

    private NoDataView noDataView;

    /**
     * Both flags are copied into the adapter and read by setListener during initView, so their
     * setters must be called before the view is built.
     */
    private boolean isPayOrder = false;
    private boolean isCanHandle = false;
    private boolean isCanUse;
    private String orderNo = "";
    /**
     * Coupons currently selected for the order; the adapter receives this same set through
     * setSelectCouponSet.
     */
    private Set<MemberCouponInfo> selectCouponSet = new HashSet<>();
    private TextView sumbitBtn;
    /**
     * Backing list for the usable coupons; redeeming, paging and position lookups from the adapter
     * callbacks all use it.
     */
    private List<MemberCouponInfo> MemberCouponInfoList = new ArrayList<>();
    private MemberInfoModel vipModel;
    private SmartRefreshLayout srf;
    /**
     * Coupon ids passed in by the host activity; selectCoupon empties this list once the user
     * picks a coupon by hand.
     */
    private ArrayList<String> selectIds = null;
    /**
     * Set once at startup when the intent carried at least one preselected id; nothing resets it
     * afterwards.
     */
    private boolean hasSelectEdToThere = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read under the keys written by newInstance, so an instance built
        // another way keeps the defaults (no model, isCanUse false, empty order number).
        if (getArguments() != null) {
            vipModel = (MemberInfoModel) getArguments().getSerializable("model");
            isCanUse = getArguments().getBoolean("isCanUse");
            orderNo = getArguments().getString("orderNo");
        }
        super.onCreate(savedInstanceState);
    }

    public void setPayOrder(boolean payOrder) {
        isPayOrder = payOrder;
    }

    public void setCanHandle(boolean canHandle) {
        isCanHandle = canHandle;
    }

    public static MemberCouponFragment newInstance(MemberInfoModel MemberInfoModel, String orderNo, boolean isCanUse) {
        MemberCouponFragment memberCouponFragment = new MemberCouponFragment();
        Bundle args = new Bundle();
        args.putSerializable("model", MemberInfoModel);
        args.putString("orderNo", orderNo);
        args.putBoolean("isCanUse", isCanUse);
        memberCouponFragment.setArguments(args);
        return memberCouponFragment;
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_member_coupon;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void initView() {
        // The intent extra "coupon_list" holds ids of coupons chosen earlier; a non-empty list
        // marks that this screen was opened with a prior selection.
        selectIds = getMainActivity().getIntent().getStringArrayListExtra("coupon_list");
        if (selectIds != null && !selectIds.isEmpty()) {
            hasSelectEdToThere = true;
        }
        memberCouponRv = findViewById(R.id.memberCouponRv);
        noDataView = findViewById(R.id.noDataView);
        srf = findViewById(R.id.srf);
        noDataView.setNoDataInfo(getString(R.string.hangbill_no_data), R.mipmap.iv_member_coupon_empty);
        sumbitBtn = findViewById(R.id.sumbitBtn);

        memberCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty; setData fills it later through handleOrderCoupons.
        memberCouponAdapter = new MemberCouponAdapter(new ArrayList<>(), R.layout.item_layout_member_coupon);
        memberCouponAdapter.setCanHandle(isCanHandle);
        memberCouponAdapter.setPayOrder(isPayOrder);
        memberCouponRv.setAdapter(memberCouponAdapter);
        MemberCouponInfoList.clear();
        // vipModel is dereferenced directly here, so the fragment needs the model from newInstance
        // before its view is built.
        MemberCouponInfoList.addAll(vipModel.getCanUseCouponList());
        handleOrderCoupons(MemberCouponInfoList);
        setListener();
    }

    /**
     * Each selected id is matched to the first coupon in the list with an equal coupon id, so an
     * id with no match adds nothing. Then the usable or unusable list is pushed to the adapter.
     * The selection set is rebuilt only when ids exist and this tab is the usable one; otherwise
     * it keeps its current contents.
     */
    private void handleOrderCoupons(List<MemberCouponInfo> canUseCouponList) {
        if (vipModel != null) {
            if (selectIds != null && !selectIds.isEmpty() && isCanUse) {
                if (canUseCouponList != null) {
                    selectCouponSet.clear();
                    for (String selectId : selectIds) {
                        for (MemberCouponInfo memberCouponInfo : canUseCouponList) {
                            if (memberCouponInfo != null && selectId.equals(memberCouponInfo.getCouponId())) {
                                selectCouponSet.add(memberCouponInfo);
                                break;
                            }
                        }
                    }

                }
            }
            // With isCanUse false, the unusable list from the member model is shown instead of the
            // backing list.
            setData(isCanUse ? MemberCouponInfoList : vipModel.getCannotUseCouponList(), isCanUse);
        }
    }

    private void setListener() {
        // Only the usable tab pages; the unusable tab's refresh layout gets no listener.
        if (isCanUse) {
            srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    getMoreCoupons(true);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    getMoreCoupons(false);
                }
            });
        } else {
            srf.setOnRefreshLoadMoreListener(null);
        }
        if (isPayOrder) {
            sumbitBtn.setVisibility(View.VISIBLE);
            sumbitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (couponListener != null) {
                        // If the screen opened with a prior selection that is still untouched and
                        // nothing is selected, the activity closes instead of submitting an empty
                        // set. Picking a coupon empties selectIds, so afterwards the listener is
                        // called even for an empty set.
                        if (hasSelectEdToThere && selectIds != null && !selectIds.isEmpty() && selectCouponSet.isEmpty()) {
                            //存在到时使用的提交 至空
                            getActivity().finish();
                        } else {
                            couponListener.sumbitSelectCoupons(selectCouponSet);
                        }
                    }
                }
            });
        }
        // Adapter clicks are wired only when redemption or order selection is enabled; otherwise
        // items give no callbacks.
        if (isCanHandle || isPayOrder) {
            //可核销或订单选取都能点击
            memberCouponAdapter.setListener(new MemberCouponAdapter.HandleCouponListener() {
                @Override
                public void handle(int position) {
                    // The position is checked against the backing list because redeeming can
                    // shrink it while the adapter still holds a click for an older index.
                    if (position < MemberCouponInfoList.size()) {
                        MemberCouponInfo MemberCouponInfo = MemberCouponInfoList.get(position);
                        // A single-product coupon needs only a confirmation, and it is redeemed
                        // with an amount of 0.
                        if (MemberCouponInfo.isSingleProductCoupon()) {
                            //单品券
                            String tip = I18nUtils.getString(R.string.shi_fou_he_xiao_k);
                            String couponName = MemberCouponInfo.getCouponName();
                            // The coupon name is appended to the translated prompt and closed with
                            // "}?".
                            CommomDialog dialog = new CommomDialog(mContext, tip + couponName + "}?").
                                    setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm));
                            dialog.setTitle(I18nUtils.getString(R.string.he_xiao_dan_pin_quan));
                            dialog.setListener(new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        handUseCoupon(position, 0, MemberCouponInfo);
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            long amt = 0;
                            // type "00" pre-fills the full coupon amount
                            if ("00".equals(MemberCouponInfo.favbType)) {
                                // The division is on whole numbers, so the remainder is dropped; a
                                // fee of 1250 gives 12. The same quotient is also the dialog's
                                // second amount argument.
                                amt = MemberCouponInfo.getCouponFee() / 100;
                            }
                            DialogUtils.showInputNumDialog((Activity) mContext, amt, MemberCouponInfo.getCouponFee() / 100,
                                    null, I18nUtils.getString(R.string.qing_shu_ru_he_xiao_jin_e), true, new NumInputDialog.InputNumListener() {
                                        @Override
                                        public void inputCallBack(String amt) {
                                            // Blank input and the literal entries "0" and "0." are
                                            // rejected with a toast before any conversion.
                                            if (TextUtils.isEmpty(amt)) {
                                                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_he_xiao_jin_e));
                                                return;
                                            }
                                            if ("0".equals(amt) || "0.".equals(amt)) {
                                                AppInfoUtils.toast(I18nUtils.getString(R.string.he_xiao_jin_e_bu_neng_wei_ling));
                                                return;
                                            }
                                            // AmtHelps.strToAmt turns the typed text into the
                                            // amount sent for redemption.
                                            long placeamt = AmtHelps.strToAmt(amt).longValue();
                                            handUseCoupon(position, placeamt, MemberCouponInfo);
                                        }
                                    });
                        }
                    }
                }

                @Override
                public void selectCoupon(int position) {
                    //选择优惠券
                    if (position > MemberCouponInfoList.size()) {
                        return;
                    }
                    MemberCouponInfo model = MemberCouponInfoList.get(position);

                    if (selectIds != null) {
                        // Clearing the intent-supplied ids means a later submit always goes to the
                        // listener rather than closing the activity.
                        selectIds.clear();
                    }
                    if (selectCouponSet.contains(model)) {
                        selectCouponSet.clear();
                    } else {
                        selectCouponSet.clear();
                        selectCouponSet.add(model);
                    }
                    // The adapter gets the updated set so it can redraw the selection marks.
                    memberCouponAdapter.setSelectCouponSet(selectCouponSet);
                }
            });
        }
    }

    /**
     * The request names the coupon and the member (name, offline card number, openId, phone) and
     * redeems one coupon for amt. The progress dialog shown first is dismissed in the callback
     * whether or not the call succeeds.
     */
    private void handUseCoupon(final int postion, long amt, MemberCouponInfo model) {
        ActivityManager.getInstance().showDialog();
        HandleCouponParams handleCouponParams = new HandleCouponParams();
        handleCouponParams.couponAmt = amt;
        handleCouponParams.couponId = "" + model.getCouponId();
        handleCouponParams.userName = vipModel.getShowName();
        handleCouponParams.offlineCardNo = vipModel.getOfflineCardNo();
        handleCouponParams.openId = vipModel.getOpenId();
        handleCouponParams.phone = vipModel.getPhone();
        handleCouponParams.couponNum = 1;
        handleCouponParams.couponName = model.getCouponName();
        DataManager.getInstance().handUsdConpon(handleCouponParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // The server message is shown for both success and failure.
                AppInfoUtils.toast(status.msg);
                if (status.success) {
                    // On success the coupon is dropped from the backing list and the member's
                    // coupon count goes down by one, so the adapter refresh removes the row. The
                    // size check skips this if the list has since shrunk below the position.
                    if (MemberCouponInfoList != null && MemberCouponInfoList.size() > postion) {
                        MemberCouponInfoList.get(postion).setCouponFee(amt);
                        MemberCouponInfoList.remove(postion);
                        vipModel.setCouponSum(vipModel.getCouponSum()-1);
                    }
                    memberCouponAdapter.notifyDataSetChanged();
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * Created on the first paging call with 50 items per page, starting at page 1.
     */
    PageParams pageParams;
    SelectCouponListener couponListener;
    /**
     * Set while a page is loading, so a second pull in that time is ignored; each callback path
     * sets it back to false.
     */
    boolean isRequesting = false;

    /**
     * Load-more moves to the next page, and refresh goes back to page 1. Page 1 is rebuilt locally
     * from the member model with no request, so only later pages go to the server. For example,
     * the first load-more asks for page 2, and a failed or empty answer returns the index to 1 so
     * the next pull asks for page 2 again.
     */
    private void getMoreCoupons(boolean isLoadMore) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        if (pageParams == null) {
            pageParams = new PageParams();
            pageParams.pageSize = 50;
            pageParams.pageIndex = 1;
        }
        if (isLoadMore) {
            pageParams.pageIndex = pageParams.pageIndex + 1;
        } else {
            pageParams.pageIndex = 1;
        }

        // This local branch ends the spinners after a 1000 ms delay instead of right away.
        if (pageParams.pageIndex == 1) {
            MemberCouponInfoList.clear();
            MemberCouponInfoList.addAll(vipModel.getCanUseCouponList());
            // Only the order-selection mode re-applies the selection and calls setData here;
            // otherwise the adapter is just told its data changed.
            if (isPayOrder) {
                handleOrderCoupons(MemberCouponInfoList);
            }
            memberCouponAdapter.notifyDataSetChanged();
            isRequesting = false;
            srf.finishLoadMore(1000);
            srf.finishRefresh(1000);
            return;
        }

        if (!isPayOrder) {
            // Outside order selection, the next page comes from a member lookup keyed by phone, or
            // by offline card number when the phone is empty; only the usable coupons of the first
            // returned member are appended.
            DataManager.getInstance().queryCustomerInfosNoOrder(pageParams, !TextUtils.isEmpty(vipModel.getPhone()) ? vipModel.getPhone() : vipModel.getOfflineCardNo(), new OnDataListener<List<MemberInfoModel>>() {
                @Override
                public void callBack(HttpStatus<List<MemberInfoModel>> status) {
                    if (status.success) {
                        List<MemberInfoModel> memberInfoModels = status.obj;
                        // An empty lookup ends the page: the index is rolled back on load-more,
                        // the spinners stop and the request flag is cleared before the early
                        // return.
                        if (memberInfoModels == null || memberInfoModels.isEmpty()) {
                            if (isLoadMore) {
                                pageParams.pageIndex = pageParams.pageIndex - 1;
                            }
                            AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shu_ju_i));
                            srf.finishLoadMore();
                            srf.finishRefresh();
                            isRequesting = false;
                            return;
                        }
                        MemberInfoModel MemberInfoModel = memberInfoModels.get(0);
                        if (MemberInfoModel != null) {
                            List<MemberCouponInfo> canUseCouponList = MemberInfoModel.getCanUseCouponList();
                            if (canUseCouponList != null) {
                                // Any call that gets here is a load-more, because page 1 returned
                                // earlier; so the clear-and-replace branch is not reached from
                                // this method.
                                if (isLoadMore) {
                                    MemberCouponInfoList.addAll(canUseCouponList);
                                } else {
                                    MemberCouponInfoList.clear();
                                    MemberCouponInfoList.addAll(canUseCouponList);
                                }
                                // An empty page on load-more means every coupon has been fetched,
                                // and a toast says so.
                                if (isLoadMore && canUseCouponList.isEmpty()) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_huo_qu_suo_you_you_hui_quan_la));
                                }
                                memberCouponAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (isLoadMore) {
                        pageParams.pageIndex = pageParams.pageIndex - 1;
                    }
                    isRequesting = false;
                    srf.finishLoadMore();
                    srf.finishRefresh();

                }
            });
        } else {
            // In order selection, more coupons are fetched for the order number and the member's
            // openId.
            DataManager.getInstance().getMoreCoupons(pageParams, orderNo, vipModel.getOpenId(), new OnDataListener<List<MemberCouponInfo>>() {
                @Override
                public void callBack(HttpStatus<List<MemberCouponInfo>> status) {
                    if (status.success) {
                        List<MemberCouponInfo> canUseCouponList = status.obj;
                        if (canUseCouponList != null) {
                            if (isLoadMore) {
                                MemberCouponInfoList.addAll(canUseCouponList);
                            } else {
                                MemberCouponInfoList.clear();
                                MemberCouponInfoList.addAll(canUseCouponList);
                            }
                            // The selection is matched against all coupons shown so far.
                            handleOrderCoupons(MemberCouponInfoList);
                            if (isLoadMore && canUseCouponList.isEmpty()) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.yi_huo_qu_suo_you_you_hui_quan_la));
                            }
                            memberCouponAdapter.notifyDataSetChanged();
                        }
                    } else if (isLoadMore) {
                        // As in the member lookup, a failed load-more rolls the page index back.
                        pageParams.pageIndex = pageParams.pageIndex - 1;
                    }
                    isRequesting = false;
                    srf.finishLoadMore();
                    srf.finishRefresh();
                }
            });
        }


    }

    /**
     * An empty or null list shows the no-data view and hides the list without updating the
     * adapter. Otherwise the adapter gets the list, the current selection set and the usable flag.
     */
    public void setData(List<MemberCouponInfo> couponInfoList, boolean isCanUse) {
        if (couponInfoList == null || couponInfoList.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            memberCouponRv.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            memberCouponRv.setVisibility(View.VISIBLE);
            memberCouponAdapter.setData(couponInfoList);
            memberCouponAdapter.setSelectCouponSet(selectCouponSet);
            memberCouponAdapter.setCanUse(isCanUse);
        }
    }

    /**
     * Returns the live set, so the caller sees later changes to the selection.
     */
    public Set<MemberCouponInfo> getSelectCouponSet() {
        return selectCouponSet;
    }

    public void setCouponListener(SelectCouponListener couponListener) {
        this.couponListener = couponListener;
    }

    /**
     * Implemented by the host to receive the chosen coupons when the submit button is pressed in
     * order-selection mode.
     */
    public interface SelectCouponListener {
        void sumbitSelectCoupons(Set<MemberCouponInfo> selectCouponSet);
    }
}
