/*
 * A single shared listener that turns the editor action of a keyboard dialog's current input
 * field, such as the done or enter key, into that dialog's confirm handling. doListener must run
 * before any action arrives, because onEditorAction reads the stored dialog. Each call replaces
 * that dialog, so only the dialog bound last is served. While that dialog is hidden, actions are
 * logged and left unhandled.
 */
package com.talvatia.pay.dialog.listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.DialogLogUtil;
import com.talvatia.pay.translate.I18nUtils;

public class ConfirmKeyListener implements TextView.OnEditorActionListener {
    private static final String TAG = "ConfirmKeyListener";
    private KeyBoardDialog keyBoardDialog;
    private static ConfirmKeyListener mInstance;

    private ConfirmKeyListener() {

    }

    public static synchronized ConfirmKeyListener getInstance() {
        if (mInstance == null) {
            mInstance = new ConfirmKeyListener();
        }
        return mInstance;
    }

    public void doListener(KeyBoardDialog keyBoardDialog) {
        this.keyBoardDialog = keyBoardDialog;
        // Attaches to whichever field the dialog shows at this moment; a field shown later gets no
        // listener until this method is called again.
        this.keyBoardDialog.getEtCurrentShow().setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DialogLogUtil.i("onEditorAction-v:" + v);
        DialogLogUtil.i("onEditorAction-actionId:" + actionId);
        DialogLogUtil.i("onEditorAction-event:" + event);
        if (!keyBoardDialog.isShowing()) {
            DialogLogUtil.e(I18nUtils.getString(R.string.oneditoractionfdan_chuang_mei_you_zhan_shi_dben_ci_jian_ting_hu_lue));
            return false;
        }
        DialogLogUtil.i(I18nUtils.getString(R.string.oneditoractionfchu_li_que_ren_an_jian));
        keyBoardDialog.handleConfirmButtonClick();
        // Returning true marks the action as consumed, so the editor's default handling for it
        // does not run.
        return true;
    }
}
