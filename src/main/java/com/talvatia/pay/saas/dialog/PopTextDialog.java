/*
 * Shows a string list as a fixed-size drop-down popup under an anchor view, with one row
 * highlighted as selected. The constructor stores the list and the selected index. The first
 * showPop builds the window, adapter and listeners in initPop, and later calls toggle that same
 * window. A row tap travels from the view holder through the adapter's OnItemClickListener to the
 * MyItemClick the caller set, and each close of the window reaches MyOnDismissListener. The list
 * and the selected index are read only when the window is first built.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnItemClickListener;

import java.util.List;

public class PopTextDialog {
    private PopupWindow popupWindow;
    private Context context;
    private RecyclerView recyclerView;
    private List<String> list;
    private PopTextAdapter popTextAdapter;
    /**
     * Row drawn with the highlight. It is copied into the adapter once in initPop, so changing it
     * after the first show does not change the rows.
     */
    int selectIndex;
    /**
     * Receives the position of a tapped row. The tap handler does not close the window itself.
     */
    private MyItemClick itemClick;
    /**
     * Called from the window's dismiss listener, so it fires on every close: from disMissPop, from
     * showPop's toggle or from a touch outside.
     */
    private MyOnDismissListener listener;

    public void setItemClick(MyItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setListener(MyOnDismissListener listener) {
        this.listener = listener;
    }

    public PopTextDialog(Context context, List<String> list,int selectIndex) {
        this.context = context;
        this.list = list;
        this.selectIndex = selectIndex;
    }

    /**
     * The first call builds and shows the window. A later call dismisses it while it shows, and
     * shows it again under the anchor once it has been closed.
     */
    public void showPop(Activity activity,View anchor) {
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
        }else if (popupWindow!=null){
            // This offset centres the 150dp-wide window under the anchor. With 75dp = 150px and a
            // 100px anchor, x = -(150 - 50) = -100, so the window spans -100..200px from the
            // anchor's left edge and its middle sits at 50px, the anchor's centre. y = -10 lifts
            // it 10px.
            popupWindow.showAsDropDown(anchor,-(SizeUtils.dp2px(75)-anchor.getWidth()/2),-10);
        }else {
            initPop(activity,anchor);
        }
    }
    /**
     * Returns whether the window was showing before this call, so callers can tell whether it
     * closed anything. Before the first show it returns false.
     */
    public boolean disMissPop() {
        boolean ret = false;
        if (popupWindow!=null){
            ret = popupWindow.isShowing();
            popupWindow.dismiss();

        }
        return ret;
    }

    public boolean isShowing() {
        if (popupWindow!=null){
           return popupWindow.isShowing();

        }
        return false;
    }

    private void initPop(Activity activity,View anchor) {
        // Inflated with a null parent, so the window size set below decides the layout, not the
        // root's own layout params.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_switch_desk, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        popTextAdapter = new PopTextAdapter();
        recyclerView.setAdapter(popTextAdapter);
        popTextAdapter.setDataList(list);
        popTextAdapter.setSelectIndex(selectIndex);

        // Fixed at 150dp by 300dp. The 75dp half-width used in both show offsets depends on this
        // width.
        popupWindow = new PopupWindow(contentView, SizeUtils.dp2px(150), SizeUtils.dp2px(300));

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Together with focusable and outside-touchable, a background drawable lets a touch
        // outside the window or the back key dismiss it. That is how showPop later reaches its
        // reopen branch.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(anchor,-(SizeUtils.dp2px(75)-anchor.getWidth()/2),-10);

       popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
           @Override
           public void onDismiss() {
                if (listener!=null){
                    listener.onClick();
                }
           }
       });

        popTextAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter) {

                // Forwards only the position; the adapter argument is dropped.
                PopTextDialog.this.itemClick.onItemClick(position);
            }
        });
        ViewHelps.applyImmersiveForPopup(contentView);
    }

    private class PopTextAdapter extends RecyclerView.Adapter<PopTextAdapter.MyViewHolder> {
        List<String> dataList;
        Animation animation = getAlphaAnimation(1000);
        private int selectIndex;

        public void setDataList(List<String> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            notifyDataSetChanged();
        }

        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_layout_switch_desk, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
            // The holder keeps its bound position so its click listener reports the row it
            // currently shows, since RecyclerView reuses holders.
            myViewHolder.index = i;
            myViewHolder.update();
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty window instead of failing.
            return dataList == null ? 0 : dataList.size();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_content;
            int index;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_content = itemView.findViewById(R.id.tv_content);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PopTextAdapter.this.onItemClickListener != null) {
                            // Passes the outer dialog's adapter field, which initPop set to this
                            // same adapter instance.
                            PopTextAdapter.this.onItemClickListener.onItemClick(index, popTextAdapter);
                        }
                    }

                });
            }

            void update() {
                String content = dataList.get(index);
                tv_content.setText(content);
                // Only the row whose position equals selectIndex gets the selected background and
                // the coloured text. Every other row is reset explicitly because a reused holder
                // keeps the previous row's styling.
                if (PopTextAdapter.this.selectIndex == index) {
                    tv_content.setBackgroundResource(R.drawable.bg_switch_desk_select);
                    tv_content.setTextColor(Color.parseColor("#FB1B4E"));

                }else {
                    tv_content.setBackgroundResource(R.drawable.bg_switch_desk_normal);
                    tv_content.setTextColor(Color.parseColor("#000000"));
                }
            }
        }


    }

    public interface MyItemClick {
        void onItemClick(int index);
    }
    public interface MyOnDismissListener {
        void onClick();
    }
    //闪烁动画
    private Animation getAlphaAnimation(long duration) {
        // Fades between 10% and full opacity, reversing direction each cycle and repeating without
        // end. Each half-cycle takes the given duration.
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(duration);
        return animation;
    }

}
