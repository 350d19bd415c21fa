/*
 * Loads a bitmap from a file or an asset so that it fits in a bounding box without being enlarged.
 * A bounds-only pass reads the image size. Power-of-two subsampling then cuts decode memory, and a
 * final exact scale brings the result down to the box. Any failure yields null.
 */
package com.talvatia.pay.saas.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talvatia.pay.saas.CustomApplicaiton;

import java.io.InputStream;

/**
 * Loads images scaled down to fit a size.
 */
public class BitmapUtils {

    /** The image at path (a file, or an asset when fromAssets) fitted into maxWidth x maxHeight; null if unreadable. */
    public static Bitmap getImage(String path, boolean fromAssets, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            decode(path, fromAssets, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            // Doubles the sample while both halved sides still reach the box. For 4000x3000 into
            // 800x600, the sample goes from 1 to 2 to 4, then stops because 4000/8 = 500 is below
            // 800.
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = decode(path, fromAssets, options);
            if (bitmap == null) {
                return null;
            }
            // Keeps the aspect ratio and never upscales. Continuing the example, 1000x750 gets
            // min(0.8, 0.8) = 0.8 and becomes 800x600.
            float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
            if (scale >= 1f) {
                return bitmap;
            }
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap decode(String path, boolean fromAssets, BitmapFactory.Options options) throws Exception {
        if (!fromAssets) {
            return BitmapFactory.decodeFile(path, options);
        }
        // For assets, each decode opens its own stream, because the first pass consumes the
        // stream; try-with-resources closes it.
        try (InputStream in = CustomApplicaiton.applicaiton.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
