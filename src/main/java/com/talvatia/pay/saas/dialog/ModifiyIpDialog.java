/*
 * Collects an IPv4 address through four separate octet fields and hands the result to a
 * caller-supplied listener. A Builder carries the title, preset address, scan-entry visibility and
 * scene into the dialog. onCreate binds the views, prefills the fields from the preset address,
 * and only afterwards attaches the text watchers, so the prefill is not filtered. Each watcher
 * filters its field as the user types and moves focus onward, keeping the filtered value in a
 * per-field string that getText later overwrites when it reads and validates all four fields.
 * Button clicks are routed to OnBtnClickListener, which decides when a confirmed dialog closes.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class ModifiyIpDialog extends Dialog implements View.OnClickListener {

    private TextView scanIpTv;
    private EditText firstIpEt;
    private EditText secondIpEt;
    private EditText thirdIpEt;
    private EditText fourthIpEt;
    private OnBtnClickListener listener;
    private Button submitBtn;
    private Button cancelBtn;
    private Context mContext;
    private TextView titleTv;
    private String title;
    private String ipContent;
    private boolean isShowScanView;// 是否显示扫描按钮
    private  RadioGroup balanceTypeRg ;//秤类型
    private RadioButton balanceTypeDahuaRb;//秤类型
    private RadioButton balanceTypeAclasRb;//秤类型

    private Scene mScene=Scene.NORMAL;


    /**
     * Display mode passed in through the Builder; initView keeps the balance-type radio group only
     * for BARCODE_BALANCE and hides it for every other value.
     */
    public  enum Scene{
        NORMAL(0),
         /**
         * 条码秤
         */
        BARCODE_BALANCE(1),
        /**
         * 离线服务端
         */
        OFFLINE_SERVER(2);
        int code;

        Scene(int code) {
            this.code = code;
        }


    }


    private  static final String SP_KEY_LAST_BALANCE_TYPE="SP_KEY_LAST_BALANCE_TYPE";
    /**
     * Last filtered text of each octet field: a watcher writes its own value in onTextChanged and
     * writes it back into the field in afterTextChanged, and getText replaces all four with the
     * current field contents.
     */
    private String firstIP = "";
    private String secondIP = "";
    private String thirdIP = "";
    private String fourthIP = "";

    /**
     * The private constructors leave mContext null, so show() on such an instance returns without
     * displaying anything.
     */
    private ModifiyIpDialog(Context context) {
        super(context);
    }

    private ModifiyIpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private ModifiyIpDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Copies the Builder's settings and applies the R.style.Dialog theme; views are bound later,
     * in onCreate.
     */
    public ModifiyIpDialog( Builder builder) {
        super(builder.context, R.style.Dialog);
        this.mContext = builder.context;
        this.title = builder.title;
        this.ipContent = builder.ipContent;
        this.isShowScanView = builder.isShowScanView;
        this.mScene=builder.mScene;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_ip_modify);
        // Touches outside the window do not close it.
        setCanceledOnTouchOutside(false);
        initView();
        initData();
        setListener();
    }

    public void setListener() {
        scanIpTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // Four near-identical watchers, one per octet; the first one's rules, described inside it,
        // apply to all, except that the fourth has no next field to move focus to.
        firstIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone "." clears the field. Up to two characters without a dot are kept as
                // typed. Anything longer, or containing a dot, has its dots stripped, is clamped
                // to 255 and moves focus to the next field; if what remains is not a number the
                // field is cleared. For example, "19" stays, "192" jumps
                // on, "300" becomes "255", and "12." becomes "12" and jumps.
                if (s.toString().trim().equals(".")) {
                    firstIP = "";
                } else {
                    if ((s.length() <= 2) && !s.toString().trim().contains(".")) {
                        firstIP = s.toString().trim();
                    } else {
                        firstIP = clampIpPart(s.toString().trim().replace(".", ""));
                        if (firstIP.isEmpty()) {
                            return;
                        }
                        secondIpEt.setFocusable(true);
                        secondIpEt.requestFocus();
                        secondIpEt.setSelection(secondIpEt.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detaching first keeps the setText below from re-entering this watcher and
                // recursing; the cursor is then put after the rewritten text.
                firstIpEt.removeTextChangedListener(this);
                firstIpEt.setText(firstIP);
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
                // A lone "." returns with the value emptied, the same outcome as in the first
                // field, and afterTextChanged then clears the field.
                if (s.toString().trim().equals(".")) {
                    secondIP = "";
                    return;
                }
                if ((s.length() <= 2) && !s.toString().trim().contains(".")) {
                    secondIP = s.toString().trim();
                } else {
                    secondIP = clampIpPart(s.toString().trim().replace(".", ""));
                    if (secondIP.isEmpty()) {
                        return;
                    }
                    // Moves the cursor after any text already in the third field so typing
                    // continues there.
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
                if ((s.length() <= 2) && !s.toString().trim().contains(".")) {
                    thirdIP = s.toString().trim();
                } else {
                    thirdIP = clampIpPart(s.toString().trim().replace(".", ""));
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
                if ((s.length() <= 2) && !s.toString().trim().contains(".")) {
                    fourthIP = s.toString().trim();
                } else {
                    // The last field only clamps: typing "6" after "25" gives "256", which becomes
                    // "255", and a fourth digit as in "2555" also becomes "255".
                    fourthIP = clampIpPart(s.toString().trim().replace(".", ""));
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

    private void initData() {
        // A null or empty preset leaves all four fields blank.
        if(TextUtils.isEmpty(ipContent)){
            return;
        }
        // 按字面的 "." 拆分
        String[] ipArray = ipContent.split("\\.");
        // Anything other than exactly four parts is ignored; for example "192.168.1." splits into
        // only three parts because split drops trailing empty strings, so nothing is filled in.
        if (ipArray.length == 4) {
            firstIpEt.setText(ipArray[0] + "");
            secondIpEt.setText(ipArray[1] + "");
            thirdIpEt.setText(ipArray[2] + "");
            fourthIpEt.setText(ipArray[3] + "");
            // Focus goes to the first field with the cursor after its text, e.g. after "192".
            firstIpEt.setFocusable(true);
            firstIpEt.requestFocus();
            firstIpEt.setSelection(firstIpEt.length());
        }
    }

    /**
     * Called after onCreate, the watchers are attached, so each setText goes through their
     * filtering; with a four-part address the fields are written directly, so the dialog must
     * already have been created.
     */
    public void setIpContent(String ipContent){
        this.ipContent=ipContent;
        initData();
    }

    public String getText(boolean isNeedToast) {
        // Reads the actual field text rather than the cached values, and overwrites those caches.
        firstIP = firstIpEt.getText().toString().trim() + "";
        secondIP = secondIpEt.getText().toString().trim() + "";
        thirdIP = thirdIpEt.getText().toString().trim() + "";
        fourthIP = fourthIpEt.getText().toString().trim() + "";
        if ((firstIP == null || firstIP.equals("")) || (secondIP == null || secondIP.equals("")) ||
                (thirdIP == null || thirdIP.equals("")) || (fourthIP == null || fourthIP.equals(""))) {
            if (isNeedToast) {
                Toast.makeText(mContext, I18nUtils.getString(R.string.qing_shu_ru_wan_zheng_de_ip), Toast.LENGTH_LONG).show();
            }
            return "";
        } else if ((isPartInRange(firstIP) && isPartInRange(secondIP))
                && (isPartInRange(thirdIP) && isPartInRange(fourthIP))) {
            return firstIP + "." + secondIP + "." + thirdIP + "." + fourthIP;
        } else {
            if (isNeedToast) {
                Toast.makeText(mContext, I18nUtils.getString(R.string.qing_shu_ru_he_fa_de_ipdi_zhi), Toast.LENGTH_LONG).show();
            }
            return "";
        }
    }

    /** An octet's digits clamped to 255, or "" when they are not a number. */
    static String clampIpPart(String digits) {
        try {
            // parseInt also rejects "", so empty input yields ""; "300" gives "255" and "12" stays
            // "12".
            return Integer.parseInt(digits) > 255 ? "255" : digits;
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * True when the text parses as an int no greater than 255; text that is not a number,
     * including "", gives false.
     */
    static boolean isPartInRange(String part) {
        try {
            return Integer.parseInt(part) <= 255;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    protected void initView() {
        firstIpEt =  findViewById(R.id.firstIpEt);
        secondIpEt = findViewById(R.id.secondIpEt);
        thirdIpEt =  findViewById(R.id.thirdIpEt);
        fourthIpEt = findViewById(R.id.fourthIpEt);
        titleTv =  findViewById(R.id.titleTv);
        scanIpTv =  findViewById(R.id.scanIpTv);
        submitBtn = findViewById(R.id.submitBtn);
        cancelBtn = findViewById(R.id.cancelBtn);

        balanceTypeRg = findViewById(R.id.balanceTypeRg);
        balanceTypeDahuaRb = findViewById(R.id.balanceTypeDahuaRb);
        balanceTypeAclasRb = findViewById(R.id.balanceTypeAclasRb);


        // With the scan entry shown the submit button takes the connect string resource as its
        // label, otherwise que_ding.
        if (isShowScanView) {
            scanIpTv.setVisibility(View.VISIBLE);
            submitBtn.setText(I18nUtils.getString(R.string.connect));
        } else {
            scanIpTv.setVisibility(View.GONE);
            submitBtn.setText(I18nUtils.getString(R.string.que_ding));
        }
        // A null or empty title falls back to the xiu_gai_ip_1 string resource.
        titleTv.setText(TextUtils.isEmpty(title) ?I18nUtils.getString(R.string.xiu_gai_ip_1) : title);

        switch (mScene){
            case BARCODE_BALANCE:
                break;
            default:
                balanceTypeRg.setVisibility(View.GONE);


                break;

        }



    }

    /**
     * Returns this for chaining; with a null listener, submit just dismisses and the scan entry
     * does nothing.
     */
    public ModifiyIpDialog setListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scanIpTv:
                if (listener != null) {
                    listener.onScan(this);
                }
                break;
            // With a listener, submit does not dismiss: the dialog stays open until the listener
            // closes it, so a listener that gets "" from getText(true) can leave it up.
            case R.id.submitBtn:
                if (listener != null) {
                    listener.onClose(this, true);
                } else {
                    dismiss();
                }
                break;
            // Cancel always dismisses, after telling the listener if there is one.
            case R.id.cancelBtn:
                if (listener != null) {
                    listener.onClose(this, false);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the settings the dialog constructor copies; left unset they give the default title, no
     * preset, a hidden scan entry and Scene.NORMAL.
     */
    public static final class Builder {

        private String title;

        private String ipContent;

        private boolean isShowScanView=false;

        private Context context;

        private  Scene mScene=Scene.NORMAL;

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
         * Throws RuntimeException when the Builder was given a null context; otherwise returns the
         * configured dialog, which still has to be shown.
         */
        public ModifiyIpDialog builde() {
            ModifiyIpDialog dialog = new ModifiyIpDialog(this);
            if (context == null) {
                throw new RuntimeException("can’t init");
            }
            return dialog;
        }


    }

    /**
     * onScan comes only from the scan entry, which is visible only when isShowScanView was set;
     * onClose comes from submit and cancel.
     */
    public interface OnBtnClickListener {
        void onScan(ModifiyIpDialog dialog);

        //operator =true 确认；=false 取消
        void onClose(ModifiyIpDialog dialog, boolean operator);
    }

    /**
     * Does nothing for instances without a context, and prints rather than rethrows any exception
     * from Dialog.show().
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

    /**
     * Stores the balance type as an int under SP_KEY_LAST_BALANCE_TYPE through
     * SharedPreferencesUtil.
     */
    private  void saveSpBalanceType(int balanceType){
        SharedPreferencesUtil.put(SP_KEY_LAST_BALANCE_TYPE,balanceType);
    }

}
