/*
 * Backs a photo grid for putting together an upload. Items flagged isAdd render as an add tile
 * that opens an image picker, and other items show the stored photo and open a popup to view or
 * delete it. Picked images are compressed with Luban into the app cache, and each compressed file
 * is handed to the FileCheckListener, which the host must set before the user picks or deletes.
 * Deleting keeps the grid's size rule: an add tile comes back once a full grid drops below
 * fileCount, and fileType returns to -1 when only the add tile is left.
 */
package com.telrorio.telrorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.PhotoShowPopup;
import com.quaranex.basemodule.util.ConvertUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class PhotoAddAdapter extends BaseQuickAdapter<FileInfoDTO, BaseViewHolder> {
    /**
     * Host callbacks; they are invoked without a null check in the compress and delete paths, so
     * setFileCheckListener has to be called before any pick or delete.
     */
    private FileCheckListener listener;
    /**
     * Type of the files currently held, set by the host through setFileType; -1 means none, and
     * the delete path restores -1 once the grid is back to just the add tile.
     */
    private int fileType = -1;

    private int fileCount = MainConfig.FILE_PHOTO_COUNT; //添加平率最大数量
    /**
     * Applies only to real photos; the add tile always uses FIT_CENTER. It is read on each bind,
     * so a change shows once rows are rebound.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;//图片展示样式

    public PhotoAddAdapter(@Nullable List<FileInfoDTO> data) {
        super(R.layout.item_photo_info, data);
    }

    /**
     * fileCount caps how many photos the grid may hold; the other constructor takes it from
     * MainConfig.FILE_PHOTO_COUNT.
     */
    public PhotoAddAdapter(@Nullable List<FileInfoDTO> data, int fileCount) {
        super(R.layout.item_photo_info, data);
        this.fileCount = fileCount;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FileInfoDTO fileBean) {
        ImageView imgPhoto = helper.getView(R.id.img_photo);
        // The add tile is a fixed drawable with corners rounded by 8dp converted to pixels.
        if(fileBean.isAdd()){
            Glide.with(getContext())
                    .load(R.drawable.ic_quanzi_photo_add)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtil.dip2px(getContext(),8))))
                    .into(imgPhoto);
            imgPhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imgPhoto.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Remaining capacity counts the add tile itself as a free slot. With fileCount
                    // 9 and data holding 3 photos plus the add tile (size 4), the picker allows 9
                    // - 4 + 1 = 6 images. The size cap 1024*1024*20 is 20 MB.
                    PictureSelector.create(getContext())
                            .openGallery(SelectMimeType.ofImage())
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(fileCount-getData().size()+1)
                            .setSelectMaxFileSize(1024*1024*20)
                            .isOriginalSkipCompress(true)
                            .setCompressEngine(new CompressFileEngine() {
                                @Override
                                public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                                    // Luban leaves inputs under its ignoreBy threshold of 200 KB
                                    // uncompressed and writes its results into the app cache
                                    // directory. It reports once per file, so each source gets its
                                    // own callback.
                                    Luban.with(context).load(source).ignoreBy(200).setTargetDir(FileConvertUtil.getCachePath(getContext()))
                                            .setCompressListener(new OnNewCompressListener() {
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onSuccess(String source, File compressFile) {
                                                    // The picker's callback is told the compressed path
                                                    // for this source. The same file is then passed to
                                                    // the host as a one-element list, so a multi-image
                                                    // pick produces one selectFile call per compressed
                                                    // image.
                                                    if (call != null) {
                                                        call.onCallback(source, compressFile.getAbsolutePath());
                                                        List<File> fileList = new ArrayList<>();
                                                        fileList.add(compressFile);
                                                        listener.selectFile(fileList);

                                                    }
                                                }

                                                @Override
                                                public void onError(String source, Throwable e) {
                                                    // On failure the picker receives a null path for the
                                                    // source and the host is not notified.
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
            });
        }else {
            imgPhoto.setScaleType(scaleType);
            Glide.with(getContext()).load(FileConvertUtil.getFileUrl(fileBean.getFileUrl())).into(imgPhoto);
            //展示图片弹窗
            imgPhoto.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    PhotoShowPopup mPopupPhotoShow = new PhotoShowPopup(getContext());
                    mPopupPhotoShow.setPopupGravity(Gravity.BOTTOM);
                    // init takes two handlers: the first opens the full-screen viewer and the
                    // second deletes this photo.
                    mPopupPhotoShow.init(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Intent intent = new Intent(getContext(), PhotoAlbumShowActivity.class);
                            List<String> photoUrls = new ArrayList<>();
                            // Add tiles are skipped so the viewer gets only real photos, each
                            // prefixed with the server host.
                            for(int i=0;i<getData().size();i++){
                                if(!getData().get(i).isAdd()){
                                    photoUrls.add("https://www.host.example/"+getData().get(i).getFileUrl());
                                }
                            }
                            intent.putExtra("PHOTO_LIST_STRING",(Serializable) photoUrls);
                            // The start position is this item's index in the adapter's data, which
                            // counts any add tile, while the URL list above does not.
                            intent.putExtra("PHOTO_POSTION",getItemPosition(fileBean));
                            getContext().startActivity(intent);
                            mPopupPhotoShow.dismiss();
                        }
                    }, new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // The host is told before removal, while the item is still in the
                            // list.
                            listener.deleteFile(fileBean);
                            remove(fileBean);
                            mPopupPhotoShow.dismiss();
                            // A grid at capacity carries no add tile, so dropping to fileCount - 1
                            // items brings one back. For example, with fileCount 9, deleting one
                            // of 9 photos leaves 8 and an add tile is appended. The scan stops a
                            // second tile being added when one is already present.
                            if(getData().size()==fileCount-1){
                                boolean isHas = false;
                                for(FileInfoDTO dataBean:getData()){
                                    if(dataBean.isAdd()){
                                        isHas=true;
                                        break;
                                    }
                                }
                                if(!isHas){
                                    addData(new FileInfoDTO(true));
                                }
                            }else {
                                // At any other size, if the add tile is the only item left, the
                                // stored file type is reset to -1.
                                if(getData().size()==1 && getData().get(0).isAdd()){
                                    fileType = -1;
                                }
                            }

                        }
                    });
                    mPopupPhotoShow.showPopupWindow();
                }
            });
        }

    }

    public void setFileCheckListener(FileCheckListener listener){
        this.listener = listener;
    }


    /**
     * Host callbacks: selectFile gets a one-element list for each compressed image, and deleteFile
     * gets the item being removed before it leaves the list.
     */
    public interface FileCheckListener{
        void selectFile(List<File> fileNames);
        void selectVideo(List<File> fileNames);
        void deleteFile(FileInfoDTO fileName);
    }
}
