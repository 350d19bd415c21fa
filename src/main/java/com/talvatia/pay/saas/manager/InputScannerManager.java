/*
 * Turns scanner input into strings for one listener, by two routes. Keystrokes from a
 * keyboard-style scanner come in one at a time through handleKeyCode and are buffered. They become
 * text when Enter arrives or when no key has come for 200 ms, and the text goes to the registered
 * OnScannerListener. The second route reads a serial scanner helper from DeviceManager and starts
 * a new scan 500 ms after each result or error, for as long as isCanUseExternal stays true. Both
 * routes share the single instance, its handler and the listener.
 */
package com.talvatia.pay.saas.manager;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.scanner.ExternalScannerHelper;
import com.talvatia.pay.saas.listener.OnScannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 键盘监听
 */
public class InputScannerManager {
    private static final String TAG = "InputScannerManager";

    /**
     * Single shared instance from getInstance; every caller shares the key buffer, handler and
     * listener below.
     */
    private static InputScannerManager instance;
    private ExternalScannerHelper externalScannerHelper;
    /**
     * What-value of the delayed message that ends a keystroke burst; handleKeyCode reschedules it
     * on each key, so it fires only after 200 ms without input.
     */
    private static final int MSG_INPUT_END = 999;
    private OnScannerListener onScannerListener;
    /**
     * Key codes of the current scan in arrival order, SHIFT_LEFT markers included; emptied only by
     * handleKeyCodes.
     */
    private List<Integer> keyCodeList = new ArrayList<>();
    /**
     * Built without an explicit Looper, so it binds to the looper of the thread that first creates
     * the singleton; the end-of-input message and the serial restart runnables all run there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INPUT_END:
                    handleKeyCodes();
                    break;
            }
            return false;
        }
    });

    // 是否可用 外接扫码枪
    private boolean isCanUseExternal = false;

    public static synchronized InputScannerManager getInstance() {
        if (instance == null) {
            instance = new InputScannerManager();
        }
        return instance;
    }

    /**
     * Replaces any earlier listener, so only one consumer receives results from both scanner
     * routes.
     */
    public void setOnScannerListener(OnScannerListener onScannerListener) {
        Log.d(TAG, "设置扫码枪监听器为：" + onScannerListener);
        this.onScannerListener = onScannerListener;
        // Only on this device model does a null listener also stop the serial scanner; on other
        // models null just silences results.
        if (Build.MODEL.equalsIgnoreCase("APOS A9")) {
            if (onScannerListener == null) {
                if (externalScannerHelper != null) {
                    // Clearing the flag makes any pending 500 ms restart do nothing; the helper
                    // reference is kept for reuse.
                    isCanUseExternal = false;
                    externalScannerHelper.stop();
                }
            }
        }
    }
    // 停止扫码
    public void stopExternalScanner(){
        // Cleared first so a restart already posted to the handler sees false and does not start a
        // scan.
        isCanUseExternal = false;
        if (externalScannerHelper != null) {
            externalScannerHelper.stop();
            // Dropping the reference makes the next toExternalScanner fetch a new helper from
            // DeviceManager.
            externalScannerHelper = null;
        }
    }

    /**
     * Runs one serial scan cycle, and each result or error schedules the next, so scanning repeats
     * until isCanUseExternal is cleared. If DeviceManager gives no helper, nothing starts and the
     * flag is left as it was.
     */
    private void toExternalScanner() {
        if (externalScannerHelper == null) {
            externalScannerHelper = DeviceManager.getInstance().getExternalScannerHelper();
        }
        if (externalScannerHelper != null) {
            // A scan still running is stopped first so two startScan calls never overlap on the
            // same helper.
            if (externalScannerHelper.isRuning) {
                externalScannerHelper.stop();
            }
            isCanUseExternal = true;
            externalScannerHelper.startScan(200, new DeviceCallback<String>() {
                @Override
                public void onResult(String data) {
                    // Serial results go straight to the listener, without the buffering and
                    // stripping applied to keyboard input.
                    if (onScannerListener != null) {
                        onScannerListener.onScannerResult(data);
                    }
                    // The restart waits 500 ms and checks the flag only when it runs, so a stop
                    // issued inside that window ends the loop.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isCanUseExternal) {
                                toExternalScanner();
                            }
                        }
                    }, 500);
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    XLog.e(" A9 串口扫码失败  ： " + errorMsg + " errorCode    " + errorCode);
                    // Errors are retried on the same 500 ms schedule, so a failure that persists
                    // retries every half second until scanning is stopped.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isCanUseExternal) {
                                toExternalScanner();
                            }
                        }
                    }, 500);
                }
            });
        }
    }

    //获取所有的键盘事件
    public boolean handleKeyCode(int keyCode) {
        // Codes up to KEYCODE_ENDCALL (system keys such as HOME, BACK and CALL) return false and
        // are not consumed; every higher code is consumed.
        if (keyCode > KeyEvent.KEYCODE_ENDCALL) {
            // Enter flushes at once but leaves the pending 200 ms message in place; when that
            // fires later, handleKeyCodes finds the buffer empty and returns.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                handleKeyCodes();
            } else {
                // Removing and re-sending restarts the 200 ms window, so keys arriving less than
                // 200 ms apart form one scan.
                if (handler.hasMessages(MSG_INPUT_END)) {
                    handler.removeMessages(MSG_INPUT_END);
                }
                handler.sendEmptyMessageDelayed(MSG_INPUT_END, 200);
                keyCodeList.add(keyCode);
            }
            return true;
        }
        return false;
    }

    /**
     * Turns the buffered codes into text, clears the buffer and passes the text to the listener;
     * reached from Enter and from the delayed message.
     */
    private void handleKeyCodes() {
        // Guards the second flush, because the delayed message can still fire after Enter has
        // emptied the buffer.
        if (keyCodeList.size() < 1) {
            return;
        }
        StringBuffer code = new StringBuffer("");
        boolean isShift = false;
        // Shift affects only the code right after SHIFT_LEFT: the flag is set after that code's
        // empty string is appended and reset by any other key. Example: SHIFT_LEFT, A, B gives ""
        // + "A" + "b" = "Ab".
        for (int c : keyCodeList) {
            code.append(keyCodeToChar(c, isShift));
            if (c == KeyEvent.KEYCODE_SHIFT_LEFT) {
                isShift = true;
            } else {
                isShift = false;
            }
        }

        Log.d(TAG, "扫码内容=" + code);
        // Cleared before the listener runs, so the next scan starts empty even if the callback
        // throws.
        keyCodeList.clear();
        if (onScannerListener != null) {
            onScannerListener.onScannerResult(code.toString()
                    .replace(" ", "")
                    .replace("\n", "")
                    .replace("\r", ""));
        }
    }


    /**
     * Maps one key code to the character a US-style keyboard gives, with isShift picking the upper
     * symbol, e.g. KEYCODE_2 gives "2" or "@".
     */
    public String keyCodeToChar(int keyCode, boolean isShift) {
        switch (keyCode) {
            //0到9别写错了
            case KeyEvent.KEYCODE_0:
                return isShift ? ")" : "0";
            case KeyEvent.KEYCODE_1:
                return isShift ? "!" : "1";
            case KeyEvent.KEYCODE_2:
                return isShift ? "@" : "2";
            case KeyEvent.KEYCODE_3:
                return isShift ? "#" : "3";
            case KeyEvent.KEYCODE_4:
                return isShift ? "$" : "4";
            case KeyEvent.KEYCODE_5:
                return isShift ? "%" : "5";
            case KeyEvent.KEYCODE_6:
                return isShift ? "^" : "6";
            case KeyEvent.KEYCODE_7:
                return isShift ? "&" : "7";
            case KeyEvent.KEYCODE_8:
                return isShift ? "*" : "8";
            case KeyEvent.KEYCODE_9:
                return isShift ? "(" : "9";
            // The shift key itself adds nothing; the caller turns shift on for the next code
            // instead. Right shift is not listed.
            case KeyEvent.KEYCODE_SHIFT_LEFT:
                return "";
            case KeyEvent.KEYCODE_MINUS:
                return isShift ? "_" : "-";
            case KeyEvent.KEYCODE_EQUALS:
                return isShift ? "+" : "=";
            case KeyEvent.KEYCODE_A:
                return isShift ? "A" : "a";
            case KeyEvent.KEYCODE_B:
                return isShift ? "B" : "b";
            case KeyEvent.KEYCODE_C:
                return isShift ? "C" : "c";
            case KeyEvent.KEYCODE_D:
                return isShift ? "D" : "d";
            case KeyEvent.KEYCODE_E:
                return isShift ? "E" : "e";
            case KeyEvent.KEYCODE_F:
                return isShift ? "F" : "f";
            case KeyEvent.KEYCODE_G:
                return isShift ? "G" : "g";
            case KeyEvent.KEYCODE_H:
                return isShift ? "H" : "h";
            case KeyEvent.KEYCODE_I:
                return isShift ? "I" : "i";
            case KeyEvent.KEYCODE_J:
                return isShift ? "J" : "j";
            case KeyEvent.KEYCODE_K:
                return isShift ? "K" : "k";
            case KeyEvent.KEYCODE_L:
                return isShift ? "L" : "l";
            case KeyEvent.KEYCODE_M:
                return isShift ? "M" : "m";
            case KeyEvent.KEYCODE_N:
                return isShift ? "N" : "n";
            case KeyEvent.KEYCODE_O:
                return isShift ? "O" : "o";
            case KeyEvent.KEYCODE_P:
                return isShift ? "P" : "p";
            case KeyEvent.KEYCODE_Q:
                return isShift ? "Q" : "q";
            case KeyEvent.KEYCODE_R:
                return isShift ? "R" : "r";
            case KeyEvent.KEYCODE_S:
                return isShift ? "S" : "s";
            case KeyEvent.KEYCODE_T:
                return isShift ? "T" : "t";
            case KeyEvent.KEYCODE_U:
                return isShift ? "U" : "u";
            case KeyEvent.KEYCODE_V:
                return isShift ? "V" : "v";
            case KeyEvent.KEYCODE_W:
                return isShift ? "W" : "w";
            case KeyEvent.KEYCODE_X:
                return isShift ? "X" : "x";
            case KeyEvent.KEYCODE_Y:
                return isShift ? "Y" : "y";
            case KeyEvent.KEYCODE_Z:
                return isShift ? "Z" : "z";
            case KeyEvent.KEYCODE_COMMA:
                return isShift ? "<" : ",";
            case KeyEvent.KEYCODE_PERIOD:
                return isShift ? ">" : ".";
            case KeyEvent.KEYCODE_SLASH:
                return isShift ? "?" : "/";
            case KeyEvent.KEYCODE_BACKSLASH:
                return isShift ? "|" : "\\";
            case KeyEvent.KEYCODE_SEMICOLON:
                return isShift ? ":" : ";";
            case KeyEvent.KEYCODE_APOSTROPHE:
                return isShift ? "\"" : "'";
            case KeyEvent.KEYCODE_GRAVE:
                return isShift ? "~" : "`";
            case KeyEvent.KEYCODE_LEFT_BRACKET:
                return isShift ? "{" : "[";
            case KeyEvent.KEYCODE_RIGHT_BRACKET:
                return isShift ? "}" : "]";
        }
        // Every unlisted code, including right shift and the numeric keypad digits, becomes "?".
        return "?";
    }
}
