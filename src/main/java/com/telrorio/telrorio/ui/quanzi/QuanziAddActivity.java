/*
 * Screen for composing a post from text, uploaded photos or a video, and an optional place. The
 * photo grid's adapter reports picked files, which go to the presenter for upload. Results come
 * back through uploadFile, which fills mListPhoto or mListVideo and switches the display between
 * the grid and a single video thumbnail. The location row asks for fine-location permission
 * through EasyPermissions, opens QuanziLocationActivity and copies the chosen place into
 * mParamFabu. The submit row fills mParamFabu with the text and photo list, refuses when both are
 * empty, and hands it to the presenter; success() then closes the screen.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.PhotoAddAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.LocationBean;
import com.telrorio.telrorio.bean.quanzi.QuanziFabuParam;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.home.DaggerQuanziComponent;
import com.telrorio.telrorio.di.home.QuanziModule;
import com.telrorio.telrorio.mvp.home.QuanziConstant;
import com.telrorio.telrorio.mvp.home.QuanziPresenter;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.ui.VideoShowActivity;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.weight.CountEditQuanziText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发表
 */
public class QuanziAddActivity extends MyBaseActivity<QuanziPresenter> implements QuanziConstant.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.cet_detail)
    CountEditQuanziText cetDetail;
    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.img_video)
    ImageView imgVideo;

    /**
     * Built over mListPhotoShow, so that list must be changed in place and followed by
     * notifyDataSetChanged for the grid to update.
     */
    private PhotoAddAdapter mAdapterAdd;
    /**
     * mListPhoto holds uploaded photo entries and is what submit sends. mListVideo holds uploaded
     * video entries, of which only the first is shown and played. mListPhotoShow is the grid's
     * list: the photos plus a trailing placeholder built with FileInfoDTO(true) while more may be
     * added.
     */
    private List<FileInfoDTO> mListPhoto,mListVideo,mListPhotoShow;
    /**
     * One parameter object for the whole screen, so the location chosen earlier is still set when
     * submit later adds text and files.
     */
    private QuanziFabuParam mParamFabu;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_quanzi_add;
    }

    @Override
    public void initData() {
        // Injection fills mPresenter, so it has to run before initRecy and the click handlers,
        // which call the presenter.
        DaggerQuanziComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .quanziModule(new QuanziModule(this))
                .build().inject(this);

        initTitle("发想法");
        tvSubmit.setText("发布");
        mParamFabu = new QuanziFabuParam();

        initRecy();

        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Text, form and files are read at click time rather than earlier, so edits made
                // after choosing a location are included.
                mParamFabu.setForm(0);
                mParamFabu.setCtn(cetDetail.getText().toString());
                mParamFabu.setFiles(mListPhoto);
                // The post is refused only when there are no photos and no text; either one alone
                // is enough to publish.
                if(NullUtil.isNull(mParamFabu.getFiles()) && NullUtil.isNull(mParamFabu.getCtn())){
                    tShort("发布内容不能为空");
                    return;
                }
                mPresenter.quanziFabu(mParamFabu);
            }
        });
    }

    private void initRecy() {
        mListPhoto = new ArrayList<>();
        mListVideo = new ArrayList<>();
        mListPhotoShow = new ArrayList<>();
        // mListPhoto was just created empty, so this adds the placeholder whenever
        // FILE_PHOTO_COUNT is above zero, giving a grid that starts as a single + tile.
        if(mListPhoto.size() < MainConfig.FILE_PHOTO_COUNT) { //未达到上传数量显示+号
            mListPhotoShow.addAll(mListPhoto);
            mListPhotoShow.add(new FileInfoDTO(true));  //添加+号
        }
        mAdapterAdd = new PhotoAddAdapter(mListPhotoShow);

        // Three columns, so for example four photos and a + tile show as two rows of three and
        // two.
        recyPhoto.setLayoutManager(new GridLayoutManager(mContext,3));
        mAdapterAdd.setFileCheckListener(new PhotoAddAdapter.FileCheckListener() {
            @Override
            public void selectFile(List<File> file) {
                // The 1 passed here is the media type that the photo branch of uploadFile(Object,
                // int) below handles.
                mPresenter.uploadFile(file,1);
            }

            @Override
            public void deleteFile(FileInfoDTO fileInfoDTO) {
                // Removes the entry from the list that submit sends; nothing happens when the
                // entry or the list is null.
                if(NullUtil.isNotNull(mListPhoto) && NullUtil.isNotNull(fileInfoDTO)) {
                    mListPhoto.remove(fileInfoDTO);
                }
            }

            @Override
            public void selectVideo(List<File> file) {
                // The 2 marks a video, matching the video branch of uploadFile below.
                mPresenter.uploadFile(file,2);
            }
        });
        recyPhoto.setAdapter(mAdapterAdd);
    }

    @OnClick({R.id.ll_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_location:

                // EasyPermissions calls onPermissionsGranted at once if the permission is already
                // held, otherwise after the system dialog answers.
                EasyPermissions.requestPermissions(this,
                        "App需要获取您位置权限。",
                        MainConfig.CODE_PERMISSION,
                        Manifest.permission.ACCESS_FINE_LOCATION);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what leads to the onPermissionsGranted or
        // onPermissionsDenied callbacks below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Intent intent = new Intent(mActivity, QuanziLocationActivity.class);
        // The request code 0x101 must match the check in onActivityResult, which is how the
        // returned place is recognised.
        mActivity.startActivityForResult(intent, 0x101);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        tShort( "未开启位置权限将无法使用此功能，如需要请在权限管理中重新打开。" );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so backing out of the location screen leaves the label and
        // mParamFabu unchanged.
        if (requestCode == 0x101 && resultCode == -1) {
            LocationBean bean = data.getParcelableExtra(QuanziLocationActivity.LOACTION_KEY);
            tvLocation.setText(bean.getName());
            // Coordinates are stored as strings by concatenating the doubles with an empty string.
            mParamFabu.setLatitudeX(bean.getLatLng().latitude + "");
            mParamFabu.setLongitudeY(bean.getLatLng().longitude + "");
            mParamFabu.setLocation(bean.getName());
        }
    }

    @Override
    public void uploadFile(Object result,int mediaType) {
        //callback 传过来的是List对象集合
        if(result instanceof List && ((List)result).size() > 0 && ((List)result).get(0) instanceof FileInfoDTO) {
            if(mediaType ==1) {//图片上传
                mListPhoto.addAll((List<FileInfoDTO>) result);
                // Inserting at size() - 1 puts new photos before the last entry, the + tile while
                // it is present. For example, a show list [A, +] with result [B, C] becomes [A, B,
                // C, +]; if that is longer than FILE_PHOTO_COUNT, the trailing + is dropped.
                mListPhotoShow.addAll(mListPhotoShow.size() - 1, (List<FileInfoDTO>) result);
                if (mListPhotoShow.size() > MainConfig.FILE_PHOTO_COUNT)
                    mListPhotoShow.remove(mListPhotoShow.size() - 1);
                mAdapterAdd.setFileType(mediaType);
                recyPhoto.setVisibility(View.VISIBLE);
                imgVideo.setVisibility(View.GONE);
                mAdapterAdd.notifyDataSetChanged();
            }else if(mediaType ==2){//视频上传
                // The grid's entries are cleared and the grid hidden, so after a video is uploaded
                // the screen shows only its thumbnail.
                mListPhotoShow.clear();
                mListVideo.addAll((List<FileInfoDTO>) result);
                mAdapterAdd.setFileType(mediaType);
                Glide.with(mContext).load(FileConvertUtil.getFileUrl(mListVideo.get(0).getFileUrl())).into(imgVideo);
                recyPhoto.setVisibility(View.GONE);
                imgVideo.setVisibility(View.VISIBLE);
                // The listener reads mListVideo.get(0) when tapped, so it always plays the first
                // video uploaded.
                imgVideo.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(mActivity, VideoShowActivity.class);
                        intent.putExtra("VIDEO_PATH", FileConvertUtil.getFileUrl(mListVideo.get(0).getFileUrl()));
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public void success() {
        // Called back after a successful publish and closes the composing screen.
        finish();
    }

    @Override
    public void getCommentListSuccess(List<CommentBean> list) {

    }

    @Override
    public void getCommentTwoListSuccess(List<CommentBean> list, CommentBean bean) {

    }

    @Override
    public void getPopupCommentListSuccess(List<CommentBean> list, boolean isRefresh) {

    }

    @Override
    public void addCommentSuccess() {

    }

    @Override
    public void deleteCommentSuccess() {

    }

    @Override
    public void getCommentCountSuccess(int count, int position) {

    }
}
