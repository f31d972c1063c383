/*
 * Shows the applicants for one bid demand, filtered by status. It lets the publisher move each
 * applicant between statuses and lists each applicant's attached files for download, viewing and
 * sharing. initData injects the presenter, reads the demand id and status from the arguments and
 * requests the list; the presenter answers through getBaomingListTypeSuccess,
 * changeBaomingstatusSuccess and loadPersonCenter. Button taps in BaomingStatusAdapter all send
 * the single shared mParamChangeStatus to changeBaomingstatus, whose success reloads the list and,
 * for status 2, fetches the applicant's profile to offer a phone call. FileAdapter keeps downloads
 * in a per-file cache folder and rebinds its rows when a download finishes or fails, and any
 * BaomingEvent posted on the EventBus reloads the list.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseFragment;
import com.telrorio.telrorio.bean.BaomingInfoBean;
import com.telrorio.telrorio.bean.FileBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.gongzuotai.BaomingTypeModule;
import com.telrorio.telrorio.di.gongzuotai.DaggerBaomingTypeComponent;
import com.telrorio.telrorio.event.BaomingEvent;
import com.telrorio.telrorio.mvp.gongzuotai.BaomingTypeConstant;
import com.telrorio.telrorio.mvp.gongzuotai.BaomingTypePresenter;
import com.telrorio.telrorio.param.BaomingParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.util.DownloadUtil;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.OpenFileUtil;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.weight.MessageDialogPopup;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *我发布的竞标订单已报名的状态 分类fragment
 */
public class BaomingTypeFragment extends MyBaseFragment<BaomingTypePresenter> implements BaomingTypeConstant.View {
    /**
     * BaomingTypeFragment_ViewBinding sets both bound views from the fragment layout and nulls
     * them again in unbind; the list and the no-data placeholder are shown one at a time.
     */
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private BaomingStatusAdapter mAdapterBaoming;
    /**
     * Query for the list: the demand id and status are set once in initData, and the same object
     * is resent on every reload.
     */
    private BaomingParam mParamBaoming;
    /**
     * One request object shared by every row's buttons; each tap overwrites its join id and status
     * before sending, so it only ever holds the values of the last tap.
     */
    private BaomingParam mParamChangeStatus;

    /**
     * Backing list owned by mAdapterBaoming; it is refilled in place rather than replaced, so the
     * adapter keeps seeing the same object.
     */
    private List<BaomingInfoBean> mListBaomingInfo;
    /**
     * Demand id and status filter taken from the arguments; Bundle.getInt yields 0 when a key is
     * missing.
     */
    private int mId;
    private int mStatus;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered check keeps a second run of initData on the same instance from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Injection must run before the first mPresenter call below; the module receives this
        // fragment as the view the presenter calls back.
        DaggerBaomingTypeComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .baomingTypeModule(new BaomingTypeModule(this))
                .build()
                .inject(this);

        // getArguments must be non-null here, and the ids are read from the C_PARAM_ID and
        // C_PARAM_STATUS keys.
        Bundle bundle = getArguments();
        mId = bundle.getInt("C_PARAM_ID");
        mStatus = bundle.getInt("C_PARAM_STATUS");
        // The adapter and its list must exist before the request, because the result is written
        // into mListBaomingInfo.
        initLayout();
        mParamChangeStatus = new BaomingParam();
        mParamBaoming = new BaomingParam();
        mParamBaoming.setDemandId(mId);
        mParamBaoming.setStatus(mStatus);
        mPresenter.getBaomingListbyType(mParamBaoming);

    }

    private void initLayout() {
        mListBaomingInfo = new ArrayList<>();
        mAdapterBaoming = new BaomingStatusAdapter(mListBaomingInfo);
        recyData.setLayoutManager(new LinearLayoutManager(mContext));
        recyData.setAdapter(mAdapterBaoming);
    }


    @Override
    public void getBaomingListTypeSuccess(List<BaomingInfoBean> list) {
        // Clears and then copies into the same list object the adapter holds; assigning the
        // presenter's list instead would leave the adapter on the old one.
        mListBaomingInfo.clear();
        mListBaomingInfo.addAll(list);
        // Chooses between the list and the no-data layout from NullUtil's check of the refilled
        // list.
        if (NullUtil.isNotNull(mListBaomingInfo)) {
            recyData.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        } else {
            recyData.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
        // Redraws every row, which rebinds each row's buttons for its item's current status.
        mAdapterBaoming.notifyDataSetChanged();

    }

    @Override
    public void changeBaomingstatusSuccess(Object o, int status, int userId) {
        // Reloads with the stored query so the rows reflect the changed status.
        mPresenter.getBaomingListbyType(mParamBaoming);
        // Status 2 is sent only by the left button of a status-1 row; instead of a toast, it
        // fetches the applicant's profile, which ends in loadPersonCenter opening the call dialog.
        // Status 0 and 3 show the short success toast.
        if (status == 2) {
            mPresenter.getPersonCenter(userId);
        } else {
            tShort("操作成功");
        }
    }

    @Override
    public void loadPersonCenter(PersonInfoBean obj) {

        // Writes the global shop flag from this profile: a shop value of 1 sets it true, any other
        // value sets it false.
        if (obj.getShop() == 1) {
            MainConfig.isHaveMiniShop = true;
        } else {
            MainConfig.isHaveMiniShop = false;
        }

        // The warning text depends on authType equalling one of four exact strings; for example
        // "1,2" picks the shorter text, while "1", "2,1" or null pick the longer one with an extra
        // caution.
        String content;
        if (obj != null && obj.getAuthType() != null && (obj.getAuthType().equals("2")
                || obj.getAuthType().equals("0,2")
                || obj.getAuthType().equals("1,2")
                || obj.getAuthType().equals("0,1,2"))) {
            content = "电事聚仅作为信息提供平台，不承担交易或项目风险。";
        } else {
            content = "电事聚仅作为信息提供平台，不承担交易或项目风险，请您尽量选择资质完善的供方，谨防上当受骗。";
        }

        // The dialog's button opens the dialer prefilled with the profile's phone number through
        // ACTION_DIAL, which needs no call permission, then closes the dialog.
        MessageDialogPopup phonePop = new MessageDialogPopup(mContext);
        phonePop.init("电事聚温馨提示您", content, "继续沟通", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + obj.getPhoneNumber()));
                startActivity(intent);
                phonePop.dismiss();
            }
        });
        phonePop.setPopupGravity(Gravity.CENTER);
        phonePop.showPopupWindow();
    }

    /*************************************
     ** 更新数据

     ***********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(BaomingEvent event) {
        // Any BaomingEvent reloads the list on the main thread with the same stored query; the
        // event's contents are not read.
        mPresenter.getBaomingListbyType(mParamBaoming);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so no further BaomingEvent reaches the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initView() {
        // Layout for this fragment; it must contain recy_data and ll_nodata for the view binding
        // to succeed.
        return R.layout.fragment_recy_layout;
    }

    /**
     * Binds one applicant row; each bind resets every status-dependent view and listener because
     * row views are recycled between items.
     */
    private class BaomingStatusAdapter extends BaseQuickAdapter<BaomingInfoBean, BaseViewHolder> {
        public BaomingStatusAdapter(@Nullable List<BaomingInfoBean> data) {
            super(R.layout.item_baoming_status, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaomingInfoBean item) {
            final TextView tvBaomingName = helper.getView(R.id.tv_baoming_name);
            TextView tvBaomingDate = helper.getView(R.id.tv_baoming_date);
            LinearLayout llHearder = helper.getView(R.id.ll_hearder);
            LinearLayout llBottomBtn = helper.getView(R.id.ll_bottom_btn);
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvPrice = helper.getView(R.id.tv_price);
            RecyclerView recyFile = helper.getView(R.id.recy_file);
            TextView xuandingText = helper.getView(R.id.tv_xuandinghezuo);
            TextView leftText = helper.getView(R.id.tv_btn_left);
            TextView RightText = helper.getView(R.id.tv_btn_right);

            tvBaomingName.setText(item.getUserName());
            // Tapping the name opens that applicant's detail screen, keyed by the user id.
            tvBaomingName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, UserInfoDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", item.getUserId());
                    startActivity(intent);
                }
            });
            tvBaomingDate.setText(item.getCreateTime());
            // Remark and pay method fall back to fixed placeholder texts when NullUtil reports
            // them empty.
            if (NullUtil.isNotNull(item.getRemark())) {
                tvContent.setText(item.getRemark());
            } else {
                tvContent.setText("暂无内容");
            }
            if (NullUtil.isNotNull(item.getPayMethod())) {
                tvPrice.setText(item.getPayMethod());
            } else {
                tvPrice.setText("商议");
            }
            // A new file list and FileAdapter are built on every bind, so no file rows carry over
            // from a recycled item.
            final List<FileBean> listFile = new ArrayList<>();
            FileAdapter adapter = new FileAdapter(listFile);
            recyFile.setLayoutManager(new LinearLayoutManager(getContext()));
            recyFile.setAdapter(adapter);
            // The three fields are parallel lists joined by '|', and entry i of each forms one
            // FileBean; for example ids "7|9", URIs "a.pdf|b.png" and names "A.pdf|B.png" give two
            // files.
            if (NullUtil.isNotNull(item.getFileUris()) && NullUtil.isNotNull(item.getFileIds()) && NullUtil.isNotNull(item.getOldNames())) {
                recyFile.setVisibility(View.VISIBLE);
                // The pipe is escaped because split takes a regular expression; split also drops
                // trailing empty entries.
                String fileUris[] = item.getFileUris().split("\\|");
                String fileIds[] = item.getFileIds().split("\\|");
                String oldName[] = item.getOldNames().split("\\|");
                // If the three counts differ, no file is added, but the file list stays visible
                // and empty.
                if (fileUris.length == fileIds.length && fileUris.length == oldName.length) {
                    listFile.clear();
                    for (int i = 0; i < fileUris.length; i++) {
                        listFile.add(new FileBean(fileIds[i], fileUris[i], oldName[i]));
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                recyFile.setVisibility(View.GONE);
            }

            // Each branch sets visibility, labels, colours and click listeners; a status with no
            // case leaves them as the recycled row last had them.
            switch (item.getStatus()) {
                case 0:
                    // Status 0: no buttons and no selection text.
                    llBottomBtn.setVisibility(View.GONE);
                    xuandingText.setVisibility(View.GONE);
                    break;
                case 1:
                    // Status 1: the left button requests status 2 and the right button status 0,
                    // both sent with the applicant's user id so a status-2 success can fetch the
                    // profile.
                    llBottomBtn.setVisibility(View.VISIBLE);
                    xuandingText.setVisibility(View.GONE);
                    leftText.setText("沟通");
                    RightText.setText("不合适");
                    RightText.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    leftText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mParamChangeStatus.setJoinBidId(item.getJoinBidId());
                            mParamChangeStatus.setStatus(2);
                            mPresenter.changeBaomingstatus(mParamChangeStatus, item.getUserId());
                        }
                    });
                    RightText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mParamChangeStatus.setJoinBidId(item.getJoinBidId());
                            mParamChangeStatus.setStatus(0);
                            mPresenter.changeBaomingstatus(mParamChangeStatus, item.getUserId());
                        }
                    });

                    break;
                case 2:
                    // Status 2: the left button skips the status change and fetches the profile
                    // directly to offer a call; the right button requests 0 and the selection text
                    // requests 3.
                    llBottomBtn.setVisibility(View.VISIBLE);
                    xuandingText.setVisibility(View.VISIBLE);
                    leftText.setText("致电沟通");
                    RightText.setText("不合适");
                    RightText.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    leftText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.getPersonCenter(item.getUserId());
                        }
                    });
                    RightText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mParamChangeStatus.setJoinBidId(item.getJoinBidId());
                            mParamChangeStatus.setStatus(0);
                            mPresenter.changeBaomingstatus(mParamChangeStatus, item.getUserId());
                        }
                    });
                    xuandingText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mParamChangeStatus.setJoinBidId(item.getJoinBidId());
                            mParamChangeStatus.setStatus(3);
                            mPresenter.changeBaomingstatus(mParamChangeStatus, item.getUserId());
                        }
                    });
                    break;
                case 3:
                    // Status 3: the buttons and selection text are hidden; the right label is
                    // greyed and its listener cleared, while the left keeps a call listener.
                    llBottomBtn.setVisibility(View.GONE);
                    xuandingText.setVisibility(View.GONE);
                    leftText.setText("致电沟通");
                    RightText.setText("不合适");
                    RightText.setTextColor(mContext.getResources().getColor(R.color.colorFontDefault));
                    RightText.setOnClickListener(null);
                    leftText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.getPersonCenter(item.getUserId());
                        }
                    });

                    break;
                case 5:
                    // Status 5: the buttons and selection text are hidden, and only the right
                    // listener is cleared.
                    llBottomBtn.setVisibility(View.GONE);
                    xuandingText.setVisibility(View.GONE);
                    leftText.setText("致电沟通");
                    RightText.setText("不合适");
                    RightText.setTextColor(mContext.getResources().getColor(R.color.colorFontDefault));
                    RightText.setOnClickListener(null);
                    break;
            }
        }

        /**
         * Lists one applicant's attachments; each row shows an icon chosen by file extension and
         * one action label whose text also serves as the row's download state.
         */
        private class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
            public FileAdapter(@Nullable List<FileBean> data) {
                super(R.layout.item_file_show_layout, data);
            }

            /**
             * Resolves both paths to canonical form, following '..' and links, and accepts the
             * target only if it equals the download cache folder or lies under it. The separator
             * is appended so a sibling such as cache/dl2 does not pass as cache/dl; for example
             * cache/dl/7/../../x resolves to cache/x and returns false. An IOException while
             * resolving also returns false.
             */
            private boolean isInsideCacheDir(String path) {
                try {
                    String base = new File(FileConvertUtil.getCacheDownloadPath(getContext())).getCanonicalPath();
                    String target = new File(path).getCanonicalPath();
                    return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
                } catch (IOException e) {
                    return false;
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, FileBean item) {
                final FileBean fileBean = item;
                ImageView imgFile = helper.getView(R.id.img_file);
                TextView tvFileName = helper.getView(R.id.tv_file_name);
                //下载 和 查看
                final TextView tvFileDownloadAndLook = helper.getView(R.id.tv_file_download_and_look);
                TextView tvFileShare = helper.getView(R.id.tv_file_share);

                // The extension is the text after the last dot, lower-cased, so "Plan.PDF" gives
                // "pdf"; a name with no dot gives the whole lower-cased name.
                String fileType = item.getOldName().substring(item.getOldName().lastIndexOf(".") + 1).toLowerCase();
                // Cleared first because only the image branch below sets it again on this recycled
                // view.
                imgFile.setOnClickListener(null);
                if (fileType.equals("txt")) {
                    Glide.with(getContext()).load(R.drawable.ic_file_txt).into(imgFile);
                } else if (fileType.equals("doc") || fileType.equals("docx")) {
                    Glide.with(getContext()).load(R.drawable.ic_file_doc).into(imgFile);
                } else if (fileType.equals("zip") || fileType.equals("rar")) {
                    Glide.with(getContext()).load(R.drawable.ic_file_zip).into(imgFile);
                } else if (fileType.equals("xlsx")) {
                    Glide.with(getContext()).load(R.drawable.ic_file_xlsx).into(imgFile);
                } else if (fileType.equals("ppt")) {
                    Glide.with(getContext()).load(R.drawable.ic_file_ppt).into(imgFile);
                } else if (fileType.equals("pdf")) {
                    Glide.with(getContext()).load(R.drawable.ic_file_pdf).into(imgFile);
                } else if (fileType.equals("pdf")) {
                    Glide.with(getContext()).load(R.drawable.ic_file_pdf).into(imgFile);
                } else if (PhotoUtil.isImage(fileType)) {
                    Glide.with(getContext()).load(FileConvertUtil.getFileUrl(item.getFileUri())).into(imgFile);

                    tvFileDownloadAndLook.setText("查看");
                    tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), PhotoShowAcitivity.class);
                            intent.putExtra("PHOTO_URL", FileConvertUtil.getFileUrl(fileBean.getFileUri()));
                            getContext().startActivity(intent);
                        }
                    });
                    imgFile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), PhotoShowAcitivity.class);
                            intent.putExtra("PHOTO_URL", FileConvertUtil.getFileUrl(fileBean.getFileUri()));
                            getContext().startActivity(intent);
                        }
                    });
                }


                // The cached copy lives at cacheDownloadPath/fileId/originalName, built from the
                // server's strings; both paths must pass isInsideCacheDir before the file is
                // opened or downloaded.
                final String filePath = FileConvertUtil.getCacheDownloadPath(getContext()) + File.separator + item.getFileId() + File.separator + item.getOldName();
                final String fileDir = FileConvertUtil.getCacheDownloadPath(getContext()) + File.separator + item.getFileId() + File.separator;
                final boolean inCacheDir = isInsideCacheDir(fileDir) && isInsideCacheDir(filePath);
                // A cached file turns the label into a view action; when OpenFileUtil returns no
                // intent for the file, the label is greyed and made unclickable.
                if (inCacheDir && FileUtils.isFileExists(filePath)) {
                    Intent intent = OpenFileUtil.getOpenFileIntent(getContext(), filePath);
                    tvFileDownloadAndLook.setText("查看");
                    if (intent == null) {
                        tvFileDownloadAndLook.setTextColor(getContext().getResources().getColor(R.color.colorFontUnclick));
                        tvFileDownloadAndLook.setOnClickListener(null);
                    } else {
                        tvFileDownloadAndLook.setTextColor(getContext().getResources().getColor(R.color.colorMain));
                        tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The intent is rebuilt at tap time rather than reusing the one
                                // built during bind.
                                Intent intent = OpenFileUtil.getOpenFileIntent(getContext(), filePath);
                                getContext().startActivity(intent);
                            }
                        });
                    }

                } else {
                    // Otherwise the label starts a download, after first sending logged-out users
                    // to the login screen.
                    tvFileDownloadAndLook.setText("下载");
                    tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!MainConfig.isLogin) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                return;
                            }

                            // The label text acts as the state: only the exact download text
                            // starts a transfer, so taps while progress text is shown do nothing.
                            if (tvFileDownloadAndLook.getText().toString().equals("下载")) {
                                // A path that resolves outside the cache folder is refused with
                                // the failure toast, and nothing is downloaded.
                                if (!inCacheDir) {
                                    Toast.makeText(getContext(), "文件下载失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Creates the per-file folder, which is then passed to
                                // DownloadUtil as the target directory.
                                FileUtils.createOrExistsDir(FileConvertUtil.getCacheDownloadPath(getContext()) + File.separator + fileBean.getFileId() + File.separator);
                                tvFileDownloadAndLook.setText("下载中");
                                DownloadUtil.getInstance().download(FileConvertUtil.getFileUrl(item.getFileUri()), FileConvertUtil.getCacheDownloadPath(getContext()) + File.separator + fileBean.getFileId() + File.separator, new DownloadUtil.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess(String path) {
                                        // Renames the finished file to its original name so
                                        // filePath matches on the rebind triggered next, which
                                        // then shows the view action.
                                        FileUtils.rename(path, fileBean.getOldName());
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                        // Shows progress on the label; for example progress 42
                                        // appends 42%, and any text other than the plain download
                                        // label blocks new taps.
                                        tvFileDownloadAndLook.setText("下载中" + progress + "%");
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                        Toast.makeText(getContext(), "文件下载失败，请重新下载", Toast.LENGTH_SHORT).show();
                                        // After the failure text is set, notifyDataSetChanged
                                        // rebinds the row, and the still-missing file sends it
                                        // through the download branch again.
                                        tvFileDownloadAndLook.setText("重新下载");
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
                        // Sharing also requires login; the title uses the current user's name from
                        // MainConfig.userInfoBean.
                        if (!MainConfig.isLogin) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        UMWeb web = new UMWeb(FileConvertUtil.getFileUrl(fileBean.getFileUri()));
                        web.setTitle(MainConfig.userInfoBean.getUser().getUserName() + "分享一个文件给你");//标题
                        web.setDescription(fileBean.getOldName());
                        // The thumbnail follows the same extension mapping as the icon; images and
                        // unknown types are shared without a thumbnail.
                        if (fileType.equals("txt")) {
                            web.setThumb(new UMImage(mContext, R.drawable.ic_file_txt));
                        } else if (fileType.equals("doc") || fileType.equals("docx")) {
                            web.setThumb(new UMImage(mContext, R.drawable.ic_file_doc));
                        } else if (fileType.equals("zip") || fileType.equals("rar")) {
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
                        // Shares the file URL as a web link to the WEIXIN target; all callbacks
                        // are empty, so results, errors and cancels are not reported to the user.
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
                                }).share();
                    }
                });
            }
        }

    }
}
