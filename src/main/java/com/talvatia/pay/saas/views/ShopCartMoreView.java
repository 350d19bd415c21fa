/*
 * Shows a two-page action panel for one cart product in an existing order. The first page offers
 * "hurry" and "return dish". The second page picks a return quantity, a reason and a restock
 * choice, then submits a partial removal. `setData` must run before any click, because the
 * handlers dereference `productModel` and `orderModel`. A successful return or hurry request
 * reloads the cart through `ShopCartManager` and hides the panel. A return also passes the new
 * order to the `RefreshListener`.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.RemarkAdapter;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.cashier.CashierActionWork;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopCartMoreView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Records which page is showing; `updateUI` reads it to decide whether "back" returns to the
     * first page or hides the whole view.
     */
    private boolean isSecondView = false;
    private View viewReturnDish;
    private View secondView, firstView;

    private ImageView ivMoreBack;
    private TextView tvMoreTitle;

    private View rootView;
    private CartProductModel productModel;
    private OrderModel orderModel;
    private DeskInfoModel deskOrderModel;
    private TextView tvReturnDishCount;
    private TextView tvReturnName;
    private TextView tvHurry;
    private ImageView addBtn, reduceBtn;
    private Button confirmBtn;
    private GridView ryReturnReason;
    private EditText etOtherReason;
    /**
     * `maxCount` is the cart count captured when the return page opens, and `currentCount` is the
     * quantity to return. The +/- buttons keep `currentCount` within 0..`maxCount`; the keypad
     * sets it directly.
     */
    private double maxCount = 0;
    private double currentCount = 0;
    /**
     * Reason labels backing the grid; `RemarkAdapter` holds this same list, so refilling it and
     * then calling `notifyDataSetChanged` updates the grid.
     */
    private List<String> list = new ArrayList<>();
    private RemarkAdapter adapter;
    /**
     * Selected reasons. A grid click clears the set and adds one entry, so it holds a single
     * reason after any click; `setViewData` replaces it with a new set each time the return page
     * opens.
     */
    private Set<String> selectedSet;
    /**
     * Localized label matched by `equals` against list entries to decide when the free-text reason
     * field is shown.
     */
    private final String OTHER_REASON = I18nUtils.getString(R.string.other_reason);
    private RefreshListener refreshListener;
    private CheckBox cbReturnStock;
    protected KeyBoardDialog keyBoardDialog;


    public ShopCartMoreView(Context context) {
        super(context);
        initView();
    }

    public ShopCartMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * The hurry entry is shown only when hurry is enabled in config and the product, its order
     * product or that order product's `standardModel` is null; otherwise it is hidden.
     */
    public void setData(CartProductModel cartProductModel, OrderModel orderModel, DeskInfoModel deskOrderModel) {
        this.productModel = cartProductModel;
        this.orderModel = orderModel;
        this.deskOrderModel = deskOrderModel;

        if (SSAppConfig.getOrderConfig().enableHurryDish
                && (cartProductModel == null || cartProductModel.getOrderProductModel() == null || cartProductModel.getOrderProductModel().standardModel == null)) {
            tvHurry.setVisibility(VISIBLE);
        } else {
            tvHurry.setVisibility(GONE);
        }
    }

    /**
     * Inflates the layout into this view and wires every clickable child to `onClick`. The
     * return-dish entry is hidden in customer-order mode or when the permission check for "501113"
     * fails.
     */
    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_shop_cart_more, this);
        ivMoreBack = rootView.findViewById(R.id.ivMoreBack);
        tvMoreTitle = rootView.findViewById(R.id.tvMoreTitle);
        firstView = rootView.findViewById(R.id.viewActionMore);
        secondView = rootView.findViewById(R.id.viewSecondView);
        tvHurry = rootView.findViewById(R.id.tvHurry);
        viewReturnDish = rootView.findViewById(R.id.viewReturnDish);
        tvReturnDishCount = rootView.findViewById(R.id.moreCountTv);
        tvReturnName = rootView.findViewById(R.id.tvProductName);
        addBtn = rootView.findViewById(R.id.moreAddBtn);
        reduceBtn = rootView.findViewById(R.id.moreDescBtn);
        confirmBtn = rootView.findViewById(R.id.returnBtn);
        ryReturnReason = rootView.findViewById(R.id.ryReturnReason);
        etOtherReason = rootView.findViewById(R.id.etOtherReason);
        cbReturnStock = rootView.findViewById(R.id.cbReturnStock);

        addBtn.setOnClickListener(this);
        reduceBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        ivMoreBack.setOnClickListener(this);
        tvHurry.setOnClickListener(this);
        viewReturnDish.setOnClickListener(this);
        tvReturnDishCount.setOnClickListener(this);

        if (LMAppConfig.isCustomerOrder() || !AppPermissionHelps.actionCheckPermission("501113")) {
            viewReturnDish.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Back arrow: from the return page it goes back to the first page, otherwise it hides the
        // panel.
        if (view.getId() == R.id.ivMoreBack) {
            updateUI();
        } else if (view.getId() == R.id.tvHurry) {
            callHurry();
        } else if (view.getId() == R.id.viewReturnDish) {
            // When the group-pay check returns true, the return page opens only from the dialog
            // button passed in, which dismisses the dialog first; when it returns false, the page
            // opens at once.
            if (CashierActionWork.Companion.checkGroupPayAlert(ActivityManager.getInstance().getCurrentActivity(), orderModel, productModel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    refundFood();
                }
            })) {

            } else {
                refundFood();
            }
        } else if (view.getId() == R.id.moreAddBtn) {
            // Example: with `maxCount` 2 and `currentCount` 2, the count becomes 3, is clamped
            // back to 2, and a toast shows the limit "2" with the product's stock unit.
            currentCount = currentCount + 1;
            if (currentCount > maxCount) {
                currentCount = maxCount;
                ToastUtils.showShort(I18nUtils.getString(R.string.zui_duo_tui) + StringHelp.formatDoubleCount(maxCount) + productModel.getOrderProductModel().getStockZhUnit());
            }
            tvReturnDishCount.setText(StringHelp.formatDoubleCount(currentCount));
        } else if (view.getId() == R.id.moreDescBtn) {
            // Below zero the count is reset to 0, shown, and a toast is raised; the early return
            // skips the second `setText`.
            currentCount = currentCount - 1;
            if (currentCount < 0) {
                currentCount = 0;
                tvReturnDishCount.setText(StringHelp.formatDoubleCount(currentCount));
                ToastUtils.showShort(I18nUtils.getString(R.string.add_count_error_zero));
                return;
            }
            tvReturnDishCount.setText(StringHelp.formatDoubleCount(currentCount));
        } else if (view.getId() == R.id.returnBtn) {
            callReturn();
        } else if (view.getId() == R.id.moreCountTv) {
            // Tapping the count opens the numeric keypad for the same order product.
            showInputDialog(productModel.getOrderProductModel());
        }
    }

    /**
     * Switches to the return page, resetting count and reasons in `setViewData` before the page
     * becomes visible.
     */
    private void refundFood() {
        isSecondView = true;
        tvMoreTitle.setText(I18nUtils.getString(R.string.tui_cai));
        firstView.setVisibility(GONE);
        setViewData();
        secondView.setVisibility(VISIBLE);
    }

    //键盘
    protected void showInputDialog(OrderProductModel productModel) {
        // The keypad dialog is created once on first use and reused afterwards.
        if (keyBoardDialog == null) {
            keyBoardDialog = new KeyBoardDialog(ActivityManager.getInstance().getCurrentActivity());
        }
        // Each opening reconfigures the keypad for the return scene, seeded with the current count
        // and given `maxCount` as its maximum.
        keyBoardDialog.changeSceneType(SceneType.RETURN_PRODUCT).
                creat(KeyBoardDialogType.POP)
                .setFirstTitleLeftName(productModel.getGoodsName())
                .setSecondTitleLeftBottomNum(StringHelp.formatDoubleCount(currentCount))
                .setEtFirstSelected(true)
                .setTvSecondTitleRithtTop("")
                .showSecondTitleRightLayout(false)
                .setMaxNumber(StringHelp.formatDoubleCount(maxCount))
                .hideSoftInputMethod()
                .setConfirmClickListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                    @Override
                    public void onClick(KeyBoardDialog keyBoardDialog) {
                        // An empty keypad value leaves `currentCount` unchanged; otherwise the
                        // text is parsed through `BigDecimal` into a double. The dialog closes in
                        // both cases.
                        String strSecondBottom = keyBoardDialog.getSecondTitleLeftBottomNum();
                        if (!TextUtils.isEmpty(strSecondBottom)) {
                            currentCount = AmtHelps.strToBigDecimal(strSecondBottom).doubleValue();
                            tvReturnDishCount.setText(StringHelp.formatDoubleCount(currentCount));
                        }
                        keyBoardDialog.dismissWithAnimation();
                    }
                })
                .showWithDialog();
    }

    /**
     * Validates and submits the return. The reason is the trimmed free text when that field is
     * visible, otherwise the selected reasons joined with commas. A zero quantity is rejected for
     * non-weighed goods, and for weighed goods whose cart count is positive. A weighed product
     * with a count of 0 or less may be submitted with a zero quantity.
     */
    private void callReturn() {
        boolean isOtherReason = etOtherReason.getVisibility() == VISIBLE;
        String returnReason = isOtherReason ? etOtherReason.getText().toString().trim() : String.join(",", selectedSet);
        if (TextUtils.isEmpty(returnReason)) {
            ToastUtils.showShort(I18nUtils.getString(R.string.dialogs_select_tui_reason));
            return;
        }
        if (!productModel.getOrderProductModel().isWeighGoods() && currentCount == 0) {
            ToastUtils.showShort(I18nUtils.getString(R.string.tui_cai_shu_liang_bu_neng_wei_ling_2));
            return;
        }
        if (productModel.getOrderProductModel().isWeighGoods() && productModel.getCount() > 0 && currentCount == 0) {
            ToastUtils.showShort(I18nUtils.getString(R.string.yi_que_ren_cheng_zhong_shang_pin_tui_cai_shu_liang_bu_neng_wei_ling));
            return;
        }

        // Sends desk, order, cashier id, order product, quantity, reason and the restock checkbox
        // state in one request.
        DataManager.getInstance().orderRemovePartProduct(deskOrderModel, orderModel, LoginCtrl.getInstance().getUserModel().getCashierId(), productModel.getOrderProductModel(),
                currentCount, returnReason, cbReturnStock.isChecked(), new OnDataListener<OrderModel>() {
                    @Override
                    public void callBack(HttpStatus<OrderModel> status) {
                        // On success, the returned order replaces both this view's copy and
                        // `ProductUtils.orderModel` before the cart is rebuilt. `updateUI` then
                        // returns to the first page, and the whole panel is hidden.
                        if (status.success) {
                            orderModel = status.obj;
                            ProductUtils.orderModel = orderModel;

                            //更新购物车列表
                            ShopCartManager.getInstance().buyHeavyOrderProduct(orderModel, false, true);
                            updateUI();
                            if (refreshListener != null) {
                                refreshListener.refreshData(orderModel);
                            }
                            //退菜之后就关闭
                            rootView.setVisibility(GONE);
                        }
                        // Runs for every response, successful or not.
                        ActivityManager.getInstance().handleHttpError(status);
                    }
                });
    }

    /**
     * Sends a hurry request for this single product. Failure returns without changes. Success
     * stores the new order, rebuilds the cart and calls `updateUI`, which hides the panel when the
     * first page is showing.
     */
    private void callHurry() {
        List<CartProductModel> cartList = new ArrayList<>();
        cartList.add(productModel);
        DataManager.getInstance().hurryDishList(orderModel, cartList, "ca_1", new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (!status.success) {
                    return;
                }
                orderModel = (OrderModel) status.obj;
                //更新购物车
                ShopCartManager.getInstance().buyHeavyOrderProduct(orderModel, false, true);
                updateUI();
            }
        });
    }

    /**
     * Back navigation: leaves the return page if it is open, otherwise hides the root view.
     */
    private void updateUI() {
        if (isSecondView) {
            isSecondView = false;
            tvMoreTitle.setText(I18nUtils.getString(R.string.cao_zuo));
            firstView.setVisibility(VISIBLE);
            secondView.setVisibility(GONE);
        } else {
            rootView.setVisibility(GONE);
        }
    }

    /**
     * Fills the return page. The default return quantity equals the full cart count; for example,
     * a count of 3 shows "3", and "+" immediately clamps to 3.
     */
    private void setViewData() {
        OrderProductModel orderProductModel = productModel.getOrderProductModel();
        tvReturnName.setText(orderProductModel.getGoodsName());
        currentCount = maxCount = productModel.getCount();
        tvReturnDishCount.setText(StringHelp.formatDoubleCount(maxCount));
        selectedSet = new HashSet<>();
        etOtherReason.setText("");
        etOtherReason.setVisibility(GONE);
        adapter = new RemarkAdapter(getContext(), list, selectedSet);
        ryReturnReason.setAdapter(adapter);
        // Grid clicks give single selection; choosing the "other" label reveals the text field,
        // and any other choice clears and hides it and closes the soft keyboard.
        ryReturnReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Ignores positions past the current list, since the list can be refilled
                // asynchronously.
                if (i >= list.size()) {
                    return;
                }
                if (OTHER_REASON.equals(list.get(i))) {
                    // 显示输入框
                    etOtherReason.setVisibility(VISIBLE);
                } else {
                    etOtherReason.setText("");
                    etOtherReason.setVisibility(GONE);
                    KeyboardUtils.hideInput(etOtherReason, getContext());
                }
                selectedSet.clear();
                String selectedItem = list.get(i);
                selectedSet.add(selectedItem);
                adapter.notifyDataSetChanged();
            }
        });
        // The reason list is loaded after the adapter is attached, so the grid fills when the
        // request returns.
        getCommonRemark();
    }

    /**
     * Loads return reasons with code "03" and always clears the list first. On success the server
     * list is used, with the "other" label appended when it is missing. If the list is still
     * empty, it falls back to the `product_cancel_ransons` array resource, which gets no "other"
     * label. The first entry is then preselected.
     */
    private void getCommonRemark() {
        DataManager.getInstance().getCommonRemarkList("03", false, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                list.clear();
                if (status.success) {
                    // The response object is cast to a list of strings.
                    list.addAll((ArrayList<String>) status.obj);
                    if (!list.isEmpty() && !list.contains(OTHER_REASON)) {
                        list.add(OTHER_REASON);
                    }
                }
                if (list.isEmpty()) {
                    String[] stringArrays = getContext().getResources().getStringArray(R.array.product_cancel_ransons);
                    for (String reason : stringArrays) {
                        list.add(reason);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (!list.isEmpty()) {
                    selectedSet.add(list.get(0));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Receives the updated order after a successful return.
     */
    public interface RefreshListener {
        void refreshData(OrderModel orderModel);
    }
}
