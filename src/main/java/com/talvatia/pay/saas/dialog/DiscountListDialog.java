/*
 * Lists discount items in a sized dialog and, on confirm, hands back only the items whose select
 * count is above zero. The constructor copies the given items into the dialog's own list. show()
 * then fills the adapter after the dialog is displayed, or shows an empty-state view when there
 * are no items. setResp and setOnDiscountListener may be called before or after the views exist:
 * each stores its value and applies it once the views or adapter are there.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.DiscountListDialogAdapter;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> @description 优惠确认窗口
 */
public class DiscountListDialog extends BaseDialog {
    private TextView infoMsgTv;
    private TextView discountListCancelBtn;
    private TextView discountListConfirmBtn;
    private TextView discountListTitleTv;
    private ListView discountListListView;
    private NoDataView discountListNoDataView;

    private DiscountListDialogAdapter adapter;
    private DialogInterface.OnClickListener onClickListener;
    private OnDiscountListener onDiscountListener;

    /**
     * The constructor clears and refills this list. Later changes to the caller's list do not show
     * here, though the item objects themselves are shared.
     */
    private List<DiscountItemModel> models = new ArrayList<>();

    private Context context;

    /**
     * Groupon check result whose description goes into infoMsgTv; it may be null.
     */
    CheckGrouponDisResp resp;

    /**
     * A null list is treated as empty, which makes show() display the no-data view.
     */
    public DiscountListDialog(Context context, List<DiscountItemModel> models) {
        super(context);
        this.context = context;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
    }

    /**
     * The adapter receives this listener in setOnDiscountListener and show(). onDiscountList
     * receives the confirmed selection from the confirm button.
     */
    public interface OnDiscountListener {
        boolean onDiscountWillClick(DiscountItemModel discountItemModel, int stepSize, int currentNum);

        void onDiscountList(List<DiscountItemModel> discountItemModel, boolean isSingleSelect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_discount_list);
        // Width and height come from AppInfoUtils rather than from the layout, and are applied
        // after setContentView.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = AppInfoUtils.dialogHeight();
        layoutParams.width = AppInfoUtils.dialogWidth();
        getWindow().setAttributes(layoutParams);
        initView();
        initData();
        setListener();
    }

    private void setListener() {
        discountListCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        /**
         * 确定按钮
         */
        discountListConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a tap that follows the previous one too quickly, so the selection is not
                // delivered twice.
                if (ClickUtils.isFastDoubleClick()) return;
                if (null != onClickListener) {
                    onClickListener.onClick(DiscountListDialog.this, 1);
                }
                if (null != onDiscountListener) {
                    // Only selected items are passed on. For select counts 0, 2 and 1, the
                    // listener gets the second and third items in list order, with isSingleSelect
                    // false.
                    List<DiscountItemModel> models1 = new ArrayList<>(models.size());
                    for (DiscountItemModel model : models) {
                        if (model.getSelectCount() > 0) models1.add(model);
                    }
                    onDiscountListener.onDiscountList(models1, false);
                }
                // The dialog closes whether or not any listener was set.
                dismiss();
            }
        });
    }

    public void setResp(CheckGrouponDisResp resp) {
        this.resp = resp;
        // If the views are not built yet, updateResp does nothing, and initView later applies the
        // stored resp.
        updateResp();
    }

    private void updateResp() {
        if (infoMsgTv != null && resp != null) {
            infoMsgTv.setText(resp.getDesc());
        }
    }

    private void initView() {
        infoMsgTv = (TextView) findViewById(R.id.infoMsgTv);
        discountListListView = (ListView) this.findViewById(R.id.discountListListView);
        discountListCancelBtn = (TextView) this.findViewById(R.id.discountListCancelBtn);
        discountListConfirmBtn = (TextView) this.findViewById(R.id.discountListConfirmBtn);
        discountListTitleTv = (TextView) this.findViewById(R.id.discountListTitleTv);
        discountListNoDataView = (NoDataView) this.findViewById(R.id.discountListNoDataView);
        discountListNoDataView.setNoDataTv(I18nUtils.getString(R.string.no_data));
        adapter = new DiscountListDialogAdapter(context);
        discountListListView.setAdapter(adapter);
        updateResp();
    }


    private void initData() {

    }

    public void setOnDiscountListener(OnDiscountListener onDiscountListener) {
        this.onDiscountListener = onDiscountListener;
        // Before onCreate the adapter is null, so the listener is only stored. show() hands it to
        // the adapter in either case.
        if (adapter != null) adapter.setOnDiscountListener(onDiscountListener);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first display, so the views and adapter used below
        // already exist.
        super.show();
        if (models.size() > 0) {
            discountListListView.setVisibility(View.VISIBLE);
            discountListNoDataView.setVisibility(View.GONE);
            // Filling the adapter is posted to the list view, so it runs on a later turn of the
            // main thread's queue after show() returns.
            discountListListView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setDataList(models);
                    adapter.setOnDiscountListener(onDiscountListener);
                }
            });
        } else {
            // With no items, the list is hidden and the no-data view with its localized text is
            // shown instead.
            discountListListView.setVisibility(View.GONE);
            discountListNoDataView.setVisibility(View.VISIBLE);
        }
    }
}
