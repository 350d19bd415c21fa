/*
 * Static helpers that build, configure and show the dialogs and popups used by the point-of-sale
 * screens. They cover cancel-reason and free-text input, warning and alert boxes, progress dialogs
 * fed by the product-sync and network-printer-check managers, member verification, coupon discount
 * selection, tax and fee details, and re-adding an ordered product to the cart. Most helpers
 * create a dialog, attach the caller's listener or model, and show it; some also return it so the
 * caller can dismiss it later. Several AlertDialog builders pass the shown window to
 * applyImmersive to hide the system bars, and some resize the window after show(). Where
 * construction is wrapped in try/catch, the stack trace is printed and the helper returns null or
 * the partly set-up dialog instead of throwing.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;

import com.blankj.utilcode.util.ScreenUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.BaseLanguage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.ui.FyBaseActivity;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.dialog.NumInputDialog;
import com.talvatia.pay.dialog.ProgressDialog;
import com.talvatia.pay.dialog.SuccessCountDownDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.vip.VipNoChargeRuleHintDialog;
import com.talvatia.pay.saas.dialog.vip.VipSmsCodeDialog;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo;
import com.talvatia.pay.saas.keyboard.KeyboardConfig;
import com.talvatia.pay.saas.keyboard.OnKeyboardListener;
import com.talvatia.pay.saas.listener.Callback;
import com.talvatia.pay.saas.listener.LabelSelectListener;
import com.talvatia.pay.saas.listener.OnNetPrintStatusListener;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.listener.VipVerifyListener;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.manager.ProductSyncManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.params.SelectDeskParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.CountDownUtil;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.ViewUtils;
import com.talvatia.pay.saas.views.CustomPopWindow;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.tax.model.TaxInfo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every member is static and the class holds no fields, so helpers share no state of their own;
 * any shared state lives in the singletons they call, such as ProductSyncManager,
 * NetPrintStatusManager and AppCalcManager.
 */
public class DialogUtils {

    /**
     * Shows a non-cancelable dialog with a spinner of reasons taken from arrays, where the last
     * entry reveals a free-text field. Submit hands either the selected entry's text or the typed
     * text to the listener together with the dialog. The listener must close the dialog itself,
     * because submit never dismisses it. With a null activity nothing is shown.
     */
    public static void showCancelReasonDialog(final Activity activity, String title, String[] arrays,
                                              final OnCancelReasonListener onConfirmListener) {
        if (activity == null) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        View view = activity.getLayoutInflater().inflate(R.layout.od_view_cancel_reason_layout, null);
        builder.setView(view);
        builder.setCancelable(false);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView submit = (TextView) view.findViewById(R.id.submit);
        final Spinner spinner = (Spinner) view.findViewById(R.id.typeSp);
        // The adapter wraps arrays directly, so spinner positions match array indexes one to one.
        spinner.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, arrays));

        final EditText otherEt = (EditText) view.findViewById(R.id.otherEt);
        // The keyboard is hidden up front, so it only opens once the spinner's selection listener
        // shows the text field.
        KeyboardUtils.hideInput(otherEt, activity);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last position is the free-text entry. For example, with four reasons,
                // position 3 shows the field and opens the keyboard, and positions 0 to 2 hide
                // both. The spinner fires this callback for its initial selection too, so the
                // field's starting state follows position 0.
                if (position == parent.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                    KeyboardUtils.showInput(otherEt, activity);

                } else {
                    otherEt.setVisibility(View.GONE);
                    KeyboardUtils.hideInput(otherEt, activity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The dialog is created before the button listeners are attached so the anonymous classes
        // can capture it and pass it on.
        final AlertDialog alertDialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(otherEt, activity);
                // cancel() is used rather than dismiss(), so any cancel listener on the dialog
                // runs; the confirm listener is not called on this path.
                alertDialog.cancel();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(otherEt, activity);
                // The default result is the spinner item's text. When the free-text field is
                // visible, an empty field gets its hint set as the error and the dialog stays
                // open; otherwise the typed text replaces the spinner value.
                String value = spinner.getAdapter().getItem(spinner.getSelectedItemPosition()).toString();
                if (otherEt.getVisibility() == View.VISIBLE) {
                    if (otherEt.getText().length() < 1) {
                        otherEt.setError(otherEt.getHint());
                        return;
                    }
                    value = otherEt.getText().toString();
                }
                if (onConfirmListener != null) {
                    onConfirmListener.onDialogClick(value, alertDialog);

                }
            }
        });
        // Gravity is set before show(); the immersive flags are applied once the dialog is
        // showing.
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        alertDialog.show();
        applyImmersive(alertDialog.getWindow());

    }


    public static void showVipChargeHintDialog(Context activity) {
        new VipNoChargeRuleHintDialog(activity).show();
    }


    /**
     * When the local product store reports no table levels, a toast is raised first. The
     * deposit-level dialog is still created, shown and returned in either case.
     */
    public static TableDepositLevelDialog showTableDepositLevelDialog(BaseActivity activity,
                                                                      SelectDeskParams.SelectDeskResult ps, OnDataListener mActionListener) {
        boolean hasLevel = SqliteProductManager.getInstance().hasTableLevel();
        if (!hasLevel) {
            AppInfoUtils.toast("");
        }
        TableDepositLevelDialog tableDepositLevelDialog = new TableDepositLevelDialog(activity, ps, mActionListener);
        tableDepositLevelDialog.show();
        return tableDepositLevelDialog;

    }

    public static void showForgetMemberDialog(Context activity, MemberInfoModel model) {
        ForgetMemberPwdDialog memberPwdDialog = new ForgetMemberPwdDialog(activity);
        memberPwdDialog.setModel(model);
        memberPwdDialog.show();

    }

    /**
     * Java picks this overload over the CharSequence one whenever message has static type String.
     * Such callers get a non-cancelable dialog whose positive button uses R.string.que_ding. A
     * null cancel listener is replaced by one that just dismisses. The window is sized to
     * AppInfoUtils.dialogWidth() wide and wraps its content in height. Returns null for a null
     * activity or when showing throws.
     */
    public static AlertDialog showWarnDialog(Activity activity, String title, String message, DialogInterface.OnClickListener onCancelListener, DialogInterface.OnClickListener onConfirmListener) {
        if (activity == null) {
            return null;
        }
        Builder builder = new Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        if (onCancelListener != null) {
            builder.setNegativeButton(I18nUtils.getString(R.string.cancel), onCancelListener);
        } else {
            builder.setNegativeButton(I18nUtils.getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.setPositiveButton(I18nUtils.getString(R.string.que_ding), onConfirmListener);
        try {
            // builder.show() creates and shows in one step; the layout is applied after that, once
            // the window is attached.
            AlertDialog show = builder.show();
            applyImmersive(show.getWindow());
            show.getWindow().setLayout(AppInfoUtils.dialogWidth(), LayoutParams.WRAP_CONTENT);
            return show;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 样式统一
     */
    public static AlertDialog showWarnDialog(Activity activity, String title, CharSequence message, DialogInterface.OnClickListener onCancelListener, DialogInterface.OnClickListener onConfirmListener) {
        // Passes null for both button texts, so the full overload falls back to R.string.cancel
        // and R.string.confirm. Unlike the String-message overload above, this path never calls
        // setCancelable(false), so the builder's default cancelable behaviour stays.
        return showWarnDialog(activity, title, message, null, null, onCancelListener, onConfirmListener);
    }

    /**
     * 样式统一
     */
    public static AlertDialog showWarnDialog(Activity activity, String title, CharSequence message, String confirmTxt, DialogInterface.OnClickListener onCancelListener, DialogInterface.OnClickListener onConfirmListener) {
        // Only the cancel text falls back to its default here; confirmTxt is passed through and is
        // itself defaulted when empty.
        return showWarnDialog(activity, title, message, confirmTxt, null, onCancelListener, onConfirmListener);
    }

    /**
     * 样式统一
     */
    public static AlertDialog showWarnDialog(Activity activity, String title, CharSequence message, String confirmTxt, String cancelTxt, DialogInterface.OnClickListener onCancelListener, DialogInterface.OnClickListener onConfirmListener) {
        // Main CharSequence overload used by the coupon alerts below. Empty or null button texts
        // are replaced by localized defaults, the negative button gets a dismiss-only listener
        // when none is given, and the dialog is centered at AppInfoUtils.dialogWidth() wide.
        // Returns null for a null activity or when showing throws.
        if (activity == null) {
            return null;
        }
        Builder builder = new Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        if (TextUtils.isEmpty(cancelTxt)) {
            cancelTxt = I18nUtils.getString(R.string.cancel);
        }
        if (onCancelListener != null) {
            builder.setNegativeButton(cancelTxt, onCancelListener);
        } else {
            builder.setNegativeButton(cancelTxt, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        // Example: a confirmTxt of "" or null becomes the R.string.confirm text, while any
        // non-empty text is kept as given.
        confirmTxt = TextUtils.isEmpty(confirmTxt) ? I18nUtils.getString(R.string.confirm) : confirmTxt;
        builder.setPositiveButton(confirmTxt, onConfirmListener);
        // create() is separated from show() so that only the show and window changes sit inside
        // the try block; a failure there yields null rather than the dialog.
        AlertDialog alertDialog = builder.create();
        try {
            alertDialog.show();
            Window window = alertDialog.getWindow();
            applyImmersive(window);
            activity.getWindowManager().getDefaultDisplay();

            // Width and gravity are written into the window attributes after show(), so they
            // override whatever the theme applied while showing.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = AppInfoUtils.dialogWidth();
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);

            return alertDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Because message is a CharSequence, this call resolves to the five-argument CharSequence
     * overload. The dialog is cancelable and has the fixed R.string.wen_xin_ti_shi title. The
     * caller's listener becomes the confirm action, and the cancel button only dismisses.
     */
    public static AlertDialog showWarnDialog(Activity activity, CharSequence message, DialogInterface.OnClickListener onClickListener) {
        if (activity == null) {
            return null;
        }
        return showWarnDialog(activity, I18nUtils.getString(R.string.wen_xin_ti_shi), message, null, onClickListener);
    }

    /**
     * The listener is set before show(), but the cart model is bound only after it.
     * Dialog.onCreate runs on the first show(), so anything set up there exists by the time
     * setModel is called. Errors are printed and swallowed.
     */
    public static void showProductUpdateCount(Activity activity, CartProductModel cartProductModel, ProductCountDialog.OnProductCountListener onClickListener) {
        try {
            ProductCountDialog dialog = new ProductCountDialog(activity, R.style.Dialog);
            dialog.setOnProductCountListener(onClickListener);
            dialog.show();
            dialog.setModel(cartProductModel);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * With a String message, the five-argument String overload is the more specific match. Unlike
     * the CharSequence variant above, this dialog is therefore non-cancelable and its confirm
     * button reads R.string.que_ding.
     */
    public static AlertDialog showWarnDialog(Activity activity, String message, DialogInterface.OnClickListener onClickListener) {
        if (activity == null) {
            return null;
        }
        return showWarnDialog(activity, I18nUtils.getString(R.string.wen_xin_ti_shi), message, null, onClickListener);
    }

    /**
     * Single-button alert: the only button is the negative one, labelled btnStr. It runs the
     * caller's listener, or just dismisses when that listener is null. The dialog stays cancelable
     * by default. Callers passing a String message land here rather than in the CharSequence
     * overload with the same arity.
     */
    public static AlertDialog showAlert(Activity activity, String titile, String message, String btnStr, DialogInterface.OnClickListener onCancelListener) {
        if (activity == null) {
            return null;
        }
        Builder builder = new Builder(activity);
        builder.setTitle(titile);
        builder.setMessage(message);

        if (onCancelListener != null) {
            builder.setNegativeButton(btnStr, onCancelListener);
        } else {
            builder.setNegativeButton(btnStr, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        try {
            AlertDialog alertDialog = builder.show();
            // The width is half the screen width in pixels, truncated by integer division. For
            // example, a 1366 px wide screen gives a 683 px dialog.
            alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth() / 2, LayoutParams.WRAP_CONTENT);
            applyImmersive(alertDialog.getWindow());
            return alertDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * String-message alert titled with R.string.tips and a single R.string.que_ding button, sized
     * to half the screen width. A CharSequence message of the same shape resolves instead to the
     * full-width variant further down, titled from BaseLanguage.tips.
     */
    public static AlertDialog showAlert(Activity activity, String message, DialogInterface.OnClickListener onCancelListener) {
        if (activity == null) {
            return null;
        }
        Builder builder = new Builder(activity);
        builder.setTitle(I18nUtils.getString(R.string.tips));
        builder.setMessage(message);

        if (onCancelListener != null) {
            builder.setNegativeButton(I18nUtils.getString(R.string.que_ding), onCancelListener);
        } else {
            builder.setNegativeButton(I18nUtils.getString(R.string.que_ding), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        try {
            AlertDialog alertDialog = builder.show();
            alertDialog.getWindow().setLayout(ScreenUtils.getScreenWidth() / 2, LayoutParams.WRAP_CONTENT);
            applyImmersive(alertDialog.getWindow());
            return alertDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only callers whose message is not statically a String reach this overload; String messages
     * resolve to the btnStr variant above. An empty button text falls back to R.string.confirm.
     * The returned dialog keeps the builder's default width.
     */
    public static AlertDialog showAlert(Activity activity, String title, CharSequence message, String negativeText, DialogInterface.OnClickListener onClickListener) {
        if (activity == null) {
            return null;
        }
        Builder builder = new Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);

        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.getWindow().setGravity(Gravity.CENTER);

        negativeText = TextUtils.isEmpty(negativeText) ? I18nUtils.getString(R.string.confirm) : negativeText;

        if (onClickListener != null) {

            builder.setNegativeButton(negativeText, onClickListener);
        } else {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        try {
            // show() builds a fresh dialog from the builder, including the negative button
            // configured just above, and that is the instance returned.
            AlertDialog alertDialog = builder.show();
            applyImmersive(alertDialog.getWindow());
            return alertDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * CharSequence-message alert: the window is stretched to match the parent width and centered.
     * This differs from the half-width String variant above.
     */
    public static AlertDialog showAlert(Activity activity, CharSequence message, DialogInterface.OnClickListener onCancelListener) {
        if (activity == null) {
            return null;
        }
        Builder builder = new Builder(activity);
        builder.setTitle(BaseLanguage.tips);
        builder.setMessage(message);

        if (onCancelListener != null) {
            builder.setNegativeButton(I18nUtils.getString(R.string.que_ding), onCancelListener);
        } else {
            builder.setNegativeButton(I18nUtils.getString(R.string.que_ding), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        try {
            AlertDialog alertDialog = builder.show();
            alertDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            alertDialog.getWindow().setGravity(Gravity.CENTER);
            applyImmersive(alertDialog.getWindow());
            return alertDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reuses the cancel-reason layout as a plain text prompt by hiding the spinner and the rightIv
     * view. activity must be non-null because it is dereferenced straight away. The dialog is
     * non-cancelable and not made immersive. Submit passes the text and the dialog to the listener
     * without dismissing it.
     */
    public static void showInputDialog(final Activity activity, String title, final boolean isShowHint, final OnCancelReasonListener onConfirmListener) {
        Builder builder = new Builder(activity);
        builder.setTitle(title);
        View view = activity.getLayoutInflater().inflate(R.layout.od_view_cancel_reason_layout, null);
        builder.setView(view);
        Spinner spinner = (Spinner) view.findViewById(R.id.typeSp);
        spinner.setVisibility(View.GONE);
        view.findViewById(R.id.rightIv).setVisibility(View.GONE);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView submit = (TextView) view.findViewById(R.id.submit);

        final EditText otherEt = (EditText) view.findViewById(R.id.otherEt);
        builder.setCancelable(false);
        otherEt.setVisibility(View.VISIBLE);
        // The keyboard is requested for the field before the dialog has been created or shown.
        KeyboardUtils.showInput(otherEt, activity);
        final AlertDialog alertDialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(otherEt, activity);
                // Here cancel uses dismiss(), so unlike the cancel-reason dialog no cancel
                // listener fires.
                alertDialog.dismiss();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideInput(otherEt, activity);
                // Empty input is only rejected when isShowHint is true; otherwise an empty string
                // is passed to the listener.
                if (isShowHint && otherEt.getText().length() < 1) {
                    otherEt.setError(otherEt.getHint());
                    return;
                }
                String value = otherEt.getText().toString();
                if (onConfirmListener != null) {
                    onConfirmListener.onDialogClick(value, alertDialog);

                }
            }
        });
        alertDialog.show();
    }


    /**
     * 更新商品
     */
    public static void updateProduct(final BaseActivity activity, boolean updateAll,
                                     final Callback callback) {
        // Drives a product sync behind a non-cancelable progress dialog. A listener is registered
        // on the ProductSyncManager singleton, then sync(updateAll) starts the work. The
        // listener's end event closes the dialog, notifies via EventBus, stores the version name,
        // clears itself and invokes callback. Returns at once for a null activity.
        if (activity == null) {
            return;
        }
        try {
            // Title, message and progress are set only after show(), then reset again by
            // onSyncProductStart when the manager reports the start.
            final ProgressDialog dialog = new ProgressDialog(activity, R.style.Dialog);
            dialog.setCancelable(false);
            dialog.show();
            dialog.getTitleTv().setText(I18nUtils.getString(R.string.dialog_update_goods_info));
            dialog.getMsgTv().setText(I18nUtils.getString(R.string.dialog_start_update));
            dialog.getProgressBar().setMax(100);
            dialog.getProgressBar().setProgress(0);
            // The listener must be registered before sync() below, or events fired during the call
            // would not reach this dialog.
            ProductSyncManager.getInstance().setOnSyncProductListener(new OnSyncProductListener() {

                @Override
                public void onSyncProductStart() {
                    dialog.getTitleTv().setText(I18nUtils.getString(R.string.dialog_update_goods_info));
                    dialog.getMsgTv().setText(I18nUtils.getString(R.string.dialog_start_update));
                    dialog.getProgressBar().setMax(100);
                    dialog.getProgressBar().setProgress(0);
                }

                @Override
                public void onSyncProductProgress(float progress, String title, String msg) {
                    dialog.getMsgTv().setText(msg);
                    dialog.getTitleTv().setText(title);
                    // The float progress is truncated to fit the 0 to 100 bar; for example, 42.9
                    // shows as 42.
                    dialog.getProgressBar().setProgress((int) progress);
                }

                @Override
                public void onSyncProductEnd(boolean success, String message) {
                    // Dismiss and toast failures, for example when the activity has gone, are
                    // caught here. The event post, version record, listener removal and callback
                    // still run afterwards.
                    try {
                        dialog.dismiss();
                        activity.toast(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The sync result goes out as a BooleanMessage of type UPDATE_PRODUCT.
                    // Subscribers are told about failures as well as successes.
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_PRODUCT, success));
                    //记录本地的版本号
                    SharedPreferencesUtil.put("lastVersion", AppInfoUtils.VERSION_NAME);
                    //延时更新缓存库
                    if (success)
                        ProductSyncManager.getInstance().delayedUpdateProduct();
                    // Removing the listener at the end keeps the singleton from holding this
                    // dialog and activity after the sync; the callback runs last.
                    ProductSyncManager.getInstance().removeOnSyncProductListener();
                    if (callback != null) {
                        callback.onCallback(success, message, null);
                    }
                }
            });
            ProductSyncManager.getInstance().sync(updateAll);
        } catch (Exception e) {
            e.printStackTrace();
            XLog.i(" 更新商品弹框  ：" + e.getMessage());
        }


    }

    /**
     * The dialog is shown first, then given its listener and list; lastCashierId is passed
     * alongside the list.
     */
    public static void selectCashierDialog(Activity activity, List<CashierInfoModel> list, String
            lastCashierId, SelectCashierListDialog.OnSelectCahierListener onSelectCahierListener) {
        SelectCashierListDialog selectCashierListDialog = new SelectCashierListDialog(activity);
        selectCashierListDialog.show();
        selectCashierListDialog.setOnSelectCahierListener(onSelectCahierListener);
        selectCashierListDialog.setList(list, lastCashierId);
    }

    /**
     * Same progress pattern as updateProduct, but for NetPrintStatusManager. The listener is
     * registered before startCheck. On completion the dialog is dismissed, the listener removed
     * and callback invoked with the result, with no toast. activity is not null-checked here.
     */
    public static void checkNetPrint(final BaseActivity activity, final Callback callback) {
        final ProgressDialog dialog = new ProgressDialog(activity, R.style.Dialog);
        dialog.setCancelable(false);
        dialog.show();
        dialog.getTitleTv().setText(I18nUtils.getString(R.string.jian_ce_wang_luo_da_yin_ji));
        dialog.getMsgTv().setText(I18nUtils.getString(R.string.kai_shi_jian_ce));
        dialog.getProgressBar().setMax(100);
        dialog.getProgressBar().setProgress(0);
        NetPrintStatusManager.getInstance().setOnNetPrintStatusListener(new OnNetPrintStatusListener() {
            @Override
            public void onNetPrintCheckStart() {
                dialog.getTitleTv().setText(I18nUtils.getString(R.string.jian_ce_wang_luo_da_yin_ji));
                dialog.getMsgTv().setText(I18nUtils.getString(R.string.kai_shi_jian_ce));
                dialog.getProgressBar().setMax(100);
                dialog.getProgressBar().setProgress(0);
            }

            @Override
            public void onNetPrintCheckProgress(float progress, String title, String msg) {
                dialog.getMsgTv().setText(msg);
                dialog.getTitleTv().setText(title);
                dialog.getProgressBar().setProgress((int) progress);
            }

            @Override
            public void onNetPrintCheckEnd(boolean success, String message) {

                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                NetPrintStatusManager.getInstance().removeOnCheckListener();
                if (callback != null) {
                    callback.onCallback(success, message, null);
                }
            }
        });
        // The check is only started after the listener is in place, so its start and progress
        // events reach this dialog.
        NetPrintStatusManager.getInstance().startCheck(3);
    }


    /**
     * Convenience overload that passes isNewVip as false.
     */
    public static MemberInfoDialog showMemberInfoDialog(
            Context context, MemberInfoModel model, OrderModel orderModel, MemberInfoDialog.UpdateInfoListener listener) {
        return showMemberInfoDialog(context, model, orderModel, false, listener);
    }

    /**
     * Returns null if construction throws. If show() throws after construction, the non-null but
     * unshown dialog is returned, so callers should not assume a returned dialog is visible.
     */
    public static MemberInfoDialog showMemberInfoDialog(
            Context context, MemberInfoModel model, OrderModel orderModel,boolean isNewVip,
            MemberInfoDialog.UpdateInfoListener listener) {
        MemberInfoDialog dialog = null;
        try {
            dialog = new MemberInfoDialog(context);
            dialog.setModel(model, orderModel,isNewVip);
            dialog.setListener(listener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Same as the overload above, plus a show listener that is attached before show() so it can
     * run on this first show.
     */
    public static MemberInfoDialog showMemberInfoDialog(
            Context context, MemberInfoModel model, OrderModel orderModel,boolean isNewVip,
            MemberInfoDialog.UpdateInfoListener listener, MemberInfoDialog.OnShowListener showListener) {
        MemberInfoDialog dialog = null;
        try {
            dialog = new MemberInfoDialog(context);
            dialog.setModel(model, orderModel,isNewVip);
            dialog.setListener(listener);
            dialog.setShowListener(showListener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * model must be non-null with a product model, since both are dereferenced. Products with spec
     * relations get TimeSpecProductDialog, others TimeProductDialog. Each receives
     * cartProductIndex and is bound to the model after show().
     */
    public static void showTimeProductDialog(Activity activity, CartProductModel model, int cartProductIndex) {
        if (activity == null) {
            return;
        }
        if (model.getProductModel().isHasSpecRelate()) {
            TimeSpecProductDialog timeProductDialog = new TimeSpecProductDialog(activity, cartProductIndex);
            timeProductDialog.show();
            timeProductDialog.setModel(model);
        } else {
            /**计时单品**/
            TimeProductDialog timeProductDialog = new TimeProductDialog(activity, cartProductIndex);
            timeProductDialog.show();
            timeProductDialog.setModel(model);
        }
    }

    public static void showRemarkDialog(Activity activity, String type, String getRemark
            , SelectRemarkDialog.RemarkListener listener) {
        try {
            SelectRemarkDialog selectRemarkDialog = new SelectRemarkDialog(activity, type
                    , getRemark);
            selectRemarkDialog.setListener(listener);
            selectRemarkDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike most helpers here, construction and show() are not wrapped, so failures reach the
     * caller.
     */
    public static void showTempProductDialog(Activity activity, CartProductModel model, int cartProductIndex) {
        TempProductDialog tempProduct = new TempProductDialog(activity, cartProductIndex);
        tempProduct.show();
        tempProduct.setModel(model);
    }

    /**
     * The return listener is attached before show(), and the model is bound after it; errors are
     * printed and swallowed.
     */
    public static void showReturnProductDialog(final Activity activity, CartProductModel model,
                                               final ReturnProductDialog.ReturnProductListener returnProductListener) {
        try {
            ReturnProductDialog dialog = new ReturnProductDialog(activity);
            dialog.setReturnProductListener(returnProductListener);
            dialog.show();
            dialog.setModel(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void showDrawInvoice(final Activity activity, OrderModel orderModel, final OrderInvoiceDialog.OnInvoiceDialogListener onConfirmListener) {
        try {
            OrderInvoiceDialog dialog = new OrderInvoiceDialog(activity);
            dialog.setOrderModel(orderModel);
            dialog.setOnConfirmListener(onConfirmListener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 待确认菜品数量大于0才显示
     **/
    public static void showConfirmDishDialog(Activity activity) {
        // Nothing is shown when the desk state reports zero or fewer unconfirmed items.
        long noConfirmCount = DeskStateManager.getInstance().getNoConfirmCount();
        if (noConfirmCount < 1) {
            return;
        }
        OrderProductConfirmDialog confirmDialog = new OrderProductConfirmDialog(activity);
        confirmDialog.show();
    }

    /**
     * Returns null for a null or finishing activity, or when construction throws. If only show()
     * throws, the unshown dialog is returned.
     */
    public static PayBarCodeDialog showPayCodeDialog(Activity activity, OrderModel orderModel) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        PayBarCodeDialog dialog = null;
        try {
            dialog = new PayBarCodeDialog(activity, orderModel);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Popup anchored at the unit label of a keyboard dialog, letting the user switch between stock
     * and purchase units. The label's tag holds the current unit, and the price field's tag holds
     * the current price as a Double. canInStockNum is in stock units. Switching converts the price
     * and, when stock is limited, the maximum count through getGoodsConvertScale().
     */
    private static void showUnitPopWindow(final KeyBoardDialog keyBoardDialog, final ProductModel model, int scenesType) {
        double canInStockNum = model.getCanInStockNum(scenesType, false);
        final EditText etPrice = keyBoardDialog.getEtSecondTitleRithtBottomInPrice();
        final TextView tvUnit = keyBoardDialog.getTvSecondTitleLeftTop();
        final EditText countEt = keyBoardDialog.getEtSecondTitleLeftResult();
        int[] location = ViewUtils.getAnchorLocation(tvUnit);
        View contentView = LayoutInflater.from(keyBoardDialog.getContext()).inflate(R.layout.pop_layout, null);

        // The popup's top-left corner is shifted left by half the label width and down by a third
        // of its height. For example, an anchor at (400, 200) with a 120 by 60 label gives (340,
        // 220).
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(keyBoardDialog.getContext())
                .setView(contentView)
                .setFocusable(false).create().showAtLocation(keyBoardDialog, Gravity.NO_GRAVITY,
                        location[0] - tvUnit.getMeasuredWidth() / 2, location[1] + tvUnit.getMeasuredHeight() / 3);
        View.OnClickListener contentListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double value = 0;
                // The price field's tag must hold a boxed Double; a null or other-typed tag makes
                // this cast fail.
                double etumberPirce = (double) etPrice.getTag();

                int id = v.getId();
                if (id == R.id.stockUnitTv) {
                    // Tapping the unit that is already selected only closes the popup, so prices
                    // are not converted twice.
                    if (tvUnit.getTag().equals(model.getStockUnit())) {
                        popWindow.dissmiss();
                        return;
                    }
                    // Switching to the stock unit divides the price by the conversion scale. For
                    // example, 24 per purchase unit with a scale of 12 becomes 2 per stock unit.
                    // The stock-unit maximum is canInStockNum unchanged.
                    tvUnit.setTag(model.getStockUnit());
                    if (model.hasStockLimit()) {
                        keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(canInStockNum));
                    }
                    /**采购单位转库存单位，价格需要相除**/
                    value = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf
                            (etumberPirce), BigDecimal.valueOf(model.getGoodsConvertScale())).doubleValue();
                } else if (id == R.id.purchaseUnitTv) {
                    if (tvUnit.getTag().equals(model.getGoodsPurchaseUnit())) {
                        popWindow.dissmiss();
                        return;
                    }
                    /**库存转采购单位数量需要相除**/
                    if (model.hasStockLimit()) {
                        // The purchase-unit maximum is the stock count divided by the scale; for
                        // example, 36 stock units with a scale of 12 allows 3 purchase units.
                        double toInStockNum = AmtHelps.getConverAmtByDevide(BigDecimal.valueOf
                                (canInStockNum), BigDecimal.valueOf(model.getGoodsConvertScale())).doubleValue();
                        keyBoardDialog.setMaxNumber(StringHelp.formatDoubleCount(toInStockNum));
                    }
                    // The price is multiplied back by the scale; for example, 2 per stock unit
                    // with a scale of 12 becomes 24 per purchase unit.
                    tvUnit.setTag(model.getGoodsPurchaseUnit());
                    /**库存单位转采购单位，价格需要相乘**/
                    value = AmtHelps.getConverNumByMultiply(BigDecimal.valueOf(etumberPirce),
                            model.getGoodsConvertScale()).doubleValue();
                }
                // With a stock limit the entered count is cleared, since a count typed in the
                // previous unit would be measured against the new unit's maximum.
                if (model.hasStockLimit()) {
                    countEt.setText("");
                }
                etPrice.clearFocus();
                etPrice.setText(StringHelp.formatMoneyFen(value));
                // The label is rebuilt from the R.string.shu_liang_13 text, the display name of
                // the newly tagged unit, and a closing parenthesis.
                tvUnit.setText(I18nUtils.getString(R.string.shu_liang_13) + StringHelp.getUnitName((String) tvUnit.getTag()) + ")");
                popWindow.dissmiss();

            }
        };
        TextView stockTv = (TextView) contentView.findViewById(R.id.stockUnitTv);
        TextView purchaseTv = (TextView) contentView.findViewById(R.id.purchaseUnitTv);
        stockTv.setOnClickListener(contentListener);
        purchaseTv.setOnClickListener(contentListener);
        stockTv.setText(StringHelp.getUnitName(model.getStockUnit()));
        purchaseTv.setText(StringHelp.getUnitName(model.getGoodsPurchaseUnit()));
    }

    /**
     * Limit, initial value, decimal-point mode and listener are configured before show(); the
     * target view is bound after it. The third argument to setShowInputView is true only for a
     * positive maximum, so an inputMaxNum of 0 passes false.
     */
    public static void showInputNumDialog(Activity activity, double showVal, double inputMaxNum, EditText showTv, String hintTxt, boolean isUsePoint, NumInputDialog.InputNumListener listener) {

        try {
            NumInputDialog numInputDialog = new NumInputDialog(activity);
            numInputDialog.setMaxNum(inputMaxNum);
            numInputDialog.setInitVal(showVal);
            numInputDialog.setShowPoint(isUsePoint);
            numInputDialog.setListener(listener);
            numInputDialog.show();
            numInputDialog.setShowInputView(showTv, hintTxt, inputMaxNum > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 无纸化 接单
     */
    public static void showNopaperDialog(Activity activity, NopaperDialog.OnSubitListener onSubitListener) {
        // Nothing is shown for a null or finishing activity, and errors while creating or showing
        // are printed and swallowed.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            NopaperDialog nopaperDialog = new NopaperDialog(activity, onSubitListener);
            nopaperDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * resId is passed to the dialog as a long. Returns null if construction throws, or the dialog,
     * possibly unshown, if only show() fails.
     */
    public static CountDownDialog showCountDownDialog(Context activity, long resId, CountDownUtil.CountDownListener listener) {
        CountDownDialog mCountDownDialog = null;
        try {
            mCountDownDialog = new CountDownDialog(activity, resId);
            mCountDownDialog.setCountDownListener(listener);
            mCountDownDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mCountDownDialog;

    }

    public static void showSwitchUrlDialog(Context activity, SwitchUrlDialog.OnSwitchListener switchListener) {
        SwitchUrlDialog dialog = new SwitchUrlDialog(activity);
        dialog.setOnSwitchListener(switchListener);
        dialog.show();

    }

    /**
     * The dialog is shown before its width is changed, then receives the list. The width is three
     * quarters of ViewHelps.widthPs, divided first in integer arithmetic; for example, 1366 / 4 =
     * 341, times 3 gives 1023 rather than 1024.
     */
    public static void showDeskChildDialog(Activity activity, List<DeskInfoModel> list, SelectDeskChildListDialog.OnSelectDeskListener onSelectDeskListener) {
        if (activity == null) {
            return;
        }
        SelectDeskChildListDialog deskChildListDialog = new SelectDeskChildListDialog(activity);
        deskChildListDialog.setOnSelectDeskListener(onSelectDeskListener);
        deskChildListDialog.show();
        WindowManager.LayoutParams lp = deskChildListDialog.getWindow().getAttributes();
        lp.width = ViewHelps.widthPs / 4 * 3;
        deskChildListDialog.getWindow().setAttributes(lp);
        deskChildListDialog.setList(list);
    }

    /**
     * This and the following one-line helpers pass the caller's callback straight into the
     * constructor and show at once. They return nothing, so callers cannot dismiss these dialogs
     * through this class.
     */
    public static void showMemberLoginDialog(Context activity, final MemberLoginDialog.MemberLoginActionCallBack callBack) {
        new MemberLoginDialog(activity, callBack).show();
    }

    public static void showDeskActions(Context activity, int type, DeskInfoModel deskInfoModel, final DeskActionsDialog.DeskActionsCallBack callBack) {

        new DeskActionsDialog(activity, type, deskInfoModel, callBack).show();
    }

    public static void showPayStatusDialog(Context activity, boolean isPaySuccess,
                                           int time, final PayStatusDialog.DialogOnDismissListener dialogOnDismissListener) {

        new PayStatusDialog(activity, isPaySuccess, time, dialogOnDismissListener).show();

    }

    public static void showCustomTipsDialog(Context activity, String content) {

        new CustomTipsDialog(activity, content).show();

    }

    public static void showCustomActionsDialog(Context activity, String title, final CustomActionsDialog.CustomActionsCallBack callBack) {

        new CustomActionsDialog(activity, title, callBack).show();

    }

    public static void showVerifyPasswordDialog(Context activity, final VerifyPasswordDialog.VritifyPasswordCallBack callBack) {

        new VerifyPasswordDialog(activity, callBack).show();

    }

    /**
     * The CommomDialog variants set button texts and listeners before show(); the overloads add
     * either a dismiss listener or a checkbox label.
     */
    public static void showCommonDialog(Activity ctx, String dialogDesc, String positive, String negative, final CommomDialog.OnCloseListener listener) {
        CommomDialog dialog = new CommomDialog(ctx, dialogDesc);
        dialog.setPositiveButton(positive);
        dialog.setNegativeButton(negative);
        dialog.setListener(listener);
        dialog.show();
    }

    public static void showCommonDialog(Activity ctx, String dialogDesc, String positive, String negative, final CommomDialog.OnCloseListener listener, CommomDialog.OnDismissListener dismisListener) {
        CommomDialog dialog = new CommomDialog(ctx, dialogDesc);
        dialog.setPositiveButton(positive);
        dialog.setNegativeButton(negative);
        dialog.setListener(listener);
        dialog.setDismissListener(dismisListener);
        dialog.show();
    }

    public static void showCommonDialog(Activity ctx, String dialogDesc, String positive, String negative,
                                        String checkBoxStr, final CommomDialog.OnCloseListener listener) {
        CommomDialog dialog = new CommomDialog(ctx, dialogDesc);
        dialog.setPositiveButton(positive);
        dialog.setNegativeButton(negative);
        dialog.setListener(listener);
        dialog.setCheckBoxText(checkBoxStr);
        dialog.show();
    }


    /**
     * 会员校验，余额大于0时先查询是否免密。
     */
    public static void showVipVerifyDialog(Activity activity, MemberInfoModel model, long balanceAmt, VipVerifyListener listener, DialogInterface.OnCancelListener cancelListener) {
        // Returns without showing anything for a null or finishing activity or a null model. A
        // zero or negative balanceAmt goes straight to the local verification dialog. Otherwise
        // the server is asked with the member's open id: a true result shows the verification
        // dialog, and a false one calls listener with an empty credential and both flags true,
        // without any dialog. On this server path listener is required to be non-null.
        if (activity == null || activity.isFinishing() || model == null) {
            return;
        }
        if (balanceAmt <= 0) {
            showVipVerifyLocalDialog(activity, model, balanceAmt, listener, cancelListener);
            return;
        }
        DataManager.getInstance().vipCheckNoPwd(model.getOpenId(), balanceAmt, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                // status.obj is expected to be a non-null Boolean; the cast unboxes it directly.
                if ((Boolean) status.obj) {
                    showVipVerifyLocalDialog(activity, model, balanceAmt, listener, cancelListener);
                } else {
                    listener.callback("", true, true);

                }
            }
        });

    }

    /**
     * Members whose flag asks for an SMS code and who have a non-empty phone get the SMS dialog,
     * which reports (code, true, skip). All others get the password dialog, which reports
     * (password, false, false). The second argument tells the listener which kind of credential
     * arrived. The caller's cancel listener is attached to whichever dialog is shown.
     */
    private static void showVipVerifyLocalDialog(Activity activity, MemberInfoModel model, long orderAmt, VipVerifyListener listener, DialogInterface.OnCancelListener cancelListener) {

        if (model.isbalancePayNeedSmsCode() && !TextUtils.isEmpty(model.getPhone())) {

            VipSmsCodeDialog smsCodeDialog = new VipSmsCodeDialog(activity);
            smsCodeDialog.setListener(new VipSmsCodeDialog.SmsCodeViewListener() {
                @Override
                public void SmsCodeCallBack(String smsContent, boolean skip) {
                    if (listener != null) {
                        listener.callback(smsContent, true, skip);
                    }
                }
            });

            smsCodeDialog.setOnCancelListener(cancelListener);
            smsCodeDialog.setPhone(model.getPhone());
            smsCodeDialog.show();
        } else {
            try {
                PasswordDialog passwordDialog = new PasswordDialog(activity);
                passwordDialog.setMemberInfoModel(model);
                passwordDialog.setListener(new PasswordDialog.OnPwdListener() {
                    @Override
                    public void passwordCallback(String password) {
                        if (listener != null) {
                            listener.callback(password, false, false);
                        }

                    }
                });
                passwordDialog.setOnCancelListener(cancelListener);
                passwordDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bar code, close-button flag and dismiss listener are set before show(). Returns null if
     * construction throws, otherwise the dialog even when show() fails.
     */
    public static ScanMemberDialog showMemberInfo(Activity activity, boolean isShowClose, OrderModel orderModel, MemberInfoModel customerModel, String barCode, DialogInterface.OnDismissListener onDismissListener) {
        ScanMemberDialog scanMemberDialog = null;
        try {
            scanMemberDialog = new ScanMemberDialog(activity, customerModel, orderModel);
            scanMemberDialog.setBarCode(barCode);
            scanMemberDialog.setShowCloseBtn(isShowClose);
            scanMemberDialog.setOnDismissListener(onDismissListener);
            scanMemberDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scanMemberDialog;
    }


    /**
     * A null or empty message shows nothing.
     */
    public static void showOrderLimitDialog(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        OrderLimitTipDialog dialog = new OrderLimitTipDialog(context, message);
        dialog.show();
    }

    /**
     * 支付成功提示
     **/
    public static SuccessCountDownDialog showPaySucTimerDialog(Context activity, boolean isPaySuccess, final SuccessCountDownDialog.OnSuccessListener onSuccessListener) {
        // The literal 1000 is passed to setCountDown as the string "1000" through concatenation.
        final long time = 1000;
        SuccessCountDownDialog successDialog = new SuccessCountDownDialog(activity)
                .setCountDown(time + "")
                .setOnSuccessListener(new SuccessCountDownDialog.OnSuccessListener() {
                    // The wrapper always dismisses first, ignoring dismiss errors, then forwards
                    // the same dialog to the caller's listener when one is given.
                    @Override
                    public void OnSuccess(Dialog dialog) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (onSuccessListener != null)
                            onSuccessListener.OnSuccess(dialog);
                    }
                });
        // When isPaySuccess is false, the description and icon keep whatever the dialog sets by
        // default.
        if (isPaySuccess) {
            successDialog.setDesc(I18nUtils.getString(R.string.zhi_fu_cheng_gong)).setIcon(R.mipmap.ic_dialog_ok);
        }
        // Show failures are swallowed and the dialog is still returned to the caller.
        try {
            successDialog.show();
        } catch (Exception e) {
            //忽略显示异常
        }
        return successDialog;
    }

    /**
     * @return 返回true 对话框阻拦后续操作
     */
    public static boolean showCouponDishDisAlert(FyBaseActivity activity, List<GroupPayModel> result, DialogInterface.OnClickListener onConfirmListener) {
        // Builds a message that lists each conflicting group-pay entry on its own indented line.
        // For example, entries A with count 1 and B with count 2 append "\n\tA\t\t*1\n\tB\t\t*2"
        // after the header text. An empty list leaves only the header. Returns true whatever the
        // list holds.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(I18nUtils.getString(R.string.dang_qian_cao_zuo_jiang_dao_zhi_yi_xia_you_hui_shi_xiao_dshi_fou_ji_xu_j));
        for (GroupPayModel model : result) {
            builder.append("\n\t" + model.getCashierDiscountName() + "\t\t*" + model.getCashierDiscountNum());
        }
        // The arguments are in (confirmTxt, cancelTxt, onCancel, onConfirm) order. The caller's
        // listener therefore sits on the negative button labelled R.string.ji_xu_cao_zuo, while
        // the positive button labelled R.string.qu_he_dui only dismisses.
        DialogUtils.showWarnDialog(activity, I18nUtils.getString(R.string.you_hui_chong_tu_ti_shi), builder, I18nUtils.getString(R.string.qu_he_dui), I18nUtils.getString(R.string.ji_xu_cao_zuo), onConfirmListener, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return true;
    }

    /**
     * 标签弹窗
     */
    public static CustomPopWindow showTagPopWindow(Context context, View view, final List<MemberLabelInfo> labelModels, final LabelSelectListener labelSelectListener) {

        // The popup has the anchor's measured width and a height of 100 dp, dropped down from the
        // anchor aligned to its end. The anchor should already be measured, since an unmeasured
        // view reports a width of 0.
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view1 = mInflater.inflate(R.layout.member_label_list, null);
        final TagFlowLayout tagFlowLayout = (TagFlowLayout) view1
                .findViewById(R.id.tagFlowLayout);

        tagFlowLayout.setAdapter(new TagAdapter<MemberLabelInfo>(labelModels) {

            @Override
            public View getView(FlowLayout parent, int position, MemberLabelInfo labelInfo) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_label_tag,
                        tagFlowLayout, false);
                tv.setText(labelInfo.labelName);
                tv.setChecked(labelInfo.isCheck);
                return tv;
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The tapped item is toggled in place, so the caller's list objects change. The
                // listener receives that same object, and the adapter is refreshed to redraw the
                // check states.
                MemberLabelInfo memberLabelInfo = labelModels.get(position);
                if (memberLabelInfo.isCheck) {
                    memberLabelInfo.isCheck = false;
                } else {
                    memberLabelInfo.isCheck = true;
                }

                if (labelSelectListener != null) {
                    labelSelectListener.selectLabel(memberLabelInfo);
                }
                tagFlowLayout.getAdapter().notifyDataChanged();
                return false;
            }
        });

        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view1).setFocusable(false).size(view.getMeasuredWidth(), ViewHelps.dipToPx(100f))
                .create().showAsDropDown(view, 0, 0, Gravity.END);
        return popWindow;
    }

    public static void showNewConponList(PayTypeModel model, Callback<PayTypeModel> mCallback) {
        new OrderNewCouponListDialog(model, mCallback).show();
    }


    public static void showCouponInfo(FyBaseActivity mActivity,
                                      final OrderModel orderModel, final PayTypeModel model, final Callback<PayTypeModel> mCallback) {
        // The last pay type is loaded into the calculation manager before either dialog opens.
        // New-style coupons use OrderNewCouponInfoDialog; others use DiscountListDialog over the
        // model's discount list. Both dialogs apply the same rule on each click. The confirmed
        // selection is stored on model and reported through mCallback as a success. isHeavyOrder
        // is false when orderModel is null.
        final AppCalcManager manager = AppCalcManager.getInstance();
        manager.loadLastPayType(model, orderModel);
        final boolean isHeavyOrder = orderModel != null && orderModel.isHeavyOrder();
        if (model.isNewCoupon()) {
            OrderNewCouponInfoDialog dialog = new OrderNewCouponInfoDialog(isHeavyOrder, model);

            dialog.setCallback(new DiscountListDialog.OnDiscountListener() {
                @Override
                public boolean onDiscountWillClick(DiscountItemModel discountItemModel, int beforCount, int afterCount) {

                    // The group-discount check is recomputed for the clicked item and pushed to
                    // the dialog, so its display reflects the latest result.
                    CheckGrouponDisResp resp = manager.isCanNotGroupAdd(model, orderModel,
                            discountItemModel);
                    dialog.setResp(resp);

                    // A change is allowed when it removes everything, lowers the count, or the
                    // check reports no excess discount. For example, going from 1 to 2 is refused
                    // when isOverDis() is true, while going from 2 to 1 is always allowed.
                    if (afterCount == 0 || afterCount < beforCount || !resp.isOverDis()) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onDiscountList(List<DiscountItemModel> selectDiscountList,
                                           boolean isUnDisKey) {
                    model.setSelectDiscountList(selectDiscountList);
                    if (mCallback != null) {
                        mCallback.onCallback(true, BaseLanguage.success, model);
                    }

                }
            });


            dialog.show();
            return;
        }

        // An initial check with a null item sets the dialog's starting state before any click.
        CheckGrouponDisResp resp = manager.isCanNotGroupAdd(model, orderModel,
                null);

        DiscountListDialog mCouponInfoDialog = new DiscountListDialog(mActivity, model.getDiscountList());
        mCouponInfoDialog.setResp(resp);
        mCouponInfoDialog.setOnDiscountListener(new DiscountListDialog.OnDiscountListener() {
            @Override
            public boolean onDiscountWillClick(DiscountItemModel discountItemModel, int beforCount, int afterCount) {

                CheckGrouponDisResp resp = manager.isCanNotGroupAdd(model, orderModel,
                        discountItemModel);
                mCouponInfoDialog.setResp(resp);

                if (afterCount == 0 || afterCount < beforCount || !resp.isOverDis()) {
                    return true;
                }
                return false;
            }

            @Override
            public void onDiscountList(List<DiscountItemModel> selectDiscountList, boolean isUnDisKey) {
                model.setSelectDiscountList(selectDiscountList);
                if (mCallback != null) {
                    mCallback.onCallback(true, BaseLanguage.success, model);
                }
            }
        });
        mCouponInfoDialog.show();
    }


    /**
     * The first sentence is highlighted in red and the second appended as plain text. With a null
     * title, the caller's listener sits on the negative button labelled R.string.ji_xu_jie_zhang,
     * and the positive R.string.qu_he_dui button only dismisses.
     */
    public static void showCouponZeroAlert(BaseActivity activity, DialogInterface.OnClickListener onConfirmListener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        StringHelp.hignStr(builder, I18nUtils.getString(R.string.cun_zai_di_kou_jin_e_wei_lingde_tuan_gou_quan_gdi_yong_quan), Color.RED);
        builder.append(I18nUtils.getString(R.string.nwei_bi_mian_gu_ke_tou_su_dqing_he_dui_gu_ke_shi_fou_shi_ji_xiao_fei_gai_quan_dru_wei_xiao_fei_dqing_che_xiao_hou_zai_jie_zhang));
        DialogUtils.showWarnDialog(activity,
                null, builder, I18nUtils.getString(R.string.qu_he_dui), I18nUtils.getString(R.string.ji_xu_jie_zhang), onConfirmListener, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * @param inputType 输入类型
     */
    public static void showInputMealCode(int inputType, InputOrderParamDialog.OnInputParamsListener onInputParamsListener) {
        new InputOrderParamDialog(inputType, onInputParamsListener).show();
    }

    /**
     * 通用输入弹窗
     */
    public static void showComInputDialog(Activity activity, String title,
                                          String etHint, int inputMaxCount, CommonInputDialog.InputListener listener) {
        // Nothing is shown for a null activity; the listener and maximum input length are set
        // before show().
        if (activity != null) {
            CommonInputDialog mInputDialog = new CommonInputDialog(activity, title);
            mInputDialog.setListener(listener);
            mInputDialog.setMaxInput(inputMaxCount);
            mInputDialog.show();

        }
    }

    public static void showVerityCouponProduct(Activity activity, DeskInfoModel model,
                                               OnDataListener listener) {


        // Desk model and listener are set before show().
        PayCouponGoodDialog couponGoodDialog = new PayCouponGoodDialog(activity);
        couponGoodDialog.setDeskInfoModel(model);
        couponGoodDialog.setListener(listener);
        couponGoodDialog.show();


    }

    /**
     * The dialog is attached to ActivityManager's current activity rather than a caller-supplied
     * one; a null order shows nothing.
     */
    public static void showFeeDetailDialog(String feeType, OrderModel orderModel) {
        if (orderModel == null) {
            return;
        }
        FeeDetailDialog dialog = new FeeDetailDialog(ActivityManager.getInstance().getCurrentActivity(), orderModel);
        dialog.setFeeType(feeType);
        dialog.show();
    }

    /**
     * 重新添加已在付款的商品
     */
    public static void reAddProduct(final OrderProductModel orderProductModel) {
        // Looks the product up in the local store by goods id. A missing product gets a toast, and
        // a product that cannot be bought returns silently. Zero or less sellable stock gets a
        // toast. A larger ordered count is capped with a toast; for example, 5 ordered with 3
        // available pre-fills 3. The count keyboard's maximum is set to the available amount.
        if (orderProductModel == null) {
            return;
        }
        ProductModel pro = SqliteProductManager.getInstance().findProduct(orderProductModel.getGoodsId());
        if (pro == null) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.product_not_exists_sync));
            return;
        }

        if (!ProductUtils.isCanBuy(pro)) {
            return;
        }
        double count = orderProductModel.getGoodsNumber();
        // The returned value is the remaining buyable amount for this product, used both to reject
        // out-of-stock items and as the keyboard limit.
        double surplusCount = CartHelps.isCanBuyCount(pro, 99999, 0);
        if (surplusCount <= 0) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.inventory_shortage));
            return;
        }
        if (count > surplusCount) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.ku_cun_zui_duo_ke_yong_b) + StringHelp.formatDoubleCount(surplusCount));
            count = surplusCount;
        }

        KeyboardConfig config = new KeyboardConfig();
        config.setMaxValue(StringHelp.formatDoubleCount(surplusCount));
        config.setInputType(KeyboardConfig.TextInputType.COUNT);

        InputNumDialog dialog = new InputNumDialog(I18nUtils.getString(R.string.tian_jia_shang_pin) + pro.getGoodsName(), I18nUtils.getString(R.string.qing_shu_ru_shang_pin_shu_liang), config, StringHelp.formatDoubleCount(count),
                new OnKeyboardListener() {
                    @Override
                    public void onKeyboardConfirm(String val) {
                        super.onKeyboardConfirm(val);
                        // Parsed values of zero or less are ignored. A valid count is applied to a
                        // cart model rebuilt from the order line and added to the shared cart; if
                        // that rebuild yields null, the same not-found toast is shown.
                        double num = StringHelp.formatDoubleCount(val);
                        if (num <= 0) {
                            return;
                        }
                        CartProductModel cartModel = CartHelps.orderProductToCartModel(orderProductModel);
                        if (cartModel == null) {
                            AppInfoUtils.toast(I18nUtils.getString(R.string.product_not_exists_sync));
                            return;
                        }
                        cartModel.setCount(num);
                        ShopCartManager.getInstance().addProduct(cartModel);
                    }
                });
        dialog.show();

    }


    /**
     * 使控件隐藏导航 、按键
     *
     * @param window
     */
    private static void applyImmersive(Window window) {
        // getWindow() can return null, for example for a dialog that has no window; in that case
        // nothing is changed.
        if (window == null) {
            return;
        }

        // Sticky immersive mode with fullscreen and hidden navigation hides both system bars. A
        // swipe brings them back only briefly, and the layout flags keep content sized as if the
        // bars were absent.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

    /**
     * 展示税费详情弹窗，传入税费信息显示
     * @param taxInfo 税费信息
     */
    public static void showTaxFeeDetailDialog(TaxInfo taxInfo) {
        // A null tax info shows nothing. The fee dialog is opened on the current activity with no
        // order, using fee type "02" and the given tax info.
        if (taxInfo == null) {
            return;
        }
        FeeDetailDialog dialog = new FeeDetailDialog(ActivityManager.getInstance().getCurrentActivity(), null);
        dialog.setFeeType("02");
        dialog.setTaxInfo(taxInfo);
        dialog.show();
    }

    /**
     * 展示税费列表弹窗，多个税费信息显示
     * @param taxInfoList 税费信息列表
     */
    public static void showTaxFeeListDialog(List<TaxInfo> taxInfoList) {
        // A null or empty list shows nothing, and more than one entry opens TaxFeeListDialog on
        // the current activity.
        if (taxInfoList == null || taxInfoList.isEmpty()) {
            return;
        }
        if(taxInfoList.size() == 1) {
            // 只有一条税费信息，直接显示详情弹窗
            showTaxFeeDetailDialog(taxInfoList.get(0));
        } else {
            TaxFeeListDialog dialog = new TaxFeeListDialog(ActivityManager.getInstance().getCurrentActivity(), taxInfoList);
            dialog.show();
        }
    }

    public static void showBindGasGunDialog(Activity activity) {
    }

}
