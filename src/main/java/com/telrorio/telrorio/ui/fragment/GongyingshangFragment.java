/*
 * Shows a paged list of suppliers that can be narrowed by keyword, province or city, service type
 * and a multi-level filter drawer, with cached advertisement banners placed between the rows. A
 * logged-in user can also invite a listed supplier to bid on one of their own demands. Dagger
 * injection in initData supplies the presenter and preferences, and the presenter answers through
 * the GongyingshangConstant.View callbacks, which rebuild the lists and close the refresh layout.
 * All supplier-list filter state lives in mParamGys and is shared by the refresh, load-more,
 * search box, picker events and drawer, and each filter change sets the page back to 1 before a
 * request. Picker choices and invitation choices arrive as EventBus events, which are received
 * only between onResume and onPause.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.ImageBannerAdapter;
import com.telrorio.telrorio.base.MyBaseFragment;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.GuanggaoBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.gongyingshang.DaggerGongyingshangComponent;
import com.telrorio.telrorio.di.gongyingshang.GongyingshangModule;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.event.YaoqingEvent;
import com.telrorio.telrorio.mvp.gongyingshang.GongyingshangConstant;
import com.telrorio.telrorio.mvp.gongyingshang.GongyingshangPresenter;
import com.telrorio.telrorio.param.GongyingshangParam;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.telrorio.telrorio.param.YaoqingToubiaoParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.util.GuanggaoUtil;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.PhotoUtil;
import com.telrorio.telrorio.weight.AddressPopupView;
import com.telrorio.telrorio.weight.DrawerShaixuan;
import com.telrorio.telrorio.weight.StrokeTextView;
import com.telrorio.telrorio.weight.TypePopupView;
import com.telrorio.telrorio.weight.YaoqingPopup;
import com.telrorio.telrorio.weight.ZiliaoPopup;
import com.google.gson.Gson;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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
 * 供应商列表
 */
public class GongyingshangFragment extends MyBaseFragment<GongyingshangPresenter> implements GongyingshangConstant.View {

    /**
     * Preferences injected under the "default" name. They are null until initData runs the Dagger
     * inject, and loadGongyingshangSuccess reads the cached advertisement JSON from them.
     */
    @Inject
    @Named("default")
    SharedPreferences mShare;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rl_shengshi)
    RelativeLayout rlShengshi;
    @BindView(R.id.rl_leixing)
    RelativeLayout rlLeixing;
    @BindView(R.id.img_shengshi)
    ImageView imgShengshi;
    @BindView(R.id.img_leixing)
    ImageView imgLeixing;
    @BindView(R.id.tv_shengshi)
    TextView tvShengshi;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_gys)
    TextView tvGys;
    @BindView(R.id.tv_hzgdr)
    TextView tvHzgdr;
    /**
     * Receives the chosen region text with a trailing comma, but every branch in blueMessage keeps
     * it GONE.
     */
    @BindView(R.id.tv_search_address)
    TextView tvSearchAddress;
    @BindView(R.id.tv_search_xuqiu_leixing)
    TextView tvSearchXuqiuLeixing;
    /**
     * Empty-state panel, shown in place of recy when the supplier rows (not counting ads) are
     * empty.
     */
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * Horizontal strip with one chip for each checked item in the filter drawer. Tapping a chip
     * unchecks that item and runs the query again.
     */
    @BindView(R.id.recy_search_label)
    RecyclerView recySearchLabel;

    /**
     * Supplier rows gathered across all loaded pages, without ads. It is compared with the server
     * total to detect the last page and drives the empty state.
     */
    private List<GongyingshangBean> mListGys;
    /**
     * The list the supplier adapter actually displays. It is rebuilt from mListGys on every load
     * with ad rows spliced in. The adapter holds this exact instance, so it must be cleared and
     * refilled, never reassigned.
     */
    private List<GongyingshangBean> mListGysGuanggao;
    private GongyingshangAdapter mAdapterGys;
    private SearchLabelAdapter mAdapterSearchLabel;

    /**
     * Service categories from getServiceMoldList, minus the one named "工程人才". They feed
     * typePopupView.
     */
    private List<FuwuBean> mListOption;
    /**
     * Chips for checked filter items. SearchLabelAdapter shares this list, so it is changed in
     * place and then the adapter is notified.
     */
    private List<Option> mListOptionSeach;
    /**
     * Filter tree of categories, then groups, then items that carry a check flag. DrawerShaixuan
     * receives this same list, and the item flags are what shaiXuanDoNetWork turns into query
     * parameters. It stays empty until loadServiceMoldListV4Success fills it.
     */
    private List<TypeV4Bean> mListTypeV4;

    /**
     * Built only in loadServiceMoldListSuccess, so it can still be null when the search box
     * changes. That is why the text watcher checks it before clearing.
     */
    private TypePopupView typePopupView;
    private AddressPopupView addressPopupView;
    /**
     * Single query object for the supplier list, holding paging, keyword, region, type, owner,
     * authentication and type-id filters.
     */
    private GongyingshangParam mParamGys;
    /**
     * Query for the current user's demands listed in the invite popup. The invite button and the
     * popup's own refresh and load-more both page through it.
     */
    private XuqiuListParam mParamXuqiu;
    /**
     * Invitation payload. The tapped row supplies the supplier's user id and name, and a later
     * YaoqingEvent adds the demand fields before it is sent.
     */
    private YaoqingToubiaoParam mParamYaoqing;

    private YaoqingPopup mPopupYaoqing;

    /**
     * Registers for PickerMsg and YaoqingEvent only while visible. Each register must be matched
     * by the unregister in onPause, because EventBus rejects a second registration of the same
     * subscriber.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // Injection must run first, because mPresenter and mShare are null until it does, and
        // every later step uses one of them.
        DaggerGongyingshangComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .gongyingshangModule(new GongyingshangModule(this))
                .build()
                .inject(this);

        // The query objects are created here, before initLayout, because the listeners built there
        // read and change them.
        mParamXuqiu = new XuqiuListParam();
        mParamYaoqing = new YaoqingToubiaoParam();
        mParamGys = new GongyingshangParam();
        // The supplier list starts at page 1 with 20 rows per page. The load-more listener
        // advances from this page.
        mParamGys.setCurrentPage(1);
        mParamGys.setPageSize(20);
        mListTypeV4 = new ArrayList<>();
        mListOption = new ArrayList<>();
        // mListOptionSeach must exist before initLayout, because SearchLabelAdapter is built on
        // this same list instance.
        mListOptionSeach = new ArrayList<>();

        initLayout();
        // Both category lists load asynchronously. Until the second one returns, mListTypeV4 stays
        // empty and the filter drawer does not open.
        mPresenter.getServiceMoldList();
        mPresenter.getServiceMoldListV4();
        // autoRefresh fires the OnRefreshListener set in initLayout, which requests page 1. No
        // separate first-load request is needed.
        refresh.autoRefresh();
    }

    /**
     * Wires every view listener and popup. The callbacks capture the fields, so they act on
     * whatever filter state is current when they fire.
     */
    private void initLayout() {
        imgBack.setVisibility(View.GONE);
        tvTitle.setText("供应商");

        mListGys = new ArrayList<>();
        mListGysGuanggao = new ArrayList<>();
        // The adapter is bound to the ad-merged list rather than mListGys, so ad rows and supplier
        // rows share one RecyclerView.
        mAdapterGys = new GongyingshangAdapter(mListGysGuanggao);
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        recy.setAdapter(mAdapterGys);

        mAdapterSearchLabel = new SearchLabelAdapter(mListOptionSeach);
        recySearchLabel.setAdapter(mAdapterSearchLabel);
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext);
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recySearchLabel.setLayoutManager(manager2);
        // Removing a chip unchecks every item in the filter tree whose name equals the chip name,
        // since the match is by name and not id. It then removes the chip and runs the filtered
        // query again.
        mAdapterSearchLabel.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < mListTypeV4.size(); i++) {
                    for (int l = 0; l < mListTypeV4.get(i).getGroupItems().size(); l++) {
                        for (int j = 0; j < mListTypeV4.get(i).getGroupItems().get(l).getValue().size(); j++) {
                            if (mListTypeV4.get(i).getGroupItems().get(l).getValue().get(j).getServiceItemName().equals(mListOptionSeach.get(position).getName())) {
                                mListTypeV4.get(i).getGroupItems().get(l).getValue().get(j).setCheck(false);
                            }
                        }
                    }
                }
                // Removal comes after the loop because the loop reads
                // mListOptionSeach.get(position) on every item it visits.
                mAdapterSearchLabel.remove(position);
                shaiXuanDoNetWork();
            }
        });

        // Any touch on the list hides the soft keyboard opened by the search box. Returning false
        // leaves the event unconsumed, so scrolling and item clicks still work.
        recy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    if (mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getWindowToken() != null) {
                        inputManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The accumulated rows are cleared and the page is reset, so the reply replaces
                // the list instead of appending to it.
                mListGys.clear();
                mParamGys.setCurrentPage(1);
                mPresenter.getGongyingshang(mParamGys);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page with unchanged filters. loadGongyingshangSuccess appends
                // the reply to mListGys.
                mParamGys.setCurrentPage(mParamGys.getCurrentPage() + 1);
                mPresenter.getGongyingshang(mParamGys);
            }
        });

        tvGys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "all suppliers" tab removes the user-id restriction and recolours the two
                // tabs to show which one is active.
                mParamGys.setUserId(null);
                tvGys.setTextColor(getResources().getColor(R.color.colorMain));
                tvHzgdr.setTextColor(getResources().getColor(R.color.colorFontDefault));
                refresh.autoRefresh();
            }
        });

        tvHzgdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second tab needs a logged-in user. Without one it opens the login screen and
                // leaves the filter and tab colours unchanged.
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Restricts the list to rows matching the logged-in user's id, then reloads from
                // page 1 through autoRefresh.
                mParamGys.setUserId(MainConfig.userInfoBean.getUser().getUserId());
                tvHzgdr.setTextColor(getResources().getColor(R.color.colorMain));
                tvGys.setTextColor(getResources().getColor(R.color.colorFontDefault));
                refresh.autoRefresh();
            }
        });

        // The "TYPE_GONGYINGSHANG" tag is passed to the popup, and blueMessage handles PickerMsg
        // types that begin with the same tag. The transparent background lets the list show behind
        // the popup.
        addressPopupView = new AddressPopupView(mContext, "TYPE_GONGYINGSHANG");
        addressPopupView.init();
        addressPopupView.setBackgroundColor(Color.parseColor("#00000000"));
        rlShengshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvShengshi.setTextColor(getResources().getColor(R.color.colorMain));
                Glide.with(mContext).load(R.drawable.ic_down_main_color).into(imgShengshi);
                // Before the popup opens, the region label and arrow are switched to the main
                // colour to mark it active. The popup is shown against rlLeixing, not the row that
                // was tapped.
                addressPopupView.showPopupWindow(rlLeixing);
            }
        });

        rlLeixing.setOnClickListener(new View.OnClickListener() {
            // The drawer is kept in a listener field so the confirm callback created inside the
            // builder chain can dismiss it.
            private BasePopupView popupDrawer;

            @Override
            public void onClick(View view) {
                // The drawer opens only after the filter tree has loaded. A fresh DrawerShaixuan
                // is built on every tap, over the same mListTypeV4, so earlier checks stay in
                // place.
                if (NullUtil.isNotNull(mListTypeV4)) {
                    popupDrawer = new XPopup.Builder(mContext)
                            .hasBlurBg(true)
                            .popupPosition(PopupPosition.Right)
                            .asCustom(new DrawerShaixuan(mContext, mListTypeV4, new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    // On confirm, the chips are rebuilt from every checked item in
                                    // tree order, with the numeric id stored as a string. For
                                    // example, two checked items give two chips.
                                    popupDrawer.dismiss();
                                    mListOptionSeach.clear();
                                    for (int i = 0; i < mListTypeV4.size(); i++) {
                                        for (int l = 0; l < mListTypeV4.get(i).getGroupItems().size(); l++) {
                                            for (int j = 0; j < mListTypeV4.get(i).getGroupItems().get(l).getValue().size(); j++) {
                                                if (mListTypeV4.get(i).getGroupItems().get(l).getValue().get(j).isCheck()) {
                                                    Option optionShaixuanSearch = new Option();
                                                    optionShaixuanSearch.setName(mListTypeV4.get(i).getGroupItems().get(l).getValue().get(j).getServiceItemName());
                                                    optionShaixuanSearch.setId(mListTypeV4.get(i).getGroupItems().get(l).getValue().get(j).getId() + "");
                                                    mListOptionSeach.add(optionShaixuanSearch);
                                                }
                                            }
                                        }
                                    }
                                    mAdapterSearchLabel.notifyDataSetChanged();
                                    // Runs the query again from the updated check flags. The chips
                                    // only mirror those flags.
                                    shaiXuanDoNetWork();
                                }
                            })).show();
                }
            }
        });
        // Invite popup. Its pull-to-refresh reloads page 1 of the user's demands and its load-more
        // advances mParamXuqiu, and each reply arrives in loadDemandPageListSuccess.
        mPopupYaoqing = new YaoqingPopup(mContext);
        mPopupYaoqing.init(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The popup's rows are cleared before page 1 is requested, so the reply replaces
                // them instead of being added to stale rows.
                mPopupYaoqing.clearAll();
                mParamXuqiu.setCurrentPage(1);
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mParamXuqiu.setReasonable(false);
                mParamXuqiu.setCurrentPage(mParamXuqiu.getCurrentPage() + 1);
                mPresenter.getDemandPageList(mParamXuqiu);
            }
        });
        mPopupYaoqing.setPopupGravity(Gravity.BOTTOM);
        // Each text change is a new keyword search. Region and type filters, with their labels and
        // popups, are reset to defaults, but drawer filters and chips are kept. Nothing delays the
        // request, so every keystroke sends one.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mParamGys.setKeyWord(s.toString());
                mParamGys.setCityId(null);
                mParamGys.setProvinceId(null);
                tvShengshi.setText("全国");
                tvShengshi.setTextColor(getResources().getColor(R.color.colorFontDefault));
                Glide.with(mContext).load(R.drawable.ic_down_more_black).into(imgShengshi);
                addressPopupView.clearSelece();
                mParamGys.setDemandTypeId(null);
                tvLeixing.setText("筛选");
                tvLeixing.setTextColor(getResources().getColor(R.color.colorFontDefault));
                Glide.with(mContext).load(R.drawable.ic_down_more_black).into(imgLeixing);
                if (typePopupView != null) {
                    typePopupView.clearSelect();
                }
                // The rows are cleared here because this request bypasses the refresh layout, so
                // the refresh listener's clear does not run.
                mListGys.clear();
                mParamGys.setCurrentPage(1);
                mPresenter.getGongyingshang(mParamGys, true);
            }
        });
    }

    @Override
    public void loadGongyingshangSuccess(List<GongyingshangBean> list, int count, boolean isRefresh) {
        // Refresh requests start from an empty list, and load-more requests append. A null or
        // empty reply adds nothing but still rebuilds the display.
        if (isRefresh) {
            mListGys.clear();
        }
        if (NullUtil.isNotNull(list)) {
            mListGys.addAll(list);
        }
        try {
            mListGysGuanggao.clear();
            // The displayed list is first a full copy of the supplier rows, so if the ad step
            // below throws, the suppliers still show without ads.
            mListGysGuanggao.addAll(mListGys);
            String str = mShare.getString(MainConfig.GUANGGAO_STR, "");
            // An empty stored string makes Gson return null, so getSupplier throws. The catch then
            // keeps the plain copy.
            GuanggaoBean guanggaoBean = new Gson().fromJson(str, GuanggaoBean.class);
            List<GuanggaoBean.GuanggaoItem> guanggaoList = guanggaoBean.getSupplier();
            // Ads go at positions 3, 9, 15 and so on in the final list, and each one wraps a
            // single ad in an otherwise empty bean. With 20 rows and 3 ads, the inserts at 3, 9
            // and 15 leave five supplier rows between ads. With only 3 rows, 3 is not less than
            // the size, so no ad is placed.
            int index = 3;
            for (int i = 0; i < guanggaoList.size(); i++) {
                List<GuanggaoBean.GuanggaoItem> temp = new ArrayList<>();
                temp.add(guanggaoList.get(i));
                GongyingshangBean gongyingshangBean = new GongyingshangBean();
                gongyingshangBean.setGuanggaoItems(temp);
                // An ad is placed only where rows remain after it. Once the list is too short, the
                // remaining ads are skipped.
                if (mListGysGuanggao.size() > index) {
                    mListGysGuanggao.add(index, gongyingshangBean);
                }
                index += 6;
            }
        } catch (Exception e) {
        }
        mAdapterGys.notifyDataSetChanged();
        // The empty state checks the real supplier rows, so a list holding only ads could not
        // count as non-empty.
        if (NullUtil.isNotNull(mListGys)) {
            recy.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
        } else {
            recy.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            // count is the server's total. For example, with a total of 45 and 20 rows per page,
            // the third page brings the list to 45, and loading is closed with no more data.
            if (mListGys.size() >= count) {
                refresh.finishLoadMoreWithNoMoreData();
            } else {
                refresh.finishLoadMore();
            }
        }
    }

    /**
     * Turns the checked flags in the filter tree into two query parameters and reloads page 1.
     * Items under the category named "认证信息" become a comma-joined authType string, and checked
     * items in every other category become typeIds.
     */
    void shaiXuanDoNetWork() {
        StringBuilder builder = new StringBuilder();
        List<Integer> demandIds = new ArrayList<>();
        for (int i = 0; i < mListTypeV4.size(); i++) {
            if (mListTypeV4.get(i).getServiceName().equals("认证信息")) {
                for (int l = 0; l < mListTypeV4.get(i).getGroupItems().size(); l++) {
                    for (int j = 0; j < mListTypeV4.get(i).getGroupItems().get(l).getValue().size(); j++) {
                        if (mListTypeV4.get(i).getGroupItems().get(l).getValue().get(j).isCheck()) {
                            // Each id is followed by a comma, so checked ids 1 and 2 give "1,2,",
                            // and the trailing comma is cut below to give "1,2".
                            builder.append(mListTypeV4.get(i).getGroupItems().get(l).getValue().get(j).getId() + ",");
                        }
                    }
                }
            } else {
                for (int j = 0; j < mListTypeV4.get(i).getGroupItems().size(); j++) {
                    for (int k = 0; k < mListTypeV4.get(i).getGroupItems().get(j).getValue().size(); k++) {
                        if (mListTypeV4.get(i).getGroupItems().get(j).getValue().get(k).isCheck()) {
                            demandIds.add(mListTypeV4.get(i).getGroupItems().get(j).getValue().get(k).getId());
                        }
                    }
                }
            }
        }
        if (NullUtil.isNotNull(builder.toString())) {
            mParamGys.setAuthType(builder.toString().substring(0, builder.toString().length() - 1));
        } else {
            // With nothing checked in the authentication category, the parameter is cleared
            // instead of being sent as an empty string.
            mParamGys.setAuthType(null);
        }
        mParamGys.setTypeIds(demandIds);
        mParamGys.setCurrentPage(1);
        // No refresh animation runs here, so the list is replaced through the refresh flag passed
        // to the presenter instead of the refresh listener.
        mPresenter.getGongyingshang(mParamGys, true);
    }

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> list) {
        // Every category except "工程人才" is copied into mListOption. Each call appends, so the list
        // grows if this callback fires again.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getServiceName().equals("工程人才")) {

            } else {
                mListOption.add(list.get(i));
            }
        }
        // The type popup is created only after the categories arrive. Before that, typePopupView
        // is null.
        typePopupView = new TypePopupView(mContext, mListOption, "TYPE_GONGYINGSHANG");
        typePopupView.init();
        typePopupView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void loadServiceMoldListV4Success(List<TypeV4Bean> list) {
        if (NullUtil.isNotNull(list)) {
            // The reply is appended to the existing tree, which DrawerShaixuan and the chip logic
            // both read and change.
            mListTypeV4.addAll(list);
        }
    }

    @Override
    public void loadDemandPageListSuccess(List<XuqiuBean> list, int count) {
        // The popup manages its own rows and paging from this list and the total count.
        mPopupYaoqing.notifyData(list, count);
    }

    @Override
    public void yaoqingToubiaoSuccess(Object object) {
        tShort("邀请成功");
    }

    // 选择省市或类型的消息事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blueMessage(PickerMsg pickerMsg) {
        // Picker replies are routed by type string. Any other type is ignored.
        switch (pickerMsg.getType()) {
            case "TYPE_GONGYINGSHANG_PROVINCES_OR_CITY_MSG":
                String address = pickerMsg.getAddress();
                // A province can be chosen without a city, which gives a province-wide filter with
                // a null city id.
                if (NullUtil.isNotNull(pickerMsg.getCityId())) {
                    mParamGys.setCityId(ConvertUtil.strToInt(pickerMsg.getCityId()));
                } else {
                    mParamGys.setCityId(null);
                }
                if (NullUtil.isNotNull(pickerMsg.getProvinceId())) {
                    // The province name is shown on the region label, which is highlighted to mark
                    // the filter as active.
                    tvShengshi.setText(address);
                    tvSearchAddress.setText(address + "，");
                    tvSearchAddress.setVisibility(View.GONE);
                    mParamGys.setProvinceId(ConvertUtil.strToInt(pickerMsg.getProvinceId()));
                    tvShengshi.setTextColor(getResources().getColor(R.color.colorMain));
                    Glide.with(mContext).load(R.drawable.ic_down_main_color).into(imgShengshi);
                } else {
                    // No province means the whole country, so the label goes back to "全国" with
                    // default colours and the province filter is cleared.
                    tvSearchAddress.setVisibility(View.GONE);
                    mParamGys.setProvinceId(null);
                    tvShengshi.setText("全国");
                    tvShengshi.setTextColor(getResources().getColor(R.color.colorFontDefault));
                    Glide.with(mContext).load(R.drawable.ic_down_more_black).into(imgShengshi);
                    // The search hint goes back to its plain text only when both filter labels are
                    // hidden.
                    if (tvSearchAddress.getVisibility() == View.GONE && tvSearchXuqiuLeixing.getVisibility() == View.GONE) {
                        etSearch.setHint("关键字搜索");
                    }
                }
                // The reload goes through autoRefresh, so onRefresh clears the rows and starts at
                // page 1 with the new region.
                refresh.autoRefresh();
                break;
            case "TYPE_GONGYINGSHANG_OPTION":
                FuwuBean fuwuBean = (FuwuBean) pickerMsg.getData();
                // A service id greater than 0 selects a category. Zero or a negative id means no
                // type filter.
                if (fuwuBean.getServiceId() > 0) {
                    tvLeixing.setText(fuwuBean.getServiceName());
                    tvSearchXuqiuLeixing.setVisibility(View.GONE);
                    tvSearchXuqiuLeixing.setText(fuwuBean.getServiceName() + "，");
                    mParamGys.setDemandTypeId(fuwuBean.getServiceId());
                    tvLeixing.setTextColor(getResources().getColor(R.color.colorMain));
                } else {
                    tvSearchXuqiuLeixing.setVisibility(View.GONE);
                    mParamGys.setDemandTypeId(null);
                    tvLeixing.setTextColor(getResources().getColor(R.color.colorFontDefault));
                    tvLeixing.setText("筛选");
                    if (tvSearchAddress.getVisibility() == View.GONE && tvSearchXuqiuLeixing.getVisibility() == View.GONE) {
                        etSearch.setHint("关键字搜索");
                    }
                }
                // As with the region, the type change is applied by a full refresh from page 1.
                refresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the invitation once a demand has been chosen. The supplier's id and name were stored
     * in mParamYaoqing when its invite button was tapped, so this combines that supplier with the
     * event's demand. An event without a demand is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void yaoqingToubiao(YaoqingEvent yaoqingEvent) {
        if (NullUtil.isNotNull(yaoqingEvent.getXuqiuBean())) {
            mParamYaoqing.setDemandId(yaoqingEvent.getXuqiuBean().getDemandId());
            mParamYaoqing.setDemandName(yaoqingEvent.getXuqiuBean().getDemandName());
            mParamYaoqing.setDemandTypeName(yaoqingEvent.getXuqiuBean().getDemandTypeName());
            mPresenter.yaoqingToubiao(mParamYaoqing);
        }
    }


    /* 列表适配器 */
    private class GongyingshangAdapter extends BaseQuickAdapter<GongyingshangBean, BaseViewHolder> {

        /**
         * The adapter keeps the list it is given as its data, so changes to mListGysGuanggao show
         * after notifyDataSetChanged.
         */
        public GongyingshangAdapter(@Nullable List<GongyingshangBean> data) {
            super(R.layout.item_gongyingshang_v4_layout, data);
        }

        /**
         * Binds one of two row kinds on a recycled holder. Rows that carry ad items show a banner,
         * and all other rows show the supplier card. Every branch sets visibility both ways, so a
         * holder reused from the other kind shows correctly.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder holder, GongyingshangBean gongyingshangBean) {
            ImageView imgPusername = holder.getView(R.id.img_user_photo);
            TextView tvUsername = holder.getView(R.id.tv_username);
            TextView tvYaoqing = holder.getView(R.id.tv_yaoqing);
            RecyclerView recyType = holder.getView(R.id.recy_type);
            ExpandableTextView tvContent = holder.getView(R.id.etv_content);
            ImageView imgQyrz = holder.getView(R.id.img_qyrz);
            ImageView imgSfrz = holder.getView(R.id.img_sfrz);
            ImageView imgZzrz = holder.getView(R.id.img_zzrz);
            ImageView imgQyrzV2 = holder.getView(R.id.img_qyrz_v2);
            ImageView imgSfrzV2 = holder.getView(R.id.img_sfrz_v2);
            ImageView imgZzrzV2 = holder.getView(R.id.img_zzrz_v2);
            RelativeLayout relFooterV2 = holder.getView(R.id.rl_pingpai_v2);
            LinearLayout llInfoV2 = holder.getView(R.id.ll_info_label_v2);
            LinearLayout llInfo = holder.getView(R.id.ll_info_label);
            StrokeTextView tvPingpaizhi = holder.getView(R.id.stv_pingpaizhi);
            StrokeTextView tvPingpaizhiV2 = holder.getView(R.id.stv_pingpaizhi_v2);
            RelativeLayout relFooter = holder.getView(R.id.rl_pingpai);

            // Both brand-score text views get a plain white gradient, set on every bind.
            tvPingpaizhi.setGradientColor(new int[]{Color.WHITE, Color.WHITE});
            tvPingpaizhiV2.setGradientColor(new int[]{Color.WHITE, Color.WHITE});
            Banner banner = holder.getView(R.id.banner_guanggao);
            LinearLayout llGongyingshang = holder.getView(R.id.ll_gongyingshang);

            // Ad rows hide the supplier card and bind the banner to that row's single ad item, set
            // to loop automatically.
            if (gongyingshangBean.getGuanggaoItems() != null) {
                banner.setVisibility(View.VISIBLE);
                llGongyingshang.setVisibility(View.GONE);

                banner.setAdapter(new ImageBannerAdapter(gongyingshangBean.getGuanggaoItems(), mContext));
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // A banner click is reported to the presenter with the ad's uri before the
                        // ad is opened.
                        if (data instanceof GuanggaoBean.GuanggaoItem) {
                            GuanggaoBean.GuanggaoItem guanggaoItem = (GuanggaoBean.GuanggaoItem) data;
                            mPresenter.getGuanggaoClick(guanggaoItem.getUri());
                            GuanggaoUtil.OpenGuanggao(mContext, data);
                        }
                    }
                });
                banner.isAutoLoop(true);
                banner.start();
            } else {
                // A brand score of zero or more shows both footer variants with the same number. A
                // tap on either opens the brand detail for that supplier, passing type -1.
                if (NullUtil.isNotNull(gongyingshangBean.getBrandPower()) && gongyingshangBean.getBrandPower() >= 0) {
                    relFooter.setVisibility(View.VISIBLE);
                    tvPingpaizhi.setText(gongyingshangBean.getBrandPower() + "");
                    tvPingpaizhiV2.setText(gongyingshangBean.getBrandPower() + "");
                    relFooter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent detailIntent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                            detailIntent.putExtra("C_PARAM_ID", gongyingshangBean.getUserId());
                            detailIntent.putExtra("C_PARAM_TYPE", -1);
                            mActivity.startActivity(detailIntent);
                        }
                    });
                    relFooterV2.setVisibility(View.VISIBLE);
                    tvPingpaizhi.setText(gongyingshangBean.getBrandPower() + "");
                    tvPingpaizhiV2.setText(gongyingshangBean.getBrandPower() + "");
                    relFooterV2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent detailIntent = new Intent(mActivity, PinpaiRenzhengDetailActivity.class);
                            detailIntent.putExtra("C_PARAM_ID", gongyingshangBean.getUserId());
                            detailIntent.putExtra("C_PARAM_TYPE", -1);
                            mActivity.startActivity(detailIntent);
                        }
                    });
                } else {
                    // Without a score, both footers are hidden so a recycled holder does not show
                    // another supplier's score.
                    relFooter.setVisibility(View.GONE);
                    relFooterV2.setVisibility(View.GONE);
                }

                banner.setVisibility(View.GONE);
                llGongyingshang.setVisibility(View.VISIBLE);
                llGongyingshang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A user whose profile is incomplete gets a prompt that leads to the
                        // settings screen instead of the supplier detail.
                        if (!MainConfig.isZiliaoWanzheng) {
                            ZiliaoPopup ziliaoPopup = new ZiliaoPopup(mContext);
                            ziliaoPopup.init(new NoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    ziliaoPopup.dismiss();
                                    Intent intent = new Intent(mContext, SettingUserActivity.class);
                                    startActivity(intent);
                                }
                            });
                            ziliaoPopup.setPopupGravity(Gravity.CENTER);
                            ziliaoPopup.showPopupWindow();
                            return;
                        }
                        Intent detailIntent = new Intent(mActivity, UserInfoDetailActivity.class);
                        detailIntent.putExtra("C_PARAM_ID", gongyingshangBean.getUserId());
                        mActivity.startActivity(detailIntent);
                    }
                });
                // The avatar path is appended to a fixed image host, cropped to a circle, with a
                // placeholder while it loads.
                Glide.with(getContext()).load("https://www.img.example/" + gongyingshangBean.getHeadUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.ic_photo_user_nodata).into(imgPusername);
                // The avatar opens the supplier detail directly, with no profile-completeness
                // check, unlike a tap on the card.
                imgPusername.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent detailIntent = new Intent(mActivity, UserInfoDetailActivity.class);
                        detailIntent.putExtra("C_PARAM_ID", gongyingshangBean.getUserId());
                        mActivity.startActivity(detailIntent);
                    }
                });
                ImageView imgVip = holder.getView(R.id.img_vip);
                // Without a VIP icon, the image is made INVISIBLE rather than GONE, so it still
                // takes its space.
                if (NullUtil.isNotNull(gongyingshangBean.getVipIcon())) {
                    imgVip.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load("https://www.img.example/" + gongyingshangBean.getVipIcon()).into(imgVip);
                } else {
                    imgVip.setVisibility(View.INVISIBLE);
                }
                tvUsername.setText(gongyingshangBean.getUserName());
                if (NullUtil.isNotNull(gongyingshangBean.getProvinceName())) {
                    gongyingshangBean.getProvinceName();
                }
                if (NullUtil.isNotNull(gongyingshangBean.getCityName())) {
                    gongyingshangBean.getCityName();
                }
                if (NullUtil.isNull(gongyingshangBean.getProvinceName())) {
                    NullUtil.isNull(gongyingshangBean.getCityName());
                }
                // Service names and ids come as parallel comma-separated strings. For example,
                // "A,B,C" with "1,2,3" gives three chips. If the counts differ, no chips are
                // built.
                if (NullUtil.isNotNull(gongyingshangBean.getServiceMoldNames())) {
                    String[] name = gongyingshangBean.getServiceMoldNames().split(",");
                    String[] id = gongyingshangBean.getServiceMoldIds().split(",");
                    List<Option> optionList = new ArrayList<>();
                    if (name.length == id.length) {
                        for (int i = 0; i < name.length; i++) {
                            optionList.add(new Option(id[i], name[i]));
                        }
                    }
                    TypeAdapter typeAdapter = new TypeAdapter(optionList);
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyType.setLayoutManager(manager);
                    recyType.setAdapter(typeAdapter);
                    // More than two chips switch the row to the second label layout, and two or
                    // fewer use the first.
                    if (optionList.size() > 2) {
                        llInfoV2.setVisibility(View.VISIBLE);
                        llInfo.setVisibility(View.GONE);
                    } else {
                        llInfoV2.setVisibility(View.GONE);
                        llInfo.setVisibility(View.VISIBLE);
                    }
                    recyType.setVisibility(View.VISIBLE);
                } else {
                    recyType.setVisibility(View.GONE);
                }

                // Authentication codes "0", "1" and "2" each turn on one pair of badges. For
                // example, "0,2" shows the first and third pairs and hides the second.
                if (NullUtil.isNotNull(gongyingshangBean.getAuthType())) {
                    String[] auth = gongyingshangBean.getAuthType().split(",");
                    if (NullUtil.isNotNull(auth)) {
                        boolean isMr = false;
                        boolean isSf = false;
                        boolean isZz = false;
                        for (int i = 0; i < auth.length; i++) {
                            if (auth[i].equals("0")) {
                                isMr = true;
                            }
                            if (auth[i].equals("1")) {
                                isSf = true;
                            }
                            if (auth[i].equals("2")) {
                                isZz = true;
                            }
                        }
                        if (isMr) {
                            imgQyrz.setVisibility(View.VISIBLE);
                            imgQyrzV2.setVisibility(View.VISIBLE);
                        } else {
                            imgQyrz.setVisibility(View.GONE);
                            imgQyrzV2.setVisibility(View.GONE);
                        }
                        if (isSf) {
                            imgSfrz.setVisibility(View.VISIBLE);
                            imgSfrzV2.setVisibility(View.VISIBLE);
                        } else {
                            imgSfrz.setVisibility(View.GONE);
                            imgSfrzV2.setVisibility(View.GONE);
                        }
                        if (isZz) {
                            imgZzrz.setVisibility(View.VISIBLE);
                            imgZzrzV2.setVisibility(View.VISIBLE);
                        } else {
                            imgZzrz.setVisibility(View.GONE);
                            imgZzrzV2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    imgQyrz.setVisibility(View.GONE);
                    imgSfrz.setVisibility(View.GONE);
                    imgZzrz.setVisibility(View.GONE);
                    imgQyrzV2.setVisibility(View.GONE);
                    imgSfrzV2.setVisibility(View.GONE);
                    imgZzrzV2.setVisibility(View.GONE);
                }

                tvYaoqing.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inviting needs a logged-in user with loaded user info. Otherwise the
                        // login screen opens.
                        if (!MainConfig.isLogin || NullUtil.isNull(MainConfig.userInfoBean)) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // Sets up the demand query for the current user's own demands from page 1.
                        // The popup is cleared before the request so earlier replies do not mix
                        // in.
                        mParamXuqiu.setPageSize(20);
                        mParamXuqiu.setStatus(2);
                        mParamXuqiu.setInvitation(1);
                        mParamXuqiu.setCurrentPage(1);
                        mParamXuqiu.setDemandUserId(MainConfig.userInfoBean.getUser().getUserId());
                        mPopupYaoqing.clearAll();
                        mPresenter.getDemandPageList(mParamXuqiu);
                        mParamYaoqing.setUserId(gongyingshangBean.getUserId());
                        mParamYaoqing.setUserName(gongyingshangBean.getUserName());
                        // A user cannot invite themselves. In that case a message is shown and the
                        // demand popup stays closed.
                        if (mParamYaoqing.getUserId().intValue() == MainConfig.userInfoBean.getUser().getUserId()) {
                            tShort("不能邀请自己");
                            return;
                        }
                        mPopupYaoqing.showPopupWindow();
                    }
                });

                // Every match of the keyword in the name is coloured red. The search resumes at
                // each match's end, so matches never overlap. For example, "ABAB" with "AB" gives
                // spans [0,2) and [2,4), while "AAA" with "AA" gives only [0,2).
                if (NullUtil.isNotNull(mParamGys.getKeyWord())) {
                    if (gongyingshangBean.getUserName().contains(mParamGys.getKeyWord())) {
                        SpannableString temp = new SpannableString(gongyingshangBean.getUserName());
                        int index = gongyingshangBean.getUserName().indexOf(mParamGys.getKeyWord());
                        while (index != -1) {
                            int end = index + mParamGys.getKeyWord().length();
                            temp.setSpan(new ForegroundColorSpan(Color.RED), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            index = gongyingshangBean.getUserName().indexOf(mParamGys.getKeyWord(), end);
                        }
                        tvUsername.setText(temp);
                    }
                    // The detail text gets the same red matching. If the keyword does not match,
                    // the plain detail goes through setContent, and an empty string is used when
                    // there is no detail.
                    if (NullUtil.isNotNull(gongyingshangBean.getUserDetail()) && gongyingshangBean.getUserDetail().contains(mParamGys.getKeyWord())) {
                        SpannableString temp = new SpannableString(gongyingshangBean.getUserDetail());
                        int index = gongyingshangBean.getUserDetail().indexOf(mParamGys.getKeyWord());
                        while (index != -1) {
                            int end = index + mParamGys.getKeyWord().length();
                            temp.setSpan(new ForegroundColorSpan(Color.RED), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            index = gongyingshangBean.getUserDetail().indexOf(mParamGys.getKeyWord(), end);
                        }
                        tvContent.setText(temp);
                    } else if (NullUtil.isNotNull(gongyingshangBean.getUserDetail())) {
                        tvContent.setContent(gongyingshangBean.getUserDetail());
                    } else {
                        tvContent.setContent("");
                    }
                } else if (NullUtil.isNotNull(gongyingshangBean.getUserDetail())) {
                    tvContent.setContent(gongyingshangBean.getUserDetail());
                } else {
                    tvContent.setContent("");
                }
            }
        }
    }

    /**
     * Chip adapter for a supplier's service types, with main-colour text on a rounded background
     * set on every bind.
     */
    private class TypeAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {

        public TypeAdapter(@Nullable List<Option> data) {
            super(R.layout.item_baoming_type, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Option s) {
            TextView tvType = holder.getView(R.id.tv_type);
            if (NullUtil.isNotNull(s)) {
                tvType.setText(s.getName());
            } else {
                tvType.setText("");
            }

            tvType.setTextColor(getContext().getResources().getColor(R.color.colorMain));
            tvType.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_bg_cricle_r2_ap10));
        }
    }

    /**
     * Chip adapter that shows a name and an icon, with the icon URL built from the option id by
     * PhotoUtil.id2PhotoUrl.
     */
    private class TypeAdapterGongyingshang extends BaseQuickAdapter<Option, BaseViewHolder> {

        public TypeAdapterGongyingshang(@Nullable List<Option> data) {
            super(R.layout.item_baoming_type_gys, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Option s) {
            TextView tvType = holder.getView(R.id.tv_type);
            ImageView imgType = holder.getView(R.id.img_type);
            if (NullUtil.isNotNull(s)) {
                tvType.setText(s.getName());
                Glide.with(mContext).load(PhotoUtil.id2PhotoUrl(s.getId())).into(imgType);
            } else {
                tvType.setText("");
            }
        }
    }

    /**
     * Filter chip adapter backed by mListOptionSeach, so that list's changes become visible after
     * a notify call or remove.
     */
    private class SearchLabelAdapter extends BaseQuickAdapter<Option, BaseViewHolder> {

        public SearchLabelAdapter(@Nullable List<Option> data) {
            super(R.layout.item_gongyingshang_search_label, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Option option) {
            TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(option.getName());
        }
    }

    /**
     * Returns the layout resource for this fragment's view.
     */
    @Override
    public int initView() {
        return R.layout.fragment_gongyingshang;
    }
}
