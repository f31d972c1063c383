package org.sufficientlysecure.htmltextview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the HtmlTextView library's HTTP image getter: only the members this app calls.
 * Each img source is downloaded with OkHttp off the main thread. The drawable handed to the
 * text is empty until the image arrives; it is then scaled to the view's text width (the app
 * marks every img width="100%") and the text is laid out again.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WeakReference<TextView> mView;

    public HtmlHttpImageGetter(TextView textView) {
        mView = new WeakReference<>(textView);
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable drawable = new UrlDrawable();
        String url = source == null ? "" : source.trim();
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return drawable;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            return drawable;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    final Bitmap bitmap = decode(body.bytes());
                    if (bitmap != null) {
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                show(drawable, bitmap);
                            }
                        });
                    }
                }
            }
        });
        return drawable;
    }

    /** Decodes the bytes, sampled down so the bitmap is not much wider than the view. */
    private Bitmap decode(byte[] data) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int target = Math.max(1, targetWidth());
        int sample = 1;
        while (opts.outWidth / (sample * 2) >= target) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    /** Width available for text in the view, or the screen width before it is laid out. */
    private int targetWidth() {
        TextView view = mView.get();
        if (view == null) {
            return 0;
        }
        int width = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
        return width > 0 ? width : view.getResources().getDisplayMetrics().widthPixels;
    }

    private void show(UrlDrawable drawable, Bitmap bitmap) {
        TextView view = mView.get();
        if (view == null) {
            return;
        }
        int width = targetWidth();
        int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
        Drawable image = new BitmapDrawable(view.getResources(), bitmap);
        image.setBounds(0, 0, width, height);
        drawable.image = image;
        drawable.setBounds(0, 0, width, height);
        // The image span measured the empty drawable; setting the text again lays it out anew.
        view.setText(view.getText());
    }

    /** Placeholder handed to the text; draws the downloaded image once there is one. */
    private static class UrlDrawable extends Drawable {

        Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
