/*
 * A brand certification form in which the user enters a brand name, picks a region, writes a
 * description, uploads proof files and ticks an agreement before the request is sent through the
 * presenter. initData injects the presenter, builds the region popup and the file list, and turns
 * the template label into a download-then-open control. Picked images are compressed with Luban
 * and uploaded one by one, while picked Word or PDF files come back through onActivityResult and
 * are uploaded there. Upload results arrive in loadSuccess type 1, which appends them to the list
 * the adapter shows and checks the count against MainConfig.FILE_COUNT_PINPAI. Submitting first
 * runs isForm, which fills mParamRenzhen, then asks for confirmation, and loadSuccess type 2
 * closes the screen with RESULT_OK.
 */
package com.telrorio.telrorio.ui.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.AddressBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.service.DaggerPinpaiRenzhengComponent;
import com.telrorio.telrorio.di.user.service.PinpaiRenzhengModule;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengConstant;
import com.telrorio.telrorio.mvp.user.service.PinpaiRenzhengPresenter;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.PinpaiRenzhenParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.util.DownloadUtil;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.util.OpenFileUtil;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.util.UriUtil;
import com.telrorio.telrorio.weight.CountEditText;
import com.telrorio.telrorio.weight.FilePickerPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.ProvincePopupBottomView;
import com.quaranex.basemodule.util.NullUtil;
import com.quaranex.basemodule.view.MainWebActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PinpaiRenzhengEditActivity extends MyBaseActivity<PinpaiRenzhengPresenter> implements PinpaiRenzhengConstant
        .View {


    @BindView(R.id.et_pinpai)
    EditText etPinpai;
    @BindView(R.id.cet_pingpai_info)
    CountEditText cetPingpaiInfo;
    @BindView(R.id.ll_computer_add)
    LinearLayout llComputerAdd;
    @BindView(R.id.cbtn_xieyi)
    CheckBox cbtnXieyi;
    @BindView(R.id.tv_fuwuxieyi)
    TextView tvFuwuxieyi;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recy_file)
    RecyclerView recyFile;
    @BindView(R.id.tv_muban_look)
    TextView tvMubanLook;
    @BindView(R.id.tv_muban_download)
    TextView tvMubanDownload;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.ll_put_file)
    LinearLayout llPutFile;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.img_file)
    ImageView imgFile;

    /**
     * Created once in initData and reused on every tap of tv_quyu, so the last selected region
     * stays in mParamRenzhen until another is picked.
     */
    private ProvincePopupBottomView mPopupQuyu;
    /**
     * Request body built up over time: the region comes from the popup callback, and the remaining
     * fields are written by isForm just before the confirm dialog is shown.
     */
    PinpaiRenzhenParam mParamRenzhen;

    private FilePickerPopup mPopupFilePicker;
    /**
     * File records returned by the server for completed uploads. The same list instance is handed
     * to mAdapterFile, so the adapter's remove() also shrinks this list, and the count checks
     * against FILE_COUNT_PINPAI read it directly.
     */
    private List<FileInfoDTO> mListFileInfo;
    private FilePutAdapter mAdapterFile;
    private MessageDialogCannelPopup mPopupMsg;
    /**
     * Local files queued for upload; cleared in loadSuccess case 1 once an upload succeeds.
     */
    private List<File> mListFiles;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;

    @Override
    public void initData() {
        // Injection has to run first, because every later use of mPresenter depends on it.
        DaggerPinpaiRenzhengComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .pinpaiRenzhengModule(new PinpaiRenzhengModule(this))
                .build()
                .inject(this);
        initTitle("品牌认证");

        mParamRenzhen = new PinpaiRenzhenParam();

        mPopupQuyu = new ProvincePopupBottomView(mContext);
        mListFileInfo = new ArrayList<>();
        mListFiles = new ArrayList<>();

        // The label always shows the chosen address, but the region is stored only when it is
        // non-empty, so isForm still rejects an empty choice.
        mPopupQuyu.initProvince(new ProvincePopupBottomView.AddressListener() {
            @Override
            public void selectAddress(AddressBean addressBean) {
                tvQuyu.setText(addressBean.getAddress());
                if (NullUtil.isNotNull(addressBean.getAddress()))
                    mParamRenzhen.setRegion(addressBean.getAddress());
            }
        });
        // Fixed local path of the authorization template inside the cache download folder; the
        // download callback renames its file to this name so the two match.
        String filePath = FileConvertUtil.getCacheDownloadPath(mContext) + File.separator + "品牌授权书.docx";

        // Removes any copy left by an earlier visit before the existence check below runs.
        FileUtils.delete(filePath);

        mAdapterFile = new FilePutAdapter(mListFileInfo);
        recyFile.setLayoutManager(new LinearLayoutManager(mContext));
        recyFile.setAdapter(mAdapterFile);

        // When the file exists, the label reads "查看" and opens the file through an intent from
        // OpenFileUtil. If no intent can be built, the label is greyed and no listener is
        // attached.
        if (FileUtils.isFileExists(filePath)) {
            Intent intent1 = OpenFileUtil.getOpenFileIntent(mContext, filePath);
            tvMubanLook.setText("查看");
            if (intent1 != null) {
                tvMubanLook.setTextColor(getResources().getColor(R.color.colorMain));
                tvMubanLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                tvMubanLook.setTextColor(getResources().getColor(R.color.colorFontUnclick));
            }

        } else {
            // Otherwise the label starts as "下载" and works as a download button whose text also
            // records the state.
            tvMubanLook.setText("下载");
            tvMubanLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users who are not logged in go to the login screen and nothing is
                    // downloaded.
                    if (!MainConfig.isLogin) {
                        Intent toLogin = new Intent(mContext, LoginActivity.class);
                        startActivity(toLogin);
                        return;
                    }
                    // The label text doubles as the download state. Only the exact text "下载" or
                    // "重新下载" starts a download, so taps while it shows "下载中" or a progress
                    // percentage do nothing.
                    if (tvMubanLook.getText().toString().equals("下载") || tvMubanLook.getText().toString().equals("重新下载")) {

                        // Makes sure the target folder exists before DownloadUtil writes into it.
                        FileUtils.createOrExistsDir(FileConvertUtil.getCacheDownloadPath(mContext) + File.separator);
                        tvMubanLook.setText("下载中");
                        DownloadUtil.getInstance().download("https://www.brand-platform.example/h5/imgs/sdxc/pprzsq.docx", FileConvertUtil.getCacheDownloadPath(mContext) + File.separator,
                                new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(String downloadPath) {
                                        // After the rename the file is at filePath, and the label
                                        // is set up as in the branch above. Replacing the click
                                        // listener means later taps open the file instead of
                                        // downloading it again.
                                        FileUtils.rename(downloadPath, "品牌授权书.docx");
                                        if (FileUtils.isFileExists(filePath)) {
                                            Intent intent1 = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                                            tvMubanLook.setText("查看");
                                            if (intent1 != null) {
                                                tvMubanLook.setTextColor(getResources().getColor(R.color.colorMain));
                                                tvMubanLook.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                                                        mActivity.startActivity(intent);
                                                    }
                                                });
                                            } else {
                                                tvMubanLook.setTextColor(getResources().getColor(R.color.colorFontUnclick));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        // With progress 45 the label shows "下载中45%". The text
                                        // check in the click listener rejects that text, so taps
                                        // made during the download are ignored.
                                        tvMubanLook.setText("下载中" + progress + "%");
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        tShort("文件下载失败，请重新下载");
                                        // Setting "重新下载" lets the next tap start a new download.
                                        tvMubanLook.setText("重新下载");
                                    }
                                });
                    }
                }
            });
        }

    }

    /**
     * type 1 carries the file records from an upload and type 2 confirms the submission.
     */
    @Override
    public void loadSuccess(int type, Object object) {
        switch (type) {
            case 1://上传文件
                // The object is cast unchecked to a list of FileInfoDTO and appended, so records
                // pile up across separate uploads instead of replacing each other.
                mListFileInfo.addAll((List<FileInfoDTO>) object);
                mAdapterFile.notifyDataSetChanged();
                // The add area is hidden once the record count reaches the limit and shown again
                // below it.
                if (mListFileInfo.size() >= MainConfig.FILE_COUNT_PINPAI) {
                    llPutFile.setVisibility(View.GONE);
                } else {
                    llPutFile.setVisibility(View.VISIBLE);
                }

                mListFiles.clear();
                break;
            case 2://提交认证
                tShort("提交成功,尽请关注审核结果");
                // RESULT_OK tells the calling screen that a submission went through before this
                // one closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * ButterKnife sends clicks on all the listed views here, and the view id picks the action.
     */
    @OnClick({R.id.img_add, R.id.tv_submit, R.id.img_file, R.id.tv_fuwuxieyi, R.id.tv_file_name, R.id.tv_muban_download, R.id.tv_quyu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                hideInput();
                // A new picker popup is built on each tap. Its first listener handles gallery
                // images and its second handles Word or PDF documents.
                mPopupFilePicker = new FilePickerPopup(mContext);
                mPopupFilePicker.setPopupGravity(Gravity.BOTTOM);
                mPopupFilePicker.init(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupFilePicker.dismiss();
                        // The gallery allows only the free slots; with a limit of 5 and 2 records
                        // already present, at most 3 images can be chosen. Files over 20 * 1024 *
                        // 1024 = 20971520 bytes cannot be selected.
                        PictureSelector.create(mActivity)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(MainConfig.FILE_COUNT_PINPAI - mListFileInfo.size())
                                .setSelectMaxFileSize(20 * 1024 * 1024)
                                .isOriginalSkipCompress(true)
                                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                                    @Override
                                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                                        // Shows the permission explanation popup while
                                        // PictureSelector requests storage access, and onDismiss
                                        // closes it again.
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
                                    public void onStartCompress(Context context, ArrayList<Uri> source,
                                                                OnKeyValueResultCallbackListener call) {
                                        // Luban compresses each picked image into the cache folder
                                        // and skips files under 200 KB. The listener below runs
                                        // once per image.
                                        Luban.with(context).load(source).ignoreBy(200)
                                                .setTargetDir(FileConvertUtil.getCachePath(mContext))
                                                .setCompressListener(new OnNewCompressListener() {
                                                    @Override
                                                    public void onStart() {
                                                    }

                                                    @Override
                                                    public void onSuccess(String source, File compressFile) {
                                                        // Each compressed image is uploaded by itself in a
                                                        // one-element list, so choosing three images makes
                                                        // three uploadFile calls and three loadSuccess type
                                                        // 1 callbacks.
                                                        if (call != null) {
                                                            // Reports the source-to-compressed path pair back to
                                                            // PictureSelector.
                                                            call.onCallback(source, compressFile.getAbsolutePath());
                                                            List<File> fileList = new ArrayList<>();
                                                            fileList.add(compressFile);
                                                            mPresenter.uploadFile(fileList);

                                                            // Also kept in mListFiles, which is emptied by the
                                                            // next successful upload.
                                                            mListFiles.add(compressFile);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String source, Throwable e) {
                                                        // On a compression failure PictureSelector gets a
                                                        // null path and nothing is uploaded.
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
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupFilePicker.dismiss();


                        // ACTION_GET_CONTENT carries a combined type string, and on KitKat and
                        // later EXTRA_MIME_TYPES limits the picker to .doc, .docx and PDF files.
                        Intent getContent = new Intent(Intent.ACTION_GET_CONTENT);
                        getContent.setType("application/msword" + "|" + "application/vnd.openxmlformats-officedocument.wordprocessingml.document" + "|" + "application/pdf");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            String[] extraMimeTypes = {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"};
                            getContent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes);
                        }
                        getContent.putExtra("maxSize", 20 * 1024 * 1024);
                        // Always show the chooser (if there are multiple options available)
                        startActivityForResult(Intent.createChooser(getContent, "Select file"), MainConfig.FILE_PICKER_CODE);
                    }
                });
                mPopupFilePicker.showPopupWindow();
                break;
            case R.id.tv_quyu:
                hideInput();
                mPopupQuyu.setPopupGravity(Gravity.BOTTOM);
                mPopupQuyu.showPopupWindow();
                break;

            case R.id.tv_submit:
                // The confirm dialog is built on every tap, but it is shown only when isForm
                // passes. Confirming sends mParamRenzhen, which isForm has just filled.
                mPopupMsg = new MessageDialogCannelPopup(mContext);
                mPopupMsg.init("提示",
                        "是否确认提交品牌认证？",
                        "取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopupMsg.dismiss();
                            }
                        },
                        "确定",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopupMsg.dismiss();
                                mPresenter.putPinpaiRenzheng(mParamRenzhen);
                            }
                        });
                mPopupMsg.setPopupGravity(Gravity.CENTER);
                // isForm fills the request as a side effect, so the dialog's confirm button always
                // sends the values that were checked just now.
                if (isForm()) mPopupMsg.showPopupWindow();
                break;
            case R.id.img_file:
            case R.id.tv_file_name:
                // Both the sample icon and its label open the sample image full screen.
                Intent toLook = new Intent(mContext, PhotoShowAcitivity.class);
                toLook.putExtra("PHOTO_URL", "https://www.brand-platform.example/h5/imgs/sdxc/pprs_sl.jpg");
                startActivity(toLook);
                break;
            case R.id.tv_fuwuxieyi:
                // Opens the service agreement in the in-app web screen, passing the title and
                // address as extras.
                Intent mIntent = new Intent(mActivity, MainWebActivity.class);

                mIntent.putExtra("param_title", "服务协议");
                mIntent.putExtra("param_url", "https://www.brand-platform.example/h5/#/subpkg/PrivacyPolicy/index");
                mActivity.startActivity(mIntent);
                break;
            case R.id.tv_muban_download:
                // Shares the template's web address to WeChat through the Umeng share API; all of
                // the share callbacks do nothing.
                UMWeb web = new UMWeb("https://www.brand-platform.example/h5/imgs/sdxc/pprzsq.docx");
                web.setTitle("示例平台品牌认证");//标题
                web.setDescription("示例平台品牌认证授权模板");//描述
                web.setThumb(new UMImage(mContext, R.drawable.ic_file_doc));
                new ShareAction(mActivity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {

                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        })
                        .share();
                break;
        }
    }

    /**
     * Checks fields in the order brand name, region, description, files, agreement. The first
     * failing check shows a toast and returns false. Fields that passed before the failure have
     * already been written to mParamRenzhen.
     */
    private boolean isForm() {
        String brandName = etPinpai.getText().toString();
        if (NullUtil.isNull(brandName)) {
            tShort("请输入品牌名称");
            return false;
        }
        mParamRenzhen.setBrandName(brandName);
        if (NullUtil.isNull(mParamRenzhen.getRegion())) {
            tShort("请选择区域");
            return false;
        }
        String brandDesc = cetPingpaiInfo.getText().toString();
        if (NullUtil.isNull(brandDesc)) {
            tShort("请输入品牌介绍");
            return false;
        }
        mParamRenzhen.setBrandDesc(brandDesc);
        if (NullUtil.isNull(mListFileInfo)) {
            tShort("请上传品牌认证文件");
            return false;
        }
        // The same list the adapter shows is attached, so files removed after this point also
        // disappear from the request.
        mParamRenzhen.setFiles(mListFileInfo);
        if (!cbtnXieyi.isChecked()) {
            tShort("请同意《品牌认证协议》");
            return false;
        }
        // Reached only when the agreement checkbox is ticked.
        mParamRenzhen.setiAgree(true);
        return true;
    }


    /**
     * One row per uploaded file record, with an icon chosen by file extension, the original file
     * name and a delete button.
     */
    private class FilePutAdapter extends BaseQuickAdapter<FileInfoDTO, BaseViewHolder> {

        public FilePutAdapter(List<FileInfoDTO> data) {
            super(R.layout.item_file_put, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FileInfoDTO item) {
            ImageView imgFile = holder.getView(R.id.img_file);
            TextView tvName = holder.getView(R.id.tv_file_name);
            TextView tvDel = holder.getView(R.id.tv_delete);
            // Takes the text after the last dot: "license.PDF" gives "PDF". A name with no dot
            // gives the whole name, because -1 + 1 = 0. The comparisons are case-sensitive, so
            // "PDF" falls through to the image check.
            String type = item.getOldName().substring(item.getOldName().lastIndexOf(".") + 1);
            if (type.equals("txt")) {
                Glide.with(mContext).load(R.drawable.ic_file_txt).into(imgFile);
            } else if (type.equals("doc") || type.equals("docx")) {
                Glide.with(mContext).load(R.drawable.ic_file_doc).into(imgFile);
            } else if (type.equals("zip") || type.equals("rar")) {
                Glide.with(mContext).load(R.drawable.ic_file_zip).into(imgFile);
            } else if (type.equals("xlsx")) {
                Glide.with(mContext).load(R.drawable.ic_file_xlsx).into(imgFile);
            } else if (type.equals("ppt")) {
                Glide.with(mContext).load(R.drawable.ic_file_ppt).into(imgFile);
            } else if (type.equals("pdf")) {
                Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgFile);
            } else if (type.equals("pdf")) {
                Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgFile);
            } else if (PhotoUtil.isImage(type)) {
                Glide.with(mContext).load("https://www.brand-platform.example/" + item.getFileUrl()).into(imgFile);
                imgFile.setOnClickListener(v -> {
                    Intent toLook = new Intent(mContext, PhotoShowAcitivity.class);
                    toLook.putExtra("PHOTO_URL", "https://www.brand-platform.example/" + item.getFileUrl());
                    startActivity(toLook);
                });
            }
            tvName.setText(item.getOldName());
            // remove() drops the record from the adapter data, which is mListFileInfo. The
            // visibility is then checked again, so the add area comes back once the count is below
            // the limit.
            tvDel.setOnClickListener(v -> {
                remove(item);
                if (mListFileInfo.size() >= MainConfig.FILE_COUNT_PINPAI) {
                    llPutFile.setVisibility(View.GONE);
                } else {
                    llPutFile.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Handles the document chosen from the chooser started in onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MainConfig.FILE_PICKER_CODE && resultCode == RESULT_OK) {
            // Get the URI of the selected file
            final Uri uri = data.getData();
            // Copies the picked content into app storage and returns the saved file's path or
            // name.
            String mFilePath = UriUtil.getInstance(mContext).saveFileToApp(uri);
            // A missing result or a name without an extension is rejected with the same toast used
            // for wrong file types.
            if (NullUtil.isNull(mFilePath) || mFilePath.lastIndexOf(".") < 0) {
                tShort("仅支持选择word文件或PDF文件格式");
                return;
            }
            // The extension keeps its dot and is lowercased: "Report.DOCX" gives ".docx", which
            // contains "doc". Both ".doc" and ".pdf" pass the check below.
            String type = mFilePath.substring(mFilePath.lastIndexOf("."));
            type = type.toLowerCase();
            if (type.contains("doc") || type.contains("pdf")) {
                // The saved name is joined to the cache folder to build the File handed to the
                // upload.
                File file = new File(FileConvertUtil.getCachePath(mContext) + File.separator + mFilePath);
                mListFiles.clear();
                mListFiles.add(file);
                // mListFiles is emptied first, so only this file is uploaded. It is emptied again
                // in loadSuccess case 1 once the upload succeeds.
                mPresenter.uploadFile(mListFiles);
            } else {
                tShort("仅支持选择word文件或PDF文件格式");
            }
        }
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_pinpai_renzheng_edit;
    }
}
