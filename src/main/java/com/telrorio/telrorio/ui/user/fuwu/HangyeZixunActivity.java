/*
 * Article list screen grouped by category tabs. It loads the tabs first, selects the first tab and
 * fetches page 1 of its articles, then pages through them with pull-to-refresh and load-more. The
 * tab, refresh and load-more handlers share mType and currentPage as the request state. Each
 * getZixunList result is appended to mListZixun, which the news adapter displays directly. Tapping
 * an article opens HangyeZixunDetailActivity with that article's id.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.fuwu.ZixunBean;
import com.telrorio.telrorio.bean.fuwu.ZixunOptionBean;
import com.telrorio.telrorio.di.user.fuwu.DaggerZixunComponent;
import com.telrorio.telrorio.di.user.fuwu.ZixunModule;
import com.telrorio.telrorio.mvp.user.fuwu.ZixunConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZixunPresenter;
import com.telrorio.telrorio.util.NullUtil;
import com.quaranex.basemodule.util.ConvertUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业资讯
 */
public class HangyeZixunActivity extends MyBaseActivity<ZixunPresenter> implements ZixunConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.recy_option)
    RecyclerView recyOption;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recy_news)
    RecyclerView recyNews;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The horizontal tab adapter renders mListOption in place, so any edit to that list needs a
     * notify call before it shows.
     */
    private OptionAdapter mAdapterOption;
    private List<ZixunOptionBean> mListOption;
    /**
     * This adapter shows mListZixun itself, and results are appended to that same list object
     * rather than replacing it.
     */
    private NewsAdapter mAdapterNews;
    private List<ZixunBean> mListZixun;
    /**
     * Category value of the selected tab, parsed from its dictValue and sent with every list
     * request.
     */
    private int mType;
    /**
     * 1-based page of the last list request: reset to 1 on tab change and refresh, and incremented
     * on load-more.
     */
    private int currentPage=1;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_hangye_zixun;
    }

    @Override
    public void initData() {
        DaggerZixunComponent.builder()
        .baseAppComponent(mBaseAppComponent)
        .zixunModule(new ZixunModule(this))
        .build()
        .inject(this);
        initTitle("行业资讯");

        mListZixun = new ArrayList<>();
        mAdapterNews = new NewsAdapter(mListZixun);
        recyNews.setLayoutManager(new LinearLayoutManager(mContext));
        recyNews.setAdapter(mAdapterNews);
        mAdapterNews.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mActivity, HangyeZixunDetailActivity.class);
                // The tapped position indexes mListZixun directly, which works because the adapter
                // shows that same list.
                intent.putExtra("C_PARAM_ID", mListZixun.get(position).getArticleId());
                startActivity(intent);
            }
        });
        mPresenter.getZixunOption();
        mListOption = new ArrayList<>();
        mAdapterOption = new OptionAdapter(mListOption);
        recyOption.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyOption.setAdapter(mAdapterOption);
        mAdapterOption.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Switching tabs clears the shown articles and restarts at page 1, so the new
                // category's results are not appended after the old ones.
                mListZixun.clear();
                mAdapterNews.notifyDataSetChanged();
                currentPage=1;
                // Only one tab stays checked: all flags are cleared, then the tapped one is set,
                // so tapping the third tab leaves only index 2 checked.
                for (int i = 0; i < mListOption.size(); i++) {
                    mListOption.get(i).setCheck(false);
                }
                mListOption.get(position).setCheck(true);
                mAdapterOption.notifyDataSetChanged();
                // dictValue is a string, and ConvertUtil turns it into the numeric type that the
                // list request takes.
                mType = ConvertUtil.strToInt(mListOption.get(position).getDictValue());
                mPresenter.getZixunList(mType, currentPage);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh empties the list and reloads page 1 of the current type. The view
                // updates when getZixunList notifies the adapter.
                mListZixun.clear();
                currentPage=1;
                mPresenter.getZixunList(mType, currentPage);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting it: after pages 1 and 2 have loaded, the
                // next pull asks for page 3.
                currentPage = currentPage + 1;
                mPresenter.getZixunList(mType, currentPage);
            }
        });
    }

    @Override
    public void getZixunOption(List<ZixunOptionBean> options) {
        // Replaces all tabs with the new result. When options are present, the first tab becomes
        // checked and its articles are fetched at currentPage.
        mListOption.clear();
        if (NullUtil.isNotNull(options)) {
            mListOption.addAll(options);
            mListOption.get(0).setCheck(true);
            mType = ConvertUtil.strToInt(mListOption.get(0).getDictValue());
            mPresenter.getZixunList(mType, currentPage);
        } else {
            // Adds nothing, leaving the tab list empty.
            mListOption.addAll(new ArrayList<>());
        }
        mAdapterOption.notifyDataSetChanged();
    }

    @Override
    public void getZixunList(List<ZixunBean> zixunList, int total) {
        // Appends this page to the articles already shown. The total parameter is not used here.
        if (NullUtil.isNotNull(zixunList)) {
            mListZixun.addAll(zixunList);
        } else {
            mListZixun.addAll(new ArrayList<>());
        }
        // The empty view depends on the whole accumulated list, not on this page, so an empty
        // later page keeps the earlier articles visible.
        if (NullUtil.isNotNull(mListZixun)) {
            llNodata.setVisibility(View.GONE);
            recyNews.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyNews.setVisibility(View.GONE);
        }
        mAdapterNews.notifyDataSetChanged();
        // Ends whichever indicator is active: the refresh header if a refresh is running,
        // otherwise the load-more footer.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
    }

    /**
     * Required by ZixunConstant.View. This screen makes no detail request, so the method does
     * nothing.
     */
    @Override
    public void getZixunDetail(ZixunBean zixunBean) {

    }


    /**
     * Draws one category tab. The checked tab gets the main color and a visible underline view.
     * Other tabs get the title color and an INVISIBLE underline, which still takes up space, so
     * the layout does not shift when the selection moves.
     */
    private class OptionAdapter extends BaseQuickAdapter<ZixunOptionBean, BaseViewHolder> {
        public OptionAdapter(List<ZixunOptionBean> list) {
            super(R.layout.item_zixun_option, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZixunOptionBean item) {
            LinearLayout linear = helper.getView(R.id.linear);
            TextView tvName = helper.getView(R.id.tv_name);
            View v_sloid = helper.getView(R.id.v_sloid);
            tvName.setText(item.getDictLabel());
            if (item.getCheck()) {
                tvName.setTextColor(getResources().getColor(R.color.colorMain));
                v_sloid.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                v_sloid.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Draws one article row from its title and abstract text.
     */
    private class NewsAdapter extends BaseQuickAdapter<ZixunBean, BaseViewHolder> {
        public NewsAdapter(List<ZixunBean> list) {
            super(R.layout.item_news, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZixunBean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvContent = helper.getView(R.id.tv_content);
            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getAbstractText());
        }
    }
}
