/*
 * Image helpers for ESC/POS raster printing. A picture can go through toGrayscale or resizeImage
 * first; bitmapToBWPix then makes one 0/1 byte per pixel, and pixToEscRastBitImageCmd packs those
 * bytes into raster data. getTextBitmapBean instead renders text into a bitmap as wide as the
 * printable area and wraps it in a TicketImageBean with its alignment and size.
 */
package com.talvatia.pay.device.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;

/**
 * 图片转 ESC/POS 光栅位图（GS v 0）的数据
 */
public class PrintUtils {

    /**
     * 纸宽（mm）对应的打印点数：58 为 384，76 为 512，其他为 576
     */
    private static int getPrintDots(int paperWidth) {
        // Example: 80 mm, like any unlisted width, gives 576 dots.
        return paperWidth == 58 ? 384 : paperWidth == 76 ? 512 : 576;
    }

    public static Bitmap toGrayscale(Bitmap src) {
        Bitmap gray = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(gray);
        // Fills white first so that transparent areas of src come out white in the result.
        canvas.drawColor(Color.WHITE);
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes all color and keeps only brightness.
        cm.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(src, 0, 0, paint);
        return gray;
    }

    public static Bitmap resizeImage(Bitmap src, int width, int height) {
        // Filtering is on, so scaled edges are smoothed rather than blocky.
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    /**
     * 每个像素一个字节，按行排列：灰度低于 128 为 1（打印黑点），否则为 0
     */
    public static byte[] bitmapToBWPix(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] pix = new byte[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Weighted luminance 30/59/11; for example (100, 100, 100) gives 100, which is below
            // 128 and prints black.
            int gray = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
            // Pixels with alpha of 127 or less are never printed, whatever their color.
            pix[i] = (byte) (Color.alpha(p) > 127 && gray < 128 ? 1 : 0);
        }
        return pix;
    }

    /**
     * 每 8 个像素合成一个字节，左边的像素在高位
     */
    public static byte[] pixToEscRastBitImageCmd(byte[] src) {
        // Integer division drops trailing pixels that do not fill a byte, so rows stay
        // byte-aligned only when the width is a multiple of 8.
        byte[] data = new byte[src.length / 8];
        for (int i = 0; i < data.length; i++) {
            int b = 0;
            for (int j = 0; j < 8; j++) {
                // Example: the pixels 1,0,0,0,0,0,0,1 pack to 0x81.
                b = (b << 1) | (src[i * 8 + j] & 1);
            }
            data[i] = (byte) b;
        }
        return data;
    }

    /**
     * 把打印机字库没有的文字（维吾尔文、藏文）画成整行宽的图片
     */
    public static TicketImageBean getTextBitmapBean(String text, TicketTextSize textSize, TicketAlign align, int paperWidth) {
        int width = getPrintDots(paperWidth);
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // A null size falls back to the normal size's value; otherwise the size's own text size
        // for this path is used.
        paint.setTextSize(textSize == null ? TicketTextSize.FONT_SIZE_NORMAL.getVal() : textSize.getSunmiTextSize());
        Layout.Alignment alignment = align == TicketAlign.CENTER ? Layout.Alignment.ALIGN_CENTER
                : align == TicketAlign.RIGHT ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        // This first layout is used to detect the text direction.
        StaticLayout layout = new StaticLayout(text, paint, width, alignment, 1f, 0f, false);
        // For right-to-left text ALIGN_NORMAL means right, so left and right are swapped to keep
        // the requested side; centered text needs no change.
        if (alignment != Layout.Alignment.ALIGN_CENTER && layout.getParagraphDirection(0) == Layout.DIR_RIGHT_TO_LEFT) {
            alignment = alignment == Layout.Alignment.ALIGN_NORMAL ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
            layout = new StaticLayout(text, paint, width, alignment, 1f, 0f, false);
        }
        // At least 1 pixel high because createBitmap rejects a zero height, as empty text would
        // give.
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, layout.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        layout.draw(canvas);
        TicketImageBean bean = new TicketImageBean();
        bean.image = bitmap;
        bean.align = align;
        bean.textSize = textSize;
        return bean;
    }
}
