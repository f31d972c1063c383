/*
 * Lets the PictureSelector picker draw its images through Glide. Every method first asks
 * ActivityCompatHelper.assertValidRequest about the context and returns without doing anything
 * when it rejects it; otherwise it builds one Glide request for that context. Album covers and
 * grid thumbnails share the GRID_SIZE decode size, while preview pictures load either unsized or
 * capped by the size the caller gives. A single instance is created lazily through a holder class.
 */
package com.telrorio.telrorio.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * PictureSelector (v3) image engine on Glide: loads the album covers, the grid thumbnails and the
 * preview pictures of the picker. One shared instance, from {@link #createGlideEngine()}.
 */
public class GlideEngine implements ImageEngine {

    /** Grid thumbnails are decoded at this size, in pixels. */
    private static final int GRID_SIZE = 200;
    /**
     * Corner radius, in pixels, passed to RoundedCorners for album covers.
     */
    private static final int COVER_CORNER = 8;

    private GlideEngine() {
    }

    private static final class Holder {
        /**
         * The JVM initialises Holder only on the first createGlideEngine call, and only once, so
         * no locking is needed.
         */
        static final GlideEngine INSTANCE = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return Holder.INSTANCE;
    }

    /** Preview picture. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview picture decoded no larger than maxWidth x maxHeight. */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override makes Glide decode at most maxWidth by maxHeight rather than at the picture's
        // full size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /** Album cover in the folder list. */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // sizeMultiplier scales the override. For example, 200 × 0.5 gives a 100 by 100 bitmap.
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(GRID_SIZE, GRID_SIZE)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(COVER_CORNER))
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /** Thumbnail in the picture grid. */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // centerCrop fills the 200 by 200 square, cutting off whatever overflows on the longer
        // side.
        Glide.with(context)
                .load(url)
                .override(GRID_SIZE, GRID_SIZE)
                .centerCrop()
                .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Halts every request of this context's Glide manager until resumeRequests is called with
        // the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }
}
