/*
 * Runs the user's workbench screen. It shows a list of demand rows with per-row action buttons,
 * two counters that also filter that list, a scrolling notice strip, an advert banner and an
 * unread-message badge. initData injects dependencies, initLayout wires the list, pull-to-refresh,
 * buttons and banner, and then the login state read from mShared decides whether a first refresh
 * starts. A refresh or resume clears the list and asks mPresenter for the demand page, the
 * counters, the notices and the unread count, and the ...Success callbacks fill the widgets from
 * the results. Row actions reuse the shared parameter objects, and most of their success callbacks
 * reload through refresh.autoRefresh.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.FanganFuwuLabelAdapter;
import com.telrorio.telrorio.adapter.ImageBannerAdapter;
import com.telrorio.telrorio.base.MyBaseFragment;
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
import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiConstant;
import com.telrorio.telrorio.mvp.gongzuotai.GongzuotaiPresenter;
import com.telrorio.telrorio.param.BaomingParam;
import com.telrorio.telrorio.param.XuqiuChangeParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.ui.gongzuotai.FanganFuwuDetailAcitivity;
import com.telrorio.telrorio.ui.gongzuotai.LookBaomingActivity;
import com.telrorio.telrorio.ui.jishi.FabuV2Activity;
import com.telrorio.telrorio.ui.user.MessageNewActivity;
import com.telrorio.telrorio.util.GuanggaoUtil;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * The type argument gives mPresenter the GongzuotaiPresenter type, and implementing
 * GongzuotaiConstant.View provides the callback methods that receive its results, such as
 * loadDemandPageListSuccess and getIsReadSuccess.
 */
public class GongZuoTaiFragment extends MyBaseFragment<GongzuotaiPresenter> implements GongzuotaiConstant.View {

    /**
     * Stays null until the Dagger inject call at the top of initData, so nothing in this class can
     * read it before that call has run.
     */
    @Inject
    @Named("default")
    SharedPreferences mShared;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.tv_baoming_count)
    TextView tvBaomingCount;
    @BindView(R.id.tv_fabu_count)
    TextView tvFabuCount;
    @BindView(R.id.recy)
    SwipeRecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.img_bmz)
    ImageView imgBmz;
    @BindView(R.id.rl_baomingzhong)
    RelativeLayout rlBaomingzhong;
    @BindView(R.id.img_fbz)
    ImageView imgFbz;
    @BindView(R.id.rl_fabuzhong)
    RelativeLayout rlFabuzhong;
    @BindView(R.id.img_banner)
    Banner imgBanner;
    @BindView(R.id.img_banner_card)
    CardView imgBannerCard;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll_tongzhi)
    LinearLayout llTongzhi;
    @BindView(R.id.tv_fabuxuqiu)
    TextView tvFabuxuqiu;
    @BindView(R.id.tv_zhaoxiangmu)
    TextView tvZhaoxiangmu;
    @BindView(R.id.img_right_02)
    ImageView imgRight_02;

    /**
     * This is the adapter's backing list, because mAdapterXuqiu is built over this instance. It is
     * cleared and refilled in place, and notifyDataSetChanged follows each change so the
     * RecyclerView redraws.
     */
    private List<XuqiuBean> mListXuqiu;
    private XuqiuMoreAdpter mAdapterXuqiu;
    /**
     * A single query object is reused for every list request. The demand user id and the filter
     * flag stored on it persist, so a counter filter chosen in onClick stays in effect through
     * pull-to-refresh, onResume and event-driven reloads.
     */
    private XuqiuListParam mParamXuqiu;
    /**
     * Shared by every demand row's confirm handler. Each handler sets the user id, demand id and
     * status just before calling changeXuqiuStatus, so values from an earlier row are overwritten,
     * not reused.
     */
    private XuqiuChangeParam mParamChangeXuqiu;
    /**
     * Created once in initLayout and refilled by loadBaomingContentSuccess before each showing,
     * whichever row asked for the content.
     */
    private BaomingNeirongPopup mPopupBaomingNeirong;//报名内容
    /**
     * Shared by the rows' content buttons. User id and demand id are written into it right before
     * each getBaomingContent call.
     */
    private BaomingParam mParamBaoming;

    private int mParamBanner = 0;
    /**
     * isFabu and isBaoming record which counter tile is the active list filter. onClick keeps at
     * most one of them true, and both false means no filter flag is set.
     */
    private boolean isFabu = false;
    private boolean isBaoming = false;
    /**
     * Built at the end of initData and updated only by getIsReadSuccess.
     */
    private Badge mBadge;


    @Override
    public int initView() {
        return R.layout.fragment_gongzuotai;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection must come first, because initLayout reads mShared for the banner right away
        // and its handlers call mPresenter.
        DaggerGongzuotaiComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .gongzuotaiModule(new GongzuotaiModule(this))
                .build()
                .inject(this);
        // Turns the shared title bar into this screen's header: the back arrow is hidden, and the
        // message icon is shown with its own drawable. The notice strip stays hidden until
        // loadWorkRollMessageSuccess gets a non-empty list.
        imgBack.setVisibility(View.GONE);
        tvTitle.setText("工作台");
        imgRight_02.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.drawable.ic_gzt_msg_icon).into(imgRight_02);
        llTongzhi.setVisibility(View.GONE);

        // The parameter objects are created before initLayout and the login check, so refresh
        // handlers and the user-id write below never see a null query.
        mParamXuqiu = new XuqiuListParam();
        mParamBaoming = new BaomingParam();
        mParamChangeXuqiu = new XuqiuChangeParam();
        initLayout();
        // Copies the persisted login flag, defaulting to false, into the static
        // MainConfig.isLogin. The publish and project buttons and onResume read that flag when
        // they run.
        MainConfig.isLogin = mShared.getBoolean("SP_IS_LOGIN", false);
        if (MainConfig.isLogin) {
            // A missing user id reads as -1. Only a positive id is stored on the query and starts
            // autoRefresh, which runs the refresh listener set in initLayout. For example, a
            // stored id of 42 becomes setDemandUserId(42) followed by the four loads.
            MainConfig.userId = mShared.getInt("SP_USERID", -1);
            if (MainConfig.userId > 0) {
                mParamXuqiu.setDemandUserId(MainConfig.userId);
                refresh.autoRefresh();
            } else {
                if (!MainConfig.isLogin){
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
            }
        } else {
            // When logged out, the empty-state placeholder replaces the list and no request is
            // made.
            llNodata.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        }

        // The badge attaches to the message icon's top-right corner and starts at 0, which hides
        // it. setExactMode(false) lets QBadgeView abbreviate large counts instead of printing
        // every digit.
        mBadge = new QBadgeView(mContext).bindTarget(imgRight_02).setBadgeNumber(0)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(-2, -1, true)
                .setBadgeTextSize(8, true)
                .setExactMode(false);
    }

    /**
     * Runs on the main thread. It copies whatever MainConfig.userId holds at that moment into the
     * query, then triggers the full reload through the refresh listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(LoginEvent event) {
        mParamXuqiu.setDemandUserId(MainConfig.userId);
        refresh.autoRefresh();
    }

    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void pageChangeEvent(MenuEvent event) {
        // A menu or page change reloads with the query unchanged, so any counter filter chosen
        // earlier still applies.
        refresh.autoRefresh();
    }

    /**
     * 需求列表、刷新、按钮及广告轮播初始化
     */
    private void initLayout() {
        // The adapter is constructed over mListXuqiu, so later clears and addAll calls on that
        // list change what the RecyclerView shows once notifyDataSetChanged is called.
        mListXuqiu = new ArrayList<>();
        mAdapterXuqiu = new XuqiuMoreAdpter(mListXuqiu);
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        recy.setAdapter(mAdapterXuqiu);

        // This listener is the shared reload path. Every refresh.autoRefresh call in this class,
        // from login, menu events and status-change callbacks, ends up here.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying the list before the requests means old rows are not shown while the new
                // page loads. The notify call is needed because the adapter's own list was
                // changed.
                mListXuqiu.clear();
                mAdapterXuqiu.notifyDataSetChanged();
                // Sends the counters request with the static MainConfig.userId, while the list
                // request uses the id stored in mParamXuqiu. These two normally match, because the
                // login paths set both.
                mPresenter.getDemandPageList(mParamXuqiu);
                mPresenter.getGongzuotaiCount(MainConfig.userId);
                mPresenter.getWorkRollMessage();
                mPresenter.getIsRead();
                // Schedules the indicator to close after 3000 ms. loadDemandPageListSuccess closes
                // it sooner when the list arrives, so 3 seconds is the longest it can spin.
                refresh.finishRefresh(3000);
            }
        });
        // Load-more ends at once with the no-more-data state, because the list request here has no
        // page number and returns everything in one call.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Calling finishLoadMoreWithNoMoreData also stops SmartRefreshLayout from offering
                // load-more again until it is reset.
                refresh.finishLoadMoreWithNoMoreData();
            }
        });

        // Login is checked when the button is tapped, not when it is set up. A logged-out user is
        // sent to LoginActivity, and the publish screen does not open.
        tvFabuxuqiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(mContext, FabuV2Activity.class);
                startActivity(intent);
            }
        });

        // Behind the same login check, this button casts the host activity to HomeNewActivity and
        // switches it to page index 2. The fragment must be hosted by HomeNewActivity, or the cast
        // throws ClassCastException.
        tvZhaoxiangmu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                ((HomeNewActivity) getActivity()).setCurrentItem(2);
            }
        });

        //报名内容弹框
        mPopupBaomingNeirong = new BaomingNeirongPopup(mContext);

        // The message icon opens MessageNewActivity without a login check, unlike the two buttons
        // above.
        imgRight_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, MessageNewActivity.class));
            }
        });

        // The banner is built from advert JSON cached in mShared under MainConfig.GUANGGAO_STR,
        // with no network request. An empty stored string makes Gson return null, and the
        // resulting exception on mBean is caught here, which skips the rest of this block and
        // leaves the banner unstarted.
        try {
            String mStr = mShared.getString(MainConfig.GUANGGAO_STR, "");
            GuanggaoBean mBean = new Gson().fromJson(mStr, GuanggaoBean.class);
            // The adapter is attached before the visibility check. The card holding the banner is
            // hidden when the work-station advert list is empty according to NullUtil.
            ImageBannerAdapter mImgAdapter = new ImageBannerAdapter(mBean.getWorkStation(), mContext);
            imgBanner.setAdapter(mImgAdapter);
            if (NullUtil.isNull(mBean.getWorkStation())) {
                imgBannerCard.setVisibility(View.GONE);
            } else {
                imgBannerCard.setVisibility(View.VISIBLE);
            }
            imgBanner.setIndicator(new MainRectangleIndicator(mContext));
            // Only clicks whose data is a GuanggaoBean.GuanggaoItem are handled. The item's uri is
            // first sent to the presenter through getGuanggaoClick, and then GuanggaoUtil opens
            // the advert.
            imgBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    if (data instanceof GuanggaoBean.GuanggaoItem) {
                        mPresenter.getGuanggaoClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                        GuanggaoUtil.OpenGuanggao(mContext, data);
                    }
                }
            });
            // Looping is switched on before start so the carousel pages automatically from the
            // first showing.
            imgBanner.isAutoLoop(true);
            imgBanner.start();
        } catch (Exception e) {
        }
    }

    /**
     * The same four reloads run on every resume while logged in, so returning from detail, payment or message
     * screens shows current data. The refresh indicator is not shown for these.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A logged-out resume makes no requests and leaves the placeholder state that initData
        // set.
        if (!MainConfig.isLogin) {
            return;
        }
        mListXuqiu.clear();
        mAdapterXuqiu.notifyDataSetChanged();
        mPresenter.getDemandPageList(mParamXuqiu);
        mPresenter.getGongzuotaiCount(MainConfig.userId);
        mPresenter.getWorkRollMessage();
        mPresenter.getIsRead();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadBannerSuccess(List<BannerBean> mList) {
    }

    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> list, int total) {
        // The new page replaces the old rows entirely. A null or empty result, as judged by
        // NullUtil, leaves the list empty.
        mListXuqiu.clear();
        if (NullUtil.isNotNull(list)) {
            mListXuqiu.addAll(list);
        } else {
            mListXuqiu.addAll(new ArrayList<>());
        }
        mAdapterXuqiu.notifyDataSetChanged();
        // Ends the pull indicator only when one is running. Loads started by onResume, by the
        // counter tiles or by getXuqiuPhone have no indicator to close.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }

        // Chooses between the empty-state placeholder and the list after each load. A later
        // non-empty load brings the list back, because both views are set on every call.
        if (NullUtil.isNull(mListXuqiu)) {
            llNodata.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadWorkRollMessageSuccess(final List<WorkMsgBean> datas) {
        // The marquee starts only with a non-empty list, and otherwise the notice strip is hidden.
        // The click listener is installed in both cases.
        if (NullUtil.isNotNull(datas)) {
            marqueeView.startWithList(datas);
            llTongzhi.setVisibility(View.VISIBLE);
        } else {
            llTongzhi.setVisibility(View.GONE);
        }
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // The tap position indexes into the datas passed to this call, the same list given
                // to startWithList. Only entries with a demand id open MessageNewActivity, which
                // receives that id as C_PARAM_ID.
                if (NullUtil.isNotNull(datas.get(position).getDemandId())) {
                    Intent intent = new Intent(mContext, MessageNewActivity.class);
                    intent.putExtra("C_PARAM_ID", datas.get(position).getDemandId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadGongzuotaiCountSuccess(GongzuotaiCountBean data) {
        // String concatenation turns the numbers into text. The publishing count goes to
        // tvFabuCount and the joining count to tvBaomingCount, the two tiles that onClick uses as
        // filters.
        tvFabuCount.setText("" + data.getPublishing());
        tvBaomingCount.setText("" + data.getJoiningBid());
    }

    @Override
    public void loadBaomingContentSuccess(BaomingContentBean bean) {
        // The single popup from initLayout is refilled with this bean and the activity before each
        // showing, so it always shows the most recently requested row's content.
        mPopupBaomingNeirong.init(bean, mActivity);
        mPopupBaomingNeirong.setPopupGravity(Gravity.BOTTOM);
        mPopupBaomingNeirong.showPopupWindow();

    }

    @Override
    public void changeXuqiuStatusSuccess(Object data) {
        // Reloads through the refresh listener so the changed row, the counters and the notices
        // all reflect the new status.
        refresh.autoRefresh();
    }

    @Override
    public void getIsReadSuccess(ReadMsgBean data) {
        // QBadgeView hides the badge at 0 and draws a plain dot for negative numbers, so every
        // non-positive total is turned into 0. For example, getAll() of 5 shows 5, and getAll() of
        // -1 becomes 0 and hides the badge instead of showing a dot.
        if (data.getAll() > 0){
            mBadge.setBadgeNumber(data.getAll());
        }else {
            mBadge.setBadgeNumber(0);
        }
    }

    /**
     * The two counter tiles act as mutually exclusive filter toggles on the query's flag: the
     * joining tile sets 1, the publishing tile sets 0, and tapping the active tile again sets
     * null. Example: tap joining (flag 1, joining bordered), then publishing (flag 0, publishing
     * bordered, joining white, isBaoming false), then publishing again (flag null, both white).
     * Each tap requests the list directly, without the refresh indicator or the other three loads.
     */
    @OnClick({R.id.rl_baomingzhong, R.id.rl_fabuzhong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_baomingzhong:
                // Selecting this tile also clears the publishing tile's border and its boolean, so
                // only one filter looks active at a time.
                if (!isBaoming) {
                    mParamXuqiu.setFlag(1);
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlBaomingzhong.setBackground(getResources().getDrawable(R.drawable.shape_gongzuotai_fabu_border_bg));
                    rlFabuzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isBaoming = true;
                    isFabu = false;
                } else {
                    // Deselecting removes the filter. The other tile is already white and false
                    // here, because selecting this one had reset it.
                    mParamXuqiu.setFlag(null);
                    mPresenter.getDemandPageList(mParamXuqiu);
                    rlBaomingzhong.setBackgroundColor(getResources().getColor(R.color.white));
                    isBaoming = false;
                }
                break;
            case R.id.rl_fabuzhong:
                // Mirrors the joining case with flag 0, resetting the joining tile so the two
                // booleans never both end up true.
                if (!isFabu) {
                    mParamXuqiu.setFlag(0);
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
    }

    /**
     * A two-type adapter. Item type 0 uses the demand row layout bound by initXuqiu, and type 1
     * uses the plan-service layout bound by initXuqiuFangan. Each row's type comes from
     * XuqiuBean.getItemType.
     */
    private class XuqiuMoreAdpter extends BaseMultiItemQuickAdapter<XuqiuBean, BaseViewHolder> {
        public XuqiuMoreAdpter(@Nullable List<XuqiuBean> data) {
            super(data);
            addItemType(0, R.layout.item_xuqiu_gongzuotai);
            addItemType(1, R.layout.item_xuqiu_gongzuotai_fanganfuwu);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, XuqiuBean item) {

            // The bind is dispatched on the item type. A type other than 0 or 1 falls through the
            // switch and nothing is bound.
            switch (item.getItemType()) {
                case 0:
                    initXuqiu(helper, item);
                    break;
                case 1:
                    initXuqiuFangan(helper, item);
                    break;
            }
        }

        /**
         * Binds one demand row in two passes. The status switch first sets the label and buttons
         * from the owner's side. Then, for statuses 2 to 4, a second block overwrites them when
         * the current user has joined, been nominated or won, checking those flags in that order,
         * so joining takes precedence. For example, status 2 with both join and win flags equal to
         * 1 ends up with the joined label and buttons.
         */
        private void initXuqiu(@NonNull BaseViewHolder helper, XuqiuBean item) {
            CardView mCardNeedTop = helper.getView(R.id.card_view);
            TextView mTvBaoming = helper.getView(R.id.tv_baoming_count);
            TextView mTvGoutong = helper.getView(R.id.tv_goutong_count);
            TextView mTvHezuo = helper.getView(R.id.tv_hezuo_count);
            TextView mTvTitle = helper.getView(R.id.tv_title);
            TextView mTvState = helper.getView(R.id.tv_state);
            TextView mTvType = helper.getView(R.id.tv_type);
            TextView mTvNeedDate = helper.getView(R.id.tv_need_date);
            TextView mTvData = helper.getView(R.id.tv_data);
            TextView mTvAddress = helper.getView(R.id.tv_address);
            TextView tv_btn_left = helper.getView(R.id.tv_btn_left);
            TextView tv_btn_right = helper.getView(R.id.tv_btn_right);
            LinearLayout ll_header = helper.getView(R.id.ll_hearder);
            // The card opens XuqiuDetailActivity with the demand id. IS_ME_TO_UPDATE is false when
            // any of the three participation flags equals 1 and true otherwise, the same test that
            // hides ll_header below.
            mCardNeedTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, XuqiuDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", item.getDemandId());
                    if ((NullUtil.isNotNull(item.getJoinBidFlag()) && item.getJoinBidFlag() == 1)
                            || (NullUtil.isNotNull(item.getNomineeBidFlag()) && item.getNomineeBidFlag() == 1)
                            || (NullUtil.isNotNull(item.getWinBidFlag()) && item.getWinBidFlag() == 1)) {
                        intent.putExtra(XuqiuDetailActivity.IS_ME_TO_UPDATE, false);
                    } else {
                        intent.putExtra(XuqiuDetailActivity.IS_ME_TO_UPDATE, true);
                    }
                    startActivity(intent);
                }
            });


            // The header with the three totals is shown only on rows where the user is not a
            // participant.
            if ((NullUtil.isNotNull(item.getJoinBidFlag()) && item.getJoinBidFlag() == 1)
                    || (NullUtil.isNotNull(item.getNomineeBidFlag()) && item.getNomineeBidFlag() == 1)
                    || (NullUtil.isNotNull(item.getWinBidFlag()) && item.getWinBidFlag() == 1)) {
                ll_header.setVisibility(View.GONE);
            } else {
                ll_header.setVisibility(View.VISIBLE);
            }
            // A missing total is shown as "0" so the counters never show blank text.
            if (NullUtil.isNotNull(item.getJoinBidTotal())) {
                mTvBaoming.setText(item.getJoinBidTotal() + "");
            } else {
                mTvBaoming.setText("0");
            }
            if (NullUtil.isNotNull(item.getNomineeBidTotal())) {
                mTvGoutong.setText(item.getNomineeBidTotal() + "");
            } else {
                mTvGoutong.setText("0");
            }
            if (NullUtil.isNotNull(item.getSuccessfulBidTotal())) {
                mTvHezuo.setText(item.getSuccessfulBidTotal() + "");
            } else {
                mTvHezuo.setText("0");
            }
            // Rows are recycled, and statuses 0, 1, 5, 6 and 7 set no button text or listener.
            // Without this reset, a reused row would keep the previous row's button labels and
            // click handlers.
            tv_btn_left.setText("");
            tv_btn_right.setText("");
            tv_btn_left.setOnClickListener(null);
            tv_btn_right.setOnClickListener(null);
            // Status 2 gets live buttons. Statuses 3 and 4 get buttons whose right tap only shows
            // a toast, and the other listed statuses change just the label.
            switch (item.getStatus()) {
                case 0:
                    mTvState.setText("[草稿]");
                    break;
                case 1:
                    mTvState.setText("[已审核]");
                    break;
                case 2:
                    mTvState.setText("[发布中]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqFbz));

                    tv_btn_left.setText("查看报名");
                    // The right button's label and action depend on the successful-bid total. A
                    // total such as "2" parses above zero and offers completion, while "0" or a
                    // missing total offers closing.
                    if (NullUtil.isNotNull(item.getSuccessfulBidTotal()) && ConvertUtil.strToInt(item.getSuccessfulBidTotal()) > 0) {
                        tv_btn_right.setText("完成需求");
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                XuqiuClosePopup mPopupClose = new XuqiuClosePopup(mContext);
                                // On confirm, the shared change parameter is filled and the new
                                // status is picked from the total. A total of "2" gives status 3.
                                // The popup closes after the request is sent, and
                                // changeXuqiuStatusSuccess reloads the list.
                                mPopupClose.init("完成需求", "完成需求意味着您已完成该需求，确认完成需求？", "确认完成", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mParamChangeXuqiu.setUserId(MainConfig.userId);
                                        mParamChangeXuqiu.setDemandId(item.getDemandId());
                                        if (ConvertUtil.strToDouble(item.getSuccessfulBidTotal()) > 0) {
                                            mParamChangeXuqiu.setStatus(3);
                                        } else {
                                            mParamChangeXuqiu.setStatus(4);
                                        }
                                        mPresenter.changeXuqiuStatus(mParamChangeXuqiu);
                                        mPopupClose.dismiss();
                                    }
                                });
                                mPopupClose.setPopupGravity(Gravity.BOTTOM);
                                mPopupClose.showPopupWindow();
                            }
                        });
                    } else {
                        tv_btn_right.setText("关闭需求");
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                XuqiuClosePopup mPopupClose = new XuqiuClosePopup(mContext);
                                // This popup uses the init overload that takes only the confirm
                                // listener. The status rule is the same as above, so a total of
                                // "0" sends status 4.
                                mPopupClose.init(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mParamChangeXuqiu.setUserId(MainConfig.userId);
                                        mParamChangeXuqiu.setDemandId(item.getDemandId());
                                        if (ConvertUtil.strToDouble(item.getSuccessfulBidTotal()) > 0) {
                                            mParamChangeXuqiu.setStatus(3);
                                        } else {
                                            mParamChangeXuqiu.setStatus(4);
                                        }
                                        mPresenter.changeXuqiuStatus(mParamChangeXuqiu);
                                        mPopupClose.dismiss();
                                    }
                                });
                                mPopupClose.setPopupGravity(Gravity.BOTTOM);
                                mPopupClose.showPopupWindow();
                            }
                        });
                    }
                    // On status 2, the left button opens LookBaomingActivity for this demand
                    // whichever right-button variant was chosen.
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LookBaomingActivity.class);
                            intent.putExtra("C_PARAM_ID", item.getDemandId());
                            startActivity(intent);
                        }
                    });
                    break;
                // Finished and closed demands keep the completion label, but its tap only shows a
                // toast. The left button still opens the list of sign-ups.
                case 3:
                    mTvState.setText("[已完成]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYwc));
                    tv_btn_left.setText("查看报名");
                    tv_btn_right.setText("完成需求");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tShort("已完成需求，不可重复点击");
                        }
                    });
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LookBaomingActivity.class);
                            intent.putExtra("C_PARAM_ID", item.getDemandId());
                            startActivity(intent);
                        }
                    });
                    break;
                case 4:
                    mTvState.setText("[已关闭]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYgb));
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
                            Intent intent = new Intent(mContext, LookBaomingActivity.class);
                            intent.putExtra("C_PARAM_ID", item.getDemandId());
                            startActivity(intent);
                        }
                    });
                    break;
                // Statuses 5 to 7 change only the label, so the buttons stay blank and inert after
                // the reset above.
                case 5:
                    mTvState.setText("[异常关闭]");
                    break;
                case 6:
                    mTvState.setText("[后台关闭]");
                    break;
                case 7:
                    mTvState.setText("[其他]");
                    break;
            }
            // The participant overlay applies only to statuses 2, 3 and 4. It replaces the label,
            // texts and listeners the status switch just set, which is why it must run after that
            // switch.
            if (NullUtil.isNotNull(item.getStatus()) && (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4 )) {
                if (NullUtil.isNotNull(item.getJoinBidFlag()) && item.getJoinBidFlag() == 1) {
                    mTvState.setText("[已报名]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYbm));
                    tv_btn_left.setText("报名内容");
                    // Joined rows without a visible phone get a confirm popup, and confirming
                    // spends points to fetch the contact. Rows whose isShowPhone is true dial the
                    // stored number directly.
                    if (!item.isShowPhone()) {
                        tv_btn_right.setText("立即沟通");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontXqYbm));
                        tv_btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MessageBottomPopup mPopupButtomMsg = new MessageBottomPopup(mContext);
                                mPopupButtomMsg.init("是否消耗20积分，主动获得联系方式?", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // After confirming, the phone request is sent. The
                                        // getXuqiuPhone callback reloads the list, so this row can
                                        // be bound again from fresh data and may move to the dial
                                        // branch.
                                        mPresenter.getXuqiuPhone(item.getDemandId(), mContext);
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
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed, and the user still starts the
                                // call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhoneNumber()));
                                startActivity(intent);
                            }
                        });
                    }
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The participant's left button fills the shared mParamBaoming and
                            // requests the submitted content, which loadBaomingContentSuccess
                            // shows in the reused bottom popup.
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(item.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                } else if (NullUtil.isNotNull(item.getNomineeBidFlag()) && item.getNomineeBidFlag() == 1) {
                    // Nominated rows skip the phone-request step and always offer direct dialing.
                    mTvState.setText("[已沟通]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYrw));
                    tv_btn_left.setText("报名内容");
                    tv_btn_right.setText("致电沟通");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhoneNumber()));
                            startActivity(intent);
                        }
                    });
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(item.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                } else if (NullUtil.isNotNull(item.getWinBidFlag()) && (item.getWinBidFlag() == 1)) {
                    // Rows where the user won behave like nominated rows and differ only in the
                    // label and its color.
                    mTvState.setText("[已合作]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYzb));
                    tv_btn_left.setText("报名内容");
                    tv_btn_right.setText("致电沟通");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhoneNumber()));
                            startActivity(intent);
                        }
                    });
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(item.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                }
            }
            mTvTitle.setText(item.getDemandName());
            // The type chip's color and background are chosen by an exact match on the type name.
            // A name that matches no case keeps the colors the view currently has.
            if (item.getDemandTypeName() != null) {
                switch (item.getDemandTypeName()) {
                    case "项目招标":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                        break;
                    case "监理/审计":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                        break;
                    case "施工队伍":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
                        break;
                    case "二手交易":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                        break;
                    case "方案服务":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontFafw));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_fafw));
                        break;
                    case "试验调试":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                        break;
                    case "物资供应":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontWzgy));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_wzgy));
                        break;
                    case "机械租赁":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJxzl));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jxzl));
                        break;
                    case "工程人才":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                        break;
                    case "运行维护":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                        break;
                }
            }
            mTvType.setText(item.getDemandTypeName());
            // The start and end times are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown
            // as "yyyy-MM-dd". With only a start, only that date is shown. When the start is
            // missing, the fallback text is shown and any end time is ignored.
            if (NullUtil.isNotNull(item.getStartTime()) && NullUtil.isNotNull(item.getEndTime())) {
                mTvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd") + "至" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            } else if (NullUtil.isNotNull(item.getStartTime())) {
                mTvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            } else if (NullUtil.isNull(item.getStartTime())) {
                mTvNeedDate.setText("进场时间: 商议");
            }
            // Unlike the entry dates, the creation time is shown exactly as the bean holds it,
            // with no reformatting.
            mTvData.setText(item.getCreateTime());
            // The province and city are joined with no separator. The placeholder text is used
            // only when both are missing according to NullUtil.
            StringBuilder addressBuilder = new StringBuilder();
            if (NullUtil.isNotNull(item.getProvinceName())) {
                addressBuilder.append(item.getProvinceName());
            }
            if (NullUtil.isNotNull(item.getCityName())) {
                addressBuilder.append(item.getCityName());
            }
            if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                addressBuilder.append("暂无地址");
            }
            mTvAddress.setText(addressBuilder);
        }

        /**
         * Binds one plan-service row. The solStatus values 1 to 8 set the label, the status
         * sentence and the two button texts. The listeners set after the switch check getSolStatus
         * again at tap time to choose what a tap does.
         */
        private void initXuqiuFangan(@NonNull BaseViewHolder helper, XuqiuBean item) {
            CardView mCardViewFangan = helper.getView(R.id.card_view);
            TextView mTvStateTxt = helper.getView(R.id.tv_state_txt);
            LinearLayout ll_header = helper.getView(R.id.ll_hearder);
            TextView mTvState = helper.getView(R.id.tv_state);
            TextView mTvTitle = helper.getView(R.id.tv_title);
            RecyclerView mRecyXuqiuLeibie = helper.getView(R.id.recy_fuwuleixing);
            TextView mTvData = helper.getView(R.id.tv_date);
            TextView mTvAddress = helper.getView(R.id.tv_address);
            TextView tv_btn_left = helper.getView(R.id.tv_btn_left);
            TextView tv_btn_right = helper.getView(R.id.tv_btn_right);
            LinearLayout mLlBtnGroup = helper.getView(R.id.ll_btn);

            // The header is made visible on every bind of this row type.
            ll_header.setVisibility(View.VISIBLE);
            // The card opens FanganFuwuDetailAcitivity with the plan id from getSolId, not the
            // demand id used by demand rows.
            mCardViewFangan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FanganFuwuDetailAcitivity.class);
                    intent.putExtra("C_PARAM_ID", item.getSolId());
                    startActivity(intent);
                }
            });

            // When solStatus is null, the label, the status sentence and both button listeners are
            // all skipped for this bind.
            if (item.getSolStatus() != null) {
                switch (item.getSolStatus()) {
                    case 1:
                        mTvState.setText("[待分配]");
                        mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan1));
                        mTvStateTxt.setText("等待分配服务顾问");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        tv_btn_right.setText("关闭需求");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        mLlBtnGroup.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mTvState.setText("[已分配]");
                        mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan2));
                        // Tab characters separate the adviser's name from the surrounding text.
                        mTvStateTxt.setText("服务顾问\t" + item.getSolUserName() + "\t为您提供一对一的专业服务");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("沟通中");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        mLlBtnGroup.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        mTvState.setText("[已分配]");
                        mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan3));
                        // The price is found by its first occurrence in the sentence. For a price
                        // of 1500, the prefix takes indexes 0 to 2, so ts is 3 and te is 3 plus 4,
                        // which is 7, and only "1500" gets the price color.
                        String mStrTitle = "您有\t" + item.getSolPrice() + "\t元 需要支付，费用名称【方案报价】";
                        SpannableString mSpannableStringTitle = new SpannableString(mStrTitle);

                        // 价格部分单独着色
                        int ts = mStrTitle.indexOf(item.getSolPrice() + "");
                        int te = ts + (item.getSolPrice() + "").length();
                        // The span's onClick does nothing. It is used only so updateDrawState can
                        // recolor the price and turn off the underline.
                        ClickableSpan mClickSPan = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(getContext().getResources().getColor(R.color.colorFontFanganTitlePrice));
                                ds.setUnderlineText(false);
                            }
                        };
                        mSpannableStringTitle.setSpan(mClickSPan, ts, te, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // LinkMovementMethod is what lets a TextView deliver taps to
                        // ClickableSpans. Status 7's support link depends on it.
                        mTvStateTxt.setMovementMethod(LinkMovementMethod.getInstance());
                        mTvStateTxt.setText(mSpannableStringTitle);

                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("支付订单");
                        mLlBtnGroup.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        mTvState.setText("[服务中]");
                        mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan4));
                        mTvStateTxt.setText("方案待提交，请耐心等待");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("服务中");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        mLlBtnGroup.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        mTvState.setText("[服务中]");
                        mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan5));
                        mTvStateTxt.setText("方案已提交，请您及时确认方案。");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("交付确认");
                        mLlBtnGroup.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        mTvState.setText("[已完成]");
                        mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan6));
                        mTvStateTxt.setText(item.getSolUserName() + "：很荣幸为您服务，期待下次相遇");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("已完成");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        mLlBtnGroup.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        mTvState.setText("[已关闭]");
                        mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan8));
                        // The link covers the sentence's last six characters: offsets 12 to 18,
                        // where 18 is the string's length. Changing this text means both offsets
                        // must be changed with it.
                        String mStrContent = "您关闭了需求，遇到问题可点我联系客服";
                        SpannableString mSpannableString = new SpannableString(mStrContent);
                        ClickableSpan mClickSpan = new ClickableSpan() {

                            @Override
                            public void onClick(View widget) {
                                // Tapping the link checks the installed WeChat's supported API
                                // level against a fixed minimum. If it is high enough, the link
                                // sends an open-customer-service-chat request built from
                                // MainConfig.wxCorpId and a fixed service URL. Below that level it
                                // shows a toast.
                                IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                if (api.getWXAppSupportAPI() >= 671090490) {

                                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                                    req.corpId = MainConfig.wxCorpId; // 企业ID
                                    req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 开发者设置的客服URL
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
                        };
                        mSpannableString.setSpan(mClickSpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvStateTxt.setMovementMethod(LinkMovementMethod.getInstance());
                        mTvStateTxt.setText(mSpannableString);

                        // A closed plan has no actions, so the button texts are cleared and the
                        // whole button group is hidden.
                        tv_btn_left.setText("");
                        tv_btn_right.setText("");
                        mLlBtnGroup.setVisibility(View.GONE);
                        break;
                    case 8:
                        mTvState.setText("[已完成]");
                        mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontFangan7));
                        mTvStateTxt.setText("您费用名称【方案报价】已退款");
                        tv_btn_left.setText("联系顾问");
                        tv_btn_left.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        tv_btn_right.setText("已退款");
                        tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                        mLlBtnGroup.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // Left-button action: status 1 shows a waiting toast, statuses 2 to 6 and 8 open
                // the dialer with the adviser's phone, and status 7, whose buttons are hidden,
                // does nothing.
                tv_btn_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (item.getSolStatus()) {
                            case 1:
                                tShort("需求待分配服务顾问，请耐心等待");
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 8:
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getSolUserPhone()));
                                startActivity(intent);
                                break;
                        }
                    }
                });
                // The right-button popup is created on every tap, but only status 1 shows it.
                // Confirming calls closeFanganfuwu with the plan id, and that callback reloads the
                // list. Statuses 3 and 5 open the detail screen with C_PARAM_STATUS 3 or 5,
                // statuses 2, 4, 6 and 8 show a toast, and status 7 does nothing.
                tv_btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageDialogCannelPopup mPopupMsg = new MessageDialogCannelPopup(mContext);
                        switch (item.getSolStatus()) {
                            case 1:
                                mPopupMsg.init("提示", "是否确定关闭需求", "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mPresenter.closeFanganfuwu(item.getSolId());
                                        mPopupMsg.dismiss();
                                    }
                                });
                                mPopupMsg.setPopupGravity(Gravity.CENTER);
                                mPopupMsg.showPopupWindow();
                                break;
                            case 2:
                                tShort("已分配顾问，正在沟通中");
                                break;
                            case 3:
                                Intent mIntentPay = new Intent(mContext, FanganFuwuDetailAcitivity.class);
                                mIntentPay.putExtra("C_PARAM_ID", item.getSolId());
                                mIntentPay.putExtra("C_PARAM_STATUS", 3);
                                startActivity(mIntentPay);
                                break;
                            case 4:
                                tShort("正在服务中");
                                break;
                            case 5:
                                Intent intent = new Intent(mContext, FanganFuwuDetailAcitivity.class);
                                intent.putExtra("C_PARAM_ID", item.getSolId());
                                intent.putExtra("C_PARAM_STATUS", 5);
                                startActivity(intent);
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
            mTvTitle.setText(item.getDemandName());
            // The label strip gets a new horizontal layout manager on each bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyXuqiuLeibie.setLayoutManager(layoutManager);
            List<FanganLeixingBean> mListFanganLeixing = new ArrayList<>();

            // The label names arrive as one comma-separated string. For example, "A,B,C" becomes
            // three FanganLeixingBean items shown by a new FanganFuwuLabelAdapter.
            if (NullUtil.isNotNull(item.getSolTypeItemNames())) {
                String[] strings = item.getSolTypeItemNames().split(",");
                for (int i = 0; i < strings.length; i++){
                    FanganLeixingBean mFanganLeixingBean = new FanganLeixingBean();
                    mFanganLeixingBean.setServiceItemName(strings[i]);
                    mListFanganLeixing.add(mFanganLeixingBean);
                }
                FanganFuwuLabelAdapter mFuwuLeibieAdapter = new FanganFuwuLabelAdapter(mListFanganLeixing);
                mRecyXuqiuLeibie.setAdapter(mFuwuLeibieAdapter);
            } else {
                // With no names, the adapter is removed so a recycled row does not keep another
                // plan's labels.
                mRecyXuqiuLeibie.setAdapter(null);
            }


            // The address rule matches initXuqiu: province then city, or the placeholder when both
            // are missing.
            mTvData.setText(item.getCreateTime());
            StringBuilder addressBuilder = new StringBuilder();
            if (NullUtil.isNotNull(item.getProvinceName())) {
                addressBuilder.append(item.getProvinceName());
            }
            if (NullUtil.isNotNull(item.getCityName())) {
                addressBuilder.append(item.getCityName());
            }
            if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                addressBuilder.append("暂无地址");
            }
            mTvAddress.setText(addressBuilder);
        }

    }

    /**
     * A single-layout adapter that binds demand rows with the type-0 layout, close to initXuqiu.
     * Differences visible here: no card click and no button reset before the status switch. Status
     * 3 shows the label used for won rows, and on status 2 the right button opens the same close
     * popup whichever label it shows. Joined rows get a toast in place of the phone flow.
     */
    private class XuqiuAdapter extends BaseQuickAdapter<XuqiuBean, BaseViewHolder> {
        public XuqiuAdapter(@Nullable List<XuqiuBean> data) {
            super(R.layout.item_xuqiu_gongzuotai, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, XuqiuBean item) {
            TextView mTvBaoming = helper.getView(R.id.tv_baoming_count);
            TextView mTvGoutong = helper.getView(R.id.tv_goutong_count);
            TextView mTvHezuo = helper.getView(R.id.tv_hezuo_count);
            TextView mTvTitle = helper.getView(R.id.tv_title);
            TextView mTvState = helper.getView(R.id.tv_state);
            TextView mTvType = helper.getView(R.id.tv_type);
            TextView mTvNeedDate = helper.getView(R.id.tv_need_date);
            TextView mTvData = helper.getView(R.id.tv_data);
            TextView mTvAddress = helper.getView(R.id.tv_address);
            TextView tv_btn_left = helper.getView(R.id.tv_btn_left);
            TextView tv_btn_right = helper.getView(R.id.tv_btn_right);
            LinearLayout ll_header = helper.getView(R.id.ll_hearder);
            if ((NullUtil.isNotNull(item.getJoinBidFlag()) && item.getJoinBidFlag() == 1)
                    || (NullUtil.isNotNull(item.getNomineeBidFlag()) && item.getNomineeBidFlag() == 1)
                    || (NullUtil.isNotNull(item.getWinBidFlag()) && item.getWinBidFlag() == 1)) {
                ll_header.setVisibility(View.GONE);
            } else {
                ll_header.setVisibility(View.VISIBLE);
            }
            if (NullUtil.isNotNull(item.getJoinBidTotal())) {
                mTvBaoming.setText(item.getJoinBidTotal() + "");
            } else {
                mTvBaoming.setText("0");
            }
            if (NullUtil.isNotNull(item.getNomineeBidTotal())) {
                mTvGoutong.setText(item.getNomineeBidTotal() + "");
            } else {
                mTvGoutong.setText("0");
            }
            if (NullUtil.isNotNull(item.getSuccessfulBidTotal())) {
                mTvHezuo.setText(item.getSuccessfulBidTotal() + "");
            } else {
                mTvHezuo.setText("0");
            }
            // The status switch works as in initXuqiu. Statuses 0, 1 and 5 to 7 touch only the
            // label.
            switch (item.getStatus()) {
                case 0:
                    mTvState.setText("[草稿]");
                    break;
                case 1:
                    mTvState.setText("[已审核]");
                    break;
                case 2:
                    mTvState.setText("[发布中]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqFbz));

                    tv_btn_left.setText("查看报名");
                    // Only the right button's label depends on the total here. The listener below
                    // is the same for both labels.
                    if (NullUtil.isNotNull(item.getSuccessfulBidTotal()) && ConvertUtil.strToInt(item.getSuccessfulBidTotal()) > 0) {
                        tv_btn_right.setText("完成需求");
                    } else {
                        tv_btn_right.setText("关闭需求");
                    }
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));

                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LookBaomingActivity.class);
                            intent.putExtra("C_PARAM_ID", item.getDemandId());
                            startActivity(intent);
                        }
                    });
                    // A single close popup serves both labels, and the status sent is 3 when the
                    // total is above zero and 4 otherwise. For example, "1" sends 3 and "0" sends
                    // 4.
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            XuqiuClosePopup mPopupClose = new XuqiuClosePopup(mContext);
                            mPopupClose.init(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mParamChangeXuqiu.setUserId(MainConfig.userId);
                                    mParamChangeXuqiu.setDemandId(item.getDemandId());
                                    if (ConvertUtil.strToDouble(item.getSuccessfulBidTotal()) > 0) {
                                        mParamChangeXuqiu.setStatus(3);
                                    } else {
                                        mParamChangeXuqiu.setStatus(4);
                                    }
                                    mPresenter.changeXuqiuStatus(mParamChangeXuqiu);
                                    mPopupClose.dismiss();
                                }
                            });
                            mPopupClose.setPopupGravity(Gravity.BOTTOM);
                            mPopupClose.showPopupWindow();
                        }
                    });
                    break;
                case 3:
                    mTvState.setText("[已合作]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYwc));
                    tv_btn_left.setText("查看报名");
                    tv_btn_right.setText("完成需求");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tShort("已完成需求，不可重复点击");
                        }
                    });
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, LookBaomingActivity.class);
                            intent.putExtra("C_PARAM_ID", item.getDemandId());
                            startActivity(intent);
                        }
                    });
                    break;
                case 4:
                    mTvState.setText("[已关闭]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYgb));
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
                            Intent intent = new Intent(mContext, LookBaomingActivity.class);
                            intent.putExtra("C_PARAM_ID", item.getDemandId());
                            startActivity(intent);
                        }
                    });
                    break;
                case 5:
                    mTvState.setText("[异常关闭]");
                    break;
                case 6:
                    mTvState.setText("[后台关闭]");
                    break;
                case 7:
                    mTvState.setText("[其他]");
                    break;
            }
            if (NullUtil.isNotNull(item.getStatus()) && (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4)) {
                // A joined row shows the dial label, but tapping it only shows a toast. There is
                // no phone-request path in this adapter.
                if (NullUtil.isNotNull(item.getJoinBidFlag()) && item.getJoinBidFlag() == 1) {
                    mTvState.setText("[已报名]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYbm));
                    tv_btn_left.setText("报名内容");
                    tv_btn_right.setText("致电沟通");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorFontMainDefault));
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tShort("您暂未入围或中标");
                        }
                    });
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(item.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                } else if (NullUtil.isNotNull(item.getNomineeBidFlag()) && item.getNomineeBidFlag() == 1) {
                    // Nominated and winning rows dial the stored phone number and fetch the
                    // submitted content the same way initXuqiu does.
                    mTvState.setText("[已沟通]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYrw));
                    tv_btn_left.setText("报名内容");
                    tv_btn_right.setText("致电沟通");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhoneNumber()));
                            startActivity(intent);
                        }
                    });
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(item.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                } else if (NullUtil.isNotNull(item.getWinBidFlag()) && (item.getWinBidFlag() == 1)) {
                    mTvState.setText("[已合作]");
                    mTvState.setTextColor(getContext().getResources().getColor(R.color.colorFontXqYzb));
                    tv_btn_left.setText("报名内容");
                    tv_btn_right.setText("致电沟通");
                    tv_btn_right.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    tv_btn_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getPhoneNumber()));
                            startActivity(intent);
                        }
                    });
                    tv_btn_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mParamBaoming.setUserId(MainConfig.userId);
                            mParamBaoming.setDemandId(item.getDemandId());
                            mPresenter.getBaomingContent(mParamBaoming);
                        }
                    });
                }
            }
            mTvTitle.setText(item.getDemandName());
            if (item.getDemandTypeName() != null) {
                switch (item.getDemandTypeName()) {
                    case "项目招标":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontXmzb));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_xmzb));
                        break;
                    case "监理/审计":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJlsj));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jlsj));
                        break;
                    case "施工队伍":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSgdw));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_sgdw));
                        break;
                    case "二手交易":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontEswz));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_eswz));
                        break;
                    case "方案服务":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontFafw));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_fafw));
                        break;
                    case "试验调试":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontSyts));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_syts));
                        break;
                    case "物资供应":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontWzgy));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_wzgy));
                        break;
                    case "机械租赁":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontJxzl));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_jxzl));
                        break;
                    case "工程人才":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontGcrc));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_gcrc));
                        break;
                    case "运行维护":
                        mTvType.setTextColor(getContext().getResources().getColor(R.color.colorFontYxwh));
                        mTvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_type_yxwh));
                        break;
                }
            }
            mTvType.setText(item.getDemandTypeName());
            // The date, address and type-chip rules repeat those in initXuqiu, so a change to one
            // adapter's format needs the same change in the other.
            if (NullUtil.isNotNull(item.getStartTime()) && NullUtil.isNotNull(item.getEndTime())) {
                mTvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd") + "至" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            } else if (NullUtil.isNotNull(item.getStartTime())) {
                mTvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
            } else if (NullUtil.isNull(item.getStartTime())) {
                mTvNeedDate.setText("进场时间: 商议");
            }
            mTvData.setText(item.getCreateTime());
            StringBuilder addressBuilder = new StringBuilder();
            if (NullUtil.isNotNull(item.getProvinceName())) {
                addressBuilder.append(item.getProvinceName());
            }
            if (NullUtil.isNotNull(item.getCityName())) {
                addressBuilder.append(item.getCityName());
            }
            if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                addressBuilder.append("暂无地址");
            }
            mTvAddress.setText(addressBuilder);
        }
    }

    @Override
    public void deleteGongzuotaiSuccess() {

    }

    @Override
    public void payFanganFuwu() {

    }

    /**
     * After a plan-service close, the refresh listener reloads the list, the counters, the notices
     * and the unread count.
     */
    @Override
    public void closeFanganfuwu() {
        refresh.autoRefresh();
    }

    /**
     * After a phone fetch, only the list is reloaded, directly and without the indicator. The
     * counters, notices and badge keep their current values.
     */
    @Override
    public void getXuqiuPhone() {
        mPresenter.getDemandPageList(mParamXuqiu);
    }

    /**
     * After a plan-service delivery, the full refresh reload runs so the row shows its new
     * solStatus.
     */
    @Override
    public void jiaofuFanganfuwu() {
        refresh.autoRefresh();
    }
}
