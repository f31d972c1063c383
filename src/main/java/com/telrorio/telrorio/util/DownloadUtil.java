package com.telrorio.telrorio.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.quaranex.basemodule.di.module.OkHttpModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with an OkHttp GET into a folder.
 * <p>
 * The file keeps the server's name (Content-Disposition, else the last segment of the address),
 * and callers rename it afterwards. All three listener callbacks arrive on the main thread, so
 * they may touch views. {@link DownloadPostUtil} shares the transfer and the listener.
 */
public class DownloadUtil {

    private static final String TAG = "DownloadUtil";
    private static final Pattern DISPOSITION_NAME_UTF8 =
            Pattern.compile("filename\\*\\s*=\\s*(?:UTF-8|utf-8)''([^;]+)");
    private static final Pattern DISPOSITION_NAME =
            Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?");

    private static DownloadUtil instance;

    private final OkHttpClient okHttpClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        // Like OkHttpModule: with the system property "telrorio.backend" set, files are fetched
        // from that scheme, host and port instead of the one in the address.
        String backend = System.getProperty(OkHttpModule.BACKEND_PROPERTY);
        if (backend != null && backend.trim().length() > 0) {
            final HttpUrl to = HttpUrl.get(backend.trim());
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build())
                    .build()));
        }
        okHttpClient = builder.build();
    }

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /**
     * Downloads {@code url} into the folder {@code saveDir} (created when missing; a trailing
     * separator is optional). On success the listener gets the absolute path of the saved file.
     * An invalid address fails at once (still through the main thread).
     */
    public void download(String url, String saveDir, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            // null or malformed address
            Log.w(TAG, "bad url " + url, e);
            postFailed(listener);
            return;
        }
        execute(request, saveDir, listener);
    }

    /** Runs the request and streams the body into saveDir, reporting progress in percent. */
    void execute(Request request, final String saveDir, final OnDownloadListener listener) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "download failed " + call.request().url(), e);
                postFailed(listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = null;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null || TextUtils.isEmpty(saveDir)) {
                        postFailed(listener);
                        return;
                    }
                    File dir = new File(saveDir);
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        postFailed(listener);
                        return;
                    }
                    target = new File(dir, fileName(response));
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream();
                         OutputStream out = new FileOutputStream(target)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    postProgress(listener, progress);
                                }
                            }
                        }
                        out.flush();
                    }
                    postSuccess(listener, target.getAbsolutePath());
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "download failed " + call.request().url(), e);
                    if (target != null) {
                        //noinspection ResultOfMethodCallIgnored
                        target.delete();
                    }
                    postFailed(listener);
                }
            }
        });
    }

    /** Name from Content-Disposition, else the decoded last path segment, else "download". */
    static String fileName(Response response) {
        String name = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher m = DISPOSITION_NAME_UTF8.matcher(disposition);
            if (m.find()) {
                name = decode(m.group(1).trim());
            } else {
                m = DISPOSITION_NAME.matcher(disposition);
                if (m.find()) {
                    name = decode(m.group(1).trim());
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            List<String> segments = response.request().url().pathSegments();
            for (int i = segments.size() - 1; i >= 0 && TextUtils.isEmpty(name); i--) {
                name = segments.get(i);
            }
        }
        if (name != null) {
            // never leave the target folder
            name = name.replace('/', '_').replace('\\', '_').trim();
            if (name.equals(".") || name.equals("..")) {
                name = null;
            }
        }
        return TextUtils.isEmpty(name) ? "download" : name;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void postProgress(final OnDownloadListener listener, final int progress) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloading(progress);
            }
        });
    }

    private void postSuccess(final OnDownloadListener listener, final String path) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadSuccess(path);
            }
        });
    }

    void postFailed(final OnDownloadListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed();
            }
        });
    }

    /** Download callbacks, all on the main thread. */
    public interface OnDownloadListener {
        /** @param path absolute path of the saved file */
        void onDownloadSuccess(String path);

        /** @param progress 0..100; only sent when the server gives a length */
        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
