/*
 * Runs a three-step identity verification screen: the user supplies the front and back of an ID
 * card, then a face photo, then submits everything for review. ID images come either from the
 * IDCardCamera capture screen, handled in onActivityResult, or from the PictureSelector gallery,
 * where the Luban compress engine triggers the upload. The face image comes from the
 * PictureSelector camera. Each image goes to mPresenter.uploadFile with a state tag, and
 * uploadFileSuccess stores the returned URL in the shared mParamShenme and rewires the submit
 * button once the required images exist. mState picks the panel that changeLayout shows, and
 * putShenheSuccess moves the screen to the review panel.
 */
package com.telrorio.telrorio.ui.user.renzheng;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.renzheng.DaggerRenzhengComponent;
import com.telrorio.telrorio.di.user.renzheng.RenzhengModule;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengConstant;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengPresenter;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.ShenheParam;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.weight.FilePickerPopup;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 功能描述：上传实名
 */
public class ShimingRenzhengActivity extends MyBaseActivity<RenzhengPresenter> implements RenzhengConstant.View,
        EasyPermissions.PermissionCallbacks{

    public static final int CODE_REQUEST_XIANGJI_FAN = 3;
    public static final int CODE_REQUEST_XIANGJI_ZHENG = 2;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_progress_01)
    ImageView imgProgress01;
    @BindView(R.id.img_progress_02)
    ImageView imgProgress02;
    @BindView(R.id.img_progress_03)
    ImageView imgProgress03;
    @BindView(R.id.img_shenfenzheng_zheng)
    ImageView imgShenfenzhengZheng;
    @BindView(R.id.ll_shenfenzheng_zheng)
    LinearLayout llShenfenzhengZheng;
    @BindView(R.id.img_shenfenzheng_fan)
    ImageView imgShenfenzhengFan;
    @BindView(R.id.ll_shenfenzheng_fan)
    LinearLayout llShenfenzhengFan;
    @BindView(R.id.ll_shenfenzheng)
    LinearLayout llShenfenzheng;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_renlian)
    ImageView imgRenlian;
    @BindView(R.id.ll_renlian)
    LinearLayout llRenlian;
    @BindView(R.id.tv_fanhuigeren)
    TextView tvFanhuigeren;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_shenhe)
    LinearLayout llShenhe;
    @BindView(R.id.tv_chongxinpazhao)
    TextView tvChongxinpazhao;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     *  0 上传身份证界面
     *  1 拍摄人脸界面
     *  2 审核中界面
     */
    private int mState = 0;
    /**
     * Records which ID side a gallery pick is for. Both sides request the storage permission with
     * code 1, so onPermissionsGranted reads this value to call uploadPhoto with the right tag
     * after an asynchronous grant.
     */
    private int mState_ShenfenZheng = 0;// 0 zheng 1 fan

    /**
     * These three values tag every uploadFile call and come back as the state argument of
     * uploadFileSuccess, whose switch statements use them as case labels. They must stay distinct
     * compile-time constants.
     */
    private final int ShenFenZheng_zheng = 0;
    private final int ShenFenZheng_Fan = 1;
    private final int RenLian = 2;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_renzheng_shiming;
    }

    private ShenheParam mParamShenme;

    @Override
    public void initData() {
        // Injection has to happen before anything touches mPresenter, since every upload and the
        // final putShenhe go through it.
        DaggerRenzhengComponent.builder().baseAppComponent(mBaseAppComponent).renzhengModule(new RenzhengModule(this))
                .build().inject(this);
        tvTitle.setText("实名认证");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setText("人脸验证");
        // mParamShenme collects the three image URLs across separate upload callbacks. User id,
        // auth type 1 and status 1 are set once here and sent as they are by putShenhe.
        mParamShenme = new ShenheParam();
        mParamShenme.setUserId(MainConfig.userId);
        mParamShenme.setAuthType(1);
        mParamShenme.setStatus(1);

        // A single popup instance serves both ID sides. Each click re-inits it with new listeners,
        // so whichever side was clicked last owns the two buttons.
        mPopupPhoto = new FilePickerPopup(mContext, "拍摄", "从相册选择");
        mPopupPhoto.setPopupGravity(Gravity.BOTTOM);

        llShenfenzhengZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first listener handles the shoot option and the second handles the album
                // option, matching the labels order given to the popup constructor.
                mPopupPhoto.init(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupPhoto.dismiss();
                        // The capture path needs storage and camera together. With both granted,
                        // IDCardCamera opens and its result arrives in onActivityResult. Otherwise
                        // request code 2 is used, and onPermissionsGranted reopens the front-side
                        // camera after rechecking both permissions.
                        String[] perss = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        if (EasyPermissions.hasPermissions(mActivity, perss)) {
                            IDCardCamera.create(mActivity).openCamera(1);
                        } else {
                            EasyPermissions.requestPermissions(
                                    new PermissionRequest.Builder(mActivity, 2, perss)
                                            .setRationale("为了拍摄和上传身份信息，我们需要访问相机及存储空间。请授予相机和存储权限。")
                                            .setPositiveButtonText("确定")
                                            .setNegativeButtonText("取消")
                                            .build());
                            // The explanation popup is shown alongside the system dialog.
                            // onRequestPermissionsResult or onPermissionsGranted dismisses it.
                            mPopupPerMission.init("存储权限使用说明", "为了拍摄和上传身份信息，我们需要使用相机拍摄及访问相册权限。");
                            mPopupPerMission.showPopupWindow();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupPhoto.dismiss();
                        // This is set before the permission check, so if the request goes the
                        // asynchronous way, the code-1 grant in onPermissionsGranted still uploads
                        // for the front side.
                        mState_ShenfenZheng = ShenFenZheng_zheng;
                        String[] perss = {Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(mActivity, perss)) {
                            uploadPhoto(ShenFenZheng_zheng);
                        } else {
                            EasyPermissions.requestPermissions(
                                    new PermissionRequest.Builder(mActivity, 1, perss)
                                            .setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
                                            .setPositiveButtonText("确定")
                                            .setNegativeButtonText("取消")
                                            .build());
                            mPopupPerMission.init("存储权限使用说明", "为了拍摄和上传身份信息，我们需要使用相机拍摄及访问相册权限。");
                            mPopupPerMission.showPopupWindow();
                        }
                    }
                });
                mPopupPhoto.showPopupWindow();
            }
        });
        llShenfenzhengFan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupPhoto.init(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupPhoto.dismiss();
                        // The back side uses request code 3, which is what makes
                        // onPermissionsGranted open the back-side camera rather than the front
                        // one.
                        String[] perss = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        if (EasyPermissions.hasPermissions(mActivity, perss)) {
                            IDCardCamera.create(mActivity).openCamera(2);
                        } else {
                            EasyPermissions.requestPermissions(
                                    new PermissionRequest.Builder(mActivity, 3, perss)
                                            .setRationale("为了拍摄和上传身份信息，我们需要访问相机及存储空间。请授予相机和存储权限。")
                                            .setPositiveButtonText("确定")
                                            .setNegativeButtonText("取消")
                                            .build());
                            mPopupPerMission.init("存储权限使用说明", "为了拍摄和上传身份信息，我们需要访问存储空间。");
                            mPopupPerMission.showPopupWindow();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupPhoto.dismiss();
                        // Same ordering as the front side: the tag must be set before the
                        // permission request so a later code-1 grant uploads for the back side.
                        mState_ShenfenZheng = ShenFenZheng_Fan;
                        String[] perss = {Manifest.permission.READ_EXTERNAL_STORAGE};
                        if (EasyPermissions.hasPermissions(mActivity, perss)) {
                            uploadPhoto( ShenFenZheng_Fan);
                        } else {
                            EasyPermissions.requestPermissions(
                                    new PermissionRequest.Builder(mActivity, 1, perss)
                                            .setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
                                            .setPositiveButtonText("确定")
                                            .setNegativeButtonText("取消")
                                            .build());
                            mPopupPerMission.init("存储权限使用说明", "为了拍摄和上传身份信息，我们需要访问存储空间。");
                            mPopupPerMission.showPopupWindow();
                        }
                    }
                });
                mPopupPhoto.showPopupWindow();
            }
        });
        // Submit starts with the unclickable look and no click listener. uploadFileSuccess
        // installs the first listener once both ID sides are uploaded.
        tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_unclick_bg));
        // mState is still 0 here, so the ID card panel and first progress image are shown.
        changeLayout();
    }

    /**
     * Opens the gallery for one image of at most 1024*1024*20 = 20,971,520 bytes. The upload is
     * started from inside the compress engine, not from forResult, whose callbacks are empty. The
     * state argument is captured and passed through unchanged to uploadFile.
     */
    private void uploadPhoto(final int state) {
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectMaxFileSize(1024 * 1024 * 20)
                .isOriginalSkipCompress(true)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        mPopupPerMission.init("存储权限使用说明", "为了拍摄和上传身份信息，我们需要访问存储空间。");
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
                        // Luban writes the compressed copy into the app cache directory.
                        // ignoreBy(200) makes Luban skip compression for images under 200 KB, so
                        // small picks are passed through as they are.
                        Luban.with(context).load(source).ignoreBy(200).setTargetDir(FileConvertUtil.getCachePath(mContext)).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // The upload only happens on successful compression with a
                                // non-null callback. On error the selector receives null, nothing
                                // is uploaded, and the matching field in mParamShenme keeps its
                                // previous value.
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                    // uploadFile takes a list, so the single compressed file is
                                    // wrapped in a one-element list tagged with the captured
                                    // state.
                                    List<File> li = new ArrayList<>();
                                    li.add(compressFile);
                                    mPresenter.uploadFile(li, state);
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Same compress-then-upload flow as uploadPhoto, but it opens the system camera. It is only
     * called with RenLian. The compressed file is shown in imgRenlian at once, and
     * uploadFileSuccess later reloads the preview from the server URL.
     */
    private void takeCamera(final int state) {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context).load(source).ignoreBy(200).setTargetDir(FileConvertUtil.getCachePath(mContext)).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                    List<File> li = new ArrayList<>();
                                    li.add(compressFile);
                                    Glide.with(mContext).load(compressFile).into(imgRenlian);
                                    mPresenter.uploadFile(li, state);
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        // This popup text is shown whenever PictureSelector asks for permissions
                        // before opening the camera, and onDismiss hides it again.
                        mPopupPerMission.init("存储权限使用说明", "为了选择和上传图片，我们需要访问相机权限。");
                        mPopupPerMission.showPopupWindow();
                    }

                    @Override
                    public void onDismiss(Fragment fragment) {
                        mPopupPerMission.dismiss();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> list) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Maps mState to exactly one visible progress image and one visible content panel, and sets
     * the submit row and retake button. A value other than 0, 1 or 2 leaves every view untouched.
     */
    private void changeLayout() {
        switch (mState) {
            case 0:
                imgProgress01.setVisibility(View.VISIBLE);
                imgProgress02.setVisibility(View.GONE);
                imgProgress03.setVisibility(View.GONE);

                llShenfenzheng.setVisibility(View.VISIBLE);
                llRenlian.setVisibility(View.GONE);
                llShenhe.setVisibility(View.GONE);

                llSubmit.setVisibility(View.VISIBLE);
                tvChongxinpazhao.setVisibility(View.GONE);

                break;
            case 1:
                imgProgress01.setVisibility(View.GONE);
                imgProgress02.setVisibility(View.VISIBLE);
                imgProgress03.setVisibility(View.GONE);

                llShenfenzheng.setVisibility(View.GONE);
                llRenlian.setVisibility(View.VISIBLE);
                llShenhe.setVisibility(View.GONE);

                llSubmit.setVisibility(View.VISIBLE);
                tvChongxinpazhao.setVisibility(View.VISIBLE);

                // In the face step, the retake button just runs takeCamera again. The submit
                // button's behaviour is decided by the listener that uploadFileSuccess installs
                // after each face upload.
                tvSubmit.setText("确定上传");
                tvChongxinpazhao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takeCamera(RenLian);
                    }
                });
                break;
            case 2:
                imgProgress01.setVisibility(View.GONE);
                imgProgress02.setVisibility(View.GONE);
                imgProgress03.setVisibility(View.VISIBLE);

                llShenfenzheng.setVisibility(View.GONE);
                llRenlian.setVisibility(View.GONE);
                llShenhe.setVisibility(View.VISIBLE);

                tvChongxinpazhao.setVisibility(View.GONE);
                llSubmit.setVisibility(View.GONE);
                // The back button finishes the screen and posts a MenuEvent on the default
                // EventBus, so subscribers elsewhere can react to the finished submission.
                tvFanhuigeren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        EventBus.getDefault().post(new MenuEvent());
                    }
                });
                break;
            default:
                break;
        }
    }

    private FilePickerPopup mPopupPhoto;

    /**
     * Only results carrying IDCardCamera.RESULT_CODE are handled, and an empty path is ignored.
     * The front is told from the back by comparing requestCode with TYPE_IDCARD_FRONT and
     * TYPE_IDCARD_BACK. The local file is previewed immediately and uploaded as captured, without
     * Luban compression.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径，显示图片
            final String path = IDCardCamera.getImagePath(data);
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                    Glide.with(mContext).load(path).into(imgShenfenzhengZheng);
                    List<File> li = new ArrayList<>();
                    li.add(new File(path));
                    mPresenter.uploadFile(li, ShenFenZheng_zheng);
                } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                    Glide.with(mContext).load(path).into(imgShenfenzhengFan);
                    List<File> li = new ArrayList<>();
                    li.add(new File(path));
                    mPresenter.uploadFile(li, ShenFenZheng_Fan);
                }
            }
        }
    }

    @Override
    public void uploadFileSuccess(List<FileInfoDTO> fileInfoList, int state) {

        switch (state) {
            case ShenFenZheng_zheng:
                // The stored URL is the fixed host prefix followed by the returned relative
                // fileUrl. For example, "id/a.jpg" becomes prefix + "id/a.jpg", and that same
                // string feeds the preview.
                mParamShenme.setLicense("https://files.example/" + fileInfoList.get(0).getFileUrl());
                Glide.with(mContext).load("https://files.example/" + fileInfoList.get(0).getFileUrl()).into(imgShenfenzhengZheng);
                break;
            case ShenFenZheng_Fan:
                mParamShenme.setOpposite("https://files.example/" + fileInfoList.get(0).getFileUrl());
                Glide.with(mContext).load("https://files.example/" + fileInfoList.get(0).getFileUrl()).into(imgShenfenzhengFan);
                break;
            case RenLian:
                mParamShenme.setFace("https://files.example/" + fileInfoList.get(0).getFileUrl());
                Glide.with(mContext).load("https://files.example/" + fileInfoList.get(0).getFileUrl()).into(imgRenlian);
                break;
        }

        switch (state) {
            case ShenFenZheng_zheng:
            case ShenFenZheng_Fan:
                // Advancing needs both ID URLs. If the front upload returns first, opposite is
                // still null and nothing changes. When the back then returns, both are set and
                // submit is enabled. Each later re-upload installs a fresh listener in place of
                // the old one.
                if (mParamShenme.getLicense() != null && mParamShenme.getOpposite() != null) {
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg));
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Clicking moves the screen to the face step, opens the camera
                            // straight away and restores the unclickable look until a face upload
                            // arrives.
                            mState = 1;
                            changeLayout();
                            takeCamera(RenLian);
                            tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_unclick_bg));
                        }
                    });
                }
                break;
            case RenLian:
                // The final submit needs all three URLs. If one is missing, the button only shows
                // a toast asking for the face photo.
                if (mParamShenme.getLicense() != null && mParamShenme.getOpposite() != null && mParamShenme.getFace() != null) {
                    tvSubmit.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg));
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The review panel is not shown here. It appears only when the
                            // presenter reports success through putShenheSuccess.
                            mPresenter.putShenhe(mParamShenme);
                        }
                    });
                } else {
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tShort("请上传人脸照片");
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void deleteZizhiRenzhengSuccess(Object success) {

    }

    @Override
    public void putShenheSuccess(Object success) {
        // A successful submission switches to the review panel, which hides the submit row and
        // shows the return button.
        mState = 2;
        changeLayout();
    }

    @Override
    public void getShenheListSuccess(List<RenzhengBean> list) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        if (requestCode == 1) {
            mPopupPerMission.dismiss();
        } else if (requestCode == 3 || requestCode == 2) {
            mPopupPerMission.dismiss();
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1) {
            uploadPhoto(mState_ShenfenZheng);
            mPopupPerMission.dismiss();
        } else if (requestCode == 2 && EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            IDCardCamera.create(mActivity).openCamera(1);
            mPopupPerMission.dismiss();
        } else if (requestCode == 3 && EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            IDCardCamera.create(mActivity).openCamera(2);
            mPopupPerMission.dismiss();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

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
