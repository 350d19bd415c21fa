/*
 * Shows one shared, non-cancelable dialog at a time that warns staff that a table's eating period
 * is about to end or is already over, and lets them suppress further warnings for that order and
 * terminal. showOrUpdate either refreshes the dialog already on screen or replaces it with a new
 * one. refreshContent reads the desk's end time from DeskStateManager and the open time from the
 * model to fill in the texts. The static needDismiss flag is set on every showOrUpdate call and is
 * read later by refreshContent and saveNoRemindIfChecked. A checked box is written to
 * SharedPreferences when the dialog is dismissed or its content is swapped, and showOrUpdate
 * checks that flag first.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 桌台消费超时提示弹窗：
 * - 正常模式(needDismiss=false)：展示当前桌台的开始/结束时间与消费时长，可勾选「不再提醒用户」
 *   → 勾选后 SP 标记 key = SP_KEY_PREFIX + orderNo + "_" + termId，之后不再弹出
 * - needDismiss=true：先关闭已显示的弹窗再重新弹出，隐藏「不再提醒用户」复选框
 * - 提供 showOrUpdate / dismissInstance / resetNoRemind 三个静态入口
 */
public class TimeoutTipDialog extends BaseDialog {

    /** Dialog 内部共用时间格式 */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    /**
     * Desk whose times are shown; also supplies the order number and terminal id for the no-remind
     * key, so it must be replaced only after the old value has been saved.
     */
    private DeskInfoModel deskInfoModel;

    /** SharedPreferences key 前缀，完整 key = PREFIX + orderNo + "_" + termId */
    private static final String SP_KEY_PREFIX = "timeout_no_remind_";

    /**
     * The single dialog currently tracked; cleared by dismiss() only when the dismissed dialog is
     * still this one.
     */
    private static TimeoutTipDialog sInstance;
    /**
     * Static and shared by every instance: it holds the value from the latest showOrUpdate call,
     * not the value used when a given dialog was built.
     */
    private static boolean needDismiss = false;

    private TimeoutTipDialog(Context context) {
        super(context);
    }

    /** 根据订单号和终端号拼出对应的 SP key */
    private static String buildNoRemindKey(DeskInfoModel infoModel) {
        // A null model falls back to one shared key, so every null-model call reads and writes the
        // same flag; for example, orderNo "A1" and termId 7 give "timeout_no_remind_A1_7".
        if (infoModel == null) return SP_KEY_PREFIX + "unknown";
        return SP_KEY_PREFIX + infoModel.getOrderNo() + "_" + infoModel.getTermId();
    }

    /**
     * 展示或更新桌台消费超时提示弹窗。
     *
     * @param infoModel   桌台信息
     * @param needDismiss true=关闭已显示的弹窗后重新弹出，不显示「不再提醒」；false=正常提示，含「不再提醒」选项
     */
    public static synchronized void showOrUpdate(Activity activity,
                                                 DeskInfoModel infoModel,
                                                 boolean needDismiss) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // 「不再提醒」：若该订单已标记，则跳过
        if (isNoMoreRemind(infoModel)) {
            // The flag is checked before needDismiss is looked at, so a marked order is skipped
            // even when a forced re-show is requested.
            Log.d("TimeoutTipDialog", "已标记「不再提醒」，不弹出");
            return;
        }
        // Must be set before any dismiss below, because dismiss() calls saveNoRemindIfChecked,
        // which reads this flag.
        TimeoutTipDialog.needDismiss = needDismiss;
        try {
            // Update in place only when a dialog is showing and no forced re-show is wanted; a
            // dialog that exists but is hidden falls through and is replaced.
            if (sInstance != null && sInstance.isShowing() && !TimeoutTipDialog.needDismiss) {
                // Saves the choice against the old deskInfoModel before the model is swapped,
                // otherwise the tick would be stored under the new order's key.
                sInstance.saveNoRemindIfChecked();
                ((CheckBox) sInstance.findViewById(R.id.noMoreRemindCb)).setChecked(false);
                sInstance.deskInfoModel = infoModel;
                sInstance.refreshContent();
            } else {
                // With needDismiss already true, this dismiss skips saving the checkbox, so a
                // pending tick on the old dialog is dropped.
                if (TimeoutTipDialog.needDismiss && sInstance != null && sInstance.isShowing()) {
                    sInstance.dismiss();
                }
                // Content is filled in by onCreate, which runs during show(), so the model has to
                // be set before show() is called.
                sInstance = new TimeoutTipDialog(activity);
                sInstance.deskInfoModel = infoModel;
                sInstance.setCancelable(false);
                if (sInstance.getWindow() != null) {
                    sInstance.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
                }
                sInstance.show();
            }
        } catch (Exception e) {
            // Any failure while showing or updating is only printed, and the caller gets no signal
            // about it.
            e.printStackTrace();
        }
    }

    /** 关闭当前显示的弹窗 */
    public static void dismissInstance() {
        // dismiss() already clears sInstance through its override, and it also saves a ticked
        // checkbox first.
        if (sInstance != null) {
            sInstance.dismiss();
            sInstance = null;
        }
    }

    /** 清除该订单的「不再提醒」标记 */
    public static void resetNoRemind(DeskInfoModel infoModel) {
        // Once removed, the next showOrUpdate for the same order and terminal will show the dialog
        // again.
        SharedPreferencesUtil.remove(buildNoRemindKey(infoModel));
    }

    private static boolean isNoMoreRemind(DeskInfoModel infoModel) {
        // Returns false when the key has never been written.
        return SharedPreferencesUtil.get(buildNoRemindKey(infoModel), false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_timeout_tip);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        // Fills in the views as soon as the layout exists, so a desk that has no state yet closes
        // the dialog right after show().
        refreshContent();
    }

    @Override
    public void dismiss() {
        // Saving must happen before super.dismiss() while the checkbox still holds the user's
        // choice.
        saveNoRemindIfChecked();
        super.dismiss();
        // A dialog that has already been replaced must not clear the reference to the newer one.
        if (sInstance == this) {
            sInstance = null;
        }
    }

    // ─────────────── 内容刷新 ───────────────

    private void refreshContent() {
        // Without a model or desk state there is nothing to show, so the dialog closes itself
        // instead of showing empty fields.
        if (deskInfoModel == null) {
            dismiss();
            return;
        }
        DeskStateModel deskStateModel = DeskStateManager.getInstance().getDeskStateModel(deskInfoModel.getTermId());
        if (deskStateModel == null) {
            dismiss();
            return;
        }
        long endTime = deskStateModel.endEatTime;
        long now = System.currentTimeMillis();
        // endEatTime is compared with currentTimeMillis, so it is epoch milliseconds, and 0 or
        // less means no end time is set, which never counts as overdue.
        boolean isOverdue = endTime > 0 && now >= endTime;
        // 标题
        TextView headerTitleTv = findViewById(R.id.headerTitleTv);
        if (isOverdue) {
            headerTitleTv.setText(I18nUtils.getString(R.string.yi_chao_shi_dqing_ti_xing_yong_hu_i));
        } else {
            headerTitleTv.setText(I18nUtils.getString(R.string.ji_jiang_dao_qi_dqing_ti_xing_yong_hu_i));
        }
        // 桌号
        TextView tableNameTv = findViewById(R.id.tableNameTv);
        tableNameTv.setText(deskInfoModel.getTableNm());

        // 开始时间
        TextView startTimeTv = findViewById(R.id.startTimeTv);
        startTimeTv.setText(I18nUtils.getString(R.string.kai_shi_shi_jian_b_1) + formatOpenTime(deskInfoModel.getOpenTm()));

        // 本时段结束时间
        TextView periodEndTimeTv = findViewById(R.id.periodEndTimeTv);
        if (endTime > 0) {
            periodEndTimeTv.setText(I18nUtils.getString(R.string.ben_shi_duan_jie_shu_shi_jian_b) + DATE_FORMAT.format(new Date(endTime)));
        } else {
            periodEndTimeTv.setText(I18nUtils.getString(R.string.ben_shi_duan_jie_shu_shi_jian_b) + "--");
        }

        // 当前时间
        TextView currentTimeTv = findViewById(R.id.currentTimeTv);
        currentTimeTv.setText(I18nUtils.getString(R.string.dang_qian_shi_jian_b) + DATE_FORMAT.format(new Date()));

        // 已消费时长（从开台到当前）
        TextView consumeDurationTv = findViewById(R.id.consumeDurationTv);
        consumeDurationTv.setText(I18nUtils.getString(R.string.xiao_fei_shi_zhang_b) + calcDuration(deskInfoModel.getOpenTm()));

        // 超时显示已超时分钟，未超时显示剩余分钟
        TextView timeStatusTv = findViewById(R.id.timeStatusTv);
        if (endTime > 0) {
            if (isOverdue) {
                long overdueMillis = now - endTime;
                if (overdueMillis < 0) {
                    overdueMillis = 0;
                }
                // Whole minutes rounded down; 150,000 ms over shows 2.
                long overdueMinutes = overdueMillis / 60000;
                timeStatusTv.setText(I18nUtils.getString(R.string.yi_chao_shi_b) + overdueMinutes + I18nUtils.getString(R.string.time_minus));
            } else {
                // Adds one minute before dividing, so a partial minute still counts: 1 ms left
                // gives 1, 90,000 ms gives 2, and exactly 60,000 ms also gives 2.
                long remainMinutes = (endTime - now + 60000) / 60000;
                timeStatusTv.setText(I18nUtils.getString(R.string.sheng_yu_b) + remainMinutes + I18nUtils.getString(R.string.time_minus));
            }
            timeStatusTv.setVisibility(View.VISIBLE);
        } else {
            timeStatusTv.setVisibility(View.GONE);
        }
        // The period start row is always hidden; only the end of the period is shown.
        findViewById(R.id.periodStartTimeTv).setVisibility(View.GONE);
        // 「不再提醒用户」：needDismiss=true 时隐藏，否则显示
        CheckBox noMoreRemindCb = findViewById(R.id.noMoreRemindCb);
        noMoreRemindCb.setVisibility(needDismiss ? View.GONE : View.VISIBLE);
        // Unticked on every refresh, so a tick from one desk never carries over to the next.
        noMoreRemindCb.setChecked(false);
    }

    /** Dialog 消除前保存「不再提醒」状态（needDismiss=true 时直接跳过） */
    private void saveNoRemindIfChecked() {
        // In forced re-show mode the checkbox is hidden, so its state is never saved.
        if (needDismiss) return;
        try {
            CheckBox cb = findViewById(R.id.noMoreRemindCb);
            // Only a ticked box writes the flag; an unticked box never clears an earlier flag,
            // only resetNoRemind does.
            if (cb != null && cb.isChecked() && deskInfoModel != null) {
                SharedPreferencesUtil.put(buildNoRemindKey(deskInfoModel), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // ─────────────── 工具方法 ───────────────

    /**
     * 将 "yyyy-MM-dd HH:mm:ss" 格式化为 "MM-dd HH:mm"
     * 若解析失败则原样返回
     */
    private String formatOpenTime(String openTm) {
        // A null or empty open time shows "--".
        if (openTm == null || openTm.isEmpty()) return "--";
        try {
            Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(openTm);
            if (date != null) return DATE_FORMAT.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing fails or returns null, the raw string is shown unchanged.
        return openTm;
    }

    /**
     * 根据 openTm 计算已消费时长，返回 "X小时Y分钟" 或 "X分钟"
     */
    private String calcDuration(String openTm) {
        if (openTm == null || openTm.isEmpty()) return "--";
        try {
            Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(openTm);
            if (date == null) return "--";
            // Measured against the current time, so the value changes only when the dialog is
            // refreshed.
            long diff = System.currentTimeMillis() - date.getTime();
            // An open time in the future is clamped to 0 minutes.
            if (diff < 0) diff = 0;
            long totalMinutes = diff / 60000;
            long hours = totalMinutes / 60;
            long minutes = totalMinutes % 60;
            // For example, 125 minutes gives 2 hours plus 5 minutes, and 45 minutes gives only the
            // minute part.
            if (hours > 0) {
                return hours + I18nUtils.getString(R.string.time_hour) + minutes + I18nUtils.getString(R.string.time_minus);
            } else {
                return minutes + I18nUtils.getString(R.string.time_minus);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "--";
        }
    }
}
