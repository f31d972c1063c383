/*
 * Shows a paged, searchable list of the shop's goods with three filter tabs and per-item actions
 * that are passed to the presenter. Every list request goes through
 * mPresenter.getMiniShopGoodsList with the shared mParamList. The tabs, the search box,
 * pull-to-refresh and load-more each change that object's keyword, status or page before calling.
 * Results come back in loadGoodListSuccess, which appends them to the list the adapter was built
 * on and closes the refresh or load-more state. success() and onResume both reload from the first
 * page through refresh.autoRefresh.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.MiniShopGoodsEditAdapter;
import com.telrorio.telrorio.base.MyBaseFragment;
import com.telrorio.telrorio.bean.minishop.MiniShopGoodsBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.di.minishop.DaggerMiniShopManageComponent;
import com.telrorio.telrorio.di.minishop.MiniShopManageModule;
import com.telrorio.telrorio.mvp.minishop.MiniShopManageConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopManagePresenter;
import com.telrorio.telrorio.param.MiniShopParam;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.NullUtil;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MiniShopGoodsManageFragment extends MyBaseFragment<MiniShopManagePresenter> implements MiniShopManageConstant.View {

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_yibaoming)
    TextView tvYibaoming;
    @BindView(R.id.v_yibaoming)
    View vYibaoming;
    @BindView(R.id.ll_yibaoming)
    LinearLayout llYibaoming;
    @BindView(R.id.tv_yigoutong)
    TextView tvYigoutong;
    @BindView(R.id.v_yigoutong)
    View vYigoutong;
    @BindView(R.id.ll_yigoutong)
    LinearLayout llYigoutong;
    @BindView(R.id.tv_yihezuo)
    TextView tvYihezuo;
    @BindView(R.id.v_yihezuo)
    View vYihezuo;
    @BindView(R.id.ll_yihezuo)
    LinearLayout llYihezuo;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_nodata_content)
    TextView tvNodataContent;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.recy_goods)
    RecyclerView recyGoods;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The same list instance is passed to the adapter, so it is only changed in place (clear,
     * addAll) and followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<MiniShopGoodsBean> mListGoods;
    private MiniShopGoodsEditAdapter mAdapterGoods;

    /**
     * Shared request state: the page number persists between calls so load-more can advance it,
     * and keyword and status stay set across refreshes until a tab or the search box changes them.
     */
    private MiniShopParam mParamList;

    @Override
    public int initView() {
        return R.layout.fragment_mini_shop_goods_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Injection supplies mPresenter, which every click, refresh and adapter callback below
        // depends on.
        DaggerMiniShopManageComponent.builder().baseAppComponent(mBaseAppComponent).miniShopManageModule(new MiniShopManageModule(this)).build().inject(this);

        tvNodataContent.setText("还未添加商品");

        // Each tab highlights only its own label and indicator and sets its status (null, 1 or 0).
        // It resets to page 1 and clears the list before requesting so the first page replaces the
        // old rows. The tabs call the presenter directly instead of autoRefresh, so isRefreshing()
        // is false when the result arrives, and loadGoodListSuccess takes the load-more branch
        // that compares the size with totalSize.
        llYibaoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYibaoming.setTextColor(getResources().getColor(R.color.colorMain));
                tvYigoutong.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYihezuo.setTextColor(getResources().getColor(R.color.colorFontDefault));

                vYibaoming.setVisibility(View.VISIBLE);
                vYigoutong.setVisibility(View.INVISIBLE);
                vYihezuo.setVisibility(View.INVISIBLE);

                mParamList.setStatus(null);
                mParamList.setCurrentPage(1);
                mListGoods.clear();
                mPresenter.getMiniShopGoodsList(mParamList);
            }
        });

        llYigoutong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYibaoming.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYigoutong.setTextColor(getResources().getColor(R.color.colorMain));
                tvYihezuo.setTextColor(getResources().getColor(R.color.colorFontDefault));

                vYibaoming.setVisibility(View.INVISIBLE);
                vYigoutong.setVisibility(View.VISIBLE);
                vYihezuo.setVisibility(View.INVISIBLE);

                mParamList.setStatus(1);
                mParamList.setCurrentPage(1);
                mListGoods.clear();
                mPresenter.getMiniShopGoodsList(mParamList);
            }
        });

        llYihezuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvYibaoming.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYigoutong.setTextColor(getResources().getColor(R.color.colorFontDefault));
                tvYihezuo.setTextColor(getResources().getColor(R.color.colorMain));

                vYibaoming.setVisibility(View.INVISIBLE);
                vYigoutong.setVisibility(View.INVISIBLE);
                vYihezuo.setVisibility(View.VISIBLE);

                mParamList.setStatus(0);
                mParamList.setCurrentPage(1);
                mListGoods.clear();
                mPresenter.getMiniShopGoodsList(mParamList);
            }
        });

        tvSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Intent intent = new Intent(mContext, MiniShopGoodsAddActivity.class);
                startActivity(intent);
            }
        });

        // initRecy creates mListGoods and mParamList; the tab listeners above only touch them when
        // clicked, which happens after this call has run.
        initRecy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // autoRefresh fires the onRefresh listener set in initRecy, so coming back from the add or
        // detail screen reloads page 1 with the current keyword and status.
        refresh.autoRefresh();
    }

    /**
     * Builds the adapter over mListGoods, creates mParamList, and wires refresh, load-more, item
     * clicks and search; it must run before any list request is made.
     */
    private void initRecy() {
        mListGoods = new ArrayList<>();
        mAdapterGoods = new MiniShopGoodsEditAdapter(mListGoods);
        mAdapterGoods.setGooodsEditListener(new MiniShopGoodsEditAdapter.GooodsEditListener() {
            @Override
            public void shangjia(MiniShopGoodsBean data) {
                mPresenter.shangjia(data.getId());
            }

            @Override
            public void xiajia(MiniShopGoodsBean data) {
                mPresenter.xiajia(data.getId());
            }

            @Override
            public void shanchu(MiniShopGoodsBean data) {
                // Deletion needs confirmation: mPresenter.delete is called only from the dialog's
                // confirm button, and the popup is dismissed after the request is issued.
                MessageDialogCannelPopup popup = new MessageDialogCannelPopup(mContext);
                popup.setPopupGravity(Gravity.CENTER);
                popup.init("提示", "是否确认删除此商品", "确认删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.delete(data.getId());
                        popup.dismiss();
                    }
                });
                popup.showPopupWindow();
            }
        });
        recyGoods.setLayoutManager(new LinearLayoutManager(mContext));
        recyGoods.setAdapter(mAdapterGoods);

        // Keyword and status start as null, the same status the first tab sets when clicked.
        mParamList = new MiniShopParam();
        mParamList.setKeyword(null);
        mParamList.setStatus(null);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Results are appended in loadGoodListSuccess, so the list must be emptied here or
                // the first page would be added after the stale rows.
                mListGoods.clear();
                mParamList.setCurrentPage(1);
                mPresenter.getMiniShopGoodsList(mParamList);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, for example from 2 to 3, so the next
                // result is appended after the rows already shown.
                mParamList.setCurrentPage(mParamList.getCurrentPage() + 1);
                mPresenter.getMiniShopGoodsList(mParamList);
            }
        });

        mAdapterGoods.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position comes from the adapter and indexes mListGoods directly; the detail
                // screen receives that row's id under "C_PARAM_ID".
                if (NullUtil.isNotNull(mListGoods)) {
                    Intent intent = new Intent(mContext, MiniShopGoodsDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", mListGoods.get(position).getId());
                    startActivity(intent);
                }
            }
        });

        tvSearch.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The typed text becomes the keyword, and autoRefresh routes the search through
                // onRefresh, which clears the list and restarts at page 1.
                mParamList.setKeyword(etSearch.getText().toString());
                refresh.autoRefresh();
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
                // When the box is emptied, the keyword becomes "" rather than null and the list
                // reloads, so clearing the text drops the search without pressing the search
                // button.
                if (NullUtil.isNull(s.toString())) {
                    mParamList.setKeyword("");
                    refresh.autoRefresh();
                }
            }
        });
    }

    /**
     * Appends the page, shows the empty view when no rows remain, and redraws. It then ends
     * whichever state is active. For example, with totalSize 25 and pages of 10, load-more ends
     * normally at 10 and 20 rows; at 25 rows, 25 >= 25 marks that no more data is available.
     */
    @Override
    public void loadGoodListSuccess(List<MiniShopGoodsBean> list, int totalSize) {
        if (NullUtil.isNotNull(list)) {
            mListGoods.addAll(list);
        }

        if (NullUtil.isNotNull(mListGoods)) {
            rlNodata.setVisibility(View.GONE);
        } else {
            rlNodata.setVisibility(View.VISIBLE);
        }

        mAdapterGoods.notifyDataSetChanged();

        // isRefreshing() separates a pull or auto refresh from load-more; only the load-more path
        // checks totalSize and can mark the end of the data.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            if (mListGoods.size() >= totalSize) {
                refresh.finishLoadMoreWithNoMoreData();
            } else {
                refresh.finishLoadMore();
            }
        }
    }

    @Override
    public void success(int pos) {

    }

    /**
     * Clears and reloads from page 1; onRefresh clears again, which has no further effect on the
     * already empty list.
     */
    @Override
    public void success() {
        mListGoods.clear();
        refresh.autoRefresh();
    }

    @Override
    public void userInfoSuccess(PersonInfoBean bean) {

    }
}
