/*
 * Finds the recycle dialog's widgets, fills its grid keypad with fixed key labels, and tracks
 * which edit text the keypad currently writes into. The constructor runs initView, which looks up
 * views and attaches the keypad adapter, and then initData, which must come second because it uses
 * priceEt. setEtCurrentShow switches the target field, moves its cursor to the end, focuses it and
 * keeps the system keyboard from showing. firstShowList remembers fields already selected once, so
 * isFirstSelect stays true for a field until setFirstSelect records it.
 */
package com.talvatia.pay.dialog.views.recycledialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.R;
import com.talvatia.pay.dialog.customkeyboard.MyKeyBoardAdapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 回收窗口的视图辅助类，只负责视图的获取和显示
 */
public class RecycleViewHelp {
    /**
     * Stays null until the runnable posted in initData runs or setEtCurrentShow is called;
     * doEtShowFirstSelect dereferences it, so it needs one of those first.
     */
    private EditText etCurrentShow = null;//当前输入框

    private TextView titleNameTv;

    private ImageView closeIv;

    private EditText priceEt;

    private EditText weightEt;

    private TextView allPriceTv;

    private GridView keyboardGv;

    private Button okBtn;

    private Button deleteBtn;

    private RecycleDialog recycleDialog;

    private MyKeyBoardAdapter ma;

    /**
     * Fields already selected at least once; setFirstSelect appends on every call, so duplicates
     * can build up, but contains() still answers correctly.
     */
    private List<View> firstShowList = null;

    public RecycleViewHelp(RecycleDialog recycleDialog) {
        this.recycleDialog = recycleDialog;
        firstShowList = new ArrayList<>();
        initView();
        initData();
    }


    /**
     * Keypad labels built by randomNum, always twelve in fixed order: 1 to 9, then "0", "00" and
     * ".".
     */
    private ArrayList<String> maps;

    private void initView() {
        titleNameTv = recycleDialog.findViewById(R.id.titleNameTv);
        closeIv = recycleDialog.findViewById(R.id.closeIv);
        priceEt = recycleDialog.findViewById(R.id.priceEt);
        weightEt = recycleDialog.findViewById(R.id.weightEt);
        allPriceTv = recycleDialog.findViewById(R.id.allPriceTv);
        keyboardGv = recycleDialog.findViewById(R.id.keyboardGv);
        okBtn = recycleDialog.findViewById(R.id.okBtn);
        deleteBtn = recycleDialog.findViewById(R.id.deleteBtn);
        getKeyValues();
    }

    /**
     * The labels must exist before the adapter is created, because the adapter receives this list.
     */
    private void getKeyValues() {
        randomNum();
        ma = new MyKeyBoardAdapter(recycleDialog.getContext(), maps);
        keyboardGv.setAdapter(ma);
    }

    private void randomNum() {
        maps = new ArrayList<>();
        for (int i = 1; i <= 9; i++) {
            maps.add(i + "");
        }
        maps.add("0");
        maps.add("00");
        maps.add(".");
    }

    private void initData() {
        // Posting defers the focus request until the message queue runs, after the dialog is laid
        // out. It assigns the field directly instead of calling setEtCurrentShow, so no cursor
        // move or keyboard suppression happens here.
        priceEt.post(new Runnable() {
            @Override
            public void run() {
                etCurrentShow = priceEt;
                etCurrentShow.requestFocus();
            }
        });
    }


    /**
     * Works in two steps: it hides any soft keyboard already open for this field's window, then
     * calls setShowSoftInputOnFocus(false) by reflection so later focus does not reopen it. Any
     * failure of the reflective call is swallowed, which leaves only the first step in effect.
     */
    public void hideSoftInputMethod(EditText ed) {

        InputMethodManager imm = (InputMethodManager) recycleDialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(ed.getWindowToken(), 0); //强制隐藏键盘
        }

        // 禁止输入框获取焦点时弹出系统键盘
        try {
            Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[]{boolean.class});
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(ed, false);
        } catch (Exception e) {
        }
    }

    public TextView getTitleNameTv() {
        return titleNameTv;
    }

    public ImageView getCloseIv() {
        return closeIv;
    }

    public EditText getPriceEt() {
        return priceEt;
    }

    public EditText getWeightEt() {
        return weightEt;
    }

    public GridView getKeyboardGv() {
        return keyboardGv;
    }

    public Button getOkBtn() {
        return okBtn;
    }

    public Button getDeleteBtn() {
        return deleteBtn;
    }

    public MyKeyBoardAdapter getMa() {
        return ma;
    }

    public EditText getEtCurrentShow() {
        return etCurrentShow;
    }

    public void setEtCurrentShow(EditText etCurrentShow) {
        this.etCurrentShow = etCurrentShow;
        doEtShowFirstSelect();
    }

    public RecycleDialog getRecycleDialog() {
        return recycleDialog;
    }

    public ArrayList<String> getMaps() {
        return maps;
    }

    public void doEtShowFirstSelect() {
        // Placing the cursor at the end makes keypad input append to the existing text.
        etCurrentShow.setSelection(etCurrentShow.getText().length());
        etCurrentShow.requestFocus();
        hideSoftInputMethod(etCurrentShow);

    }

    /**
     * Returns true while the current field is not in firstShowList; a null current field is also
     * reported as a first select.
     */
    public boolean isFirstSelect() {
        return !firstShowList.contains(getEtCurrentShow());
    }

    public void setFirstSelect() {
        firstShowList.add(etCurrentShow);
    }

    public TextView getAllPriceTv() {
        return allPriceTv;
    }


}
