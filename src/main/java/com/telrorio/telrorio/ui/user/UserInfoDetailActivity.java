/*
 * Shows a user's profile page, which is either the signed-in user's own page or someone else's,
 * and drives it through a UserPresenter that calls back into the UserConstant.View methods here.
 * initData reads the target user id, decides whether the page is the viewer's own, wires the
 * listeners and builds the lists. onResume then requests photos, counts, person data, project
 * history and a review list every time the screen comes back. loadPersonCenter stores the
 * PersonInfoBean, fills the header and requests the goods list; the goods result, handled in
 * success case 41, reads that stored bean to choose the shop panel. Inviting is split in two: the
 * footer click records the invitee and opens a popup, and a later EventBus YaoqingEvent supplies
 * the demand and sends the request.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.graphics.Typeface;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.MiniGoodsGridAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.user.OtherUserPJDataBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.bean.user.PhotoInfoBean;
import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerUserComponent;
import com.telrorio.telrorio.di.user.UserModule;
import com.telrorio.telrorio.event.YaoqingEvent;
import com.telrorio.telrorio.mvp.user.UserConstant;
import com.telrorio.telrorio.mvp.user.UserPresenter;
import com.telrorio.telrorio.param.MiniShopParam;
import com.telrorio.telrorio.param.ShoucangParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.ui.PhotoShowAcitivity;
import com.telrorio.telrorio.ui.XuqiuListAcitivity;
import com.telrorio.telrorio.ui.minishop.MiniShopApplyInfoActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopDetailActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopGoodsDetailActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopManagerAcitity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiListAcitivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiRenzhengActivity;
import com.telrorio.telrorio.ui.user.update.UserInfoUpdateActivity;
import com.telrorio.telrorio.ui.user.update.UserPhotoAlbumActivity;
import com.telrorio.telrorio.ui.user.update.UserProjectListActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.WxUtil;
import com.telrorio.telrorio.weight.MessageDialogBeautifulBgPopup;
import com.telrorio.telrorio.weight.YaoqingPopup;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <br>
 * Description：  个人中心
 */
public class UserInfoDetailActivity extends MyBaseActivity<UserPresenter> implements UserConstant.View {
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.img_top_bg)
    ImageView imgTopBg;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_no_xiangmu)
    ImageView imgNoXiangmu;
    @BindView(R.id.img_no_photo)
    ImageView imgNoPhoto;
    @BindView(R.id.tv_xiangmu_update)
    TextView tvXiangmuUpdate;
    @BindView(R.id.recy_xiangmu)
    RecyclerView recyXiangmu;
    @BindView(R.id.img_chanping_fuwu)
    ImageView imgChanpingFuwu;
    @BindView(R.id.nscroll)
    NestedScrollView nscroll;
    @BindView(R.id.tv_option_ziliao)
    TextView tvOptionZiliao;
    @BindView(R.id.v_option_ziliao)
    View vOptionZiliao;
    @BindView(R.id.linear_option_ziliao)
    LinearLayout linearOptionZiliao;
    @BindView(R.id.tv_option_dianpu)
    TextView tvOptionDianpu;
    @BindView(R.id.v_option_dianpu)
    View vOptionDianpu;
    @BindView(R.id.linear_option_dianpu)
    LinearLayout linearOptionDianpu;
    @BindView(R.id.ll_option_menu)
    LinearLayout llOptionMenu;
    @BindView(R.id.ll_zizhi)
    LinearLayout llZizhi;
    @BindView(R.id.stv_pingpaizhi)
    TextView stvPingpaizhi;
    @BindView(R.id.rl_pingpai)
    RelativeLayout rlPingpai;
    @BindView(R.id.ll_fabu)
    LinearLayout llFabu;
    @BindView(R.id.ll_ruwei)
    LinearLayout llRuwei;
    @BindView(R.id.tv_ruwei)
    TextView tvRuwei;
    @BindView(R.id.tv_zizhi)
    TextView tvZizhi;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.img_error)
    ImageView imgError;
    @BindView(R.id.tv_error_content)
    TextView tvErrorContent;
    @BindView(R.id.tv_btm)
    TextView tvBtm;
    @BindView(R.id.recy_goods)
    RecyclerView recyGoods;
    @BindView(R.id.ll_ziliao)
    LinearLayout llZiliao;
    @BindView(R.id.ll_nodata_goods)
    LinearLayout llNodataGoods;
    @BindView(R.id.ll_goods_menu)
    LinearLayout llGoodsMenu;
    @BindView(R.id.ll_dianpu)
    LinearLayout llDianpu;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recy_type)
    RecyclerView recyType;
    @BindView(R.id.etv_jianjie)
    ExpandableTextView etvJianjie;
    @BindView(R.id.tv_jianjie_update)
    TextView tvJianjieUpdate;
    @BindView(R.id.img_zzrz)
    ImageView imgZzrz;
    @BindView(R.id.img_qyrz)
    ImageView imgQyrz;
    @BindView(R.id.img_sfrz)
    ImageView imgSfrz;
    @BindView(R.id.img_wenhao)
    ImageView imgWenhao;
    @BindView(R.id.cbtn_flow)
    CheckBox cbtnFlow;
    @BindView(R.id.img_user_photo)
    ImageView imgUserPhoto;
    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;
    @BindView(R.id.ll_bottom_baoming)
    LinearLayout llBottomBaoming;
    @BindView(R.id.img_no_jianjie)
    ImageView imgNoJianjie;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_chanpingguanli)
    RelativeLayout rlChanpingguanli;
    @BindView(R.id.rl_guanbidianpu)
    RelativeLayout rlGuanbidianpu;


    private PhotoAdapter mAdapterPhoto;
    private XiangmuAdapter mAdapterXiangmu;
    private MiniGoodsGridAdapter mAdapterGoods;

    /**
     * Id of the profile being shown, read from the C_PARAM_ID extra in initData. It is -1 when the
     * extra is missing, and every presenter request on this page is keyed by it.
     */
    private int mUserId;
    /**
     * Backing list of mAdapterPhoto. loadPhoto trims it to at most three entries, and PhotoAdapter
     * clicks build the viewer's URL list from this list only.
     */
    private List<PhotoInfoBean> mListPhotoInfo;
    private List<XiangmujingyanBean> mListXiangmu;
    private List<MiniShopGoodsBean> mListGoods;
    /**
     * Reused for every click on cbtnFlow. The id and type 1 are set again just before each
     * request, so stale values never carry over.
     */
    private ShoucangParam mParamShoucang;
    /**
     * Filled in two stages: the footer click sets the invitee id and name, and yaoqingToubiao adds
     * the demand fields before sending. The footer click must therefore happen before the event
     * for the request to name the viewed user.
     */
    private YaoqingToubiaoParam mParamYaoqing;
    /**
     * Shared by the footer click and the popup's refresh and load-more callbacks. Paging therefore
     * continues with the filters and page number left by the last footer click.
     */
    private XuqiuListParam mParamXuqiu;

    /**
     * Recreated with status 1 on each loadPersonCenter call. It is used only for the signed-in
     * user's own goods request.
     */
    private MiniShopParam mParamList;
    private YaoqingPopup mPopupYaoqing;
    /**
     * Intent extra key; a true value marks the page as the viewer's own. initData also forces
     * own-page mode when the ids match, even without this extra.
     */
    public static final String TYPE_ME = "TYPE_ME";
    private boolean isMeDetail;
    /**
     * Assigned at the top of loadPersonCenter, before the goods request goes out, and read by
     * success case 41 when the goods list comes back.
     */
    private PersonInfoBean mPersonInfo;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_userinfo_detail_v2;
    }

    @Override
    public void initData() {
        // Injection runs before anything else because the listeners built below and every
        // lifecycle method call mPresenter.
        DaggerUserComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);

        BarUtils.transparentStatusBar(this);
        // Registration lets yaoqingToubiao receive YaoqingEvent posts from the popup. onDestroy
        // unregisters it, so the pairing must be kept.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // With no extra, the id is -1, and every request in onResume is sent with that -1.
        mUserId = intent.getIntExtra("C_PARAM_ID", -1);
        isMeDetail = intent.getBooleanExtra(TYPE_ME, false);
        // Own-page detection by id overrides the extra. For example, if mUserId and
        // MainConfig.userId are both 42, isMeDetail becomes true even when TYPE_ME was false.
        if (mUserId == MainConfig.userId) {
            isMeDetail = true;
        }

        mParamShoucang = new ShoucangParam();
        mParamYaoqing = new YaoqingToubiaoParam();
        mParamXuqiu = new XuqiuListParam();
        imgBack.setOnClickListener(v -> {
            finish();
        });

        // Creates the lists, adapters and popup that the presenter callbacks later fill in place.
        // It has to run before any load method is called back.
        initView();

        //编辑简介
        tvJianjieUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the profile editor. Because onResume reloads the person data, edits made
                // there appear when the user returns.
                Intent intent = new Intent(mActivity, UserInfoUpdateActivity.class);
                startActivity(intent);
            }
        });
        //编辑个人项目经历
        tvXiangmuUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Opens the project history editor. loadXiangmujingli refreshes the list on return
                // through onResume.
                Intent intent = new Intent(mActivity, UserProjectListActivity.class);
                startActivity(intent);
            }
        });

        // Both edit links are shown only on the viewer's own page. loadPersonCenter also hides the
        // bio link again for other users.
        if (isMeDetail) {
            tvJianjieUpdate.setVisibility(View.VISIBLE);
            tvXiangmuUpdate.setVisibility(View.VISIBLE);
        } else {
            tvJianjieUpdate.setVisibility(View.GONE);
            tvXiangmuUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These requests run on every resume, not just the first, so anything changed in screens
        // opened from here is reloaded. Each result arrives through its own load callback.
        mPresenter.getPhoto(mUserId);
        mPresenter.getPhotoNum(mUserId);
        mPresenter.getOtherUserPJData(mUserId);
        mPresenter.getPersonCenter(mUserId);
        mPresenter.getXiangmujingli(mUserId);

        // The review-list request is the same in both branches. Only the invite footer's
        // visibility depends on whether this is the viewer's own page, and it is hidden there.
        if (isMeDetail) {
            mPresenter.getShenheList(mUserId, 2);
            llBottomBaoming.setVisibility(View.GONE);
        } else {
            mPresenter.getShenheList(mUserId, 2);
            llBottomBaoming.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        mListXiangmu = new ArrayList<>();
        mAdapterXiangmu = new XiangmuAdapter(mListXiangmu);
        // Project entries are stacked vertically. Each row's description is an expandable text
        // view bound in XiangmuAdapter.
        recyXiangmu.setLayoutManager(new LinearLayoutManager(mContext));
        recyXiangmu.setAdapter(mAdapterXiangmu);

        mListPhotoInfo = new ArrayList<>();
        mAdapterPhoto = new PhotoAdapter(mListPhotoInfo);
        // Three columns match the three-photo cap in loadPhoto, so the preview fits in one row.
        recyPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyPhoto.setAdapter(mAdapterPhoto);

        // The label follows the checked state. It also fires for the programmatic setChecked in
        // loadPersonCenter, so the label matches the server value on load.
        cbtnFlow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbtnFlow.setText("已收藏");
                } else {
                    cbtnFlow.setText("收藏");
                }

            }
        });
        // CompoundButton toggles its state before calling this listener, so isChecked already
        // holds the new value. Checked sends the add request; unchecked sends the cancel request.
        cbtnFlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainConfig.isLogin) {
                    mParamShoucang.setId(mUserId);
                    mParamShoucang.setType(1);
                    if (cbtnFlow.isChecked()) {
                        mPresenter.shoucang(mParamShoucang);
                    } else {
                        mPresenter.shoucangCannel(mParamShoucang);
                    }
                } else {
                    // Logged out: open the login screen and undo the toggle that already happened,
                    // so the box keeps the state last loaded from the server.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    cbtnFlow.setChecked(!cbtnFlow.isChecked());
                }
            }
        });

        // The popup lists demands to choose from. Its refresh and load-more callbacks page through
        // mParamXuqiu and feed loadDemandPageListSuccess.
        mPopupYaoqing = new YaoqingPopup(mContext);
        mPopupYaoqing.init(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the popup and reloads from page 1, so new results never mix with
                // old ones.
                mPopupYaoqing.clearAll();
                mParamXuqiu.setCurrentPage(1);
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page; for example, page 1 becomes 2. The new rows
                // reach the popup through loadDemandPageListSuccess.
                mParamXuqiu.setReasonable(false);
                mParamXuqiu.setCurrentPage(mParamXuqiu.getCurrentPage() + 1);
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        });
        mPopupYaoqing.setPopupGravity(Gravity.BOTTOM);

        linearOptionZiliao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Both tabs are first reset to the unselected style, with normal typeface, content
                // colour and a hidden underline, so only the chosen tab ends up highlighted.
                tvOptionZiliao.setTypeface(Typeface.DEFAULT);
                tvOptionDianpu.setTypeface(Typeface.DEFAULT);
                tvOptionZiliao.setTextColor(getResources().getColor(R.color.colorFontContent));
                tvOptionDianpu.setTextColor(getResources().getColor(R.color.colorFontContent));

                vOptionZiliao.setVisibility(View.INVISIBLE);
                vOptionDianpu.setVisibility(View.INVISIBLE);

                // Highlights this tab with bold text, title colour and a visible underline.
                tvOptionZiliao.setTypeface(Typeface.DEFAULT_BOLD);
                tvOptionZiliao.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                vOptionZiliao.setVisibility(View.VISIBLE);

                // Shows the profile panel and hides the shop panel. The other tab's listener does
                // the reverse.
                llZiliao.setVisibility(View.VISIBLE);
                llDianpu.setVisibility(View.GONE);
            }
        });
        linearOptionDianpu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Same reset as the profile tab, followed by highlighting the shop tab.
                tvOptionZiliao.setTypeface(Typeface.DEFAULT);
                tvOptionDianpu.setTypeface(Typeface.DEFAULT);
                tvOptionZiliao.setTextColor(getResources().getColor(R.color.colorFontContent));
                tvOptionDianpu.setTextColor(getResources().getColor(R.color.colorFontContent));

                vOptionZiliao.setVisibility(View.INVISIBLE);
                vOptionDianpu.setVisibility(View.INVISIBLE);

                tvOptionDianpu.setTypeface(Typeface.DEFAULT_BOLD);
                tvOptionDianpu.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                vOptionDianpu.setVisibility(View.VISIBLE);

                // Hides the profile panel and shows the shop panel with the goods grid.
                llZiliao.setVisibility(View.GONE);
                llDianpu.setVisibility(View.VISIBLE);
            }
        });

        mListGoods = new ArrayList<>();
        mAdapterGoods = new MiniGoodsGridAdapter(mListGoods);
        // Goods are shown in two columns. The grid is filled in place by success case 41.
        recyGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyGoods.setAdapter(mAdapterGoods);
        mAdapterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped goods' id is read from mListGoods by position. Any exception here,
                // such as an index missing after the list was cleared by a reload, is swallowed
                // and the click does nothing.
                try {
                    Intent intent = new Intent(mContext, MiniShopGoodsDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", mListGoods.get(position).getId());
                    startActivity(intent);
                } catch (Exception ex) {

                }

            }
        });
    }

    @Override
    public void loadZizhiNum(int num) {
        // Shows the count as text and rebinds the click on every call, so the latest isMeDetail
        // value decides the target.
        tvZizhi.setText(num + "");
        llZizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer's own page opens the certification flow; other users' pages open a
                // read-only list. Both receive the profile's user id.
                if (isMeDetail) {
                    Intent intent = new Intent(mContext, ZizhiRenzhengActivity.class);
                    intent.putExtra("C_PARAM_ID", mUserId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ZizhiListAcitivity.class);
                    intent.putExtra("C_PARAM_ID", mUserId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void success(Object response, int response_type) {
        // The base class handling runs first, then the response type picks the branch.
        super.success(response, response_type);
        switch (response_type) {
            // Type 41 carries a HttpResultRow whose rows are treated as the shop's goods. Other
            // payload types are ignored by the instanceof guard below.
            case 41:
                if (!(response instanceof HttpResultRow)) {
                    break;
                }
                try {
                    // The goods menu is shown up front and hidden again below when the list is
                    // empty or the page is someone else's.
                    llGoodsMenu.setVisibility(View.VISIBLE);
                    // Clearing before adding keeps repeated loads, which happen on every resume,
                    // from duplicating items.
                    mListGoods.clear();
                    HttpResultRow<List<MiniShopGoodsBean>> httpResultRow = (HttpResultRow<List<MiniShopGoodsBean>>) response;
                    if (NullUtil.isNotNull(httpResultRow) && NullUtil.isNotNull(httpResultRow.getRows())) {
                        mListGoods.addAll(httpResultRow.getRows());
                        mAdapterGoods.notifyDataSetChanged();
                        recyGoods.setVisibility(View.VISIBLE);
                        llNodataGoods.setVisibility(View.GONE);
                    }

                    // Empty list: on another user's page the whole tab bar is hidden, so the shop
                    // tab cannot be reached. On the viewer's own page only the goods menu is
                    // hidden.
                    if (NullUtil.isNull(mListGoods)) {
                        recyGoods.setVisibility(View.GONE);
                        if (mUserId != MainConfig.userId) {
                            llOptionMenu.setVisibility(View.GONE);
                            llGoodsMenu.setVisibility(View.GONE);
                        } else {
                            llGoodsMenu.setVisibility(View.GONE);
                        }
                    }

                    // mPersonInfo was set by loadPersonCenter before it requested goods. Any
                    // exception inside this block is swallowed by the catch below, leaving the
                    // views as set up to that point.
                    if (mPersonInfo.getUserId() == MainConfig.userId) {
                        rlChanpingguanli.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                Intent intent = new Intent(mContext, MiniShopManagerAcitity.class);
                                // Request code 257 is also used by the shop-apply screen below.
                                startActivityForResult(intent, 257);
                            }
                        });
                        //关闭店铺
                        rlGuanbidianpu.setOnClickListener(new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // A confirm dialog with a cancel button that only dismisses and a
                                // confirm button that calls miniShopClose and then dismisses.
                                MessageDialogBeautifulBgPopup mPoup = new MessageDialogBeautifulBgPopup(mContext);
                                mPoup.init("提示", "关闭店铺后用户将无法找到和访问您的微店"
                                        , "取消", new NoDoubleClickListener() {
                                            @Override
                                            protected void onNoDoubleClick(View v) {
                                                mPoup.dismiss();
                                            }
                                        }, "确认关闭", new NoDoubleClickListener() {
                                            @Override
                                            protected void onNoDoubleClick(View v) {
                                                //关闭店铺
                                                mPresenter.miniShopClose();
                                                mPoup.dismiss();
                                            }
                                        });
                                mPoup.setLlBgDefalut2();
                                mPoup.setPopupGravity(Gravity.CENTER);
                                mPoup.showPopupWindow();
                            }
                        });
                        // On the viewer's own page the grid is made visible first; the shop flag
                        // and status checks below hide it again where needed.
                        recyGoods.setVisibility(View.VISIBLE);
                        // Any shop flag other than 1, for example 0, shows the no-shop panel. Its
                        // button opens the apply screen.
                        if (mPersonInfo.getShop() != 1) {
                            recyGoods.setVisibility(View.GONE);
                            llNodataGoods.setVisibility(View.VISIBLE);
                            llGoodsMenu.setVisibility(View.GONE);

                            Glide.with(mContext)
                                    .load(R.drawable.ic_nodata_goods)
                                    .into(imgError);
                            tvErrorContent.setText("您暂时没有开通店铺喔~");
                            tvBtm.setText("立即开通");
                            tvBtm.setOnClickListener(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    Intent intent = new Intent(mContext, MiniShopApplyInfoActivity.class);
                                    startActivityForResult(intent, 257);
                                }
                            });
                        } else {
                            // Status 0: the shop exists but is not enabled. The panel's button
                            // calls miniShopOpen instead of opening a screen.
                            if (mPersonInfo.getShopStatus() == 0) {
                                recyGoods.setVisibility(View.GONE);
                                llNodataGoods.setVisibility(View.VISIBLE);

                                tvErrorContent.setText("您的店铺暂未开启，开启后可显示商品喔~");

                                llGoodsMenu.setVisibility(View.GONE);

                                Glide.with(mContext)
                                        .load(R.drawable.ic_nodata_goods)
                                        .into(imgError);

                                tvBtm.setText("立即开启");
                                tvBtm.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        mPresenter.miniShopOpen(mContext);
                                    }
                                });
                            } else if (mPersonInfo.getShopStatus() == 2) {
                                // Status 2 shows the error image and a button that opens customer
                                // service through WxUtil. Any other status, for example 1, keeps
                                // the goods grid visible.
                                recyGoods.setVisibility(View.GONE);

                                llGoodsMenu.setVisibility(View.GONE);
                                llNodataGoods.setVisibility(View.VISIBLE);
                                tvErrorContent.setText("您的店铺已禁用，请联系客服喔~");
                                Glide.with(mContext)
                                        .load(R.drawable.ic_nodata_error)
                                        .into(imgError);

                                tvBtm.setText("联系客服");
                                tvBtm.setOnClickListener(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View v) {
                                        WxUtil.openWxKefu(mContext);
                                    }
                                });
                            }
                        }

                    } else {
                        // Another user's page never shows the owner's goods menu, though the grid
                        // set up above stays as it was.
                        llGoodsMenu.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {

                }

                break;
            // The refresh goes through getPersonCenter, whose callback loadPersonCenter reissues
            // the goods request that ends in case 41.
            case 1:
                //重新获取一次商品列表
                mPresenter.getPersonCenter(mUserId);
                break;
        }

    }

    @Override
    public void loadPhoto(List<PhotoInfoBean> listPhoto) {
        //只显示三张图片
        mListPhotoInfo.clear();

        // The link reads as an edit action on the viewer's own page and as a "more" action on
        // other users' pages.
        if (isMeDetail) {
            tvMore.setText("修改");
        } else {
            tvMore.setText("更多");
        }

        // More than three photos: only the first three are kept. For example, with five photos the
        // grid shows items 0 to 2, the more link is shown, and the arrow icon appears only on
        // other users' pages.
        if (listPhoto.size() > 3) {
            mListPhotoInfo.add(listPhoto.get(0));
            mListPhotoInfo.add(listPhoto.get(1));
            mListPhotoInfo.add(listPhoto.get(2));
            if (isMeDetail) {
                imgMore.setVisibility(View.GONE);
            } else {
                imgMore.setVisibility(View.VISIBLE);
            }
            tvMore.setVisibility(View.VISIBLE);
            // Arrow and text open the same target: the editable album on the viewer's own page,
            // otherwise the read-only album, keyed by mUserId.
            imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (isMeDetail) {
                        intent = new Intent(mActivity, UserPhotoAlbumActivity.class);
                    } else {
                        intent = new Intent(mActivity, PhotoAlbumActivity.class);
                    }
                    intent.putExtra("C_PARAM_ID", mUserId);
                    startActivity(intent);
                }
            });
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (isMeDetail) {
                        intent = new Intent(mActivity, UserPhotoAlbumActivity.class);
                    } else {
                        intent = new Intent(mActivity, PhotoAlbumActivity.class);
                    }
                    intent.putExtra("C_PARAM_ID", mUserId);
                    startActivity(intent);
                }
            });
        } else {
            // Three photos or fewer: all are kept and the arrow is hidden. The text link stays
            // only on the viewer's own page, so others with three photos see no link.
            mListPhotoInfo.addAll(listPhoto);
            imgMore.setVisibility(View.GONE);

            if (isMeDetail) {
                tvMore.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
            }
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    if (isMeDetail) {
                        intent = new Intent(mActivity, UserPhotoAlbumActivity.class);
                    } else {
                        intent = new Intent(mActivity, PhotoAlbumActivity.class);
                    }
                    intent.putExtra("C_PARAM_ID", mUserId);
                    startActivity(intent);
                }
            });
        }

        // The placeholder image replaces the grid when no photos are kept, including when the
        // server returns an empty list.
        if (NullUtil.isNotNull(mListPhotoInfo)) {
            recyPhoto.setVisibility(View.VISIBLE);
            imgNoPhoto.setVisibility(View.GONE);
        } else {
            recyPhoto.setVisibility(View.GONE);
            imgNoPhoto.setVisibility(View.VISIBLE);
        }
        mAdapterPhoto.notifyDataSetChanged();
    }

    @Override
    public void loadPersonCenter(PersonInfoBean personInfoBean) {
        // Stored first because the goods response handled in success reads it, and that request is
        // sent further down in this method.
        this.mPersonInfo = personInfoBean;

        //微店
        if (personInfoBean.getShop() == 1) {
            // The shop icon stays hidden in both branches; only its listener differs. It opens the
            // shop when getShop is 1 and otherwise shows a one-button notice dialog.
            imgChanpingFuwu.setVisibility(View.GONE);
            imgChanpingFuwu.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    Intent intent = new Intent(mContext, MiniShopDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", personInfoBean.getUserId());
                    startActivity(intent);
                }
            });
        } else {
            imgChanpingFuwu.setVisibility(View.GONE);
            imgChanpingFuwu.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    MessageDialogBeautifulBgPopup popup = new MessageDialogBeautifulBgPopup(mContext);

                    popup.init("提示", "对方暂未开通店铺",
                            "确定", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    popup.dismiss();
                                }
                            });
                    popup.setLlBgDefalut2();
                    popup.setPopupGravity(Gravity.CENTER);
                    popup.showPopupWindow();
                }
            });
        }

        mParamList = new MiniShopParam();
        mParamList.setStatus(1);
        //获取商品列表
        if (mUserId == MainConfig.userId) {
            // The viewer's own page uses the signed-in shop list with status 1; other users' pages
            // use the by-user-id call and also hide the bio edit link.
            mPresenter.getMiniShopGoodsList(mParamList);
        } else {
            mPresenter.getMiniShopGoodsListByUserId(mUserId);
            tvJianjieUpdate.setVisibility(View.GONE);
        }


        // The avatar path is stored relative to the media host and prefixed here. It is
        // circle-cropped, with a placeholder shown while loading or on failure.
        Glide.with(mContext)
                .load("https://www.media-host.example/" + personInfoBean.getHeadUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.ic_photo_user_nodata)
                .into(imgUserPhoto);

        // With no VIP icon the view is made INVISIBLE rather than GONE, so it keeps its layout
        // space and the header does not shift.
        if (NullUtil.isNotNull(personInfoBean.getVipIcon())) {
            imgVip.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load("https://www.media-host.example/" + personInfoBean.getVipIcon())
                    .into(imgVip);
        } else {
            imgVip.setVisibility(View.INVISIBLE);
        }


        // Opens the avatar at full size, using the same prefixed URL as the one loaded above.
        imgUserPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoShowAcitivity.class);
                intent.putExtra("PHOTO_URL", "https://www.media-host.example/" + personInfoBean.getHeadUrl());
                mContext.startActivity(intent);
            }
        });

        tvUsername.setText(personInfoBean.getUserName());
        // Province and city are joined with no separator; for example, "A" and "B" give "AB". When
        // both are missing, the placeholder text is used instead.
        StringBuilder addressBuider = new StringBuilder();
        if (NullUtil.isNotNull(personInfoBean.getProvinceName())) {
            addressBuider.append(personInfoBean.getProvinceName());
        }
        if (NullUtil.isNotNull(personInfoBean.getCityName())) {
            addressBuider.append(personInfoBean.getCityName());
        }
        if (NullUtil.isNull(personInfoBean.getProvinceName()) && NullUtil.isNull(personInfoBean.getCityName())) {
            addressBuider.append("暂无地址");
        }

        tvAddress.setText(addressBuider);

        if (NullUtil.isNotNull(personInfoBean.getSerMoldNameSon())) {
            // A comma-separated list becomes one chip per part; for example, "x,y" gives two
            // chips. Parts that NullUtil treats as null get the fallback label in TypeAdapter.
            String typeNames[] = personInfoBean.getSerMoldNameSon().split(",");
            List<String> listCaseType = new ArrayList<>();
            for (int i = 0; i < typeNames.length; i++) {
                listCaseType.add(typeNames[i]);
            }
            TypeAdapter adapter = new TypeAdapter(listCaseType);
            // Chips flow left to right, and the gravity resolver centres every chip within its
            // row.
            ChipsLayoutManager cm = ChipsLayoutManager.newBuilder(mContext)
                    .setChildGravity(Gravity.LEFT)
                    .setScrollingEnabled(true)
                    .setGravityResolver(new IChildGravityResolver() {
                        @Override
                        public int getItemGravity(int position) {
                            return Gravity.CENTER;
                        }
                    })
                    .setOrientation(1)
                    .setRowStrategy(1)
                    .withLastRow(true)
                    .build();
            // The layout manager and adapter are only set when type names exist. Otherwise
            // recyType keeps whatever it showed before.
            recyType.setLayoutManager(cm);
            recyType.setAdapter(adapter);
        }


        // A non-empty bio goes into the expandable view; otherwise the no-bio image takes its
        // place.
        if (NullUtil.isNotNull(personInfoBean.getUserDetail())) {
            imgNoJianjie.setVisibility(View.GONE);
            etvJianjie.setVisibility(View.VISIBLE);
            etvJianjie.setContent(personInfoBean.getUserDetail());
        } else {
            etvJianjie.setVisibility(View.GONE);
            imgNoJianjie.setVisibility(View.VISIBLE);
        }

        // Each comma-separated code reveals one badge: "0" shows imgQyrz, "1" shows imgSfrz and
        // "2" shows imgZzrz. For example, "0,2" shows two badges. This method only ever makes
        // badges visible and never hides them.
        if (NullUtil.isNotNull(personInfoBean.getAuthType())) {
            String type[] = personInfoBean.getAuthType().split(",");
            if (NullUtil.isNotNull(type)) {

                for (int i = 0; i < type.length; i++) {
                    if (type[i].equals("0")) {
                        imgQyrz.setVisibility(View.VISIBLE);
                    }
                    if (type[i].equals("1")) {
                        imgSfrz.setVisibility(View.VISIBLE);
                    }
                    if (type[i].equals("2")) {
                        imgZzrz.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // setChecked triggers the label listener but not the click listener, so loading the saved
        // state sends no add or cancel request.
        if (NullUtil.isNotNull(Integer.valueOf(personInfoBean.getIsCollects()))) {
            cbtnFlow.setChecked(personInfoBean.getIsCollects() == 1);
        }

        llBottomBaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login, and nothing is requested or shown.
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The popup lists the signed-in viewer's own demands, 20 per page starting at page
                // 1, filtered by status 2 and invitation 1.
                mParamXuqiu.setPageSize(20);
                mParamXuqiu.setStatus(2);
                mParamXuqiu.setInvitation(1);
                mParamXuqiu.setCurrentPage(1);
                mParamXuqiu.setDemandUserId(MainConfig.userInfoBean.getUser().getUserId());
                // The popup is emptied before the request, so loadDemandPageListSuccess fills a
                // clean list.
                mPopupYaoqing.clearAll();
                mPresenter.getDemandPageList(mParamXuqiu);

                // The viewed user is the invitee. The chosen demand is added later in
                // yaoqingToubiao.
                mParamYaoqing.setUserId(personInfoBean.getUserId());
                // The invitee id and name are recorded now; the demand is only known when a
                // YaoqingEvent arrives.
                mParamYaoqing.setUserName(personInfoBean.getUserName());
                // Inviting oneself is refused with a toast instead of opening the popup. The
                // demand list request above has already been sent by this point.
                if (mParamYaoqing.getUserId() == MainConfig.userInfoBean.getUser().getUserId()) {
                    tShort("不能邀请自己");
                } else {
                    mPopupYaoqing.showPopupWindow();

                }
            }
        });

        llFabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both footer counters open the same demand-list screen for this profile; the
                // C_PARAM_TYPE text tells it which list to show.
                Intent intent = new Intent(mContext, XuqiuListAcitivity.class);
                intent.putExtra("C_PARAM_ID", personInfoBean.getUserId());
                intent.putExtra("C_PARAM_TYPE", "发布的需求");
                startActivity(intent);
            }
        });

        llRuwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, XuqiuListAcitivity.class);
                intent.putExtra("C_PARAM_ID", personInfoBean.getUserId());
                intent.putExtra("C_PARAM_TYPE", "入围的需求");
                startActivity(intent);
            }
        });

        // A brand value of zero or more shows the block; for example, 0 shows "0". A null or
        // negative value hides it.
        if (NullUtil.isNotNull(personInfoBean.getBrandPower()) && personInfoBean.getBrandPower() >= 0) {
            rlPingpai.setVisibility(View.VISIBLE);
            stvPingpaizhi.setText("" + personInfoBean.getBrandPower());
            rlPingpai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // C_PARAM_TYPE is passed as -1 together with the profile's user id.
                    Intent intent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", personInfoBean.getUserId());
                    intent.putExtra("C_PARAM_TYPE", -1);
                    mActivity.startActivity(intent);
                }
            });
        } else {
            rlPingpai.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadOtherUserPJData(OtherUserPJDataBean otherUserPJDataBean) {
        // The counts are converted to text by concatenating them with an empty string.
        tvFabu.setText("" + otherUserPJDataBean.getPublishAll());
        tvRuwei.setText("" + otherUserPJDataBean.getNomineeAll());
    }


    @Override
    public void loadXiangmujingli(List<XiangmujingyanBean> list) {
        // Replaces the list contents in place so the adapter created in initView keeps the same
        // backing list.
        mListXiangmu.clear();
        mListXiangmu.addAll(list);
        // An empty result swaps the list for the no-project placeholder.
        if (NullUtil.isNotNull(mListXiangmu)) {
            imgNoXiangmu.setVisibility(View.GONE);
            recyXiangmu.setVisibility(View.VISIBLE);
        } else {
            imgNoXiangmu.setVisibility(View.VISIBLE);
            recyXiangmu.setVisibility(View.GONE);
        }

        mAdapterXiangmu.notifyDataSetChanged();
    }

    @Override
    public void shoucangSuccess(Object response) {
        // The checkbox was already toggled by the click, so its current state chooses which toast
        // to show.
        if (cbtnFlow.isChecked()) {
            tShort("收藏成功");
        } else {
            tShort("取消收藏成功");
        }
    }

    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> response, int totalCount) {
        // Hands each page, with the total count, to the popup, which manages its own list and
        // paging state.
        mPopupYaoqing.notifyData(response, totalCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yaoqingToubiao(YaoqingEvent yaoqingEvent) {
        // Invites the user filled in by the footer click to the chosen demand. An event without a
        // demand is ignored.
        if (NullUtil.isNotNull(yaoqingEvent.getXuqiuBean())) {
            // Only the demand fields are set here; the invitee fields remain from the last footer
            // click.
            mParamYaoqing.setDemandId(yaoqingEvent.getXuqiuBean().getDemandId());
            mParamYaoqing.setDemandName(yaoqingEvent.getXuqiuBean().getDemandName());
            mParamYaoqing.setDemandTypeName(yaoqingEvent.getXuqiuBean().getDemandTypeName());
            mPresenter.yaoqingToubiao(mParamYaoqing);
        }
    }

    @Override
    public void yaoqingToubiaoSuccess(Object response) {
        // Confirms the invitation with a toast and nothing else.
        tShort("邀请成功");
    }


    /**
     * Binds one project entry: its name, its date range and an expandable description.
     */
    private class XiangmuAdapter extends BaseQuickAdapter<XiangmujingyanBean, BaseViewHolder> {
        public XiangmuAdapter(@Nullable List<XiangmujingyanBean> data) {
            super(R.layout.item_xiangmu, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, XiangmujingyanBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvDate = helper.getView(R.id.tv_date);
            ExpandableTextView etvContent = helper.getView(R.id.etv_xiangmu);

            tvName.setText(item.getProjectName());
            // Dashes inside each date become dots before the two dates are joined with a dash; for
            // example, "YYYY-MM" and "YYYY-MM" become "YYYY.MM-YYYY.MM".
            tvDate.setText(item.getStartDate().replace("-", ".") + "-" + item.getEndDate().replace("-", "."));
            etvContent.setContent(item.getDescription());
        }
    }

    /**
     * Binds one service-type chip for recyType.
     */
    private class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TypeAdapter(@Nullable List<String> data) {
            super(R.layout.item_xuqiu_detai_type, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            TextView tvType = helper.getView(R.id.tv_type);
            // Items that NullUtil treats as null show the fallback type label.
            if (NullUtil.isNotNull(item)) {
                tvType.setText(item);
            } else {
                tvType.setText("其他类型");
            }

        }
    }

    /**
     * Binds one photo thumbnail for recyPhoto. Tapping any thumbnail opens the photo viewer.
     */
    private class PhotoAdapter extends BaseQuickAdapter<PhotoInfoBean, BaseViewHolder> {
        public PhotoAdapter(@Nullable List<PhotoInfoBean> data) {
            super(R.layout.item_photo, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, PhotoInfoBean item) {
            ImageView imgPhoto = helper.getView(R.id.img_photo);
            RequestOptions requestOptions = new RequestOptions();
            // The image is centre-cropped, then given 4dp rounded corners converted to pixels for
            // the current screen density.
            requestOptions = requestOptions.centerCrop().transform(new RoundedCorners(ConvertUtil.dip2px(mContext, 4)));
            Glide.with(mContext).load("https://www.media-host.example/" + item.getFileUrl())
                    .apply(requestOptions)
                    .into(imgPhoto);

            imgPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets the prefixed URLs of the displayed photos only (at most
                    // three) and starts at the tapped one.
                    Intent intent = new Intent(mContext, PhotoAlbumShowActivity.class);
                    ArrayList<String> listPhoto = new ArrayList<>();
                    for (int i = 0; i < mListPhotoInfo.size(); i++) {
                        listPhoto.add("https://www.media-host.example/" + mListPhotoInfo.get(i).getFileUrl());
                    }
                    intent.putExtra("PHOTO_LIST_STRING", listPhoto);
                    // getItemPosition looks up the tapped item in the adapter data, which matches
                    // its index in listPhoto because both come from mListPhotoInfo.
                    intent.putExtra("PHOTO_POSTION", getItemPosition(item));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the @BindView fields to the views of the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
    }


}
