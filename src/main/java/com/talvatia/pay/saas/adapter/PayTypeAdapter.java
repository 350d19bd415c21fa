/*
 * Shows payment methods in a RecyclerView with one of two row layouts, chosen once by the
 * constructor flag isFastCashier. onBindViewHolder stores the position in the holder and calls
 * update. The base update loads the PayTypeModel at that index from dataList, so each subclass
 * calls super.update first and then draws from model. Taps pass the index and this adapter to the
 * OnItemClickListener, then every row is rebound.
 */
package com.talvatia.pay.saas.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.OnItemClickListener;

import java.util.List;

/**
 * 支付方式
 */
public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.BaseHolder> {
    /**
     * Kept by reference from setDataList. A null list gives zero items.
     */
    List<PayTypeModel> dataList;

    private OnItemClickListener onItemClickListener;
    private boolean moreCheck;

    private boolean isFastCashier = false;

    public PayTypeAdapter() {
    }

    public PayTypeAdapter(boolean isFastCashier) {
        this.isFastCashier = isFastCashier;
    }

    public void setDataList(List<PayTypeModel> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    public void setMoreCheck(boolean check) {
        this.moreCheck = check;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseHolder view = null;
        // The no-argument constructor leaves the flag false, so it always gets layout_pay_type
        // rows and MyViewHolder.
        if (isFastCashier) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fast_cashier_pay_type, viewGroup, false);
            view = new FastCashireHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_pay_type, viewGroup, false);
            view = new MyViewHolder(itemView);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(BaseHolder myViewHolder, int i) {
        // index must be set before update, because BaseHolder.update uses it to fetch the model.
        myViewHolder.index = i;
        myViewHolder.update();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    public class MyViewHolder extends BaseHolder {
        ImageView payImgIv;
        ImageView selectIv;
        TextView payTypeNmTv;
        View rootView;

        public MyViewHolder(View view) {
            super(view);
            rootView = view;
            payImgIv = (ImageView) view.findViewById(R.id.payImgIv);
            selectIv = (ImageView) view.findViewById(R.id.selectIv);
            payTypeNmTv = (TextView) view.findViewById(R.id.payTypeNmTv);
            // Attached once per holder. It reads index at tap time, so it follows rebinding. The
            // full refresh afterwards redraws every row, so any change to model.check shows up
            // everywhere.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, PayTypeAdapter.this);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        protected void update() {
            super.update();
            String payName = model.getPayName();
            payTypeNmTv.setText(payName);
            selectIv.setTag(index);
            rootView.setEnabled(true);
            // Both the row and its icon take their selected state from model.check; for example,
            // with check true both draw as selected.
            rootView.setSelected(model.check);
            selectIv.setSelected(model.check);

        }
    }

    public class FastCashireHolder extends BaseHolder {
        TextView textView;

        public FastCashireHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.txtTv);
        }

        @Override
        protected void update() {
            super.update();

            textView.setText(model.getPayName());
            // A new listener replaces the old one on every bind. It reads the holder's index at
            // tap time.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, PayTypeAdapter.this);
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    public class BaseHolder extends RecyclerView.ViewHolder {


        protected int index;
        protected PayTypeModel model;

        public BaseHolder(View view) {
            super(view);
        }

        protected void update() {
            // Requires a non-null dataList and an index below its size; otherwise get throws.
            model = dataList.get(index);
        }
    }
}
