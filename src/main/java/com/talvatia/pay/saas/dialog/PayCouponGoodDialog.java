/*
 * Runs a full-screen dialog that verifies a group-buy coupon code and redeems it against cashier
 * products. A code typed through InputNumDialog or scanned arrives in codeEt, and verifyCode
 * queries AppCouponManager. A usable result drives showLayoutInfo(1), whose loadProductList call
 * turns every coupon unit into a checked CartProductModel keyed by cartID in couponMap. After the
 * user toggles lines, cfSubmitBtn enforces the minimum count, and consumeCoupon runs checkValue to
 * fill the shared orderParams before payCouponProductHeavy submits it. listModel, productList and
 * couponMap are shared across these steps, so the confirm view depends on a successful query
 * having filled them.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.activity.ProductInfoPadActivity;
import com.talvatia.pay.saas.adapter.CouponProductAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.params.GroupCouponCodeReqData;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The dialog is its own click, scanner and coupon-row listener, so view clicks, scan results and
 * adapter callbacks all end up in this one object and share its fields.
 */
public class PayCouponGoodDialog extends BaseDialog implements View.OnClickListener, OnScannerListener, CouponProductAdapter.OnCouponProductListener {
    /**
     * Passed unchanged to payCouponProductQuery on every verification; it stays empty unless
     * setSrcPayType is called before a code is verified.
     */
    private String srcPayType = "";

    public void setSrcPayType(String srcPayType) {
        this.srcPayType = srcPayType;
    }

    ImageButton barcodeBtn;
    TextView maxCountTv;
    CheckBox checkBox;
    ListView productListView;
    CouponProductAdapter productAdapter;
    /**
     * Supplies the area for the order's eating model in checkValue and the table name, terminal
     * id, seat count and existing order memo; checkValue reads its area id without a null check,
     * so it must be set before submitting.
     */
    DeskInfoModel deskInfoModel;

    public void setDeskInfoModel(DeskInfoModel deskInfoModel) {
        this.deskInfoModel = deskInfoModel;
    }

    /**
     * Toggles one row, redraws the list, then recounts so the header count and the select-all
     * checkbox follow the change.
     */
    @Override
    public void onCouponProductCheck(CartProductModel data) {
        data.checked = !data.checked;
        productAdapter.notifyDataSetChanged();
        updateCount();
    }

    /**
     * Registered in onCreate and unregistered in dismiss; only the edit-complete message is
     * handled, which redraws rows after the editor opened by onCouponProductEdit finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage msg) {
        switch (msg.what) {
            case MessageType.COUPON_PRODUCT_EDIT_COMPLETE:
                productAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onCouponProductEdit(CartProductModel data, int type) {
        ProductInfoPadActivity.toThereByCoupon(data);
    }

    /**
     * Keeps the context in a field because the scan button and remark dialog later cast it to
     * AppCompatActivity and BaseActivity; the three-argument constructor below does not set it.
     */
    public PayCouponGoodDialog(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    protected PayCouponGoodDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PayCouponGoodDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    /**
     * Key codes go to InputScannerManager first; when it reports them handled, the event is
     * consumed and never reaches the dialog's views.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int curKeyCode = event.getKeyCode();
        if (InputScannerManager.getInstance().handleKeyCode(curKeyCode)) return true;
        return super.dispatchKeyEvent(event);
    }

    TextView titleTv;
    TextView remarkTv;
    View inputCodeLayout;
    View confirmCodeLayout;
    Button cfCancelBtn;
    Button cfSubmitBtn;
    TextView couponPriceTv;
    TextView nameTv;
    LottieAnimationView lottieView;
    Context context;
    TextView codeEt;
    Button verifyBtn;

    /**
     * Inflates the layout, registers for EventBus messages, binds views and listeners, and finally
     * shows the code-entry layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_coupon_good);
        EventBusHelp.register(this);
        titleTv = (TextView) findViewById(R.id.titleTv);
        remarkTv = (TextView) findViewById(R.id.remarkTv);
        maxCountTv = (TextView) findViewById(R.id.maxCountTv);

        remarkTv.setOnClickListener(this);

        inputCodeLayout = findViewById(R.id.inputCodeLayout);
        confirmCodeLayout = findViewById(R.id.confirmCodeLayout);
        codeEt = (TextView) findViewById(R.id.codeEt);

        codeEt.setOnClickListener(this);

        verifyBtn = (Button) findViewById(R.id.verifyBtn);

        cfCancelBtn = (Button) findViewById(R.id.cfCancelBtn);
        cfSubmitBtn = (Button) findViewById(R.id.cfSubmitBtn);
        lottieView = (LottieAnimationView) findViewById(R.id.lottieView);

        nameTv = (TextView) findViewById(R.id.nameTv);
        couponPriceTv = (TextView) findViewById(R.id.couponPriceTv);
        productListView = (ListView) findViewById(R.id.productListView);
        productAdapter = new CouponProductAdapter(getContext());
        productListView.setAdapter(productAdapter);
        productAdapter.setOnCouponProductListener(this);

        // The select-all checkbox sits inside the productInfoLayout include, so it is found
        // through that container rather than the dialog root.
        checkBox = (CheckBox) findViewById(R.id.productInfoLayout).findViewById(R.id.checkbox);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the state after the click has flipped it, so every row copies the new
                // checked value.
                allProductCheck(checkBox.isChecked());
            }
        });
        barcodeBtn = (ImageButton) findViewById(R.id.barcodeBtn);
        barcodeBtn.setOnClickListener(this);
        verifyBtn.setOnClickListener(this);
        cfCancelBtn.setOnClickListener(this);
        cfSubmitBtn.setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);

        verifyBtn.setVisibility(View.VISIBLE);

        // Type 0 starts the dialog on code entry; type 1 is only reached after a successful query.
        showLayoutInfo(0);
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickUtils reports as a fast double click are dropped, which stops a second
        // tap from issuing a second query or submission.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.verifyBtn: {
                String codeStr = codeEt.getText().toString();
                if (TextUtils.isEmpty(codeStr)) {
                    AppInfoUtils.toast(codeEt.getHint().toString());
                    break;
                }
                // URL input is parsed into a code by douyinUrlVerity, which then calls verifyCode
                // with the result; plain text is verified directly.
                if (StringUtil.isURL(codeStr)) {
                    douyinUrlVerity(codeStr);
                    break;
                }
                verifyCode(codeStr);
                break;
            }
            case R.id.cfSubmitBtn: {
                // Counts checked rows; with 3 rows and minConsume 2, checking one row shows the
                // minimum-count toast, while checking two proceeds to consumeCoupon.
                int checkedCount = 0;
                for (CartProductModel data : productList) {
                    if (data.checked) {
                        checkedCount++;
                    }
                }
                if (checkedCount <= 0) {
                    AppInfoUtils.toast(getContext().getString(R.string.add_count_error_zero));
                    return;
                }
                if (listModel != null && checkedCount >= listModel.getMinConsume()) {
                    consumeCoupon();
                } else {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_zui_di_shi_yong_b) + listModel.getMinConsume() + I18nUtils.getString(R.string.zhang));
                    return;
                }
                break;
            }
            case R.id.cfCancelBtn: {
                showLayoutInfo(0);
                break;
            }
            case R.id.barcodeBtn: {
                // Opens the scanner with scanObserver as the callback; the cast requires the
                // dialog's context to be an AppCompatActivity.
                FyAbility.INSTANCE.openHmsScanActivity((AppCompatActivity) context, scanObserver);
                break;
            }
            case R.id.codeEt: {
                // Edits the code in a text-mode keypad seeded with the current text; confirming
                // copies the typed value back into codeEt.
                new InputNumDialog(I18nUtils.getString(R.string.qing_shu_ru_quan_ma), new KeyboardConfig().setInputType(KeyboardConfig.TextInputType.TEXT), codeEt.getText().toString(), new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String inputStr) {
                        super.onKeyboardConfirm(inputStr);
                        codeEt.setText(inputStr);
                    }
                }).show();
                break;
            }
            case R.id.remarkTv:
                // Opens the remark picker on a BaseActivity context; the chosen remark replaces
                // remarkTv text and later becomes the order memo in checkValue.
                DialogUtils.showRemarkDialog((BaseActivity) context, "01", remarkTv.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                    @Override
                    public void remarkLinster(String remark) {
                        remarkTv.setText(remark);
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            case R.id.removeCountTv: {
                // Decrements only while count is above listModel's minimum, so the count never
                // falls below it.
                if (count > listModel.getMinConsume()) {
                    count--;
                }
                updateCount();
                break;
            }
            case R.id.addCountTv: {
                // Stops at maxCount, which showLayoutInfo sets from the queried coupon count.
                if (count >= maxCount) {
                    return;
                }
                count++;
                updateCount();
                break;
            }
            case R.id.cancelBtn: {
                dismiss();
                break;
            }
        }
    }

    /**
     * Result of the latest query; cleared at the start of each verifyCode and read by loading,
     * counting and submission.
     */
    PayCouponListModel listModel;

    /**
     * Set while a query is in flight so repeated verify taps or scans do not start overlapping
     * queries.
     */
    boolean isQuery = false;

    /**
     * Resets listModel, then queries the coupon; the callback clears isQuery on every outcome
     * before checking the result.
     */
    private void verifyCode(String codeStr) {
        if (isQuery) {
            return;
        }
        listModel = null;
        isQuery = true;
        AppCouponManager.getInstance().payCouponProductQuery(true, true, false, srcPayType, codeStr, new OnDataListener<PayCouponListModel>() {
            @Override
            public void callBack(HttpStatus<PayCouponListModel> result) {
                isQuery = false;
                if (result.success) {
                    listModel = result.obj;
                    // Rejects a result with no coupons or a face value below 1 (the value is later
                    // formatted as fen), so only usable coupons reach the confirm layout.
                    if (listModel.getCount() < 1) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_lie_biao_wei_kong_i));
                    } else if (listModel.getDealValue() < 1) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_mian_zhi_wu_xiao_i));
                    } else {
                        showLayoutInfo(1);
                    }
                } else {
                    AppInfoUtils.toast(result.msg);
                }
            }
        });
    }

    /**
     * Submission happens only when checkValue has built a valid orderParams.
     */
    private void consumeCoupon() {
        if (!checkValue()) return;
        payCouponProductHeavy();
    }

    /**
     * Receives the server result after a successful redemption, just before the dialog closes.
     */
    OnDataListener listener;

    public void setListener(OnDataListener listener) {
        this.listener = listener;
    }

    /**
     * Summed by getTotalAmt; no code shown here adds to this list.
     */
    List<DiscountItemModel> useCouponList = new ArrayList<>();

    /**
     * Maps each row's cartID, such as "C1_2", to the PayCouponModel it was created from, so
     * checkValue can find the coupon behind each checked row.
     */
    HashMap<String, PayCouponModel> couponMap = new HashMap<>();
    /**
     * One row per coupon unit, rebuilt by loadProductList; a coupon with count 3 contributes three
     * rows.
     */
    List<CartProductModel> productList = new LinkedList<>();
    /**
     * Checked rows collected by the most recent checkValue; its size becomes the coupon use count.
     */
    List<CartProductModel> addProductList = new LinkedList<>();

    /**
     * Reused across submissions; checkValue resets its detail list, coupon request and cashier
     * amounts before refilling them.
     */
    OrderParams orderParams = new OrderParams();
    private String inputMealCode;
    private long inputGuestsCount = 0;
    long totalAddPrice = 0;

    /**
     * Builds orderParams from the checked rows and returns false, after a toast, when any checked
     * row lacks a coupon or nothing was collected.
     */
    private boolean checkValue() {
        totalAddPrice = 0;
        addProductList.clear();

        orderParams.detailList.clear();
        orderParams.groupCouponCodeReq = null;
        orderParams.setCashierDiscount(100);
        orderParams.setCashierDisAmt(0L);
        // Takes the eating model for the desk's area, so deskInfoModel must already be set here.
        orderParams.setOrderModel(DeskStateManager.getInstance().getEatingModelByAreaId(deskInfoModel.getAreaId()));

        // Deduplicates coupon codes, because several rows from one coupon share a code.
        Set<String> codeSet = new HashSet<>();

        long price = 0;
        for (CartProductModel data : productList) {

            if (!data.checked) {
                continue;
            }
            ProductModel productModel = data.getProductModel();
            PayCouponModel couponModel = couponMap.get(productModel.cartID);
            if (couponModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_quan_xin_xi_you_wu));
                return false;
            }
            addProductList.add(data);

            OrderParams.ProductParam paramModel = CartHelps.cartProductToParam(data);

            // Only positive gaps between a product's cashier discount amount and its discount
            // price are added: 1200 − 1000 adds 200, while 800 − 1000 adds nothing.
            long add = productModel.getCashierDisAmt() - productModel.getDiscountPrice();
            if (add > 0) {
                totalAddPrice += add;
            }

            // When orderParams reports every item as paid before, each detail line is marked "1"
            // for detail model and dish pay state.
            if (orderParams.isAllBefourPay()) {
                paramModel.setDetailModel("1");
                paramModel.setDishPayState("1");
            }
            price += paramModel.getCashierDisPrice();
            orderParams.detailList.add(paramModel);
            // Only the first checked row's coupon fills the shared request fields, together with
            // the pay type and verify token from listModel.
            if (orderParams.groupCouponCodeReq == null) {
                orderParams.groupCouponCodeReq = new GroupCouponCodeReqData.GroupCouponInfoReq();
                orderParams.groupCouponCodeReq.dealValue = couponModel.getDealValue();
                orderParams.groupCouponCodeReq.couponBuyPrice = couponModel.getCouponBuyPrice();
                orderParams.groupCouponCodeReq.dealTitle = couponModel.getDealTitle();
                orderParams.groupCouponCodeReq.couponType = couponModel.getCouponType();
                orderParams.groupCouponCodeReq.platformTitle = couponModel.getPlatformTitle();
                orderParams.groupCouponCodeReq.couponOperType = couponModel.getCouponOperType();
                orderParams.groupCouponCodeReq.goodsId = couponModel.getGoodsId();
                orderParams.groupCouponCodeReq.thirdProductId = couponModel.getThirdProductId();

                orderParams.groupCouponCodeReq.payType = listModel.getPayType();
                orderParams.groupCouponCodeReq.verifyToken = listModel.getVerifyToken();
            }
            orderParams.groupCouponCodeReq.counts += 1;
            codeSet.add(couponModel.getCouponCode());
        }
        if (orderParams.groupCouponCodeReq == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_quan_bu_neng_wei_kong_i));
            return false;
        }
        if (orderParams.detailList.isEmpty()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_quan_xin_xi_you_wu_1));
            return false;
        }
        // Replaces the running tally with the number of collected rows; each checked row adds one
        // to both, so the values match.
        orderParams.groupCouponCodeReq.counts = addProductList.size();
        orderParams.setCashierDisAmt(price);
        orderParams.setCashReceivedAmt(price);
        // Joins the distinct codes with commas; rows C1_1, C1_2 and C2_1 give the codes C1 and C2,
        // in HashSet iteration order, which is not fixed.
        orderParams.groupCouponCodeReq.couponCode = ArrayUtils.setToString(codeSet, ",");
        orderParams.setUserMemo(remarkTv.getText().toString());
        // Table name, terminal id and seat count are copied only when a desk is known.
        if (deskInfoModel != null) {
            orderParams.setTableTermName(deskInfoModel.getTableNm());
            orderParams.setTableTalvatiaId(deskInfoModel.getTermId());
            orderParams.setGuestsCount(deskInfoModel.getCurSeatNum());
        }

        return true;
    }

    /**
     * Submits orderParams; a failure shows the server message and keeps the dialog open, while
     * success notifies the listener and then dismisses.
     */
    private void payCouponProductHeavy() {
        AppCouponManager.getInstance().payCouponProductHeavy(orderParams, new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                if (!result.success) {
                    AppInfoUtils.toast(result.msg);
                } else {
                    if (listener != null) {
                        listener.callBack(result);
                    }
                    dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds couponMap and productList from listModel; it returns false, leaving whatever rows
     * were already added, when the pay type, a product or a unit count is invalid.
     */
    private boolean loadProductList() {
        couponMap.clear();
        productList.clear();
        // When the queried pay type has no local payment method, an alert names it, or uses an
        // empty name when TYPE_NAMES has no entry.
        if (AppCouponManager.getInstance().getPayTypeWithSrcType(listModel.getPayType()) == null) {
            String payName = DataConstants.SrcThirdPay.TYPE_NAMES.get(listModel.getPayType());
            if (payName == null) {
                payName = "";
            }
            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), payName + I18nUtils.getString(R.string.yan_quan_de_zhi_fu_fang_shi_xin_xi_bu_cun_zai_dqing_tong_bu_men_dian_shu_ju_huo_shou_quan_hou_zai_shi_i), null);
            return false;
        }
        if (listModel.getList().size() > 0) {
            ProductModel productModel;
            for (PayCouponModel model : listModel.getList()) {
                productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
                // When a coupon's goods id has no local product, the dialog returns to code entry
                // and logs the goods id.
                if (productModel == null) {
                    showLayoutInfo(0);
                    XLog.d("收银机没有找到券商品:goodsId=" + model.getGoodsId());
                    AppInfoUtils.toast(I18nUtils.getString(R.string.wei_zhao_dao_yan_quan_shang_pin_dqing_shua_xin_shang_pin_zai_shi));
                    return false;
                }
                if (model.getCount() < 1) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.shang_pin_quan_shu_liang_bu_zheng_que_i));
                    return false;
                }

                // Creates one row per unit, with quantity 1.0 and checked by default.
                for (int i = 0; i < model.getCount(); i++) {
                    if (i > 0) {
                        // The product is looked up again for every unit after the first, because
                        // cartID and the UUID are written onto the model and each row needs its
                        // own key.
                        productModel = SqliteProductManager.getInstance().findProduct(model.getGoodsId());
                    }
                    productModel.parsePckJSON();
                    productModel.setPckVerityCount(false);
                    // Builds the key as code and 1-based index, so coupon "C1" with count 2 gives
                    // "C1_1" and "C1_2".
                    productModel.cartID = model.getCouponCode() + "_" + (i + 1);
                    couponMap.put(productModel.cartID, model);

                    CartProductModel cartProductModel = new CartProductModel(1.0, productModel);
                    cartProductModel.checked = true;
                    productList.add(cartProductModel);
                    productModel.refreshUUID(productModel.cartID);
                    // For packages with chosen specs, every spec item that has a product becomes a
                    // sub-row whose quantity is the package number times the item count, for
                    // example 2 × 3 = 6.
                    if (productModel.getSelectSpecItems() != null && productModel.isPackage()) {
                        cartProductModel.setPckProductList(new ArrayList<>());
                        for (long specID : productModel.getSelectSpecItems().keySet()) {
                            productModel.findSpecModel(specID);
                            List<SpecItemModel> itemModels = productModel.getSelectSpecItems().get(specID);
                            if (!(itemModels != null && itemModels.size() != 0)) continue;

                            for (SpecItemModel amt : itemModels) {
                                if (amt.productModel == null) {
                                    continue;
                                }
                                cartProductModel.getPckProductList().add(new CartProductModel(
                                        AmtHelps.multiply(amt.getPackageNumber(), amt.count),
                                        amt.productModel));
                            }
                        }
                    }

                }
            }
        }
        updateCount();

        // Prefills the remark with the memo of the order linked to the desk's action id, when such
        // a memo exists.
        if (deskInfoModel != null) {
            OrderModel orderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
            if (orderModel != null && !TextUtils.isEmpty(orderModel.getUserMemo())) {
                remarkTv.setText(orderModel.getUserMemo());
            }
        }
        return true;
    }

    /**
     * Sets every row to the checkbox state, then recounts.
     */
    private void allProductCheck(boolean isCheck) {
        for (CartProductModel data : productList) {
            data.checked = isCheck;
        }
        updateCount();
    }

    /**
     * Upper bound for addCountTv and the current selection count, both set when the confirm layout
     * opens.
     */
    int maxCount;
    int count;

    /**
     * Type 0 shows code entry; type 1 loads products first and stays on the current layout if
     * loading fails.
     */
    private void showLayoutInfo(int type) {
        switch (type) {
            case 0: {
                inputCodeLayout.setVisibility(View.VISIBLE);
                confirmCodeLayout.setVisibility(View.GONE);
                titleTv.setText(I18nUtils.getString(R.string.kai_shi_yan_quan));
                break;
            }
            case 1: {
                if (!loadProductList()) {
                    return;
                }
                // Ends equal to the coupon count, floored at 0, so a count of 3 gives maxCount 3
                // and count 3.
                maxCount = listModel.getCount();
                if (maxCount > listModel.getCount()) {
                    maxCount = listModel.getCount();
                }
                if (maxCount < 0) {
                    maxCount = 0;
                }
                count = maxCount;
                try {
                    inputCodeLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                confirmCodeLayout.setVisibility(View.VISIBLE);
                titleTv.setText(I18nUtils.getString(R.string.que_ren_yan_quan));

                nameTv.setText(listModel.getDealTitle());
                couponPriceTv.setText(I18nUtils.getString(R.string.mian_zhi_b) + StringHelp.formatSymbolMoneyFen(listModel.getDealValue()));
                updateCount();
                break;
            }
        }
    }

    /**
     * Recounts checked rows, refreshes each row's flags, updates the header and select-all state,
     * and hands the list to the adapter; it reads listModel, so it needs a completed query.
     */
    private void updateCount() {
        int checkCount = 0;
        for (CartProductModel data : productList) {
            if (data.checked) {
                checkCount += 1;
            }
            ProductModel model = data.getProductModel();
            // Every row is flagged as paid; spec sub-products are flagged isDelete when their spec
            // price is above zero, and the product itself when its cashier discount amount exceeds
            // its discount price.
            model.isPayDone = true;
            if (model.getSelectSpecItems() != null) {
                for (long specID : model.getSelectSpecItems().keySet()) {
                    List<SpecItemModel> itemModels = model.getSelectSpecItems().get(specID);
                    if (!(itemModels != null && !itemModels.isEmpty())) continue;
                    for (SpecItemModel amt : itemModels) {
                        if (amt.productModel == null) {
                            continue;
                        }
                        amt.productModel.isDelete = amt.getPrice() > 0;
                    }
                }

            }
            model.isDelete = model.getCashierDisAmt() > model.getDiscountPrice();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(I18nUtils.getString(R.string.dang_qian_yi_xuan_ze_b));
        // With 2 rows checked, the header shows the number 2 in red between the two label strings.
        StringHelp.hignStr(builder, checkCount + "", Color.RED);
        builder.append(I18nUtils.getString(R.string.zhang_10));
        maxCountTv.setText(builder);
        // The select-all box is ticked only when the checked count equals the queried coupon
        // count.
        checkBox.setChecked(checkCount == listModel.getCount());

        productAdapter.setList(productList);
    }

    /**
     * Sums face value times selected count over useCouponList, so 500 × 2 plus 300 × 1 gives 1300.
     */
    private long getTotalAmt() {
        long total = 0;
        for (DiscountItemModel model : useCouponList) {
            total += model.getFaceValue() * model.getSelectCount();
        }
        return total;
    }

    /**
     * Unregisters from EventBus before closing so no message arrives after dismissal; an exception
     * from the superclass dismiss is printed and not rethrown.
     */
    @Override
    public void dismiss() {
        EventBusHelp.unregister(this);
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        // Posting the start onto the animation view's queue runs it after show returns rather than
        // inside show.
        lottieView.post(new Runnable() {
            @Override
            public void run() {
                lottieView.playAnimation();
            }
        });
    }

    /**
     * Forwards a non-empty scan to onScannerResult and always closes the global progress dialog,
     * even for an empty result.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String result) {
            if (!TextUtils.isEmpty(result)) {
                onScannerResult(result);
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };

    /**
     * Scans are ignored while the confirm layout is visible, so a coupon under confirmation cannot
     * be replaced.
     */
    @Override
    public void onScannerResult(String code) {
        if (confirmCodeLayout != null && confirmCodeLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (TextUtils.isEmpty(code)) return;
        codeEt.setText(code);
        // Only non-URL codes are verified at once; a scanned URL waits in codeEt until the verify
        // button sends it to douyinUrlVerity.
        if (!StringUtil.isURL(code)) {
            verifyCode(code);
        }
    }

    /**
     * Shows the progress dialog and parses the URL into a code; on success the parsed object's
     * string goes to verifyCode, on failure the progress dialog closes and the message is shown.
     */
    private void douyinUrlVerity(String url) {
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().douyinUrlParse(false, url, new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                if (result.success) {
                    verifyCode(result.obj.toString());
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(result.msg);
                }
            }
        });
    }


}
