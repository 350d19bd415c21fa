/*
 * Binds a list of DeviceModel entries to list rows that show a colored icon and a description.
 * Rows are recycled through a ViewHolder kept in each row view's tag, and every getView call
 * rebinds all fields from the current model. It also starts or clears a repeating fade on the icon
 * and colors the text red when the device is not connected. The adapter holds the caller's list by
 * reference, so callers change that list and then call updata to redraw.
 */
package com.talvatia.pay.dialog.devicestatus;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvatia.pay.dialog.R;

import java.util.List;

public class DeviceStatusItemAdapter extends BaseAdapter {

    private Context context;
    List<DeviceModel> dateList;


    public DeviceStatusItemAdapter(Context context, List<DeviceModel> dateList) {
        this.context = context;
        this.dateList = dateList;
    }


    @Override
    public int getCount() {
        return dateList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the DeviceModel, so code that needs the model must read
        // dateList directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final DeviceModel model = dateList.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.device_state_item, null);
            // The holder only looks up the two views and does not keep the model, so a recycled
            // holder is safe to reuse for any position.
            holder = new ViewHolder(convertView, model);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.image.setBackgroundColor(model.getBackground());
        holder.image.setImageResource(model.getImage());
        holder.desc.setText(model.getDescription());

        //闪烁动画设置
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setRepeatCount(Animation.INFINITE);//设置闪烁次数
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(1000);
        // A fresh animation is built on every bind. When anim is 1, the icon fades from 10% to
        // full opacity and back, one second each way, without end. Any other value clears an
        // animation that a recycled row may still be running.
        if (model.getAnim() == 1) {
            holder.image.startAnimation(animation);
        }else{
            holder.image.clearAnimation();
        }

        // Both branches set a color, so a recycled row never keeps the red left by an earlier
        // disconnected device.
        if (!model.isConnected()) {
            holder.desc.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.desc.setTextColor(ContextCompat.getColor(context, R.color.font_common_1));
        }
        return convertView;
    }

    public class ViewHolder {
        TextView desc;
        ImageView image;

        public ViewHolder(View itemView, DeviceModel model) {
            this.desc = (TextView) itemView.findViewById(R.id.description_text);
            this.image = (ImageView) itemView.findViewById(R.id.description_icon);
        }
    }

    /**
     * Call this after changing the shared list so the list view asks for its rows again.
     */
    public void updata() {
        notifyDataSetChanged();
    }
}
