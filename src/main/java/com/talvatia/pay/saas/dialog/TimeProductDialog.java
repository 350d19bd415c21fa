/*
 * Shows a full-screen dialog for one cart item in which the cashier sets a quantity, a price and a
 * remark, then either adds the item to the shop cart or replaces an existing cart entry. update
 * reads the views bound in onCreate, so setModel has to be called after the dialog is created. The
 * plus and minus buttons, the count text watcher and the count keyboard all write the shared count
 * field. Confirm checks count against zero, the purchase limit and stock, then writes price,
 * remark and count back into the same model object before handing it to ShopCartManager.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

public class TimeProductDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TimeProductDialog";
    /**
     * Cast to Activity to host the bubble keyboards and the remark dialog.
     */
    Context context;
    KeyBoardDialog keyBoardDialog = null;
    /**
     * Working quantity edited by the dialog; the model's own count stays unchanged until confirm
     * succeeds.
     */
    Double count = 0D;
    // 当cartIndex不是-1的时候表示是编辑订单，刷新也是直接刷新
    private int cartIndex = -1;
    /**
     * Read from the logged-in user on each onCreate; together with weighed goods it locks the
     * count field in update.
     */
    private boolean isDeskProject=false;
    public TimeProductDialog(Context context, int cartIndex) {
        this(context, cartIndex, R.style.fullDialog);
    }

    public TimeProductDialog(Context context, int cartIndex, int theme) {
        super(context, theme);
        this.context = context;
        this.cartIndex = cartIndex;
    }

    /**
     * Leaves cartIndex at its default -1, so confirm treats the item as a new cart line.
     */
    protected TimeProductDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDeskProject = LoginCtrl.getInstance().getUserModel().isDeskBusi();
        setContentView(R.layout.dialog_free_product);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.remarkIv).setOnClickListener(this);
        findViewById(R.id.remarkTxtEt).setOnClickListener(this);

        picIv = (ImageView) findViewById(R.id.picIv);
        nameTv = (TextView) findViewById(R.id.nameTv);
        removeCountTv = (TextView) findViewById(R.id.removeCountTv);
        addCountTv = (TextView) findViewById(R.id.addCountTv);
        countEt = (EditText) findViewById(R.id.countEt);
        priceEt = findViewById(R.id.priceEt);
        remarkTxtEt = findViewById(R.id.remarkTxtEt);
        // Touch listeners rather than focus open the custom bubble keyboards for these two fields.
        priceEt.setOnTouchListener(this);
        countEt.setOnTouchListener(this);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // The system input method is hidden because entry goes through the custom
                // keyboard.
                KeyboardUtils.hideInput(countEt, getContext());
                // The remark field is refilled from the product model each time the dialog is
                // shown, so unconfirmed remark edits are dropped.
                remarkTxtEt.setText(model.getProductModel().getDishCashierMemo());
            }
        });
        // Cancelling routes through the overridden dismiss so the keyboard is hidden too; any
        // exception there is only logged.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    ImageView picIv;
    TextView nameTv;
    TextView removeCountTv;
    TextView addCountTv;
    EditText countEt;
    private EditText priceEt;
    EditText remarkTxtEt; // 产品备注

    private void update() {
        Glide.with(getContext())
                .load(model.getProductModel().getGoodsPicTiny())
                .placeholder(R.mipmap.product_simple_small)
                .dontAnimate()
                .into(picIv);
        // The price field shows the cashier discount amount formatted by formatMoneyFen, and
        // updateProductAmt later reads it back.
        priceEt.setText(StringHelp.formatMoneyFen(model.getProductModel().getCashierDisAmt()));

        // Weighed goods in a desk business show a fixed count of 1 with the buttons hidden and the
        // field disabled.
        if (model.getProductModel().isWeighGoods()&&isDeskProject) {
            removeCountTv.setVisibility(View.INVISIBLE);
            addCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
            countEt.setText("1");
        }else{
            countEt.setText(StringHelp.formatDoubleCount(model.getCount()));
        }
        // An empty field counts as 1, so clearing the text never sets count to zero; a parse
        // failure keeps the previous count.
        countEt.addTextChangedListener(new OnTextChangeListener() {

            // Limits typed counts to 9 characters; the filter is set on the first text change.
            private InputFilter[] filters = {new InputFilter.LengthFilter(9)};

            @Override
            public void onTextChange(String s) {
                countEt.setFilters(filters);
                if (s.length() < 1) {
                    s = "1";
                }
                try {
                    count = AmtHelps.strToBigDecimal(s).doubleValue();
                } catch (NumberFormatException nf) {
                    nf.printStackTrace();
                }
            }
        });
        // The setText calls above fire the watcher, so count is reset here to the model's
        // quantity, e.g. a model count of 2.5 gives count 2.5.
        count = model.getCount();
        nameTv.setText(model.getProductModel().getGoodsName());
        // Package items cannot change quantity in this dialog.
        if (model.getProductModel().isPackage()) {
            addCountTv.setVisibility(View.INVISIBLE);
            removeCountTv.setVisibility(View.INVISIBLE);
            countEt.setEnabled(false);
        }

    }

    private CartProductModel model;

    /**
     * Keeps the caller's model itself, not a copy, so every edit on confirm lands on that object.
     */
    public void setModel(final CartProductModel productModel) {
        this.model = productModel;
        this.update();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.confirmBtn:
                // A typed 0 from the keyboard reaches here, since its minimum is "0".
                if (count <= 0) {
                    AppInfoUtils.toast(getContext().getString(R.string.add_count_error_zero));
                    return;
                }
                // A limit of 0 or less means no limit; with a limit of 3, a count of 4 shows the
                // toast and stops.
                if (model.getProductModel().getLimitedCopies() > 0 && count > model.getProductModel().getLimitedCopies()) {
                    ToastUtils.showShort(I18nUtils.getString(R.string.dang_qian_shang_pin_xian_gou_shu_liang_wei) + model.getProductModel().getLimitedCopies());
                    return;
                }
                // Price is written to the model before the stock checks in confirm, so it stays
                // even if confirm returns early.
                updateProductAmt();
                confirm();
                break;
            case R.id.removeCountTv:
                // Minus never goes below the model's starting quantity: with a model count of 2,
                // count 3 drops to 2, while count 2 stays 2.
                if (count > model.getCount()) {
                    count = count - 1;
                    countEt.setText(StringHelp.formatDoubleCount(count));
                } else {
                    countEt.setText(StringHelp.formatDoubleCount(count));
                }
                break;
            case R.id.addCountTv:
                // Unless overselling is allowed, plus stops once count reaches the goods stock.
                if (!model.getProductModel().isOverSold() && count >= model.getProductModel().getGoodsCount()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_shu_liang_da_dao_zui_da_ku_cun_le));
                    return;
                }
                count = count + 1;
                countEt.setText(StringHelp.formatDoubleCount(count));
                break;
            case R.id.remarkIv:
            case R.id.remarkTxtEt:
            // The chosen remark only fills the field; it is saved to the model in confirm.
            DialogUtils.showRemarkDialog((Activity) context, "01", remarkTxtEt.getText().toString(), new SelectRemarkDialog.RemarkListener() {
                @Override
                public void remarkLinster(String message){
                    remarkTxtEt.setText(message);
                }
                @Override
                public void cancel() {
                }
            });
            break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // Hides the input tied to the price field before closing.
        KeyboardUtils.hideInput(priceEt, getContext());
        super.dismiss();
    }

    private void confirm() {
        // Total quantity already in the cart for this goods id, across all entries.
        double oldCount = ShopCartManager.getInstance().getCountByProductId(model.getProductModel().getGoodsId());
        model.getProductModel().setDishCashierMemo(remarkTxtEt.getText().toString());
        // A new line must fit its whole count: stock 10, cart 7, count 4 gives 11 > 10, so the
        // shortage toast shows.
        if (cartIndex == -1) {
            // 都需要判断库存
            if (!model.getProductModel().isOverSold()                       // 不允许超卖
                    && model.getProductModel().isTakeSelf()               // 是自采
                    && (count + oldCount) > model.getProductModel().getGoodsCount()) {//当前购物车中相同的商品的数量大于商品的数量
                AppInfoUtils.toast(context.getString(R.string.inventory_shortage));//商品库存不足
                return;
            }
            model.setCount(count);
            ShopCartManager.getInstance().addProduct(model);
        } else { // 编辑状态
            // When editing, this entry's old count is already inside oldCount, so only the
            // difference is added: stock 10, cart 7 including this entry's 3, new count 5 gives 5
            // - 3 + 7 = 9, which passes.
            if (!model.getProductModel().isOverSold()                       // 不允许超卖
                    && model.getProductModel().isTakeSelf()                 // 是自采
                    && (count - model.getCount() + oldCount) > model.getProductModel().getGoodsCount()
            ) {
                AppInfoUtils.toast(context.getString(R.string.inventory_shortage));
                return;
            }
            // ShopCartManager can also refuse the change in quantity; the dialog then stays open
            // without a message of its own.
            if (!ShopCartManager.getInstance().canAppendProduct(model, count - model.getCount())) {
                return;
            }
            // The quantity is written only after every check passes, so a rejected edit leaves the
            // cart entry's count untouched.
            model.setCount(count);
            ShopCartManager.getInstance().refreshProduct(cartIndex, model);
        }
        dismiss();
    }

    //按输入的价格更新商品金额
    private void updateProductAmt() {
        String priceStr = priceEt.getText().toString();
        long removeAmt = 0L;
        if (!TextUtils.isEmpty(priceStr)) {
            removeAmt = AmtHelps.strToAmt(priceStr).longValue();
        }
        model.getProductModel().setCashierDisAmt(removeAmt);
        model.getProductModel().setDiscountPrice(removeAmt);
        model.getProductModel().setGoodsSpecsAmt(removeAmt);
        model.getProductModel().setCashierDiscount(100.0);
    }

    // 按下输入框时弹出气泡键盘
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the initial press opens a keyboard; returning false lets the view still handle the
        // touch normally.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            if (view == countEt) {
                // The count keyboard is built once and reused, whereas the price keyboard is built
                // fresh on every press.
                if (keyBoardDialog == null) {
                    keyBoardDialog = new KeyBoardDialog((Activity) context);
                }
                countEt.setFocusable(true);
                keyBoardDialog.changeSceneType(SceneType.NORMAL)
                        .setEtCurrentShow(countEt)
                        .setEtFirstSelected(true)
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(DisplayUtil.dp2px(0))
                        .setStockInput(true)
                        .setMinNumber("0")
                        .setMaxNumber("")
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {

                            // If the count field is left empty when the keyboard closes, both the
                            // field and count fall back to the model's quantity.
                            @Override
                            public void onClick(KeyBoardDialog dialog) {
                                if (TextUtils.isEmpty(countEt.getText().toString())) {
                                    count = model.getCount();
                                    countEt.setText(StringHelp.formatDoubleCount(model.getCount()));
                                }
                            }
                        })
                        .show();
            } else if (view == priceEt) {
                // Errors while building or showing the price keyboard are only logged.
                try {
                    new KeyBoardDialog((Activity) context).setEtCurrentShow(priceEt)
                            .setEtFirstSelected(true)
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(DisplayUtil.dp2px(0))
                            .hideSoftInputMethod()
                            .show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
        return false;


    }
}
