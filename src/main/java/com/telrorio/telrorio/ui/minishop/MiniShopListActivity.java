/*
 * Shows a list of mini shops that turns into a goods search once a keyword is entered, with
 * pull-to-refresh and load-more paging. The injected presenter returns results through
 * `loadMiniShopList`, `loadGoodListSuccess` and `loadGoodListSuccessAll`, and each of these sets
 * its own adapter on its RecyclerView. `mParamListGoods` is shared by both modes and holds the
 * keyword, region, service type and page. `mParamListGoodsAll` pages a second goods list under
 * `llMore` when a search finds fewer than five goods. The search field, the hot-word marquee and
 * the region and type popups all change the parameters and then call `autoRefresh`, which reloads
 * from page 1.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.MiniShopAdapter;
import com.telrorio.telrorio.adapter.MiniShopGoodsAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.GongyingshangBean;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.minishop.MiniShopType;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.minishop.DaggerMiniShopComponent;
import com.telrorio.telrorio.di.minishop.MiniShopModule;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.mvp.minishop.MiniShopConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopPresenter;
import com.telrorio.telrorio.param.MiniShopParam;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.util.WxUtil;
import com.telrorio.telrorio.weight.AddressNewPopup;
import com.telrorio.telrorio.weight.TypeNewPopup;
import com.quaranex.basemodule.util.ConvertUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view callbacks. The presenter must be injected in `initData` before
 * any request is made.
 */
public class MiniShopListActivity extends MyBaseActivity<MiniShopPresenter> implements MiniShopConstant.View {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_shengshi)
    TextView tvShengshi;
    @BindView(R.id.rl_shengshi)
    RelativeLayout rlShengshi;
    @BindView(R.id.img_shengshi)
    ImageView imgShengshi;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.rl_leixing)
    RelativeLayout rlLeixing;
    @BindView(R.id.img_leixing)
    ImageView imgLeixing;
    @BindView(R.id.recy_remai)
    RecyclerView recyRemai;
    @BindView(R.id.recy_remai_more)
    RecyclerView recyRemaiMore;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.ll_nodata_content)
    LinearLayout llNodataContent;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;

    /**
     * `recyRemai` shows either this shop adapter or `mAdapterGoods`, depending on which result
     * arrived last.
     */
    private MiniShopAdapter mAdapterShop;
    private List<GongyingshangBean> mListShop;
    /**
     * Backs the second goods list in `recyRemaiMore`, which is only filled while a search has
     * fewer than five results.
     */
    private List<MiniShopGoodsBean> mListGoodsAll;
    private MiniShopGoodsAdapter mAdapterGoodsAll;
    private MiniShopGoodsAdapter mAdapterGoods;
    private List<MiniShopGoodsBean> mListGoods;
    /**
     * Request parameters shared by shop mode and search mode; a non-empty keyword is what selects
     * search mode.
     */
    private MiniShopParam mParamListGoods;
    private MiniShopParam mParamListGoodsAll;
    private List<String> mListHotWord;

    private TypeNewPopup mPopupType;
    private AddressNewPopup mPopupAddress;
    /**
     * Search text passed in by the launching intent; it is applied in `onResume`.
     */
    private String searchStr;

    @Override
    public void initData() {
        // Injection has to run first, because `mPresenter` is used further down in this method.
        DaggerMiniShopComponent.builder().baseAppComponent(mBaseAppComponent)
                .miniShopModule(new MiniShopModule(this)).build().inject(this);

        initTitle("产品搜索");
        searchStr = getIntent().getStringExtra("C_PARAM_DATA");

        imgRight.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(R.drawable.ic_share_black).into(imgRight);
        // Sharing needs a logged-in user; otherwise the login screen is opened.
        imgRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (!MainConfig.isLogin) {
                    Intent i1 = new Intent(mContext, LoginActivity.class);
                    startActivity(i1);
                } else {
                    // The share text starts with the logged-in user's name, which is read from
                    // `MainConfig.userInfoBean`.
                    WxUtil.shareWxappPage(mActivity, MainConfig.userInfoBean.getUser().getUserName() + "分享给你一个店铺。", "subpkg/mainPageTwo/shopList?share=1");
                }
            }
        });

        mListHotWord = new ArrayList<>();
        mParamListGoodsAll = new MiniShopParam();

        mListShop = new ArrayList<>();
        // The shop adapter is attached to `recyRemai` at startup; `loadGoodListSuccess` replaces
        // it with the goods adapter when search results arrive.
        mAdapterShop = new MiniShopAdapter(mListShop, false);
        recyRemai.setLayoutManager(new LinearLayoutManager(mContext));
        recyRemai.setAdapter(mAdapterShop);
        mAdapterShop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, MiniShopDetailActivity.class);
                // Opens the shop detail, passing the shop's user id as `C_PARAM_ID`.
                intent.putExtra("C_PARAM_ID", mListShop.get(position).getUserId());
                startActivity(intent);
            }
        });

        mListGoods = new ArrayList<>();
        mAdapterGoods = new MiniShopGoodsAdapter(mListGoods);
        // `mAdapterGoods` is not attached here; `loadGoodListSuccess` sets it on `recyRemai` when
        // results come back.
        recyRemai.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, MiniShopGoodsDetailActivity.class);
                intent.putExtra("C_PARAM_ID", mListGoods.get(position).getId());
                startActivity(intent);
            }
        });

        mListGoodsAll = new ArrayList<>();
        mAdapterGoodsAll = new MiniShopGoodsAdapter(mListGoodsAll);
        // `mAdapterGoodsAll` is attached to this view by `loadGoodListSuccessAll`.
        recyRemaiMore.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapterGoodsAll.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, MiniShopGoodsDetailActivity.class);
                intent.putExtra("C_PARAM_ID", mListGoodsAll.get(position).getId());
                startActivity(intent);
            }
        });

        mParamListGoods = new MiniShopParam();
        // The new parameters carry no keyword, so the first load is the shop list.
        mPresenter.getMiniShopList(mParamListGoods, false);

        // Types arrive in `loadType`, which creates `mPopupType`; until then the type row click at
        // `rlLeixing` does nothing.
        mPresenter.getType();
        // Hot words arrive in `loadHotWord`, which also wires the delete and search buttons, so
        // those buttons do nothing until that call completes.
        mPresenter.getHotWord();

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Whether mParamListGoods has a keyword decides the mode, goods search or shop
                // list. Only the lists for that mode are cleared, and their pages are reset to 1
                // because load-more has been incrementing them.
                if (NullUtil.isNotNull(mParamListGoods.getKeyword())) {
                    mListGoods.clear();
                    mParamListGoods.setCurrentPage(1);
                    mListGoodsAll.clear();
                    mAdapterGoodsAll.notifyDataSetChanged();
                    mParamListGoodsAll.setCurrentPage(1);
                    mPresenter.getMiniShopGoodsList(mParamListGoods, false);
                } else {
                    mListShop.clear();
                    mParamListGoods.setCurrentPage(1);
                    mPresenter.getMiniShopList(mParamListGoods, false);
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // In search mode, a visible `llMore` means the search had fewer than five results
                // and has no more pages. Load-more then pages the second list instead, for example
                // moving `mParamListGoodsAll` from page 1 to page 2 and passing `true` so the
                // results go to `loadGoodListSuccessAll`.
                if (NullUtil.isNotNull(mParamListGoods.getKeyword())) {
                    if (llMore.getVisibility() == View.VISIBLE) {
                        mParamListGoodsAll.setCurrentPage(mParamListGoodsAll.getCurrentPage() + 1);
                        mPresenter.getMiniShopGoodsList(mParamListGoodsAll, true);
                    } else {
                        mParamListGoods.setCurrentPage(mParamListGoods.getCurrentPage() + 1);
                        mPresenter.getMiniShopGoodsList(mParamListGoods, false);
                    }
                } else {
                    // In shop mode, the next page of shops is appended by `loadMiniShopList`.
                    mParamListGoods.setCurrentPage(mParamListGoods.getCurrentPage() + 1);
                    mPresenter.getMiniShopList(mParamListGoods, false);
                }
            }
        });


        mPopupAddress = new AddressNewPopup(mContext);
        mPopupAddress.init(new AddressNewPopup.AddressClickListener() {
            @Override
            public void selectAddress(PickerMsg pickerMsg) {
                tvShengshi.setText(pickerMsg.getAddress());
                // A province or city id that converts to zero or less, for example "0", becomes
                // null, which clears that filter rather than sending 0.
                mParamListGoods.setProvinceId(ConvertUtil.strToInt(pickerMsg.getProvinceId()) > 0 ? ConvertUtil.strToInt(pickerMsg.getProvinceId()) : null);
                mParamListGoods.setCityId(ConvertUtil.strToInt(pickerMsg.getCityId()) > 0 ? ConvertUtil.strToInt(pickerMsg.getCityId()) : null);
                // `autoRefresh` fires the refresh listener above, which reloads from page 1 with
                // the new region.
                refresh.autoRefresh();
            }
        });
        // A transparent background, so the popup adds no dimming of its own.
        mPopupAddress.setBackgroundColor(Color.parseColor("#00000000"));


        rlLeixing.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (mPopupType != null) mPopupType.showPopupWindow(rlLeixing);
            }
        });

        rlShengshi.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The region popup uses the type row as its anchor, the same view that the type
                // popup uses.
                mPopupAddress.showPopupWindow(rlLeixing);
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates the keyword, so the next refresh or load-more follows the
                // mode the text now implies.
                mParamListGoods.setKeyword(s.toString());
                if (NullUtil.isNotNull(s.toString())) {
                    imgEtDel.setVisibility(View.VISIBLE);
                } else {
                    imgEtDel.setVisibility(View.GONE);
                }
                // Clearing the text returns to shop mode. The marquee comes back, the field and
                // the extra list are hidden, and the refresh reloads shops because the keyword is
                // now empty.
                if (NullUtil.isNull(etSearch.getText().toString())) {
                    marqueeView.setVisibility(View.VISIBLE);
                    marqueeView.startFlipping();
                    etSearch.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);
                    refresh.autoRefresh();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including the return from a detail screen, so a search passed
        // in by the intent is rerun each time. Setting the text triggers `afterTextChanged`, which
        // stores the keyword before the refresh starts.
        if (NullUtil.isNotNull(searchStr)) {
            etSearch.setText(searchStr);
            marqueeView.setVisibility(View.GONE);
            marqueeView.stopFlipping();
            etSearch.setVisibility(View.VISIBLE);
            mListGoods.clear();
            mAdapterGoods.notifyDataSetChanged();

            mListGoodsAll.clear();
            mAdapterGoodsAll.notifyDataSetChanged();
            llMore.setVisibility(View.GONE);
            refresh.autoRefresh();
        }
    }

    //=================列表====>>>
    @Override
    public void loadMiniShopList(List list, int total) {
        // The shop adapter is put back because a search may have replaced it on `recyRemai`.
        recyRemai.setAdapter(mAdapterShop);
        if (NullUtil.isNotNull(list)) mListShop.addAll(list);
        mAdapterShop.notifyDataSetChanged();
        // Refreshing means a pull or an `autoRefresh`; otherwise this result answers a load-more,
        // and the matching indicator is stopped.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
        // Paging stops once the list holds the reported total. For example, with a total of 23 and
        // pages of 10, the third page gives 30, and 30 ≥ 23.
        if (mListShop.size() >= total) {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadGoodListSuccess(List list, int total, String keyWord) {
        recyRemai.setAdapter(mAdapterGoods);
        // Passes the search keyword to the goods adapter.
        mAdapterGoods.setHotWord(keyWord);
        if (NullUtil.isNotNull(list)) mListGoods.addAll(list);

        mAdapterGoods.notifyDataSetChanged();
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
        // The no-more-data state is set only when there are also at least five results. With a
        // total of 3 the list stays open, so load-more can page the extra list shown below.
        if (mListGoods.size() >= total && mListGoods.size() >= 5) {
            refresh.finishLoadMoreWithNoMoreData();
        }

        // Few search results: also show the unfiltered goods list below
        if (mListGoods.size() < 5) {
            llMore.setVisibility(View.VISIBLE);
            // With zero results, the no-data block names the keyword that was searched.
            if (mListGoods.size() == 0) {
                tvSearchContent.setText(keyWord);
                llNodataContent.setVisibility(View.VISIBLE);
            } else {
                llNodataContent.setVisibility(View.GONE);
            }
            // Fetches the current page of `mParamListGoodsAll`, which the refresh listener and the
            // search button reset to 1. The `true` flag routes the results to
            // `loadGoodListSuccessAll`.
            mPresenter.getMiniShopGoodsList(mParamListGoodsAll, true);
        } else {
            llMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadGoodListSuccessAll(List list, int total) {
        // Results are appended, so the caller clears `mListGoodsAll` before starting over from
        // page 1.
        recyRemaiMore.setAdapter(mAdapterGoodsAll);
        if (NullUtil.isNotNull(list)) mListGoodsAll.addAll(list);
        mAdapterGoodsAll.notifyDataSetChanged();
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
        if (mListGoodsAll.size() >= total) {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Not used by this screen; the callback is left empty.
     */
    @Override
    public void loadMiniShopListAll(List list, int total) {

    }

    @Override
    public void loadType(List<MiniShopType> list) {
        // Each type becomes an option whose id is the service id as a string and whose label is
        // the service name.
        List<Option> optionList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            optionList.add(new Option(list.get(i).getServiceId() + "", list.get(i).getServiceName()));
        }
        // A new popup is built on each call, replacing any earlier one along with its options.
        mPopupType = new TypeNewPopup(mContext);
        mPopupType.setBackgroundColor(Color.parseColor("#00000000"));
        mPopupType.init(optionList, new TypeNewPopup.SelectListener() {
            @Override
            public void selectOption(Option option) {
                tvLeixing.setText(option.getName());
                mParamListGoods.setServiceId(ConvertUtil.strToInt(option.getId()));

                // The option whose name contains the all-types label clears the service filter.
                // Any other option filters by its id, converted back to an int.
                if (option.getName().contains("全部类型")) {
                    mParamListGoods.setServiceId(null);
                } else {
                    mParamListGoods.setServiceId(ConvertUtil.strToInt(option.getId()));
                }
                refresh.autoRefresh();
            }
        });
    }

    @Override
    public void loadHotWord(List<String> list) {
        // A null result adds nothing, and the marquee still starts with whatever words are already
        // held.
        if (NullUtil.isNotNull(list)) {
            mListHotWord.addAll(list);
        } else {
            mListHotWord.addAll(new ArrayList<String>());
        }

        marqueeView.startWithList(mListHotWord);
        // Tapping a hot word shows the search field with that word as a hint only. The keyword
        // stays unchanged until text is typed or search is pressed.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                marqueeView.setVisibility(View.GONE);
                marqueeView.stopFlipping();
                etSearch.setVisibility(View.VISIBLE);
                etSearch.requestFocus();
                etSearch.setHint(mListHotWord.get(position));
                etSearch.setSelection(etSearch.getText().length());
            }
        });


        // Setting empty text already triggers `afterTextChanged`, which restores the marquee and
        // refreshes. This handler also hides the keyboard and refreshes again.
        imgEtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                if (NullUtil.isNull(etSearch.getText().toString())) {
                    marqueeView.setVisibility(View.VISIBLE);
                    marqueeView.startFlipping();
                    etSearch.setVisibility(View.GONE);
                    llMore.setVisibility(View.GONE);
                }
                hideInput();
                refresh.autoRefresh();
            }
        });

        tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // When the field is empty, the search uses the hot word the marquee is currently
                // showing as the text. That sets the keyword through `afterTextChanged`.
                if (NullUtil.isNull(etSearch.getText().toString())) {
                    marqueeView.setVisibility(View.GONE);
                    marqueeView.stopFlipping();
                    etSearch.setVisibility(View.VISIBLE);
                    if (NullUtil.isNotNull(mListHotWord))
                        etSearch.setText(mListHotWord.get(marqueeView.getPosition()));
                    etSearch.setSelection(etSearch.getText().length());
                }

                // Both goods lists are emptied and the extra list's page reset to 1, so the
                // refresh starts a fresh search.
                mListGoods.clear();
                mAdapterGoods.notifyDataSetChanged();

                mListGoodsAll.clear();
                mAdapterGoodsAll.notifyDataSetChanged();
                mParamListGoodsAll.setCurrentPage(1);
                llMore.setVisibility(View.GONE);
                refresh.autoRefresh();
            }
        });
    }

    /**
     * No action is needed for this presenter callback.
     */
    @Override
    public void success() {
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_mini_shop_list;
    }

}
