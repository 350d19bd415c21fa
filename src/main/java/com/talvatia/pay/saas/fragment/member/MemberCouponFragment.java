/*
 * Shows a member's coupons, either the usable or the unusable list taken from the MemberInfoModel
 * passed in the arguments, and lets staff redeem a coupon or pick one for an order. onCreate reads
 * the arguments. initView builds the adapter, seeds MemberCouponInfoList from the model and
 * matches coupon ids preselected in the host activity's intent. setListener then wires paging, the
 * submit button and the adapter's redeem and select callbacks. MemberCouponInfoList is shared by
 * paging and redemption, and adapter positions index into it. usedCouponSet remembers redeemed
 * coupons so a refresh does not bring them back.
 */
package com.talvatia.pay.saas.fragment.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.talvatia.pay.saas.fragment.BaseFragment;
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

/**
 * 优惠券列表
 */
public class MemberCouponFragment extends BaseFragment {
    private RecyclerView memberCouponRv;
    private SmartRefreshLayout srf;
    private NoDataView noDataView;
    private TextView sumbitBtn;
    private Context mContext;
    private MemberCouponAdapter memberCouponAdapter;
    /**
     * Member data from the "model" argument. It supplies the first page of coupons and the member
     * fields sent with a redemption.
     */
    private MemberInfoModel vipModel;
    /**
     * Chooses between the usable and unusable coupon lists, and only the usable list gets
     * pull-to-refresh paging.
     */
    private boolean isCanUse;

    private boolean isPayOrder = false;//是否是选完优惠券旧结单
    private boolean isCanHandle = false;//是否需要联网处理卡券

    private String orderNo = "";
    /**
     * Hash-based, so membership depends on MemberCouponInfo's equals and hashCode. It is handed to
     * the adapter and to SelectCouponListener.
     */
    private Set<MemberCouponInfo> selectCouponSet = new HashSet<>();
    /**
     * Created on the first refresh or load-more with a page size of 50, then reused so the page
     * index persists between requests.
     */
    PageParams pageParams;
    /**
     * Adapter positions from the redeem and select callbacks are looked up in this list, so it
     * must stay in the order the adapter shows.
     */
    private List<MemberCouponInfo> MemberCouponInfoList = new ArrayList<>();
    /**
     * Coupons redeemed in this fragment. They are subtracted whenever page 1 is restored from
     * vipModel.
     */
    private final Set<MemberCouponInfo> usedCouponSet = new HashSet<>();

    /**
     * Arguments are read before super.onCreate, so the fields are set before any base-class
     * lifecycle work that follows.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            vipModel = (MemberInfoModel) getArguments().getSerializable("model");
            isCanUse = getArguments().getBoolean("isCanUse");
            orderNo = getArguments().getString("orderNo");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置改卡券是 选完优惠券旧结单列表
     *
     * @param isPayOrder
     */
    public void setPayOrder(boolean isPayOrder) {
        // Must be called before initView, because the value is copied into the adapter there and
        // read by setListener.
        this.isPayOrder = isPayOrder;
    }

    /**
     * 设置是否需要联网处理卡券
     *
     * @param isCanHandle
     */
    public void setCanHandle(boolean isCanHandle) {
        // Same ordering rule as setPayOrder: it is only read when the view is built.
        this.isCanHandle = isCanHandle;
    }

    /**
     * The bundle keys "model", "orderNo" and "isCanUse" must match the ones read in onCreate.
     */
    public static MemberCouponFragment newInstance(MemberInfoModel model, String orderNo, boolean isCanUse) {
        MemberCouponFragment fragment = new MemberCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        bundle.putString("orderNo", orderNo);
        bundle.putBoolean("isCanUse", isCanUse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Object contentViewId() {
        return R.layout.fragment_member_coupon;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * The stored context feeds the layout manager and the dialogs, and it is cast to Activity for
     * the amount input dialog.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Coupon ids preselected by the caller, read from the host activity's intent extra
     * "coupon_list". The value is null when the extra is absent.
     */
    ArrayList<String> selectIds = null;

    @Override
    protected void initView() {
        selectIds = getMainActivity().getIntent().getStringArrayListExtra("coupon_list");

        // Records that the caller arrived with a preselection. The submit handler relies on this
        // flag.
        if (selectIds != null && !selectIds.isEmpty()) {
            hasSelectEdToThere = true;
        }

        memberCouponRv = (RecyclerView) findViewById(R.id.memberCouponRv);
        noDataView = (NoDataView) findViewById(R.id.noDataView);
        srf = (SmartRefreshLayout) findViewById(R.id.srf);
        noDataView.setNoDataInfo(getString(R.string.hangbill_no_data), R.mipmap.iv_member_coupon_empty);
        sumbitBtn = (TextView) findViewById(R.id.sumbitBtn);
        memberCouponRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty, and setData later gives it the real list together with the
        // selection and usable flag.
        memberCouponAdapter = new MemberCouponAdapter(new ArrayList<MemberCouponInfo>(), R.layout.item_layout_member_coupon);
        memberCouponAdapter.setCanHandle(isCanHandle);
        memberCouponAdapter.setPayOrder(isPayOrder);
        memberCouponRv.setAdapter(memberCouponAdapter);

        MemberCouponInfoList.clear();
        // vipModel is dereferenced here with no null check, so the "model" argument must be
        // supplied.
        MemberCouponInfoList.addAll(vipModel.getCanUseCouponList());

        handleOrderCoupons(MemberCouponInfoList);
        setListener();
    }

    /**
     * 处理选完优惠券旧结单过来的处理数据
     *
     * @param MemberCouponInfoList 需要处理的数据
     */
    private void handleOrderCoupons(List<MemberCouponInfo> MemberCouponInfoList) {
        if (vipModel != null) {
            if (selectIds != null && !selectIds.isEmpty() && isCanUse && MemberCouponInfoList != null) {
                selectCouponSet.clear();
                for (String select : selectIds) {
                    for (MemberCouponInfo info : MemberCouponInfoList) {
                        if (info != null && select.equals(info.getCouponId())) {
                            selectCouponSet.add(info);
                            break;
                        }
                    }
                }
            }
            // Passes the full field list, not the parameter, so the adapter shows every
            // accumulated coupon.
            setData(isCanUse ? this.MemberCouponInfoList : vipModel.getCannotUseCouponList(), isCanUse);
        }
    }

    /**
     * Pull-to-refresh and load-more are enabled only for the usable list.
     */
    private void setListener() {
        if (isCanUse) {
            srf.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    getMoreCoupons(true);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    getMoreCoupons(false);
                }
            });
        } else {
            srf.setOnRefreshLoadMoreListener(null);
        }
        // The submit button appears only in pay-order mode.
        if (isPayOrder) {
            sumbitBtn.setVisibility(View.VISIBLE);
            sumbitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.isFastDoubleClick()) return;
                    if (couponListener != null) {
                        // This branch applies when the caller preselected ids, none of them
                        // matched, and the user has not tapped a coupon. selectCoupon clears
                        // selectIds, so tapping a coupon disables this branch. The activity is
                        // then closed without calling the listener. Example: ids ["A"] with no
                        // coupon A in the list finishes the activity.
                        if (hasSelectEdToThere && selectIds != null && !selectIds.isEmpty() && selectCouponSet.isEmpty()) {
                            getActivity().finish();
                        } else {
                            couponListener.sumbitSelectCoupons(selectCouponSet);
                        }
                    }
                }
            });
        }
        // Adapter callbacks are installed only when redeeming or selecting is possible.
        if (isCanHandle || isPayOrder) {
            memberCouponAdapter.setListener(new MemberCouponAdapter.HandleCouponListener() {
                @Override
                public void handle(int postion) {
                    // Guards against a position that is no longer in the list, for example after
                    // paging replaced its contents.
                    if (postion < MemberCouponInfoList.size()) {
                        MemberCouponInfo MemberCouponInfo = MemberCouponInfoList.get(postion);
                        //单品券核销前需弹框确认，点击否时不核销
                        if (MemberCouponInfo.isSingleProductCoupon()) {
                            String content = I18nUtils.getString(R.string.shi_fou_he_xiao_k) + MemberCouponInfo.getCouponName() + "?";
                            CommomDialog commomDialog = new CommomDialog(mContext, content).setNegativeButton(I18nUtils.getString(R.string.cancel)).setPositiveButton(I18nUtils.getString(R.string.confirm));
                            commomDialog.setTitle(I18nUtils.getString(R.string.he_xiao_dan_pin_quan));
                            commomDialog.setListener(new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) handUseCoupon(postion, 0, MemberCouponInfo);
                                    dialog.dismiss();
                                }
                            });
                            commomDialog.show();
                        } else {
                            //输入框默认金额
                            long defaultAmt = 0;
                            //输入框最大金额
                            long maxAmt = 0;
                            // For favbType "00" the amount is fixed: both default and max are
                            // couponFee / 100 in integer division, so 1999 gives 19. Other types
                            // start at 0 with the same max.
                            if ("00".equals(MemberCouponInfo.favbType)) {
                                defaultAmt = MemberCouponInfo.getCouponFee() / 100;
                                maxAmt = defaultAmt;
                            } else {
                                maxAmt = MemberCouponInfo.getCouponFee() / 100;
                            }
                            DialogUtils.showInputNumDialog(((Activity) mContext), defaultAmt, maxAmt, null, I18nUtils.getString(R.string.qing_shu_ru_he_xiao_jin_e), true, new NumInputDialog.InputNumListener() {
                                @Override
                                public void inputCallBack(String couponfee) {
                                    // An empty or zero amount is rejected with a toast and no
                                    // request is sent.
                                    if (TextUtils.isEmpty(couponfee)) {
                                        AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_he_xiao_jin_e));
                                        return;
                                    } else if (AmtHelps.strToAmt(couponfee).longValue() == 0) {
                                        AppInfoUtils.toast(I18nUtils.getString(R.string.he_xiao_jin_e_bu_neng_wei_ling));
                                        return;
                                    }
                                    long handleCouponfee = AmtHelps.strToAmt(couponfee).longValue();
                                    handUseCoupon(postion, handleCouponfee, MemberCouponInfo);
                                }
                            });
                        }
                    }
                }

                @Override
                public void selectCoupon(int postion) {
                    // A tap toggles the coupon. Example: with {A} selected, tapping A empties the
                    // set, and tapping B replaces it with {B}.
                    if (postion >= MemberCouponInfoList.size()) return;
                    MemberCouponInfo info = MemberCouponInfoList.get(postion);
                    // Clearing the caller's ids stops handleOrderCoupons from re-matching them on
                    // later pages. It also turns off the submit shortcut that closes the activity.
                    if (selectIds != null) {
                        selectIds.clear();//只能选一个优惠券，只允许选择一个优惠券，选择其他优惠券时替换之前保存的
                    }
                    if (selectCouponSet.contains(info)) {
                        selectCouponSet.clear();
                    } else {
                        selectCouponSet.clear();
                        selectCouponSet.add(info);
                    }
                    // The adapter gets the same set instance to redraw the selection.
                    memberCouponAdapter.setSelectCouponSet(selectCouponSet);
                }
            });
        }
    }

    /**
     * Shows a blocking loading dialog, sends one redemption (couponNum is 1) built from the coupon
     * and vipModel, and dismisses the dialog in the callback whether or not it succeeded. The
     * server message is shown as a toast in both cases.
     */
    private void handUseCoupon(final int postion, long handleCouponfee, MemberCouponInfo model) {
        ActivityManager.getInstance().showDialog();
        HandleCouponParams params = new HandleCouponParams();
        params.couponAmt = handleCouponfee;
        params.couponId = model.getCouponId() + "";
        params.userName = vipModel.getShowName();
        params.offlineCardNo = vipModel.getOfflineCardNo();
        params.openId = vipModel.getOpenId();
        params.phone = vipModel.getPhone();
        params.couponNum = 1;
        params.couponName = model.getCouponName();
        DataManager.getInstance().handUsdConpon(params, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                AppInfoUtils.toast(status.msg);
                if (status.success) {
                    //翻牌成功
                    if (MemberCouponInfoList != null && MemberCouponInfoList.size() > postion) {
                        MemberCouponInfoList.remove(postion);
                        usedCouponSet.add(model);
                        vipModel.setCouponSum(vipModel.getCouponSum() - 1);
                    }
                    memberCouponAdapter.notifyDataSetChanged();
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    SelectCouponListener couponListener;

    /**
     * Allows only one paging request at a time. Every completion path resets it.
     */
    boolean isRequesting = false;

    /**
     * Load-more advances the page and refresh resets it to 1. Example: the first load-more creates
     * index 1 and then bumps it to 2, which goes to the network. A refresh always lands on page 1,
     * which is restored locally.
     */
    private void getMoreCoupons(boolean isLoadMore) {
        if (isRequesting)
            return;
        isRequesting = true;
        if (pageParams == null) {
            pageParams = new PageParams();
            pageParams.pageSize = 50;
            pageParams.pageIndex = 1;
        }
        if (isLoadMore) {
            pageParams.pageIndex += 1;
        } else {
            pageParams.pageIndex = 1;
        }

        // Page 1 never goes to the network. It restores the first batch held in vipModel, minus
        // coupons redeemed here, then ends the refresh and load-more animations after 1000 ms.
        if (pageParams.pageIndex == 1) {
            MemberCouponInfoList.clear();
            MemberCouponInfoList.addAll(vipModel.getCanUseCouponList());
            MemberCouponInfoList.removeAll(usedCouponSet);
            if (isPayOrder) {
                handleOrderCoupons(MemberCouponInfoList);
            }
            memberCouponAdapter.notifyDataSetChanged();
            isRequesting = false;
            srf.finishLoadMore(1000);
            srf.finishRefresh(1000);
            return;
        }
        // Outside pay-order mode, member info is queried by phone, or by offline card number when
        // the phone is empty. Only the first member's usable coupons are taken.
        if (!isPayOrder) {
            DataManager.getInstance().queryCustomerInfosNoOrder(pageParams, (!TextUtils.isEmpty(vipModel.getPhone()) ? vipModel.getPhone() : vipModel.getOfflineCardNo()), new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        List<MemberInfoModel> infoModelList = (List<MemberInfoModel>) status.obj;
                        // An empty result rolls the page index back so the next load-more asks for
                        // the same page again. Example: an empty page 3 leaves the index at 2.
                        if (infoModelList == null || infoModelList.isEmpty()) {
                            if (isLoadMore) {
                                pageParams.pageIndex -= 1;
                            }
                            AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shu_ju_i));
                            srf.finishLoadMore();
                            srf.finishRefresh();
                            isRequesting = false;
                            return;
                        }
                        MemberInfoModel infoModel = infoModelList.get(0);
                        if (infoModel != null) {
                            List<MemberCouponInfo> couponArr = infoModel.getCanUseCouponList();
                            if (couponArr != null) {
                                if (isLoadMore) {
                                    MemberCouponInfoList.addAll(couponArr);
                                } else {
                                    MemberCouponInfoList.clear();
                                    MemberCouponInfoList.addAll(couponArr);
                                }
                                // An empty load-more page tells the user that every coupon has
                                // been fetched.
                                if (isLoadMore && couponArr.isEmpty()) {
                                    AppInfoUtils.toast(I18nUtils.getString(R.string.yi_huo_qu_suo_you_you_hui_quan_la));
                                }
                                memberCouponAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (isLoadMore) {
                        pageParams.pageIndex -= 1;
                    }
                    isRequesting = false;
                    srf.finishLoadMore();
                    srf.finishRefresh();
                }
            });
        } else {
            // In pay-order mode the coupons come directly from the order by orderNo and the
            // member's openId. The selection is then re-matched over the whole accumulated list.
            DataManager.getInstance().getMoreCoupons(pageParams, orderNo, vipModel.getOpenId(), new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    if (status.success) {
                        List<MemberCouponInfo> couponInfoList = (List<MemberCouponInfo>) status.obj;
                        if (couponInfoList != null) {
                            if (isLoadMore) {
                                MemberCouponInfoList.addAll(couponInfoList);
                            } else {
                                MemberCouponInfoList.clear();
                                MemberCouponInfoList.addAll(couponInfoList);
                            }
                            // All accumulated coupons are matched against preselected ids.
                            handleOrderCoupons(MemberCouponInfoList);
                            if (isLoadMore && couponInfoList.isEmpty()) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.yi_huo_qu_suo_you_you_hui_quan_la));
                            }
                            memberCouponAdapter.notifyDataSetChanged();
                        }
                    } else if (isLoadMore) {
                        // Same rollback as above, so a failed load-more can be retried on the same
                        // page.
                        pageParams.pageIndex -= 1;
                    }
                    isRequesting = false;
                    srf.finishLoadMore();
                    srf.finishRefresh();
                }
            });
        }

    }

    private boolean hasSelectEdToThere = false;

    /**
     * An empty or null list only swaps in the NoDataView and leaves the adapter as it was. A
     * non-empty list is passed on together with the current selection and usable flag. The
     * parameter isCanUse shadows the field of the same name.
     */
    public void setData(List<MemberCouponInfo> list, boolean isCanUse) {
        if (list == null || list.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            memberCouponRv.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            memberCouponRv.setVisibility(View.VISIBLE);
            memberCouponAdapter.setData(list);
            memberCouponAdapter.setSelectCouponSet(selectCouponSet);
            memberCouponAdapter.setCanUse(isCanUse);
        }
    }

    /**
     * Returns the live set rather than a copy, so callers see later taps.
     */
    public Set<MemberCouponInfo> getSelectCouponSet() {
        return selectCouponSet;
    }

    /**
     * Without a listener, the submit button does nothing except the shortcut close.
     */
    public void setCouponListener(SelectCouponListener listener) {
        this.couponListener = listener;
    }

    /**
     * Receives the fragment's live selection set when submit is pressed.
     */
    public interface SelectCouponListener {
        void sumbitSelectCoupons(Set<MemberCouponInfo> selectCouponSet);
    }
}
