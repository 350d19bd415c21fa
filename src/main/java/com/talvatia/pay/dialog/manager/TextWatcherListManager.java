/*
 * Gives each EditText at most one watcher that feeds its edits to a keyboard dialog. When a
 * watched field changes and it is the field the dialog currently shows, the watcher detaches
 * itself and drops the last character if the dialog rejects the text. It then reports the text to
 * the dialog's change listener, moves the cursor to the end and attaches a new watcher. Detaching
 * first keeps the watcher's own setText from running afterTextChanged again. The dialog's enable
 * flag, and optionally its visibility, can switch this handling off.
 */
package com.talvatia.pay.dialog.manager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.utils.DialogLogUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextWatcherListManager {
    private static final String TAG = "KeyBoardDialog";
    private KeyBoardDialog keyBoardDialog;

    /**
     * destory sets this to null, so add and remove must not be called after it.
     */
    public List<KeyBoardListenerTextWatcher> textWatcherList;//用于保存已经添加了TextWatcher的EditText


    public TextWatcherListManager(KeyBoardDialog keyBoardDialog) {
        this.keyBoardDialog = keyBoardDialog;
        this.textWatcherList = new ArrayList<>();
    }

    //添加监听
    public void addTextChangedListener(EditText editText) {
        if (editText == null) {
            return;
        }
        // EditText does not override equals, so this compares identity and each field instance
        // gets at most one tracked watcher.
        boolean exist = false;
        for (KeyBoardListenerTextWatcher watcher : textWatcherList) {
            if (editText.equals(watcher.getEditText())) {
                exist = true;
            }
        }
        if (!exist) {
            removeTextChangedListener(editText);
            KeyBoardListenerTextWatcher watcher = new KeyBoardListenerTextWatcher(editText);
            editText.addTextChangedListener(watcher);
            textWatcherList.add(watcher);
            handleLog(hashCode() + I18nUtils.getString(R.string.bshe_zhi_jian_ting_b) + watcher + ">" + textWatcherList);
        } else {
            DialogLogUtil.e(hashCode() + I18nUtils.getString(R.string.byi_jing_she_zhi_jian_ting_dben_ci_cao_zuo_hu_lue_b) + editText.hashCode());
        }
    }


    //移除监听
    public void removeTextChangedListener(EditText editText) {
        if (editText == null) {
            return;
        }
        Iterator<KeyBoardListenerTextWatcher> iterator = textWatcherList.iterator();
        // The scan continues past a match and removes through the iterator, so every entry for the
        // field is dropped without a ConcurrentModificationException.
        while (iterator.hasNext()) {
            KeyBoardListenerTextWatcher watcher = iterator.next();
            if (editText.equals(watcher.getEditText())) {
                editText.removeTextChangedListener(watcher);
                iterator.remove();
                handleLog(hashCode() + I18nUtils.getString(R.string.byi_chu_jian_ting_b) + watcher + ">" + textWatcherList);
            }
        }
    }

    /**
     * Empties and then drops the list; watchers already attached to fields are not removed from
     * those fields here.
     */
    public void destory() {
        handleLog("destory()");
        try {
            if (textWatcherList != null) {
                textWatcherList.clear();
                textWatcherList = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void handleLog(String log) {
        DialogLogUtil.i(TAG, log);
    }

    /**
     * A non-static inner class, so it can reach the dialog and the manager's add and remove
     * methods.
     */
    private class KeyBoardListenerTextWatcher implements TextWatcher {
        private static final String TAG = "KeyBoardListenerTextWatcher";
        private EditText editText;

        public KeyBoardListenerTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public EditText getEditText() {
            return editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            DialogLogUtil.d(TAG, hashCode() + "：afterTextChanged()>s=" + s + " editText=" + editText.hashCode() + " etCurrentShow=" + keyBoardDialog.getEtCurrentShow().hashCode());
            if (!keyBoardDialog.isTextChangeEnable()) {
                DialogLogUtil.e(hashCode() + I18nUtils.getString(R.string.bwen_zi_jian_ting_gong_neng_mei_you_kai_qi_dben_ci_jian_ting_hu_lue));
                return;
            }
            // Visibility is only checked when the dialog ties text watching to its lifecycle.
            if (keyBoardDialog.isTextChangeLinkLifeCycle() && !keyBoardDialog.isShowing()) {
                DialogLogUtil.e(hashCode() + I18nUtils.getString(R.string.bdan_chuang_mei_you_zhan_shi_dben_ci_jian_ting_hu_lue));
                return;
            }
            // Other watched fields still receive text changes but do nothing with them.
            if (keyBoardDialog.getEtCurrentShow().equals(editText)) {
                try {
                    // Once removed, this watcher is no longer in the list, so the
                    // addTextChangedListener call at the end attaches a new watcher instance.
                    removeTextChangedListener(editText);
                    String text = s + "";
                    if (!TextUtils.isEmpty(s) && s.length() > 0) {
                        // If canInput rejects "1234", the field becomes "123", and that trimmed
                        // text is what the listener receives.
                        if (!keyBoardDialog.canInput(s.toString())) {
                            text = s.subSequence(0, s.length() - 1) + "";
                            editText.setText(text);
                        }
                    }

                    if (keyBoardDialog.getOnKeyBoardTextChangeListener() != null) {
                        handleLog(hashCode() + I18nUtils.getString(R.string.bhui_diao_shi_yong_zhe_b) + "etCurrentShow=" + keyBoardDialog.getEtCurrentShow().hashCode() + "," + "text=" + text);
                        keyBoardDialog.getOnKeyBoardTextChangeListener().onTextChange(keyBoardDialog, text);
                    }
                    // Keeps the cursor at the end after the possible setText; an empty text is
                    // skipped.
                    if(!TextUtils.isEmpty(text)){
                        editText.setSelection(text.length());
                    }
                    addTextChangedListener(editText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public String toString() {
            // Used in logs; it pairs this watcher's hash with its field's hash.
            return "{" + hashCode() + "-" + editText.hashCode() + "}";
        }
    }
}
