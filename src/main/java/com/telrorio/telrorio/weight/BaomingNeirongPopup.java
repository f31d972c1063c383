/*
 * A popup that shows a BaomingContentBean's remark and pay method and lists its attached files,
 * where each file can be viewed, downloaded into a per-file cache folder, or shared to WeChat
 * through the Umeng share library. The constructor only inflates the layout and finds the views,
 * so init must be called next to bind the data, set the close listeners and fill the RecyclerView.
 * init also stores the activity and context that the adapter's share handler reads later. Each row
 * picks "view" or "download" by checking whether the file already sits at its cache path, and
 * login state in MainConfig gates both downloading and sharing.
 */
package com.telrorio.telrorio.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.BaomingContentBean;
import com.telrorio.telrorio.bean.FileBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.util.DownloadUtil;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.OpenFileUtil;
import com.telrorio.telrorio.util.PhotoUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class BaomingNeirongPopup extends BasePopupWindow {

    private final LinearLayout llFiles;
    private final ImageView imgClose;
    private final TextView tvPrice;
    private final TextView tvFujianCount;
    private final TextView tvContent;
    private final RecyclerView recyFujian;
    private final LinearLayout llSubmit;
    /**
     * Backing list handed to the adapter by reference; init clears and refills it, then notifies
     * the adapter.
     */
    private List<FileBean> mListFile;

    /**
     * Assigned only in init; the share click handler reads it to build the login intent and
     * thumbnails, so init must run before any share tap.
     */
    private Context mContext;
    /**
     * Activity passed to ShareAction; also set only in init.
     */
    private Activity mActivity;

    /**
     * Binds the view fields only; nothing is shown or clickable until init is called.
     */
    public BaomingNeirongPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_baoming_neirong);
        imgClose= (ImageView) findViewById(R.id.img_close);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvFujianCount = (TextView) findViewById(R.id.tv_fujian_count);
        llFiles = (LinearLayout) findViewById(R.id.ll_files);
        tvContent = (TextView) findViewById(R.id.tv_content);
        recyFujian= (RecyclerView) findViewById(R.id.recy_data);
        llSubmit = (LinearLayout) findViewById(R.id.ll_submit);
    }

    /**
     * Creates a new list and adapter on every call, so calling init again replaces the previous
     * adapter instead of adding to it.
     */
    public void init(BaomingContentBean baomingContentBean, Activity activity) {

        mActivity = activity;
        mContext = getContext();
        // Falls back to "暂无内容" when NullUtil reports the remark as missing.
        if(NullUtil.isNotNull(baomingContentBean.getRemark())){
            tvContent.setText(baomingContentBean.getRemark());
        }else{
            tvContent.setText("暂无内容");
        }

        // The pay method text goes into tvPrice, and "商议" is the fallback when it is missing.
        if(NullUtil.isNotNull(baomingContentBean.getPayMethod())){
            tvPrice.setText(baomingContentBean.getPayMethod());
        }else{
            tvPrice.setText("商议");
        }
        // Confirming does nothing but dismiss the popup; NoDoubleClickListener filters rapid
        // repeat taps.
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mListFile = new ArrayList<>();
        FileAdapter fileAdapter = new FileAdapter(mListFile);
        recyFujian.setLayoutManager(new LinearLayoutManager(getContext()));
        recyFujian.setAdapter(fileAdapter);
        // All three strings must pass NullUtil.isNotNull; if any one fails, the whole attachment
        // section is hidden.
        if(NullUtil.isNotNull(baomingContentBean.getFileUris())&&NullUtil.isNotNull(baomingContentBean.getFileIds())
                &&NullUtil.isNotNull(baomingContentBean.getOldNames())){
            llFiles.setVisibility(View.VISIBLE);
            recyFujian.setVisibility(View.VISIBLE);
            // String.split takes a regex and a bare | is alternation, so the bar is escaped. For
            // example, "u1|u2" gives ["u1", "u2"].
            String [] fileUris = baomingContentBean.getFileUris().split("\\|");
            String [] fileIds = baomingContentBean.getFileIds().split("\\|");
            String [] oldNames = baomingContentBean.getOldNames().split("\\|");
            // The three arrays are zipped by index, so they must have equal lengths. With 2 URIs,
            // 2 ids and 1 name, the section stays visible but no rows are added and tvFujianCount
            // keeps its layout text.
            if(fileUris.length==fileIds.length&&fileUris.length==oldNames.length){
                mListFile.clear();
                for(int i=0;i<fileUris.length;i++){
                    // FileBean takes its arguments in the order id, URI, name.
                    FileBean fileBean = new FileBean(fileIds[i],fileUris[i],oldNames[i]);
                    mListFile.add(fileBean);
                }
                // Concatenating with "" makes a String. TextView.setText(int) would treat the
                // count as a resource id.
                tvFujianCount.setText(""+mListFile.size());
                fileAdapter.notifyDataSetChanged();
            }
        }else{
            recyFujian.setVisibility(View.GONE);
            llFiles.setVisibility(View.GONE);
        }



    }

    /**
     * Binds one FileBean per row. Every click handler re-derives its URL and path from the item,
     * so nothing is cached between bindings.
     */
    private class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
        public FileAdapter(List<FileBean> data) {
            super(R.layout.item_file_show_layout, data);
        }

        /**
         * getCanonicalPath resolves ".." and symlinks before comparing. Appending the separator
         * makes the match stop at a directory boundary: a base of /c/dl accepts /c/dl/7/a.pdf but
         * rejects /c/dl2/a.pdf. An IOException counts as outside.
         */
        private boolean isInsideDownloadPath(String path) {
            try {
                String base = new File(FileConvertUtil.getCacheDownloadPath(getContext())).getCanonicalPath();
                String target = new File(path).getCanonicalPath();
                return target.startsWith(base + File.separator);
            } catch (IOException e) {
                return false;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, FileBean item) {
            ImageView imgFile = helper.getView(R.id.img_file);
            TextView tvName = helper.getView(R.id.tv_file_name);
            TextView tvStatus = helper.getView(R.id.tv_file_download_and_look);
            TextView tvShare = helper.getView(R.id.tv_file_share);
            // Takes the text after the last dot, lowercased, so "Report.PDF" becomes "pdf". With
            // no dot, lastIndexOf gives -1 and the whole name is used, so "README" becomes
            // "readme".
            String type = item.getOldName().substring(item.getOldName().lastIndexOf(".")+1).toLowerCase();
            if(type.equals("txt")){
                Glide.with(getContext()).load(R.drawable.ic_file_txt).into(imgFile);
            }else if(type.equals("doc")||type.equals("docx")){
                Glide.with(getContext()).load(R.drawable.ic_file_doc).into(imgFile);
            }else if(type.equals("zip")||type.equals("rar")){
                Glide.with(getContext()).load(R.drawable.ic_file_zip).into(imgFile);
            }else if(type.equals("xlsx")){
                Glide.with(getContext()).load(R.drawable.ic_file_xlsx).into(imgFile);
            }else if(type.equals("ppt")){
                Glide.with(getContext()).load(R.drawable.ic_file_ppt).into(imgFile);
            }else if(type.equals("pdf")){
                Glide.with(getContext()).load(R.drawable.ic_file_pdf).into(imgFile);
            }else if(type.equals("pdf")){
                Glide.with(getContext()).load(R.drawable.ic_file_pdf).into(imgFile);
            }else if(PhotoUtil.isImage(type)){
                Glide.with(getContext()).load(FileConvertUtil.getFileUrl(item.getFileUri())).into(imgFile);
                tvStatus.setText("查看");
                tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PhotoShowAcitivity.class);
                        intent.putExtra("PHOTO_URL",FileConvertUtil.getFileUrl(item.getFileUri()));
                        getContext().startActivity(intent);
                    }
                });
                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PhotoShowAcitivity.class);
                        intent.putExtra("PHOTO_URL",FileConvertUtil.getFileUrl(item.getFileUri()));
                        getContext().startActivity(intent);
                    }
                });
            }
            // Layout is cacheDir/fileId/oldName. The id folder keeps two attachments with the same
            // name from overwriting each other.
            String filePath = FileConvertUtil.getCacheDownloadPath(getContext()) + File.separator +item.getFileId() + File.separator + item.getOldName();
            // A file counts as downloaded only if its path resolves inside the cache folder and
            // exists there.
            if(isInsideDownloadPath(filePath) && FileUtils.isFileExists(filePath)){
                Intent intent = OpenFileUtil.getOpenFileIntent(getContext(), filePath);
                tvStatus.setText("查看");
                // With no opening intent the label is greyed and no new listener is attached. For
                // images, the photo listener set above stays in place.
                if(intent==null){
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.colorFontUnclick));
                }else{
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.colorMain));
                    tvStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The intent is rebuilt at click time rather than reusing the one
                            // checked during binding.
                            Intent intent = OpenFileUtil.getOpenFileIntent(getContext(), filePath);
                            getContext().startActivity(intent);
                        }
                    });
                }
            }else{
                // This branch also overrides the image branch's "查看" label and listener, so an
                // image that is not cached shows "下载" until it is downloaded.
                tvStatus.setText("下载");
                tvStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user who is not logged in is sent to LoginActivity, and no download
                        // starts.
                        if (!MainConfig.isLogin) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            getContext().startActivity(intent);
                        } else {
                            // Taps only act while the label reads exactly "下载". While it shows
                            // "下载中45%" or "重新下载", taps do nothing.
                            if(tvStatus.getText().toString().equals("下载")){
                                // The path is checked again at click time; if it falls outside the
                                // cache folder, the user sees the failure toast and nothing is
                                // written.
                                if(!isInsideDownloadPath(filePath)){
                                    Toast.makeText(getContext(), "文件下载失败，请重新下载", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The per-id folder must exist before DownloadUtil writes into it.
                                FileUtils.createOrExistsDir(FileConvertUtil.getCacheDownloadPath(getContext()) + File.separator +item.getFileId() + File.separator);
                                tvStatus.setText("下载中");
                                DownloadUtil.getInstance().download(FileConvertUtil.getFileUrl(item.getFileUri()), FileConvertUtil.getCacheDownloadPath(getContext()) + File.separator +item.getFileId() + File.separator,
                                        new DownloadUtil.OnDownloadListener() {
                                            @Override
                                            public void onDownloadSuccess(String savePath) {
                                                // The saved file is renamed to the original name so
                                                // it matches the path built during binding. The full
                                                // refresh then rebinds this row into the "view"
                                                // branch.
                                                FileUtils.rename(savePath,item.getOldName());
                                                notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onDownloading(int progress) {
                                                // Shows the reported percentage, e.g. progress 45
                                                // gives "下载中45%".
                                                tvStatus.setText("下载中" + progress + "%");
                                            }

                                            @Override
                                            public void onDownloadFailed() {
                                                Toast.makeText(getContext(), "文件下载失败，请重新下载", Toast.LENGTH_SHORT).show();
                                                // The full refresh right after this rebinds the row.
                                                // The file is still missing, so the label resets to
                                                // "下载" and a tap can retry.
                                                tvStatus.setText("重新下载");
                                                notifyDataSetChanged();
                                            }
                                        });
                            }
                        }
                    }
                });
            }
            tvName.setText(item.getOldName());
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sharing is gated on login like downloading, because the share title needs
                    // the current user's name.
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        getContext().startActivity(intent);
                    } else {
                        /************** 创建本地分享的参数 开始 **********************/

                        //第一步:  创建UMWeb对象
                        UMWeb web1 = new UMWeb(FileConvertUtil.getFileUrl(item.getFileUri()));
                        // The title is the user name from MainConfig.userInfoBean followed by
                        // "分享一个文件给你". The description is the original file name.
                        web1.setTitle(MainConfig.userInfoBean.getUser().getUserName() + "分享一个文件给你");//标题
                        web1.setDescription(item.getOldName());//描述
                        // The thumbnail uses the same extension-to-icon mapping as the row icon.
                        // Images and unlisted types are shared without a thumbnail.
                        if(type.equals("txt")){
                            web1.setThumb(new UMImage(mContext, R.drawable.ic_file_txt));
                        }else if(type.equals("doc")||type.equals("docx")){
                            web1.setThumb(new UMImage(mContext, R.drawable.ic_file_doc));
                        }else if(type.equals("zip")||type.equals("rar")){
                            web1.setThumb(new UMImage(mContext, R.drawable.ic_file_zip));
                        }else if(type.equals("xlsx")){
                            web1.setThumb(new UMImage(mContext, R.drawable.ic_file_xlsx));
                        }else if(type.equals("ppt")){
                            web1.setThumb(new UMImage(mContext, R.drawable.ic_file_ppt));
                        }else if(type.equals("pdf")){
                            web1.setThumb(new UMImage(mContext, R.drawable.ic_file_pdf));
                        }else if(type.equals("pdf")){
                            web1.setThumb(new UMImage(mContext, R.drawable.ic_file_pdf));
                        }
                        // Shares the file URL as a web link to WeChat only. Every callback is
                        // empty, so success, failure and cancel are not reported back to the row.
                        new ShareAction(mActivity)
                                .setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web1)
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
                                }).share();
                    }

                }
            });
        }
    }
}
