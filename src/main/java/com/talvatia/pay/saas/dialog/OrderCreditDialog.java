/*
 * A full-screen dialog collects the name and phone number an order is put on credit under, plus an
 * optional remark and shop password, and passes the result to a caller-supplied listener. When it
 * is shown, it loads earlier credit accounts in the background and offers them through a separate
 * picker that fills the name and phone fields. Callers set the amount due with setWaitPayAmt and
 * may call setOrderModel with updateAccountMemo true to edit an existing order's account memo
 * instead. The views are only looked up in onCreate, so setOrderModel must run after the dialog
 * has been created or shown. Confirming checks the phone, optionally verifies the password, checks
 * the credit limit, and then either sends the memo update or calls the listener directly.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class OrderCreditDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "OrderCreditDialog";
    private Activity activity;
    ProgressBar creditProgressBar;
    TextView creditProgressTv;
    EditText nameEt;
    EditText phoneEt;
    EditText userMemoEt;
    EditText verityPwdEt;
    Button historyListBtn;
    View progressLayout;
    View pwdLayout;

    List<OrderAccountModel> historyList;
    private OrderAccountModel selectAccountModel;
    private OnCreditDialogListener onConfirmListener;
    private long waitPayAmt;
    private OrderModel orderModel;
    private boolean updateAccountMemo;

    public OrderCreditDialog(Context context) {
        super(context, R.style.fullDialog);
        // The context is cast unchecked, so constructing the dialog with a non-Activity context
        // throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_credit_layout);
        init();
    }

    private void init() {
        progressLayout = findViewById(R.id.progressLayout);
        progressLayout.setVisibility(View.GONE);
        creditProgressBar = findViewById(R.id.creditProgressBar);
        creditProgressTv = findViewById(R.id.creditProgressTv);
        nameEt = findViewById(R.id.nameEt);
        phoneEt = findViewById(R.id.phoneEt);
        userMemoEt = findViewById(R.id.userMemoEt);
        historyListBtn = findViewById(R.id.historyListBtn);
        historyListBtn.setVisibility(View.GONE);
        verityPwdEt = findViewById(R.id.verityPwdEt);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        pwdLayout = findViewById(R.id.pwdLayout);
        // The password row is shown only when a verify setting for CREDIT_ORDER exists and asks
        // for a password. onClick later reads this row's visibility as its verify flag, so the two
        // always agree.
        VerifyMenuModel verifyAction = ActivityManager.getInstance().getVerifyAction(VerifyAction.CREDIT_ORDER);
        boolean needPwdVerify = verifyAction != null && verifyAction.isVerifyPwd();
        pwdLayout.setVisibility(needPwdVerify ? View.VISIBLE : View.GONE);
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Hides any soft keyboard once the dialog is on screen, before the history request
                // starts.
                KeyboardUtils.hideInput(nameEt,getContext());
                loadHistoryList();
            }
        });
        setCanceledOnTouchOutside(false);
        historyListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistoryList();
            }
        });
    }

    private void loadHistoryList() {
        // In memo-edit mode no history is fetched, so the history button stays hidden.
        if (updateAccountMemo){
            return;
        }

        DataManager.getInstance().getNewOrderAccountList(new OnDataListener<List<OrderAccountModel>>() {
            @Override
            public void callBack(HttpStatus<List<OrderAccountModel>> status) {
                if (status.success) {
                    try {
                        historyList = status.obj;
                        // The button starts GONE in init and is revealed only for a non-empty
                        // list. A failed or empty response leaves it hidden.
                        if (historyList != null && historyList.size() > 0) {
                            historyListBtn.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void showHistoryList() {
        // Guards against a click before the list has arrived.
        if (historyList == null || historyList.size() < 1) {
            return;
        }

        SelectAccountDialog selectAccountDialog = SelectAccountDialog.Companion
                .newInstance(nameEt.getText().toString(), phoneEt.getText().toString());
        // The picker is a fragment dialog, so the unwrapped context must be a FragmentActivity or
        // this cast throws.
        selectAccountDialog.show(((FragmentActivity) AppUtils.unwrap(getContext())).getSupportFragmentManager(), "select_account");

        // The listener is attached after show(), so the picker only reports a choice after it is
        // on screen.
        selectAccountDialog.setListener(listener);
    }

    private SelectAccountDialog.SelectAccountListener listener = new SelectAccountDialog.SelectAccountListener() {
        @Override
        public void callBack(String name, String phone) {
            // An empty value clears the field rather than keeping what the user had typed.
            if (TextUtils.isEmpty(name)) {
                nameEt.setText("");
            } else {
                nameEt.setText(name);
            }

            if (TextUtils.isEmpty(phone)) {
                phoneEt.setText("");
            } else {
                phoneEt.setText(phone);
            }
        }
    };

    private void updateSelectAccountModel(OrderAccountModel accountModel) {
        this.selectAccountModel = accountModel;
        progressLayout.setVisibility(View.GONE);
        if (this.selectAccountModel == null || updateAccountMemo) {
            return;
        }
        nameEt.setText(this.selectAccountModel.getAccountName());
        phoneEt.setText(this.selectAccountModel.getAccountPhone());
        if (this.selectAccountModel.getId() < 1) {
            return;
        }

        DataManager.getInstance().getOrderAccountDetail(this.selectAccountModel, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    progressLayout.setVisibility(View.VISIBLE);
                    creditProgressBar.setProgress(selectAccountModel.getProgress());
                    SpannableStringBuilder sb = new SpannableStringBuilder();

                    if (selectAccountModel.isCheckProgress()) {
                        if (waitPayAmt > selectAccountModel.getResidualCreditAmt()) {
                            sb.append(I18nUtils.getString(R.string.yi_chao_e_i),new ForegroundColorSpan(Color.RED), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    sb.append(I18nUtils.getString(R.string.dai_zhi_fu_b));
                    sb.append(StringHelp.formatSymbolMoneyFen(waitPayAmt), new StyleSpan(Typeface.BOLD_ITALIC), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (selectAccountModel.isCheckProgress()) {
                        creditProgressBar.setVisibility(View.VISIBLE);
                        sb.append(I18nUtils.getString(R.string.zong_e_du_b))
                                .append(StringHelp.formatSymbolMoneyFen(selectAccountModel.getTotalCreditAmt()), new ForegroundColorSpan(Color.BLACK), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                .append(I18nUtils.getString(R.string.sheng_yu_e_du_b))
                                .append(StringHelp.formatSymbolMoneyFen(selectAccountModel.getResidualCreditAmt()), new ForegroundColorSpan(getContext().getResources().getColor(R.color.green)), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        creditProgressBar.setVisibility(View.GONE);
                        sb.append(I18nUtils.getString(R.string.yi_shi_yong_e_du_b))
                                .append(StringHelp.formatSymbolMoneyFen(selectAccountModel.getUseCreditAmt()), new StyleSpan(Typeface.BOLD_ITALIC), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    creditProgressTv.setText(sb);
                } else {
                    AppInfoUtils.toast(status.msg);
                }
            }
        });
    }

    public void setOrderModel(OrderModel orderModel, boolean updateAccountMemo) {
        this.orderModel = orderModel;
        this.updateAccountMemo = updateAccountMemo;
        // Without an order, or outside memo-edit mode, only the two fields are stored and the
        // views are left as built.
        if (this.orderModel == null || !updateAccountMemo) {
            return;
        }

        // The remark is hidden because the memo update sends only the name and phone.
        userMemoEt.setVisibility(View.GONE);
        // account memo is stored as "name-phone"; either part may be empty
        String accountMemo = this.orderModel.getAccountMemo();
        // With every dash stripped, this serves the single-part cases. For example "Ann-" fills
        // the name with "Ann", and "-13800000000" fills the phone with "13800000000".
        String replaceMemo=accountMemo.replace("-","");

        if (accountMemo.endsWith("-")){
            nameEt.setText(replaceMemo);
        }else if (accountMemo.startsWith("-")){
            phoneEt.setText(replaceMemo);
        }else {
            // For "Ann-13800000000" the split gives two parts: the name "Ann" and the phone
            // "13800000000". A memo with no dash, such as "Ann", gives one part and fills only the
            // name.
            String[] split = accountMemo.split("-");
            if (split.length >=2){
                nameEt.setText(split[0].replace("-",""));
                phoneEt.setText(split[1].replace("-",""));
            }else {
                nameEt.setText(replaceMemo);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancelBtn) {
            dismiss();

        } else if (i == R.id.confirmBtn) {
            // The phone is required even when a history entry was picked, because the entry only
            // fills the field.
            String mobile = phoneEt.getText().toString();
            if (mobile.isEmpty()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_gua_zhang_ren_shou_ji_hao));
                return;
            }

            if (!StringHelp.validateMobilePhone(mobile)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_shu_ru_he_fa_de_shou_ji_hao));
                return;
            }

            boolean verifyPwd = pwdLayout.getVisibility() == View.VISIBLE;
            // The field's hint doubles as the error message when the password is empty.
            if (verifyPwd && verityPwdEt.getText().length() < 1) {
                AppInfoUtils.toast(verityPwdEt.getHint().toString());
                return;
            }

            if (verifyPwd) {
                // The password check runs on the server, and confirmation continues only inside
                // its callback. A failure shows the server message and keeps the dialog open.
                DataManager.getInstance().verifyShopPwd(VerifyAction.CREDIT_ORDER.toString(), verityPwdEt.getText().toString(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            confirmAccountMemo();
                        } else {
                            AppInfoUtils.toast(status.msg);
                        }
                    }
                });
            } else {
                confirmAccountMemo();
            }
        }
    }

    private void confirmAccountMemo() {
        // The limit is enforced only for accounts that track progress. For example, with 5000 due
        // and 3000 of credit left, the confirmation is refused.
        if (selectAccountModel != null && selectAccountModel.isCheckProgress() && waitPayAmt > selectAccountModel.getResidualCreditAmt()) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.gua_zhang_e_du_bu_zu_i));
            return;
        }
        KeyboardUtils.hideInput(nameEt,getContext());
        // Only the name is trimmed. The phone was already validated as typed.
        String accountName = nameEt.getText().toString().trim();
        String accountPhone = phoneEt.getText().toString();
        String remark = userMemoEt.getText().toString();

        // A new model is built only when no account was chosen. An existing selectAccountModel is
        // passed on as is, without copying the typed name, phone or remark into it.
        if (selectAccountModel == null) {
            selectAccountModel = new OrderAccountModel();
            selectAccountModel.setAccountName(accountName);
            selectAccountModel.setAccountPhone(accountPhone);
            selectAccountModel.setRemark(remark);
        }

        if (orderModel != null && updateAccountMemo) {
            // This builds the same "name-phone" form that setOrderModel splits back into fields.
            String accountMemo = accountName + "-" + accountPhone;
            DataManager.getInstance().orderUpdateAccountMemo(orderModel.getOrderNoStr(), accountMemo, new OnDataListener() {
                @Override
                public void callBack(HttpStatus status) {
                    // The server message is shown whether or not the update worked, but the dialog
                    // closes only on success, so the user can retry.
                    AppInfoUtils.toast(status.msg);
                    if (status.success) {
                        if (onConfirmListener != null) {
                            onConfirmListener.onCreditInfoConfirm(selectAccountModel);
                        }

                        dismiss();
                    }
                }
            });
        } else {
            // Without a memo update, the account is handed over and the dialog closes at once. No
            // network call is made.
            if (onConfirmListener != null) {
                onConfirmListener.onCreditInfoConfirm(selectAccountModel);
            }

            dismiss();
        }
    }

    /**
     * Optional listener. With none set, confirming just closes the dialog.
     */
    public void setOnConfirmListener(OnCreditDialogListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * The amount is passed to formatSymbolMoneyFen when displayed and compared with the account's
     * residual credit when confirming.
     */
    public void setWaitPayAmt(long amt) {
        this.waitPayAmt = amt;
    }

    /**
     * Receives either the chosen account or one built from the typed name, phone and remark.
     */
    public interface OnCreditDialogListener {
        void onCreditInfoConfirm(OrderAccountModel accountModel);
    }
}
