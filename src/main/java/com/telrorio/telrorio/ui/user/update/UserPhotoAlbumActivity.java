/*
 * Shows the signed-in user's photo album as a three-column grid and lets the user upload new
 * photos and delete checked ones through UserPhotoAlbumPresenter. initData injects the presenter,
 * builds the grid and requests the photo list. queryPhotoSuccess refills the shared mListPhoto and
 * picks the screen state, which stateChangeShow turns into visible panels and button handlers.
 * Uploads go through PictureSelector: each picked image is compressed by Luban and sent from the
 * compression callback, and deletes send the ids of the checked items. A successful upload or
 * delete re-queries the list, so the grid and the state are rebuilt from the query result.
 */
package com.telrorio.telrorio.ui.user.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.UploadPhotoCallbackBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.update.DaggerUserPhotoAlbumComponent;
import com.telrorio.telrorio.di.user.update.UserPhotoAlbumModule;
import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumConstant;
import com.telrorio.telrorio.mvp.user.update.UserPhotoAlbumPresenter;
import com.telrorio.telrorio.param.DeletePhotoParam;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.util.NullUtil;
import com.quaranex.basemodule.net.HttpResult;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.util.ConvertUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class UserPhotoAlbumActivity extends MyBaseActivity<UserPhotoAlbumPresenter> implements UserPhotoAlbumConstant.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_submit_show)
    TextView tvSubmitShow;

    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_show_data)
    LinearLayout llShowData;

    @BindView(R.id.ll_show_menu)
    LinearLayout llShowMenu;

    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_submit_show)
    LinearLayout llSubmitShow;

    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;

    /**
     * Reused for every delete; its ids and userId are overwritten just before each presenter call.
     */
    private DeletePhotoParam mParamDelete;

    private PhotoAdapter mAdapterPhoto;

    /**
     * The same list instance is handed to PhotoAdapter, so it is cleared and refilled in place and
     * never replaced by a new list.
     */
    private List<PhotoInfoBean> mListPhoto;

    /**
     * Album cap: the picker may select at most this many minus the photos already held, and the
     * count label shows the total against the same 50.
     */
    private int fileMaxCount = 50;


    @BindView(R.id.tv_all)
    TextView tvAll;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.tv_cannel)
    TextView tvCannel;

    @BindView(R.id.ll_delete_menu)
    LinearLayout llDeleteMenu;

    // 0 无照片  1显示照片可编辑  2显示照片编辑中

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;


    /**
     * Recomputed from the whole list on each checkbox change instead of being incremented, so it
     * cannot drift from the items' check flags.
     */
    private int mCountCheck = 0;

    /**
     * Set to 2 by the edit button, to 1 by cancel or a query that returns rows, and to 0 by a
     * query without rows. stateChangeShow reads it to choose panels, and the adapter reads it to
     * decide whether checkboxes show.
     */
    private int mState = 0;


    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_photo_album;
    }

    @Override
    public void initData() {
        // Injection must come first, because mPresenter is used below by queryPhoto and by every
        // click handler.
        DaggerUserPhotoAlbumComponent.builder().baseAppComponent(mBaseAppComponent).userPhotoAlbumModule(new UserPhotoAlbumModule(this)).build().inject(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("展示相册");
        tvSubmit.setText("上传照片");
        tvSubmitShow.setText("上传照片");

        // Runs with mState 0, so the empty panel shows until the first query answers. Case 0 does
        // not touch the adapter, so it is safe to call before initView, but initView must still
        // run before the query because queryPhotoSuccess needs mListPhoto and the adapter.
        stateChangeShow();
        initView();
        mPresenter.queryPhoto(MainConfig.userInfoBean.getUser().getUserId());
    }

    private void initView() {
        mParamDelete = new DeletePhotoParam();
        mListPhoto = new ArrayList<>();
        mListPhoto = new ArrayList<>();

        mAdapterPhoto = new PhotoAdapter(mListPhoto);
        recyPhoto.setLayoutManager(new GridLayoutManager(mContext,3));
        recyPhoto.setAdapter(mAdapterPhoto);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Case 2 of stateChangeShow rebinds the grid so every cell shows its checkbox.
                mState = 2;
                stateChangeShow();
            }
        });

        tvCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every check before the rebind so no selection carries into the next edit
                // session. mState is already 1 by then, so the rebind also hides the checkboxes.
                mState = 1;
                stateChangeShow();
                for (int i=0;i<mListPhoto.size();i++){
                    mListPhoto.get(i).setCheck(false);
                }
                mAdapterPhoto.notifyDataSetChanged();
            }
        });

        // Initial select-all handler. Once a checkbox is toggled in edit mode, onCheckedChanged
        // replaces it with a select-all or clear-all handler depending on the count.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0;i<mListPhoto.size();i++){
                    mListPhoto.get(i).setCheck(true);
                }
                mAdapterPhoto.notifyDataSetChanged();
            }
        });
    }


    /**
     * Applies mState to the layout and re-registers the submit listeners, replacing whichever one
     * the previous state set. tvSubmit serves the empty panel, while tvSubmitShow plays both the
     * upload role (state 1) and the delete role (state 2) of the data panel.
     */
    private void stateChangeShow(){
        switch (mState){
            case 0:
                llShowData.setVisibility(View.GONE);
                llNodata.setVisibility(View.VISIBLE);
                // With no photos the button calls uploadPhoto straight away; any permission prompt
                // then comes from the picker through its description listener.
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadPhoto();
                    }
                });
                break;
            case 1:
                llShowData.setVisibility(View.VISIBLE);
                llNodata.setVisibility(View.GONE);
                llShowMenu.setVisibility(View.VISIBLE);
                llDeleteMenu.setVisibility(View.GONE);
                tvSubmitShow.setText("上传图片");
                tvSubmitShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both storage read and camera must be granted. Otherwise the explanation
                        // popup is shown and a request with code 1 is sent, and
                        // onPermissionsGranted resumes the upload.
                        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)) {
                            uploadPhoto();
                        } else {
                            PermissionRequest mPermissionRequest = new PermissionRequest.Builder(mActivity, 1, Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                                    .setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
                                    .setPositiveButtonText("确定")
                                    .setNegativeButtonText("取消")
                                    .build();
                            mPopupPerMission.init("存储权限使用说明", "为了选择和上传图片，我们需要访问存储空间。");
                            mPopupPerMission.showPopupWindow();
                            EasyPermissions.requestPermissions(mPermissionRequest);
                        }
                    }
                });
                break;

            case 2:
                llShowData.setVisibility(View.VISIBLE);
                llNodata.setVisibility(View.GONE);
                llShowMenu.setVisibility(View.GONE);
                llDeleteMenu.setVisibility(View.VISIBLE);
                tvSubmitShow.setText("删除");


                tvSubmitShow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Collects the ids of checked items in list order. When nothing is
                        // checked, no request is sent and a prompt is shown instead.
                        List<Integer> listIds = new ArrayList<>();
                        for (int i = 0; i < mListPhoto.size(); i++) {
                            if (mListPhoto.get(i).isCheck()) {
                                listIds.add(mListPhoto.get(i).getId());
                            }
                        }


                        if (listIds.size() > 0) {
                            mParamDelete.setIds(listIds);
                            mParamDelete.setUserId(MainConfig.userInfoBean.getUser().getUserId());
                            mPresenter.deletePhoto(mParamDelete);
                        } else {
                            tShort("请选择删除照片");
                        }
                    }
                });
                // Rebinds so each cell sees mState 2 and shows its checkbox.
                mAdapterPhoto.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied on this
        // activity. The popup is dismissed here as well as in those callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        mPopupPerMission.dismiss();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Opens the picker without checking requestCode; the only request made here uses code 1.
        uploadPhoto();
        mPopupPerMission.dismiss();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the code-1 request sends the user to app settings, and the dialog reuses 1 as its
        // own request code.
        if (requestCode == 1) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("为了选择和上传图片，我们需要访问相册。请前往设置页面手动授予权限。")
                    .setPositiveButton("去设置")
                    .setNegativeButton("取消")
                    .setRequestCode(1)
                    .build()
                    .show();
        }
        mPopupPerMission.dismiss();
    }

    private void uploadPhoto() {

        // The selection limit is the room left under fileMaxCount, capped at 5. For example, with
        // 47 photos held, 50 - 47 = 3 may be picked; with 10 held, 40 exceeds 5, so 5 may be
        // picked. Each image is uploaded as soon as its compressed file is ready, not from the
        // picker's result callback.
        PictureSelector.create(mActivity).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(fileMaxCount-mListPhoto.size()>5?5:fileMaxCount-mListPhoto.size())
                .setSelectMaxFileSize(20 * 1024 * 1024)
                .isOriginalSkipCompress(true)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        mPopupPerMission.init("相册权限使用说明", "为了选择和上传图片，我们需要访问相册权限。");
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
                        // Luban writes compressed copies into the app cache path; ignoreBy(200) is
                        // its size threshold in KB, below which a file is returned uncompressed.
                        Luban.with(context).load(source).ignoreBy(200).setTargetDir(FileConvertUtil.getCachePath(mContext)).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                // The picker's callback gets the compressed path first, then that
                                // single file is uploaded. Picking several images therefore
                                // produces several uploads, each followed by its own list re-query
                                // through uploadPhotoSuccess.
                                if (call != null) {
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                    List<File> list = new ArrayList<>();
                                    list.add(compressFile);
                                    mPresenter.uploadPhoto(list);
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                // On failure the picker gets a null path and nothing is uploaded
                                // for that image.
                                if (call != null) {
                                    call.onCallback(source, null);
                                }
                            }
                        }).launch();
                    }

                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Nothing to do on result or cancel, because uploading already happened in the
                    // compress step.
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void uploadPhotoSuccess(UploadPhotoCallbackBean bean) {
        // Refetches the list instead of appending the returned bean, so the grid, count label and
        // state all come from the query result.
        mPresenter.queryPhoto(MainConfig.userId);
    }

    @Override
    public void deletePhotoSuccess(HttpResult result) {
        // The re-query after a delete may return no rows, which moves the screen back to state 0.
        tShort("删除成功");
        mPresenter.queryPhoto(MainConfig.userId);
    }

    @Override
    public void queryPhotoSuccess(HttpResultRow<List<PhotoInfoBean>> result) {
        // Clearing first leaves the grid empty when no rows come back. In that case the count
        // label keeps its last text, since it is only set when rows are present.
        mListPhoto.clear();
        if (NullUtil.isNotNull(result.getRows())) {
            // Shows the reported total against the 50-photo cap, e.g. 12/50.
            tvCount.setText(result.getTotal()+"/50");
            mListPhoto.addAll(result.getRows());
            // Any successful query lands in state 1 or 0, so a reload ends an edit session.
            mState = 1;
        } else {
            mState = 0;
        }

        stateChangeShow();
        mAdapterPhoto.notifyDataSetChanged();
    }






    /**
     * Each cell loads its photo by prefixing the file path with a fixed host, opens the
     * full-screen viewer on tap, and shows a selection checkbox only while mState is 2. Check
     * flags live on the PhotoInfoBean items, not on the views.
     */
    private class PhotoAdapter extends BaseQuickAdapter<PhotoInfoBean, BaseViewHolder> {

        public PhotoAdapter(@Nullable List<PhotoInfoBean> data) {
            super(R.layout.item_photo_check, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PhotoInfoBean item) {
            ImageView imgPhoto = helper.getView(R.id.img_photo);
            CheckBox cbPhoto = helper.getView(R.id.cb_photo);

            RequestOptions mRequestOptions = new RequestOptions().centerCrop()
                    .transform(new RoundedCorners(ConvertUtil.dip2px(mContext, 4)));
            // Center-cropped with 4dp rounded corners, converted to pixels for the current
            // density.
            Glide.with(mContext).load("https://www.app-host.example/" + item.getFileUrl()).apply(mRequestOptions).into(imgPhoto);

            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes every photo's URL plus this item's index, so the viewer can page
                    // through the whole album starting at the tapped photo.
                    Intent mIntent = new Intent(mContext, PhotoAlbumShowActivity.class);
                    List<String> listUrl = new ArrayList<>();
                    for (int i = 0; i < mListPhoto.size(); i++) {

                        listUrl.add("https://www.app-host.example/" + mListPhoto.get(i).getFileUrl());
                    }
                    mIntent.putExtra("PHOTO_LIST_STRING", (Serializable) listUrl);
                    mIntent.putExtra("PHOTO_POSTION", getItemPosition(item));
                    startActivity(mIntent);
                }
            });
            // Detaching the listener before setChecked stops a recycled holder's old listener from
            // firing and writing this state into the previous item.
            cbPhoto.setOnCheckedChangeListener(null);
            cbPhoto.setChecked(item.isCheck());

            if (mState == 2) {
                cbPhoto.setVisibility(View.VISIBLE);
                cbPhoto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The recount covers the whole list. Bulk select and clear go through
                        // notifyDataSetChanged with listeners detached, so they do not update the
                        // selected-count label.
                        item.setCheck(isChecked);
                        mCountCheck = 0;
                        for (int i = 0; i < mListPhoto.size(); i++) {
                            if (mListPhoto.get(i).isCheck()) {
                                mCountCheck = mCountCheck + 1;
                            }
                        }
                        tvSelectCount.setText("已选择(" + mCountCheck + ")");

                        // When every photo is checked, the all button becomes clear-all; for
                        // example, with 3 photos, checking the third gives mCountCheck 3 == size
                        // 3. Otherwise it becomes select-all.
                        if (mCountCheck == mListPhoto.size()) {
                            tvAll.setText("取消全选");
                            tvAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (int i = 0; i < mListPhoto.size(); i++) {
                                        mListPhoto.get(i).setCheck(false);
                                    }
                                    mAdapterPhoto.notifyDataSetChanged();
                                }
                            });
                        } else {
                            tvAll.setText("全选");
                            tvAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    for (int i = 0; i < mListPhoto.size(); i++) {
                                        mListPhoto.get(i).setCheck(true);
                                    }
                                    mAdapterPhoto.notifyDataSetChanged();

                                    // After selecting all, the button switches itself to clear-all
                                    // without waiting for a checkbox event.
                                    tvAll.setText("取消全选");
                                    tvAll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            for (int i = 0; i < mListPhoto.size(); i++) {
                                                mListPhoto.get(i).setCheck(false);
                                            }
                                            mAdapterPhoto.notifyDataSetChanged();
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            } else {
                // Hidden outside edit mode; the check flag is still applied above.
                cbPhoto.setVisibility(View.GONE);
            }

        }
    }
}
