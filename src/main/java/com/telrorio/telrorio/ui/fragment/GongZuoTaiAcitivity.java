/*
 * Shows the user's demand list as a workbench screen, opened either for demands the user published
 * or for ones they joined, as chosen by the C_PARAM_TYPE intent extra. Setup injects dependencies
 * and builds the swipe-to-delete list, the pull-to-refresh layout, the ad banner and the two
 * filter tabs. Data then arrives through the presenter's callbacks, which refill the shared list,
 * the counters, the scrolling notices and the unread badge. Every reload reuses one XuqiuListParam
 * whose flag (0, 1 or null) selects the filter. Rows are drawn by an inner multi-type adapter, and
 * row actions that change server state end in a refresh so the list shows the new state.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.FanganFuwuLabelAdapter;
import com.telrorio.telrorio.adapter.ImageBannerAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.BannerBean;
import com.telrorio.telrorio.bean.BaomingContentBean;
import com.telrorio.telrorio.bean.FanganLeixingBean;
import com.telrorio.telrorio.bean.GongzuotaiCountBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.WorkMsgBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.gongzuotai.DaggerGongzuotaiComponent;
import com.telrorio.telrorio.di.gongzuotai.GongzuotaiModule;
import com.telrorio.telrorio.event.LoginEvent;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.event.PageChangeEvent;
import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiConstant;
import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiPresenter;
import com.telrorio.telrorio.param.BaomingParam;
import com.telrorio.telrorio.param.XuqiuChangeParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.ui.gongzuotai.FanganFuwuDetailAcitivity;
import com.telrorio.telrorio.ui.gongzuotai.LookBaomingActivity;
import com.telrorio.telrorio.ui.jishi.FabuV2Activity;
import com.telrorio.telrorio.ui.user.MessageNewActivity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.weight.BaomingNeirongPopup;
import com.telrorio.telrorio.weight.MainRectangleIndicator;
import com.telrorio.telrorio.weight.MessageBottomPopup;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.XuqiuClosePopup;
import com.google.gson.Gson;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the presenter's view contract, so every ...Success method below is a callback fired
 * after a presenter request. The presenter, context, activity and toast helper used here come from
 * MyBaseActivity.
 */
public class GongZuoTaiAcitivity extends MyBaseActivity<GongzuotaiPresenter> implements GongzuotaiConstant.View {

    /**
     * The views below are bound by ButterKnife from fragment_gongzuotai. Only the list, the
     * refresh layout, the tabs, the counters, the banner and the message icon get logic in this
     * class.
     */
    @BindView(R.id.tv_zhaoxiangmu)
    TextView tvZhaoxiangmu;  //找项目
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight_02;//消息
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll_tongzhi)
    LinearLayout llTongzhi;
    @BindView(R.id.img_fbz)
    ImageView imgFbz;  //发布中
    @BindView(R.id.rl_fabuzhong)
    RelativeLayout rlFabuzhong;
    @BindView(R.id.img_bmz)
    ImageView imgBmz;  //报名中
    @BindView(R.id.rl_baomingzhong)
    RelativeLayout rlBaomingzhong;
    @BindView(R.id.img_banner)
    Banner imgBanner;
    @BindView(R.id.recy)
    SwipeRecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_fabuxuqiu)
    TextView tvFabuxuqiu;
    @BindView(R.id.tv_fabu_count)
    TextView tvFabuCount;
    @BindView(R.id.tv_baoming_count)
    TextView tvBaomingCount;
    @BindView(R.id.img_banner_card)
    CardView imgBannerCard;


    /**
     * Available only after the Dagger injection in initData. It supplies the login flag, the user
     * id and the cached ad JSON read during setup.
     */
    @Inject
    @Named("default")
    SharedPreferences mShared;

    /**
     * The backing list for mAdapterXuqiu. Callbacks clear and refill this list and then call
     * notifyDataSetChanged, so the code relies on the adapter reading this same list object.
     */
    private List<XuqiuBean> mListXuqiu;
    private XuqiuMoreAdpter mAdapterXuqiu;
    /**
     * One shared request object for status changes. Each confirm click overwrites its user id,
     * demand id and status before calling changeXuqiuStatus, so no earlier values carry over.
     */
    private XuqiuChangeParam mParamChangeXuqiu;
    private BaomingNeirongPopup mPopupBaomingNeirong;
    /**
     * Shared request object for loading a joined demand's application content. A row's left button
     * rewrites its user and demand id on each click.
     */
    private BaomingParam mParamBaoming;
    private int mParamBanner = 0;
    /**
     * The single list query used by every reload. demandUserId is set once at login, and flag is
     * changed by the tabs: 0 for published, 1 for joined, null for no filter.
     */
    private XuqiuListParam mParamXuqiu;
    /**
     * Tab selection state. Each branch of the tab handler and the initial setup keeps at most one
     * of isFabu and isBaoming true, which is why one tab's background can be reset to white
     * whenever the other is selected.
     */
    private boolean isFabu = false;
    private boolean isBaoming = false;
    /**
     * Unread-count badge attached to the message icon. It is created at the end of initData and
     * updated by getIsReadSuccess.
     */
    private Badge mBadge;
    private int mType;   //1 表示我发布的  2 表示我报名的

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.fragment_gongzuotai;
    }


    @Override
    public void initData() {
        // Injection must run first, because mShared is read a few lines later and the presenter
        // calls made by the listeners depend on the injected module.
        DaggerGongzuotaiComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .gongzuotaiModule(new GongzuotaiModule(this))
                .build().inject(this);
        imgRight_02.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.drawable.ic_gzt_msg_icon).into(imgRight_02);
        llTongzhi.setVisibility(View.GONE);
        // A missing extra yields -1. Any value other than 1 gets the joined title, but only 1 or 2
        // sets an initial filter flag in initLayout.
        mType = getIntent().getIntExtra("C_PARAM_TYPE", -1);
        if (mType == 1) {
            initTitle("我发布的");
        } else {
            initTitle("我报名的");
        }
        mParamXuqiu = new XuqiuListParam();
        mParamBaoming = new BaomingParam();
        mParamChangeXuqiu = new XuqiuChangeParam();
        // Must run before autoRefresh below, because the refresh listener that issues the list,
        // count, notice and read requests is only registered inside initLayout.
        initLayout();
        // The login flag and user id are copied into the static MainConfig fields, which the click
        // handlers, the delete checks and the request parameters all read later.
        MainConfig.isLogin = mShared.getBoolean("SP_IS_LOGIN", false);
        if (MainConfig.isLogin) {  //已登录
            MainConfig.userId = mShared.getInt("SP_USERID", -1);
            // The list is loaded only for a stored positive id. The -1 default means no id was
            // saved, and in that case no request is started here.
            if (MainConfig.userId > 0) {
                mParamXuqiu.setDemandUserId(MainConfig.userId);
                refresh.autoRefresh();
            } else {
                if (!MainConfig.isLogin) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
            }
        } else {
            // Signed-out users see the empty placeholder instead of the list, and no list request
            // is made from this method.
            llNodata.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        }
        // The badge starts at zero and is pinned to the top-end corner of the message icon.
        // Non-exact mode abbreviates large counts instead of printing every digit.
        mBadge = new QBadgeView(mContext)
                .bindTarget(imgRight_02)
                .setBadgeNumber(0)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setGravityOffset(-2, -1, true)
                .setBadgeTextSize(8, true)
                .setExactMode(false);
    }

    /**
     * When a login event is delivered on the main thread, the list is reloaded through the refresh
     * listener, which fetches list, counts, notices and unread state together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(LoginEvent event) {
        refresh.autoRefresh();
    }

    /**
     * A menu event triggers the same full reload as a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageChangeEvent(MenuEvent event) {
        refresh.autoRefresh();
    }

    /**
     * Builds the adapter and the swipe menu, and wires the refresh, load-more, tab, banner and
     * header listeners. It finishes by applying the initial filter flag and tab highlight for
     * mType.
     */
    private void initLayout() {
        mListXuqiu = new ArrayList<>();
        mAdapterXuqiu = new XuqiuMoreAdpter(mListXuqiu);
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            // Called for each row view type. Every row gets exactly one right-side delete item
            // that fills the row height and is 80dp wide.
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // 各种文字和图标属性设置
                SwipeMenuItem mDeleteItem = new SwipeMenuItem(mContext);
                mDeleteItem.setText("删除");// 设置显示的文字
                mDeleteItem.setTextColor(Color.WHITE);// 设置字体颜色
                mDeleteItem.setHeight(LinearLayout.LayoutParams.MATCH_PARENT); // 高度
                mDeleteItem.setWidth(ConvertUtil.dip2px(mContext, 80));// 宽度
                mDeleteItem.setBackgroundColor(Color.RED);// 设置背景颜色
                rightMenu.addMenuItem(mDeleteItem);//添加删除菜单

            }
        };
        // 设置创建侧滑菜单
        recy.setSwipeMenuCreator(mSwipeMenuCreator);
        // Handles taps on the swipe delete item. The menu is closed first so the row slides back
        // before any dialog or removal happens.
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();

                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // 菜单在Item中的Position：
                int menuPosition = menuBridge.getPosition();
                // Only rows with a positive demand id can be deleted. Solution-service rows
                // without one get a toast saying they cannot be removed.
                if (NullUtil.isNotNull(mListXuqiu.get(adapterPosition).getDemandId()) && mListXuqiu.get(adapterPosition).getDemandId() > 0) {
                    // Rows with status 2 (shown as publishing in the adapter) are refused with a
                    // toast. Every other status proceeds to deletion.
                    if (mListXuqiu.get(adapterPosition).getStatus() != 2) {
                        // Demands owned by the current user need confirmation in a centered
                        // dialog. Other rows, such as joined demands, are deleted immediately.
                        if (mListXuqiu.get(adapterPosition).getBelongUserId() == MainConfig.userId) {
                            MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                            popup.setPopupGravity(Gravity.CENTER);
                            popup.init("提示", "是否确定删除该需求?", "取消", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View view) {
                                    popup.dismiss();
                                }
                            }, "确定", new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View view) {
                                    // The id is read before remove(), because removing shifts
                                    // later rows and mListXuqiu.get(adapterPosition) would
                                    // afterwards return a different demand.
                                    mPresenter.deleteGongzuotai(mListXuqiu.get(adapterPosition).getDemandId());
                                    mAdapterXuqiu.remove(adapterPosition);
                                    popup.dismiss();
                                }
                            });
                            popup.showPopupWindow();
                        } else {

                            // Same order as in the dialog: the server delete is requested with the
                            // row's id, then the row is removed locally without waiting for the
                            // callback.
                            mPresenter.deleteGongzuotai(mListXuqiu.get(adapterPosition).getDemandId());
                            mAdapterXuqiu.remove(adapterPosition);
                        }
                    } else {
                        tShort("此需求未结束，无法删除！");
                    }
                } else {
                    tShort("方案服务需求无法删除！");
                }
            }
        };

        recy.setOnItemMenuClickListener(mItemMenuClickListener);
        recy.setAdapter(mAdapterXuqiu);
        // 刷新或加载监听
        refresh.setOnRefreshListener(new OnRefreshListener() {
            // Clears the list and issues all four requests. The list callback repopulates the rows
            // and finishes the refresh.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mListXuqiu.clear();
                mPresenter.getDemandPageList(mParamXuqiu);
                mPresenter.getGongzuotaiCount(MainConfig.userId);
                mPresenter.getWorkRollMessage();
                mPresenter.getIsRead();
                // Schedules the refresh to end after 3000 ms as a fallback.
                // loadDemandPageListSuccess ends it earlier if the list arrives while it is still
                // refreshing.
                refresh.finishRefresh(3000);
            }
        });
        // The list is not paged here, so any load-more gesture is ended at once with the
        // no-more-data footer.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refresh.finishLoadMoreWithNoMoreData();
            }
        });
        // The publish button sends signed-out users to login and signed-in users to the publish
        // screen. The flag used is the static one read in initData.
        tvFabuxuqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent mIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(mIntent);
                    return;
                } else {
                    Intent mIntent = new Intent(mContext, FabuV2Activity.class);
                    startActivity(mIntent);
                }
            }
        });

        // For signed-in users this screen closes and a PageChangeEvent carrying 2 is posted for
        // whichever subscriber switches pages. Signed-out users go to login instead.
        tvZhaoxiangmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainConfig.isLogin) {
                    Intent mIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(mIntent);
                    return;
                } else {
                    GongZuoTaiAcitivity.this.finish();
                    EventBus.getDefault().post(new PageChangeEvent(2));
                }
            }
        });

        // One popup instance is reused each time application content is loaded (see
        // loadBaomingContentSuccess).
        mPopupBaomingNeirong = new BaomingNeirongPopup(mContext);


        //消息
        imgRight_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mActivity, MessageNewActivity.class));
            }
        });

        // The banner is built from ad JSON cached in preferences. With an empty or unparsable
        // cache Gson yields null or throws, and the try block then leaves the banner unconfigured
        // instead of crashing setup.
        try {
            String json = mShared.getString(MainConfig.GUANGGAO_STR, "");
            Gson gson = new Gson();
            GuanggaoBean mGuanggaoBean = gson.fromJson(json, GuanggaoBean.class);
            //Banner
            ImageBannerAdapter mBannerAdapter = new ImageBannerAdapter(mGuanggaoBean.getWorkStation(), mContext);
            imgBanner.setAdapter(mBannerAdapter);
            if (NullUtil.isNull(mGuanggaoBean.getWorkStation())) {
                imgBannerCard.setVisibility(View.GONE);
            } else {
                imgBannerCard.setVisibility(View.GONE);
            }
            imgBanner.setIndicator(new MainRectangleIndicator(mContext));
            // Only clicks on ad items are handled. The click is reported to the presenter with the
            // item's uri before GuanggaoUtil opens the ad.
            imgBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    if (data instanceof GuanggaoBean.GuanggaoItem) {
                        mPresenter.getGuanggaoClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                        GuanggaoUtil.OpenGuanggao(mContext, data);
                    }
                }
            });
            imgBanner.isAutoLoop(true);
            imgBanner.start();
        } catch (Exception e) {

        }

        // Applies the launch mode as the initial tab. Mode 1 filters with flag 0 and highlights
        // the publishing tab, mode 2 filters with flag 1 and highlights the joined tab, and other
        // values leave flag unset.
        if (mType == 1) {
            mParamXuqiu.setFlag(0);
            rlFabuzhong.setBackground(getResources().getDrawable(R.drawable.shape_gongzuotai_fabu_border_bg));
            rlBaomingzhong.setBackgroundColor(getResources().getColor(R.color.white));
            isFabu = true;
            isBaoming = false;
        } else if (mType == 2) {
            mParamXuqiu.setFlag(1);
            rlBaomingzhong.setBackground(getResources().getDrawable(R.drawable.shape_gongzuotai_fabu_border_bg));
            rlFabuzhong.setBackgroundColor(getResources().getColor(R.color.white));
            isBaoming = true;
            isFabu = false;
        }

    }

    /**
     * Reloads the list, counts, notices and unread state every time the screen becomes visible, so
     * returning from the detail, edit or message screens shows fresh data. The list is cleared and
     * redrawn first so stale rows are not shown while waiting.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListXuqiu.clear();
        mAdapterXuqiu.notifyDataSetChanged();
        mPresenter.getDemandPageList(mParamXuqiu);
        mPresenter.getGongzuotaiCount(MainConfig.userId);
        mPresenter.getWorkRollMessage();
        mPresenter.getIsRead();

    }

    @Override
    public void loadBannerSuccess(List<BannerBean> datas) {

    }

    /**
     * Replaces the whole list with the response. A null response leaves it empty, which then shows
     * the empty placeholder.
     */
    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> datas, int pageTotal) {
        //请求到的数据放到mListXuqiu 中
        mListXuqiu.clear();
        if (NullUtil.isNotNull(datas)) {
            mListXuqiu.addAll(datas);
        } else {
            mListXuqiu.addAll(new ArrayList<XuqiuBean>());
        }
        mAdapterXuqiu.notifyDataSetChanged();
        // Ends a pull-to-refresh early. Without this, the 3000 ms delayed finish set in onRefresh
        // would end it.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // The placeholder and the list are mutually exclusive: exactly one of them is visible
        // after each load.
        if (NullUtil.isNull(mListXuqiu)) {
            llNodata.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
        }
    }

    //查询工作台消息滚动接口
    @Override
    public void loadWorkRollMessageSuccess(List<WorkMsgBean> datas) {

        // Notices are fed to the marquee only when the response is non-empty. The notice container
        // is hidden in both branches.
        if (NullUtil.isNotNull(datas)) {
            marqueeView.startWithList(datas);
            llTongzhi.setVisibility(View.GONE);
        } else {
            llTongzhi.setVisibility(View.GONE);
        }
        // Tapping a scrolling notice opens the message screen with that notice's demand id.
        // Notices without a demand id do nothing.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (NullUtil.isNotNull(datas.get(position).getDemandId())) {
                    Intent mIntent = new Intent(mContext, MessageNewActivity.class);
                    mIntent.putExtra("C_PARAM_ID", datas.get(position).getDemandId());
                    startActivity(mIntent);
                }
            }
        });

    }

    //工作台发布中、报名中数量
    @Override
    public void loadGongzuotaiCountSuccess(GongzuotaiCountBean countBean) {
        // Prefixing with an empty string turns the numeric counts into text. Calling setText with
        // a plain int would be taken as a resource id.
        tvFabuCount.setText("" + countBean.getPublishing());
        tvBaomingCount.setText("" + countBean.getJoiningBid());
    }

    //删除我的需求
    @Override
    public void deleteGongzuotaiSuccess() {
        // The row was already removed locally when the delete was issued, so only the publishing
        // and joined counters are reloaded.
        mPresenter.getGongzuotaiCount(MainConfig.userId);
    }

    /**
     * Fills the shared popup with the loaded application content and shows it from the bottom.
     * This is the end of the left-button action on joined rows.
     */
    @Override
    public void loadBaomingContentSuccess(BaomingContentBean contentBean) {
        mPopupBaomingNeirong.init(contentBean, mActivity);
        mPopupBaomingNeirong.setPopupGravity(Gravity.BOTTOM);
        mPopupBaomingNeirong.showPopupWindow();
    }

    /**
     * After a demand is completed or closed, autoRefresh reloads everything so the row shows its
     * new status and buttons.
     */
    @Override
    public void changeXuqiuStatusSuccess(Object resut) {
        refresh.autoRefresh();
    }

    @Override
    public void payFanganFuwu() {
    }

    @Override
    public void getIsReadSuccess(ReadMsgBean resut) {
        // Any positive unread total is shown on the message badge. Zero or negative totals reset
        // it to 0.
        if (resut.getAll() > 0) {
            mBadge.setBadgeNumber(resut.getAll());
        } else {
            mBadge.setBadgeNumber(0);
        }
    }

    /**
     * After a solution order is closed from its confirm dialog, the list is reloaded so the row
     * shows its closed state.
     */
    @Override
    public void closeFanganfuwu() {
        refresh.autoRefresh();
    }

    @Override
    public void jiaofuFanganfuwu() {
        refresh.autoRefresh();
    }

    /**
     * Fired after the user spends points to reveal a contact. The list is reloaded directly,
     * without the refresh animation, so rows rebind with the updated phone visibility.
     */
    @Override
    public void getXuqiuPhone() {
        mPresenter.getDemandPageList(mParamXuqiu);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each tab toggles. Tapping an unselected tab selects it, applies its flag and un-highlights
     * the other tab. Tapping the selected tab clears the flag to null to show all demands. For
     * example, in mode 2, tapping publishing sets flag 0, and tapping it again sets null.
     */
    @OnClick({R.id.rl_fabuzhong, R.id.rl_baomingzhong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fabuzhong:
                // Selecting this tab also clears isBaoming, which keeps at most one tab active.
                if (!isFabu) {
                    mParamXuqiu.setFlag(0);
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlFabuzhong.setBackground(getResources().getDrawable(R.drawable.shape_gongzuotai_fabu_border_bg));
                    rlBaomingzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isFabu = true;
                    isBaoming = false;
                } else {
                    // Deselecting only whitens this tab, because the invariant guarantees the
                    // other tab is already white.
                    mParamXuqiu.setFlag(null);
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlFabuzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isFabu = false;
                }
                break;
            case R.id.rl_baomingzhong:
                if (!isBaoming) {
                    mParamXuqiu.setFlag(1);
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlBaomingzhong.setBackground(getResources().getDrawable(R.drawable.shape_gongzuotai_fabu_border_bg));
                    rlFabuzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isBaoming = true;
                    isFabu = false;
                } else {
                    mParamXuqiu.setFlag(null);
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlBaomingzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isBaoming = false;
                }
                break;
        }
    }

    /**
     * Multi-type adapter: type 0 rows use the ordinary demand layout and type 1 rows use the
     * solution-service layout. convert dispatches on the item's type.
     */
    private class XuqiuMoreAdpter extends BaseMultiItemQuickAdapter<XuqiuBean, BaseViewHolder> {

        public XuqiuMoreAdpter(List<XuqiuBean> data) {
            super(data);
            addItemType(0, R.layout.item_xuqiu_gongzuotai);
            addItemType(1, R.layout.item_xuqiu_gongzuotai_fanganfuwu);
        }

        /**
         * Rows are recycled, so one badge is cached in the button's tag under the tv_btn_left key
         * and reused. Creating a new QBadgeView on each bind would stack several badges on the
         * same button.
         */
        private Badge getBtnBadge(TextView target) {
            Object tag = target.getTag(R.id.tv_btn_left);
            if (tag instanceof Badge) {
                return (Badge) tag;
            }
            Badge badge = new QBadgeView(mContext).bindTarget(target);
            target.setTag(R.id.tv_btn_left, badge);
            return badge;
        }

        /**
         * Binds an ordinary demand row. Texts and click listeners are reset first, then set
         * according to the demand status, then overridden by the user's participation flags. The
         * left-button label at the end decides the red dot.
         */
        private void initXuqiu(BaseViewHolder holder, final XuqiuBean xuqiuBean) {
            CardView cardView = holder.getView(R.id.card_view);
            TextView tvJoinCount = holder.getView(R.id.tv_baoming_count);
            TextView tvNomineeCount = holder.getView(R.id.tv_goutong_count);
            TextView tvSuccessfulCount = holder.getView(R.id.tv_hezuo_count);
            TextView tvBtnLeft = holder.getView(R.id.tv_btn_left);
            TextView tvBtnRight = holder.getView(R.id.tv_btn_right);
            TextView tvEdit = holder.getView(R.id.tv_edit);

            LinearLayout llHeader = holder.getView(R.id.ll_hearder);

            TextView tvDemandTitle = holder.getView(R.id.tv_title);   //标题
            TextView tvState = holder.getView(R.id.tv_state);
            TextView tvType = holder.getView(R.id.tv_type);
            TextView tvNeedDate = holder.getView(R.id.tv_need_date);
            TextView tvDate = holder.getView(R.id.tv_data);     //日期
            TextView tvAddress = holder.getView(R.id.tv_address);     //地址


            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mIntent = new Intent(mActivity, XuqiuDetailActivity.class);
                    mIntent.putExtra("C_PARAM_ID", xuqiuBean.getDemandId());
                    // The detail screen gets IS_ME_TO_UPDATE false when the user has joined, been
                    // nominated or won the bid (any flag equal to 1), and true otherwise.
                    if ((NullUtil.isNotNull(xuqiuBean.getJoinBidFlag()) && xuqiuBean.getJoinBidFlag() == 1)
                            || (NullUtil.isNotNull(xuqiuBean.getNomineeBidFlag()) && xuqiuBean.getNomineeBidFlag() == 1)
                            || (NullUtil.isNotNull(xuqiuBean.getWinBidFlag()) && xuqiuBean.getWinBidFlag() == 1)) {
                        //判断标识为1即为 报名，沟通，合作中的任意一项
                        mIntent.putExtra(XuqiuDetailActivity.IS_ME_TO_UPDATE, false);
                    } else {
                        //否则即未报名
                        mIntent.putExtra(XuqiuDetailActivity.IS_ME_TO_UPDATE, true);
                    }
                    startActivity(mIntent);
                }
            });
            // Uses the same participation test as the card click: rows the user takes part in hide
            // the header section.
            if ((NullUtil.isNotNull(xuqiuBean.getJoinBidFlag()) && xuqiuBean.getJoinBidFlag() == 1)
                    || (NullUtil.isNotNull(xuqiuBean.getNomineeBidFlag()) && xuqiuBean.getNomineeBidFlag() == 1)
                    || (NullUtil.isNotNull(xuqiuBean.getWinBidFlag()) && xuqiuBean.getWinBidFlag() == 1)) {
                //判断标识为1即为 报名，沟通，合作中的任意一项
                llHeader.setVisibility(View.GONE);
            } else {
                //否则即未报名
                llHeader.setVisibility(View.VISIBLE);
            }

            // Missing totals show "0" rather than leaving the previous value from a recycled row.
            if (NullUtil.isNotNull(xuqiuBean.getJoinBidTotal())) {
                tvJoinCount.setText("" + xuqiuBean.getJoinBidTotal());
            } else {
                tvJoinCount.setText("0");
            }
            if (NullUtil.isNotNull(xuqiuBean.getNomineeBidTotal())) {
                tvNomineeCount.setText("" + xuqiuBean.getNomineeBidTotal());
            } else {
                tvNomineeCount.setText("0");
            }
            if (NullUtil.isNotNull(xuqiuBean.getSuccessfulBidTotal())) {
                tvSuccessfulCount.setText("" + xuqiuBean.getSuccessfulBidTotal());
            } else {
                tvSuccessfulCount.setText("0");
            }
            // Recycled rows may carry buttons and listeners from another status. Clearing them
            // here means statuses 0, 1 and 5–7 end up with empty, inert buttons.
            tvEdit.setVisibility(View.GONE);
            tvBtnLeft.setText("");
            tvBtnRight.setText("");
            tvBtnLeft.setOnClickListener(null);
            tvBtnRight.setOnClickListener(null);
            // Status 2 gets the full action set, statuses 3 and 4 get read-only buttons, and the
            // other statuses only set the label.
            switch (xuqiuBean.getStatus()) {
                case 0:
                    // 草稿
                    tvState.setText("[草稿]");
                    break;
                case 1:
                    // 已审核
                    tvState.setText("[已审核]");
                    break;
                case 2:
                    // 发布中
                    tvState.setText("[发布中]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqFbz));
                    tvBtnLeft.setText("查看报名");
                    // Editing is offered only while nobody has applied. A join total that converts
                    // to 0 shows the edit link, which opens the publish screen in edit mode for
                    // this demand.
                    if (ConvertUtil.strToInt(xuqiuBean.getJoinBidTotal()) > 0) {
                        tvEdit.setVisibility(View.GONE);
                    } else {
                        tvEdit.setVisibility(View.VISIBLE);
                        tvEdit.setOnClickListener(new NoDoubleClickListener() { //编辑
                            @Override
                            protected void onNoDoubleClick(View v) {
                                Intent mIntent = new Intent(mContext, FabuV2Activity.class);
                                mIntent.putExtra("C_PARAM_TYPE", "edit");
                                mIntent.putExtra("C_PARAM_ID", xuqiuBean.getDemandId());
                                startActivity(mIntent);
                            }
                        });
                    }

                    // A positive successful-bid total offers "complete demand", otherwise "close
                    // demand". Both confirm through XuqiuClosePopup and send the same
                    // status-change request.
                    if (NullUtil.isNotNull(xuqiuBean.getSuccessfulBidTotal()) && ConvertUtil.strToInt(xuqiuBean.getSuccessfulBidTotal()) > 0) {
                        tvBtnRight.setText("完成需求");
                        tvBtnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                XuqiuClosePopup xuqiuClosePopup = new XuqiuClosePopup(mContext);
                                xuqiuClosePopup.init("完成需求", "完成需求意味着您已完成该需求，确认完成需求？", "确认完成", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //完成我的需求列表 tvBtnRight.setOnClickListener
                                        mParamChangeXuqiu.setUserId(MainConfig.userId);
                                        mParamChangeXuqiu.setDemandId(xuqiuBean.getDemandId());
                                        //需求状态， 中标数大于0则为3，否则为4
                                        if (ConvertUtil.strToDouble(xuqiuBean.getSuccessfulBidTotal()) > 0) {
                                            mParamChangeXuqiu.setStatus(3);
                                        } else {
                                            mParamChangeXuqiu.setStatus(4);
                                        }
                                        // The status sent follows the successful-bid total: a
                                        // total of "2" sends 3 (completed), and "0" sends 4
                                        // (closed). The success callback then refreshes the list.
                                        mPresenter.changeXuqiuStatus(mParamChangeXuqiu);
                                        xuqiuClosePopup.dismiss();
                                    }
                                });
                                xuqiuClosePopup.setPopupGravity(Gravity.BOTTOM);
                                xuqiuClosePopup.showPopupWindow();
                            }
                        });
                    } else {
                        tvBtnRight.setText("关闭需求");
                        tvBtnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                XuqiuClosePopup xuqiuClosePopup = new XuqiuClosePopup(mContext);
                                xuqiuClosePopup.init(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //完成我的需求列表 tvBtnRight.setOnClickListener
                                        mParamChangeXuqiu.setUserId(MainConfig.userId);
                                        mParamChangeXuqiu.setDemandId(xuqiuBean.getDemandId());
                                        //需求状态， 中标数大于0则为3，否则为4
                                        if (ConvertUtil.strToDouble(xuqiuBean.getSuccessfulBidTotal()) > 0) {
                                            mParamChangeXuqiu.setStatus(3);
                                        } else {
                                            mParamChangeXuqiu.setStatus(4);
                                        }
                                        mPresenter.changeXuqiuStatus(mParamChangeXuqiu);
                                        xuqiuClosePopup.dismiss();
                                    }
                                });
                                xuqiuClosePopup.setPopupGravity(Gravity.BOTTOM);
                                xuqiuClosePopup.showPopupWindow();
                            }
                        });
                    }
                    // The left button opens the application list for this demand. The same action
                    // is wired for statuses 3 and 4.
                    tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //我发布的需求列表 tvBtnLeft.setOnClickListener
                            Intent mIntent = new Intent(mContext, LookBaomingActivity.class);
                            mIntent.putExtra("C_PARAM_ID", xuqiuBean.getDemandId());
                            startActivity(mIntent);
                        }
                    });
                    break;
                case 3:
                    // 已完成
                    tvState.setText("[已完成]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYwc));
                    tvBtnLeft.setText("查看报名");
                    tvBtnRight.setText("完成需求");
                    tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                    tvBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tShort("已完成需求，不可重复点击");
                        }
                    });
                    tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(mContext, LookBaomingActivity.class);
                            mIntent.putExtra("C_PARAM_ID", xuqiuBean.getDemandId());
                            startActivity(mIntent);
                        }
                    });
                    break;
                case 4:
                    //已关闭
                    tvState.setText("[已关闭]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYgb));
                    tvBtnLeft.setText("查看报名");
                    tvBtnRight.setText("完成需求");
                    tvBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tShort("已关闭需求，不可点击完成");
                        }
                    });
                    tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                    tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent = new Intent(mContext, LookBaomingActivity.class);
                            mIntent.putExtra("C_PARAM_ID", xuqiuBean.getDemandId());
                            startActivity(mIntent);
                        }
                    });
                    break;
                case 5:
                    // 异常关闭
                    tvState.setText("[异常关闭]");
                    break;
                case 6:
                    // 后台关闭
                    tvState.setText("[后台关闭]");
                    break;
                case 7:
                    //其他
                    tvState.setText("[其他]");
                    break;
            }
            // For statuses 2–4, the user's own participation overrides the labels set above. The
            // else-if chain gives join priority over nominee, and nominee over win. A row with
            // both joinBidFlag and winBidFlag set to 1 shows "[已报名]".
            if (NullUtil.isNotNull(xuqiuBean.getStatus()) && (xuqiuBean.getStatus() == 2 || xuqiuBean.getStatus() == 3 || xuqiuBean.getStatus() == 4)) {
                if (NullUtil.isNotNull(xuqiuBean.getJoinBidFlag()) && xuqiuBean.getJoinBidFlag() == 1) {
                    tvState.setText("[已报名]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYbm));
                    tvBtnLeft.setText("报名内容");
                    // Until the contact is revealed, the right button asks for confirmation and
                    // then requests the phone through the presenter. Its callback reloads the
                    // list, and the rebound row then shows the dial button.
                    if (!xuqiuBean.isShowPhone()) {
                        tvBtnRight.setText("立即沟通");
                        tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorFontXqYbm));
                        tvBtnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MessageBottomPopup mPopupButtomMsg = new MessageBottomPopup(mContext);
                                mPopupButtomMsg.init("是否消耗20积分，主动获得联系方式?", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //我报名的需求列表 tvBtnRight.setOnClickListener
                                        mPresenter.getXuqiuPhone(xuqiuBean.getDemandId(), mContext);
                                        mPopupButtomMsg.dismiss();
                                    }
                                });
                                mPopupButtomMsg.setPopupGravity(Gravity.BOTTOM);
                                mPopupButtomMsg.showPopupWindow();
                            }
                        });
                    } else {
                        tvBtnRight.setText("致电沟通");
                        tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorFontXqYbm));
                        tvBtnRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in.
                                // Nothing is called until the user confirms there.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xuqiuBean.getPhoneNumber()));
                                startActivity(intent);
                            }
                        });
                    }
                    tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //我报名的需求列表 tvBtnLeft.setOnClickListener
                            //查询报名内容跟沟通的接口 是 getBaomingContent(mParamBaoming)
                            mParamBaoming.setUserId(MainConfig.userId);
                            // The same shared param object is filled for each row's click. The
                            // loaded content is then shown by loadBaomingContentSuccess.
                            mParamBaoming.setDemandId(xuqiuBean.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                } else if (NullUtil.isNotNull(xuqiuBean.getNomineeBidFlag()) && xuqiuBean.getNomineeBidFlag() == 1) {
                    // Nominated users always have the contact, so the right button dials directly.
                    // The left button still loads the application content.
                    tvState.setText("[已沟通]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYrw));
                    tvBtnLeft.setText("报名内容");
                    tvBtnRight.setText("致电沟通");
                    tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tvBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xuqiuBean.getPhoneNumber()));
                            startActivity(intent);
                        }
                    });
                    tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //我报名的需求列表 tvBtnLeft.setOnClickListener
                            //查询报名内容跟沟通的接口 是 getBaomingContent(mParamBaoming)
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(xuqiuBean.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                } else if (NullUtil.isNotNull(xuqiuBean.getWinBidFlag()) && xuqiuBean.getWinBidFlag() == 1) {
                    // Users who won the bid get the same dial and content actions as nominated
                    // users, with a different label color.
                    tvState.setText("[已合作]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYzb));
                    tvBtnLeft.setText("报名内容");
                    tvBtnRight.setText("致电沟通");
                    tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tvBtnRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xuqiuBean.getPhoneNumber()));
                            startActivity(intent);
                        }
                    });
                    tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //我报名的需求列表 tvBtnLeft.setOnClickListener
                            //查询报名内容跟沟通的接口 是 getBaomingContent(mParamBaoming)
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(xuqiuBean.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                }
            }


            tvDemandTitle.setText(xuqiuBean.getDemandName());
            tvType.setTextColor(getContext().getResources().getColor(R.color.colorMain));
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle_r2_ap10));
            // Rows without a type name show a fixed "other type" label. Type color and background
            // are set on every bind.
            if (xuqiuBean.getDemandTypeName() != null) {
                tvType.setText(xuqiuBean.getDemandTypeName());
            } else {
                tvType.setText("其他类型");
            }

            // Stored times are parsed with the "yyyy-MM-dd HH:mm:ss" pattern and redisplayed as
            // "yyyy-MM-dd". Both times give a range, only a start gives a single date, and no
            // start shows that the time is negotiable.
            if (NullUtil.isNotNull(xuqiuBean.getStartTime()) && NullUtil.isNotNull(xuqiuBean.getEndTime())) {
                tvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(xuqiuBean.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd") +
                        "至" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(xuqiuBean.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            } else if (NullUtil.isNotNull(xuqiuBean.getStartTime())) {
                tvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(xuqiuBean.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            } else if (NullUtil.isNull(xuqiuBean.getStartTime())) {
                tvNeedDate.setText("进场时间: 商议");
            }
            tvDate.setText(xuqiuBean.getCreateTime());

            // Province and city are joined with no separator. The placeholder text is used only
            // when both are missing.
            StringBuilder adssStringBuilder = new StringBuilder();
            if (NullUtil.isNotNull(xuqiuBean.getProvinceName())) {
                adssStringBuilder.append(xuqiuBean.getProvinceName());
            }
            if (NullUtil.isNotNull(xuqiuBean.getCityName())) {
                adssStringBuilder.append(xuqiuBean.getCityName());
            }
            if (NullUtil.isNull(xuqiuBean.getProvinceName()) && NullUtil.isNull(xuqiuBean.getCityName())) {
                adssStringBuilder.append("暂无地址");
            }
            tvAddress.setText(adssStringBuilder);


            // The dot logic keys off the left button's text. Only rows still labelled "查看报名"
            // (statuses 2–4 without participation) can show it, so renaming that label would
            // disable the dot.
            if (tvBtnLeft.getText().toString().equals("查看报名")) {
                //展示查看报名需求的红点
                if (xuqiuBean.isBidRedPoint()) {
                    // A count of 1 with text size 0 draws a bare dot. All other branches set 0 on
                    // the same cached badge to clear it.
                    Badge mBadge = getBtnBadge(tvBtnLeft)
                            .setBadgeNumber(1)
                            .setBadgeGravity(Gravity.TOP | Gravity.END)
                            .setGravityOffset(40, 5, true)
                            .setBadgeTextSize(0, true)
                            .setExactMode(false);
                } else {
                    Badge mBadge = getBtnBadge(tvBtnLeft)
                            .setBadgeNumber(0)
                            .setBadgeGravity(Gravity.TOP | Gravity.END)
                            .setGravityOffset(40, 7, true)
                            .setBadgeTextSize(0, true)
                            .setExactMode(false);
                }
            } else {
                Badge mBadge = getBtnBadge(tvBtnLeft)
                        .setBadgeNumber(0)
                        .setBadgeGravity(Gravity.TOP | Gravity.END)
                        .setGravityOffset(40, 7, true)
                        .setBadgeTextSize(0, true)
                        .setExactMode(false);
            }

        }

        /**
         * Binds a solution-service row. The card opens the solution detail by solId, the solStatus
         * switch sets labels and texts, and two listeners switch on the status again at click
         * time.
         */
        private void initXuqiuFangan(BaseViewHolder holder, final XuqiuBean xuqiuBean) {
            CardView cardView = holder.getView(R.id.card_view);
            TextView tvStateTxt = holder.getView(R.id.tv_state_txt);
            LinearLayout llHeader = holder.getView(R.id.ll_hearder);

            TextView tvState = holder.getView(R.id.tv_state);   //块状状态
            TextView tvDemandTitle = holder.getView(R.id.tv_title);   //方案标题
            RecyclerView recyLeixing = holder.getView(R.id.recy_fuwuleixing);   //服务类型列表
            TextView tvDate = holder.getView(R.id.tv_date);     //发布时间
            TextView tvAddress = holder.getView(R.id.tv_address);     //发布地址
            TextView tvBtnLeft = holder.getView(R.id.tv_btn_left);
            TextView tvBtnRight = holder.getView(R.id.tv_btn_right);
            LinearLayout llBtn = holder.getView(R.id.ll_btn);

            // The header is always shown for this type, unlike ordinary rows, where it depends on
            // participation.
            llHeader.setVisibility(View.VISIBLE);
            //点击响应
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, FanganFuwuDetailAcitivity.class);
                    mIntent.putExtra("C_PARAM_ID", xuqiuBean.getSolId());
                    startActivity(mIntent);
                }
            });

            // With a null solStatus, neither the state texts nor the button listeners are set.
            if (xuqiuBean.getSolStatus() == null) {

            } else {
                switch (xuqiuBean.getSolStatus()) {
                    case 1:
                        tvState.setText("[待分配]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan1));
                        tvStateTxt.setText("等待分配服务顾问");
                        tvBtnLeft.setText("联系顾问");
                        tvBtnLeft.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        tvBtnRight.setText("关闭需求");
                        tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        llBtn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvState.setText("[已分配]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan2));
                        tvStateTxt.setText("服务顾问" + "\t" + xuqiuBean.getSolUserName() + "\t" + "为您提供一对一的专业服务");
                        tvBtnLeft.setText("联系顾问");
                        tvBtnLeft.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tvBtnRight.setText("沟通中");
                        tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        llBtn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvState.setText("[已分配]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan3));
                        // The price is inserted between tab characters, and its position is found
                        // by indexOf. With a price of 99, position0 is 3 and position1 is 5. The
                        // prefix contains no digits, so the first match is the price itself.
                        String s = "您有" + "\t" + xuqiuBean.getSolPrice() + "\t" + "元 需要支付，费用名称【方案报价】";
                        SpannableString ss = new SpannableString(s);
                        int position0 = s.indexOf("" + xuqiuBean.getSolPrice());
                        int position1 = position0 + ("" + xuqiuBean.getSolPrice()).length();

                        // This span only colors the price and removes the underline. Its click
                        // handler is empty.
                        ClickableSpan b = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                int color = getContext().getResources().getColor(R.color.colorFontFanganTitlePrice);
                                ds.setColor(color);           //设置文件颜色
                                ds.setUnderlineText(false);   //去除超链接的下划线
                            }

                            @Override
                            public void onClick(View widget) {

                            }
                        };


                        // LinkMovementMethod is required for clickable spans on a TextView to
                        // receive taps and draw as links.
                        ss.setSpan(b, position0, position1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvStateTxt.setMovementMethod(LinkMovementMethod.getInstance());
                        tvStateTxt.setText(ss);
                        tvBtnLeft.setText("联系顾问");
                        tvBtnLeft.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tvBtnRight.setText("支付订单");
                        llBtn.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvState.setText("[服务中]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan4));
                        tvStateTxt.setText("方案待提交，请耐心等待");
                        tvBtnLeft.setText("联系顾问");
                        tvBtnLeft.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tvBtnRight.setText("服务中");
                        tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        llBtn.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        tvState.setText("[服务中]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan5));
                        tvStateTxt.setText("方案已提交，请您及时确认方案。");
                        tvBtnLeft.setText("联系顾问");
                        tvBtnLeft.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tvBtnRight.setText("交付确认");
                        llBtn.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        tvState.setText("[已完成]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan6));
                        tvStateTxt.setText(xuqiuBean.getSolUserName() + "：" + "很荣幸为您服务，期待下次相遇");
                        tvBtnLeft.setText("联系顾问");
                        tvBtnLeft.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tvBtnRight.setText("已完成");
                        tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        llBtn.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        tvState.setText("[已关闭]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan8));


                        String ab = "您关闭了需求，遇到问题可点我联系客服";
                        SpannableString sa = new SpannableString(ab);
                        ClickableSpan c = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Opens customer-service chat in WeChat when the installed client
                                // reports a support level at or above the required one. Otherwise
                                // a toast asks the user to install WeChat.
                                IWXAPI iwxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                                if (iwxapi.getWXAppSupportAPI() >= 671090490) {
                                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                    req.corpId = MainConfig.wxCorpId; // 企业ID
                                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                                    iwxapi.sendReq(req);
                                } else {
                                    tShort("请安装微信");
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                int color = getContext().getResources().getColor(R.color.colorFontFanganTitlePrice);
                                ds.setColor(color);           //设置文件颜色
                                ds.setUnderlineText(true);    //加上下划线
                            }
                        };
                        // The offsets 12–18 cover the last six characters, "点我联系客服", of the
                        // 18-character message. They must be kept in step if the text changes.
                        sa.setSpan(c, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvStateTxt.setMovementMethod(LinkMovementMethod.getInstance());
                        tvStateTxt.setText(sa);


                        // Closed orders have no actions, so the button row is hidden. Status 7 is
                        // also absent from both click switches below.
                        tvBtnLeft.setText("");
                        tvBtnRight.setText("");
                        llBtn.setVisibility(View.GONE);
                        break;
                    case 8:
                        tvState.setText("[已完成]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan7));
                        tvStateTxt.setText("您费用名称【方案报价】已退款");
                        tvBtnLeft.setText("联系顾问");
                        tvBtnLeft.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tvBtnRight.setText("已退款");
                        tvBtnRight.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        llBtn.setVisibility(View.VISIBLE);
                        break;
                }
                // The left button dials the consultant for every status except 1, where no
                // consultant is assigned yet and a toast is shown, and 7, where nothing happens.
                tvBtnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (xuqiuBean.getSolStatus()) {
                            case 1:
                                tShort("需求待分配服务顾问，请耐心等待");
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xuqiuBean.getSolUserPhone()));
                                startActivity(intent);
                                break;
                        }
                    }
                });

                // The right button's action depends on the status: status 1 confirms and closes
                // the order, statuses 3 and 5 open the detail screen with that status, and the
                // others only show a toast.
                tvBtnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                        switch (xuqiuBean.getSolStatus()) {
                            case 1:
                                // Closing goes through the presenter, and its closeFanganfuwu
                                // callback refreshes the list.
                                popup.init("提示", "是否确定关闭需求", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.closeFanganfuwu(xuqiuBean.getSolId());
                                        popup.dismiss();
                                    }
                                });
                                popup.setPopupGravity(Gravity.CENTER);
                                popup.showPopupWindow();

                                break;
                            case 2:
                                tShort("已分配顾问，正在沟通中");
                                break;
                            case 3:
                                // Status 3 is the payment step, so the detail screen is opened
                                // with C_PARAM_STATUS 3. Status 5 uses the same path with 5 for
                                // confirming delivery.
                                Intent mIntent = new Intent(mContext, FanganFuwuDetailAcitivity.class);
                                mIntent.putExtra("C_PARAM_ID", xuqiuBean.getSolId());
                                mIntent.putExtra("C_PARAM_STATUS", 3);
                                startActivity(mIntent);
                                break;
                            case 4:
                                tShort("正在服务中");
                                break;
                            case 5:
                                Intent mIntent1 = new Intent(mContext, FanganFuwuDetailAcitivity.class);
                                mIntent1.putExtra("C_PARAM_ID", xuqiuBean.getSolId());
                                mIntent1.putExtra("C_PARAM_STATUS", 5);
                                startActivity(mIntent1);
                                break;
                            case 6:
                                tShort("订单已完成");
                                break;
                            case 8:
                                tShort("订单已退款");
                                break;
                        }
                    }
                });
            }

            tvDemandTitle.setText(xuqiuBean.getDemandName());

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyLeixing.setLayoutManager(mLayoutManager);

            List<FanganLeixingBean> listLabelBean = new ArrayList<>();
            if (NullUtil.isNotNull(xuqiuBean.getSolTypeItemNames())) {
                String str = xuqiuBean.getSolTypeItemNames();
                // The service names arrive as one comma-separated string, so "A,B" becomes two
                // label beans in a horizontal list. An empty field leaves the label list without a
                // new adapter.
                String[] strList = str.split(",");
                for (int i = 0; i < strList.length; i++) {
                    FanganLeixingBean bean = new FanganLeixingBean();
                    bean.setServiceItemName(strList[i]);
                    listLabelBean.add(bean);
                }
                FanganFuwuLabelAdapter mAdapter = new FanganFuwuLabelAdapter(listLabelBean);
                recyLeixing.setAdapter(mAdapter);
            }
            tvDate.setText(xuqiuBean.getCreateTime());

            // Builds the address the same way as ordinary rows: province followed by city, or the
            // placeholder when both are missing.
            StringBuilder adssStringBuilder = new StringBuilder();
            if (NullUtil.isNotNull(xuqiuBean.getProvinceName())) {
                adssStringBuilder.append(xuqiuBean.getProvinceName());
            }
            if (NullUtil.isNotNull(xuqiuBean.getCityName())) {
                adssStringBuilder.append(xuqiuBean.getCityName());
            }
            if (NullUtil.isNull(xuqiuBean.getProvinceName()) && NullUtil.isNull(xuqiuBean.getCityName())) {
                adssStringBuilder.append("暂无地址");
            }
            tvAddress.setText(adssStringBuilder);

        }

        /**
         * Type 0 rows bind as ordinary demands and type 1 rows as solution-service orders. Other
         * types are not bound.
         */
        @Override
        protected void convert(BaseViewHolder helper, XuqiuBean item) {
            switch (item.getItemType()) {
                case 0:
                    initXuqiu(helper, item);
                    break;
                case 1:
                    initXuqiuFangan(helper, item);
                    break;
            }
        }
    }
}
