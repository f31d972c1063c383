/*
 * Drives the app's home screen: it binds its views, gets its presenter and preferences from
 * Dagger, and asks the presenter for data; the presenter answers through the HomeConstant.View
 * callbacks. Each onResume, and each pull-down refresh, re-requests the marquee messages, the
 * copper price card, goods, ads and shops, plus user data when MainConfig.isLogin is set. The info
 * section is driven by isZhaotoubiao, which picks both the request and how HangyezixunAdapter
 * draws rows. Option labels load in a chain through success(). The copper price callback stores a
 * rise or fall flag in llTongjiaV2's tag, and loadTongJia7Day reads it back to style the chart.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.ImageBannerAdapter;
import com.telrorio.telrorio.adapter.MiniShopV2Adapter;
import com.telrorio.telrorio.base.MyBaseFragment;
import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.GoodsBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.MenuBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.TongjiaDayInfoBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.home.DaggerHomeComponent;
import com.telrorio.telrorio.di.home.HomeModule;
import com.telrorio.telrorio.event.PageChangeEvent;
import com.telrorio.telrorio.mvp.home.HomeConstant;
import com.telrorio.telrorio.mvp.home.HomePresenter;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.SearchActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.ui.jishi.Tongjia7DayActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopApplyInfoActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopListActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopManagerAcitity;
import com.telrorio.telrorio.ui.quanzi.QuanziListActivity;
import com.telrorio.telrorio.ui.service.PinpaiRenzhengInfoActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengResultActivity;
import com.telrorio.telrorio.ui.user.QiandaoActivity;
import com.telrorio.telrorio.ui.user.fuwu.BaoxianfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.ChengduihuipiaoActivity;
import com.telrorio.telrorio.ui.user.fuwu.DianliketangActivity;
import com.telrorio.telrorio.ui.user.fuwu.FalvfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.HangyeZixunActivity;
import com.telrorio.telrorio.ui.user.fuwu.HangyeZixunDetailActivity;
import com.telrorio.telrorio.ui.user.fuwu.JinrongfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.LvyuebaohanActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiDetailNewActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiNewActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZizhiShengtaiActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateV2Activity;
import com.telrorio.telrorio.ui.xunshangji.XunshangjiActivity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.telrorio.telrorio.util.LineChartUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.WxUtil;
import com.telrorio.telrorio.weight.MainRectangleIndicator;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.quaranex.basemodule.view.MainWebActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

public class HomeV2Fragment extends MyBaseFragment<HomePresenter>implements HomeConstant.View {
    /**
     * Injected in initData. initBanner reads the cached ad JSON from it, and loadUserInfoSuccess
     * writes the user id and the login flag into it.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    /**
     * Bound by ButterKnife to the layout returned by initView. Many widgets below come in pairs (a
     * plain one and a _new or _v2 one), and the callbacks update both members of a pair together.
     */
    @BindView(R.id.img_banner)
    Banner imgBanner;
    @BindView(R.id.img_banner_card)
    CardView imgBannerCard;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /**
     * Views of the first copper price and guessing card, filled by loadTodaycCopperPriceSuccess.
     */
    @BindView(R.id.ll_tongjia)
    LinearLayout llTongjia;
    @BindView(R.id.ll_jincai)
    LinearLayout llJincai;
    @BindView(R.id.img_daikaijiang)
    ImageView imgDaikaijiang;
    @BindView(R.id.tv_tong_name_new)
    TextView tvTongNameNew;
    @BindView(R.id.tv_tong_date_new)
    TextView tvTongDateNew;
    @BindView(R.id.tv_tong_price01_new)
    TextView tvTongPrice01New;
    @BindView(R.id.tv_tong_unit_new)
    TextView tvTongUnitNew;
    @BindView(R.id.tv_tong_price02_new)
    TextView tvTongPrice02New;
    @BindView(R.id.tv_tong_price03_new)
    TextView tvTongPrice03New;

    @BindView(R.id.img_caizhang)
    ImageView imgCaizhang;
    @BindView(R.id.img_caidie)
    ImageView imgCaidie;

    @BindView(R.id.recy_menu)
    RecyclerView recyMenu;

    @BindView(R.id.recy_remai)
    RecyclerView recyRemai;
    @BindView(R.id.tv_quanbuweidian)
    TextView tvQuanbuweidian;

    @BindView(R.id.recy_zixun)
    RecyclerView recyZixun;
    @BindView(R.id.tv_quanbuzixun)
    TextView tvQuanbuzixun;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.ll_shangchengruzhu)
    LinearLayout llShangchengruzhu;
    @BindView(R.id.ll_gongchengguanli)
    LinearLayout llGongchengguanli;
    @BindView(R.id.ll_baoxianfuwu)
    LinearLayout llBaoxianfuwu;
    @BindView(R.id.ll_jinrongfuwu)
    LinearLayout llJinrongfuwu;
    @BindView(R.id.ll_chengduihuipiao)
    LinearLayout llChengduihuipiao;
    @BindView(R.id.ll_falvfuwu)
    LinearLayout llFalvfuwu;
    @BindView(R.id.ll_pingpaijihua)
    LinearLayout llPingpaijihua;
    @BindView(R.id.ll_yijianzixun)
    LinearLayout llYijianzixun;
    @BindView(R.id.ll_dianliketang)
    LinearLayout llDianliketang;
    @BindView(R.id.ll_dianliai)
    LinearLayout llDianliai;
    @BindView(R.id.ll_zizhishengtai)
    LinearLayout llZizhishengtai;
    @BindView(R.id.ll_lvyuebaohan)
    LinearLayout llLvyuebaohan;

    @BindView(R.id.ll_weidianruzhu_new)
    LinearLayout llShangchengruzhuNew;
    @BindView(R.id.ll_baoxianfuwu_new)
    LinearLayout llBaoxianfuwuNew;
    @BindView(R.id.ll_chengduihuipiao_new)
    LinearLayout llChengduihuipiaoNew;
    @BindView(R.id.ll_pingpaijihua_new)
    LinearLayout llPingpaijihuaNew;
    @BindView(R.id.ll_yijianzixun_new)
    LinearLayout llYijianzixunNew;
    @BindView(R.id.ll_dianliketang_new)
    LinearLayout llDianliketangNew;
    @BindView(R.id.ll_dianliai_new)
    LinearLayout llDianliaiNew;
    @BindView(R.id.ll_zizhishengtai_new)
    LinearLayout llZizhishengtaiNew;
    @BindView(R.id.ll_lvyuebaohan_new)
    LinearLayout llLvyuebaohanNew;
    @BindView(R.id.ll_falvfuwu_new)
    LinearLayout llFalvfuwuNew;

    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    @BindView(R.id.ll_zixun_title_bg)
    LinearLayout llZixunTitleBg;
    @BindView(R.id.rl_zixun_look_more)
    RelativeLayout rlZixunLookMore;
    @BindView(R.id.tv_zixun_title_zhaotoubiao)
    TextView tvZixunTitleZhaotoubiao;
    @BindView(R.id.tv_zixun_title_hangyezixun)
    TextView tvZixunTitleHangyezixun;

    /**
     * Views of the second style of copper price card. Its container llTongjiaV2 also carries the
     * rise or fall flag in its tag.
     */
    @BindView(R.id.img_title_tongjia_zhang)
    ImageView imgTitleTongjiaZhang;
    @BindView(R.id.tv_tong_name_new_v2)
    TextView tvTongNameNewV2;
    @BindView(R.id.img_fbxq_logo)
    ImageView imgFbxqLogo;
    @BindView(R.id.ll_tongjia_v2)
    LinearLayout llTongjiaV2;
    @BindView(R.id.tv_tong_price01_new_v2)
    TextView tvTongPrice01NewV2;
    @BindView(R.id.tv_tong_unit_new_v2)
    TextView tvTongUnitNewV2;
    @BindView(R.id.tv_tong_price02_new_v2)
    TextView tvTongPrice02NewV2;
    @BindView(R.id.tv_tong_price03_new_v2)
    TextView tvTongPrice03NewV2;
    @BindView(R.id.ll_jincai_v2)
    LinearLayout llJincaiV2;
    @BindView(R.id.ll_daikaijiang_v2)
    LinearLayout llDaikaijiangV2;
    @BindView(R.id.img_daikaijiang_v2)
    ImageView imgDaikaijiangV2;
    @BindView(R.id.img_caidie_v2)
    ImageView imgCaidieV2;
    @BindView(R.id.img_caizhang_v2)
    ImageView imgCaizhangV2;
    /**
     * Result panels shown after a guess is settled: "dui" is shown for result 1 and "cuo" for
     * result 0, in both card styles.
     */
    @BindView(R.id.ll_jingcai_dui)
    LinearLayout llJingcaiDui;
    @BindView(R.id.tv_caidui)
    TextView tvCaidui;
    @BindView(R.id.ll_jingcai_cuo)
    LinearLayout llJingcaiCuo;
    @BindView(R.id.tv_caicuo)
    TextView tvCaicuo;
    @BindView(R.id.ll_jingcai_dui_v2)
    LinearLayout llJingcaiDuiV2;
    @BindView(R.id.tv_caidui_v2)
    ImageView tvCaiduiV2;
    @BindView(R.id.ll_jingcai_cuo_v2)
    LinearLayout llJingcaiCuoV2;
    @BindView(R.id.tv_caicuo_v2)
    ImageView tvCaicuoV2;

    /**
     * Line chart filled by loadTongJia7Day once the presenter returns seven days of prices.
     */
    @BindView(R.id.chart_tongjia)
    LineChart chartTongjia;

    /**
     * Backing list of mAdapterGoods. getGoodList appends to it, and onResume and refresh clear it
     * before a page 1 request.
     */
    private List<GoodsBean> mListGoods;
    /**
     * The four fixed menu entries built in initRecy. Menu clicks use only the position, not the
     * entry.
     */
    private List<MenuBean> mListMenu;
    /**
     * Backing list of mAdapterShop. getMiniShopHome replaces it wholly on every response.
     */
    private List<GongyingshangBean> mListShop;
    /**
     * Shared by both info tabs and capped at three rows by getZixunList. The adapter draws it in
     * tender or info mode depending on isZhaotoubiao.
     */
    private List<ZixunBean> mlistZixun;
    /**
     * Tender type labels from success type 1. The field stays null until that response arrives, so
     * the adapter checks for null before looking up a label.
     */
    private List<Option> mListOptionZhaotoubiao;
    /**
     * Info type labels from success type 2. Like the tender labels, the field is null until
     * loaded.
     */
    private List<Option> mListOptionZixuan;

    /**
     * Same list object as mListGoods; its item click opens each goods link through WxUtil.
     */
    private GoodsAdapter mAdapterGoods;
    private HangyezixunAdapter mAdpaterZixun;

    private HomeMenuAdapter mAdapterMenu;
    private MiniShopV2Adapter mAdapterShop;
    /**
     * Paging parameters for the goods request, reset to page 1 with size 10 before every request
     * here.
     */
    private XuqiuListParam mParamGoods;
    /**
     * True while the info section shows tenders. Both tab handlers and refresh set it, and convert
     * and the row and "look more" clicks read it, so it must match the list being shown.
     */
    private boolean isZhaotoubiao = true;

    @Override
    public int initView() {
        //透明状态栏
        BarUtils.transparentStatusBar(mActivity);
        // Layout resource the base fragment inflates for this screen.
        return R.layout.fragment_home_v2;
    }

    /**
     * Order matters here: injection must run first because mPresenter and mShare are null until
     * then, and the lists must exist before initRecy hands those same objects to the adapters.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds the home component with this fragment as the MVP view and injects mPresenter and
        // mShare.
        DaggerHomeComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
        mPresenter.getZiliao();
        // These exact list instances are wrapped by the adapters in initRecy, so later clear and
        // addAll calls change what the adapters show without creating new adapters.
        mListMenu = new ArrayList<>();
        mParamGoods = new XuqiuListParam();
        mListGoods = new ArrayList<>();
        mlistZixun = new ArrayList<>();
        // Empty watcher; typing does nothing until the search action or the search button.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Keyboard search action: an empty keyword shows a toast, a logged-out user is sent to
        // login, and otherwise the shop list opens with the keyword. Returning true consumes the
        // action.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // The global search string is overwritten before any check, so even an empty
                    // or logged-out attempt replaces the previous value.
                    MainConfig.mainSearchStr = etSearch.getText().toString();
                    if (NullUtil.isNull(MainConfig.mainSearchStr)) {
                        tShort("请输入关键词");
                        return true;
                    }
                    if (MainConfig.isLogin==false) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    //先去产品的搜索
                    Intent intent = new Intent(mActivity, MiniShopListActivity.class);
                    // The keyword is passed under "C_PARAM_DATA"; it is read again from the field
                    // rather than from MainConfig.mainSearchStr.
                    intent.putExtra("C_PARAM_DATA", etSearch.getText().toString());
                    startActivity(intent);
                    return true;
                }
                // Other editor actions are not consumed and fall through to default handling.
                return false;
            }
        });

        imgEtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the keyword field; mainSearchStr keeps its last value until the next
                // search.
                etSearch.setText("");
            }
        });
        // Both guess widgets start hidden; loadTodaycCopperPriceSuccess decides which ones to
        // show.
        llJincai.setVisibility(View.GONE);
        imgDaikaijiang.setVisibility(View.GONE);
        // Taps on the search bar and on the field itself open SearchActivity.
        // NoDoubleClickListener filters out rapid repeat taps.
        rlSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        etSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        // Pull-down refresh repeats most of onResume. It also clears the info rows and resets the
        // info tab to tenders, but does not call getJincaiInfo.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The lists are cleared and the adapters notified right away, so stale rows
                // disappear before the new responses arrive.
                mListGoods.clear();
                mlistZixun.clear();
                mAdapterGoods.notifyDataSetChanged();
                mAdpaterZixun.notifyDataSetChanged();
                mParamGoods.setPageSize(10);
                mParamGoods.setCurrentPage(1);
                mPresenter.getMarketRollMessage();
                mPresenter.getTodaycCopperPrice();
                mPresenter.getGoodsList(mParamGoods);
                mPresenter.getGuanggaoList();
                // Same visual reset as the tender tab click: the left label background, with the
                // tender title highlighted.
                llZixunTitleBg.setBackground(getResources().getDrawable(R.drawable.ic_home_zixun_label_left_v2));
                tvZixunTitleZhaotoubiao.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvZixunTitleHangyezixun.setTextColor(getResources().getColor(R.color.colorFontContent));
                mPresenter.getZhaotoubiaoList();
                isZhaotoubiao = true;
                mPresenter.getHomeShop();
                // User info and profile data need a session, so they are requested only when
                // logged in.
                if (MainConfig.isLogin) {
                    mPresenter.getUserInfo();
                    mPresenter.getZiliao();
                }
            }
        });
        // Pull-up does not page here; it opens the full shop list. finishLoadMore is called at
        // once so the footer does not stay in its loading state.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //去微店列表
                Intent intent = new Intent(mContext, MiniShopListActivity.class);
                startActivity(intent);
                refresh.finishLoadMore();
            }
        });
        // Auto load more is off, so the footer acts only when the user pulls up and releases.
        refresh.setEnableLoadMore(true);
        refresh.setEnableAutoLoadMore(false);
        // These are static fields, so they change the text of every ClassicsFooter created after
        // this point in the process. They are set before this fragment's footer is constructed.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "继续滑动查看更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即查看";
        refresh.setRefreshFooter(new ClassicsFooter(mContext));
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search button path; it applies the same checks and launch as the keyboard search
                // action.
                MainConfig.mainSearchStr = etSearch.getText().toString();
                if (NullUtil.isNull(MainConfig.mainSearchStr)) {
                    tShort("请输入关键词");
                    return;
                }
                if (MainConfig.isLogin==false) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                //先去产品的搜索
                Intent intent = new Intent(mActivity, MiniShopListActivity.class);
                intent.putExtra("C_PARAM_DATA", etSearch.getText().toString());
                startActivity(intent);
            }
        });
        // Adapters and the banner are set up only after the lists exist and injection is done.
        initRecy();
        initBanner();

        // Tender tab: highlights the left label, clears the shared rows so old rows are not
        // redrawn in the new mode, requests tenders and sets the flag.
        tvZixunTitleZhaotoubiao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llZixunTitleBg.setBackground(getResources().getDrawable(R.drawable.ic_home_zixun_label_left_v2));
                tvZixunTitleZhaotoubiao.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvZixunTitleHangyezixun.setTextColor(getResources().getColor(R.color.colorFontContent));
                mlistZixun.clear();
                mAdpaterZixun.notifyDataSetChanged();
                mPresenter.getZhaotoubiaoList();
                isZhaotoubiao = true;
            }
        });
        // Info tab: mirror of the tender tab, with the right label background and getZixunList.
        tvZixunTitleHangyezixun.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llZixunTitleBg.setBackground(getResources().getDrawable(R.drawable.ic_home_zixun_label_right_v2));
                tvZixunTitleHangyezixun.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                tvZixunTitleZhaotoubiao.setTextColor(getResources().getColor(R.color.colorFontContent));
                mlistZixun.clear();
                mAdpaterZixun.notifyDataSetChanged();
                mPresenter.getZixunList();
                isZhaotoubiao = false;
            }
        });
        // "Look more" opens the full list that matches the tab currently shown.
        rlZixunLookMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (MainConfig.isLogin == false) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    if (isZhaotoubiao) {
                        Intent intent = new Intent(mActivity, ZhaobiaoXinxiNewActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, HangyeZixunActivity.class);
                        startActivity(intent);
                    }
                }

            }
        });
        // Starts the option chain. success type 1 requests the info options, and type 2 then
        // requests the tender list, so the first rows are drawn with both label sets present.
        mPresenter.getZhaotoubiaoOption();
    }

    /**
     * Reads the ad JSON cached under MainConfig.GUANGGAO_STR and feeds its index items to the
     * banner. Any exception inside the block, such as missing or unparsable JSON, is caught and
     * the banner is left as it was.
     */
    private void initBanner() {
        //广告条 banner
        try {
            String guanggaoStr = mShare.getString(MainConfig.GUANGGAO_STR, "");
            GuanggaoBean guanggaoBean = new Gson().fromJson(guanggaoStr, GuanggaoBean.class);
            // The card is hidden when there are no index ads, but the adapter is still set with
            // that value.
            if (NullUtil.isNull(guanggaoBean.getIndex())) {
                imgBannerCard.setVisibility(View.GONE);
            } else {
                imgBannerCard.setVisibility(View.VISIBLE);
            }
            ImageBannerAdapter bannerAdapter = new ImageBannerAdapter(guanggaoBean.getIndex(), mContext);
            imgBanner.setAdapter(bannerAdapter);
            imgBanner.setIndicator(new MainRectangleIndicator(mContext));
            // Only GuanggaoItem clicks act: the click is reported with the item's URI, then
            // GuanggaoUtil opens the ad.
            imgBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    if (data instanceof GuanggaoBean.GuanggaoItem) {
                        mPresenter.getGuanggaoClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                        GuanggaoUtil.OpenGuanggao(mContext, data);
                    }
                }
            });
            // Auto-looping must be set before start() for the banner to cycle on its own.
            imgBanner.isAutoLoop(true);
            imgBanner.start();
        } catch (Exception e) {

        }
    }

    /**
     * Runs on every return to this screen, so data opened and changed in other activities is
     * fetched again. Only the goods list is cleared here, because the shop list is replaced
     * wholesale by its callback.
     */
    @Override
    public void onResume() {
        super.onResume();

        mListGoods.clear();
        mParamGoods.setPageSize(10);
        mParamGoods.setCurrentPage(1);
        mPresenter.getMarketRollMessage();
        mPresenter.getTodaycCopperPrice();
        mPresenter.getJincaiInfo();
        mPresenter.getGoodsList(mParamGoods);
        mPresenter.getGuanggaoList();
        mPresenter.getHomeShop();
        // The user-data requests and the label-choice check run only with a session.
        if (MainConfig.isLogin) {
            mPresenter.getUserInfo();
            mPresenter.getZiliao();
            mPresenter.isShouLeixing();
        }
    }

    /**
     * Builds the 4-column menu grid, the shop list in recyRemai, the goods adapter and the info
     * list, each with its click handling.
     */
    private void initRecy() {
        mListMenu = new ArrayList<>();
        // The third argument of MenuBean is a target activity or null, but the click handler below
        // dispatches by position only.
        mListMenu.add(new MenuBean("得积分", R.drawable.ic_home_menu_dejifen_v3, QiandaoActivity.class));
        mListMenu.add(new MenuBean("拟在建", R.drawable.ic_home_menu_zuofangan_v3, null));
        mListMenu.add(new MenuBean("找需求", R.drawable.ic_home_menu_kanjishi_v3, null));
        mListMenu.add(new MenuBean("招投标", R.drawable.ic_home_menu_zhaotoubiao_v3, ZhaobiaoXinxiNewActivity.class));
        mAdapterMenu = new HomeMenuAdapter(mListMenu);
        recyMenu.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyMenu.setAdapter(mAdapterMenu);
        mAdapterMenu.notifyDataSetChanged();
        mAdapterMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every menu tap requires login before any position is handled.
                if (MainConfig.isLogin == false) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Position mapping: 0 opens sign-in points, 1 opens XunshangjiActivity, 2 switches
                // page, and 3 opens the tender list.
                switch (position) {
                    case 0: //得积分
                        Intent intent = new Intent(mActivity, QiandaoActivity.class);
                        startActivity(intent);
                        break;
                    case 1: //拟在建
                        if (MainConfig.isLogin==false) {
                            Intent jishi = new Intent(mContext, LoginActivity.class);
                            startActivity(jishi);
                            return;
                        } else {
                            Intent jishi = new Intent(mActivity, XunshangjiActivity.class);
                            startActivity(jishi);
                        }
                        break;
                    case 2: //找需求
                        // Asks, through EventBus, whichever subscriber handles PageChangeEvent to
                        // switch to page index 2.
                        EventBus.getDefault().post(new PageChangeEvent(2));
                        break;
                    case 3: //招投标
                        if (MainConfig.isLogin==false) {
                            Intent jishi = new Intent(mContext, LoginActivity.class);
                            startActivity(jishi);
                            return;
                        } else {
                            Intent jishi = new Intent(mActivity, ZhaobiaoXinxiNewActivity.class);
                            startActivity(jishi);
                        }
                        break;
                    case 4:
                        if (MainConfig.isLogin==false) {
                            Intent jishi = new Intent(mContext, LoginActivity.class);
                            startActivity(jishi);
                            return;
                        } else {
                            Intent jishi = new Intent(mActivity, QuanziListActivity.class);
                            startActivity(jishi);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
        mAdapterGoods = new GoodsAdapter(mListGoods);
        GridLayoutManager goodsManager = new GridLayoutManager(mContext, 2);
        mListShop = new ArrayList<>();
        mAdapterShop = new MiniShopV2Adapter(mListShop);
        // The shop adapter uses a vertical linear layout.
        recyRemai.setLayoutManager(new LinearLayoutManager(mContext));
        recyRemai.setAdapter(mAdapterShop);
        mAdapterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bounds check ensures a tap never reads past the list, for example while it
                // has just been cleared for a refresh.
                if (mListGoods.size() > position) {
                    WxUtil.openWxApp(mContext, "YOUR_MINI_PROGRAM_ID", mListGoods.get(position).getLink());
                }

            }
        });
        // The info adapter draws rows in either tender or info mode depending on isZhaotoubiao.
        mAdpaterZixun = new HangyezixunAdapter(mlistZixun);
        recyZixun.setLayoutManager(new LinearLayoutManager(mContext));
        recyZixun.setAdapter(mAdpaterZixun);
        // Row taps need login. The detail screen is chosen by the current tab, and the row's
        // article id is passed under "C_PARAM_ID".
        mAdpaterZixun.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (MainConfig.isLogin==false) {
                    Intent jishi = new Intent(mContext, LoginActivity.class);
                    startActivity(jishi);
                } else {
                    if (isZhaotoubiao) {
                        Intent intent = new Intent(mActivity, ZhaobiaoXinxiDetailNewActivity.class);
                        intent.putExtra("C_PARAM_ID", mlistZixun.get(position).getArticleId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, HangyeZixunDetailActivity.class);
                        intent.putExtra("C_PARAM_ID", mlistZixun.get(position).getArticleId());
                        startActivity(intent);
                    }
                }


            }
        });
    }


    @Override
    public void loadMarketRollMessageSuccess(List<MsgBean> datas) {
        // Each response restarts the marquee and replaces the click listener, which captures this
        // call's list.
        marqueeView.startWithList(datas);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                //点击跳转逻辑
                if (datas.get(position).getMessageType() == 1) {
                    //有需求消息
                    Intent intent = new Intent(mContext, XuqiuDetailActivity.class);
                    // Only messages with messageType 1 act on click; they open the demand detail
                    // for their belongId. Other types ignore the tap.
                    intent.putExtra("C_PARAM_ID", datas.get(position).getBelongId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fills both copper cards from today's price. It picks rise or fall styling, chooses among the
     * guess, waiting and result panels, wires the guess buttons, and finally requests the 7-day
     * chart.
     */
    @Override
    public void loadTodaycCopperPriceSuccess(CopperPriceBean datas) {
        // Parses the "yyyy-MM-dd" date and shows it in "MM-dd" form on the first card only.
        Long copperLongDate = ConvertUtil.strDateToLongDate(datas.getDate(), "yyyy-MM-dd");
        tvTongDateNew.setText(ConvertUtil.longDateToStrDate(copperLongDate, "MM-dd"));
        // Range text joins min and max with "~ "; a min of 68000 and a max of 68500 shows "68000~
        // 68500".
        tvTongPrice01New.setText(datas.getMin() + "~ " + datas.getMax());
        tvTongPrice01NewV2.setText(datas.getMin() + "~ " + datas.getMax());
        tvTongPrice02New.setText(datas.getAverage() + "");
        tvTongPrice02NewV2.setText(datas.getAverage() + "");
        tvTongPrice03New.setText(datas.getMove() + "");
        // The second card shows a direction arrow. A move above zero gets "↑" plus a tab and the
        // value. Anything else gets "↓" and the negated value, so a move of -120 shows "↓", a tab
        // and 120.
        if(datas.getMove()>0){
            tvTongPrice03NewV2.setText("↑\t"+datas.getMove());
        }else {
            tvTongPrice03NewV2.setText("↓\t"+(-datas.getMove()));
        }
        llTongjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainConfig.isLogin==false) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                //7天同价的页面
                startActivity(new Intent(mContext, Tongjia7DayActivity.class));
            }
        });
        llTongjiaV2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainConfig.isLogin==false) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                //7天同价的页面
                startActivity(new Intent(mContext, Tongjia7DayActivity.class));
            }
        });
        // isUpDownFlag picks the rise or fall backgrounds and title image. The boolean tag stored
        // on llTongjiaV2 is later cast by loadTongJia7Day, and it is set here before
        // getTongjiaPrice7Day is requested at the end of this method.
        if(datas.isUpDownFlag()==true){
            //涨
            llTongjia.setBackground(getResources().getDrawable(R.drawable.ic_tongjiajingcai_zhang));
            llTongjiaV2.setBackground(getResources().getDrawable(R.drawable.ic_tongjia_zhang_bg_v2));
            llTongjiaV2.setTag(true);
            Glide.with(mContext)
                    .load(R.drawable.ic_tongjia_zhang_title_v2)
                    .into(imgTitleTongjiaZhang);
        }else {
            llTongjia.setBackground(getResources().getDrawable(R.drawable.ic_tongjiajingcai_die));
            llTongjiaV2.setBackground(getResources().getDrawable(R.drawable.ic_tongjia_die_bg_v2));
            Glide.with(mContext)
                    .load(R.drawable.ic_tongjia_die_title_v2)
                    .into(imgTitleTongjiaZhang);
            llTongjiaV2.setTag(false);
        }
        // Resets to the default guess layout before branching, so a previous response's state does
        // not carry over.
        imgDaikaijiang.setVisibility(View.GONE);
        llJincai.setVisibility(View.VISIBLE);
        llJincaiV2.setVisibility(View.VISIBLE);
        llDaikaijiangV2.setVisibility(View.GONE);
        // Pending draw: the waiting views replace the guess buttons. A guessUpDown of 0 shows the
        // fall-waiting image, and any other non-null value shows the rise-waiting image; null
        // keeps the image already loaded.
        if (datas.isPithInGuess()) {
            //是待开奖
            imgDaikaijiang.setVisibility(View.VISIBLE);
            imgDaikaijiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tShort("交易日10-11点开奖");
                }
            });
            llJincaiV2.setVisibility(View.GONE);
            llDaikaijiangV2.setVisibility(View.VISIBLE);
            llJincai.setVisibility(View.GONE);
            if (datas.getGuessUpDown() != null) {
                if (datas.getGuessUpDown() == 0) {
                    Glide.with(mContext)
                            .load(R.drawable.ic_home_tongjia_wait_caidie_v2)
                            .into(imgDaikaijiangV2);
                } else if (datas.getGuessUpDown() == 1) {
                    Glide.with(mContext)
                            .load(R.drawable.ic_home_tongjia_wait_caizhang_v2)
                            .into(imgDaikaijiangV2);
                } else {
                    Glide.with(mContext)
                            .load(R.drawable.ic_home_tongjia_wait_caizhang_v2)
                            .into(imgDaikaijiangV2);
                }
            }


        } else {
            //显示默认开奖 竞猜
            imgDaikaijiang.setVisibility(View.GONE);
            llJincai.setVisibility(View.VISIBLE);
            llJincaiV2.setVisibility(View.VISIBLE);
            // Settled draw: 0 shows the wrong panel with a re-predict action, 1 shows the right
            // panel with a claim-points action, and 2 and 3 bring back the guess buttons. Other
            // values keep the defaults set just above.
            if (datas.getGuessUpDown() != null) {
                switch (datas.getGuessUpDown()) {
                    case 0:
                        //竞猜错误
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJingcaiDui.setVisibility(View.GONE);
                        llJingcaiDuiV2.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.VISIBLE);
                        llJingcaiCuoV2.setVisibility(View.VISIBLE);
                        llJincai.setVisibility(View.GONE);
                        llJincaiV2.setVisibility(View.GONE);
                        //点击重新预测
                        tvCaicuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Re-predict is delegated to the presenter with no parameters.
                                mPresenter.chongxinyuce();

                            }

                        });
                        //点击重新预测
                        tvCaicuoV2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.chongxinyuce();

                            }

                        });
                        break;
                    case 1:
                        //竞猜正确
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.GONE);
                        llJingcaiCuoV2.setVisibility(View.GONE);
                        llJingcaiDui.setVisibility(View.VISIBLE);
                        llJingcaiDuiV2.setVisibility(View.VISIBLE);
                        llJincai.setVisibility(View.GONE);
                        llJincaiV2.setVisibility(View.GONE);
                        //点击领取积分
                        tvCaidui.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //积分
                                mPresenter.caiChenggongHuoquJifen();
                            }
                        });
                        // The claim action is bound on both card styles so either one can collect
                        // the points.
                        tvCaiduiV2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //积分
                                mPresenter.caiChenggongHuoquJifen();
                            }
                        });
                        break;
                    case 2:
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJincai.setVisibility(View.VISIBLE);
                        llJincaiV2.setVisibility(View.VISIBLE);
                        llJingcaiDui.setVisibility(View.GONE);
                        llJingcaiDuiV2.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.GONE);
                        llJingcaiCuoV2.setVisibility(View.GONE);
                        break;
                    case 3:
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJincai.setVisibility(View.VISIBLE);
                        llJincaiV2.setVisibility(View.VISIBLE);
                        llJingcaiDui.setVisibility(View.GONE);
                        llJingcaiDuiV2.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.GONE);
                        llJingcaiCuoV2.setVisibility(View.GONE);
                        break;
                }
            } else {
                //竞猜
                imgDaikaijiang.setVisibility(View.GONE);
                llJincai.setVisibility(View.VISIBLE);
                llJincaiV2.setVisibility(View.VISIBLE);
            }
        }
        // The four guess buttons need login and send the current move as the reference value, with
        // guessUpDown 1 for a rise and 0 for a fall. The presenter then calls
        // tongjiaCaiZhangdie(), which fetches the price again. Each response rebinds them, so they
        // use the latest move.
        imgCaizhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainConfig.isLogin==false) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                JingcaiParam param = new JingcaiParam();
                param.setReferValue(datas.getMove());
                param.setGuessUpDown(1);
                mPresenter.tongjiaCaiZhangdie(param);
            }
        });
        imgCaizhangV2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainConfig.isLogin==false) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                JingcaiParam param = new JingcaiParam();
                param.setReferValue(datas.getMove());
                param.setGuessUpDown(1);
                mPresenter.tongjiaCaiZhangdie(param);
            }
        });
        imgCaidie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainConfig.isLogin==false) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                JingcaiParam param = new JingcaiParam();
                param.setReferValue(datas.getMove());
                param.setGuessUpDown(0);
                mPresenter.tongjiaCaiZhangdie(param);
            }
        });
        imgCaidieV2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainConfig.isLogin==false) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                JingcaiParam param = new JingcaiParam();
                param.setReferValue(datas.getMove());
                param.setGuessUpDown(0);
                mPresenter.tongjiaCaiZhangdie(param);
            }
        });
        //设置 7天同价的chart
        mPresenter.getTongjiaPrice7Day();
    }

    @Override
    public void loadUserInfoSuccess(UserInfoBean userInfoBean) {
        // Stores the user globally for other screens before deriving the VIP flags.
        MainConfig.userInfoBean = userInfoBean;
        MainConfig.userId = userInfoBean.getUser().getUserId();

        // commit() writes synchronously, so the user id and login flag are on disk before this
        // method returns.
        mShare.edit().putInt("SP_USERID", userInfoBean.getUser().getUserId()).commit();
        mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();
        // Both flags are reset first, so a member list that lost an entry clears the matching
        // flag. For example, entries with only the "cx" key leave isChangxiangVip true and
        // isYuexiangVip false.
        MainConfig.isChangxiangVip = false;
        MainConfig.isYuexiangVip = false;
        if (com.telrorio.telrorio.util.NullUtil.isNotNull(MainConfig.userInfoBean.getMember())) {
            for (int i = 0; i < MainConfig.userInfoBean.getMember().size(); i++) {
                if (MainConfig.userInfoBean.getMember().get(i).getPriceKey().equals("inte_exchange_view_cx")) {
                    MainConfig.isChangxiangVip = true;
                }
                if (MainConfig.userInfoBean.getMember().get(i).getPriceKey().equals("inte_exchange_view_yx")) {
                    MainConfig.isYuexiangVip = true;
                }
            }
        }
    }

    /**
     * Called after a guess is submitted; fetching the price again redraws the card, panels and
     * chart with the new guess state.
     */
    @Override
    public void tongjiaCaiZhangdie() {
        //重新获取今日通价 竞猜信息
        mPresenter.getTodaycCopperPrice();
    }

    /**
     * Part of the shared view contract; this screen shows no demand list, so the result is
     * ignored.
     */
    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> list, int currentPage) {

    }

    /**
     * Ignored here for the same reason as the demand list callback.
     */
    @Override
    public void loadDemandPageListNoData() {

    }

    @Override
    public void showLeixiongPopup() {
        // Sets up a centred two-button dialog: the first button only dismisses it, and the second
        // dismisses it and opens UserFuwuUpdateV2Activity to pick service labels again.
        MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
        popup.init("选择标签", "示例平台上线了供应商推荐机制，增加曝光度\n需要您重新选择服务标签来加入推荐",
                "稍后设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                    }
                }, "立即前往", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                        Intent intent = new Intent(mContext, UserFuwuUpdateV2Activity.class);
                        startActivity(intent);
                    }
                }, R.drawable.ic_jishi_popup_fuwu_bg);
        popup.setPopupGravity(Gravity.CENTER);
        popup.initColor(false, true);
    }

    /**
     * Service types are not shown on this screen, so this callback is ignored.
     */
    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> list) {

    }

    @Override
    public void getGoodList(List<GoodsBean> datas, int totalCount) {
        // Appends rather than replaces, which is why callers clear mListGoods before a page 1
        // request.
        if (NullUtil.isNotNull(datas)) {
            mListGoods.addAll(datas);
        }
        // Stops whichever indicator is active, so the refresh spinner ends when this response
        // arrives.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
        mAdapterGoods.notifyDataSetChanged();
    }

    @Override
    public void getZixunList(List<ZixunBean> datas) {
        // Keeps at most the first three items. Five items keep indexes 0 to 2, two items keep
        // both, and null or empty leaves the section empty.
        mlistZixun.clear();
        if (NullUtil.isNotNull(datas)) {
            if (datas.size() > 3) {
                mlistZixun.add(datas.get(0));
                mlistZixun.add(datas.get(1));
                mlistZixun.add(datas.get(2));
            } else {
                mlistZixun.addAll(datas);
            }
        }
        mAdpaterZixun.notifyDataSetChanged();
    }

    @Override
    public void getMiniShopHome(List<GongyingshangBean> datas) {
        // Replaces the shop rows and, like getGoodList, ends the active refresh or load-more.
        mListShop.clear();
        if (NullUtil.isNotNull(datas)) {
            mListShop.addAll(datas);
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
        mAdapterShop.notifyDataSetChanged();
    }

    //设置 7天同价的chart
    @Override
    public void loadTongJia7Day(List<Entry> entries, List<String> labels) {
        // Draws only when both the points and the labels are present. The Boolean tag cast depends
        // on loadTodaycCopperPriceSuccess having set the tag on llTongjiaV2 first.
        if (com.telrorio.telrorio.util.NullUtil.isNotNull(entries) && com.telrorio.telrorio.util.NullUtil.isNotNull(labels)) {
            //绘制图标
            LineChartUtil lineChartUtil=new LineChartUtil(chartTongjia,mContext,labels);
            lineChartUtil.initLineChartTongjiaHome();
            lineChartUtil.showLineChartTongjiaHome(entries,(Boolean)llTongjiaV2.getTag());
        }
    }

    @Override
    public void message(String message) {
        // After the base handling of the message, the indicator is stopped so a failed request
        // does not leave the spinner running.
        super.message(message);
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void success(Object obj, int type) {
        super.success(obj, type);
        // type 1 and type 2 are the two option loads of the chain started in initData; type 3 is
        // the pending guess result.
        switch (type){
            case 1:
                //招投标option
                List<ZixunOptionBean> listZhaotoubiao=(List<ZixunOptionBean>) obj;
                // The field is set to an empty list before the null check, so with no data the
                // adapter sees an empty list rather than null, and the chain stops here.
                mListOptionZhaotoubiao=new ArrayList<>();
                if(com.telrorio.telrorio.util.NullUtil.isNull(listZhaotoubiao)){
                    return;
                }
                for (int i=0;i<listZhaotoubiao.size();i++){
                    // Each option maps dictValue to its id and dictLabel to its name; convert
                    // matches the id against a row's type.
                    mListOptionZhaotoubiao.add(new Option(listZhaotoubiao.get(i).getDictValue(),listZhaotoubiao.get(i).getDictLabel()));
                }
                mPresenter.getZixunOption();
                break;
            case 2:
                //资讯option
                List<ZixunOptionBean> listZixuan=(List<ZixunOptionBean>) obj;
                // Same handling as type 1. Only a non-empty response requests the tender list,
                // which ends the chain.
                mListOptionZixuan=new ArrayList<>();
                if(com.telrorio.telrorio.util.NullUtil.isNull(listZixuan)){
                    return;
                }
                for (int i=0;i<listZixuan.size();i++){
                    mListOptionZixuan.add(new Option(listZixuan.get(i).getDictValue(),listZixuan.get(i).getDictLabel()));
                }
                mPresenter.getZhaotoubiaoList();
                break;
            case 3: //待开奖的竞猜结果
                if (!(obj instanceof TongjiaDayInfoBean)) {
                    break;
                }
                TongjiaDayInfoBean tongjiaDayInfoBean=(TongjiaDayInfoBean) obj;
                // Chooses the waiting image: null or 0 shows the fall image, 1 shows the rise
                // image, and any other value shows the fall image.
                if(tongjiaDayInfoBean==null||tongjiaDayInfoBean.getGuessUpDown()==null){
                    Glide.with(mContext)
                            .load(R.drawable.ic_home_tongjia_wait_caidie_v2)
                            .into(imgDaikaijiangV2);
                }else {
                    if (tongjiaDayInfoBean.getGuessUpDown() == 0) {
                        Glide.with(mContext)
                                .load(R.drawable.ic_home_tongjia_wait_caidie_v2)
                                .into(imgDaikaijiangV2);
                    } else if (tongjiaDayInfoBean.getGuessUpDown() == 1) {
                        Glide.with(mContext)
                                .load(R.drawable.ic_home_tongjia_wait_caizhang_v2)
                                .into(imgDaikaijiangV2);
                    } else {
                        Glide.with(mContext)
                                .load(R.drawable.ic_home_tongjia_wait_caidie_v2)
                                .into(imgDaikaijiangV2);
                    }
                }

                break;
        }

    }

    /**
     * ButterKnife routes taps on every listed id here. Paired old and new ids share a case, so
     * both layouts lead to the same screen.
     */
    @OnClick({R.id.ll_baoxianfuwu, R.id.ll_chengduihuipiao,
            R.id.ll_lvyuebaohan, R.id.ll_pingpaijihua,
            R.id.ll_shangchengruzhu,R.id.ll_weidianruzhu_new,
            R.id.ll_yijianzixun,R.id.ll_yijianzixun_new,
            R.id.ll_zizhishengtai,
            R.id.ll_lvyuebaohan_new,R.id.ll_dianliketang,
            R.id.ll_falvfuwu,R.id.ll_jinrongfuwu,
            R.id.ll_gongchengguanli,R.id.ll_dianliai,
            R.id.ll_baoxianfuwu_new
            ,R.id.ll_chengduihuipiao_new,R.id.ll_dianliketang_new,
            R.id.ll_dianliai_new,R.id.ll_zizhishengtai_new,
            R.id.ll_falvfuwu_new,
            R.id.ll_pingpaijihua_new,
            R.id.tv_look_more,
            R.id.tv_quanbuweidian,R.id.tv_quanbuzixun})
    public void onClick(View view) {
        // Every listed entry requires login before dispatch.
        if (MainConfig.isLogin==false) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_shangchengruzhu:
                WxUtil.openWxApp(mContext, "YOUR_MINI_PROGRAM_ID", "/merchants/pages/merchantsApply/merchantsApply");
                break;
            case R.id.ll_weidianruzhu_new:
                // MainConfig.isHaveMiniShop picks the shop manager or the application form; both
                // are started for a result with request code 257.
                if(MainConfig.isHaveMiniShop){
                    startActivityForResult(new Intent(mContext, MiniShopManagerAcitity.class),257);
                }else {
                    startActivityForResult(new Intent(mContext, MiniShopApplyInfoActivity.class),257);
                }

                break;
            // This entry shows a "not available" toast and opens nothing.
            case R.id.ll_gongchengguanli:
                //工程管理系统
                tShort("暂未开通");
                break;
            case R.id.ll_baoxianfuwu:
            case R.id.ll_baoxianfuwu_new:
                startActivity(new Intent(mActivity, BaoxianfuwuActivity.class));
                break;
            case R.id.ll_jinrongfuwu:
                startActivity(new Intent(mActivity, JinrongfuwuActivity.class));
                break;
            case R.id.ll_falvfuwu:
            case R.id.ll_falvfuwu_new:
                startActivity(new Intent(mActivity, FalvfuwuActivity.class));
                break;
            case R.id.ll_lvyuebaohan:
            case R.id.ll_lvyuebaohan_new:
                startActivity(new Intent(mActivity, LvyuebaohanActivity.class));
                break;
            case R.id.ll_chengduihuipiao:
            case R.id.ll_chengduihuipiao_new:
                startActivity(new Intent(mActivity, ChengduihuipiaoActivity.class));
                break;
            case R.id.ll_dianliai:
            case R.id.ll_dianliai_new:
                // Opens the in-app web page, passing its title and address under "param_title" and
                // "param_url".
                Intent aiChatIntent=new Intent(mActivity, MainWebActivity.class);
                aiChatIntent.putExtra("param_title","电力AI");
                aiChatIntent.putExtra("param_url","https://dev.app.example/ai");
                startActivity(aiChatIntent);
                break;
            case R.id.ll_dianliketang:
            case R.id.ll_dianliketang_new:
                startActivity(new Intent(mActivity, DianliketangActivity.class));
                break;
            case R.id.ll_zizhishengtai:
            case R.id.ll_zizhishengtai_new:
                startActivity(new Intent(mActivity, ZizhiShengtaiActivity.class));
                break;
            case R.id.ll_pingpaijihua:
            case R.id.ll_pingpaijihua_new:
                // Brand certification state: below 0 opens the form, 0 or 2 opens the result page,
                // 1 opens the detail for MainConfig.userId, and 3 opens the form again; any value
                // above 3 does nothing.
                if (MainConfig.pingpaiRenzhenState < 0) {
                    //没提交过
                    Intent intent = new Intent(getContext(), PinpaiRenzhengInfoActivity.class);
                    getContext().startActivity(intent);
                } else if (MainConfig.pingpaiRenzhenState == 0 || MainConfig.pingpaiRenzhenState == 2) {
                    //审核中or审核不通过
                    Intent intent2 = new Intent(getContext(), PinpaiRenzhengResultActivity.class);
                    getContext().startActivity(intent2);
                } else if (MainConfig.pingpaiRenzhenState == 1) {
                    //审核成功
                    Intent intent3 = new Intent(getContext(), PinpaiRenzhengDetailActivity.class);
                    intent3.putExtra("C_PARAM_ID", MainConfig.userId);
                    getContext().startActivity(intent3);
                } else if (MainConfig.pingpaiRenzhenState == 3) {
                    //重新申请
                    Intent intent4 = new Intent(getContext(), PinpaiRenzhengInfoActivity.class);
                    getContext().startActivity(intent4);
                }
                break;
            case R.id.ll_yijianzixun:
            case R.id.ll_yijianzixun_new:
                // Opens customer service through WxUtil.
                WxUtil.openWxKefu(mContext);
                break;
            // Both "look more" and "all shops" open the shop list.
            case R.id.tv_look_more:
            case R.id.tv_quanbuweidian:
                startActivity(new Intent(mActivity, MiniShopListActivity.class));
                break;
            case R.id.tv_quanbuzixun:
                startActivity(new Intent(mActivity, HangyeZixunActivity.class));
                break;
        }
    }

    /**
     * Rows of hot goods: a rounded image, a name and a price.
     */
    private class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

        public GoodsAdapter(@Nullable List<GoodsBean> data) {
            super(R.layout.item_home_remaichanping, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
            ImageView imgGoods = helper.getView(R.id.img_goods);
            TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
            TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);
            // The image address is built by prefixing a fixed host to item.getImg(), with corners
            // rounded by 8 dp converted to pixels.
            Glide.with(mContext)
                    .load("https://www.app.example/" + item.getImg())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtil.dip2px(mContext, 8)))).
                    into(imgGoods);
            tvGoodsName.setText(item.getName());
            tvGoodsPrice.setText(item.getPrice());
        }
    }

    /**
     * Menu cells show the entry's drawable resource and name.
     */
    private class HomeMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

        public HomeMenuAdapter(@Nullable List<MenuBean> data) {
            super(R.layout.item_home_menu_v2, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MenuBean item) {
            ImageView imgMenu = helper.getView(R.id.img_home_menu);
            TextView tvTitle = helper.getView(R.id.tv_title);
            imgMenu.setImageResource(item.getIcon());
            tvTitle.setText(item.getName());
        }
    }

    /**
     * Draws the info rows in one of two modes chosen by isZhaotoubiao: tender rows with a rank
     * badge, budget, region and type label, or info rows with a badge, category label and publish
     * date.
     */
    private class HangyezixunAdapter extends BaseQuickAdapter<ZixunBean, BaseViewHolder> {

        public HangyezixunAdapter(@Nullable List<ZixunBean> data) {
            super(R.layout.item_home_hangyezixun_v2, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ZixunBean item) {
            ImageView imgLabel = helper.getView(R.id.img_label);
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvMoney = helper.getView(R.id.tv_money);
            TextView tvAddress = helper.getView(R.id.tv_address);
            tvContent.setText(item.getTitle());
            // "其他" is the fallback type text, kept when no option matches the item's type.
            tvType.setText("其他");
            if (isZhaotoubiao) {
                //最新招投标 ，
                tvContent.setGravity(Gravity.TOP | Gravity.LEFT);
                // Tender mode badges are 20 by 24 dp. The layout params object is changed in
                // place.
                ViewGroup.LayoutParams imgParams = imgLabel.getLayoutParams();
                imgParams.width = ConvertUtil.dip2px(mContext, 20);
                imgParams.height = ConvertUtil.dip2px(mContext, 24);
                // Rank badges exist for positions 0 to 2 only; getZixunList caps the list at
                // three, so those are the only positions drawn.
                switch (getItemPosition(item)) {
                    case 0:
                        Glide.with(mContext).load(R.drawable.ic_home_number_one_v2).into(imgLabel);
                        break;
                    case 1:
                        Glide.with(mContext).load(R.drawable.ic_home_number_two_v2).into(imgLabel);
                        break;
                    case 2:
                        Glide.with(mContext).load(R.drawable.ic_home_number_three_v2).into(imgLabel);
                        break;
                }
                // The budget is hidden when it is empty, so rows without a budget leave no gap.
                if (NullUtil.isNull(item.getBudget())) {
                    tvMoney.setVisibility(View.GONE);
                } else {
                    tvMoney.setText(item.getBudget());
                    tvMoney.setVisibility(View.VISIBLE);
                }
                // The region is the province and city joined with no separator; province "A" and
                // city "B" show "AB".
                StringBuffer sb = new StringBuffer();
                if (NullUtil.isNotNull(item.getProvinceName())) {
                    sb.append(item.getProvinceName());
                }
                if (NullUtil.isNotNull(item.getCityName())) {
                    sb.append(item.getCityName());
                }
                if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                    sb.append("");
                }
                // Info mode stashes the view's compound drawables in the tag and removes them. A
                // recycled view is restored from that tag here so tender rows get their icon back.
                if (tvAddress.getTag() instanceof Drawable[]) {
                    Drawable[] drawables = (Drawable[]) tvAddress.getTag();
                    tvAddress.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
                }
                if (NullUtil.isNull(sb.toString())) {
                    tvAddress.setVisibility(View.GONE);
                } else {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(sb);
                }
                // options may not be loaded yet
                if (mListOptionZhaotoubiao != null) {
                    // The type is compared as a string against each option id, so type 2 matches
                    // id "2". If several options match, the last one wins.
                    for (int i = 0; i < mListOptionZhaotoubiao.size(); i++) {
                        if (mListOptionZhaotoubiao.get(i).getId().equals(item.getType()+"")) {
                            tvType.setText(mListOptionZhaotoubiao.get(i).getName());
                        }
                    }
                }
                tvType.setVisibility(View.VISIBLE);
            } else {
                //行业资讯
                tvContent.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                // Info mode badges are 14 by 14 dp, and the title is vertically centred.
                ViewGroup.LayoutParams imgParams = imgLabel.getLayoutParams();
                imgParams.width = ConvertUtil.dip2px(mContext, 14);
                imgParams.height = ConvertUtil.dip2px(mContext, 14);
                // The three position badges play the same role as in tender mode, with one image
                // for each of positions 0 to 2.
                switch (getItemPosition(item)) {
                    case 0:
                        Glide.with(mContext).load(R.drawable.ic_home_fei_v2).into(imgLabel);
                        break;
                    case 1:
                        Glide.with(mContext).load(R.drawable.ic_home_re_v2).into(imgLabel);
                        break;
                    case 2:
                        Glide.with(mContext).load(R.drawable.ic_home_xin_v2).into(imgLabel);
                        break;
                }
                // The type text is hidden, and the money view is reused for the category label,
                // shown only when an option matches.
                tvType.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                // options may not be loaded yet
                if (mListOptionZixuan != null) {
                    for (int i = 0; i < mListOptionZixuan.size(); i++) {
                        if (mListOptionZixuan.get(i).getId().equals(item.getType()+"")) {
                            tvMoney.setVisibility(View.VISIBLE);
                            tvMoney.setText(mListOptionZixuan.get(i).getName());
                        }
                    }
                }
                // The publish date is parsed as "yyyy-MM-dd" and shown in "MM-dd" form.
                Long longDate = ConvertUtil.strDateToLongDate(item.getPublishTime(), "yyyy-MM-dd");
                String strDate = ConvertUtil.longDateToStrDate(longDate, "MM-dd");
                // The original drawables are saved only the first time, while the tag is still
                // null, so later passes do not save the cleared state.
                if (tvAddress.getTag() == null) {
                    tvAddress.setTag(tvAddress.getCompoundDrawables());
                }
                tvAddress.setCompoundDrawables(null, null, null, null);
                // With no date, INVISIBLE is used rather than GONE, so the row keeps its space.
                if (NullUtil.isNotNull(strDate)) {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(strDate);
                } else {
                    tvAddress.setVisibility(View.INVISIBLE);
                }
            }


        }
    }
}
