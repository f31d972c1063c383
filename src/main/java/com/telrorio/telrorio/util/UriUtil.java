package com.telrorio.telrorio.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file the user picked with the system chooser (a content:// or file:// address) into
 * the app's cache folder ({@link FileConvertUtil#getCachePath}), so it can be uploaded as a plain
 * File.
 */
public class UriUtil {

    private static final String TAG = "UriUtil";

    private static UriUtil instance;

    private final Context context;

    private UriUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UriUtil getInstance(Context context) {
        if (instance == null) {
            instance = new UriUtil(context);
        }
        return instance;
    }

    /**
     * Copies the picked content and returns its file name inside the cache folder (the caller
     * joins it with getCachePath). The name is the one the provider shows the user, so the
     * extension is kept; a same-named earlier copy is replaced. Returns null when nothing could
     * be read or written.
     */
    public String saveFileToApp(Uri uri) {
        if (uri == null) {
            return null;
        }
        String name = displayName(uri);
        if (TextUtils.isEmpty(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        File target = new File(FileConvertUtil.getCachePath(context), name);
        ContentResolver resolver = context.getContentResolver();
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            }
            return name;
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "saveFileToApp " + uri, e);
            //noinspection ResultOfMethodCallIgnored
            target.delete();
            return null;
        }
    }

    /** Display name from the provider, else the last path segment; path separators removed. */
    private String displayName(Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "no display name for " + uri, e);
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
            if (name != null) {
                // document ids look like "primary:Download/a.pdf"
                name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf(':')) + 1);
            }
        }
        if (name == null) {
            return null;
        }
        name = name.replace('/', '_').replace('\\', '_').trim();
        if (name.equals(".") || name.equals("..")) {
            return null;
        }
        return name;
    }
}
