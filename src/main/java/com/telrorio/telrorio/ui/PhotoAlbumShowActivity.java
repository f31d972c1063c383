package com.telrorio.telrorio.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.photoview.PhotoView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a set of pictures full screen. Callers pass the full addresses as the list
 * PHOTO_LIST_STRING and the index to open on as PHOTO_POSTION (sic). The counter shows "n/total";
 * a tap on a picture or on "关闭" closes the screen.
 */
public class PhotoAlbumShowActivity extends MyBaseActivity {
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private List<String> mListPhoto;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_photo_album_show;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // Callers put an ArrayList, either directly or cast to Serializable.
        mListPhoto = (List<String>) getIntent().getSerializableExtra("PHOTO_LIST_STRING");
        if (mListPhoto == null) {
            mListPhoto = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("PHOTO_POSTION", 0);

        imgBack.setOnClickListener(v -> finish());

        viewPager.setAdapter(new PhotoAdapter(mListPhoto));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                tvIndex.setText((i + 1) + "/" + mListPhoto.size());
            }
        });
        if (position > 0 && position < mListPhoto.size()) {
            viewPager.setCurrentItem(position, false);
        }
        tvIndex.setText((viewPager.getCurrentItem() + 1) + "/" + mListPhoto.size());
    }

    private class PhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PhotoAdapter(List<String> data) {
            super(R.layout.item_photo_album, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            PhotoView photoView = helper.getView(R.id.photo_view);
            Glide.with(mContext).load(item).into(photoView);
            photoView.setOnClickListener(v -> finish());
        }
    }
}
