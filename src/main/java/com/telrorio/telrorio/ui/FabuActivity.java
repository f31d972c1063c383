/*
 * Runs the screen for publishing a demand: the user picks a service type, an address, dates, a
 * material or solution-type option and attachments, and everything is gathered into one FabuParam
 * that the presenter either submits or saves as a draft. Picker popups send their choices back as
 * EventBus PickerMsg events, which blueMessage handles. Presenter callbacks fill the option lists,
 * add uploaded files and restore saved drafts. Injection in initData must happen before any
 * mPresenter call, and the service-type field only reacts to taps once the service list has
 * loaded. The flags isFanganFuwu and isWuziGongying decide which fields are checked and which
 * endpoint is used; isCunCaogao decides whether leaving the screen needs a confirmation dialog.
 */
package com.telrorio.telrorio.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.FanganLeixingBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JishiDetailBean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.jishi.DaggerFabuComponent;
import com.telrorio.telrorio.di.jishi.FabuModule;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.mvp.jishi.FabuConstant;
import com.telrorio.telrorio.mvp.jishi.FabuPresenter;
import com.telrorio.telrorio.param.FabuParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.util.UriUtil;
import com.telrorio.telrorio.weight.AddressPopupBottomView;
import com.telrorio.telrorio.weight.CalendaPopupBottomView;
import com.telrorio.telrorio.weight.CountEditText;
import com.telrorio.telrorio.weight.FilePickerPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.MyKefuButton;
import com.telrorio.telrorio.weight.ToComputerPopup;
import com.telrorio.telrorio.weight.TypePopupBottomView;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Implements FabuConstant.View so the presenter can call back into this screen. The callbacks that
 * this screen does not use are left with empty bodies.
 */
public class FabuActivity extends MyBaseActivity<FabuPresenter> implements FabuConstant.View{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xuqiu_type)
    TextView tvXuqiuType;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.cbx_liuyan)
    CheckBox cbxLiuyan;
    @BindView(R.id.tv_guizi)
    TextView tvGuizi;
    @BindView(R.id.cet_detail)
    CountEditText cetDetail;
    @BindView(R.id.ll_put_file)
    LinearLayout llPutFile;
    @BindView(R.id.ll_computer_add)
    LinearLayout llComputerAdd;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.recy_file)
    RecyclerView recyFile;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Metadata of the files already uploaded. This list is the data given to FilePutAdapter, and
     * setFiles sends it with both a submission and a draft save.
     */
    private List<FileInfoDTO> mListFileInfo;
    private FilePutAdapter mAdapterFile;

    private FilePickerPopup mPopupFilePicker;

    /**
     * Local files handed to the presenter for upload. uploadFileSuccess empties it once results
     * come back.
     */
    private List<File> mListFiles;

    /**
     * Upper limit on attachments. For example, with a limit of 5 and 2 files already uploaded, the
     * gallery picker allows 3 more.
     */
    private int fileCount = MainConfig.FILE_COUNT;

    /**
     * One request object that lives as long as the screen. Picker events, draft restores, isFrom
     * and saveCaogaoData all write into it, so values from earlier choices stay until they are
     * overwritten or cleared.
     */
    private FabuParam mParamFabu;

    @BindView(R.id.recy_fangan_leixing)
    RecyclerView recyFanganLeixing;
    @BindView(R.id.ll_fangan_leixing)
    LinearLayout llFanganLeixing;
    @BindView(R.id.recy_wuzileixing)
    RecyclerView recyWuzileixing;
    @BindView(R.id.v_wuzileixing)
    View vWuzileixing;
    @BindView(R.id.ll_xuqiu_date)
    LinearLayout llXuqiuDate;
    @BindView(R.id.ll_wuzileixing)
    LinearLayout llWuzileixing;

    private FanganLeixingAdapter mAdapterFanganLeixing;

    private List<FanganLeixingBean> mListFanganLeixing;

    /**
     * True when the chosen service is the solution service. It sends submit and draft calls to the
     * solution endpoints, makes at least one solution-type item required, and sets the start time
     * from the clock.
     */
    private boolean isFanganFuwu = false;

    /**
     * The service chosen last. Its items are the solution-type options whose check state isFrom
     * and saveCaogaoData read.
     */
    private FuwuBean mBeanFuwu;

    /**
     * Intent extra "TYPE". When it equals "方案服务", loadServiceMoldListSuccess preselects the first
     * loaded service instead of fetching the general draft.
     */
    private String mType;
    @BindView(R.id.img_cuncaogao)
    ImageView imgCuncaogao;
    @BindView(R.id.kfbtn)
    MyKefuButton kfbtn;

    /**
     * Set to true when a draft is saved. Any edit, pick or upload sets it back to false, so
     * onBackPressed only skips the keep-or-discard dialog when nothing has changed since the last
     * save.
     */
    private boolean isCunCaogao = false;//是否存草稿

    /**
     * Material-type options. The click listener in initView keeps at most one of them checked, and
     * isFrom takes the checked id as goodsId.
     */
    private List<FanganLeixingBean> mListWuziLeixing;
    private WuzileixingAdpater mAdapterWuzileixing;
    /**
     * True while the material-supply service is chosen. It makes a material type required in
     * isFrom.
     */
    private boolean isWuziGongying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Dagger builds the component and fills mPresenter. This must come before
        // getServiceMoldList below, or the presenter would be null.
        DaggerFabuComponent.builder().baseAppComponent(mBaseAppComponent)
                .fabuModule(new FabuModule(this))
                .build()
                .inject(this);

        tvTitle.setText("发布需求");
        mType = getIntent().getStringExtra("TYPE");
        mParamFabu = new FabuParam();
        imgBack.setOnClickListener((v) -> {
            onBackPressed();
        });

        mListFileInfo = new ArrayList<>();
        mListFiles = new ArrayList<>();

        // The service list comes back in loadServiceMoldListSuccess. That callback wires the type
        // picker and loads a draft, so both wait for this request.
        mPresenter.getServiceMoldList();

        initView();

        // Registers for PickerMsg events from the popups. onDestroy unregisters, so events stop
        // once the screen is gone.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // The chosen province and city come back as a TYPE_FABU_PROVINCES_OR_CITY_MSG event, not
        // as a return value.
        tvAddress.setOnClickListener((v) -> {
            hideInput();
            AddressPopupBottomView popup = new AddressPopupBottomView(mContext);
            popup.init();
            popup.setPopupGravity(Gravity.BOTTOM);
            popup.showPopupWindow();
        });

        tvStartDate.setOnClickListener((v) -> {
            hideInput();
            // Start-date picker with no lower bound. The choice arrives as
            // TYPE_FABU_START_DATE_SELECT.
            CalendaPopupBottomView popup = new CalendaPopupBottomView(mContext, "START_DATE", null);
            popup.init();
            popup.setPopupGravity(Gravity.BOTTOM);
            popup.showPopupWindow();
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // Passes the current start time so the end-date popup can use it as a bound. The
                // value is null if no start date has been picked yet.
                CalendaPopupBottomView popup = new CalendaPopupBottomView(mContext, "END_DATE", mParamFabu.getStartTime());
                popup.init();
                popup.setPopupGravity(Gravity.BOTTOM);
                popup.showPopupWindow();
            }
        });

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                // A new popup is made on every tap. It is kept in a field so the option listeners
                // inside can dismiss it.
                mPopupFilePicker = new FilePickerPopup(mContext);
                mPopupFilePicker.setPopupGravity(Gravity.BOTTOM);
                mPopupFilePicker.init(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 选择图片，压缩后上传
                        mPopupFilePicker.dismiss();
                        // Opens the gallery for images only. How many can be picked depends on how
                        // many uploads already exist, and each image is uploaded from the
                        // compression callback, not from forResult.
                        PictureSelector.create(mActivity)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum((fileCount - mListFileInfo.size()))
                                .setSelectMaxFileSize(20 * 1024 * 1024)
                                .isOriginalSkipCompress(true)
                                .setCompressEngine(new CompressFileEngine() {
                                    @Override
                                    public void onStartCompress(Context context,
                                                                ArrayList<Uri> source,
                                                                OnKeyValueResultCallbackListener call) {
                                        // Luban compresses each chosen source into the app cache
                                        // directory. Files under 200 KB (the ignoreBy threshold)
                                        // are left as they are.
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
                                                        // 压缩成功后回传压缩文件并上传
                                                        if (null != call) {
                                                            // Hands the compressed path back to the picker
                                                            // first. Then that single file goes to uploadFile,
                                                            // so each image becomes its own upload request.
                                                            call.onCallback(source, compressFile.getAbsolutePath());

                                                            List<File> listFile = new ArrayList<>();
                                                            listFile.add(compressFile);
                                                            mPresenter.uploadFile(listFile);
                                                            // The compressed file stays in mListFiles until
                                                            // uploadFileSuccess clears it. A file picked later
                                                            // through onActivityResult is uploaded on its own.
                                                            mListFiles.add(compressFile);
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(String source, Throwable e) {
                                                        // 压缩失败
                                                        if (null != call) {
                                                            // A null path tells the picker that compression
                                                            // failed for this source. Nothing is uploaded for
                                                            // it.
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
                        // 选择任意文件
                        mPopupFilePicker.dismiss();

                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.putExtra("maxSize", 20 * 1024 * 1024);
                        startActivityForResult(Intent.createChooser(intent, "Select file"), MainConfig.FILE_PICKER_CODE);
                    }
                });
                mPopupFilePicker.showPopupWindow();
            }
        });

        // Attachment list shown as a vertical list. The adapter and mListFileInfo are refreshed
        // together in uploadFileSuccess and in both draft restores.
        mAdapterFile = new FilePutAdapter(mListFileInfo);
        recyFile.setLayoutManager(new LinearLayoutManager(mContext));
        recyFile.setAdapter(mAdapterFile);

        mListFanganLeixing = new ArrayList<>();
        mAdapterFanganLeixing = new FanganLeixingAdapter(mListFanganLeixing);
        // Solution-type options in a three-column grid. Unlike material types, any number of them
        // can be checked.
        recyFanganLeixing.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyFanganLeixing.setAdapter(mAdapterFanganLeixing);
        mAdapterFanganLeixing.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Flips only the tapped item, so several items can be checked at once. isFrom
                // later collects every checked id.
                mListFanganLeixing.get(position).setCheck(!mListFanganLeixing.get(position).isCheck());
                adapter.notifyItemChanged(position);
            }
        });

        mListWuziLeixing = new ArrayList<>();
        mAdapterWuzileixing = new WuzileixingAdpater(mListWuziLeixing);
        recyWuzileixing.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyWuzileixing.setAdapter(mAdapterWuzileixing);
        mAdapterWuzileixing.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // Clears every item before checking the tapped one, which keeps the material-type
                // choice to a single item.
                for (int i = 0; i < mListWuziLeixing.size(); i++) {
                    mListWuziLeixing.get(i).setCheck(false);
                    mAdapterWuzileixing.notifyItemChanged(i);
                }

                mListWuziLeixing.get(position).setCheck(true);
                mAdapterWuzileixing.notifyDataSetChanged();
            }
        });

        llComputerAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                ToComputerPopup popup = new ToComputerPopup(mContext);
                popup.setPopupGravity(Gravity.CENTER);
                popup.showPopupWindow();
            }
        });

        llSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();

                // A guest is sent to LoginActivity and nothing is submitted. The user id that
                // isFrom reads only exists after login.
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // isFrom copies the form into mParamFabu and validates it. A request is sent only
                // if it returns true.
                if (isFrom()) {
                    mParamFabu.setFiles(mListFileInfo);
                    if (isFanganFuwu) {
                        // Marks this as a real submission for the solution endpoint; the draft
                        // paths set draft to true instead.
                        mParamFabu.setDraft(false);
                        mPresenter.addFanganfuwu(mParamFabu, mContext);
                    } else {
                        mPresenter.publishDemand(mParamFabu, mContext); // 发布需求
                    }
                }
            }
        });

        imgCuncaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before saving, so that a following back press finishes at once instead of
                // asking to keep the edit.
                isCunCaogao = true;

                // Unlike isFrom, this copy never blocks, so drafts can be saved with missing
                // fields.
                if (saveCaogaoData()) {
                    mParamFabu.setFiles(mListFileInfo);
                    if (isFanganFuwu) {
                        mParamFabu.setDraft(true);
                        mPresenter.saveFanganXuqiu(mParamFabu);
                    } else {
                        mPresenter.saveXuqiu(mParamFabu);
                    }
                }
            }
        });

        kfbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a customer-service chat through the WeChat SDK, but only if the installed
                // app's reported API level meets the threshold. Otherwise a toast is shown.
                final String appId = "YOUR_WECHAT_APP_ID";
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
                // 微信客服会话所需的最低微信版本
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID";
                    api.sendReq(req);
                } else {
                    tShort("请安装微信");
                }
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the name counts as an unsaved change, so back shows the dialog again.
                isCunCaogao = false;
            }
        });

        cetDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the description field.
                isCunCaogao = false;
            }
        });
    }

    /**
     * 是否完整
     */
    private boolean isFrom() {
        // Copies the name, user id, description and fixed agreement flag into the request before
        // any check, so a failed check still leaves these fields updated. The checks run in this
        // order: name, type, material, solution items or start date. The first failure shows a
        // toast and returns false.
        mParamFabu.setDemandName(etName.getText().toString());
        mParamFabu.setUserId(MainConfig.userInfoBean.getUser().getUserId());
        mParamFabu.setDescription(cetDetail.getText());
        mParamFabu.setAgreement(1L);

        if (NullUtil.isNull(mParamFabu.getDemandName())) {
            tShort("请输入需求名称");
            return false;
        }

        // A null or non-positive type id counts as unselected. blueMessage only sets the id when
        // the service id is above zero.
        if (NullUtil.isNull(mParamFabu.getDemandTypeId()) || mParamFabu.getDemandTypeId() <= 0) {
            tShort("请选择需求类型");
            return false;
        }

        // 物资供应
        if (isWuziGongying) {
            boolean flag = false;
            // Stores the id of the checked material type; the single-select listener ensures at
            // most one is checked. If none is checked, the toast asks for a material type.
            for (int i = 0; i < mListWuziLeixing.size(); i++) {
                if (mListWuziLeixing.get(i).isCheck()) {
                    mParamFabu.setGoodsId(mListWuziLeixing.get(i).getId());
                    flag = true;
                }
            }
            if (!flag) {
                tShort("请选择物资类型");
                return false;
            }
        }

        if (isFanganFuwu) {
            // Solution demands have no date fields, so the current time, formatted as yyyy-MM-dd
            // HH:mm:ss, becomes the start time.
            mParamFabu.setStartTime(ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

            if (!NullUtil.isNotNull(mBeanFuwu)) {
                tShort("请选择需求类型");
                return false;
            } else {
                // Collects the ids of the checked solution items in list order. For example, items
                // 4, 7 and 9 with 4 and 9 checked give [4, 9].
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
                    if (mBeanFuwu.getItems().get(i).isCheck()) {
                        list.add(mBeanFuwu.getItems().get(i).getId());
                    }
                }
                if (!NullUtil.isNotNull(list)) {
                    tShort("请选择方案类型");
                    return false;
                } else {
                    mParamFabu.setSolTypeItemIdList(list);
                }
            }
        } else {
            if (NullUtil.isNull(mParamFabu.getStartTime())) {
                tShort("请选择需求开始时间");
                return false;
            }

            // The accept-comments flag is sent only for non-solution demands; its checkbox is
            // hidden for solution service.
            mParamFabu.setAccCmt(cbxLiuyan.isChecked());
        }

        return true;
    }

    /**
     * 保存草稿
     */
    private boolean saveCaogaoData() {
        // Writes the same fields as isFrom but with no required checks. Each path returns true, so
        // the callers always go on to save the draft, and any field still unpicked keeps whatever
        // value mParamFabu had.
        mParamFabu.setDemandName(etName.getText().toString());
        mParamFabu.setUserId(MainConfig.userInfoBean.getUser().getUserId());
        mParamFabu.setDescription(cetDetail.getText());
        mParamFabu.setAgreement(1L);

        if (isWuziGongying) {// 物资供应
            for (int i = 0; i < mListWuziLeixing.size(); i++) {
                if (mListWuziLeixing.get(i).isCheck()) {
                    mParamFabu.setGoodsId(mListWuziLeixing.get(i).getId());
                }
            }
        }

        if (isFanganFuwu) {
            mParamFabu.setStartTime(ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

            if (NullUtil.isNotNull(mBeanFuwu)) {
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
                    if (mBeanFuwu.getItems().get(i).isCheck()) {
                        list.add(mBeanFuwu.getItems().get(i).getId());
                    }
                }
                // Solution ids are stored only when NullUtil reports the list as present, so an
                // earlier list in mParamFabu is kept otherwise.
                if (NullUtil.isNotNull(list)) {
                    mParamFabu.setSolTypeItemIdList(list);
                }
            }
        } else {
            mParamFabu.setAccCmt(cbxLiuyan.isChecked());
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the any-file chooser is handled. Other request codes and
        // cancellations are ignored.
        if (requestCode == MainConfig.FILE_PICKER_CODE && resultCode == RESULT_OK) {
            // The chosen document is copied into the app cache, and its path is rebuilt from the
            // cache directory and the returned name. If the copy yields no name, nothing is added
            // or uploaded.
            Uri mUri = data.getData();
            String fileName = UriUtil.getInstance(mContext).saveFileToApp(mUri);
            if (NullUtil.isNotNull(fileName)) {
                File file = new File(FileConvertUtil.getCachePath(mContext) + File.separator + fileName);
                // Each picked document is uploaded on its own as a one-element list, just like the
                // compressed gallery images.
                mListFiles.add(file);
                List<File> listFile = new ArrayList<>();
                listFile.add(file);
                mPresenter.uploadFile(listFile);
            }
        }
    }

    /**
     * 处理日期、地址和需求类型的选择结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blueMessage(PickerMsg msg) {
        // Sends each picker result to a branch by its type string. Each branch marks the form as
        // changed, and unknown types are ignored.
        String cPage = msg.getType();
        switch (cPage) {
            case "TYPE_FABU_START_DATE_SELECT": {//选择开始日期
                isCunCaogao = false;
                String startDate = (String) msg.getData();
                tvStartDate.setText(startDate);
                // The picked day is parsed with yyyy-MM-dd and formatted again with the full
                // timestamp pattern, so the request always holds the format the server draft uses.
                String date = ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(startDate, "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss");
                mParamFabu.setStartTime(date);

                if (NullUtil.isNotNull(mParamFabu.getEndTime())) {
                    // An end date that falls before the new start date is cleared from both the
                    // request and the label, so the two dates stay in order.
                    if (ConvertUtil.strDateToLongDate(startDate, "yyyy-MM-dd") > ConvertUtil.strDateToLongDate(mParamFabu.getEndTime(), "yyyy-MM-dd")) {
                        mParamFabu.setEndTime(null);
                        tvEndDate.setText("");
                    }
                }
            }
            break;
            case "TYPE_FABU_END_DATE_SELECT": {//选择结束日期
                isCunCaogao = false;
                String endDate = (String) msg.getData();
                tvEndDate.setText(endDate);
                String date = ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(endDate, "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss");
                mParamFabu.setEndTime(date);
            }
            break;
            case "TYPE_FABU_END_DATE_SELECT_SHANGYI": {//结束日期为商议
                isCunCaogao = false;
                tvEndDate.setText("商议");
                // A negotiable end date is sent as a null end time, and the label shows "商议".
                mParamFabu.setEndTime(null);
            }
            break;
            case "TYPE_FABU_PROVINCES_OR_CITY_MSG":
                isCunCaogao = false;
                String address = msg.getAddress();
                tvAddress.setText(address);
                if (NullUtil.isNotNull(msg.getCityId())) {
                    // Integer.valueOf throws NumberFormatException on non-numeric ids. A missing
                    // id clears the old value, so a province-only choice leaves the city id null.
                    mParamFabu.setCityId(Integer.valueOf(msg.getCityId()));
                } else {
                    mParamFabu.setCityId(null);
                }
                if (NullUtil.isNotNull(msg.getProvinceId())) {
                    mParamFabu.setProvinceId(Integer.valueOf(msg.getProvinceId()));
                } else {
                    mParamFabu.setProvinceId(null);
                }
                break;
            case "TYPE_FABU_JISHI_OPTION":
                isCunCaogao = false;
                mBeanFuwu = (FuwuBean) msg.getData();
                tvXuqiuType.setText(mBeanFuwu.getServiceName());

                // Service ids of zero or less change the label but leave the previous type id in
                // the request.
                if (mBeanFuwu.getServiceId() > 0) {
                    mParamFabu.setDemandTypeId((long) mBeanFuwu.getServiceId());
                    mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
                }

                // The solution layout needs both id 1 and the exact name. Its items replace the
                // option list, the dates and comment checkbox are hidden, and the saved solution
                // draft is requested.
                if (mBeanFuwu.getServiceId() == 1 && mBeanFuwu.getServiceName().equals("方案服务")) { // 方案服务
                    mListFanganLeixing.clear();
                    mListFanganLeixing.addAll(mBeanFuwu.getItems());
                    mAdapterFanganLeixing.notifyDataSetChanged();
                    isFanganFuwu = true;
                    llFanganLeixing.setVisibility(View.VISIBLE);
                    llXuqiuDate.setVisibility(View.GONE);
                    cbxLiuyan.setVisibility(View.GONE);
                    mPresenter.getSaveFanganXuqiu(); // 方案服务草稿
                } else {
                    isFanganFuwu = false;
                    llFanganLeixing.setVisibility(View.GONE);
                    llXuqiuDate.setVisibility(View.VISIBLE);
                    cbxLiuyan.setVisibility(View.VISIBLE);
                }

                // The material-supply layout needs id 3 and the exact name. Any other service
                // hides the material section and drops the material requirement.
                if (mBeanFuwu.getServiceId() == 3 && mBeanFuwu.getServiceName().equals("物资供应")) {// 物资供应
                    mListWuziLeixing.clear();
                    mListWuziLeixing.addAll(mBeanFuwu.getItems());
                    mAdapterWuzileixing.notifyDataSetChanged();
                    isWuziGongying = true;
                    llWuzileixing.setVisibility(View.VISIBLE);
                    vWuzileixing.setVisibility(View.VISIBLE);
                } else {
                    isWuziGongying = false;
                    llWuzileixing.setVisibility(View.GONE);
                    vWuzileixing.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> datas) {
        // The type popup gets the loaded list, so tapping the type field before this callback does
        // nothing.
        tvXuqiuType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                TypePopupBottomView popup = new TypePopupBottomView(mContext, datas);
                popup.init();
                popup.setPopupGravity(Gravity.BOTTOM);
                popup.showPopupWindow();
            }
        });

        if (NullUtil.isNotNull(mType) && mType.equals("方案服务")) {
            // Takes the first entry as the solution service. An empty list would throw
            // IndexOutOfBoundsException here.
            mBeanFuwu = datas.get(0);
            tvXuqiuType.setText(mBeanFuwu.getServiceName());

            if (mBeanFuwu.getServiceId() > 0) {
                mParamFabu.setDemandTypeId((long) mBeanFuwu.getServiceId());
                mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
            }

            tvXuqiuType.setText("方案服务");
            // Adds the items without clearing first; this path only runs once per load.
            mListFanganLeixing.addAll(mBeanFuwu.getItems());
            mAdapterFanganLeixing.notifyDataSetChanged();
            isFanganFuwu = true;
            llFanganLeixing.setVisibility(View.VISIBLE);
            llXuqiuDate.setVisibility(View.GONE);

            mPresenter.getSaveFanganXuqiu(); // 方案服务草稿
        } else { // 其他需求 其他需求草稿
            // Preloads material types from the service with id 3. This lets getSaveDemand re-check
            // a saved goodsId even though no service has been picked yet. If several match, the
            // last one wins.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getServiceId() == 3 && NullUtil.isNotNull(datas.get(i).getItems())) {
                    mListWuziLeixing.clear();
                    mListWuziLeixing.addAll(datas.get(i).getItems());
                }
            }
            // The general draft comes back in getSaveDemand.
            mPresenter.getSaveXuqiu();
        }
    }

    @Override
    public void loadBaomingListSuccess(List<GongyingshangBean> datas) {

    }

    @Override
    public void loadBaomingListNodata() {

    }

    @Override
    public void loadDemandInfoSuccess(JishiDetailBean bean) {

    }

    @Override
    public void shoucangXuqiuSuccess(Object data) {

    }

    @Override
    public void shoucangXuqiuCannelSuccess(Object data) {

    }

    @Override
    public void uploadFileSuccess(List<FileInfoDTO> datas) {
        // Appends the server records for this batch and refreshes the list. The add area is hidden
        // once the count reaches the limit: with a limit of 5, the fifth file hides it.
        isCunCaogao = false;
        mListFileInfo.addAll(datas);
        mAdapterFile.notifyDataSetChanged();
        if (mListFileInfo.size() >= MainConfig.FILE_COUNT) {
            llPutFile.setVisibility(View.GONE);
        } else {
            llPutFile.setVisibility(View.VISIBLE);
        }

        // Clearing here drops every local file sent so far, including ones from other uploads
        // still in progress.
        mListFiles.clear();
    }

    @Override
    public void publishDemandSuccess(Object data) {
        tShort("发布成功");

        // After a successful publish the general draft is deleted, so it is not restored on the
        // next visit.
        mPresenter.deleteSaveXuqiu();

        finish();
    }

    @Override
    public void getSaveDemand(JishiDetailBean bean) {
        // Restores a general draft into both the widgets and the request.
        etName.setText(bean.getDemandName());
        tvXuqiuType.setText(bean.getDemandTypeName());

        mParamFabu.setDemandTypeId(bean.getDemandTypeId());
        mParamFabu.setDemandTypeName(bean.getDemandTypeName());

        // Type 3 turns on material supply. The option whose id equals the saved goodsId is
        // checked, using mListWuziLeixing as preloaded in loadServiceMoldListSuccess.
        if (bean.getDemandTypeId() == 3) {
            isWuziGongying = true;
            llWuzileixing.setVisibility(View.VISIBLE);
            if (bean.getGoodsId() != null) {
                for (int i = 0; i < mListWuziLeixing.size(); i++) {
                    if (mListWuziLeixing.get(i).getId() == bean.getGoodsId()) {
                        mListWuziLeixing.get(i).setCheck(true);
                    }
                }
                mAdapterWuzileixing.notifyDataSetChanged();
            }
        } else {
            llWuzileixing.setVisibility(View.GONE);
            isWuziGongying = false;
        }

        if (NullUtil.isNotNull(bean.getStartTime())) {
            // Stored times use the full timestamp pattern; the labels show only the yyyy-MM-dd
            // part.
            long startTime = ConvertUtil.strDateToLongDate(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            tvStartDate.setText(ConvertUtil.longDateToStrDate(startTime, "yyyy-MM-dd"));
        } else {
            tvStartDate.setText("");
        }
        if (NullUtil.isNotNull(bean.getEndTime())) {
            long endTime = ConvertUtil.strDateToLongDate(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
            tvEndDate.setText(ConvertUtil.longDateToStrDate(endTime, "yyyy-MM-dd"));
        } else {
            tvEndDate.setText("");
        }

        // The raw strings are copied back, so a later submit sends the same format it would get
        // from blueMessage.
        mParamFabu.setStartTime(bean.getStartTime());
        mParamFabu.setEndTime(bean.getEndTime());

        StringBuilder sbAddress = new StringBuilder();
        // Province and city names are joined with no separator, and each is skipped if missing.
        if (NullUtil.isNotNull(bean.getDprovinceName())) {
            sbAddress.append(bean.getDprovinceName());
        }
        if (NullUtil.isNotNull(bean.getDcityName())) {
            sbAddress.append(bean.getDcityName());
        }
        tvAddress.setText(sbAddress);

        mParamFabu.setProvinceId(bean.getDiProId());
        mParamFabu.setCityId(bean.getDiCityId());

        cbxLiuyan.setChecked(bean.isAccCmt());

        cetDetail.setText(bean.getDescription());

        // Files are kept as three parallel pipe-separated strings. For example, ids "3|8", URIs
        // "a|b" and names "x.pdf|y.png" give two records. They are restored only when all three
        // exist and split to the same length; otherwise the current list is kept.
        if (NullUtil.isNotNull(bean.getFileUris()) && NullUtil.isNotNull(bean.getFileIds()) && NullUtil.isNotNull(bean.getOldNames())) {
            String[] fileUris = bean.getFileUris().split("\\|");
            String[] fileIds = bean.getFileIds().split("\\|");
            String[] oldNames = bean.getOldNames().split("\\|");
            if (fileUris.length == fileIds.length && fileUris.length == oldNames.length) {
                mListFileInfo.clear();
                for (int i = 0; i < fileUris.length; i++) {
                    FileInfoDTO fileInfo = new FileInfoDTO();
                    fileInfo.setId(ConvertUtil.strToInt(fileIds[i]));
                    fileInfo.setFileUrl(fileUris[i]);
                    fileInfo.setOldName(oldNames[i]);

                    mListFileInfo.add(fileInfo);
                }
                mAdapterFile.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getSaveFanganDemand(FanganFuwuDetailBean bean) {
        // Restores a solution draft. The type id comes from solTypeId, and the date, material and
        // comment widgets are hidden to match the solution layout.
        etName.setText(bean.getSolName());
        tvXuqiuType.setText("方案服务");

        mParamFabu.setDemandTypeId(bean.getSolTypeId());
        mParamFabu.setDemandTypeName("方案服务");

        llWuzileixing.setVisibility(View.GONE);
        llXuqiuDate.setVisibility(View.GONE);
        cbxLiuyan.setVisibility(View.GONE);

        StringBuilder sbAddress = new StringBuilder();
        if (NullUtil.isNotNull(bean.getProvinceName())) {
            sbAddress.append(bean.getProvinceName());
        }
        if (NullUtil.isNotNull(bean.getCityName())) {
            sbAddress.append(bean.getCityName());
        }
        tvAddress.setText(sbAddress);

        mParamFabu.setProvinceId(bean.getProvinceId());
        mParamFabu.setCityId(bean.getCityId());

        // Checks each loaded option whose id appears in the saved list. The options must already
        // be in mListFanganLeixing, which blueMessage or loadServiceMoldListSuccess fill before
        // asking for this draft.
        if (NullUtil.isNotNull(bean.getSolTypeItemIdList())) {
            for (int i = 0; i < mListFanganLeixing.size(); i++) {
                for (int j = 0; j < bean.getSolTypeItemIdList().size(); j++) {
                    if (mListFanganLeixing.get(i).getId() == bean.getSolTypeItemIdList().get(j)) {
                        mListFanganLeixing.get(i).setCheck(true);
                    }
                }
            }
        }
        mAdapterFanganLeixing.notifyDataSetChanged();

        cetDetail.setText(bean.getDescription());

        // Clears the files even when the draft has none. The adapter is only notified when there
        // are files to add.
        mListFileInfo.clear();
        if (NullUtil.isNotNull(bean.getSolutionFileList())) {
            for (int i = 0; i < bean.getSolutionFileList().size(); i++) {
                FanganFuwuDetailBean.SolutionFileListDTO fileDetail = bean.getSolutionFileList().get(i);

                FileInfoDTO fileInfo = new FileInfoDTO();
                fileInfo.setId(fileDetail.getId());
                fileInfo.setFileUrl(fileDetail.getFileUrl());
                fileInfo.setOldName(fileDetail.getOldName());
                mListFileInfo.add(fileInfo);
            }
            mAdapterFile.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteDemand() {

    }

    @Override
    public void saveDemand() {

    }

    /**
     * Shows solution-type options as pills. Checked items get white text on the main background;
     * the rest use the default colours.
     */
    private class FanganLeixingAdapter extends BaseQuickAdapter<FanganLeixingBean, BaseViewHolder> {

        public FanganLeixingAdapter(List<FanganLeixingBean> data) {
            super(R.layout.item_fangan_leixing, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FanganLeixingBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getServiceItemName());
            if (item.isCheck()) {
                tvName.setTextColor(getContext().getResources().getColor(R.color.white));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle));
            } else {
                tvName.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
                tvName.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle_def));
            }
        }
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_fabu;
    }

    /**
     * Shows each uploaded file with an icon chosen from its extension. Images instead load from
     * the server and open a full-screen preview when tapped.
     */
    private class FilePutAdapter extends BaseQuickAdapter<FileInfoDTO, BaseViewHolder> {

        public FilePutAdapter(List<FileInfoDTO> data) {
            super(R.layout.item_file_put, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FileInfoDTO item) {
            ImageView imgFile = helper.getView(R.id.img_file);
            TextView tvFileName = helper.getView(R.id.tv_file_name);
            TextView tvDelete = helper.getView(R.id.tv_delete);

            // The extension is the text after the last dot, e.g. "report.final.docx" gives "docx".
            // A name with no dot gives lastIndexOf −1 + 1 = 0, so the whole name is compared.
            String fileType = item.getOldName().substring(item.getOldName().lastIndexOf(".") + 1);

            if (fileType.equals("txt")) {
                Glide.with(mContext)
                        .load(R.drawable.ic_file_txt)
                        .into(imgFile);
            } else if (fileType.equals("doc") || fileType.equals("docx")) {
                Glide.with(mContext)
                        .load(R.drawable.ic_file_doc)
                        .into(imgFile);
            } else if (fileType.equals("zip") || fileType.equals("rar")) {
                Glide.with(mContext)
                        .load(R.drawable.ic_file_zip)
                        .into(imgFile);
            } else if (fileType.equals("xlsx")) {
                Glide.with(mContext)
                        .load(R.drawable.ic_file_xlsx)
                        .into(imgFile);
            } else if (fileType.equals("ppt")) {
                Glide.with(mContext)
                        .load(R.drawable.ic_file_ppt)
                        .into(imgFile);
            } else if (fileType.equals("pdf")) {
                Glide.with(mContext)
                        .load(R.drawable.ic_file_pdf)
                        .into(imgFile);
            } else if (fileType.equals("pdf")) {
                Glide.with(mContext)
                        .load(R.drawable.ic_file_pdf)
                        .into(imgFile);
            } else if (PhotoUtil.isImage(fileType)) {
                // The image is loaded from the file host prefix plus the stored relative URL; the
                // same address is passed to the preview screen.
                Glide.with(mContext)
                        .load("https://www.files.example/" + item.getFileUrl())
                        .into(imgFile);
                imgFile.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                    intent.putExtra("PHOTO_URL", "https://www.files.example/" + item.getFileUrl());
                    startActivity(intent);
                });
            }
            tvFileName.setText(item.getOldName());
            tvDelete.setOnClickListener(v -> {
                // Removes the record from the list, then rechecks the limit so the add area shows
                // again once a slot is free.
                remove(item);
                if (mListFileInfo.size() >= MainConfig.FILE_COUNT) {
                    llPutFile.setVisibility(View.GONE);
                } else {
                    llPutFile.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Shows material types as radio-style rows. The icon reflects the check state set by the
     * single-select listener.
     */
    private class WuzileixingAdpater extends BaseQuickAdapter<FanganLeixingBean, BaseViewHolder> {

        public WuzileixingAdpater(List<FanganLeixingBean> data) {
            super(R.layout.item_wuzileixing, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FanganLeixingBean item) {
            ImageView imgbmdxz = helper.getView(R.id.img_wuzileixing);
            TextView tvName = helper.getView(R.id.tv_wuzileixing);

            if (item.isCheck()) {
                imgbmdxz.setImageDrawable(mContext.getDrawable(R.drawable.ic_rbtn_sel));
            } else {
                imgbmdxz.setImageDrawable(mContext.getDrawable(R.drawable.ic_rbtn_def));
            }

            tvName.setText(item.getServiceItemName());
        }
    }

    // 返回提示框
    @Override
    public void onBackPressed() {
        // Back normally asks whether to keep the edit. "不保留" deletes the general draft and leaves;
        // "保留" saves a draft by the same path as the draft button and leaves.
        MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
        popup.setPopupGravity(Gravity.CENTER);
        popup.init("提示", "将此次编辑保留？", "不保留", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both service kinds delete the general draft here; a saved solution draft is not
                // touched.
                mPresenter.deleteSaveXuqiu();
                popup.dismiss();
                finish();
            }
        }, "保留", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveCaogaoData()) {
                    mParamFabu.setFiles(mListFileInfo);
                    if (isFanganFuwu) {
                        mParamFabu.setDraft(true);
                        mPresenter.saveFanganXuqiu(mParamFabu);
                    } else {
                        mPresenter.saveXuqiu(mParamFabu);
                    }

                    popup.dismiss();

                    finish();
                }
            }
        });

        // When a draft was saved and nothing changed since, the screen closes without the dialog.
        if (isCunCaogao) {
            finish();
        } else {
            popup.showPopupWindow();
        }
    }
}
