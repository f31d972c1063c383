package com.telrorio.telrorio.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the intent that opens a downloaded file in another app.
 * <p>
 * The file is handed over as a content:// address of the app's FileProvider, authority
 * {@code <applicationId>.fileprovider}, whose paths file ({@code xml/file_paths_public}) has to
 * cover the cache folders of {@link FileConvertUtil}.
 */
public class OpenFileUtil {

    private static final String TAG = "OpenFileUtil";
    private static final String AUTHORITY_SUFFIX = ".fileprovider";

    /** Office and archive types that MimeTypeMap may not know on every device. */
    private static final Map<String, String> MIME = new HashMap<>();

    static {
        MIME.put("doc", "application/msword");
        MIME.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        MIME.put("xls", "application/vnd.ms-excel");
        MIME.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        MIME.put("ppt", "application/vnd.ms-powerpoint");
        MIME.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        MIME.put("pdf", "application/pdf");
        MIME.put("txt", "text/plain");
        MIME.put("zip", "application/zip");
        MIME.put("rar", "application/x-rar-compressed");
        MIME.put("jpg", "image/jpeg");
        MIME.put("jpeg", "image/jpeg");
        MIME.put("png", "image/png");
        MIME.put("gif", "image/gif");
        MIME.put("mp4", "video/mp4");
    }

    private OpenFileUtil() {
    }

    /**
     * ACTION_VIEW intent for the local file at {@code path}, typed by its extension, with read
     * permission granted. Returns null when the file does not exist, when the FileProvider cannot
     * serve it, or when no installed app can open that type; callers then grey out their "view"
     * label instead of starting anything.
     */
    public static Intent getOpenFileIntent(Context context, String path) {
        if (context == null || path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
        } catch (IllegalArgumentException e) {
            // provider not declared, or the file is outside its configured paths
            Log.w(TAG, "no FileProvider path for " + path, e);
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "*/*";
        }
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MIME.get(ext);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type == null ? "*/*" : type;
    }
}
