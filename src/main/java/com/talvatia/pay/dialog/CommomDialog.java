/*
 * Builds a confirm/cancel dialog whose text, colours and button labels are collected by chained
 * setters and applied in two stages. initView, run from onCreate, binds the views and sets button
 * labels, visibility and content gravity. An OnShowListener fills in the title, content and
 * styling each time the dialog is shown. Button taps and Enter, Back or Delete presses end in
 * onClick or dismiss, which report to an OnCloseListener with a confirm flag, to an
 * onCheckListener for the optional checkbox, and to an OnDismissListener after closing. Zero or
 * empty values mean "not set" and leave the layout's defaults.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.StringResHelper;
import com.talvatia.pay.translate.I18nUtils;

public class CommomDialog extends FyBaseDialog implements View.OnClickListener {

    /**
     * Held as Object so that either a plain String or a SpannableStringBuilder with links can be
     * shown; any other type is ignored when the dialog is shown.
     */
    private Object content;
    private Context mContext;
    private TextView cancelTxt;
    private View line;
    private TextView submitTxt;
    private TextView contentTxt;
    private TextView titleTxt;
    private int contentSize;
    private OnCloseListener listener;
    private Typeface contentTypeFace;
    /**
     * Applied to the content view in initView, so it must be set through setContentTxtGraity
     * before the dialog is first created.
     */
    private int contentGriaty=Gravity.CENTER;
    /**
     * An empty positive name hides the submit button and its divider. An empty negative name falls
     * back to the localized cancel text.
     */
    private String positiveName="";
    private String negativeName="";
    protected String title;
    private boolean isCheck =false;
    /**
     * Colours and background resource ids use 0 as "unset": the show listener applies only
     * non-zero colours and positive resource ids, so a colour value of 0 cannot be requested.
     */
    private int positiveTxtColor = 0;
    private int positiveTxtBgRsid = 0;
    private int negativeTxtBgRsid = 0;
    private int negativeTxtColor = 0;
    private int contentColor = 0;
    private onCheckListener checkListener;
    protected  CheckBox  checkBox;
    private String checkBoxText = "";

    public CommomDialog(Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    public CommomDialog(Context context, int themeResId, Long millisInFuture, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    public CommomDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog(Context context,Object content) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, String content) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.content = content;
    }

    public CommomDialog(Context context, String content,boolean isCheck) {
        super(context, R.style.Dialog);
        this.mContext = context;
        this.content = content;
        this.isCheck = isCheck;
    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 确认按钮
     */
    public CommomDialog setPositiveButton(String name) {
        if (!"".equals(name)) {
            positiveName = name;
        }
        return this;
    }

    /**
     * 取消按钮
     */
    public CommomDialog setNegativeButton(String name) {
        if (!"".equals(name)) {
            negativeName = name;
        }
        return this;
    }


    /**
     * The label is kept only if non-empty and the background only if positive, but textColor
     * always replaces the stored colour, so passing 0 returns the text to the layout colour.
     */
    public CommomDialog setPositiveButton(String name, int textColor, int positiveTxtBgRsid) {
        if (!"".equals(name)) {
            positiveName = name;
        }
        this.positiveTxtColor = textColor;
        if (positiveTxtBgRsid > 0) {
            this.positiveTxtBgRsid = positiveTxtBgRsid;
        }
        return this;
    }

    public CommomDialog setNegativeButton(String name, int textColor, int negativeTxtBgRsid) {
        if (!"".equals(name)) {
            negativeName = name;
        }
        this.negativeTxtColor = textColor;
        if (negativeTxtBgRsid > 0) {
            this.negativeTxtBgRsid = negativeTxtBgRsid;
        }
        return this;
    }

    /**
     * 内容区域
     */
    public CommomDialog setContentTextView(int textSize, Typeface tf,int contentColor) {
        contentTypeFace = tf;
        this.contentSize = textSize;
        this.contentColor = contentColor;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_commom);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Relies on setContentView having run first; every lookup here depends on
     * layout_dialog_commom.
     */
    protected void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        line = (View) findViewById(R.id.view_line);
        checkBox = (CheckBox) findViewById(R.id.checktv_title);
        cancelTxt.setOnClickListener(this);
        // The checkbox appears only when setCheckBoxText was called before creation; calling it
        // later does not change the view.
        if(!TextUtils.isEmpty(checkBoxText)){
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(checkBoxText);
            checkBox.setOnClickListener(this);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }else{
            submitTxt.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }else{
            cancelTxt.setText(StringResHelper.getString(R.string.cancel));
        }
        contentTxt.setGravity(contentGriaty);

        // Title, content and styling are applied on every show rather than here, so setTitle,
        // setContent or styling setters called between shows of the same instance take effect on
        // the next show.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if(!TextUtils.isEmpty(title)){
                    titleTxt.setText(title);
                } else {
                    titleTxt.setText(I18nUtils.getString(R.string.tips));
                }
                if(content instanceof String){
                    contentTxt.setText((String) content);
                } else if (content instanceof SpannableStringBuilder) {
                    contentTxt.setText((SpannableStringBuilder) content);
                    // LinkMovementMethod makes clickable spans inside the builder respond to taps.
                    contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
                }
                if (contentColor !=0) {
                    contentTxt.setTextColor(contentColor);
                }

                if (contentSize > 0) {
                    contentTxt.setTextSize(contentSize);
                }

                if (contentTypeFace != null) {
                    contentTxt.setTypeface(contentTypeFace);
                }
                if (positiveTxtBgRsid >0) {
                    submitTxt.setBackgroundResource(positiveTxtBgRsid);
                }
                if (positiveTxtColor != 0) {
                    submitTxt.setTextColor(positiveTxtColor);
                }

                if (negativeTxtBgRsid >0) {
                    cancelTxt.setBackgroundResource(negativeTxtBgRsid);
                }
                if (negativeTxtColor != 0) {
                    cancelTxt.setTextColor(negativeTxtColor);
                }
            }
        });

    }

    public void setCheckBoxText(String string){
        this.checkBoxText = string;
    }

    /**
     * checkBox is bound in initView, so this may only be called after the dialog has been created.
     */
    public boolean isCheckBoxChecked(){
        return checkBox.isChecked();
    }

    public void setCheckListener(onCheckListener listener){
        this.checkListener = listener;
    }

    public void setListener(OnCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Cancel reports false and then dismisses. Submit reports true but leaves the dialog open, so
     * the OnCloseListener must dismiss it if needed.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            this.dismiss();
        }else if (view.getId() == R.id.submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
        else if (view.getId() == R.id.checktv_title) {
            if(checkListener!=null){
                boolean ischeck = checkBox.isChecked();
                checkBox.setChecked(ischeck);
                checkListener.onCheck(ischeck);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
    /**
     * Only key-down events are mapped. Enter or keypad Enter runs the submit path through
     * callOnClick, Back dismisses, and Delete runs the cancel path, which reports false and
     * dismisses. Every event is still handed to the superclass afterwards.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_NUMPAD_ENTER:
                case KeyEvent.KEYCODE_ENTER:
                    //回车
                    submitTxt.callOnClick();
                    break;
                case KeyEvent.KEYCODE_BACK:
                    //取消
                    this.dismiss();
                    break;
                case KeyEvent.KEYCODE_DEL:
                    //删除
                    cancelTxt.callOnClick();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void setContentTxtGraity(int graity) {
        this.contentGriaty = graity;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public interface onCheckListener{
        void onCheck(boolean isCheck);
    }

    public void setDismissListener(OnDismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    private OnDismissListener dismissListener;
    public interface OnDismissListener{
        void onDismiss();
    }

    /**
     * The dismiss listener runs after the base dismissal, which hides the soft keyboard first, so
     * it fires for the cancel button, the Back key and direct calls alike.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(dismissListener!=null){
            dismissListener.onDismiss();
        }
    }
}
