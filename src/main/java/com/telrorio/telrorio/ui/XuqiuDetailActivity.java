/*
 * Shows one demand's detail screen and routes every action on it through an injected presenter
 * that answers via the View callbacks below. initData injects the presenter, reads the demand id,
 * builds lists and adapters in initView, then asks for the detail and the first sign-up page.
 * loadDemandInfoSuccess fills the screen. For demands that accept comments, it also creates the
 * comment adapter, popups and shared CommentParam before requesting comments. Favourites, sign-up,
 * paid contact lookup and commenting send requests whose success callbacks mostly refetch the
 * detail or the comment lists. Attachments are listed by an inner adapter that downloads each file
 * into a per-file cache folder and opens it from there once it exists.
 */
package com.telrorio.telrorio.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.CommentAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.FileBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.JishiDetailBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.jishi.DaggerXuqiuDetailComponent;
import com.telrorio.telrorio.di.jishi.XuqiuDetailModule;
import com.telrorio.telrorio.event.LoginEvent;
import com.telrorio.telrorio.mvp.jishi.XuqiuDetailConstant;
import com.telrorio.telrorio.mvp.jishi.XuqiuDetailPresenter;
import com.telrorio.telrorio.param.CommentPageParam;
import com.telrorio.telrorio.param.CommentParam;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.telrorio.telrorio.ui.gongzuotai.LookBaomingActivity;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengInfoActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.util.DownloadUtil;
import com.telrorio.telrorio.util.FileConvertUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.OpenFileUtil;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.util.WxUtil;
import com.telrorio.telrorio.weight.BaomingPopup;
import com.telrorio.telrorio.weight.CommentShowPopup;
import com.telrorio.telrorio.weight.HuifuPopup;
import com.telrorio.telrorio.weight.MessageBottomPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.MyKefuButton;
import com.telrorio.telrorio.weight.ZiyingInfoPopup;
import com.quaranex.basemodule.util.ConvertUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XuqiuDetailActivity extends MyBaseActivity<XuqiuDetailPresenter> implements XuqiuDetailConstant.View {

    @BindView(R.id.img_uncomment_photo)
    ImageView imgUncommentPhoto;
    @BindView(R.id.tv_uncomment)
    TextView tvUncomment;
    @BindView(R.id.ll_un_comment)
    LinearLayout llUnComment;
    @BindView(R.id.ll_bottom_baoming)
    LinearLayout llBottomBaoming;
    @BindView(R.id.tv_copu_order)
    TextView tvCopuOrder;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.kfbtn)
    MyKefuButton kfbtn;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.img_top_photo)
    ImageView imgTopPhoto;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.tv_daojishi)
    TextView tvDaojishi;
    @BindView(R.id.ll_baoming_list)
    LinearLayout llBaomingList;
    @BindView(R.id.tv_need_date)
    TextView tvNeedDate;
    @BindView(R.id.tv_baoming_count)
    TextView tvBaomingCount;
    @BindView(R.id.tv_ruwei_count)
    TextView tvRuweiCount;
    @BindView(R.id.tv_zhongbiao_count)
    TextView tvZhongbiaoCount;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_pinpai_xuqiu)
    ImageView imgPinpaiXuqiu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.cbtn_flow)
    CheckBox cbtnFlow;
    @BindView(R.id.recy_fujian)
    RecyclerView recyFujian;
    @BindView(R.id.tv_fujian_count)
    TextView tvFujianCount;
    @BindView(R.id.tv_look_file)
    TextView tvLookFile;
    @BindView(R.id.img_look_file)
    ImageView imgLookFile;
    @BindView(R.id.ll_fujian)
    LinearLayout llFujian;
    @BindView(R.id.tv_shoucang_ren)
    TextView tvShoucangRen;
    @BindView(R.id.etv_content)
    ExpandableTextView etvContent;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.tv_shunyun)
    TextView tvShunyun;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.recy_comment)
    RecyclerView recyComment;
    @BindView(R.id.tv_look_all_comment)
    TextView tvLookAllComment;
    @BindView(R.id.img_comment_photo)
    ImageView imgCommentPhoto;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * Used as the intent extra key for the owner flag read in initData.
     */
    public static String IS_ME_TO_UPDATE;
    /**
     * True when the viewer published this demand. It starts from the intent extra and is
     * overwritten by loadDemandInfoSuccess whenever user info is available. The sign-up list click
     * uses it to choose between the full sign-up screen and the bottom popup.
     */
    private boolean isMeUpdate = false;

    /**
     * Demand id from the C_PARAM_ID extra, or -1 when the extra is absent. It is used for every
     * detail, sign-up, favourite and comment request, for the sign-up screen extra and for the
     * order number.
     */
    private int mId;

    /**
     * Latest detail from the presenter. It is null until the first loadDemandInfoSuccess, and
     * click handlers read it later for the demand id, the publisher's name and the publisher's id.
     */
    private JishiDetailBean mBeanMain;
    /**
     * Paging and filter state for the sign-up list. The popup's tab, refresh and load-more
     * listeners share it with initData and onActivityResult, so each of them sees the page and
     * status the others last set.
     */
    private GongyingshangParam mParamBaoming;
    /**
     * Accumulates sign-up pages. Every request for page 1 clears it first, because
     * loadBaomingListSuccess only appends and stale rows would otherwise stay at the top.
     */
    private List<GongyingshangBean> mListBaoming;
    private List<FileBean> mListFile;
    /**
     * Favourite request for the demand itself (type 0 with the demand id). It is kept apart from
     * the publisher request so the two buttons never overwrite each other's id or type.
     */
    private ShoucangParam mParamShoucang;
    /**
     * Favourite request for the publisher, filled with type 1 and the publisher's user id when
     * tapped.
     */
    private ShoucangParam mParamShoucangRen;
    private FileAdapter mAdapterFile;
    private BaomingPopup mPopupBaoming;
    @BindView(R.id.img_wenhao)
    ImageView imgWenhao;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_more_opiton)
    ImageView imgMoreOpiton;
    @BindView(R.id.ll_liuyan_show)
    LinearLayout llLiuyanShow;
    @BindView(R.id.recy_option)
    RecyclerView recyOption;
    private TypeAdapterOptionDetail mAdapterOption;
    /**
     * Chips currently shown: either the first four options or all of them, switched by the more
     * button.
     */
    private List<Option> mListOptionShow;
    /**
     * Whether every option chip is expanded. It is reset to false on each detail load that has
     * more than four options.
     */
    private boolean isShowOption = false;

    private HuifuPopup mPopupHuifu;
    /**
     * Single comment request object reused by every send path. Each path sets parent, reply, item
     * id and content before sending, so no field carries over from an earlier comment.
     */
    private CommentParam mParamComment;
    /**
     * Paging request for one comment's replies. Its demand id field carries the comment id, and
     * the expand, expand-all and collapse callbacks change its page size. Because one object
     * serves all comments, the size persists from whichever comment was touched last.
     */
    private CommentPageParam mParamCommentPage;
    /**
     * Inline preview list. getCommentListSuccess caps it at three entries.
     */
    private List<CommentBean> mListComment;
    /**
     * Full comment list handed to the comment popup.
     */
    private List<CommentBean> mListCommentPopup;
    private CommentAdapter mAdapterComment;
    /**
     * Callbacks shared by the inline adapter and the comment popup, so replies, deletes and
     * expansion behave the same in both places.
     */
    private CommentAdapter.CommentListener mListenerComment;
    private CommentShowPopup mPopupComentShow;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.ll_zhongbiao)
    LinearLayout llZhongbiao;
    @BindView(R.id.ll_ruwei)
    LinearLayout llRuwei;
    @BindView(R.id.ll_baoming)
    LinearLayout llBaoming;
    @BindView(R.id.img_vip_comment)
    ImageView imgVipComment;
    @BindView(R.id.img_vip_uncomment)
    ImageView imgVipUncomment;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        return R.layout.activity_xuqiu_detail;
    }

    @Override
    public void initData() {
        // Dagger injection creates mPresenter bound to this view. It has to come before any
        // mPresenter call below.
        DaggerXuqiuDetailComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .xuqiuDetailModule(new XuqiuDetailModule(this))
                .build()
                .inject(this);

        // EventBus rejects registering the same subscriber twice, hence the check. The
        // subscription delivers LoginEvent to loginSuccessMsg and is removed in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        // A missing extra leaves -1. That value still flows into every request and makes the order
        // number read OR-1.
        mId = intent.getIntExtra("C_PARAM_ID", -1);
        isMeUpdate = intent.getBooleanExtra(IS_ME_TO_UPDATE, false);

        mParamBaoming = new GongyingshangParam();
        mParamShoucang = new ShoucangParam();
        mParamShoucangRen = new ShoucangParam();
        mParamCommentPage = new CommentPageParam();
        // Reply paging starts at page 1. Later only its page size and comment id change.
        mParamCommentPage.setCurrentPage(1);

        // Created before initView because the sign-up popup is given this same list instance and
        // renders from it.
        mListBaoming = new ArrayList<>();

        // Must run before getDemandInfo. The detail callback fills mListFile and mListOptionShow
        // and notifies their adapters, all of which initView creates.
        initView();

        mPresenter.getDemandInfo(mId);

        // First sign-up page: 10 per page, filtered by this demand id and bid status 1, which is
        // the same status the popup's first tab requests.
        mParamBaoming.setCurrentPage(1);
        mParamBaoming.setPageSize(10);
        mParamBaoming.setDemandTypeId(mId);
        mParamBaoming.setBidStatus(1);
        mPresenter.getBaomingList(mParamBaoming);

        kfbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                int wxSdkVersion = api.getWXAppSupportAPI();
                // Customer service chat needs a sufficiently recent WeChat client
                if (wxSdkVersion >= 671090490) {
                    // The customer service request carries the corp id from MainConfig and the
                    // service link, and sendReq hands it to the WeChat client. Older clients get
                    // an install prompt toast instead.
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = MainConfig.wxCorpId;
                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                    api.sendReq(req);
                } else {
                    tShort("请安装微信");
                }
            }
        });

        // The message area stays hidden; nothing later on this screen makes it visible.
        llLiuyanShow.setVisibility(View.GONE);
    }

    private void initView() {
        // The attachment list starts empty and is filled in place by loadDemandInfoSuccess, so the
        // adapter keeps the same list instance throughout.
        mListFile = new ArrayList<>();
        mAdapterFile = new FileAdapter(mListFile);
        recyFujian.setLayoutManager(new LinearLayoutManager(mContext));
        recyFujian.setAdapter(mAdapterFile);

        // The popup receives five listeners in order. Three tabs each clear the list and reload
        // page 1 with bid status 1, 2 or 3. Pull-to-refresh reloads page 1 with the current
        // status, and load-more advances the page.
        mPopupBaoming = new BaomingPopup(mContext);
        mPopupBaoming.setPopupGravity(Gravity.BOTTOM);
        mPopupBaoming.init(mListBaoming, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing before the request matters because results are appended in
                        // loadBaomingListSuccess. Without it, the new tab would show the old tab's
                        // rows above its own.
                        mListBaoming.clear();
                        mParamBaoming.setCurrentPage(1);
                        mParamBaoming.setBidStatus(1);
                        mPresenter.getBaomingList(mParamBaoming);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListBaoming.clear();
                        mParamBaoming.setCurrentPage(1);
                        mParamBaoming.setBidStatus(2);
                        mPresenter.getBaomingList(mParamBaoming);
                    }
                }
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListBaoming.clear();
                        mParamBaoming.setCurrentPage(1);
                        mParamBaoming.setBidStatus(3);
                        mPresenter.getBaomingList(mParamBaoming);
                    }
                }, new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Refresh keeps whichever bid status the last tab or initData set.
                        mListBaoming.clear();
                        mParamBaoming.setCurrentPage(1);
                        mPresenter.getBaomingList(mParamBaoming);
                    }
                }, new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Moves to the next page, e.g. from 1 to 2. The current rows are kept so
                        // the new page is appended below them.
                        mParamBaoming.setCurrentPage(mParamBaoming.getCurrentPage() + 1);
                        mPresenter.getBaomingList(mParamBaoming);
                    }
                }
        );
        llBaomingList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publisher gets the full sign-up screen, keyed by the demand id from the
                // loaded detail. Other viewers get the bottom popup backed by mListBaoming.
                if (isMeUpdate) {
                    Intent intent = new Intent(mContext, LookBaomingActivity.class);
                    intent.putExtra("C_PARAM_ID", mBeanMain.getDemandId());
                    startActivity(intent);
                } else {
                    mPopupBaoming.showPopupWindow();
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the label follows the checked state here. Requests are sent from the click
        // listener, so setChecked during detail loading changes the text without sending a
        // favourite request.
        cbtnFlow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbtnFlow.setText("已收藏");
                } else {
                    cbtnFlow.setText("收藏");
                }
            }
        });
        // By the time onClick runs, the CheckBox has already toggled itself, so isChecked is the
        // state the user asked for.
        cbtnFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    // A logged-out tap undoes the toggle that already happened, leaving the box as
                    // it was, and opens the login screen.
                    cbtnFlow.setChecked(!cbtnFlow.isChecked());
                    return;
                }
                // Type 0 with the demand id targets the demand. Checked sends a favourite and
                // unchecked sends a cancel.
                mParamShoucang.setId(mId);
                mParamShoucang.setType(0);
                if (cbtnFlow.isChecked()) {
                    mPresenter.shoucangXuqiu(mParamShoucang);
                } else {
                    mPresenter.shoucangXuqiuCannel(mParamShoucang);
                }
            }
        });
        mListOptionShow = new ArrayList<>();
        mAdapterOption = new TypeAdapterOptionDetail(mListOptionShow);
        // Option chips flow horizontally and wrap into rows, with every chip given centre gravity
        // within its row.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                .setChildGravity(Gravity.LEFT)
                .setScrollingEnabled(true)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .withLastRow(true)
                .build();
        recyOption.setLayoutManager(chipsLayoutManager);
        recyOption.setAdapter(mAdapterOption);

    }

    /**
     * After a login event, the comment count, preview and popup list are refetched, the popup list
     * without opening it. mAdapterComment is still null when no detail has loaded or the demand
     * does not accept comments, and then nothing is fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(LoginEvent eventBus) {
        if (mAdapterComment == null) {
            return;
        }
        mPresenter.getCommentList(mId);
        mPresenter.getCommentCount(mId);
        mPresenter.getCommentPopupList(mId, false);
    }

    /**
     * Left empty; this screen only implements it to satisfy the View interface.
     */
    @Override
    public void publishDemandSuccess(Object object) {

    }

    @Override
    public void uploadFileSuccess(List<FileInfoDTO> list) {

    }

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> list) {

    }

    /**
     * Fills the whole screen from one detail response. It runs again after a publisher favourite,
     * a sign-up returning RESULT_OK and a phone purchase, so it overwrites the texts, visibilities
     * and click listeners it sets. In the comment branch it builds new popups and a new adapter
     * each time.
     */
    @Override
    public void loadDemandInfoSuccess(JishiDetailBean bean) {
        mBeanMain = bean;
        // Ownership is decided only when user info is loaded. Otherwise isMeUpdate keeps its
        // previous value and the bottom sign-up bar keeps its current visibility.
        if (NullUtil.isNotNull(MainConfig.userInfoBean) && NullUtil.isNotNull(MainConfig.userInfoBean.getUser())) {
            int myUserId = MainConfig.userInfoBean.getUser().getUserId();
            if (bean.getUserId() == myUserId) {
                llBottomBaoming.setVisibility(View.GONE);
                isMeUpdate = true;
            } else {
                llBottomBaoming.setVisibility(View.VISIBLE);
                isMeUpdate = false;
            }
        }
        tvTitle.setText(bean.getDemandName());
        if (NullUtil.isNotNull(bean.getDescription())) {
            // Each <br/> in the description becomes a newline in both the plain and the expandable
            // text view.
            tvContent.setText(bean.getDescription().replace("<br/>", "\n"));
            etvContent.setContent(bean.getDescription().replace("<br/>", "\n"));
            etvContent.setNeedExpend(true);
        }
        // Entry period: when both times are present they show as start and end dates, and a start
        // alone shows its date. With no start, "negotiable" is shown even if an end exists. Times
        // are parsed with seconds and printed as dates only.
        if (com.quaranex.basemodule.util.NullUtil.isNotNull(bean.getStartTime()) && com.quaranex.basemodule.util.NullUtil.isNotNull(bean.getEndTime())) {
            tvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd")
                    + "至" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
        } else if (com.quaranex.basemodule.util.NullUtil.isNotNull(bean.getStartTime())) {
            tvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
        } else if (com.quaranex.basemodule.util.NullUtil.isNull(bean.getStartTime())) {
            tvNeedDate.setText("进场时间: 商议");
        }
        tvType.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_main_bg_cricle_r2_ap10));

        // Sub-type names and ids arrive as parallel comma-separated strings. Pairs are built only
        // when both split to the same count, e.g. names "A,B,C" with ids "1,2" produce no options
        // at all.
        List<Option> listOptionAll = new ArrayList<>();
        if (bean.getSerMoldNameSon() != null && bean.getSerMoldIdSon() != null) {

            recyOption.setVisibility(View.VISIBLE);
            String[] typeName = bean.getSerMoldNameSon().split(",");
            String[] typeId = bean.getSerMoldIdSon().split(",");
            if (typeName.length == typeId.length) {
                for (int i = 0; i < typeName.length; i++) {
                    listOptionAll.add(new Option(typeId[i], typeName[i]));
                }
            }
            mListOptionShow.clear();
            // With more than four options, the first four and a toggle are shown. For example, six
            // options show four, one tap shows all six and another tap returns to four. With four
            // or fewer, all are shown and the toggle is INVISIBLE, which keeps its space.
            if (listOptionAll.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    mListOptionShow.add(listOptionAll.get(i));
                }
                isShowOption = false;
                imgMoreOpiton.setImageDrawable(getDrawable(R.drawable.ic_more));
                imgMoreOpiton.setVisibility(View.VISIBLE);
                // The listener holds this load's listOptionAll. isShowOption is reset on each
                // load to match the four options shown.
                imgMoreOpiton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isShowOption) {
                            mListOptionShow.clear();
                            isShowOption = false;
                            for (int i = 0; i < 4; i++) {
                                mListOptionShow.add(listOptionAll.get(i));
                            }
                            imgMoreOpiton.setImageDrawable(getDrawable(R.drawable.ic_more));
                        } else {
                            isShowOption = true;
                            mListOptionShow.clear();
                            mListOptionShow.addAll(listOptionAll);
                            imgMoreOpiton.setImageDrawable(getDrawable(R.drawable.ic_down_main_color));
                        }
                        // The adapter reads mListOptionShow directly, so changing the list in
                        // place and notifying is enough to redraw.
                        mAdapterOption.notifyDataSetChanged();
                    }
                });
            } else {
                mListOptionShow.addAll(listOptionAll);
                imgMoreOpiton.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without sub-types the chip row is hidden and the single type label shows the type
            // name, or "other type" when the name is null.
            recyOption.setVisibility(View.GONE);
            if (bean.getDemandTypeName() != null) {
                tvType.setText(bean.getDemandTypeName());
            } else {
                tvType.setText("其他类型");
            }
            tvType.setVisibility(View.VISIBLE);
        }
        // Redraws the chips after the list changes above.
        mAdapterOption.notifyDataSetChanged();

        tvDate.setText(bean.getViewDate());
        // Demand location is province then city joined with no separator, e.g. province P and city
        // C give "PC". The "no address" text appears only when both are missing.
        StringBuilder sb = new StringBuilder();
        if (NullUtil.isNotNull(bean.getDprovinceName())) {
            sb.append(bean.getDprovinceName());
        }
        if (NullUtil.isNotNull(bean.getDcityName())) {
            sb.append(bean.getDcityName());
        }
        if (NullUtil.isNull(bean.getDprovinceName()) && NullUtil.isNull(bean.getDcityName())) {
            sb.append("暂无地址");
        }
        tvAddress.setText(sb);
        tvBaomingCount.setText("" + bean.getJoinBidTotal());
        tvRuweiCount.setText("" + bean.getNomineeBidTotal());
        tvZhongbiaoCount.setText("" + bean.getSuccessfulBidTotal());
        // The attachment count is the number of |-separated ids, e.g. "a|b|c" shows "(3)", and no
        // ids shows a bare 0. The pipe is escaped because split takes a regular expression.
        if (NullUtil.isNotNull(bean.getFileIds())) {
            String[] fileIds = bean.getFileIds().split("\\|");
            tvFujianCount.setText("(" + fileIds.length + ")");
        } else {
            tvFujianCount.setText("0");
        }
        Glide.with(mContext)
                .load(PhotoUtil.detailHeaderPhotoUrl())
                .into(imgTopPhoto);
        // The publisher avatar path is appended to the site base, circle-cropped, and shows a
        // placeholder while loading.
        Glide.with(mContext)
                .load("https://www.demand-platform.example/" + bean.getHeadUri())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.ic_photo_user_nodata)
                .into(imgUserPhoto);
        imgVip = findViewById(R.id.img_vip);

        // The badge is loaded from the publisher's vip icon path when present. INVISIBLE rather
        // than GONE keeps its space, so the name row does not shift.
        if (com.quaranex.basemodule.util.NullUtil.isNotNull(bean.getVipIcon())) {
            imgVip.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("https://www.demand-platform.example/" + bean.getVipIcon()).into(imgVip);

        } else {
            imgVip.setVisibility(View.INVISIBLE);

        }
        // Tapping the avatar opens the publisher's profile by user id.
        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserInfoDetailActivity.class);
                intent.putExtra("C_PARAM_ID", bean.getUserId());
                startActivity(intent);
            }
        });

        tvUsername.setText(bean.getUserName());
        // The expiry line shows only when an expiry date exists, passed through nullTohengxian
        // before display.
        if (NullUtil.isNotNull(bean.getExpireDate())) {
            tvDaojishi.setVisibility(View.VISIBLE);
            tvDaojishi.setText(NullUtil.nullTohengxian(bean.getExpireDate()));
        } else {
            tvDaojishi.setVisibility(View.GONE);
        }
        // Publisher location is built the same way as the demand location: province then city, or
        // "no address" when both are missing.
        sb = new StringBuilder();
        if (NullUtil.isNotNull(bean.getUprovinceName())) {
            sb.append(bean.getUprovinceName());
        }
        if (NullUtil.isNotNull(bean.getUcityName())) {
            sb.append(bean.getUcityName());
        }
        if (NullUtil.isNull(bean.getUprovinceName()) && NullUtil.isNull(bean.getUcityName())) {
            sb.append("暂无地址");
        }
        tvUserAddress.setText(sb);
        // Rows are built only when ids, uris and original names are all present and split to equal
        // lengths. For example, 2 uris, 2 ids and 1 name leave the rows from the previous load
        // untouched.
        if (NullUtil.isNotNull(bean.getFileUris()) && NullUtil.isNotNull(bean.getFileIds()) && NullUtil.isNotNull(bean.getOldNames())) {
            String[] fileUris = bean.getFileUris().split("\\|");
            String[] fileIds = bean.getFileIds().split("\\|");
            String[] oldNames = bean.getOldNames().split("\\|");
            if (fileUris.length == fileIds.length && fileUris.length == oldNames.length) {
                mListFile.clear();
                for (int i = 0; i < fileUris.length; i++) {
                    FileBean fileBean = new FileBean(fileIds[i], fileUris[i], oldNames[i]);
                    mListFile.add(fileBean);
                }
                mAdapterFile.notifyDataSetChanged();
            }
            // The attachment list is collapsed on every load. The text and the arrow carry
            // identical toggles that swap visibility, label and arrow icon.
            recyFujian.setVisibility(View.GONE);
            tvLookFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyFujian.getVisibility() == View.VISIBLE) {
                        recyFujian.setVisibility(View.GONE);
                        tvLookFile.setText("查看附件");
                        imgLookFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_main_color));
                    } else {
                        recyFujian.setVisibility(View.VISIBLE);
                        tvLookFile.setText("收起附件");
                        imgLookFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_main_color));
                    }
                }
            });
            imgLookFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyFujian.getVisibility() == View.VISIBLE) {
                        recyFujian.setVisibility(View.GONE);
                        tvLookFile.setText("查看附件");
                        imgLookFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_down_main_color));
                    } else {
                        recyFujian.setVisibility(View.VISIBLE);
                        tvLookFile.setText("收起附件");
                        imgLookFile.setImageDrawable(getResources().getDrawable(R.drawable.ic_top_main_color));
                    }
                }
            });
        } else {
            // If any of the three strings is missing, the whole attachment block is hidden.
            llFujian.setVisibility(View.GONE);
        }
        // Order number: "OR" followed by the id padded to six digits
        if (mId > 0 && mId < 10) {
            tvOrderNumber.setText("OR00000" + mId);
        } else if (mId >= 10 && mId < 100) {
            tvOrderNumber.setText("OR0000" + mId);
        } else if (mId >= 100 && mId < 1000) {
            tvOrderNumber.setText("OR000" + mId);
        } else if (mId >= 1000 && mId < 10000) {
            tvOrderNumber.setText("OR00" + mId);
        } else if (mId >= 10000 && mId < 100000) {
            tvOrderNumber.setText("OR0" + mId);
        } else {
            // Other values print unpadded. For example, 7 gives OR000007, 42 gives OR000042,
            // 123456 gives OR123456, and 0 or -1 give OR0 and OR-1.
            tvOrderNumber.setText("OR" + mId);
        }
        tvCopuOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the order number as shown on screen as plain text. The toast appears only
                // when the clipboard service is obtained.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    cmb.setPrimaryClip(ClipData.newPlainText("text", tvOrderNumber.getText().toString()));
                    tShort("已复制到剪贴板");
                }
            }
        });

        // Demand type 1 with solution 0 gets a platform-run label and a question mark, and a tap
        // only opens an info popup. Otherwise the bid flags and status decide between sign-up,
        // finished or closed labels, and contact actions.
        if (bean.getDemandTypeId() == 1 && bean.getSolution() == 0) {
            tvSubmit.setText("平台自营");
            rlSubmit.setBackgroundResource(R.drawable.shape_login_btn_bg);
            tvSubmit.setTextColor(getResources().getColor(R.color.white));
            imgWenhao.setVisibility(View.VISIBLE);
            rlSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZiyingInfoPopup popup = new ZiyingInfoPopup(mContext);
                    popup.setPopupGravity(Gravity.BOTTOM);
                    popup.showPopupWindow();
                }
            });
        } else {
            imgWenhao.setVisibility(View.GONE);
            // With the bid, selection and success flags all zero, the button offers sign-up.
            // Status 3 or 4 replaces the label, and status 5 or more greys it while keeping the
            // sign-up text. Only statuses below 3 get a click listener in this call.
            if (bean.getBidFlag() == 0 && bean.getBeSelectFlag() == 0 && bean.getSuccessBigFlag() == 0) {
                tvSubmit.setText("立即报名");
                rlSubmit.setBackgroundResource(R.drawable.shape_login_btn_bg);
                tvSubmit.setTextColor(getResources().getColor(R.color.white));

                if (bean.getStatus() == 3) {
                    tvSubmit.setText("项目已完成");
                    rlSubmit.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                } else if (bean.getStatus() == 4) {
                    tvSubmit.setText("项目已关闭");
                    rlSubmit.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                } else if (bean.getStatus() >= 5) {
                    rlSubmit.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
                } else {
                    rlSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!MainConfig.isLogin) {
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                return;
                            }

                            // Brand-only demands open the sign-up screen only when the brand
                            // verification state is 1. Otherwise a dialog explains the refusal and
                            // links to the verification info screen. Other demands go straight to
                            // sign-up.
                            if (NullUtil.isNotNull(bean.isBrandMust()) && bean.isBrandMust()) {
                                if (MainConfig.pingpaiRenzhenState == 1) {
                                    Intent intent = new Intent(mActivity, BaomingActivity.class);
                                    intent.putExtra("C_PARAM_ID", mId);
                                    intent.putExtra("C_PARAM_DATA", bean.getDemandName());
                                    // Request code 257; onActivityResult acts on RESULT_OK alone
                                    // and does not check this code.
                                    startActivityForResult(intent, 257);

                                } else {
                                    MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                                    popup.init(
                                            "报名失败",
                                            "该需求仅允许【认证品牌】报名。",
                                            "了解品牌认证",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, PinpaiRenzhengInfoActivity.class);
                                                    startActivity(intent);
                                                }
                                            }, "关闭",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    popup.dismiss();
                                                }
                                            });
                                    popup.initColor(true, false);
                                    popup.setPopupGravity(Gravity.CENTER);
                                    popup.showPopupWindow();
                                }
                            } else {
                                Intent intent = new Intent(mActivity, BaomingActivity.class);
                                intent.putExtra("C_PARAM_ID", mId);
                                intent.putExtra("C_PARAM_DATA", bean.getDemandName());
                                startActivityForResult(intent, 257);
                            }

                        }
                    });
                }
            } else if (bean.getStatus() == 3) {
                // At least one flag is non-zero: status 3 or 4 labels the project finished or
                // closed, and any other status lets the phone field pick the action.
                tvSubmit.setText("项目已完成");
                rlSubmit.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
            } else if (bean.getStatus() == 4) {
                tvSubmit.setText("项目已关闭");
                rlSubmit.setBackgroundResource(R.drawable.shape_login_btn_unclick_bg);
            } else {
                // With no phone yet, the tap asks the presenter for the points cost, which comes
                // back in getXuqiuPhoneJifenNumber. NoDoubleClickListener filters rapid repeat
                // taps.
                if (bean.getPhone() == null) {
                    tvSubmit.setText("立即获取联系方式");
                    rlSubmit.setBackgroundResource(R.drawable.shape_login_btn_bg);
                    tvSubmit.setTextColor(getResources().getColor(R.color.white));
                    rlSubmit.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            mPresenter.getXuqiuPhoneJifenNumber();
                        }
                    });
                } else {
                    tvSubmit.setText("致电沟通");
                    rlSubmit.setBackgroundResource(R.drawable.shape_login_btn_bg);
                    tvSubmit.setTextColor(getResources().getColor(R.color.white));
                    rlSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone()));
                            startActivity(intent);
                        }
                    });
                }
            }
        }
        // This only updates the label through the change listener. Setting the state in code does
        // not run the click listener that sends requests.
        cbtnFlow.setChecked(bean.isCollectDemand());
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // Sharing targets a mini-program page. The page path carries this demand's id and
                // share=1, with the demand name as the title.
                String pageUrl = "/subpkg/RequirementDetails/index?demandId=" + bean.getDemandId() + "&share=1";
                WxUtil.shareWxappPage(mActivity, bean.getDemandName(), pageUrl);
            }
        });
        if (bean.isCollectPublisher()) {
            tvShoucangRen.setText("已收藏");
        } else {
            tvShoucangRen.setText("+\t\t收藏");
        }
        // The publisher favourite uses type 1 with the publisher's user id and is sent only when
        // not yet collected. Success reloads the detail, which switches the label to collected.
        // This button has no unfavourite path.
        tvShoucangRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                mParamShoucangRen.setId(bean.getUserId());
                mParamShoucangRen.setType(1);
                if (!bean.isCollectPublisher()) {
                    mPresenter.shoucangXuqiu(mParamShoucangRen);
                }
            }
        });

        if (bean.isAccCmt()) {
            llComment.setVisibility(View.VISIBLE);
            llUnComment.setVisibility(View.GONE);
            // A fresh reply popup, comment param, lists and adapter are created on every detail
            // load, dropping earlier comment state. The adapter receives the publisher's user id.
            mPopupHuifu = new HuifuPopup(mContext);
            mPopupHuifu.setPopupGravity(Gravity.BOTTOM);
            mPopupHuifu.setKeyboardGravity(Gravity.BOTTOM);
            mPopupHuifu.setAutoShowKeyboard(true);
            mPopupHuifu.setKeyboardAdaptive(true);
            mParamComment = new CommentParam();
            mListComment = new ArrayList<>();
            mListCommentPopup = new ArrayList<>();
            mAdapterComment = new CommentAdapter(mListComment, bean.getUserId());
            recyComment.setLayoutManager(new LinearLayoutManager(mContext));
            mListenerComment = new CommentAdapter.CommentListener() {
                @Override
                public void zhankai(CommentBean bean) {
                    // Expanding a comment fetches the first 3 replies. The comment id travels in
                    // the page request's demand id field.
                    mParamCommentPage.setDemandId(bean.getCommentId());
                    mParamCommentPage.setPageSize(3);
                    mPresenter.getCommentTwoList(mParamCommentPage, bean);
                }

                @Override
                public void zhankaiAll(CommentBean bean) {
                    mParamCommentPage.setDemandId(bean.getCommentId());
                    // Each further expand adds 10 to the current size, e.g. 3 becomes 13, then 23.
                    // Because the request object is shared, a size left by another comment is the
                    // starting point.
                    mParamCommentPage.setPageSize(mParamCommentPage.getPageSize() + 10);
                    mPresenter.getCommentTwoList(mParamCommentPage, bean);
                }

                @Override
                public void Shouqi(CommentBean bean) {
                    mParamCommentPage.setDemandId(bean.getCommentId());
                    // Collapsing refetches with page size 1, so one reply remains attached to the
                    // comment.
                    mParamCommentPage.setPageSize(1);
                    mPresenter.getCommentTwoList(mParamCommentPage, bean);
                }

                @Override
                public void huifu(CommentBean commentBean) {
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // init is called on every reply so the popup's send callback targets this
                    // comment and the popup shows the author's name.
                    mPopupHuifu.init(new HuifuPopup.HuifuListener() {
                        @Override
                        public void sendMessag(String message) {
                            // Replies stay two levels deep. Replying to comment 7 (parent 0) sends
                            // parent 7 and reply 7. Replying to comment 12, whose parent is 7,
                            // sends parent 7 and reply 12.
                            if (commentBean.getParentCommentId() > 0) {
                                mParamComment.setParentCommentId(commentBean.getParentCommentId());
                            } else {
                                mParamComment.setParentCommentId(commentBean.getCommentId());
                            }
                            mParamComment.setReplyCommentId(commentBean.getCommentId());
                            mParamComment.setItemId(mId);
                            mParamComment.setCommentContent(message);
                            mPresenter.addComment(mParamComment);
                        }
                    }, commentBean.getUserName());
                    mPopupHuifu.showPopupWindow();
                }

                @Override
                public void delete(CommentBean commentBean) {
                    // Deletion goes through a confirmation dialog. The comment is deleted only on
                    // confirm, and deleteCommentSuccess refreshes the lists.
                    MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                    popup.setBackgroundColor(getResources().getColor(R.color.colorPopupBg));
                    popup.setPopupGravity(Gravity.CENTER);
                    popup.init(
                            "确认删除",
                            "确认删除此评论",
                            "确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.deleteComment(commentBean.getCommentId());
                                    popup.dismiss();
                                }
                            });
                    popup.showPopupWindow();
                }
            };
            mAdapterComment.setZhankaiOrshouqi(mListenerComment);
            recyComment.setAdapter(mAdapterComment);
            // The viewer's own avatar is shown beside both the comment entry and the no-comment
            // area, or a placeholder when there is no user info.
            if (MainConfig.userInfoBean != null) {
                Glide.with(mContext)
                        .load("https://www.demand-platform.example/" + MainConfig.userInfoBean.getUser().getHeadUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.ic_photo_user_nodata)
                        .into(imgCommentPhoto);
                Glide.with(mContext)
                        .load("https://www.demand-platform.example/" + MainConfig.userInfoBean.getUser().getHeadUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.ic_photo_user_nodata)
                        .into(imgUncommentPhoto);

                imgVipComment = findViewById(R.id.img_vip_comment);

                // One of two VIP flags picks the badge drawable, checked in that order. With
                // neither flag, the badge is INVISIBLE so the avatar keeps its position.
                if (MainConfig.isYuexiangVip) {
                    imgVipComment.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.ic_user_photo_yuexiang).into(imgVipComment);
                } else if (MainConfig.isChangxiangVip) {
                    Glide.with(mContext).load(R.drawable.ic_user_photo_changxiang).into(imgVipComment);
                    imgVipComment.setVisibility(View.VISIBLE);
                } else {
                    imgVipComment.setVisibility(View.INVISIBLE);
                }

                imgVipUncomment = findViewById(R.id.img_vip_uncomment);

                if (MainConfig.isYuexiangVip) {
                    imgVipUncomment.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.ic_user_photo_yuexiang).into(imgVipUncomment);
                } else if (MainConfig.isChangxiangVip) {
                    Glide.with(mContext).load(R.drawable.ic_user_photo_changxiang).into(imgVipUncomment);
                    imgVipUncomment.setVisibility(View.VISIBLE);
                } else {
                    imgVipUncomment.setVisibility(View.INVISIBLE);
                }
            } else {
                Glide.with(mContext)
                        .load(R.drawable.ic_photo_user_nodata)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.ic_photo_user_nodata)
                        .into(imgCommentPhoto);
                Glide.with(mContext)
                        .load(R.drawable.ic_photo_user_nodata)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.ic_photo_user_nodata)
                        .into(imgUncommentPhoto);
            }
            mPopupComentShow = new CommentShowPopup(mContext);
            mPopupComentShow.setPopupGravity(Gravity.BOTTOM);
            // The popup's publish button sends a top-level comment, using parent and reply 0, and
            // opens the reply popup under the publisher's name.
            mPopupComentShow.setFabuClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    mPopupHuifu.init(new HuifuPopup.HuifuListener() {
                        @Override
                        public void sendMessag(String message) {
                            mParamComment.setParentCommentId(0);
                            mParamComment.setReplyCommentId(0);
                            mParamComment.setItemId(mId);
                            mParamComment.setCommentContent(message);
                            mPresenter.addComment(mParamComment);
                        }
                    }, mBeanMain.getUserName());
                    mPopupHuifu.showPopupWindow();
                }
            });
            // Count and preview are fetched now; the popup list waits until look-all is tapped.
            mPresenter.getCommentCount(mId);
            mPresenter.getCommentList(mId);
        } else {
            // When comments are off, only the no-comment area is shown, with the viewer's avatar
            // or a placeholder.
            if (MainConfig.userInfoBean != null) {
                Glide.with(mContext)
                        .load("https://www.demand-platform.example/" + MainConfig.userInfoBean.getUser().getHeadUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.ic_photo_user_nodata)
                        .into(imgUncommentPhoto);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.ic_photo_user_nodata)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.ic_photo_user_nodata)
                        .into(imgUncommentPhoto);
            }
            llComment.setVisibility(View.GONE);
            llUnComment.setVisibility(View.VISIBLE);

        }
        // The brand badge shows only when brandMust is non-null and true.
        if (NullUtil.isNotNull(bean.isBrandMust()) && bean.isBrandMust()) {
            imgPinpaiXuqiu.setVisibility(View.VISIBLE);
        } else {
            imgPinpaiXuqiu.setVisibility(View.GONE);
        }
        // The tax and freight requirement line is hidden when the field is empty.
        if (NullUtil.isNotNull(bean.getGoodsTax())) {
            tvShunyun.setVisibility(View.VISIBLE);
            tvShunyun.setText("税运要求:" + bean.getGoodsTax());
        } else {
            tvShunyun.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadBaomingListSuccess(List<GongyingshangBean> list) {
        // Appends rather than replaces, which is how load-more pages stack. Every page-1 request
        // clears the list beforehand.
        mListBaoming.addAll(list);
        mPopupBaoming.notifyData(mListBaoming);
    }

    @Override
    public void loadBaomingListNodata() {
        // Passes the current list so the popup can decide between an empty state and keeping the
        // pages already shown.
        mPopupBaoming.notifyDataNoData(mListBaoming);
    }

    @Override
    public void shoucangXuqiuSuccess(Object object) {
        tShort("收藏成功");
        // Reloads the detail so the collected flags and labels match the server.
        mPresenter.getDemandInfo(mId);
    }

    @Override
    public void shoucangXuqiuCannelSuccess(Object object) {
        // No reload follows; the checkbox already shows the unchecked state the user chose.
        tShort("取消收藏成功");
    }

    @Override
    public void addCommentSuccess() {
        // After a new comment, count, preview and popup list are all refetched. The popup list is
        // refetched with isShow false, so an open popup's data updates without reopening it.
        mPresenter.getCommentCount(mId);
        mPresenter.getCommentList(mId);
        mPresenter.getCommentPopupList(mId, false);
        tShort("发布评论成功");

    }

    @Override
    public void getCommentCountSuccess(int total, int nodeCount) {
        // The "look all" link appears only above three, matching the three-item preview cap. For
        // example, a total of 5 shows 3 previews plus the link, and a total of 3 shows all three
        // without it. The popup receives the total too.
        tvCommentCount.setText("" + total);
        if (total > 3) {
            tvLookAllComment.setVisibility(View.VISIBLE);
        } else {
            tvLookAllComment.setVisibility(View.GONE);
        }
        mPopupComentShow.setCount(total);
    }

    @Override
    public void getCommentListSuccess(List<CommentBean> listComment) {
        // Keeps at most the first three comments, e.g. 5 returned gives entries 0 to 2. An empty
        // or null result hides the list.
        mListComment.clear();
        if (NullUtil.isNotNull(listComment)) {
            if (listComment.size() > 3) {
                mListComment.add(listComment.get(0));
                mListComment.add(listComment.get(1));
                mListComment.add(listComment.get(2));
            } else {
                mListComment.addAll(listComment);
            }
            recyComment.setVisibility(View.VISIBLE);
        } else {
            recyComment.setVisibility(View.GONE);
        }
        mAdapterComment.notifyDataSetChanged();
    }

    @Override
    public void getPopupCommentListSuccess(List<CommentBean> listComment, boolean isShow) {
        // Replaces the popup's list and re-inits the popup with the shared listener and publisher
        // id on every fetch. The popup only opens when the request asked for it, as the look-all
        // tap does.
        mListCommentPopup.clear();
        mListCommentPopup.addAll(listComment);
        mPopupComentShow.init(mListenerComment, mListCommentPopup, mBeanMain.getUserId());
        if (isShow) {
            mPopupComentShow.showPopupWindow();
        }
    }

    @Override
    public void deleteCommentSuccess() {
        mPresenter.getCommentCount(mId);
        mPresenter.getCommentList(mId);
        mPresenter.getCommentPopupList(mId, false);
        tShort("删除评论成功");

    }

    @Override
    public void getCommentTwoListSuccess(List<CommentBean> listComment, CommentBean bean) {

        // Replies replace the parent comment's child list in place. The popup redraws if it is
        // open; otherwise the inline list redraws. A null result changes nothing.
        if (NullUtil.isNotNull(listComment)) {
            bean.getSonComment().clear();
            bean.getSonComment().addAll(listComment);
            if (mPopupComentShow.isShowing()) {
                mPopupComentShow.notifyData();
            } else {
                mAdapterComment.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getXuqiuPhone() {
        // The purchase succeeded, so the detail is reloaded. Its phone field then switches the
        // button to the call action.
        mPresenter.getDemandInfo(mId);
    }

    @Override
    public void getXuqiuPhoneJifenNumber(String jifenNumber) {
        // Shows the points cost returned by the presenter. Confirming requests the phone, which
        // ends in getXuqiuPhone, and closes the popup.
        MessageBottomPopup mPopupButtomMsg = new MessageBottomPopup(mContext);
        mPopupButtomMsg.init(
                "是否消耗" + jifenNumber + "积分，主动获得联系方式?",
                "确定",
                new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        mPresenter.getXuqiuPhone(mId, mContext);
                        mPopupButtomMsg.dismiss();
                    }
                });
        mPopupButtomMsg.setPopupGravity(Gravity.BOTTOM);
        mPopupButtomMsg.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail and the signed-up list are fetched again after a sign-up screen returns
        // RESULT_OK. The list is cleared and the request restarts at page 1.
        if (resultCode == RESULT_OK) {
            mPresenter.getDemandInfo(mId);
            mListBaoming.clear();
            mParamBaoming.setCurrentPage(1);
            mParamBaoming.setDemandTypeId(mId);
            mParamBaoming.setBidStatus(1);
            mPresenter.getBaomingList(mParamBaoming);
        }
    }

    /**
     * Handles the four ButterKnife-bound clicks; each one sends logged-out users to login first.
     */
    @OnClick({R.id.img_comment_photo, R.id.img_uncomment_photo, R.id.tv_look_all_comment, R.id.tv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_look_all_comment:
                if (!MainConfig.isLogin) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // Fetches the full list with isShow true, so getPopupCommentListSuccess opens the
                // popup.
                mPresenter.getCommentPopupList(mId, true);
                break;
            case R.id.tv_comment:
                if (!MainConfig.isLogin) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // The reply popup exists only after a detail with comments enabled has loaded;
                // otherwise the tap does nothing beyond the login check.
                if (mPopupHuifu != null) {
                    mPopupHuifu.init(new HuifuPopup.HuifuListener() {
                        @Override
                        public void sendMessag(String message) {
                            mParamComment.setParentCommentId(0);
                            mParamComment.setReplyCommentId(0);
                            mParamComment.setItemId(mId);
                            mParamComment.setCommentContent(message);
                            mPresenter.addComment(mParamComment);
                        }
                    }, mBeanMain.getUserName());
                    mPopupHuifu.showPopupWindow();
                }
                break;
            case R.id.img_comment_photo:
            case R.id.img_uncomment_photo:

                if (!MainConfig.isLogin) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(mActivity, UserInfoDetailActivity.class);
                // Both avatar images open the viewer's own profile.
                intent.putExtra("C_PARAM_ID", MainConfig.userInfoBean.getUser().getUserId());
                mActivity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reduces a name to its last path segment, e.g. "a/b.pdf" gives "b.pdf". "." and ".." become
     * "_", so each segment used for the cache path is a single plain name.
     */
    private static String localFileName(String name) {
        String base = new File(name).getName();
        if (".".equals(base) || "..".equals(base)) {
            return "_";
        }
        return base;
    }

    /**
     * Binds one attachment row: a type icon, and a view or download action depending on whether
     * the file is already cached, plus a share action.
     */
    private class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {

        public FileAdapter(@Nullable List<FileBean> data) {
            super(R.layout.item_file_show_layout, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, FileBean fileBean) {
            ImageView imgFile = helper.getView(R.id.img_file);
            TextView tvFileName = helper.getView(R.id.tv_file_name);
            TextView tvFileDownloadAndLook = helper.getView(R.id.tv_file_download_and_look);
            TextView tvFileShare = helper.getView(R.id.tv_file_share);
            // The extension is the text after the last dot, lower-cased, e.g. "Plan.DOCX" gives
            // "docx". A name without a dot yields the whole name.
            String fileType = fileBean.getOldName().substring(fileBean.getOldName().lastIndexOf(".") + 1).toLowerCase();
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
                Glide.with(mContext)
                        .load(FileConvertUtil.getFileUrl(fileBean.getFileUri()))
                        .into(imgFile);
                tvFileDownloadAndLook.setText("查看");
                tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                        intent.putExtra("PHOTO_URL", FileConvertUtil.getFileUrl(fileBean.getFileUri()));
                        startActivity(intent);
                    }
                });
                imgFile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                        intent.putExtra("PHOTO_URL", FileConvertUtil.getFileUrl(fileBean.getFileUri()));
                        startActivity(intent);
                    }
                });
            }
            // The cache layout is download dir / file id / original name. The id and the name each
            // pass through localFileName.
            final String fileDir = FileConvertUtil.getCacheDownloadPath(mContext) + File.separator + localFileName(String.valueOf(fileBean.getFileId())) + File.separator;
            final String fileName = localFileName(fileBean.getOldName());
            final String filePath = fileDir + fileName;
            // A cached file switches the action to view. If no app intent is found for it, the
            // label is greyed.
            if (FileUtils.isFileExists(filePath)) {
                Intent openFileIntent = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                tvFileDownloadAndLook.setText("查看");
                if (openFileIntent == null) {
                    tvFileDownloadAndLook.setTextColor(getResources().getColor(R.color.colorFontUnclick));
                } else {
                    tvFileDownloadAndLook.setTextColor(getResources().getColor(R.color.colorMain));
                    tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent openFileIntent = OpenFileUtil.getOpenFileIntent(mContext, filePath);
                            mActivity.startActivity(openFileIntent);
                        }
                    });
                }
            } else {
                tvFileDownloadAndLook.setText("下载");
                tvFileDownloadAndLook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!MainConfig.isLogin) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // Acts only while the label reads exactly the download text, so taps
                        // during "downloading" or on the progress text are ignored.
                        if (tvFileDownloadAndLook.getText().toString().equals("下载")) {
                            FileUtils.createOrExistsDir(fileDir);
                            tvFileDownloadAndLook.setText("下载中");
                            DownloadUtil.getInstance().download(FileConvertUtil.getFileUrl(fileBean.getFileUri()), fileDir, new DownloadUtil.OnDownloadListener() {

                                @Override
                                public void onDownloadSuccess(String path) {
                                    // The downloaded file is renamed to the original name, then
                                    // the rows rebind. convert then finds the cached file and
                                    // switches the row to view.
                                    FileUtils.rename(path, fileName);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onDownloading(int progress) {
                                    tvFileDownloadAndLook.setText("下载中" + progress + "%");
                                }

                                @Override
                                public void onDownloadFailed() {
                                    tShort("文件下载失败，请重新下载");
                                    tvFileDownloadAndLook.setText("重新下载");
                                    // Rebinding after a failure runs convert again. Since no
                                    // cached file exists, the row is set back to the download
                                    // label and listener.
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
                    if (!MainConfig.isLogin) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                    // Shares the file's remote URL to WeChat through the UMeng share action. The
                    // title uses the logged-in user's name and the description the file name. The
                    // thumbnail matches the type icon, and images get none.
                    UMWeb web = new UMWeb(FileConvertUtil.getFileUrl(fileBean.getFileUri()));
                    web.setTitle(MainConfig.userInfoBean.getUser().getUserName() + "分享一个文件给你");//标题
                    web.setDescription(fileBean.getOldName());//描述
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

                    new ShareAction(mActivity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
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
                            })//回调监听器
                            .share();
                }
            });
        }
    }

    /**
     * Binds one option chip to its name, or "other type" when the option is null.
     */
    private class TypeAdapterOptionDetail extends BaseQuickAdapter<Option, BaseViewHolder> {
        public TypeAdapterOptionDetail(@Nullable List<Option> data) {
            super(R.layout.item_xuqiu_detai_type, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Option option) {
            TextView tvType = helper.getView(R.id.tv_type);
            if (com.quaranex.basemodule.util.NullUtil.isNotNull(option)) {
                tvType.setText(option.getName());
            } else {
                tvType.setText("其他类型");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the EventBus subscription registered in initData.
        EventBus.getDefault().unregister(this);
    }
}
