package com.telrorio.telrorio.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Local cache folders and remote file addresses.
 * <p>
 * Both folders live under the app's external cache directory (its internal cache directory when
 * no external storage is mounted), so they need no storage permission and are removed with the
 * app. They are created on first use; LaunchActivity also creates them at start-up.
 */
public class FileConvertUtil {

    /**
     * Host that serves stored files: the backend answers {@code GET /<fileUrl>} for every
     * {@code fileUrl} it returned from an upload (a relative path such as {@code files/ab12.jpg}).
     */
    public static final String FILE_HOST = "https://www.app.example/";

    private static final String DIR_CACHE = "cache";
    private static final String DIR_DOWNLOAD = "download";

    private FileConvertUtil() {
    }

    /**
     * Folder for files the app writes itself: compressed or cropped pictures, copies of picked
     * documents (UriUtil), generated share posters. Returned without a trailing separator.
     */
    public static String getCachePath(Context context) {
        return dir(context, DIR_CACHE);
    }

    /**
     * Folder that downloads are saved into; callers add their own sub-folders (file id, date).
     * Returned without a trailing separator.
     */
    public static String getCacheDownloadPath(Context context) {
        return dir(context, DIR_DOWNLOAD);
    }

    /**
     * Full address of a stored file. An address that already has a scheme is returned as it is;
     * a relative path (with or without a leading slash) is put under {@link #FILE_HOST}. Null or
     * blank gives "".
     */
    public static String getFileUrl(String fileUrl) {
        if (TextUtils.isEmpty(fileUrl) || TextUtils.isEmpty(fileUrl.trim())) {
            return "";
        }
        String path = fileUrl.trim();
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (path.startsWith("//")) {
            return "https:" + path;
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return FILE_HOST + path;
    }

    private static String dir(Context context, String name) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, name);
        if (!dir.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
