package com.talvatia.pay.saas.activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MemberSyncMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.dialog.SwitchDeskDialog;
import com.talvatia.pay.saas.dialog.TimeoutTipDialog;
import com.talvatia.pay.saas.dialog.vip.InputMemberDialog;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderCouponDisWork;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.LevelProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {

    /**
     * Held in a field so onResume registers the same interceptor instance each time; every cart
     * add is routed through isCheckOrderLimit.
     */
    private final ShopCartManager.AddProductInterceptor orderLimitInterceptor = (model, addQty) -> isCheckOrderLimit(model, addQty);

    private DeskInfoModel mDeskModel;

    private MemberInfoModel mCustomerModel;// 会员
    DetailStandardModel detailStandardModel;
    private boolean isFront;
    SwitchDeskDialog switchDeskDialog;

    protected Set<Long> goodsIds = null;
    private OrderDisCalcRspData orderDisCalcRspData;

    String orderRemark;
    private Handler handler;

    private TextView languageTv;
    private OrderModel mOrderModel;
    private TextView payAmtTv;
    private TextView payTotalAmtTv;
    private TextView remarkTxtEt;
    private TextView totalAmtTv;
    private TextView tv_car_product_count;
    private TextView wxNotPayAmtTv;

    private final Runnable mealPeriodUpdateRunnable;


    /**
     * Only a successful cancel clears the saved cart, forgets the current desk, drops member info
     * and closes the page; on failure only the message is shown.
     */
    private void deskCancel(String cancelReason) {
        DataManager.getInstance().deskCancel(mDeskModel, cancelReason, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                toast(status.msg);
                if (status.success) {
                    DeskActionWorkManager.getInstance().clearCartProductList(mDeskModel);
                    SharedPreferencesUtil.remove("mainCurrentDesk");
                    cleanMemberInfo();
                    finish();
                }
            }
        });
    }



    /**
     * Records the member against the order only when both a member and an order are loaded; the
     * result is not observed.
     */
    private void syncMemberInfo() {
        if (mCustomerModel != null) {
            if (mOrderModel != null) {
                DataManager.getInstance().customerRecord(mOrderModel.getOrderNo(), mCustomerModel.getOpenId(), null);
            }
        }
    }

    public boolean isWaitClear() {
        // True only for a loaded desk whose table state is exactly "04".
        return mDeskModel != null && "04".equals(mDeskModel.getTableState());
    }


    private void refreshLocalOrderProducts(boolean cleanLocal) {
        XLog.i("  refreshLocalOrderProducts  ");
        // Without a desk there is no actionId to look up, so the UI is left unchanged.
        if (mDeskModel == null) return;
        OrderModel orderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
        if (orderModel != null) {
            MmkvUtil.put(mDeskModel.getTermId(), orderModel.getCashierId());
            new OrderCouponDisWork(orderModel, false).onWork();
        }
        // Assigned even when no local order was found, so showOrderProductList then resets the
        // totals to "-".
        mOrderModel = orderModel;
        changeDeskInfo();
        showOrderProductList(cleanLocal);
    }


    /**
     * 刷新网络订单详情
     */
    private void refreshOrderProducts() {
        if (mDeskModel == null) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        // An order number below 1 means there is no order to fetch; the dialog is dismissed here
        // so the progress does not stay on screen.
        if (mDeskModel.getOrderNo() < 1) {
            ActivityManager.getInstance().dismissDialog();
            return;
        }
        XLog.d("进入桌台订单刷新：refreshOrderProducts 请求订单详情，actionId=" + mDeskModel.getActionId());
        DataManager.getInstance().getOrderInfoSaveNoCheck(mDeskModel.getActionId(), new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> httpStatus) {
                // Results arriving while the page is not in front are dropped, and the dialog is
                // not dismissed on that path.
                if (isFront) {
                    ActivityManager.getInstance().dismissDialog();
                    XLog.d("进入桌台订单刷新：refreshOrderProducts 返回，success=" + httpStatus.success + "，actionId=" + mDeskModel.getActionId());
                    if (httpStatus.success) {
                        mOrderModel = httpStatus.obj;
                        // 计算下本地折扣
                        orderCalcAmt();
                        // This reloads the order saved locally for the same actionId and
                        // overwrites mOrderModel again, possibly with null.
                        refreshLocalOrderProducts(false);
                        showLockState();
                    } else {
                        ActivityManager.getInstance().handleHttpError(httpStatus);
                    }
                }

            }
        });
    }


    //显示锁台状态
    private void showLockState() {
        if (isLockDesk()) {
            lockIv.setVisibility(View.VISIBLE);
        } else {
            lockIv.setVisibility(View.GONE);
        }
    }

    private ImageView lockIv;

    /**
     * Synchronized because it is reached from network callbacks as well as local refreshes.
     */
    private synchronized void showOrderProductList(boolean cleanLocal) {
        if (mOrderModel != null && isFront) {
            updateLocalModel(cleanLocal);
            if (!TextUtils.isEmpty(mOrderModel.getUserMemo())) {
                orderRemark = mOrderModel.getUserMemo();
                remarkTxtEt.setText(I18nUtils.getString(R.string.zheng_dan_bei_zhu_b) + orderRemark);
                remarkTxtEt.setVisibility(View.VISIBLE);
            }
            if (mOrderModel != null && mOrderModel.getWxAppNotPayDetailList().size() > 0) {
                wxNotPayAmtTv.setText(I18nUtils.getString(R.string.nin_you) + mOrderModel.getWxAppNotPayDetailList().size() + I18nUtils.getString(R.string.ge_xiao_cheng_xu_shang_pin_wei_zhi_fu_ddian_ji_ke_shan_chu));
                wxNotPayAmtTv.setVisibility(View.VISIBLE);
            } else {
                wxNotPayAmtTv.setVisibility(View.GONE);
            }
        } else {
            // With no order, or when not in front, totals and counts are shown as "-".
            payTotalAmtTv.setVisibility(View.GONE);
            wxNotPayAmtTv.setVisibility(View.GONE);
            payAmtTv.setText("-");
            totalAmtTv.setText("-");
            tv_car_product_count.setText("-");
        }
        showLockState();
    }

    private InputMemberDialog memberDialog;

    private void showMemberDialog() {
        memberDialog = DialogUtil.INSTANCE.showInputMember(this, true, 0l, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        }, new InputMemberDialog.OnInputMemberListener() {
            @Override
            public void onMemberInfo(MemberInfoModel model) {
                mCustomerModel = model;
                saveMemberInfo();
            }
        });
    }


    public boolean isLockDesk() {
        return mOrderModel != null && "1".equals(mOrderModel.getIsOrderLocked());
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShopCartManager.getInstance().setAddProductInterceptor(orderLimitInterceptor);
        isFront = true;
        // The background-time check is skipped on the first resume after creation; later resumes
        // can compare against pagePauseTime stored in onPause.
        if (!isOnCreate) {
            checkBackgroundTime();
        }
        isOnCreate = false;
        if (languageTv != null) {
            languageTv.setText(I18nUtils.getCurrentLocaleName());
        }
        //开启定时刷新餐段时间

        handler.removeCallbacks(mealPeriodUpdateRunnable);

        handler.postDelayed(mealPeriodUpdateRunnable, 60 * 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stored so the time spent in the background can be measured on the next resume.
        SharedPreferencesUtil.put("pagePauseTime", System.currentTimeMillis());
        isFront = false;
        //停止定时刷新餐段时间

        handler.removeCallbacks(mealPeriodUpdateRunnable);
    }


    private void queryMemberInfo(Long orderNo, String memberId) {
        if (TextUtils.isEmpty(memberId)) return;
        DataManager.getInstance().queryCustomerMultiPay(false, false, orderNo, "", memberId,
                new OnDataListener<List<MemberInfoModel>>() {
                    @Override
                    public void callBack(HttpStatus<List<MemberInfoModel>> httpStatus) {
                        if (httpStatus.success) {
                            // A successful but empty result keeps the current member; a failed
                            // request falls back to the locally stored member, which may be null.
                            if (!httpStatus.obj.isEmpty()) {
                                mCustomerModel = httpStatus.obj.get(0);
                            }
                        } else {
                            mCustomerModel = SqliteProductManager.getInstance().findMemberInfo(memberId, orderNo);
                        }

                        // Runs on every outcome, so the saved member always matches mCustomerModel
                        // after the query.
                        saveMemberInfo();
                        EventBusHelp.post(new MemberSyncMessage(mOrderModel.getOrderNoStr()));
                    }
                });

    }


    private void switchDesk(DeskInfoModel deskInfoModel) {
        // Requires mDeskModel to be set, as the old desk name is read here.
        XLog.d("手动切换桌台: " + deskInfoModel.getTableNm() + " 原桌台: " + mDeskModel.getTableNm());
        saveDeskProducts(new CommonCallBack() {
            @Override
            public void callBack(boolean confirm) {
                ActivityManager.getInstance().showDialog();
                DataManager.getInstance().saasDeskState(deskInfoModel.getTermId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        // Runs whatever the request status is; the new desk is then read from the
                        // local store, not from the response.
                        cleanDeskData();
                        mDeskModel = SqliteProductManager.getInstance().findDeskInfo(deskInfoModel.getTermId());
                        XLog.d("手动切换桌台的状态: " + mDeskModel.getTableState());
                        SharedPreferencesUtil.put("mainCurrentDesk", mDeskModel.getTermId());
                        initPageData();
                    }
                });

                // Closed right away, without waiting for the desk state request.
                if (switchDeskDialog != null) {
                    switchDeskDialog.disMissPop();
                }
            }
        });

    }

    /**
     * Detaching the order id and listener keeps updates for the previous desk from reaching this
     * page after a switch.
     */
    private void cleanDeskData() {
        mCustomerModel = null;
        detailStandardModel = null;
        AppCalcManager.getInstance().setMemberInfoModel(null);
        OrderManager.getInstance().setListenerOrderId(null);
        OrderManager.getInstance().setOnOrderListener(null);
    }

    interface CommonCallBack {
        void callBack(boolean confirm);
    }

    //先保存
    public void saveDeskProducts(CommonCallBack callBack) {
        // Only unsubmitted cart items prompt; confirm saves them for the desk before clearing the
        // cart, the other button discards both cart and saved list.
        if (ShopCartManager.getInstance().getNewProductCount() > 0) {
            DialogUtils.showCommonDialog(this, I18nUtils.getString(R.string.dang_qian_zhuo_tai_you_wei_xia_dan_de_cai_pin_dshi_fou_bao_cun_j), I18nUtils.getString(R.string.confirm), I18nUtils.getString(R.string.qing_chu), new CommomDialog.OnCloseListener() {

                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    isAddNoticeShow = false;
                    if (confirm) {
                        DeskActionWorkManager.getInstance().saveCartProductList(mDeskModel, null);
                        ShopCartManager.getInstance().clearProducts();
                        dialog.dismiss();
                    } else {
                        //直接清除
                        ShopCartManager.getInstance().clearProducts();
                        DeskActionWorkManager.getInstance().clearCartProductList(mDeskModel);
                    }
                    XLog.d("saveDeskProducts: " + confirm);
                    if (callBack != null) {
                        callBack.callBack(confirm);
                    }
                }

            }, new CommomDialog.OnDismissListener() {
                @Override
                public void onDismiss() {
                    isAddNoticeShow = false;
                }
            });

            // Stays true while the prompt is open; both the click and the dismiss handlers reset
            // it.
            isAddNoticeShow = true;
        } else {
            ShopCartManager.getInstance().clearProducts();
            DeskActionWorkManager.getInstance().clearCartProductList(mDeskModel);
            // With nothing new in the cart the callback always receives false.
            if (callBack != null) {
                callBack.callBack(false);
            }
        }
    }

    private boolean isAddNoticeShow = false;


    private boolean needAddTemp() {
        //是否显示临时商品
        if (!SSAppConfig.getProductConfig().showTempProduct) {
            return false;
        }
        //是否不是扫码点餐
        if (LMAppConfig.isCustomerOrder()) {
            return false;
        }
        return true;
    }

    /**
     * The temporary product is offered only in the first section.
     */
    private boolean shouldShowTempProductForSection(int section) {
        return section == 0 && needAddTemp();
    }

    /**
     * The list must be mutable; the temporary product is put at index 0 only if no temporary item
     * is already in it, so repeated calls add it once.
     */
    private void addTempProduct(List<ProductModel> productModelList) {
        ProductModel tempProductModel = SqliteProductManager.getInstance().findTempProduct();
        if (tempProductModel != null) {
            for (ProductModel productModel : productModelList) {
                if (productModel != null && productModel.isTempGood()) {
                    return;
                }
            }
            productModelList.add(0, tempProductModel);
        }
    }

    private void checkDeskState(boolean isPay) {
        showProgress();
        //当前内存里先保存一下
        String localOpenTm = mDeskModel.getOpenTm();
        DataManager.getInstance().saasDeskState(mDeskModel.getTermId(),
                new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            mDeskModel = (DeskInfoModel) status.obj;
                            XLog.d("localOpenTm: " + localOpenTm + ",  newTime: " + mDeskModel.getOpenTm() + "  isPay: " + isPay);
                            // When paying, a changed open time clears the cart and closes the page
                            // instead of paying against the stale desk.
                            if (isPay && !StringHelp.isSameTime(localOpenTm, mDeskModel.getOpenTm())) {
                                toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_shua_xin_hou_zhong_shi_i));
                                cleanDeskProduct();
                                finish();
                                return;
                            }
                            if ("01".equals(mDeskModel.getTableState()) && !StringHelp.isSameTime(localOpenTm, mDeskModel.getOpenTm())) {
                                toast(I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_wei_tong_bu_dqing_shua_xin_hou_zhong_shi_i));
                                cleanDeskProduct();
                                finish();
                                return;
                            }
                            if (isPay) {
                                // The progress is left showing on this path.
                                payOrder();
                            } else {
                                dismissProgress();
                                gotoCoupon();
                            }
                        } else {
                            dismissProgress();
                            toast(status.msg);
                        }
                    }
                });
    }

    // 先校验优惠券
    private void gotoCoupon() {
        DialogUtils.showVerityCouponProduct(this, mDeskModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                createrOrderCallBack(status);
            }
        });
    }

    private void cleanDeskProduct() {
        ShopCartManager.getInstance().clearProducts();
        DeskActionWorkManager.getInstance().clearCartProductList(mDeskModel);
    }

    public void filterGoodsId(DetailStandardModel model) {
        XLog.d(TAG + " 检查餐标");
        boolean changeGoodsId = false;
        // A change is when exactly one side is null or both exist with different goods ids; two
        // nulls or equal ids count as unchanged.
        if (model == null && detailStandardModel == null) {
            changeGoodsId = false;
        } else if (model != null && detailStandardModel != null && model.getGoodsId() == detailStandardModel.getGoodsId()) {
            changeGoodsId = false;
        } else {
            changeGoodsId = true;
        }
        detailStandardModel = model;
        LevelProductModel goodsIdModel = null;
        if (detailStandardModel != null) {
            goodsIdModel = SqliteProductManager.getInstance().getLevelProductMap().get(detailStandardModel.getGoodsId());
        }

        // goodsIds is rebuilt on every call and is null when no standard is set or no level entry
        // matches its goods id.
        if (goodsIdModel != null) {
            goodsIds = new HashSet<>(Arrays.asList(goodsIdModel.getGoodsIdList()));
        } else {
            goodsIds = null;
        }
        // Product types are reloaded only when the selection changed.
        if (changeGoodsId) {
            XLog.d(TAG + " 【餐标变化更新商品】" + " filterGoodsId queryProductTypeList detailStandardModel=" + detailStandardModel);
            getProductTypes();
        }
    }

    private long getLevelProductId() {
        if (detailStandardModel != null) {
            return detailStandardModel.getId();
        }
        // 0 stands for no meal standard selected.
        return 0;
    }

    private synchronized void orderCalcAmt() {
        // 购物车有新商品，或订单没有有效商品时，不带订单计算
        boolean withoutOrder = !ShopCartManager.getInstance().getNewProductList().isEmpty();
        if (!withoutOrder) {
            int validCount = 0;
            if (mOrderModel != null) {
                for (OrderProductModel model : mOrderModel.getDetailList()) {
                    if (!model.isDelete() && model.getGoodsNumber() != 0) {
                        validCount++;
                    }
                }
            }
            withoutOrder = validCount == 0;
        }
        AppCalcManager.getInstance().orderCalc(mCustomerModel, withoutOrder ? null : mOrderModel, true);
        // Cached so later reads use this calculation until the next call.
        orderDisCalcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
    }

    private void updateLocalModel() {
        updateLocalModel(mOrderModel, false);
    }

    private void updateLocalModel(OrderModel orderModel) {
        updateLocalModel(orderModel, false);
    }

    private void updateLocalModel(boolean cleanLocal) {
        updateLocalModel(mOrderModel, cleanLocal);
    }

    private void updateLocalModel(OrderModel orderModel, boolean cleanLocal) {
        // A null order is ignored and keeps the current model.
        if (orderModel == null) {
            return;
        }
        mOrderModel = orderModel;
        // Also published through the static ProductUtils.orderModel, so other code sees this
        // order.
        ProductUtils.orderModel = orderModel;
        orderCalcAmt();
        ShopCartManager.getInstance().buyHeavyOrderProduct(mOrderModel, cleanLocal, true);
        syncJpCartPanelState();
        updateBottomCartUI();
        checkMemberInfo();
    }

    // 检查当前桌台是否超时或即将超时，是则提示
    private void checkCurrentDeskTimeOut(boolean isClick) {
        if (mOrderModel == null || mDeskModel == null) {
            return;
        }
        // Only desks in order status can time out.
        if (!mDeskModel.isOrderStatus()) {
            return;
        }
        // Checks the desk saved as current, which can differ from mDeskModel.
        String termId = SharedPreferencesUtil.get("mainCurrentDesk", "");
        if (TextUtils.isEmpty(termId)) {
            return;
        }
        DeskInfoModel model = SqliteProductManager.getInstance().findDeskInfo(termId);
        if (model != null && model.isOrderStatus()) {
            DeskStateModel deskStateModel = DeskStateManager.getInstance().getDeskStateModel(model.getTermId());
            // endEatTime is compared with System.currentTimeMillis, so it is in milliseconds; a
            // click shows the tip whenever an end time is set, otherwise only when past or close
            // to the end per getBefDiningEnd.
            if (deskStateModel != null && deskStateModel.endEatTime > 0 && (isClick
                    || System.currentTimeMillis() > deskStateModel.endEatTime
                    || OrderUtils.isTableAlmostTimeOut(deskStateModel.endEatTime, LoginCtrl.getInstance().getUserModel().getBefDiningEnd()))) {
                TimeoutTipDialog.showOrUpdate(ActivityManager.getInstance().getCurrentActivity(), model, false);
            }
        }
    }


}
