/*
 * Renders one tile per DeskInfoModel in a RecyclerView. Binding stores the position in the holder
 * and calls update. update reads the model from dataList and looks up its DeskStateModel by term
 * id through the DeskStateManager singleton. From the lock flag and the table state string it
 * picks the background, colors, seat text and an optional payment line, then decides whether to
 * show the eating time and the shaking timeout indicator. A tap on a tile is passed to the item
 * click listener with its position, and a tap on the timeout area opens TimeoutTipDialog for that
 * tile's model.
 */
package com.talvatia.pay.saas.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.dialog.TimeoutTipDialog;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.utils.AnimatorUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OpenDeskInfoPadAdapter extends RecyclerView.Adapter<OpenDeskInfoPadAdapter.MyViewHolder> {
    /**
     * Built once per adapter: a 1000 ms fade from 0.1 to 1.0 alpha that reverses and repeats
     * without end.
     */
    Animation animation = getAlphaAnimation(1000);
    List<DeskInfoModel> dataList;

    /**
     * Keeps the caller's list itself and redraws every tile, so later changes to that list appear
     * only after another notify call.
     */
    public void setDataList(List<DeskInfoModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public OpenDeskInfoPadAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_bind_desk_pad, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The position is stored in the holder because holders are recycled; the click listener and
     * update both read this index rather than a fixed value.
     */
    @Override
    public void onBindViewHolder(OpenDeskInfoPadAdapter.MyViewHolder holder, int position) {
        holder.index = position;
        holder.update();
    }

    @Override
    public int getItemCount() {
        // With no list set the adapter reports zero items, so update is never called with a null
        // dataList.
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_desk_name, tv_child_desk_count, tv_desk_seat_num, timeTv;
        ImageView img_people, img_lock;
        TextView leaveLabelTv;
        TextView eatTypeTv;
        TextView tv_desk_status_name;
        View bottomLayout;
        int index;
        DeskInfoModel model;
        View timeoutLayout;
        ImageView timeoutIconIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_desk_name = itemView.findViewById(R.id.tv_desk_name);
            tv_child_desk_count = itemView.findViewById(R.id.tv_child_desk_count);
            tv_desk_seat_num = itemView.findViewById(R.id.tv_desk_seat_num);
            img_people = itemView.findViewById(R.id.img_people);
            img_lock = itemView.findViewById(R.id.img_lock);
            leaveLabelTv = itemView.findViewById(R.id.leaveLabelTv);
            eatTypeTv = itemView.findViewById(R.id.eatTypeTv);
            tv_desk_status_name = itemView.findViewById(R.id.tv_desk_status_name);
            timeTv = itemView.findViewById(R.id.timeTv);
            bottomLayout = itemView.findViewById(R.id.bottomLayout);
            timeoutLayout = itemView.findViewById(R.id.timeoutLayout);
            timeoutIconIv = itemView.findViewById(R.id.timeoutIconIv);
            // The index and the listener are read when the click happens, so after a rebind the
            // new position is reported, and a listener set after the holders exist still works.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(index, OpenDeskInfoPadAdapter.this);
                    }
                }
            });
            timeoutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // model stays null until the first update, so taps before binding are ignored;
                    // fast repeat taps are dropped, and any exception from showing the dialog is
                    // printed and swallowed.
                    if (model != null && !ClickUtils.isFastDoubleClick()) {
                        try {
                            TimeoutTipDialog.showOrUpdate(ActivityManager.getInstance().getCurrentActivity(), model, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        /**
         * Sets every view on each bind because the holder may still show a previous desk's
         * styling; the branches below depend on model and tableModel being filled in first.
         */
        void update() {
            eatTypeTv.setVisibility(View.GONE);
            model = dataList.get(index);
            // The result is read below without a null check, so update expects the manager to hold
            // a state model for every term id in the list.
            DeskStateModel tableModel = DeskStateManager.getInstance().getDeskStateModel(model.getTermId());
            tv_desk_name.setText(model.getTableNm());
            // The child-table badge shows only for a non-empty subTableList; for example, three
            // sub tables display "3".
            if (model.subTableList != null && model.subTableList.size() > 0) {
                tv_child_desk_count.setVisibility(View.VISIBLE);
                tv_child_desk_count.setText(String.valueOf(model.subTableList.size()));
            } else {
                tv_child_desk_count.setVisibility(View.GONE);
            }
            // Besides the label, this visibility gates the timeout indicator further down, so it
            // must be set before that check runs.
            if (!TextUtils.isEmpty(tableModel.tableLevelName)) {
                leaveLabelTv.setVisibility(View.VISIBLE);
                leaveLabelTv.setText(tableModel.tableLevelName);
            } else {
                leaveLabelTv.setVisibility(View.GONE);
            }
            tv_desk_status_name.setVisibility(View.VISIBLE);
            // The state text is set here; the "02" branch may then append a second line to it.
            tv_desk_status_name.setText(ConstHelps.getDeskStateStr(model.getTableState()));
            if ("02".equals(tableModel.eatingModel)) {
                eatTypeTv.setVisibility(View.VISIBLE);
            } else {
                eatTypeTv.setVisibility(View.GONE);
            }
            // A locked order takes precedence over all table-state styling; getIsOrderLocked must
            // not return null, since equals is called on it.
            if (model.getIsOrderLocked().equals("1")) {
                img_lock.setVisibility(View.VISIBLE);
                itemView.setBackgroundResource(R.drawable.bg_desk_status_pad_lock);
                tv_desk_name.setTextColor(Color.parseColor("#ffffff"));
                tv_desk_seat_num.setTextColor(Color.parseColor("#ffffff"));
                tv_child_desk_count.setBackgroundResource(R.drawable.round_while_bg);
                tv_child_desk_count.setTextColor(Color.parseColor("#292929"));

                img_people.setImageResource(R.mipmap.img_bind_desk_people_num_select);
                // Seat text is the seat count followed by the localized ren_zhuo string; a count
                // of 4 shows "4" plus that suffix.
                tv_desk_seat_num.setText(model.getSeatNum() + I18nUtils.getString(R.string.ren_zhuo));
                tv_desk_seat_num.setTextColor(Color.parseColor("#FFFFFF"));
                tv_desk_status_name.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                img_lock.setVisibility(View.GONE);
                // tableState must be non-null; it is compared with literal strings, and a value
                // matching none of them falls into the last branch.
                String tableState = model.getTableState();
                if (tableState.equals("00")) {
                    itemView.setBackgroundResource(R.drawable.bg_desk_status_pad_empty);
                    tv_desk_name.setTextColor(Color.parseColor("#292929"));
                    tv_desk_seat_num.setTextColor(Color.parseColor("#292929"));
                    tv_child_desk_count.setBackgroundResource(R.drawable.round_black);
                    tv_child_desk_count.setTextColor(Color.parseColor("#ffffff"));

                    img_people.setImageResource(R.mipmap.img_bind_desk_people_num_normal);
                    tv_desk_seat_num.setText(model.getSeatNum() + I18nUtils.getString(R.string.ren_zhuo));
                    tv_desk_seat_num.setTextColor(Color.parseColor("#292929"));
                    tv_desk_status_name.setTextColor(Color.parseColor("#292929"));
                } else if (tableState.equals("01")) {
                    itemView.setBackgroundResource(R.drawable.bg_desk_status_pad_wait_order);
                    tv_desk_name.setTextColor(Color.parseColor("#fb1b4e"));
                    tv_desk_seat_num.setTextColor(Color.parseColor("#fb1b4e"));
                    tv_child_desk_count.setBackgroundResource(R.drawable.round_while_bg);
                    tv_child_desk_count.setTextColor(Color.parseColor("#292929"));

                    img_people.setImageResource(R.mipmap.img_desk_status_dining_tag);
                    // Shows current over total seats, for example 2 of 4 as "2/4".
                    tv_desk_seat_num.setText(model.getCurSeatNum() + "/" + model.getSeatNum());
                    tv_desk_seat_num.setTextColor(Color.parseColor("#FB1B4E"));
                    tv_desk_status_name.setTextColor(Color.parseColor("#FB1B4E"));
                } else if (tableState.equals("02")) {
                    itemView.setBackgroundResource(R.drawable.bg_desk_status_pad_dining);
                    tv_desk_name.setTextColor(Color.parseColor("#ffffff"));
                    tv_desk_seat_num.setTextColor(Color.parseColor("#ffffff"));
                    tv_child_desk_count.setBackgroundResource(R.drawable.round_while_bg);
                    tv_child_desk_count.setTextColor(Color.parseColor("#292929"));

                    img_people.setImageResource(R.mipmap.img_bind_desk_people_num_select);
                    tv_desk_seat_num.setText(model.getCurSeatNum() + "/" + model.getSeatNum());
                    tv_desk_seat_num.setTextColor(Color.parseColor("#ffffff"));
                    tv_desk_status_name.setTextColor(Color.parseColor("#ffffff"));
                    // The payment line is added only when the state is loaded, there is nothing
                    // unconfirmed, no mini-program payment is pending, and isAllBefourPay is true;
                    // otherwise the status keeps a single line.
                    if (tableModel.firstLoad || tableModel.hasNotConfirm || tableModel.wxNotPayCount > 0 || !model.isAllBefourPay()) {
                    } else {
                        String payAmt = "";
                        // An outstanding amount wins: it shows wei_fu followed by the amount
                        // formatted by formatSymbolMoneyFen; otherwise it shows yi_fu_qing.
                        if (tableModel.waitPayAmt > 0) {
                            payAmt = I18nUtils.getString(R.string.wei_fu) + StringHelp.formatSymbolMoneyFen(tableModel.waitPayAmt);
                        } else if (tableModel.wxNotPayCount > 0) {
                            payAmt = I18nUtils.getString(R.string.xiao_cheng_xu_wei_fu) + tableModel.wxNotPayCount + I18nUtils.getString(R.string.ge);
                        } else {
                            payAmt = I18nUtils.getString(R.string.yi_fu_qing);
                        }
                        // append rather than setText keeps the state name set above and puts the
                        // payment summary on a new line.
                        tv_desk_status_name.append("\n" + payAmt);
                    }

                } else if (tableState.equals("04")) {
                    // The background, name color and child-count style differ from the "02"
                    // branch, while the seat text uses the plain count with the ren_zhuo suffix.
                    itemView.setBackgroundResource(R.drawable.bg_desk_status_pad_wait_clean);
                    tv_child_desk_count.setBackgroundResource(R.drawable.round_while_bg);
                    tv_child_desk_count.setTextColor(Color.parseColor("#292929"));

                    tv_desk_name.setTextColor(Color.parseColor("#ffffff"));
                    img_people.setImageResource(R.mipmap.img_bind_desk_people_num_select);
                    tv_desk_seat_num.setText(model.getSeatNum() + I18nUtils.getString(R.string.ren_zhuo));
                    tv_desk_seat_num.setTextColor(Color.parseColor("#ffffff"));
                    tv_desk_seat_num.setTextColor(Color.parseColor("#ffffff"));
                    tv_desk_status_name.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    //默认空闲状态
                    itemView.setBackgroundResource(R.drawable.bg_desk_status_pad_empty);
                    // Matches the "00" styling for the background, name and child-count colors and
                    // the people icon.
                    tv_desk_name.setTextColor(Color.parseColor("#292929"));
                    tv_desk_seat_num.setTextColor(Color.parseColor("#292929"));
                    tv_child_desk_count.setBackgroundResource(R.drawable.round_black);
                    tv_child_desk_count.setTextColor(Color.parseColor("#ffffff"));

                    img_people.setImageResource(R.mipmap.img_bind_desk_people_num_normal);
                }
            }
            // A formatted time left from endEatTime is preferred and stored on the model as
            // showEatTimeStr; when it is empty the table's open time is shown instead.
            if (model.isOrderStatus() || model.isOpenStatus()) {
                timeTv.setVisibility(View.VISIBLE);
                model.showEatTimeStr = OrderUtils.getTableShowTime(tableModel.endEatTime);
                if (!TextUtils.isEmpty(model.showEatTimeStr)) {
                    timeTv.setText(model.showEatTimeStr);
                } else {
                    timeTv.setText(model.getOpenTimeStr());
                }
            } else {
                timeTv.setVisibility(View.GONE);
            }

            //超时提醒
            if (model.isOrderStatus() && leaveLabelTv.getVisibility() == View.VISIBLE) {
                // Reached only for order status with a visible level label; the almost-timed-out
                // threshold comes from the logged-in user's getBefDiningEnd value.
                if (OrderUtils.isTableTimeOut(tableModel.endEatTime) || OrderUtils.isTableAlmostTimeOut(tableModel.endEatTime, LoginCtrl.getInstance().getUserModel().getBefDiningEnd())) {
                    timeoutLayout.setVisibility(View.VISIBLE);
                    AnimatorUtils.startPeriodicShake(timeoutIconIv);
                } else {
                    // Clearing the animation stops any shake left on a recycled holder before the
                    // indicator is hidden.
                    timeoutIconIv.clearAnimation();
                    timeoutLayout.setVisibility(View.GONE);
                }
            } else {
                timeoutIconIv.clearAnimation();
                timeoutLayout.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Alpha runs from 0.1 to 1.0 over the given millis, then reverses; with INFINITE repeats it
     * pulses until cleared.
     */
    private Animation getAlphaAnimation(long millis) {
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(millis);
        return animation;
    }

}
