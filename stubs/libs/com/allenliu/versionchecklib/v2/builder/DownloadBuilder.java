/*
 * Chains the version request, the update dialog and an optional download through callbacks posted
 * to the main thread, using the listeners set by the builder methods. CheckVersionLib shows a
 * download notification by default and installs the finished package. This stub downloads straight
 * with OkHttp, and its only outcome is a toast.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for CheckVersionLib's DownloadBuilder: only the members this app calls.
 * executeMission GETs the request URL with OkHttp off the main thread and gives the body to the
 * RequestVersionListener on the main thread. If that returns UIData, the update dialog is shown
 * (the custom one, or a plain AlertDialog); its confirm button starts a plain OkHttp download of
 * the package into the app's cache dir, with the custom progress dialog when one is set.
 * The download is not installed: the app declares no FileProvider to hand the file over.
 */
public class DownloadBuilder {

    private static final String COMMIT_ID_NAME = "versionchecklib_version_dialog_commit";
    private static OkHttpClient client;

    private final String requestUrl;
    private final RequestVersionListener requestListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private CustomVersionDialogListener versionDialogListener;
    private CustomDownloadingDialogListener downloadingDialogListener;
    private ForceUpdateListener forceUpdateListener;
    private boolean forceRedownload;

    DownloadBuilder(String requestUrl, RequestVersionListener requestListener) {
        this.requestUrl = requestUrl;
        this.requestListener = requestListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        this.versionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setCustomDownloadingDialogListener(CustomDownloadingDialogListener listener) {
        this.downloadingDialogListener = listener;
        return this;
    }

    /** true: download again even when the file is already in the cache. */
    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    /** Sends the version request; everything else follows from its reply. */
    public void executeMission(final Context context) {
        Request request;
        try {
            request = new Request.Builder().url(requestUrl).get().build();
        } catch (RuntimeException e) {
            // null or malformed URL
            main.post(() -> failure("bad request url: " + requestUrl));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> failure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                String error = null;
                try (ResponseBody rb = response.body()) {
                    if (response.isSuccessful() && rb != null) {
                        body = rb.string();
                    } else {
                        error = "HTTP " + response.code();
                    }
                } catch (IOException e) {
                    error = e.getMessage();
                }
                final String result = body;
                final String message = error;
                main.post(() -> {
                    if (result == null) {
                        failure(message);
                        return;
                    }
                    UIData uiData = requestListener.onRequestVersionSuccess(DownloadBuilder.this, result);
                    if (uiData != null && isAlive(context)) {
                        showVersionDialog(context, uiData);
                    }
                });
            }
        });
    }

    private void failure(String message) {
        if (requestListener != null) {
            requestListener.onRequestVersionFailure(message);
        }
    }

    private void showVersionDialog(final Context context, final UIData uiData) {
        final Dialog dialog;
        if (versionDialogListener != null) {
            dialog = versionDialogListener.getCustomVersionDialog(context, uiData);
            int commitId = context.getResources().getIdentifier(COMMIT_ID_NAME, "id", context.getPackageName());
            View commit = commitId != 0 ? dialog.findViewById(commitId) : null;
            if (commit != null) {
                commit.setOnClickListener(v -> {
                    dialog.dismiss();
                    startDownload(context, uiData);
                });
            }
        } else {
            dialog = new AlertDialog.Builder(context)
                    .setTitle(uiData.getTitle())
                    .setMessage(uiData.getContent())
                    .setPositiveButton("确认", (d, which) -> startDownload(context, uiData))
                    .setNegativeButton("取消", (d, which) -> onUserCancel())
                    .create();
        }
        dialog.setOnCancelListener(d -> onUserCancel());
        dialog.show();
    }

    // Under force update (a ForceUpdateListener is set) giving up the update is reported.
    private void onUserCancel() {
        if (forceUpdateListener != null) {
            forceUpdateListener.onShouldForceUpdate();
        }
    }

    private void startDownload(final Context context, final UIData uiData) {
        String url = uiData.getDownloadUrl();
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (RuntimeException e) {
            Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        final File target = targetFile(context, url);
        if (!forceRedownload && target.isFile() && target.length() > 0) {
            downloaded(context, target);
            return;
        }

        final Dialog progressDialog;
        if (downloadingDialogListener != null) {
            progressDialog = downloadingDialogListener.getCustomDownloadingDialog(context, 0, uiData);
            progressDialog.show();
        } else {
            progressDialog = null;
            // No notification is posted here, unlike CheckVersionLib's default download
            // notification. Without a custom progress dialog, this toast is the only sign that the
            // download started, and no progress is shown.
            Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
        }

        final Call call = client().newCall(request);
        if (progressDialog != null) {
            progressDialog.setOnCancelListener(d -> {
                call.cancel();
                onUserCancel();
            });
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> downloadFailed(context, progressDialog, c.isCanceled()));
            }

            @Override
            public void onResponse(Call c, Response response) {
                File part = new File(target.getPath() + ".part");
                boolean ok = false;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        long total = body.contentLength();
                        long done = 0;
                        int shown = 0;
                        byte[] buf = new byte[8192];
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                            int n;
                            while ((n = in.read(buf)) != -1) {
                                out.write(buf, 0, n);
                                done += n;
                                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                                if (percent != shown && progressDialog != null) {
                                    shown = percent;
                                    main.post(() -> downloadingDialogListener.updateUI(progressDialog, percent, uiData));
                                }
                            }
                        }
                        ok = (target.exists() ? target.delete() : true) && part.renameTo(target);
                    }
                } catch (IOException e) {
                    ok = false;
                }
                if (!ok) {
                    part.delete();
                }
                final boolean success = ok;
                main.post(() -> {
                    if (success) {
                        if (progressDialog != null) {
                            downloadingDialogListener.updateUI(progressDialog, 100, uiData);
                            progressDialog.dismiss();
                        }
                        downloaded(context, target);
                    } else {
                        downloadFailed(context, progressDialog, c.isCanceled());
                    }
                });
            }
        });
    }

    /**
     * A finished or already cached download ends here with a toast naming the file, and nothing
     * opens the file.
     */
    private void downloaded(Context context, File file) {
        if (isAlive(context)) {
            Toast.makeText(context, "新版本已下载：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    private void downloadFailed(Context context, Dialog progressDialog, boolean cancelled) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (!cancelled && isAlive(context)) {
            Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    // <cache>/versionchecklib/<last path segment of the URL, or update.apk>
    private static File targetFile(Context context, String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "update.apk";
        }
        File dir = new File(context.getCacheDir(), "versionchecklib");
        dir.mkdirs();
        return new File(dir, name);
    }

    private static boolean isAlive(Context context) {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    // Like the app's own client (OkHttpModule): when the system property "telrorio.backend" names
    // a backend, every request goes to its scheme, host and port; path and query stay.
    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request r = chain.request();
                String backend = System.getProperty("telrorio.backend");
                if (backend == null || backend.trim().isEmpty()) {
                    return chain.proceed(r);
                }
                HttpUrl to = HttpUrl.get(backend.trim());
                HttpUrl url = r.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                return chain.proceed(r.newBuilder().url(url).build());
            }).build();
        }
        return client;
    }
}
