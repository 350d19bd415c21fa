/*
 * Shows a four-column grid of desk entries, hands the tapped desk back through
 * OnSelectDeskListener, and then closes. onCreate binds the title, the grid and the close button
 * and wires the adapter's click handler. setList then supplies the entries, which both the adapter
 * and the click handler read by position, so it must be called after the dialog is created and
 * before any taps arrive.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.OpenDeskInfoPadAdapter;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.views.recyclerview.GridItemDecoration;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class SelectDeskChildListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SelectDeskChildListDialog";
    TextView titleTv;
    RecyclerView recyclerView;
    List<DeskInfoModel> list;
    OpenDeskInfoPadAdapter deskInfoAdapter;
    private OnSelectDeskListener onSelectDeskListener;

    public SelectDeskChildListDialog(Context context) {
        super(context, R.style.fullDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_desk_child_list_layout);
        init();
    }

    private void init() {
        titleTv = (TextView) findViewById(R.id.titleTv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.closeIv).setOnClickListener(this);

        // Four cells per row, with the divider drawable drawn between cells by GridItemDecoration.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new GridItemDecoration(getContext(),
                ContextCompat.getDrawable(getContext(), R.drawable.product_driver_line)));
        deskInfoAdapter = new OpenDeskInfoPadAdapter();
        recyclerView.setAdapter(deskInfoAdapter);

        deskInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {
                // Rapid repeat taps are dropped so one tap sequence does not report a desk twice.
                if (ClickUtils.isFastDoubleClick()) return;
                // Positions index the same list passed to setList, which also feeds the adapter,
                // so the two stay in step.
                DeskInfoModel model = list.get(position);
                if (onSelectDeskListener != null) onSelectDeskListener.onSelectDesk(model);
                dismiss();
            }
        });


    }


    @Override
    public void show() {
        super.show();
    }


    /**
     * Uses titleTv and the adapter bound in onCreate, so it must be called after the dialog is
     * created.
     */
    public void setList(final List<DeskInfoModel> list) {
        this.list = list;
        // The title is built as prefix string, count, suffix string; for example, six desks give
        // the prefix, then 6, then the suffix.
        titleTv.setText(I18nUtils.getString(R.string.history_order_goods_num_all) + list.size() + I18nUtils.getString(R.string.ge_zi_zhuo_tai));
        deskInfoAdapter.setDataList(list);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    public void setOnSelectDeskListener(OnSelectDeskListener onSelectDeskListener) {
        this.onSelectDeskListener = onSelectDeskListener;
    }


    public interface OnSelectDeskListener {
        void onSelectDesk(DeskInfoModel model);
    }
}
