/*
 * Shows coupon deduction results as list rows, each with a coupon code, a status message, a state
 * icon and a cancel button. setList swaps in a whole list of DiscountItemModel and refreshes it.
 * getView reuses the row holder kept in the view tag, gives it the current model and position, and
 * calls update. update picks one of two looks from model.isCancel alone. The cancel button's
 * handler asks for confirmation and then calls DataManager.payCouponCancel with the coupon code
 * and srcPayType.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

/**
 * 优惠券抵扣结果列表
 */
public class PayCouponAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stays null until setList runs; getCount then reports 0, but getItem and getView index it
     * directly, so they must only be asked for positions below getCount.
     */
    private List<DiscountItemModel> mList;
    private LayoutInflater inflater;
    /**
     * Passed unchanged to payCouponCancel; it stays null unless setSrcPayType runs before a
     * cancel.
     */
    private String srcPayType;

    public PayCouponAdapter (Context context) {
        this.mContext = context;
        // The inflater is looked up once here; mContext is kept only to resolve colour resources
        // in update.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList (List<DiscountItemModel> list) {
        // Keeps the caller's list object itself, so later changes the caller makes to it appear on
        // the next refresh.
        this.mList = list;
        this.notifyDataSetChanged();
    }

    public void setSrcPayType (String payType) {
        this.srcPayType = payType;
    }

    @Override
    public int getCount () {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public DiscountItemModel getItem (int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId (int position) {
        return 0;
    }

    @Override
    public View getView (final int position, View convertView, ViewGroup parent) {
        final DiscountItemModel model = mList.get(position);
        MyHolderView holderView;
        // A new row is inflated and gets a holder that stores itself as the view's tag. A recycled
        // row hands that same holder back through getTag, so the cast below only holds for views
        // made here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pay_coupon_result, null);
            holderView = new MyHolderView(convertView);
        } else {
            holderView = (MyHolderView) convertView.getTag();
        }
        // The holder outlives any one row, so model and index are overwritten on every bind, and
        // both are set before update because update reads model.
        holderView.model = model;
        holderView.index = position;
        holderView.update();
        return convertView;
    }

    private class MyHolderView extends RecyclerView.ViewHolder {
        ImageView stateIv;
        TextView codeTv;
        TextView msgTv;
        Button cancelBtn;
        int index = 0;
        DiscountItemModel model;
        public MyHolderView (View view) {
            super(view);
            // getView depends on this tag to recover the holder when Android passes the row back
            // as convertView.
            view.setTag(this);

            stateIv = (ImageView) view.findViewById(R.id.stateIv);
            codeTv = (TextView) view.findViewById(R.id.codeTv);
            msgTv = (TextView) view.findViewById(R.id.msgTv);
            cancelBtn = (Button) view.findViewById(R.id.cancelBtn);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    // The tap is dropped whenever ClickUtils.isFastDoubleClick() returns true.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Copies model at tap time: the holder can be rebound to another row while the
                    // dialog is open, and the dialog text and the callback must both act on the
                    // coupon that was tapped.
                    final DiscountItemModel curModel = model;
                    DialogUtils.showWarnDialog(ActivityManager.getInstance()
                                    .getCurrentActivity(), I18nUtils.getString(R.string.shi_fou_che_xiao_dang_qian_juan) + curModel.couponCode + ")？",

                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick (DialogInterface dialog, int which) {
                                    // The dismiss call is wrapped so that an exception there still
                                    // lets the cancel request go out.
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    DataManager.getInstance().payCouponCancel(curModel.couponCode,
                                            srcPayType,
                                            new OnDataListener() {
                                                @Override
                                                public void callBack (HttpStatus httpStatus) {
                                                    // On success only the in-memory model changes:
                                                    // isCancel becomes true and the full refresh makes
                                                    // update draw the cancelled look. On failure the
                                                    // server message is toasted and the row stays
                                                    // unchanged.
                                                    if (httpStatus.success) {
                                                        curModel.isCancel = true;
                                                        notifyDataSetChanged();
                                                    } else {
                                                        AppInfoUtils.toast(httpStatus.msg);
                                                    }
                                                }
                                            });
                                }
                            });
                }
            });
        }

        public void update () {
            codeTv.setText(I18nUtils.getString(R.string.quan_ma_b) + model.couponCode);
            // Visibility is set on every bind so that a recycled row always ends up matching its
            // current model.
            msgTv.setVisibility(View.VISIBLE);
            // For example, with isCancel true the message uses gray_60 and the icon is INVISIBLE.
            // INVISIBLE keeps the icon's space, so the row layout does not shift. With isCancel
            // false the message is green and the icon shows.
            if (model.isCancel) {
                msgTv.setText(I18nUtils.getString(R.string.yi_che_xiao));
                msgTv.setTextColor(mContext.getResources().getColor(R.color.gray_60));
                stateIv.setVisibility(View.INVISIBLE);
                cancelBtn.setVisibility(View.GONE);
            } else {
                msgTv.setText(I18nUtils.getString(R.string.di_kou_cheng_gong));
                msgTv.setTextColor(mContext.getResources().getColor(R.color.green));
                stateIv.setVisibility(View.VISIBLE);
                // Hidden here too: the result page's help text sends the cashier to the
                // platform's merchant back office to cancel a verified code.
                cancelBtn.setVisibility(View.GONE);

            }
        }
    }
}
