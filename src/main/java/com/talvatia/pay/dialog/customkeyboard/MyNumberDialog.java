/*
 * Shows a custom numeric keypad, inflated into a detached view, either in a bubble popup or a
 * plain popup window, and writes key presses into one target TextView. Each key press goes through
 * handleInputEvent, which builds a candidate string and accepts it only if canInput passes;
 * canInput applies decimal rules, scene limits and the optional min/max bounds. The constructor
 * inflates the layout and wires the keys, creat(type) builds the window for that type, and show()
 * or showWithDialog() displays it, so creat must run before show. Showing with a dimmed background
 * and every dismissal share the activity window's alpha. The scene type, the current target, the
 * first-selection flag and the bound strings are the state that the key handlers and validators
 * share.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 键盘输入
 */
public class MyNumberDialog extends View {
    private static final String TAG = "KeyBoardDialog";
    /**
     * Scene type chooses the target field in changeSceneType, the length filter in setNumber and
     * the extra decimal rules in canInput.
     */
    private SceneType mSceneType = SceneType.NORMAL;
    /**
     * 键盘类型
     */
    private KeyBoardDialogType keyBoardDialogType = KeyBoardDialogType.POP;
    /**
     * Built by createPop for every keyboard type except POP_BUBBLE; stays null until creat has
     * run.
     */
    private MyPopupWindow mMyPopupWindow;
    /**
     * Built only by createBubbleView; show() dereferences it for POP_BUBBLE, so creat(POP_BUBBLE)
     * must come first.
     */
    private BubblePopupWindow mBubbleWindow;


    /**
     * Confirm and cancel listeners replace the default dismissal when set; the dismiss listener is
     * called from onWindowDismiss after the background is restored.
     */
    private OnKeyBoardClickListener mConfirmClickListener, mCancelClickListener, mSecondTitleRightCountListener, mDismissListener;
    /**
     * 表示view,展示数字键盘的View
     */
    private View mView;

    private ImageView mCancelButton;
    private TextView mTvFirstTitleName;//第一行标题

    //副标题 金额输入框
    private View mKeyBoardRootView;
    /**
     * Title block holding the second-row labels and result field; viewInit hides it and the
     * STOCK_QUERY, K12_FIX_AMT and DESK_GUEST_INPUT scenes show it.
     */
    private RelativeLayout mLlKeyboardTitle;
    private TextView mTvSecondTitleName;//第二行标题
    private TextView mTvSecondTitleLeftTop;//副标题 框上面Title 比如 挂单的时候 会变成剩余可挂单数
    /**
     * Default input target whenever a scene or anchor does not supply a TextView.
     */
    private TextView mEtSecondTitleLeftResult;//副标题 左边输入框 带PrintLabel  nickName和开很牌号

    /**
     * True from a confirm click that passes the click gate until the next dismissal of either
     * window.
     */
    private boolean isSubmitClick = false;
    private Button mConfirmButton;
    private RelativeLayout mBtnDelete;


    private Button but0;
    private Button but1;
    private Button but2;
    private Button but3;
    private Button but4;
    private Button but5;
    private Button but6;
    private Button but7;
    private Button but8;
    private Button but9;
    private Button butPoint;

    /**
     * Filled by randomNum in a fixed order with twelve entries, not shuffled.
     */
    private ArrayList<String> maps;
    //当前第一个被选中
    private TextView etCurrentShow = null;
    /**
     * While true, the next key press empties the target before appending, so the first digit
     * replaces any prefilled value; it turns false after that press.
     */
    private boolean isFirstSelected = true;

    /**
     * An empty string or "0" means no lower bound; canInput tests for both before using the split
     * parts.
     */
    private String minNumber = "";//最小值
    /**
     * An empty string or "0" means no upper bound, handled the same way as the minimum.
     */
    private String maxNumber = "";//最大值
    /**
     * Integer and fraction parts of the bounds, written by setMinNumber and setMaxNumber; for
     * example "12.5" gives "12" and "5", and "7" gives "7" and "0". They stay null until a
     * non-empty value other than "0" is set.
     */
    private String minNumPrefix, minNumSuffix, maxNumPrefix, maxNumSuffix;//最大值 和最小值 前面 和后面
    /**
     * handleInputEvent ignores keys once the trimmed text reaches this length; setNumber also
     * turns it into a LengthFilter and forces it to 8 for three scenes.
     */
    private int maxLength = 1000;//最大长度
    private boolean clearDiscount = false;//是否清除折扣
    /**
     * When true, canInput rejects text with more than three digits after the point.
     */
    private boolean isStockInput = false;//是否是库存输入
    private Activity mActivity;
    private float bubbleOffset = 0;//箭头偏移量 基于View的左边
    /**
     * Anchor for the bubble; when null, show() anchors the bubble to the current target instead.
     */
    private View bubbleAnchor;//泡泡窗口锚点
    /**
     * Only used by POP_BOTTOM and unknown keyboard types, where it is ORed with CENTER_HORIZONTAL.
     */
    private int gravity = Gravity.CENTER;//自由调节View 窗口显示位置
    /**
     * When false, canInput rejects any text containing a point, whatever the scene.
     */
    private boolean isDecimalInput=true;//是否支持小数的输入
    /**
     * 输入的小数最大位数
     */
    private int decimalDigits = 1000;

    /**
     *第三标题右边的集合
     */
    List<LabelModel> labelList, dateList;

    /**
     * @param activity 默认居中
     */
    public MyNumberDialog(Activity activity) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = activity;
        this.mSceneType = SceneType.NORMAL;
        // A null anchor is not a TextView, so the NORMAL scene falls back to the result field as
        // the target.
        initViews(null);
        // Builds the key value list; the key buttons themselves are bound in initViews.
        getKeyValues();
    }


    /**
     * 创建弹窗
     */
    public MyNumberDialog creat(KeyBoardDialogType keyBoardDialogType) {
        // Stored before building because show() switches on this same field to choose which window
        // to display.
        this.keyBoardDialogType = keyBoardDialogType;
        // Only POP_BUBBLE builds the bubble; POP, POP_BOTTOM and any other type build the plain
        // popup. Calling creat again reuses a window that already exists.
        switch (keyBoardDialogType) {
            case POP_BUBBLE:
                createBubbleView();
                break;
            case POP:
                createPop();
                break;
            case POP_BOTTOM:
                createPop();
                break;
            default:
                createPop();
                break;
        }
        return this;
    }

    /**
     * View展示键盘
     */
    public MyNumberDialog show() {
        // After destory() mView is null, so showing becomes a silent no-op.
        if (mActivity == null || mView == null) return this;
        switch (keyBoardDialogType) {
            case POP_BUBBLE:
                Log.i(TAG, "show()-POP_BUBBLE");
                // With no explicit anchor the bubble points at whatever field is currently
                // receiving input.
                if (bubbleAnchor == null) {
                    mBubbleWindow.show(etCurrentShow);
                } else {
                    mBubbleWindow.show(bubbleAnchor);
                }
                break;
            case POP:
                Log.i(TAG, "show()-POP");
                // POP always centers on screen and ignores the gravity field.
                mMyPopupWindow.showAtLocation(mView, Gravity.CENTER, 0, 0);
                break;
            case POP_BOTTOM:
                Log.i(TAG, "show()-POP_BOTTOM");
                // For example setGravity(Gravity.BOTTOM) shows the popup at BOTTOM |
                // CENTER_HORIZONTAL.
                mMyPopupWindow.showAtLocation(mView, gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                Log.i(TAG, "show()-POP");
                mMyPopupWindow.showAtLocation(mView, gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
        //隐藏虚拟栏px
        if (mMyPopupWindow != null) ViewHelps.applyImmersiveForPopup(mMyPopupWindow.getContentView());
        return this;
    }

    /**
     * 展示键盘以及背景色变浅
     */
    public MyNumberDialog showWithDialog() {
        // The dim is applied before showing; onWindowDismiss restores full opacity, so every path
        // that dismisses the window undoes it.
        showDialogBackground();
        show();
        return this;
    }

    /**
     * 设置背景色 并获得
     *
     * @param alpha 如何调节获得和欲层一样
     */
    private void backgroundAlpha(Activity activity, float alpha) {
        // Changes the alpha of the whole activity window, not just the popup: 0.4 dims everything
        // behind the keypad and 1 restores it.
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 展示背景 变浅
     */
    private void showDialogBackground() {
        if (mActivity != null) backgroundAlpha(mActivity, (float) 0.4);
    }

    /**
     * 隐藏背景 变深
     */
    private void dismissDialogBackground() {
        if (mActivity != null) backgroundAlpha(mActivity, (float) 1);
    }

    /**
     * 设置默认值
     */
    private void getKeyValues() {
        randomNum();
    }

    /**
     * 是否需要清空折扣内容
     */
    public MyNumberDialog setClearDiscount(boolean isClear) {
        this.clearDiscount = isClear;
        return this;
    }

    private void createBubbleView() {
        // Created once and reused; the keypad view is attached again on every call.
        if (mBubbleWindow == null) mBubbleWindow = new BubblePopupWindow(mActivity);
        mBubbleWindow.setBubbleView(mView);
        mBubbleWindow.setOnDismissListener(onWindowDismiss);
    }

    private void createPop() {
        if (mMyPopupWindow == null) {
            // Created once around the inflated keypad view and reused on later creat calls.
            mMyPopupWindow = new MyPopupWindow(this.mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mMyPopupWindow.setAnimationStyle(R.style.keyboard_pop_anim_style);
        mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Both window kinds share one dismiss listener, so background restore and the dismiss
        // callback behave the same for each.
        mMyPopupWindow.setOnDismissListener(onWindowDismiss);
    }

    private final PopupWindow.OnDismissListener onWindowDismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            Log.i(TAG, "onDismiss()");
            // The background is restored on every dismissal, whatever closed the popup or bubble.
            dismissDialogBackground();
            // Runs after the alpha is restored, so the callback sees the normal window.
            if (mDismissListener != null) mDismissListener.onClick(MyNumberDialog.this);
            // Clearing here limits the flag to the showing in which confirm was pressed.
            if (isSubmitClick) isSubmitClick = false;
        }
    };


    /***********************************create ----- end*************************************************/

    /**
     * 初始化View
     */
    private void initViews(View anchor) {
        // Inflated only once; findView must bind the views before viewInit and changeSceneType
        // touch them, and setListener runs last once every button exists.
        if (mView == null) mView = View.inflate(mActivity, R.layout.layout_keyboard_discount_dialog_pad, null);
        findView(mView);
        viewInit();
        // Picks the initial target and applies its length filter.
        changeSceneType(mSceneType, true, anchor);
        setListener();
    }

    private void setListener() {
        // A cancel listener fully replaces the default dismissal, so it must dismiss the keypad
        // itself if that is wanted.
        mCancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(MyNumberDialog.this);
                } else {
                    dismissWithAnimation();

                }
            }
        });
        mConfirmButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!Tools.isFastClick(500)) return;
                // Set before the listener runs so it is already true inside the confirm callback.
                isSubmitClick = true;
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(MyNumberDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });


        // Removes the last character of the trimmed text; an empty result or a lone "-" becomes
        // "0". For example "5" gives "0", "-3" gives "0" and "12.5" gives "12.". Empty text is
        // left alone. Deletion skips canInput and leaves isFirstSelected unchanged.
        mBtnDelete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //竖屏折扣金额框
                if (!etCurrentShow.isEnabled()) return;
                String text = etCurrentShow.getText().toString().trim();
                int index = text.length();
                StringBuffer buffer = new StringBuffer(text);
                if (index > 0) {
                    text = buffer.delete(index - 1, index).toString();
                    if (text!=null&&text.equals("-")){
                        text = "0";
                    }
                    text = !TextUtils.isEmpty(text) ? text : "0";
                    etCurrentShow.setText(text);
                }
            }
        });
        // Resets a disabled-check-passing target to "0"; returning false leaves the long press
        // unconsumed, so the click can still fire on release, and deleting from "0" gives "0"
        // again.
        mBtnDelete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!etCurrentShow.isEnabled()) return false;
                etCurrentShow.setText("0");
                return false;
            }
        });
        // Each digit button and the point button pass their literal string to handleInputEvent.
        this.setNumClick(but0, "0");
        this.setNumClick(butPoint, ".");
        this.setNumClick(but1, "1");
        this.setNumClick(but2, "2");
        this.setNumClick(but3, "3");
        this.setNumClick(but4, "4");
        this.setNumClick(but5, "5");
        this.setNumClick(but6, "6");
        this.setNumClick(but7, "7");
        this.setNumClick(but8, "8");
        this.setNumClick(but9, "9");


    }

    /**
     * 输入事件处理（输入框正常）
     *
     * @param inputStr 添加的字符
     */
    private void handleInputEvent(String inputStr) {
        //如果是第一次被选中，先清空框
        if (isFirstSelected) {
            // Clearing happens before any checks, so even a key that is then rejected, such as
            // ".", leaves the target empty.
            isFirstSelected = false;
            etCurrentShow.setText("");
        }

        // Trimmed text is the base for every rule below, so surrounding spaces never count toward
        // maxLength.
        String text = etCurrentShow.getText().toString().trim();

        //输入文本超长
        if (text.length() >= maxLength) return;

        StringBuffer buffer = new StringBuffer(text);

        //关于小数点的处理
        switch (inputStr) {
            // A point needs at least one digit and no earlier point; after a first-selection clear
            // the text is empty, so a point is ignored.
            case ".":
                //当前文本数字不能为空，并且不能包含 小数点
                if (TextUtils.isEmpty(text) || text.contains(".")) {
                    return;
                }
                //如果为 "0" 或者 "00" ，删除当前零，并加上 "0."
                if ("0".equals(text) || "00".equals(text)) {
                    // Traced: "0" becomes "" then "0." and "00" becomes "0" then "00.".
                    buffer.delete(0, 1);
                    buffer.append("0");
                    buffer.append(".");
                    break;
                }
                buffer.append(inputStr);
                break;
            // A zero is refused on empty, "0" or "00" text, so no leading zeros are typed; "0."
            // still accepts it and becomes "0.0".
            case "0":
                //当前文本数字不能为空，并且不是 "0" 或者 "00"
                if ("0".equals(text) || "00".equals(text) || TextUtils.isEmpty(text)) {
                    return;
                }
                buffer.append(inputStr);
                break;
            // A lone zero is replaced: "0" plus "5" gives "5", while "00" plus "5" gives "05".
            default:
                //如果为 "0" 或者 "00" ，将当前数字替换
                if ("0".equals(text) || "00".equals(text)) {
                    buffer.delete(0, 1);
                }
                buffer.append(inputStr);
                break;
        }


        // The candidate is checked as a whole; when canInput refuses it the target keeps its
        // previous text.
        text = buffer.toString();
        //是否可以输入
        if (!canInput(text)) return;
        etCurrentShow.setText(text);
    }

    //切换场景
    public MyNumberDialog changeSceneType(SceneType sceneType) {
        // Passes the current target as the anchor so scenes in the default branch keep the same
        // field.
        changeSceneType(sceneType, false, this.etCurrentShow);
        return this;
    }


    /**
     * 切换场景
     *
     * @param sceneType 场景类型
     */
    private void changeSceneType(SceneType sceneType, boolean isCreate, View anchor) {
        // The scene is stored even when the view is gone, and setNumber still runs on the old
        // target.
        this.mSceneType = sceneType;
        if (mView != null) {
            switch (sceneType) {
                // Shows the title block and moves input to the result field without touching its
                // input type.
                case STOCK_QUERY:
                    showKeyboardTitleLayout(true);
                    etCurrentShow = mEtSecondTitleLeftResult;//底部 点餐输入框Stock_Query:让用户输入数量队列
                    break;
                //商品价格修改
                case K12_FIX_AMT:
                    showKeyboardTitleLayout(true);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    // The input type only affects a system keyboard; keypad input still goes
                    // through canInput, which allows two decimals for this scene.
                    etCurrentShow.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mTvSecondTitleLeftTop.setText(I18nUtils.getString(R.string.amount));//副标题的上标题
                    break;
                case DESK_GUEST_INPUT: //输入用餐人数
                    showKeyboardTitleLayout(true);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    etCurrentShow.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mTvSecondTitleLeftTop.setText(StringResHelper.getString(R.string.ren_shu));
                    break;

                // All other scenes use the anchor when it is a TextView; the title block keeps
                // whatever visibility an earlier scene left.
                default:
                    if (anchor instanceof TextView) {
                        etCurrentShow = (TextView) anchor;
                    } else {
                        etCurrentShow = mEtSecondTitleLeftResult;
                    }

                    break;

            }
        }
        // Re-applies the length filter for the new scene and target.
        setNumber();
        setSceneTypeListener();

    }

    private void setSceneTypeListener() {
    }


    /**
     * 设置最小值
     */
    public MyNumberDialog setMinNumber(String min) {
        // The raw string is always stored, but the parts change only for non-empty values other
        // than "0": "3.25" gives "3" and "25", "10" gives "10" and "0". Setting "0" later leaves
        // old parts in place, which canInput never reads because it tests minNumber first.
        this.minNumber = min;
        if (min != null && min.length() > 0 && !min.equals("0")) {
            if (min.contains(".")) {
                int index = min.indexOf(".");
                minNumPrefix = min.substring(0, index);
                minNumSuffix = min.substring(index + 1, min.length());
            } else {
                minNumPrefix = min;
                minNumSuffix = "0";
            }
        }
        return this;
    }

    /**
     * 设置最大值
     */
    public MyNumberDialog setMaxNumber(String max) {
        // Same splitting as the minimum: "99.9" gives "99" and "9", "50" gives "50" and "0".
        this.maxNumber = max;
        if (max != null && max.length() > 0 && !max.equals("0")) {
            if (max.contains(".")) {
                int index = max.indexOf(".");
                maxNumPrefix = max.substring(0, index);
                maxNumSuffix = max.substring(index + 1, max.length());
            } else {
                maxNumPrefix = max;
                maxNumSuffix = "0";
            }
        }
        return this;
    }

    /**
     * 当前输入框的值是否可输入
     */
    private boolean canInput(String cur) {
        Log.d(TAG, "minNumber= " + minNumber + " maxNumber= " + maxNumber + " cur= " + cur);
        // With decimals disabled the point key never gets past this check.
        if (!isDecimalInput) {
            if (cur.contains(".")) {
                return false;
            }
        } else {
            // index is the position just after the point, so length minus index counts fraction
            // digits. With decimalDigits 2, "1.23" gives 2 and passes, "1.234" gives 3 and fails;
            // the default 1000 is effectively unlimited.
            int index = cur.indexOf(".") + 1;
            if (cur.contains(".") && cur.length() - index >= decimalDigits+1) {//2就不在输入到3了，小数点左边的1也算一位
                return false;
            }
        }
        // Numeric upper check using doubles: with max "100", "100.5" is refused. A parse failure
        // is printed and the check skipped, so validation continues.
        try {
            if (!TextUtils.isEmpty(maxNumber) && !maxNumber.equals("0")) {
                if (Double.parseDouble(cur) > Double.parseDouble(maxNumber)) {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Stock mode allows three fraction digits: "1.234" passes, "1.2345" is refused.
        if (isStockInput) {
            if (cur.contains(".")) {
                int index = cur.indexOf(".") + 1;
                if (cur.length() - index >= 4) {
                    return false;
                }
            }
        }

        // Scene limits: K12_FIX_AMT and AMT_INPUT allow two fraction digits ("1.23" passes,
        // "1.234" fails), AMT_STOCK_INPUT allows four, and AMT_DISCOUNT and PRINT_LABEL allow no
        // point at all.
        switch (mSceneType) {
            case K12_FIX_AMT:
            case AMT_INPUT:
                if (cur.contains(".")) {
                    int index = cur.indexOf(".");
                    if (cur.length() > index + 3) {
                        return false;
                    }
                }
                break;
            case AMT_STOCK_INPUT:
                if (cur.contains(".")) {
                    int index = cur.indexOf(".");
                    if (cur.length() > index + 5) {
                        return false;
                    }
                }
                break;
            case AMT_DISCOUNT:
            case PRINT_LABEL://不能输入小数点
                if (cur.contains(".")) {
                    return false;
                }
                break;
            default:
                break;
        }


        // With neither bound set the text is accepted, but only after all the rules above have
        // passed.
        if ((minNumber == null || minNumber.length() < 1 || minNumber.equals("0")) && (maxNumber == null || maxNumber.length() < 1 || maxNumber.equals("0"))) {
            return true;
        }
        if (cur.length() < 1) return true;


        // Splits the text like the bounds: "12." gives "12" and "0", "7" gives "7" and "0".
        String prefix, suffix = "0";
        if (cur.contains(".")) {//包含小数点
            int index = cur.indexOf(".");
            prefix = cur.substring(0, index);
            suffix = cur.substring(index + 1, cur.length());
            if (suffix.length() < 1) suffix = "0";
        } else {
            prefix = cur;
        }

        // Each missing bound is skipped; a set bound must pass its check, and both must pass for
        // the text to be accepted.
        if ((minNumber == null || minNumber.length() < 1 || minNumber.equals("0"))
                || checkMin(cur, prefix, suffix)) {
            if ((maxNumber == null || maxNumber.length() < 1 || maxNumber.equals("0"))
                    || checkMax(cur, prefix, suffix)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断是否小于最小值
     *
     * @param cur    文本框里的值
     * @param prefix 文本框 小数点前的值
     * @param suffix 文本框 小数点后的值
     * @return
     */
    private boolean checkMin(String cur, String prefix, String suffix) {
        // Parts are parsed with Integer.parseInt, so a part that is too long for int or is not
        // digits throws NumberFormatException, which canInput does not catch here. A trailing
        // point with a smaller integer part is refused: min "5", "3." fails, while "3" with no
        // point passes because more digits may follow.
        if (cur.endsWith(".")) {
            if (Integer.parseInt(minNumPrefix) > Integer.parseInt(prefix)) return false;
        }
        if (cur.contains(".")) {
            // With equal integer parts, equal-length fractions compare as integers (min "2.50",
            // "2.49" fails); otherwise leading digits are compared one at a time, e.g. min "2.50"
            // and "2.4" fails at the first digit, 5 > 4.
            if (minNumPrefix.equals(prefix)) {
                int minSuffixInt = Integer.parseInt(minNumSuffix);
                int curSuffixInt = Integer.parseInt(suffix);
                if (minNumSuffix.length() == suffix.length()) {
                    if (minSuffixInt > curSuffixInt) return false;
                } else {
                    if (minSuffixInt > 0) {
                        for (int i = 1; i < minNumSuffix.length(); i++) {
                            if (i > suffix.length()) break;
                            if (Integer.parseInt(minNumSuffix.substring(0, i))
                                    > Integer.parseInt(suffix.substring(0, i))) return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * 判断是否大于最大值
     *
     * @param cur    文本框里的值
     * @param prefix 文本框 小数点前的值
     * @param suffix 文本框 小数点后的值
     * @return
     */
    private boolean checkMax(String cur, String prefix, String suffix) {
        // Empty text counts as failing the upper check here.
        if (TextUtils.isEmpty(cur)){
            return false;
        }

        // With a completed fraction and equal integer parts, fractions are compared like checkMin:
        // max "10.5", "10.6" fails since 6 > 5. The Double comparison in canInput already covers
        // the general greater-than case.
        if (!cur.endsWith(".") && cur.contains(".")) {
            if (maxNumPrefix.equals(prefix)) {
                int maxSuffixInt = Integer.parseInt(maxNumSuffix);
                int curSuffixInt = Integer.parseInt(suffix);
                if (maxNumSuffix.length() == suffix.length()) {
                    if (curSuffixInt > maxSuffixInt) return false;
                } else {
                    for (int i = 1; i < maxNumSuffix.length(); i++) {
                        if (i > suffix.length()) break;
                        if (Integer.parseInt(suffix.substring(0, i))
                                > Integer.parseInt(maxNumSuffix.substring(0, i))) return false;
                    }
                }
            }
        } else {
            // With no point or a trailing point only integer parts are compared: max "100", "101"
            // fails and "100." passes.
            if (Integer.parseInt(prefix) > Integer.parseInt(maxNumPrefix)) return false;
        }
        return true;
    }


    /**
     * 设置文本框长度
     *
     * @return
     */
    private void setNumber() {
        // Without a target there is nothing to filter.
        if (etCurrentShow == null) return;
        InputFilter[] filters;
        // Stock query and product confirm scenes clear all filters; the maxLength check in
        // handleInputEvent still applies.
        if (mSceneType == SceneType.STOCK_QUERY || mSceneType == SceneType.IN_PRODUCT_CONFIRM) {
            filters = new InputFilter[]{};
        } else {
            // These three scenes reset maxLength to 8 every time this runs, including when called
            // from setMaxLength, so for example setMaxLength(12) ends as 8.
            if (mSceneType == SceneType.NORMAL || mSceneType == SceneType.AMT_INPUT || mSceneType == SceneType.AMT_DISCOUNT) {
                maxLength = 8;
                filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
            } else {
                // Other scenes use the current maxLength, 1000 unless changed.
                filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
            }
        }


        etCurrentShow.setFilters(filters);

    }

    //生成键盘按键值
    private void randomNum() {
        maps = new ArrayList<>();
        String s;
        for (int i = 1; i <= 9; i++) {
            s = "" + i;
            maps.add(s);
        }
        maps.add("0");
        maps.add("00");
        maps.add(".");
    }

    /**
     * 拦截软键盘
     */
    public MyNumberDialog hideSoftInputMethod() {
        // Needs a non-null activity and target; the window token comes from the target.
        InputMethodManager imm = (InputMethodManager) (mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) imm.hideSoftInputFromWindow(etCurrentShow.getWindowToken(), 0);
        // Calls setShowSoftInputOnFocus(false) by reflection so focusing the target does not open
        // the system keyboard; any failure, including a target that is not an EditText, is
        // swallowed.
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(etCurrentShow, false);
        } catch (Exception e) {
        }
        return this;
    }


    /**
     * 获得选中的标签标签
     *
     * @param list 标签集合
     */
    private String getLabels(List<LabelModel> list) {
        // Joins the checked labels, each followed by "/": checked "A" and "B" give "A/B/"; an
        // empty list or nothing checked gives "".
        StringBuffer sb = new StringBuffer();
        for (LabelModel model : list) {
            if (model.isCheck()) {
                sb.append(model.getLabelName());
                sb.append("/");
            }
        }

        return sb.toString();
    }

    public MyNumberDialog setStockInput(boolean isStock) {
        this.isStockInput = isStock;
        return this;
    }

    /**
     * 获取键盘类型
     *
     * @return SceneType
     * @see SceneType#STOCK_QUERY 库存查询
     * @see SceneType#IN_PRODUCT_CONFIRM //入库管理
     * @see SceneType#NORMAL //正常
     * @see SceneType#AMT_INPUT //默认
     * @see SceneType#AMT_DISCOUNT //优惠金额
     */
    public SceneType getSceneType() {
        return mSceneType;
    }

    /**
     * 设置键盘类型
     *
     * @see SceneType#STOCK_QUERY 库存查询
     * @see SceneType#IN_PRODUCT_CONFIRM //入库管理
     * @see SceneType#NORMAL //正常
     * @see SceneType#AMT_INPUT //默认
     * @see SceneType#AMT_DISCOUNT //优惠金额
     */
    public MyNumberDialog setSceneType(SceneType type) {
        // Only stores the scene; unlike changeSceneType it does not change the target or the
        // length filter, so canInput rules change but the filter stays until setNumber runs again.
        this.mSceneType = type;
        return this;
    }

    /**
     * @return float 泡泡窗口箭头偏移量
     * @see MyNumberDialog#setBubbleOffset(float)
     */
    public float getBubbleOffset() {
        return bubbleOffset;
    }

    /**
     * 设置 泡泡窗口箭头偏移量
     */
    @Deprecated
    public MyNumberDialog setBubbleOffset(float bubbleOffset) {
        // Only read back by getBubbleOffset; bubble positioning goes through setBubbleOffsetX.
        this.bubbleOffset = bubbleOffset;

        return this;
    }

    /**
     * 不允许 输入小数点
     */
    public MyNumberDialog setNoShowPoint(boolean isHide) {
        // Only hides the button; a point can still be rejected or accepted by canInput, which
        // depends on setIsDecimalInput and the scene.
        if (isHide) {
            butPoint.setVisibility(GONE);

        } else {
            butPoint.setVisibility(VISIBLE);

        }
        return this;
    }

    /**
     * @param anchor 泡泡窗口锚点
     */
    public MyNumberDialog setBubbleAnchor(View anchor) {
        this.bubbleAnchor = anchor;
        return this;
    }

    /**
     * @return int
     * @see Gravity
     */
    public int getGravity() {
        return this.gravity;
    }

    /**
     * View窗口展示位置 如 {@link Gravity#RIGHT|Gravity.BOTTOM}
     *
     * @see android.view.Gravity
     */
    public MyNumberDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 获取当前展示输入框
     */
    public TextView getEtCurrentShow() {
        return etCurrentShow;
    }

    /**
     * 设置当前展示输入框
     */
    public MyNumberDialog setEtCurrentShow(EditText editText) {
        // Replaces the target without reapplying the scene or filter; editText must not be null
        // because hideSoftInputMethod reads its window token straight away.
        this.etCurrentShow = editText;
        hideSoftInputMethod();
        return this;

    }

    public MyNumberDialog setInDialog(boolean isInDialog) {
        // No effect until creat(POP_BUBBLE) has built the bubble.
        if (mBubbleWindow != null) mBubbleWindow.setInDialog(isInDialog);
        return this;
    }

    //键盘标题左边上 单位
    public String getSecondTitleLeftTopUnit() {
        return "" + mTvSecondTitleLeftTop.getText().toString().trim();
    }

    //键盘标题左边上 单位
    public MyNumberDialog setSecondTitleLeftTopUnit(String str) {
        mTvSecondTitleLeftTop.setText("" + str);
        return this;
    }

    /**
     * 副标题合并布局 金额输入框
     */
    public MyNumberDialog setSecondTitleLeftBottomNum(String amtTxt) {
        // Writes the result field directly, bypassing canInput and leaving isFirstSelected
        // unchanged.
        mEtSecondTitleLeftResult.setText(amtTxt);
        return this;
    }

    //键盘标题左边下 金额
    public String getSecondTitleLeftBottomNum() {//键盘标题左边下 金额
        // A lone minus sign is reported as empty.
        String s = "" + mEtSecondTitleLeftResult.getText().toString().trim();
        if (s.equals("-")){
            return "";
        }

        return s;
    }

    public String getFirstTitleLeftName() {//键盘第一标题文字
        return "" + mTvFirstTitleName.getText().toString().trim();
    }

    //键盘第一标题文字
    public MyNumberDialog setFirstTitleLeftName(String firstTitleLeftName) {
        mTvFirstTitleName.setText("" + firstTitleLeftName);
        return this;
    }

    //键盘第二标题文字
    public MyNumberDialog setSecondTitleLeftName(String secondTitleLeftName) {
        mTvSecondTitleName.setText("" + secondTitleLeftName);
        return this;
    }


    /**
     * 获取键盘最小值
     */
    public String getMinNumber() {
        return minNumber;
    }

    /**
     * 获取键盘最大值
     */
    public String getMaxNumber() {
        return maxNumber;
    }

    //获取键盘最大能输入 长度
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * 设置键盘最大能输入 长度
     */
    public MyNumberDialog setMaxLength(int maxLength) {
        // Applies the new length at once through setNumber, which overrides it to 8 in NORMAL,
        // AMT_INPUT and AMT_DISCOUNT.
        this.maxLength = maxLength;
        setNumber();
        return this;
    }

    /**
     * 输入框是否为首次选中
     */
    public boolean isEditTextFirstSelected() {
        return isFirstSelected;
    }

    /**
     * 设置Bubble X轴偏移量 基于 泡泡窗口锚点
     */
    public MyNumberDialog setBubbleOffsetX(int offset) {
        // Bubble setters like this one do nothing before the bubble exists, so call them after
        // creat(POP_BUBBLE).
        if (mBubbleWindow != null) mBubbleWindow.setBubbleOffset(offset);
        return this;
    }

    /**
     * 设置最底层的根布局x轴偏移
     * * @param offset 偏移量
     */
    public MyNumberDialog setAxisXOffset(int offset) {
        if (mBubbleWindow != null) mBubbleWindow.setAxisXOffset(offset);
        return this;
    }

    /**
     * 设置最底层的根布局y轴偏移
     * * @param offset 偏移量
     */
    public MyNumberDialog setAxisYOffset(int offset) {
        if (mBubbleWindow != null) mBubbleWindow.setAxisYOffset(offset);
        return this;
    }


    /**
     * 设置输入框第一个选中
     *
     * @param isFirstSelected true是 false 不是
     */
    public MyNumberDialog setEtFirstSelected(boolean isFirstSelected) {
        // Sets the flag first, because doEtShowFirstSelect and the next key press both read it; a
        // TextWatcher is then added to the target on every call.
        this.isFirstSelected = isFirstSelected;
        doEtShowFirstSelect();
        handleTextChangedEvent();
        return this;
    }

    /**
     * 输入事件处理（输入框被清空）
     */
    private void handleTextChangedEvent() {
        if (etCurrentShow == null) return;

        etCurrentShow.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * True selects all text on focus; false drops focus and selection. Both paths hide the system
     * keyboard.
     */
    private void doEtShowFirstSelect() {
        if (isFirstSelected) {
            if (etCurrentShow != null) {
                etCurrentShow.setSelectAllOnFocus(true);
                hideSoftInputMethod();
            }
        } else {
            if (etCurrentShow != null) {
                etCurrentShow.clearFocus();
                etCurrentShow.setSelected(false);
                hideSoftInputMethod();
            }
        }
    }

    /**
     * 获取泡泡窗口
     */
    public BubblePopupWindow getBubbleWindow() {
        return mBubbleWindow;
    }

    /**
     * 获取矩形带箭头窗口
     */
    public MyPopupWindow getMyPopupWindow() {
        return mMyPopupWindow;
    }


    /**
     * 获取 第三标题右边数据 僵硬已选择的
     */
    public List<LabelModel> getThirdTitleRightSlectedLabelList() {
        return labelList;
    }

    /**
     * 设置第三标题右边数据
     */
    public MyNumberDialog setThirdTitleRightDateList(List<LabelModel> list) {
        // The list is kept by reference, and destory() clears it in place, so the caller's list is
        // emptied too.
        this.dateList = list;
        return this;
    }

    /**
     * 初始化view
     */
    private void findView(View mView) {
        // Every id must exist in the inflated layout with the cast type, or binding fails here.
        mKeyBoardRootView = mView.findViewById(R.id.mKeyBoardRootView);
        mLlKeyboardTitle = (RelativeLayout) mView.findViewById(R.id.ll_keyboard_title);
        mTvFirstTitleName = (TextView) mView.findViewById(R.id.tv_first_title_name);//第一标题
        mTvSecondTitleName = (TextView) mView.findViewById(R.id.tv_second_title_name);//第二标题
        mCancelButton = (ImageView) mView.findViewById(R.id.iv_first_title_close);
        mTvSecondTitleLeftTop = (TextView) mView.findViewById(R.id.tv_second_title_left_top);//合并布局 左侧顶部原价文字
        mEtSecondTitleLeftResult = (TextView) mView.findViewById(R.id.et_second_title_left_result);//合并布局 左侧中间输入框

        mConfirmButton = (Button) mView.findViewById(R.id.btn_ok);
        mBtnDelete = (RelativeLayout) mView.findViewById(R.id.btn_delete);
        but0 = (Button) mView.findViewById(R.id.but0);
        but1 = (Button) mView.findViewById(R.id.but1);
        but2 = (Button) mView.findViewById(R.id.but2);
        but3 = (Button) mView.findViewById(R.id.but3);
        but4 = (Button) mView.findViewById(R.id.but4);
        but5 = (Button) mView.findViewById(R.id.but5);
        but6 = (Button) mView.findViewById(R.id.but6);
        but7 = (Button) mView.findViewById(R.id.but7);
        but8 = (Button) mView.findViewById(R.id.but8);
        but9 = (Button) mView.findViewById(R.id.but9);
        butPoint = (Button) mView.findViewById(R.id.butPoint);
    }

    /**
     * 为键盘按钮设置点击事件
     */
    private void setNumClick(Button but, final String inputs) {
        but.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                handleInputEvent(inputs);
            }
        });
    }

    /**
     * view初始化
     */
    private void viewInit() {
        // The title block starts hidden; only scenes that need it turn it on.
        mLlKeyboardTitle.setVisibility(GONE);
    }

    /**
     * @param isVisible 底部标题 是否显示
     */
    public MyNumberDialog showKeyboardTitleLayout(boolean isVisible) {
        mLlKeyboardTitle.setVisibility(isVisible ? VISIBLE : GONE);
        return this;
    }

    /**
     * @param isVisible 是否显示内容布局
     */
    public MyNumberDialog showContentView(boolean isVisible) {
        // Hides or shows the whole keypad content, not just the title.
        mKeyBoardRootView.setVisibility(isVisible ? VISIBLE : GONE);
        return this;
    }

    public TextView getTvSecondTitleLeftTop() {
        return mTvSecondTitleLeftTop;
    }

    //获得金额
    public TextView getEtSecondTitleLeftResult() {
        return mEtSecondTitleLeftResult;
    }

    /**
     * 设置金额
     */
    public MyNumberDialog setEtSecondTitleLeftResult(String num) {
        this.mEtSecondTitleLeftResult.setText(num);
        return this;
    }


    /**
     * 隐藏自己
     */
    public void dismissWithAnimation() {
        // Dismisses whichever windows exist; an exception is printed and swallowed.
        try {
            if (mBubbleWindow != null) mBubbleWindow.dismiss();
            if (mMyPopupWindow != null) mMyPopupWindow.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否支持小数输入
     */
    public MyNumberDialog setIsDecimalInput(boolean isDecimalInput) {
        // Read by canInput on every key press.
        this.isDecimalInput = isDecimalInput;
        return this;
    }


    /**
     * 设置 输入 小数点后面最多允许输入的位数
     */
    public MyNumberDialog setDecimalDigits(int decimalDigits) {
        // Counts digits after the point: 2 allows "1.25" and rejects "1.255".
        this.decimalDigits = decimalDigits;
        return this;
    }

    /**
     * 设置取消点击事件
     */
    public MyNumberDialog setCancelClickListener(OnKeyBoardClickListener l) {
        this.mCancelClickListener = l;
        return this;
    }

    /**
     * 设置确认点击
     */
    public MyNumberDialog setConfirmClickListener(OnKeyBoardClickListener l) {
        this.mConfirmClickListener = l;
        return this;
    }

    /**
     * 设置 合并布局右侧 监听 (定位)
     */
    public MyNumberDialog setSecondTitleRightCountListener(OnKeyBoardClickListener l) {
        this.mSecondTitleRightCountListener = l;
        return this;
    }

    /**
     * 键盘消失监听
     */
    public MyNumberDialog setDismissListener(OnKeyBoardClickListener l) {
        // Called from onWindowDismiss after the background alpha is restored.
        this.mDismissListener = l;
        return this;
    }

    /**
     * 设置最上面左边悬浮标签
     */
    public MyNumberDialog setThirdTitleTagsLeft(String tagTopLeft) {
        return this;
    }

    /**
     * 销毁
     */
    public void destory() {
        // After this, show() returns at once because mView is null, and the instance is not
        // rebuilt since initViews runs only in the constructor; both label lists are cleared in
        // place before being dropped.
        Log.i(TAG, "destory()");
        try {
            if (mBubbleWindow != null) {
                mBubbleWindow.dismiss();
                mBubbleWindow = null;
            }
            if (mMyPopupWindow != null) {
                mMyPopupWindow.close();
                mMyPopupWindow = null;
            }

            if (mView != null) {
                mView = null;
            }

            if (dateList != null) {
                dateList.clear();
                dateList = null;
            }
            if (labelList != null) {
                labelList.clear();
                labelList = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 键盘点击事件 包括 取消和确定或者 合并布局 右侧点击
     */
    public interface OnKeyBoardClickListener {
        /**
         * 点击回调
         */
        void onClick(MyNumberDialog dialog);
    }
}
