/*
 * Banner adapter whose data are plain relative image paths: each page is a stretched full-size
 * ImageView, and Glide loads the app host joined with the path into it, with 8-pixel rounded
 * corners.
 */
package com.telrorio.telrorio.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImagePhotoBannerAdapter extends BannerAdapter<String, ImagePhotoBannerAdapter.BannerViewHolder> {
    Context context;
    public ImagePhotoBannerAdapter(List<String> mDatas,Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // The path is appended directly to the host, so it must not start with a slash, or a
        // double slash results.
        Glide.with(holder.itemView).load("https://www.app-host.example/"+data).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
