/*
 * Binds each line of a wine storage record into a list row and lets the user choose how much of it
 * to take out. Rows of an expired record, or with no remaining number, show a status text instead
 * of the count controls. Other rows offer plus and minus buttons and a count field that opens a
 * numeric keyboard dialog. Every change writes the chosen amount into the item's tmp take number,
 * rebinds the whole list and then calls the listener. setModel must be called before the first
 * bind, because every row reads the record's expiry.
 */
package com.talvatia.pay.saas.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.model.WineInfoModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.recyclerview.BaseAdapter;
import com.talvatia.pay.saas.views.recyclerview.BaseHolder;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class WineDetailAdapter extends BaseAdapter<WineInfoModel> {
    /**
     * Told after every change of a chosen amount, from the buttons or the keyboard dialog; it may
     * be null, so each call checks it first.
     */
    public SelectProductListener listener;
    /**
     * Record the rows belong to; only its expiry is read here, so a bind before setModel fails.
     */
    private WineStoreRecordModel model;

    public void setModel(WineStoreRecordModel model) {
        this.model = model;
    }

    public void setListener(SelectProductListener listener) {
        this.listener = listener;
    }

    public WineDetailAdapter(List<WineInfoModel> mList, int mLayoutId) {
        super(mList, mLayoutId);
    }

    @Override
    protected void bindItemView(int position, BaseHolder<WineInfoModel> holder, final WineInfoModel wineInfoModel) {
        holder.getView(R.id.itemRootView);
        TextView numTv = (TextView) holder.getView(R.id.numTv);
        TextView productNameTv = (TextView) holder.getView(R.id.productNameTv);
        TextView unitTv = (TextView) holder.getView(R.id.unitTv);
        TextView keepNumTv = (TextView) holder.getView(R.id.keepNumTv);
        TextView alreadyGetTv = (TextView) holder.getView(R.id.alreadyGetTv);

        TextView canGetCountTv = (TextView) holder.getView(R.id.canGetCountTv);
        final EditText selectCountTv = (EditText) holder.getView(R.id.selectCountTv);
        TextView statusTv = (TextView) holder.getView(R.id.statusTv);
        View countLy = (View) holder.getView(R.id.countLy);
        View decFl = (View) holder.getView(R.id.decFl);
        View addFl = (View) holder.getView(R.id.addFl);
        // Row numbers start at one, so position 0 shows "1".
        numTv.setText(position + 1 + "");
        productNameTv.setText(wineInfoModel.getGoodsName());
        unitTv.setText(wineInfoModel.getGoodsUnitSb());
        keepNumTv.setText(StringHelp.formatDoubleCount(wineInfoModel.getKeepNumber()));
        canGetCountTv.setText(StringHelp.formatDoubleCount(wineInfoModel.getCanTakeWineCount()));
        alreadyGetTv.setText(wineInfoModel.getAlreadyTakeWineCountStr());
        // Expiry is checked first, so an expired record shows the expired text even on rows that
        // still have a remaining number.
        if (model.isExpired() || wineInfoModel.getRemainNumber() <= 0) {
            countLy.setVisibility(View.INVISIBLE);
            statusTv.setVisibility(View.VISIBLE);
            if (model.isExpired()) {
                statusTv.setText(I18nUtils.getString(R.string.wine_out_time));
                // An expired record offers nothing to take, so the takeable count set above is
                // replaced by a formatted zero.
                canGetCountTv.setText(StringHelp.formatDoubleCount(0d));
            } else {
                statusTv.setText(I18nUtils.getString(R.string.wine_finished));
            }
        } else {
            statusTv.setVisibility(View.GONE);
            countLy.setVisibility(View.VISIBLE);
            canGetCountTv.setText(StringHelp.formatDoubleCount(wineInfoModel.getCanTakeWineCount()));
            // A chosen amount of zero hides the count field and the minus button, leaving only
            // plus; the first plus tap rebinds the list and reveals them.
            if (wineInfoModel.getTmpTakeNumber() == 0) {
                selectCountTv.setVisibility(View.GONE);
                decFl.setVisibility(View.GONE);
            } else {
                selectCountTv.setVisibility(View.VISIBLE);
                decFl.setVisibility(View.VISIBLE);
                selectCountTv.setText(StringHelp.formatDoubleCount(wineInfoModel.getTmpTakeNumber()));
            }
            // Rows are recycled, so each bind sets fresh listeners that capture this row's item
            // and count field.
            addFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is added when nothing can be taken or the chosen amount has already
                    // reached the takeable count.
                    if (wineInfoModel.getCanTakeWineCount() <= 0 || wineInfoModel.getCanTakeWineCount() <= wineInfoModel.getTmpTakeNumber()) {
                        return;
                    }
                    double ee = wineInfoModel.getCanTakeWineCount() - wineInfoModel.getTmpTakeNumber();
                    double oldValue = wineInfoModel.getTmpTakeNumber();
                    // Steps are whole units until less than one is left, then the fraction is
                    // added: with 2.5 takeable and 1 chosen the gap is 1.5, giving 2; with 2
                    // chosen the gap is 0.5, giving 2.5.
                    if (ee > 1) {
                        wineInfoModel.setTmpTakeNumber(oldValue + 1);
                    } else {
                        wineInfoModel.setTmpTakeNumber(oldValue + ee);
                    }
                    // Rebinding every row lets the count field and minus button follow the new
                    // amount.
                    notifyDataSetChanged();
                    if (listener != null) listener.notifyChangle();
                }
            });
            decFl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wineInfoModel.getCanTakeWineCount() <= 0 || wineInfoModel.getTmpTakeNumber() <= 0) {
                        return;
                    }
                    double oldValue = wineInfoModel.getTmpTakeNumber();

                    // Whole units are removed, and a fraction below one drops straight to zero:
                    // 2.5 goes to 1.5, then 0.5, then 0.
                    if (oldValue >= 1) {
                        wineInfoModel.setTmpTakeNumber(oldValue - 1);
                    } else if (oldValue > 0 && oldValue < 1) {
                        wineInfoModel.setTmpTakeNumber(0);
                    }

                    notifyDataSetChanged();

                    if (listener != null) listener.notifyChangle();
                }
            });
            // Returning false leaves the touch to the field itself, so it still takes focus while
            // the dialog opens.
            selectCountTv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only a press on this row's own count field opens the dialog, once per touch
                    // rather than on each move or release.
                    if (v.hashCode() == selectCountTv.hashCode()
                            && event.getAction() == MotionEvent.ACTION_DOWN
                    ) {//获取焦点和编辑权
                        // The host context is cast to Activity, so the list must live in an
                        // activity; the keyboard accepts decimals and caps input at the formatted
                        // takeable count.
                        new KeyBoardDialog((Activity) v.getContext(), selectCountTv, SceneType.NORMAL)
                                .creat(KeyBoardDialogType.POP_BUBBLE)
                                .setEtFirstSelected(true)
                                .setGravity(Gravity.BOTTOM)
                                .setMaxNumber(StringHelp.formatDoubleCount(wineInfoModel.getCanTakeWineCount()))
                                .setBubbleOffset(0f)
                                .setIsDecimalInput(true)
                                .setStockInput(true)
                                .show()
                                .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                                    @Override
                                    public void onClick(KeyBoardDialog dialog) {
                                        String value = dialog.getEtCurrentShow().getText().toString().trim();
                                        // An empty entry puts the previous chosen amount back in
                                        // the field and leaves the item unchanged.
                                        if (value.length() < 1) {
                                            dialog.getEtCurrentShow().setText(StringHelp.formatDoubleCount(wineInfoModel.getTmpTakeNumber()));
                                            return;
                                        }
                                        // The entered text is parsed by AmtHelps into a
                                        // BigDecimal, then used as a double.
                                        double count= AmtHelps.strToBigDecimal(value).doubleValue();
                                        // The item is updated, the list rebound and the listener
                                        // told, as for the add and minus buttons.
                                        wineInfoModel.setTmpTakeNumber(count);
                                        notifyDataSetChanged();
                                        if (listener != null) listener.notifyChangle();
                                    }
                                });
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Implemented by the caller to react once a row's chosen amount changes.
     */
    public interface SelectProductListener {
        void notifyChangle();
    }
}
