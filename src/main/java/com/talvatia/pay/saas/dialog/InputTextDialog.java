/*
 * Edits one text value in a full-screen dialog prefilled with a hint and a value, and opens the
 * soft keyboard shortly after creation. Both buttons hide the keyboard, report through
 * OnConfirmListener and dismiss. Confirm reports the edited text, while cancel reports the
 * original value, so the listener is called either way.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;

/**
 * Description:文本输入dialog
 */
public class InputTextDialog extends BaseDialog implements View.OnClickListener{
    EditText editText;
    CharSequence hint;
    CharSequence value;
    private OnConfirmListener onConfirmListener;

    public InputTextDialog(Context context,CharSequence hint,CharSequence value,OnConfirmListener onConfirmListener) {
        this(context, R.style.fullDialog);
        this.hint =hint;
        this.value =value;
        this.onConfirmListener =onConfirmListener;
    }

    /**
     * Leaves hint, value and listener null, which is why the listener is null-checked in onClick.
     */
    public InputTextDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_text_dialog);
        initView();
    }

    protected void initView() {
        // An inherited BaseDialog flag, set before the edit field is wired.
        hasInputEdit =true;
        findViewById(R.id.cancelBtn).setOnClickListener(this);
        findViewById(R.id.confirmBtn).setOnClickListener(this);
        editText =(EditText) findViewById(R.id.editText);
        editText.setHint(hint);
        editText.setText(value);
        editText.requestFocus();
        // Showing the keyboard is deferred 100 ms after requestFocus instead of being called
        // immediately.
        editText.postDelayed(()->{
            KeyboardUtils.showInput(editText,getContext());
        },100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelBtn:{
                KeyboardUtils.hideInput(editText,getContext());
                if(onConfirmListener!=null){
                    // Cancel hands back the value passed at construction, not the edited text.
                    onConfirmListener.onInputText(value);
                }
                dismiss();
            }break;
            case R.id.confirmBtn:{
                KeyboardUtils.hideInput(editText,getContext());
                if(onConfirmListener!=null){
                    onConfirmListener.onInputText(editText.getText().toString());
                }
                dismiss();
            }break;
        }
    }

    public interface OnConfirmListener{
        void onInputText(CharSequence value);
    }
}
