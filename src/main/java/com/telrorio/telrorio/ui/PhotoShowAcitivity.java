package com.telrorio.telrorio.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;

/**
 * Shows one picture full screen, zoomable. Callers pass its full address as PHOTO_URL. A tap on
 * the picture or on "关闭" closes the screen.
 */
public class PhotoShowAcitivity extends MyBaseActivity {
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_photo_show;
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("PHOTO_URL");
        Glide.with(mContext).load(url).into(photoView);
        photoView.setOnClickListener(v -> finish());
        imgBack.setOnClickListener(v -> finish());
    }
}
