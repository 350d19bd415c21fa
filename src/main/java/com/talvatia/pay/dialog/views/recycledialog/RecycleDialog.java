/*
 * Dialog in which the user enters a unit price and a weight on an on-screen keypad and sees a
 * running total. It only connects views to logic: RecycleViewHelp supplies the views, and every
 * touch, key press, text change and button press is forwarded to RecyclePresenter, which edits the
 * fields and computes the amount. Listeners are read only when their event happens, so they can be
 * set at any time before that; the confirm handler gets the dialog and can read results through
 * getRecyclePresenter. Dismissing by any route calls the cancel listener.
 */
package com.talvatia.pay.dialog.views.recycledialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.dialog.R;

public class RecycleDialog extends FyBaseDialog {
    /**
     * Called from the presenter on every dismiss, not only for the close button.
     */
    private OnRecycleClickListener mCancelClickListener;
    /**
     * When null, confirming simply dismisses the dialog.
     */
    private OnRecycleClickListener mConfirmClickListener;
    private RecycleViewHelp recycleViewHelp ;
    private RecyclePresenter recyclePresenter ;

    public RecycleDialog(Context context) {
        this(context, R.style.fullDialog);
    }

    public RecycleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_recycle);
        getWindow().setGravity(Gravity.CENTER);

        // The helper gets this dialog after setContentView, the presenter needs the helper, and
        // setListener needs both, so these steps keep this order.
        recycleViewHelp = new RecycleViewHelp(this);
        recyclePresenter = new RecyclePresenter(recycleViewHelp);
        setListener();
    }

    private void setListener() {
        // Long press clears the current field; the presenter returns false, so the press is not
        // reported as consumed.
        recycleViewHelp.getDeleteBtn().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
               return recyclePresenter.handleLongClickDeleteBtn();
            }
        });
        recycleViewHelp.getPriceEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields share one handler, which trims input that breaks the limits, moves
                // the cursor to the end and recomputes the total; its own setText fires this
                // watcher again.
                recyclePresenter.handleAfterTextChanged(recycleViewHelp.getPriceEt(),s);
            }
        });
        recycleViewHelp.getWeightEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                recyclePresenter.handleAfterTextChanged(recycleViewHelp.getWeightEt(),s);
            }
        });
        recycleViewHelp.getPriceEt().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true on the down event keeps the field's own touch handling from
                // running for that press; the presenter marks the field as the keypad's target and
                // sets its decimal limit.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    recyclePresenter.handleClickPriceEt((EditText) v);
                    return  true;
                }
                return false;
            }
        });
        recycleViewHelp.getWeightEt().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    recyclePresenter.handleClickWeightEt((EditText) v);
                    return  true;
                }
                return false;
            }
        });
        recycleViewHelp.getCloseIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclePresenter.handleClickCloseIv();
            }
        });
        recycleViewHelp.getOkBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclePresenter.handleConfirmButtonClick();
            }
        });


        recycleViewHelp.getKeyboardGv().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The helper's map turns the grid position into a key string that is inserted into
                // the current field.
                recyclePresenter.handleClickKeyBoardGv(position);

            }
        });
        // A short press removes the last character of the current field.
        recycleViewHelp.getDeleteBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclePresenter.handleClickDeleteBtn();
            }
        });

    }

    public void setCancelClickListener(OnRecycleClickListener mCancelClickListener) {
        this.mCancelClickListener = mCancelClickListener;
    }

    public void setConfirmClickListener(OnRecycleClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
    }

    public OnRecycleClickListener getCancelClickListener() {
        return mCancelClickListener;
    }

    public OnRecycleClickListener getConfirmClickListener() {
        return mConfirmClickListener;
    }

    public RecycleViewHelp getRecycleViewHelp() {
        return recycleViewHelp;
    }

    /**
     * Lets the confirm handler read the total and the entered strings.
     */
    public RecyclePresenter getRecyclePresenter() {
        return recyclePresenter;
    }



    @Override
    public void dismiss() {
        // The cancel listener fires after every dismiss, including the close button and a confirm
        // with no confirm listener.
        super.dismiss();
        recyclePresenter.handleDismissEvent();
    }

    /**
     * Receives the dialog itself, so the handler can read the presenter's values and close it.
     */
    public interface OnRecycleClickListener {
        void onClick(RecycleDialog dialog);
    }
}
