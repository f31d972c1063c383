package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.quaranex.basemodule.di.module.OkHttpModule;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the Umeng share SDK's image media: an image given as a drawable id, a URL, a file
 * or a bitmap. It is loaded only when shared (see ShareAction), so load() must run off the main
 * thread.
 */
public class UMImage {

    private final Context context;
    private int resId;
    private String url;
    private File file;
    private Bitmap bitmap;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    /** Loads the image; null when it cannot be read. Blocks for a URL. */
    public Bitmap load() {
        if (bitmap != null) {
            return bitmap;
        }
        if (file != null) {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        if (url != null) {
            // through the backend that the "telrorio.backend" setting names, as the app's own client
            OkHttpClient client = OkHttpModule.toBackend(new OkHttpClient.Builder()).build();
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return null;
                }
                byte[] bytes = body.bytes();
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException | IllegalArgumentException e) {
                return null;
            }
        }
        if (resId != 0) {
            Drawable d = ContextCompat.getDrawable(context, resId);
            if (d == null) {
                return null;
            }
            if (d instanceof BitmapDrawable) {
                return ((BitmapDrawable) d).getBitmap();
            }
            // Vector and shape drawables are drawn onto a bitmap.
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 150;
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 150;
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(out));
            return out;
        }
        return null;
    }
}
