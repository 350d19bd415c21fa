package com.talvatia.pay.saas.activity;
import android.animation.AnimatorSet;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductPadSearchAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.dialog.JpSideCartController;
import com.talvatia.pay.saas.dialog.MemberInfoDialog;
import com.talvatia.pay.saas.dialog.PopTextDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.dialog.VerifyPasswordDialog;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.model.CartActionModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.PadCommonUtil;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.section.PinnedHeaderListView;
import com.talvatia.pay.saas.views.vip.VipSimpleView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {
    protected Set<Long> goodsIds = null;
    private final List<AnimatorSet> jpQuickAddAnimators;
    /**
     * Kept in a final field so that onDestroy can remove the exact instance that was registered.
     * Whether an append goes ahead depends on what isCheckOrderLimit returns for the model and the
     * added count.
     */
    private final ShopCartManager.AddProductInterceptor orderLimitInterceptor = new ShopCartManager.AddProductInterceptor() {
        @Override
        public boolean onBeforeAppend(CartProductModel model, double appendCount) {
            return isCheckOrderLimit(model, appendCount);
        }
    };

    private PinnedHeaderListView pinnedListView;
    private View rootView;
    private View jpCartPanelRoot;
    private View centerLine;
    private View jpCartCollapsedEntry;
    private TextView jpCartCollapsedCountTv;
    private View jpCartCollapseBtn;
    private LinearLayout sectionHeaderBar;
    private LinearLayout sectionHeaderPrimaryRow;
    private ImageView sectionHeaderIcon;
    private TextView sectionHeaderTitle;
    private FyExpandTopTabView stickyExpandView;
    private RelativeLayout animateView;
    private LinearLayout ll_desk;
    private TextView tv_desk_name;
    private RelativeLayout rl_search;
    private ImageView iv_search;
    private EditText et_search;
    private View bottomLayout;
    private View couponView;
    private LinearLayout ll_bottom_car_left;
    private LinearLayout ll_bottom_car_right;
    private TextView tv_shop_car_des;
    private ListView leftListView;
    private RecyclerView jpCategoryRecyclerView;
    private View ll_meal_period_countdown;
    private TextView tv_meal_period_name;
    private TextView tv_meal_period_remain;
    private TextView remainStr;
    private TextView totalAmtTv;
    private TextView payAmtTv;
    private TextView payTotalAmtTv;
    private TextView wxNotPayAmtTv;
    private ImageView lockIv;
    private TextView tv_car_product_count;
    private TextView tv_member;
    private VipSimpleView memberInfoView;
    private NoDataView searchEmptyVew;
    private ImageView changeDeskIv;
    private CheckBox kitchenPrintCb;
    private RelativeLayout rl_search_product;
    private LinearLayout ll_call_assit;
    private LinearLayout llLanguageChange;
    private LinearLayout ll_product;
    private LinearLayout ll_member;
    private LinearLayout ll_left;
    private ImageView iv_show_menu;
    private ImageView iv_home;
    private ImageView img_search_back;
    private ImageView settingIv;
    private TextView languageTv;
    private ListView listSearchView;
    private JpSideCartController jpSideCartController;
    ProductPadSearchAdapter searchAdapter;
    private List<List<ProductModel>> searchProductList;
    private OrderModel mOrderModel;
    protected KeyBoardDialog keyBoardDialog;
    private boolean isMemberInfoShow = false;
    private DeskInfoModel mDeskModel;
    private LinearLayout remarkLayout;
    private TextView remarkTxtEt;
    private boolean isAddNoticeShow = false;

    /**
     * Both callers ignore isSuccess and finish the page either way.
     */
    interface CommonCallBack {
        void callBack(boolean isSuccess);
    }

    protected void showInputDialog(final ProductModel productModel, final int position) {
        double count = ShopCartManager.getInstance().getCountByProductId(productModel.getId(), true, false);
        // The dialog is created once and reconfigured on every call, so each setter here must
        // overwrite any state left from the previous product.
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(this);
        }
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT)
                .creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(productModel.getGoodsName())
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(count))
                .setEtFirstSelected(true)
                .setTvSecondTitleRithtTop("")
                .showSecondTitleRightLayout(false)
                .setMaxNumber(productModel.isOverSold() ? "" : StringHelp.formatDoubleCount(CartHelps.getProductMaxStock(productModel)))
                .hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        String count = keyBoardDialog.getSecondTitleLeftBottomNum();
                        // Empty input leaves the cart count unchanged, but the dialog is still
                        // dismissed.
                        if (!TextUtils.isEmpty(count)) {
                            double countD = AmtHelps.strToBigDecimal(count).doubleValue();
                            CartHelps.cartUpdateProductCount(productModel, countD);
                        }
                        keyBoardDialog.dismissWithAnimation();
                    }
                })
                .showWithDialog();
    }

    @Override
    public boolean onBackAction() {
        // While the add notice is showing, back is consumed and does nothing.
        if (isAddNoticeShow) {
            return true;
        }
        // A password is asked only when the service model requires it and the self-service table
        // password setting is on. Dismissing the password dialog leaves the page open.
        if (PadCommonUtil.needCheckPsw(LMAppConfig.getServiceModel(), false) && SSAppConfig.getSecurityConfig().selfServiceTablePassword) {
            DialogUtils.showVerifyPasswordDialog(this, new VerifyPasswordDialog.VritifyPasswordCallBack() {

                @Override
                public void success() {
                    // finish() waits for the save callback but ignores isSuccess, so the page
                    // closes even when the save fails.
                    saveDeskProducts(new CommonCallBack() {
                        @Override
                        public void callBack(boolean isSuccess) {
                            finish();
                        }
                    });
                }

                @Override
                public void dimiss() {

                }
            });
        } else {
            saveDeskProducts(new CommonCallBack() {
                @Override
                public void callBack(boolean isSuccess) {
                    finish();
                }
            });
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While member info is showing, keys are reported as unhandled and onBackAction is not
        // run.
        if (isMemberInfoShow) {
            return false;
        }
        // Only BACK is acted on. Every other key is still reported as handled by the return below.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    onBackAction();
                }
        }
        return true;
    }

    public void setProductCashierId() {
        String dishCashierId = getDishCashierId();
        String goosCommission = getGoosCommission();
        List<CartProductModel> productModelList = ShopCartManager.getInstance().getProductList();
        // Every cart line gets the same cashier id and commission. Values set earlier are
        // overwritten.
        for (CartProductModel cartProductModel : productModelList) {
            // 赋值操作
            cartProductModel.setDishCashierId(dishCashierId);
            cartProductModel.setGoodsEmployeeCommission(goosCommission);
        }
    }

    private ProductQueryParams productQueryParams;

    /**
     * A single ProductQueryParams instance is reused for every query. Every field is reassigned on
     * each call, so nothing carries over from the previous query. A caller that still holds an
     * earlier result will see it change.
     */
    private ProductQueryParams getProductQueryParams(long typeId, String seachText, boolean isShowTempProduct) {
        if (productQueryParams == null) {
            productQueryParams = new ProductQueryParams();
        }
        productQueryParams.goodsIds = goodsIds;
        // Temporary products are shown only when the page is not in customer-order mode, the
        // product config allows them and the caller asks for them. Otherwise the flag is reset to
        // false.
        if (!LMAppConfig.isCustomerOrder() && SSAppConfig.getProductConfig().showTempProduct && isShowTempProduct) {
            productQueryParams.showTempProduct = true;
        } else {
            productQueryParams.showTempProduct = false;
        }
        productQueryParams.levelProductId = getLevelProductId();
        productQueryParams.type = typeId;
        productQueryParams.seachText = seachText;
        productQueryParams.sceneType = getScenesType();
        productQueryParams.screenSelloutProduct = SSAppConfig.getProductConfig().hideSoldOutProduct;
        return productQueryParams;
    }


    /**
     * These three listeners are only registered when findView runs. They must be assigned before
     * findView, or et_search gets no listener for that slot.
     */
    View.OnFocusChangeListener changeListener;


    OnTextChangeListener onTextChangeListener;

    TextView.OnEditorActionListener onEditorActionListener;

    private void findView() {
        rootView = findViewById(R.id.rootView);
        jpCartPanelRoot = findViewById(R.id.jpCartPanelRoot);
        jpCartCollapsedEntry = findViewById(R.id.jpCartCollapsedEntry);
        jpCartCollapsedCountTv = findViewById(R.id.jpCartCollapsedCountTv);
        jpCartCollapseBtn = findViewById(R.id.jpCartCollapseBtn);
        centerLine = findViewById(R.id.centerLine);
        ll_left = findViewById(R.id.ll_left);
        iv_home = findViewById(R.id.iv_home);
        leftListView = findViewById(R.id.leftListView);
        jpCategoryRecyclerView = findViewById(R.id.jpCategoryRecyclerView);
        img_search_back = findViewById(R.id.img_search_back);
        ll_desk = findViewById(R.id.ll_desk);
        tv_desk_name = findViewById(R.id.tv_desk_name);
        rl_search = findViewById(R.id.rl_search);
        iv_search = findViewById(R.id.iv_search);
        et_search = findViewById(R.id.et_search);
        rl_search_product = findViewById(R.id.rl_search_product);
        searchEmptyVew = findViewById(R.id.searchEmptyVew);
        listSearchView = findViewById(R.id.listSearchView);
        memberInfoView = findViewById(R.id.memberInfoView);
        changeDeskIv = findViewById(R.id.img_change_desk_tag);
        tv_member = findViewById(R.id.tv_member);
        ll_call_assit = findViewById(R.id.ll_call_assit);
        iv_show_menu = findViewById(R.id.iv_show_menu);
        ll_product = findViewById(R.id.ll_product);
        pinnedListView = findViewById(R.id.pinnedListView);
        sectionHeaderBar = findViewById(R.id.sectionHeaderBar);
        sectionHeaderPrimaryRow = findViewById(R.id.sectionHeaderPrimaryRow);
        sectionHeaderIcon = findViewById(R.id.sectionHeaderIcon);
        sectionHeaderTitle = findViewById(R.id.sectionHeaderTitle);
        stickyExpandView = findViewById(R.id.stickyExpandView);
        animateView = findViewById(R.id.animateView);
        remarkLayout = findViewById(R.id.remarkLayout);
        remarkTxtEt = findViewById(R.id.remarkTxtEt);
        ll_member = findViewById(R.id.ll_member);
        remarkLayout.setOnClickListener(this);
        ll_member.setOnClickListener(this);
        kitchenPrintCb = findViewById(R.id.kitchenPrintCb);
        bottomLayout = findViewById(R.id.bottomRL);
        couponView = findViewById(R.id.couponView);
        ll_bottom_car_left = findViewById(R.id.ll_bottom_car_left);
        tv_car_product_count = findViewById(R.id.tv_car_product_count);
        payAmtTv = findViewById(R.id.payAmtTv);
        totalAmtTv = findViewById(R.id.totalAmtTv);
        payTotalAmtTv = findViewById(R.id.payTotalAmtTv);
        wxNotPayAmtTv = findViewById(R.id.wxNotPayAmtTv);
        lockIv = findViewById(R.id.lockIv);
        ll_meal_period_countdown = findViewById(R.id.ll_meal_period_countdown);
        ll_meal_period_countdown.setOnClickListener(this);
        tv_meal_period_name = findViewById(R.id.tv_meal_period_name);
        tv_meal_period_remain = findViewById(R.id.tv_meal_period_remain);
        remainStr = findViewById(R.id.remainStr);
        // The strike-through is set on the total amount view itself, so it applies to any text
        // later shown in it.
        totalAmtTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ll_bottom_car_right = findViewById(R.id.ll_bottom_car_right);
        tv_shop_car_des = findViewById(R.id.tv_shop_car_des);
        llLanguageChange = findViewById(R.id.llLanguageChange);
        languageTv = findViewById(R.id.languageTv);
        if (SettingConst.isChangeLanguage) {
            llLanguageChange.setVisibility(View.VISIBLE);
        }
        initJpCartPanel();
        bindJpCartCollapsedEntry();
        // The collapse button may be absent from the layout, so it is only wired when found.
        if (jpCartCollapseBtn != null) {
            jpCartCollapseBtn.setOnClickListener(this);
            updateJpCartCollapseBtnVisibility();
        }
        ll_bottom_car_left.setOnClickListener(this);
        llLanguageChange.setOnClickListener(this);
        tv_desk_name.setOnClickListener(this);
        ll_bottom_car_right.setOnClickListener(this);
        settingIv = findViewById(R.id.settingIv);
        settingIv.setOnClickListener(this);

        et_search.clearFocus();
        et_search.setOnFocusChangeListener(changeListener);
        et_search.addTextChangedListener(onTextChangeListener);
        et_search.setOnEditorActionListener(onEditorActionListener);
        img_search_back.setOnClickListener(this);
        iv_show_menu.setOnClickListener(this);
        iv_home.setOnClickListener(this);
        ll_desk.setOnClickListener(this);
        ll_call_assit.setOnClickListener(this);
        couponView.setOnClickListener(this);
        // The adapter is built on searchProductList, so search results must be written into that
        // same list for the list view to show them.
        searchAdapter = new ProductPadSearchAdapter(this, searchProductList);
        listSearchView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);

        // In customer-order mode, kitchen printing is always on and the checkbox is hidden.
        // Elsewhere, a hidden checkbox is forced to checked, and a visible one starts from
        // defaultPrintKitchen.
        if (LMAppConfig.isCustomerOrder()) {
            settingIv.setVisibility(View.GONE);
            kitchenPrintCb.setChecked(true);
            kitchenPrintCb.setVisibility(View.GONE);
        } else {
            settingIv.setVisibility(View.VISIBLE);
            boolean show = !SSAppConfig.getOrderConfig().hidePrintKitchenOption;
            kitchenPrintCb.setVisibility(show ? View.VISIBLE : View.GONE);
            //后台配置是展示时  按默认配置
            kitchenPrintCb.setChecked(show ? SSAppConfig.getOrderConfig().defaultPrintKitchen : true);
        }

        // Leaving member mode clears the member data first, then refreshes the member display. The
        // null return satisfies the Kotlin Unit signature.
        memberInfoView.setOnVipExitListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                cleanMemberInfo();
                showMemberInfo();
                return null;
            }
        });
        memberInfoView.setShowListener(new MemberInfoDialog.OnShowListener() {
            @Override
            public void onShow(boolean isShow) {
                isMemberInfoShow = isShow;
            }
        });
        couponView.setVisibility(SettingConst.IS_JP_APP ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Animations and the interceptor are released before EventBus unregistration and desk data
        // cleanup. The saved pause time is also dropped so it does not survive this page.
        dismissProgress();
        // The primary-action animation is stopped only in side-cart mode.
        if (isJpSideCartMode()) {
            jpSideCartController.stopPrimaryActionAnim();
        }
        cancelJpQuickAddAnimators();
        super.onDestroy();
        // Removes the interceptor from the cart manager singleton. Without this, the manager would
        // keep this activity reachable through the anonymous class after the page is destroyed.
        ShopCartManager.getInstance().clearAddProductInterceptor(orderLimitInterceptor);
        SharedPreferencesUtil.remove("pagePauseTime");
        EventBusHelp.unregister(this);
        cleanDeskData();
    }

    /**
     * JP：页面销毁时取消加购动画。
     */
    private void cancelJpQuickAddAnimators() {
        // AnimatorSet.cancel() notifies the set's listeners synchronously, so iterating a copy
        // keeps the loop valid if a listener removes its own entry from jpQuickAddAnimators. The
        // list is cleared afterwards in any case.
        List<AnimatorSet> copy = new ArrayList<>(jpQuickAddAnimators);
        for (AnimatorSet animatorSet : copy) {
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        }
        jpQuickAddAnimators.clear();
    }

    private PopTextDialog menuDialog;
    private List<String> cartTextList;

    private List<CartActionModel> cartActionList;

    private void showSettingList(View view) {
        if (mDeskModel == null) {
            return;
        }
        // Prevents a second menu from being stacked over one that is still open. The lists are
        // also left untouched while the open menu still uses them.
        if (menuDialog != null && menuDialog.isShowing()) {
            return;
        }
        // Both lists are reused and cleared on each open. The two lists are built in the same
        // order, so a menu position can index cartActionList directly in onClickAction.
        cartTextList.clear();
        cartActionList.clear();
        // An empty order offers action 501148 and any other order offers 501111. Each needs its
        // own permission, and both lead to alertDeskCancel.
        if (mDeskModel.isEmptyOrder()) {
            if (AppPermissionHelps.actionCheckPermission("501148")) {
                cartActionList.add(CartActionModel.getCartActionModel("501148"));
            }
        } else {
            if (AppPermissionHelps.actionCheckPermission("501111")) {
                cartActionList.add(CartActionModel.getCartActionModel("501111"));
            }
        }

        if (mOrderModel != null) {
            // The remark action needs no permission, only an existing order model.
            cartActionList.add(CartActionModel.getCartActionModel("ca_24"));
        }

        // If permissions leave no actions and there is no order model, the user gets a toast
        // instead of an empty menu.
        if (cartActionList.size() == 0) {
            toast(I18nUtils.getString(R.string.mei_you_ke_zhi_chi_de_cao_zuo_shi_jian));
            return;
        }

        for (CartActionModel actionModel : cartActionList) {
            cartTextList.add(actionModel.text);
        }
        menuDialog = new PopTextDialog(this, cartTextList, -1);
        menuDialog.setItemClick(new PopTextDialog.MyItemClick() {
            @Override
            public void onItemClick(int position) {
                // Any exception from dismissing the menu or running the action is printed and
                // swallowed, so the menu click never propagates an error.
                try {
                    menuDialog.disMissPop();
                    onClickAction(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        menuDialog.showPop(this, view);
    }

    private void onClickAction(int position) {
        // The position comes from the menu built in showSettingList, so it indexes the same order
        // as cartTextList.
        String actionId = cartActionList.get(position).actionId;
        switch (actionId) {
            case "ca_24":
                showRemarkDialog("12", SharedPreferencesUtil.get("notify_remark", ""));
                break;
            case "501111":
            case "501148":
                alertDeskCancel();
                break;
            default:
                break;
        }
    }

    private void alertDeskCancel() {
        // 已有支付记录的订单不能直接撤单
        if (mOrderModel != null && !mOrderModel.getGroupUuidPayMap().isEmpty()) {
            DialogUtils.showAlert(this,
                    I18nUtils.getString(R.string.dang_qian_ding_dan_yi_zhi_fu_gyi_he_xiao_quan_dwu_fa_qu_xiao_dke_cao_zuo_tui_kuan_gche_xiao_i),
                    null);
            return;
        }
        DialogUtils.showRemarkDialog(this, "08", "", new SelectRemarkDialog.RemarkListener() {
            @Override
            public void remarkLinster(String remark) {
                // An empty reason keeps the order. deskCancel runs only with a non-empty remark.
                if (TextUtils.isEmpty(remark)) {
                    toast(I18nUtils.getString(R.string.qing_xuan_ze_qu_xiao_yuan_yin));
                    return;
                }
                deskCancel(remark);
            }

            @Override
            public void cancel() {

            }
        });
    }

}
