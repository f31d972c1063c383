/*
 * Collects a sign-up for the demand whose id and name arrive in the launching intent: the user
 * attaches images or files, writes a remark, picks one of three price modes and submits.
 * Attachments come from the PictureSelector gallery, compressed with Luban, or from the system
 * file chooser, and are passed as local File objects to the presenter's uploadFile. The presenter
 * answers through uploadFileSuccess with server-side FileInfoDTO records, which fill the row list
 * and later become the submitted files. Submission builds a BaomingParam from those records, the
 * selected price text and the logged-in user, sends it through the presenter, and
 * putBaomingSuccess shows a confirmation that finishes with RESULT_OK. Storage permission goes
 * through EasyPermissions under request code 1.
 */
package com.telrorio.telrorio.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.jishi.DaggerJiShiBaomingComponent;
import com.telrorio.telrorio.di.jishi.JiShiBaomingModule;
import com.telrorio.telrorio.mvp.jishi.JishiBaomingConstant;
import com.telrorio.telrorio.mvp.jishi.JishiBaomingPresenter;
import com.telrorio.telrorio.param.BaomingParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.util.UriUtil;
import com.telrorio.telrorio.weight.CountEditText;
import com.telrorio.telrorio.weight.FilePickerPopup;
import com.telrorio.telrorio.weight.MessageBottomPopup;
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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class BaomingActivity extends MyBaseActivity<JishiBaomingPresenter> implements JishiBaomingConstant.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_put_file)
    LinearLayout llPutFile;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.recy_file)
    RecyclerView recyFile;
    @BindView(R.id.cet_detail)
    CountEditText cetDetail;
    @BindView(R.id.rg_baojia)
    RadioGroup rgBaojia;
    @BindView(R.id.rbtn_jinzhun)
    RadioButton rbtnJinzhun;
    @BindView(R.id.rbtn_qujian)
    RadioButton rbtnQujian;
    @BindView(R.id.rbtn_shangyi)
    RadioButton rbtnShangyi;
    @BindView(R.id.et_baojia_start)
    EditText etBaojiaStart;
    @BindView(R.id.ll_baojia)
    LinearLayout llBaojia;
    @BindView(R.id.v_jiange)
    TextView vJiange;
    @BindView(R.id.et_baojia_end)
    EditText etBaojiaEnd;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Attachment cap used to size each gallery selection as fileCount minus the records already
     * held, so with 1 record the gallery allows 3 more; uploadFileSuccess and the delete handler
     * repeat the same 4 as a literal, so changing the cap means changing all three.
     */
    private int fileCount = 4;
    private int number = 0;
    private FilePutAdapter mAdapterFile;
    /**
     * Local files waiting for upload; the file-chooser path uploads this whole list, and
     * uploadFileSuccess empties it once records come back.
     */
    private List<File> mListFiles;
    /**
     * Server-side records of uploaded attachments; they feed the adapter rows, decide whether the
     * add row is shown, and are sent as the files of the sign-up.
     */
    private List<FileInfoDTO> mListFileInfo;
    private BaomingParam mParamBaoming;
    /**
     * Demand id from the C_PARAM_ID extra, -1 when the extra is absent; it is sent as demandId.
     */
    private int mId;
    private FilePickerPopup mPopupFilePicker;
    private MessageBottomPopup mPopupMsg;
    /**
     * Demand name from the C_PARAM_DATA extra, used only in the success message.
     */
    private String mName;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_baoming;
    }

    @Override
    public void initData() {
        // Injection has to run before initView, because the listeners wired there call mPresenter.
        DaggerJiShiBaomingComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .jiShiBaomingModule(new JiShiBaomingModule(this))
                .build()
                .inject(this);
        tvTitle.setText("报名投标信息");
        imgBack.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        mId = intent.getIntExtra("C_PARAM_ID", -1);
        mName = intent.getStringExtra("C_PARAM_DATA");
        mListFiles = new ArrayList<>();
        mListFileInfo = new ArrayList<>();
        mParamBaoming = new BaomingParam();
        initView();
    }

    private void initView() {
        // Each tap hides the keyboard and builds a new picker popup with two actions: pick images
        // from the gallery, or pick any file through the system chooser.
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                mPopupFilePicker = new FilePickerPopup(mContext);
                mPopupFilePicker.setPopupGravity(Gravity.BOTTOM);
                mPopupFilePicker.init(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupFilePicker.dismiss();
                        // 请求权限
                        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            uploadPhoto();
                        } else {
                            EasyPermissions.requestPermissions(
                                    new PermissionRequest.Builder(mActivity, 1, Manifest.permission.READ_EXTERNAL_STORAGE)
                                            .setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
                                            .setPositiveButtonText("确定")
                                            .setNegativeButtonText("取消")
                                            .build());
                            mPopupPerMission.init("存储权限使用说明", "为了选择和上传图片，我们需要访问存储空间。");
                            mPopupPerMission.showPopupWindow();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupFilePicker.dismiss();
                        // 选择文件
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*"); // 设置MIME类型为所有文件
                        intent.putExtra("maxSize", 20 * 1024 * 1024); // 设置最大文件大小为20MB
                        startActivityForResult(Intent.createChooser(intent, "Select file"), MainConfig.FILE_PICKER_CODE);
                    }
                });
                mPopupFilePicker.showPopupWindow();
            }
        });

        mAdapterFile = new FilePutAdapter(mListFileInfo);
        recyFile.setLayoutManager(new LinearLayoutManager(mContext));
        recyFile.setAdapter(mAdapterFile);
        mPopupMsg = new MessageBottomPopup(mContext);
        mPopupMsg.setPopupGravity(Gravity.BOTTOM);
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // In range mode exactly one filled bound is refused with a toast, for example
                // start "100" and empty end; both empty or both filled pass on.
                if (rbtnQujian.isChecked()) {
                    if (NullUtil.isNotNull(etBaojiaStart.getText().toString()) && NullUtil.isNull(etBaojiaEnd.getText().toString())) {
                        tShort("请输入结束区间价格");
                        return;
                    }
                    if (NullUtil.isNull(etBaojiaStart.getText().toString()) && NullUtil.isNotNull(etBaojiaEnd.getText().toString())) {
                        tShort("请输入开始区间价格");
                        return;
                    }
                }
                // When start price, remark and attachments are all empty, a bottom popup asks for
                // confirmation: the first button submits through putBaoming, the second only
                // closes the popup.
                if (NullUtil.isNull(etBaojiaStart.getText().toString()) && NullUtil.isNull(cetDetail.getText())
                        && NullUtil.isNull(mListFileInfo)) {
                    mPopupMsg.init("建议完善报名内容，更大可能赢得青睐。", "继续报名", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopupMsg.dismiss();
                            putBaoming();
                        }
                    }, "调整一下", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPopupMsg.dismiss();
                        }
                    });
                    mPopupMsg.showPopupWindow();
                } else {
                    putBaoming();
                }
            }
        });


        // Each of the three mode listeners acts only when its own button becomes checked; fixed
        // mode shows the price row with the start field alone, range mode also shows the separator
        // and end field, and negotiable mode hides the whole row.
        rbtnJinzhun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llBaojia.setVisibility(View.VISIBLE);
                    vJiange.setVisibility(View.GONE);
                    etBaojiaEnd.setVisibility(View.GONE);
                }
            }
        });

        rbtnQujian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llBaojia.setVisibility(View.VISIBLE);
                    vJiange.setVisibility(View.VISIBLE);
                    etBaojiaEnd.setVisibility(View.VISIBLE);
                }
            }
        });

        rbtnShangyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llBaojia.setVisibility(View.GONE);
                }
            }
        });
        // Checking this button after the listeners are registered fires its listener, so the price
        // row starts hidden.
        rbtnShangyi.setChecked(true);
    }

    // 上传图片
    private void uploadPhoto() {
        // Opens an image-only gallery whose selection limit is the number of free attachment
        // slots, with a 20 MB per-file limit; the actual uploads happen inside the compression
        // engine, one file at a time.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(fileCount - mListFileInfo.size())
                .setSelectMaxFileSize(20 * 1024 * 1024)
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
                .isOriginalSkipCompress(true)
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
                        // Luban writes compressed copies into the app cache path, the same
                        // directory the file-chooser path reads from; ignoreBy(200) leaves images
                        // under 200 KB uncompressed.
                        Luban.with(context).load(source).ignoreBy(200).setTargetDir(FileConvertUtil.getCachePath(mContext)).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // Only when the selector supplied a callback is the compressed
                                // path reported back and the file uploaded; it goes to the
                                // presenter as a one-element list and is also appended to
                                // mListFiles.
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                    List<File> files = new ArrayList<>();
                                    files.add(compressFile);
                                    mPresenter.uploadFile(files);
                                    mListFiles.add(compressFile);
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (call != null) {
                                    // A failed compression reports a null path to the selector and
                                    // uploads nothing.
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Both result callbacks are empty because each selected image was already
                    // uploaded during compression.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    // 报名
    private void putBaoming() {
        // A user who is not logged in is sent to LoginActivity and nothing is submitted; the form
        // keeps its contents.
        if (!MainConfig.isLogin) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        mParamBaoming.setFiles(mListFileInfo);
        // The price text depends on the mode: fixed sends the start text as typed, range sends
        // "start~end" (100 and 200 give "100~200") or "" when both are empty, and negotiable sends
        // null.
        if (rbtnJinzhun.isChecked()) {
            mParamBaoming.setPayMethod(etBaojiaStart.getText().toString());
        } else if (rbtnQujian.isChecked()) {
            if (NullUtil.isNull(etBaojiaStart.getText().toString()) && NullUtil.isNull(etBaojiaEnd.getText().toString())) {
                mParamBaoming.setPayMethod("");
            } else {
                mParamBaoming.setPayMethod(etBaojiaStart.getText().toString() + "~" + etBaojiaEnd.getText().toString());
            }
        } else if (rbtnShangyi.isChecked()) {
            mParamBaoming.setPayMethod(null);
        }
        mParamBaoming.setRemark(cetDetail.getText());
        mParamBaoming.setDemandId(mId);
        // User id, name and phone come from MainConfig.userInfoBean at submit time.
        mParamBaoming.setUserId(MainConfig.userInfoBean.getUser().getUserId());
        mParamBaoming.setUserName(MainConfig.userInfoBean.getUser().getUserName());
        mParamBaoming.setPhoneNumber(MainConfig.userInfoBean.getUser().getPhoneNumber());
        // The presenter performs the request; on success it calls putBaomingSuccess.
        mPresenter.putBaoming(mParamBaoming, mContext);
    }

    @Override
    public void uploadFileSuccess(List<FileInfoDTO> backFiles) {
        // New records are appended and the rows refreshed; the add row hides at four or more, so 3
        // held plus 1 returned gives 4 and hides it.
        mListFileInfo.addAll(backFiles);
        mAdapterFile.notifyDataSetChanged();
        if (mListFileInfo.size() >= 4) {
            llPutFile.setVisibility(View.GONE);
        } else {
            llPutFile.setVisibility(View.VISIBLE);
        }
        // Emptying the pending list keeps the next chooser upload from sending files that were
        // already uploaded.
        mListFiles.clear();
    }

    @Override
    public void putBaomingSuccess(Object obj) {
        // The confirmation names the demand from mName; setResult runs before finish so the
        // calling screen receives RESULT_OK.
        mPopupMsg.init("报名成功", "您已成功报名「" + mName + "」。请等待雇主筛选，祝您成功", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                mPopupMsg.dismiss();
                finish();
            }
        });
        mPopupMsg.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful chooser result is handled; the chosen content is copied into the app
        // through UriUtil.saveFileToApp, and the returned name is joined to the cache path to
        // build the File.
        if (requestCode == MainConfig.FILE_PICKER_CODE && resultCode == RESULT_OK) {
            // 获取文件Uri
            Uri uri = data.getData();
            String fileName = UriUtil.getInstance(mContext).saveFileToApp(uri);
            // When no name comes back nothing is added, yet the upload still runs with whatever
            // mListFiles already holds.
            if (NullUtil.isNotNull(fileName)) {
                mListFiles.add(new File(FileConvertUtil.getCachePath(mContext) + File.separator + fileName));
            }
            mPresenter.uploadFile(mListFiles);
        }
    }

    // 请求权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions 处理权限请求结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (requestCode == 1) {
            mPopupPerMission.dismiss();
        }
    }

    // 成功获取到权限，在此处进行需要执行的操作
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A grant for request 1 opens the gallery that the earlier tap could not open.
        if (requestCode == 1) {
            uploadPhoto();
            mPopupPerMission.dismiss();
        }
    }

    //拒绝某些权限，给出提示
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 1) {
            // On denial the settings dialog points the user to the system settings page, reusing
            // request code 1.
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

    /**
     * 文件列表适配
     */
    private class FilePutAdapter extends BaseQuickAdapter<FileInfoDTO, BaseViewHolder> {

        /**
         * Rows use item_file_put and show the FileInfoDTO records passed in.
         */
        public FilePutAdapter(@Nullable List<FileInfoDTO> data) {
            super(R.layout.item_file_put, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FileInfoDTO item) {
            ImageView img_file = helper.getView(R.id.img_file);
            TextView tv_file_name = helper.getView(R.id.tv_file_name);
            TextView tv_delete = helper.getView(R.id.tv_delete);

            // The extension is the text after the last dot, so "report.final.pdf" gives "pdf"; a
            // name with no dot yields the whole name, since lastIndexOf returns -1. Comparisons
            // are case-sensitive, so "PDF" skips the pdf branch and reaches the image check.
            String attName = item.getOldName().substring(item.getOldName().lastIndexOf(".") + 1);
            // Rows are recycled, so the old click listener and Glide request are cleared first;
            // otherwise a non-image row could keep an earlier image or its viewer click.
            img_file.setOnClickListener(null);
            Glide.with(mContext).clear(img_file);
            if (attName.equals("txt")) {
                Glide.with(mContext).load(R.drawable.ic_file_txt).into(img_file);
            } else if (attName.equals("doc") || attName.equals("docx")) {
                Glide.with(mContext).load(R.drawable.ic_file_doc).into(img_file);
            } else if (attName.equals("zip") || attName.equals("rar")) {
                Glide.with(mContext).load(R.drawable.ic_file_zip).into(img_file);
            } else if (attName.equals("xlsx")) {
                Glide.with(mContext).load(R.drawable.ic_file_xlsx).into(img_file);
            } else if (attName.equals("ppt")) {
                Glide.with(mContext).load(R.drawable.ic_file_ppt).into(img_file);
            } else if (attName.equals("pdf")) {
                Glide.with(mContext).load(R.drawable.ic_file_pdf).into(img_file);
            } else if (attName.equals("pdf")) {
                Glide.with(mContext).load(R.drawable.ic_file_pdf).into(img_file);
            } else if (PhotoUtil.isImage(attName)) {
                Glide.with(mContext).load("https://www.service.example/" + item.getFileUrl()).into(img_file);
                // 点击查看大图
                img_file.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                    intent.putExtra("PHOTO_URL", "https://www.service.example/" + item.getFileUrl());
                    startActivity(intent);
                });
            }
            tv_file_name.setText(item.getOldName());
            // Delete removes the record through the adapter, then rechecks the same threshold of 4
            // to show or hide the add row.
            tv_delete.setOnClickListener(v -> {
                remove(item);
                if (mListFileInfo.size() >= 4) {
                    llPutFile.setVisibility(View.GONE);
                } else {
                    llPutFile.setVisibility(View.VISIBLE);
                }
            });
        }
    }

}
