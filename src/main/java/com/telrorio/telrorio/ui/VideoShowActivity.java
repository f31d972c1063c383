package com.telrorio.telrorio.ui;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;

/**
 * Plays one video full screen. Callers pass its full address as VIDEO_PATH; playback starts at
 * once and stops when the screen leaves the foreground.
 */
public class VideoShowActivity extends MyBaseActivity {
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_video_show;
    }

    @Override
    public void initData() {
        String path = getIntent().getStringExtra("VIDEO_PATH");
        imgBack.setOnClickListener(v -> finish());
        // The empty second argument leaves the player's title blank.
        jzVideo.setUp(path, "");
        jzVideo.startVideo();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the back press (leaving full screen).
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
