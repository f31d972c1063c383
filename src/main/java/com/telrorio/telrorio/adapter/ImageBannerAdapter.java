/*
 * Banner adapter that shows advertisement items as full-size pages, each loaded by Glide from the
 * app host joined with the item's uri and drawn with rounded corners. onCreateHolder builds a bare
 * ImageView per page and onBindView loads the image into it.
 */
package com.telrorio.telrorio.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<GuanggaoBean.GuanggaoItem, ImageBannerAdapter.BannerViewHolder> {
    Context context;
    public ImageBannerAdapter(List<GuanggaoBean.GuanggaoItem> mDatas,Context context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, GuanggaoBean.GuanggaoItem data, int position, int size) {
        // RoundedCorners takes a raw pixel radius, so 8 here is not converted from dp and looks
        // smaller on dense screens.
        Glide.with(holder.itemView).load("https://www.app-host.example/"+data.getUri()).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(holder.imageView);
    }

    /**
     * The holder keeps the ImageView because that view is itself the page's item view.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

}
