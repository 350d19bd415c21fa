package com.talvatia.pay.saas.activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MemberSyncMessage;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.ChoiceProductShowStyleDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.dialog.SwitchDeskDialog;
import com.talvatia.pay.saas.dialog.VerifyPasswordDialog;
import com.talvatia.pay.saas.jarmodel.DBOrderModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.TableCustomerModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.LanguageUtils;
import com.talvatia.pay.saas.utils.ListConverter;
import com.talvatia.pay.saas.utils.PadCommonUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {
    private RelativeLayout rl_search_product;
    private EditText et_search;
    private ImageView img_search_back;
    private TextView remarkTxtEt;
    private ImageView settingIv;
    private ImageView iv_home;
    private TextView tv_desk_name;
    private LinearLayout ll_desk;
    private LinearLayout llLanguageChange;
    SwitchDeskDialog switchDeskDialog;
    private LinearLayout ll_call_assit, remarkLayout;
    private LinearLayout ll_bottom_car_left, ll_bottom_car_right;
    private LinearLayout ll_member;
    private View ll_meal_period_countdown;
    private View couponView;
    private View jpCartCollapseBtn;
    private View jpCartCollapsedEntry;

    private Handler handler;
    private OrderModel mOrderModel;
    private DeskInfoModel mDeskModel;
    private MemberInfoModel mCustomerModel;

    private ImageView iv_show_menu;
    private int showStyle = 0;

    private List<Long> areaTypes;
    private String queryText;
    private List<ProductTypeModel> leftProductTypelList;//获取左侧 一级分类
    private List<List<List<ProductModel>>> rightProductList;//左边集合个数 和 一级分类集合个数相同，需要双层遍历对应 里面的每个小的集合为一组商品
    String orderRemark;

    /**
     * 获取当前餐桌状态和会员信息
     */
    private void getLocalOrderAndMember() {
        if (mDeskModel == null) {
            return;
        }
        // Reset first so a free desk, or an occupied one without a saved remark, never shows the
        // previous desk's remark.
        orderRemark = "";
        TableCustomerModel tableCustomerModel = com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findTableCustomerModel(mDeskModel.getTermId(), null);
        mCustomerModel = FyCustomerManager.getInstance().parseCustomerModel(tableCustomerModel);
        if (mCustomerModel != null) {
            XLog.d("本地有会员：需要看服务器有没有会员" + mCustomerModel.getOpenId());
        }
        // Only state "02" loads an order and its remark. Any other state is treated as a free desk
        // with no current order.
        if (mDeskModel.getTableState().equals("02")) {
            orderRemark = SharedPreferencesUtil.get(String.valueOf(mDeskModel.getOrderNo()), "");
            if (!StringUtils.isEmpty(orderRemark)) {
                remarkTxtEt.setText(I18nUtils.getString(com.talvatia.pay.saas.R.string.zheng_dan_bei_zhu_b) + orderRemark);
            } else {
                remarkTxtEt.setText(I18nUtils.getString(com.talvatia.pay.saas.R.string.zheng_dan_bei_zhu));
            }
            //餐厅餐台有订单 进行网络查询
            setOrderChangeListener();

            // Chained assignment, so the shared ProductUtils.orderModel and this screen's
            // mOrderModel point at the same locally stored order before the network refresh
            // replaces mOrderModel.
            ProductUtils.orderModel = mOrderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
            refreshOrder();
        } else {
            //空闲餐桌
            ProductUtils.orderModel = null;
            // A free desk has no order, so the shared order is cleared before the bottom cart is
            // redrawn.
            updateBottomCartUI();
        }
        //查询桌位绑定用户
        showMemberInfo();
    }

    /**
     * 刷新订单详细
     */
    private void refreshOrder() {
        showProgress(I18nUtils.getString(com.talvatia.pay.saas.R.string.shu_ju_jia_zai_zhong_1));
        XLog.d("进入桌台订单刷新：refreshOrder 请求订单详情，actionId=" + mDeskModel.getActionId());
        DataManager.getInstance().getOrderInfoSaveNoCheck(mDeskModel.getActionId() + "", new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                dismissProgress();
                XLog.d("进入桌台订单刷新：refreshOrder 返回，success=" + status.success + "，actionId=" + mDeskModel.getActionId());
                if (status.success) {
                    mOrderModel = status.obj;
                    // An order that can no longer be paid closes this screen, and the local model
                    // is not updated.
                    if (!mOrderModel.isCanPay()) {
                        finish();
                        return;
                    }
                    updateLocalModel();
                    showLockState();
                } else {
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }
        });
    }

    private void handleMqttOrder(String orderNo) {
        DataManager.getInstance().getOrderInfoSaveNoCheck(orderNo, true, new OnDataListener<OrderModel>() {
            @Override
            public void callBack(HttpStatus<OrderModel> status) {
                if (status.success) {
                    updateOrderDis(status.obj);
                }
            }
        });
    }

    private void updateOrderDis(OrderModel newOrderModel) {
        SqliteProductManager.getInstance().saveOrUpdateOrder(newOrderModel);
        // The order is always saved to the local database first, even when it belongs to another
        // desk. The screen is only refreshed when it is the order now shown and that order is a
        // heavy order.
        if (mOrderModel == null || newOrderModel == null || mOrderModel.getOrderNo() != newOrderModel.getOrderNo() || !newOrderModel.isHeavyOrder()) {
            XLog.d("非当前桌台订单 不更新");
            return;
        }
        updateLocalModel(newOrderModel);
    }

    /**
     * 判断本地缓存会员信息和服务器订单会员信息是否一致
     */
    private void checkMemberInfo() {
        // An empty member on the server order wins. The local member is removed and a sync message
        // for this order is posted.
        if (TextUtils.isEmpty(mOrderModel.getMemberOpenId())) {
            XLog.d("checkMemberInfo: 订单没有会员信息");
            mCustomerModel = null;
            cleanMemberInfo();
            showMemberInfo();
            EventBusHelp.post(new MemberSyncMessage(mOrderModel.getOrderNoStr()));
        } else if (mCustomerModel != null) {
            // The same non-empty openId on both sides needs no query. Any difference is resolved
            // in favour of the server order.
            if (!TextUtils.isEmpty(mCustomerModel.getOpenId()) && mCustomerModel.getOpenId().equals(mOrderModel.getMemberOpenId())) {
                // 两个会员信息相同 不用刷新
                return;
            }
            XLog.d("checkMemberInfo: 覆盖本地会员 以服务器为准");
            queryMemberInfo(mOrderModel.getOrderNo(), mOrderModel.getMemberOpenId());
        } else {
            if (mOrderModel == null) {
                cleanMemberInfo();
                return;
            }
            queryMemberInfo(mOrderModel.getOrderNo(), mOrderModel.getMemberOpenId());
        }

    }

    /**
     * 移除会员信息，餐位绑定，会话，环境
     */
    private void cleanMemberInfo() {
        XLog.d("cleanMemberInfo");
        // With a desk, its cache and member binding are cleared by desk. Without one, only an
        // empty light cache is written.
        if (mDeskModel != null) {
            OrderModel orderModel = SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId());
            TableCacheManager.getInstance().refreshCacheModel(mDeskModel, orderModel, null, null);//清除餐位缓存的会员信息
            FyCustomerManager.getInstance().clearCustomerInfo(mDeskModel.getTermId());
        } else {
            TableCacheManager.getInstance().saveLightCache(false, new DBOrderModel(), null, null, null, null);
        }
        AppCalcManager.getInstance().setMemberInfoModel(null);//更新会话
        ShopCartManager.getInstance().clearExitMember();//更新环境
        // The cart is only notified when it holds new products, so an empty cart is not redrawn.
        if (ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange();
        }
        mCustomerModel = null;
    }

    /**
     * 保存当前会员信息到本地
     */
    private void saveMemberInfo() {
        // Without a member there is nothing to bind, record or cache.
        if (mCustomerModel == null) {
            return;
        }
        XLog.d("saveMemberInfo");
        FyCustomerManager.getInstance().tableBindCustomer(mDeskModel, mOrderModel, mCustomerModel, null);
        //更新会话
        DeskInfoModel deskInfoModel = mDeskModel;
        // The member record is only sent to the server when the desk's order number is above 100.
        if (deskInfoModel != null && deskInfoModel.getOrderNo() > 100) {
            DataManager.getInstance().customerRecord(mDeskModel.getOrderNo(), mCustomerModel.getOpenId(), null);
        }
        AppCalcManager.getInstance().setMemberInfoModel(mCustomerModel);
        //更新环境
        if (ShopCartManager.getInstance().hasNewProduct()) {
            ShopCartManager.getInstance().notifyChange();
        }
        if (mDeskModel != null) {
            TableCacheManager.getInstance().refreshCacheModel(mDeskModel, SqliteProductManager.getInstance().findOrder(mDeskModel.getActionId()), mCustomerModel, null);
        } else {
            TableCacheManager.getInstance().saveLightCache(false, new DBOrderModel(), null, null, null, mCustomerModel);
        }
        showMemberInfo();
    }

    private void getProductTypes() {
        DeskAreaModel deskAreaModel;
        List<Long> currentAreaTypes = null;
        // The desk area's type list is looked up inline. A missing desk, area or list leaves
        // currentAreaTypes null, which means no area filter.
        if (mDeskModel != null && (deskAreaModel = SqliteProductManager.getInstance().findDeskArea(mDeskModel.getAreaId())) != null && deskAreaModel.getAreaTypeIds() != null) {
            currentAreaTypes = deskAreaModel.getAreaTypeIds();
        }
        List<ProductTypeModel> newTypeList = new ArrayList<>();
        //根据区域产品分类与 分类过滤
        long st = System.currentTimeMillis();
        List<ProductTypeModel> productTypeModels = com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findProductTypesWithSceneType(0L, getProductQueryParams(0L, "", false));
        XLog.d("findProductTypesWithSceneType stop: " + (System.currentTimeMillis() - st));
        XLog.d("findProductTypesWithSceneType: " + productTypeModels.size());
        // When the database has no categories but a temporary product exists, a placeholder
        // category "--" with type id 0 and count -1 is added so that product can still be shown.
        if (productTypeModels.isEmpty()) {
            //判断是否有临时商品 如果有添加进入
            if (com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findTempProduct() != null) {
                ProductTypeModel tempCanyinType = new ProductTypeModel();
                tempCanyinType.setTypeName("--");
                tempCanyinType.setProductCount(-1.0);
                tempCanyinType.setTypeId(0L);
                tempCanyinType.setPid(0L);
                productTypeModels.add(tempCanyinType);
            }
        }
        // First filter: keep only categories listed for the desk's area. The placeholder above
        // survives only if the area list contains type id 0.
        if (currentAreaTypes != null && currentAreaTypes.size() > 0) {
            Iterator<ProductTypeModel> iterator = productTypeModels.iterator();
            while (iterator.hasNext()) {
                ProductTypeModel productTypeModel = iterator.next();
                if (!currentAreaTypes.contains(productTypeModel.getTypeId())) {
                    iterator.remove();
                }
            }
        }
        for (ProductTypeModel type : productTypeModels) {
            // Second filter, by the areaTypes field. That field must be non-null here, and an
            // empty list lets every category through.
            if (!areaTypes.isEmpty() && !areaTypes.contains(type.getTypeId())) {
                continue;
            }
            // Counts are reset and hidden because the list is rebuilt from the database and must
            // not carry over earlier counts.
            type.setProductCount(0.0);
            type.isShowCount = false;
            newTypeList.add(type);
        }
        // With no category left after filtering, the screen shows a toast and closes instead of
        // showing an empty menu.
        if (newTypeList.isEmpty()) {
            toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.men_dian_zan_wu_shang_pin));
            finish();
            return;
        }
        // Pending message 1 is dropped first, so only the newest category list reaches the
        // handler.
        handler.removeMessages(1);
        Message message = handler.obtainMessage(1);
        message.obj = newTypeList;
        handler.sendMessage(message);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs before the double-click guard, so it still sees every click.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case com.talvatia.pay.saas.R.id.ll_call_assit:
                showProgress(I18nUtils.getString(com.talvatia.pay.saas.R.string.hu_jiao_fu_wu_yuan_zhong));
                DataManager.getInstance().callAssit(mDeskModel, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.hu_jiao_cheng_gong));
                        } else {
                            toast(status.msg);
                        }
                        // Progress is dismissed in both branches, after the toast.
                        dismissProgress();
                    }
                });
                break;
            case com.talvatia.pay.saas.R.id.jpCartCollapseBtn:
                setJpCartCollapsed(true, true);
                break;
            case com.talvatia.pay.saas.R.id.jpCartCollapsedEntry:
                setJpCartCollapsed(false, true);
                break;
            case com.talvatia.pay.saas.R.id.llLanguageChange:
                LanguageUtils.changeLanguage(this);
                break;
            case com.talvatia.pay.saas.R.id.ll_bottom_car_left:
                popWindowInit();
                break;
            case com.talvatia.pay.saas.R.id.ll_bottom_car_right:
                handleCartClick();
                break;
            case com.talvatia.pay.saas.R.id.ll_member:
                if (mCustomerModel != null) {
                    toast(I18nUtils.getString(com.talvatia.pay.saas.R.string.dang_qian_hui_yuan_yi_jing_deng_lu));
                    // return instead of break, so no login dialog opens while a member is logged
                    // in.
                    return;
                }
                if (LMAppConfig.isCustomerOrder()) {
                    showCustomerLogin();
                } else {
                    showMemberDialog();
                }
                break;
            case com.talvatia.pay.saas.R.id.ll_meal_period_countdown: {
                checkCurrentDeskTimeOut(true);
                break;
            }
            case com.talvatia.pay.saas.R.id.remarkLayout:
                showRemarkDialog("01", orderRemark);
                break;
            case com.talvatia.pay.saas.R.id.settingIv:
                showSettingList(v);
                break;
            case com.talvatia.pay.saas.R.id.couponView: {
                Log.i(TAG, "前置验券");
                checkDeskState(false);
                break;
            }
            case com.talvatia.pay.saas.R.id.img_search_back: {
                // The query text is only cleared when the search box has focus.
                if (et_search != null && et_search.isFocused()) {
                    et_search.clearFocus();
                    queryText = "";
                }
                break;
            }
            case com.talvatia.pay.saas.R.id.iv_home: {
                XLog.d("iv_home  back");
                onBackAction();
            }
            break;
            case com.talvatia.pay.saas.R.id.tv_desk_name:
            case com.talvatia.pay.saas.R.id.ll_desk: {
                // Desk switching is ignored while the product search panel is open.
                if (rl_search_product.getVisibility() == View.VISIBLE) {
                    return;
                }
                List<String> bindDeskIds = null;
                // The bound desk ids are stored as JSON. With nothing stored, bindDeskIds stays
                // null and no desk is offered.
                String bindId = SharedPreferencesUtil.get("padBindDeskIds", null);
                if (bindId != null && bindId.length() > 0) {
                    bindDeskIds = GsonUtils.fromJson(bindId, List.class);
                }
                // 获取桌台列表
                List<DeskInfoModel> infoModelList = com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findDeskInfoList(true, 0L, null, null, ShopCartManager.getInstance().getSceneType());
                List<DeskInfoModel> cacheList = new ArrayList<>();
                for (int i = 0; i < infoModelList.size(); i++) {
                    DeskInfoModel infoModel = infoModelList.get(i);
                    // Only desks in state "01" or "02" that are bound to this device are offered.
                    if ((infoModel.getTableState().equals("01") || infoModel.getTableState().equals("02")) && bindDeskIds != null && bindDeskIds.contains(infoModel.getTermId())) {
                        cacheList.add(infoModel);
                    }
                }
                // The list is built before this check, but a second dialog is never opened while
                // one is showing.
                if (switchDeskDialog != null && switchDeskDialog.isShowing()) {
                    return;
                }
                switchDeskDialog = new SwitchDeskDialog(this, cacheList, mDeskModel);
                switchDeskDialog.setItemClick(new SwitchDeskDialog.MyItemClick() {
                    @Override
                    public void onItemClick(int position) {
                        final DeskInfoModel infoModel = cacheList.get(position);
                        // Picking the current table only closes the dialog.
                        if (infoModel.getTableId() == mDeskModel.getTableId()) {
                            switchDeskDialog.disMissPop();
                            return;
                        }
                        // When a password is required, the switch only happens on success.
                        // Dismissing the password dialog leaves the desk unchanged.
                        if (PadCommonUtil.needCheckPsw(LMAppConfig.getServiceModel(), false)) {
                            DialogUtils.showVerifyPasswordDialog(ProductListPadActivity.this, new VerifyPasswordDialog.VritifyPasswordCallBack() {
                                @Override
                                public void success() {
                                    switchDesk(infoModel);
                                }

                                @Override
                                public void dimiss() {
                                }
                            });
                        } else {
                            switchDesk(infoModel);
                        }
                    }
                });
                switchDeskDialog.showPop(this, ll_desk);
            }
            break;
            case com.talvatia.pay.saas.R.id.iv_show_menu:
                ChoiceProductShowStyleDialog choiceProductShowStyleDialog = new ChoiceProductShowStyleDialog(getActivity(), showStyle, new ChoiceProductShowStyleDialog.ChoiceShowStyleCallBack() {
                    @Override
                    public void onSuccess(int type) {
                        // The chosen style is persisted and also decides how many products form
                        // one group.
                        SharedPreferencesUtil.put("productShowStyle", type);
                        showStyle = type;
                        int g = ListConverter.getGroupSize(showStyle);
                        // rightProductList is rebuilt so that index i always matches
                        // leftProductTypelList index i.
                        rightProductList.clear();
                        boolean needAddTemp = false;
                        for (int i = 0; i < leftProductTypelList.size(); i++) {
                            List<ProductModel> infoModels = com.talvatia.pay.saas.manager.SqliteProductManager.getInstance().findProducts(getProductQueryParams(leftProductTypelList.get(i).getTypeId(), queryText, false));
                            // The local needAddTemp flag records that the temporary product was
                            // already added. It is added at most once, to the first category that
                            // has products.
                            if (needAddTemp() && !needAddTemp && !infoModels.isEmpty()) {
                                addTempProduct(infoModels);
                                needAddTemp = true;
                            }
                            //需要对每个分类内商品分组
                            List<List<ProductModel>> rightClass2List = ListConverter.convertToDoubleList(infoModels, g);
                            rightProductList.add(rightClass2List);
                        }
                        setProductUI();
                    }
                });
                choiceProductShowStyleDialog.show();
                break;
            default:
                break;
        }
    }
}
