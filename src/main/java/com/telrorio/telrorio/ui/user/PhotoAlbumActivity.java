/*
 * Loads the photos for the id given in the C_PARAM_ID extra and shows them in a three-column grid.
 * initData injects the presenter, sets up the adapter over mListPhoto and requests the photos. The
 * presenter answers through loadPhoto, which appends to that list and refreshes the grid. Tapping
 * a photo opens PhotoAlbumShowActivity with the full URL of every loaded photo and the index of
 * the one tapped.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.di.user.DaggerPhotoComponent;
import com.telrorio.telrorio.di.user.PhotoModule;
import com.telrorio.telrorio.mvp.user.PhotoConstant;
import com.telrorio.telrorio.mvp.user.PhotoPresenter;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.quaranex.basemodule.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumActivity extends MyBaseActivity<PhotoPresenter> implements PhotoConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;

    /**
     * The adapter's rows and the tap handler share this list; the tap handler builds its URL list
     * from the whole list, not from one row.
     */
    List<PhotoInfoBean> mListPhoto;
    private PhotoAdapter mAdapterPhoto;
    private int mId;


    @Override
    public void initData() {
        DaggerPhotoComponent.builder().baseAppComponent(mBaseAppComponent).photoModule(new PhotoModule(this)).build().inject(this);
        imgBack.setOnClickListener(view -> {
            finish();
        });
        tvTitle.setText("展示相册");
        // A missing extra gives -1, which is passed to the presenter unchanged.
        mId = getIntent().getIntExtra("C_PARAM_ID", -1);
        mListPhoto = new ArrayList<>();
        mAdapterPhoto = new PhotoAdapter(mListPhoto);
        recyPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyPhoto.setAdapter(mAdapterPhoto);
        mPresenter.getPhoto(mId);
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_photo_album;
    }

    @Override
    public void loadPhoto(List<PhotoInfoBean> listPhoto) {
        // The counter shows the size of this batch over a fixed 50, for example "12/50" for twelve
        // photos. The list below is appended to, not replaced.
        tvCount.setText(listPhoto.size() + "/50");
        mListPhoto.addAll(listPhoto);
        mAdapterPhoto.notifyDataSetChanged();
    }

    private class PhotoAdapter extends BaseQuickAdapter<PhotoInfoBean, BaseViewHolder> {

        public PhotoAdapter(List<PhotoInfoBean> data) {
            super(R.layout.item_photo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhotoInfoBean item) {
            ImageView imgPhoto = helper.getView(R.id.img_photo);
            // Images are center-cropped and then given rounded corners, with a radius computed
            // from 4 through ConvertUtil.dip2px.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(ConvertUtil.dip2px(mContext, 4))));
            // Stored file paths are relative, and the same fixed URL prefix is put in front of
            // them both here and in the tap handler, so the viewer gets the same addresses the
            // grid loaded.
            Glide.with(mContext).load("https://www.photo-host.example/" + item.getFileUrl()).apply(options)
                    .into(imgPhoto);
            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 进入查看大图
                     */
                    Intent intent = new Intent(mContext, PhotoAlbumShowActivity.class);
                    ArrayList<String> listUrl = new ArrayList<>();
                    for (int i = 0; i < mListPhoto.size(); i++) {
                        listUrl.add("https://www.photo-host.example/" + mListPhoto.get(i).getFileUrl());
                    }
                    intent.putExtra("PHOTO_LIST_STRING", listUrl);
                    // listUrl is built in the order of mListPhoto, and getItemPosition gives the
                    // tapped item's index, so tapping the third photo opens the viewer at index 2.
                    intent.putExtra("PHOTO_POSTION", getItemPosition(item));
                    startActivity(intent);
                }
            });
        }
    }
}
