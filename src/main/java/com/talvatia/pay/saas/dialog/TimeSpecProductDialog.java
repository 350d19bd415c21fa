/*
 * A cashier dialog that edits one cart product's quantity, unit price, spec options and remark,
 * then either adds it to the shop cart or replaces an existing cart row. setModel runs update(),
 * which fills the views found in onCreate, so the dialog must already be created; the show
 * listener also reads the model. Quantity changes from the plus and minus buttons, the custom
 * keypad or typed text update the shared count field. Price and spec changes go through
 * updateTotalAmt into productAmtCale, and notifyAmt then shows the line total on the confirm
 * button. The confirm button runs the sell-count and stock checks before writing to
 * ShopCartManager.
 */
package com.talvatia.pay.saas.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewProductSpecAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.amount.ProductAmtCale;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.ProductImageUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.ProductLabelView;
import com.talvatia.pay.saas.views.ProductWaitCallView;
import com.talvatia.pay.saas.views.RoundImageView;
import com.talvatia.pay.translate.I18nUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Quantity and price fields are touched rather than typed into: onTouch opens the app's own keypad
 * on ACTION_DOWN.
 */
@SuppressLint({"DefaultLocale", "ClickableViewAccessibility"})
public class TimeSpecProductDialog extends BaseDialog implements NewProductSpecAdapter.OnProductSpecListener, View.OnClickListener, View.OnTouchListener {

    // Used as the prefix of the price log written in notifyAmt.
    private static final String TAG = "TimeProductSpecDialog";
    Context context;
    RoundImageView picIv;
    private RecyclerView productSpecListView;
    TextView confirmLayout;
    TextView addCountTv;
    TextView removeCountTv;
    TextView nameTv;
    EditText priceEt;
    EditText buyCountTv;
    TextView productSpecTv;
    TextView remarkTxtTv;
    View remarkTv;
    ProductLabelView product_label_view;
    ProductWaitCallView waitMakeRb;

    /**
     * 数字键盘
     */
    KeyBoardDialog keyBoardDialog = null;
    // Working quantity shared by the buttons, the keypad and the text watcher. It is written into
    // the model only in confirm, and it stays 0.0 until update copies the model's count.
    Double count = 0.0;
    // Holds the unit price, which is the discount price plus the selected spec prices, and the
    // discount amount captured on first load.
    ProductAmtCale productAmtCale = new ProductAmtCale();

    NewProductSpecAdapter adapter;
    // Makes updateTotalAmt read the cashier discount amount from the model only on its first call.
    boolean firstLoad = true;
    // True when the product's promotion way is "2"; on first load this also makes the cashier
    // discount amount apply.
    private boolean isPromotion;
    private double lastVal = 0;
    private CartProductModel model;

    // -1, the default, marks a new cart item; a non-negative value is the cart row being edited.
    private int cartIndex = -1;

    /**
     * 初始化加载
     *
     * @param context
     * @param cartIndex
     * @param theme
     */
    public TimeSpecProductDialog(Context context, int cartIndex, int theme) {
        super(context, theme);
        this.cartIndex = cartIndex;
        this.context = context;
    }

    public TimeSpecProductDialog(Context context, int cartIndex) {
        this(context, cartIndex, R.style.customDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_spec_product);
        // The window takes 70% of the width and 95% of the height held in AppInfoUtils.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (AppInfoUtils.widthPs * 0.7f);
        lp.height = (int) (AppInfoUtils.heightPs * 0.95f);
        getWindow().setAttributes(lp);
        // Must follow setContentView, because initView looks up views in that layout.
        initView();

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // Hides the system soft keyboard so the custom keypad is used, and shows the
                // product's stored cashier memo as the remark.
                KeyboardUtils.hideInput(buyCountTv, getContext());
                remarkTxtTv.setText(model.getProductModel().getDishCashierMemo());
            }
        });
    }

    /**
     * 设置数据
     *
     * @param model
     */
    public void setModel(final CartProductModel model) {

        this.model = model;
        // update() reads views bound in initView, so this needs the dialog to have passed
        // onCreate.
        update();

    }

    /**
     * view 控件的初始化
     */
    private void initView() {
        findViewById(R.id.backIv).setOnClickListener(this);
        confirmLayout = findViewById(R.id.confirmLayout);
        confirmLayout.setOnClickListener(this);
        productSpecListView = findViewById(R.id.productSpecListView);
        picIv = findViewById(R.id.picIv);
        priceEt = findViewById(R.id.priceEt);
        productSpecTv = findViewById(R.id.productSpecTv);
        remarkTv = findViewById(R.id.remarkTv);
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        buyCountTv = findViewById(R.id.buyCountTv);
        nameTv = findViewById(R.id.nameTv);
        remarkTxtTv = findViewById(R.id.remarkTxtTv);
        product_label_view = findViewById(R.id.product_label_view);
        waitMakeRb = findViewById(R.id.waitMakeRb);

        // Touching these fields opens the custom keypads; remark, plus and minus go through
        // onClick.
        priceEt.setOnTouchListener(this);

        buyCountTv.setOnTouchListener(this);
        remarkTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);
        addCountTv.setOnClickListener(this);
        // This label is later replaced by notifyAmt, which always writes the total followed by the
        // add-to-cart string.
        if (cartIndex < 0) {
            confirmLayout.setText(I18nUtils.getString(R.string.jia_ru_gou_wu_che));
        } else {
            confirmLayout.setText(I18nUtils.getString(R.string.confirm));
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * 更新列表数据
     */
    private void update() {
        final ProductModel productModel = model.getProductModel();

        // 当前模式为餐饮
        if (LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            // Both branches hide the wait-call view; only desk business mode also passes it the
            // product.
            waitMakeRb.setVisibility(View.GONE);
            this.waitMakeRb.setProductModel(productModel);
        } else {
            waitMakeRb.setVisibility(View.GONE);
        }
        ProductImageUtil.showProductImgView(0, 0, productModel, picIv);
        productSpecTv.setText(productModel.getProductSpecName());
        // Uses the temporary price when it is positive, otherwise the cashier discount amount. For
        // example, tmpPrice 0 and cashierDisAmt 1250 show 1250 formatted as fen.
        final double price = productModel.getTmpPrice() > 0 ? productModel.getTmpPrice() : productModel.getCashierDisAmt();
        priceEt.setText(StringHelp.formatMoneyFen(price));
        // Weighed goods in desk mode get a fixed quantity field showing "1", with the plus and
        // minus buttons hidden.
        if (productModel.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            removeCountTv.setVisibility(View.INVISIBLE);
            addCountTv.setVisibility(View.INVISIBLE);
            buyCountTv.setEnabled(false);
            buyCountTv.setText("1");
        } else {
            buyCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));
        }
        buyCountTv.addTextChangedListener(new OnTextChangeListener() {
            // Limits the count field to 9 characters; the filter is applied on the first text
            // change.
            InputFilter[] filters = {new InputFilter.LengthFilter(9)};

            @Override
            public void onTextChange(String s) {
                buyCountTv.setFilters(filters);
                // An empty field counts as 1, while the field itself stays empty until the
                // keypad's dismiss listener restores it.
                if (s.length() < 1) {
                    s = "1";
                }
                try {
                    // If the text cannot be parsed, count keeps its previous value.
                    count = AmtHelps.strToBigDecimal(s).doubleValue();
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        });
        // The setText calls above ran before the watcher was attached, so count is synced from the
        // model here.
        count = model.getCount();
        nameTv.setText(productModel.getGoodsName());
        // The spec list is built only for products with spec relations, and its data is handed to
        // the adapter 100 ms later by a posted runnable.
        if (productModel.isHasSpecRelate()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            productSpecListView.setLayoutManager(linearLayoutManager);
            adapter = new NewProductSpecAdapter();
            adapter.setOnProductSpecListener(this);
            productSpecListView.setAdapter(adapter);
            productSpecListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setProductModel(model.getProductModel());
                }
            }, 100);
        }
        // Package products have their quantity locked.
        if (productModel.isPackage()) {
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            buyCountTv.setEnabled(false);
        }
        // This is the first updateTotalAmt call, so firstLoad is still true here and the discount
        // amount is captured.
        updateTotalAmt();

        // Labels are parsed from JSON before the label list is read.
        productModel.parseLabelsMarksJSON();
        if (productModel.getGoodsLabelList() == null || productModel.getGoodsLabelList().isEmpty()) {
            product_label_view.setVisibility(View.GONE);
        } else {
            product_label_view.setVisibility(View.VISIBLE);
            product_label_view.setProductLabelsData(productModel.getGoodsLabelList());
        }

    }

    /**
     * 点击事件
     *
     * @param view View
     */
    @Override
    public void onClick(View view) {
        // Repeated clicks within ClickUtils' interval are dropped.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.backIv) {
            dismiss();
        } else if (id == R.id.addCountTv) {
            // CartHelps picks the step from the product, the current count and whether an existing
            // row is being edited.
            count = count + CartHelps.addProductCount(model.getProductModel(), count, cartIndex != -1);
            buyCountTv.setText(StringHelp.formatDoubleCount(count));
            notifyAmt();
        } else if (id == R.id.removeCountTv) {
            // Stops below zero: with count 0.5, 0.5 - 1 is negative, so nothing changes.
            if (count - 1 < 0) {
                return;
            }
            double counts = count - 1;

            // The quantity of this goods already in the cart. With under 1 in the cart, the count
            // may not drop below the start-sell copies; for example, with a start of 3 and a count
            // of 3, decreasing to 2 is refused.
            final double bNum = ShopCartManager.getInstance().getCountByProductId(model.getProductModel().getGoodsId(), false);
            if ((bNum) < 1 && counts < model.getProductModel().getStartSellCopies()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(model.getProductModel().getStartSellCopies()));
                return;
            }

            if (model.getProductModel().getLimitedCopies() > 0 && counts > model.getProductModel().getLimitedCopies()) {
                ToastUtils.showShort(I18nUtils.getString(R.string.dang_qian_shang_pin_xian_gou_shu_liang_wei) + model.getProductModel().getLimitedCopies());
            }

            // Items that must be ordered may refuse a reduction to this count.
            boolean checkProductIsMustAddOrReduce = ProductUtils.checkProductIsMustAddOrReduce(model.getProductModel(), counts);
            if (!checkProductIsMustAddOrReduce) {
                ToastUtils.showShort(I18nUtils.getString(R.string.bi_dian_shang_pin_dbu_ke_jian_shao));
                return;
            }

            count = counts;
            buyCountTv.setText(StringHelp.formatDoubleCount(count));
            notifyAmt();
        } else if (id == R.id.confirmLayout) {
            // Checks run in this order: positive count, start-sell copies, purchase limit. Then
            // the typed price is applied and confirm checks stock.
            if (count <= 0) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                return;
            }
            if (count < model.getProductModel().getStartSellCopies()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(model.getProductModel().getStartSellCopies()));
                return;
            }

            if (model.getProductModel().getLimitedCopies() > 0 && count > model.getProductModel().getLimitedCopies()) {
                ToastUtils.showShort(I18nUtils.getString(R.string.dang_qian_shang_pin_xian_gou_shu_liang_wei) + model.getProductModel().getLimitedCopies());
                return;
            }
            // Applies the price field to the model before confirm writes the count into the cart.
            updateProductAmt();
            confirm();
        } else if (id == R.id.remarkTxtEt || id == R.id.remarkTv) {
            // The picked remark is only shown here; confirm copies it into the product's cashier
            // memo.
            DialogUtils.showRemarkDialog((Activity) context, "01", remarkTxtTv.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkLinster(String remark) {
                    remarkTxtTv.setText(remark);
                }

                @Override
                public void cancel() {
                }
            });
        }
    }

    /**
     * 库存判断 控制确认按钮
     */
    private void confirm() {
        // CartHelps returns the buyable quantity for the requested count, given the quantity this
        // row already holds (0.0 for a new item). A negative result ends the confirm without
        // closing.
        double bNum = 0;
        if (cartIndex < 0) {
            bNum = CartHelps.isCanBuyCount(model.getProductModel(), count, 0.0);
        } else {
            bNum = CartHelps.isCanBuyCount(model.getProductModel(), count, model.getCount());
        }
        if (bNum < 0)
            return;
        // The 1e-8 tolerance absorbs double rounding. With bNum 5, a count of 5.000000001 passes
        // and a count of 6 shows the shortage toast.
        if (count - bNum > 0.00000001) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.inventory_shortage));
            return;
        }
        model.getProductModel().setDishCashierMemo(remarkTxtTv.getText().toString());

        if (cartIndex == -1) {
            model.setCount(count);
            ShopCartManager.getInstance().addProduct(model);

        } else {
            // Only the increase is checked; going from 2 to 5 asks canAppendProduct for 3 more.
            if (!ShopCartManager.getInstance().canAppendProduct(model, count - model.getCount())) {
                return;
            }
            model.setCount(count);
            ShopCartManager.getInstance().refreshProduct(cartIndex, model);
        }
        // Reached only after the cart was written; every failed check returns with the dialog
        // still open.
        dismiss();

    }

    /**
     * 显示数量输入的键盘框
     */
    private void showCountKeyBoard() {
        // The count keypad is created once and reused on later touches.
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog((Activity) context);
        }
        keyBoardDialog.changeSceneType(SceneType.NORMAL).setEtCurrentShow(buyCountTv)
                .setEtFirstSelected(true)
                .creat(KeyBoardDialogType.POP_BUBBLE)
                .setTextChangeEnable(false)
                .setTextChangeLinkLifeCycle(false)
                .setBubbleAnchor(buyCountTv)
                .setGravity(Gravity.BOTTOM)
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        keyBoardDialog.dismissWithAnimation();
                    }
                })
                .setBubbleOffset(ViewHelps.dipToPx(0))
                .setStockInput(true)
                .setMinNumber("0")
                .setMaxNumber("")
                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {

                        // If the field was cleared, both the field and count go back to the
                        // model's saved count before the total is redrawn.
                        if (TextUtils.isEmpty(buyCountTv.getText().toString())) {
                            count = model.getCount();
                            buyCountTv.setText(StringHelp.formatDoubleCount(model.getCount()));
                        }
                        notifyAmt();
                    }
                })
                .show();
        buyCountTv.setFocusable(true);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the EditText handle the touch as usual after the keypad opens.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (view == buyCountTv) {

                showCountKeyBoard();

            } else if (view == priceEt) {
                try {

                    // A new price keypad is built on each touch, and closing it applies the
                    // entered price through updateProductAmt.
                    new KeyBoardDialog((Activity) context)
                            .setEtCurrentShow(priceEt)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(ViewHelps.dipToPx(0))
                            .hideSoftInputMethod()
                            .setDismissListener(keyBoardDialog -> updateProductAmt())
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 更新产品金额
     */
    private void updateProductAmt() {
        // The text is converted by AmtHelps.strToAmt into the long amount used for prices. An
        // empty field means 0, and the field is reset to "0".
        String text = priceEt.getText().toString();
        long price = 0;
        if (!TextUtils.isEmpty(text)) {
            price = AmtHelps.strToAmt(text).longValue();
        } else {
            priceEt.setText("0");
        }
        // The same price becomes the temporary, cashier, discount and spec amount, with the
        // discount set to 100; updateTotalAmt then rebuilds the unit price from the discount
        // price.
        model.getProductModel().setTmpPrice(price);
        model.getProductModel().setCashierDisAmt(price);
        model.getProductModel().setDiscountPrice(price);
        model.getProductModel().setGoodsSpecsAmt(price);
        model.getProductModel().setCashierDiscount(100.0);
        updateTotalAmt();
    }


    /**
     * 规格改变
     *
     * @param clickType    点击方式
     * @param parent
     * @param parentIndex
     * @param childrenItem 子项
     */
    @Override
    public void onProductSpecSelect(int clickType, int parent, int parentIndex, int childrenItem) {
        // parentIndex chooses the spec group and childrenItem chooses the item inside it.
        ProductSpecModel parentModel = model.getProductModel().getSpecList().get(parentIndex);
        SpecItemModel childrenModel = parentModel.getSpecItemList().get(childrenItem);

        //必点属性无权改动
        if (childrenModel.isMust()) {

            return;
        }
        //判断库存是否可以加入该属性
        ProductModel specItemProduct = childrenModel.productModel;
        // A spec item whose linked product is not on sale is refused with a sold-out toast.
        if (specItemProduct != null && specItemProduct.isNotSell()) {
            AppInfoUtils.toast(StringResHelper.getString(R.string.product_sell_out));
            return;
        }

        // ProductUtils updates the selected spec items according to the click type, and the total
        // is then recomputed.
        ProductUtils.specItemCountUpdate(clickType, model.getProductModel(), parentModel, childrenModel);
        updateTotalAmt();
    }

    @Override
    public void onProductSpecChange() {

    }

    /**
     * 更新总额信息
     */
    private void updateTotalAmt() {

        // The product UUID is refreshed for its cart position before the spec name is read.
        model.getProductModel().refreshUUID(ShopCartManager.getInstance().getCartIndex(cartIndex, model.getProductModel()));
        productSpecTv.setText(model.getProductModel().getProductSpecName());

        // The unit price is the discount price plus every selected spec item in every group; for
        // example, 1000 plus items at 200 and 150 gives 1350.
        long price = model.getProductModel().getDiscountPrice();//折扣价

        final boolean hasSpecRelate = model.getProductModel().isHasSpecRelate();
        if (hasSpecRelate) {
            for (Long key : model.getProductModel().getSelectSpecItems().keySet()) {
                for (SpecItemModel item : model.getProductModel().getSelectSpecItems().get(key)) {
                    price += item.getPrice();
                }
            }
        }
        productAmtCale.setProductAmt(BigDecimal.valueOf(price));

        double goodsCount = model.getProductModel().getGoodsCount();

        // Runs once: for cashier-amount or promotion products, the model's cashier discount amount
        // becomes the calculator's discount amount.
        if (firstLoad) {

            firstLoad = false;
            final String promotionWay = model.getProductModel().getGoodsPromotionWay();
            isPromotion = "2".equals(promotionWay);
            if (model.getProductModel().isCashierAmt() || isPromotion) {
                productAmtCale.setDiscountAmt(BigDecimal.valueOf(model.getProductModel().getCashierDisAmt()));
            }

        }
        notifyAmt();
    }

    /**
     * 更新价格信息
     */
    private void notifyAmt() {
        // Writes the current unit price back into the model as the cashier amount, with the
        // discount fixed at 100.
        model.getProductModel().setCashierDiscount(100 * 1.0D);
        model.getProductModel().setCashierDisAmt(productAmtCale.getProductAmt().longValue());
        XLog.i(TAG + "原价：" + productAmtCale.getProductAmt()
                + " 折扣价：" + productAmtCale.getDiscountAmt() + " 百分比：" + productAmtCale.getDiscountPct());
        // The line total comes from AmtHelps for the unit price and the working count, and it is
        // shown in fen format on the confirm button.
        long total = AmtHelps.goodsTotalAmt(productAmtCale.getProductAmt().longValue(), count);
        confirmLayout.setText("￥" + StringHelp.formatMoneyFen(total) + I18nUtils.getString(R.string.jia_ru_gou_wu_che));
    }


    @Override
    public void onItemClick(int position, RecyclerView.Adapter adapter) {

    }
}
