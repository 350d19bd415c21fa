/*
 * Lets the user build a remark from a grid of preset phrases plus free text, and returns the
 * joined string through RemarkListener. The type code picks the preset source and title in
 * initData, after which the phrases are refetched from DataManager and the grid is refreshed when
 * the answer arrives. initView splits an earlier remark on the full-width comma, ticking pieces
 * found in the list and moving the rest into the free-text field. list and selectedSet are shared
 * with RemarkAdapter, so changing them and calling notifyDataSetChanged is how the grid updates.
 */
package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.RemarkAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SelectRemarkDialog extends BaseDialog implements View.OnClickListener {

    private EditText editRemark;
    private GridView gridView;
    private ImageView defineIv;
    /**
     * Preset phrases shown in the grid; the same instance is handed to RemarkAdapter, so it is
     * cleared and refilled rather than replaced.
     */
    private List<String> list = new ArrayList<>();
    private RemarkAdapter adapter;
    /**
     * Ticked phrases kept as strings; being a HashSet, submit uses its iteration order, not tap
     * order.
     */
    private Set<String> selectedSet;
    private TextView titleTv;
    private RemarkListener listener;
    private String title = I18nUtils.getString(R.string.xuan_ze_bei_zhu);
    /**
     * Set only through setTitle; when non-null it overrides the title chosen in initData.
     */
    private String customTitle;
    private String oldRemark = "";
    private String mDefineRemark = "";
    private String type;
    /**
     * String array used when the fetched list comes back empty.
     */
    private int defaultId = R.array.default_remark;

    public interface RemarkListener {
        void remarkLinster(String remarkTxt);

        void cancel();
    }

    public SelectRemarkDialog(Context context, String type, String oldRemark, int themeResId) {
        super(context, themeResId);
        this.oldRemark = oldRemark;
        this.type = type;
    }

    public SelectRemarkDialog(Context context, String type, String oldRemark) {
        this(context, type, oldRemark, R.style.fullDialog);

    }

    public void setTitle(String title) {
        this.title = title;
        this.customTitle = title;
    }

    protected void onCreate(Bundle savedInstanceState) {
        hasInputEdit = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_remark);
        // Created before the adapter, which is given this same set.
        selectedSet = new HashSet<>();
        gridView = (GridView) findViewById(R.id.remarkGv);
        gridView.setAdapter(adapter = new RemarkAdapter(getContext(), list, selectedSet));
        gridView.setOnItemClickListener(onItemClickListener);
        editRemark = (EditText) findViewById(R.id.defineEt);
        titleTv = (TextView) findViewById(R.id.titleTv);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        defineIv = (ImageView) findViewById(R.id.defineIv);
        initData();
        initView();
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String value = list.get(position);
            // add returns false when the phrase is already ticked, so one call decides between
            // ticking and unticking.
            if (!selectedSet.add(value)) {
                selectedSet.remove(value);
            }
            adapter.notifyDataSetChanged();
        }
    };

    private void initData() {
        title = I18nUtils.getString(R.string.remake);
        switch (type) {
            case "01":
                // Order remarks come from the logged-in user's model, falling back to the bundled
                // default_remark array.
                list.addAll(LoginCtrl.getInstance().getUserModel().getOrderRemarkList());
                if (list == null || list.size() == 0) {
                    list.addAll(Arrays.asList(getContext().getResources()
                            .getStringArray(R.array.default_remark)));
                }
                title = I18nUtils.getString(R.string.qing_xuan_ze_bei_zhu);
                defaultId = R.array.default_remark;
                break;
            case "12":  //后厨通知内容
                list.addAll(Arrays.asList(getContext().getResources()
                        .getStringArray(R.array.back_notify_remark)));
                defaultId = R.array.back_notify_remark;
                title = I18nUtils.getString(R.string.qing_xuan_ze_hou_chu_tong_zhi_nei_rong);
                break;
            case "08":  //撤台原因
                list.addAll(Arrays.asList(getContext().getResources().
                        getStringArray(R.array.desk_cancel_ransons)));
                defaultId = R.array.desk_cancel_ransons;
                title = I18nUtils.getString(R.string.qing_xuan_ze_che_tai_yuan_yin);
                break;
        }
        // Runs for every type code; for codes not handled above the list starts empty and
        // defaultId stays default_remark.
        getConmmonRemark();
    }

    @SuppressWarnings("unchecked")
    private void getConmmonRemark() {
        //从后台读
        DataManager.getInstance().getCommonRemarkList(type, false, new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                // The fetched result replaces whatever initData loaded.
                list.clear();
                if (httpStatus.success) {
                    list.addAll((ArrayList<String>) httpStatus.obj);
                }
                // An empty or failed result falls back to the array chosen in initData.
                if (list.isEmpty()) {
                    String[] temp = getContext()
                            .getResources().getStringArray(defaultId);
                    list.addAll(Arrays.asList(temp));
                } else if (selectedSet.isEmpty()) {
                    selectedSet.add(list.get(0));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        // A null earlier remark returns here, before the title is applied at the end of this
        // method.
        if (this.oldRemark == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String[] array = this.oldRemark.split("，");
        for (int i = 0; i < array.length; i++) {
            // Pieces are matched against the list as it stands when initView runs.
            if (list.contains(array[i])) {
                selectedSet.add(array[i]);
            } else {    //自定义备注
                // Unmatched pieces are joined with no separator: with only A preset, "A，x，y" ticks
                // A and puts "xy" in the free-text field.
                sb.append(array[i]);
            }
        }
        if (TextUtils.isEmpty(sb.toString())) {
            editRemark.setText("");
            // The free-text field and its icon are shown in both branches; only the prefilled text
            // differs.
            editRemark.setVisibility(View.VISIBLE);
            defineIv.setVisibility(View.VISIBLE);
        } else {
            editRemark.setVisibility(View.VISIBLE);
            defineIv.setVisibility(View.VISIBLE);
            editRemark.setText(sb);
        }
        // Applied here after initData has chosen the title; a title from setTitle takes precedence.
        // setTitle only stores the field, so call it before onCreate.
        titleTv.setText(customTitle != null ? customTitle : title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    // Cancel is reported before closing so the caller can react.
                    listener.cancel();
                }
                KeyboardUtils.hideInput(editRemark, getContext());
                dismiss();
                break;
            case R.id.submit:
                StringBuilder sb = new StringBuilder();
                mDefineRemark = editRemark.getText().toString();
                Iterator<String> iterator = selectedSet.iterator();
                while (iterator.hasNext()) {
                    String temp = iterator.next();
                    sb.append(temp);
                    // A comma goes only between phrases, never after the last.
                    if (iterator.hasNext()) {
                        sb.append("，");
                    }
                }
                //有自定义备注且有选中的列表备注
                if (!TextUtils.isEmpty(mDefineRemark) && !TextUtils.isEmpty(sb)) {
                    sb.append("，");
                }
                // Example: ticked {A, B} and free text C give "A，B，C", with A and B in HashSet
                // order; free text alone is returned unchanged, and nothing at all gives an empty
                // string.
                sb.append(mDefineRemark);
                if (listener != null) {
                    listener.remarkLinster(sb.toString());
                }
                KeyboardUtils.hideInput(editRemark, getContext());
                dismiss();
                break;
        }
    }

    public void setListener(RemarkListener listener) {
        this.listener = listener;
    }
}
