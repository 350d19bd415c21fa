/*
 * Collects an IPv4 address in four separate segment fields, with the title and mode taken from
 * options gathered by the nested Builder. onCreate inflates the layout, then initView binds the
 * widgets and applies the options, initData prefills the segments from ipContent, and setListener
 * attaches the click handler and one TextWatcher per segment, so the prefill runs before any
 * watcher exists. Each watcher computes a segment value into one of the shared firstIP..fourthIP
 * fields in onTextChanged, writes it back into its field in afterTextChanged, and moves focus on
 * when a segment is complete. Callers read the result through getText, which returns a dotted
 * address or an empty string, and receive button events through OnBtnClickListener.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

public class SetOfflineHostDialog extends Dialog implements View.OnClickListener {
    /**
     * Preference key under which saveSpBalanceType stores the balance type as an int.
     */
    private static final String SP_KEY_LAST_BALANCE_TYPE = "SP_KEY_LAST_BALANCE_TYPE";
    /**
     * Assigned only in the Builder constructor; show() does nothing while it is null, and getText
     * uses it for its toasts.
     */
    private Context mContext;
    private String title, ipContent;
    private boolean isShowScanView;

    private EditText firstIpEt, secondIpEt, thirdIpEt, fourthIpEt;
    private TextView titleTv, scanIpTv;
    private Button submitBtn, cancelBtn;
    private RadioGroup balanceTypeRg;
    private RadioButton balanceTypeDahuaRb, balanceTypeAclasRb;

    /**
     * Decides whether the balance type radio group stays visible: initView keeps it only for
     * BARCODE_BALANCE and hides it for NORMAL.
     */
    private Scene mScene = Scene.NORMAL;

    public enum Scene {
        NORMAL(0), BARCODE_BALANCE(1);

        Scene(int code) {
            this.code = code;
        }

        int code;
    }

    private OnBtnClickListener listener;

    private SetOfflineHostDialog(Context context) {
        super(context);
    }

    private SetOfflineHostDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private SetOfflineHostDialog(Context context, boolean cancelable,
                                 DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Copies every Builder option and applies the R.style.Dialog theme; the options take effect
     * only once onCreate calls initView and initData.
     */
    public SetOfflineHostDialog(Builder builder) {
        super(builder.context, R.style.Dialog);
        this.mContext = builder.context;
        this.title = builder.title;
        this.ipContent = builder.ipContent;
        this.isShowScanView = builder.isShowScanView;
        this.mScene = builder.mScene;
    }

    /**
     * Runs once, before the dialog is first displayed. initData writes into the EditTexts that
     * initView looks up, so the order matters. The watchers are added last, so they are not yet
     * attached when initData prefills and do not reshape the prefilled text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_ip_modify);
        this.setCanceledOnTouchOutside(false);

        initView();
        initData();
        setListener();

    }

    public void setListener() {
        scanIpTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // All four watchers follow one pattern: onTextChanged decides the segment value and
        // whether focus moves on, and afterTextChanged replaces the field text with that value.
        firstIpEt .addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone dot, such as one typed into an empty segment, clears the segment and
                // returns without moving focus, so the next field is not reached with nothing
                // entered.
                if (s.toString().trim() .equals(".")) {
                    firstIP  = "";
                    return;
                }
                // Text of up to two characters with no dot is kept as typed; the length test uses
                // the untrimmed text, while the dot test uses the trimmed text. Anything else has
                // its dots stripped before clampIpPart produces the stored value. For example,
                // typing "1", "19", "192" keeps "1" and "19", then stores "192" on the third
                // keystroke and sends focus to the second field.
                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    firstIP  = s.toString().trim();
                } else {
                    // A third character or a dot ends this segment and moves on to the next field
                    firstIP = ModifiyIpDialog.clampIpPart(s.toString().trim().replace(".", ""));
                    // Values above 255 are clamped, and what is not a number (such as "..") is
                    // cleared with focus kept here. For example, "19." becomes "19" and focus
                    // moves on, while "300" becomes "255".
                    if (firstIP.isEmpty()) {
                        return;
                    }
                    // setFocusable(true) comes before requestFocus so the next field can take
                    // focus, and the caret goes to the end of that field's existing text.
                    secondIpEt.setFocusable(true);
                    secondIpEt.requestFocus();
                    secondIpEt.setSelection(secondIpEt.length());
                }
            }

            // Rewrites the field with the value computed in onTextChanged. The watcher detaches
            // itself first, because setText would otherwise call it again and recurse without end.
            // The caret then goes to the end so typing continues after the kept digits.
            @Override
            public void afterTextChanged(Editable s) {
                firstIpEt.removeTextChangedListener(this);
                firstIpEt. setText(firstIP );
                firstIpEt.setSelection(firstIpEt.length());
                firstIpEt.addTextChangedListener(this);
            }
        });

        secondIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    secondIP = "";


                    return;
                }

                // Same two-character rule as the first segment; a completed value moves focus on
                // to the third field.
                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    secondIP = s.toString().trim();
                } else {
                    secondIP = ModifiyIpDialog.clampIpPart(s.toString().trim().replace(".", ""));
                    if (secondIP.isEmpty()) {
                        return;
                    }
                    thirdIpEt.setFocusable(true);
                    thirdIpEt.requestFocus();
                    thirdIpEt.setSelection(thirdIpEt.length());

                }
            }


            @Override
            public void afterTextChanged(Editable s) {
                secondIpEt.removeTextChangedListener(this);
                secondIpEt.setText(secondIP);
                secondIpEt.setSelection(secondIP.length());
                secondIpEt.addTextChangedListener(this);
            }
        });

        thirdIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    thirdIP = "";

                    return;
                }
                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    thirdIP = s.toString().trim();
                } else {
                    thirdIP = ModifiyIpDialog.clampIpPart(s.toString().trim().replace(".", ""));
                    if (thirdIP.isEmpty()) {
                        return;
                    }
                    fourthIpEt.setFocusable(true);
                    fourthIpEt.requestFocus();
                    fourthIpEt.setSelection(fourthIpEt.length());
                }

            }


            @Override
            public void afterTextChanged(Editable s) {
                thirdIpEt.removeTextChangedListener(this);
                thirdIpEt.setText(thirdIP);
                thirdIpEt.setSelection(thirdIP.length());
                thirdIpEt.addTextChangedListener(this);
            }
        });

        // The last segment has no field after it, so a completed value is only stored and focus
        // stays here.
        fourthIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    fourthIP = "";
                    return;
                }
                if (s.length() <= 2 && !s.toString().trim().contains(".")) {
                    fourthIP = s.toString().trim();
                } else {
                    fourthIP = ModifiyIpDialog.clampIpPart(s.toString().trim().replace(".", ""));
                    if (fourthIP.isEmpty()) {
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                fourthIpEt.removeTextChangedListener(this);
                fourthIpEt.setText(fourthIP);
                fourthIpEt.setSelection(fourthIP.length());
                fourthIpEt.addTextChangedListener(this);
            }
        });

    }

    /**
     * Shared between the watchers and getText. A watcher stores here the value it is about to
     * write back, and getText overwrites all four from the field text before validating.
     */
    private String firstIP = "", secondIP = "", thirdIP = "", fourthIP = "";

    private void initData() {
        if (TextUtils.isEmpty(ipContent)) {
            return;
        }
        String[] ss = ipContent.split("\\.");
        if (ss.length == 4) {
            firstIpEt.setText("" + ss[0]);
            secondIpEt.setText("" + ss[1]);
            thirdIpEt.setText("" + ss[2]);
            fourthIpEt.setText("" + ss[3]);
            // When this runs through setIpContent, the watchers are attached, and setting a
            // three-digit part can move focus forward. Focus is therefore put back on the first
            // field at the end.
            firstIpEt.setFocusable(true);
            firstIpEt.requestFocus();
            firstIpEt.setSelection(firstIpEt.length());
        }

    }

    /**
     * Replaces the address and refills the fields. It needs the EditTexts found in onCreate, so it
     * only applies once the dialog has been created.
     */
    public void setIpContent(String ipContent) {
        this.ipContent = ipContent;
        initData();
    }

    public String getText(boolean isNeedToast) {
        firstIP = "" + firstIpEt.getText().toString().trim();
        secondIP = "" + secondIpEt.getText().toString().trim();
        thirdIP = "" + thirdIpEt.getText().toString().trim();
        fourthIP = "" + fourthIpEt.getText().toString().trim();
        if (TextUtils.isEmpty(firstIP) || TextUtils.isEmpty(secondIP) || TextUtils.isEmpty(thirdIP) || TextUtils.isEmpty(fourthIP)) {
            if (isNeedToast)
                Toast.makeText(mContext, I18nUtils.getString(R.string.qing_shu_ru_wan_zheng_de_ip), Toast.LENGTH_LONG).show();
            return "";
        }

        //避免 256 一类 的 输入
        if (!ModifiyIpDialog.isPartInRange(firstIP) ||
                !ModifiyIpDialog.isPartInRange(secondIP) ||
                !ModifiyIpDialog.isPartInRange(thirdIP) ||
                !ModifiyIpDialog.isPartInRange(fourthIP)) {
            if (isNeedToast)
                Toast.makeText(mContext, I18nUtils.getString(R.string.qing_shu_ru_he_fa_de_ipdi_zhi), Toast.LENGTH_LONG).show();
            return "";
        }

        return firstIP + "." + secondIP + "." + thirdIP + "." + fourthIP;
    }

    /**
     * Looks up all widgets, then picks scan mode (scan link shown, submit labelled connect) or
     * plain mode (scan link gone, submit labelled confirm), and falls back to the default
     * localized title when none was given.
     */
    protected void initView() {
        firstIpEt = (EditText) findViewById(R.id.firstIpEt);
        secondIpEt = (EditText) findViewById(R.id.secondIpEt);
        thirdIpEt = (EditText) findViewById(R.id.thirdIpEt);
        fourthIpEt = (EditText) findViewById(R.id.fourthIpEt);
        titleTv = (TextView) findViewById(R.id.titleTv);
        scanIpTv = (TextView) findViewById(R.id.scanIpTv);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        cancelBtn = (Button) findViewById(R.id.cancelBtn);
        balanceTypeRg = findViewById(R.id.balanceTypeRg);
        balanceTypeDahuaRb = findViewById(R.id.balanceTypeDahuaRb);
        balanceTypeAclasRb = findViewById(R.id.balanceTypeAclasRb);

        if (isShowScanView) {
            scanIpTv.setVisibility(View.VISIBLE);
            submitBtn.setText(I18nUtils.getString(R.string.connect));
        } else {
            scanIpTv.setVisibility(View.GONE);
            submitBtn.setText(I18nUtils.getString(R.string.que_ding));
        }

        titleTv.setText(TextUtils.isEmpty(title) ? I18nUtils.getString(R.string.xiu_gai_ip_1) : title);

        // Every scene other than BARCODE_BALANCE hides the radio group.
        switch (mScene) {
            case BARCODE_BALANCE:
                break;
            default:
                balanceTypeRg.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Unlike the no-argument setListener that wires the views, this overload only stores the
     * button callback and returns the dialog for chaining. onClick reads the field at click time,
     * so it can be set before or after show.
     */
    public SetOfflineHostDialog setListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Scan keeps the dialog open. Cancel reports isCommit false and always dismisses. Submit
     * reports isCommit true and leaves dismissal to the listener, which can call getText and keep
     * the dialog open on bad input; with no listener, submit just dismisses.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanIpTv://扫描
                if (null != listener) {
                    listener.onScan(this);
                }
                break;
            case R.id.cancelBtn://取消
                if (null != listener) {
                    listener.onClose(this, false);
                }
                dismiss();
                break;
            case R.id.submitBtn://提交
                if (null != listener) {
                    listener.onClose(this, true);
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Does nothing without a context. Any exception thrown while showing is caught and its stack
     * trace printed, so the caller keeps running.
     */
    @Override
    public void show() {
        if (mContext == null) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnBtnClickListener {
        void onScan(SetOfflineHostDialog dialog);

        void onClose(SetOfflineHostDialog dialog, boolean isCommit);
    }

    /**
     * Gathers the dialog options; every setter returns the builder for chaining, and the scene
     * defaults to NORMAL.
     */
    public static final class Builder {
        private Context context;
        private String title, ipContent;
        private boolean isShowScanView;
        private Scene mScene = Scene.NORMAL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitlle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIpContent(String ipContent) {
            this.ipContent = ipContent;
            return this;
        }

        public Builder isShowScanView(boolean isShowScanView) {
            this.isShowScanView = isShowScanView;
            return this;
        }

        public Builder setScene(Scene scene) {
            this.mScene = scene;
            return this;
        }

        /**
         * Returns the new dialog only when a context was given; otherwise it throws a
         * RuntimeException.
         */
        public SetOfflineHostDialog builde() {
            SetOfflineHostDialog dialog = new SetOfflineHostDialog(this);
            if (this.context != null) {
                return dialog;
            } else {
                throw new RuntimeException("can’t init");
            }
        }
    }

    private void saveSpBalanceType(int type) {
        SharedPreferencesUtil.put(SP_KEY_LAST_BALANCE_TYPE, type);
    }

}
