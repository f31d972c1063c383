/*
 * Collects a demand form, writes its fields into one FabuParam and sends it through the injected
 * presenter as a new demand, an edit, a solution-service request or a draft. initData reads the
 * intent extras, requests two service-type lists and registers for EventBus.
 * loadServiceMoldListSuccess then applies any preset type from the TYPE extra and asks for either
 * the demand to edit or a saved draft, and View callbacks such as loadDemandInfoSuccess,
 * getSaveDemand and getSaveFanganDemand refill the widgets. Address, date and type choices made in
 * popups return as PickerMsg events to blueMessage, which shows or hides form sections and sets
 * three mode flags that isFrom uses to decide which fields are required. Images picked through
 * PictureSelector are compressed with Luban and uploaded one at a time, other files return through
 * onActivityResult, and uploadFileSuccess appends the returned FileInfoDTO entries to the list
 * that submit attaches.
 */
package com.telrorio.telrorio.ui.jishi;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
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
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.fangan.FanganFuwuDetailBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.jishi.DaggerFabuComponent;
import com.telrorio.telrorio.di.jishi.FabuModule;
import com.telrorio.telrorio.event.PageChangeEvent;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.mvp.jishi.FabuConstant;
import com.telrorio.telrorio.mvp.jishi.FabuPresenter;
import com.telrorio.telrorio.param.FabuParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengInfoActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengResultActivity;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.GlideEngine;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.util.UriUtil;
import com.telrorio.telrorio.weight.AddressPopupBottomView;
import com.telrorio.telrorio.weight.CalendaPopupBottomView;
import com.telrorio.telrorio.weight.CountEditText;
import com.telrorio.telrorio.weight.FilePickerPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.MyKefuButton;
import com.telrorio.telrorio.weight.ToComputerPopup;
import com.telrorio.telrorio.weight.TypeItemPopupBottomView;
import com.telrorio.telrorio.weight.TypeItemPopupWuziBottomView;
import com.telrorio.telrorio.weight.TypePopupBottomView;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDescriptionListener;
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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 发布需求
 */
public class FabuV2Activity extends MyBaseActivity<FabuPresenter> implements FabuConstant.View, EasyPermissions.PermissionCallbacks {

    /**
     * Shows the chosen service type. It becomes clickable only after loadServiceMoldListSuccess
     * has filled the service list and bound its listener.
     */
    @BindView(R.id.tv_xuqiu_type)
    TextView tvXuqiuType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Its text becomes the demand name in isFrom and saveCaogaoData. Any edit clears isCunCaogao
     * through the watcher set in initView.
     */
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Its text becomes the description in both isFrom and saveCaogaoData, and the loaders write a
     * stored description back into it.
     */
    @BindView(R.id.cet_detail)
    CountEditText cetDetail;
    /**
     * Shows the start day picked from the calendar popup, or the negotiable label. blueMessage
     * writes both this text and the start time in mParamFabu.
     */
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    /**
     * Filled only when a saved or existing demand is loaded. No listener here writes its value
     * back into mParamFabu.
     */
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    /**
     * Shows province and city names joined without a separator. The matching ids are written into
     * mParamFabu by blueMessage or by the loaders, not read from this text.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Its state is copied into the accept-comment flag only outside solution-service mode. It is
     * hidden while that mode is active.
     */
    @BindView(R.id.cbx_liuyan)
    CheckBox cbxLiuyan;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    /**
     * Lists the uploaded files held in mListFileInfo through FilePutAdapter.
     */
    @BindView(R.id.recy_file)
    RecyclerView recyFile;
    /**
     * A two-column grid of solution item types. Each tap toggles only the tapped item.
     */
    @BindView(R.id.recy_fangan_leixing)
    RecyclerView recyFanganLeixing;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * The add-file area. It is hidden once mListFileInfo reaches MainConfig.FILE_COUNT entries and
     * shown again when a delete drops the count below that.
     */
    @BindView(R.id.ll_put_file)
    LinearLayout llPutFile;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_xuqiu_date)
    LinearLayout llXuqiuDate;
    @BindView(R.id.ll_fangan_leixing)
    LinearLayout llFanganLeixing;
    /**
     * The draft button. initData hides it in both the edit and the publish branch, while its click
     * listener in initView still saves a draft.
     */
    @BindView(R.id.img_cuncaogao)
    ImageView imgCuncaogao;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    /**
     * Opens a centred popup when tapped.
     */
    @BindView(R.id.ll_computer_add)
    LinearLayout llComputerAdd;
    @BindView(R.id.tv_guizi)
    TextView tvGuizi;
    /**
     * The submit area. Its listener checks login, runs isFrom and routes the request to one of
     * three presenter calls.
     */
    @BindView(R.id.ll_submit)
    RelativeLayout llSubmit;
    /**
     * Visible only when publishing a new demand; edit mode hides it.
     */
    @BindView(R.id.tv_xiaohaojifen)
    TextView tvXiaohaojifen;
    /**
     * A three-column grid of goods categories taken from the selected service's good_items.
     * Selection is single-choice.
     */
    @BindView(R.id.recy_wuzileixing)
    RecyclerView recyWuzileixing;
    @BindView(R.id.ll_wuzileixing)
    LinearLayout llWuzileixing;
    /**
     * isFrom combines it with cbxHanyun into one of four tax and shipping labels stored as
     * goodsTax.
     */
    @BindView(R.id.cbx_hanshui)
    CheckBox cbxHanshui;
    @BindView(R.id.cbx_hanyun)
    CheckBox cbxHanyun;
    @BindView(R.id.ll_shuiyunyaoqiu)
    LinearLayout llShuiyunyaoqiu;
    @BindView(R.id.tv_wuzileixing)
    TextView tvWuzileixing;
    /**
     * The goods sub-type row. It is shown only for the MaterialSupply service, and its text view
     * opens mPoupTypeItemWuzi.
     */
    @BindView(R.id.ll_xuqiuleibie)
    LinearLayout llXuqiuleibie;
    @BindView(R.id.tv_duiwuleixing)
    TextView tvDuiwuleixing;
    /**
     * The shared sub-type row for Engineering and Talent. Its final visibility is decided after
     * both alias checks.
     */
    @BindView(R.id.ll_duiwuleixing)
    LinearLayout llDuiwuleixing;
    @BindView(R.id.v_duiwuleixing)
    View vDuiwuleixing;
    @BindView(R.id.v_wuzileixing)
    View vWuzileixing;
    @BindView(R.id.v_shuiyunyaoqiu)
    View vShuiyunyaoqiu;
    @BindView(R.id.v_wuzileibie)
    View vWuzileibie;
    /**
     * Opens a WeChat customer-service chat through the WeChat open SDK.
     */
    @BindView(R.id.kfbtn)
    MyKefuButton kfbtn;
    /**
     * Shows or hides llPingpairenzheng through a listener that is bound again each time the
     * MaterialSupply section is shown. Its value becomes brandMust.
     */
    @BindView(R.id.cbx_pinpai_renzheng)
    CheckBox cbxPinpaiRenzheng;
    @BindView(R.id.ll_pingpairenzheng)
    LinearLayout llPingpairenzheng;
    /**
     * Opens one of three brand-certification screens, chosen by MainConfig.pingpaiRenzhenState.
     */
    @BindView(R.id.tv_pingpairenzheng)
    TextView tvPingpairenzheng;
    /**
     * Caption above the sub-type row. blueMessage switches it between the Engineering and the
     * Talent text.
     */
    @BindView(R.id.tv_type_v4)
    TextView tvTypeV4;

    /**
     * An older single-list type popup built on mListOptinItem. Only the 施工队伍 preset in
     * loadServiceMoldListSuccess opens it.
     */
    private TypeItemPopupBottomView mPoupTypeItem;
    /**
     * Created once and handed to mPoupTypeItem at construction. Every later change uses clear and
     * addAll, which keeps the instance the popup was given.
     */
    private List<FanganLeixingBean> mListOptinItem;
    /**
     * A popup listing mListFuwuBean. It is initialised while that list is still empty and
     * refreshed with notifyData each time tvXuqiuType is clicked.
     */
    private TypePopupBottomView mPopupBottomViewOption;
    private List<FuwuBean> mListFuwuBean;
    private FanganLeixingAdapter mAdapterFanganLeixing;
    /**
     * Backing list of mAdapterFanganLeixing. It holds the same item objects as mBeanFuwu, so grid
     * toggles are visible to isFrom when it reads the service's items.
     */
    private List<FanganLeixingBean> mListFanganLeixing;
    /**
     * Backing list of mAdapterWuzileixing. The grid's click handler leaves only the tapped entry
     * checked.
     */
    private List<FanganLeixingBean> mListWuziLeixing;
    private WuzileixingAdpater mAdapterWuzileixing;
    private FilePutAdapter mAdapterFile;
    /**
     * The service name from the TYPE extra. loadServiceMoldListSuccess compares it with service
     * names to pick a preset branch; null means no preset.
     */
    private String mType;
    /**
     * The currently selected service, set by a type-popup event or by a preset. isFrom reads its
     * items in solution mode.
     */
    private FuwuBean mBeanFuwu;
    /**
     * Local files waiting for upload. Both upload paths add to it, and uploadFileSuccess empties
     * it.
     */
    private List<File> mListFiles;
    private FilePickerPopup mPopupFilePicker;
    /**
     * One request object shared by every step. Pickers, loaders and validation all write into it,
     * and submit or draft sends this same instance.
     */
    private FabuParam mParamFabu;
    /**
     * Cap on attached files. selectPicker subtracts the current attachment count from it to get
     * how many more images may be chosen.
     */
    private int fileCount = MainConfig.FILE_COUNT;
    /**
     * Solution-service mode. Submit calls addFanganfuwu, drafts go to saveFanganXuqiu with the
     * draft flag set, and isFrom requires checked solution items.
     */
    private boolean isFanganFuwu = false;
    private List<FileInfoDTO> mListFileInfo;
    /**
     * Set to true by the draft button. Text edits, finished uploads and three of the four picker
     * messages set it to false; the negotiable-date message leaves it unchanged.
     */
    private boolean isCunCaogao = true;
    /**
     * Only the exact value edit switches submit to editDemand and the loaders to getDemandInfo.
     */
    private String mTypeUpdate; // 是否是编辑
    /**
     * The demand id for edit mode, or -1 when the extra is absent.
     */
    private int mId;
    /**
     * Option groups for one alias, filled by loadServiceMoldListV4Success. The three popups built
     * in initData receive these instances, so the lists are refilled in place and never
     * reassigned.
     */
    private List<TypeV4Bean.GroupItemsDTO> mListV4OptionWuzi;
    private List<TypeV4Bean.GroupItemsDTO> mListV4OptionGongcheng;
    private List<TypeV4Bean.GroupItemsDTO> mListV4OptionRencai;
    /**
     * Multi-select popups over the three V4 lists, created once in initData. Each click that opens
     * one first installs a fresh submit listener.
     */
    private TypeItemPopupWuziBottomView mPoupTypeItemWuzi;
    private TypeItemPopupWuziBottomView mPoupTypeItemGongchengShigong;
    private TypeItemPopupWuziBottomView mPoupTypeItemRencai;
    /**
     * MaterialSupply mode. isFrom then requires a checked goods category and writes brandMust and
     * the tax label.
     */
    private boolean isWuziGongying = false;
    /**
     * Set for both Engineering and Talent. isFrom then rejects a form whose sub-type id in
     * serMoldIdSon is unset.
     */
    private boolean isShigongduiwu = false;


    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_fabu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field. All of them stay null until this runs, so no view may be
        // touched earlier.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Builds the Dagger component with this activity as the View and injects it before the
        // presenter is used further down.
        DaggerFabuComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .fabuModule(new FabuModule(this))
                .build()
                .inject(this);

        Intent intent = getIntent();
        // TYPE selects a preset service, C_PARAM_TYPE equal to edit selects edit mode, and
        // C_PARAM_ID names the demand to edit.
        mType = intent.getStringExtra("TYPE");
        mTypeUpdate = intent.getStringExtra("C_PARAM_TYPE");
        mId = intent.getIntExtra("C_PARAM_ID", -1);
        // The null check comes before equals, so a missing extra takes the publish branch instead
        // of throwing.
        if (NullUtil.isNotNull(mTypeUpdate) && mTypeUpdate.equals("edit")) {
            tvTitle.setText("编辑需求");
            imgCuncaogao.setVisibility(View.GONE);
            tvXiaohaojifen.setVisibility(View.GONE);
        } else {
            tvTitle.setText("发布需求");
            imgCuncaogao.setVisibility(View.GONE);
            tvXiaohaojifen.setVisibility(View.VISIBLE);
        }
        // Created before any listener or presenter callback that writes into it can run.
        mParamFabu = new FabuParam();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Allocated before initView and before the popups below, because the adapters and popups
        // receive these exact instances.
        mListFileInfo = new ArrayList<>();
        mListFiles = new ArrayList<>();
        mListOptinItem = new ArrayList<>();
        mListV4OptionWuzi = new ArrayList<>();
        mListV4OptionGongcheng = new ArrayList<>();
        mListV4OptionRencai = new ArrayList<>();

        mListFuwuBean = new ArrayList<>();
        // Two separate requests. The service list drives the presets and the type popup; the V4
        // list feeds the three multi-select popups.
        mPresenter.getServiceMoldList();
        mPresenter.getServiceMoldListV4();

        initView();

        // 物资
        mPoupTypeItemWuzi = new TypeItemPopupWuziBottomView(mContext,mListV4OptionWuzi);
        // Each popup gets the still-empty V4 list for its alias, and loadServiceMoldListV4Success
        // later fills that same instance.
        mPoupTypeItemWuzi.initItem();
        mPoupTypeItemWuzi.setPopupGravity(Gravity.BOTTOM);

        // 工程施工
        mPoupTypeItemGongchengShigong = new TypeItemPopupWuziBottomView(mContext,mListV4OptionGongcheng);
        mPoupTypeItemGongchengShigong.initItem();
        mPoupTypeItemGongchengShigong.setPopupGravity(Gravity.BOTTOM);

        // 人才
        mPoupTypeItemRencai = new TypeItemPopupWuziBottomView(mContext,mListV4OptionRencai);
        mPoupTypeItemRencai.initItem();
        mPoupTypeItemRencai.setPopupGravity(Gravity.BOTTOM);

        // Registers blueMessage for PickerMsg events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initView() {

        // The chosen province and city come back later as a TYPE_FABU_PROVINCES_OR_CITY_MSG event,
        // not as a return value.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                AddressPopupBottomView popup = new AddressPopupBottomView(mContext);
                popup.init();
                popup.setPopupGravity(Gravity.BOTTOM);
                popup.showPopupWindow();
            }
        });

        // The popup is created with the END_DATE key. Its choice arrives in blueMessage as
        // TYPE_FABU_END_DATE_SELECT or TYPE_FABU_END_DATE_SELECT_SHANGYI, and both set the start
        // date.
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                CalendaPopupBottomView popup = new CalendaPopupBottomView(mContext, "END_DATE", null);
                popup.init();
                popup.setPopupGravity(Gravity.BOTTOM);
                popup.showPopupWindow();
            }
        });

        // The picker popup offers two routes: images through selectPicker after a
        // storage-permission check, or any file through the system chooser.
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
                        // If permission is already granted, the gallery opens at once. Otherwise
                        // the request goes out with code 1, and the gallery opens from
                        // onPermissionsGranted.
                        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            selectPicker();
                        } else {
                            PermissionRequest pager = new PermissionRequest.Builder(FabuV2Activity.this.mActivity, 1, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
                                    .setPositiveButtonText("确定")
                                    .setNegativeButtonText("取消").build();

                            // mPopupPerMission, from the base class, explains the request while
                            // the system dialog is up. Each permission callback dismisses it.
                            mPopupPerMission.init("存储权限使用说明", "为了选择和上传图片，我们需要访问存储空间。");
                            mPopupPerMission.showPopupWindow();

                            EasyPermissions.requestPermissions(pager);
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopupFilePicker.dismiss();
                        // Any MIME type is allowed. The picked URI comes back in onActivityResult
                        // under MainConfig.FILE_PICKER_CODE.
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        // 20 * 1024 * 1024 is 20,971,520 bytes.
                        intent.putExtra("maxSize", 20 * 1024 * 1024);
                        startActivityForResult(
                                Intent.createChooser(intent, "Select file"),
                                MainConfig.FILE_PICKER_CODE.intValue());
                    }
                });
                mPopupFilePicker.showPopupWindow();
            }
        });

        // The adapter renders mListFileInfo. Uploads and loaders change that list and then notify
        // this adapter.
        mAdapterFile = new FilePutAdapter(mListFileInfo);
        recyFile.setLayoutManager(new LinearLayoutManager(mContext));
        recyFile.setAdapter(mAdapterFile);

        // 方案类型
        mListFanganLeixing = new ArrayList<>();
        mAdapterFanganLeixing = new FanganLeixingAdapter(mListFanganLeixing);
        recyFanganLeixing.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyFanganLeixing.setAdapter(mAdapterFanganLeixing);

        mAdapterFanganLeixing.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Multi-select: each tap flips only the tapped item's check and redraws that row.
                // isFrom later collects every checked id.
                mListFanganLeixing.get(position).setCheck(!mListFanganLeixing.get(position).isCheck());
                adapter.notifyItemChanged(position);
            }
        });

        // 物资类型
        mListWuziLeixing = new ArrayList<>();
        mAdapterWuzileixing = new WuzileixingAdpater(mListWuziLeixing);
        recyWuzileixing.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyWuzileixing.setAdapter(mAdapterWuzileixing);

        mAdapterWuzileixing.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single-select: every goods entry is unchecked first and then only the tapped one
                // is set, so isFrom finds exactly the tapped id.
                for (int i = 0; i < mListWuziLeixing.size(); i++) {
                    mListWuziLeixing.get(i).setCheck(false);
                    mAdapterFanganLeixing.notifyItemChanged(i);
                }

                mListWuziLeixing.get(position).setCheck(true);
                // A full redraw, so the previously checked row also loses its selected icon.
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

        // Logged-out users are sent to LoginActivity. Otherwise isFrom fills and validates
        // mParamFabu, and only when it returns true is the request routed: solution mode to
        // addFanganfuwu, edit mode to editDemand, anything else to publishDemand.
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                hideInput();
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    if (isFrom()) {
                        // Files are attached at submit time, so the request carries the list as it
                        // stands after every upload and delete.
                        mParamFabu.setFiles(mListFileInfo);
                        if (isFanganFuwu) {
                            mPresenter.addFanganfuwu(mParamFabu, mContext);
                        } else {
                            if (NullUtil.isNotNull(mTypeUpdate) && mTypeUpdate.equals("edit")) {
                                mPresenter.editDemand(mParamFabu, mContext);
                            } else {
                                mPresenter.publishDemand(mParamFabu, mContext);
                            }
                        }
                    }
                }
            }
        });

        // 存草稿
        imgCuncaogao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveCaogaoData has no failing path, so the draft is always sent. Solution drafts
                // are flagged as drafts and use their own presenter call.
                isCunCaogao = true;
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

        // 企业微信
        kfbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getWXAppSupportAPI returns the API level that the installed WeChat app supports.
                // Below the fixed threshold, a toast asks the user to install WeChat instead of
                // sending the request.
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                final int wxSdkVersion = wxapi.getWXAppSupportAPI();
                if (wxSdkVersion >= 671090490) {
                    // The request carries the corp id from MainConfig and the customer-service
                    // URL, and sendReq hands it to WeChat.
                    final WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    //微信客服id
                    req.corpId = MainConfig.wxCorpId;
                    //微信客服url
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    wxapi.sendReq(req);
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
                // Any change to the name clears isCunCaogao.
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
                // The description field clears the same flag.
                isCunCaogao = false;
            }
        });

        // Built on mListOptinItem, which the 施工队伍 preset and the loaders refill before it is
        // shown.
        mPoupTypeItem = new TypeItemPopupBottomView(mContext, mListOptinItem);
        mPoupTypeItem.initItem();

        mPoupTypeItem.setPopupGravity(Gravity.BOTTOM);

        // init receives mListFuwuBean while it is still empty. loadServiceMoldListSuccess fills
        // it, and the click handler calls notifyData before showing the popup.
        mPopupBottomViewOption = new TypePopupBottomView(mContext);
        mPopupBottomViewOption.setPopupGravity(Gravity.BOTTOM);
        mPopupBottomViewOption.init(mListFuwuBean);

        tvPingpairenzheng.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // States below 0 or equal to 3 open PinpaiRenzhengInfoActivity, 0 or 2 open
                // PinpaiRenzhengResultActivity, and 1 opens PinpaiRenzhengDetailActivity. Any
                // other value does nothing. For example, state 2 opens the result screen.
                if (MainConfig.pingpaiRenzhenState < 0) {
                    Intent intent = new Intent(mActivity, PinpaiRenzhengInfoActivity.class);
                    startActivity(intent);
                } else if (MainConfig.pingpaiRenzhenState == 0 || MainConfig.pingpaiRenzhenState == 2) {
                    Intent intent = new Intent(mActivity, PinpaiRenzhengResultActivity.class);
                    startActivity(intent);
                } else if(MainConfig.pingpaiRenzhenState == 1){
                    Intent intent = new Intent(mActivity,PinpaiRenzhengDetailActivity.class);
                    startActivity(intent);
                }else if (MainConfig.pingpaiRenzhenState == 3){
                    Intent intent = new Intent(mActivity, PinpaiRenzhengInfoActivity.class);
                    startActivity(intent);
                }
            }
        });


    }


    /**
     * 判定数据
     */
    private boolean isFrom() {

        // Common fields are written before any check, so even a rejected form leaves the name, the
        // user id from MainConfig.userInfoBean, the description and the agreement value 1 in
        // mParamFabu. isFrom runs only after the login check in the submit listener.
        mParamFabu.setDemandName(etName.getText().toString());
        mParamFabu.setUserId(MainConfig.userInfoBean.getUser().getUserId());
        mParamFabu.setDescription(cetDetail.getText());
        mParamFabu.setAgreement(1L);

        // Checks run in form order and stop at the first failure with a toast, so each tap shows
        // at most one message.
        if (NullUtil.isNull(mParamFabu.getDemandName())) {
            tShort("请输入需求名称");
            return false;
        }

        // The type id comes from a type-selection event, a preset or a loader. An id of zero or
        // below counts as unset.
        if (NullUtil.isNull(mParamFabu.getDemandTypeId()) || mParamFabu.getDemandTypeId() <= 0) {

            tShort("请选择需求类型");
            return false;
        }

        if (isWuziGongying) {
            boolean hasWuziLeixing = false;
            // Every checked entry overwrites goodsId in turn. The grid's single-choice handler
            // leaves one checked, so that entry's id is the one sent.
            for (int j = 0; j < mListWuziLeixing.size(); j++) {
                if (mListWuziLeixing.get(j).isCheck()) {
                    mParamFabu.setGoodsId(mListWuziLeixing.get(j).getId());
                    hasWuziLeixing = true;
                }
            }
            if (!hasWuziLeixing) {
                tShort("请选择需求类别");
                return false;
            }

            mParamFabu.setBrandMust(cbxPinpaiRenzheng.isChecked());

            // Maps the two checkboxes to one of four labels. For example, tax checked and shipping
            // unchecked gives 含税不含运. The four branches cover every combination, and the loaders
            // map the same labels back onto the checkboxes.
            if (cbxHanshui.isChecked() && cbxHanyun.isChecked()) {
                mParamFabu.setGoodsTax("含税含运");
            } else if (cbxHanshui.isChecked() && !cbxHanyun.isChecked()) {
                mParamFabu.setGoodsTax("含税不含运");
            } else if (!cbxHanshui.isChecked() && cbxHanyun.isChecked()) {
                mParamFabu.setGoodsTax("含运不含税");
            } else if (!cbxHanshui.isChecked() && !cbxHanyun.isChecked()) {
                mParamFabu.setGoodsTax("不含税不含运");
            }

        }

        // 工程 人才

        if (isShigongduiwu) {
            // Engineering and Talent share this check because both set isShigongduiwu.
            if (NullUtil.isNull(mParamFabu.getSerMoldIdSon())) {
                tShort("请选择工程类型");
                return false;
            }
        }

        if (isFanganFuwu) {
            // Solution requests use the current time, formatted yyyy-MM-dd HH:mm:ss, as their
            // start time, since the date row is hidden in this mode.
            mParamFabu.setStartTime(ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            if (NullUtil.isNotNull(mBeanFuwu)) {
                // Reads the checked items from mBeanFuwu. These are the same objects the solution
                // grid toggles, because addAll put the references themselves into
                // mListFanganLeixing.
                List<Integer> listId = new ArrayList<>();
                for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
                    if (mBeanFuwu.getItems().get(i).isCheck()) {
                        listId.add(mBeanFuwu.getItems().get(i).getId());
                    }
                }
                // If NullUtil rejects the id list, the user gets the solution-type toast and
                // nothing is sent.
                if (NullUtil.isNotNull(listId)) {
                    mParamFabu.setSolTypeItemIdList(listId);
                } else {
                    tShort("请选择方案类型");
                    return false;
                }
            } else {
                tShort("请选择需求类型");
                return false;
            }
        } else {
            // Outside solution mode only the comment checkbox is copied here. Dates and address
            // are already in mParamFabu from the picker events.
            mParamFabu.setAccCmt(cbxLiuyan.isChecked());
        }
        return true;
    }

    private boolean saveCaogaoData() {
        // Makes the same writes as isFrom without any validation, so a draft may be partial. The
        // user id comes from MainConfig.userId rather than userInfoBean.
        mParamFabu.setDemandName(etName.getText().toString());
        mParamFabu.setUserId(MainConfig.userId);
        mParamFabu.setDescription(cetDetail.getText());
        mParamFabu.setAgreement(1L);
        if (isWuziGongying) {
            // As in isFrom, the last checked goods entry supplies goodsId. With nothing checked,
            // any earlier value stays.
            for (int j = 0; j < mListWuziLeixing.size(); j++) {
                if (mListWuziLeixing.get(j).isCheck()) {
                    mParamFabu.setGoodsId(mListWuziLeixing.get(j).getId());
                }
            }

            mParamFabu.setBrandMust(cbxPinpaiRenzheng.isChecked());
        }

        if (isFanganFuwu) {
            // Solution drafts also get the current time and the checked item ids. An id list that
            // NullUtil rejects is simply not written.
            mParamFabu.setStartTime(ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            if (NullUtil.isNotNull(mBeanFuwu)) {
                List<Integer> listId = new ArrayList<>();
                for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
                    if (mBeanFuwu.getItems().get(i).isCheck()) {
                        listId.add(mBeanFuwu.getItems().get(i).getId());
                    }
                }
                if (NullUtil.isNotNull(listId)) {
                    mParamFabu.setSolTypeItemIdList(listId);
                }
            }
        } else {
            mParamFabu.setAccCmt(cbxLiuyan.isChecked());
        }
        // Returns true in every case, so the callers' draft branches always run.
        return true;
    }


    /**
     * 添加图片
     */
    void selectPicker() {
        // Opens an image-only gallery. The selection limit is fileCount minus the files already
        // attached; with a limit of 9 and 3 attached, up to 6 more can be picked.
        PictureSelector.create(mActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .setMaxSelectNum(fileCount - mListFileInfo.size())
                .setSelectMaxFileSize(20 * 1024)
                .isOriginalSkipCompress(true)
                .setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
                    @Override
                    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
                        // Shows the storage explanation while PictureSelector asks for access, and
                        // onDismiss removes it.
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
                        // Luban compresses each selected URI into FileConvertUtil's cache
                        // directory. Images under the 200 KB threshold are left uncompressed, and
                        // each image's result is reported separately.
                        Luban.with(context).load(source).ignoreBy(200).setTargetDir(FileConvertUtil.getCachePath(mContext)).setCompressListener(new OnNewCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String source, File compressFile) {
                                if (null != call) {
                                    // The compressed path goes back to PictureSelector first. Then
                                    // that one file is uploaded on its own, so each image makes
                                    // its own uploadFile call and gets its own uploadFileSuccess.
                                    call.onCallback(source, compressFile.getAbsolutePath());
                                    // 上传文件
                                    List<File> files = new ArrayList<>();
                                    files.add(compressFile);
                                    mPresenter.uploadFile(files);

                                    // Also recorded in mListFiles, which uploadFileSuccess clears
                                    // after the upload returns.
                                    mListFiles.add(compressFile);
                                }
                            }

                            @Override
                            public void onError(String source, Throwable e) {
                                if (null != call) {
                                    // On failure the selector gets a null path, and nothing is
                                    // uploaded for that image.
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
                        // 取消
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        mPopupPerMission.dismiss();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Permission was just granted, so the gallery opens as the earlier tap requested.
        selectPicker();
        mPopupPerMission.dismiss();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only request code 1, the storage request made from the picker popup, leads to the
        // app-settings dialog, which is built with that same code.
        if (requestCode == 1) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("为了选择和上传图片，我们需要访问存储空间。请前往设置页面手动授予权限。")
                    .setPositiveButton("去设置")
                    .setNegativeButton("取消")
                    .setRequestCode(1)
                    .build()
                    .show();
        }
        mPopupPerMission.dismiss();
    }

    /**
     * Renders each FileInfoDTO as an icon chosen from its extension, its original file name and a
     * delete link.
     */
    private class FilePutAdapter extends BaseQuickAdapter<FileInfoDTO, BaseViewHolder> {

        public FilePutAdapter(@Nullable List<FileInfoDTO> data) {
            super(R.layout.item_file_put, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, FileInfoDTO fileInfoDTO) {
            ImageView imgFile = holder.getView(R.id.img_file);
            TextView tvName = holder.getView(R.id.tv_file_name);
            TextView tvDelete = holder.getView(R.id.tv_delete);

            // The extension is whatever follows the last dot. With no dot, lastIndexOf gives -1
            // and the whole name is used. For example, report.v2.docx yields docx. Matching is
            // case-sensitive, so PDF matches no branch.
            String type = fileInfoDTO.getOldName().substring(fileInfoDTO.getOldName().lastIndexOf(".") + 1);
            // The first matching branch wins. Image extensions load the remote file by prefixing
            // fileUrl with a fixed host and open PhotoShowAcitivity on tap; any other extension
            // leaves the icon view untouched.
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
                // 图片
            } else if (PhotoUtil.isImage(type)) {
                Glide.with(mContext).load("https://www.marketplace.example/"+fileInfoDTO.getFileUrl()).into(imgFile);
                imgFile.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                    intent.putExtra("PHOTO_URL", "https://www.marketplace.example/"+fileInfoDTO.getFileUrl());
                    startActivity(intent);
                });
            }

            tvName.setText(fileInfoDTO.getOldName());
            tvDelete.setOnClickListener(v -> {
                // Removes this row's item through the adapter, then compares mListFileInfo with
                // MainConfig.FILE_COUNT to decide whether the add-file area shows.
                this.remove(fileInfoDTO);

                if (mListFileInfo.size() >= MainConfig.FILE_COUNT) {
                    llPutFile.setVisibility(View.GONE);
                } else {
                    llPutFile.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * A solution item chip. Checked items get white text on the main background drawable; others
     * get the default font colour and the _def background.
     */
    private class FanganLeixingAdapter extends BaseQuickAdapter<FanganLeixingBean, BaseViewHolder> {


        public FanganLeixingAdapter(@Nullable List<FanganLeixingBean> data) {
            super(R.layout.item_fangan_leixing, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FanganLeixingBean item) {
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

    /**
     * A radio-style row: the icon follows isCheck, and the label shows the item name.
     */
    private class WuzileixingAdpater extends BaseQuickAdapter<FanganLeixingBean, BaseViewHolder> {

        public WuzileixingAdpater(@Nullable List<FanganLeixingBean> data) {
            super(R.layout.item_wuzileixing, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FanganLeixingBean item) {
            ImageView imgCheck = helper.getView(R.id.img_wuzileixing);
            TextView tvName = helper.getView(R.id.tv_wuzileixing);

            if (item.isCheck()) {
                imgCheck.setImageDrawable(mContext.getDrawable(R.drawable.ic_rbtn_sel));
            } else {
                imgCheck.setImageDrawable(mContext.getDrawable(R.drawable.ic_rbtn_def));
            }
            tvName.setText(item.getServiceItemName());
        }
    }

    /**
     * Runs on the main thread because it writes to views. Each case is keyed by the message's type
     * string, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blueMessage(PickerMsg msg) {
        switch (msg.getType()) {
            case "TYPE_FABU_PROVINCES_OR_CITY_MSG":
                isCunCaogao = false;
                // 省市
                String s = msg.getAddress();
                tvAddress.setText(s);
                if (NullUtil.isNotNull(msg.getCityId())) {
                    // Province and city ids arrive as strings. Integer.valueOf converts them and
                    // throws NumberFormatException on non-numeric text, and a missing id clears
                    // the matching field.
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
                // The payload is cast to FuwuBean. The type id and name are written only when
                // serviceId is above 0, so a non-positive id leaves the previous type in
                // mParamFabu.
                mBeanFuwu = (FuwuBean) msg.getData();
                tvXuqiuType.setText(mBeanFuwu.getServiceName());
                if (mBeanFuwu.getServiceId() > 0) {
                    mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
                    mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
                }

                // A service alias containing SolutionServices switches on solution mode. Its items
                // fill the grid, the date row and comment checkbox hide, and the saved solution
                // draft is requested.
                if (mBeanFuwu.getAlias().contains("SolutionServices")) {
                    mListFanganLeixing.clear();
                    mListFanganLeixing.addAll(mBeanFuwu.getItems());
                    mAdapterFanganLeixing.notifyDataSetChanged();
                    isFanganFuwu = true;
                    llFanganLeixing.setVisibility(View.VISIBLE);
                    llXuqiuDate.setVisibility(View.GONE);
                    cbxLiuyan.setVisibility(View.GONE);
                    mPresenter.getSaveFanganXuqiu();
                } else {
                    isFanganFuwu = false;
                    llFanganLeixing.setVisibility(View.GONE);
                    llXuqiuDate.setVisibility(View.VISIBLE);
                    cbxLiuyan.setVisibility(View.VISIBLE);
                }

                // Hidden on every selection. The MaterialSupply branch below shows it again only
                // if the brand checkbox is already checked.
                llPingpairenzheng.setVisibility(View.GONE);

                // Entering MaterialSupply resets the previous sub-type selection, both in
                // mParamFabu and on screen, and unchecks the service's items before loading its
                // goods categories.
                if (mBeanFuwu.getAlias().equals("MaterialSupply")) {  // 物资供应
                    isWuziGongying = true;
                    mListWuziLeixing.clear();
                    mParamFabu.setSerMoldIdSon("");
                    tvWuzileixing.setText("");

                    for (FanganLeixingBean item : mBeanFuwu.getItems()) {
                        item.setCheck(false);
                    }

                    mListWuziLeixing.addAll(mBeanFuwu.getGood_items());
                    mAdapterWuzileixing.notifyDataSetChanged();
                    llWuzileixing.setVisibility(View.VISIBLE);
                    llShuiyunyaoqiu.setVisibility(View.VISIBLE);
                    vShuiyunyaoqiu.setVisibility(View.VISIBLE);
                    cbxPinpaiRenzheng.setVisibility(View.VISIBLE);

                    if (cbxPinpaiRenzheng.isChecked()) {
                        llPingpairenzheng.setVisibility(View.VISIBLE);
                    }
                    // setOnCheckedChangeListener replaces any earlier listener, so rebinding on
                    // each MaterialSupply selection leaves exactly one.
                    cbxPinpaiRenzheng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                llPingpairenzheng.setVisibility(View.VISIBLE);
                            } else {
                                llPingpairenzheng.setVisibility(View.GONE);
                            }
                        }
                    });

                    llXuqiuleibie.setVisibility(View.VISIBLE);
                    vWuzileixing.setVisibility(View.VISIBLE);
                    vWuzileibie.setVisibility(View.VISIBLE);
                    tvWuzileixing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each click installs a fresh submit listener before showing the
                            // shared popup. The callback writes the selection into serMoldIdSon
                            // and the goods label.
                            hideInput();
                            mListOptinItem.clear();
                            mListOptinItem.addAll(mBeanFuwu.getItems());

                            if (NullUtil.isNull(mPoupTypeItemWuzi)) return;
                            mPoupTypeItemWuzi.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                                @Override
                                public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                                    // Builds a label from the first two names and an id list from
                                    // all ids, then drops each trailing comma. For names A, B, C
                                    // with ids 4, 7, 9, the label is A,B... and serMoldIdSon
                                    // becomes 4,7,9. With an empty list, substring(0, -1) throws
                                    // StringIndexOutOfBoundsException.
                                    StringBuilder item = new StringBuilder();
                                    StringBuilder itemId = new StringBuilder();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i < 2) {
                                            item.append(list.get(i).getServiceItemName());
                                            item.append(",");
                                        }
                                        itemId.append(list.get(i).getId());
                                        itemId.append(",");
                                    }
                                    String s = item.toString().substring(0, item.toString().length() - 1);
                                    String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                                    mParamFabu.setSerMoldIdSon(s2);
                                    if (list.size() > 2) {
                                        tvWuzileixing.setText(s + "...");
                                    } else {
                                        tvWuzileixing.setText(s);
                                    }
                                }

                                @Override
                                public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                                }
                            });
                            mPoupTypeItemWuzi.showPopupWindow();
                        }
                    });

                } else {
                    isWuziGongying = false;
                    llWuzileixing.setVisibility(View.GONE);
                    llShuiyunyaoqiu.setVisibility(View.GONE);
                    vShuiyunyaoqiu.setVisibility(View.GONE);
                    cbxPinpaiRenzheng.setVisibility(View.GONE);
                    llXuqiuleibie.setVisibility(View.GONE);
                    vWuzileixing.setVisibility(View.GONE);
                    vWuzileibie.setVisibility(View.GONE);
                }

                // 工程施工
                if (mBeanFuwu.getAlias().equals("Engineering")) {
                    // For Engineering, the caption switches to the construction text, the sub-type
                    // id and label reset, and the row opens the Engineering popup.
                    tvTypeV4.setText("施工类型");
                    isShigongduiwu = true;
                    llDuiwuleixing.setVisibility(View.VISIBLE);
                    vDuiwuleixing.setVisibility(View.VISIBLE);

                    mParamFabu.setSerMoldIdSon("");
                    tvDuiwuleixing.setText("");

                    for (FanganLeixingBean item : mBeanFuwu.getItems()) {
                        item.setCheck(false);
                    }

                    tvDuiwuleixing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideInput();

                            if (NullUtil.isNull(mPoupTypeItemGongchengShigong)) return;
                            // Uses the same label and id rule as the goods popup: two names shown,
                            // all ids stored.
                            mPoupTypeItemGongchengShigong.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                                @Override
                                public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                                    StringBuilder item = new StringBuilder();
                                    StringBuilder itemId = new StringBuilder();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i < 2) {
                                            item.append(list.get(i).getServiceItemName());
                                            item.append(",");
                                        }
                                        itemId.append(list.get(i).getId());
                                        itemId.append(",");
                                    }
                                    String s = item.toString().substring(0, item.toString().length() - 1);
                                    String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                                    mParamFabu.setSerMoldIdSon(s2);
                                    if (list.size() > 2) {
                                        tvDuiwuleixing.setText(s + "...");
                                    } else {
                                        tvDuiwuleixing.setText(s);
                                    }
                                }

                                @Override
                                public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                                }
                            });
                            mPoupTypeItemGongchengShigong.showPopupWindow();
                        }
                    });

                } else {
                    // The flag is reset here and set again by the Talent branch below when that
                    // alias matches. It ends true only for Engineering or Talent.
                    isShigongduiwu = false;
                    vDuiwuleixing.setVisibility(View.GONE);
                }

                // 人才
                if (mBeanFuwu.getAlias().equals("Talent")) {
                    // Talent reuses the same row and text view as Engineering, with its own
                    // caption and popup.
                    tvTypeV4.setText("人才类型");
                    isShigongduiwu = true;

                    llDuiwuleixing.setVisibility(View.VISIBLE);
                    vDuiwuleixing.setVisibility(View.VISIBLE);

                    mParamFabu.setSerMoldIdSon("");
                    tvDuiwuleixing.setText("");

                    for (FanganLeixingBean item : mBeanFuwu.getItems()) {
                        item.setCheck(false);
                    }

                    tvDuiwuleixing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideInput();

                            if (NullUtil.isNull(mPoupTypeItemRencai)) return;
                            // The same two-name label and full id list as the other popups,
                            // written into serMoldIdSon.
                            mPoupTypeItemRencai.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                                @Override
                                public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                                    StringBuilder item = new StringBuilder();
                                    StringBuilder itemId = new StringBuilder();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (i < 2) {
                                            item.append(list.get(i).getServiceItemName());
                                            item.append(",");
                                        }
                                        itemId.append(list.get(i).getId());
                                        itemId.append(",");
                                    }
                                    String s = item.toString().substring(0, item.toString().length() - 1);
                                    String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                                    mParamFabu.setSerMoldIdSon(s2);
                                    if (list.size() > 2) {
                                        tvDuiwuleixing.setText(s + "...");
                                    } else {
                                        tvDuiwuleixing.setText(s);
                                    }
                                }

                                @Override
                                public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                                }
                            });

                            mPoupTypeItemRencai.showPopupWindow();

                        }
                    });

                } else {
                    vDuiwuleixing.setVisibility(View.GONE);
                }

                // Decides the row's visibility in one place after both alias branches, overriding
                // what those branches set.
                if (mBeanFuwu.getAlias().equals("Talent") || mBeanFuwu.getAlias().equals("Engineering")) {
                    llDuiwuleixing.setVisibility(View.VISIBLE);
                } else {
                    llDuiwuleixing.setVisibility(View.GONE);
                }

                break;
            case "TYPE_FABU_END_DATE_SELECT":
                isCunCaogao = false;
                // The payload is a day string in yyyy-MM-dd form. It is shown as is and stored as
                // the same day reformatted to yyyy-MM-dd HH:mm:ss.
                String s2 = (String) msg.getData();
                tvStartDate.setText(s2);
                String s3 = s2;
                s3 = ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(s3, "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss");
                mParamFabu.setStartTime(s3);
                break;
            case "TYPE_FABU_END_DATE_SELECT_SHANGYI":
                // Negotiable start: the label replaces the date, and the start time is cleared to
                // null.
                tvStartDate.setText("商议");
                mParamFabu.setStartTime(null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file-chooser request code is handled here, and a cancelled chooser uploads
        // nothing.
        if (requestCode == MainConfig.FILE_PICKER_CODE) {
            if (resultCode == RESULT_OK) {
                Uri uri = data.getData();
                // UriUtil returns a file name for the chosen URI, and that name is then resolved
                // under FileConvertUtil's cache path. An empty name adds nothing.
                String name = UriUtil.getInstance(mContext).saveFileToApp(uri);

                if (NullUtil.isNotNull(name)) {
                    mListFiles.add(new File(FileConvertUtil.getCachePath(mContext) + File.separator + name));
                }
                // The whole pending list is uploaded. uploadFileSuccess empties it so the same
                // files are not sent twice.
                mPresenter.uploadFile(mListFiles);
            }
        }

    }

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> list) {
        // Copied into the list that mPopupBottomViewOption already holds, instead of replacing
        // that list.
        mListFuwuBean.clear();
        for (FuwuBean fuwuBean : list) {
            mListFuwuBean.add(fuwuBean);
        }

        // The type click listener is bound only now, so the type popup cannot open before the
        // service list has arrived.
        tvXuqiuType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                mPopupBottomViewOption.notifyData();
                mPopupBottomViewOption.showPopupWindow();
            }
        });

        for (int i = 0; i < mListFuwuBean.size(); i++) {
            // Every service whose name contains the preset text is marked checked, so the popup
            // opens with it selected.
            if (NullUtil.isNotNull(mType) && mListFuwuBean.get(i).getServiceName().contains(mType)) {
                mListFuwuBean.get(i).setCheck(true);
            }
        }

        if (NullUtil.isNotNull(mType) && mType.equals("方案服务")) {
            // The solution preset takes the first service of mListFuwuBean. The label is then
            // forced to the solution text, and the solution draft is requested.
            mBeanFuwu = mListFuwuBean.get(0);
            tvXuqiuType.setText(mBeanFuwu.getServiceName());
            if (mBeanFuwu.getServiceId() > 0) {
                mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
                mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
            }

            tvXuqiuType.setText("方案服务");
            mListFanganLeixing.addAll(mBeanFuwu.getItems());
            mAdapterFanganLeixing.notifyDataSetChanged();
            isFanganFuwu = true;
            llFanganLeixing.setVisibility(View.VISIBLE);
            llXuqiuDate.setVisibility(View.GONE);
            mPresenter.getSaveFanganXuqiu();
        } else if (NullUtil.isNotNull(mType) && mType.equals("投标报价")) {
            // The four named solution presets differ only in which item name gets pre-checked.
            // Each takes list index 0 and ends with the solution draft request. For example, TYPE
            // 成本核算 pre-checks the item named 成本核算.
            mBeanFuwu = list.get(0);
            tvXuqiuType.setText(mBeanFuwu.getServiceName());
            if (mBeanFuwu.getServiceId() > 0) {
                mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
                mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
            }

            tvXuqiuType.setText("方案服务");

            for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
                if (mBeanFuwu.getItems().get(i).getServiceItemName().equals("投标报价")) {
                    mBeanFuwu.getItems().get(i).setCheck(true);
                }
            }
            mListFanganLeixing.addAll(mBeanFuwu.getItems());
            mAdapterFanganLeixing.notifyDataSetChanged();
            isFanganFuwu = true;
            llFanganLeixing.setVisibility(View.VISIBLE);
            llXuqiuDate.setVisibility(View.GONE);


            mPresenter.getSaveFanganXuqiu();

        } else if (NullUtil.isNotNull(mType) && mType.equals("成本核算")) {
            mBeanFuwu = list.get(0);
            tvXuqiuType.setText(mBeanFuwu.getServiceName());
            if (mBeanFuwu.getServiceId() > 0) {
                mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
                mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
            }

            tvXuqiuType.setText("方案服务");

            for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
                if (mBeanFuwu.getItems().get(i).getServiceItemName().equals("成本核算")) {
                    mBeanFuwu.getItems().get(i).setCheck(true);
                }
            }

            mListFanganLeixing.addAll(mBeanFuwu.getItems());
            mAdapterFanganLeixing.notifyDataSetChanged();
            isFanganFuwu = true;
            llFanganLeixing.setVisibility(View.VISIBLE);
            llXuqiuDate.setVisibility(View.GONE);
            mPresenter.getSaveFanganXuqiu();

        } else if (NullUtil.isNotNull(mType) && mType.equals("技术方案")) {
            mBeanFuwu = list.get(0);
            tvXuqiuType.setText(mBeanFuwu.getServiceName());
            if (mBeanFuwu.getServiceId() > 0) {
                mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
                mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
            }

            tvXuqiuType.setText("方案服务");

            for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
                if (mBeanFuwu.getItems().get(i).getServiceItemName().equals("技术方案")) {
                    mBeanFuwu.getItems().get(i).setCheck(true);
                }
            }

            mListFanganLeixing.addAll(mBeanFuwu.getItems());
            mAdapterFanganLeixing.notifyDataSetChanged();
            isFanganFuwu = true;
            llFanganLeixing.setVisibility(View.VISIBLE);
            llXuqiuDate.setVisibility(View.GONE);
            mPresenter.getSaveFanganXuqiu();

        } else if (NullUtil.isNotNull(mType) && mType.equals("电力设计")) {
            mBeanFuwu = list.get(0);
            tvXuqiuType.setText(mBeanFuwu.getServiceName());
            if (mBeanFuwu.getServiceId() > 0) {
                mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
                mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
            }

            tvXuqiuType.setText("方案服务");

            for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
                if (mBeanFuwu.getItems().get(i).getServiceItemName().equals("电力设计")) {
                    mBeanFuwu.getItems().get(i).setCheck(true);
                }
            }

            mListFanganLeixing.addAll(mBeanFuwu.getItems());
            mAdapterFanganLeixing.notifyDataSetChanged();
            isFanganFuwu = true;
            llFanganLeixing.setVisibility(View.VISIBLE);
            llXuqiuDate.setVisibility(View.GONE);
            mPresenter.getSaveFanganXuqiu();
        } else if (NullUtil.isNotNull(mType) && mType.equals("物资供应")) {

            // The loop keeps the last service whose name contains 物资供应. Its items fill
            // mListOptinItem, and its goods categories fill the grid.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getServiceName().contains("物资供应")) {
                    mBeanFuwu = list.get(i);
                }
            }
            if (mBeanFuwu != null) {
                mListOptinItem.clear();
                mListOptinItem.addAll(mBeanFuwu.getItems());
            }

            tvXuqiuType.setText(mBeanFuwu.getServiceName());
            if (mBeanFuwu.getServiceId() > 0) {
                mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
                mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
            }

            tvXuqiuType.setText("物资供应");

            mListWuziLeixing.clear();
            mListWuziLeixing.addAll(mBeanFuwu.getGood_items());
            mAdapterWuzileixing.notifyDataSetChanged();
            llWuzileixing.setVisibility(View.VISIBLE);
            llShuiyunyaoqiu.setVisibility(View.VISIBLE);
            vShuiyunyaoqiu.setVisibility(View.VISIBLE);
            cbxPinpaiRenzheng.setVisibility(View.VISIBLE);
            cbxPinpaiRenzheng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        llPingpairenzheng.setVisibility(View.VISIBLE);
                    } else {
                        llPingpairenzheng.setVisibility(View.GONE);
                    }
                }
            });

            llXuqiuleibie.setVisibility(View.VISIBLE);
            vWuzileixing.setVisibility(View.VISIBLE);
            vWuzileibie.setVisibility(View.VISIBLE);
            isWuziGongying = true;
            tvWuzileixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();

                    if (NullUtil.isNull(mPoupTypeItemWuzi)) return;
                    mPoupTypeItemWuzi.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                        @Override
                        public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                            StringBuilder item = new StringBuilder();
                            StringBuilder itemId = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < 2) {
                                    item.append(list.get(i).getServiceItemName());
                                    item.append(",");
                                }
                                itemId.append(list.get(i).getId());
                                itemId.append(",");
                            }
                            String s = item.toString().substring(0, item.toString().length() - 1);
                            String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                            mParamFabu.setSerMoldIdSon(s2);
                            if (list.size() > 2) {
                                tvWuzileixing.setText(s + "...");
                            } else {
                                tvWuzileixing.setText(s);
                            }
                        }

                        @Override
                        public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                        }
                    });
                    mPoupTypeItemWuzi.showPopupWindow();

                }
            });

            // Edit mode loads the demand by mId; otherwise the stored draft is requested.
            if (NullUtil.isNotNull(mTypeUpdate) && mTypeUpdate.equals("edit")) {
                mPresenter.getDemandInfo(mId);
            } else {
                mPresenter.getSaveXuqiu();
            }

        } else if (NullUtil.isNotNull(mType) && mType.equals("施工队伍")) {
            // The 施工队伍 preset uses the older TypeItemPopupBottomView over mListOptinItem. A single
            // pick only changes the label, while a multi-pick also writes the ids into
            // serMoldIdSon.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getServiceName().contains("施工队伍")) {
                    mBeanFuwu = list.get(i);
                }
            }
            if (mBeanFuwu != null) {
                mListOptinItem.clear();
                mListOptinItem.addAll(mBeanFuwu.getItems());
            }

            isShigongduiwu = true;
            tvXuqiuType.setText(mBeanFuwu.getServiceName());
            if (mBeanFuwu.getServiceId() > 0) {
                mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
                mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
            }

            llDuiwuleixing.setVisibility(View.VISIBLE);
            vDuiwuleixing.setVisibility(View.VISIBLE);


            tvDuiwuleixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();
                    mPoupTypeItem.setSubmitListener(new TypeItemPopupBottomView.ItemSelectListener() {
                        @Override
                        public void loadItem(FanganLeixingBean bean) {
                            tvDuiwuleixing.setText(bean.getServiceItemName());
                        }

                        @Override
                        public void loadItems(List<FanganLeixingBean> list) {
                            StringBuilder item = new StringBuilder();
                            StringBuilder itemId = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < 2) {
                                    item.append(list.get(i).getServiceItemName());
                                    item.append(",");
                                }
                                itemId.append(list.get(i).getId());
                                itemId.append(",");
                            }
                            String s = item.toString().substring(0, item.toString().length() - 1);
                            String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                            mParamFabu.setSerMoldIdSon(s2);

                            if (list.size() > 2) {
                                tvDuiwuleixing.setText(s + "...");
                            } else {
                                tvDuiwuleixing.setText(s);
                            }
                        }
                    });
                    mPoupTypeItem.setPopupGravity(Gravity.BOTTOM);
                    mPoupTypeItem.showPopupWindow();
                }
            });

            if (NullUtil.isNotNull(mTypeUpdate) && mTypeUpdate.equals("edit")) {
                mPresenter.getDemandInfo(mId);
            } else {
                mPresenter.getSaveXuqiu();
            }

        } else {

            // With no special preset, the first service whose name equals mType exactly supplies
            // the type id and name. With no match the type stays unset, and isFrom will ask for
            // one.
            for (int i = 0; i < list.size(); i++) {
                if (NullUtil.isNotNull(mType) && list.get(i).getServiceName().equals(mType)) {
                    mParamFabu.setDemandTypeId(list.get(i).getServiceId());
                    mParamFabu.setDemandTypeName(list.get(i).getServiceName());
                    tvXuqiuType.setText(mType);
                    break;
                }
            }

            if (NullUtil.isNotNull(mTypeUpdate) && mTypeUpdate.equals("edit")) {
                mPresenter.getDemandInfo(mId);
            } else {
                mPresenter.getSaveXuqiu();
            }
        }
    }

    @Override
    public void loadBaomingListSuccess(List<GongyingshangBean> list) {

    }

    @Override
    public void loadBaomingListNodata() {

    }

    @Override
    public void loadFabuTuijianSucces(boolean isOldPay, int id) {
        // The success screen opens only when isOldPay is true, receiving the sub-type ids, the
        // returned id and the whole request. The activity finishes in either case.
        if (isOldPay) {
            Intent intent = new Intent(mActivity, FabuSuccessActivity.class);
            intent.putExtra("PARAM_TYPE_ID",mParamFabu.getSerMoldIdSon());
            intent.putExtra("C_PARAM_ID",id);
            intent.putExtra("C_PARAM_DATA", mParamFabu);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void shoucangXuqiuSuccess(Object o) {

    }

    @Override
    public void shoucangXuqiuCannelSuccess(Object o) {

    }

    @Override
    public void deleteDemand() {

    }

    @Override
    public void saveDemand() {

    }

    @Override
    public void loadDemandInfoSuccess(JishiDetailBean bean) {
        // Refills the form from an existing demand for editing. It follows the same steps as
        // getSaveDemand and also stores the demand id.
        etName.setText(bean.getDemandName());

        // Stays a blank FuwuBean unless a service's id equals the demand's type id. With several
        // matches, the last one wins.
        FuwuBean zhuangqianFuwu = new FuwuBean();

        if (NullUtil.isNull(mType)) {
            // The stored type replaces the label only when no preset was given, so a preset type
            // takes priority.
            tvXuqiuType.setText(bean.getDemandTypeName());
            mParamFabu.setDemandTypeId(bean.getDemandTypeId());
            mParamFabu.setDemandTypeName(bean.getDemandTypeName());
        }

        for (int i = 0; i < mListFuwuBean.size(); i++) {
            if (NullUtil.isNotNull(bean.getDemandTypeId()) && mListFuwuBean.get(i).getServiceId() == bean.getDemandTypeId()) {
                mListFuwuBean.get(i).setCheck(true);
                zhuangqianFuwu =  mListFuwuBean.get(i);
            }
        }

        if (zhuangqianFuwu.getAlias().equals("MaterialSupply")) {  // 物资供应组型
            isWuziGongying = true;
            llWuzileixing.setVisibility(View.VISIBLE);
            llShuiyunyaoqiu.setVisibility(View.VISIBLE);
            vShuiyunyaoqiu.setVisibility(View.VISIBLE);

            cbxPinpaiRenzheng.setVisibility(View.VISIBLE);
            cbxPinpaiRenzheng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        llPingpairenzheng.setVisibility(View.VISIBLE);
                    } else {
                        llPingpairenzheng.setVisibility(View.GONE);
                    }
                }
            });
            vWuzileibie.setVisibility(View.VISIBLE);
            vWuzileixing.setVisibility(View.VISIBLE);
            llXuqiuleibie.setVisibility(View.VISIBLE);

            // The reverse of the mapping in isFrom: each stored label sets both checkboxes, and an
            // unrecognised label leaves them as they were.
            if (bean.getGoodsTax().equals("含税含运")) {
                cbxHanshui.setChecked(true);
                cbxHanyun.setChecked(true);
            } else if (bean.getGoodsTax().equals("含税不含运")) {
                cbxHanshui.setChecked(true);
                cbxHanyun.setChecked(false);
            } else if (bean.getGoodsTax().equals("含运不含税")) {
                cbxHanshui.setChecked(false);
                cbxHanyun.setChecked(true);
            } else if (bean.getGoodsTax().equals("不含税不含运")) {
                cbxHanshui.setChecked(false);
                cbxHanyun.setChecked(false);
            }

            for (int i = 0; i < mListFuwuBean.size(); i++) {
                // The service with id 3 supplies both mListOptinItem and the goods grid.
                if (mListFuwuBean.get(i).getServiceId() == 3) {
                    mListOptinItem.clear();
                    mListOptinItem.addAll(mListFuwuBean.get(i).getItems());
                    mListWuziLeixing.clear();
                    mListWuziLeixing.addAll(mListFuwuBean.get(i).getGood_items());
                }
            }
            if (bean.getGoodsId() != null) {
                // Checks the goods entry whose id equals the stored goods id, then redraws the
                // grid.
                for (int i = 0; i < mListWuziLeixing.size(); i++) {
                    if (mListWuziLeixing.get(i).getId() == bean.getGoodsId()) {
                        mListWuziLeixing.get(i).setCheck(true);
                    }
                }
                mAdapterWuzileixing.notifyDataSetChanged();
            }

            mParamFabu.setGoodsItems(bean.getGoodsItems());
            mParamFabu.setSerMoldIdSon(bean.getSerMoldIdSon());

            if (bean.getSerMoldNameSon() != null && bean.getSerMoldIdSon() != null) {
                // The stored names are comma-separated. The first two are joined with one comma,
                // and ... marks that there are more. For example, A,B,C shows A,B... and A,B shows
                // A,B.
                String arrayName[] = bean.getSerMoldNameSon().split(",");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < arrayName.length; i++) {
                    if (i < 2) {
                        sb.append(arrayName[i]);
                        if (i < 1) {
                            sb.append(",");
                        }
                    }
                }

                if (arrayName.length > 2) {
                    tvWuzileixing.setText(sb + "...");
                } else {
                    tvWuzileixing.setText(sb);
                }


                cbxPinpaiRenzheng.setChecked(bean.isBrandMust());
                mParamFabu.setBrandMust(bean.isBrandMust());

                // Each stored id is compared with every option in every V4 group, and matches are
                // checked, so the popup opens with the saved selection.
                String arrayNameId[] = bean.getSerMoldIdSon().split(",");


                if (NullUtil.isNotNull(mListV4OptionWuzi)) {
                    for (int i = 0; i < mListV4OptionWuzi.size(); i++) {
                        for (int j = 0; j < mListV4OptionWuzi.get(i).getValue().size(); j++) {

                            for (int k = 0; k < arrayNameId.length; k++) {
                                if (mListV4OptionWuzi.get(i).getValue().get(j).getId() == ConvertUtil.strToInt(arrayNameId[k])) {
                                    mListV4OptionWuzi.get(i).getValue().get(j).setCheck(true);
                                }
                            }

                        }
                    }
                }

            }

            // Binds the goods popup here too, because this path can run before any type event has
            // bound it.
            tvWuzileixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();
                    if (NullUtil.isNull(mPoupTypeItemWuzi)) return;
                    mPoupTypeItemWuzi.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                        @Override
                        public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                            StringBuilder item = new StringBuilder();
                            StringBuilder itemId = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < 2) {
                                    item.append(list.get(i).getServiceItemName());
                                    item.append(",");
                                }
                                itemId.append(list.get(i).getId());
                                itemId.append(",");
                            }
                            String s = item.toString().substring(0, item.toString().length() - 1);
                            String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                            mParamFabu.setSerMoldIdSon(s2);
                            if (list.size() > 2) {
                                tvWuzileixing.setText(s + "...");
                            } else {
                                tvWuzileixing.setText(s);
                            }
                        }

                        @Override
                        public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                        }
                    });
                    mPoupTypeItemWuzi.showPopupWindow();
                }
            });
        } else {
            llXuqiuleibie.setVisibility(View.GONE);
            llWuzileixing.setVisibility(View.GONE);
            llShuiyunyaoqiu.setVisibility(View.GONE);
            vShuiyunyaoqiu.setVisibility(View.GONE);
            cbxPinpaiRenzheng.setVisibility(View.GONE);
            vWuzileibie.setVisibility(View.GONE);
            vWuzileixing.setVisibility(View.GONE);
            isWuziGongying = false;
        }

        // Engineering restores the sub-type label, the ids and the popup checks from the same
        // stored fields the goods section uses.
        if (zhuangqianFuwu.getAlias().equals("Engineering")) {
            isShigongduiwu = true;
            vDuiwuleixing.setVisibility(View.VISIBLE);
            llDuiwuleixing.setVisibility(View.VISIBLE);

            if (bean.getSerMoldNameSon() != null && bean.getSerMoldIdSon() != null) {
                String arrayName[] = bean.getSerMoldNameSon().split(",");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < arrayName.length; i++) {
                    if (i < 2) {
                        sb.append(arrayName[i]);
                        if (i < 1) {
                            sb.append(",");
                        }
                    }
                }
                mParamFabu.setSerMoldIdSon(bean.getSerMoldIdSon());

                if (arrayName.length > 2) {
                    tvDuiwuleixing.setText(sb + "...");
                } else {
                    tvDuiwuleixing.setText(sb);
                }
                // Refills mListOptinItem from the service with id 3 here as well.
                for (int i = 0; i < mListFuwuBean.size(); i++) {
                    if (mListFuwuBean.get(i).getServiceId() == 3) {
                        mListOptinItem.clear();
                        mListOptinItem.addAll(mListFuwuBean.get(i).getItems());
                    }
                }
                String arrayNameId[] = bean.getSerMoldIdSon().split(",");

                if (NullUtil.isNotNull(mListV4OptionGongcheng)) {
                    for (int i = 0; i < mListV4OptionGongcheng.size(); i++) {
                        for (int j = 0; j < mListV4OptionGongcheng.get(i).getValue().size(); j++) {
                            for (int k = 0; k < arrayNameId.length; k++) {
                                if (mListV4OptionGongcheng.get(i).getValue().get(j).getId() == ConvertUtil.strToInt(arrayNameId[k])) {
                                    mListV4OptionGongcheng.get(i).getValue().get(j).setCheck(true);
                                }
                            }
                        }
                    }
                }

            }
            tvDuiwuleixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();
                    if (NullUtil.isNull(mPoupTypeItemGongchengShigong)) return;
                    mPoupTypeItemGongchengShigong.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                        @Override
                        public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                            StringBuilder item = new StringBuilder();
                            StringBuilder itemId = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < 2) {
                                    item.append(list.get(i).getServiceItemName());
                                    item.append(",");
                                }
                                itemId.append(list.get(i).getId());
                                itemId.append(",");
                            }
                            String s = item.toString().substring(0, item.toString().length() - 1);
                            String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                            mParamFabu.setSerMoldIdSon(s2);
                            if (list.size() > 2) {
                                tvDuiwuleixing.setText(s + "...");
                            } else {
                                tvDuiwuleixing.setText(s);
                            }
                        }

                        @Override
                        public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                        }
                    });
                    mPoupTypeItemGongchengShigong.showPopupWindow();
                }
            });

        } else {
            isShigongduiwu = false;
            vDuiwuleixing.setVisibility(View.GONE);
            llDuiwuleixing.setVisibility(View.GONE);
        }

        // Talent repeats the Engineering restore against mListV4OptionRencai and its own popup.
        if (zhuangqianFuwu.getAlias().equals("Talent")) {
            isShigongduiwu = true;
            vDuiwuleixing.setVisibility(View.VISIBLE);
            llDuiwuleixing.setVisibility(View.VISIBLE);

            if (bean.getSerMoldNameSon() != null && bean.getSerMoldIdSon() != null) {
                String arrayName[] = bean.getSerMoldNameSon().split(",");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < arrayName.length; i++) {
                    if (i < 2) {
                        sb.append(arrayName[i]);
                        if (i < 1) {
                            sb.append(",");
                        }
                    }
                }
                mParamFabu.setSerMoldIdSon(bean.getSerMoldIdSon());

                if (arrayName.length > 2) {
                    tvDuiwuleixing.setText(sb + "...");
                } else {
                    tvDuiwuleixing.setText(sb);
                }
                for (int i = 0; i < mListFuwuBean.size(); i++) {
                    if (mListFuwuBean.get(i).getServiceId() == 3) {
                        mListOptinItem.clear();
                        mListOptinItem.addAll(mListFuwuBean.get(i).getItems());
                    }
                }
                String arrayNameId[] = bean.getSerMoldIdSon().split(",");


                if (NullUtil.isNotNull(mListV4OptionRencai)) {
                    for (int i = 0; i < mListV4OptionRencai.size(); i++) {
                        for (int j = 0; j < mListV4OptionRencai.get(i).getValue().size(); j++) {
                            for (int k = 0; k < arrayNameId.length; k++) {
                                if (mListV4OptionRencai.get(i).getValue().get(j).getId() == ConvertUtil.strToInt(arrayNameId[k])) {
                                    mListV4OptionRencai.get(i).getValue().get(j).setCheck(true);
                                }
                            }
                        }
                    }
                }
            }
            tvDuiwuleixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();

                    if (NullUtil.isNull(mPoupTypeItemRencai)) return;
                    mPoupTypeItemRencai.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                        @Override
                        public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                            StringBuilder item = new StringBuilder();
                            StringBuilder itemId = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < 2) {
                                    item.append(list.get(i).getServiceItemName());
                                    item.append(",");
                                }
                                itemId.append(list.get(i).getId());
                                itemId.append(",");
                            }
                            String s = item.toString().substring(0, item.toString().length() - 1);
                            String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                            mParamFabu.setSerMoldIdSon(s2);
                            if (list.size() > 2) {
                                tvDuiwuleixing.setText(s + "...");
                            } else {
                                tvDuiwuleixing.setText(s);
                            }
                        }

                        @Override
                        public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                        }
                    });

                    mPoupTypeItemRencai.showPopupWindow();

                }
            });

        } else {
            isShigongduiwu = false;
            vDuiwuleixing.setVisibility(View.GONE);
            llDuiwuleixing.setVisibility(View.GONE);
        }

        // Needed because the else branch of the Talent check hides the row again for an
        // Engineering demand.
        if (zhuangqianFuwu.getAlias().equals("Talent") || zhuangqianFuwu.getAlias().equals("Engineering")) {
            llDuiwuleixing.setVisibility(View.VISIBLE);
        } else {
            llDuiwuleixing.setVisibility(View.GONE);
        }

        // Stored times use yyyy-MM-dd HH:mm:ss and are shown as the day part only. An empty value
        // clears the label.
        if (NullUtil.isNotNull(bean.getStartTime()))
            tvStartDate.setText(ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
        else
            tvStartDate.setText("");

        if (NullUtil.isNotNull(bean.getEndTime()))
            tvEndDate.setText(ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
        else
            tvEndDate.setText("");

        // Only this loader copies the demand id into mParamFabu; the draft loader leaves it unset.
        mParamFabu.setDemandId(bean.getDemandId());
        mParamFabu.setStartTime(bean.getStartTime());
        mParamFabu.setEndTime(bean.getEndTime());
        StringBuilder sb = new StringBuilder();
        // Province and city names are joined with no separator, and either may be absent.
        if (NullUtil.isNotNull(bean.getDprovinceName())) {
            sb.append(bean.getDprovinceName());
        }
        if (NullUtil.isNotNull(bean.getDcityName())) {
            sb.append(bean.getDcityName());
        }
        tvAddress.setText(sb);
        mParamFabu.setProvinceId(bean.getDiProId());
        mParamFabu.setCityId(bean.getDiCityId());
        cbxLiuyan.setChecked(bean.isAccCmt());
        cetDetail.setText(bean.getDescription());

        // Files are stored as three pipe-separated strings, and the split escapes the pipe because
        // split takes a regex. The list is rebuilt only when all three yield the same count, for
        // example ids 11|12 with two URIs and two names. Otherwise the file list keeps its current
        // entries.
        if (NullUtil.isNotNull(bean.getFileUris()) && NullUtil.isNotNull(bean.getFileIds()) && NullUtil.isNotNull(bean.getOldNames())) {
            String uris[] = bean.getFileUris().split("\\|");
            String ids[] = bean.getFileIds().split("\\|");
            String names[] = bean.getOldNames().split("\\|");

            if (uris.length == ids.length && uris.length == names.length) {
                mListFileInfo.clear();
                for (int i = 0; i < uris.length; i++) {
                    FileInfoDTO fileInfoDTO = new FileInfoDTO();
                    fileInfoDTO.setId(ConvertUtil.strToInt(ids[i]));
                    fileInfoDTO.setFileUrl(uris[i]);
                    fileInfoDTO.setOldName(names[i]);
                    mListFileInfo.add(fileInfoDTO);
                }

                mAdapterFile.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getSaveDemand(JishiDetailBean bean) {
        // Restores a saved draft through the same steps as loadDemandInfoSuccess, except that no
        // demand id is copied.
        etName.setText(bean.getDemandName());

        FuwuBean zhuangqianFuwu = new FuwuBean();

        if (NullUtil.isNull(mType)) {
            tvXuqiuType.setText(bean.getDemandTypeName());
            mParamFabu.setDemandTypeId(bean.getDemandTypeId());
            mParamFabu.setDemandTypeName(bean.getDemandTypeName());
        }

        for (int i = 0; i < mListFuwuBean.size(); i++) {
            if (NullUtil.isNotNull(bean.getDemandTypeId()) && mListFuwuBean.get(i).getServiceId() == bean.getDemandTypeId()) {
                mListFuwuBean.get(i).setCheck(true);
                zhuangqianFuwu =  mListFuwuBean.get(i);
            }
        }

        // Same MaterialSupply restore as the edit loader: panels shown, tax checkboxes, goods
        // check and popup preselection.
        if (zhuangqianFuwu.getAlias().equals("MaterialSupply")) {  // 物资供应组型
            isWuziGongying = true;
            llWuzileixing.setVisibility(View.VISIBLE);
            llShuiyunyaoqiu.setVisibility(View.VISIBLE);
            vShuiyunyaoqiu.setVisibility(View.VISIBLE);

            cbxPinpaiRenzheng.setVisibility(View.VISIBLE);
            cbxPinpaiRenzheng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        llPingpairenzheng.setVisibility(View.VISIBLE);
                    } else {
                        llPingpairenzheng.setVisibility(View.GONE);
                    }
                }
            });
            vWuzileibie.setVisibility(View.VISIBLE);
            vWuzileixing.setVisibility(View.VISIBLE);
            llXuqiuleibie.setVisibility(View.VISIBLE);

            for (int i = 0; i < mListFuwuBean.size(); i++) {
                if (mListFuwuBean.get(i).getServiceId() == 3) {
                    mListOptinItem.clear();
                    mListOptinItem.addAll(mListFuwuBean.get(i).getItems());
                    mListWuziLeixing.clear();
                    mListWuziLeixing.addAll(mListFuwuBean.get(i).getGood_items());
                }
            }
            if (bean.getGoodsId() != null) {
                for (int i = 0; i < mListWuziLeixing.size(); i++) {
                    if (mListWuziLeixing.get(i).getId() == bean.getGoodsId()) {
                        mListWuziLeixing.get(i).setCheck(true);
                    }
                }
                mAdapterWuzileixing.notifyDataSetChanged();
            }

            mParamFabu.setGoodsItems(bean.getGoodsItems());
            mParamFabu.setSerMoldIdSon(bean.getSerMoldIdSon());

            // Same two-name label rule as the edit loader, built from the stored name list.
            if (bean.getSerMoldNameSon() != null && bean.getSerMoldIdSon() != null) {
                String arrayName[] = bean.getSerMoldNameSon().split(",");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < arrayName.length; i++) {
                    if (i < 2) {
                        sb.append(arrayName[i]);
                        if (i < 1) {
                            sb.append(",");
                        }
                    }
                }

                if (arrayName.length > 2) {
                    tvWuzileixing.setText(sb + "...");
                } else {
                    tvWuzileixing.setText(sb);
                }


                cbxPinpaiRenzheng.setChecked(bean.isBrandMust());
                mParamFabu.setBrandMust(bean.isBrandMust());

                String arrayNameId[] = bean.getSerMoldIdSon().split(",");


                if (NullUtil.isNotNull(mListV4OptionWuzi)) {
                    for (int i = 0; i < mListV4OptionWuzi.size(); i++) {
                        for (int j = 0; j < mListV4OptionWuzi.get(i).getValue().size(); j++) {

                            for (int k = 0; k < arrayNameId.length; k++) {
                                if (mListV4OptionWuzi.get(i).getValue().get(j).getId() == ConvertUtil.strToInt(arrayNameId[k])) {
                                    mListV4OptionWuzi.get(i).getValue().get(j).setCheck(true);
                                }
                            }

                        }
                    }
                }

            }

            tvWuzileixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();
                    if (NullUtil.isNull(mPoupTypeItemWuzi)) return;
                    mPoupTypeItemWuzi.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                        @Override
                        public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                            StringBuilder item = new StringBuilder();
                            StringBuilder itemId = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < 2) {
                                    item.append(list.get(i).getServiceItemName());
                                    item.append(",");
                                }
                                itemId.append(list.get(i).getId());
                                itemId.append(",");
                            }
                            String s = item.toString().substring(0, item.toString().length() - 1);
                            String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                            mParamFabu.setSerMoldIdSon(s2);
                            if (list.size() > 2) {
                                tvWuzileixing.setText(s + "...");
                            } else {
                                tvWuzileixing.setText(s);
                            }
                        }

                        @Override
                        public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                        }
                    });
                    mPoupTypeItemWuzi.showPopupWindow();
                }
            });
        } else {
            llXuqiuleibie.setVisibility(View.GONE);
            llWuzileixing.setVisibility(View.GONE);
            llShuiyunyaoqiu.setVisibility(View.GONE);
            vShuiyunyaoqiu.setVisibility(View.GONE);
            cbxPinpaiRenzheng.setVisibility(View.GONE);
            vWuzileibie.setVisibility(View.GONE);
            vWuzileixing.setVisibility(View.GONE);
            isWuziGongying = false;
        }

        // Engineering and Talent restores below mirror the edit loader, including the closing
        // visibility check.
        if (zhuangqianFuwu.getAlias().equals("Engineering")) {
            isShigongduiwu = true;
            vDuiwuleixing.setVisibility(View.VISIBLE);
            llDuiwuleixing.setVisibility(View.VISIBLE);

            if (bean.getSerMoldNameSon() != null && bean.getSerMoldIdSon() != null) {
                String arrayName[] = bean.getSerMoldNameSon().split(",");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < arrayName.length; i++) {
                    if (i < 2) {
                        sb.append(arrayName[i]);
                        if (i < 1) {
                            sb.append(",");
                        }
                    }
                }
                mParamFabu.setSerMoldIdSon(bean.getSerMoldIdSon());

                if (arrayName.length > 2) {
                    tvDuiwuleixing.setText(sb + "...");
                } else {
                    tvDuiwuleixing.setText(sb);
                }
                for (int i = 0; i < mListFuwuBean.size(); i++) {
                    if (mListFuwuBean.get(i).getServiceId() == 3) {
                        mListOptinItem.clear();
                        mListOptinItem.addAll(mListFuwuBean.get(i).getItems());
                    }
                }
                String arrayNameId[] = bean.getSerMoldIdSon().split(",");

                if (NullUtil.isNotNull(mListV4OptionGongcheng)) {
                    for (int i = 0; i < mListV4OptionGongcheng.size(); i++) {
                        for (int j = 0; j < mListV4OptionGongcheng.get(i).getValue().size(); j++) {
                            for (int k = 0; k < arrayNameId.length; k++) {
                                if (mListV4OptionGongcheng.get(i).getValue().get(j).getId() == ConvertUtil.strToInt(arrayNameId[k])) {
                                    mListV4OptionGongcheng.get(i).getValue().get(j).setCheck(true);
                                }
                            }
                        }
                    }
                }

            }
            tvDuiwuleixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();
                    if (NullUtil.isNull(mPoupTypeItemGongchengShigong)) return;
                    mPoupTypeItemGongchengShigong.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                        @Override
                        public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                            StringBuilder item = new StringBuilder();
                            StringBuilder itemId = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < 2) {
                                    item.append(list.get(i).getServiceItemName());
                                    item.append(",");
                                }
                                itemId.append(list.get(i).getId());
                                itemId.append(",");
                            }
                            String s = item.toString().substring(0, item.toString().length() - 1);
                            String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                            mParamFabu.setSerMoldIdSon(s2);
                            if (list.size() > 2) {
                                tvDuiwuleixing.setText(s + "...");
                            } else {
                                tvDuiwuleixing.setText(s);
                            }
                        }

                        @Override
                        public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                        }
                    });
                    mPoupTypeItemGongchengShigong.showPopupWindow();
                }
            });

        } else {
            isShigongduiwu = false;
            vDuiwuleixing.setVisibility(View.GONE);
            llDuiwuleixing.setVisibility(View.GONE);
        }

        if (zhuangqianFuwu.getAlias().equals("Talent")) {
            isShigongduiwu = true;
            vDuiwuleixing.setVisibility(View.VISIBLE);
            llDuiwuleixing.setVisibility(View.VISIBLE);

            if (bean.getSerMoldNameSon() != null && bean.getSerMoldIdSon() != null) {
                String arrayName[] = bean.getSerMoldNameSon().split(",");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < arrayName.length; i++) {
                    if (i < 2) {
                        sb.append(arrayName[i]);
                        if (i < 1) {
                            sb.append(",");
                        }
                    }
                }
                mParamFabu.setSerMoldIdSon(bean.getSerMoldIdSon());

                if (arrayName.length > 2) {
                    tvDuiwuleixing.setText(sb + "...");
                } else {
                    tvDuiwuleixing.setText(sb);
                }
                for (int i = 0; i < mListFuwuBean.size(); i++) {
                    if (mListFuwuBean.get(i).getServiceId() == 3) {
                        mListOptinItem.clear();
                        mListOptinItem.addAll(mListFuwuBean.get(i).getItems());
                    }
                }
                String arrayNameId[] = bean.getSerMoldIdSon().split(",");


                if (NullUtil.isNotNull(mListV4OptionRencai)) {
                    for (int i = 0; i < mListV4OptionRencai.size(); i++) {
                        for (int j = 0; j < mListV4OptionRencai.get(i).getValue().size(); j++) {
                            for (int k = 0; k < arrayNameId.length; k++) {
                                if (mListV4OptionRencai.get(i).getValue().get(j).getId() == ConvertUtil.strToInt(arrayNameId[k])) {
                                    mListV4OptionRencai.get(i).getValue().get(j).setCheck(true);
                                }
                            }
                        }
                    }
                }
            }
            tvDuiwuleixing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideInput();

                    if (NullUtil.isNull(mPoupTypeItemRencai)) return;
                    mPoupTypeItemRencai.setSubmitListener(new TypeItemPopupWuziBottomView.ItemSelectListener() {
                        @Override
                        public void loadItems(List<TypeV4Bean.GroupItemsDTO.ValueDTO> list) {
                            StringBuilder item = new StringBuilder();
                            StringBuilder itemId = new StringBuilder();
                            for (int i = 0; i < list.size(); i++) {
                                if (i < 2) {
                                    item.append(list.get(i).getServiceItemName());
                                    item.append(",");
                                }
                                itemId.append(list.get(i).getId());
                                itemId.append(",");
                            }
                            String s = item.toString().substring(0, item.toString().length() - 1);
                            String s2 = itemId.toString().substring(0, itemId.toString().length() - 1);
                            mParamFabu.setSerMoldIdSon(s2);
                            if (list.size() > 2) {
                                tvDuiwuleixing.setText(s + "...");
                            } else {
                                tvDuiwuleixing.setText(s);
                            }
                        }

                        @Override
                        public void loadItem(TypeV4Bean.GroupItemsDTO.ValueDTO item) {

                        }
                    });

                    mPoupTypeItemRencai.showPopupWindow();

                }
            });

        } else {
            isShigongduiwu = false;
            vDuiwuleixing.setVisibility(View.GONE);
            llDuiwuleixing.setVisibility(View.GONE);
        }

        if (zhuangqianFuwu.getAlias().equals("Talent") || zhuangqianFuwu.getAlias().equals("Engineering")) {
            llDuiwuleixing.setVisibility(View.VISIBLE);
        } else {
            llDuiwuleixing.setVisibility(View.GONE);
        }

        if (NullUtil.isNotNull(bean.getStartTime()))
            tvStartDate.setText(ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
        else
            tvStartDate.setText("");

        if (NullUtil.isNotNull(bean.getEndTime()))
            tvEndDate.setText(ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
        else
            tvEndDate.setText("");

        // Times, address, comment flag and description are copied the same way as in the edit
        // loader.
        mParamFabu.setStartTime(bean.getStartTime());
        mParamFabu.setEndTime(bean.getEndTime());
        StringBuilder sb = new StringBuilder();
        if (NullUtil.isNotNull(bean.getDprovinceName())) {
            sb.append(bean.getDprovinceName());
        }
        if (NullUtil.isNotNull(bean.getDcityName())) {
            sb.append(bean.getDcityName());
        }
        tvAddress.setText(sb);
        mParamFabu.setProvinceId(bean.getDiProId());
        mParamFabu.setCityId(bean.getDiCityId());
        cbxLiuyan.setChecked(bean.isAccCmt());
        cetDetail.setText(bean.getDescription());

        // File entries are rebuilt from the three pipe-separated strings under the same
        // equal-count rule.
        if (NullUtil.isNotNull(bean.getFileUris()) && NullUtil.isNotNull(bean.getFileIds()) && NullUtil.isNotNull(bean.getOldNames())) {
            String uris[] = bean.getFileUris().split("\\|");
            String ids[] = bean.getFileIds().split("\\|");
            String names[] = bean.getOldNames().split("\\|");

            if (uris.length == ids.length && uris.length == names.length) {
                mListFileInfo.clear();
                for (int i = 0; i < uris.length; i++) {
                    FileInfoDTO fileInfoDTO = new FileInfoDTO();
                    fileInfoDTO.setId(ConvertUtil.strToInt(ids[i]));
                    fileInfoDTO.setFileUrl(uris[i]);
                    fileInfoDTO.setOldName(names[i]);
                    mListFileInfo.add(fileInfoDTO);
                }

                mAdapterFile.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getSaveFanganDemand(FanganFuwuDetailBean bean) {
        // Restores a solution-service draft: the fixed solution label, the stored type id, and the
        // category, date and comment sections hidden.
        etName.setText(bean.getSolName());
        tvXuqiuType.setText("方案服务");
        mParamFabu.setDemandTypeId(bean.getSolTypeId());
        mParamFabu.setDemandTypeName("方案服务");
        llXuqiuleibie.setVisibility(View.GONE);
        llXuqiuDate.setVisibility(View.GONE);
        cbxLiuyan.setVisibility(View.GONE);

        StringBuilder sb = new StringBuilder();
        if (NullUtil.isNotNull(bean.getProvinceName())) {
            sb.append(bean.getProvinceName());
        }
        if (NullUtil.isNotNull(bean.getCityName())) {
            sb.append(bean.getCityName());
        }
        tvAddress.setText(sb);
        mParamFabu.setProvinceId(bean.getProvinceId());
        mParamFabu.setCityId(bean.getCityId());

        if (NullUtil.isNotNull(bean.getSolTypeItemIdList())) {
            // Checks each grid item whose id appears in the stored list. The grid must already
            // hold the service's items, which the solution presets and the type event put there.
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

        // The file list is cleared even when the draft has no files, so entries from before the
        // load are dropped.
        mListFileInfo.clear();
        if (NullUtil.isNotNull(bean.getSolutionFileList())) {
            for (int i = 0; i < bean.getSolutionFileList().size(); i++) {
                FanganFuwuDetailBean.SolutionFileListDTO solutionFileListDTO = bean.getSolutionFileList().get(i);
                FileInfoDTO fileInfoDTO = new FileInfoDTO();
                fileInfoDTO.setId(solutionFileListDTO.getId());
                fileInfoDTO.setFileUrl(solutionFileListDTO.getFileUrl());
                fileInfoDTO.setOldName(solutionFileListDTO.getOldName());
                mListFileInfo.add(fileInfoDTO);
            }
        }
        mAdapterFile.notifyDataSetChanged();

    }

    @Override
    public void publishDemandSuccess(Integer id) {
        // After a publish, the draft is deleted. For the 物资供应 type the flow continues with the
        // brand-certification request for the chosen sub-types and the new id; every other type
        // posts PageChangeEvent(2) and closes.
        tShort("发布成功");
        mPresenter.deleteSaveXuqiu();
        if (mParamFabu.getDemandTypeName().equals("物资供应")) {
            mPresenter.getPinpaiRenzhengList(mParamFabu.getSerMoldIdSon()+"",id);
        } else {
            EventBus.getDefault().post(new PageChangeEvent(2));
            finish();
        }
    }

    @Override
    public void publishFanganSuccess() {
        // Both buttons post a PageChangeEvent, 2 for the first and 3 for the second, then close
        // the activity. The message includes the logged-in user's phone number.
        MessageDialogCannelPopup popupFabu = new MessageDialogCannelPopup(mContext);
        popupFabu.setPopupGravity(Gravity.CENTER);
        popupFabu.init("提交成功", "专属顾问会尽快与您联系，请保持" + MainConfig.userInfoBean.getUser().getPhoneNumber() + "号码畅通，您也可以在工作台查看该需求进度",
                "回到集市", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupFabu.dismiss();
                        EventBus.getDefault().post(new PageChangeEvent(2));
                        finish();
                    }
                }, "去工作台", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupFabu.dismiss();
                        EventBus.getDefault().post(new PageChangeEvent(3));
                        finish();
                    }
                });
        popupFabu.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadServiceMoldListV4Success(List<TypeV4Bean> list) {
        // Cleared and refilled in place because the three popups were built with these instances.
        // A group whose alias matches none of the three aliases is dropped.
        mListV4OptionWuzi.clear();
        mListV4OptionGongcheng.clear();
        mListV4OptionRencai.clear();
        if (NullUtil.isNotNull(list)){
            for (int i=0;i<list.size();i++){
                if (list.get(i).getAlias().equals("MaterialSupply")){ // 物资
                    mListV4OptionWuzi.addAll(list.get(i).getGroupItems());
                }
                if (list.get(i).getAlias().equals("Engineering")){ // 工程施工
                    mListV4OptionGongcheng.addAll(list.get(i).getGroupItems());
                }
                if (list.get(i).getAlias().equals("Talent")){ // 人才
                    mListV4OptionRencai.addAll(list.get(i).getGroupItems());
                }
            }
        }
    }

    @Override
    public void uploadFileSuccess(List<FileInfoDTO> list) {
        isCunCaogao = false;
        // Returned file infos are appended and the list is redrawn, and the add area is hidden
        // once MainConfig.FILE_COUNT is reached.
        mListFileInfo.addAll(list);
        mAdapterFile.notifyDataSetChanged();

        if (mListFileInfo.size() >= MainConfig.FILE_COUNT) {
            llPutFile.setVisibility(View.GONE);
        } else {
            llPutFile.setVisibility(View.VISIBLE);
        }

        // Emptying the pending list keeps the next upload from resending files already stored.
        mListFiles.clear();
    }

    @Override
    public void onBackPressed() {

        // Back never calls super, so the activity closes only through one of the two dialog
        // buttons. Discarding deletes the stored draft; keeping saves the current form as a draft,
        // with solution drafts flagged, and then finishes.
        MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
        popup.setPopupGravity(Gravity.CENTER);
        popup.init("提示", "将此次编辑保留？", "不保留", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        popup.showPopupWindow();
    }
}
