/*
 * Runs a market screen with a paged grid of service shortcuts, a scrolling message ticker, today's
 * copper price with an up/down guessing card, and a searchable, filterable, paged list of demands
 * with ad rows spliced in. Data is requested from the JiShiPresenter and comes back through the
 * JiShiConstant.View callbacks, which fill the lists and views. One XuqiuListParam, mParamXuqiu,
 * holds the shared query state: search word, type, province/city, start time and page. The search
 * box, the refresh layout and the EventBus picker results all edit it and then reload page 1 or
 * the next page. onResume relies on initData having created that query, and picker events arrive
 * only between onResume and onPause.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.ImageBannerAdapter;
import com.telrorio.telrorio.base.MyBaseFragment;
import com.telrorio.telrorio.bean.CopperPriceBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.MsgBean;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.DaggerJiShiComponent;
import com.telrorio.telrorio.di.JiShiModule;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.mvp.JiShiConstant;
import com.telrorio.telrorio.mvp.JiShiPresenter;
import com.telrorio.telrorio.param.JingcaiParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.ui.jishi.FabuV2Activity;
import com.telrorio.telrorio.ui.jishi.FanganFuwuGuanggaoAcitivity;
import com.telrorio.telrorio.ui.jishi.JishiSecondActivity;
import com.telrorio.telrorio.ui.jishi.Tongjia7DayActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateV2Activity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.weight.AddressPopupView;
import com.telrorio.telrorio.weight.CalendaPopupViewNew;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.TypePopupView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the View side of the JiShi contract: presenter results arrive as calls to the load*
 * methods, tongjiaCaiZhangdie and showLeixiongPopup below.
 */
public class JiShiFragment extends MyBaseFragment<JiShiPresenter> implements JiShiConstant.View {


    /**
     * The plain and "_new" copper-price views are filled with the same values in
     * loadTodaycCopperPriceSuccess, so both copies show the same date, range, average and move.
     */
    @BindView(R.id.tv_tong_date)
    TextView tvTongDate;
    @BindView(R.id.tv_tong_date_new)
    TextView tvTongDateNew;
    @BindView(R.id.tv_tong_name)
    TextView tvTongName;
    @BindView(R.id.tv_tong_name_new)
    TextView tvTongNameNew;
    @BindView(R.id.tv_tong_price01)
    TextView tvTongPrice01;
    @BindView(R.id.tv_tong_price01_new)
    TextView tvTongPrice01New;
    @BindView(R.id.tv_tong_price02)
    TextView tvTongPrice02;
    @BindView(R.id.tv_tong_price02_new)
    TextView tvTongPrice02New;
    @BindView(R.id.tv_tong_price03)
    TextView tvTongPrice03;
    @BindView(R.id.tv_tong_price03_new)
    TextView tvTongPrice03New;
    @BindView(R.id.tv_tong_unit)
    TextView tvTongUnit;
    @BindView(R.id.tv_tong_unit_new)
    TextView tvTongUnitNew;
    /**
     * Horizontal grid of service shortcuts, five per page, with indicatorOption showing which page
     * is in view.
     */
    @BindView(R.id.recy_option)
    RecyclerView recyOption;
    @BindView(R.id.indicator_option)
    CircleIndicator indicatorOption;
    @BindView(R.id.img_fbxq)
    ImageView imgFbxq;

    @BindView(R.id.recy_xuqiu)
    RecyclerView recyXuqiu;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * The three filter headers (type, entry time, province/city); the text and the arrow of each
     * open the same popup, and blueMessage recolors them when a filter is set or cleared.
     */
    @BindView(R.id.tv_qblx)
    TextView tvQblx;
    @BindView(R.id.img_qblx)
    ImageView imgQblx;
    @BindView(R.id.tv_qbxqsj)
    TextView tvQbxqsj;
    @BindView(R.id.img_qbxqsj)
    ImageView imgQbxqsj;
    @BindView(R.id.tv_qbsqbs)
    TextView tvQbsqbs;
    @BindView(R.id.img_qbsqbs)
    ImageView imgQbsqbs;
    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Guess card parts: llJincai holds the up (imgCaizhang) and down (imgCaidie) buttons,
     * llJingcaiDui and llJingcaiCuo are the result rows, imgDaikaijiang is the pending image;
     * loadTodaycCopperPriceSuccess switches among them.
     */
    @BindView(R.id.tv_caidui)
    TextView tvCaidui;
    @BindView(R.id.ll_jingcai_dui)
    LinearLayout llJingcaiDui;
    @BindView(R.id.img_daikaijiang)
    ImageView imgDaikaijiang;
    @BindView(R.id.tv_caicuo)
    TextView tvCaicuo;
    @BindView(R.id.ll_jingcai_cuo)
    LinearLayout llJingcaiCuo;
    @BindView(R.id.img_caizhang)
    ImageView imgCaizhang;
    @BindView(R.id.img_caidie)
    ImageView imgCaidie;
    @BindView(R.id.ll_jincai)
    LinearLayout llJincai;
    @BindView(R.id.ll_tongjia)
    LinearLayout llTongjia;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorlayout;
    @BindView(R.id.barlayout)
    AppBarLayout mAppBarLayout;
    /**
     * Filled by the Dagger injection in initData; loadDemandPageListSuccess reads the ad JSON
     * stored under MainConfig.GUANGGAO_STR, and loadUserInfoSuccess writes the user id and login
     * flag here.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;


    /**
     * Service types offered by the type filter popup, after loadServiceMoldListSuccess drops the
     * excluded categories.
     */
    private List<FuwuBean> mListJsOption;
    /**
     * Backing list of the shortcut grid; the adapter holds this instance, so it is refilled in
     * place and is only assigned in initAdapter.
     */
    private List<FuwuBean> mListJsOptionMenu;
    /**
     * Raw demand rows from every page loaded so far; the load-more and empty-view checks compare
     * against this list.
     */
    private List<XuqiuBean> mListXuqiuBean;
    /**
     * What the demand list shows: the raw rows minus "工程人才" rows, with ad rows inserted; the
     * adapter is bound to the instance made in initAdapter, so it is cleared and refilled rather
     * than replaced.
     */
    private List<XuqiuBean> mListXuqiuBeanGuanggao;
    private OptionAdapter mAdapterOption;
    private XuqiuAdapter mAdapterXuqiu;

    /**
     * Filter popups shown under llTop; the address and calendar ones are built in initPopup, the
     * type one only after the service list loads, so it can still be null when tapped.
     */
    private AddressPopupView addressPopupView;
    private TypePopupView typePopupView;
    private CalendaPopupViewNew calendaPopupView;

    /**
     * The single query passed to getDemandPageList: page size 10, current page, hot word, type id,
     * province and city ids, and start time; every reload path edits this object.
     */
    private XuqiuListParam mParamXuqiu;


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;

    /**
     * Runs on each return to the screen: registers for picker events (paired with the unregister
     * in onPause), resets paging, and reloads ticker, copper price and ads; user info and the
     * service-tag check are requested only when logged in. Clearing the search box fires the
     * watcher set in initData, which stores the empty word and reloads page 1 of demands.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        mParamXuqiu.setCurrentPage(1);
        mPresenter.getMarketRollMessage();
        mPresenter.getTodaycCopperPrice();
        mPresenter.getGuanggaoList();  // 获取广告
        if (MainConfig.isLogin) {
            mPresenter.getUserInfo();  // 获取会员信息
            mPresenter.isShouLeixing();
        }
        etSearch.setText("");

    }



    /**
     * One-time setup: inject dependencies, prepare the lists and the query (page 1, size 10),
     * request both service lists, wire adapters, refresh and filter controls, build the popups,
     * then load the first demand page.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // Fills the @Inject fields, including mShare, which loadDemandPageListSuccess reads; it
        // has to run before any code that can lead to that callback.
        DaggerJiShiComponent.builder().baseAppComponent(mBaseAppComponent).jiShiModule(new JiShiModule(this)).build().inject(this);

        Glide.with(mContext).load(R.drawable.ic_fabu_02).into(imgFbxq);

        mListXuqiuBean = new ArrayList<>();
        mListXuqiuBeanGuanggao = new ArrayList<>();
        mListJsOption = new ArrayList<>();
        mParamXuqiu = new XuqiuListParam();
        mParamXuqiu.setCurrentPage(1);
        mParamXuqiu.setPageSize(10);

        // Two separate requests: one feeds the type filter popup through
        // loadServiceMoldListSuccess, the other the shortcut grid through
        // loadServiceMoldListMenuSuccess.
        mPresenter.getServiceMoldListSuccess(); // 服务类型列表
        mPresenter.getServiceMoldListMenu();
        initAdapter();
        initRefresh();
        recyXuqiu.scrollToPosition(0);   // 滚动到列表顶部

        // The address and calendar popups are assigned by initPopup later in this same method,
        // before any tap can be handled, so these handlers carry no null check, unlike the type
        // popup.
        tvQbsqbs.setOnClickListener(view -> {

            addressPopupView.showPopupWindow(llTop);
        });
        imgQbsqbs.setOnClickListener(view -> {
            addressPopupView.showPopupWindow(llTop);
        });
        tvQblx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // typePopupView exists only after loadServiceMoldListSuccess has run, so a tap
                // before that does nothing.
                if (typePopupView != null) {
                    typePopupView.showPopupWindow(llTop);
                }
            }
        });
        imgQblx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (typePopupView != null) {
                    typePopupView.showPopupWindow(llTop);
                }
            }
        });
        tvQbxqsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendaPopupView.showPopupWindow(llTop);
            }
        });
        imgQbxqsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendaPopupView.showPopupWindow(llTop);
            }
        });
        // Publishing a demand needs a login; without one the login screen opens instead.
        imgFbxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, FabuV2Activity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


        // Each edit of the search box starts a new search at once: the word is kept in
        // MainConfig.mainSearchStr, the clear icon shows only for non-empty text, and page 1 is
        // requested with the new hot word.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                MainConfig.mainSearchStr = editable.toString();
                if (NullUtil.isNotNull(editable.toString())) {
                    imgEtDel.setVisibility(View.VISIBLE);
                } else {
                    imgEtDel.setVisibility(View.GONE);
                }
                // Raw rows are cleared before the request; the shown list is rebuilt from them
                // when the response arrives.
                mListXuqiuBean.clear();
                mParamXuqiu.setCurrentPage(1);
                mParamXuqiu.setHotWord(editable.toString());
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        });

        // Same reload as typing, for an explicit search tap; it reads the current text of the box.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListXuqiuBean.clear();
                mParamXuqiu.setCurrentPage(1);
                mParamXuqiu.setHotWord(etSearch.getText().toString());
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        });

        // Clearing the text goes through the watcher above, which hides this icon and reloads the
        // list.
        imgEtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });


        // The guess card and the pending image stay hidden until the copper price arrives and
        // loadTodaycCopperPriceSuccess decides which to show.
        llJincai.setVisibility(View.GONE);
        imgDaikaijiang.setVisibility(View.GONE);

        initPopup();

        // The hot word can come from MainConfig.mainSearchStr, which the search watcher keeps in
        // step with the box and which outlives this fragment instance.
        mListXuqiuBean.clear();
        if (NullUtil.isNotNull(MainConfig.mainSearchStr.isEmpty())) {
            mParamXuqiu.setHotWord(MainConfig.mainSearchStr);
        }
        mPresenter.getDemandPageList(mParamXuqiu);   // 获取需求列表

    }

    /**
     * Builds the address and calendar filter popups with a fully transparent background; the type
     * popup is built later from server data.
     */
    private void initPopup() {
        addressPopupView = new AddressPopupView(mContext);
        addressPopupView.init();
        addressPopupView.setBackgroundColor(Color.parseColor("#00000000"));

        calendaPopupView = new CalendaPopupViewNew(mContext);
        calendaPopupView.init();
        calendaPopupView.setBackgroundColor(Color.parseColor("#00000000"));

    }


    /**
     * Binds the shortcut grid and the demand list; the demand adapter runs over
     * mListXuqiuBeanGuanggao, the list with ad rows, not over the raw rows.
     */
    private void initAdapter() {
        mListJsOptionMenu = new ArrayList<>();
        mAdapterOption = new OptionAdapter(mListJsOptionMenu);
        // One row by five columns, paged horizontally: 12 services give pages of 5, 5 and 2.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 5, RecyclerView.HORIZONTAL, false);
        layoutManager.setHandlingSlidingConflictsEnabled(true);
        layoutManager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerCountChanged(final int pagerCount) {
            }

            // Keeps the dot indicator in step with the page the user swiped to; the number of dots
            // is set in loadServiceMoldListMenuSuccess.
            @Override
            public void onPagerIndexSelected(final int oldPagerIndex, final int pagerIndex) {
                // 更新用户选中哪一页的指示器
                indicatorOption.animatePageSelected(pagerIndex);
            }


        });
        recyOption.setLayoutManager(layoutManager);
        recyOption.setAdapter(mAdapterOption);

        // Shortcut taps need a login. Five service names get fixed screens: "方案服务" opens the
        // plan-service ad page, the other four open the publish screen with TYPE set to the same
        // name; any other service opens JishiSecondActivity with its id and name.
        mAdapterOption.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                if (mListJsOptionMenu.get(position).getServiceName().equals("方案服务")) {  // 方案服务
                    Intent intent = new Intent(mContext, FanganFuwuGuanggaoAcitivity.class);
                    intent.putExtra("TYPE", "方案服务");
                    startActivity(intent);
                    return;
                }
                if (mListJsOptionMenu.get(position).getServiceName().equals("投标报价")) {
                    Intent intent = new Intent(mContext, FabuV2Activity.class);
                    intent.putExtra("TYPE", "投标报价");
                    startActivity(intent);
                    return;
                }
                if (mListJsOptionMenu.get(position).getServiceName().equals("成本核算")) {
                    Intent intent = new Intent(mContext, FabuV2Activity.class);
                    intent.putExtra("TYPE", "成本核算");
                    startActivity(intent);
                    return;
                }
                if (mListJsOptionMenu.get(position).getServiceName().equals("技术方案")) {
                    Intent intent = new Intent(mContext, FabuV2Activity.class);
                    intent.putExtra("TYPE", "技术方案");
                    startActivity(intent);
                    return;
                }
                if (mListJsOptionMenu.get(position).getServiceName().equals("电力设计")) {
                    Intent intent = new Intent(mContext, FabuV2Activity.class);
                    intent.putExtra("TYPE", "电力设计");
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(mActivity, JishiSecondActivity.class);
                intent.putExtra(JishiSecondActivity.TYPE_ID, mListJsOptionMenu.get(position).getServiceId());
                intent.putExtra(JishiSecondActivity.TITLE, mListJsOptionMenu.get(position).getServiceName());
                startActivity(intent);
            }
        });


        // New list instances replace those made in initData; after this both stay the same
        // objects, which matters because the adapter keeps a reference to mListXuqiuBeanGuanggao.
        mListXuqiuBean = new ArrayList<>();
        mListXuqiuBeanGuanggao = new ArrayList<>();
        mAdapterXuqiu = new XuqiuAdapter(mListXuqiuBeanGuanggao);
        recyXuqiu.setLayoutManager(new LinearLayoutManager(mContext));
        recyXuqiu.setAdapter(mAdapterXuqiu);

        // Touching the demand list hides the soft keyboard opened by the search box; returning
        // false leaves the touch to the list, so scrolling and taps still work.
        recyXuqiu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    if (mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getWindowToken() != null) {
                        inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

    }


    /**
     * Pull-to-refresh reloads all server data except user info and restarts demands at page 1;
     * load-more only advances the page and appends.
     */
    private void initRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mListXuqiuBean.clear();
                mParamXuqiu.setCurrentPage(1);
                mPresenter.getServiceMoldListSuccess();
                mPresenter.getServiceMoldListMenu();
                mPresenter.getMarketRollMessage();
                mPresenter.getTodaycCopperPrice();
                mPresenter.getDemandPageList(mParamXuqiu); //获取需求列表
                mPresenter.getGuanggaoList(); // 获取广告

            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so loadDemandPageListSuccess
                // appends instead of replacing because the page is no longer 1.
                mParamXuqiu.setCurrentPage(mParamXuqiu.getCurrentPage() + 1);
                mPresenter.getDemandPageList(mParamXuqiu); //获取需求列表
            }
        });

    }

    @Override
    public int initView() {
        return R.layout.fragment_jishi;
    }


    /**
     * Rebuilds the type-filter choices: any service whose name contains one of the five listed
     * words is dropped, then a new TypePopupView is made over the rest, replacing any earlier one.
     */
    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> datas) {
        mListJsOption.clear();
        for (FuwuBean fuwuBean : datas) {
            if (fuwuBean.getServiceName().contains("监理/审计")
                    || fuwuBean.getServiceName().contains("设计院")
                    || fuwuBean.getServiceName().contains("工程公司")
                    || fuwuBean.getServiceName().contains("投资方")
                    || fuwuBean.getServiceName().contains("其他服务")) {
                continue;
            }
            mListJsOption.add(fuwuBean);
        }
        typePopupView = new TypePopupView(mContext, mListJsOption);
        typePopupView.init();
        typePopupView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Refills the shortcut grid and sizes the indicator as ceil(n / 5) to match five per page: 12
     * services give 12 % 5 = 2, so 12 / 5 + 1 = 3 dots; 10 give exactly 2; an empty list gives 0.
     */
    @Override
    public void loadServiceMoldListMenuSuccess(List<FuwuBean> datas) {
        mListJsOptionMenu.clear();
        mListJsOptionMenu.addAll(datas);
        mAdapterOption.notifyDataSetChanged();

        if (datas.size() % 5 > 0) {
            indicatorOption.createIndicators((int) Math.floor(datas.size() / 5) + 1, 0);
        } else {
            indicatorOption.createIndicators((int) Math.floor(datas.size() / 5), 0);
        }
    }

    /**
     * Starts the ticker with the messages; tapping a message of type 1 opens the demand detail
     * with its belongId, and taps on other types do nothing. The listener reads the list passed to
     * this call, which is replaced on every reload.
     */
    @Override
    public void loadMarketRollMessageSuccess(List<MsgBean> datas) {
        marqueeView.startWithList(datas);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (datas.get(position).getMessageType() == 1) {
                    Intent intent = new Intent(mContext, XuqiuDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", datas.get(position).getBelongId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows today's copper price in both view sets, colors the price block by direction and sets
     * up the guess card. The date arrives as yyyy-MM-dd and is shown as MM-dd. The click handlers
     * bound here capture this call's datas, so each reload rebinds them with fresh values.
     */
    @Override
    public void loadTodaycCopperPriceSuccess(final CopperPriceBean datas) {
        Long long_time = ConvertUtil.strDateToLongDate(datas.getDate(), "yyyy-MM-dd");

        tvTongDate.setText(ConvertUtil.longDateToStrDate(long_time, "MM-dd"));
        tvTongPrice01.setText(datas.getMin() + "~ " + datas.getMax());
        tvTongPrice02.setText("" + datas.getAverage());
        tvTongPrice03.setText("" + datas.getMove());

        tvTongDateNew.setText(ConvertUtil.longDateToStrDate(long_time, "MM-dd"));
        tvTongPrice01New.setText(datas.getMin() + "~ " + datas.getMax());
        tvTongPrice02New.setText("" + datas.getAverage());
        tvTongPrice03New.setText("" + datas.getMove());

        // The seven-day price page needs a login.
        llTongjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                startActivity(new Intent(mContext, Tongjia7DayActivity.class));
            }
        });

        // isUpDownFlag true picks the "zhang" background, false the "die" one.
        if (datas.isUpDownFlag()) {
            llTongjia.setBackground(getResources().getDrawable(R.drawable.ic_tongjiajingcai_zhang));
        } else {
            llTongjia.setBackground(getResources().getDrawable(R.drawable.ic_tongjiajingcai_die));
        }

        // Starts from the guessing row; the branches below switch to the pending image or a result
        // row.
        imgDaikaijiang.setVisibility(View.GONE);
        llJincai.setVisibility(View.VISIBLE);
        // isPithInGuess 为 true 时待开奖；guessUpDown 0 猜错，1 猜对，2/3 可重新竞猜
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
            if (datas.getGuessUpDown() != null) {
                int boo = datas.getGuessUpDown();
                // Each result branch binds its own action: the wrong-result row hands a retry to
                // the presenter, the correct-result row asks the presenter for the points; values
                // outside 0 to 3 keep the guessing row set just above.
                switch (boo) {
                    case 0:
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJingcaiDui.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.VISIBLE);
                        llJincai.setVisibility(View.GONE);

                        tvCaicuo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.chongxinyuce();
                            }
                        });
                        break;
                    case 1:
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.GONE);
                        llJingcaiDui.setVisibility(View.VISIBLE);
                        llJincai.setVisibility(View.GONE);

                        tvCaidui.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mPresenter.caiChenggongHuoquJifen();
                            }
                        });
                        break;
                    case 2:
                    case 3:
                        imgDaikaijiang.setVisibility(View.GONE);
                        llJincai.setVisibility(View.VISIBLE);
                        llJingcaiDui.setVisibility(View.GONE);
                        llJingcaiCuo.setVisibility(View.GONE);
                        break;
                }
            } else {
                imgDaikaijiang.setVisibility(View.GONE);
                llJincai.setVisibility(View.VISIBLE);
            }


        }


        // Guess buttons need a login; each sends today's move as the reference value, with
        // guessUpDown 1 for up (imgCaizhang) or 0 for down (imgCaidie). The tongjiaCaiZhangdie
        // callback then reloads the price, which redraws the card.
        imgCaizhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                JingcaiParam tongJingcaiParam = new JingcaiParam();
                tongJingcaiParam.setReferValue(datas.getMove());
                tongJingcaiParam.setGuessUpDown(1);
                mPresenter.tongjiaCaiZhangdie(tongJingcaiParam);
            }
        });
        imgCaidie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                JingcaiParam tongJingcaiParam = new JingcaiParam();
                tongJingcaiParam.setReferValue(datas.getMove());
                tongJingcaiParam.setGuessUpDown(0);
                mPresenter.tongjiaCaiZhangdie(tongJingcaiParam);
            }
        });
    }

    /**
     * Appends this page to the raw list (page 1 replaces it), then rebuilds the displayed list from the whole raw list.
     * Any earlier ad positions are therefore recomputed, not shifted.
     */
    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> datas, int count) {
        // Page 1 replaces the raw rows, so a refresh or a new filter drops earlier results.
        if (mParamXuqiu.getCurrentPage() == 1) {
            mListXuqiuBean.clear();
        }
        // A null page adds nothing and leaves the earlier pages in place.
        if (NullUtil.isNotNull(datas)) {
            mListXuqiuBean.addAll(datas);
        } else {
            mListXuqiuBean.addAll(new ArrayList<>());
        }
        try {
            // The shown list is rebuilt from all raw rows, skipping those whose type is "工程人才";
            // the raw list still counts them, so the paging checks below stay aligned with the
            // server total.
            mListXuqiuBeanGuanggao.clear();
            for (int i = 0; i < mListXuqiuBean.size(); i++) {

                if ("工程人才".equals(mListXuqiuBean.get(i).getDemandTypeName())) {
                    continue;
                }
                mListXuqiuBeanGuanggao.add(mListXuqiuBean.get(i));
            }
            // Ads come from the JSON stored in preferences, not from this response. Any exception
            // here, such as from a null bean or market list, is caught and leaves the list with
            // demand rows only.
            String guanggaoStr = mShare.getString(MainConfig.GUANGGAO_STR, "");
            final GuanggaoBean guanggaoBean = new Gson().fromJson(guanggaoStr, GuanggaoBean.class);
            // 每隔 6 条需求插入一条广告，从第 4 条开始
            int indexTemp = 3;
            // Each ad becomes a synthetic XuqiuBean holding one ad item, inserted at 3, 9, 15 and
            // so on, but only while the list is longer than that index. With 10 demands and 3 ads:
            // insert at 3 (size 11), at 9 (size 12), then 15 is skipped, so ads sit at 3 and 9
            // with five demands between.
            for (int i = 0; i < guanggaoBean.getMarket().size(); i++) {
                List<GuanggaoBean.GuanggaoItem> guanggaoItems = new ArrayList<>();
                guanggaoItems.add(guanggaoBean.getMarket().get(i));
                XuqiuBean xuqiuBean = new XuqiuBean();
                xuqiuBean.setGuanggaoItems(guanggaoItems);
                if (mListXuqiuBeanGuanggao.size() > indexTemp) {
                    mListXuqiuBeanGuanggao.add(indexTemp, xuqiuBean);
                }
                indexTemp += 6;
            }
        } catch (Exception e) {

        }
        mAdapterXuqiu.notifyDataSetChanged();
        // More pages exist while the server total exceeds the rows held: a total of 25 with 20
        // loaded keeps load-more on; after a third page of 5, 25 is not above 25, so it turns off.
        if (count > mListXuqiuBean.size()) {
            refresh.setEnableLoadMore(true);
        } else {
            refresh.setEnableLoadMore(false);
        }

        // Ends whichever gesture started the request; a finished load-more shows the no-more-data
        // footer once the total is reached.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            if (count > mListXuqiuBean.size()) {
                refresh.finishLoadMore();
            } else {
                refresh.finishLoadMoreWithNoMoreData();
            }
        }
        // The empty view follows the raw list, so a page holding only filtered-out rows still
        // hides it.
        if (NullUtil.isNull(mListXuqiuBean)) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }


    }

    /**
     * Handles a response with no page: the lists stay as they are, the empty view follows the raw
     * list, and load-more is closed as having no more data.
     */
    @Override
    public void loadDemandPageListNoData() {
        mAdapterXuqiu.notifyDataSetChanged();
        if (NullUtil.isNull(mListXuqiuBean)) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        refresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * Stores the user in MainConfig and the user id and login flag in preferences, then recomputes
     * both VIP flags from the member list.
     */
    @Override
    public void loadUserInfoSuccess(UserInfoBean datas) {
        MainConfig.userInfoBean = datas;
        MainConfig.userId = datas.getUser().getUserId();
        mShare.edit().putInt("SP_USERID", datas.getUser().getUserId()).commit();
        mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();

        // 判断 会员权限
        MainConfig.isChangxiangVip = false;
        // Both flags are cleared first, so an account that lost a membership does not keep the
        // flag from an earlier load.
        MainConfig.isYuexiangVip = false;

        // A member entry with priceKey "inte_exchange_view_cx" sets isChangxiangVip and one with
        // "inte_exchange_view_yx" sets isYuexiangVip; both can be true at once.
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
     * After a guess is sent, reloading the price redraws the guess card with its new state.
     */
    @Override
    public void tongjiaCaiZhangdie() {
        mPresenter.getTodaycCopperPrice();
    }

    /**
     * Centered dialog asking the user to pick service tags: "稍后设置" only closes it, "立即前往" closes
     * it and opens UserFuwuUpdateV2Activity.
     */
    @Override
    public void showLeixiongPopup() {
        MessageDialogCannelPopup messagePopup = new MessageDialogCannelPopup(mContext);
        messagePopup.init("选择标签", "电事聚上线了供应商推荐机制，增加曝光度\n需要您重新选择服务标签来加入推荐", "稍后设置", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messagePopup.dismiss();
            }
        }, "立即前往", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                messagePopup.dismiss();
                Intent intent = new Intent(mContext, UserFuwuUpdateV2Activity.class);
                startActivity(intent);
            }
        }, R.drawable.ic_jishi_popup_fuwu_bg);
        messagePopup.setPopupGravity(Gravity.CENTER);
        messagePopup.initColor(false, true);
    }

    /**
     * One shortcut cell: service name plus icon.
     */
    private class OptionAdapter extends BaseQuickAdapter<FuwuBean, BaseViewHolder> {

        public OptionAdapter(List<FuwuBean> data) {
            super(R.layout.item_js_option_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FuwuBean fuwuBean) {
            ImageView imgIcon = baseViewHolder.getView(R.id.img_icon);
            TextView tvName = baseViewHolder.getView(R.id.tv_name);
            tvName.setText(fuwuBean.getServiceName());
            // A positive getIconRes() is a local drawable; otherwise the icon is loaded from the
            // URL that PhotoUtil builds from the service id.
            if (fuwuBean.getIconRes() > 0) {
                Glide.with(mContext).load(fuwuBean.getIconRes()).into(imgIcon);
            } else {
                // 加载远程图片
                Glide.with(mContext).load(PhotoUtil.id2PhotoUrl(fuwuBean.getServiceId())).into(imgIcon);
            }

        }
    }

    /**
     * Binds both row kinds into one item layout: rows carrying guanggaoItems are the ad rows made
     * in loadDemandPageListSuccess and show only the banner; all other rows are demands and show
     * only the ll_xuqiu block.
     */
    private class XuqiuAdapter extends BaseQuickAdapter<XuqiuBean, BaseViewHolder> {

        public XuqiuAdapter(List<XuqiuBean> data) {
            super(R.layout.item_xuqiu_jishi, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, XuqiuBean xuqiuBean) {
             TextView tvState = baseViewHolder.getView(R.id.tv_state);
            TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
            TextView tvShuiyun = baseViewHolder.getView(R.id.tv_shuiyun);
            TextView tvType = baseViewHolder.getView(R.id.tv_type);
            TextView tvNeedDate = baseViewHolder.getView(R.id.tv_need_date);
            TextView tvData = baseViewHolder.getView(R.id.tv_data);
            TextView tvAddress = baseViewHolder.getView(R.id.tv_address);
            Banner bannerGuanggao = baseViewHolder.getView(R.id.banner_guanggao);
            LinearLayout llXuqi = baseViewHolder.getView(R.id.ll_xuqiu);
            ImageView imgPinpaiXuqiu = baseViewHolder.getView(R.id.img_pinpai_xuqiu);
            List<GuanggaoBean.GuanggaoItem> guanggaoItems = xuqiuBean.getGuanggaoItems();
            if (guanggaoItems != null) {
                bannerGuanggao.setVisibility(View.VISIBLE);
                llXuqi.setVisibility(View.GONE);
                ImageBannerAdapter adapter = new ImageBannerAdapter(xuqiuBean.getGuanggaoItems(), mContext);
                bannerGuanggao.setAdapter(adapter);
                // A banner tap reports the ad's uri to the presenter and then opens the ad through
                // GuanggaoUtil; data that is not a GuanggaoItem is ignored.
                bannerGuanggao.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (data instanceof GuanggaoBean.GuanggaoItem) {
                            mPresenter.getGuanggaoClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                            GuanggaoUtil.OpenGuanggao(mContext, data);
                        }
                    }
                });
                bannerGuanggao.isAutoLoop(true);
                bannerGuanggao.start();
            } else {
                if (NullUtil.isNotNull(xuqiuBean.isBrandMust()) && xuqiuBean.isBrandMust()) {
                    imgPinpaiXuqiu.setVisibility(View.VISIBLE);
                } else {
                    imgPinpaiXuqiu.setVisibility(View.GONE);
                }
                llXuqi.setVisibility(View.VISIBLE);
                bannerGuanggao.setVisibility(View.GONE);
                // Opening a demand needs a login; the detail screen gets the demand id as
                // C_PARAM_ID.
                llXuqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!MainConfig.isLogin) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(mActivity, XuqiuDetailActivity.class);
                        intent.putExtra("C_PARAM_ID", xuqiuBean.getDemandId());
                        startActivity(intent);
                    }
                });

                // Rows are recycled, so the label's first text color is saved in its tag on first
                // bind and restored on each bind before the status may recolor it.
                if (tvState.getTag() == null) {
                    tvState.setTag(tvState.getCurrentTextColor());
                }
                tvState.setTextColor((Integer) tvState.getTag());
                // Sets the base label from the status; only 2, 3 and 4 set their own colors, the
                // rest keep the restored default.
                switch (xuqiuBean.getStatus()) {
                    case 0:
                        tvState.setText("[草稿]");
                        break;
                    case 1:
                        tvState.setText("[已审核]");
                        break;
                    case 2:
                        tvState.setText("[发布中]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqFbz));
                        break;
                    case 3:
                        tvState.setText("[已完成]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYwc));
                        break;
                    case 4:
                        tvState.setText("[已关闭]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYgb));
                        break;
                    case 5:
                        tvState.setText("[异常关闭]");
                        break;
                    case 7:  // 其他
                        tvState.setText("[其他]");
                        break;
                }


                // For status 2, 3 or 4 the user's bid flags replace the label, checked in the
                // order joined, nominated, won; the first flag equal to 1 decides it.
                if (NullUtil.isNotNull(xuqiuBean.getStatus()) && (xuqiuBean.getStatus() == 2 || xuqiuBean.getStatus() == 3 || xuqiuBean.getStatus() == 4)) {
                    if (NullUtil.isNotNull(xuqiuBean.getJoinBidFlag()) && xuqiuBean.getJoinBidFlag() == 1) {
                        tvState.setText("[已报名]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYbm));
                    } else if (NullUtil.isNotNull(xuqiuBean.getNomineeBidFlag()) && xuqiuBean.getNomineeBidFlag() == 1) {
                        tvState.setText("[已沟通]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYrw));
                    } else if (NullUtil.isNotNull(xuqiuBean.getWinBidFlag()) && xuqiuBean.getWinBidFlag() == 1) {
                        tvState.setText("[已完成]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYzb));
                    }
                }



                tvTitle.setText(xuqiuBean.getDemandName());
                if (NullUtil.isNotNull(xuqiuBean.getDemandTypeName())) {
                    // The type tag is colored by its type name and shows that name, or "其他类型" when
                    // the name is missing.
                    switch (xuqiuBean.getDemandTypeName()) {
                        case "物资供应":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontWzgy));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_wzgy));
                            break;
                        case "二手交易":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontEswz));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_eswz));
                            break;
                        case "监理/审计":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontJlsj));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_jlsj));
                            break;
                        case "项目招标":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontXmzb));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_xmzb));
                            break;
                        case "机械租赁":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontJxzl));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_jxzl));
                            break;
                        case "方案服务":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontFafw));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_fafw));
                            break;
                        case "施工队伍":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontSgdw));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_sgdw));
                            break;
                        case "工程人才":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontGcrc));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_gcrc));
                            break;
                        case "试验调试":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontSyts));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_syts));
                            break;
                        case "运行维护":
                            tvType.setTextColor(getResources().getColor(R.color.colorFontYxwh));
                            tvType.setBackground(getResources().getDrawable(R.drawable.shape_type_yxwh));
                            break;
                    }
                    tvType.setText(xuqiuBean.getDemandTypeName());
                } else {
                    tvType.setText("其他类型");
                }
                // Entry time: start and end give a range, only a start gives one date, no start
                // gives "商议". Stored values are full date-times, but only yyyy-MM-dd is shown.
                if (NullUtil.isNotNull(xuqiuBean.getStartTime()) && NullUtil.isNotNull(xuqiuBean.getEndTime())) {
                    Long longTime01 = ConvertUtil.strDateToLongDate(xuqiuBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    Long longTime02 = ConvertUtil.strDateToLongDate(xuqiuBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                    tvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(longTime01,"yyyy-MM-dd") + "至" + ConvertUtil.longDateToStrDate(longTime02,"yyyy-MM-dd"));
                } else if (NullUtil.isNotNull(xuqiuBean.getStartTime())) {
                    Long longTime01 = ConvertUtil.strDateToLongDate(xuqiuBean.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                    tvNeedDate.setText("进场时间:" + ConvertUtil.longDateToStrDate(longTime01,"yyyy-MM-dd"));
                } else if (NullUtil.isNull(xuqiuBean.getStartTime())) {
                    tvNeedDate.setText("进场时间: 商议");
                }

                tvData.setText(xuqiuBean.getViewDate());

                // The address is the province followed by the city, each only if present, and
                // "暂无地址" when both are missing.
                StringBuilder address = new StringBuilder();
                if (NullUtil.isNotNull(xuqiuBean.getProvinceName())) {
                    address.append(xuqiuBean.getProvinceName());
                }
                if (NullUtil.isNotNull(xuqiuBean.getCityName())) {
                    address.append(xuqiuBean.getCityName());
                }
                if (NullUtil.isNull(xuqiuBean.getProvinceName()) && NullUtil.isNull(xuqiuBean.getCityName())) {
                    address.append("暂无地址");
                }

                tvAddress.setText(address);

                // The tax line is hidden when there is no value, and its text is cleared so a
                // recycled row shows nothing from an earlier item.
                if (NullUtil.isNotNull(xuqiuBean.getGoodsTax())) {
                    tvShuiyun.setText(xuqiuBean.getGoodsTax());
                    tvShuiyun.setVisibility(View.VISIBLE);
                } else {
                    tvShuiyun.setText("");
                    tvShuiyun.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Collapses the app bar to an offset of -275 dp unless it is already scrolled further up; it
     * acts only when the bar uses AppBarLayout.Behavior.
     */
    private void removeToTop() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() > -ConvertUtil.dip2px(mContext, 275)) {
                appBarLayoutBehavior.setTopAndBottomOffset(-ConvertUtil.dip2px(mContext, 275));
            }
        }
    }

    /**
     * Receives filter choices on the main thread while registered (onResume to onPause). Each case
     * writes its value into mParamXuqiu, highlights the header when a value is set or restores the
     * default look when it is cleared, and reloads page 1 through getList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blueMessage(final PickerMsg msg) {
        switch (msg.getType()) {
            case "TYPE_DATE_SELECT":  // 日期选择回调
                String caiGouDate = (String) msg.getData();
                tvQbxqsj.setText(caiGouDate);
                mParamXuqiu.setStartTime(caiGouDate);
                tvQbxqsj.setTextColor(getResources().getColor(R.color.colorMain));
                imgQbxqsj.setImageResource(R.drawable.ic_jiantou_sel);
                getList();
                break;
            case "TYPE_DATE_ALL":  // 全部 日期 选择回调
                tvQbxqsj.setText("全部进场时间");
                mParamXuqiu.setStartTime(null);
                tvQbxqsj.setTextColor(getResources().getColor(R.color.colorFontDefault));
                imgQbxqsj.setImageResource(R.drawable.ic_jiantou_def);
                getList();
                break;
            case "TYPE_JISHI_OPTION":  // 技术服务
                FuwuBean fuwuBean = (FuwuBean) msg.getData();
                tvQblx.setText(fuwuBean.getServiceName());
                // An id above 0 sets the type filter; any other id clears it and restores the
                // default header look.
                if (fuwuBean.getServiceId() > 0) {
                    mParamXuqiu.setDemandTypeId(fuwuBean.getServiceId());
                    tvQblx.setTextColor(getResources().getColor(R.color.colorMain));
                    imgQblx.setImageResource(R.drawable.ic_jiantou_sel);
                } else {
                    mParamXuqiu.setDemandTypeId(null);
                    tvQblx.setTextColor(getResources().getColor(R.color.colorFontDefault));
                    imgQblx.setImageResource(R.drawable.ic_jiantou_def);
                }
                getList();
                break;
            case "PROVINCES_OR_CITY_MSG": // 省市回调
                String name = msg.getAddress();
                tvQbsqbs.setText(name);
                // City and province ids arrive as strings and are converted to int; the header is
                // highlighted when either one is set.
                if (NullUtil.isNotNull(msg.getCityId())) {
                    mParamXuqiu.setCityId(ConvertUtil.strToInt(msg.getCityId()));
                } else {
                    mParamXuqiu.setCityId(null);
                }
                if (NullUtil.isNotNull(msg.getProvinceId())) {
                    mParamXuqiu.setProvinceId(ConvertUtil.strToInt(msg.getProvinceId()));
                } else {
                    mParamXuqiu.setProvinceId(null);
                }
                if (mParamXuqiu.getCityId() == null && mParamXuqiu.getProvinceId() == null) {
                    tvQbsqbs.setTextColor(getResources().getColor(R.color.colorFontDefault));
                    imgQbsqbs.setImageResource(R.drawable.ic_jiantou_def);
                } else {
                    tvQbsqbs.setTextColor(getResources().getColor(R.color.colorMain));
                    imgQbsqbs.setImageResource(R.drawable.ic_jiantou_sel);
                }
                getList();
                break;
        }
    }

    /**
     * Clears both lists and redraws before requesting page 1, so old rows disappear while the
     * filtered request is pending.
     */
    private void getList() {
        mListXuqiuBean.clear();
        mListXuqiuBeanGuanggao.clear();
        mAdapterXuqiu.notifyDataSetChanged();
        mParamXuqiu.setCurrentPage(1);
        mPresenter.getDemandPageList(mParamXuqiu);
    }


    /**
     * Unregisters from EventBus, matching the register in onResume, so the next onResume can
     * register again.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initAddress() {


    }

    private void initCanlendaPopup() {


    }

    private void initTypePopup() {

    }
}
