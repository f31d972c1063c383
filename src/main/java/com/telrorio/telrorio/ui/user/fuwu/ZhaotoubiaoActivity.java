/*
 * Shows a paged list of tender articles, filtered by a horizontal row of category tabs. On start
 * it injects the presenter and asks it for the categories. getZhaotoubiaoOption then checks the
 * first tab, turns its dict value into mType and requests page currentPage. Tab clicks and
 * pull-to-refresh clear the list, reset the page to 1 and request again; load-more requests the
 * next page. getZhaotoubiaoList appends each page, switches between the list and the empty view,
 * and ends the running gesture. Tapping a row opens ZhaotoubiaoDetailActivity with that article's
 * id.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.telrorio.telrorio.di.user.fuwu.DaggerZhaotoubiaoComponent;
import com.telrorio.telrorio.di.user.fuwu.ZhaotoubiaoModule;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoConstant;
import com.telrorio.telrorio.mvp.user.fuwu.ZhaotoubiaoPresenter;
import com.telrorio.telrorio.util.NullUtil;
import com.quaranex.basemodule.util.ConvertUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * - 包名               ：    com.telrorio.telrorio.ui.user.fuwu
 * - 描述             ：    招投标信息页面
 */
public class ZhaotoubiaoActivity extends MyBaseActivity<ZhaotoubiaoPresenter> implements ZhaotoubiaoConstant.View {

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
     * Backing list shared with mAdapterNews. The adapter reads it directly, so every change here
     * must be followed by a notify call.
     */
    private List<ZixunBean> mListZixun;
    private NewsAdapter mAdapterNews;
    private List<ZixunOptionBean> mListOption;
    private OptionAdapter mAdapterOption;
    /**
     * Category value sent with every list request; it is taken from the checked tab's dict value.
     */
    private int mType;

    /**
     * 1-based page index. A tab click or refresh resets it to 1 and each load-more adds one, so
     * two load-mores after a tab click request page 3.
     */
    private int currentPage = 1;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_zhaotoubiao_info;
    }

    @Override
    public void initData() {
        // Injection fills mPresenter, so it must run before any presenter call below.
        DaggerZhaotoubiaoComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .zhaotoubiaoModule(new ZhaotoubiaoModule(this))
                .build()
                .inject(this);

        initTitle("招标信息");

        mListZixun = new ArrayList<>();
        mAdapterNews = new NewsAdapter(mListZixun);
        recyNews.setLayoutManager(new LinearLayoutManager(mContext));
        recyNews.setAdapter(mAdapterNews);
        mAdapterNews.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mActivity, ZhaotoubiaoDetailActivity.class);
                // The detail screen reads this key with getIntExtra and falls back to -1.
                intent.putExtra("C_PARAM_ID", mListZixun.get(position).getArticleId());
                startActivity(intent);
            }
        });

        //获取咨询分类
        mPresenter.getZixunOption();
        // The category request above is answered through getZhaotoubiaoOption, which fills this
        // list and refreshes this adapter.
        mListOption = new ArrayList<>();
        mAdapterOption = new OptionAdapter(mListOption);
        recyOption.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyOption.setAdapter(mAdapterOption);
        mAdapterOption.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Old results are cleared first, so the new category's page 1 is not appended
                // after the previous category's rows.
                mListZixun.clear();
                mAdapterNews.notifyDataSetChanged();
                currentPage = 1;
                // Keeps exactly one tab checked: clear every flag, then set the clicked one.
                for (int i = 0;i<mListOption.size();i++){
                    mListOption.get(i).setCheck(false);
                }

                mListOption.get(position).setCheck(true);
                mAdapterOption.notifyDataSetChanged();
                // The clicked tab's dict value becomes the category for this request and for later
                // refresh and load-more calls.
                mType = ConvertUtil.strToInt(mListOption.get(position).getDictValue());
                mPresenter.getZhaotoubiaoList(mType, currentPage);
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reloads the current category from page 1 into an empty list.
                mListZixun.clear();
                mAdapterNews.notifyDataSetChanged();
                currentPage = 1;
                mPresenter.getZhaotoubiaoList(mType, currentPage);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getZhaotoubiaoList appends whatever
                // that page returns.
                currentPage = currentPage + 1;
                mPresenter.getZhaotoubiaoList(mType, currentPage);
            }
        });
    }

    @Override
    public void getZhaotoubiaoList(List<ZixunBean> mList, int currentPage) {
        if (NullUtil.isNotNull(mList)) {
            mListZixun.addAll(mList);
        } else {
            mListZixun.addAll(new ArrayList<ZixunBean>());
        }

        // The empty view is decided from the whole accumulated list, not only the page just
        // received.
        if (NullUtil.isNotNull(mListZixun)) {
            llNodata.setVisibility(View.GONE);
            recyNews.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyNews.setVisibility(View.GONE);
        }
        mAdapterNews.notifyDataSetChanged();

        // Ends refresh when a pull-to-refresh is running and load-more in every other case,
        // including the first load and tab clicks.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        } else {
            refresh.finishLoadMore();
        }
    }

    @Override
    public void getZhaotoubiaoOption(List<ZixunOptionBean> mList) {
        mListOption.clear();
        if (NullUtil.isNotNull(mList)) {
            mListOption.addAll(mList);
            mListOption.get(0).setCheck(true);
            mType = ConvertUtil.strToInt(mListOption.get(0).getDictValue());
            mPresenter.getZhaotoubiaoList(mType, currentPage);
        } else {
            mListOption.addAll(new ArrayList<ZixunOptionBean>());
        }
        mAdapterOption.notifyDataSetChanged();
    }

    @Override
    public void getZhaotoubiaoDetail(ZixunBean bean) {

    }

    /**
     * Renders one category tab: the label plus a text colour and underline chosen from the check
     * flag.
     */
    private class OptionAdapter extends BaseQuickAdapter<ZixunOptionBean, BaseViewHolder> {

        public OptionAdapter(@Nullable List<ZixunOptionBean> data) {
            super(R.layout.item_zixun_option, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ZixunOptionBean item) {
            LinearLayout view = helper.getView(R.id.linear);
            TextView tvName = helper.getView(R.id.tv_name);
            View vLoid = helper.getView(R.id.v_sloid);
            tvName.setText(item.getDictLabel());

            if (item.getCheck()) {
                tvName.setTextColor(getResources().getColor(R.color.colorMain));
                vLoid.setVisibility(View.VISIBLE);
            } else {
                tvName.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                // INVISIBLE rather than GONE keeps the underline's space, so unchecked tabs keep
                // the same height as the checked one.
                vLoid.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Renders one article row from its title and abstract text.
     */
    private class NewsAdapter extends BaseQuickAdapter<ZixunBean, BaseViewHolder> {

        public NewsAdapter(@Nullable List<ZixunBean> data) {
            super(R.layout.item_news, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ZixunBean item) {

            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvContent = helper.getView(R.id.tv_content);

            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getAbstractText());
        }
    }
}
