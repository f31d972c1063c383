/*
 * Shows a workbench screen that lists the signed-in user's demand records in a swipeable
 * RecyclerView. Around the list it shows two count tabs, a scrolling message bar, an
 * unread-message badge and an image banner built from JSON cached in SharedPreferences. initData
 * injects dependencies, builds the list UI through the no-argument initLayout, and starts a
 * pull-to-refresh. That refresh listener, like onResume, asks the presenter for the demand page,
 * the counts, the rolling messages and the unread total. The presenter answers through the
 * GongzuotaiConstant.View callbacks below, which refill mListXuqiu (the same list instance the
 * adapter holds) and update the other widgets. Tab clicks and the mType extra all steer one shared
 * XuqiuListParam through its flag, and row buttons call presenter actions whose success callbacks
 * reload the list.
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
import android.view.ViewGroup;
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
 * 工作台
 */
public class GongZuoTaiNewAcitivity extends MyBaseActivity<GongzuotaiPresenter> implements GongzuotaiConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight_02;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;

    /**
     * Container of the marquee; initData hides it, and only loadWorkRollMessageSuccess shows it
     * again, when it receives a non-null message list.
     */
    @BindView(R.id.ll_tongzhi)
    LinearLayout llTongzhi;

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    /**
     * The two cells under rl_fabuzhong and rl_baomingzhong act as filter tabs: the highlighted
     * border drawable marks the active one, and their count labels are filled by
     * loadGongzuotaiCountSuccess.
     */
    @BindView(R.id.img_fbz)
    ImageView imgFbz;
    @BindView(R.id.rl_fabuzhong)
    RelativeLayout rlFabuzhong;
    @BindView(R.id.tv_fabu_count)
    TextView tvFabuCount;
    @BindView(R.id.img_bmz)
    ImageView imgBmz;
    @BindView(R.id.rl_baomingzhong)
    RelativeLayout rlBaomingzhong;
    @BindView(R.id.tv_baoming_count)
    TextView tvBaomingCount;


    /*
     * Banner
     * */
    private int mParamBanner = 0;

    /**
     * 本地缓存
     */
    @Inject
    @Named("default")
    SharedPreferences mShared;

    /**
     * Reused request object for the registration content; userId and demandId are overwritten
     * right before each getBaomingContent call, so no earlier row's values leak into a request.
     */
    private BaomingParam mParamBaoming;
    /**
     * Single filter object sent with every demand list request. demandUserId is set after a stored
     * or fresh login, and flag is set to 0, 1 or null by onResume and the tab clicks, so whichever
     * of those ran last decides the next request.
     */
    private XuqiuListParam mParamXuqiu;

    /**
     * Shared request object for status changes; the row dialogs set userId, demandId and status (3
     * or 4) immediately before calling changeXuqiuStatus.
     */
    private XuqiuChangeParam mParamChangeXuqiu;

    /**
     * Adapter and its backing list are the same instance pair: the adapter is constructed with
     * mListXuqiu, so clear/addAll on the list followed by notifyDataSetChanged is how every
     * refresh redraws rows.
     */
    private XuqiuMoreAdpter mAdapterXuqiu;
    private List<XuqiuBean> mListXuqiu;

    /**
     * Created once in initLayout and reused by loadBaomingContentSuccess, which re-initialises it
     * with each response before showing it.
     */
    private BaomingNeirongPopup mPopupBaomingNeirong;

    @BindView(R.id.tv_fabuxuqiu)
    TextView tvFabuxuqiu;
    @BindView(R.id.tv_zhaoxiangmu)
    TextView tvZhaoxiangmu;

    /**
     * Empty-state view; it is swapped with recy, shown when the loaded list is empty or when
     * initData finds no stored login.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;


    @BindView(R.id.recy)
    SwipeRecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.img_banner)
    Banner imgBanner;
    @BindView(R.id.img_banner_card)
    CardView imgBannerCard;

    /**
     * Read from the "C_PARAM_TYPE" extra, default -1. onResume maps 1 to flag 0 with the
     * publishing tab highlighted and 2 to flag 1 with the registration tab highlighted; any other
     * value leaves the current flag and tab state alone.
     */
    private int mType;

    /**
     * Track which tab is highlighted. The click handler keeps at most one of them true; both false
     * means the list request carries a null flag.
     */
    private boolean isFabu = false;
    private boolean isBaoming = false;

    /**
     * Badge attached to the message icon; getIsReadSuccess updates its number after each unread
     * request.
     */
    private Badge mBadge;

    @Override
    public void initData() {
        // Injection must come first, because mShared and mPresenter are used by everything below,
        // including the banner setup inside initLayout.
        DaggerGongzuotaiComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .gongzuotaiModule(new GongzuotaiModule(this))
                .build()
                .inject(this);

        imgRight_02.setVisibility(View.VISIBLE);
        initTitle("工作台");
        Glide.with(mContext).load(R.drawable.ic_gzt_msg_icon).into(imgRight_02);

        // The message bar stays hidden until a rolling-message response with data arrives.
        llTongzhi.setVisibility(View.GONE);
        mType = getIntent().getIntExtra("C_PARAM_TYPE", -1);
        // The parameter objects are created before initLayout and before autoRefresh, because the
        // refresh listener passes mParamXuqiu straight to the presenter.
        mParamXuqiu = new XuqiuListParam();
        mParamBaoming = new BaomingParam();
        mParamChangeXuqiu = new XuqiuChangeParam();
        // initLayout installs the OnRefreshListener, so it has to run before the autoRefresh call
        // below or that refresh would trigger no requests.
        initLayout();
        // Copies the stored login flag (default false) into the static MainConfig.isLogin, which
        // the publish and find-project buttons check at click time.
        MainConfig.isLogin = mShared.getBoolean("SP_IS_LOGIN", false);
        if (MainConfig.isLogin) {
            // The stored user id defaults to -1; only a positive id sets demandUserId and triggers
            // autoRefresh, which runs the refresh listener's four presenter requests.
            MainConfig.userId = mShared.getInt("SP_USERID", -1);
            if (MainConfig.userId > 0) {
                mParamXuqiu.setDemandUserId(MainConfig.userId);
                refresh.autoRefresh();
            } else if (!MainConfig.isLogin) {
                startActivity(new Intent(mContext, LoginActivity.class));
                return;
            }
        } else {
            // Without a stored login the empty-state view replaces the list here; onResume still
            // sends its own requests afterwards.
            llNodata.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        }

        // 未读消息角标，先绑定目标View再设置其余属性
        mBadge = new QBadgeView(mContext).bindTarget(imgRight_02).setBadgeNumber(0)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(-2, -1, true)
                .setBadgeTextSize(8, true)
                .setExactMode(false);
    }

    /**
     * Delivered on the main thread when a LoginEvent is posted; it takes the user id from
     * MainConfig, which must already hold the new login, then reruns the full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(LoginEvent integerEvent) {
        mParamXuqiu.setDemandUserId(MainConfig.userId);
        refresh.autoRefresh();
    }

    /**
     * Any MenuEvent reruns the full refresh; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageChangeEvent(MenuEvent integerEvent) {
        refresh.autoRefresh();
    }

    /**
     * 初始化RecyclerviewUI
     */
    private void initLayout() {
        mListXuqiu = new ArrayList<>();
        // The adapter receives the same list object that the callbacks later clear and refill, so
        // there is no separate copy to keep in sync.
        mAdapterXuqiu = new XuqiuMoreAdpter(mListXuqiu);
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        // Every row, whatever its view type, gets one right-side menu item: a red delete button 80
        // dp wide (converted to pixels by ConvertUtil) and as tall as the row.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
                deleteItem.setText("删除");
                deleteItem.setTextColor(Color.WHITE);

                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(ConvertUtil.dip2px(mContext, 80));
                deleteItem.setBackgroundColor(Color.RED);
                swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
            }
        };
        recy.setSwipeMenuCreator(swipeMenuCreator);
        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The menu is closed first so the row slides back whether or not the deletion goes
                // ahead.
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                int menuPosition = menuBridge.getPosition();
                // Only rows with a positive demand id can be deleted; other rows close the menu
                // and show a toast instead.
                if (NullUtil.isNotNull(mListXuqiu.get(position).getDemandId()) && mListXuqiu.get(position).getDemandId() > 0) {
                    // Rows owned by the current user ask for confirmation; rows owned by someone
                    // else are deleted at once. For example, with userId 12, a row with
                    // belongUserId 12 opens the dialog, and belongUserId 30 skips it.
                    if (mListXuqiu.get(position).getBelongUserId() == MainConfig.userId) {
                        MessageDialogCannelPopup mPopupcanncelDialog = new MessageDialogCannelPopup(mContext);
                        mPopupcanncelDialog.setPopupGravity(Gravity.CENTER);
                        mPopupcanncelDialog.init("提示", "是否确定删除该需求?", "取消", new NoDoubleClickListener() {

                            @Override
                            protected void onNoDoubleClick(View v) {
                                mPopupcanncelDialog.dismiss();
                            }
                        }, "确定", new NoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                // The demand id is read before adapter.remove(position), since
                                // after removal that position refers to the next row. The row is
                                // removed locally without waiting for the server, and
                                // deleteGongzuotaiSuccess only refreshes the counts.
                                mPresenter.deleteGongzuotai(mListXuqiu.get(position).getDemandId());
                                mAdapterXuqiu.remove(position);
                                mPopupcanncelDialog.dismiss();
                            }
                        });
                        mPopupcanncelDialog.showPopupWindow();
                    } else {
                        // Same order as in the dialog: read the id at this position, send the
                        // delete, then drop the row locally.
                        mPresenter.deleteGongzuotai(mListXuqiu.get(position).getDemandId());
                        mAdapterXuqiu.remove(position);
                    }
                } else {
                    tShort("方案服务需求无法删除！");
                }
            }
        };

        recy.setOnItemMenuClickListener(mItemMenuClickListener);
        recy.setAdapter(mAdapterXuqiu);
        // 下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before the requests go out, so old rows do not
                // stay on screen while the new page loads.
                mListXuqiu.clear();
                mAdapterXuqiu.notifyDataSetChanged();
                // All four screen sections are reloaded together. If the list response arrives
                // first, loadDemandPageListSuccess closes the indicator early; otherwise the
                // delayed finishRefresh below closes it.
                mPresenter.getDemandPageList(mParamXuqiu);
                mPresenter.getGongzuotaiCount(MainConfig.userId);
                mPresenter.getWorkRollMessage();
                mPresenter.getIsRead();
                //延迟三秒关闭刷新
                refresh.finishRefresh(3000);
            }
        });
        // 上拉加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pull-up never asks for another page; it immediately marks the footer as having
                // no more data, so one refresh loads the whole list the presenter returns.
                refresh.finishLoadMoreWithNoMoreData();
            }
        });

        //发布需求
        tvFabuxuqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the static login flag as it stands when the button is tapped, sending
                // signed-out users to LoginActivity instead of the publish screen.
                if (!MainConfig.isLogin) {
                    Intent i = new Intent(mContext, LoginActivity.class);
                    startActivity(i);
                    return;
                }
                Intent i = new Intent(mContext, FabuV2Activity.class);
                startActivity(i);
            }
        });
        //找项目
        tvZhaoxiangmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent i = new Intent(mContext, LoginActivity.class);
                    startActivity(i);
                    return;
                }
                // The screen closes itself, then posts PageChangeEvent with value 2 for
                // subscribers elsewhere to react to.
                finish();
                EventBus.getDefault().post(new PageChangeEvent(2));
            }
        });


        // Built once here and reused, so each registration-content response only re-initialises
        // it.
        mPopupBaomingNeirong = new BaomingNeirongPopup(mContext);

        imgRight_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message screen with no extras, unlike a marquee tap, which passes a
                // demand id.
                startActivity(new Intent(mActivity, MessageNewActivity.class));
            }
        });

        // Banner data comes from a JSON string cached under MainConfig.GUANGGAO_STR. If parsing
        // throws or yields no object, the catch below swallows the exception and the rest of the
        // banner setup is skipped.
        try {
            String mGuanggaoStr = mShared.getString(MainConfig.GUANGGAO_STR, "");
            Gson gson = new Gson();
            GuanggaoBean guanggaoBean = gson.fromJson(mGuanggaoStr, GuanggaoBean.class);

            // The adapter is set before the visibility check, so the card is hidden only when
            // NullUtil judges the workStation list null, and otherwise shows that list.
            ImageBannerAdapter mAdapter = new ImageBannerAdapter(guanggaoBean.getWorkStation(), mContext);
            imgBanner.setAdapter(mAdapter);

            if (NullUtil.isNull(guanggaoBean.getWorkStation())) {
                imgBannerCard.setVisibility(View.GONE);
            } else {
                imgBannerCard.setVisibility(View.VISIBLE);
            }

            imgBanner.setIndicator(new MainRectangleIndicator(mContext));
            imgBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Only clicks whose data is a GuanggaoItem are handled: the click is reported
                    // to the presenter with the item's uri, then GuanggaoUtil opens the item.
                    if (data instanceof GuanggaoBean.GuanggaoItem) {
                        mPresenter.getGuanggaoClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                        GuanggaoUtil.OpenGuanggao(mContext, data);
                    }
                }
            });
            // Looping is switched on before start() so the banner cycles from its first display.
            imgBanner.isAutoLoop(true);
            imgBanner.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        // Every resume clears the rows and reloads all four sections, so returning from a detail,
        // publish or message screen shows fresh data.
        super.onResume();
        mListXuqiu.clear();
        mAdapterXuqiu.notifyDataSetChanged();
        // mType is applied again on each resume and overrides any tab the user picked. Example:
        // opened with type 1, the user taps the registration tab (flag 1), leaves and comes back,
        // and the flag returns to 0 with the publishing tab highlighted.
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
        // These requests run even when initData's autoRefresh has already sent the same ones;
        // loadDemandPageListSuccess clears the list before filling it, so a later response
        // replaces an earlier one rather than adding to it.
        mPresenter.getDemandPageList(mParamXuqiu);
        mPresenter.getGongzuotaiCount(MainConfig.userId);
        mPresenter.getWorkRollMessage();
        mPresenter.getIsRead();
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.fragment_gongzuotai;
    }

    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> dataBean, int total) {
        // Replaces the rows rather than appending: a null response leaves the list empty, and
        // adding an empty ArrayList changes nothing.
        mListXuqiu.clear();
        if (NullUtil.isNotNull(dataBean)) {
            mListXuqiu.addAll(dataBean);
        } else {
            mListXuqiu.addAll(new ArrayList());
        }
        mAdapterXuqiu.notifyDataSetChanged();
        // Ends the pull-to-refresh as soon as data is shown, ahead of the three-second fallback
        // set in the refresh listener.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }

        // Swaps between the empty-state view and the list depending on what was just loaded.
        if (NullUtil.isNull(mListXuqiu)) {
            llNodata.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);

        } else {
            llNodata.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadWorkRollMessageSuccess(List<WorkMsgBean> datas) {
        if (NullUtil.isNotNull(datas)) {
            // The marquee shows the new list and the bar becomes visible; a null list hides the
            // bar instead.
            marqueeView.startWithList(datas);
            llTongzhi.setVisibility(View.VISIBLE);
        } else {
            llTongzhi.setVisibility(View.GONE);
        }

        // The listener is replaced on every response and captures that response's list, so a
        // tapped position indexes the messages currently shown. Only messages with a demand id
        // open the message screen, with that id as C_PARAM_ID.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {

                if (NullUtil.isNotNull(datas.get(position).getDemandId())) {
                    Intent i = new Intent(mContext, MessageNewActivity.class);
                    i.putExtra("C_PARAM_ID", datas.get(position).getDemandId());
                    startActivity(i);
                }
            }
        });

    }

    @Override
    public void loadGongzuotaiCountSuccess(GongzuotaiCountBean dataBean) {
        // Concatenating with "" turns the counts into text; passing an int to setText would be
        // treated as a string resource id.
        tvFabuCount.setText("" + dataBean.getPublishing());
        tvBaomingCount.setText("" + dataBean.getJoiningBid());
    }

    @Override
    public void deleteGongzuotaiSuccess() {
        // The row was already removed when the delete was sent, so success only reloads the two
        // counts.
        mPresenter.getGongzuotaiCount(MainConfig.userId);
    }

    @Override
    public void loadBaomingContentSuccess(BaomingContentBean dataBean) {
        // The shared popup is filled with the response and the activity, then shown at the bottom
        // of the screen.
        mPopupBaomingNeirong.init(dataBean, mActivity);
        mPopupBaomingNeirong.setPopupGravity(Gravity.BOTTOM);
        mPopupBaomingNeirong.showPopupWindow();
    }

    @Override
    public void changeXuqiuStatusSuccess(Object mObject) {
        // After a status change from a row's complete or close dialog, the full refresh reloads
        // rows, counts, messages and unread total.
        refresh.autoRefresh();
    }

    @Override
    public void getIsReadSuccess(ReadMsgBean dataBean) {
        // The unread total is shown as is when positive; zero or negative values set the badge to
        // 0.
        if (dataBean.getAll() > 0) {
            mBadge.setBadgeNumber(dataBean.getAll());
        } else {
            mBadge.setBadgeNumber(0);
        }
    }

    @Override
    public void closeFanganfuwu() {
        // A closed solution-service request reloads everything through the refresh listener.
        refresh.autoRefresh();
    }

    @Override
    public void payFanganFuwu() {

    }

    @Override
    public void jiaofuFanganfuwu() {
        // Confirmed delivery likewise reloads everything.
        refresh.autoRefresh();
    }

    @Override
    public void getXuqiuPhone() {
        // After contact details are obtained only the list is requested again, so if the server
        // now reports isShowPhone as true, the row's right button changes from the paid contact
        // prompt to a dial action.
        mPresenter.getDemandPageList(mParamXuqiu);
    }


    @Override
    public void loadBannerSuccess(List<BannerBean> bannerBeanList) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Two-type adapter: item type 0 uses item_xuqiu_gongzuotai and is bound by initXuqiu, and type
     * 1 uses item_xuqiu_gongzuotai_fanganfuwu and is bound by initXuqiuFangan. It is an inner
     * class so its click handlers can use the activity's presenter, parameter objects and
     * startActivity.
     */
    private class XuqiuMoreAdpter extends BaseMultiItemQuickAdapter<XuqiuBean, BaseViewHolder> {

        public XuqiuMoreAdpter(List<XuqiuBean> data) {
            super(data);
            addItemType(0, R.layout.item_xuqiu_gongzuotai);
            addItemType(1, R.layout.item_xuqiu_gongzuotai_fanganfuwu);
        }

        @Override
        protected void convert(BaseViewHolder helper, XuqiuBean xuqiuBean) {
            // The view type reported by each XuqiuBean picks the binder; any other type leaves the
            // holder unbound.
            switch (xuqiuBean.getItemType()) {
                case 0:
                    initXuqiu(helper, xuqiuBean);
                    break;
                case 1:
                    initXuqiuFangan(helper, xuqiuBean);
                    break;
                default:
                    break;
            }
        }



        /**
         * Binds a demand row. Holders are recycled, so the button texts and listeners are cleared
         * before the status switch, and each branch then sets only what its state needs.
         */
        private void initXuqiu(BaseViewHolder helper, XuqiuBean xuqiuBean) {
            CardView card;
            TextView tv_baoming_count, tv_goutong_count, tv_hezuo_count;
            TextView tv_btn_left, tv_btn_right;
            LinearLayout ll_hearder;

            //标题
            TextView tvTitle;
            //状态
            TextView tvState;
            //类型
            TextView tvType;
            TextView tv_need_date;
            //日期
            TextView tvData;
            //地址
            TextView tvAddress;


            card = helper.getView(R.id.card_view);
            tv_baoming_count = helper.getView(R.id.tv_baoming_count);
            tv_goutong_count = helper.getView(R.id.tv_goutong_count);
            tv_hezuo_count = helper.getView(R.id.tv_hezuo_count);
            tv_btn_left = helper.getView(R.id.tv_btn_left);
            tv_btn_right = helper.getView(R.id.tv_btn_right);
            ll_hearder = helper.getView(R.id.ll_hearder);

            tvTitle = helper.getView(R.id.tv_title);
            tvState = helper.getView(R.id.tv_state);
            tvType = helper.getView(R.id.tv_type);
            tv_need_date = helper.getView(R.id.tv_need_date);
            tvData = helper.getView(R.id.tv_data);
            tvAddress = helper.getView(R.id.tv_address);


            // The card opens XuqiuDetailActivity with the demand id. IS_ME_TO_UPDATE is false when
            // any of the joined, nominated or won flags equals 1, and true otherwise.
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mActivity, XuqiuDetailActivity.class);
                    i.putExtra("C_PARAM_ID", xuqiuBean.getDemandId());
                    if ((NullUtil.isNotNull(xuqiuBean.getJoinBidFlag()) && xuqiuBean.getJoinBidFlag() == 1) ||
                            (NullUtil.isNotNull(xuqiuBean.getNomineeBidFlag()) && xuqiuBean.getNomineeBidFlag() == 1) ||
                            (NullUtil.isNotNull(xuqiuBean.getWinBidFlag()) && xuqiuBean.getWinBidFlag() == 1)
                    ) {
                        i.putExtra(XuqiuDetailActivity.IS_ME_TO_UPDATE,false);
                    }else{
                        i.putExtra(XuqiuDetailActivity.IS_ME_TO_UPDATE,true);
                    }
                    startActivity(i);
                }
            });

            //已报名、已沟通或已合作时隐藏头部人数
            if ((NullUtil.isNotNull(xuqiuBean.getJoinBidFlag()) && xuqiuBean.getJoinBidFlag() == 1) ||
                    (NullUtil.isNotNull(xuqiuBean.getNomineeBidFlag()) && xuqiuBean.getNomineeBidFlag() == 1) ||
                    (NullUtil.isNotNull(xuqiuBean.getWinBidFlag()) && xuqiuBean.getWinBidFlag() == 1)
            ) {
                // Statuses 3 and 4 in the switch below hide the header again, whatever these flags
                // say.
                ll_hearder.setVisibility(View.GONE);
            } else {
                ll_hearder.setVisibility(View.VISIBLE);


            }

            // Missing totals are shown as "0" rather than left with a recycled row's numbers.
            if (NullUtil.isNotNull(xuqiuBean.getJoinBidTotal())) {
                tv_baoming_count.setText("" + xuqiuBean.getJoinBidTotal());
            } else {
                tv_baoming_count.setText("0");
            }
            if (NullUtil.isNotNull(xuqiuBean.getNomineeBidTotal())) {
                tv_goutong_count.setText("" + xuqiuBean.getNomineeBidTotal());
            } else {
                tv_goutong_count.setText("0");
            }
            if (NullUtil.isNotNull(xuqiuBean.getSuccessfulBidTotal())) {
                tv_hezuo_count.setText("" + xuqiuBean.getSuccessfulBidTotal());
            } else {
                tv_hezuo_count.setText("0");
            }

            int status = xuqiuBean.getStatus();
            // Resetting here keeps a recycled holder from carrying over buttons: a holder that
            // last showed a publishing row would otherwise still open LookBaomingActivity when
            // rebound to a draft.
            tv_btn_left.setText("");
            tv_btn_right.setText("");
            tv_btn_left.setOnClickListener(null);
            tv_btn_right.setOnClickListener(null);

            switch (status) {
                /*
                 *                             <li>0-草稿</li>
                 *                             <li>1-已审核</li>
                 *                             <li>2-发布中</li>
                 *                             <li>3-已完成</li>
                 *                             <li>4-已关闭</li>
                 *                             <li>5-异常关闭</li>
                 *                             <li>6-后台关闭</li>*/
                case 0:
                    tvState.setText("[草稿]");
                    break;
                case 1:
                    tvState.setText("[已审核]");
                    break;
                // Publishing rows choose one of three right-button setups in order. First, a
                // positive successful total (by strToInt) gives a complete action and stops there.
                // Otherwise, the owner gets a close action. Otherwise, a viewer gets registration
                // content plus a contact action. Example: total "2" gives complete, and total "0"
                // on the user's own demand gives close.
                case 2:
                    tvState.setText("[发布中]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqFbz));
                    tv_btn_left.setText("查看报名");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, LookBaomingActivity.class);
                            i.putExtra("C_PARAM_ID", xuqiuBean.getDemandId());
                            startActivity(i);
                        }
                    });

                    if (NullUtil.isNotNull(xuqiuBean.getSuccessfulBidTotal())
                            && ConvertUtil.strToInt(xuqiuBean.getSuccessfulBidTotal()) > 0) {
                        tv_btn_right.setText("完成需求");
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                XuqiuClosePopup popup = new XuqiuClosePopup(mContext);
                                // This init variant supplies the title, message and confirm label;
                                // the close dialog below uses the shorter variant that takes only
                                // the listener.
                                popup.init("完成需求", "完成需求意味着您已完成该需求，确认完成需求？", "确认完成", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mParamChangeXuqiu.setUserId(MainConfig.userId);
                                        mParamChangeXuqiu.setDemandId(xuqiuBean.getDemandId());
                                        // The status is recomputed from the successful total with
                                        // strToDouble at confirm time: a positive total sends 3,
                                        // otherwise 4.
                                        if (ConvertUtil.strToDouble(xuqiuBean.getSuccessfulBidTotal()) > 0) {
                                            mParamChangeXuqiu.setStatus(3);
                                        } else {
                                            mParamChangeXuqiu.setStatus(4);
                                        }
                                        mPresenter.changeXuqiuStatus(mParamChangeXuqiu);
                                        popup.dismiss();
                                    }
                                });
                                popup.setPopupGravity(Gravity.BOTTOM);
                                popup.showPopupWindow();
                            }
                        });
                        break;
                    }

                    // Reached only when strToInt found no positive successful total, so for an
                    // integer total such as "0" or a missing one, confirming sends status 4.
                    if (xuqiuBean.getBelongUserId() == MainConfig.userId) {
                        //自己的需求显示关闭需求按钮
                        tv_btn_right.setText("关闭需求");
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                XuqiuClosePopup popup = new XuqiuClosePopup(mContext);
                                popup.init(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mParamChangeXuqiu.setUserId(MainConfig.userId);
                                        mParamChangeXuqiu.setDemandId(xuqiuBean.getDemandId());
                                        if (ConvertUtil.strToDouble(xuqiuBean.getSuccessfulBidTotal()) > 0) {
                                            mParamChangeXuqiu.setStatus(3);
                                        } else {
                                            mParamChangeXuqiu.setStatus(4);
                                        }
                                        mPresenter.changeXuqiuStatus(mParamChangeXuqiu);
                                        popup.dismiss();
                                    }
                                });
                                popup.setPopupGravity(Gravity.BOTTOM);
                                popup.showPopupWindow();

                            }
                        });
                        break;
                    }

                    // From here on the row belongs to another user; the left button requests that
                    // user's registration content through the shared mParamBaoming.
                    tv_btn_left.setText("报名内容");
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(xuqiuBean.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });

                    // Without visible contact details, the right button opens a confirmation popup
                    // whose confirm calls getXuqiuPhone; that call's success callback reloads the
                    // list.
                    if (!xuqiuBean.isShowPhone()) {
                        tv_btn_right.setText("立即联系");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontXqYbm));
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MessageBottomPopup mPopupButtomMsg = new MessageBottomPopup(mContext);
                                mPopupButtomMsg.init("是否消耗20积分，主动获得联系方式?", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        mPresenter.getXuqiuPhone(xuqiuBean.getDemandId(), mContext);
                                        mPopupButtomMsg.dismiss();
                                    }
                                });
                                mPopupButtomMsg.setPopupGravity(Gravity.BOTTOM);
                                mPopupButtomMsg.showPopupWindow();
                            }
                        });
                    } else {
                        tv_btn_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mParamBaoming.setUserId(MainConfig.userId);
                                mParamBaoming.setDemandId(xuqiuBean.getDemandId());
                                mPresenter.getBaomingContent(mParamBaoming);
                            }
                        });
                        tv_btn_right.setText("致电沟通");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontXqYbm));
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xuqiuBean.getPhoneNumber()));
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                case 3:
                    // Completed rows hide the header and offer the same contact choice as
                    // publishing rows: a paid prompt, or dialling once the phone number is shown.
                    ll_hearder.setVisibility(View.GONE);
                    tvState.setText("[已完成]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYwc));
                    tv_btn_left.setText("报名内容");
                    if (!xuqiuBean.isShowPhone()) {
                        tv_btn_right.setText("立即联系");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontXqYbm));
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MessageBottomPopup mPopupButtomMsg = new MessageBottomPopup(mContext);
                                mPopupButtomMsg.init("是否消耗20积分，主动获得联系方式?", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.getXuqiuPhone(xuqiuBean.getDemandId(), mContext);
                                        mPopupButtomMsg.dismiss();
                                    }
                                });
                                mPopupButtomMsg.setPopupGravity(Gravity.BOTTOM);
                                mPopupButtomMsg.showPopupWindow();
                            }
                        });
                    } else {
                        tv_btn_right.setText("致电沟通");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontXqYbm));
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xuqiuBean.getPhoneNumber()));
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                case 4:
                    // Closed rows still show the complete button, but tapping it only shows a
                    // toast; the left button opens the registration list for the demand.
                    ll_hearder.setVisibility(View.GONE);
                    tvState.setText("[已关闭]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYgb));
                    tv_btn_left.setText("查看报名");
                    tv_btn_right.setText("完成需求");
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tShort("已关闭需求，不可点击完成");
                        }
                    });
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, LookBaomingActivity.class);
                            i.putExtra("C_PARAM_ID", xuqiuBean.getDemandId());
                            startActivity(i);
                        }
                    });
                    break;
                // Statuses 5 to 7 only get a label; their buttons stay cleared from the reset
                // above.
                case 5:
                    tvState.setText("[异常关闭]");
                    break;
                case 6:
                    tvState.setText("[后台关闭]");
                    break;
                case 7:
                    tvState.setText("[其他]");
                    break;
            }

            //发布中、已完成、已关闭的需求按报名、沟通、合作标记显示状态
            if (NullUtil.isNotNull(xuqiuBean.getStatus()) && (xuqiuBean.getStatus() == 2 || xuqiuBean.getStatus() == 3 || xuqiuBean.getStatus() == 4)) {
                if (NullUtil.isNotNull(xuqiuBean.getJoinBidFlag()) && xuqiuBean.getJoinBidFlag() == 1) {
                    //已报名
                    tvState.setText("[已报名]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYbm));
                    tv_btn_left.setText("报名内容");
                    if (!xuqiuBean.isShowPhone()) {
                        tv_btn_right.setText("立即联系");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontXqYbm));

                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MessageBottomPopup mPopupButtomMsg = new MessageBottomPopup(mContext);
                                mPopupButtomMsg.init("是否消耗20积分，主动获得联系方式?", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.getXuqiuPhone(xuqiuBean.getDemandId(), mContext);
                                        mPopupButtomMsg.dismiss();
                                    }
                                });
                                mPopupButtomMsg.setPopupGravity(Gravity.BOTTOM);
                                mPopupButtomMsg.showPopupWindow();
                            }
                        });
                    } else {
                        tv_btn_right.setText("致电沟通");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontXqYbm));
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xuqiuBean.getPhoneNumber()));
                                startActivity(intent);
                            }
                        });
                    }
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(xuqiuBean.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                } else if (NullUtil.isNotNull(xuqiuBean.getNomineeBidFlag()) && xuqiuBean.getNomineeBidFlag() == 1) {
                    //已沟通
                    tvState.setText("[已沟通]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYrw));
                    tv_btn_left.setText("报名内容");

                    // Nominated and won rows always offer dialling, without the paid prompt used
                    // for joined rows.
                    tv_btn_right.setText("致电沟通");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xuqiuBean.getPhoneNumber()));
                            startActivity(i);
                        }
                    });
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(xuqiuBean.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                } else if (NullUtil.isNotNull(xuqiuBean.getWinBidFlag()) && xuqiuBean.getWinBidFlag() == 1) {
                    //已合作
                    tvState.setText("[已合作]");
                    tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYzb));
                    tv_btn_left.setText("报名内容");

                    tv_btn_right.setText("致电沟通");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + xuqiuBean.getPhoneNumber()));
                            startActivity(i);
                        }
                    });
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(xuqiuBean.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                }
            }

            // The type label is coloured only for the listed type names; the text itself is set
            // even when the name is null.
            tvTitle.setText(xuqiuBean.getDemandName());
            if (xuqiuBean.getDemandTypeName() != null) {
                switch (xuqiuBean.getDemandTypeName()) {
                    case "项目招标":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                        break;
                    case "机械租赁":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJxzl));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jxzl));
                        break;
                    case "运行维护":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                        break;
                    case "二手交易":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                        break;
                    case "工程人才":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                        break;
                    case "施工队伍":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
                        break;
                    case "监理/审计":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                        break;
                    case "物资供应":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontWzgy));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_wzgy));
                        break;
                    case "试验调试":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                        break;
                    case "方案服务":
                        tvType.setTextColor(getContext().getResources().getColor(R.color.colorFontFafw));
                        tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_fafw));
                        break;
                }
            }
            tvType.setText(xuqiuBean.getDemandTypeName());

            //tv_need_date
            if (NullUtil.isNotNull(xuqiuBean.getStartTime()) && NullUtil.isNotNull(xuqiuBean.getEndTime())) {
                tv_need_date.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(xuqiuBean.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd") + "至" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(xuqiuBean.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            } else if (NullUtil.isNotNull(xuqiuBean.getStartTime())) {
                tv_need_date.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(xuqiuBean.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            } else if (NullUtil.isNull(xuqiuBean.getStartTime())) {
                tv_need_date.setText("进场时间: 商议");
            }
            tvData.setText(xuqiuBean.getCreateTime());

            // Province and city are joined with no separator, so "A" and "B" give "AB"; when both
            // are missing, a placeholder text is shown instead.
            StringBuilder mStringBuilderAddress = new StringBuilder();
            if (NullUtil.isNotNull(xuqiuBean.getProvinceName())) {
                mStringBuilderAddress.append(xuqiuBean.getProvinceName());
            }
            if (NullUtil.isNotNull(xuqiuBean.getCityName())) {
                mStringBuilderAddress.append(xuqiuBean.getCityName());
            }
            if (NullUtil.isNull(xuqiuBean.getProvinceName()) && NullUtil.isNull(xuqiuBean.getCityName())) {
                mStringBuilderAddress.append("暂无地址");
            }
            tvAddress.setText(mStringBuilderAddress);
        }

        /**
         * Binds a solution-service row, keyed by solId rather than demandId. The header is always
         * visible, and the card opens FanganFuwuDetailAcitivity with the solId.
         */
        private void initXuqiuFangan(BaseViewHolder helper, XuqiuBean xuqiuBean) {
            CardView card;
            //服务进度
            TextView tvStateTxt;
            //标题
            TextView tvTitle;
            TextView tvState;
            //服务类型
            RecyclerView recyFuwuleixing;
            //日期
            TextView tv_date;
            //地址
            TextView tvAddress;

            TextView tv_btn_left;
            TextView tv_btn_right;
            LinearLayout ll_btn;
            LinearLayout ll_hearder;

            card = helper.getView(R.id.card_view);
            tvStateTxt = helper.getView(R.id.tv_state_txt);
            ll_hearder = helper.getView(R.id.ll_hearder);
            tvState = helper.getView(R.id.tv_state);
            tvTitle = helper.getView(R.id.tv_title);
            recyFuwuleixing = helper.getView(R.id.recy_fuwuleixing);
            tv_date = helper.getView(R.id.tv_date);
            tvAddress = helper.getView(R.id.tv_address);
            tv_btn_left = helper.getView(R.id.tv_btn_left);
            tv_btn_right = helper.getView(R.id.tv_btn_right);
            ll_btn = helper.getView(R.id.ll_btn);

            ll_hearder.setVisibility(View.VISIBLE);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, FanganFuwuDetailAcitivity.class);
                    i.putExtra("C_PARAM_ID", xuqiuBean.getSolId());
                    startActivity(i);
                }
            });

            //状态
            //方案单状态：<li>1-待分配</li>
            //          <li>2-已分配</li>
            //          <li>3-已计费</li>
            //          <li>4-服务中</li>
            //          <li>5-待确认</li>
            //          <li>6-已完成</li>
            //          <li>7-用户关闭 - 无状态</li>
            //          <li>8-已退款</li>
            if (xuqiuBean.getSolStatus() != null) {
                // When solStatus is null, this whole block is skipped. The else branch below then
                // clears the state text and listeners and hides the buttons.
                switch (xuqiuBean.getSolStatus()) {
                    // Each known status sets the label, the progress text and both button
                    // captions, and shows the button bar, except status 7, which hides it.
                    case 1:
                        tvState.setText("[待分配]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan1));
                        tvStateTxt.setText("等待分配服务顾问");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        tv_btn_right.setText("关闭需求");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        ll_btn.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvState.setText("[已分配]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan2));
                        tvStateTxt.setText("服务顾问\t" + xuqiuBean.getSolUserName() + "\t为您提供一对一的专业服务");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("沟通中");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        ll_btn.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvState.setText("[已分配]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan3));
                        String htmlString = "您有\t" + xuqiuBean.getSolPrice() + "\t元 需要支付，费用名称【方案报价】";
                        SpannableString clickablePrice = new SpannableString(
                                htmlString);
                        // The price span is located by searching for the price text in the
                        // message. With price 150, the message starts with two characters and a
                        // tab, so the span covers offsets 3 to 6. The span only recolours the
                        // price and removes its underline.
                        int startClickablePrice = htmlString.indexOf("" + xuqiuBean.getSolPrice());
                        int endClickablePrice = startClickablePrice + ("" + xuqiuBean.getSolPrice()).length();
                        clickablePrice.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {


                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(getContext().getResources().getColor(R.color.colorFontFanganTitlePrice));
                                ds.setUnderlineText(false);
                            }
                        }, startClickablePrice, endClickablePrice, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // LinkMovementMethod is required for a ClickableSpan in a TextView to
                        // receive taps.
                        tvStateTxt.setMovementMethod(LinkMovementMethod.getInstance());
                        tvStateTxt.setText(clickablePrice);

                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("支付订单");
                        ll_btn.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvState.setText("[服务中]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan4));
                        tvStateTxt.setText("方案待提交，请耐心等待");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("服务中");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        ll_btn.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        tvState.setText("[服务中]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan5));
                        tvStateTxt.setText("方案已提交，请您及时确认方案。");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("交付确认");
                        ll_btn.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        tvState.setText("[已完成]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan6));
                        tvStateTxt.setText(xuqiuBean.getSolUserName() + "：很荣幸为您服务，期待下次相遇");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("已完成");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        ll_btn.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        tvState.setText("[已关闭]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan8));
                        // The span offsets 12 to 18 are fixed and cover the last six characters of
                        // this 18-character message; changing the text means changing the offsets.
                        SpannableString clickableCloseOrder = new SpannableString(
                                "您关闭了需求，遇到问题可点我联系客服");
                        clickableCloseOrder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                //打开微信客服
                                IWXAPI api;

                                // The support level reported by the installed WeChat app is
                                // compared with a fixed threshold. Only at or above it is an
                                // open-customer-service request sent, with corpId from MainConfig
                                // and a kf URL; otherwise a toast asks the user to install WeChat.
                                api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                                if (api.getWXAppSupportAPI() >= 671090490) {
                                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                    req.corpId = MainConfig.wxCorpId; // 企业ID
                                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                                    api.sendReq(req);
                                } else {
                                    tShort("请安装微信");
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(getContext().getResources().getColor(R.color.colorFontFanganTitlePrice));
                                ds.setUnderlineText(true);
                            }
                        }, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tvStateTxt.setMovementMethod(LinkMovementMethod.getInstance());
                        tvStateTxt.setText(clickableCloseOrder);
                        tv_btn_left.setText("");
                        tv_btn_right.setText("");
                        // The closed state has no actions, so both captions are cleared and the
                        // button bar is hidden.
                        ll_btn.setVisibility(View.GONE);
                        break;
                    case 8:
                        tvState.setText("[已完成]");
                        tvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan7));
                        tvStateTxt.setText("您费用名称【方案报价】已退款");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("已退款");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        ll_btn.setVisibility(View.VISIBLE);
                        break;
                }
                // Reads solStatus at tap time: status 1 shows a toast, statuses 2 to 6 and 8 dial
                // the assigned consultant's phone, and status 7 does nothing (its buttons are
                // hidden anyway).
                tv_btn_left.setOnClickListener(new View.OnClickListener() {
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
                // Right-button behaviour also follows solStatus at tap time. Status 1 asks for
                // confirmation and then calls closeFanganfuwu, whose callback refreshes the list.
                // Statuses 3 and 5 open the detail screen with C_PARAM_STATUS set to that status.
                // The other listed statuses only show a toast.
                tv_btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 按方案单状态处理右侧按钮
                        MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                        switch (xuqiuBean.getSolStatus()) {
                            case 1:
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
                                Intent i = new Intent(mContext, FanganFuwuDetailAcitivity.class);
                                i.putExtra("C_PARAM_ID", xuqiuBean.getSolId());
                                i.putExtra("C_PARAM_STATUS",3);
                                startActivity(i);
                                break;
                            case 4:
                                tShort("正在服务中");
                                break;
                            case 5:
                                Intent i5 = new Intent(mContext, FanganFuwuDetailAcitivity.class);
                                i5.putExtra("C_PARAM_ID", xuqiuBean.getSolId());
                                i5.putExtra("C_PARAM_STATUS",5);
                                startActivity(i5);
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
            } else {
                tvState.setText("");
                tvStateTxt.setText("");
                tv_btn_left.setOnClickListener(null);
                tv_btn_right.setOnClickListener(null);
                ll_btn.setVisibility(View.GONE);
            }
            tvTitle.setText(xuqiuBean.getDemandName());

            // Service type labels come from the comma-separated solTypeItemNames, one label per
            // part; for example, "a,b" yields two labels in a horizontal list.
            LinearLayoutManager mLayoutManagerLabel = new LinearLayoutManager(mContext);
            mLayoutManagerLabel.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyFuwuleixing.setLayoutManager(mLayoutManagerLabel);
            List<FanganLeixingBean> mListLabel;
            mListLabel = new ArrayList<>();
            if (NullUtil.isNotNull(xuqiuBean.getSolTypeItemNames())) {
                String[] str1 = xuqiuBean.getSolTypeItemNames().split(",");
                for (int i = 0; i < str1.length; i++) {
                    FanganLeixingBean bean = new FanganLeixingBean();
                    bean.setServiceItemName(str1[i]);
                    mListLabel.add(bean);
                }
                // An adapter is set only when names exist. Otherwise the adapter from the last
                // bind is removed.
                FanganFuwuLabelAdapter mAdapterLabel = new FanganFuwuLabelAdapter(mListLabel);
                recyFuwuleixing.setAdapter(mAdapterLabel);
            } else {
                recyFuwuleixing.setAdapter(null);
            }

            // Same address rule as demand rows: province plus city with no separator, or the
            // placeholder text when both are missing.
            tv_date.setText(xuqiuBean.getCreateTime());

            StringBuilder mStringBuilderAddress = new StringBuilder();
            if (NullUtil.isNotNull(xuqiuBean.getProvinceName())) {
                mStringBuilderAddress.append(xuqiuBean.getProvinceName());
            }
            if (NullUtil.isNotNull(xuqiuBean.getCityName())) {
                mStringBuilderAddress.append(xuqiuBean.getCityName());
            }
            if (NullUtil.isNull(xuqiuBean.getProvinceName()) && NullUtil.isNull(xuqiuBean.getCityName())) {
                mStringBuilderAddress.append("暂无地址");
            }
            tvAddress.setText(mStringBuilderAddress);
        }
    }


    /**
     * Each tab toggles. Tapping an inactive tab sets flag 0 (publishing) or 1 (registration),
     * reloads, highlights it and un-highlights the other. Tapping the active tab sets the flag to
     * null and reloads the unfiltered list. Example: tapping the publishing tab twice goes from
     * flag 0 to null.
     */
    @OnClick({R.id.rl_fabuzhong, R.id.rl_baomingzhong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_fabuzhong: {
                if (!isFabu) {
                    mParamXuqiu.setFlag(0);
                    // The rows are not cleared here; loadDemandPageListSuccess replaces them when
                    // the response arrives.
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlFabuzhong.setBackground(getResources().getDrawable(R.drawable.shape_gongzuotai_fabu_border_bg));
                    rlBaomingzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isFabu = true;
                    isBaoming = false;
                } else {
                    mParamXuqiu.setFlag(null);
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlFabuzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isFabu = false;
                }
                break;
            }
            case R.id.rl_baomingzhong:

                if (!isBaoming) {
                    mParamXuqiu.setFlag(1);
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlBaomingzhong.setBackground(getResources().getDrawable(R.drawable.shape_gongzuotai_fabu_border_bg));
                    rlFabuzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isBaoming = true;
                    isFabu = false;
                } else {
                    // A null flag removes the filter from the shared request object, so later
                    // refreshes also load the unfiltered list until a tab or onResume sets the
                    // flag again.
                    mParamXuqiu.setFlag(null);
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlBaomingzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isBaoming = false;
                }

                break;


        }
    }
}
