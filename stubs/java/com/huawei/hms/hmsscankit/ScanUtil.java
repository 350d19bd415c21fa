package com.huawei.hms.hmsscankit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for ScanUtil of Huawei Scan Kit (not served): QR codes are drawn by ZXing. */
public class ScanUtil {

    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option) throws WriterException {
        // Only QR codes can be drawn in this stub: any other type throws WriterException, unlike
        // the library, whose buildBitmap also draws barcodes and other two-dimensional codes.
        if (type != HmsScanBase.QRCODE_SCAN_TYPE) throw new WriterException("unsupported code type " + type);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, option.margin);
        // A logo hides the middle of the code, so the highest error correction is used then.
        hints.put(EncodeHintType.ERROR_CORRECTION, option.logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.L);
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (Exception e) {
            throw new WriterException(e.getMessage());
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                pixels[y * width + x] = m.get(x, y) ? option.color : option.backgroundColor;
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (option.logo == null) return bitmap;
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int side = Math.min(width, height) / 5, left = (width - side) / 2, top = (height - side) / 2;
        new Canvas(bitmap).drawBitmap(option.logo, null, new Rect(left, top, left + side, top + side), null);
        return bitmap;
    }
}
