/*
 * A dialog that shows LabelModel entries as checkboxes in a three-column grid; some entries also
 * have an input box for a value. The list passed to setListDatas is bound in onCreate, so it has
 * to be set before the dialog is first shown. That list is then edited in place as boxes are
 * checked and text is typed. With a listener registered, submit passes the list, the checked names
 * joined by "/" and the remark text, then dismisses. Cancel only dismisses. A counter shows
 * checked entries over the total.
 */
package com.talvatia.pay.dialog.printset;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.dialog.FyBaseDialog;
import com.talvatia.pay.dialog.R;
import com.talvatia.pay.ui.adapter.QuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrintSetDialog extends FyBaseDialog implements View.OnClickListener {

    RecyclerView label;
    /**
     * Replaced by reference in setListDatas, so the caller's list is the one that gets changed.
     */
    List<LabelModel>  listDatas=new ArrayList<>();
    LinearLayout remark;
    TextView count;
    TextView submit;
    TextView cancel;
    ImageView close;

    EditText remark_edit;
    TextView remark_text;
    OnConfirmListener onConfirmListener;
    /**
     * Text typed per adapter position, applied again when a row is rebound so that recycled views
     * show the right text.
     */
    HashMap<Integer,String> hashMap=new HashMap<>();
    Context context;
    GridLayoutManager gridLayoutManager;
    public PrintSetDialog(Context context) {
        super(context);
    }

    /**
     * Only this themed constructor assigns the context field; the other constructors leave it null
     * for initView.
     */
    public PrintSetDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    protected PrintSetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PrintSetDialog setListDatas(List<LabelModel> listDatas) {
        this.listDatas = listDatas;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_print);
        setCanceledOnTouchOutside(false);
        initView();
    }
    private void initView(){
        label=findViewById(R.id.label_menu);
        remark=findViewById(R.id.remark);
        remark_edit=findViewById(R.id.remark_edit);
        count=findViewById(R.id.tags_count);
        remark_text=findViewById(R.id.remark_text);
        submit=findViewById(R.id.submit);
        cancel=findViewById(R.id.cancel);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        // Three columns per grid row.
        gridLayoutManager=new GridLayoutManager(context,3);
        label.setLayoutManager(gridLayoutManager);
        setValues(listDatas);
    }
    private void setValues(final List<LabelModel> listDatas) {
        label.setAdapter(new QuickAdapter<LabelModel>(listDatas) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_print_set_item;
            }

            @Override
            public void convert(final VH holder, final LabelModel data, final int position) {
              // The counter is refreshed on every bind as well as on every check change.
              PrintSetDialog.this.count.setText(changeSelectCount()+"/"+listDatas.size());
                holder.setText(R.id.label_name, data.getLabelName());
                CheckBox view = (CheckBox) holder.getView(R.id.label_name);
                // The old listener is cleared before setChecked, so restoring this row's state
                // does not fire the previous row's listener and overwrite another model.
                view.setOnCheckedChangeListener(null);
                view.setChecked(data.check);
                final EditText descripe=((EditText) holder.getView(R.id.descripe));
                // The watcher from an earlier bind is stored in the view's tag under this id.
                // Removing it stops a recycled box from writing into its old position.
                Object oldWatcher = descripe.getTag(R.id.descripe);
                if (oldWatcher instanceof TextWatcher) {
                    descripe.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // On bind, the box is shown only for INPUT labels with a nonempty value. This
                // setText runs before the new watcher is attached, so it writes nothing back.
                if(!"".equals(data.getVal()) && data.getType() == LabelModel.LabelType.INPUT) {
                    descripe.setVisibility(View.VISIBLE);
                    descripe.setText(data.getVal());
                } else {
                    descripe.setVisibility(View.GONE);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit is written to both the map and the model, so the value
                        // survives rebinding and is present in the list that submit passes on.
                        hashMap.put(position, s.toString());
                        listDatas.get(position).setVal(s.toString());
                    }
                };
                descripe.addTextChangedListener(watcher);
                descripe.setTag(R.id.descripe, watcher);
                // This runs after the watcher is attached, so it also fires afterTextChanged and
                // writes the same text back.
                if (hashMap.get(position) != null) {
                    descripe.setText(hashMap.get(position));
                }
                if (view != null) {
                    view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Uses the position captured at bind time, which the next bind of this
                        // view replaces along with the listener.
                        LabelModel labelModel=listDatas.get(position);
                        labelModel.setCheck(buttonView.isChecked());
                        // Checking an INPUT label shows its box, and unchecking any label hides
                        // it.
                        if(buttonView.isChecked()&& data.type == LabelModel.LabelType.INPUT){
                            descripe.setVisibility(View.VISIBLE);
                        }else{
                            descripe.setVisibility(View.GONE);
                        }
                        PrintSetDialog.this.count.setText(changeSelectCount()+"/"+listDatas.size());
                        }
                    });
               }

            }

        });
    }
    public interface OnConfirmListener {
        public void onConfirm(List<LabelModel> datas,String labels,String remark);
    }




    public void setResultListener(OnConfirmListener onConfirmListener){
        this.onConfirmListener=onConfirmListener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, submit does nothing and the dialog stays open.
        if(v.getId()==R.id.submit){
            String remark=remark_edit.getText().toString();
            if(onConfirmListener!=null){
                onConfirmListener.onConfirm(listDatas,getLabels(listDatas),remark);
                dismiss();
            }
        }else if(v.getId()==R.id.cancel){
            dismiss();
        }
    }
    /**
     * For example, 2 checked out of 5 entries makes the counter read "2/5".
     */
    public int changeSelectCount(){
        int count = 0;
         for(LabelModel labels : listDatas){
             if(labels.isCheck() == true){
                 count++;
             }
        }
         return count;
    }
    /**
     * For example, with "A" and "C" checked the result is "A/C/", keeping the trailing slash. It
     * is empty when nothing is checked.
     */
    public String getLabels(List<LabelModel> list) {
        StringBuffer stringBuffer = new StringBuffer();
        for (LabelModel label:list) {
            if (label.isCheck()) {
                stringBuffer.append(label.getLabelName());
                stringBuffer.append("/");
            }

        }
        return stringBuffer.toString();
    }
}
