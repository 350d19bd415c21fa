/*
 * Converts a bitmap to ESC/POS 24-dot bit-image bands and sends the whole job at once over the
 * Bluetooth connection.
 */
package com.talvatia.pay.device.cardpay;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.talvatia.pay.device.ble.BleManager;

import java.io.ByteArrayOutputStream;

/**
 * 图片按 ESC * 33（24 点双密度）逐条打印
 */
public class BmpEsc {

    public void printBmp_1B2A(Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ESC 3 24 sets line spacing to 24 dots so bands touch; ESC 2 at the end restores default
        // spacing.
        out.write(0x1B);
        out.write(0x33);
        out.write(24);
        for (int y = 0; y < h; y += 24) {
            out.write(0x1B);
            out.write(0x2A);
            out.write(33);
            // Width goes as low then high byte: 400 dots gives 0x90 then 0x01.
            out.write(w & 0xFF);
            out.write((w >> 8) & 0xFF);
            for (int x = 0; x < w; x++) {
                for (int k = 0; k < 3; k++) {
                    int b = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        // Each column sends three bytes, top pixel in the high bit; rows past the
                        // bottom pad as white.
                        int yy = y + k * 8 + bit;
                        b = (b << 1) | (yy < h && isBlack(bmp.getPixel(x, yy)) ? 1 : 0);
                    }
                    out.write(b);
                }
            }
            out.write(0x0A);
        }
        out.write(0x1B);
        out.write(0x32);
        BleManager.getInstance().sendDataImmediately(out.toByteArray());
    }

    private static boolean isBlack(int p) {
        // Pixels more than half opaque count as black when weighted luminance is below 128; pure
        // red gives 76, so it prints black.
        return Color.alpha(p) > 127 && (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100 < 128;
    }
}
