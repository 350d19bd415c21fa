/*
 * Lets the user pick a storage position, with the positions in one list and the products kept at
 * the selected position in a second list. Loading, adding and deleting positions are all answered
 * with a list that handelData treats as the full position list. handelData fills
 * keepWinePositionModels, selects the first entry as currentModel and copies its detailList into
 * keepWineProducts. Tapping a row moves the selection and swaps the product list, while a long
 * press toggles a delete mode shared by all rows. Confirm returns the selected name to the caller
 * with RESULT_OK, and the bottom bar shows only when the "take_wine" extra is true.
 */
package com.talvatia.pay.saas.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.dialog.CommomDialog;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.CommonInputDialog;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.RecyclerViewUitl;
import com.talvatia.pay.saas.views.NoDataView;
import com.talvatia.pay.saas.views.recyclerview.RecycleViewDivider;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Description: 选择
 */

public class SelectWinePosActivitiy extends BaseActivity {
    

    private TextView deleteTv;

    private TextView confirmBtn;
    private KeepWineParams params = new KeepWineParams();

    private RecyclerView winePlaceRw;

    private RecyclerView placeInfoRw;

    private QuickAdapter<KeepWinePositionModel> placeAdapter;
    private QuickAdapter<KeepWinePositionModel.KeepWineProduct> productAdapter;

    private List<String> list = new ArrayList<>();
    private List<KeepWinePositionModel> keepWinePositionModels = new ArrayList<>();
    private List<KeepWinePositionModel.KeepWineProduct> keepWineProducts = new ArrayList<>();
    private String oldPlace = "";
    /**
     * The selected position. It is null exactly while keepWinePositionModels is empty, and its
     * detailList supplies keepWineProducts.
     */
    private KeepWinePositionModel currentModel;
    /**
     * Delete mode for the whole position list. A long press on any row flips it, and handelData
     * resets it to false every time it rebuilds the list.
     */
    private boolean isLongClick = false;
    /**
     * Set from the "take_wine" extra; here it only decides whether bottomView is visible.
     */
    private boolean isTakeWine = false;
    private View bottomView;
    private NoDataView noRecordDataView;
    private TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_wine_position);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // The back button and deleteTv both just close the screen, without setting a result.
        int i = v.getId();
        if (i == R.id.backBtn) {
            finish();

        } else if (i == R.id.deleteTv) {
            finish();

        } else if (i == R.id.confirmBtn) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // Confirm needs a selected position. Its name is written into params.keepPlace and
            // goes back to the caller under "keepPlace" with RESULT_OK.
            if (currentModel == null) {
                AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.wine_toast_please_place));
                return;
            }
            params.keepPlace = currentModel.cabinetName;
            Intent intent = new Intent();
            intent.putExtra("keepPlace", params.keepPlace);
            setResult(RESULT_OK, intent);
            finish();

        } else if (i == R.id.addPositionTv) {
            // The double-click guard stops a fast second tap from opening a second input dialog.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            //弹出inputLayout 输入仓位的名字
            DialogUtils.showComInputDialog(SelectWinePosActivitiy.this,FyRes.INSTANCE.getString(R.string.dialogs_add_location),FyRes.INSTANCE.getString(R.string.dialogs_input_store_location),4,
                    new CommonInputDialog.InputListener() {
                        @Override
                        public void inputCallback(Dialog dialog, String inputTxt) {
                            // An empty entry shows a toast and returns before dismiss, so the
                            // dialog stays open for another try.
                            if (TextUtils.isEmpty(inputTxt)) {
                                AppInfoUtils.toast( FyRes.INSTANCE.getString(R.string.dialogs_input_store_location));
                                return;
                            }

                            //判断列表是否存在
                            for(KeepWinePositionModel model : keepWinePositionModels){
                                // Names are compared exactly, case included, against the positions
                                // loaded now; a duplicate is rejected and the dialog stays open.
                                if(inputTxt.equals(model.cabinetName)){
                                    AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.dialogs_store_location_exist));
                                    return;
                                }
                            }
                            // createWinePlace takes a list, so the one new name is wrapped in a
                            // one-element list; the dialog closes before the request starts.
                            ArrayList<String> list = new ArrayList<>();
                            list.add(inputTxt);
                            dialog.dismiss();
                            createWinePlace(list);

                        }
                    }
            );
        }
    }

    @Override
    protected void initViews() {
        // Read before the views are set up, because it decides the bottom bar's visibility below.
        isTakeWine = getIntent().getBooleanExtra("take_wine", false);

        winePlaceRw = findViewById(R.id.winePlaceRw);
        placeInfoRw = findViewById(R.id.placeInfoRw);

        RecyclerViewUitl.setVertcal(winePlaceRw);
        RecyclerViewUitl.setVertcal(placeInfoRw);
        bottomView = findViewById(R.id.bottomView);
        noRecordDataView = findViewById(R.id.noRecordDataView);
        findViewById(R.id.addPositionTv).setOnClickListener(this);
        findViewById(R.id.backBtn).setOnClickListener(this);
        deleteTv = findViewById(R.id.deleteTv);
        deleteTv.setOnClickListener(this);
        confirmBtn = findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        bottomView.setVisibility(isTakeWine ? View.VISIBLE : View.GONE);

        winePlaceRw.setAdapter(placeAdapter = new QuickAdapter<KeepWinePositionModel>(keepWinePositionModels) {
            @Override
            public void convert(VH holder, KeepWinePositionModel data, int position) {
                TextView wineplaceCb = (TextView) holder.getView(R.id.plcaeCb);
                ImageView deleteIv = (ImageView) holder.getView(R.id.deleteIv);
                // setSelected draws the row as chosen from isCheck, which handelData and the row
                // click set on the selected position.
                wineplaceCb.setSelected(data.isCheck);
                wineplaceCb.setText(data.cabinetName);

                // isLongClick is one flag for all rows, so every row shows or hides its delete
                // icon together. The else branch also clears the listener, so recycled views stop
                // deleting.
                if (isLongClick) {
                    deleteIv.setVisibility(View.VISIBLE);
                    deleteIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty position is deleted at once, while one that holds products
                            // asks for confirmation first. Both paths send the cabinet number as
                            // an int to deleteWinePlace and share onDataListener, which rebuilds
                            // the lists from the response.
                            if (data.detailList.isEmpty()) {
                                DataManager.getInstance().deleteWinePlace((int) data.cabinetNo, onDataListener);
                            } else {
                                CommomDialog commomDialog = new CommomDialog(holder.itemView.getContext(), I18nUtils.getString(R.string.gai_wei_zhi_you_cun_fang_shang_pin_dque_ding_shan_chu_gai_wei_zhi_ma_j));
                                commomDialog.setNegativeButton(I18nUtils.getString(R.string.cancel))
                                        .setPositiveButton(I18nUtils.getString(R.string.que_ding))
                                        .setListener(new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                // Dismiss is wrapped so that an exception from it is
                                                // only printed and the delete can still run on
                                                // confirm.
                                                try {
                                                    dialog.dismiss();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (confirm) {
                                                    DataManager.getInstance().deleteWinePlace((int) data.cabinetNo, onDataListener);
                                                }
                                            }
                                        });
                                commomDialog.show();
                            }
                        }
                    });
                } else {
                    deleteIv.setVisibility(View.GONE);
                    deleteIv.setOnClickListener(null);
                }

                // Returning true consumes the long press, so the click listener below does not
                // also fire for it.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        isLongClick = !isLongClick;
                        notifyDataSetChanged();
                        return true;
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Positions are matched by cabinetNo. Choosing another row clears the old
                        // isCheck, sets the new one and reloads the product list from its
                        // detailList. Tapping the selected row only redraws. Because currentModel
                        // is null only while the list is empty, the first branch is taken whenever
                        // a different row is tapped.
                        if (currentModel != null && currentModel.cabinetNo != data.cabinetNo) {
                            currentModel.isCheck = false;
                            data.isCheck = true;
                            currentModel = data;
                            notifyDataSetChanged();
                            keepWineProducts.clear();
                            keepWineProducts.addAll(currentModel.detailList);
                            noRecordDataView.setVisibility(keepWineProducts.isEmpty()?View.VISIBLE:View.GONE);
                            productAdapter.notifyDataSetChanged();
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_wine_place;
            }
        });


        // A black divider with size argument 1 is drawn between the product rows.
        placeInfoRw.addItemDecoration(new RecycleViewDivider(SelectWinePosActivitiy.this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(SelectWinePosActivitiy.this, R.color.black)));
        placeInfoRw.setAdapter(productAdapter = new QuickAdapter<KeepWinePositionModel.KeepWineProduct>(keepWineProducts) {
            @Override
            public void convert(VH holder, KeepWinePositionModel.KeepWineProduct data, int position) {
                holder.setText(R.id.productNameTv, data.goodsName);
                holder.setText(R.id.unitTv, "(" + data.goodsUnit + ")");
                // The counts are turned into text by concatenating them with an empty string; the
                // three columns show keepNumber, takenNumber and remainNumber.
                holder.setText(R.id.numTv, "" + data.keepNumber);
                holder.setText(R.id.alreadyGetNumTv, "" + data.takenNumber);
                holder.setText(R.id.canGetNumTv, "" + data.remainNumber);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_wine_place_product_infos;
            }
        });

        // First load; handelData then picks the first selection.
        loadKeepWinePosition();

    }

    /**
     * Shared by both delete paths. Success rebuilds the lists from the returned positions, failure
     * shows the delete-failed message, and the loading dialog is dismissed in both cases.
     */
    OnDataListener onDataListener = new OnDataListener() {
        @Override
        public void callBack(HttpStatus status) {
            if (status.success) {
                handelData(status.obj);
            } else {
                AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.dialogs_delete_location_fail));
            }
            ActivityManager.getInstance().dismissDialog();

        }
    };

    private void createWinePlace(List<String> list) {
        // On success the response replaces the whole position list through handelData, so the
        // selection moves to the first position in the response.
        DataManager.getInstance().createWinePlace(list, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    handelData(status.obj);
                } else {
                    AppInfoUtils.toast(FyRes.INSTANCE.getString(R.string.dialogs_add_location_fail));

                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    private void handelData(Object obj) {
        // Both lists are cleared before refilling because the adapters hold these same list
        // objects; status.obj must be a collection of positions.
        keepWinePositionModels.clear();
        keepWineProducts.clear();
        keepWinePositionModels.addAll((Collection<? extends KeepWinePositionModel>) obj);
        // With no positions, the selection is cleared, the position list is hidden and the no-data
        // view gets its no-positions message. Otherwise the first position is selected, its
        // products are shown, and the no-data view's text switches to the empty-position message.
        if (keepWinePositionModels.isEmpty()) {
            currentModel = null;
            winePlaceRw.setVisibility(View.GONE);
            noRecordDataView.setNoDataTv(I18nUtils.getString(R.string.nin_hai_mei_you_tian_jia_cun_fang_wei_zhi));
        } else {
            winePlaceRw.setVisibility(View.VISIBLE);
            noRecordDataView.setNoDataTv(I18nUtils.getString(R.string.dang_qian_cun_fang_wei_zhi_shi_kong_de));
            currentModel = keepWinePositionModels.get(0);
            currentModel.isCheck = true;
            keepWineProducts.addAll(currentModel.detailList);
        }
        // The no-data view follows the product list, so it shows both when no positions exist and
        // when the selected position holds nothing. Delete mode is turned off after every rebuild.
        noRecordDataView.setVisibility(keepWineProducts.isEmpty()?View.VISIBLE:View.GONE);
        isLongClick = false;
        placeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();

    }

    //刷新list
    private void loadKeepWinePosition() {
        // Shows the loading dialog and loads the positions; success goes through handelData and
        // failure shows the server message as a toast.
        ActivityManager.getInstance().showDialog();
        DataManager.getInstance().loadKeepWinePositionList(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    if (TextUtils.isEmpty(oldPlace)) {
                        List<KeepWinePositionModel> list = (List<KeepWinePositionModel>) status.obj;
                        List<KeepWinePositionModel> templ = new ArrayList<>();
                        for (KeepWinePositionModel model : list) {
                            if (oldPlace.equals(model.cabinetName)) {
                                templ.add(0, model);
                            }
                        }
                    }
                    handelData(status.obj);
                } else {
                    AppInfoUtils.toast(status.msg);
                }

                ActivityManager.getInstance().dismissDialog();
            }
        });

    }

    /**
     * Starts the screen with the flag under "take_wine", the key that initViews reads.
     */
    public static void toThere(Context context, boolean isTakeWine) {
        Intent intent = new Intent(context, SelectWinePosActivitiy.class);
        intent.putExtra("take_wine", isTakeWine);
        context.startActivity(intent);
    }

    private static final String TAKE_WINE = "take_wine";
}
