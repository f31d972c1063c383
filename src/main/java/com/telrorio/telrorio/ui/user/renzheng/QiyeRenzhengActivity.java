/*
 * Collects a company name and a license image, then submits them together as a ShenheParam through
 * the injected presenter. The image comes from the camera or the gallery through PictureSelector.
 * Luban compresses each picked file into the cache directory, and the result goes to
 * mPresenter.uploadFile. The presenter's uploadFileSuccess callback then writes the returned file
 * URL into the shared mParamShenme and shows it in imgYyzz. Submitting is refused until both the
 * name and that stored license URL are set, so an upload must finish before putShenhe can be
 * reached. Gallery access is gated by a media or storage permission handled through
 * EasyPermissions with request code 1.
 */
package com.telrorio.telrorio.ui.user.renzheng;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.FilePickerPopup;
import com.quaranex.basemodule.util.NullUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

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
 * Serves both as the View of the renzheng MVP contract and as the EasyPermissions callback target,
 * so presenter results and permission outcomes both come back to this activity.
 */
public class QiyeRenzhengActivity extends MyBaseActivity<RenzhengPresenter> implements RenzhengConstant.View,
        EasyPermissions.PermissionCallbacks {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.img_yyzz)
    ImageView imgYyzz;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Bottom popup with a camera entry and a gallery entry; its two click handlers are attached
     * again on every tap of imgYyzz.
     */
    private FilePickerPopup mPopupPhoto;

    /**
     * Request body built once in initData and filled in over time: the license URL arrives
     * asynchronously from uploadFileSuccess, and the company name is copied in at submit time.
     */
    private ShenheParam mParamShenme;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_renzheng_qiye;
    }

    @Override
    public void initData() {
        // Injection has to come first because the click handlers and compression callbacks set up
        // below all call mPresenter.
        DaggerRenzhengComponent.builder().baseAppComponent(mBaseAppComponent).renzhengModule(new RenzhengModule(this)).build().inject(this);

        initTitle("企业认证");
        tvSubmit.setText("完成");

        mParamShenme = new ShenheParam();
        // User id, auth type 0 and status 1 are fixed for this screen; only companyName and
        // license change after this point.
        mParamShenme.setUserId(MainConfig.userId);
        mParamShenme.setAuthType(0);
        mParamShenme.setStatus(1);

        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The name is checked before the license, so with both missing only the name
                // prompt appears. The name is stored in the param before the license check, so it
                // is already set when a later tap succeeds.
                String name = etName.getText().toString();
                if (NullUtil.isNull(name)) {
                    tShort("请输入企业名称");
                    return;
                }
                mParamShenme.setCompanyName(name);

                // The license is written only by uploadFileSuccess, so this check fails until an
                // upload has returned, even if a camera preview is already showing.
                if (NullUtil.isNull(mParamShenme.getLicense())) {
                    tShort("请上传营业执照");
                    return;
                }

                // The result comes back through putShenheSuccess.
                mPresenter.putShenhe(mParamShenme);
            }
        });

        // 拍照弹窗
        mPopupPhoto = new FilePickerPopup(mContext, "拍摄", "从相册选择");
        mPopupPhoto.setPopupGravity(Gravity.BOTTOM);

        imgYyzz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // init runs on every tap, taking the camera handler first and the gallery handler
                // second.
                mPopupPhoto.init(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No permission check happens here; takeCamera relies on PictureSelector,
                        // whose permission description listener shows the explanation popup.
                        takeCamera();
                        mPopupPhoto.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupPhoto.dismiss();
                        // On Android 13 (TIRAMISU) and later the READ_MEDIA_IMAGES permission is
                        // used; earlier versions use READ_EXTERNAL_STORAGE.
                        String perm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                        if (EasyPermissions.hasPermissions(mActivity, perm)) {
                            uploadPhoto();
                        } else {
                            // Request code 1 ties this request to the requestCode == 1 branches in
                            // the three permission callbacks below; on grant, onPermissionsGranted
                            // opens the gallery.
                            EasyPermissions.requestPermissions(new PermissionRequest.Builder(mActivity, 1, perm)
                                    .setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
                                    .setPositiveButtonText("确定")
                                    .setNegativeButtonText("取消")
                                    .build());

                            // The explanation popup is shown next to the system request, and the
                            // permission callback that fires afterwards dismisses it.
                            mPopupPerMission.init("存储权限使用说明", "为了选择和上传图片，我们需要访问存储空间。");
                            mPopupPerMission.showPopupWindow();
                        }
                    }
                });
                mPopupPhoto.showPopupWindow();
            }
        });
    }

    /**
     * Opens the gallery for one image of at most 1024*1024*20 = 20,971,520 bytes. The upload
     * starts from the compress engine's success callback, not from forResult, whose handlers are
     * empty. The preview appears only once uploadFileSuccess loads the remote URL.
     */
    private void uploadPhoto() {
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectMaxFileSize(1024 * 1024 * 20)
                .isOriginalSkipCompress(true)     //原图跳过压缩
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        mPopupPerMission.init("存储权限使用说明", "为了选择和上传图片，我们需要访问存储空间。");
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
                        // Luban leaves files under about 200 KB (ignoreBy) uncompressed and writes
                        // its output into the cache path from FileConvertUtil.
                        Luban.with(context).load(source).ignoreBy(200)
                                .setTargetDir(FileConvertUtil.getCachePath(mContext))
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        // The upload runs only when PictureSelector supplied a
                                        // callback; that callback receives the compressed path so
                                        // PictureSelector records it for the picked item.
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                            List<File> list = new ArrayList<>();
                                            list.add(compressFile);
                                            // The single-argument uploadFile is used here, while
                                            // takeCamera calls uploadFile(list, 0); both end in
                                            // uploadFileSuccess.
                                            mPresenter.uploadFile(list);
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // On a compression error PictureSelector gets a null path
                                        // and nothing is uploaded, so the license stays unset and
                                        // submitting stays blocked.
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
     * Camera capture with the same Luban compression as the gallery path. Here the compressed
     * local file is previewed in imgYyzz at once, and the remote URL replaces it when the upload
     * returns.
     */
    private void takeCamera() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(200)
                                .setTargetDir(FileConvertUtil.getCachePath(mContext))
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                            List<File> list = new ArrayList<>();
                                            list.add(compressFile);

                                            Glide.with(mContext)
                                                    .load(compressFile)
                                                    .into(imgYyzz);

                                            // Passes 0 as the second argument; uploadFileSuccess
                                            // ignores its TAG, so the camera and gallery paths
                                            // both finish the same way.
                                            mPresenter.uploadFile(list, 0);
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
                        // Shows the explanation popup while PictureSelector asks for its
                        // permission, and onDismiss hides it again.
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
                    public void onResult(ArrayList<LocalMedia> result) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Reads only the first returned entry, so an empty list would throw IndexOutOfBoundsException.
     * The fixed URL prefix plus getFileUrl becomes the license value, and the same string is
     * loaded into imgYyzz so the preview matches what will be submitted.
     */
    @Override
    public void uploadFileSuccess(List<FileInfoDTO> fileList, int TAG) {
        mParamShenme.setLicense("https://www.portal.example/" + fileList.get(0).getFileUrl());

        Glide.with(mContext)
                .load("https://www.portal.example/" + fileList.get(0).getFileUrl())
                .into(imgYyzz);
    }

    /**
     * Required by the view contract; this screen does nothing with the list.
     */
    @Override
    public void getShenheListSuccess(List<RenzhengBean> renzhengBeans) {

    }

    @Override
    public void putShenheSuccess(Object o) {
        tShort("提交审核成功");
        // Posts a MenuEvent so that EventBus subscribers can react to the submission, then closes
        // the screen.
        EventBus.getDefault().post(new MenuEvent());

        finish();
    }

    @Override
    public void deleteZizhiRenzhengSuccess(Object o) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions 处理权限回调
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        // For request 1 the explanation popup is dismissed whatever the outcome.
        if (requestCode == 1) {
            mPopupPerMission.dismiss();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            // Opens the gallery straight away, completing the tap that started the permission
            // request.
            uploadPhoto();
            mPopupPerMission.dismiss();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            // After a denial the gallery cannot be opened from here, so the dialog sends the user
            // to the system settings page.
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
