/*
 * Connection indicator that checks the offline server through `DataManager` and shows the result.
 * On success the hint icon is selected, a mode label is shown, and any pulsing stops. On a failure
 * whose code is not "-4", the icon is deselected, the label hidden, and the whole view starts
 * blinking. A "-4" failure leaves the display unchanged.
 */
package com.talvatia.pay.saas.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.OfflineSeverInfoModel;
import com.talvatia.pay.translate.I18nUtils;

/**
 * Desc : 中间断线后显示的装置
 */
public class OfflineView extends FrameLayout {

    View rootView;

    Context mContext;

    ImageView offlineHintIv;

    TextView serverStatusTv;

    Animation animation;

    public OfflineView(Context context) {
        this(context, null);
    }

    public OfflineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // With a non-null root the inflater attaches the layout and returns the root, so
        // `rootView` is this view, and the animation below applies to the entire view.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_offline_connect, this);
        offlineHintIv = rootView.findViewById(R.id.offlineHintIv);
        serverStatusTv = rootView.findViewById(R.id.serverStatusTv);
        // A single 1000 ms instance, reused by every failed check.
        animation = getAlphaAnimation(1000);
    }


    /**
     * 是否设置离线状态显示
     */
    public void setOfflineHint(boolean show) {
        // Affects only the icon; the label and the animation keep their current state.
        offlineHintIv.setSelected(show);
    }


    /**
     * 进行离线检测
     */
    public void checkOfflineConncet() {
        DataManager.getInstance().offlineTestState(new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    offlineHintIv.setSelected(true);
                    // The label is updated only when the payload is an `OfflineSeverInfoModel`.
                    // Otherwise the previous text and visibility stay.
                    if (status.obj instanceof OfflineSeverInfoModel) {
                        if (!((OfflineSeverInfoModel) status.obj).isEnableOffline()) {
                            serverStatusTv.setText(I18nUtils.getString(R.string.zhu_shou_yin_ji_fzai_xian_mo_shi));
                        } else {
                            serverStatusTv.setText(I18nUtils.getString(R.string.zhu_shou_yin_ji_fli_xian_mo_shi));
                        }
                        serverStatusTv.setVisibility(View.VISIBLE);
                    }
                    if(rootView != null){
                        rootView.clearAnimation();
                    }
                } else {

                    // A "-4" code is ignored entirely: the icon, label and animation all stay as
                    // they were.
                    if (!"-4".equals(status.code)) {
                        offlineHintIv.setSelected(false);
                        serverStatusTv.setVisibility(View.GONE);
                        if(rootView != null){
                            rootView.startAnimation(animation);
                        }
                    }
                }
            }
        });
    }


    private Animation getAlphaAnimation(long duration) {
        // Fades from 0.1 to full opacity and back, so with 1000 ms one full pulse takes 2 seconds.
        // It repeats until `clearAnimation` is called.
        Animation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setDuration(duration);
        return animation;
    }

}
