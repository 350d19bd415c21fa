/*
 * A grid dialog for choosing one of five product display styles; it cannot be dismissed by back or
 * outside touches. The entry at the starting index is marked selected. Tapping an item moves the
 * selection, reports the new index to the callback and closes the dialog. The close icon closes it
 * without calling the callback.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ProductShowStyleAdapter;
import com.talvatia.pay.saas.listener.OnItemClickListener;
import com.talvatia.pay.saas.model.ProductShowStyleConfig;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoiceProductShowStyleDialog extends Dialog implements View.OnClickListener {
    public Context context;
    ImageView img_close;
    RecyclerView recyclerView;
    private ChoiceShowStyleCallBack callBack;
    /**
     * An index into the five-entry style list built in onCreate, so only values 0 to 4 are valid.
     */
    private int choiceIndex;

    public ChoiceProductShowStyleDialog(Context context, int currentChoiceModelIndex, ChoiceShowStyleCallBack callBack) {
        super(context, R.style.customDialog);
        this.callBack = callBack;
        this.choiceIndex = currentChoiceModelIndex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_product_show_style);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The window wraps its content instead of filling the screen.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        img_close = findViewById(R.id.img_close);
        recyclerView = findViewById(R.id.recyclerView);
        img_close.setOnClickListener(this);
        // Entry order sets the index reported to the callback: 0 is list, 1 big image, 2 double
        // image, 3 and 4 the two combined layouts.
        List<ProductShowStyleConfig> list = new ArrayList<>();
        list.add(new ProductShowStyleConfig(I18nUtils.getString(R.string.lie_biao_mo_shi), R.mipmap.img_product_style_list_normal, R.mipmap.img_product_style_list_select,false));
        list.add(new ProductShowStyleConfig(I18nUtils.getString(R.string.da_tu_mo_shi), R.mipmap.img_product_style_big_img_normal, R.mipmap.img_product_style_big_img_select,false));
        list.add(new ProductShowStyleConfig(I18nUtils.getString(R.string.shuang_tu_mo_shi), R.mipmap.img_product_style_double_img_normal, R.mipmap.img_product_style_double_img_select,false));
        list.add(new ProductShowStyleConfig(I18nUtils.getString(R.string.pin_tu_mo_shi_yi), R.mipmap.img_product_style_combine_left_normal, R.mipmap.img_product_style_combine_left_select,false));
        list.add(new ProductShowStyleConfig(I18nUtils.getString(R.string.pin_tu_mo_shi_er), R.mipmap.img_product_style_combine_right_normal, R.mipmap.img_product_style_combine_right_select,false));
        // A starting index outside 0 to 4 makes this get throw IndexOutOfBoundsException.
        list.get(choiceIndex).setSelect(true);
        // Three columns, so the five styles form a row of three and a row of two.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        ProductShowStyleAdapter adapter = new ProductShowStyleAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerView.Adapter adapter1) {
                // Clears every other flag, so exactly one entry is selected before the grid
                // refreshes.
                choiceIndex=position;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i==position);
                }
                adapter1.notifyDataSetChanged();
                // callBack is used without a null check, so the constructor must receive a
                // non-null one; it runs before dismiss.
                callBack.onSuccess(choiceIndex);
                dismiss();

            }
        });
        // The data is supplied after the click listener is attached, so items can be tapped as
        // soon as they appear.
        adapter.setDataList(list);


    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.img_close) {
            dismiss();
        }
    }


    /**
     * Receives the chosen style's position in the five-entry list.
     */
    public interface ChoiceShowStyleCallBack {
        void onSuccess(int modelIndex);

    }

}
