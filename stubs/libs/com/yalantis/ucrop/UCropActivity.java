package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the uCrop library's crop screen. It crops without user interaction: the largest
 * centred area with the requested aspect ratio, after turning the image upright by its EXIF
 * orientation, scaled down to the maximum result size. The result is compressed with the given
 * format and quality, written to the output Uri and returned with RESULT_OK; a failure returns
 * RESULT_CANCELED.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent request = getIntent();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Uri output = crop(request);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (output == null) {
                            setResult(RESULT_CANCELED);
                        } else {
                            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
                        }
                        finish();
                    }
                });
            }
        }, "ucrop").start();
    }

    /** Does the crop; returns the output Uri, or null on failure. */
    private Uri crop(Intent request) {
        Uri input = request.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (input == null || output == null) {
            return null;
        }
        float aspectX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float aspectY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int maxX = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        String formatName = request.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
        if (formatName != null) {
            try {
                format = Bitmap.CompressFormat.valueOf(formatName);
            } catch (IllegalArgumentException ignored) {
            }
        }
        int quality = request.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
        try {
            // Size and orientation first, so only as many pixels as needed are decoded.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            Matrix orientation = new Matrix();
            int rotation = 0;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                if (in != null) {
                    ExifInterface exif = new ExifInterface(in);
                    rotation = exif.getRotationDegrees();
                    // Rotate, then mirror: the order the EXIF orientations are defined in.
                    orientation.setRotate(rotation);
                    if (exif.isFlipped()) {
                        orientation.postScale(-1, 1);
                    }
                }
            } catch (IOException ignored) {
                // No readable EXIF: the image is used as stored.
            }
            boolean swap = rotation == 90 || rotation == 270;
            int width = swap ? bounds.outHeight : bounds.outWidth;
            int height = swap ? bounds.outWidth : bounds.outHeight;

            // Largest centred area with the aspect ratio, in upright full-size pixels.
            float cropW = width;
            float cropH = height;
            if (aspectX > 0 && aspectY > 0) {
                if (width * aspectY > height * aspectX) {
                    cropW = height * aspectX / aspectY;
                } else {
                    cropH = width * aspectY / aspectX;
                }
            }
            float scale = 1f;
            if (maxX > 0) {
                scale = Math.min(scale, maxX / cropW);
            }
            if (maxY > 0) {
                scale = Math.min(scale, maxY / cropH);
            }
            int sample = 1;
            while (scale * sample * 2 <= 1f) {
                sample *= 2;
            }

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap decoded;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                decoded = BitmapFactory.decodeStream(in, null, opts);
            }
            if (decoded == null) {
                return null;
            }
            Bitmap upright = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(),
                    decoded.getHeight(), orientation, true);
            // The crop area in the sampled, upright bitmap.
            float ratio = (float) upright.getWidth() / width;
            int w = Math.max(1, Math.min(upright.getWidth(), Math.round(cropW * ratio)));
            int h = Math.max(1, Math.min(upright.getHeight(), Math.round(cropH * ratio)));
            int x = (upright.getWidth() - w) / 2;
            int y = (upright.getHeight() - h) / 2;
            float finalScale = scale * width / upright.getWidth();
            Matrix resize = new Matrix();
            if (finalScale < 1f) {
                resize.setScale(finalScale, finalScale);
            }
            Bitmap result = Bitmap.createBitmap(upright, x, y, w, h, resize, true);
            return write(result, output, format, quality) ? output : null;
        } catch (IOException | RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }

    private boolean write(Bitmap bitmap, Uri output, Bitmap.CompressFormat format, int quality)
            throws IOException {
        OutputStream out;
        if ("file".equals(output.getScheme())) {
            File file = new File(output.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                return false;
            }
            out = new FileOutputStream(file);
        } else {
            out = getContentResolver().openOutputStream(output, "w");
            if (out == null) {
                return false;
            }
        }
        try {
            return bitmap.compress(format, quality, out);
        } finally {
            out.close();
        }
    }
}
