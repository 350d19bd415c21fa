/*
 * Covers the current activity with a full-screen popup that warns that the device clock or time
 * zone is wrong, showing the two values side by side with the differing parts in red. Every second
 * a delayed main-thread message re-runs updateTime, which refreshes the text. That update closes
 * the popup once no warning remains, or restarts the app when the local zone itself has changed.
 * The shared handler drives this loop; fyDismiss clears it and is the only way to close, because
 * dismiss is overridden to do nothing.
 */
package com.talvatia.pay.saas.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.BasePopupWindow;
import com.talvatia.pay.translate.I18nUtils;

import java.util.Date;

public class SystemTimeErrorDialog extends BasePopupWindow implements View.OnClickListener, Handler.Callback {
    FyBaseActivity activity;
    TextView localTitleTv;
    TextView serverTitleTv;
    TextView dateTimeTv;
    TextView premptTv;
    TextView errorCodeTv;
    View infoLayout;
    Handler handler;

    public SystemTimeErrorDialog() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Uses the activity that is current at construction; show later attaches the popup to that
        // same activity's decor view.
        activity = ActivityManager.getInstance().getCurrentActivity();
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_system_time_error_layout, null);
        setContentView(rootView);
        setFocusable(true);
        setOutsideTouchable(false);
        //ClippingEnabled 为false禁用裁剪窗口；即允许窗口扩展
        setClippingEnabled(false);
        initView();
    }

    @Override
    public void initView() {
        // Main-looper handler with this class as its callback, so the per-second updates change
        // views on the UI thread.
        handler = new Handler(Looper.getMainLooper(),this);//消除异步的警告;
        infoLayout = findViewById(R.id.infoLayout);
        localTitleTv = findViewById(R.id.localTitleTv);
        serverTitleTv = findViewById(R.id.serverTitleTv);
        dateTimeTv = findViewById(R.id.dateTimeTv);
        premptTv = findViewById(R.id.premptTv);
        errorCodeTv = findViewById(R.id.errorCodeTv);
        findViewById(R.id.settingBtn).setOnClickListener(this);
        // The first update runs inside the constructor, before show, and starts the one-second
        // loop.
        updateTime();
    }

    private void updateTime() {
        String tip=TimeZoneUtils.getLocalTimeErrorStr(false);
        //如果本机时区变了，重启应用处理
        if (TimeZoneUtils.isLocalTimeZoneChange()){
            ActivityManager.getInstance().appErrorRestart(false,tip);
            // Posted rather than called directly, so the close happens after the current call
            // returns, even while still inside the constructor; returning early also skips sendMsg
            // and ends the loop.
            handler.post(this::fyDismiss);
            return;
        }
        // An empty warning means the clock is now correct, so the popup closes itself and the loop
        // stops.
        if (TextUtils.isEmpty(tip)){
            handler.post(this::fyDismiss);
            return;
        }
        premptTv.setText(tip);
        boolean isLocalTimeZoneError = TimeZoneUtils.isLocalTimeZoneError();
        // The detail rows appear only for a zone error or when a server time is known to compare
        // against.
        if (isLocalTimeZoneError||TimeZoneUtils.getServerTime()!=null) {
            infoLayout.setVisibility(View.VISIBLE);
        }else {
            infoLayout.setVisibility(View.GONE);
        }
        String timeTimeZoneStr;
        String timeTimeErrorZoneStr;
        String[] builders = null;
        String[] timeTimeErrorZoneBuilders;
        // Zone mode compares the target and local GMT strings character by character, since
        // split("") yields one element per character.
        if (isLocalTimeZoneError) {
         timeTimeZoneStr = TimeZoneUtils.getTargetTimeZonGmtStr();
         timeTimeErrorZoneStr = TimeZoneUtils.getLocalGmtStr();
         builders = timeTimeZoneStr.split("");
         timeTimeErrorZoneBuilders = timeTimeErrorZoneStr.split("");
        localTitleTv.setText(I18nUtils.getString(R.string.dang_qian_shi_qu_b));
        serverTitleTv.setText(I18nUtils.getString(R.string.she_zhi_shi_qu_b));
        } else {
            // Time mode compares the server time with the local clock, both split into fields by
            // getTimeList; without a server time, builders stays null and the local time is shown
            // plain.
            timeTimeZoneStr = TimeZoneUtils.getServerTimeStr();
       timeTimeErrorZoneStr = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(new Date(System.currentTimeMillis()));
       timeTimeErrorZoneBuilders =  getTimeList(timeTimeErrorZoneStr);
            if (null!=timeTimeZoneStr){
                builders = getTimeList(timeTimeZoneStr);
            }
            localTitleTv.setText(I18nUtils.getString(R.string.xi_tong_shi_jian_b));
            serverTitleTv.setText(I18nUtils.getString(R.string.can_kao_shi_jian_b));
        }
        dateTimeTv.setText(timeTimeZoneStr);
        if (builders!=null){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Walks the local parts and indexes the reference parts at the same position, so both must
        // split into the same number of parts; differing parts are appended in red (ARGB
        // 0xffff0000), equal ones unchanged.
        for (int i = 0; i < timeTimeErrorZoneBuilders.length; i++) {
            String temp=  timeTimeErrorZoneBuilders[i];
            if (temp.equals(builders[i])){
                spannableStringBuilder.append(temp);
            }else {
                StringHelp.hignStr(spannableStringBuilder,temp,  0xffff0000);
            }
            if (!isLocalTimeZoneError) {
                //"yyyy-MM-dd HH:mm:ss yyyy-MM-dd-HH:mm:ss"
              switch (i){
                  // Splitting removed the separators, so they are put back after fields 0 to 4: a
                  // dash after year and month, a space after day, and a colon after hour and
                  // minute, with nothing after seconds.
                  case 0:
                  case 1:
                      spannableStringBuilder.append("-");
                      break;
                  case 2:
                      spannableStringBuilder.append(" ");
                      break;
                  case 3:
                  case 4:
                      spannableStringBuilder.append(":");
                      break;
              }
            }
        }
            errorCodeTv.setText(spannableStringBuilder);
        }else {
            errorCodeTv.setText(timeTimeErrorZoneStr);
        }
        sendMsg();
    }

    /**
     * Turns every dash, space and colon into a comma and splits, so text shaped like yyyy-MM-dd
     * HH:mm:ss becomes six fields.
     */
    private String[] getTimeList(String timeTimeStr) {
        timeTimeStr=timeTimeStr.replace("-",",");
        timeTimeStr=timeTimeStr.replace(" ",",");
        timeTimeStr=timeTimeStr.replace(":",",");
        return timeTimeStr.split(",");
    }

    /**
     * Clears pending messages and nulls the handler so sendMsg stops rescheduling, then calls the
     * base dismiss, going around the empty override.
     */
    public void fyDismiss() {
        {
            if (handler!=null) {
                handler.removeCallbacksAndMessages(null);
                handler=null;
            }
            XLog.d("SystemTimeErrorDialog fyDismiss");
            super.dismiss();
        }
    }

    /**
     * Removes any pending tick before queuing the next one, so at most one update is waiting at a
     * time; does nothing after fyDismiss.
     */
    private void sendMsg() {
        if (handler==null){
            return;
        }
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settingBtn:
                ActivityManager.getInstance().getCurrentActivity().startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                break;
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        updateTime();
        return false;
    }

    /**
     * Centred over the stored activity's decor view; the full-screen size comes from the
     * constructor.
     */
    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        XLog.d("SystemTimeErrorDialog show");
    }

    public FyBaseActivity getOwnerActivity() {
        return activity;
    }

    // 只能通过 fyDismiss 关闭
    @Override
    public void dismiss() {
    }
}
