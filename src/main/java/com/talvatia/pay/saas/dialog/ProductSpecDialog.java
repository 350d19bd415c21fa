/*
 * Edits the spec choices of one cart product on the model passed to setModel, refreshing the spec
 * name line as each option changes. setModel first snapshots the product with
 * CartHelps.cartProductToParam. Close writes that snapshot back into the model with
 * CartHelps.productSpceFormParams and skips the listener. Confirm and remove report 1 or 0 to the
 * listener. setModel fills views found in onCreate, so it must run after show(), and setShowRemove
 * must come before setModel.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.NewProductSpecAdapter;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.OrderParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.RemarkLayout;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

public class ProductSpecDialog extends BaseDialog implements NewProductSpecAdapter.OnProductSpecListener, View.OnClickListener {
    RecyclerView productSpecListView;
    TextView nameTv;
    TextView countTv;
    TextView productSpecTv;
    TextView confirmBtn, removeBtn;
    NewProductSpecAdapter adapter;
    private DialogInterface.OnClickListener onClickListener;
    View rootView;
    private boolean showRemove = false;
    /**
     * 是否使用新的弹窗样式
     */
    boolean isNewStyle = false;
    OrderParams.ProductParam productParam;

    public ProductSpecDialog(Context context) {
        super(context);
    }

    public ProductSpecDialog(Context context, boolean isNewStyle) {
        super(context);
        this.isNewStyle = isNewStyle;
        isFullWindow = true;
    }

    protected ProductSpecDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInfoUtils.setDialogHideBottomBar(this);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Takes 80 percent of ViewHelps.heightPs and 70 percent of ViewHelps.widthPs, truncated to
        // int.
        attributes.height = (int) (ViewHelps.heightPs * 0.8);
        attributes.width = (int) (ViewHelps.widthPs * 0.7);
        getWindow().setAttributes(attributes);
        setContentView(R.layout.dialog_product_spec);
        rootView = findViewById(R.id.rootView);
        // Left and bottom padding are set to 20 raw pixels, keeping the layout's top and right
        // padding.
        rootView.setPadding(20, rootView.getPaddingTop(), rootView.getPaddingRight(), 20);
        nameTv = findViewById(R.id.nameTv);
        countTv = findViewById(R.id.countTv);
        productSpecTv = findViewById(R.id.productSpecTv);
        productSpecListView = findViewById(R.id.productSpecListView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productSpecListView.setLayoutManager(linearLayoutManager);
        productSpecListView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        adapter = new NewProductSpecAdapter();
        adapter.setShowRemark(true);
        adapter.setOnProductSpecListener(this);
        adapter.setOnAppRemarkListener(new RemarkLayout.OnAppRemarkListener() {
            @Override
            public void onAppRemarkChange(String remark) {
                // Remark edits go straight into the product model held in the field that setModel
                // sets.
                model.setPackageDishMemo(remark);
            }
        });
        productSpecListView.setAdapter(adapter);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        removeBtn = findViewById(R.id.removeBtn);
        removeBtn.setOnClickListener(this);
        findViewById(R.id.closeBtn).setOnClickListener(this);
        setCancelable(false);
    }

    private ProductModel model;

    @Override
    public void show() {
        super.show();
    }

    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public void onProductSpecSelect(int clickType, int type, int specIndex, int positionInSpec) {
        // ProductUtils.specItemCountUpdate applies the tap to the model first, so updateName reads
        // the new selection.
        ProductUtils.specItemCountUpdate(clickType, model, specIndex, positionInSpec);
        updateName();
    }

    @Override
    public void onProductSpecChange() {
        updateName();
    }

    private void updateName() {
        // refreshUUID(-1) runs before the spec name is read on every update, including just before
        // close, confirm and remove act.
        model.refreshUUID(-1);
        productSpecTv.setText(model.getProductSpecName());
    }

    @Override
    public void onItemClick(int pos, RecyclerView.Adapter adapter) {

    }

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
    }

    public void setModel(final ProductModel model) {
        this.model = model;
        // The snapshot is taken before any edit, and close restores from it.
        this.productParam = CartHelps.cartProductToParam(model, model.getGoodsCount());
        nameTv.setText(model.getGoodsName());
        countTv.setText(I18nUtils.getString(R.string.dialogs_store_m) + StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsCount())));
        // Visibility is applied here, so setShowRemove takes effect only if called before
        // setModel.
        removeBtn.setVisibility(showRemove ? View.VISIBLE : View.GONE);
        // The spec name and the adapter's data are set 10 ms later through the list's message
        // queue, after the header fields are filled.
        productSpecListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateName();
                adapter.setProductModel(model);
            }
        }, 10);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeBtn) {
            // Close restores the snapshot into the model and refreshes the name without calling
            // the listener.
            CartHelps.productSpceFormParams(model, productParam);
            updateName();
            dismiss();
        } else if (id == R.id.confirmBtn || id == R.id.removeBtn) {
            // The name is refreshed before the listener runs, so the listener sees the final
            // selection; removeBtn gives 0 and confirmBtn gives 1.
            updateName();
            if (onClickListener != null) {
                onClickListener.onClick(this, v.getId() == R.id.removeBtn ? 0 : 1);
            }
            dismiss();
        }
    }
}
