/*
 * Shows a dialog for choosing which cashier acts next, and can verify that cashier's password
 * before handing the choice back. setList marks each cashier as the logged-in one or the
 * preselected one and renders the cashiers as tags in a flow layout. Tag taps keep at most one
 * entry checked and show or hide the password field. On submit, onClick takes the checked entry,
 * or in self-check mode a model built from the logged-in user, checks the password with the server
 * when the field is visible, and reports the result through OnSelectCahierListener before
 * dismissing. The field's visibility is the shared state that decides whether verification
 * happens, and setList and setCheckSelfPwd touch views bound in onCreate.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SelectCashierListDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "SelectCashierListDialog";
    ScrollView cashierSv;
    TextView titleTv;
    EditText pwdEt;
    TagFlowLayout tagFlowLayout;
    List<CashierInfoModel> list;
    private OnSelectCahierListener onSelectCahierListener;
    /**
     * Only the single-argument constructor sets this; with the other constructors it stays null
     * and dismiss skips hiding the keyboard.
     */
    private Context context;
    private VerifyAction action;
    /**
     * When true, submit ignores the tag list and verifies the logged-in user's own password
     * instead.
     */
    private boolean checkSelfPwd = false;

    public SelectCashierListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SelectCashierListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SelectCashierListDialog(Context context) {
        this(context, R.style.fullDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_cashier_list_layout);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 0.8 times ViewHelps.widthPs wide, so a value of 1000 gives 800, while its
        // height wraps the content.
        lp.width = (int) (0.8 * ViewHelps.widthPs);  //确定对话框的宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        init();
    }

    private void init() {
        cashierSv = (ScrollView) findViewById(R.id.cashierSv);
        titleTv = (TextView) findViewById(R.id.titleTv);
        pwdEt = (EditText) findViewById(R.id.pwdEt);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tagFlowLayout);
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.submitBtn).setOnClickListener(this);
        // When the shop config allows choosing a cashier, the password field starts visible with
        // the keyboard raised; otherwise it is hidden, and submit will then skip verification.
        if (SSAppConfig.getSpShopInfoConfig().isChooseCashier()) {
            pwdEt.setVisibility(View.VISIBLE);
            KeyboardUtils.showInput(pwdEt, context);
        } else {
            KeyboardUtils.hideInput(pwdEt, context);
            pwdEt.setVisibility(View.GONE);
        }
    }


    @Override
    public void show() {
        super.show();
    }


    /**
     * Call only after the dialog has been created, because it writes to views bound in onCreate;
     * passing false leaves the current view state untouched.
     */
    public void setCheckSelfPwd(boolean checkSelfPwd) {
        this.checkSelfPwd = checkSelfPwd;
        if (checkSelfPwd) {
            cashierSv.setVisibility(View.VISIBLE);
            pwdEt.setVisibility(View.VISIBLE);
            titleTv.setText(I18nUtils.getString(R.string.toast_verify_cashier_password));
        }
    }


    /**
     * Must run after onCreate because it uses pwdEt and tagFlowLayout; a null list is still
     * stored, but nothing is rendered.
     */
    public void setList(final List<CashierInfoModel> list, String lastCashierId) {
        this.list = list;
        if (list == null) return;
        String cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
        // With no previous cashier, the logged-in one is preselected. For example, logged-in A
        // with an empty lastCashierId checks A, marks it isLoginId and hides the password field. A
        // lastCashierId of B checks B and leaves the field as init set it.
        if (TextUtils.isEmpty(lastCashierId)) lastCashierId = cashierId;
        // Every entry has isLoginId and isCheck refreshed; only the last-used cashier is checked.
        for (CashierInfoModel model : list) {
            model.isLoginId = cashierId.equals(model.getCashierId());
            model.isCheck = lastCashierId.equals(model.getCashierId());
            if (model.isCheck) {
                if (model.isLoginId) {
                    pwdEt.setVisibility(View.GONE);
                }
            }
        }

        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Each tag view is inflated fresh from the model's isCheck flag, so a redraw after
        // notifyDataChanged always shows the current selection.
        tagFlowLayout.setAdapter(new TagAdapter<CashierInfoModel>(list) {
            @Override
            public View getView(FlowLayout parent, int position, CashierInfoModel s) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag,
                        tagFlowLayout, false);
                tv.setText(s.getCashierName());
                tv.setChecked(s.isCheck);
                return tv;
            }
        });
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CashierInfoModel model = list.get(position);
                // Tapping the checked tag clears it and leaves nothing selected; tapping any other
                // tag clears all flags and checks only that one.
                if (model.isCheck) {
                    model.isCheck = false;
                } else {
                    //单选
                    for (CashierInfoModel m : list) {
                        m.isCheck = false;
                    }
                    model.isCheck = true;
                }
                // Choosing the logged-in cashier needs no password; any other cashier needs one
                // only when the shop config enables cashier choice. This is judged on the tapped
                // model even when the tap just unchecked it.
                if (model.isLoginId) {
                    pwdEt.setVisibility(View.GONE);
                } else {
                    if (SSAppConfig.getSpShopInfoConfig().isChooseCashier()) {
                        pwdEt.setVisibility(View.VISIBLE);
                    }
                }
                tagFlowLayout.getAdapter().notifyDataChanged();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.submitBtn) {
            CashierInfoModel selectModel = null;
            // Self-check mode builds a fresh model from the logged-in user rather than reading the
            // list, and fills the name with the cashier id.
            if (checkSelfPwd) {
                selectModel = new CashierInfoModel();
                selectModel.setUserModel(LoginCtrl.getInstance().getUserModel());
                selectModel.setCashierId(selectModel.getUserModel().getCashierId());
                selectModel.setCashierName(selectModel.getUserModel().getCashierId());
                selectModel.setEmployeeCommission(selectModel.getUserModel().getEmployeeCommission());
            } else {
                // If several entries were checked the last one would win, but tag taps keep it to
                // at most one.
                for (CashierInfoModel model : list) {
                    if (model.isCheck) {
                        selectModel = model;
                    }
                }
            }

            if (selectModel == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.qing_xuan_ze_shou_yin_yuan));
                return;
            }
            CashierInfoModel finalModel = selectModel;
            String pwd = pwdEt.getText().toString();
            // The field's visibility, shaped by init, setList, setCheckSelfPwd and tag taps,
            // decides whether a password is required.
            boolean isPass = pwdEt.getVisibility() == View.VISIBLE;

            if (isPass && TextUtils.isEmpty(pwd)) {
                AppInfoUtils.toast(pwdEt.getHint().toString());
                return;
            }

            if (isPass) {
                // The server check is asynchronous. Only on success is the returned UserModel
                // attached, the listener notified and the dialog closed; on failure the message is
                // toasted and the dialog stays open for another try.
                DataManager.getInstance().verifyOtherCashierPwd(selectModel.getCashierId(), pwd, new OnDataListener<UserModel>() {
                    @Override
                    public void callBack(HttpStatus<UserModel> result) {
                        if (result.success) {
                            finalModel.setUserModel(result.obj);
                            if (onSelectCahierListener != null) {
                                onSelectCahierListener.onSelectCashier(finalModel);
                            }
                            dismiss();
                        } else {
                            AppInfoUtils.toast(result.msg);
                        }
                    }
                });
            } else {
                // With the password field hidden, the selection is reported at once without any
                // server call.
                if (onSelectCahierListener != null) {
                    onSelectCahierListener.onSelectCashier(selectModel);
                }
                dismiss();
            }

        }
    }

    @Override
    public void dismiss() {
        // Hides the keyboard only when a context was stored by the single-argument constructor.
        if (context != null) KeyboardUtils.hideInput(pwdEt, context);
        super.dismiss();
    }


    public void setOnSelectCahierListener(OnSelectCahierListener onSelectCahierListener) {
        this.onSelectCahierListener = onSelectCahierListener;
    }


    public interface OnSelectCahierListener {
        void onSelectCashier(CashierInfoModel model);
    }
}
