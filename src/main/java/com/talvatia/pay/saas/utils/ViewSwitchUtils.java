/*
 * Cross-fades an ImageView from its current picture to a new bitmap over one second. It reuses a
 * TransitionDrawable left by an earlier call by moving that drawable's newest layer into the
 * old-image slot.
 */
package com.talvatia.pay.saas.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public class ViewSwitchUtils {

    /**
     * 图片渐变切换
     * @param ivBackgroundImage
     * @param bitmap
     */
    public static void startSwitchBackgroundAnim(ImageView ivBackgroundImage, Bitmap bitmap) {
        TransitionDrawable td = null;
        Drawable oldDrawable = ivBackgroundImage.getDrawable();
        // After an earlier call, layer 1 holds the last shown bitmap, and that bitmap becomes the
        // starting image.
        if (oldDrawable instanceof TransitionDrawable) {
            td = (TransitionDrawable) oldDrawable;
            oldDrawable = td.findDrawableByLayerId(td.getId(1));
        } else if(!(oldDrawable instanceof BitmapDrawable)) {
            // Any drawable that is not a bitmap, null included, is replaced by a flat gray start
            // layer.
            oldDrawable = new ColorDrawable(0xffc2c2c2);
        }
        // 旧图放第一层，新图放第二层，再执行渐变
        if (td == null) {
            td = new TransitionDrawable(new Drawable[]{oldDrawable, new BitmapDrawable(bitmap)});
            // Layer ids 0 and 1 let later calls find and swap the layers by id.
            td.setId(0, 0);
            td.setId(1, 1);
            td.setCrossFadeEnabled(true);
            ivBackgroundImage.setImageDrawable(td);
        } else {
            td.setDrawableByLayerId(td.getId(0), oldDrawable);
            td.setDrawableByLayerId(td.getId(1), new BitmapDrawable(bitmap));
        }
        // startTransition runs from layer 0 to layer 1, so each call fades from the previous image
        // to the new one.
        td.startTransition(1000);
    }
}
