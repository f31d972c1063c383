/*
 * Shows the market screen: a one-row paged grid of service entries, a scrolling news ticker, and a
 * paged list of demands with banner ads mixed in. The presenter does all loading and calls back
 * into the load… methods, which fill the lists and redraw. Search text, filter popups and
 * pull-to-refresh/load-more all change the one shared query object mParamXuqiu and request the
 * list again. Filter choices arrive as PickerMsg events, which are received only between onResume
 * and onPause.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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

import androidx.annotation.NonNull;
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
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.ui.jishi.FabuV2Activity;
import com.telrorio.telrorio.ui.jishi.FanganFuwuGuanggaoAcitivity;
import com.telrorio.telrorio.ui.jishi.JishiSecondActivity;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.update.UserFuwuUpdateV2Activity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.weight.AddressPopupView;
import com.telrorio.telrorio.weight.CalendaPopupViewNew;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.telrorio.telrorio.weight.TypePopupView;
import com.telrorio.telrorio.weight.ZiliaoPopup;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the View half of JiShiConstant. Requests go out through mPresenter and results come back
 * through the overridden load… callbacks, so any field those callbacks touch must be set up in
 * initData first.
 */
public class JiShiV2Fragment extends MyBaseFragment<JiShiPresenter> implements JiShiConstant.View {

    /**
     * Every demand received since the last reset, appended page by page. Its size is compared with
     * the server total to decide whether more pages exist.
     */
    private List<XuqiuBean> mListXuqiuBean;
    /**
     * The list the demand adapter actually shows: mListXuqiuBean without "工程人才" entries, with ad
     * rows inserted. The adapter keeps this reference, so it is only cleared and refilled in
     * place, never replaced.
     */
    private List<XuqiuBean> mListXuqiuBeanGuanggao;

    private OptionAdapter mAdapterOption;
    private XuqiuAdapter mAdapterXuqiu;
    /**
     * Entries for the paged option grid. They are replaced in place by
     * loadServiceMoldListMenuSuccess.
     */
    private List<FuwuBean> mListJsOptionMenu;
    /**
     * Query state shared by search, the three filters and paging: page number, page size, hot
     * word, start time, city, province and demand type.
     */
    private XuqiuListParam mParamXuqiu;

    /**
     * Service types used to build the type filter popup. The popup is rebuilt each time this list
     * is reloaded.
     */
    private List<FuwuBean> mListJsOption;
    private AddressPopupView addressPopupView;
    private CalendaPopupViewNew calendaPopupView;
    private TypePopupView typePopupView;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;


    @BindView(R.id.recy_xuqiu)
    RecyclerView recyXuqiu;


    @BindView(R.id.tv_qblx)
    TextView tvQblx;
    @BindView(R.id.img_qblx)
    ImageView imgQblx;
    @BindView(R.id.tv_qbsqbs)
    TextView tvQbsqbs;
    @BindView(R.id.img_qbsqbs)
    ImageView imgQbsqbs;
    @BindView(R.id.tv_qbxqsj)
    TextView tvQbxqsj;
    @BindView(R.id.img_qbxqsj)
    ImageView imgQbxqsj;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @Inject
    @Named("default")
    SharedPreferences mShare;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.img_search)
    ImageView imgSearch;

    /**
     * Registers for PickerMsg events and resets paging to page 1. It also reloads the ticker,
     * copper price and ads, plus user data when logged in. The later unregister in onPause keeps
     * registration balanced.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        mParamXuqiu.setCurrentPage(1);
        mPresenter.getMarketRollMessage();//最新成交信息等信息轮播
        mPresenter.getTodaycCopperPrice();//获取今日铜价涨跌
        mPresenter.getGuanggaoList();

        // User info and the label check need a session, so they are skipped for guests.
        if (MainConfig.isLogin) {
            mPresenter.getUserInfo();
            mPresenter.isShouLeixing();
        }
    }

    /**
     * Injection must run first, because mPresenter and mShare are used by everything below. Then
     * the lists and the query (page 1, size 10) are created before adapters and listeners can
     * touch them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        DaggerJiShiComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .jiShiModule(new JiShiModule(this)).build().inject(this);
        imgBack.setVisibility(View.GONE);
        tvTitle.setText("集市");
        mListXuqiuBean = new ArrayList<>();
        mListXuqiuBeanGuanggao = new ArrayList<>();
        mListJsOption = new ArrayList<>();
        mParamXuqiu = new XuqiuListParam();
        mParamXuqiu.setCurrentPage(1);
        mParamXuqiu.setPageSize(10);
        mPresenter.getServiceMoldListSuccess();
        mPresenter.getServiceMoldListMenu();

        initAdapter();
        initRefresh();

        recyXuqiu.scrollToPosition(0);
        // The address, type and date popups are only created later, in initPopup or
        // loadServiceMoldListSuccess. They exist before any tap can reach these handlers, since
        // initData finishes first.
        tvQbsqbs.setOnClickListener(v -> {
            addressPopupView.showPopupWindow(llTop);
        });

        imgQbsqbs.setOnClickListener(v -> {
            addressPopupView.showPopupWindow(llTop);
        });


        tvQblx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type popup exists only after loadServiceMoldListSuccess has delivered the
                // types, so taps before that do nothing.
                if (typePopupView != null) {
                    typePopupView.showPopupWindow(llTop);
                }

            }
        });
        imgQblx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typePopupView != null) {
                    typePopupView.showPopupWindow(llTop);
                }

            }
        });

        tvQbxqsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendaPopupView.showPopupWindow(llTop);
            }
        });
        imgQbxqsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendaPopupView.showPopupWindow(llTop);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit restarts the list from page 1 with the new hot word and sends a request,
            // so each keystroke is one request. The text is also kept in MainConfig.mainSearchStr
            // for later use.
            @Override
            public void afterTextChanged(Editable s) {
                MainConfig.mainSearchStr = s.toString();
                if (NullUtil.isNotNull(s.toString())) {
                    imgEtDel.setVisibility(View.VISIBLE);
                } else {
                    imgEtDel.setVisibility(View.GONE);
                }
                mListXuqiuBean.clear();
                mParamXuqiu.setCurrentPage(1);
                mParamXuqiu.setHotWord(s.toString());
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        });

        // Setting empty text fires afterTextChanged, which hides this icon and reloads the list
        // with an empty hot word.
        imgEtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        // Popups are built here, and then the first page is requested with the saved global search
        // word as hot word.
        initPopup();
        mListXuqiuBean.clear();
        if (NullUtil.isNotNull(MainConfig.mainSearchStr.isEmpty())) {
            mParamXuqiu.setHotWord(MainConfig.mainSearchStr);
        }
        mPresenter.getDemandPageList(mParamXuqiu);

    }

    /**
     * The type popup is not built here; loadServiceMoldListSuccess builds it once the service
     * types arrive.
     */
    private void initPopup() {
        initAddress();

        initCanlendaPopup();
        initTypePopup();
    }

    private void initAddress() {
        addressPopupView = new AddressPopupView(mContext);
        addressPopupView.init();
        // Makes the popup background fully transparent, so the area around the popup content is
        // not dimmed.
        addressPopupView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    private void initCanlendaPopup() {
        calendaPopupView = new CalendaPopupViewNew(mContext);
        calendaPopupView.init();
        calendaPopupView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    private void initTypePopup() {

    }

    /**
     * Sets up both lists. The option grid pages through the menu entries, and the demand list is
     * bound to mListXuqiuBeanGuanggao, which holds demands and ads.
     */
    private void initAdapter() {
        mListJsOptionMenu = new ArrayList<>();
        mAdapterOption = new OptionAdapter(mListJsOptionMenu);
        // One row of five cells per page, paged with orientation 0 and no reverse layout.
        PagerGridLayoutManager pagerGridLayoutManager = new PagerGridLayoutManager(
                1, 5, 0, false);
        //设置是否处理滑动冲突
        pagerGridLayoutManager.setHandlingSlidingConflictsEnabled(true);
        pagerGridLayoutManager.setPagerChangedListener(new PagerGridLayoutManager.PagerChangedListener() {
            @Override
            public void onPagerCountChanged(int pagerCount) {

            }

            @Override
            public void onPagerIndexSelected(int prePagerIndex, int currentPagerIndex) {

            }
        });
        // Guests are sent to login. Otherwise the entry's service name picks the screen. "方案服务"
        // opens FanganFuwuGuanggaoAcitivity. The four names "投标报价", "成本核算", "技术方案" and "电力设计" open
        // FabuV2Activity with that name as TYPE. Any other name opens JishiSecondActivity with the
        // service id and name.
        mAdapterOption.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!MainConfig.isLogin) {
                    tShort("请先登录");
                    Intent loginPage = new Intent(mContext, LoginActivity.class);
                    startActivity(loginPage);
                } else {
                    if (mListJsOptionMenu.get(position).getServiceName().equals("方案服务")) {
                        Intent intent = new Intent(mContext, FanganFuwuGuanggaoAcitivity.class);
                        intent.putExtra("TYPE", "方案服务");
                        startActivity(intent);
                    } else if (mListJsOptionMenu.get(position).getServiceName().equals("投标报价")) {
                        Intent intent = new Intent(mContext, FabuV2Activity.class);
                        intent.putExtra("TYPE", "投标报价");
                        startActivity(intent);
                    } else if (mListJsOptionMenu.get(position).getServiceName().equals("成本核算")) {
                        Intent intent = new Intent(mContext, FabuV2Activity.class);
                        intent.putExtra("TYPE", "成本核算");
                        startActivity(intent);
                    } else if (mListJsOptionMenu.get(position).getServiceName().equals("技术方案")) {
                        Intent intent = new Intent(mContext, FabuV2Activity.class);
                        intent.putExtra("TYPE", "技术方案");
                        startActivity(intent);
                    } else if (mListJsOptionMenu.get(position).getServiceName().equals("电力设计")) {
                        Intent intent = new Intent(mContext, FabuV2Activity.class);
                        intent.putExtra("TYPE", "电力设计");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, JishiSecondActivity.class);
                        intent.putExtra(JishiSecondActivity.TYPE_ID, mListJsOptionMenu.get(position).getServiceId());
                        intent.putExtra(JishiSecondActivity.TITLE, mListJsOptionMenu.get(position).getServiceName());
                        startActivity(intent);
                    }
                }
            }
        });
        // The option list has no bound field, so it is looked up from the root of the view tree
        // that holds recyXuqiu.
        RecyclerView recyOption = recyXuqiu.getRootView().findViewById(R.id.recy_option);
        recyOption.setLayoutManager(pagerGridLayoutManager);
        recyOption.setAdapter(mAdapterOption);


        mListXuqiuBean = new ArrayList<>();
        mListXuqiuBeanGuanggao = new ArrayList<>();
        mAdapterXuqiu = new XuqiuAdapter(mListXuqiuBeanGuanggao);
        recyXuqiu.setLayoutManager(new LinearLayoutManager(mContext));
        recyXuqiu.setAdapter(mAdapterXuqiu);

        // Touching the demand list hides the soft keyboard if a focused window exists. Returning
        // false lets scrolling and item clicks go on as normal.
        recyXuqiu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }
        });

    }

    /**
     * Pull-to-refresh starts over from page 1 and reloads every section. Load-more only advances
     * the page and asks for the next slice of demands, and loadDemandPageListSuccess appends it.
     */
    private void initRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The old items must be cleared before the request. Otherwise page 1 would be
                // appended after the rows already held.
                mListXuqiuBean.clear();
                mParamXuqiu.setCurrentPage(1);
                mPresenter.getServiceMoldListSuccess();
                mPresenter.getServiceMoldListMenu();
                mPresenter.getMarketRollMessage();//最新成交信息等信息轮播
                mPresenter.getTodaycCopperPrice();//获取今日铜价涨跌
                mPresenter.getDemandPageList(mParamXuqiu);
                mPresenter.getGuanggaoList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so a failed load leaves it one
                // ahead. The next refresh or filter change resets it to 1.
                mParamXuqiu.setCurrentPage(mParamXuqiu.getCurrentPage() + 1);
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        });
    }

    /**
     * Copies the service types and builds a new type popup from them. This swaps the non-null
     * popup that the type tap handlers wait for.
     */
    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> list) {
        mListJsOption.clear();
        for (FuwuBean bean : list) {
            mListJsOption.add(bean);
        }

        typePopupView = new TypePopupView(mContext, mListJsOption);
        typePopupView.init();
        typePopupView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void loadServiceMoldListMenuSuccess(List<FuwuBean> list) {
        mListJsOptionMenu.clear();
        mListJsOptionMenu.addAll(list);
        mAdapterOption.notifyDataSetChanged();
    }

    /**
     * Restarts the ticker with the new messages. The click listener captures this datas list, so
     * positions match what is scrolling. Only messages of type 1 open a demand detail, with their
     * belongId as C_PARAM_ID.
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

    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> list, int total) {
        if (NullUtil.isNotNull(list)) {
            mListXuqiuBean.addAll(list);
        } else {
            mListXuqiuBean.addAll(new ArrayList<>());
        }

        // If no ad JSON is stored or it has no market list, the exception is caught after
        // filtering. The filtered demands are then still shown, just without ads.
        try {
            //区分广告数据
            mListXuqiuBeanGuanggao.clear();
            for (int i = 0; i < mListXuqiuBean.size(); i++) {
                if (!"工程人才".equals(mListXuqiuBean.get(i).getDemandTypeName())) {
                    mListXuqiuBeanGuanggao.add(mListXuqiuBean.get(i));
                }
            }
            //处理广告
            String gsonGuanggao = mShare.getString(MainConfig.GUANGGAO_STR, "");
            GuanggaoBean guanggaoBeanSp = new Gson().fromJson(gsonGuanggao, GuanggaoBean.class);
            List<GuanggaoBean.GuanggaoItem> guanggaoItemList = guanggaoBeanSp.getMarket();

            //每个广告间隔6个数据加入list
            int position = 3;
            // Ads go at indices 3, 9, 15, …, each only if the list is longer than that index.
            // Example: with 10 filtered items, ad 0 goes at 3 (size 11) and ad 1 at 9 (size 12).
            // Ad 2 at 15 is skipped, so five demands sit between ads.
            for (int i = 0; i < guanggaoItemList.size(); i++) {
                //产生广告bean
                List<GuanggaoBean.GuanggaoItem> guanggaoItemListItem = new ArrayList<>();
                guanggaoItemListItem.add(guanggaoItemList.get(i));
                // An ad row is a XuqiuBean whose only content is a one-item ad list. XuqiuAdapter
                // tells rows apart by whether that list is non-null.
                XuqiuBean xuqiuBean = new XuqiuBean();
                xuqiuBean.setGuanggaoItems(guanggaoItemListItem);
                //插入广告
                if (mListXuqiuBeanGuanggao.size() > position) {
                    mListXuqiuBeanGuanggao.add(position, xuqiuBean);
                }
                position = position + 6;
            }
        } catch (Exception e) {
        }

        mAdapterXuqiu.notifyDataSetChanged();
        // The count compared with total is the raw list, including filtered-out entries, because
        // total counts server records.
        if (total > mListXuqiuBean.size()) {
            refresh.setEnableLoadMore(true);
        } else {
            refresh.setEnableLoadMore(false);
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            if (total > mListXuqiuBean.size()) {
                refresh.finishLoadMore();
            } else {
                refresh.finishLoadMoreWithNoMoreData();
            }

        }

        // The empty view follows the raw list, so if all items are "工程人才" entries the list is
        // blank and no empty view shows.
        if (NullUtil.isNull(mListXuqiuBean)) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadTodaycCopperPriceSuccess(CopperPriceBean copperPriceBean) {
    }

    @Override
    public void loadDemandPageListNoData() {
        if (NullUtil.isNull(mListXuqiuBean)) {
            mListXuqiuBeanGuanggao.clear();
        }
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

    @Override
    public void loadUserInfoSuccess(UserInfoBean userInfoBean) {
        MainConfig.userInfoBean = userInfoBean;
        MainConfig.userId = userInfoBean.getUser().getUserId();
        mShare.edit().putInt("SP_USERID", userInfoBean.getUser().getUserId()).commit();
        mShare.edit().putBoolean("SP_IS_LOGIN", true).commit();

        MainConfig.isChangxiangVip = false;
        MainConfig.isYuexiangVip = false;
        if (com.telrorio.telrorio.util.NullUtil.isNotNull(MainConfig.userInfoBean.getMember())) {
            for (int i = 0; i < MainConfig.userInfoBean.getMember().size(); i++) {
                UserInfoBean.MemberDTO memberDTO = MainConfig.userInfoBean.getMember().get(i);
                if (memberDTO.getPriceKey().equals("inte_exchange_view_cx")) {
                    MainConfig.isChangxiangVip = true;
                }
                if (memberDTO.getPriceKey().equals("inte_exchange_view_yx")) {
                    MainConfig.isYuexiangVip = true;
                }
            }
        }
    }

    @Override
    public void tongjiaCaiZhangdie() {
        mPresenter.getTodaycCopperPrice();//获取今日铜价涨跌
    }

    @Override
    public void showLeixiongPopup() {
        MessageDialogCannelPopup messageDialogCannelPopup = new MessageDialogCannelPopup(mContext);
        messageDialogCannelPopup.init("选择标签", "电事聚上线了供应商推荐机制，增加曝光度\n需要您重新选择服务标签来加入推荐", "稍后设置", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialogCannelPopup.dismiss();
            }
        }, "立即前往", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialogCannelPopup.dismiss();
                Intent intent = new Intent(mContext, UserFuwuUpdateV2Activity.class);
                startActivity(intent);
            }
        }, R.drawable.ic_jishi_popup_fuwu_bg);
        messageDialogCannelPopup.setPopupGravity(Gravity.CENTER);
        messageDialogCannelPopup.initColor(false, true);
    }

    @Override
    public int initView() {
        return R.layout.fragment_jishi_v2;
    }

    /**
     * Receives filter choices on the main thread, only while resumed. Each case updates its label,
     * colour and arrow, writes the query field, then reloads from page 1. Highlight colour and the
     * selected arrow mark an active filter; default colour with the default arrow means no filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blueMessage(PickerMsg type) {
        switch (type.getType()) {
            case "TYPE_DATE_ALL":
                tvQbxqsj.setText("进场时间");
                mParamXuqiu.setStartTime(null);
                tvQbxqsj.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                imgQbxqsj.setImageResource(R.drawable.ic_jiantou_def);
                getList();
                break;
            case "TYPE_DATE_SELECT":
                String month = (String) type.getData();
                tvQbxqsj.setText(month);
                mParamXuqiu.setStartTime(month);
                tvQbxqsj.setTextColor(getResources().getColor(R.color.colorMain));
                imgQbxqsj.setImageResource(R.drawable.ic_jiantou_sel);
                getList();
                break;
            case "PROVINCES_OR_CITY_MSG":
                // City and province ids arrive as strings and are converted to ints. A null id
                // clears that part of the filter. With both cleared, the label falls back to "全国".
                String address = type.getAddress();
                tvQbsqbs.setText(address);
                if (NullUtil.isNotNull(type.getCityId())) {
                    mParamXuqiu.setCityId(ConvertUtil.strToInt(type.getCityId()));
                } else {
                    mParamXuqiu.setCityId(null);
                }

                if (NullUtil.isNotNull(type.getProvinceId())) {
                    mParamXuqiu.setProvinceId(ConvertUtil.strToInt(type.getProvinceId()));
                } else {
                    mParamXuqiu.setProvinceId(null);
                }

                if (mParamXuqiu.getCityId() == null && mParamXuqiu.getProvinceId() == null) {
                    tvQbsqbs.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                    tvQbsqbs.setText("全国");
                    imgQbsqbs.setImageResource(R.drawable.ic_jiantou_def);
                } else {
                    tvQbsqbs.setTextColor(getResources().getColor(R.color.colorMain));
                    imgQbsqbs.setImageResource(R.drawable.ic_jiantou_sel);
                }
                getList();
                break;
            case "TYPE_JISHI_OPTION":
                // A service id of 0 or less means the "all types" entry. It clears the type filter
                // and resets the label to "类型".
                FuwuBean fuwuBean = (FuwuBean) type.getData();
                tvQblx.setText(fuwuBean.getServiceName());
                if (fuwuBean.getServiceId() > 0) {
                    mParamXuqiu.setDemandTypeId(fuwuBean.getServiceId());
                    tvQblx.setTextColor(getResources().getColor(R.color.colorMain));
                    imgQblx.setImageResource(R.drawable.ic_jiantou_sel);
                } else {
                    mParamXuqiu.setDemandTypeId(null);
                    tvQblx.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                    tvQblx.setText("类型");
                    imgQblx.setImageResource(R.drawable.ic_jiantou_def);
                }
                getList();
                break;
        }
    }

    /**
     * Clears the raw list and restarts at page 1 so the response replaces rather than extends the
     * results. The shown list is rebuilt when that response arrives.
     */
    private void getList() {
        mListXuqiuBean.clear();
        mAdapterXuqiu.notifyDataSetChanged();
        mParamXuqiu.setCurrentPage(1);
        mPresenter.getDemandPageList(mParamXuqiu);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Binds a grid cell: the service name plus an icon. A positive icon resource id loads that
     * local drawable; otherwise the image URL is built from the service id.
     */
    private class OptionAdapter extends BaseQuickAdapter<FuwuBean, BaseViewHolder> {
        public OptionAdapter(List<FuwuBean> data) {
            super(R.layout.item_js_option_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FuwuBean item) {
            ImageView img = helper.getView(R.id.img_icon);
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setText(item.getServiceName());

            if (item.getIconRes() > 0) {
                Glide.with(mContext).load(item.getIconRes()).into(img);
            } else {
                Glide.with(mContext).load(PhotoUtil.id2PhotoUrl(item.getServiceId())).into(img);
            }
        }
    }

    /**
     * Binds one row, either an ad banner or a demand. Row views are recycled, so every view a case
     * changes is set again on each bind.
     */
    private class XuqiuAdapter extends BaseQuickAdapter<XuqiuBean, BaseViewHolder> {
        public XuqiuAdapter(List<XuqiuBean> data) {
            super(R.layout.item_xuqiu_jishi_v2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, XuqiuBean item) {
            TextView tvState = helper.getView(R.id.tv_state);
            TextView tvDemandTitle = helper.getView(R.id.tv_title);
            TextView tvTitle2 = helper.getView(R.id.tv_title_v2);
            TextView tvShuiyun = helper.getView(R.id.tv_shuiyun);
            TextView tvDemandType = helper.getView(R.id.tv_type);
            TextView tvNeedDate = helper.getView(R.id.tv_need_date);
            TextView tvReleaseDate = helper.getView(R.id.tv_data);
            TextView tvAddress = helper.getView(R.id.tv_address);
            Banner banner = helper.getView(R.id.banner_guanggao);
            LinearLayout llXuqiu = helper.getView(R.id.ll_xuqiu);
            LinearLayout llYiwancheng = helper.getView(R.id.ll_yiwancheng);
            ImageView imgYiwancheng = helper.getView(R.id.img_yiwancheng);
            ImageView imgState = helper.getView(R.id.img_pinpai_xuqiu);

            // The completed marks are hidden first. Only statuses that reach "已完成" show them
            // again, so a reused row does not keep an old mark.
            llYiwancheng.setVisibility(View.GONE);
            imgYiwancheng.setVisibility(View.GONE);
            // Ad row: shows the looping banner and hides the demand layout. A banner click reports
            // the ad's uri to the presenter before opening the ad.
            if (item.getGuanggaoItems() != null) {
                banner.setVisibility(View.VISIBLE);
                llXuqiu.setVisibility(View.GONE);
                banner.setAdapter(new ImageBannerAdapter(item.getGuanggaoItems(), mContext));
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (data instanceof GuanggaoBean.GuanggaoItem) {
                            mPresenter.getGuanggaoClick(((GuanggaoBean.GuanggaoItem) data).getUri());
                            GuanggaoUtil.OpenGuanggao(mContext, data);
                        }
                    }
                });
                banner.isAutoLoop(true);
                banner.start();
            } else {
                llXuqiu.setVisibility(View.VISIBLE);


                if (NullUtil.isNotNull(item.isBrandMust()) && item.isBrandMust()) {
                    imgState.setVisibility(View.VISIBLE);
                } else {
                    imgState.setVisibility(View.GONE);
                }

                banner.setVisibility(View.GONE);
                // Guests go to login. Logged-in users with an incomplete profile get a popup
                // leading to SettingUserActivity. Everyone else opens the demand detail with its
                // demandId.
                llXuqiu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MainConfig.isLogin) {
                            if (MainConfig.isZiliaoWanzheng) {
                                Intent intent = new Intent(mActivity, XuqiuDetailActivity.class);
                                intent.putExtra("C_PARAM_ID", item.getDemandId());
                                startActivity(intent);
                            } else {
                                ZiliaoPopup ziliaoPopup = new ZiliaoPopup(mContext);
                                ziliaoPopup.init(new NoDoubleClickListener() {
                                    @Override
                                    protected void onNoDoubleClick(View view) {
                                        ziliaoPopup.dismiss();
                                        Intent intent = new Intent(mContext, SettingUserActivity.class);
                                        startActivity(intent);
                                    }
                                });

                                ziliaoPopup.setPopupGravity(Gravity.CENTER);
                                ziliaoPopup.showPopupWindow();
                            }
                        } else {
                            Intent login = new Intent(mContext, LoginActivity.class);
                            startActivity(login);
                        }
                    }
                });
                // The text's first colours are cached in the tag on first bind and restored on
                // every bind. Without this, a reused row would keep a colour set for another
                // status.
                if (tvState.getTag() == null) {
                    tvState.setTag(tvState.getTextColors());
                }
                tvState.setTextColor((ColorStateList) tvState.getTag());
                // Maps the status code to a bracketed label. Only 2, 3 and 4 also change colour,
                // and 3 also shows the completed marks.
                switch (item.getStatus()) {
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
                        llYiwancheng.setVisibility(View.VISIBLE);
                        imgYiwancheng.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvState.setText("[已关闭]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYgb));
                        break;
                    case 5:
                        tvState.setText("[异常关闭]");
                        break;
                    case 7:
                        tvState.setText("[其他]");
                        break;
                }
                // For statuses 2 to 4, bid flags override the label in order: joined, then
                // nominee, then won. Example: status 2 with joinBidFlag 1 shows "[已报名]" instead of
                // "[发布中]".
                if (NullUtil.isNotNull(item.getStatus()) && (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 4)) {
                    if (NullUtil.isNotNull(item.getJoinBidFlag()) && item.getJoinBidFlag() == 1) {
                        tvState.setText("[已报名]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYbm));
                    } else if (NullUtil.isNotNull(item.getNomineeBidFlag()) && item.getNomineeBidFlag() == 1) {
                        tvState.setText("[已沟通]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYrw));
                    } else if (NullUtil.isNotNull(item.getWinBidFlag()) && item.getWinBidFlag() == 1) {
                        tvState.setText("[已完成]");
                        tvState.setTextColor(getResources().getColor(R.color.colorFontXqYzb));
                        llYiwancheng.setVisibility(View.VISIBLE);
                        imgYiwancheng.setVisibility(View.VISIBLE);
                    }
                }
                tvDemandTitle.setText(item.getDemandName());
                tvTitle2.setText(item.getDemandName());
                if (NullUtil.isNotNull(item.getDemandTypeName())) {
                    tvDemandType.setText(item.getDemandTypeName());
                } else {
                    tvDemandType.setText("其他类型");
                }


                // Dates come as "yyyy-MM-dd HH:mm:ss" and are shown as "yyyy-MM-dd". Start and end
                // give "start至end", start alone gives one date, and no start gives " 商议".
                if (NullUtil.isNotNull(item.getStartTime()) && NullUtil.isNotNull(item.getEndTime())) {
                    String startTime = ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
                    String endTime = ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getEndTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
                    tvNeedDate.setText(startTime + "至" + endTime);
                } else if (NullUtil.isNotNull(item.getStartTime())) {
                    tvNeedDate.setText(ConvertUtil.longDateToStrDate(ConvertUtil.strDateToLongDate(item.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd"));
                } else if (NullUtil.isNull(item.getStartTime())) {
                    tvNeedDate.setText(" 商议");
                }
                tvReleaseDate.setText(item.getViewDate());

                //地址（只显示省市）
                StringBuilder address = new StringBuilder();
                // Province and city are joined with no separator, and "暂无地址" is shown when both
                // are missing.
                if (NullUtil.isNotNull(item.getProvinceName())) {
                    address.append(item.getProvinceName());
                }
                if (NullUtil.isNotNull(item.getCityName())) {
                    address.append(item.getCityName());
                }
                if (NullUtil.isNull(item.getProvinceName()) && NullUtil.isNull(item.getCityName())) {
                    address.append("暂无地址");
                }

                tvAddress.setText(address);


                // The tax text is cleared and hidden when missing, so a recycled row does not show
                // the previous item's value.
                if (NullUtil.isNotNull(item.getGoodsTax())) {
                    tvShuiyun.setText(item.getGoodsTax());
                    tvShuiyun.setVisibility(View.VISIBLE);
                } else {
                    tvShuiyun.setText("");
                    tvShuiyun.setVisibility(View.GONE);
                }

            }
        }
    }

}
