/*
 * Lets the user pick one image or one file, uploads it, and then submits the uploaded file's
 * server path against the id from the C_PARAM_ID extra. Images go through PictureSelector with
 * Luban compression, and the upload starts from the compress callback. Other files come back in
 * onActivityResult, are copied into the app cache through UriUtil, and are uploaded from there.
 * Both paths call mPresenter.uploadJicaiFile. Its result arrives in success under TAG 67 as a
 * list, and the first FileInfoDTO is kept and previewed. Submitting sends that DTO's file URL with
 * the id; a 200 reply under TAG 68 posts a JishiEvent and closes the screen.
 */
package com.telrorio.telrorio.ui.jicai;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.jicai.DaggerJiCaiComponent;
import com.telrorio.telrorio.di.jicai.JiCaiModule;
import com.telrorio.telrorio.event.JishiEvent;
import com.telrorio.telrorio.mvp.jicai.JiCaiConstant;
import com.telrorio.telrorio.mvp.jicai.JiCaiPresenter;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.util.UriUtil;
import com.telrorio.telrorio.weight.FilePickerPopup;
import com.quaranex.basemodule.net.HttpResult;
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

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 上传文件页面
 */
public class JicaiAddFileActivity extends MyBaseActivity<JiCaiPresenter> implements JiCaiConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    /**
     * Qualified as "default" so injection picks that SharedPreferences binding. Here it is read
     * only for the stored TOKEN.
     */
    @Inject
    @Named("default")
    SharedPreferences mShared;
    /**
     * Read from the C_PARAM_ID extra. It stays -1 when the extra is absent, and -1 is then sent as
     * is, both in the copied link and on submit.
     */
    private int mId;
    /**
     * Local files handed to the presenter for upload. The file-chooser path clears this list
     * before adding, so that path uploads at most one entry.
     */
    private List<File> mListFiles;
    /**
     * Result of the latest upload. It stays null until TAG 67 arrives, and submit refuses to send
     * while it or its file URL is missing.
     */
    private FileInfoDTO fileInfoDTO;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_jicai_add_file;
    }


    @Override
    public void initData() {
        // Must come first: mShared and mPresenter stay null until this builds the component with
        // this activity as the module's view.
        DaggerJiCaiComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .jiCaiModule(new JiCaiModule(this))
                .build()
                .inject(this);

        initTitle("上传文件");

        mId = getIntent().getIntExtra("C_PARAM_ID",-1);
        mListFiles = new ArrayList<>();

        tvCopy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Falls back to the empty string when no TOKEN is stored, so the link then ends
                // with an empty standing value.
                String token = mShared.getString("TOKEN", "");
                ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // getSystemService can return null. In that case nothing is copied and no toast
                // appears.
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("text", "https://www.app.example/#/upload?purchaseID=" + mId + "&standing=" + token));
                    tShort("已复制到剪贴板");
                }

            }
        });
    }

    @Override
    public void success(Object result, int TAG) {
        // The base class sees every result first; this switch adds only this screen's handling of
        // the two upload tags.
        super.success(result, TAG);
        switch (TAG) {
            case 67:  //上传文件
                List<FileInfoDTO> list = (List<FileInfoDTO>) result;
                // Only the first entry is used, so one upload shows one file.
                fileInfoDTO = list.get(0);
                // The extension is everything after the last dot: "report.final.docx" gives
                // "docx". A name with no dot gives the whole name, because lastIndexOf returns -1
                // and substring then starts at 0.
                String fileType = fileInfoDTO.getOldName().substring(fileInfoDTO.getOldName().lastIndexOf(".") + 1);

                // Comparisons are case-sensitive, so "PDF" matches no branch. Known document types
                // get a fixed icon. Only names that PhotoUtil treats as images load the uploaded
                // file; any other type leaves imgAdd unchanged.
                if (fileType.equals("txt")) {
                    Glide.with(mContext).load(R.drawable.ic_file_txt).into(imgAdd);
                } else if (fileType.equals("doc") || fileType.equals("docx")) {
                    Glide.with(mContext).load(R.drawable.ic_file_doc).into(imgAdd);
                } else if (fileType.equals("zip") || fileType.equals("rar")) {
                    Glide.with(mContext).load(R.drawable.ic_file_zip).into(imgAdd);
                } else if (fileType.equals("xlsx")) {
                    Glide.with(mContext).load(R.drawable.ic_file_xlsx).into(imgAdd);
                } else if (fileType.equals("ppt")) {
                    Glide.with(mContext).load(R.drawable.ic_file_ppt).into(imgAdd);
                } else if (fileType.equals("pdf")) {
                    Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgAdd);
                } else if (fileType.equals("pdf")) {
                    Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgAdd);
                } else if (PhotoUtil.isImage(fileType)) {
                    // The preview is loaded from the server path returned in the DTO, not from the
                    // local file.
                    Glide.with(mContext).load("https://www.app.example/" + fileInfoDTO.getFileUrl()).into(imgAdd);
                }

                tvFileName.setText(fileInfoDTO.getOldName());
                break;
            case 68:  //上传采购文件
                HttpResult retResult = (HttpResult) result;
                // Any other code leaves the screen open and shows no message here.
                if (retResult.getCode() == 200) {
                    tShort("上传成功");
                    // Posted before finish so subscribers hear that the upload was submitted as
                    // this screen closes.
                    EventBus.getDefault().post(new JishiEvent());
                    finish();
                }


                break;
        }
    }

    /**
     * Opens the gallery for one image of at most 20 MB (20 * 1024 * 1024 = 20,971,520 bytes). The
     * upload starts from the compress engine, not from forResult.
     */
    void selectPicker() {
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectMaxFileSize(20 * 1024 * 1024)
                .isOriginalSkipCompress(true)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        // Shows the storage explanation popup while the library asks for
                        // permission, and hides it again in onDismiss.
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
                        // Luban leaves files of 200 KB or less uncompressed and writes its output
                        // into the app cache directory.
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
                                        // The picker first gets the compressed path back. Then
                                        // that same file is uploaded on its own as a one-element
                                        // list.
                                        if (call != null) {
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                            List<File> files = new ArrayList<>();
                                            files.add(compressFile);
                                            mListFiles.add(compressFile);
                                            if (NullUtil.isNotNull(files)) {
                                                mPresenter.uploadJicaiFile(files);
                                            }

                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // On failure the picker is told there is no compressed
                                        // path, and nothing is uploaded.
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful return from the chooser started in onClick is handled here; other
        // request codes reach only the superclass.
        if (requestCode == MainConfig.FILE_PICKER_CODE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            // Copies the picked content URI into the app cache. The returned name is joined to the
            // cache path to rebuild the local File.
            String fileName = UriUtil.getInstance(mContext).saveFileToApp(uri);
            mListFiles.clear();
            // If copying yields no name, the list stays empty and the presenter is still called
            // with it.
            if (NullUtil.isNotNull(fileName)) {
                mListFiles.add(new File(FileConvertUtil.getCachePath(mContext) + File.separator + fileName));

            }
            mPresenter.uploadJicaiFile(mListFiles);
        }


    }

    @OnClick({R.id.img_add, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:  //添加文件
                // Hides the soft keyboard before the bottom popup opens.
                hideInput();
                FilePickerPopup mPopupFilePicker = new FilePickerPopup(mContext);
                mPopupFilePicker.setPopupGravity(Gravity.BOTTOM);
                // The first listener picks an image from the gallery; the second picks any file
                // through the system chooser.
                mPopupFilePicker.init(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupFilePicker.dismiss();
                        //相册
                        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // Already have permission, do the thing
                            selectPicker();
                        } else {
                            // Do not have permissions, request them now
                            PermissionRequest request = new PermissionRequest.Builder(mActivity,1,Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
                                    .setPositiveButtonText("确定")
                                    .setNegativeButtonText("取消")
                                    .build();
                            // The explanation popup is shown together with the EasyPermissions
                            // request, which uses request code 1.
                            mPopupPerMission.init("存储权限使用说明", "为了选择和上传图片，我们需要访问存储空间。");
                            mPopupPerMission.showPopupWindow();
                            EasyPermissions.requestPermissions(request);

                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupFilePicker.dismiss();
                        //文件
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // Any MIME type is accepted.
                        intent.setType("*/*");
                        intent.putExtra("maxSize", 20 * 1024 * 1024); // 限制文件大小
                        // The chooser's result comes back to onActivityResult under
                        // FILE_PICKER_CODE.
                        startActivityForResult(Intent.createChooser(intent, "Select file"), MainConfig.FILE_PICKER_CODE);
                    }
                });
                mPopupFilePicker.showPopupWindow();
                break;
            case R.id.tv_submit:  //提交
                // Submitting needs a finished upload. The id is sent as a string, so 42 becomes
                // "42".
                if (NullUtil.isNotNull(fileInfoDTO) && NullUtil.isNotNull(fileInfoDTO.getFileUrl())) {
                    mPresenter.submitJicaiFile(fileInfoDTO.getFileUrl(), mId + "");
                } else {
                    tShort("请选择上传文件");
                }


                break;
        }

    }
}
