/*
 * A Glide bitmap transformation that center-crops an image to the requested size and then paints
 * it onto a bitmap with rounded corners. transform hands the cropped bitmap to roundCrop, which
 * draws a rounded rectangle filled by a clamped shader of the source, so only the area inside the
 * rounded outline gets the image.
 */
package com.telrorio.telrorio.weight;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Corner radius in pixels, held by each instance and set by its constructor.
     */
    private float radius = 0f;
    public GlideRoundTransform() {
        this(4);
    }

    /**
     * Converts dp to pixels with the system density, e.g. 4 dp at density 3.0 gives a 12 px
     * radius; the no-argument constructor uses 4.
     */
    public GlideRoundTransform(int dp) {
        super();
        // 根据传入的dp值计算radius
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // 先居中裁剪，再加圆角
        return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // 在Glide图片缓存池中取出对应size的bitmap
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        // When the pool has no bitmap of that size, a new one is allocated at the source's width
        // and height.
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        // 根据source bitmap生成一个bitmapshader 并设置图片的拉伸方式 该bitmapshadaer的作用是填充画笔画圆角时候需要用的
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // 初始化shader
        paint.setShader(
                new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Antialiasing smooths the curved corner edges.
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        //画圆角
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
