/*
 * Shows a payment success screen with a masked student name and an optional countdown. Setters
 * store the icon, description and countdown length. onCreate binds the views, starts a
 * CountDownTimer when a length was given, and fills in the student text. The timer reports
 * remaining seconds through OnSuccessListener.OnTime and calls OnSuccess when it ends. Enter from
 * certain keyboards, or a call to clickSuccess, stops the timer and calls OnSuccess early, and
 * dismiss cancels the timer.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.talvatia.pay.translate.I18nUtils;

public class K12SuccessCountDownDialog extends Dialog {
    int icon = 0;
    String desc = "";

    TextView studentInfoTv;
    TextView descTv;
    Context context;
    private Long millisInFuture;
    CountDownTimer countDownTimer;
    private boolean isCountDown = false;
    public K12SuccessCountDownDialog(Context context) {
        super(context, R.style.fullDialog);
        this.context = context;
    }

    public K12SuccessCountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected K12SuccessCountDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }


    /**
     * mill is the length in milliseconds as a decimal string. Empty or null disables the
     * countdown, and a non-numeric value makes Long.parseLong throw NumberFormatException. Must be
     * called before creation, since the timer starts in onCreate.
     */
    public K12SuccessCountDownDialog setCountDown(String mill) {
        if(TextUtils.isEmpty(mill)){
            isCountDown = false;
            return  this;
        }
        millisInFuture = Long.parseLong(mill);
        isCountDown = true;
        return this;
    }


    public K12SuccessCountDownDialog setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public K12SuccessCountDownDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_ok_k12_success_dialog);
        setCanceledOnTouchOutside(false);
        initViews();
        setDatas();
    }

    private void initViews() {
        studentInfoTv = (TextView) findViewById(R.id.studentInfoTv);
        descTv = (TextView) findViewById(R.id.desc);
    }

    /**
     * desc is split on "/": with "Class 3/abc" the view shows "a*c" and then "Class 3" on the next
     * line. A non-empty desc without "/" leaves the view's text unchanged; an empty desc shows a
     * blank line.
     */
    private void setDatas() {
       setCountDown(isCountDown);
       if(!"".equals(desc)){
           String[] ss=desc.split("/");
           if(ss.length>1) {
               studentInfoTv.setText(nameDesensitization(ss[1])+"\n"+ss[0]);
           }
       }else{
           studentInfoTv.setText("\n");
       }
    }



    private void setCountDown(boolean isCountDown) {
        if(isCountDown){
            countDownTimer = new CountDownTimer(millisInFuture, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // ticks every 500ms; the text is refreshed on every other tick
                    if(countTemp==2){
                        // Rounds to the nearest second: 4499 ms remaining gives 4, and 4500 gives
                        // 5.
                        long sec =  Math.round(millisUntilFinished/1000.0d);
                        if(onSuccessListener!=null){
                            onSuccessListener.OnTime(sec);
                        }
                        descTv.setText(I18nUtils.getString(R.string.zhi_fu_cheng_gong_3)+String.format("%ds",sec)+")");
                        // Alternates countTemp between 2 and 1, so the following tick only raises
                        // it back to 2 and skips the update.
                        countTemp-=1;
                    }else{
                        countTemp+=1;
                    }
                }

                @Override
                public void onFinish() {
                    // Resets the shared counter so that a timer created later updates on its first
                    // tick.
                    countTemp=2;
                    if(onSuccessListener!=null){
                        onSuccessListener.OnSuccess(K12SuccessCountDownDialog.this);
                    }
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * 名称脱敏
     * 一个字符：原样显示
     * 两个字符：第二个脱敏为*
     * 三个字符或以上，中间的脱敏为*，首尾显示原字
     */
    public  String nameDesensitization(String name) {
        // Worked cases: "a" stays "a", "ab" becomes "a*", and "abcd" becomes "a*d", with a single
        // star whatever the number of middle characters.
        if (name == null || name.isEmpty()) {
            return "";
        }
        String result = null;
        char[] cs = name.toCharArray();
        if (cs.length == 1) {
            // 一个字符原样显示
            result = name;
        }
        if (cs.length == 2) {
            // 两个字符替换第二个为*
            result = name.substring(0, 1) + "*";
        }
        if (cs.length > 2) {
            // 两个以上字符替换中间所有的为*
            result = name.substring(0, 1) + "*" + name.substring(cs.length - 1);
        }
        return result;
    }

    int countTemp = 2;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key events from devices with one of these three exact names are handled. Action 1
        // is KeyEvent.ACTION_UP, so Enter acts on release. The event is always passed on
        // afterwards.
        if (event.getDevice() != null && (event.getDevice().getName().equals("USB-HID GamingKeyBoard") || event.getDevice().getName().equals("USB    Wired 30 Keypad USB Keyboard") || event.getDevice().getName().equals("Windows USB Keyboard"))) {
            if (1 == event.getAction()) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    clickSuccess();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Cancels the timer first so that onFinish cannot call OnSuccess a second time.
     */
    public void clickSuccess() {
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        if(onSuccessListener!=null){
            onSuccessListener.OnSuccess(K12SuccessCountDownDialog.this);
        }
    }

    public K12SuccessCountDownDialog setOnSuccessListener(OnSuccessListener onSuccessListener) {
        this.onSuccessListener = onSuccessListener;
        return this;
    }

    public OnSuccessListener onSuccessListener;

    public interface OnSuccessListener{
        void OnSuccess(Dialog dialogs);
        void OnTime(long sec);
    }

    /**
     * 取消
     */
    @Override
    public void dismiss() {
        // Cancelling and clearing the timer stops further ticks from updating a closed dialog. Any
        // exception from the base dismissal is caught and printed rather than thrown.
        try {
            if(countDownTimer!=null){
                countDownTimer.cancel();
            }
            countDownTimer=null;
            super.dismiss();
        }catch (Exception E){
            E.printStackTrace();
        }
    }
}
