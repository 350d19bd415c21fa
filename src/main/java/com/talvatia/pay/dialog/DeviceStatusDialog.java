/*
 * Shows a list of device statuses in a dialog, with a description line whose colour signals
 * whether all devices are connected. Setters store values in fields. onCreate binds the views,
 * builds the list adapter from the stored list, and applies the description and colour. After
 * creation, the description and connection setters also update the visible text directly.
 */
package com.talvatia.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.dialog.devicestatus.DeviceModel;
import com.talvatia.pay.dialog.devicestatus.DeviceStatusItemAdapter;

import java.util.List;

public class DeviceStatusDialog extends Dialog implements View.OnClickListener {

    ListView list;
    List<DeviceModel> dateList;
    Context context;
    DeviceStatusItemAdapter adapter;
    TextView deviceText;
    ImageView close;
    String description = "";
    /**
     * Defaults to true, so the description is drawn in the normal font colour unless
     * setAllConnected(false) is called.
     */
    private boolean allConnected = true;
    public DeviceStatusDialog(Context context) {
        super(context);
        this.context = context;
    }

    public DeviceStatusDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected DeviceStatusDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Only stored: the adapter is built once in onCreate from the list held at that moment, so a
     * list set afterwards is not shown.
     */
    public DeviceStatusDialog setDateList(List<DeviceModel> dateList) {
       this.dateList = dateList;
       return this;
    }
    /**
     * Before onCreate deviceText is null and only the field is kept; setDatas applies it later.
     * After creation the colour changes at once, turning red when not all devices are connected.
     */
    public DeviceStatusDialog setAllConnected(boolean allConnected) {
        this.allConnected = allConnected;
        if(deviceText==null)return this;
        if(!allConnected){
            deviceText.setTextColor(ContextCompat.getColor(context,R.color.red));
        }else{
            deviceText.setTextColor(ContextCompat.getColor(context,R.color.font_common_2));
        }
        return this;
    }
    public DeviceStatusDialog setDescription(String description) {
        this.description = description;
        if(deviceText!=null){
            deviceText.setText(description);
        }
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_device_state);
        initViews();
        setDatas();
    }

    private void initViews() {
        list = (ListView) findViewById(R.id.list);
        deviceText = (TextView) findViewById(R.id.device_text);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    private void setDatas() {
        adapter = new DeviceStatusItemAdapter(context,dateList);
        list.setAdapter(adapter);
        deviceText.setText(description);
        if(!allConnected){
            deviceText.setTextColor(ContextCompat.getColor(context,R.color.red));
        }else{
            deviceText.setTextColor(ContextCompat.getColor(context,R.color.font_common_2));
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close) {
            dismiss();
        }
    }

    /**
     * Refreshes the rows after the caller has changed the contents of the list it passed in;
     * before onCreate there is no adapter and nothing happens.
     */
    public DeviceStatusDialog updata(){
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
        return this;
    }
}
