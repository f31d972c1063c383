package com.telrorio.telrorio.util;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File helpers that the existing utilities (blankj FileUtils) do not cover.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    private FileUtil() {
    }

    /**
     * Writes the bitmap to {@code path}, replacing any file there and creating missing parent
     * folders. The format follows the extension: ".jpg"/".jpeg" as JPEG, ".webp" as WebP, anything
     * else as lossless PNG. A null bitmap or a failed write leaves no partial file behind; errors
     * are logged, not thrown.
     */
    public static void saveBitmapFile(Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled() || path == null || path.isEmpty()) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        String lower = path.toLowerCase(Locale.ROOT);
        Bitmap.CompressFormat format;
        int quality;
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            format = Bitmap.CompressFormat.JPEG;
            quality = 95;
        } else if (lower.endsWith(".webp")) {
            format = Bitmap.CompressFormat.WEBP;
            quality = 95;
        } else {
            format = Bitmap.CompressFormat.PNG;
            quality = 100;
        }
        boolean ok = false;
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            ok = bitmap.compress(format, quality, out);
            out.flush();
        } catch (IOException e) {
            ok = false;
            Log.e(TAG, "saveBitmapFile " + path, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (!ok) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }
}
