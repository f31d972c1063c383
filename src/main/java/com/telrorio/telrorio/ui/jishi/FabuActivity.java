/*
 * Runs a form for publishing a demand: it gathers a name, a service type with type-specific
 * extras, a date, a city, a description and attached files into one FabuParam, then either
 * publishes it or saves it as a draft through the injected FabuPresenter. initData injects the
 * presenter and asks it for the service list, and loadServiceMoldListSuccess filters that list and
 * preselects a type from the TYPE extra. It then asks for a saved draft, which comes back through
 * getSaveDemand or getSaveFanganDemand. Picker popups report back through EventBus PickerMsg
 * events handled in blueMessage, which switches three mode flags that decide which sections show
 * and which presenter calls run. Files pass through compression or copying, then uploadFile, then
 * uploadFileSuccess. isCunCaogao records whether anything changed, which decides whether leaving
 * asks to keep a draft.
 */
package com.telrorio.telrorio.ui.jishi;

import android.Manifest;
import android.app.Activity;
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

public class FabuActivity extends MyBaseActivity<FabuPresenter> implements FabuConstant.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.kfbtn)
    MyKefuButton kfbtn;
    @BindView(R.id.img_cuncaogao)
    ImageView imgCuncaogao;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.ll_submit)
    RelativeLayout llSubmit;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_xuqiu_type)
    TextView tvXuqiuType;
    @BindView(R.id.ll_fangan_leixing)
    LinearLayout llFanganLeixing;
    @BindView(R.id.tv_pingpairenzheng)
    TextView tvPingpairenzheng;
    @BindView(R.id.ll_pingpairenzheng)
    LinearLayout llPingpairenzheng;
    @BindView(R.id.recy_fangan_leixing)
    RecyclerView recyFanganLeixing;
    @BindView(R.id.ll_xuqiuleibie)
    LinearLayout llXuqiuleibie;
    @BindView(R.id.tv_guizi)
    TextView tvGuizi;
    @BindView(R.id.ll_duiwuleixing)
    LinearLayout llDuiwuleixing;
    @BindView(R.id.v_duiwuleixing)
    View vDuiwuleixing;
    @BindView(R.id.tv_duiwuleixing)
    TextView tvDuiwuleixing;
    @BindView(R.id.ll_xuqiu_date)
    LinearLayout llXuqiuDate;
    @BindView(R.id.ll_wuzileixing)
    LinearLayout llWuzileixing;
    @BindView(R.id.tv_wuzileixing)
    TextView tvWuzileixing;

    @BindView(R.id.v_wuzileibie)
    View vWuzileibie;
    @BindView(R.id.v_wuzileixing)
    View vWuzileixing;
    @BindView(R.id.recy_wuzileixing)
    RecyclerView recyWuzileixing;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cet_detail)
    CountEditText cetDetail;
    @BindView(R.id.recy_file)
    RecyclerView recyFile;
    @BindView(R.id.ll_computer_add)
    LinearLayout llComputerAdd;
    @BindView(R.id.ll_shuiyunyaoqiu)
    LinearLayout llShuiyunyaoqiu;
    @BindView(R.id.v_shuiyunyaoqiu)
    View vShuiyunyaoqiu;

	/**
	 * Recreated on every tap of the add-file button and kept in a field so the two inner choice
	 * listeners can dismiss it before they act.
	 */
	private FilePickerPopup mPopupFilePicker;
	/**
	 * The one request object for the whole screen; picker events, draft restores, isFrom and
	 * saveCaogaoData each write into it, and the same instance goes to every presenter call and to
	 * FabuSuccessActivity.
	 */
	private FabuParam mParamFabu;
	/**
	 * Filtered service types; the same list instance is handed to mPopupBottomViewOption at
	 * creation, so refilling it in place and calling notifyData makes the popup show the new
	 * entries.
	 */
	private List<FuwuBean> mListFuwuBean;
	/**
	 * True while the chosen type is the 方案服务 service; it routes submit to addFanganfuwu instead of
	 * publishDemand and draft saving to saveFanganXuqiu instead of saveXuqiu.
	 */
	private boolean isFanganFuwu = false;
	private TypePopupBottomView mPopupBottomViewOption;

	/**
	 * Shows mListFileInfo, which is also its backing data, so adapter removals and list additions
	 * affect the same list.
	 */
	private FilePutAdapter mAdapterFile;
	/**
	 * Server-side records of uploaded or restored files; this is what setFiles attaches to the
	 * request.
	 */
	private List<FileInfoDTO> mListFileInfo;
	/**
	 * Local files waiting to be uploaded; uploadFileSuccess empties it so the next upload does not
	 * send them again.
	 */
	private List<File> mListFiles;
	/**
	 * True when nothing has changed since the screen opened or the draft button was last pressed;
	 * text edits, picker events and finished uploads set it false, and onBackPressed finishes
	 * without asking only while it is true.
	 */
	private boolean isCunCaogao = true;
	/**
	 * Upper bound on attached files; the gallery may offer only the remaining slots, fileCount
	 * minus mListFileInfo.size().
	 */
	private int fileCount = MainConfig.FILE_COUNT;
	/**
	 * Sub-types of 方案服务 shown as a multi-select grid; it holds the same bean objects as
	 * mBeanFuwu.getItems(), so a tap in the grid also changes what isFrom reads.
	 */
	private List<FanganLeixingBean> mListFanganLeixing;
	private FanganLeixingAdapter mAdapterFanganLeixing;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.img_add)
	ImageView imgAdd;
	@BindView(R.id.ll_put_file)
	LinearLayout llPutFile;
	@BindView(R.id.cbx_liuyan)
	CheckBox cbxLiuyan;
	@BindView(R.id.cbx_hanshui)
	CheckBox cbxHanshui;
	@BindView(R.id.cbx_hanyun)
	CheckBox cbxHanyun;
    @BindView(R.id.cbx_pinpai_renzheng)
    CheckBox cbxPinpaiRenzheng;
	/**
	 * Single-choice category grid for 物资供应; its beans come from getGood_items() of the chosen
	 * service.
	 */
	private WuzileixingAdpater mAdapterWuzileixing;
	private List<FanganLeixingBean> mListWuziLeixing;
	/**
	 * One shared multi-select popup over mListOptinItem, used for both the 物资供应 and the 施工队伍
	 * sub-types; each caller refills that list and swaps in its own submit listener before showing
	 * it.
	 */
	private TypeItemPopupBottomView mPoupTypeItem;
	/**
	 * Backing list of mPoupTypeItem; it must be changed in place, never replaced, because the
	 * popup was built over this exact instance.
	 */
	private List<FanganLeixingBean> mListOptinItem;
	/**
	 * True while 物资供应 is chosen; it enables the category, tax and brand-certification handling in
	 * isFrom and saveCaogaoData.
	 */
	private boolean isWuziGongying = false;
	/**
	 * True while 施工队伍 is chosen; isFrom then requires a sub-type id string.
	 */
	private boolean isShigongduiwu = false;
	/**
	 * The currently chosen service; set by type selection events and by the TYPE-driven
	 * preselection, and read by isFrom for checked 方案服务 items.
	 */
	private FuwuBean mBeanFuwu;
	/**
	 * Service name passed in by the caller; it preselects the type and keeps a restored draft from
	 * overwriting it in getSaveDemand.
	 */
	private String mType;
	private String mTypeUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills every @BindView field from this activity's content view; any use of those fields
		// needs this to have run.
		ButterKnife.bind(this);
	}

	@Override
	public void loadServiceMoldListV4Success(List<TypeV4Bean> list) {

	}

	@Override
	public int initLayout(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_fabu;
	}

	/**
	 * Sets up the screen in order: inject the presenter, read extras, create the shared lists,
	 * request the service types, wire the views, and subscribe to EventBus so blueMessage receives
	 * picker results.
	 */
	@Override
	public void initData() {
		// Injection has to come before the getServiceMoldList call below, because mPresenter is
		// filled in here.
		DaggerFabuComponent.builder().baseAppComponent(mBaseAppComponent).fabuModule(new FabuModule(this)).build()
				.inject(this);
		tvTitle.setText("发布需求");
		Intent intent = getIntent();
        mType = intent.getStringExtra("TYPE");
		mTypeUpdate = intent.getStringExtra("C_PARAM_TYPE");
		mParamFabu = new FabuParam();
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		// The lists are created before initView, since the adapters and popups built there wrap
		// these exact instances.
		mListFileInfo = new ArrayList<>();
		mListFiles = new ArrayList<>();
		mListOptinItem = new ArrayList<>();
		mListFuwuBean = new ArrayList<>();
		// The reply arrives in loadServiceMoldListSuccess; only that method sets the click
		// listener on tvXuqiuType, so the type popup cannot be opened before the list has loaded.
		mPresenter.getServiceMoldList();
		initView();
		// Paired with the unregister in onDestroy; without it blueMessage would never receive
		// date, city or type selections.
		EventBus.getDefault().register(this);
	}

	private void initView() {
		// The chosen province and city come back as a PickerMsg of type
		// TYPE_FABU_PROVINCES_OR_CITY_MSG, handled in blueMessage.
		tvAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideInput();
				AddressPopupBottomView popupBottomViewAddress = new AddressPopupBottomView(mContext);
				popupBottomViewAddress.init();
				popupBottomViewAddress.setPopupGravity(Gravity.BOTTOM);
				popupBottomViewAddress.showPopupWindow();
			}
		});
		// The calendar popup answers with TYPE_FABU_END_DATE_SELECT for a picked day or
		// TYPE_FABU_END_DATE_SELECT_SHANGYI for the negotiated option; both land in blueMessage
		// and set the start time.
		tvStartDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideInput();
				CalendaPopupBottomView popupBottomView = new CalendaPopupBottomView(mContext, "END_DATE", null);
				popupBottomView.init();
				popupBottomView.setPopupGravity(Gravity.BOTTOM);
				popupBottomView.showPopupWindow();
			}
		});
		// Offers two sources: the first listener opens the image gallery, which needs storage
		// permission, and the second opens the system file chooser.
		imgAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideInput();
				mPopupFilePicker = new FilePickerPopup(mContext);
				mPopupFilePicker.setPopupGravity(Gravity.BOTTOM);
				mPopupFilePicker.init(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mPopupFilePicker.dismiss();
						// When permission is missing, request code 1 ties this request to
						// onPermissionsGranted, which opens the gallery, and to the settings
						// dialog in onPermissionsDenied.
						if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
							selectPicker();
						}else {
							Activity activity = mActivity;
							PermissionRequest request = new PermissionRequest.Builder(activity, 1,
									Manifest.permission.READ_EXTERNAL_STORAGE)
									.setRationale("为了选择和上传图片，我们需要访问存储空间。请授予存储权限。")
									.setPositiveButtonText("确定")
									.setNegativeButtonText("取消")
									.build();
							// The explanation popup stays up over the system permission dialog and
							// is dismissed again in the permission result callbacks.
							mPopupPerMission.init("存储权限使用说明","为了选择和上传图片，我们需要访问存储空间。");
							mPopupPerMission.showPopupWindow();
							EasyPermissions.requestPermissions(request);
						}
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mPopupFilePicker.dismiss();
						// Any MIME type is accepted; the picked Uri comes back in onActivityResult
						// under FILE_PICKER_CODE. The size extra is 1024 * 1024 * 20 = 20,971,520
						// bytes, the same figure the gallery uses as its per-file limit.
						Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
						intent.setType("*/*");
						intent.putExtra("maxSize", 1024 * 1024 * 20);
						startActivityForResult(Intent.createChooser(intent, "Select file"), MainConfig.FILE_PICKER_CODE);
					}
				});
				mPopupFilePicker.showPopupWindow();
			}
		});

		mAdapterFile = new FilePutAdapter(mListFileInfo);
		recyFile.setLayoutManager(new LinearLayoutManager(mContext));
		recyFile.setAdapter(mAdapterFile);



		// Two-column grid; each tap flips one item's checked state, so any number of 方案服务
		// sub-types can be selected.
		mListFanganLeixing = new ArrayList<>();
		mAdapterFanganLeixing = new FanganLeixingAdapter(mListFanganLeixing);
		recyFanganLeixing.setLayoutManager(new GridLayoutManager(mContext, 2));
		recyFanganLeixing.setAdapter(mAdapterFanganLeixing);
		mAdapterFanganLeixing.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Changes the shared bean itself, which is why isFrom later finds the selection in
				// mBeanFuwu.getItems() without reading the adapter.
				mListFanganLeixing.get(position).setCheck(!mListFanganLeixing.get(position).isCheck());
				adapter.notifyItemChanged(position);
			}
		});

    	//物资供应
		mListWuziLeixing = new ArrayList<>();
		mAdapterWuzileixing = new WuzileixingAdpater(mListWuziLeixing);
		recyWuzileixing.setLayoutManager(new GridLayoutManager(mContext, 3));
		recyWuzileixing.setAdapter(mAdapterWuzileixing);
		mAdapterWuzileixing.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// Single choice: every flag is cleared first and then only the tapped one is set.
				// With three items and a tap on index 2, the flags end up false, false, true.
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
				ToComputerPopup popupToComputer = new ToComputerPopup(mContext);
				popupToComputer.setPopupGravity(Gravity.CENTER);
				popupToComputer.showPopupWindow();
			}
		});

		// NoDoubleClickListener filters repeated taps so one press does not submit twice. A
		// logged-out user is sent to LoginActivity instead of submitting.
		llSubmit.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View view) {
				hideInput();
				if (!MainConfig.isLogin) {
					Intent intent = new Intent(mContext, LoginActivity.class);
					startActivity(intent);
				}else {
					// isFrom both fills and validates mParamFabu and shows a toast on the first
					// missing field; the file list is attached only after it passes.
					if (isFrom()) {
							mParamFabu.setFiles(mListFileInfo);
							if (isFanganFuwu) {
								mPresenter.addFanganfuwu(mParamFabu, mContext);
							}else {
								mPresenter.publishDemand(mParamFabu, mContext);
							}
					} 
				}
			}
		});

		// Saves a draft of the current input without validation; isCunCaogao is set first so that
		// a back press right afterwards leaves without asking.
		imgCuncaogao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isCunCaogao = true;
				// saveCaogaoData returns true on every path, so this branch is always taken.
				if (saveCaogaoData()) {
					mParamFabu.setFiles(mListFileInfo);
					if (isFanganFuwu) {
						// Only the 方案服务 draft carries the draft flag; other types go through
						// saveXuqiu, which is a separate presenter call.
						mParamFabu.setDraft(true);
						mPresenter.saveFanganXuqiu(mParamFabu);
					}else {
						mPresenter.saveXuqiu(mParamFabu);
					}
				}
			}
		});

		// Opens a WeChat customer-service chat through the WeChat SDK when the installed app
		// reports a supported API level at or above the given minimum; otherwise it shows the
		// toast asking the user to install WeChat.
		kfbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String appId = "YOUR_WECHAT_APP_ID";
				IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
				if (api.getWXAppSupportAPI() >= 671090490) {
					WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
					req.corpId = MainConfig.wxCorpId; // 企业ID
					req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
					api.sendReq(req);
				}else {
					tShort("请安装微信");
				}
			}
		});
		// Typing in the name field marks the form as changed, so leaving will ask whether to keep
		// a draft. Filling the field with setText when a draft is restored fires this watcher too.
		etName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				isCunCaogao = false;
			}
		});

		// Same change tracking for the description field.
		cetDetail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				isCunCaogao = false;
			}
		});

		// Both popups are built once here; mPopupBottomViewOption starts over the still-empty
		// mListFuwuBean and is brought up to date with notifyData each time it is opened.
		mPoupTypeItem = new TypeItemPopupBottomView(mContext, mListOptinItem);
		mPoupTypeItem.initItem();
		mPoupTypeItem.setPopupGravity(Gravity.BOTTOM);
		mPopupBottomViewOption = new TypePopupBottomView(mContext);
		mPopupBottomViewOption.setPopupGravity(Gravity.BOTTOM);
		mPopupBottomViewOption.init(mListFuwuBean);

		// Picks the brand-certification screen from MainConfig.pingpaiRenzhenState: negative or 3
		// opens the info form, 0 or 2 opens the result page, 1 opens the detail page, and any
		// other value does nothing.
		tvPingpairenzheng.setOnClickListener(new NoDoubleClickListener() {
			@Override
			protected void onNoDoubleClick(View view) {
				if (MainConfig.pingpaiRenzhenState < 0) {
					Intent intent = new Intent(mActivity, PinpaiRenzhengInfoActivity.class);
					startActivity(intent);
				}else if (MainConfig.pingpaiRenzhenState == 0 || MainConfig.pingpaiRenzhenState == 2) {
                    Intent intent = new Intent(mActivity, PinpaiRenzhengResultActivity.class);
                    startActivity(intent);
				}else if (MainConfig.pingpaiRenzhenState == 1) {
					Intent intent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                    startActivity(intent);
				}else if (MainConfig.pingpaiRenzhenState == 3) {
					Intent intent = new Intent(mActivity, PinpaiRenzhengInfoActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Copies the visible input into mParamFabu, then checks the fields in a fixed order: name,
	 * type id, 物资供应 category, 施工队伍 sub-type, 方案服务 items. It stops with a toast and false at the
	 * first failure. The user id comes from userInfoBean, so the submit listener's login check has
	 * to run first.
	 */
	private boolean isFrom() {
		mParamFabu.setDemandName(etName.getText().toString());
		mParamFabu.setUserId(MainConfig.userInfoBean.getUser().getUserId());
		mParamFabu.setDescription(cetDetail.getText());
		mParamFabu.setAgreement(1L);
		if (NullUtil.isNull(mParamFabu.getDemandName())) {
			tShort("请输入需求名称");
			return false;
		}
		//选择需求类型
		if (NullUtil.isNull(mParamFabu.getDemandTypeId()) || mParamFabu.getDemandTypeId() <= 0) {
			tShort("请选择需求类型");
			return false;
		}
		//物资供应
		if (isWuziGongying) {
			// Scans every category and keeps the id of the last checked one; the single-choice
			// grid leaves at most one checked.
			boolean isLeixing = false;
			for (int i = 0; i < mListWuziLeixing.size(); i++) {
				if (mListWuziLeixing.get(i).isCheck()) {
					isLeixing = true;
                    mParamFabu.setGoodsId(mListWuziLeixing.get(i).getId());
				}
			}
			if (!isLeixing) {
				tShort("请选择需求类别");
				return false;
			}
            mParamFabu.setBrandMust(cbxPinpaiRenzheng.isChecked());
            // The two checkboxes map to four fixed tax strings. For example, 含税 checked and 含运
            // unchecked gives 含税不含运.
            if (cbxHanshui.isChecked() && cbxHanyun.isChecked()) {
                mParamFabu.setGoodsTax("含税含运");
            }else if (cbxHanshui.isChecked() && !cbxHanyun.isChecked()) {
                mParamFabu.setGoodsTax("含税不含运");
            }else if (!cbxHanshui.isChecked() && cbxHanyun.isChecked()) {
                mParamFabu.setGoodsTax("含运不含税");
            }else if (!cbxHanshui.isChecked() && !cbxHanyun.isChecked()) {
                mParamFabu.setGoodsTax("不含税不含运");
            }
		}//施工队伍
		if (isShigongduiwu) {
			// The sub-type id string is written only by the popup's loadItems callback or by draft
			// restore, and a newly chosen type resets it to an empty string.
			if (NullUtil.isNull(mParamFabu.getSerMoldIdSon())) {
				tShort("请选择工程类型");
				return false;
			}
		}
		//方案设计
		if (isFanganFuwu) {
			// In 方案服务 mode the date row is hidden, so the start time is set to the current moment
			// in yyyy-MM-dd HH:mm:ss form.
			mParamFabu.setStartTime(ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
			if (NullUtil.isNotNull(mBeanFuwu)) {
				// Collects the ids of the checked sub-types from mBeanFuwu, whose items are the
				// same objects the grid toggles.
				List<Integer> list = new ArrayList<>();
				for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
					if (mBeanFuwu.getItems().get(i).isCheck()) {
						list.add(mBeanFuwu.getItems().get(i).getId());
					}
				}
				if (NullUtil.isNotNull(list)) {
					mParamFabu.setSolTypeItemIdList(list);
				}else {
					tShort("请选择方案类型");
					return false;
				}
			}else {
				// 方案服务 mode without a chosen service bean is treated as a missing type.
				tShort("请选择需求类型");
				return false;
			}
		}else {
			// The leave-a-comment option is read only outside 方案服务 mode, because blueMessage hides
			// that checkbox in that mode.
			mParamFabu.setAccCmt(cbxLiuyan.isChecked());
		}
		
		return true;
	}

	/**
	 * Fills mParamFabu the same way isFrom does but skips every check, so partial drafts can be
	 * saved; it always returns true. Unlike isFrom, the user id comes from MainConfig.userId.
	 */
	private boolean saveCaogaoData() {

		mParamFabu.setDemandName(etName.getText().toString());
		mParamFabu.setUserId(MainConfig.userId);
		mParamFabu.setDescription(cetDetail.getText());
		mParamFabu.setAgreement(1L);
        //物资供应
        if (isWuziGongying) {
            // Keeps the last checked category, as isFrom does; the tax string is not rebuilt here.
            for (int i = 0; i < mListWuziLeixing.size(); i++) {
                if (mListWuziLeixing.get(i).isCheck()) {
                    mParamFabu.setGoodsId(mListWuziLeixing.get(i).getId());
                }
            }
            mParamFabu.setBrandMust(cbxPinpaiRenzheng.isChecked());
        }
        //方案设计
        if (isFanganFuwu) {
            mParamFabu.setStartTime(ConvertUtil.longDateToStrDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            if (NullUtil.isNotNull(mBeanFuwu)) {
                List<Integer> list = new ArrayList<>();
                for (int i = 0; i < mBeanFuwu.getItems().size(); i++) {
                    if (mBeanFuwu.getItems().get(i).isCheck()) {
                        list.add(mBeanFuwu.getItems().get(i).getId());
                    }
                }
                if (NullUtil.isNotNull(list)) {
                    mParamFabu.setSolTypeItemIdList(list);
                }
            }
        }else {
            mParamFabu.setAccCmt(cbxLiuyan.isChecked());
        }
		return true;
	}

	/**
	 * Opens the image gallery for at most the remaining file slots and uploads each image as soon
	 * as its compression finishes. The result callbacks are left empty because the upload has
	 * already started inside the compress engine.
	 */
	void selectPicker() {
		PictureSelector.create(mActivity)
				.openGallery(SelectMimeType.ofImage())
				.setImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
				.setMaxSelectNum(fileCount - mListFileInfo.size())
				.setSelectMaxFileSize(1024 * 1024 * 20)
                .isOriginalSkipCompress(true)
				.setPermissionDescriptionListener(new OnPermissionDescriptionListener() {
					@Override
					public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
						mPopupPerMission.init("存储权限使用说明","为了选择和上传图片，我们需要访问存储空间。");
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
						// ignoreBy(200) sets Luban's size threshold in kilobytes, below which a
						// file is passed through without compressing; output goes to the app cache
						// directory from FileConvertUtil.
						Luban.with(context).load(source).ignoreBy(200)
								.setTargetDir(FileConvertUtil.getCachePath(mContext))
								.setCompressListener(new OnNewCompressListener() {
							@Override
							public void onStart() {

							}
							@Override
							public void onSuccess(String source, File compressFile) {
								// The callback hands the compressed path back to the selector,
								// then that single file is sent to uploadFile and also recorded in
								// mListFiles until uploadFileSuccess clears it.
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
								// Reporting a null path tells the selector that compression failed
								// for this source; nothing is uploaded for it.
								if (call != null) call.onCallback(source, null);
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

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		// EasyPermissions turns the raw result into a call to onPermissionsGranted or
		// onPermissionsDenied on this activity.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
		mPopupPerMission.dismiss();
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
		// Opens the gallery right away once storage permission is granted, so the user does not
		// have to tap the add button again.
		selectPicker();
		mPopupPerMission.dismiss();
	}
	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
		// Only request code 1, the storage request made from the file picker, leads to the dialog
		// that sends the user to the app's system settings page.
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
	 * Handles the system file chooser: the picked content Uri is copied into app storage by
	 * UriUtil, and the resulting name is placed under the cache path to build a File.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == MainConfig.FILE_PICKER_CODE && resultCode == RESULT_OK) {
			Uri uri = data.getData();
			UriUtil uriUtil = UriUtil.getInstance(mContext);
			String path = uriUtil.saveFileToApp(uri);
			if (NullUtil.isNotNull(path)) {
				// The path is joined as cache directory, separator, returned name, so
				// saveFileToApp is expected to return a name relative to that cache directory.
				mListFiles.add(new File(FileConvertUtil.getCachePath(mContext) + File.separator +path));
			}
            //上传文件
			mPresenter.uploadFile(mListFiles);
		}
	}

	/**
	 * Receives picker results on the main thread and applies them to the views and to mParamFabu;
	 * every handled type marks the form as changed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void blueMessage(PickerMsg msg) {
		switch (msg.getType()) {
		// The popup sends a yyyy-MM-dd string; it is shown as is but stored after being parsed and
		// printed again in yyyy-MM-dd HH:mm:ss form, the same form used for saved drafts.
		case "TYPE_FABU_END_DATE_SELECT"://结束日期
			isCunCaogao = false;
			String time = (String) msg.getData();
			tvStartDate.setText(time);
			long sTime = ConvertUtil.strDateToLongDate(time, "yyyy-MM-dd");
			String startTime = ConvertUtil.longDateToStrDate(sTime,"yyyy-MM-dd HH:mm:ss" );
			mParamFabu.setStartTime(startTime);
			break;
		case "TYPE_FABU_PROVINCES_OR_CITY_MSG"://城市
			isCunCaogao = false;
			String address = msg.getAddress();
			tvAddress.setText(address);
			// The ids arrive as strings; a missing city or province sets the field back to null,
			// so an earlier selection does not remain.
			if (NullUtil.isNotNull(msg.getCityId())) {
				mParamFabu.setCityId(Integer.valueOf(msg.getCityId()));
			}else {
				mParamFabu.setCityId(null);
			}

			if (NullUtil.isNotNull(msg.getProvinceId())) {
				mParamFabu.setProvinceId(Integer.valueOf(msg.getProvinceId()));
			}else {
				mParamFabu.setProvinceId(null);
			}
			break;
		// A type change resets the screen for that type. The 方案服务, 物资供应 and 施工队伍 blocks each test
		// both a fixed id, 1, 3 or 8, and the exact service name, and each sets its flag true or
		// false independently.
		case "TYPE_FABU_JISHI_OPTION"://选择需求类型
			isCunCaogao = false;
			mBeanFuwu = (FuwuBean) msg.getData();
			tvXuqiuType.setText(mBeanFuwu.getServiceName());
			if (mBeanFuwu.getServiceId() > 0) {
				mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
				mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
			}
			// 方案服务 mode loads that service's sub-types into the grid, hides the date row and the
			// comment checkbox, and asks for a saved 方案服务 draft, which arrives in
			// getSaveFanganDemand.
			if (mBeanFuwu.getServiceId() == 1 && mBeanFuwu.getServiceName().equals("方案服务")) {
				mListFanganLeixing.clear();
				mListFanganLeixing.addAll(mBeanFuwu.getItems());
				mAdapterFanganLeixing.notifyDataSetChanged();
				isFanganFuwu = true;
				llFanganLeixing.setVisibility(View.VISIBLE);
				llXuqiuDate.setVisibility(View.GONE);
				cbxLiuyan.setVisibility(View.GONE);
				mPresenter.getSaveFanganXuqiu();
			}else {
				isFanganFuwu = false;
				llFanganLeixing.setVisibility(View.GONE);
				llXuqiuDate.setVisibility(View.VISIBLE);
				cbxLiuyan.setVisibility(View.VISIBLE);
			}
            // Hidden by default; only the 物资供应 block shows it again, and only while the
            // brand-certification checkbox is checked.
            llPingpairenzheng.setVisibility(View.GONE);
			if (mBeanFuwu.getServiceId() == 3 && mBeanFuwu.getServiceName().equals("物资供应")) {
				isWuziGongying = true;
				mListWuziLeixing.clear();
				// Clears any earlier sub-type choice, both the id string and the checked flags, so
				// the shared popup opens with nothing selected.
				mParamFabu.setSerMoldIdSon("");
				tvWuzileixing.setText("");
				for (FanganLeixingBean fanganLeixingBean : mBeanFuwu.getItems()) {
					fanganLeixingBean.setCheck(false);
				}
				//需求类别
				mListWuziLeixing.addAll(mBeanFuwu.getGood_items());
				mAdapterWuzileixing.notifyDataSetChanged();
				llWuzileixing.setVisibility(View.VISIBLE);
				llShuiyunyaoqiu.setVisibility(View.VISIBLE);
				vShuiyunyaoqiu.setVisibility(View.VISIBLE);
                cbxPinpaiRenzheng.setVisibility(View.VISIBLE);
                if (cbxPinpaiRenzheng.isChecked()) {
                    llPingpairenzheng.setVisibility(View.VISIBLE);
                }
                // Registered again on each type selection; the new listener replaces the previous
                // one.
                cbxPinpaiRenzheng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            llPingpairenzheng.setVisibility(View.VISIBLE);
                        }else {
                            llPingpairenzheng.setVisibility(View.GONE);
                        }
                    }
                });
				llXuqiuleibie.setVisibility(View.VISIBLE);
				vWuzileixing.setVisibility(View.VISIBLE);
				vWuzileibie.setVisibility(View.VISIBLE);
                // Before showing the shared popup, this refills mListOptinItem with this service's
                // items and installs a listener that writes to the 物资供应 label, because the 施工队伍
                // handler reuses the same popup.
                tvWuzileixing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideInput();
                        mListOptinItem.clear();
                        mListOptinItem.addAll(mBeanFuwu.getItems());
                        mPoupTypeItem.setSubmitListener(new TypeItemPopupBottomView.ItemSelectListener() {
                            @Override
                            public void loadItem(FanganLeixingBean fanganLeixingBean) {

                            }

                            @Override
                            public void loadItems(List<FanganLeixingBean> beans) {
                                // Builds a display label from the first two names and an id string
                                // from all selected items, then trims the trailing comma. For
                                // items A (id 5), B (id 7) and C (id 9), the id string is "5,7,9"
                                // and the label shows "A,B...".
                                StringBuilder builderName = new StringBuilder();
                                StringBuilder builderId = new StringBuilder();
                                for (int i = 0; i < beans.size(); i++) {
                                    if (i < 2) {
                                        builderName.append(beans.get(i).getServiceItemName());
                                        builderName.append(",");
                                    }
                                    builderId.append(beans.get(i).getId());
                                    builderId.append(",");
                                }
                                String name = builderName.toString().substring(0, builderName.toString().length() - 1);
                                String id = builderId.toString().substring(0, builderId.toString().length() - 1);
                                mParamFabu.setSerMoldIdSon(id);
                                if (beans.size() > 2) {
                                    tvWuzileixing.setText(name + "...");
                                }else {
                                    tvWuzileixing.setText(name);
                                }
                            }
                        });
                        mPoupTypeItem.showPopupWindow();
                    }
                });

			}else {
				isWuziGongying = false;
				llWuzileixing.setVisibility(View.GONE);
                llShuiyunyaoqiu.setVisibility(View.GONE);
                vShuiyunyaoqiu.setVisibility(View.GONE);
                cbxPinpaiRenzheng.setVisibility(View.GONE);
				llXuqiuleibie.setVisibility(View.GONE);
				vWuzileixing.setVisibility(View.GONE);
				vWuzileibie.setVisibility(View.GONE);
			}
			
			// 施工队伍 mode works like the 物资供应 sub-type flow but writes to the team-type label; the
			// shared sub-type id field is reset again here.
			if (mBeanFuwu.getServiceId() == 8 && mBeanFuwu.getServiceName().equals("施工队伍")) {
				isShigongduiwu = true;
				llDuiwuleixing.setVisibility(View.VISIBLE);
				vDuiwuleixing.setVisibility(View.VISIBLE);
				mParamFabu.setSerMoldIdSon("");
				tvDuiwuleixing.setText("");
				for (FanganLeixingBean fanganLeixingBean : mBeanFuwu.getItems()) {
					fanganLeixingBean.setCheck(false);
				}
				tvDuiwuleixing.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						hideInput();
						mListOptinItem.clear();
						mListOptinItem.addAll(mBeanFuwu.getItems());
						mPoupTypeItem.setSubmitListener(new TypeItemPopupBottomView.ItemSelectListener() {
							@Override
							public void loadItems(List<FanganLeixingBean> beans) {
								StringBuilder builderName = new StringBuilder();
								StringBuilder builderId = new StringBuilder();
								for (int i = 0; i < beans.size(); i++) {
									if (i < 2) {
										builderName.append(beans.get(i).getServiceItemName());
										builderName.append(",");
									}
									builderId.append(beans.get(i).getId());
									builderId.append(",");
								}
								String name = builderName.toString().substring(0, builderName.toString().length() - 1);
								String id = builderId.toString().substring(0, builderId.toString().length() - 1);
								mParamFabu.setSerMoldIdSon(id);
								if (beans.size() > 2) {
									tvDuiwuleixing.setText(name + "...");
								}else {
									tvDuiwuleixing.setText(name);
								}
							}

							@Override
							public void loadItem(FanganLeixingBean fanganLeixingBean) {

							}
						});
						mPoupTypeItem.showPopupWindow();
					}
				});
				
			}else {
				isShigongduiwu = false;
				vDuiwuleixing.setVisibility(View.GONE);
				llDuiwuleixing.setVisibility(View.GONE);
			}
			
			break;
		// Negotiated date: the label shows 商议 and the start time is cleared to null, so no date is
		// sent.
		case "TYPE_FABU_END_DATE_SELECT_SHANGYI"://商议日期
			isCunCaogao = false;
			tvStartDate.setText("商议");
			mParamFabu.setStartTime(null);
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

	/**
	 * Rebuilds mListFuwuBean from the server list, dropping any service whose name contains one of
	 * five excluded words. It then preselects a type from mType and finishes by requesting the
	 * matching saved draft: getSaveFanganXuqiu in the 方案服务 branches, getSaveXuqiu in the others.
	 */
	@Override
	public void loadServiceMoldListSuccess(List<FuwuBean> beans) {
		mListFuwuBean.clear();
		for (FuwuBean fuwuBean : beans) {
			if (!fuwuBean.getServiceName().contains("监理/审计") && !fuwuBean.getServiceName().contains("设计院")
					&& !fuwuBean.getServiceName().contains("工程公司") && !fuwuBean.getServiceName().contains("投资方")
					&& !fuwuBean.getServiceName().contains("其他服务")) {
				mListFuwuBean.add(fuwuBean);
			}
		}
		// Set only once the list has loaded; notifyData makes the popup show the refilled list.
		tvXuqiuType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideInput();
				mPopupBottomViewOption.notifyData();
				mPopupBottomViewOption.showPopupWindow();
			}
		});
		
		// Marks as checked every service whose name contains mType, so the type popup opens with
		// that entry highlighted.
		for (int i = 0; i < mListFuwuBean.size(); i++) {
			if (NullUtil.isNotNull(mType)) {
				if (mListFuwuBean.get(i).getServiceName().contains(mType)) {
					mListFuwuBean.get(i).setCheck(true);
				}
			}
		}
		
		// This branch takes the first filtered service as the 方案服务 bean; the 方案服务 sub-type
		// branches below take beans.get(0) from the unfiltered list instead, and all of them then
		// overwrite the label with the fixed text 方案服务.
		if (NullUtil.isNotNull(mType) && mType.equals("方案服务") ) {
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
		}else if (NullUtil.isNotNull(mType) && mType.equals("投标报价") ) {
			mBeanFuwu = beans.get(0);
			tvXuqiuType.setText(mBeanFuwu.getServiceName());
			if (mBeanFuwu.getServiceId() > 0) {
				mParamFabu.setDemandTypeId(mBeanFuwu.getServiceId());
				mParamFabu.setDemandTypeName(mBeanFuwu.getServiceName());
			}
			tvXuqiuType.setText("方案服务");
			// Pre-checks the sub-type whose item name equals the requested name exactly, so the
			// grid opens with it selected.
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
		}else if (NullUtil.isNotNull(mType) && mType.equals("成本核算") ) {
			mBeanFuwu = beans.get(0);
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
		}else if (NullUtil.isNotNull(mType) && mType.equals("技术方案") ) {
			mBeanFuwu = beans.get(0);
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
		}else if (NullUtil.isNotNull(mType) && mType.equals("电力设计") ) {
			mBeanFuwu = beans.get(0);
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
		}else if (NullUtil.isNotNull(mType) && mType.equals("物资供应")) {
			//物资供应
			for (int i = 0; i < beans.size(); i++) {
				if (beans.get(i).getServiceName().contains("物资供应")) {
					mBeanFuwu = beans.get(i);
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
			//需求类别
			mListWuziLeixing.addAll(mBeanFuwu.getGood_items());
			mAdapterWuzileixing.notifyDataSetChanged();
			llWuzileixing.setVisibility(View.VISIBLE);
			llShuiyunyaoqiu.setVisibility(View.VISIBLE);
			vShuiyunyaoqiu.setVisibility(View.VISIBLE);
            cbxPinpaiRenzheng.setVisibility(View.VISIBLE);
            cbxPinpaiRenzheng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        llPingpairenzheng.setVisibility(View.VISIBLE);
                    }else {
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
                public void onClick(View view) {
                    hideInput();
                    mPoupTypeItem.setSubmitListener(new TypeItemPopupBottomView.ItemSelectListener() {
                        @Override
                        public void loadItem(FanganLeixingBean fanganLeixingBean) {

                        }

                        @Override
                        public void loadItems(List<FanganLeixingBean> beans) {
                            StringBuilder builderName = new StringBuilder();
                            StringBuilder builderId = new StringBuilder();
                            for (int i = 0; i < beans.size(); i++) {
                                if (i < 2) {
                                    builderName.append(beans.get(i).getServiceItemName());
                                    builderName.append(",");
                                }
                                builderId.append(beans.get(i).getId());
                                builderId.append(",");
                            }
                            String name = builderName.toString().substring(0, builderName.toString().length() - 1);
                            String id = builderId.toString().substring(0, builderId.toString().length() - 1);
                            mParamFabu.setSerMoldIdSon(id);
                            if (beans.size() > 2) {
                                tvWuzileixing.setText(name + "...");
                            }else {
                                tvWuzileixing.setText(name);
                            }
                        }
                    });
                    mPoupTypeItem.showPopupWindow();
                }
            });
			// A non-方案服务 draft comes back in getSaveDemand.
			mPresenter.getSaveXuqiu();
			
		}else if (NullUtil.isNotNull(mType) && mType.equals("施工队伍") ) {
			//施工队伍
			for (int i = 0; i < beans.size(); i++) {
				if (beans.get(i).getServiceName().contains("施工队伍")) {
					mBeanFuwu = beans.get(i);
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
				public void onClick(View view) {
					hideInput();
					mPoupTypeItem.setSubmitListener(new TypeItemPopupBottomView.ItemSelectListener() {
						@Override
						public void loadItem(FanganLeixingBean fanganLeixingBean) {
							tvDuiwuleixing.setText(fanganLeixingBean.getServiceItemName());
						}

						@Override
						public void loadItems(List<FanganLeixingBean> beans) {
							StringBuilder builderName = new StringBuilder();
							StringBuilder builderId = new StringBuilder();
							for (int i = 0; i < beans.size(); i++) {
								if (i < 2) {
									builderName.append(beans.get(i).getServiceItemName());
									builderName.append(",");
								}
								builderId.append(beans.get(i).getId());
								builderId.append(",");
							}
							String name = builderName.toString().substring(0, builderName.toString().length() - 1);
							String id = builderId.toString().substring(0, builderId.toString().length() - 1);
							mParamFabu.setSerMoldIdSon(id);
							if (beans.size() > 2) {
								tvDuiwuleixing.setText(name + "...");
							}else {
								tvDuiwuleixing.setText(name);
							}
						}
					});
					mPoupTypeItem.setPopupGravity(Gravity.BOTTOM);
					mPoupTypeItem.showPopupWindow();
				}
			});
			mPresenter.getSaveXuqiu();
		}else {
			// Any other requested type is matched by exact name; the first match sets the type id
			// and label, and no match leaves the type unset.
			for (int i = 0; i < beans.size(); i++) {
				if (NullUtil.isNotNull(mType) && beans.get(i).getServiceName().equals(mType)) {
					mParamFabu.setDemandTypeId(beans.get(i).getServiceId());
					mParamFabu.setDemandTypeName(beans.get(i).getServiceName());
					tvXuqiuType.setText(mType);
					break;
				}
			}
			mPresenter.getSaveXuqiu();
		}
	}


	/**
	 * Appends the newly uploaded records, hides the add-file row once FILE_COUNT is reached, and
	 * clears the pending local files so they are not uploaded again. With a limit of 9 and 8 files
	 * attached, one more upload hides the row.
	 */
	@Override
	public void uploadFileSuccess(List<FileInfoDTO> files) {
		isCunCaogao = false;
		mListFileInfo.addAll(files);
		mAdapterFile.notifyDataSetChanged();
		if (mListFileInfo.size() >= MainConfig.FILE_COUNT) {
			llPutFile.setVisibility(View.GONE);
		}else {
			llPutFile.setVisibility(View.VISIBLE);
		}
		mListFiles.clear();
	}

	/**
	 * Deletes the saved draft after publishing. A 物资供应 demand then asks for the
	 * brand-certification list using the sub-type ids and the new demand id, which continues in
	 * loadFabuTuijianSucces; any other type switches the main page with PageChangeEvent(2) and
	 * closes.
	 */
	@Override
	public void publishDemandSuccess(Integer demandId) {
		tShort("发布成功");
		mPresenter.deleteSaveXuqiu();
		if (mParamFabu.getDemandTypeName().equals("物资供应")) {
			mPresenter.getPinpaiRenzhengList("" + mParamFabu.getSerMoldIdSon(), demandId);
		}else {
			EventBus.getDefault().post(new PageChangeEvent(2));
			finish();
		}
	}

	/**
	 * Confirms a 方案服务 submission with a two-choice dialog; both choices post a PageChangeEvent, 2
	 * or 3, before finishing so the main screen can switch pages.
	 */
	@Override
	public void publishFanganSuccess() {
		MessageDialogCannelPopup popupFabu = new MessageDialogCannelPopup(mContext);
		popupFabu.setPopupGravity(Gravity.CENTER);
		popupFabu.init("提交成功", "专属顾问会尽快与您联系，请保持"+MainConfig.userInfoBean.getUser().getPhoneNumber()+"号码畅通，您也可以在工作台查看该需求进度",
				"回到集市", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupFabu.dismiss();
				EventBus.getDefault().post(new PageChangeEvent(2));
				finish();
			}
		}, "去工作台", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupFabu.dismiss();
				EventBus.getDefault().post(new PageChangeEvent(3));
				finish();
			}
		});
		popupFabu.showPopupWindow();
	}


	@Override
	public void loadDemandInfoSuccess(JishiDetailBean bean) {
		
	}


	/**
	 * Restores a saved non-方案服务 draft into the views and into mParamFabu. The type from the draft
	 * is applied only when no TYPE extra was given, so an explicit entry point wins. Sections for
	 * 物资供应 (id 3) and 施工队伍 (id 8) are rebuilt from the service list loaded before this callback.
	 */
	@Override
	public void getSaveDemand(JishiDetailBean bean) {
		etName.setText(bean.getDemandName());
		//需求类型表
		if (NullUtil.isNull(mType)) {
			tvXuqiuType.setText(bean.getDemandTypeName());
			mParamFabu.setDemandTypeId(bean.getDemandTypeId());
			mParamFabu.setDemandTypeName(bean.getDemandTypeName());
		}
		for (int i = 0; i < mListFuwuBean.size(); i++) {
			if (NullUtil.isNotNull(bean.getDemandTypeId())) {
				if (mListFuwuBean.get(i).getServiceId() == bean.getDemandTypeId()) {
					mListFuwuBean.get(i).setCheck(true);
				}
			}
		}
		
		// The draft is recognised by id alone here, unlike blueMessage, which also checks the
		// service name.
		if (bean.getDemandTypeId() == 3)  {
			isWuziGongying = true;
			llWuzileixing.setVisibility(View.VISIBLE);
			llShuiyunyaoqiu.setVisibility(View.VISIBLE);
			vShuiyunyaoqiu.setVisibility(View.VISIBLE);
            cbxPinpaiRenzheng.setVisibility(View.VISIBLE);
            cbxPinpaiRenzheng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        llPingpairenzheng.setVisibility(View.VISIBLE);
                    }else {
                        llPingpairenzheng.setVisibility(View.GONE);
                    }
                }
            });
			vWuzileibie.setVisibility(View.VISIBLE);
			vWuzileixing.setVisibility(View.VISIBLE);
			llXuqiuleibie.setVisibility(View.VISIBLE);
			// Fills the popup list and the category grid from the service with id 3, then checks
			// the saved goods id in the grid.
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
			if (bean.getSerMoldNameSon() != null && bean.getSerMoldIdSon() != null) {
				
				// The saved names form a comma list; only the first two are shown, joined with one
				// comma. For "A,B,C" the label becomes "A,B...", and for "A,B" it is "A,B".
				String[] names = bean.getSerMoldNameSon().split(",");
				StringBuilder builderName = new StringBuilder();
				for (int i = 0; i < names.length; i++) {
					if (i < 2) {
						builderName.append(names[i]);
						if (i < 1) {
							builderName.append(",");
						}
					}
				}
				if (names.length > 2) {
					tvWuzileixing.setText(builderName + "...");
				}else {
					tvWuzileixing.setText(builderName);
				}
                cbxPinpaiRenzheng.setChecked(bean.isBrandMust());
                mParamFabu.setBrandMust(bean.isBrandMust());
				// Pre-checks the popup items whose ids appear in the saved id list, parsing each
				// entry with ConvertUtil.strToInt.
				String[] ids = bean.getSerMoldIdSon().split(",");
				if (mListOptinItem != null) {
					for (int i = 0; i < mListOptinItem.size(); i++) {
						for (int j = 0; j < ids.length; j++) {
							if (mListOptinItem.get(i).getId() == ConvertUtil.strToInt(ids[j])) {
								mListOptinItem.get(i).setCheck(true);
							}
						}
					}
				}
			}
			// Unlike the blueMessage version, this listener does not refill mListOptinItem, so it
			// keeps the items and checks restored above.
			tvWuzileixing.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					hideInput();
					mPoupTypeItem.setSubmitListener(new TypeItemPopupBottomView.ItemSelectListener() {
						@Override
						public void loadItem(FanganLeixingBean fanganLeixingBean) {

						}

						@Override
						public void loadItems(List<FanganLeixingBean> beans) {
							StringBuilder builderName = new StringBuilder();
							StringBuilder builderId = new StringBuilder();
							for (int i = 0; i < beans.size(); i++) {
								if (i < 2) {
									builderName.append(beans.get(i).getServiceItemName());
									builderName.append(",");
								}
								builderId.append(beans.get(i).getId());
								builderId.append(",");
							}
							String name = builderName.toString().substring(0, builderName.toString().length() - 1);
							String id = builderId.toString().substring(0, builderId.toString().length() - 1);
							mParamFabu.setSerMoldIdSon(id);
							if (beans.size() > 2) {
								tvWuzileixing.setText(name + "...");
							}else {
								tvWuzileixing.setText(name);
							}
						}
					});
					mPoupTypeItem.showPopupWindow();
				}
			});
			
		}else {
			llXuqiuleibie.setVisibility(View.GONE);
			llWuzileixing.setVisibility(View.GONE);
            llShuiyunyaoqiu.setVisibility(View.GONE);
            vShuiyunyaoqiu.setVisibility(View.GONE);
            cbxPinpaiRenzheng.setVisibility(View.GONE);
			vWuzileibie.setVisibility(View.GONE);
			vWuzileixing.setVisibility(View.GONE);
			isWuziGongying = false;
		}
		
		if (bean.getDemandTypeId() == 8) {
			isShigongduiwu = true;
			vDuiwuleixing.setVisibility(View.VISIBLE);
			llDuiwuleixing.setVisibility(View.VISIBLE);
			
			if (bean.getSerMoldNameSon() != null && bean.getSerMoldIdSon() != null) {
				String[] names = bean.getSerMoldNameSon().split(",");
				StringBuilder builderName = new StringBuilder();
				for (int i = 0; i < names.length; i++) {
					if (i < 2) {
						builderName.append(names[i]);
						if (i < 1) {
							builderName.append(",");
						}
					}
				}
				mParamFabu.setSerMoldIdSon(bean.getSerMoldIdSon());
				if (names.length > 2) {
					tvDuiwuleixing.setText(builderName + "...");
				}else {
					tvDuiwuleixing.setText(builderName);
				}
				
				// The popup list is loaded from the service with id 8, and only when the draft has
				// both names and ids.
				for (int i = 0; i < mListFuwuBean.size(); i++) {
					if (mListFuwuBean.get(i).getServiceId() == 8) {
						  mListOptinItem.clear();
						  mListOptinItem.addAll(mListFuwuBean.get(i).getItems());
					}
				}
				
				String[] ids = bean.getSerMoldIdSon().split(",");
				if (mListOptinItem != null) {
					for (int i = 0; i < mListOptinItem.size(); i++) {
						for (int j = 0; j < ids.length; j++) {
							if (mListOptinItem.get(i).getId() == ConvertUtil.strToInt(ids[j])) {
								mListOptinItem.get(i).setCheck(true);
							}
						}
					}
				}
			}
			
			tvDuiwuleixing.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					hideInput();
					mPoupTypeItem.setSubmitListener(new TypeItemPopupBottomView.ItemSelectListener() {
						@Override
						public void loadItem(FanganLeixingBean fanganLeixingBean) {

						}

						@Override
						public void loadItems(List<FanganLeixingBean> beans) {
							StringBuilder builderName = new StringBuilder();
							StringBuilder builderId = new StringBuilder();
							for (int i = 0; i < beans.size(); i++) {
								if (i < 2) {
									builderName.append(beans.get(i).getServiceItemName());
									builderName.append(",");
								}
								builderId.append(beans.get(i).getId());
								builderId.append(",");
							}
							String name = builderName.toString().substring(0, builderName.toString().length() - 1);
							String id = builderId.toString().substring(0, builderId.toString().length() - 1);
							mParamFabu.setSerMoldIdSon(id);
							if (beans.size() > 2) {
								tvDuiwuleixing.setText(name + "...");
							}else {
								tvDuiwuleixing.setText(name);
							}
						}
					});
					mPoupTypeItem.showPopupWindow();
				}
			});
		}else {
			isShigongduiwu = false;
			vDuiwuleixing.setVisibility(View.GONE);
			llDuiwuleixing.setVisibility(View.GONE);
		}

		// Drafts keep full yyyy-MM-dd HH:mm:ss strings; the labels show only the yyyy-MM-dd part,
		// while mParamFabu keeps the original strings.
		if (NullUtil.isNotNull(bean.getStartTime())) {
			long startTime = ConvertUtil.strDateToLongDate(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
			tvStartDate.setText(ConvertUtil.longDateToStrDate(startTime, "yyyy-MM-dd"));
		}else {
			tvStartDate.setText("");
		}
		if (NullUtil.isNotNull(bean.getEndTime())) {
			long endTime = ConvertUtil.strDateToLongDate(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
			tvEndDate.setText(ConvertUtil.longDateToStrDate(endTime, "yyyy-MM-dd"));
		}else {
			tvEndDate.setText("");
		}
		mParamFabu.setStartTime(bean.getStartTime());
		mParamFabu.setEndTime(bean.getEndTime());
		// Province and city names are joined with no separator, and either one may be missing.
		StringBuilder builder = new StringBuilder();
		if (NullUtil.isNotNull(bean.getDprovinceName())) {
			builder.append(bean.getDprovinceName());
		}
		if (NullUtil.isNotNull(bean.getDcityName())) {
			builder.append(bean.getDcityName());
		}
		tvAddress.setText(builder);
		mParamFabu.setProvinceId(bean.getDiProId());
		mParamFabu.setCityId(bean.getDiCityId());
		
		cbxLiuyan.setChecked(bean.isAccCmt());
		cetDetail.setText(bean.getDescription());
		//上传文件
		if (NullUtil.isNotNull(bean.getFileUris()) && NullUtil.isNotNull(bean.getFileIds()) && NullUtil.isNotNull(bean.getOldNames())) {
			String files[] = bean.getFileUris().split("\\|");
			String fileids[] = bean.getFileIds().split("\\|");
			String oldnames[] = bean.getOldNames().split("\\|");
			if (files.length == fileids.length && files.length == oldnames.length) {
				mListFileInfo.clear();
				FileInfoDTO fileInfo;
				for (int i = 0; i < files.length; i++) {
					fileInfo = new FileInfoDTO();
					fileInfo.setId(ConvertUtil.strToInt(fileids[i]));
					fileInfo.setFileUrl(files[i]);
					fileInfo.setOldName(oldnames[i]);
					mListFileInfo.add(fileInfo);
				}
				mAdapterFile.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * Restores a saved 方案服务 draft. The sub-type checks can only land if mListFanganLeixing was
	 * filled beforehand, which both request paths do before calling getSaveFanganXuqiu. The file
	 * list is always cleared and then rebuilt from the draft.
	 */
	@Override
	public void getSaveFanganDemand(FanganFuwuDetailBean bean) {
		etName.setText(bean.getSolName());
		tvXuqiuType.setText("方案服务");
		mParamFabu.setDemandTypeId(bean.getSolTypeId());
		mParamFabu.setDemandTypeName("方案服务");
		llXuqiuleibie.setVisibility(View.GONE);
		llXuqiuDate.setVisibility(View.GONE);
		cbxLiuyan.setVisibility(View.GONE);
		StringBuilder builder = new StringBuilder();
		if (NullUtil.isNotNull(bean.getProvinceName())) {
			builder.append(bean.getProvinceName());
		}
		if (NullUtil.isNotNull(bean.getCityName())) {
			builder.append(bean.getCityName());
		}
		tvAddress.setText(builder);
		mParamFabu.setProvinceId(bean.getProvinceId());
		mParamFabu.setCityId(bean.getCityId());
		//方案服务
		if (NullUtil.isNotNull(bean.getSolTypeItemIdList())) {
			for (int i = 0; i < mListFanganLeixing.size(); i++) {
				for (int j = 0; j < bean.getSolTypeItemIdList().size(); j++) {
					// Marks as checked each grid item whose id is in the saved list; these are the
					// same beans isFrom later reads from mBeanFuwu.
					if (mListFanganLeixing.get(i).getId() == bean.getSolTypeItemIdList().get(j)) {
						mListFanganLeixing.get(i).setCheck(true);
					}
				}
			}
		}
		mAdapterFanganLeixing.notifyDataSetChanged();
		cetDetail.setText(bean.getDescription());
		mListFileInfo.clear();
		//上传文件
		if (NullUtil.isNotNull(bean.getSolutionFileList())) {
			for (int i = 0; i < bean.getSolutionFileList().size(); i++) {
				FanganFuwuDetailBean.SolutionFileListDTO solutionFileListDTO = bean.getSolutionFileList().get(i);
				FileInfoDTO fileInfoDTO = new FileInfoDTO();
				fileInfoDTO.setId(solutionFileListDTO.getId());
				fileInfoDTO.setFileUrl(solutionFileListDTO.getFileUrl());
				fileInfoDTO.setOldName(solutionFileListDTO.getOldName());
				mListFileInfo.add(fileInfoDTO);
			}
			mAdapterFile.notifyDataSetChanged();
		}
	}

	@Override
	public void deleteDemand() {

	}

	@Override
	public void loadBaomingListSuccess(List<GongyingshangBean> beans) {

	}

	@Override
	public void loadBaomingListNodata() {

	}

	@Override
	public void saveDemand() {

	}

    @Override
    public void shoucangXuqiuSuccess(Object o) {

    }

    @Override
    public void shoucangXuqiuCannelSuccess(Object o) {

    }

    /**
     * Opens FabuSuccessActivity with the sub-type ids, the list size and the whole request only
     * when isTuijianVip is true, and finishes in both cases. Passing mParamFabu as an extra
     * requires FabuParam to be Serializable or Parcelable.
     */
    @Override
	public void loadFabuTuijianSucces(boolean isTuijianVip, int listsSize) {
		if (isTuijianVip) {
			Intent intent = new Intent(mActivity, FabuSuccessActivity.class);
			intent.putExtra("PARAM_TYPE_ID", mParamFabu.getSerMoldIdSon());
			intent.putExtra("C_PARAM_ID", Integer.valueOf(listsSize));
            intent.putExtra("C_PARAM_DATA", mParamFabu);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * Replaces the default back action: with no changes the screen closes at once; otherwise a
	 * dialog offers to discard, which also deletes any saved draft, or to keep, which saves a
	 * draft as the draft button does and closes without waiting for the presenter.
	 */
	@Override
	public void onBackPressed() {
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
					}else {
						mPresenter.saveXuqiu(mParamFabu);
					}
					popup.dismiss();
					finish();
				}
			}
		});
		if (isCunCaogao) {
			finish();
		}else {
			popup.showPopupWindow();
		}
	}
	
	/**
	 * Lists attached files with an icon chosen by extension and a delete action; the extension is
	 * the text after the last dot, for example "report.final.docx" gives "docx", and the
	 * comparisons are exact and case-sensitive.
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
			String type = fileInfoDTO.getOldName().substring(fileInfoDTO.getOldName().lastIndexOf(".") + 1);

            if (type.equals("txt")) {
                Glide.with(mContext).load(R.drawable.ic_file_txt).into(imgFile);
            }else if (type.equals("doc") || type.equals("docx")) {
                Glide.with(mContext).load(R.drawable.ic_file_doc).into(imgFile);
            }else if (type.equals("zip") || type.equals("rar")) {
                Glide.with(mContext).load(R.drawable.ic_file_zip).into(imgFile);
            }else if (type.equals("xlsx")) {
                Glide.with(mContext).load(R.drawable.ic_file_xlsx).into(imgFile);
            }else if (type.equals("ppt")) {
                Glide.with(mContext).load(R.drawable.ic_file_ppt).into(imgFile);
            }else if (type.equals("pdf")) {
                Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgFile);
            }else if (type.equals("pdf")) {
                Glide.with(mContext).load(R.drawable.ic_file_pdf).into(imgFile);
            }else if (PhotoUtil.isImage(type)) {
                Glide.with(mContext).load("https://www.market.example/" + fileInfoDTO.getFileUrl()).into(imgFile);
                imgFile.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                    intent.putExtra("PHOTO_URL", "https://www.market.example/" + fileInfoDTO.getFileUrl());
                    startActivity(intent);
                });
            }

			tvName.setText(fileInfoDTO.getOldName());

			// remove works on the adapter data, which is mListFileInfo itself, so the limit check
			// right after sees the reduced count and shows the add-file row again when below
			// FILE_COUNT.
			tvDelete.setOnClickListener(v -> {
				remove(fileInfoDTO);
				if (mListFileInfo.size() >= MainConfig.FILE_COUNT) {
					llPutFile.setVisibility(View.GONE);
				}else {
					llPutFile.setVisibility(View.VISIBLE);
				}
			});
		}
	}
	
	/**
	 * Draws each 方案服务 sub-type as a pill whose text colour and background follow its checked flag;
	 * the grid's click handler flips that flag and refreshes the row.
	 */
	private class FanganLeixingAdapter extends BaseQuickAdapter<FanganLeixingBean, BaseViewHolder> {

		public FanganLeixingAdapter(@Nullable List<FanganLeixingBean> data) {
			super(R.layout.item_fangan_leixing, data);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder holder, FanganLeixingBean fanganLeixingBean) {
			TextView tv = holder.getView(R.id.tv_name);
			tv.setText(fanganLeixingBean.getServiceItemName());
			if (fanganLeixingBean.isCheck()) {
				tv.setTextColor(getContext().getResources().getColor(R.color.white));
				tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle));
			}else {
				tv.setTextColor(getContext().getResources().getColor(R.color.colorAddressFontMenuDef));
				tv.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle_def));
			}
		}
	}
	
	/**
	 * Draws each 物资供应 category with a selected or unselected radio icon according to its checked
	 * flag, matching the single-choice handling in initView.
	 */
	private class WuzileixingAdpater extends BaseQuickAdapter<FanganLeixingBean, BaseViewHolder> {

		public WuzileixingAdpater(@Nullable List<FanganLeixingBean> data) {
			super(R.layout.item_wuzileixing, data);
		}

		@Override
		protected void convert(@NonNull BaseViewHolder holder, FanganLeixingBean fanganLeixingBean) {
			ImageView img = holder.getView(R.id.img_wuzileixing);
			TextView tv = holder.getView(R.id.tv_wuzileixing);
			if (fanganLeixingBean.isCheck()) {
				img.setImageDrawable(mContext.getDrawable(R.drawable.ic_rbtn_sel));
			}else {
				img.setImageDrawable(mContext.getDrawable(R.drawable.ic_rbtn_def));
			}
			tv.setText(fanganLeixingBean.getServiceItemName());
		}
	}
	

}
