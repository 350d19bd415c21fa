/*
 * Shows a highlight guide over a view on the main screen. The tip component depends on the view's
 * id, and the caller's callback runs when the guide goes away.
 */
package com.talvatia.pay.saas.utils.guide;

import android.app.Activity;
import android.view.View;

import com.binioter.guideview.GuideBuilder;
import com.talvatia.pay.saas.R;

public class MainTipsUtils {

    public interface OnTargetViewDissmiss {
        void onDissmissed();
    }

    public static void showGuideView(Activity activity, View showView, OnTargetViewDissmiss onTargetViewDissmiss) {
        // A missing activity or view shows nothing, and the callback is not run.
        if (activity == null || showView == null) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(showView)
                .setAlpha(150)
                .setAutoDismiss(true)
                .setOutsideTouchable(false)
                .setHighTargetCorner(20)//圆角矩形
                .setHighTargetPadding(10);//增加高亮区域内边距

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // onTargetViewDissmiss must be non-null, because it is called without a check on
                // dismissal.
                onTargetViewDissmiss.onDissmissed();
            }
        });

        // Each tip matches one of two paired view ids. Any other id gets a highlight with no tip
        // component.
        if (showView.getId() == R.id.llStart || showView.getId() == R.id.llJpStart) {
            builder.addComponent(new StartDiningComponent());
        } else if (showView.getId() == R.id.llTableBind || showView.getId() == R.id.llJpTableBind) {
            builder.addComponent(new DeskBindComponent());
        } else if (showView.getId() == R.id.llSelfService || showView.getId() == R.id.llJpService) {
            builder.addComponent(new ChoiceStyleComponent());
        }
        builder.createGuide().show(activity);
    }

}
