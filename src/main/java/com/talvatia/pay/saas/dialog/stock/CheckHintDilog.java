/*
 * Lets the user pick remark tags and add free text, then hands back one comma-joined remark
 * string. The constructor copies the tag list and the incoming remark. onCreate binds the views
 * and creates an empty selection set. initData then splits the incoming remark, preselects the
 * parts that match known tags and moves the rest into the text field, before setList wires up the
 * tag layout. Submit joins the selected tags with the typed text and reports it along with the
 * print checkbox state; cancel reports an empty remark.
 */
package com.talvatia.pay.saas.dialog.stock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.dialog.BaseDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CheckHintDilog extends BaseDialog implements View.OnClickListener {
    private CheckBox printCheck;
    private List<String> list = new ArrayList<>();
    private Set<String> selectedSet;
    private EditText editRemark;
    TagFlowLayout tagFlowLayout;
    private TagAdapter tagAdapter;
    private String oldRemark = ""; //传入的备注
    private String mDefineRemark = "";//自定义备注

    private TextView titleTv;

    /**
     * The list argument must not be null, because addAll throws on null. It is copied so that the
     * escaped tag initData appends does not change the caller's list.
     */
    public CheckHintDilog(Context context, String remark, List<String> list, int themeResId) {
        super(context, themeResId);
        oldRemark = remark;
        this.list = new ArrayList<>();
        this.list.addAll(list);
    }

    public CheckHintDilog(Context context, String remark, List<String> list) {
        this(context, remark, list, R.style.base_dialog);
    }

    /**
     * titleTv is only assigned in onCreate, so this works only after the dialog has been created,
     * for example after show().
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Needs onCreate to have run, because the adapter and the click handler read selectedSet,
     * tagFlowLayout and editRemark. Each tag view is checked by looking its text up in
     * selectedSet.
     */
    public void setList(final List<String> list) {
        if (list == null) {
            return;
        }
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        tagAdapter = new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag, tagFlowLayout, false);
                tv.setText(s);
                tv.setChecked(selectedSet.contains(s));
                return tv;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Set.add returns false when the tag is already selected, so a tap toggles it:
                // added if absent, removed if present.
                String targer = list.get(position);
                if (!selectedSet.add(targer)) {
                    selectedSet.remove(targer);
                }
                tagAdapter.notifyDataChanged();
                // The text field is shown only while the escaped tag is selected. Deselecting that
                // tag hides the field and wipes what was typed.
                if (selectedSet.contains("\u81ea\u5b9a\u4e49")) {
                    editRemark.setVisibility(View.VISIBLE);
                } else {
                    editRemark.setVisibility(View.GONE);
                    editRemark.setText("");
                }
                return false;
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_hint);
        // The selection set is created here, so it starts empty on each create and exists before
        // initData fills it.
        selectedSet = new HashSet<>();
        printCheck = findViewById(R.id.checktv_title);
        tagFlowLayout = findViewById(R.id.tagFlowLayout);
        editRemark = findViewById(R.id.editRemark);
        titleTv = findViewById(R.id.titleTv);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        initData();

    }

    private void initData() {
        // The escaped tag is always offered, appended once at the end if the caller's list lacks
        // it.
        if (!list.contains("\u81ea\u5b9a\u4e49")) {
            list.add("\u81ea\u5b9a\u4e49");
        }
        if (!TextUtils.isEmpty(oldRemark)) {
            // Parts of the old remark that match a tag become selections; the rest are
            // concatenated with no separator into the text field. For example, "A,foo,bar" with
            // tag A gives selection {A} and text "foobar".
            String[] strs = oldRemark.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < strs.length; i++) {
                if (list.contains(strs[i])) {
                    selectedSet.add(strs[i]);
                } else {
                    stringBuilder.append(strs[i]);
                }
            }
            // Any leftover text also selects the escaped tag, so the field stays visible and its
            // content is included on submit.
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                selectedSet.add("\u81ea\u5b9a\u4e49");
                editRemark.setVisibility(View.VISIBLE);
                editRemark.setText(stringBuilder);
            } else {
                editRemark.setText("");
                editRemark.setVisibility(View.GONE);
            }
        }
        setList(list);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit) {
            //做个拼接
            StringBuilder sb = new StringBuilder();
            mDefineRemark = editRemark.getText().toString();
            // HashSet order is not fixed, so the escaped tag may come anywhere. It is skipped, and
            // if it comes last, the comma already added after the previous tag is removed. With
            // order A, B, tag, "A,B," becomes "A,B"; with A, tag, B the result is also "A,B".
            Iterator<String> iterator = selectedSet.iterator();
            while (iterator.hasNext()) {
                String remarks = iterator.next();
                if ("\u81ea\u5b9a\u4e49".equals(remarks)) {
                    if (iterator.hasNext()) {
                        continue;
                    } else {
                        if (!TextUtils.isEmpty(sb)) {
                            sb.deleteCharAt(sb.length() - 1);
                        }
                        break;
                    }
                }
                sb.append(remarks);
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }
            // The typed text goes last, preceded by a comma only when both parts are non-empty, so
            // "A,B" plus "x" gives "A,B,x".
            if (!TextUtils.isEmpty(mDefineRemark) && !TextUtils.isEmpty(sb))
                sb.append(",");
            sb.append(mDefineRemark);
            if (listener != null) {
                // isCancel is false here, and the print flag comes from the checkbox.
                listener.action(false, printCheck.isChecked(), sb.toString());
            }
            KeyboardUtils.hideInput(editRemark, getContext());
            dismiss();
        } else if (id == R.id.cancel) {
            if (listener != null) {
                // Cancel always reports not printing and an empty remark.
                listener.action(true, false, "");
            }
            KeyboardUtils.hideInput(editRemark, getContext());
            dismiss();
        }
    }

    private ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void action(boolean isCancel, boolean isPrint, String remark);
    }
}
