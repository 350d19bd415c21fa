/*
 * Collects an ad-hoc product's name, barcode, price, count or weight mode, unit, remark and target
 * print and KDS devices, writes them into a CartProductModel, and then adds it to the cart or
 * refreshes the row at cartIndex. onCreate binds the views, loads units and restores remembered
 * device IDs; setModel then fills those views, while the show listener reads the model and fetches
 * KDS devices asynchronously. The confirm button validates input, writes print IDs, unit and
 * price, saves device choices and calls confirm(). While the name field has focus, a layout
 * listener offsets rootView to keep its screen top fixed.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.talvatia.pay.baselibrary.util.DisplayUtil;
import com.talvatia.pay.device.balance.WeightManager;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.UnitSelectAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.listener.OnTextChangeListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.SwitchButton;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description：快速商品，从购物车修改时指定cartIndex>-1，反之cartIndex=-1<br>
 */
public class TempProductDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TimeProductDialog";

    private View rootView;
    EditText productNameEt, remarkTxtEt;
    TextView removeCountTv, pdNameTitle,
            addCountTv;
    private View countLayout;
    private GridView unitGv;
    CheckBox weightCheckRb, customCountCb;
    EditText countEt, barcodeEt;
    private EditText priceEt;
    KeyBoardDialog keyBoardDialog = null;
    /**
     * Current quantity. The text watcher installed in update() and the plus/minus buttons keep it
     * in step with countEt, and confirm reads it.
     */
    Double count = 0D;
    private UnitSelectAdapter adapter;

    /**
     * -1 makes confirm() add a new cart line; any other value is treated as the cart position to
     * refresh.
     */
    private int cartIndex = -1;
    /**
     * Count the model had when setModel ran; it is restored when the count keypad closes with an
     * empty field.
     */
    private double cartProductCount = 0D;
    private boolean isDeskProject = false;
    /**
     * Screen Y the root view should keep while the name field has focus. Integer.MIN_VALUE means
     * not measured yet, and keepRootViewPosition does nothing until it is set.
     */
    private int fixedRootTop = Integer.MIN_VALUE;
    private ViewTreeObserver.OnGlobalLayoutListener keepPositionLayoutListener;

    View rememberKdsLayout;
    SwitchButton rememberKdsSb;
    TagFlowLayout tagFlowLayout;
    TagFlowLayout kdsFlowLayout;
    private View unitLy;
    List<PrintDeviceModel> deviceList;
    /**
     * UUIDs of print devices preselected in update(); geCashPrinter fills it only when remembering
     * is switched on.
     */
    private List<String> lastPrinter = new ArrayList<>();
    List<PrintDeviceModel> kdsList;
    /**
     * UUIDs of KDS devices preselected in setKdsView, filled the same way from the
     * "lastKdsPrinter" preference.
     */
    private List<String> lastKdsPrinter = new ArrayList<>();

    private View selectKdsLl, printLl;

    /**
     * Separator used both to split the stored device preferences and to join the IDs written on
     * confirm, so the two must agree.
     */
    private final String SPLIT_TAG = ",";

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before the content is set, so the window neither resizes nor pans when an input
        // gets focus.
        keepDialogPositionWhenKeyboardShown();
        setContentView(R.layout.dialog_temp_product);
        rootView = findViewById(R.id.rootView);
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Size is a fraction of the screen: with heightPs 1000 and widthPs 1600, the panel becomes
        // 900 by 960.
        params.height = (int) (AppInfoUtils.heightPs * .9);
        params.width = (int) (AppInfoUtils.widthPs * .6);
        isDeskProject = LoginCtrl.getInstance().getUserModel().isDeskBusi();

        findViewById(R.id.confirmBtn).setOnClickListener(this);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.remarkIv).setOnClickListener(this);
        findViewById(R.id.remarkTxtEt).setOnClickListener(this);

        weightCheckRb = findViewById(R.id.weightCheckRb);
        customCountCb = findViewById(R.id.customCountCb);
        unitGv = findViewById(R.id.unitGv);
        unitLy = findViewById(R.id.unitLy);
        productNameEt = findViewById(R.id.productNameEt);
        // Must follow the productNameEt lookup, because the guard returns early while rootView or
        // productNameEt is null.
        initKeyboardPositionGuard();
        removeCountTv = findViewById(R.id.removeCountTv);
        addCountTv = findViewById(R.id.addCountTv);
        countEt = findViewById(R.id.countEt);
        pdNameTitle = findViewById(R.id.pdNameTitle);
        remarkTxtEt = findViewById(R.id.remarkTxtEt);
        priceEt = findViewById(R.id.priceEt);

        countLayout = findViewById(R.id.countLayout);
        rememberKdsLayout = findViewById(R.id.rememberKdsLayout);
        rememberKdsSb = findViewById(R.id.rememberKdsSb);
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        kdsFlowLayout = findViewById(R.id.kdsFlowLayout);
        barcodeEt = findViewById(R.id.barcodeEt);

        priceEt.setOnTouchListener(this);
        countEt.setOnTouchListener(this);
        addCountTv.setOnClickListener(this);
        removeCountTv.setOnClickListener(this);

        // The model's remark is loaded here, so setModel is expected to have run by the time this
        // callback fires. The unit click handler and the KDS fetch also start only once the dialog
        // is visible.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(countEt, getContext());
                productNameEt.clearFocus();
                remarkTxtEt.setText(model.getProductModel().getDishCashierMemo());
                unitGv.setOnItemClickListener(onItemClickListener);
                getKdsList();
            }
        });

        // Cancelling goes through the overridden dismiss(), so a back press also removes the
        // layout listener and stops weight callbacks.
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

        // Creates the adapter that update(), updateCountLayout() and the confirm branch rely on,
        // so it must run before any of them.
        setUnitView();
        weightCheckRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateCountLayout();
            }
        });
        customCountCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                countLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // Stores a marker goods number while custom count is on, and 0 otherwise.
                // updateCountLayout compares against the same value to restore the checkbox when a
                // model is loaded.
                model.getProductModel().setGoodsSn(isChecked ? -3691L : 0L);
            }
        });
        geCashPrinter();
    }

    /**
     * ADJUST_NOTHING keeps the soft keyboard from resizing or panning the window, and
     * ALWAYS_HIDDEN keeps that keyboard hidden when the window gains focus. show() reapplies both
     * flags after the window is attached.
     */
    private void keepDialogPositionWhenKeyboardShown() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void initKeyboardPositionGuard() {
        if (rootView == null || productNameEt == null) {
            return;
        }

        // Posted so the first measurement happens after the root view has been laid out on screen.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                fixedRootTop = getRootScreenTop();
            }
        });

        // Each layout pass re-pins the root view while the name field is focused, undoing shifts
        // caused by the keyboard or other layout changes.
        keepPositionLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                keepRootViewPosition();
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(keepPositionLayoutListener);

        // On gaining focus, the untranslated top becomes the anchor. On losing focus, the offset
        // is cleared and the anchor is re-measured from the plain layout.
        productNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    fixedRootTop = getRootScreenTopWithoutTranslation();
                    keepRootViewPosition();
                } else if (rootView != null) {
                    rootView.setTranslationY(0f);
                    fixedRootTop = getRootScreenTop();
                }
            }
        });
    }

    /**
     * Shifts the root by the distance between the anchor and its untranslated top: an anchor of
     * 200 and a current top of 120 give translationY 80. Differences of one pixel or less are
     * ignored, so repeated layout passes do not keep resetting the same offset.
     */
    private void keepRootViewPosition() {
        if (rootView == null || productNameEt == null || !productNameEt.hasFocus() || fixedRootTop == Integer.MIN_VALUE) {
            return;
        }

        int rootScreenTop = getRootScreenTopWithoutTranslation();
        float targetTranslationY = fixedRootTop - rootScreenTop;
        if (Math.abs(rootView.getTranslationY() - targetTranslationY) > 1f) {
            rootView.setTranslationY(targetTranslationY);
        }
    }

    /**
     * Returns 0 when there is no root view, which also makes the untranslated variant return 0.
     */
    private int getRootScreenTop() {
        if (rootView == null) {
            return 0;
        }
        int[] location = new int[2];
        rootView.getLocationOnScreen(location);
        return location[1];
    }

    private int getRootScreenTopWithoutTranslation() {
        // Removes the current offset from the measured top: a view drawn at 280 with translationY
        // 80 reports 200, its layout position.
        return getRootScreenTop() - Math.round(rootView == null ? 0f : rootView.getTranslationY());
    }

    @Override
    public void show() {
        // The input-mode flags are applied again right after showing, and once more 80 ms later
        // through the decor view's queue.
        super.show();
        keepDialogPositionWhenKeyboardShown();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView != null) {
            decorView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    keepDialogPositionWhenKeyboardShown();
                }
            }, 80);
        }
    }


    /**
     * Restores remembered device selections only when the "cashPrinter" flag is true; otherwise
     * both lists stay empty and no device is preselected. A stored "A,B" becomes [A, B], while a
     * value without a separator, such as "A", is added as a single entry.
     */
    private void geCashPrinter() {
        boolean isCashPrinter = SharedPreferencesUtil.get("cashPrinter", false);
        // The switch mirrors the stored flag, and the confirm button writes its state back.
        rememberKdsSb.setChecked(isCashPrinter);
        if (!isCashPrinter) return;
        String lastKey = SharedPreferencesUtil.get("lastPrinter", "");
        if (!TextUtils.isEmpty(lastKey)) {
            if (lastKey.contains(SPLIT_TAG)) {
                lastPrinter = Arrays.asList(lastKey.split(SPLIT_TAG));
            } else lastPrinter.add(lastKey);
        }
        lastKey = SharedPreferencesUtil.get("lastKdsPrinter", "");
        if (!TextUtils.isEmpty(lastKey)) {
            if (lastKey.contains(SPLIT_TAG)) {
                lastKdsPrinter = Arrays.asList(lastKey.split(SPLIT_TAG));
            } else lastKdsPrinter.add(lastKey);
        }
    }


    /**
     * Falls back to parsing unit data when the cached list is null or empty, then reads the list
     * again. The adapter is kept in a field so other methods can change or read the selection.
     */
    private void setUnitView() {
        List<UnitModel> unitModelList = (List<UnitModel>) DataManager.getInstance().getUnitList();
        if (unitModelList == null || unitModelList.isEmpty()) {
            DataManager.getInstance().parseUnitJson();
            unitModelList = DataManager.getInstance().getUnitList();
        }
        // Uses the context saved by the constructor, which has run before onCreate.
        unitGv.setAdapter(adapter = new UnitSelectAdapter(context, unitModelList));
    }


    /**
     * Uses the fullDialog style. Pass -1 to add a new product, or a cart position to edit one.
     */
    public TempProductDialog(Context context, int cartIndex) {
        this(context, cartIndex, R.style.fullDialog);
    }

    public TempProductDialog(Context context, int cartIndex, int theme) {
        super(context, theme);
        hasInputEdit = true;
        this.context = context;
        this.cartIndex = cartIndex;
    }


    /**
     * Switches between weight and count mode. Weight mode writes "1" into the count field, hides
     * the unit picker and shows the count row only when custom count is on. Count mode shows the
     * count and unit rows, clears the selected unit and stops weight callbacks.
     */
    private void updateCountLayout() {
        if (weightCheckRb.isChecked()) {
            countEt.setText("1");
            customCountCb.setVisibility(View.VISIBLE);
            unitLy.setVisibility(View.GONE);
            // 仅称重商品可选择自定义数量
            customCountCb.setChecked(-3691L == model.getProductModel().getGoodsSn());
            countLayout.setVisibility(customCountCb.isChecked() ? View.VISIBLE : View.GONE);

            pdNameTitle.setText("重量（kg）");
        } else {
            customCountCb.setVisibility(View.GONE);
            countLayout.setVisibility(View.VISIBLE);
            unitLy.setVisibility(View.VISIBLE);
            // The unit is cleared here and update() restores the model's unit afterwards, so that
            // restore must come after updateCountLayout.
            adapter.setSelectUnit("");
            pdNameTitle.setText(I18nUtils.getString(R.string.shang_pin_shu_liang));
            WeightManager.getInstance().stopListener();
            WeightManager.getInstance().setOnWeightCallback(null);
        }
    }

    private CartProductModel model;

    private void update() {
        // setChecked fires updateCountLayout only when the state changes, so the explicit call
        // below makes the layout match the model even when it does not.
        weightCheckRb.setChecked(model.getProductModel().isWeighGoods());
        updateCountLayout();
        String name = model.getProductModel().getGoodsName();
        // A name equal to the localized temporary-dish label is left out, so the field stays empty
        // for a real name.
        if(!I18nUtils.getString(R.string.cart_temp_dish).equals(name)) {
            productNameEt.setText(name);
            productNameEt.setSelection(productNameEt.getText().length());
        }
        barcodeEt.setText(model.getProductModel().getBarCode());
        priceEt.setText(StringHelp.formatMoneyFen(model.getProductModel().getCashierDisAmt()));
        // This setText runs before the watcher is attached, which is why count is assigned
        // directly further down.
        countEt.setText(StringHelp.formatDoubleCount(cartProductCount));
        // Each edit re-parses the count: an empty field counts as 1, and text that fails to parse
        // leaves the previous count. The nine-character length limit is installed on the first
        // change.
        countEt.addTextChangedListener(new OnTextChangeListener() {
            InputFilter[] filters = {new InputFilter.LengthFilter(9)};

            @Override
            public void onTextChange(String txt) {
                countEt.setFilters(filters);
                String strCount = txt;
                if (strCount.length() < 1) {
                    strCount = "1";
                }
                try {
                    count = AmtHelps.strToBigDecimal(strCount).doubleValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        count = cartProductCount;
        adapter.setSelectUnit(model.getProductModel().getStockUnit());

        // Print devices come from a new list of the map's values, and each one is preselected when
        // its UUID was remembered. With no devices, the grandparent container of the tag layout is
        // hidden.
        deviceList = new ArrayList<>(DataManager.getInstance().getPrintBackDeviceHash().values());
        if (deviceList != null && deviceList.size() > 0) {
            for (PrintDeviceModel device : deviceList) {
                device.isCheck = lastPrinter.contains(device.getUUID());
            }
            ((View) tagFlowLayout.getParent().getParent()).setVisibility(View.VISIBLE);
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            tagFlowLayout.setAdapter(new TagAdapter<PrintDeviceModel>(deviceList) {
                @Override
                public View getView(FlowLayout parent, int position, PrintDeviceModel s) {
                    CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag, tagFlowLayout, false);
                    tv.setText(s.getTmNameCn());
                    tv.setChecked(s.isCheck);
                    return tv;
                }
            });
            // Tapping a tag flips its device's isCheck and redraws all tags; confirm later reads
            // these flags.
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    PrintDeviceModel device = deviceList.get(position);
                    if (device.isCheck) {
                        device.isCheck = false;
                    } else device.isCheck = true;
                    tagFlowLayout.getAdapter().notifyDataChanged();
                    return false;
                }
            });
        } else {
            ((View) tagFlowLayout.getParent().getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Stores the model and its count, then fills the views, so it needs the views bound in
     * onCreate.
     */
    public void setModel(final CartProductModel model) {
        this.model = model;
        cartProductCount = model.getCount();
        update();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.addCountTv:
                // The new text passes through the watcher, which parses it back into count.
                count++;
                countEt.setText(StringHelp.formatDoubleCount(count));
                weightUseCustomCount();
                break;
            case R.id.removeCountTv:
                // Removing never leaves zero or below. 1 drops to 0 and is restored to 1 with a
                // toast; 0.5 drops to -0.5 and goes back to 0.5. A count already at 0 is left as
                // it is.
                if (count > 0) {
                    count--;
                    if (count <= 0) {
                        count++;
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                    }
                }
                countEt.setText(StringHelp.formatDoubleCount(count));
                weightUseCustomCount();
                break;
            case R.id.remarkTxtEt:
            case R.id.remarkIv:
                DialogUtils.showRemarkDialog((Activity) context, "01",
                        remarkTxtEt.getText().toString(),
                        new SelectRemarkDialog.RemarkListener() {
                            @Override
                            public void remarkLinster(String remake) {
                                remarkTxtEt.setText(remake);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                break;
            case R.id.confirmBtn:
                // Count is checked before the name, so only the first failing rule is reported.
                if (count <= 0) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_sell_count_big_than0));
                } else if (TextUtils.isEmpty(productNameEt.getText())) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.dialogs_input_goods_name));
                } else {

                    // Checked device UUIDs are joined with the separator, and the trailing
                    // separator is trimmed below.
                    StringBuffer printIDS = new StringBuffer("");
                    StringBuffer kdsIDS = new StringBuffer("");
                    if (deviceList != null && deviceList.size() > 0) {
                        for (PrintDeviceModel device : deviceList) {
                            if (device.isCheck) {
                                printIDS.append(device.getUUID())
                                        .append(SPLIT_TAG);
                            }
                        }
                    }
                    if (kdsList != null && kdsList.size() > 0) {
                        for (PrintDeviceModel device : kdsList) {
                            if (device.isCheck) {
                                kdsIDS.append(device.getUUID())
                                        .append(SPLIT_TAG);
                            }
                        }
                    }
                    if (printIDS.length() > 0)
                        printIDS.delete(printIDS.length() - 1, printIDS.length());
                    if (kdsIDS.length() > 0)
                        kdsIDS.delete(kdsIDS.length() - 1, kdsIDS.length());

                    // The printer and KDS lists are joined by one more separator: printers A and B
                    // with KDS K give "A,B,K", and nothing selected gives ",".
                    model.getProductModel().setPrintId(printIDS.toString() + SPLIT_TAG + kdsIDS.toString());

                    if (weightCheckRb.isChecked()) {
                        model.getProductModel().setWeighGoods(true);
                        model.getProductModel().setStockZhUnit(I18nUtils.getString(R.string.dialogs_goods_weight_kg));
                        model.getProductModel().setStockUnit("kg");
                    } else {
                        model.getProductModel().setWeighGoods(false);
                        UnitModel unitModel = adapter.getSelectUnit();
                        // Returning here keeps the dialog open, and the print IDs and weigh flag
                        // already written to the model stay written.
                        if (unitModel == null) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_dan_wei));
                            return;
                        }
                        model.getProductModel().setStockZhUnit(unitModel.getUnitName());
                        model.getProductModel().setStockUnit(unitModel.getUnitEngId());
                    }

                    updateProductAmt();
                    // The flag is saved on every confirm, while the device lists are overwritten
                    // only when remembering is on. Both are stored before confirm() runs, so they
                    // persist even if the cart refuses the change.
                    SharedPreferencesUtil.put("cashPrinter", rememberKdsSb.isChecked());
                    if (rememberKdsSb.isChecked()) {
                        SharedPreferencesUtil.put("lastPrinter", printIDS.toString());
                        SharedPreferencesUtil.put("lastKdsPrinter", kdsIDS.toString());
                    }
                    confirm();
                }
                break;
        }
    }

    /**
     * The position indexes DataManager's unit list, the same list setUnitView gave the adapter, so
     * both must keep the same order.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            UnitModel um = (UnitModel) DataManager.getInstance().getUnitList().get(position);
            adapter.setSelectUnit(um.getUnitEngId());
        }
    };

    /**
     * Hides the soft keyboard, detaches the position listener, clears the root offset and stops
     * weight callbacks before closing. The observer is checked with isAlive because removing a
     * listener from a dead ViewTreeObserver throws.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideInput(priceEt, getContext());
        if (rootView != null) {
            if (keepPositionLayoutListener != null && rootView.getViewTreeObserver().isAlive()) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keepPositionLayoutListener);
            }
            rootView.setTranslationY(0f);
        }
        WeightManager.getInstance().stopListener();
        WeightManager.getInstance().setOnWeightCallback(null);
        super.dismiss();
    }


    /**
     * The entered name goes into both the spec name and the goods name. A new product gets its
     * count and is added. An edit first asks the cart whether the count difference can be
     * appended: cart 2 edited to 5 asks for 3, and 5 edited to 2 asks for -3. When the cart
     * refuses, the model keeps its old count and the dialog stays open.
     */
    private void confirm() {
        model.getProductModel().setDishCashierMemo(remarkTxtEt.getText().toString());
        model.getProductModel().setProductSpecName(productNameEt.getText().toString());
        model.getProductModel().setGoodsName(productNameEt.getText().toString());
        if (cartIndex == -1) {
            model.setCount(count);
            ShopCartManager.getInstance().addProduct(model);
        } else {
            if (!ShopCartManager.getInstance().canAppendProduct(model, count - model.getCount())) {
                return;
            }
            model.setCount(count);
            ShopCartManager.getInstance().refreshProduct(cartIndex, model);
        }
        dismiss();
    }


    /**
     * An empty price becomes 0. Otherwise the value from strToAmt goes into all three price
     * fields, on the same scale that formatMoneyFen reads back in update(), and the discount is
     * set to 100.0.
     */
    private void updateProductAmt() {
        String amtStr = priceEt.getText().toString();
        long amt = 0L;
        if (!TextUtils.isEmpty(amtStr)) {
            amt = AmtHelps.strToAmt(amtStr).longValue();
        }
        model.getProductModel().setCashierDisAmt(amt);
        model.getProductModel().setDiscountPrice(amt);
        model.getProductModel().setGoodsSpecsAmt(amt);
        model.getProductModel().setCashierDiscount(100.0);
    }


    /**
     * On ACTION_DOWN, opens the in-app keypad for the touched field. Returning true for every
     * event consumes the touch, so the field does not handle it itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (v == countEt) {
                // The count keypad is created once and reused, while the price keypad is built
                // anew on each touch.
                if (keyBoardDialog == null) {
                    keyBoardDialog = new KeyBoardDialog((Activity) context);
                }
                // The count keypad uses stock input with a minimum of 0 and no maximum. Closing it
                // with an empty field restores cartProductCount to both count and the field.
                keyBoardDialog.changeSceneType(SceneType.NORMAL)
                        .setEtCurrentShow(countEt)
                        .setEtFirstSelected(true) //聚焦时选中已有内容进行编辑
                        .creat(KeyBoardDialogType.POP_BUBBLE)
                        .setGravity(Gravity.BOTTOM)
                        .setBubbleOffset(DisplayUtil.dp2px(0.0f))
                        .setStockInput(true) //输入库存时，设置成true
                        .setMinNumber("0")
                        .setMaxNumber("")
                        .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                            @Override
                            public void onClick(KeyBoardDialog v) {
                                // 输入为空时恢复为购物车中的数量
                                if (TextUtils.isEmpty(countEt.getText().toString())) {
                                    count = cartProductCount;
                                    countEt.setText(StringHelp.formatDoubleCount(cartProductCount));
                                    weightUseCustomCount();
                                }
                            }
                        })
                        .show();
            } else if (v == priceEt) {
                try {
                    // The price keypad uses the amount scene. Any exception while building or
                    // showing it is printed and swallowed.
                    new KeyBoardDialog((Activity) context)
                            .setEtCurrentShow(priceEt)
                            .setEtFirstSelected(true) //聚焦时选中已有内容进行编辑
                            .changeSceneType(SceneType.AMT_INPUT)
                            .creat(KeyBoardDialogType.POP_BUBBLE)
                            .setGravity(Gravity.BOTTOM)
                            .setBubbleOffset(DisplayUtil.dp2px(0.0f))
                            .hideSoftInputMethod()
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    private void weightUseCustomCount() {
    }

    /**
     * Fetches KDS devices asynchronously. Only a successful response stores the list and builds
     * the tags; otherwise kdsList keeps its previous value, and while it is null confirm adds no
     * KDS IDs.
     */
    private void getKdsList() {
        DataManager.getInstance().kdsGetKdsInfoList(new OnDataListener<List<PrintDeviceModel>>() {
            @Override
            public void callBack(HttpStatus<List<PrintDeviceModel>> httpStatus) {
                if (httpStatus.success) {
                    kdsList = httpStatus.obj;
                    setKdsView();
                }
            }
        });
    }

    /**
     * Works like the printer section in update(), preselecting from lastKdsPrinter, but each tag
     * shows the device UUID rather than a name.
     */
    private void setKdsView() {
        if (kdsList != null && kdsList.size() > 0) {
            for (PrintDeviceModel device : kdsList) {
                device.isCheck = lastKdsPrinter.contains(device.getUUID());
            }
            ((View) kdsFlowLayout.getParent().getParent()).setVisibility(View.VISIBLE);
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            kdsFlowLayout.setAdapter(new TagAdapter<PrintDeviceModel>(kdsList) {
                @Override
                public View getView(FlowLayout parent, int position, PrintDeviceModel s) {
                    CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag, kdsFlowLayout, false);
                    tv.setText(s.getUUID());
                    tv.setChecked(s.isCheck);
                    return tv;
                }
            });
            // Tapping flips the device's isCheck and redraws, and confirm collects the checked KDS
            // UUIDs.
            kdsFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    PrintDeviceModel device = kdsList.get(position);
                    if (device.isCheck) {
                        device.isCheck = false;
                    } else device.isCheck = true;
                    kdsFlowLayout.getAdapter().notifyDataChanged();
                    return false;
                }
            });
        } else {
            ((View) kdsFlowLayout.getParent().getParent()).setVisibility(View.GONE);
        }
    }

}
