package com.telrorio.telrorio.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Downloads what a backend export endpoint answers to a POST (for example the group-buy quote
 * list as .xlsx). Unlike a stored file, an export needs the logged-in user, so the request carries
 * the same headers the API client adds: {@code Authorization: Bearer <token>} and
 * {@code auth: front}, with the token read from the app preferences. The transfer, the file naming
 * and the listener are those of {@link DownloadUtil}.
 */
public class DownloadPostUtil {

    private static final String TAG = "DownloadPostUtil";
    /** Preference file and key the login flow stores the token in (AppModule "default"). */
    private static final String PREFS = "defalut";
    private static final String KEY_TOKEN = "TOKEN";

    private static DownloadPostUtil instance;

    private DownloadPostUtil() {
    }

    public static synchronized DownloadPostUtil getInstance() {
        if (instance == null) {
            instance = new DownloadPostUtil();
        }
        return instance;
    }

    /**
     * POSTs an empty body to {@code url} (parameters travel in its query) and saves the answer in
     * {@code saveDir}. On success the listener gets the absolute path of the saved file.
     */
    public void download(Context context, String url, String saveDir, OnDownloadListener listener) {
        DownloadUtil transfer = DownloadUtil.getInstance();
        Request request;
        try {
            Request.Builder builder = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(null, new byte[0]));
            String token = context == null ? null
                    : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
            if (!TextUtils.isEmpty(token)) {
                builder.header("Authorization", "Bearer " + token);
                builder.header("auth", "front");
            }
            request = builder.build();
        } catch (RuntimeException e) {
            Log.w(TAG, "bad url " + url, e);
            transfer.postFailed(listener);
            return;
        }
        transfer.execute(request, saveDir, listener);
    }

    /** The same callbacks as {@link DownloadUtil.OnDownloadListener}, under this class's name. */
    public interface OnDownloadListener extends DownloadUtil.OnDownloadListener {
    }
}
