package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the zxing-library: only the members this app calls. The QR code is encoded with
 * zxing core's QRCodeWriter.
 */
public class CodeUtils {

    private CodeUtils() {
    }

    /**
     * Encodes text as a black-on-white QR code of w x h pixels. A non-null logo is drawn in the
     * middle on a white square; the high error correction level keeps the code readable.
     * Returns null when the text cannot be encoded.
     */
    public static Bitmap createImage(String text, int w, int h, Bitmap logo) {
        if (text == null || text.isEmpty() || w <= 0 || h <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w, h, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int row = y * width;
            for (int x = 0; x < width; x++) {
                pixels[row + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            drawLogo(bitmap, logo);
        }
        return bitmap;
    }

    /** Draws the logo centred, scaled to fit a square of a fifth of the code's smaller side. */
    private static void drawLogo(Bitmap code, Bitmap logo) {
        float box = Math.min(code.getWidth(), code.getHeight()) / 5f;
        float scale = Math.min(box / logo.getWidth(), box / logo.getHeight());
        float lw = logo.getWidth() * scale;
        float lh = logo.getHeight() * scale;
        float left = (code.getWidth() - lw) / 2f;
        float top = (code.getHeight() - lh) / 2f;
        Canvas canvas = new Canvas(code);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // A white border so the logo does not merge with the modules around it.
        float pad = box / 12f;
        paint.setColor(Color.WHITE);
        canvas.drawRect(left - pad, top - pad, left + lw + pad, top + lh + pad, paint);
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new RectF(left, top, left + lw, top + lh), paint);
    }
}
