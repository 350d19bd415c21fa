/*
 * Shows a pad-sized dialog-style screen for picking the spec, ingredients, practices, quantity,
 * remark and manual discount of one product, then adds it to the shopping cart or writes the edits
 * back to an existing cart line. Startup reads the product from ShopCartManager.cartProductModel
 * and the "_index" extra. With no index it edits that model directly as a new add; otherwise it
 * works on a copy of the cart line. Spec clicks, practice changes, count buttons and the discount
 * dialog all change the shared ProductAmtCale and the count field. They then call updateTotalAmt
 * or notifyAmt, which refresh the price on the confirm button. Confirming runs stock, limit,
 * discount and package checks, then adds or refreshes the cart line, sometimes after a fly-to-cart
 * animation, and finishes.
 */
package com.talvatia.pay.saas.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewProductSpecAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.ProductSpecDialog;
import com.talvatia.pay.saas.dialog.SelectRemarkDialog;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.JpCartAnimationHelper;
import com.talvatia.pay.saas.utils.ProductImageUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ProductLabelView;
import com.talvatia.pay.saas.views.ProductPracticeView;
import com.talvatia.pay.saas.views.ProductWaitCallView;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.RoundImageView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class ProductInfoPadActivity extends BaseActivity implements View.OnTouchListener, NewProductSpecAdapter.OnProductSpecListener {

    /**
     * Log tag, also used by XLog messages inside this activity.
     */
    private static final String TAG = "ProductInfoPadActivity";
    /**
     * Intent extra that marks an edit started from package coupon redemption; it disables
     * count/price editing and posts an event instead of touching the cart.
     */
    private static final String KEY_PARAMS_FROM_COUPON = "key_params_from_coupon";
    /**
     * Intent extra read in onCreate into isFromDeviceInput.
     */
    private static final String INTENT_DEVICE_INPUT = "device_input";

    /**
     * Static flag shared across the app; this activity resets it to false in initData and
     * onDestroy.
     */
    public static boolean isShowProductInfo;
    View contentView;
    RecyclerView productSpecListView;
    NewProductSpecAdapter adapter;
    private RoundImageView picIv;
    TextView nameTv;
    TextView memberPriceTv;
    TextView discountPriceTv;
    TextView confirmLayout;
    TextView remarkTxtTv;
    ImageView showMoreIv;
    TextView showMoreTv;
    TextView productSpecTv;
    TextView addCountTv;
    EditText buyCountTv;
    TextView removeCountTv;

    ProductWaitCallView waitMakeRb;
    View addLy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        isFromDeviceInput = getIntent().getBooleanExtra(INTENT_DEVICE_INPUT, false);
        setContentView(getContentLayoutId());
    }

    private int getContentLayoutId() {
        // The new-UI flag picks between two layouts, and both must provide every view id looked up
        // in initViews.
        return SettingConst.IS_NEW_UI ? R.layout.activity_product_info_pad_jp : R.layout.activity_product_info_pad;
    }

    @Override
    protected void initViews() {
        // Read before initData runs, because initData uses it to skip the stock check on package
        // coupons and to lock editing.
        isCouponVerity = getIntent().getBooleanExtra(KEY_PARAMS_FROM_COUPON, false);
        contentView = findViewById(R.id.contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The panel is sized from the stored screen size: 70% of width and 98% of height, so a
        // 1920 px wide screen gives a 1344 px wide panel.
        layoutParams.width = (int) (AppInfoUtils.widthPs * 0.7f);
        layoutParams.height = (int) (AppInfoUtils.heightPs * 0.98f);

        manualDisTv = findViewById(R.id.manualDisTv);
        remarkTv = findViewById(R.id.remarkTv);
        stockCountTv = findViewById(R.id.stockCountTv);
        addLy = findViewById(R.id.addLy);
        // The remark button is always shown; its selected state later shows whether a remark
        // exists.
        remarkTv.setVisibility(View.VISIBLE);
        remarkTv.setOnClickListener(this);
        manualDisTv.setOnClickListener(this);
        findViewById(R.id.closeBtn).setOnClickListener(this);
        productSpecListView = findViewById(R.id.productSpecListView);
        picIv = findViewById(R.id.picIv);
        nameTv = findViewById(R.id.nameTv);
        product_label_view = findViewById(R.id.product_label_view);
        discountPriceTv = findViewById(R.id.discountPriceTv);
        remarkTxtTv = findViewById(R.id.remarkTxtTv);
        goodsDescTv = findViewById(R.id.goodsDescTv);
        memberPriceTv = findViewById(R.id.memberPriceTv);
        promotionTv = findViewById(R.id.promotionTv);
        productPracticeView = findViewById(R.id.productPracticeView);
        productTabLayout = findViewById(R.id.productTabLayout);
        // Tab 0 lists specs and tab 1 lists practices; MOnTabSelectListener relies on this order
        // when it toggles the two views.
        productTabLayout.setTabData(new String[]{I18nUtils.getString(R.string.xuan_ze_shu_xing),
                I18nUtils.getString(R.string.product_add_make_way_select)});
        promotionTv.setText("");
        confirmLayout = findViewById(R.id.confirmLayout);
        confirmLayout.setOnClickListener(this);
        productSpecTv = findViewById(R.id.productSpecTv);
        addCountTv = findViewById(R.id.addCountTv);
        buyCountTv = findViewById(R.id.buyCountTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        waitMakeRb = findViewById(R.id.waitMakeRb);
        showMoreIv = findViewById(R.id.showMoreIv);
        showMoreTv = findViewById(R.id.showMoreTv);

        // The count field opens the custom keyboard from onTouch instead of a click listener, so
        // the touch reaches it on the first ACTION_DOWN.
        buyCountTv.setOnTouchListener(this);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);
        picIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
            }
        });
        // Shows the "more" hint only when the spec list sits at its top and can still scroll down,
        // and hides it in every other case.
        productSpecListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) false means the list is at its top;
                // canScrollVertically(1) false then means all content fits.
                if (!recyclerView.canScrollVertically(-1)) {
                    if (!recyclerView.canScrollVertically(1)) {
                        // 已经无法滚动
                        showMoreIv.setVisibility(View.GONE);
                        showMoreTv.setVisibility(View.GONE);
                    } else { // 顶部，下方还有内容
                        // showedMore makes the hint appear at most once per screen; later returns
                        // to the top leave it hidden.
                        if (showedMore) {
                            return;
                        }
                        showedMore = true;
                        // The visibility change is posted so it runs after the current
                        // scroll/layout pass.
                        showMoreIv.post(new Runnable() {
                            @Override
                            public void run() {
                                showMoreIv.setVisibility(View.VISIBLE);
                                showMoreTv.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                } else {
                    showMoreIv.setVisibility(View.GONE);
                    showMoreTv.setVisibility(View.GONE);
                }
            }
        });
        // initData needs every view above already bound, so it must stay last.
        initData();
    }

    private void initData() {
        // Resets the static flag at the start of each load.
        isShowProductInfo = false;
        cartModel = ShopCartManager.getInstance().cartProductModel;
        // -1 means a new add; any non-negative value is the cart position being edited, and
        // isAddProduct depends on that sign.
        cartIndex = getIntent().getIntExtra("_index", -1);
        if (cartModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_ju_bu_neng_wei_kong_i));
            return;
        }
        // Clears any discount lock left from an earlier load.
        lockDiscount = null;
        count = cartModel.getCount();
        // At this point currentProductModel has not been assigned yet, so the start-copies rule
        // really takes effect at the second call below.
        checkMinCount();
        if (isAddProduct()) {
            // New adds edit the shared cart model itself, so the cashier discount is reset to 100
            // and any promotion is cleared before the user sees it.
            editModel = cartModel;
            editModel.getProductModel().setCashierDiscount(100.0);
            // 重置折扣
            editModel.getProductModel().setGoodsPromotionWay("");
            editModel.getProductModel().setPromotionId(0);
        } else {
            // Editing an existing line works on a copy, so closing without confirming leaves the
            // cart line unchanged; the fields below are copied explicitly from the original.
            editModel = CopyBeanUtils.copyCartProductModel(cartModel);
            if (isCouponVerity && editModel.getProductModel() != null) {
                // 套餐券核销  不需要判断库存问题
                editModel.getProductModel().setPckVerityCount(false);
            }
            editModel.getProductModel().setTotalCashierDisAmt(cartModel.getProductModel().getTotalCashierDisAmt());
            editModel.getProductModel().setCalcModel(cartModel.getProductModel().getCalcModel());
            // 复制条码
            editModel.getProductModel().setGoodsSn(cartModel.getProductModel().getGoodsSn());
            // Shares the original's practice parameter list by reference rather than copying it.
            editModel.getProductModel().practiceParamList = cartModel.getProductModel().practiceParamList;
        }

        // Every later step reads infoProductModel, so a model without product data stops the
        // screen here.
        infoProductModel = editModel.getProductModel();
        if (infoProductModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_shu_ju_bu_wan_zheng_dqing_jian_cha_shang_pin_hou_zai_shi_i));
            finish();
            return;
        }
        isPackageProduct = infoProductModel.isPackage();
        productTabLayout.setOnTabSelectListener(mOnTabSelectListener);
        productPracticeView.initView();
        productPracticeView.setProductModel(cartIndex, infoProductModel);
        // Practices get a tab only for non-package products that have them; a practice change
        // re-runs updateTotalAmt so ingredient prices reach the total.
        if (!isPackageProduct && productPracticeView.hasProctice()) {
            productPracticeView.setOnChangePracitceListener(new ProductPracticeView.OnChangePracitceListener() {
                @Override
                public void onChangePractice() {
                    updateTotalAmt();
                }
            });
            // With specs or child products both tabs show, starting on specs; otherwise the tab
            // bar is hidden and the practice view is preselected.
            if (infoProductModel.isHasSpecRelate() || infoProductModel.isParentProduct()) {
                productTabLayout.setVisibility(View.VISIBLE);
                productTabLayout.setCurrentTab(0);
            } else {
                productTabLayout.setVisibility(View.GONE);
                productTabLayout.setCurrentTab(1);
            }
        } else {
            productTabLayout.setVisibility(View.GONE);
            productTabLayout.setCurrentTab(0);
        }
        // Called directly so that the spec list and practice view visibility match the tab chosen
        // above.
        mOnTabSelectListener.onTabSelect(productTabLayout.getCurrentTab());
        isParentProduct = infoProductModel.isParentProduct();
        isSpecProduct = infoProductModel.isHasSpecRelate();
        isWeightCount = infoProductModel.isWeighGoods();
        isChangePriceProduct = infoProductModel.isChangePriceProduct();
        // For a parent product this is the selected child, which may be null; for others it is the
        // product itself.
        currentProductModel = getCurrentProduct();
        // A parent product without a selectable child cannot be priced or stocked, so the screen
        // closes.
        if (isParentProduct && currentProductModel == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.zi_shang_pin_bu_cun_zai_huo_yi_gu_qing_dqing_jian_cha_shang_pin_hou_zai_shi_i));
            finish();
            return;
        }
        // Applies the minimum start-sell count now that currentProductModel is known.
        checkMinCount();
        // A product under a promotion whose cashier price already differs from its spec price
        // cannot have its count or price edited here; the discount and plus buttons become
        // invisible but keep their space.
        if (infoProductModel.getPromotionModel() != null &&
                infoProductModel.getCashierDisAmt() != infoProductModel.getGoodsSpecsPrice()) {
            isCanEditCountPrice = false;
            manualDisTv.setVisibility(View.INVISIBLE);
            addCountTv.setVisibility(View.INVISIBLE);
        } else {
            isCanEditCountPrice = true;
            manualDisTv.setVisibility(View.VISIBLE);
            addCountTv.setVisibility(View.VISIBLE);
        }
        // Coupon redemption always locks editing, whatever the promotion check above decided.
        if (isCouponVerity) {
            // 商品核销  不允许编辑
            isCanEditCountPrice = false;
        }
        // Stock text reads currentProductModel, so it must run after that field is set.
        setStockCount();
        // 按权限控制折扣按钮的显示
        AppPermissionHelps.viewCheckPermission(manualDisTv, "501114");
        if (LMAppConfig.isCustomerOrder()) {
            // 顾客自助点单 不支持折扣操作
            manualDisTv.setVisibility(View.GONE);
        }
        boolean disableCallFeatures = SSAppConfig.getOrderConfig().disableCallFeatures;
        // Desk merchants with call features enabled get the wait-call view bound to the product;
        // both branches keep it hidden.
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi() && !disableCallFeatures) {
            // 点餐机桌台商户的默认不显示
            waitMakeRb.setVisibility(View.GONE);
            waitMakeRb.setProductModel(infoProductModel);
        } else {
            waitMakeRb.setVisibility(View.GONE);
        }
        // Order matters: updateTotalAmt sets the product amount, then the stored cashier price
        // becomes the discounted amount, then notifyAmt and update redraw with both values.
        updateTotalAmt();
        productAmtCale.setDiscountAmt(BigDecimal.valueOf(infoProductModel.getCashierDisAmt()));
        notifyAmt();
        update();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Recomputes count when the selected child changes. Weighed goods always restart at 1. New
     * adds take the child's start-sell copies when positive. Edits only raise count up to that
     * minimum. Example: editing with count 2 and start copies 3 gives 3, while count 5 stays 5.
     */
    private void updateStartSellCopies() {
        double editCount = editModel.getCount();
        count = editCount;
        if (isWeightCount) {
            count = 1;
        } else {
            // A non-positive cart count falls back to 1 before the start-copies rule.
            if (editCount <= 0) {
                count = 1;
            }
            if (cartIndex == -1) {
                if (currentProductModel.getStartSellCopies() > 0) {
                    count = currentProductModel.getStartSellCopies();
                }
            } else {
                if (count < currentProductModel.getStartSellCopies()) {
                    count = currentProductModel.getStartSellCopies();
                }
            }
        }
        buyCountTv.setText(StringHelp.formatDoubleCount(count));
    }

    /**
     * Set once the "more" hint has been shown so the scroll listener does not show it again.
     */
    boolean showedMore = false;
    /**
     * Quantity being chosen; it may be fractional for weighed goods and is the value notifyAmt
     * multiplies by the discounted unit price.
     */
    double count = 0;

    /**
     * Read in confirmCount's weighed-goods check; nothing in this class assigns it, so it keeps
     * its initial 0 here.
     */
    long preTotalAmt = 0;
    private int cartIndex = -1;
    /**
     * Single listener instance, shared by the tab bar and the direct call in initData.
     */
    MOnTabSelectListener mOnTabSelectListener = new MOnTabSelectListener();
    //---------------------------------------------

    TextView manualDisTv;//手动折扣

    View remarkTv;//备注按钮
    TextView goodsDescTv;//描述
    TextView promotionTv;//优惠
    // 是否可修改数量和价格
    boolean isCanEditCountPrice = true;
    TextView stockCountTv;

    //UI

    SegmentTabLayout productTabLayout;
    ProductPracticeView productPracticeView;
    //---------------------------------------------

    private String remark = "";

    boolean firstLoad = true;

    /**
     * Guards against starting a second fly-to-cart animation and is cleared when the first one
     * finishes or is cancelled.
     */
    private boolean isConfirmAnimating = false;

    /**
     * Fills the static parts of the screen: remark, member price, image, name, description, spec
     * list, count and labels.
     */
    private void update() {

        // INVISIBLE keeps the count row's layout space when editing is locked.
        addLy.setVisibility(isCanEditCountPrice ? View.VISIBLE : View.INVISIBLE);
        remark = infoProductModel.getDishCashierMemo();
        // An empty remark leaves the remark view as it was, so a stale selected state is cleared
        // only by the remark dialog callbacks.
        if (!TextUtils.isEmpty(remark)) {
            remarkTv.setSelected(true);
            remarkTxtTv.setText(remark);
        }
        if (currentProductModel != null) {
            String memberPriceStr = StringHelp.formatSimpleSymbolFen(currentProductModel.getMemberPrice());
            // Member points are appended after the member price only when positive, separated by
            // two tabs.
            if (currentProductModel.getMemberPoints() > 0) {
                memberPriceStr += "\t\t" + "+" + currentProductModel.getMemberPoints() + I18nUtils.getString(R.string.ji_fen);
            }
            memberPriceTv.setText(I18nUtils.getString(R.string.hui_yuan_jia) + memberPriceStr);
            memberPriceTv.setVisibility(SettingConst.HIDE_MEMBER_PRICE ? View.GONE : View.VISIBLE);
        }

        // Parent products show the selected child's image if the child has any logo or tiny
        // picture; otherwise the parent's image is used.
        ProductModel showPicModel = infoProductModel;
        if (isParentProduct) {
            if (currentProductModel != null && (!TextUtils.isEmpty(currentProductModel.getGoodsLogoList()) || !TextUtils.isEmpty(currentProductModel.getGoodsPicTiny()))) {
                showPicModel = currentProductModel;
            }
        }
        ProductImageUtil.showProductImgView(0, 0, showPicModel, picIv, showPicModel.getGoodsPicTiny());
        nameTv.setText(infoProductModel.getGoodsName());
        CharSequence desc = formatGoodsDesc(infoProductModel.getGoodsDesc());
        // Description is hidden in the JP build and when the HTML renders to empty text.
        goodsDescTv.setVisibility((SettingConst.IS_JP_APP || TextUtils.isEmpty(desc)) ? View.GONE : View.VISIBLE);
        goodsDescTv.setText(desc);

        // The spec list and its adapter exist only for spec or parent products, so adapter stays
        // null for other products; finish checks for that.
        if (isSpecProduct || isParentProduct) {
            LinearLayoutManager lm = new LinearLayoutManager(getActivity());
            lm.setOrientation(RecyclerView.VERTICAL);
            productSpecListView.setLayoutManager(lm);

            adapter = new NewProductSpecAdapter();
            adapter.setOnProductSpecListener(this);
            adapter.setOnAppRemarkListener(new RemarkLayout.OnAppRemarkListener() {
                @Override
                public void onAppRemarkChange(String remark) {
                    infoProductModel.setDishCashierMemo(remark);
                }
            });
            productSpecListView.setAdapter(adapter);
            // 延迟设置规格数据
            mRootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setProductModel(infoProductModel);
                }
            }, 100);
        }

        buyCountTv.setText(StringHelp.formatDoubleCount(count));
        // Weighed goods may clear the count text and show a weight hint, so this must run after
        // the count text is set.
        updateWeightView();
        // Labels are parsed from JSON before the list is read; an empty or null list hides the
        // label view.
        infoProductModel.parseLabelsMarksJSON();
        if (infoProductModel.getGoodsLabelList() == null || infoProductModel.getGoodsLabelList().isEmpty()) {
            product_label_view.setVisibility(View.GONE);
        } else {
            product_label_view.setVisibility(View.VISIBLE);
            product_label_view.setProductLabelsData(infoProductModel.getGoodsLabelList());
        }
    }

    private void updateWeightView() {
        // Only weighed goods at desk merchants get the bordered weight input without plus/minus.
        // Customer self-order shows a fixed "weigh" text and disables input. Staff get an empty
        // field with a weight hint.
        if (isWeightCount && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            removeCountTv.setVisibility(View.GONE);
            addCountTv.setVisibility(View.GONE);
            buyCountTv.setBackgroundResource(R.drawable.edittext_bg);
            if (LMAppConfig.isCustomerOrder()) {
                buyCountTv.setText(I18nUtils.getString(R.string.cheng_zhong));
                buyCountTv.setEnabled(false);
            } else {
                buyCountTv.setText("");
                buyCountTv.setHint(I18nUtils.getString(R.string.dialogs_input_goods_weight));
                buyCountTv.setEnabled(true);
            }
        } else {
            // Every other case restores buttons, enables input and clears the background.
            buyCountTv.setEnabled(true);
            removeCountTv.setVisibility(View.VISIBLE);
            addCountTv.setVisibility(View.VISIBLE);
            buyCountTv.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Null or empty descriptions become an empty string, which hides the description view in
     * update.
     */
    private CharSequence formatGoodsDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        // 解析 HTML 描述并去除前后空白
        return trimCharSequence(Html.fromHtml(desc.trim()));
    }

    /**
     * 去除 CharSequence 前后空格
     */
    private CharSequence trimCharSequence(CharSequence s) {
        if (s == null) {
            return "";
        }
        int start = 0;
        int end = s.length();
        // Walks inward from both ends past whitespace, so "  ab " gives start 2, end 4 and returns
        // "ab"; an all-whitespace string gives an empty sequence.
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }
        return s.subSequence(start, end);
    }


    /**
     * True when the product picks one child product through a spec group whose id equals the goods
     * id.
     */
    boolean isParentProduct;
    boolean isSpecProduct;
    //套餐商品
    boolean isPackageProduct;
    //称重类商品
    private boolean isWeightCount;
    /**
     * Change-price products store the edited price as product amount, not as a discount, in the
     * manual discount dialog.
     */
    boolean isChangePriceProduct;
    /**
     * Set from KEY_PARAMS_FROM_COUPON; true skips cart stock checks and posts a completion event
     * instead of changing the cart.
     */
    boolean isCouponVerity = false;

    boolean isFromDeviceInput = false;

    /**
     * Product model being edited; for edits it belongs to the copied editModel, for new adds to
     * the shared cart model.
     */
    ProductModel infoProductModel;
    /**
     * Shared model handed in through ShopCartManager; for edits its count and product are
     * overwritten only on confirm.
     */
    CartProductModel cartModel;
    /**
     * Model written to the cart on confirm; it is cartModel itself for new adds or a copy for
     * edits.
     */
    CartProductModel editModel;
    /**
     * Product whose price, stock and limits drive the checks: the selected child for parent
     * products, otherwise infoProductModel.
     */
    ProductModel currentProductModel;// 当前子类产品
    private long tmpEditPackageItemGoodsId;

    /**
     * Switches all child-dependent state after a new child is picked: stock text, start count,
     * discounted price, member price and image. The image falls back to the parent when the child
     * has no picture.
     */
    private void updateChildInfo(ProductModel childModel) {
        currentProductModel = childModel;
        setStockCount();
        updateStartSellCopies();
        discountPriceTv.setText(StringHelp.formatSymbolMoneyFen(currentProductModel.getDiscountPrice()));
        // Marks the next load as first after a child switch.
        firstLoad = true;
        if (currentProductModel != null) {
            String memberPriceStr = StringHelp.formatSimpleSymbolFen(currentProductModel.getMemberPrice());
            if (currentProductModel.getMemberPoints() > 0) {
                memberPriceStr += "\t\t" + "+" + currentProductModel.getMemberPoints() + I18nUtils.getString(R.string.ji_fen);
            }
            memberPriceTv.setText(I18nUtils.getString(R.string.hui_yuan_jia) + memberPriceStr);
            memberPriceTv.setVisibility(SettingConst.HIDE_MEMBER_PRICE ? View.GONE : View.VISIBLE);
        }

        if (childModel == null || (TextUtils.isEmpty(childModel.getGoodsLogoList()) && TextUtils.isEmpty(childModel.getGoodsPicTiny()))) {
            childModel = infoProductModel;
        }
        ProductImageUtil.showProductImgView(0, 0, childModel, picIv, childModel.getGoodsPicTiny());
    }

    /**
     * Central redraw after any count or price change. It enables confirm only when spec minimums
     * are met, pushes count into the practice view so ingredient totals scale, and writes the
     * total onto the confirm button.
     */
    private void notifyAmt() {
        // Must run first: the button text below appends the add-to-cart label only when the button
        // is enabled.
        checkConfirmState();
        buyCountTv.setText(StringHelp.formatDoubleCount(count));
        discountPriceTv.setText(StringHelp.formatSymbolMoneyFen(currentProductModel.getDiscountPrice()));
        // 配料同样 需要更新下
        productPracticeView.setProductCount(count);
        if (productPracticeView.getInfoProductModel() != null) {
            productPracticeView.getInfoProductModel().updatePracticeTotalAmt(count);
        }
        // 加购价格 = 折后单价 * 数量 + 附加价格
        long mTotalAmt = AmtHelps.goodsTotalAmt(productAmtCale.getDiscountAmt().longValue(), count)
                + currentProductModel.getGoodsExtraPrice();
        // A disabled button shows only the amount, which tells the user that a spec minimum is
        // still missing.
        confirmLayout.setText(StringHelp.formatSymbolMoneyFen(mTotalAmt) + (confirmLayout.isEnabled() ? I18nUtils.getString(R.string.jia_ru_gou_wu_che) : ""));

    }

    //-----------------------------------
    private void checkMinCount() {
        //最小起售数量
        if (currentProductModel != null && !isWeightCount) {
            if (count < currentProductModel.getStartSellCopies()) {
                // Passing false skips notifyAmt, so callers are expected to redraw afterwards.
                changeCount(currentProductModel.getStartSellCopies(), false);
            }
        }
    }

    /**
     * Recomputes the base product amount and spec name after a spec, ingredient or practice
     * change, then redraws. Regular products use their spec amount. Packages use the discount
     * price plus each selected item's price times its count.
     */
    private void updateTotalAmt() {
        // The UUID is refreshed from the cart index, so a changed selection is seen as a different
        // line.
        infoProductModel.refreshUUID(ShopCartManager.getInstance().getCartIndex(cartIndex, infoProductModel));
        productSpecTv.setText(infoProductModel.getProductSpecName());
        long productAmt = infoProductModel.getGoodsSpecsAmt();
        if (isPackageProduct) {
            productAmt = infoProductModel.getDiscountPrice();
            for (Long specId : infoProductModel.getSelectSpecItems().keySet()) {
                for (SpecItemModel specModel : infoProductModel.getSelectSpecItems().get(specId)) {
                    productAmt += AmtHelps.goodsTotalAmt(specModel.getPrice(), specModel.count);
                }
            }
        }
        // Changing the product amount in ProductAmtCale is what notifyAmt later reads as the
        // discounted unit amount.
        productAmtCale.setProductAmt(BigDecimal.valueOf(productAmt));
        notifyAmt();
    }


    /**
     * Runs after a manual discount changed the price. A positive price is checked against the
     * minimum pay amount and reset to the full amount if below it. A price of zero or less needs
     * the zero-discount menu permission, and a denied check restores the full amount and toasts
     * the reason.
     */
    private void checkZeroPermission() {

        if (productAmtCale.getDiscountAmt().longValue() > 0) {
            // 金额大于0
            if (isOutDiscount()) {
                // 超出折扣
                productAmtCale.setDiscountAmt(productAmtCale.getProductAmt());
            } else {
                totalAmtCalcNum();
            }
        } else {
            // The permission prompt is asynchronous, so the count recomputation happens in its
            // callback rather than after this call.
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.ProductDiscountZero, new OnVerifyActionListener() {

                @Override
                public void onVerifyAction(boolean isSuccess, String errMsg, VerifyMenuModel model) {
                    if (isSuccess) {
                        // 有管理权限
                        totalAmtCalcNum();
                    } else {
                        productAmtCale.setDiscountAmt(productAmtCale.getProductAmt());
                        AppInfoUtils.toast(errMsg);
                    }
                }
            });
        }
    }

    /**
     * For a product with a fixed total cashier amount, back-computes count as total ÷ unit price
     * to three decimals, half-up. Example: total 1000 fen at 300 fen each gives 3.333. Weighed
     * goods, a zero total or no current product skip this.
     */
    private void totalAmtCalcNum() {
        if (currentProductModel == null || currentProductModel.getTotalCashierDisAmt() == 0 || infoProductModel.isWeighGoods()) {
            return;
        }
        // A zero unit price cannot divide, so count is set to 0 instead.
        if (productAmtCale.getDiscountAmt().longValue() == 0) {
            changeCount(0, true);
        } else {
            double countmm = BigDecimal.valueOf(currentProductModel.getTotalCashierDisAmt())
                    .divide(productAmtCale.getDiscountAmt(), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
            changeCount(countmm, true);
        }
    }


    //-----------------------------------
    @Override
    public void onClick(View v) {
        // The base class handles the click first; each branch below matches one view id.
        super.onClick(v);
        if (v.getId() == R.id.remarkTv) {
            remarkTv.setSelected(true);
            // Selecting the remark button while the dialog is open; a confirmed or cancelled empty
            // remark deselects it again.
            DialogUtils.showRemarkDialog(this, "01", remark, new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkLinster(String str) {
                    remark = str;
                    remarkTxtTv.setText(remark);
                    infoProductModel.setDishCashierMemo(remark);
                    if (TextUtils.isEmpty(remark)) {
                        remarkTv.setSelected(false);
                    }
                }

                @Override
                public void cancel() {
                    if (TextUtils.isEmpty(remark)) {
                        remarkTv.setSelected(false);
                    }
                }
            });
        } else if (v.getId() == R.id.addCountTv) {

            // Per-order limit: adding one more past the limit toasts and keeps the count.
            if (currentProductModel.getLimitedCopies() > 0 && count + 1 > currentProductModel.getLimitedCopies()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shang_pin_xian_gou_shu_liang_wei) + currentProductModel.getLimitedCopies());
                return;
            }
            // The step size comes from CartHelps, which is told whether this is an edit. A
            // positive step is checked against the cart's append rules using the would-be total
            // before count changes.
            double addCount = CartHelps.addProductCount(currentProductModel, count, cartIndex == -1 ? false : true);
            if (addCount > 0) {
                CartProductModel itemCartModel = new CartProductModel(addCount, infoProductModel);
                if (!ShopCartManager.getInstance().canAppendProduct(itemCartModel, count + addCount)) {
                    return;
                }
            }
            count += addCount;


            buyCountTv.setText(StringHelp.formatDoubleCount(count));
            notifyAmt();
        } else if (v.getId() == R.id.removeCountTv) {
            // Going below zero is refused silently.
            if (count - 1 < 0) {
                return;
            }
            double newCount = count - 1;
            // Must-add products cannot be reduced when the rule check fails for the new count.
            if (!ProductUtils.checkProductIsMustAddOrReduce(currentProductModel, newCount)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bi_dian_shang_pin_dbu_ke_jian_shao));
                return;
            }
            currentProductModel.parseWithJSON();
            // Counts below the start-sell copies are refused with a toast showing the minimum; the
            // product's JSON fields are parsed just before the comparison.
            if (newCount < currentProductModel.getStartSellCopies()) {
                String str = I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(currentProductModel.getStartSellCopies());
                toast(str);
                return;
            }
            count = newCount;
            buyCountTv.setText(StringHelp.formatDoubleCount(count));
            notifyAmt();
        } else if (v.getId() == R.id.closeBtn) {
            finish();
        } else if (v.getId() == R.id.confirmLayout) {
            // Confirm runs these checks in order and stops at the first failure: double tap, count
            // above zero, minimum pay amount, purchase limit, must-add rule, then the product's
            // own buy rule.
            if (ClickUtils.isFastDoubleClick()) {//判断时间  防止双击
                return;
            }
            if (count <= 0) {
                toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                return;
            }
            if (isOutDiscount()) {
                toast(I18nUtils.getString(R.string.productinfoact_big_than_max));
                return;
            }

            if (currentProductModel.getLimitedCopies() > 0 && count > currentProductModel.getLimitedCopies()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shang_pin_xian_gou_shu_liang_wei) + currentProductModel.getLimitedCopies());
                return;
            }
            if (!ProductUtils.checkProductIsMustAddOrReduce(currentProductModel, count)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bi_dian_shang_pin_dbu_ke_jian_shao));
                return;
            }

            if (!ProductUtils.isItemCanBuy(infoProductModel)) {
                return;
            }
            /** 零折扣权限 **/
            if (productAmtCale.getDiscountAmt().longValue() < 1) {
                ActivityManager.getInstance().verifyMenuAction(VerifyAction.ProductDiscountZero
                        , new OnVerifyActionListener() {
                            @Override
                            public void onVerifyAction(boolean isSuccess, String errMsg, VerifyMenuModel model) {
                                // 有权限成功回调
                                if (isSuccess) {
                                    confirmCount();
                                }
                            }
                        });
                return;
            }
            confirmCount();
        } else if (v.getId() == R.id.manualDisTv) {
            showManualDisDialog();
        }
    }

    private void showManualDisDialog() {
        // Captured before the dialog so the callback can tell whether the discount changed at all.
        final long beforeDisAmt = productAmtCale.getDiscountAmt().longValue();
        DialogUtil.INSTANCE.showInputDiscountAmtDialog(this, 0L, productAmtCale.getMaxDisAmt()
                , productAmtCale.getDisAmt() / 100 + "", productAmtCale.getDiscountPctStr(), false, new Function3<Long, Long, Double, Unit>() {
                    @Override
                    public Unit invoke(Long flag, Long disAmt, Double discountPct) {
                        // Flag 0 means the user entered an amount to take off; any other flag
                        // means a percentage was entered.
                        if (flag == 0) {
                            //减金额
                            if (count <= 0) {
                                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                                return Unit.INSTANCE;
                            }
                            BigDecimal tmpAmt = BigDecimal.valueOf(AmtHelps.goodsTotalAmt(productAmtCale.getProductAmt().longValue(), count));
                            BigDecimal tmpDis = BigDecimal.valueOf(disAmt);
                            // New unit price = (full amount for count, scale 2 − amount off) ÷
                            // count, half-even, keeping scale 2. Example: 1000 fen × 2 = 2000,
                            // minus 300, gives 1700 ÷ 2 = 850.00.
                            BigDecimal price = tmpAmt.setScale(2, RoundingMode.HALF_EVEN).subtract(tmpDis).divide(BigDecimal.valueOf(count), RoundingMode.HALF_EVEN);
                            // Change-price products take the result as their product amount;
                            // others take it as the discounted amount.
                            if (infoProductModel.isChangePriceProduct()) {
                                //调价商品
                                productAmtCale.setProductAmt(price);
                            } else {
                                productAmtCale.setDiscountAmt(price);
                            }
                        } else {
                            // 折扣比例
                            productAmtCale.setDiscountPctStr(discountPct.toString());
                        }
                        // An unchanged discount skips the permission check and redraw.
                        if (!isChangeAmt(beforeDisAmt)) {
                            return Unit.INSTANCE;
                        }
                        checkZeroPermission();
                        notifyAmt();
                        return null;
                    }
                });
    }

    //-----------------------------------

    ProductAmtCale productAmtCale = new ProductAmtCale();

    BigDecimal lockDiscount = null;

    InputFilter[] filters = {new InputFilter.LengthFilter(9)};

    //__________标签_________________
    ProductLabelView product_label_view;
    //___________________

    //---------------------------------------------
    private void confirmCount() {
        // 更新套餐商品
        boolean result = updatePackageList(true);
        if (!result) {
            return;
        }
        if (currentProductModel == null) {
            toast(I18nUtils.getString(R.string.qing_xuan_ze_shang_pin));
            return;
        }


        if (!ProductUtils.isCanBuy(currentProductModel, false, true)) {
            return;
        }
        if (currentProductModel.isNotSell()) {
            // 商品已售罄
            toast(getString(R.string.product_sell_out));
            return;
        }

        // count2 is the most that may be bought; a negative result means CartHelps refused the
        // purchase, and a count above it means stock shortage.
        double count2 = 1;
        // Weighed goods with no previous total and a serial number other than the one checked here
        // restart at count 1 and keep count2 at 1.
        if (isWeightCount && preTotalAmt <= 0 && -3691 != currentProductModel.getGoodsSn()) {
            //称重类
            count = 1;
        } else {
            //其他商品
            if (cartIndex < 0) {//添加
                // New adds check stock from zero; edits pass the line's current count so stock
                // already held by the line is taken into account.
                count2 = CartHelps.isCanBuyCount(currentProductModel, count, 0);
            } else {
                count2 = CartHelps.isCanBuyCount(currentProductModel, count, cartModel.getCount());
            }
        }
        if (count2 < 0) {
            return;
        }
        if (count > count2) {
            AppInfoUtils.toast(R.string.inventory_shortage);
            return;
        }
        //-----------------------------------
        updateProductAmt();


        //-----------------------------------
        double newAddCount = 1;
        // New adds append the whole count; edits append only the increase over the existing line,
        // so reductions give zero or less and skip the append check.
        if (cartIndex == -1) {//添加
            newAddCount = editModel.getCount();
        } else {
            newAddCount = count - cartModel.getCount();
        }
        // 套餐券核销 均不需要判断
        if (!isCouponVerity && newAddCount > 0) {
            boolean isCanAdd = ShopCartManager.getInstance().canAppendProduct(editModel, newAddCount);
            if (!isCanAdd) {
                return;
            }
        }

        // The cart change and finish are wrapped so they can run either right away or after the
        // animation.
        final Runnable addProductAction = new Runnable() {
            @Override
            public void run() {
                if (isCouponVerity) {
                    EventBusHelp.post(new BaseMessage(MessageType.COUPON_PRODUCT_EDIT_COMPLETE));
                } else {
                    if (cartIndex == -1) {//添加
                        ShopCartManager.getInstance().addProduct(editModel);
                    } else {
                        // The original cart line receives the edited product, count and package
                        // list before the manager refreshes that index.
                        cartModel.setProductModel(infoProductModel);
                        cartModel.setCount(editModel.getCount());
                        cartModel.setPckProductList(editModel.getPckProductList());
                        ShopCartManager.getInstance().refreshProduct(cartIndex, editModel);

                    }
                }
                ProductInfoPadActivity.this.finish();
            }
        };

        // Animation only when enabled, not a coupon edit, and the line actually grows.
        final boolean canPlayCartAnim = JpCartAnimationHelper.isAddCartAnimationEnabled()
                && !isCouponVerity && newAddCount > 0;
        if (canPlayCartAnim) {
            playJpAddCartAnim(addProductAction);
        } else {
            addProductAction.run();
        }
    }

    /**
     * Flies a snapshot of the product image toward the cart target along an arc while shrinking
     * and fading it, then runs the cart action. Any missing bitmap, decor view or zero-sized image
     * runs the action at once.
     */
    private void playJpAddCartAnim(final Runnable addProductAction) {
        if (isConfirmAnimating) {
            return;
        }
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        final Bitmap bitmap = createViewBitmap(picIv);
        if (bitmap == null || decorView == null || picIv.getWidth() <= 0 || picIv.getHeight() <= 0) {
            addProductAction.run();
            return;
        }

        isConfirmAnimating = true;
        // The confirm button stays disabled during the flight so it cannot be pressed again;
        // finish closes the screen afterwards.
        confirmLayout.setEnabled(false);

        int[] startLoc = new int[2];
        int[] decorLoc = new int[2];
        picIv.getLocationInWindow(startLoc);
        decorView.getLocationInWindow(decorLoc);

        // The flying view is at most 136 dp wide and at least 72 dp high, keeping the image's
        // aspect ratio. Example: a 200×150 px image with 136 dp = 272 px gives 200×150.
        final int flyW = Math.min(picIv.getWidth(), AppInfoUtils.dipToPx(136));
        final int flyH = Math.max(AppInfoUtils.dipToPx(72),
                picIv.getHeight() * flyW / Math.max(1, picIv.getWidth()));
        // Positions are converted to decor-view coordinates and centred on the image; the end
        // point is centred on the cart target.
        final float startX = startLoc[0] - decorLoc[0] + (picIv.getWidth() - flyW) / 2f;
        final float startY = startLoc[1] - decorLoc[1] + (picIv.getHeight() - flyH) / 2f;

        PointF end = JpCartAnimationHelper.getCartTargetPoint(AppInfoUtils.widthPs, AppInfoUtils.heightPs);
        final float endX = end.x - decorLoc[0] - flyW / 2f;
        final float endY = end.y - decorLoc[1] - flyH / 2f;
        final float dxEnd = endX - startX;
        final float dyEnd = endY - startY;
        // Negative bulge lifts the path upward; the arc term p·(1−p) peaks at 0.25 when p = 0.5,
        // raising the midpoint by 20 dp.
        final float midBulge = -AppInfoUtils.dipToPx(80);

        final ImageView flyView = new ImageView(this);
        flyView.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        flyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(flyW, flyH);
        lp.leftMargin = (int) startX;
        lp.topMargin = (int) startY;
        // The snapshot is added above all content with margins at its start position, so
        // translations below are relative to that start.
        decorView.addView(flyView, lp);
        flyView.bringToFront();

        ValueAnimator arcAnim = ValueAnimator.ofFloat(0f, 1f);
        arcAnim.setDuration(900);
        arcAnim.setInterpolator(new DecelerateInterpolator());
        arcAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float p = (float) valueAnimator.getAnimatedValue();
                // 视图已按起点布局，平移量只需相对起点计算
                float x = dxEnd * p;
                float y = dyEnd * p + midBulge * p * (1f - p);
                flyView.setTranslationX(x);
                flyView.setTranslationY(y);
            }
        });

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(flyView, View.SCALE_X, 1f, 0.28f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(flyView, View.SCALE_Y, 1f, 0.28f);
        // Alpha stays at 1 for the first half of the animation and then fades to 0.15.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(flyView, View.ALPHA, 1f, 1f, 0.15f);

        AnimatorSet flyAnim = new AnimatorSet();
        flyAnim.setDuration(900);
        flyAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        // All four animators share the set's 900 ms duration and interpolator.
        flyAnim.playTogether(arcAnim, scaleX, scaleY, alpha);
        // One-element array so the listener can flip it; the cart action must run once even though
        // a cancel is followed by an end callback.
        final boolean[] actionDone = {false};
        flyAnim.addListener(new AnimatorListenerAdapter() {
            private void finishAnim() {
                if (actionDone[0]) {
                    return;
                }
                actionDone[0] = true;
                // The snapshot is removed only if it is still attached to the decor view.
                if (flyView.getParent() == decorView) {
                    decorView.removeView(flyView);
                }
                isConfirmAnimating = false;
                addProductAction.run();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finishAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finishAnim();
            }
        });
        flyAnim.start();
    }

    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size. It returns null for
     * unmeasured views or when creation or drawing throws, including out-of-memory errors.
     */
    private Bitmap createViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            XLog.e("ProductInfoPadActivity createViewBitmap error", e);
        }
        return null;
    }

    private ProductModel getCurrentProduct() {
        if (isParentProduct) {
            // 父商品 返回所选子商品
            return infoProductModel.getSelectChindModel();
        } else {
            return infoProductModel;
        }
    }

    /**
     * Copies ProductAmtCale results into the product and writes count into editModel. Change-price
     * products also store the goods price minus ingredients, clamped at 0; for example 1200 − 200
     * = 1000 fen.
     */
    private void updateProductAmt() {
        // 更新内容
        // 商品  商品金额  商品折扣 商品数量
        infoProductModel.setCashierDiscount(StringHelp.getMinDiscount(productAmtCale.getDiscountPctStr()));
        if (isChangePriceProduct) {
            // 调价商品 价格需减掉配料部分
            long goodsAmt = productAmtCale.getDiscountAmt().longValue();
            goodsAmt = goodsAmt - infoProductModel.getTotalItemAmt();
            if (goodsAmt < 0) {
                goodsAmt = 0;
            }
            infoProductModel.setDiscountPrice(goodsAmt);
            infoProductModel.setMemberPrice(goodsAmt);
        }
        infoProductModel.setCashierDisAmt(productAmtCale.getDiscountAmt().longValue());
        infoProductModel.updateGoodsExtraDisPrice();

        // 可编辑且有手动折扣时，设置PromotionModel为null
        if (isCanEditCountPrice && productAmtCale.getDisAmt() != 0) {
            infoProductModel.setPromotionModel(null);
        }

        editModel.setCount(count);
        Log.d(TAG, "PromotionId=" + infoProductModel.getPromotionId() + " GoodsPromotionWay=" + infoProductModel.getGoodsPromotionWay());
        Log.d(TAG, "商品原价：" + infoProductModel.getGoodsSpecsPrice() + " 折扣后价格："
                + infoProductModel.getCashierDisAmt() + " 折扣比例：" + infoProductModel.getCashierDiscount() + "%");
    }

    /**
     * 规格选择
     */
    @Override
    public synchronized void onProductSpecSelect(int sourceType, int pos, int groupPos, int childPos) {
        Log.d(TAG, "onProductSpecSelect " + pos + " " + groupPos + " " + childPos);
        ProductSpecModel model = (ProductSpecModel) infoProductModel.getSpecList().get(groupPos);
        SpecItemModel specItemModel = (SpecItemModel) model.getSpecItemList().get(childPos);
        // An item backed by a product that cannot be bought is ignored.
        if (specItemModel != null && specItemModel.productModel != null) {
            if (!ProductUtils.isCanBuy(specItemModel.productModel)) {
                return;
            }
        }
        if (isParentProduct) {
            // For parent products the group whose id equals the goods id selects the child: the
            // adapter is reloaded and child-specific state refreshed. Other groups just toggle
            // their item.
            if (model.getSpecId() == infoProductModel.getGoodsId()) {
                // 子商品切换
                infoProductModel.updateChildSpecItems(specItemModel.getSpecDetailId());
                adapter.setProductModel(infoProductModel);
                updateChildInfo(specItemModel.productModel);
            } else {
                // 其他规格直接切换
                ProductUtils.specItemCountUpdate(0, infoProductModel, model, specItemModel);
            }
            changeTotalAmtPromotion();
            return;
        }
        // Must-select items ignore taps, so they cannot be removed.
        if (specItemModel.isMust()) {
            // 必选商品不能删除
            return;
        }

        if (specItemModel.productModel != null && specItemModel.productModel.isNotSell()) {
            // 商品已售罄
            AppInfoUtils.toast(getString(R.string.product_sell_out));
            return;
        }

        List<SpecItemModel> specItemModelList = infoProductModel.getSelectSpecItems().get(model.getSpecId());
        // 不可复选 已选择过该规格 则直接移除
        if (!model.isRepeatSelect()) {
            List<SpecItemModel> list = ProductUtils.getSelectSpecItemsBySpecDetailId(specItemModelList, specItemModel.getSpecDetailId());
            if (list != null && !list.isEmpty()) {
                // 已经存在该单品
                SpecItemModel tmpSpecModel = list.get(0);
                tmpSpecModel.count = 0;
                ProductUtils.specItemCountUpdate(sourceType, infoProductModel, model, tmpSpecModel);
                changeTotalAmtPromotion();
                return;
            }
        }
        // 可单独出售
        if (specItemModel.isCanSelect()) {
            specItemModelList.contains(specItemModel);
            SpecItemModel specItemModel2 = specItemModel.copyNewItemModel();
            ProductSpecDialog dialog = new ProductSpecDialog(this, true);
            dialog.show();
            dialog.setModel(specItemModel2.productModel);
            dialog.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ProductUtils.specItemCountUpdate(sourceType, infoProductModel, model, specItemModel2);
                    specItemModel2.setPrice(specItemModel2.productModel.getGoodsSpecsPrice());
                    specItemModel2.setDetailDesc(specItemModel2.productModel.getGoodsName());
                    adapter.notifyDataSetChanged();
                    changeTotalAmtPromotion();
                }
            });
        } else {
            ProductUtils.specItemCountUpdate(sourceType, infoProductModel, model, specItemModel);
            changeTotalAmtPromotion();
        }
    }

    @Override
    public void onProductSpecChange() {
        updateTotalAmt();
    }


    private void checkConfirmState() {
        boolean flag = true;
        // Confirm stays disabled while any spec group has fewer picks than its minimum; no groups
        // means enabled.
        for (ProductSpecModel specModel : infoProductModel.getSpecList()) {
            if (specModel.currentCount < specModel.getMinCount()) {
                flag = false;
                break;
            }
        }

        confirmLayout.setEnabled(flag);
    }

    /**
     * updateTotalAmt already ends with notifyAmt, so this redraws twice.
     */
    private void changeTotalAmtPromotion() {
        updateTotalAmt();
        notifyAmt();
    }

    /**
     * Opens the numeric keyboard bubble over the count field. The minimum is 0, and the maximum is
     * the product's max stock unless oversold, which leaves it unlimited. Both confirm and dismiss
     * apply non-empty input, so closing the keyboard also keeps the typed count.
     */
    private void showCountKeyBoardDialog() {
        new KeyBoardDialog(this)
                .setEtCurrentShow(buyCountTv)
                .setEtFirstSelected(true)
                .changeSceneType(SceneType.NORMAL)
                .creat(KeyBoardDialogType.POP_BUBBLE)
                .setTextChangeEnable(true)
                .setGravity(Gravity.TOP)
                .setMinNumber("0")
                .setMaxNumber(currentProductModel.isOverSold() ? "" : StringHelp.formatDoubleCount(CartHelps.getProductMaxStock(currentProductModel)))

                .setBubbleOffset(150f)

                .setStockInput(true)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog dialog) {
                        String input = dialog.getEtCurrentShow().getText().toString();
                        if (!TextUtils.isEmpty(input)) {
                            // Input is parsed as BigDecimal and applied without the start-sell or
                            // limit checks; confirm checks the limit later.
                            changeCount(AmtHelps.strToBigDecimal(input).doubleValue(), false);
                            notifyAmt();
                        }
                        dialog.dismissWithAnimation();
                    }
                }).setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
            @Override
            public void onClick(KeyBoardDialog dialog) {

                String input = dialog.getEtCurrentShow().getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    changeCount(AmtHelps.strToBigDecimal(input).doubleValue(), false);
                    notifyAmt();
                }
                dialog.dismissWithAnimation();
            }
        }).show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == buyCountTv) {
                showCountKeyBoardDialog();
            }
        }
        // Returning false lets the EditText also handle the touch.
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Hardware or scanner enter on key-down acts like tapping confirm; the return skips super
        // so views never see that key-down.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                confirmLayout.callOnClick();
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        // Detaches the spec listener so late adapter callbacks do not reach a finishing activity.
        if (adapter != null) {
            adapter.setOnProductSpecListener(null);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared again here in case the flag was set while the screen was open.
        isShowProductInfo = false;
    }

    /**
     * Opens a new-add screen; the caller must already have put the product into
     * ShopCartManager.cartProductModel.
     */
    public static void toThere(Context context) {
        Intent i = new Intent();
        i.setClass(context, ProductInfoPadActivity.class);
        context.startActivity(i);
    }

    /**
     * Opens an edit of the cart line at cartIndex, using the product placed in ShopCartManager
     * beforehand.
     */
    public static void toThere(Context context, int cartIndex) {
        Intent i = new Intent();
        i.setClass(context, ProductInfoPadActivity.class);
        i.putExtra("_index", cartIndex);
        context.startActivity(i);
    }

    /**
     * Publishes the coupon product through ShopCartManager and starts the screen from whichever
     * activity is current, since no context is passed in.
     */
    public static void toThereByCoupon(CartProductModel cartProductModel) {
        ShopCartManager.getInstance().cartProductModel = cartProductModel;
        Intent i = new Intent();
        i.setClass(ActivityManager.getInstance().getCurrentActivity(), ProductInfoPadActivity.class);
        i.putExtra(KEY_PARAMS_FROM_COUPON, true);
        ActivityManager.getInstance().getCurrentActivity().startActivity(i);
    }


    /**
     * Cart detail number looked up by updateCartModel; -1 after resetProduct.
     */
    long detailNo;

    /**
     * Pushes edits into an existing cart line found by detailNo. It resets when the line is gone,
     * stops if package counts fail, otherwise copies prices like updateProductAmt and refreshes
     * the line at cartIndex.
     */
    private void updateCartModel() {
        //检测商品以前是否存在购物车
        CartProductModel mCartProductModel = ShopCartManager.getInstance().findCartProductModel(detailNo);
        XLog.d("ProductInfoPadActivity detailNo=" + detailNo + " updateCartModel更新购物车 检测商品存在情况=" + mCartProductModel);
        if (null == mCartProductModel) { //不存在
            resetProduct();
            return;
        }
        //编辑操作
        boolean result = updatePackageList(true);
        if (!result) {
            // 套餐内的商品数量不满足
            return;
        }
        // 更新内容
        // 商品  商品金额  商品折扣 商品数量
        infoProductModel.setCashierDiscount(StringHelp.getMinDiscount(productAmtCale.getDiscountPctStr()));
        if (isChangePriceProduct) {
            // 调价商品 价格需减掉配料部分
            long goodsAmt = productAmtCale.getDiscountAmt().longValue();
            goodsAmt = goodsAmt - infoProductModel.getTotalItemAmt();
            if (goodsAmt < 0) {
                goodsAmt = 0;
            }
            infoProductModel.setDiscountPrice(goodsAmt);
            infoProductModel.setMemberPrice(goodsAmt);
        }
        infoProductModel.setCashierDisAmt(productAmtCale.getDiscountAmt().longValue());
        infoProductModel.updateGoodsExtraDisPrice();

        // 可编辑且有手动折扣时，设置PromotionModel为null
        if (isCanEditCountPrice && productAmtCale.getDisAmt() != 0) {
            infoProductModel.setPromotionModel(null);
        }

        editModel.setProductModel(infoProductModel);
        editModel.setPckProductList(editModel.getPckProductList());

        ShopCartManager.getInstance().refreshProduct(cartIndex, editModel);
    }

    public void resetProduct() {
        // Marks no cart line as selected and clears the spec adapter's product.
        detailNo = -1;
        adapter.setProductModel(null);
    }

    /**
     * For packages, rebuilds editModel's package list from the selected spec items, each entry
     * having package number × selected count of its product. With needCheckCount it fails on the
     * first group with fewer picks than required; non-packages return true untouched.
     */
    private boolean updatePackageList(boolean needCheckCount) {
        if (isPackageProduct) {
            if (editModel.getPckProductList() != null) {
                // The existing list is cleared, not replaced, so other holders of the same list
                // see the rebuild.
                editModel.getPckProductList().clear();
            } else {
                editModel.setPckProductList(new ArrayList<CartProductModel>(10));
            }
            // 检测所选套餐是否数量满足
            if (editModel.getProductModel() != null && editModel.getProductModel().getSelectSpecItems() != null) {
                for (long specDetailId : editModel.getProductModel().getSelectSpecItems().keySet()) {
                    ProductSpecModel specModel = editModel.getProductModel().findSpecModel(specDetailId);
                    if (needCheckCount && specModel.currentCount < specModel.getSelectCount()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.tao_can_shu_liang_xuan_ze_you_wu_dqing_jian_cha));
                        return false;
                    }
                    for (SpecItemModel specItemModel : editModel.getProductModel().getSelectSpecItems().get(specDetailId)) {
                        editModel.getPckProductList().add(new CartProductModel(AmtHelps.multiply(specItemModel.getPackageNumber(), specItemModel.count), specItemModel.productModel));
                    }
                }
            }
        }
        return true;
    }


    /**
     * Sets count and its text. Weighed goods switch the product to weight-based quantity. flag
     * true also redraws the amount and clears the prepackaged amount; false leaves both to the
     * caller.
     */
    private void changeCount(double ccc, boolean flag) {
        count = ccc;
        buyCountTv.setText(StringHelp.formatDoubleCount(count));
        if (isWeightCount) {
            infoProductModel.useWeightNum();
        }
        if (flag) {
            notifyAmt();
            infoProductModel.setPrePackageedAmt(0);
        }
    }

    private void setStockCount() {
        if (null == stockCountTv) return;
        // Shows the current product's sellable count inside the stock label, closing the bracket
        // opened by the resource string.
        stockCountTv.setText(I18nUtils.getString(R.string.ku_cun_b) + StringHelp.formatDoubleCount(currentProductModel.getSellProductCount()) + ")");
    }

    private boolean isAddProduct() {
        // Any negative index, not just -1, counts as a new add.
        return cartIndex < 0;
    }

    private boolean isOutDiscount() {
        // Out of range only when a positive minimum pay amount exists and the discounted amount
        // falls below it. The toast shows either the minimum percentage or the largest allowed
        // cut, e.g. 1000 − 500 = 500 fen.
        boolean isOut = productAmtCale.getMinPayAmt().longValue() > 0 && productAmtCale.getDiscountAmt().longValue() < productAmtCale.getMinPayAmt().longValue();
        if (isOut) {
            if (TextUtils.isEmpty(productAmtCale.getMinDiscountStr())) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dan_pin_zhe_kou_jin_e_bu_neng_chao_guo)
                        + StringHelp.formatSymbolMoneyFen(productAmtCale.getProductAmt().longValue() - productAmtCale.getMinPayAmt().longValue()));
            } else {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dan_pin_zhe_kou_bu_neng_di_yu)
                        + productAmtCale.getMinDiscountStr());
            }
        }
        return isOut;
    }

    private boolean isChangeAmt(long beforeDisAmt) {
        // Compares in whole fen, so fractional changes below one fen count as unchanged.
        return beforeDisAmt != productAmtCale.getDiscountAmt().longValue();
    }

    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {

    }

    /**
     * Tab 0 shows only the spec list and tab 1 only the practice view; reselecting a tab does
     * nothing.
     */
    class MOnTabSelectListener implements OnTabSelectListener {
        @Override
        public void onTabSelect(int position) {
            productSpecListView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            productPracticeView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onTabReselect(int position) {

        }
    }

    //------

    private String getPracticeTotalAmtStr() {
        if (productPracticeView.getInfoProductModel() == null) {
            return "";
        }
        String practiceTotalAmtStr = "";
        long practiceTotalAmt = productPracticeView.getInfoProductModel().getPracticeTotalAmt();
        if (practiceTotalAmt > 0) {
            practiceTotalAmtStr += "+" + StringHelp.formatMoneyFen(practiceTotalAmt) +
                    I18nUtils.getString(R.string.zuo_fa_3);
        }
        return practiceTotalAmtStr;
    }
}
