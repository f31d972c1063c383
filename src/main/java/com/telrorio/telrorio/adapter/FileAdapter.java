/*
 * Binds each FileBean row in a file list. It picks an icon or image thumbnail from the extension
 * of the file's original name. It shows an open action or a download action depending on whether a
 * cached copy exists, and it offers a WeChat share of the file's remote URL. A download goes into
 * a folder under the cache download path named after the file id; on success the file is renamed
 * to the original name and the list is rebound, so the next bind finds the file and switches the
 * row to opening it. The download label's tag holds the expected local path, so progress callbacks
 * only touch a recycled view that still shows the same file.
 */
package com.telrorio.telrorio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.FileBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.util.DownloadUtil;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.OpenFileUtil;
import com.telrorio.telrorio.util.PhotoUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    /**
     * Both fields hold the same Activity passed to the constructor: mContext is used for Glide,
     * intents and resources, and mActivity for ShareAction.
     */
    private Context mContext;
    private Activity mActivity;
    public FileAdapter(List<FileBean> data, Activity context) {
        super(R.layout.item_file_show_layout, data);
        this.mContext = context;
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean fileBean) {
        ImageView imgFile = helper.getView(R.id.img_file);
        TextView tvFileName = helper.getView(R.id.tv_file_name);
        TextView tvFileDownloadAndLook = helper.getView(R.id.tv_file_download_and_look);
        TextView tvFileShare = helper.getView(R.id.tv_file_share);

        // The extension is the text after the last dot, lower-cased, so "Report.PDF" gives "pdf".
        // A name with no dot gives lastIndexOf -1, so +1 is 0 and the whole name becomes the type.
        String fileType = fileBean.getOldName().substring(fileBean.getOldName().lastIndexOf(".") + 1).toLowerCase();

        // Rows are recycled, so the thumbnail click is cleared first and only the image branch
        // sets it again; otherwise a reused row could keep an earlier photo's click.
        imgFile.setOnClickListener(null);
        if (fileType.equals("txt")) {
            Glide.with(mContext).load(R.drawable.ic_file_txt).into(imgFile);
        } else if (fileType.equals("doc")||fileType.equals("docx")) {
            Glide.with(mContext).load(R.drawable.ic_file_doc).into(imgFile);
        } else if (fileType.equals("zip")||fileType.equals("rar")) {
            Glide.with(mContext).load(R.drawable.ic_file_zip).into(imgFile);
        } else if (fileType.equals("xlsx")) {
            Glide.with(mContext).load(R.drawable.ic_file_xlsx).into(imgFile);
        } else if (fileType.equals("ppt")) {
            Glide.with(mContext).load(R.drawable.ic_file_ppt).into(imgFile);
        } else if (fileType.equals("pdf")) {
            Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgFile);
        } else if (fileType.equals("pdf")) {
            Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgFile);
        } else if(PhotoUtil.isImage(fileType)){
            Glide.with(mContext).load(FileConvertUtil.getFileUrl(fileBean.getFileUri())).into(imgFile);
            tvFileDownloadAndLook.setText("查看");
            tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                    intent.putExtra("PHOTO_URL",FileConvertUtil.getFileUrl(fileBean.getFileUri()));
                    mContext.startActivity(intent);
                }
            });
            imgFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                    intent.putExtra("PHOTO_URL",FileConvertUtil.getFileUrl(fileBean.getFileUri()));
                    mContext.startActivity(intent);
                }
            });
        } else {
            // Unknown types cancel any earlier Glide load, so a recycled view does not keep a
            // previous icon or photo.
            Glide.with(mContext).clear(imgFile);
        }

        // The expected local copy is cache path / last segment of fileId / last segment of
        // oldName. For example, fileId 42 and oldName "a.pdf" give <cache>/42/a.pdf, the same
        // place the download writes and renames to.
        String filePath = FileConvertUtil.getCacheDownloadPath(mContext) + File.separator + localFileName(fileBean.getFileId()) + File.separator + localFileName(fileBean.getOldName());
        // The tag records which file this possibly recycled label currently stands for; the
        // download callbacks compare against it.
        tvFileDownloadAndLook.setTag(filePath);

        if (FileUtils.isFileExists(filePath)) {
            Intent viewIntent = OpenFileUtil.getOpenFileIntent(mContext, filePath);
            tvFileDownloadAndLook.setText("查看");

            // When OpenFileUtil builds no intent for the file, the label is greyed and made
            // unclickable instead of launching nothing.
            if (viewIntent == null) {
                tvFileDownloadAndLook.setTextColor(mContext.getResources().getColor(R.color.colorFontUnclick));
                tvFileDownloadAndLook.setOnClickListener(null);
            } else {
                tvFileDownloadAndLook.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent is rebuilt at click time from the captured path rather than
                        // reusing the one built during binding.
                        Intent viewIntentClick = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                        mContext.startActivity(viewIntentClick);
                    }
                });
            }
        } else {
            tvFileDownloadAndLook.setText("下载");
            tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to LoginActivity, and nothing is
                    // downloaded.
                    if(!MainConfig.isLogin){
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }

                    // A download only starts while the label reads exactly "下载"; once it shows the
                    // progress text, further taps do nothing, so one row cannot start two
                    // downloads.
                    if (tvFileDownloadAndLook.getText().toString().equals("下载")) {
                        // The per-file folder is created before the download so the target
                        // directory exists.
                        FileUtils.createOrExistsDir(FileConvertUtil.getCacheDownloadPath(mContext)+File.separator+localFileName(fileBean.getFileId())+File.separator);
                        tvFileDownloadAndLook.setText("下载中");
                        DownloadUtil.getInstance().download(FileConvertUtil.getFileUrl(fileBean.getFileUri()),
                                FileConvertUtil.getCacheDownloadPath(mContext)+File.separator+localFileName(fileBean.getFileId())+File.separator,
                                new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(String filePath_) {
                                        // The downloaded file is renamed to the last segment of
                                        // the original name, which makes it match filePath; the
                                        // rebind then runs the exists branch and shows the open
                                        // action.
                                        FileUtils.rename(filePath_,localFileName(fileBean.getOldName()));
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        // During a long download the view may be rebound to
                                        // another file, so progress is written only while the tag
                                        // still equals this path; progress 37 shows "下载中37%".
                                        if (filePath.equals(tvFileDownloadAndLook.getTag())) {
                                            tvFileDownloadAndLook.setText("下载中"+progress+"%");
                                        }
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        Toast.makeText(mContext, "文件下载失败，请重新下载", Toast.LENGTH_SHORT).show();
                                        if (filePath.equals(tvFileDownloadAndLook.getTag())) {
                                            tvFileDownloadAndLook.setText("重新下载");
                                        }
                                        // Rebinding after a failure runs the not-cached branch
                                        // again for the row.
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                }
            });
        }

        tvFileName.setText(fileBean.getOldName());

        tvFileShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a logged-in user because the title is built from
                // MainConfig.userInfoBean's user name.
                if(!MainConfig.isLogin){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                UMWeb web = new UMWeb(FileConvertUtil.getFileUrl(fileBean.getFileUri()));
                web.setTitle(MainConfig.userInfoBean.getUser().getUserName()+"分享一个文件给你");//标题
                web.setDescription(fileBean.getOldName());//描述

                // The share thumbnail follows the same extension mapping as the row icons; images
                // and other types get no thumbnail.
                if (fileType.equals("txt")) {
                    web.setThumb(new UMImage(mContext, R.drawable.ic_file_txt));
                } else if (fileType.equals("doc")||fileType.equals("docx")) {
                    web.setThumb(new UMImage(mContext, R.drawable.ic_file_doc));
                } else if (fileType.equals("zip")||fileType.equals("rar")) {
                    web.setThumb(new UMImage(mContext, R.drawable.ic_file_zip));
                } else if (fileType.equals("xlsx")) {
                    web.setThumb(new UMImage(mContext, R.drawable.ic_file_xlsx));
                } else if (fileType.equals("ppt")) {
                    web.setThumb(new UMImage(mContext, R.drawable.ic_file_ppt));
                } else if (fileType.equals("pdf")) {
                    web.setThumb(new UMImage(mContext, R.drawable.ic_file_pdf));
                } else if (fileType.equals("pdf")) {
                    web.setThumb(new UMImage(mContext, R.drawable.ic_file_pdf));
                }

                // Shares the web link to WeChat from the Activity; every callback of the listener
                // is empty, so success, error and cancel are not reported.
                new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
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
            }
        });
    }

    /**
     * Returns only the last path segment of the value's string form, so "dir/x.txt" gives "x.txt"
     * and null gives "null"; taking Object lets both the file id and the name pass through.
     */
    private static String localFileName(Object name) {
        return new File(String.valueOf(name)).getName();
    }
}
