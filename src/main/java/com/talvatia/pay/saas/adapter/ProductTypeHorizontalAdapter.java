/*
 * Shows product categories as a row of name-only tabs and highlights the one at selectIndex.
 * Binding passes each item and whether its position equals selectIndex to the holder, which sets
 * the background and text color and always hides the icon. Taps report the holder's current
 * adapter position to a listener; the adapter does not move the highlight itself, so the caller
 * must call setSelectIndex for the highlight to follow a tap.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.model.ProductTypeModel;

import java.util.List;

public class ProductTypeHorizontalAdapter extends RecyclerView.Adapter<ProductTypeHorizontalAdapter.ViewHolder> {
    
    private final Context context;
    private final List<ProductTypeModel> productTypes;
    /**
     * Defaults to the first category; it is not range-checked, so a value outside the list
     * highlights nothing.
     */
    private int selectIndex = 0;
    private OnItemClickListener onItemClickListener;
    
    /**
     * Reports only the tapped position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    
    public ProductTypeHorizontalAdapter(Context context, List<ProductTypeModel> productTypes) {
        this.context = context;
        this.productTypes = productTypes;
    }
    
    /**
     * Rebinds every row, because both the old and the new highlighted rows must redraw.
     */
    public void setSelectIndex(int index) {
        this.selectIndex = index;
        notifyDataSetChanged();
    }
    
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context rather than the parent's; bind uses the same
        // context for its colors.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_product_type_pad_jp, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductTypeModel item = productTypes.get(position);
        holder.bind(item, position == selectIndex);
    }
    
    @Override
    public int getItemCount() {
        return productTypes == null ? 0 : productTypes.size();
    }
    
    class ViewHolder extends RecyclerView.ViewHolder {
        
        private final LinearLayout llType;
        private final ImageView ivType;
        private final TextView tvTypeName;
        
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            
            llType = itemView.findViewById(R.id.ll_type);
            ivType = itemView.findViewById(R.id.iv_type);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
            
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than cached, and the click is
                    // dropped while it is NO_POSITION, for example while the item is being
                    // removed.
                    if (onItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        onItemClickListener.onItemClick(getBindingAdapterPosition());
                    }
                }
            });
        }
        
        /**
         * Both branches set the background and the text color, so a recycled holder never keeps
         * the previous row's highlight.
         */
        void bind(ProductTypeModel item, boolean isSelected) {
            // 设置分类名称
            tvTypeName.setText(item.getTypeName());
            
            // 设置选中状态
            if (isSelected) {
                llType.setBackgroundResource(R.drawable.style_view_selected);
                tvTypeName.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                llType.setBackgroundResource(R.drawable.cart_action_bg);
                tvTypeName.setTextColor(context.getResources().getColor(R.color.gray_80));
            }
            
            // 图标
            ivType.setVisibility(View.GONE);
        }
    }
}
