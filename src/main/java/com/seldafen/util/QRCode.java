/*
 * Encodes a string as a square QR bitmap. zxing builds a bit matrix at the requested 400-pixel
 * size, each module is copied out as a black or white ARGB pixel, and an icon resource is scaled
 * into a centred square a fifth of the width. Empty or blank content, or an encoding failure,
 * returns null after a log line.
 */
package com.seldafen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Renders text as a QR code bitmap (zxing) with a small icon drawn in its centre.
 */
public final class QRCode {

    private static final String TAG = QRCode.class.getSimpleName();
    private static final int SIZE = 400;

    private QRCode() {
    }

    /**
     * The code is still returned if the icon resource cannot be decoded; it is then drawn without
     * an icon.
     */
    public static Bitmap generatorQrcode(Context context, String content, int iconRes) {
        if (StringUtil.isEmpty(content)) {
            Logger.w(TAG, "generatorQrcode: empty content");
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // High correction keeps the code readable under the centre icon.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of 1 keeps the quiet zone around the code to one module.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            Logger.e(e);
            return null;
        }
        // The size is read back from the matrix, so the pixel array always matches what zxing
        // returned.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels are stored row-major, with (x, y) at index y * w + x. For example, with w
                // = 400, the point (3, 2) lands at index 803.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), iconRes);
        if (icon != null) {
            // Example: for w = h = 400, iconSize is 80 and left = top = 160, so the icon fills 160
            // to 240 on both axes; the null source rect scales the whole icon into that square.
            int iconSize = w / 5;
            int left = (w - iconSize) / 2;
            int top = (h - iconSize) / 2;
            new Canvas(bitmap).drawBitmap(icon, null, new Rect(left, top, left + iconSize, top + iconSize), null);
        }
        return bitmap;
    }
}
