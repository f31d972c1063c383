/*
 * Drives a landing screen as the View half of an MVP pair: initData, onResume and pull-to-refresh
 * fire HomePresenter requests, and the HomeConstant.View callbacks below draw what comes back.
 * Each pass reloads the scrolling message strip, the daily price quote with its up/down guessing
 * panel, the goods list, the featured shop list and, for logged-in users, the profile and
 * merchant-type check. The news block has one list shared by two tabs, and isZhaotoubiao records
 * which tab last asked for it so that row clicks and the look-more row open the matching screen.
 * Most click targets read the global MainConfig.isLogin and send logged-out users to LoginActivity
 * instead. Login state, user id and membership flags are shared with the rest of the app through
 * MainConfig statics and the injected SharedPreferences.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.telrorio.telrorio.adapter.MiniShopAdapter;
import com.telrorio.telrorio.base.MyBaseFragment;
import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.GoodsBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.MenuBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.home.DaggerHomeComponent;
import com.telrorio.telrorio.di.home.HomeModule;
import com.telrorio.telrorio.event.PageChangeEvent;
import com.telrorio.telrorio.mvp.home.HomeConstant;
import com.telrorio.telrorio.mvp.home.HomePresenter;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.ui.jishi.FabuV2Activity;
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
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.WxUtil;
import com.telrorio.telrorio.weight.MainRectangleIndicator;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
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

public class HomeFragment extends MyBaseFragment<HomePresenter> implements HomeConstant.View {
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.img_caidie)
    ImageView imgCaidie;
    @BindView(R.id.img_caizhang)
    ImageView imgCaizhang;
    @BindView(R.id.tv_tong_name_new)
    TextView tvTongNameNew;
    @BindView(R.id.tv_tong_unit_new)
    TextView tvTongUnitNew;
    @BindView(R.id.tv_tong_date_new)
    TextView tvTongDateNew;
    @BindView(R.id.tv_tong_price01_new)
    TextView tvTongPrice01New;
    @BindView(R.id.tv_tong_price02_new)
    TextView tvTongPrice02New;
    @BindView(R.id.tv_tong_price03_new)
    TextView tvTongPrice03New;
    @BindView(R.id.tv_caicuo)
    TextView tvCaicuo;
    @BindView(R.id.tv_caidui)
    TextView tvCaidui;
    @BindView(R.id.img_daikaijiang)
    ImageView imgDaikaijiang;
    @BindView(R.id.ll_jincai)
    LinearLayout llJincai;
    @BindView(R.id.img_banner)
    Banner imgBanner;
    @BindView(R.id.ll_dianliai)
    LinearLayout llDianliai;
    @BindView(R.id.ll_shangchengruzhu)
    LinearLayout llShangchengruzhu;
    @BindView(R.id.ll_baoxianfuwu)
    LinearLayout llBaoxianfuwu;
    @BindView(R.id.ll_jinrongfuwu)
    LinearLayout llJinrongfuwu;
    @BindView(R.id.ll_zizhishengtai)
    LinearLayout llZizhishengtai;
    @BindView(R.id.ll_yijianzixun)
    LinearLayout llYijianzixun;
    @BindView(R.id.ll_falvfuwu)
    LinearLayout llFalvfuwu;
    @BindView(R.id.ll_pingpaijihua)
    LinearLayout llPingpaijihua;
    @BindView(R.id.ll_lvyuebaohan)
    LinearLayout llLvyuebaohan;
    @BindView(R.id.ll_chengduihuipiao)
    LinearLayout llChengduihuipiao;
    @BindView(R.id.ll_gongchengguanli)
    LinearLayout llGongchengguanli;
    @BindView(R.id.ll_dianliketang)
    LinearLayout llDianliketang;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_tongjia)
    LinearLayout llTongjia;
    @BindView(R.id.img_fbxq)
    ImageView imgFbxq;
    @BindView(R.id.img_fbxq_logo)
    ImageView imgFbxqLogo;
    @BindView(R.id.recy_remai)
    RecyclerView recyRemai;
    @BindView(R.id.ll_dianliai_new)
    LinearLayout llDianliaiNew;
    @BindView(R.id.ll_weidianruzhu_new)
    LinearLayout llShangchengruzhuNew;
    @BindView(R.id.ll_baoxianfuwu_new)
    LinearLayout llBaoxianfuwuNew;
    @BindView(R.id.ll_zizhishengtai_new)
    LinearLayout llZizhishengtaiNew;
    @BindView(R.id.ll_yijianzixun_new)
    LinearLayout llYijianzixunNew;
    @BindView(R.id.ll_falvfuwu_new)
    LinearLayout llFalvfuwuNew;
    @BindView(R.id.ll_pingpaijihua_new)
    LinearLayout llPingpaijihuaNew;
    @BindView(R.id.ll_lvyuebaohan_new)
    LinearLayout llLvyuebaohanNew;
    @BindView(R.id.ll_chengduihuipiao_new)
    LinearLayout llChengduihuipiaoNew;
    @BindView(R.id.ll_dianliketang_new)
    LinearLayout llDianliketangNew;
    @BindView(R.id.recy_menu)
    RecyclerView recyMenu;
    @BindView(R.id.recy_zixun)
    RecyclerView recyZixun;
    @BindView(R.id.tv_zixun_title_zhaotoubiao)
    TextView tvZixunTitleZhaotoubiao;
    @BindView(R.id.tv_zixun_title_hangyezixun)
    TextView tvZixunTitleHangyezixun;
    @BindView(R.id.ll_zixun_title_bg)
    LinearLayout llZixunTitleBg;
    @BindView(R.id.img_banner_card)
    CardView imgBannerCard;
    @BindView(R.id.rl_zixun_look_more)
    RelativeLayout rlZixunLookMore;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_jingcai_dui)
    LinearLayout llJingcaiDui;
    @BindView(R.id.ll_jingcai_cuo)
    LinearLayout llJingcaiCuo;
    @BindView(R.id.tv_quanbuweidian)
    TextView tvQuanbuweidian;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    @BindView(R.id.tv_quanbuzixun)
    TextView tvQuanbuzixun;
    /**
     * Injected by the Dagger component built in initData. initBanner reads the cached
     * advertisement JSON from it, and loadUserInfoSuccess writes the user id and login flag into
     * it.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;
    /**
     * Backing list of GoodsAdapter. getGoodList appends pages to it, so onResume and refresh clear
     * it before asking for page 1 again.
     */
    private List<GoodsBean> mListGoods;
    private GoodsAdapter mAdapterGoods;
    private HomeMenuAdapter mAdapterMenu;
    private List<MenuBean> mListMenu;
    /**
     * Paging request for the goods list. Every request path sets page size 10 and current page 1
     * right before sending it, so no page number carries over from an earlier load.
     */
    private XuqiuListParam mParamGoods;
    private HangyezixunAdapter mAdpaterZixun;

    /**
     * true while the bidding tab is selected and false for the news tab. It starts true to match
     * the getZhaotoubiaoList call in initData, and it picks the detail or list screen that opens
     * on a click.
     */
    private boolean isZhaotoubiao = true;
    /**
     * One list serves both news tabs. getZixunList replaces its whole content, so it only ever
     * holds the latest tab's result, capped at three rows.
     */
    private List<ZixunBean> mlistZixun;
    private MiniShopAdapter mAdapterShop;
    /**
     * Backing list of the MiniShopAdapter shown in recyRemai. getMiniShopHome replaces it on each
     * result instead of appending.
     */
    private List<GongyingshangBean> mListShop;

    public HomeFragment() {
    }

    @Override
    public int initView() {
        // Makes the host activity's status bar transparent each time the layout id is requested,
        // so the top of fragment_home shows through the bar.
        BarUtils.transparentStatusBar(mActivity);
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection has to come first: initBanner, called further down, reads mShare, which this
        // call fills in.
        DaggerHomeComponent.builder().baseAppComponent(mBaseAppComponent).homeModule(new HomeModule(this)).build().inject(this);

        Glide.with(mContext).load(R.drawable.ic_fabu_02)
                .into(imgFbxq);
        // The backing lists must exist before initRecy wraps them in adapters, because each
        // adapter keeps the list it is given and later callbacks mutate that same instance.
        mListMenu = new ArrayList<>();
        mParamGoods = new XuqiuListParam();
        mListGoods = new ArrayList<>();
        mlistZixun = new ArrayList<>();

        imgFbxq.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Publishing needs a session, so a logged-out tap opens LoginActivity instead of
                // FabuV2Activity.
                if (MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, FabuV2Activity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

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

        imgEtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field is all the delete icon does; the search itself only runs from
                // tvSearch.
                etSearch.setText("");
            }
        });


        // The guessing row and the pending image stay hidden until loadTodaycCopperPriceSuccess
        // decides which of them applies to today's quote.
        llJincai.setVisibility(View.GONE);
        imgDaikaijiang.setVisibility(View.GONE);

        // Pull-to-refresh repeats the onResume requests, clears the news list and also resets the
        // news tabs to the bidding tab, restyling both titles and the tab background.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The news list is cleared and redrawn at once so stale rows vanish while the
                // request runs. The goods list is only redrawn when getGoodList arrives.
                mListGoods.clear();
                mlistZixun.clear();
                mAdpaterZixun.notifyDataSetChanged();
                mParamGoods.setPageSize(10);
                mParamGoods.setCurrentPage(1);
                mPresenter.getMarketRollMessage();
                mPresenter.getTodaycCopperPrice();
                mPresenter.getGoodsList(mParamGoods);
                mPresenter.getGuanggaoList();
                llZixunTitleBg.setBackground(getResources().getDrawable(R.drawable.ic_home_zixun_label_left));
                tvZixunTitleZhaotoubiao.setTextColor(Color.parseColor("#0F9494"));
                tvZixunTitleHangyezixun.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                mPresenter.getZhaotoubiaoList();
                // The flag is set again together with the restyled tab so that clicks on the
                // refreshed rows open bidding details, matching the getZhaotoubiaoList request
                // above.
                isZhaotoubiao = true;
                mPresenter.getHomeShop();

                //如果已经登陆，请求用户信息和商户类型
                if (MainConfig.isLogin) {
                    mPresenter.getUserInfo();
                    mPresenter.isShouLeixing();
                }
            }
        });
        // Pulling past the footer works as a see-more gesture: it opens the full shop list and
        // stops the footer at once, because no further page is loaded into this screen.
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Intent intent = new Intent(mContext, MiniShopListActivity.class);
                startActivity(intent);
                refresh.finishLoadMore();
            }
        });
        refresh.setEnableLoadMore(true);
        // With auto load-more off, the footer fires only on an explicit pull-up, not when the list
        // is scrolled to its end.
        refresh.setEnableAutoLoadMore(false);
        // These footer captions are static fields of ClassicsFooter, so they are assigned before
        // the footer below is constructed for them to show on it.
        ClassicsFooter.REFRESH_FOOTER_PULLING = "继续滑动查看更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即查看";
        refresh.setRefreshFooter(new ClassicsFooter(mContext));

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text goes into the global MainConfig.mainSearchStr before the empty
                // check, so even an empty query overwrites the previous global value.
                MainConfig.mainSearchStr = etSearch.getText().toString();
                // An empty query only shows a prompt. A non-empty one sends a logged-out user to
                // login, and otherwise opens the shop list with the text under C_PARAM_DATA.
                if (NullUtil.isNull(MainConfig.mainSearchStr)) {
                    tShort("请输入关键词");
                } else {
                    if(!MainConfig.isLogin){
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, MiniShopListActivity.class);
                        intent.putExtra("C_PARAM_DATA",etSearch.getText().toString());
                        startActivity(intent);
                    }
                }
            }
        });


        // The adapters must exist before the first request below, because getZixunList calls
        // notifyDataSetChanged on mAdpaterZixun when the result comes back.
        initRecy();
        initBanner();
        //请求招投标信息
        mPresenter.getZhaotoubiaoList();


        // Selecting the bidding tab moves the tab background to the left half, highlights its
        // title, reloads the shared news list and sets the flag that steers later clicks.
        tvZixunTitleZhaotoubiao.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llZixunTitleBg.setBackground(getResources().getDrawable(R.drawable.ic_home_zixun_label_left));
                tvZixunTitleZhaotoubiao.setTextColor(Color.parseColor("#0F9494"));
                tvZixunTitleHangyezixun.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                mPresenter.getZhaotoubiaoList();
                isZhaotoubiao = true;
            }
        });
        // This mirrors the bidding tab: right-half background, highlighted news title,
        // getZixunList request, and isZhaotoubiao set to false so that clicks open news screens.
        tvZixunTitleHangyezixun.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llZixunTitleBg.setBackground(getResources().getDrawable(R.drawable.ic_home_zixun_label_right));
                tvZixunTitleHangyezixun.setTextColor(Color.parseColor("#0F9494"));
                tvZixunTitleZhaotoubiao.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                mPresenter.getZixunList();
                isZhaotoubiao = false;
            }
        });
        rlZixunLookMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if(!MainConfig.isLogin){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }else{
                    // The destination follows the tab chosen last, not the data currently shown in
                    // the list.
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
    }

    /**
     * Builds the advertisement carousel from JSON that was cached in mShare under
     * MainConfig.GUANGGAO_STR. It reads the cache only once, when the view is first set up.
     */
    private void initBanner() {
        try {
            String guanggao_str = mShare.getString(MainConfig.GUANGGAO_STR, "");
            Gson gson = new Gson();
            // If nothing usable is cached, the parse or the getIndex call fails, and the catch
            // below leaves the carousel in its layout state.
            GuanggaoBean bean = gson.fromJson(guanggao_str, GuanggaoBean.class);
            // When NullUtil.isNull reports the index list empty, the whole card is hidden. The
            // adapter is still attached.
            if (NullUtil.isNull(bean.getIndex())) {
                imgBannerCard.setVisibility(View.GONE);
            } else {
                imgBannerCard.setVisibility(View.VISIBLE);
            }
            ImageBannerAdapter adapter = new ImageBannerAdapter(bean.getIndex(), mContext);
            imgBanner.setAdapter(adapter);
            imgBanner.setIndicator(new MainRectangleIndicator(mContext));
            imgBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Only advertisement items react to a tap: the click is first reported to the
                    // presenter with the item's uri, and then GuanggaoUtil opens the item.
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
    }

    @Override
    public void onResume() {
        // Runs on first display and on every return to this screen. It reloads everything except
        // the news list, which initData and pull-to-refresh request themselves.
        super.onResume();

        // Clearing the goods list and resetting to page 1 avoids appending a second copy of page 1
        // to the earlier results.
        mListGoods.clear();
        mParamGoods.setPageSize(10);
        mParamGoods.setCurrentPage(1);
        mPresenter.getMarketRollMessage();
        mPresenter.getTodaycCopperPrice();
        mPresenter.getGoodsList(mParamGoods);
        mPresenter.getGuanggaoList();
        mPresenter.getHomeShop();

        //如果已经登陆，请求用户信息和商户类型
        if (MainConfig.isLogin) {
            mPresenter.getUserInfo();
            mPresenter.isShouLeixing();
        }
    }

    @Override
    public void loadMarketRollMessageSuccess(List<MsgBean> datas) {
        // The strip shows the messages as given. The click listener captures this datas list, so
        // positions always index the list that is currently displayed.
        marqueeView.startWithList(datas);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Only messages of type 1 lead anywhere: their belongId is passed as C_PARAM_ID to
                // the demand detail screen. Every other type ignores the tap.
                if (datas.get(position).getMessageType() == 1) {
                    Intent intent = new Intent(mContext, XuqiuDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", datas.get(position).getBelongId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadTodaycCopperPriceSuccess(CopperPriceBean datas) {
        // The quote date comes as yyyy-MM-dd and is parsed to a timestamp so that only the MM-dd
        // month and day are shown.
        Long date = ConvertUtil.strDateToLongDate(datas.getDate(), "yyyy-MM-dd");

        tvTongDateNew.setText(ConvertUtil.longDateToStrDate(date, "MM-dd"));
        // The range is printed as min, then "~ ", then max, so a minimum of 68000 and a maximum of
        // 68500 show as 68000~ 68500.
        tvTongPrice01New.setText(datas.getMin() + "~ " + datas.getMax());
        tvTongPrice02New.setText(datas.getAverage() + "");
        tvTongPrice03New.setText(datas.getMove() + "");
        // Listeners are re-attached on every quote load, replacing the previous ones, so they
        // always act on the latest datas.
        llTongjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!MainConfig.isLogin){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(mContext, Tongjia7DayActivity.class));
                }
            }
        });
        // The background artwork follows isUpDownFlag: the rise image when it is true and the fall
        // image when it is false.
        if (datas.isUpDownFlag()) {
            llTongjia.setBackground(getResources().getDrawable(R.drawable.ic_tongjiajingcai_zhang));
        } else {
            llTongjia.setBackground(getResources().getDrawable(R.drawable.ic_tongjiajingcai_die));
        }
        // These defaults show the guess row and hide the pending image and both result panels. The
        // branches below override them.
        imgDaikaijiang.setVisibility(View.GONE);
        llJincai.setVisibility(View.VISIBLE);
        llJingcaiDui.setVisibility(View.GONE);
        llJingcaiCuo.setVisibility(View.GONE);

        //如果处开奖时间内（10 - 11点）
        if (datas.isPithInGuess()) {
            llJincai.setVisibility(View.GONE);
            imgDaikaijiang.setVisibility(View.VISIBLE);
            imgDaikaijiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tShort("交易日10-11点开奖");
                }
            });
        } else {
            imgDaikaijiang.setVisibility(View.GONE);
            llJincai.setVisibility(View.VISIBLE);

            // getGuessUpDown is compared with null, so it is a boxed value; switching on a null
            // would throw during unboxing, and this check sends null to the plain guessing row
            // instead.
            if (datas.getGuessUpDown() != null) {
                switch (datas.getGuessUpDown()) {
                    case 0:
                        //竞猜错误
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJingcaiDui.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.VISIBLE);
                        llJincai.setVisibility(View.GONE);
                        // From the wrong-guess panel, tapping asks the presenter for chongxinyuce.
                        // The result callback is not handled here.
                        tvCaicuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.chongxinyuce();
                            }
                        });
                        break;
                    case 1:
                        //竞猜成功
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.GONE);
                        llJingcaiDui.setVisibility(View.VISIBLE);
                        llJincai.setVisibility(View.GONE);
                        // From the correct-guess panel, the tap calls caiChenggongHuoquJifen on
                        // the presenter.
                        tvCaidui.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.caiChenggongHuoquJifen();
                            }
                        });
                        break;
                    // Values 2 and 3, and any value not listed, show the open guessing row with
                    // both result panels hidden, the same as the defaults set above.
                    case 2:
                    case 3:
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJincai.setVisibility(View.VISIBLE);
                        llJingcaiDui.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.GONE);
                        break;
                    default:
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJincai.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                imgDaikaijiang.setVisibility(View.GONE);
                llJincai.setVisibility(View.VISIBLE);
            }
        }

        // The rise button submits guessUpDown 1 and the fall button submits 0, each with the
        // quote's move value as referValue. Once the presenter reports success through
        // tongjiaCaiZhangdie, the quote is reloaded and this method redraws the panels.
        imgCaizhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    JingcaiParam param = new JingcaiParam();
                    param.setReferValue(datas.getMove());
                    param.setGuessUpDown(1);
                    mPresenter.tongjiaCaiZhangdie(param);
                }
            }
        });
        imgCaidie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    JingcaiParam param = new JingcaiParam();
                    param.setReferValue(datas.getMove());
                    param.setGuessUpDown(0);
                    mPresenter.tongjiaCaiZhangdie(param);
                }
            }
        });
    }

    @Override
    public void loadUserInfoSuccess(UserInfoBean userInfoBean) {
        // The profile is published through MainConfig statics for other screens. The user id is
        // also persisted with the login flag, so they can be read from mShare.
        MainConfig.userInfoBean = userInfoBean;
        MainConfig.userId = userInfoBean.getUser().getUserId();
        // Each edit is committed synchronously and separately, so the id is stored even if the
        // second write does not run.
        mShare.edit().putInt("SP_USERID", userInfoBean.getUser().getUserId()).commit();
        mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();
        // Both membership flags are reset before the scan, so a membership that has lapsed since
        // the last profile load clears its flag. Either flag, or both, can end up true.
        MainConfig.isChangxiangVip = false;
        MainConfig.isYuexiangVip = false;
        if (com.telrorio.telrorio.util.NullUtil.isNotNull(MainConfig.userInfoBean.getMember())) {
            for (int i = 0; i < MainConfig.userInfoBean.getMember().size(); i++) {
                UserInfoBean.MemberDTO dto = MainConfig.userInfoBean.getMember().get(i);
                if (dto.getPriceKey().equals("inte_exchange_view_cx")) {
                    MainConfig.isChangxiangVip = true;
                }
                if (dto.getPriceKey().equals("inte_exchange_view_yx")) {
                    MainConfig.isYuexiangVip = true;
                }
            }
        }
    }

    @Override
    public void tongjiaCaiZhangdie() {
        mPresenter.getTodaycCopperPrice();
    }

    @Override
    public void showLeixiongPopup() {
        // Asks the user to reselect service tags. The left button only dismisses the popup; the
        // right one dismisses it and opens UserFuwuUpdateV2Activity.
        MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
        popup.init("选择标签", "示例平台上线了供应商推荐机制，增加曝光度\n需要您重新选择服务标签来加入推荐", "稍后设置", new View.OnClickListener() {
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

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> datas) {

    }

    @Override
    public void loadTongJia7Day(List<Entry> values, List<String> dates) {

    }


    private void initRecy() {
        // Four entries in a five-column grid. The click handler below dispatches on position, not
        // on the class stored in each MenuBean, so reordering entries means editing that switch
        // too.
        mListMenu = new ArrayList<>();
        mListMenu.add(new MenuBean("得积分", R.drawable.ic_home_menu_dejifen, QiandaoActivity.class));
        mListMenu.add(new MenuBean("拟在建", R.drawable.ic_home_menu_zuofangan, null));
        mListMenu.add(new MenuBean("找需求", R.drawable.ic_home_menu_kanjishi, null));
        mListMenu.add(new MenuBean("招投标", R.drawable.ic_home_menu_zhaotoubiao, ZhaobiaoXinxiNewActivity.class));
        mAdapterMenu = new HomeMenuAdapter(mListMenu);
        recyMenu.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyMenu.setAdapter(mAdapterMenu);
        mAdapterMenu.notifyDataSetChanged();
        mAdapterMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer login check already routes logged-out users to LoginActivity. The
                // branches inside therefore run only for logged-in users.
                if (MainConfig.isLogin) {
                    switch (position) {
                        case 0://得积分
                            Intent intent = new Intent(mActivity, QiandaoActivity.class);
                            startActivity(intent);
                            break;
                        case 1:
                            if (MainConfig.isLogin) {
                                Intent intent2 = new Intent(mActivity, XunshangjiActivity.class);
                                startActivity(intent2);
                            } else {
                                Intent intent2 = new Intent(mContext, LoginActivity.class);
                                startActivity(intent2);
                            }
                            break;
                        case 2:
                            // This entry opens no screen of its own: it posts PageChangeEvent(2)
                            // on the default EventBus for a subscriber elsewhere to switch pages.
                            EventBus.getDefault().post(new PageChangeEvent(2));
                            break;
                        case 3:
                            if (MainConfig.isLogin) {
                                Intent intent4 = new Intent(mActivity, ZhaobiaoXinxiNewActivity.class);
                                startActivity(intent4);
                            } else {
                                Intent intent4 = new Intent(mContext, LoginActivity.class);
                                startActivity(intent4);
                            }
                            break;
                        case 4:
                            if (MainConfig.isLogin) {
                                Intent intent5 = new Intent(mActivity, QuanziListActivity.class);
                                startActivity(intent5);
                            } else {
                                Intent intent5 = new Intent(mContext, LoginActivity.class);
                                startActivity(intent5);
                            }
                            break;
                        default:
                            break;
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        //热卖商品
        mAdapterGoods = new GoodsAdapter(mListGoods);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        mListShop = new ArrayList<>();
        // recyRemai shows the shop list in a vertical layout; its rows come from getMiniShopHome.
        mAdapterShop = new MiniShopAdapter(mListShop);
        recyRemai.setLayoutManager(new LinearLayoutManager(mContext));
        recyRemai.setAdapter(mAdapterShop);

        mAdapterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bounds check ignores a tap whose position is no longer in mListGoods. A
                // valid tap hands the item's link to WxUtil.openWxApp.
                if (mListGoods.size() > position) {
                    WxUtil.openWxApp(mContext, "YOUR_MINIPROGRAM_ID", mListGoods.get(position).getLink());
                }
            }
        });

        //行业资讯
        mAdpaterZixun = new HangyezixunAdapter(mlistZixun);
        recyZixun.setLayoutManager(new LinearLayoutManager(mContext));
        recyZixun.setAdapter(mAdpaterZixun);
        mAdpaterZixun.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The row's articleId goes to the bidding detail or the news detail screen
                    // depending on the tab flag, so the flag must match the list's contents for
                    // the id to fit its screen.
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

    /**
     * Binds a goods row: a rounded image, the name, and the price text as delivered.
     */
    private class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
        public GoodsAdapter(List<GoodsBean> datas) {
            super(R.layout.item_home_remaichanping, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsBean item) {
            ImageView imgGoods = helper.getView(R.id.img_goods);
            TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
            TextView tvGoodsPrice = helper.getView(R.id.tv_goods_price);

            // The item's img is a relative path that is appended to a fixed host. The corner
            // radius is 8dp, converted to pixels for the current screen density.
            Glide.with(mContext).load("https://www.example/" + item.getImg()).apply(new RequestOptions().transform(new RoundedCorners(ConvertUtil.dip2px(mContext, 8)))).into(imgGoods);
            tvGoodsName.setText(item.getName());
            tvGoodsPrice.setText(item.getPrice());
        }
    }

    private class HomeMenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
        public HomeMenuAdapter(List<MenuBean> datas) {
            super(R.layout.item_home_menu, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuBean item) {
            ImageView imgIcon = helper.getView(R.id.img_home_menu);
            TextView tvTitle = helper.getView(R.id.tv_title);
            imgIcon.setImageResource(item.getIcon());
            tvTitle.setText(item.getName());
        }
    }

    private class HangyezixunAdapter extends BaseQuickAdapter<ZixunBean, BaseViewHolder> {
        public HangyezixunAdapter(List<ZixunBean> datas) {
            super(R.layout.item_home_hangyezixun, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZixunBean item) {
            TextView tvIndex = helper.getView(R.id.tv_index);
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvDate = helper.getView(R.id.tv_date);

            // Rows are numbered from 1, so the three entries read 1, 2 and 3.
            tvIndex.setText((getItemPosition(item) + 1) + "");
            tvContent.setText(item.getTitle());
            // Like the quote date, publishTime is parsed as yyyy-MM-dd and shown as MM-dd.
            tvDate.setText(ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getPublishTime(), "yyyy-MM-dd"), "MM-dd"));
        }
    }

    @Override
    public void getGoodList(List<GoodsBean> list, int pageCount) {
        // Results are appended because paging adds to the list. A null or empty page adds nothing,
        // but the refresh indicator still stops.
        if (NullUtil.isNotNull(list)) {
            mListGoods.addAll(list);
        }
        // Several requests answer each refresh, and whichever callback arrives first stops the
        // indicator. If no refresh is running, the load-more footer is finished instead.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
        mAdapterGoods.notifyDataSetChanged();
    }

    @Override
    public void getZixunList(List<ZixunBean> list) {
        mlistZixun.clear();
        // the home page shows at most three entries
        if (NullUtil.isNotNull(list)) {
            // With five entries, only entries 0, 1 and 2 are copied. With two, both are copied,
            // and an empty or null result leaves the list empty.
            if (list.size() > 3) {
                mlistZixun.add(list.get(0));
                mlistZixun.add(list.get(1));
                mlistZixun.add(list.get(2));
            } else {
                mlistZixun.addAll(list);
            }
        }
        mAdpaterZixun.notifyDataSetChanged();
    }

    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> snsBeans, int pageCount) {

    }

    @Override
    public void loadDemandPageListNoData() {

    }

    //首页商家列表
    @Override
    public void getMiniShopHome(List<GongyingshangBean> datas) {
        // The shop list is replaced, not appended, so repeated refreshes or resumes do not
        // duplicate shops.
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

    @Override
    public void message(String message) {
        // The base class handles the message itself. Stopping the indicator here keeps a failed
        // request from leaving the refresh spinner running.
        super.message(message);
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
    }

    /**
     * Each paired old and new entry id routes to the same destination. ll_weidianruzhu_new and
     * ll_shangchengruzhu have different actions.
     */
    @OnClick({R.id.ll_dianliai_new, R.id.ll_weidianruzhu_new, R.id.ll_baoxianfuwu_new,
            R.id.ll_zizhishengtai_new, R.id.ll_yijianzixun_new, R.id.ll_falvfuwu_new,
            R.id.ll_pingpaijihua_new,R.id.ll_lvyuebaohan_new,R.id.ll_chengduihuipiao_new,
            R.id.ll_dianliketang_new,R.id.ll_dianliai,R.id.ll_shangchengruzhu,
            R.id.ll_baoxianfuwu,R.id.ll_jinrongfuwu,R.id.ll_zizhishengtai,
            R.id.ll_yijianzixun,R.id.ll_falvfuwu,R.id.ll_pingpaijihua,
            R.id.ll_lvyuebaohan,R.id.ll_chengduihuipiao,R.id.ll_gongchengguanli,
            R.id.ll_dianliketang,R.id.tv_quanbuweidian,R.id.tv_quanbuzixun,
            R.id.tv_look_more})
    public void onClick(View view) {
        // A logged-out tap on any of these ids opens LoginActivity and nothing else.
        if (!MainConfig.isLogin) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
        } else {
            switch (view.getId()) {
                case R.id.ll_dianliai_new:
                case R.id.ll_dianliai:
                    Intent intent = new Intent(mActivity, MainWebActivity.class);
                    intent.putExtra("param_title", "电力AI");
                    intent.putExtra("param_url", "https://dev.example/ai");
                    startActivity(intent);
                    break;
                case R.id.ll_weidianruzhu_new:
                    // Existing shop owners get the manager screen and others the application
                    // screen, both started for a result with request code 257.
                    if (MainConfig.isHaveMiniShop) {
                        startActivityForResult(new Intent(mContext, MiniShopManagerAcitity.class), 257);
                    } else {
                        startActivityForResult(new Intent(mContext, MiniShopApplyInfoActivity.class), 257);
                    }
                    break;
                case R.id.ll_shangchengruzhu:
                    WxUtil.openWxApp(mContext, "YOUR_MINIPROGRAM_ID", "/merchants/pages/merchantsApply/merchantsApply");
                    break;
                case R.id.ll_baoxianfuwu_new:
                case R.id.ll_baoxianfuwu:
                    startActivity(new Intent(mActivity, BaoxianfuwuActivity.class));
                    break;
                case R.id.ll_jinrongfuwu:
                    startActivity(new Intent(mActivity, JinrongfuwuActivity.class));
                    break;
                case R.id.ll_zizhishengtai_new:
                case R.id.ll_zizhishengtai:
                    startActivity(new Intent(mActivity, ZizhiShengtaiActivity.class));
                    break;
                case R.id.ll_yijianzixun_new:
                case R.id.ll_yijianzixun:
                    WxUtil.openWxKefu(mContext);
                    break;
                case R.id.ll_falvfuwu_new:
                case R.id.ll_falvfuwu:
                    startActivity(new Intent(mActivity, FalvfuwuActivity.class));
                    break;
                case R.id.ll_pingpaijihua_new:
                case R.id.ll_pingpaijihua:
                    // Brand state routing: a negative value or 3 opens the info screen, 0 or 2 the
                    // result screen, and 1 the detail screen for MainConfig.userId. Values above 3
                    // open nothing.
                    if (MainConfig.pingpaiRenzhenState < 0) {
                        Intent myintent = new Intent(getContext(), PinpaiRenzhengInfoActivity.class);
                        getContext().startActivity(myintent);
                    } else if (MainConfig.pingpaiRenzhenState == 0 ||
                            MainConfig.pingpaiRenzhenState == 2) {
                        Intent myintent = new Intent(getContext(), PinpaiRenzhengResultActivity.class);
                        getContext().startActivity(myintent);
                    } else if (MainConfig.pingpaiRenzhenState == 1) {
                        Intent myintent = new Intent(getContext(), PinpaiRenzhengDetailActivity.class);
                        myintent.putExtra("C_PARAM_ID", MainConfig.userId);
                        getContext().startActivity(myintent);
                    } else if (MainConfig.pingpaiRenzhenState == 3) {
                        Intent myintent = new Intent(getContext(), PinpaiRenzhengInfoActivity.class);
                        getContext().startActivity(myintent);
                    }
                    break;
                case R.id.ll_lvyuebaohan_new:
                case R.id.ll_lvyuebaohan:
                    startActivity(new Intent(mActivity, LvyuebaohanActivity.class));
                    break;
                case R.id.ll_chengduihuipiao_new:
                case R.id.ll_chengduihuipiao:
                    startActivity(new Intent(mActivity, ChengduihuipiaoActivity.class));
                    break;
                case R.id.ll_gongchengguanli:
                    // This entry opens no screen; it only shows a short message.
                    tShort("暂未开通");
                    break;
                case R.id.ll_dianliketang_new:
                case R.id.ll_dianliketang:
                    startActivity(new Intent(mActivity, DianliketangActivity.class));
                    break;
                // Both the look-more text and the all-shops text open the full shop list.
                case R.id.tv_look_more:
                case R.id.tv_quanbuweidian:
                    startActivity(new Intent(mActivity, MiniShopListActivity.class));
                    break;
                case R.id.tv_quanbuzixun:
                    startActivity(new Intent(mActivity, HangyeZixunActivity.class));
                    break;
                default:
                    break;
            }
        }
    }
}
