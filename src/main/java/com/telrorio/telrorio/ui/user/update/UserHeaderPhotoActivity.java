/*
 * Lets the user replace their avatar by showing the current photo, getting storage permission,
 * opening a single-image gallery picker, compressing the pick, cropping it to a square, uploading
 * it and saving the returned URL on the profile. Control moves through callbacks rather than
 * return values: the compression listener starts the crop, onActivityResult receives the crop and
 * asks the presenter to upload, uploadFileSuccess asks it to edit the user, and userEditSuccess
 * posts a MenuEvent. Request code 1 ties the permission request, its result callbacks and the
 * settings dialog together. mPopupPerMission is shown and dismissed across those steps.
 */
package com.telrorio.telrorio.ui.user.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.update.DaggerUserHeaderPhotoComponent;
import com.telrorio.telrorio.di.user.update.UserheaderPhotoModule;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoConstant;
import com.telrorio.telrorio.mvp.user.update.UserHeaderPhotoPresenter;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.UserUpdateParam;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class UserHeaderPhotoActivity extends MyBaseActivity<UserHeaderPhotoPresenter> implements UserHeaderPhotoConstant.View , EasyPermissions.PermissionCallbacks{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_cannel)
    TextView tvCannel;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;

    /**
     * Intent extra key for the current avatar path or URL, which is loaded into imgPhoto when the
     * screen opens.
     */
    public static final String PHOTO_PATH = "PHOTO_PATH";
    /**
     * Glide options built after a crop comes back and reused by uploadFileSuccess, so they stay
     * null until a crop has returned.
     */
    private RequestOptions requestOptions;

    /**
     * Profile update body whose userId and headUrl are filled only after an upload succeeds.
     */
    private UserUpdateParam mParamUpdate;

    @Override
    public void initData() {
        // Injection must finish before any click or result below uses mPresenter.
        DaggerUserHeaderPhotoComponent.builder().baseAppComponent(mBaseAppComponent)
                .userheaderPhotoModule(new UserheaderPhotoModule(this)).build().inject(this);
        initTitle("个人头像");

        String photoPath = getIntent().getStringExtra(PHOTO_PATH);
        Glide.with(mContext).load(photoPath).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.ic_photo_user_nodata).into(imgPhoto);

        mParamUpdate = new UserUpdateParam();
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_photo_info;
    }


    @OnClick({R.id.tv_update, R.id.tv_cannel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                // If the permission is already held, the picker opens at once. Otherwise a request
                // with code 1 is made and the explanation popup is shown over the system dialog;
                // the permission callbacks dismiss it.
                if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    uploadPhoto();
                } else {
                    EasyPermissions.requestPermissions(
                            new PermissionRequest.Builder(mActivity , 1 , Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
                                    .setPositiveButtonText("确定")
                                    .setNegativeButtonText("取消")
                                    .build()
                    );
                    mPopupPerMission.init("存储权限使用说明" , "为了选择和上传图片，我们需要访问存储空间。");
                    mPopupPerMission.showPopupWindow();
                }
                break;
            case R.id.tv_cannel:
                finish();
                break;
        }
    }

    /**
     * Opens the gallery for one image of at most 20 MiB (20 × 1,048,576 = 20,971,520 bytes). The
     * result listener is empty because the crop is started from the compression callback instead.
     */
    private void uploadPhoto() {
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectMaxFileSize(20*1048576)
                .setMaxSelectNum(1)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        mPopupPerMission.init("存储权限使用说明" , "为了选择和上传图片，我们需要访问存储空间。");
                        mPopupPerMission.showPopupWindow();
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        mPopupPerMission.dismiss();
                    }
                })
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban leaves files under 200 KB uncompressed and writes its output to
                        // the app cache directory. Each outcome is reported back through call so
                        // the picker can map the source to its compressed path.
                        Luban.with(context).load(source).ignoreBy(200)
                                .setTargetDir(FileConvertUtil.getCachePath(mContext))
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }
                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // Only a successful compression with a callback present
                                        // leads to cropping, and the crop reads the compressed
                                        // copy rather than the original pick.
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                            Uri uri = Uri.fromFile(compressFile);
                                            startCrop(uri);
                                        }
                                    }
                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // A null path tells the picker that no compressed file
                                        // exists, and no crop starts on this branch.
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Crops to a 1:1 square no larger than 500 × 500 and saves it as JPEG at quality 100 to a
     * fixed userPhoto.jpg in the cache directory, so each crop overwrites the last. The result
     * arrives in onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        UCrop.of(uri, Uri.fromFile(new File(FileConvertUtil.getCachePath(mContext), "userPhoto.jpg")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(500, 500)
                .withOptions(options)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled. A cancelled crop, or any other request code such as
        // the settings dialog's code 1, passes through with no action.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    String path = resultUri.getPath();
                    File file = new File(path);
                    // Memory and disk caching are off because every crop writes to the same file
                    // path, where a cached copy from an earlier crop could otherwise be shown.
                    requestOptions = new RequestOptions();
                    requestOptions.error(R.drawable.ic_photo_user_nodata).circleCrop()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(mContext).load(file).apply(requestOptions)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .placeholder(R.drawable.ic_photo_user_nodata).into(imgPhoto);
                    // The cropped file is uploaded as a one-element list, and the preview above
                    // appears before the upload finishes.
                    List<File> files = new ArrayList<>();
                    files.add(file);
                    mPresenter.uploadFile(files);
                }
            }
        }
    }

    /**
     * Reads only the first returned file, so an empty list throws at get(0). The relative fileUrl
     * is stored as headUrl, the preview is reloaded from the server-prefixed address with the
     * no-cache options from onActivityResult, and then the profile edit is sent.
     */
    @Override
    public void uploadFileSuccess(List<FileInfoDTO> fileInfoDTOS) {
        mParamUpdate.setUserId(MainConfig.userId);
        mParamUpdate.setHeadUrl(fileInfoDTOS.get(0).getFileUrl());
        Glide.with(mContext).load("https://www.app.example/" + fileInfoDTOS.get(0).getFileUrl())
                .apply(requestOptions)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.ic_photo_user_nodata)
                .into(imgPhoto);
        mPresenter.userEdit(mParamUpdate);
    }

    @Override
    public void userEditSuccess() {
        // Posts a MenuEvent on the default EventBus. This screen stays open afterwards.
        EventBus.getDefault().post(new MenuEvent());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied below.
        // For code 1 the popup is dismissed whatever the outcome.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == 1) {
            mPopupPerMission.dismiss();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 1 is the storage request from onClick, so granting it opens the picker right away.
        if (requestCode == 1) {
            uploadPhoto();
            mPopupPerMission.dismiss();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial opens a dialog that points to the app settings, reusing code 1. Its return
        // reaches onActivityResult, which handles no code except the crop.
        if (requestCode == 1) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("为了选择和上传图片，我们需要访问存储空间。请前往设置页面手动授予权限。")
                    .setPositiveButton("去设置")
                    .setNegativeButton("取消")
                    .setRequestCode(1)
                    .build()
                    .show();
            mPopupPerMission.dismiss();
        }
    }
}
