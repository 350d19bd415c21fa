/*
 * A numeric keypad that types into one target EditText, etCurrentShow, and sets its header rows,
 * target field and input limits from a SceneType. Each constructor inflates and binds the layout,
 * applies the scene, wires the listeners and fills the 12-key grid. The caller then picks a host
 * window with creat, configures the keypad through chained setters and calls show or
 * showWithDialog. Every key goes through handleInputEvent, which edits the text, allows simple +/-
 * expressions and checks plain numbers with canInput against min/max bounds and decimal-place
 * limits. The "=" key, and confirm in stock check, evaluate the text with equalAction; the
 * confirm, cancel and dismiss events report back through OnKeyBoardClickListener.
 */
package com.talvatia.pay.dialog.customkeyboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.RemarkDialog;
import com.talvatia.pay.dialog.listener.ConfirmKeyListener;
import com.talvatia.pay.dialog.manager.TextWatcherListManager;
import com.talvatia.pay.dialog.printset.LabelModel;
import com.talvatia.pay.dialog.printset.PrintSetDialog;
import com.talvatia.pay.dialog.utils.DecimalInputTextWatcher;
import com.talvatia.pay.dialog.utils.InfixToSuffix;
import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.dialog.utils.Tools;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.translate.I18nUtils;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends View, which supplies getResources() and the OnFocusChangeListener type used below. The
 * keypad UI is the inflated mView, not this view, and it is hosted by a MyPopupWindow or a
 * BubblePopupWindow.
 */
public class KeyBoardDialog extends View {
    private static final String TAG = "KeyBoardDialog";

    /**
     * Decides which header rows are visible, which field receives keys and which length and
     * decimal rules apply. changeSceneType applies all of that. setSceneType only stores the
     * value, so the layout and the target field keep their old setup.
     */
    private SceneType mSceneType = SceneType.NORMAL;

    private MyPopupWindow mMyPopupWindow;
    private BubblePopupWindow mBubbleWindow;
    /**
     * show() switches on this value and uses the window built for it, so it has to match the type
     * passed to the last creat call.
     */
    private KeyBoardDialogType keyBoardDialogType = KeyBoardDialogType.POP;
    /**
     * The inflated keypad layout, built at most once in initViews. destory sets it to null, and
     * after that show() returns at once.
     */
    private View mView;
    private View mKeyBoardRootView;

    /**
     * Cancel and confirm fall back to dismissWithAnimation when their listener is null. The
     * right-count listener is invoked only when it is set, and the dismiss listener is called from
     * each window's dismiss callback.
     */
    private OnKeyBoardClickListener mCancelClickListener, mConfirmClickListener, mSecondTitleRightCountListener, mDismissListener;
    private ImageView mCancelButton;
    private TextView mTvFirstTitleName, mTvFirstTitleOldStock, mTvFirstTitleOldStockNum;

    private TextView mTvSecondTitleLeftTop;
    private EditText mEtSecondTitleLeftResult;
    private TextView secondTitleRightCountTv;
    private View thirdTitleRightCountLl;
    // 输入单价布局
    private View mLlSecondTitleRightInPrice;
    private TextView mTvSecondTitleRithtTopInPrice;
    private EditText mEtSecondTitleRithtBottomInPrice;
    private LinearLayout mLlThirdTitleTags, mLlKeyboardTitle;
    private TextView mTvThirdTitleTagsLeft, mTvThirdTitleTagsRightLabels;

    private View mLlFourthTitleTags;
    private LinearLayout mMoneyBiggerLl;
    private Button mHalfHundredButton, mOneHundredButton;
    private Button mConfirmButton;
    private Button mBtnDelete;
    private GridView mGvKeyboard;
    /**
     * The adapter and the grid click handler both index into maps, so position n on the grid
     * always means maps.get(n).
     */
    private MyKeyBoardAdapter ma;
    private ArrayList<String> maps;
    private View bubbleAnchor;

    private static final String TEXT_TAG_MINUS = "-";
    private static final String TEXT_TAG_ADD = "+";
    private static final String TEXT_TAG_EQUAL = "=";
    private Button btnMinus;
    private Button btnAdd; // +
    private Button btnEqual;

    /**
     * An arbitrary caller payload, stored and returned unchanged so that listeners can recover
     * context from the dialog they receive.
     */
    private Object object;
    private boolean clearDiscount = false;

    private boolean isStockInput = false;
    private float bubbleOffset = 0f;
    private int gravity = Gravity.CENTER;
    private boolean isTextChangeLinkLifeCycle = true;
    private boolean isTextChangeEnable = false;
    private boolean isUseEnterEvent = false;
    /**
     * show() sets this to true. Only dismissDialogBackground sets it back to false, and each
     * window's dismiss listener calls that method.
     */
    private boolean isShowing = false;
    private boolean supportMinus;
    // 是否允许输入小数
    private boolean isDecimalInput = true;
    /**
     * The largest number of digits after the point that canInput accepts while decimals are
     * allowed. The default of 1000 puts no practical limit on them.
     */
    private int decimalDigits = 1000;

    /**
     * 最大值的前缀
     */
    private String maxNumPrefix;
    /**
     * 最大值的后缀
     */
    private String maxNumSuffix;
    /**
     * 最小值的前缀
     */
    private String minNumPrefix;
    /**
     * 最小值的后缀
     */
    private String minNumSuffix;

    // 输入控制
    private String minNumber = "";
    /**
     * An empty string, or "0", means no bound. setMaxNumber turns "-1" into "999999" before
     * storing it.
     */
    private String maxNumber = "";
    /**
     * handleInputEvent ignores keys once the trimmed text is this long, except in STOCK_CHECK.
     * setNumber forces the value to 8 for the NORMAL and amount scenes.
     */
    private int maxLength = 1000;
    private TextWatcherListManager textWatcherListManager;
    /**
     * The decimal watchers are kept in fields so that the focus handlers can remove the old
     * instance before they add a new one, which stops them from stacking on the same field.
     */
    private TextWatcher mLeftResultDecimalWatcher, mInPriceDecimalWatcher;
    private TextWatcher mSelectionWatcher;

    /**
     * The field that every key, delete and quick-amount button edits. It is replaced by scene
     * changes, by focus changes in the two-field product scenes and by setEtCurrentShow.
     */
    private EditText etCurrentShow = null;

    /**
     * While this is true, the next key press clears the field first, so a pre-filled value is
     * replaced rather than extended. For example, a field showing "5" followed by key 3 gives "3",
     * not "53".
     */
    private boolean isFirstSelected = true;

    private Activity mActivity;
    List<LabelModel> dateList;
    List<LabelModel> labelList;

    /**
     * The order matters. The watcher manager must exist before initViews, because the scene setup
     * there registers it on the target field, and getKeyValues needs the grid view that initViews
     * finds.
     */
    public KeyBoardDialog(Activity activity) {
        super(activity);

        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = activity;
        this.mSceneType = SceneType.NORMAL;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(null, false);
        getKeyValues();
    }

    /**
     * The same setup as the first constructor, but root becomes the target field when it is an
     * EditText and the scene is NORMAL.
     */
    public KeyBoardDialog(Activity activity, View root) {
        super(activity);

        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = activity;
        this.mSceneType = SceneType.NORMAL;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(root, false);
        getKeyValues();
    }


    /**
     * The given scene is stored before initViews, so the layout changes and input rules for that
     * scene apply from the start.
     */
    public KeyBoardDialog(Activity activity, View root, SceneType sceneType) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = activity;
        this.mSceneType = sceneType;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(root, false);
        getKeyValues();
    }

    /**
     * isNeedDiscountLayout picks which of the two keypad layouts is inflated; the scene is NORMAL.
     */
    public KeyBoardDialog(Activity activity, boolean isNeedDiscountLayout) {
        super(activity);
        Log.i(TAG, "new KeyBoardDialog()");
        this.mActivity = activity;
        this.mSceneType = SceneType.NORMAL;
        textWatcherListManager = new TextWatcherListManager(this);
        initViews(null, isNeedDiscountLayout);
        getKeyValues();
    }

    /**
     * Builds or reconfigures the host window and must run before show(), which dereferences that
     * window. POP and any other type get a wrap-content popup centered on screen. POP_BOTTOM gets
     * a full-width popup, and POP_BUBBLE wraps mView in a bubble window.
     */
    public KeyBoardDialog creat(KeyBoardDialogType keyBoardDialogType) {
        this.keyBoardDialogType = keyBoardDialogType;
        switch (keyBoardDialogType) {
            case POP:
                createPop();
                break;
            case POP_BOTTOM:
                createMyPop();
                break;
            case POP_BUBBLE:
                createBubbleView();
                break;
            default:
                createPop();
                break;
        }
        return this;
    }

    public KeyBoardDialog show() {
        // Without an activity or an inflated layout there is nothing to attach, so the call is a
        // no-op that still returns this for chaining.
        if (null == mActivity || null == mView) return this;
        switch (keyBoardDialogType) {
            case POP:
                Log.i(TAG, "show()-POP");

                mMyPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case POP_BOTTOM:
                Log.i(TAG, "show()-POP_BOTTOM");

                // gravity is ORed with CENTER_HORIZONTAL. For example, setGravity(Gravity.BOTTOM)
                // places the full-width keypad at the bottom, centered horizontally.
                mMyPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case POP_BUBBLE:
                Log.i(TAG, "show()-POP_BUBBLE");

                // With no explicit anchor, the bubble points at the current target field.
                if (bubbleAnchor == null) {
                    mBubbleWindow.show(etCurrentShow);
                } else
                    mBubbleWindow.show(bubbleAnchor);
                break;
            default:
                Log.i(TAG, "show()-POP");

                mMyPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
        isShowing = true;

        // This runs whenever a popup window exists, including the bubble case when a popup was
        // created by an earlier creat call.
        if (mMyPopupWindow != null)
            ViewHelps.applyImmersiveForPopup(mMyPopupWindow.getContentView());
        return this;
    }

    public KeyBoardDialog showWithDialog() {
        // Dims the activity before showing. Each window's dismiss listener restores full alpha
        // through dismissDialogBackground.
        showDialogBackground();
        show();
        return this;
    }

    /**
     * 添加黑色半透明背景
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(Activity activity, float bgAlpha) {
        // Changing the activity window's alpha dims everything behind the popup: 0.4 darkens it
        // and 1.0 restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 弹出PopWindow时显示背景昏暗
     */
    private void showDialogBackground() {
        if (null != mActivity) backgroundAlpha(mActivity, 0.4f);
    }

    /**
     * 恢复背景
     */
    private void dismissDialogBackground() {
        // Reset here because every window's dismiss listener passes through this method, whether
        // or not the background was dimmed.
        isShowing = false;
        if (null != mActivity) backgroundAlpha(mActivity, 1.0f);
    }

    private void getKeyValues() {
        // Fills maps before the adapter is built, because the adapter and the click handler both
        // read that list.
        randomNum();
        ma = new MyKeyBoardAdapter(mActivity, maps);
        mGvKeyboard.setAdapter(ma);
    }

    public KeyBoardDialog setClearDiscount(boolean clearDiscount) {
        this.clearDiscount = clearDiscount;
        return this;
    }

    private void createBubbleView() {
        // The bubble window is reused across creat calls; only its content and dismiss listener
        // are reset.
        if (mBubbleWindow == null) {
            mBubbleWindow = new BubblePopupWindow(mActivity);
        }
        mBubbleWindow.setBubbleView(mView);

        mBubbleWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                Log.i(TAG, "createBubbleView-onDismiss()");

                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
            }
        });
    }

    private void createPop() {
        if (mMyPopupWindow == null) {
            // The popup is created once, with wrap-content size and the last argument set to true,
            // unlike the bottom variant.
            mMyPopupWindow = new MyPopupWindow(mView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        //设置PopupWindow进入和退出动画
        mMyPopupWindow.setAnimationStyle(R.style.keyboard_pop_anim_style);
        //必须设置BackgroundDrawable后setOutsideTouchable(true)才会有效
        mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                Log.i(TAG, "createPop-onDismiss()");

                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
                // Clears the confirm flag set by the confirm handlers so that the next showing
                // starts unset.
                if (isSubmitClick){
                    isSubmitClick = false;

                }
            }
        });
    }

    private void createMyPop() {
        // Full width and wrap-content height, with the last argument set to false.
        if (mMyPopupWindow == null) {
            mMyPopupWindow = new MyPopupWindow(mView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        }

        mMyPopupWindow.setIsDismiss(false);
        // Lets the popup coexist with a soft keyboard and pans the window instead of resizing it
        // when the keyboard appears.
        mMyPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mMyPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mMyPopupWindow.setAnimationStyle(R.anim.keyboardview_enter);
        //必须设置BackgroundDrawable后setOutsideTouchable(true)才会有效
        mMyPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mMyPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                Log.i(TAG, "createMyPop-onDismiss()");

                dismissDialogBackground();
                if (mDismissListener != null) {
                    mDismissListener.onClick(KeyBoardDialog.this);
                }
            }
        });
    }

    private void initViews(View root, boolean isNeedDiscount) {
        // If the requested root is already the target field, the whole setup is skipped. In the
        // constructors etCurrentShow is still null, so setup always runs there.
        if (etCurrentShow != null && etCurrentShow.equals(root)) {
            return;
        }

        isFirstSelected = true;

        if (root instanceof EditText) {
            etCurrentShow = (EditText) root;
        }

        if (mView == null) {
            // A true flag inflates the confirm-order layout; false inflates the discount layout.
            if (isNeedDiscount) {
                mView = View.inflate(mActivity, R.layout.layout_keyboard_confirm_order_dialog, null);
            } else {
                mView = View.inflate(mActivity, R.layout.layout_keyboard_discount_dialog, null);
            }
        }
        // findView must come first, because viewInit, changeSceneType and setListener all
        // dereference the bound views. viewInit hides the optional rows, and the scene then shows
        // the ones it needs.
        findView(mView);
        viewInit();
        changeSceneType(mSceneType, true, root);
        setListener();
    }

    public boolean isTextChangeEnable() {
        return isTextChangeEnable;
    }

    public boolean isUseEnterEvent() {
        return isUseEnterEvent;
    }

    public void setUseEnterEvent(boolean useEnterEvent) {
        isUseEnterEvent = useEnterEvent;
    }

    public KeyBoardDialog setTextChangeEnable(boolean textChangeEnable) {
        isTextChangeEnable = textChangeEnable;
        return this;
    }

    private OnKeyBoardTextChangeListener mOnKeyBoardTextChangeListener;

    public KeyBoardDialog setOnTextChangeListener(OnKeyBoardTextChangeListener onKeyBoardTextChangeListener) {
        mOnKeyBoardTextChangeListener = onKeyBoardTextChangeListener;
        return this;
    }

    public interface OnKeyBoardTextChangeListener {
        public void onTextChange(KeyBoardDialog dialog, String newText);
    }

    private boolean isSubmitClick = false;

    public void handleConfirmButtonClick() {
        // Proceeds only when Tools.isFastClick(500) returns true, which throttles repeated
        // confirms. Unlike the confirm button, this path does not evaluate the expression in
        // STOCK_CHECK.
        if (!Tools.isFastClick(500)) {
            return;
        }

        isSubmitClick = true;
        if (mConfirmClickListener != null) {
            mConfirmClickListener.onClick(KeyBoardDialog.this);
        } else {
            dismissWithAnimation();
        }
    }

    private void setEtCurrentShowListener() {
        // Registers the shared watcher manager on the current target and passes this dialog to the
        // ConfirmKeyListener singleton. It runs on every scene change.
        textWatcherListManager.addTextChangedListener(etCurrentShow);
        ConfirmKeyListener.getInstance().doListener(this);
    }

    private void setListener() {
        // Cancel falls back to dismissing the window when no cancel listener is set.
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelClickListener != null) {
                    mCancelClickListener.onClick(KeyBoardDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });

        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Tools.isFastClick(500)) {
                    return;
                }
                // In stock check the text is evaluated first. When equalAction returns false (a
                // trailing operator or an evaluation error), a toast is shown and the confirm
                // listener is not called. On success, the field already holds the computed result.
                if (mSceneType == SceneType.STOCK_CHECK && !equalAction()) {
                    try {
                        Toast.makeText(mActivity, I18nUtils.getString(R.string.qing_jian_cha_shu_ru_shu_zi_shi_fou_zheng_que), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }

                isSubmitClick = true;
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(KeyBoardDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });

        if (btnMinus != null)
            btnMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleInputEvent(TEXT_TAG_MINUS);
                }
            });

        if (btnAdd != null)
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleInputEvent(TEXT_TAG_ADD);
                }
            });

        if (btnEqual != null)
            btnEqual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleInputEvent(TEXT_TAG_EQUAL);
                }
            });

        mGvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position,
                                    long arg3) {
                // The clicked position maps directly to the key label, for example position 9 to
                // "0" and position 11 to ".".
                handleInputEvent(maps.get(position));
            }
        });


        mHalfHundredButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The quick-amount buttons write the value directly, so they bypass canInput, the
                // length limit and the first-selection clearing.
                etCurrentShow.setText("50");
                etCurrentShow.setSelection(etCurrentShow.getText().toString().length());
            }
        });
        mOneHundredButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                etCurrentShow.setText("100");
                etCurrentShow.setSelection(etCurrentShow.getText().toString().length());
            }
        });
        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled target ignores delete, as it ignores all other keys.
                if (!etCurrentShow.isEnabled()) {
                    return;
                }
                clearDiscountList();
                String temp = etCurrentShow.getText().toString().trim();
                int lengthTemp = temp.length();
                StringBuffer sb = new StringBuffer(temp);
                String tempResult = null;
                if (lengthTemp > 0) {
                    // Removes the last character of the trimmed text. For example, "-5" becomes
                    // "-", and that lone sign is then cleared to "", so the field never shows just
                    // a minus.
                    tempResult = sb.delete(lengthTemp - 1, lengthTemp).toString();
                    if (tempResult != null && tempResult.equals(TEXT_TAG_MINUS))
                        tempResult = "";
                    etCurrentShow.setText(tempResult);
                    try {
                        // The caret goes to the new end; the try guards against an index the field
                        // rejects.
                        etCurrentShow.setSelection(lengthTemp - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mBtnDelete.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                if (!etCurrentShow.isEnabled()) {
                    return false;
                }
                clearDiscountList();
                // Clears the whole field. The handler returns false, so the long press is not
                // marked as consumed.
                etCurrentShow.setText("");
                return false;
            }
        });

        // The count area only forwards the tap; it does not change the input itself.
        thirdTitleRightCountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mSecondTitleRightCountListener)
                    mSecondTitleRightCountListener.onClick(KeyBoardDialog.this);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * 最后一个操作数最多保留两位小数
     */
    private boolean checkPiont() {
        // Finds the operand after the last operator and rejects it once it has more than two
        // decimals. For "12+3.456", '+' is at 2 and there is no '-' or '*', so the operand is
        // "3.456". Its point is at 1, and the length 5 exceeds 1 + 3, so the method returns false.
        String temp = etCurrentShow.getText().toString().trim();
        StringBuffer sb = new StringBuffer(temp);
        String tempResult = sb.toString();
        if (sb.length() > 1) {
            // 处理+号
            int i = sb.lastIndexOf("+");
            // 处理-号
            int minusIndex = sb.lastIndexOf("-");
            // 处理*号
            int timesIndex = sb.lastIndexOf("*");
            // 找出最大的值
            if (i < timesIndex) {
                i = timesIndex;
            }
            // When the text ends with an operator there is no trailing operand to check, so the
            // input is accepted.
            if (i != sb.length() - 1 && minusIndex != sb.length() - 1) {
                if (i > minusIndex) {
                    tempResult = sb.substring(i + 1, sb.length());
                } else if (minusIndex != -1) {
                    tempResult = sb.substring(minusIndex + 1, sb.length());
                }
                if (tempResult.contains(".")) {
                    int iPos = tempResult.lastIndexOf(".");
                    if (tempResult.length() > iPos + 3) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * The central key handler. It edits a copy of the trimmed text according to the key, and then
     * writes it back only if the result contains an operator or passes canInput. The caret is then
     * moved to the end.
     */
    private void handleInputEvent(String text) {
        if (!etCurrentShow.isEnabled()) {
            return;
        }
        clearDiscountList();
        // The first key after the field is selected replaces the old value instead of appending to
        // it.
        if (isFirstSelected) {
            isFirstSelected = false;
            etCurrentShow.setText("");
        }
        String temp = etCurrentShow.getText().toString().trim();
        // An "Error" left behind by a failed evaluation is discarded before the new key is
        // applied.
        if (temp.contains("Error")) {
            etCurrentShow.setText("");
            temp = "";
        }
        // 库存总数没有长度限制
        if (mSceneType != SceneType.STOCK_CHECK && temp.length() >= maxLength) {
            return;
        }
        StringBuffer sb = new StringBuffer(temp);
        // The caret position decides where digits, "." and "00" are inserted. '+' and most '-'
        // cases append at the end instead.
        int index = etCurrentShow.getSelectionStart();
        int offset = text.length();

        switch (text) {
            // 加号，直接加
            // 减号，处理负数
            // 连续负号的情况，消除负号
            case "+":
                // '+' is ignored on empty text or right after another sign. After a digit it is
                // appended, and after a dangling point it is completed with a zero, so "3."
                // becomes "3.0+".
                if (TextUtils.isEmpty(sb.toString())) {
                    return;
                }
                if (sb.charAt(sb.length() - 1) == '+'
                        || sb.charAt(sb.length() - 1) == '-') {
                    return;
                }
                if (sb.length() == 0
                        || ((sb.charAt(sb.length() - 1) >= '0') && (sb
                        .charAt(sb.length() - 1) <= '9'))
                        || (sb.charAt(sb.length() - 1) == '.'))
                //--->>自动补0逻辑 开始
                {
                    if ((sb.charAt(sb.length() - 1) >= '0')
                            && (sb.charAt(sb.length() - 1) <= '9')) {
                        sb.append('+');
                    }
                    if (sb.charAt(sb.length() - 1) == '.') {
                        sb.append("0");
                        sb.append('+');
                    }
                }
                break;
            case "-":

                String minus = sb.toString();
                // With the add key visible, '-' acts as subtraction. On empty text it starts a
                // negative number, a lone "-" is removed again, and after a digit or point it is
                // appended ("4." gives "4.0-"). After '+' nothing changes.
                if (btnAdd.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(minus)) {
                        sb.insert(index, text);
                    } else if (minus.contains(TEXT_TAG_MINUS) && minus.length() == 1) {
                        String rrr = minus.replace(TEXT_TAG_MINUS, "");
                        sb = new StringBuffer(rrr);
                    } else {
                        if (sb.charAt(sb.length() - 1) == '-') {
                            return;
                        }

                        if ((sb.charAt(sb.length() - 1) >= '0') && (sb.charAt(
                                sb.length() - 1) <= '9') || (sb.charAt(sb.length() - 1) == '.')) {
                            if ((sb.charAt(sb.length() - 1) >= '0') && (sb.charAt(
                                    sb.length() - 1) <= '9')) {
                                sb.append('-');
                            }
                            if (sb.charAt(sb.length() - 1) == '.') {
                                sb.append("0");
                                sb.append('-');
                            }
                        }
                    }

                } else {
                    // Without the add key, '-' toggles the sign of the whole value: "12" becomes
                    // "-12", and pressing it again removes every minus to give "12".
                    if (TextUtils.isEmpty(minus)) {
                        sb.insert(index, text);
                    } else if (minus.contains(TEXT_TAG_MINUS)) {
                        String rrr = minus.replace(TEXT_TAG_MINUS, "");
                        sb = new StringBuffer(rrr);
                    } else {
                        sb.insert(0, text);
                    }
                }
                break;
            case ".":
                // A point is inserted at the caret only when the text has no point yet and is not
                // empty.
                if (!sb.toString().contains(".")
                        && !"".equals(sb.toString())) {
                    sb.insert(index, ".");
                }

                //--->>自动补0逻辑 开始
                if (0 == sb.length()) {
                    sb.append("0.");
                } else {
                    int dotFlag = 0;//末尾数字段中小数点的个数
                    for (int i = sb.length() - 1; i >= 0; i--) {
                        if (sb.charAt(i) == '.') {
                            dotFlag++;
                        }
                        if (sb.charAt(i) >= '0' && sb.charAt(i) <= '9') {
                            continue;
                        } else {
                            break;
                        }
                    }
                    if (0 == dotFlag) {
                        if ((sb.charAt(sb.length() - 1) == '+')
                                || (sb.charAt(sb.length() - 1) == '*')) {
                            sb.append("0.");
                        } else {
                            sb.append(".");
                        }
                    }
                }
                //--->>自动补0逻辑 结束
                break;
            case "00":
                // In stock check, extra digits are refused once the last operand already has two
                // decimals.
                if (mSceneType == SceneType.STOCK_CHECK && !checkPiont()) {
                    return;
                }
                // "00" cannot start a number. On empty text it does nothing, and otherwise it
                // inserts at the caret and advances the caret by two.
                if (!"".equals(sb.toString())) {
                    sb.insert(index, text);
                    offset = 2;
                }
                break;
            case TEXT_TAG_EQUAL:
                // 计算
                equalAction();
                return;
            default:
                if (mSceneType == SceneType.STOCK_CHECK && !checkPiont()) {
                    return;
                }
                sb.insert(index, text);
                break;
        }

        // 非加号和减号，需要判断是否超出界限
        // 否则使用加号加1，会提示超出界限
        String tempResult = sb.toString();
        // Text containing '+' or '-' skips canInput, because the numeric parse and range checks
        // only make sense for a plain number. If canInput rejects a value above the maximum, it
        // has already written the maximum into the field.
        if ((tempResult.contains(TEXT_TAG_MINUS) || tempResult.contains(TEXT_TAG_ADD)) || canInput(tempResult)) {
            etCurrentShow.setText(tempResult); // 文本设置过程中会触发文本改变时间，在文本改变时候再次进行减法逻辑，会发生错误
            index = index + offset;

            if (index >= maxLength) {
                index = maxLength;
            }

            try {
                // The caret always ends at the end of the new text, whatever the insertion point
                // was.
                etCurrentShow.setSelection(etCurrentShow.getText().length());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //************************  计算模块   Start ***************************************************
    // 计算输入框中的表达式，计算成功或内容为空时返回true
    public boolean equalAction() {
        // Evaluates the field as an expression through InfixToSuffix.Suffix and Cal, and writes
        // the result back. It returns true for empty text or a successful evaluation, and false
        // when the text ends with an operator or when evaluation throws, in which case the field
        // shows "Error".
        String temp = etCurrentShow.getText().toString().trim();
        StringBuilder sb = new StringBuilder(temp);
        if (sb.length() == 0) { // 为空不处理
            return true;
        }

        // 处理尾巴的小数点
        if (sb.charAt(sb.length() - 1) == '.') {
            sb.deleteCharAt(sb.length() - 1);
        }

        // A leading minus becomes a subtraction from zero, so "-2+5" is evaluated as "0-2+5".
        if (sb.charAt(0) == '-') { // 标准化, -1 应该等于0-1
            sb.insert(0, "0");
        }

        // Only text ending in a digit is evaluated. For example, "5+" is left unchanged and the
        // method returns false.
        if (sb.charAt(sb.length() - 1) >= '0'
                && sb.charAt(sb.length() - 1) <= '9') {
            try {
                String str = InfixToSuffix.Cal(InfixToSuffix.Suffix(sb));
                int pos = str.indexOf('.');
                // A result with at least one digit after its point is rounded half-up to three
                // places. For example, "1.23456" becomes "1.235" and "2.5" becomes "2.500", while
                // a result with no point is kept as is.
                if (str.length() - 2 >= pos && pos != -1) {
                    str = new BigDecimal(str).setScale(3, BigDecimal.ROUND_HALF_UP).toPlainString();
                }
                setAmount(str);
                sb = sb.delete(0, sb.length());
                sb.append(etCurrentShow.getText().toString());
                return true;
            } catch (Exception e) {
                setAmount("Error");
                sb.delete(0, sb.length());
            }
        }

        // 计算出错，或最后一个字符为运算符
        return false;
    }

    private void setAmount(String res) {
        etCurrentShow.setText(res);
    }


    //*******************计算模块 END*********************************************************

    public KeyBoardDialog changeSceneType(SceneType type) {
        // Re-applies a scene to the current target field. Because isCreating is false and the root
        // is the current field, NORMAL and the amount scenes keep that field as the target.
        changeSceneType(type, false, etCurrentShow);
        return this;
    }

    private void changeSceneType(SceneType type, boolean isCreating, View root) {
        // The scene is stored even when no layout exists. The listener and filter steps at the end
        // then run against whatever target is set.
        mSceneType = type;
        if (mView != null) {
            switch (type) {
                case NORMAL:
                    // NORMAL and the default branch use an EditText root as the target and
                    // otherwise fall back to the left result field in the keypad header.
                    if (root instanceof EditText) {
                        etCurrentShow = (EditText) root;
                    } else {
                        etCurrentShow = mEtSecondTitleLeftResult;
                    }
                    break;

                case STOCK_QUERY:
                    // The stock scenes show the title block and always type into the left result
                    // field. Stock check also reveals the +, = and - keys for arithmetic.
                    showKeyboardTitleLayout(true);
                    //如果是快速盘点的话，默认输入数量
                    etCurrentShow = mEtSecondTitleLeftResult;
                    break;
                case STOCK_CHECK:
                    showKeyboardTitleLayout(true);
                    if (null != btnAdd)
                        btnAdd.setVisibility(View.VISIBLE);
                    if (null != btnEqual)
                        btnEqual.setVisibility(View.VISIBLE);
                    if (null != btnMinus)
                        btnMinus.setVisibility(View.VISIBLE);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    break;
                case PRINT_LABEL:
                    showKeyboardTitleLayout(true);
                    showThirdTitleLayout(true);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    // getLabels iterates dateList, so setThirdTitleRightDateList must have been
                    // called with a non-null list before switching to PRINT_LABEL.
                    mTvThirdTitleTagsRightLabels.setText(getLabels(dateList));
                    break;
                case MEAL_CODE_AND_PEOPLE:
                    showKeyboardTitleLayout(true);
                    showSecondTitleRightLayout(true);
                    showThirdTitleLayout(false);
                    showFourthTitleLayout(false);
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;
                // The product scenes show the right-hand price field next to the quantity. The
                // target field is chosen later by the focus listeners from setSceneTypeListener.
                case RETURN_PRODUCT:
                case IN_PRODUCT:
                    showKeyboardTitleLayout(true);
                    showSecondTitleRightLayout(true);
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;

                // This scene relabels the header for a prepaid amount, turns the third row into a
                // remark entry and types into the left result field.
                case IN_PRODUCT_CONFIRM:
                    showKeyboardTitleLayout(true);
                    showThirdTitleLayout(true);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    mTvSecondTitleLeftTop.setText(StringResHelper.getString(R.string.advance_charge));
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    setThirdTitleTagsLeft(StringResHelper.getString(R.string.dialog_text_remark));
                    mTvThirdTitleTagsRightLabels.setHint(I18nUtils.getString(R.string.tian_jia_bei_zhu));
                    mTvThirdTitleTagsRightLabels.setHintTextColor(StringResHelper.getColor(R.color.font_green));
                    mTvFirstTitleName.setText(StringResHelper.getString(R.string.enter_price_confirm));
                    break;

                case DESK_GUEST_INPUT:
                    showKeyboardTitleLayout(true);
                    // The guest-count scene limits the field's input type to whole numbers.
                    mEtSecondTitleLeftResult.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etCurrentShow = mEtSecondTitleLeftResult;
                    mTvSecondTitleLeftTop.setText(StringResHelper.getString(R.string.ren_shu));
                    mTvFirstTitleOldStock.setVisibility(View.GONE);
                    break;

                case AMT_INPUT:
                case AMT_DISCOUNT:

                default:
                    if (root instanceof EditText) {
                        etCurrentShow = (EditText) root;
                    } else {
                        etCurrentShow = mEtSecondTitleLeftResult;
                    }
                    break;
            }
        }

        // These three steps run after every scene change: the shared watchers, the length filter
        // or decimal watcher, and the scene-specific click and focus handlers.
        setEtCurrentShowListener();
        setNumber();
        setSceneTypeListener();

    }

    /**
     * Installs the extra handlers that only some scenes use; the other scenes get none.
     */
    private void setSceneTypeListener() {
        switch (mSceneType) {

            case PRINT_LABEL:
                // Opens the label picker. On confirm the chosen labels are stored, and the summary
                // text is rebuilt from dateList.
                mLlThirdTitleTags.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrintSetDialog dialog = new PrintSetDialog(mActivity, R.style.Dialog);
                        dialog.setResultListener(new PrintSetDialog.OnConfirmListener() {

                            @Override
                            public void onConfirm(List<LabelModel> labelList, String categoryText, String tastText) {
                                KeyBoardDialog.this.labelList = labelList;
                                mTvThirdTitleTagsRightLabels.setText(getLabels(dateList));
                            }
                        });
                        dialog.setListDatas(dateList).show();
                    }
                });
                break;


            case IN_PRODUCT_CONFIRM:
                mTvThirdTitleTagsRightLabels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemarkDialog dialog = new RemarkDialog(mActivity, R.style.Dialog);
                        dialog.setOnRemarkResult(new RemarkDialog.onRemarkCallBack() {
                            @Override
                            public void result(String remark) {
                                // An empty remark keeps the previous text, so cancelling the
                                // remark dialog does not clear an existing remark.
                                if (!"".equals(remark)) {
                                    mTvThirdTitleTagsRightLabels.setText(remark);
                                }

                            }
                        });
                        dialog.show();
                    }
                });
                break;

            case RETURN_PRODUCT:
            case IN_PRODUCT:

                // The two product fields swap roles on focus. The handler runs on every focus
                // change, gaining or losing, because hasFocus is not checked.
                mEtSecondTitleLeftResult.setOnFocusChangeListener(new OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Swaps the shared watchers for a DecimalInputTextWatcher bound to this
                        // field, replacing the previous instance so watchers do not stack. The
                        // focused field then becomes the key target and is marked first-selected,
                        // so the next key replaces its value.
                        textWatcherListManager.removeTextChangedListener(mEtSecondTitleLeftResult);
                        mEtSecondTitleLeftResult.removeTextChangedListener(mLeftResultDecimalWatcher);
                        mLeftResultDecimalWatcher = new DecimalInputTextWatcher(mEtSecondTitleLeftResult, 6, 3);
                        mEtSecondTitleLeftResult.addTextChangedListener(mLeftResultDecimalWatcher);
                        etCurrentShow = (EditText) v;
                        isFirstSelected = true;
                        doEtShowFirstSelect();
                        ConfirmKeyListener.getInstance().doListener(KeyBoardDialog.this);
                    }
                });


                mEtSecondTitleRithtBottomInPrice.setOnFocusChangeListener(new OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        textWatcherListManager.removeTextChangedListener(mEtSecondTitleRithtBottomInPrice);
                        mEtSecondTitleRithtBottomInPrice.removeTextChangedListener(mInPriceDecimalWatcher);
                        // The price field gets its own DecimalInputTextWatcher with arguments 9
                        // and 4, instead of the 6 and 3 used for the quantity field.
                        mInPriceDecimalWatcher = new DecimalInputTextWatcher(mEtSecondTitleRithtBottomInPrice, 9, 4);
                        mEtSecondTitleRithtBottomInPrice.addTextChangedListener(mInPriceDecimalWatcher);
                        etCurrentShow = (EditText) v;
                        isFirstSelected = true;
                        doEtShowFirstSelect();
                        ConfirmKeyListener.getInstance().doListener(KeyBoardDialog.this);
                    }
                });

                break;

            default:
                break;
        }
    }

    public KeyBoardDialog setThirdTitleTagsLeft(String text) {
        this.mTvThirdTitleTagsLeft.setText("" + text);
        return this;
    }

    public KeyBoardDialog setObject(Object object) {
        this.object = object;
        return this;
    }

    public Object getObject() {
        return object;
    }

    public KeyBoardDialog clearDiscountList() {
        if (!clearDiscount) {
        }
        return this;
    }


    public interface OnKeyBoardClickListener {
        void onClick(KeyBoardDialog keyBoardDialog);
    }

    public KeyBoardDialog setMinNumber(String minNumber) {
        this.minNumber = minNumber;
        // Prefix and suffix are only updated for a non-empty value other than "0". For example,
        // "1.05" gives prefix "1" and suffix "05", and "3" gives prefix "3" and suffix "0".
        // Otherwise the previous pair remains.
        if (minNumber != null && minNumber.length() > 0 && !minNumber.equals("0")) { // 后台没有传就不处理
            if (minNumber.contains(".")) {
                int i = minNumber.indexOf(".");


                minNumPrefix = minNumber.substring(0, i);
                minNumSuffix = minNumber.substring(i + 1, minNumber.length());
            } else {
                minNumPrefix = minNumber;
                minNumSuffix = "0";
            }
        }
        return this;
    }

    public KeyBoardDialog setMaxNumber(String maxNumber) {
        // "-1" is accepted as shorthand for the large cap 999999.
        if ("-1".equals(maxNumber)) {
            maxNumber = "999999";
        }

        this.maxNumber = maxNumber;
        // The value is split the same way as the minimum: "12.5" gives prefix "12" and suffix "5",
        // and "20" gives prefix "20" and suffix "0".
        if (maxNumber != null && maxNumber.length() > 0 && !maxNumber.equals("0")) { // 后台没有传就不处理
            if (maxNumber.contains(".")) {
                int i = maxNumber.indexOf(".");

                maxNumPrefix = maxNumber.substring(0, i);
                maxNumSuffix = maxNumber.substring(i + 1, maxNumber.length());
            } else {
                maxNumPrefix = maxNumber;
                maxNumSuffix = "0";
            }
        }
        return this;
    }

    /**
     * 校验当前输入是否允许
     */
    public boolean canInput(String cur) {
        // Checks a plain number (no operator) against, in order: the decimal-point rules, a
        // numeric maximum, the stock-input limit, per-scene decimal limits, and finally the
        // string-based min/max comparisons. It returns false at the first failure.
        Log.d(TAG, "minNumber= " + minNumber + " maxNumber= " + maxNumber + " cur= " + cur);
        // 添加对输入小数位数的限制
        if (!isDecimalInput) {
            if (cur.contains(".")) {
                return false;
            }
        } else {
            if (cur.contains(".")) {
                // decimalPartLength is the index just after the point. For example, with "1.234"
                // and decimalDigits 2, 5 - 2 = 3 reaches 3, so the value is rejected; at most
                // decimalDigits digits may follow the point.
                int decimalPartLength = cur.indexOf(".") + 1;
                if (cur.length() - decimalPartLength >= decimalDigits + 1) return false;
            }
        }

        try {
            String maxNumTemp = maxNumber;
            // While the price field has focus in RETURN_PRODUCT, the numeric cap becomes 999999
            // instead of the configured maximum.
            if (mEtSecondTitleRithtBottomInPrice.isFocused()) {
                if (SceneType.RETURN_PRODUCT == getSceneType()) {
                    maxNumTemp = "999999";
                }
            }

            if (!TextUtils.isEmpty(maxNumTemp)) {
                // A value above the cap is replaced in the field by the cap itself, and a toast is
                // shown. A value that cannot be parsed, such as ".", throws here, is caught, and
                // continues to the remaining checks.
                if (Double.parseDouble(cur) > Double.parseDouble(maxNumTemp)) {
                    etCurrentShow.setText(maxNumTemp);
                    Toast.makeText(mActivity, I18nUtils.getString(R.string.shu_ru_zhi_bu_neng_da_yu_b) + maxNumber, Toast.LENGTH_SHORT).show();
                    return false;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stock input accepts at most three decimals. For example, "1.2345" has 4 digits after the
        // point and is rejected.
        if (isStockInput) {
            if (cur.contains(".")) {
                int i = cur.indexOf(".");
                if (cur.length() - (i + 1) >= 4) {
                    return false;
                }
            }
        }
        // 按场景序号限制小数位数
        switch (mSceneType.ordinal()) {
            // Ordinals 2 and 5 reject any point. Ordinal 4 allows at most two decimals and ordinal
            // 10 at most four, and every other scene adds no limit here.
            case 2:
            case 5:
                if (cur.contains(".")) {
                    return false;
                }
                break;
            case 4:
                if (cur.contains(".")) {
                    int i = cur.indexOf(".");
                    if (cur.length() - (i + 1) >= 3) {
                        return false;
                    }
                }
                break;
            case 10:
                if (cur.contains(".")) {
                    int i = cur.indexOf(".");
                    if (cur.length() - (i + 1) >= 5) {
                        return false;
                    }
                }
                break;
            default:
                break;
        }

        int mMin;
        // A flag value of 0 means the bound is set: non-empty and not "0". Only set bounds go
        // through checkMin or checkMax.
        if (null != minNumber && minNumber.length() >= 1 && !minNumber.equals("0")) {
            mMin = 0;
        } else {
            mMin = 1;
        }
        int mMax;
        if (null != maxNumber && maxNumber.length() >= 1 && !maxNumber.equals("0")) {
            mMax = 0;
        } else {
            mMax = 1;
        }

        if (cur.length() >= 1 && (mMin == 0 || mMax == 0)) {
            String curPrefix = cur; // 前缀
            String curSuffix = "0"; // 后缀
            // The typed value is split the same way as the bounds. A trailing point gives suffix
            // "0", so "7." becomes "7" and "0".
            if (cur.contains(".")) {
                int i = cur.indexOf(".");
                curPrefix = cur.substring(0, i);
                curSuffix = cur.substring(i + 1, cur.length());
                if (curSuffix.length() < 1) {
                    curSuffix = "0";
                }
            }

            // 比较最小值
            if (mMin == 0) {
                if (!checkMin(cur, curPrefix, curSuffix)) {
                    return false;
                }
            }

            if (mMax == 0) {
                if (!checkMax(cur, curPrefix, curSuffix)) {
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * 比较最小位
     */
    private boolean checkMin(String cur, String curPrefix, String curSuffix) {
        // 进行小数点比对
        if (cur.endsWith(".")) { // 以小数点结尾
            // With a trailing point, only the whole parts are compared. For example, min "5.2"
            // rejects "3." because 5 > 3. A value without a point passes this check.
            if (Integer.parseInt(minNumPrefix) > Integer.parseInt(curPrefix)) {
                return false;
            }
        } else if (cur.contains(".")) { // 包含小数点，且输出还没完
            // When the whole parts are equal, the suffixes are compared numerically if they have
            // the same length. Otherwise, while the minimum's suffix is above zero, growing
            // leading slices are compared up to one digit short of the minimum's length.
            if (minNumPrefix.equals(curPrefix)) { // 比较前缀位，当前的小数位是否大于 最小数字得
                // 进行后缀比对
                int tempMax = Integer.parseInt(minNumSuffix); // 后缀的
                int tempCur = Integer.parseInt(curSuffix);
                if (minNumSuffix.length() == curSuffix.length()) {
                    // 长度相等，比较大小
                    if (tempMax > tempCur) {
                        return false;
                    }
                } else if (tempMax > 0) { // 长度不等时逐位比较前缀
                    for (int i = 1; i < minNumSuffix.length() && i <= curSuffix.length(); ++i) {
                        int a = Integer.parseInt(minNumSuffix.substring(0, i));
                        int b = Integer.parseInt(curSuffix.substring(0, i));
                        if (a > b) {
                            return false;
                        }
                    }
                }
            }

        }

        return true;
    }

    // 进行比对
    private boolean checkMax(String cur, String curPrefix, String curSuffix) {
        // The in-price field in RETURN_PRODUCT has no upper bound.
        if (mEtSecondTitleRithtBottomInPrice.isFocused()) {
            if (getSceneType() == SceneType.RETURN_PRODUCT) {
                return true;
            }
        }

        // A trailing point compares whole parts only. For example, max "12.5" rejects "15."
        // because 15 > 12.
        if (cur.endsWith(".")) { // 以小数点结尾
            if (Integer.parseInt(curPrefix) > Integer.parseInt(maxNumPrefix)) {
                return false;
            }
        } else if (cur.contains(".")) { // 包含小数点，且输出还没完
            // When the whole parts are equal, same-length suffixes are compared numerically, so
            // max "12.5" rejects "12.7". Otherwise leading slices are compared: max "12.55" and
            // "12.6" compare 6 with 5 at one digit and reject.
            if (maxNumPrefix.equals(curPrefix)) { // 比较前缀位，当前的小数位是否大于 最大值
                // 进行后缀比对
                int tempMax = Integer.parseInt(maxNumSuffix); // 后缀的
                int tempCur = Integer.parseInt(curSuffix);
                if (maxNumSuffix.length() == curSuffix.length()) {
                    // 长度相等，比较大小
                    if (tempCur > tempMax) {
                        return false;
                    }
                } else
                    // 长度不等时逐位比较前缀
                    for (int i = 1; i < maxNumSuffix.length() && i <= curSuffix.length(); ++i) {
                        int a = Integer.parseInt(curSuffix.substring(0, i));
                        int b = Integer.parseInt(maxNumSuffix.substring(0, i));
                        if (a > b) {
                            return false;
                        }
                    }
            }

        } else { // 特殊情况处理，即maxNum:3.99, cur: 4
            // A value without a point compares its whole part. For example, max "3.99" rejects
            // "4", while "3" passes.
            if (Integer.parseInt(curPrefix) > Integer.parseInt(maxNumPrefix)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reapplies the length filter for the current scene and target. It runs on each scene change
     * and on each setMaxLength call.
     */
    private void setNumber() {
        if (etCurrentShow == null) {
            return;
        }

        // The empty default array means setFilters removes any earlier length filter. The three
        // scenes in the first branch rely on an added DecimalInputTextWatcher with arguments 9 and
        // 3 instead.
        InputFilter[] filters = {};
        if (mSceneType == SceneType.STOCK_QUERY ||
                mSceneType == SceneType.RETURN_PRODUCT ||
                mSceneType == SceneType.IN_PRODUCT_CONFIRM) {
            etCurrentShow.addTextChangedListener(new DecimalInputTextWatcher(etCurrentShow, 9, 3));
        } else if (mSceneType == SceneType.STOCK_CHECK) {
            filters = new InputFilter[]{new InputFilter.LengthFilter(1000)}; // 库存数量可以为任意长度
        } else if (mSceneType == SceneType.NORMAL || mSceneType == SceneType.AMT_INPUT
                || mSceneType == SceneType.AMT_DISCOUNT)
        {
            // In these scenes the limit is forced to 8, so a value given to setMaxLength is
            // overwritten whenever setNumber runs for them.
            maxLength = 8; // 单价最高位为8位数
            filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        } else {
            filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        }


        etCurrentShow.setFilters(filters);
    }


    /**
     * 分割键盘上 的键
     */
    private void randomNum() {
        // Builds the twelve key labels in a fixed order: 1 to 9, then "0", "00" and ".".
        // handleInputEvent switches on these exact strings.
        maps = new ArrayList<String>();
        for (int i = 1; i <= 9; i++) {
            maps.add(i + "");
        }

        maps.add("0");
        maps.add("00");
        maps.add(".");
    }

    public KeyBoardDialog hideSoftInputMethod() {
        // Hides any visible system keyboard, and then stops the target field from raising it again
        // on focus. The keypad replaces the system keyboard for this field.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etCurrentShow.getWindowToken(), 0);
        }
        try {
            // setShowSoftInputOnFocus is looked up and invoked by reflection; if lookup or
            // invocation fails, the exception is ignored and only the hide call has effect.
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(etCurrentShow, false);
        } catch (Exception e) {
        }
        return this;
    }

    private String getLabels(List<LabelModel> labels) {
        // Joins the names of checked labels, each followed by "/". For example, checked A,
        // unchecked B and checked C give "A/C/", and a list with none checked gives "".
        StringBuffer sb = new StringBuffer();
        for (LabelModel l : labels) {
            if (l.isCheck()) {
                sb.append(l.getLabelName());
                sb.append("/");
            }
        }
        return sb.toString();
    }

    public KeyBoardDialog setStockInput(boolean stockInput) {
        // With this flag set, canInput rejects a fourth decimal digit.
        isStockInput = stockInput;
        return this;
    }

    public SceneType getSceneType() {
        return mSceneType;
    }

    public KeyBoardDialog setSceneType(SceneType sceneType) {
        this.mSceneType = sceneType;
        return this;
    }

    public float getBubbleOffset() {
        return bubbleOffset;
    }

    @Deprecated
    public KeyBoardDialog setBubbleOffset(float bubbleOffset) {
        this.bubbleOffset = bubbleOffset;
        return this;
    }

    public KeyBoardDialog setBubbleAnchor(View bubbleAnchor) {
        // Used by show() in bubble mode. When it is null, the bubble anchors to the current target
        // field.
        this.bubbleAnchor = bubbleAnchor;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public KeyBoardDialog setGravity(int gravity) {
        // Read only by the POP_BOTTOM and default show branches, where it is combined with
        // horizontal centering.
        this.gravity = gravity;
        return this;
    }

    public KeyBoardDialog setSupportFirstMinus(boolean supportMinus) {
        // Only shows or hides the minus key. How '-' behaves depends on whether the add key is
        // visible.
        this.supportMinus = supportMinus;
        if (btnMinus != null) {
            btnMinus.setVisibility(supportMinus ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public EditText getEtCurrentShow() {
        return etCurrentShow;
    }

    public KeyBoardDialog setEtCurrentShow(EditText etCurrentShow) {
        // Replaces the key target and suppresses the system keyboard for it. It does not register
        // the shared watchers or filters that changeSceneType adds.
        this.etCurrentShow = etCurrentShow;

        hideSoftInputMethod();
        return this;
    }

    public KeyBoardDialog setInDialog(boolean isInDialog) {
        // Has an effect only after creat(POP_BUBBLE) has built the bubble window.
        if (mBubbleWindow != null) {
            mBubbleWindow.setInDialog(isInDialog);
        }

        return this;
    }

    public String getSecondTitleLeftTopUnit() {
        return "" + mTvSecondTitleLeftTop.getText().toString().trim();
    }

    public KeyBoardDialog setSecondTitleLeftTopUnit(String text) {
        this.mTvSecondTitleLeftTop.setText("" + text);
        return this;
    }

    public String getSecondTitleLeftBottomNum() {
        // A lone minus left from sign toggling is reported as empty, so callers never receive "-"
        // as a number.
        String tmpStr = "" + mEtSecondTitleLeftResult.getText().toString().trim();
        if (tmpStr.equals("-"))
            tmpStr = "";

        return tmpStr;
    }

    public String getThirdTitleRightText() {
        return "" + mTvThirdTitleTagsRightLabels.getText().toString().trim();
    }

    public KeyBoardDialog showSecondTitleRightCountLayout(boolean visible) {
        // Shows or hides the tappable count area wired to the right-count listener.
        thirdTitleRightCountLl.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public KeyBoardDialog setSecondTitleRightCount(String text) {
        this.secondTitleRightCountTv.setText("" + text);
        return this;
    }


    public KeyBoardDialog setSecondTitleLeftBottomNum(String text) {
        this.mEtSecondTitleLeftResult.setText("" + text);
        return this;
    }

    public String getSecondTitleRithtBottomInPrice() {
        return "" + mEtSecondTitleRithtBottomInPrice.getText().toString().trim();
    }

    public KeyBoardDialog setSecondTitleRithtBottomInPrice(String text) {
        this.mEtSecondTitleRithtBottomInPrice.setText("" + text);
        return this;
    }

    public Button getmHalfHundredButton() {
        return mHalfHundredButton;
    }

    public Button getmOneHundredButton() {
        return mOneHundredButton;
    }

    public String getFirstTitleLeftName() {
        return "" + mTvFirstTitleName.getText().toString().trim();
    }

    public KeyBoardDialog setFirstTitleLeftName(String text) {
        this.mTvFirstTitleName.setText("" + text);
        return this;
    }


    public String getFirstTitleRightOldStockNum() {
        return "" + mTvFirstTitleOldStockNum.getText().toString().trim();
    }

    public KeyBoardDialog setFirstTitleRightOldStockNum(String text) {
        // An empty value hides both the old-stock label and its number instead of showing a blank.
        if (TextUtils.isEmpty(text)) {
            showFirstTitleRightLayout(false);
        } else {
            showFirstTitleRightLayout(true);
            this.mTvFirstTitleOldStockNum.setText("" + text);
        }

        return this;
    }

    public String getMinNumber() {
        return minNumber;
    }

    public String getMaxNumber() {
        return maxNumber;
    }


    public int getMaxLength() {
        return maxLength;
    }

    public KeyBoardDialog setMaxLength(int maxLength) {
        // Re-runs setNumber so that the new length filter takes effect on the current target at
        // once.
        this.maxLength = maxLength;
        setNumber();
        return this;
    }

    public boolean isEditTextFirstSelected() {
        return isFirstSelected;
    }

    public KeyBoardDialog setBubbleOffsetX(int bubbleOffsetX) {
        // These bubble adjustments are passed through only when the bubble window exists, so they
        // must follow creat(POP_BUBBLE).
        if (null != mBubbleWindow)
            mBubbleWindow.setBubbleOffset(bubbleOffsetX);
        return this;
    }

    public KeyBoardDialog setAxisXOffset(int axisXOffset) {
        if (null != mBubbleWindow)
            mBubbleWindow.setAxisXOffset(axisXOffset);
        return this;
    }

    public KeyBoardDialog setAxisYOffset(int axisYOffset) {
        if (null != mBubbleWindow)
            mBubbleWindow.setAxisYOffset(axisYOffset);
        return this;
    }

    public KeyBoardDialog setEtFirstSelected(boolean isFirstSelected) {
        // Applies the selection state to the field now and installs a watcher that keeps the caret
        // at the end after later edits.
        this.isFirstSelected = isFirstSelected;
        doEtShowFirstSelect();
        handleTextChangedEvent();
        return this;
    }

    private void handleTextChangedEvent() {
        if (etCurrentShow == null) {
            return;
        }
        // Each call replaces the watcher that moves the caret to the end of the trimmed text
        // after each change. The watcher from the previous call is removed from the field first.
        etCurrentShow.removeTextChangedListener(mSelectionWatcher);
        mSelectionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    etCurrentShow.setSelection(etCurrentShow.getText().toString().trim().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        etCurrentShow.addTextChangedListener(mSelectionWatcher);
    }

    private void doEtShowFirstSelect() {
        // When true, the whole text is selected; together with the clearing in handleInputEvent,
        // the next key replaces it. When false, the caret moves to the end and the field loses
        // focus and selection. Both paths suppress the system keyboard.
        if (isFirstSelected) {
            if (etCurrentShow != null) {
                etCurrentShow.setSelection(etCurrentShow.getText().length());
                etCurrentShow.setSelectAllOnFocus(true);
                etCurrentShow.selectAll();
                hideSoftInputMethod();
            }
        } else {
            if (etCurrentShow != null) {
                etCurrentShow.setSelection(etCurrentShow.getText().length());
                etCurrentShow.clearFocus();
                etCurrentShow.setSelected(false);
                hideSoftInputMethod();
            }
        }
    }

    public BubblePopupWindow getBubbleWindow() {
        return mBubbleWindow;
    }

    public MyPopupWindow getMyPopupWindow() {
        return mMyPopupWindow;
    }

    public List<LabelModel> getThirdTitleRightSlectedLabelList() {
        // Holds the labels chosen in the print-set dialog, or null until the user confirms one.
        return labelList;
    }

    public KeyBoardDialog setThirdTitleRightDateList(List<LabelModel> dateList) {
        // The list is stored by reference; destory clears this same list object.
        this.dateList = dateList;
        return this;
    }

    private void findView(View root) {
        // The minus, add and equal keys may be absent from a layout, so they are null-checked here
        // and wherever they are used.
        this.mKeyBoardRootView = root.findViewById(R.id.mKeyBoardRootView);

        this.mLlKeyboardTitle = (LinearLayout) root
                .findViewById(R.id.ll_keyboard_title);

        this.mTvFirstTitleName = (TextView) root.findViewById(R.id.tv_first_title_name);
        this.mTvFirstTitleOldStock = (TextView) root.findViewById(R.id.tv_first_title_old_stock);
        this.mTvFirstTitleOldStockNum = (TextView) root.findViewById(R.id.tv_first_title_old_stock_num);
        this.mCancelButton = (ImageView) root.findViewById(R.id.iv_first_title_close);

        this.mTvSecondTitleLeftTop = (TextView) root.findViewById(R.id.tv_second_title_left_top);
        this.mEtSecondTitleLeftResult = (EditText) root.findViewById(R.id.et_second_title_left_result);

        this.mLlSecondTitleRightInPrice = root.findViewById(R.id.ll_second_title_right_in_price);
        this.mTvSecondTitleRithtTopInPrice = (TextView) root.findViewById(R.id.tv_second_title_ritht_top_in_price);
        this.mEtSecondTitleRithtBottomInPrice = (EditText) root.findViewById(R.id.et_second_title_ritht_bottom_in_price);

        this.thirdTitleRightCountLl = root.findViewById(R.id.thirdTitleRightCountLl);
        this.secondTitleRightCountTv = (TextView) root.findViewById(R.id.thirdTitleRightCountTv);
        this.mLlThirdTitleTags = (LinearLayout) root.findViewById(R.id.ll_third_title_tags);
        this.mTvThirdTitleTagsLeft = (TextView) root.findViewById(R.id.tv_third_title_tags_left);
        this.mTvThirdTitleTagsRightLabels = (TextView) root.findViewById(R.id.tv_third_title_tags_right_labels);

        this.mGvKeyboard = (GridView) root.findViewById(R.id.gv_keyboard);

        this.mMoneyBiggerLl = (LinearLayout) root.findViewById(R.id.ll_money_bigger);
        this.mHalfHundredButton = (Button) root.findViewById(R.id.btn_half_hundred);
        this.mOneHundredButton = (Button) root.findViewById(R.id.btn_one_hundred);
        this.mConfirmButton = (Button) root.findViewById(R.id.btn_ok);
        this.mBtnDelete = (Button) root.findViewById(R.id.btn_delete);
        this.btnMinus = (Button) root.findViewById(R.id.btn_minus);
        this.btnAdd = (Button) root.findViewById(R.id.btn_add);
        this.btnEqual = (Button) root.findViewById(R.id.btn_equal);

        // The key captions are set from the same constants that handleInputEvent matches on.
        if (this.btnMinus != null)
            this.btnMinus.setText(TEXT_TAG_MINUS);

        if (this.btnAdd != null)
            this.btnAdd.setText(TEXT_TAG_ADD);

        if (this.btnEqual != null)
            this.btnEqual.setText(TEXT_TAG_EQUAL);
    }

    private void viewInit() {
        // Hides every optional row; changeSceneType and the show methods make visible only the
        // rows a scene needs.
        mLlKeyboardTitle.setVisibility(View.GONE);
        mLlThirdTitleTags.setVisibility(View.GONE);
        mLlSecondTitleRightInPrice.setVisibility(View.GONE);
        mMoneyBiggerLl.setVisibility(View.GONE);

    }

    public KeyBoardDialog showFirstTitleRightLayout(boolean showOldStock) {
        mTvFirstTitleOldStock.setVisibility(showOldStock ? View.VISIBLE : View.GONE);
        mTvFirstTitleOldStockNum.setVisibility(showOldStock ? View.VISIBLE : View.GONE);
        return this;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public boolean isTextChangeLinkLifeCycle() {
        return isTextChangeLinkLifeCycle;
    }

    public KeyBoardDialog setTextChangeLinkLifeCycle(boolean textChangeLinkLifeCycle) {
        isTextChangeLinkLifeCycle = textChangeLinkLifeCycle;
        return this;
    }

    public KeyBoardDialog showKeyboardTitleLayout(boolean visible) {
        mLlKeyboardTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 显示备注
     *
     * @param visible
     * @return
     */
    public KeyBoardDialog showThirdTitleLayout(boolean visible) {
        mLlThirdTitleTags.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog showFourthTitleLayout(boolean visible) {
        if (null != mLlFourthTitleTags)
            mLlFourthTitleTags.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public KeyBoardDialog setTvSecondTitleRithtTop(String text) {
        mTvSecondTitleRithtTopInPrice.setText(text);
        return this;
    }

    public KeyBoardDialog showSecondTitleRightLayout(boolean visible) {
        mLlSecondTitleRightInPrice.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getSecondTitleRightCountTv() {
        return secondTitleRightCountTv;
    }

    public KeyBoardDialog showBigMoneyLayout(boolean visible) {
        mMoneyBiggerLl.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public OnKeyBoardTextChangeListener getOnKeyBoardTextChangeListener() {
        return mOnKeyBoardTextChangeListener;
    }

    public KeyBoardDialog showContentView(boolean visible) {
        // Hides or shows the whole keypad content while the host window stays in place.
        mKeyBoardRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getTvSecondTitleLeftTop() {
        return mTvSecondTitleLeftTop;
    }

    public EditText getEtSecondTitleLeftResult() {
        return mEtSecondTitleLeftResult;
    }

    public TextView getTvSecondTitleRithtTopInPrice() {
        return mTvSecondTitleRithtTopInPrice;
    }

    public EditText getEtSecondTitleRithtBottomInPrice() {
        return mEtSecondTitleRithtBottomInPrice;
    }

    public void dismissWithAnimation() {
        // Dismisses whichever host windows exist. Each window's dismiss listener then restores the
        // background and notifies mDismissListener, and any exception is only logged.
        try {
            if (null != mBubbleWindow) {
                mBubbleWindow.dismiss();
            }
            if (null != mMyPopupWindow) {
                mMyPopupWindow.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public KeyBoardDialog setIsDecimalInput(boolean isDecimalInput) {
        // When false, canInput rejects any text containing a point.
        this.isDecimalInput = isDecimalInput;
        return this;
    }

    public KeyBoardDialog setDecimalDigits(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        return this;
    }

    public KeyBoardDialog setCancelClickListener(OnKeyBoardClickListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
        return this;
    }

    public KeyBoardDialog setConfirmClickListener(OnKeyBoardClickListener fullClickListener) {
        // When set, this listener replaces the default dismiss on confirm, so it has to close the
        // keypad itself if that is wanted.
        this.mConfirmClickListener = fullClickListener;
        return this;
    }

    public KeyBoardDialog setSecondTitleRightCountListener(OnKeyBoardClickListener fullClickListener) {
        this.mSecondTitleRightCountListener = fullClickListener;
        return this;
    }

    public KeyBoardDialog setDismissListener(OnKeyBoardClickListener dismissListener) {
        this.mDismissListener = dismissListener;
        return this;
    }

    public void destory() {
        // Releases the windows, the layout and the label lists. Since mView becomes null, a later
        // show() does nothing.
        Log.i(TAG, "destory()");

        try {
            if (mBubbleWindow != null) {
                mBubbleWindow.dismiss();
                mBubbleWindow = null;
            }
            if (mMyPopupWindow != null) {
                // The bottom or center popup is released with close() instead of dismiss(), and
                // then dropped.
                mMyPopupWindow.close();
                mMyPopupWindow = null;
            }

            if (mView != null) {
                mView = null;
            }

            if (dateList != null) {
                // Clearing empties the caller's own list, because setThirdTitleRightDateList
                // stored the reference it was given.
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
}
