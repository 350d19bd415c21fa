/*
 * Builds an on-screen keyboard in code inside a ConstraintLayout. initView splits the constant
 * rows into labels, creates one Button per label and one horizontal Flow per row, chains the rows
 * top to bottom, and sizes the view from the key dimensions. Key clicks and hardware key codes
 * both edit a StringBuffer by appending, deleting or resetting it. notifyValue then pushes the
 * buffer to the listener and to the bound TextView. When a TextView is bound, the buffer is seeded
 * from its text. dismiss closes the PopupWindow if one is set; otherwise the view hides itself.
 */
package com.talvatia.pay.saas.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class FyKeyboardView extends androidx.constraintlayout.widget.ConstraintLayout implements View.OnClickListener {
    public static final String TAG = "FyKeyboardView";
    /**
     * Only the first-input-clear flag is read here, and applyText clears it after one use.
     */
    public KeyboardConfig config = new KeyboardConfig();
    /**
     * Taken from the default locale in initView. When true, it forces every key's text size to 13.
     */
    boolean isEnglish;
    /**
     * Holds the value being typed. reset and the setListenerTextView methods replace it with a new
     * buffer rather than clearing it in place.
     */
    StringBuffer text = new StringBuffer();
    /**
     * Sets the gap between keys in a row and between rows. The keyboard width formula also uses
     * it.
     */
    int margin = AppInfoUtils.dipToPx(8);

    public FyKeyboardView(Context context) {
        this(context, null);
    }

    public FyKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public FyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    /**
     * Every constructor ends here. Field initializers, including those declared further down, run
     * before initView, so key sizes, the id counter and buttonList are ready when it builds the
     * keys.
     */
    public FyKeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    int keySizeHeight = AppInfoUtils.dipToPx(55);
    int keySizeWidth = AppInfoUtils.dipToPx(65);
    int padding = AppInfoUtils.dipToPx(10);
    /**
     * The next view id to hand out. Each Flow and Button takes one and increments it; the clear,
     * delete and confirm keys are then given resource ids instead.
     */
    int inputIdMax = 1000;
    Button small;
    Button clear;
    Button del;
    Button confirm;
    Button systemKeyboard;

    /**
     * Starts true, so an initial showView(true) does nothing.
     */
    boolean isShow = true;
    /**
     * False means upper case: updateSmallState upper-cases every key label in that state.
     */
    boolean isSmall = false;
    int keyboardWidth;
    int keyboardHeight;

    /**
     * Every key button, in creation order. It is used for case toggling and to stop initView from
     * building the keys twice.
     */
    List<Button> buttonList = new LinkedList<>();

    /**
     * When set, dismiss closes this window, and a click on the keyboard background acts as
     * confirm.
     */
    PopupWindow popupWindow;
    public KeyboardConfig getConfig() {
        return config;
    }

    public void setConfig(KeyboardConfig config) {
        this.config = config;
    }

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * After this, key presses still edit the buffer but update neither a TextView nor a listener.
     */
    public void clearCache(){
        listenerTextView=null;
        onKeyboardListener=null;
        onKeyboardListener=null;
    }

    TextView listenerTextView;
    OnKeyboardListener onKeyboardListener;

    /**
     * Rebinds only the TextView and keeps the current listener. A null view keeps the existing
     * buffer.
     */
    public void setListenerTextView(TextView listenerTextView) {
        this.listenerTextView = listenerTextView;
        if (listenerTextView != null) {
            text = new StringBuffer(listenerTextView.getText());
        }
    }

    /**
     * Casts the current layout params to LinearLayout.LayoutParams, so the view must already sit
     * in a LinearLayout with params assigned, or the cast fails.
     */
    public void fullListenerTextView(TextView view, OnKeyboardListener listener) {
        setListenerTextView(view, listener);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        linearLayoutParams.width = AppInfoUtils.widthPs;
    }

    /**
     * The width is narrowed by the end margin only when left padding is nonzero. initView sets the
     * padding to 10dp, so this normally applies.
     */
    public void setListenerTextView(boolean isCashier, TextView view, OnKeyboardListener listener) {
        setListenerTextView(view, listener);
        if (getPaddingLeft() != 0) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            linearLayoutParams.width = AppInfoUtils.widthPs - linearLayoutParams.getMarginEnd();
        }
    }

    public void setListenerTextView(TextView view, OnKeyboardListener listener) {
        this.listenerTextView = view;
        this.onKeyboardListener = listener;
        if (view != null) {
            text = new StringBuffer(view.getText());
        }
    }

    /**
     * Labels of the special keys, resolved from the split layout rows. newButton compares each new
     * key's label against them, so they must be set before any key is created.
     */
    private String SMALL, CLEAR, DELETE, HIDE;
    /**
     * Read from the view's attributes. When non-null, it replaces the confirm key's label, and
     * pressing confirm no longer dismisses the keyboard.
     */
    private String customerConfirmText = null;

    private void initView(AttributeSet attrs) {

        if (attrs != null){
            // Any exception while reading the first styleable attribute leaves the custom label
            // null. The TypedArray is recycled in every case.
            TypedArray  typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.FyKeyboardView, 0, 0);
            if (typedArray!=null){
                try {
                    customerConfirmText = typedArray.getString(0);
                }catch (Exception e){
                    customerConfirmText = null;
                }finally {
                    typedArray.recycle();
                }
            }
        }
        //初始化英文字符串
        if (buttonList.size() > 0) {
            // The attributes are parsed before this guard, so a repeated call can still update the
            // custom confirm label without rebuilding the keys.
            return;
        }
        isEnglish = Locale.getDefault().getLanguage().equals("en");
        List<String[]> valueTextList = new ArrayList<>(FyKeyboardConst.ALL_KEYBOARD_1.length);
        for (int i = 0; i < FyKeyboardConst.ALL_KEYBOARD_1.length; i++) {
            valueTextList.add(FyKeyboardConst.ALL_KEYBOARD_1[i].split(","));
        }
        // Must run before newButton, which dereferences SMALL, CLEAR and DELETE when matching
        // labels.
        initFinalText(valueTextList);
        int[] LineIds = new int[FyKeyboardConst.ALL_KEYBOARD_1.length];
        // 第一行id
        int topId = -1;
        keyboardHeight = 0;
        int length = 0;
        for (int i = 0; i < LineIds.length; i++) {

            String[] texts = valueTextList.get(i);
            int[] ids = new int[texts.length];

            for (int j = 0; j < texts.length; j++) {
                // The ids are read after newButton returns, so the clear, delete and confirm keys
                // are referenced by their resource ids, not by counter ids.
                Button button = newButton(texts[j]);
                // 记录id值
                ids[j] = button.getId();
            }

            // FlowCreate
            Flow flow = newFlow(topId, i == (LineIds.length - 1));// 记录Flow id
            // Each row is anchored below the previous row's Flow. The first row gets topId -1, so
            // it is pinned to the parent's top.
            topId = flow.getId();
            flow.setReferencedIds(ids);
            // 记录1行的id
            LineIds[i] = flow.getId();
            // 记录最长宽度
            if (length < texts.length) {
                length = texts.length;
            }
            // 记录最终高度
            LayoutParams layoutParams = (LayoutParams) flow.getLayoutParams();
            // Each row adds 55dp plus its margins; the first row has no top margin and only the
            // last row has a bottom margin. With the 4 rows: 4*55 + 3*8 + 8 = 252dp, and adding
            // 2*10dp padding gives 272dp.
            keyboardHeight += layoutParams.height + layoutParams.bottomMargin + layoutParams.topMargin;
        }

        // 默认大写
        updateSmallState();
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.keyboard_line_bg);
        // Sized from the widest row. With 11 keys, as rows 0 and 1 have: 11*65 + 12*8 + 2*10 =
        // 831dp.
        keyboardWidth = length * keySizeWidth + margin * (length + 1) + padding * 2;
        keyboardHeight += padding * 2;
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, keyboardHeight);
        setLayoutParams(layoutParams);
        // Lets a tap on the background between keys reach onClick with v == this.
        setOnClickListener(this);
        XLog.d(TAG + " 一共加载view的数量：" + getChildCount());
    }


    // 英文按钮
    private void initFinalText(List<String[]> valueTextList) {
        // Picks special-key labels straight from the given row and column, so these indices must
        // exist in the split rows. HIDE alone goes through the bounds-checked lookup.
        SMALL = valueTextList.get(FyKeyboardConst.INDEX_SMALL[0])[FyKeyboardConst.INDEX_SMALL[1]];
        CLEAR = valueTextList.get(FyKeyboardConst.INDEX_CLEAR[0])[FyKeyboardConst.INDEX_CLEAR[1]];
        DELETE = valueTextList.get(FyKeyboardConst.INDEX_DEL[0])[FyKeyboardConst.INDEX_DEL[1]];
        HIDE = getTextByIndex(valueTextList, FyKeyboardConst.INDEX_HIDE);
    }

    /**
     * Returns an empty string for a null or short index, a negative index, or a row or column out
     * of range, instead of throwing.
     */
    private String getTextByIndex(List<String[]> valueTextList, int[] index) {
        if (index == null || index.length < 2) {
            return "";
        }
        if (index[0] < 0 || index[1] < 0) {
            return "";
        }
        if (index[0] >= valueTextList.size()) {
            return "";
        }
        String[] texts = valueTextList.get(index[0]);

        if (index[1] >= texts.length) {
            return "";
        }
        return texts[index[1]];
    }

    /**
     * 创建一行的容器
     */
    private Flow newFlow(int topViewId, boolean isLast) {
        Flow flow = new Flow(getContext());
        flow.setOrientation(Flow.HORIZONTAL);
        flow.setHorizontalGap(margin);
        // Zero width with start and end constrained to the parent lets the row span the content
        // width. The height is one key.
        LayoutParams params = new LayoutParams(0, keySizeHeight);
        // Counter ids start at 1000, so any real Flow id passes this test; the -1 used for the
        // first row does not.
        if (topViewId > 0) {
            params.topToBottom = topViewId;
            params.topMargin = margin;
        } else {
            params.topToTop = LayoutParams.PARENT_ID;
        }
        if (isLast) {
            params.bottomMargin = margin;
        }
        params.startToStart = LayoutParams.PARENT_ID;
        params.endToEnd = LayoutParams.PARENT_ID;
        flow.setLayoutParams(params);
        flow.setId(inputIdMax++);
        this.addView(flow);
        return flow;
    }

    /**
     * 创建一个按键
     */
    private Button newButton(String str) {
        Button button = new Button(getContext());
        LayoutParams params = new LayoutParams(0, 0);
        button.setTextColor(Color.BLACK);
        button.setGravity(Gravity.CENTER);
        button.setText(str);
        button.setOnClickListener(this);
        button.setId(inputIdMax++);
        int backgroundId = R.drawable.keyboard_key_bg;
        // Matching is by exact label, checked in this order. The toggle key keeps its counter id,
        // while clear, delete and confirm get resource ids that onClick tests.
        if (SMALL.equals(str)) {
            // 第一个特殊处理
            small = button;
        } else if (CLEAR.equals(str)) {
            clear = button;
            button.setId(R.id.clear);
        } else if (DELETE.equals(str)) {
            del = button;
            button.setId(R.id.delIv);
            // The delete key shows only an icon. Its empty text stays empty when updateSmallState
            // changes the case.
            button.setText("");
            button.setPadding(0, 0, 0, 0);
            button.setMinWidth(0);
            button.setMinHeight(0);
            button.setCompoundDrawablePadding(0);
            button.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_fast_cashier_delete, 0, 0, 0);
        } else if (HIDE.equals(str)) {
            confirm = button;
            if (customerConfirmText !=null){
                button.setText(customerConfirmText);
            }
            button.setId(R.id.confirm);
            backgroundId = R.drawable.btn_round_style_bg;
        }
        // Single-character keys use 22, longer labels use 16, and the English locale overrides
        // both with 13.
        int textSize = 22;
        if (str.length() > 1) {
            textSize = 16;
        }
        if (isEnglish) {
            textSize = 13;
        }
        button.setBackgroundResource(backgroundId);
        button.setAllCaps(false);
        button.setLayoutParams(params);
        button.setTextSize(textSize);
        buttonList.add(button);
        addView(button);
        return button;
    }

    private void updateSmallState() {
        // The toggle key is relabelled first, then re-cased with all the others in the loop.
        // Because applyText uses the label, this also sets the case of typed letters.
        small.setText(I18nUtils.getString(isSmall ? R.string.da_xie : R.string.xiao_xie));
        for (Button b : buttonList) {
            b.setText(isSmall ? b.getText().toString().toLowerCase() : b.getText().toString().toUpperCase());
        }
    }

    @Override
    public void onClick(View v) {
        // A background tap counts as confirm only when the keyboard lives in a PopupWindow and a
        // confirm key exists.
        if (v == this) {
            if (popupWindow == null) {
                return;
            }
            if (confirm == null) {
                return;
            }
            onClick(confirm);
            return;
        }


        // Confirm hands the listener the untrimmed buffer and skips notifyValue, so the TextView
        // is not refreshed here.
        if (v == confirm) {
            if (customerConfirmText ==null){
                dismiss();
            }
            //确定
            if (onKeyboardListener != null) {
                onKeyboardListener.onKeyboardConfirm(text.toString());
            }
            return;
        }
        if (small == v) {
            // 大小写
            isSmall = !isSmall;
            updateSmallState();
            return;
        }
        if (systemKeyboard == v) {
            //转换为系统键盘
            dismiss();
            KeyboardUtils.showInput(listenerTextView, ActivityManager.getInstance().getCurrentActivity());
            return;
        }
        // The clear and delete keys are recognized by resource id. Any other key appends its
        // current label: with isSmall false, tapping q appends "Q".
        int id = v.getId();
        if (id == R.id.clear) {
            reset();

        } else if (id == R.id.delIv) {
            delete();
        } else {
            // 其他文本
            Button button = (Button) v;
            String text = button.getText().toString();
            applyText(text);
        }
        // Runs after every edit, including clear, so the TextView and listener always see the new
        // buffer.
        notifyValue();


    }

    /**
     * Drops trailing tabs, newlines and carriage returns, then one more character. For example,
     * "12\n" becomes "1". An empty buffer is left unchanged.
     */
    private void delete() {

        while (this.text.length() > 0) {
            String s = this.text.substring(this.text.length() - 1, this.text.length());
            if (s.equals("\t") || s.equals("\n") || s.equals("\r")) {
                this.text.delete(this.text.length() - 1, this.text.length());
            } else {
                break;
            }
        }

        if (this.text.length() != 0){
            this.text.delete(this.text.length() - 1 ,this.text.length());
        }
    }

    /**
     * Does not notify by itself. onClick calls notifyValue afterwards; other callers must refresh
     * the display themselves.
     */
    public void reset() {
        text = new StringBuffer();
    }

    private void applyText(String s) {
        if (s.length() == 0) {
            return;
        }
        // The first key after the flag is set replaces the existing content, and then the flag is
        // cleared. For example, with "50" in the buffer, pressing 7 gives "7".
        if (config.isFirstInputClear()) {
            reset();
            config.setFirstInputClear(false);
        }
        text.append(s);
    }


    /**
     * Without a PopupWindow, it only hides the view. With one, it also unbinds the TextView but
     * keeps the listener.
     */
    public void dismiss() {
        if (popupWindow == null) {
            showView(false);
            return;
        }
        listenerTextView = null;
        popupWindow.dismiss();
    }


    /**
     * The listener receives the raw buffer, while the TextView shows it with the surrounding
     * whitespace trimmed.
     */
    private void notifyValue() {
        String newText = text.toString();
        if (onKeyboardListener != null) {
            onKeyboardListener.onKeyboardValueChange(listenerTextView, newText);
        }
        if (listenerTextView != null) {
            listenerTextView.setText(newText.trim());
        }
    }


    public void showView(boolean show) {
        // Does nothing if the view is already in the requested state. Hiding moves the view down
        // by its height plus 20dp and sets it to GONE.
        if (isShow == show) {
            return;
        }
        isShow = show;
        if (show) {
            setTranslationY(0);
            setVisibility(VISIBLE);
        } else {
            setTranslationY(keyboardHeight + AppInfoUtils.dipToPx(20));
            setVisibility(GONE);
        }
    }

    public int getKeyboardWidth() {
        return keyboardWidth;
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public void applyKeyCode(KeyEvent keyCode) {
        applyKeyCode(keyCode.getKeyCode());
    }

    /**
     * DEL deletes one character. Other codes are mapped unshifted and then upper-cased, so
     * KEYCODE_A gives "A" whatever the case state. Unmapped codes change nothing and trigger no
     * notification.
     */
    public void applyKeyCode(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            notifyValue();
            return;
        }
        String textChar = keyCodeToChar(keyCode, false).toUpperCase();
        if (textChar.length() == 0) {
            return;
        }
        applyText(textChar);
        notifyValue();
    }

    // 将按键码转换为字符
    public String keyCodeToChar(int key, boolean shiftPressed) {
        switch (key) {
            case KeyEvent.KEYCODE_0:
                return shiftPressed ? ")" : "0";
            case KeyEvent.KEYCODE_1:
                return shiftPressed ? "!" : "1";
            case KeyEvent.KEYCODE_2:
                return shiftPressed ? "@" : "2";
            case KeyEvent.KEYCODE_3:
                return shiftPressed ? "#" : "3";
            case KeyEvent.KEYCODE_4:
                return shiftPressed ? "$" : "4";
            case KeyEvent.KEYCODE_5:
                return shiftPressed ? "%" : "5";
            case KeyEvent.KEYCODE_6:
                return shiftPressed ? "^" : "6";
            case KeyEvent.KEYCODE_7:
                return shiftPressed ? "&" : "7";
            case KeyEvent.KEYCODE_8:
                return shiftPressed ? "*" : "8";
            case KeyEvent.KEYCODE_9:
                return shiftPressed ? "(" : "9";
            case KeyEvent.KEYCODE_NUMPAD_0:
                return shiftPressed ? ")" : "0";
            case KeyEvent.KEYCODE_NUMPAD_1:
                return shiftPressed ? "!" : "1";
            case KeyEvent.KEYCODE_NUMPAD_2:
                return shiftPressed ? "@" : "2";
            case KeyEvent.KEYCODE_NUMPAD_3:
                return shiftPressed ? "#" : "3";
            case KeyEvent.KEYCODE_NUMPAD_4:
                return shiftPressed ? "$" : "4";
            case KeyEvent.KEYCODE_NUMPAD_5:
                return shiftPressed ? "%" : "5";
            case KeyEvent.KEYCODE_NUMPAD_6:
                return shiftPressed ? "^" : "6";
            case KeyEvent.KEYCODE_NUMPAD_7:
                return shiftPressed ? "&" : "7";
            case KeyEvent.KEYCODE_NUMPAD_8:
                return shiftPressed ? "*" : "8";
            case KeyEvent.KEYCODE_NUMPAD_9:
                return shiftPressed ? "(" : "9";
            case KeyEvent.KEYCODE_A:
                return shiftPressed ? "A" : "a";
            case KeyEvent.KEYCODE_B:
                return shiftPressed ? "B" : "b";
            case KeyEvent.KEYCODE_C:
                return shiftPressed ? "C" : "c";
            case KeyEvent.KEYCODE_D:
                return shiftPressed ? "D" : "d";
            case KeyEvent.KEYCODE_E:
                return shiftPressed ? "E" : "e";
            case KeyEvent.KEYCODE_F:
                return shiftPressed ? "F" : "f";
            case KeyEvent.KEYCODE_G:
                return shiftPressed ? "G" : "g";
            case KeyEvent.KEYCODE_H:
                return shiftPressed ? "H" : "h";
            case KeyEvent.KEYCODE_I:
                return shiftPressed ? "I" : "i";
            case KeyEvent.KEYCODE_J:
                return shiftPressed ? "J" : "j";
            case KeyEvent.KEYCODE_K:
                return shiftPressed ? "K" : "k";
            case KeyEvent.KEYCODE_L:
                return shiftPressed ? "L" : "l";
            case KeyEvent.KEYCODE_M:
                return shiftPressed ? "M" : "m";
            case KeyEvent.KEYCODE_N:
                return shiftPressed ? "N" : "n";
            case KeyEvent.KEYCODE_O:
                return shiftPressed ? "O" : "o";
            case KeyEvent.KEYCODE_P:
                return shiftPressed ? "P" : "p";
            case KeyEvent.KEYCODE_Q:
                return shiftPressed ? "Q" : "q";
            case KeyEvent.KEYCODE_R:
                return shiftPressed ? "R" : "r";
            case KeyEvent.KEYCODE_S:
                return shiftPressed ? "S" : "s";
            case KeyEvent.KEYCODE_T:
                return shiftPressed ? "T" : "t";
            case KeyEvent.KEYCODE_U:
                return shiftPressed ? "U" : "u";
            case KeyEvent.KEYCODE_V:
                return shiftPressed ? "V" : "v";

            case KeyEvent.KEYCODE_W:
                return shiftPressed ? "W" : "w";
            case KeyEvent.KEYCODE_X:
                return shiftPressed ? "X" : "x";
            case KeyEvent.KEYCODE_Y:
                return shiftPressed ? "Y" : "y";
            case KeyEvent.KEYCODE_Z:
                return shiftPressed ? "Z" : "z";
        }
        return "";
    }

}
