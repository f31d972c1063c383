/*
 * Glide transformation that draws the source bitmap through a saturation-0 colour matrix onto a
 * pooled bitmap of the same size. The ID string feeds the disk cache key, equals and hashCode.
 * Because of this, Glide treats every instance as the same transformation and caches grey results
 * apart from the originals.
 */
package com.telrorio.telrorio.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that turns a picture grey (saturation 0), keeping its size and alpha.
 * Used to show an expired certification badge.
 */
public class GrayscaleTransformation extends BitmapTransformation {

    /**
     * The disk cache key comes from this string, so changing it leaves earlier cached grey images
     * unused.
     */
    private static final String ID = "com.telrorio.telrorio.util.GrayscaleTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can return null, and ARGB_8888 is then used as a config that keeps alpha.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // outWidth and outHeight are ignored: the result always has the source's own dimensions.
        Bitmap result = pool.get(width, height, config);
        // The alpha flag is copied so an opaque source gives an opaque result.
        result.setHasAlpha(toTransform.hasAlpha());

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 turns each pixel into a weighted grey of its red, green and blue, leaving
        // alpha untouched.
        matrix.setSaturation(0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        // Detaches the canvas so it no longer references the bitmap handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // The class has no state, so any two instances are equal, matching the hashCode taken from
        // ID.
        return o instanceof GrayscaleTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
