/*
 * Lets the user pick how long a dish waits before it is called, and reports the choice through
 * OnSeletProductTimeListener. After onCreate binds the views, initData builds the fixed options:
 * no wait (empty key), manual call (key "0"), each time in ProductConst's default list, and a
 * custom entry (key "-2"). initData maps the previous time onto one of these and hands the list to
 * setList, which renders checkable tags; a tap moves selectModel and shows the number field only
 * for the custom entry. Submit turns selectModel, plus typed digits for the custom entry, into the
 * reported flag and time string.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.model.KeyValueModel;
import com.talvatia.pay.translate.I18nUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品等叫时间选择
 */
public class SelectProductTimeDialog extends BaseDialog implements View.OnClickListener {

    public interface OnSeletProductTimeListener {
        /**
         * @param success true--设置了等叫 false--不等叫
         * @param time "" 不等叫  0  手动叫起  >0 等叫时间
         */
        void OnSeletProductTime(boolean success, String time);
    }

    /**
     * Option order matters: initData reads index 0 as no wait, index 1 as manual call and the last
     * entry as custom.
     */
    private List<KeyValueModel> list = new ArrayList<>(15);

    /**
     * Current choice; the tag adapter checks the tag whose key matches it.
     */
    private KeyValueModel selectModel;

    private TextView titleTv;

    private EditText editRemark;

    /**
     * Time passed in by the caller, used only to preselect an option.
     */
    private String lastTime = "";

    private OnSeletProductTimeListener listener;

    private TagAdapter tagAdapter;

    TagFlowLayout tagFlowLayout;
    ScrollView scrollView;

    public SelectProductTimeDialog(Context context, String time,
            int themeResId) {
        super(context, themeResId);
        hasInputEdit = true;
        lastTime = time;
    }

    public SelectProductTimeDialog(Context context, String time) {
        this(context, time, R.style.fullDialog);
    }

    /**
     * titleTv is found in onCreate, so this works only after the dialog is created.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    /**
     * Needs tagFlowLayout from onCreate; a null list leaves the tags unchanged.
     */
    public void setList(final List<KeyValueModel> list) {
        if (list == null) {
            return;
        }

        LayoutInflater mInflater = LayoutInflater.from(getContext());
        tagFlowLayout.setAdapter(tagAdapter = new TagAdapter<KeyValueModel>(list) {
            @Override
            public View getView(FlowLayout parent, int position, KeyValueModel model) {
                CheckedTextView tv = (CheckedTextView) mInflater.inflate(R.layout.item_text_tag, tagFlowLayout, false);
                tv.setText(model.value.toString());
                // Tags compare by key, not by object identity.
                tv.setChecked(selectModel != null && model.key.equals(selectModel.key));
                return tv;
            }
        });

        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                KeyValueModel model = list.get(position);
                selectModel = model;
                // Redraws every tag so the previous choice loses its check mark.
                tagAdapter.notifyDataChanged();
                if (selectModel.key.equals("-2")) {
                    //用户自定义叫号时间
                    editRemark.setVisibility(View.VISIBLE);
                } else {
                    editRemark.setVisibility(View.GONE);
                    // Leaving the custom entry clears the typed number so it is not submitted
                    // later.
                    editRemark.setText("");
                }
                return false;
            }
        });
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_product_time);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.tagFlowLayout);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        editRemark = (EditText) findViewById(R.id.defineEt);
        titleTv = (TextView) findViewById(R.id.titleTv);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        setTitle(I18nUtils.getString(R.string.cai_pin_deng_jiao_shi_jian_she_zhi));
        editRemark.setMaxLines(1);
        editRemark.setHint(I18nUtils.getString(R.string.qing_shu_ru_deng_jiao_shi_jian));
        editRemark.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        // Number input limited to two characters keeps the custom field short.
        editRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        initData();
    }

    private void initData() {
        list.add(new KeyValueModel("", I18nUtils.getString(R.string.bu_deng_jiao)));
        list.add(new KeyValueModel("0", I18nUtils.getString(R.string.shou_dong_jiao_qi)));
        for (int i : ProductConst.ProductWaitType.PRODUCT_DEFAULT_TIMES) {
            list.add(new KeyValueModel(i + "", i + I18nUtils.getString(R.string.fen_zhong_jiao_qi)));
        }
        list.add(new KeyValueModel("-2", I18nUtils.getString(R.string.zi_ding_yi_jiao_qi_shi_jian)));
        // An empty previous time selects no wait.
        if (TextUtils.isEmpty(lastTime) || "".equals(lastTime)) {
            selectModel = list.get(0);
        } else {
            if ("0".equals(lastTime)) {
                selectModel = list.get(1);
            } else {
                try {
                    Integer.parseInt(lastTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A key match picks the default or special option with that value.
                for (KeyValueModel model : list) {
                    if (model.key.equals(lastTime)) {
                        selectModel = model;
                        break;
                    }
                }
                if (selectModel == null) {
                    // A time not among the keys falls back to the custom entry, whose label
                    // becomes the time itself. Example: lastTime "45" with no "45" key selects the
                    // custom entry, labels it "45" and prefills 45 in the number field.
                    selectModel = list.get(list.size() - 1);
                    selectModel.value = lastTime;
                }
                if ("-2".equals(selectModel.key)) {
                    //用户自定义叫号时间
                    editRemark.setVisibility(View.VISIBLE);
                    editRemark.setText(selectModel.value.toString());
                } else {
                    editRemark.setText("");
                    editRemark.setVisibility(View.GONE);
                }
            }
        }
        setList(list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                KeyboardUtils.hideInput(editRemark, getContext());
                dismiss();
                break;
            case R.id.submit:
                // Only the no-wait option, keyed by the empty string, reports false; every other
                // choice reports true.
                boolean has = !"".equals(selectModel.key);
                String value = "";
                if (has) {
                    if (selectModel != null && "-2".equals(selectModel.key)) {
                        String inputTime = editRemark.getText().toString();
                        int customTime = 0;
                        if (!TextUtils.isEmpty(inputTime)) {
                            try {
                                // Empty or non-numeric input leaves customTime at 0, so a blank
                                // custom entry is reported as "0", the same value as manual call.
                                customTime = Integer.valueOf(inputTime);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        value = "" + customTime;
                        // The custom entry's label is replaced by the submitted number.
                        selectModel.value = value;
                    } else {
                        // For default and manual options the key itself is the reported time.
                        value = selectModel.key;
                    }
                }
                if (listener != null) {
                    listener.OnSeletProductTime(has, value);
                }
                KeyboardUtils.hideInput(editRemark, getContext());
                dismiss();
                break;
        }
    }

    public void setListener(OnSeletProductTimeListener listener) {
        this.listener = listener;
    }
}
