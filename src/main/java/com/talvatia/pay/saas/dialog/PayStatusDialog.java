/*
 * Shows a non-cancellable payment result dialog whose icon and texts depend on isSuccess, then
 * counts down from time seconds and closes itself. A java.util.Timer ticks every second on its own
 * thread and passes each tick to the UI thread through TaskScheduler. On the UI thread the
 * remaining seconds are shown and then decremented. Every dismissal, whether from the countdown or
 * from elsewhere, goes through the OnDismissListener set in onCreate, which stops the timer and
 * then notifies the caller's DialogOnDismissListener.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.taskscheduler.TaskScheduler;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PayStatusDialog extends BaseDialog {
    private TextView tv_pay_ststus;
    private TextView tv_pay_desc;
    private TextView tv_time;
    private ImageView img_status;
    private boolean isSuccess;
    private int time;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_pay_status);
        setCancelable(false);//设置点击按钮不能取消
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        img_status = findViewById(R.id.img_status);
        tv_pay_ststus = findViewById(R.id.tv_pay_ststus);
        tv_pay_desc = findViewById(R.id.tv_pay_desc);
        tv_time = findViewById(R.id.tv_time);

        // isSuccess and time are set in the constructor, so they are already in place when the
        // dialog is first shown.
        if (isSuccess) {
            img_status.setImageResource(R.mipmap.img_pay_success);
            tv_pay_ststus.setText(I18nUtils.getString(R.string.zhi_fu_cheng_gong));
            tv_pay_desc.setText(I18nUtils.getString(R.string.ru_xu_zhang_dan_dqing_xiang_fu_wu_yuan_suo_yao));
        }else {
            img_status.setImageResource(R.mipmap.img_pay_failed);
            tv_pay_ststus.setText(I18nUtils.getString(R.string.dialog_pay_fail));
            tv_pay_desc.setText(I18nUtils.getString(R.string.qing_zhong_xin_zhi_fu));
        }
        //计时器
        TimerTask dialogTimerTask = new TimerTask() {
            // Worked example with time = 3: ticks at 0, 1, 2 and 3 seconds show 3, 2, 1 and 0;
            // after the fourth tick the counter reaches -1 and the dialog dismisses. With time = 0
            // the first tick shows 0 and dismisses at once.
            private int secondsRemaining = time; // 倒计时的总秒数

            @Override
            public void run() {
                TaskScheduler.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_time.setText(String.valueOf(secondsRemaining));
                        secondsRemaining--;
                        if (secondsRemaining < 0) {
                            dismiss();
                        }
                    }
                });

            }
        };

        // 创建一个 Timer，设置任务和延迟后的时间
        Timer timer = new Timer();
        timer.schedule(dialogTimerTask, 0, 1000); // 每秒执行一次
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The Handler is bound to the looper of the thread that delivers onDismiss.
                // Cancelling the task and the timer, and calling the caller's callback, all happen
                // 100 ms later on that thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogTimerTask.cancel();
                        timer.cancel();
                        if (dismissListener != null) {
                            dismissListener.onDismiss();
                        }
                    }
                }, 100);
            }
        });

    }
    private PayStatusDialog.DialogOnDismissListener dismissListener;

    public PayStatusDialog(Context context, boolean isSuccess,int time, PayStatusDialog.DialogOnDismissListener dismissListener) {
        super(context, R.style.customDialog);
        this.isSuccess = isSuccess;
        this.time = time;
        this.dismissListener = dismissListener;

    }

    /**
     * Callback with no arguments, fired after each dismissal once the timer has been stopped.
     */
    public interface DialogOnDismissListener {
        public void onDismiss();
    }
}
