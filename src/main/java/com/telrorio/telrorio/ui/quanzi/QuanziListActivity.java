/*
 * Shows a paged, searchable list of Quanzi items and lets the user like, delete, comment on or
 * share each one through QuanziPresenter. initData injects the presenter, registers on EventBus,
 * creates the shared mListData list and the mParamList query, wires the adapter and refresh
 * callbacks in initRecy, then calls autoRefresh. Each way of loading (pull to refresh, load more,
 * tab clicks, search edits and QuanziEvent) edits mParamList and calls getQuanziList. Results come
 * back through setData, which replaces or appends to mListData. The adapter holds that same list
 * instance, so changing the list and then calling notifyDataSetChanged is what updates the screen.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.QuanziAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.CommentBean;
import com.telrorio.telrorio.bean.quanzi.QuanziInfoBean;
import com.telrorio.telrorio.bean.quanzi.QuanziListParam;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.home.DaggerQuanziComponent;
import com.telrorio.telrorio.di.home.QuanziModule;
import com.telrorio.telrorio.event.QuanziEvent;
import com.telrorio.telrorio.mvp.home.QuanziConstant;
import com.telrorio.telrorio.mvp.home.QuanziPresenter;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.WxUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuanziListActivity extends MyBaseActivity<QuanziPresenter> implements QuanziConstant.View {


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
    @BindView(R.id.tv_zuixin)
    TextView tvZuixin;
    @BindView(R.id.tv_zuire)
    TextView tvZuire;
    @BindView(R.id.tv_shiping)
    TextView tvShiping;
    @BindView(R.id.tv_tuwen)
    TextView tvTuwen;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.img_search_show)
    ImageView imgSearchShow;
    @BindView(R.id.tv_search_show)
    TextView tvSearchShow;
    @BindView(R.id.rl_search_show)
    RelativeLayout rlSearchShow;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    private QuanziAdapter mAdapteQuanzi;
    /**
     * This is the same list instance the adapter displays, and setData clears and fills it in
     * place, so it must never be swapped for a new list.
     */
    private List<QuanziInfoBean> mListData;
    /**
     * One query object is reused for every load. Its page, ctn search text and praise filter carry
     * over between requests, so each caller sets only the part it changes.
     */
    private QuanziListParam mParamList;


    @Override
    public void uploadFile(Object response, int type) {

    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_quanzi_list;
    }

    /**
     * Injection has to run first, because every later step and callback relies on mPresenter being
     * set.
     */
    @Override
    public void initData() {
        //引入dagger2
        DaggerQuanziComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .quanziModule(new QuanziModule(this))
                .build()
                .inject(this);

        initTitle("圈子");
        // EventBus throws if an object is registered twice, so the check keeps a repeated initData
        // from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Setting the text to "" fires the TextWatcher below, which reloads page 1 with an empty
        // ctn, so closing the search also brings back the unfiltered list.
        imgEtDel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                llTitle.setVisibility(View.VISIBLE);
                imgEtDel.setVisibility(View.GONE);
                rlSearch.setVisibility(View.GONE);
                etSearch.setText("");
                hideInput();
            }
        });
        // Both objects must exist before initRecy hands mListData to the adapter and before the
        // watcher can fire.
        mListData = new ArrayList<>();
        mParamList = new QuanziListParam();
        initRecy();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts from page 1 and sends a request. Typing "ab" one letter at a
                // time sends two requests, one for "a" and one for "ab".
                mParamList.setCtn(s.toString());
                mAdapteQuanzi.setHotWord(s.toString());
                mParamList.setCurrentPage(1);
                mPresenter.getQuanziList(mParamList);
            }
        });
        // Shows the refresh header and fires onRefresh, which performs the first load.
        refresh.autoRefresh();
    }

    private void initRecy() {
        mAdapteQuanzi = new QuanziAdapter(mListData);
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        recy.setAdapter(mAdapteQuanzi);
        mAdapteQuanzi.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mContext, QuanziDetailActivity.class);
                // The position can index mListData directly because the adapter displays this same
                // list.
                intent.putExtra("C_PARAM_ID", mListData.get(position).getId());
                startActivity(intent);
            }
        });
        // Any touch on the list hides the soft keyboard. Returning false lets the RecyclerView
        // still handle the touch and scroll.
        recy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) mActivity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    if (mActivity.getCurrentFocus() != null && mActivity.getCurrentFocus().getWindowToken() != null)
                        imm.hideSoftInputFromWindow(mActivity
                                        .getCurrentFocus().getWindowToken(),
                                0);
                return false;
            }
        });
        mAdapteQuanzi.setLinstener(new QuanziAdapter.QuanziClickLinstener() {
            @Override
            public void dianzan(QuanziInfoBean bean) {
                // A null flag counts as not liked. With praise 5 and the flag true, the bean
                // becomes false and 4 and an unlike request is sent. Otherwise it becomes true and
                // 6 and a like request is sent.
                if (bean.isPraiseFlg() != null && bean.isPraiseFlg()) {
                    bean.setPraiseFlg(false);
                    bean.setPraise(bean.getPraise() - 1);
                    mPresenter.getQuanziUnDianzan(bean.getId());
                } else {
                    bean.setPraiseFlg(true);
                    bean.setPraise(bean.getPraise() + 1);
                    mPresenter.getQuanziDianzan(bean.getId());
                }
            }

            @Override
            public void shanchu(QuanziInfoBean bean) {
                // The item leaves the display before the delete request is sent, without waiting
                // for its result.
                mAdapteQuanzi.remove(bean);
                mPresenter.deleteQuanzi(bean.getId());
            }

            @Override
            public void pinglun(QuanziInfoBean bean) {
                Intent intent = new Intent(mContext, QuanziDetailActivity.class);
                intent.putExtra("C_PARAM_ID", bean.getId());
                intent.putExtra(QuanziDetailActivity.IS_PINLUN, true);
                startActivity(intent);
            }

            @Override
            public void fenxiang(QuanziInfoBean bean) {
                // Sharing needs a logged-in user because the message text uses the current user
                // name.
                if (!MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // For id 42 this yields "/subpkg/mainPageThree/CircleDetails?id=42&share=1".
                    String url = "/subpkg/mainPageThree/CircleDetails?id=" + bean.getId() + "&share=1";
                    WxUtil.shareWxappPage(mActivity, MainConfig.userInfoBean.getUser().getUserName() + "分享给你一条圈子消息", url);
                    // The share count is raised locally before the presenter call, so it shows up
                    // on the next redraw.
                    bean.setShare(bean.getShare() + 1);
                    mPresenter.getQuanziFenxiang(bean.getId());
                }
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and setData then replaces the list.
                mParamList.setCurrentPage(1);
                mPresenter.getQuanziList(mParamList);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This advances from the last requested page. After page 1, a load-more asks for
                // page 2 and setData appends the results.
                mParamList.setCurrentPage(mParamList.getCurrentPage() + 1);
                mPresenter.getQuanziList(mParamList);
            }
        });
    }

    /**
     * Any QuanziEvent reloads from page 1 through autoRefresh and onRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginWx(QuanziEvent event) {
        refresh.autoRefresh();
    }

    @Override
    public void success() {
        mAdapteQuanzi.notifyDataSetChanged();
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // Only List results are handled here. Other data types are left to the base class.
        if (data instanceof List) {
            // Page 1 replaces the current contents. Any later page is appended.
            if (mParamList.getCurrentPage() == 1) {
                mListData.clear();
            }
            // An empty page, or a list whose first element is not a QuanziInfoBean, leaves
            // mListData unchanged, but the loader below is still finished.
            if (((List) data).size() > 0 && ((List) data).get(0) instanceof QuanziInfoBean) {
                mListData.addAll((Collection<? extends QuanziInfoBean>) data);
            }
            // When the refresh header is not active, as after a load-more or a search edit, the
            // footer is finished instead.
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            } else {
                refresh.finishLoadMore();
            }
            mAdapteQuanzi.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_zuixin, R.id.tv_zuire, R.id.tv_shiping, R.id.tv_tuwen})
    public void titleOnClick(View view) {
        // Restyles every TextView in the tab row. The tapped one becomes 16 and bold in the main
        // color, and all others become 12 and normal.
        for (int i = 0; i < llTitle.getChildCount(); i++) {
            if (llTitle.getChildAt(i) instanceof TextView) {
                TextView childAt = (TextView) llTitle.getChildAt(i);
                if (childAt.getId() == view.getId()) {
                    childAt.setTextSize(16);
                    childAt.setTextColor(getResources().getColor(R.color.colorMain));
                    childAt.setTypeface(null, Typeface.BOLD);
                } else {
                    childAt.setTextSize(12);
                    childAt.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                    childAt.setTypeface(null, Typeface.NORMAL);
                }
            }
        }


        // Clearing the praise filter or setting it to 1 changes the query. autoRefresh then
        // reloads from page 1.
        switch (view.getId()) {
            case R.id.tv_zuixin:
                mParamList.setPraise(null);
                refresh.autoRefresh();
                break;
            case R.id.tv_zuire:
                mParamList.setPraise(1);
                refresh.autoRefresh();
                break;

        }
    }

    @OnClick({R.id.img_search_show, R.id.tv_search_show, R.id.rl_search_show})
    public void etOnClick(View view) {
        // Swaps the tab row for the search bar and focuses the input. imgEtDel reverses this swap.
        llTitle.setVisibility(View.GONE);
        rlSearch.setVisibility(View.VISIBLE);
        imgEtDel.setVisibility(View.VISIBLE);
        etSearch.requestFocus();
    }

    @OnClick({R.id.ll_home, R.id.img_add, R.id.ll_message})
    public void menuonClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                startActivity(new Intent(mActivity, QuanziAddActivity.class));
                break;
            case R.id.ll_message:
                startActivity(new Intent(mActivity, QuanziMessageActivity.class));
                break;
        }
    }

    @Override
    public void addCommentSuccess() {

    }

    @Override
    public void deleteCommentSuccess() {

    }

    @Override
    public void getCommentCountSuccess(int position, int commentCount) {

    }

    @Override
    public void getCommentListSuccess(List<CommentBean> beans) {

    }

    @Override
    public void getPopupCommentListSuccess(List<CommentBean> beans, boolean isCurrent) {

    }

    @Override
    public void getCommentTwoListSuccess(List<CommentBean> beans, CommentBean currentbean) {

    }
}
