/*
 * Lists group-buy coupon payment records and lets the cashier remove one, with an optional coupon
 * refund first. setDataList flattens the detail lists of every GroupPayDisInfo into one row list
 * and keeps the order model. Tapping a row's remove control opens one of two confirmation dialogs,
 * chosen by AppCalcUtils.isCanRefundCoupon. The refundable path calls
 * AppCouponManager.couponRefund and routes the result to a network dialog, an error dialog or a
 * direct removal. Every path ends in OnPayGroupListener.onPayGroupRemove, because the adapter
 * never deletes rows from dataList itself.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.GroupPayDisInfo;

import java.util.LinkedList;
import java.util.List;

public class PayGroupListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * A single list object that is cleared and refilled by setDataList. getDataList returns this
     * same object, so changes made through it show up on the next notifyDataSetChanged.
     */
    List<GroupPayDetail> dataList = new LinkedList<>();
    /**
     * The only route by which a row gets removed. Remove taps do nothing while it is null.
     */
    private OnPayGroupListener onPayGroupListener;
    /**
     * Set only by setDataList. thirdAlert reads it for the log line and the refund request, so
     * setDataList must run before any refund.
     */
    OrderModel orderModel;

    public interface OnPayGroupListener {
        void onPayGroupRemove(GroupPayDetail model);
    }

    public PayGroupListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A null or empty payList leaves no rows. Otherwise rows follow the input order: two
     * GroupPayDisInfo entries holding 2 and 1 details give 3 rows, laid out as the first entry's 2
     * and then the second entry's 1.
     */
    public void setDataList(List<GroupPayDisInfo> payList, OrderModel orderModel) {
        this.orderModel = orderModel;
        dataList.clear();
        if (payList != null && !payList.isEmpty()) {
            for (GroupPayDisInfo model : payList) {
                dataList.addAll(model.getGroupPayDetailList());
            }
        }
        notifyDataSetChanged();
    }

    public void setOnPayGroupListener(OnPayGroupListener onPayGroupListener) {
        this.onPayGroupListener = onPayGroupListener;
    }

    public List<GroupPayDetail> getDataList() {
        return dataList;
    }

    @Override
    public int getCount() {
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public GroupPayDetail getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so an item's id changes whenever rows above it are
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GroupPayDetail model = dataList.get(position);
        PayTypeHolder holder;
        if (convertView == null) {
            // Same recycling scheme as in the coupon adapter: the holder stores itself as the view
            // tag, and recycled rows get it back through getTag.
            convertView = inflater.inflate(R.layout.item_pay_group_list_layout, null);
            holder = new PayTypeHolder(convertView);
        } else {
            holder = (PayTypeHolder) convertView.getTag();
        }
        holder.index = position;
        holder.model = model;
        holder.update();
        return convertView;
    }

    private class PayTypeHolder extends RecyclerView.ViewHolder {
        int index;
        GroupPayDetail model;
        TextView nameTv;
        TextView countTv;
        TextView priceTv;
        TextView removeBtn;

        public PayTypeHolder(View view) {
            super(view);
            view.setTag(this);
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            countTv = (TextView) view.findViewById(R.id.countTv);
            priceTv = (TextView) view.findViewById(R.id.priceTv);
            removeBtn = (TextView) view.findViewById(R.id.removeBtn);

            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Checked before any dialog opens, because every dialog path ends by calling
                    // this listener.
                    if (onPayGroupListener == null) {
                        return;
                    }
                    refundCouponAlert();

                }
            });

        }

        /**
         * 根据优惠券是否可退，选择对应的确认弹窗
         */
        private void refundCouponAlert() {
            // Refundable coupons get the dialog that sends a refund request; all others get a
            // plain confirmation that only removes the record.
            if (AppCalcUtils.isCanRefundCoupon(model)) {
                thirdAlert();
            } else {
                defaultAlert();
            }
        }

        private void thirdAlert() {
            // Copies the bound model so the dialog, the refund request and the callback all refer
            // to the tapped coupon, even if the holder is rebound meanwhile.
            final GroupPayDetail model = this.model;
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(I18nUtils.getString(R.string.shi_fou_que_ren_qu_xiao) + model.getCashierDiscountName() + I18nUtils.getString(R.string.yan_quan_j));

            // The text passed to StringHelp.hignStr is given Color.RED, and the last part of the
            // message is appended after it.
            StringHelp.hignStr(builder, I18nUtils.getString(R.string.ngai_tuan_gou_quan_hui_shi_shi_che_xiao_bing_tui_ji_gu_ke_i), Color.RED);

            builder.append(I18nUtils.getString(R.string.nru_xu_ji_xu_xiao_fei_dqing_rang_gu_ke_zhong_xin_chu_shi_quan_ma_he_xiao));
            XLog.d("thirdAlert orderModel=" + orderModel + " " + builder);
            DialogUtils.showWarnDialog(ActivityManager.getInstance()
                            .getCurrentActivity(), builder,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The progress dialog opens before the request; both failure branches
                            // below close it before showing their own dialog.
                            ActivityManager.getInstance().showDialog();
                            XLog.d("用户手动退券,订单号：" + orderModel.getOrderNo() + "，券码：" + model.getCashierCouponId() +
                                    "，券名称：" + model.getCashierDiscountName());
                            AppCouponManager.getInstance().couponRefund(orderModel, model,
                                    new OnDataListener() {
                                        @Override
                                        public void callBack(HttpStatus httpStatus) {
                                            // Timeout and network errors are checked before
                                            // success, so those cases always get the network
                                            // dialog whatever success holds.
                                            if (httpStatus.isTimeOut() || httpStatus.isNetworkError()) {
                                                ActivityManager.getInstance().dismissDialog();
                                                refundResultNetwork(httpStatus, model);
                                                return;
                                            }
                                            if (!httpStatus.success) {
                                                ActivityManager.getInstance().dismissDialog();
                                                refundResultError(httpStatus, model);
                                                return;
                                            }
                                            // On success the record goes straight to the listener.
                                            // dismissDialog is not called on this path.
                                            onPayGroupListener.onPayGroupRemove(model);
                                        }
                                    });
                        }
                    });
        }

        /**
         * 默认退券弹窗提示
         */
        private void defaultAlert() {
            // No refund request is made here: confirming removes the record right away.
            final GroupPayDetail model = this.model;
            String msg = I18nUtils.getString(R.string.shi_fou_que_ren_qu_xiao) + model.getCashierDiscountName() + I18nUtils.getString(R.string.yan_quan_j);
            XLog.d("thirdAlert orderModel=" + orderModel + " " + msg);
            DialogUtils.showWarnDialog(ActivityManager.getInstance()
                            .getCurrentActivity(), msg,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onPayGroupListener.onPayGroupRemove(model);
                        }
                    });
        }

        //网络异常或超时，退券状态不明，提示后仍移除该券支付记录
        private void refundResultNetwork(HttpStatus httpStatus, final GroupPayDetail model) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_zhi_fu_ji_lu_yi_qu_xiao_i));
            StringHelp.hignStr(builder,I18nUtils.getString(R.string.ntuan_gou_quan_che_xiao_zhuang_tai_bu_ming_dqing_zhi_tuan_gou_quan_ping_tai_he_shi_i), Color.RED);
            XLog.d("thirdAlert orderModel=" + orderModel + " " + builder);
            // showAlert is given a single listener, and that listener removes the record.
            DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(),
                    builder,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onPayGroupListener.onPayGroupRemove(model);
                        }
                    });
        }

        /**
         * Shows the failure text in red, then the server message in full-width parentheses, then
         * the follow-up text. The title argument is an empty string. Of the two listener
         * arguments, the first is null and the second removes the record, so removal happens even
         * though the refund failed.
         */
        private void refundResultError(HttpStatus httpStatus, final GroupPayDetail model) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            StringHelp.hignStr(builder,"" + I18nUtils.getString(R.string.tuan_gou_quan_he_xiao_shi_bai), Color.RED);
            builder.append("（"+httpStatus.msg+"）");
            builder.append(I18nUtils.getString(R.string.nshi_fou_ji_xu_qu_xiao_dang_qian_quan_zhi_fu_ji_lu_jruo_ji_xu_dqing_zhi_tuan_gou_quan_ping_tai_che_xiao));
            DialogUtils.showWarnDialog(ActivityManager.getInstance()
                            .getCurrentActivity(),"",
                    builder,
                    I18nUtils.getString(R.string.goon),
                    I18nUtils.getString(R.string.cancel),
                    null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onPayGroupListener.onPayGroupRemove(model);
                        }
                    });

        }


        public void update() {
            nameTv.setText(model.getCashierDiscountName());
            // The count is prefixed with "X"; for example, 2 shows as "X2".
            countTv.setText("X" + model.getCashierDiscountNum());
            // The amount from getCashierDiscountAmt is formatted by
            // StringHelp.formatSymbolMoneyFen before display.
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDiscountAmt()));
        }
    }

}
