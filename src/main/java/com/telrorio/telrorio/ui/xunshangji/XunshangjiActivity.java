/*
 * Shows a pull-to-refresh, paged list of XunshangjiBean rows filtered by keyword, type, region and
 * a possess flag, and opens a row's detail screen when it is tapped. Every filter change writes
 * into the single mParamXunshangji object and calls refresh.autoRefresh(), which runs the refresh
 * listener: that listener resets the page to 1 and asks the presenter for data, while load-more
 * advances the page instead. The presenter answers through success, where code 1 carries a list
 * page and code 3 carries the type names that build the type popup. The Dagger component is built
 * and injected before anything else in initData, ahead of the listeners and the getXunshangjiType
 * call that go through mPresenter.
 */
package com.telrorio.telrorio.ui.xunshangji;

import android.content.Intent;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.DeviceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.XunshangjiAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.xunshangji.XunshangjiBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.config.Option;
import com.telrorio.telrorio.di.xunshangji.DaggerXunshangjiComponent;
import com.telrorio.telrorio.di.xunshangji.XunshangjiModule;
import com.telrorio.telrorio.event.PickerMsg;
import com.telrorio.telrorio.mvp.xunshangji.XunshangjiConstant;
import com.telrorio.telrorio.mvp.xunshangji.XunshangjiPresenter;
import com.telrorio.telrorio.param.XunshangjiParam;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.telrorio.telrorio.util.WxUtil;
import com.telrorio.telrorio.weight.AddressNewPopup;
import com.telrorio.telrorio.weight.TypeNewPopup;
import com.telrorio.telrorio.weight.ZiliaoPopup;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class XunshangjiActivity extends MyBaseActivity<XunshangjiPresenter> implements
        XunshangjiConstant.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_et_del)
    ImageView imgEtDel;
    @BindView(R.id.img_leixing)
    ImageView imgLeixing;
    @BindView(R.id.tv_leixing)
    TextView tvLeixing;
    @BindView(R.id.img_diqu)
    ImageView imgDiqu;
    @BindView(R.id.tv_diqu)
    TextView tvDiqu;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_duihuan)
    TextView tvDuihuan;
    @BindView(R.id.img_duihuan)
    ImageView imgDuihuan;
    @BindView(R.id.ll_leixing)
    LinearLayout llLeixing;
    @BindView(R.id.ll_diqu)
    LinearLayout llDiqu;
    @BindView(R.id.ll_duihuan)
    LinearLayout llDuihuan;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Accumulates rows across pages: page 1 replaces the contents and later pages append. Item
     * clicks index into it by adapter position.
     */
    private List<XunshangjiBean> mListXunshangji;
    private XunshangjiAdapter mAdapter;
    /**
     * Stays null until the presenter delivers type names (code 3), so tapping the type filter
     * before then does nothing.
     */
    private TypeNewPopup mPopupType;
    private AddressNewPopup mPopupAddress;
    /**
     * Single query object holding all filters and the current page; every listener changes it in
     * place, and the next request reads whatever it holds at that moment.
     */
    private XunshangjiParam mParamXunshangji;
    /**
     * Options handed to the possess popup built later in initData.
     */
    private List<Option> listDuihuan;

    @Override
    public void initData() {
        DaggerXunshangjiComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .xunshangjiModule(new XunshangjiModule(this))
                .build()
                .inject(this);

        initTitle("全国拟在建电力项目");
        imgRight.setVisibility(View.VISIBLE);
        // Shares a mini-program page path that carries the current MainConfig.userId and this
        // device's Android ID as query parameters.
        imgRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String androidID = DeviceUtils.getAndroidID();
                WxUtil.shareWxappPage(
                        mActivity,
                        "邀请你查看全国拟在建电力项目",
                        "subpkg/mainPageTwo/business?userId=" + MainConfig.userId + "&androidUuid=" + androidID + "&extend=1");
            }
        });

        mParamXunshangji = new XunshangjiParam();
        mListXunshangji = new ArrayList<>();
        mAdapter = new XunshangjiAdapter(mListXunshangji);
        recy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // When the profile flag in MainConfig is not set, the user gets a popup pointing
                // to SettingUserActivity instead of the detail screen.
                if (!MainConfig.isZiliaoWanzheng) {
                    ZiliaoPopup ziliaoPopup = new ZiliaoPopup(mContext);
                    ziliaoPopup.init(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            ziliaoPopup.dismiss();
                            Intent intent1 = new Intent(mContext, SettingUserActivity.class);
                            startActivity(intent1);
                        }
                    });
                    ziliaoPopup.setPopupGravity(Gravity.CENTER);
                    ziliaoPopup.showPopupWindow();
                } else {
                    Intent intent = new Intent(mContext, XunshangjiDetailActivity.class);
                    // The detail screen receives the tapped row's id under the C_PARAM_ID extra.
                    intent.putExtra("C_PARAM_ID", mListXunshangji.get(position).getId());
                    startActivity(intent);
                }
            }

        });
        recy.setAdapter(mAdapter);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull-down or autoRefresh restarts from page 1, so success replaces the
                // list rather than appending to it.
                mParamXunshangji.setCurrentPage(1);
                mPresenter.getXunshangji(mParamXunshangji);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page on the shared query and keeps all other filters; for example,
                // after pages 1 and 2 have loaded, load-more requests page 3.
                mParamXunshangji.setCurrentPage(mParamXunshangji.getCurrentPage() + 1);
                mPresenter.getXunshangji(mParamXunshangji);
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
            public void afterTextChanged(Editable editable) {
                // The text is also kept in the shared MainConfig.mainSearchStr, so other code that
                // reads it sees the latest search.
                MainConfig.mainSearchStr = editable.toString();
                // The clear icon shows only while the field holds text. Clearing the field through
                // imgEtDel runs this watcher again with empty text, which reloads the list without
                // a keyword.
                if (NullUtil.isNotNull(editable.toString())) {
                    imgEtDel.setVisibility(View.VISIBLE);
                } else {
                    imgEtDel.setVisibility(View.GONE);
                }
                mParamXunshangji.setCurrentPage(1);
                mParamXunshangji.setKeyword(editable.toString());
                // Asks for a refresh on every edit, so each typed character starts another reload
                // from page 1.
                refresh.autoRefresh();
            }
        });

        imgEtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });

        llLeixing.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mPopupType != null) {
                    mPopupType.showPopupWindow(tvLeixing);
                }
            }
        });

        mPopupAddress = new AddressNewPopup(mContext);
        mPopupAddress.init(new AddressNewPopup.AddressClickListener() {
            @Override
            public void selectAddress(PickerMsg pickResultPopMsg) {
                tvDiqu.setText(pickResultPopMsg.getAddress());
                // Selecting a region sets both city and province on the query before reloading;
                // the label shows the picker's full address text.
                mParamXunshangji.setCity(pickResultPopMsg.getCity());
                mParamXunshangji.setProvince(pickResultPopMsg.getProvince());
                refresh.autoRefresh();
            }
        });
        // A fully transparent background, so the page behind the dropdown is not dimmed.
        mPopupAddress.setBackgroundColor(Color.parseColor("#00000000"));
        llDiqu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                mPopupAddress.showPopupWindow(tvDiqu);
            }
        });

        listDuihuan = new ArrayList<>();
        listDuihuan.add(new Option("", "已兑换"));
        TypeNewPopup typeNewPopup = new TypeNewPopup(mContext);
        typeNewPopup.setBackgroundColor(Color.parseColor("#00000000"));
        typeNewPopup.initDuihuan(listDuihuan, new TypeNewPopup.SelectListener() {
            @Override
            public void selectOption(Option option) {
                tvDuihuan.setText(option.getName());

                // Names are matched by substring: a name containing 全部 clears the filter, one
                // containing 未兑换 sets false, and anything else, such as the single 已兑换 option in
                // listDuihuan, sets true.
                if (option.getName().contains("全部")) {
                    mParamXunshangji.setPossess(null);
                } else if (option.getName().contains("未兑换")) {
                    mParamXunshangji.setPossess(false);
                } else {
                    mParamXunshangji.setPossess(true);
                }
                refresh.autoRefresh();
            }
        });
        llDuihuan.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Toggles between two states keyed on the label text. The label 兑换 turns the
                // filter on (possess true, highlighted colour and icon); any other label resets to
                // 兑换 with possess null, which means no filter.
                if (tvDuihuan.getText().toString().equals("兑换")) {
                    tvDuihuan.setText("已兑换");
                    tvDuihuan.setTextColor(getResources().getColor(R.color.colorMain));
                    Glide.with(mContext).load(R.drawable.ic_duihuan_sel).into(imgDuihuan);
                    mParamXunshangji.setPossess(true);
                } else {
                    tvDuihuan.setText("兑换");
                    tvDuihuan.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
                    Glide.with(mContext).load(R.drawable.ic_duihuan_def).into(imgDuihuan);
                    mParamXunshangji.setPossess(null);
                }
                refresh.autoRefresh();
            }
        });

        // Type names arrive later, through success with code 3.
        mPresenter.getXunshangjiType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first showing after initData, so
        // the list reloads from page 1 each time.
        refresh.autoRefresh();
    }

    @Override
    public void success(Object data, int q) {
        super.success(data, q);
        switch (q) {
            // project types loaded
            case 3:
                // The code 3 payload is a list of type names; a null or empty result leaves
                // mPopupType null.
                List<String> list = (List<String>) data;
                if (com.telrorio.telrorio.util.NullUtil.isNull(list)) {
                    return;
                }
                List<Option> options = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Each name becomes an Option with an empty first argument.
                    options.add(new Option("", list.get(i)));
                }
                mPopupType = new TypeNewPopup(mContext);
                mPopupType.setBackgroundColor(Color.parseColor("#00000000"));
                mPopupType.init(options, new TypeNewPopup.SelectListener() {
                    @Override
                    public void selectOption(Option option) {
                        tvLeixing.setText(option.getName());
                        // Uses the same substring rule as the possess popup: a name containing 全部
                        // means no type filter.
                        if (option.getName().contains("全部")) {
                            mParamXunshangji.setType(null);
                        } else {
                            mParamXunshangji.setType(option.getName());
                        }
                        refresh.autoRefresh();
                    }
                });
                break;

            // project list page loaded
            case 1:
                HttpResultRow r = (HttpResultRow) data;
                if (r != null) {
                    // On page 1 the old rows are dropped before the new ones are appended, so a
                    // new search or filter never mixes with earlier results.
                    if (mParamXunshangji.getCurrentPage() == 1) {
                        mListXunshangji.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    List<XunshangjiBean> rows = (List<XunshangjiBean>) r.getRows();
                    if (com.telrorio.telrorio.util.NullUtil.isNotNull(rows)) {
                        mListXunshangji.addAll(rows);
                        // The adapter is given the current keyword along with the new rows.
                        mAdapter.setHotWord(mParamXunshangji.getKeyword());
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // Paging stops once the loaded count reaches the server's total. For example, with
                // a total of 25 and 10 rows per page, the count goes 10, 20, then 25 after page 3,
                // and 25 >= 25 ends with no more data. A null result or a missing total only
                // finishes the pending refresh or load-more.
                if (r != null && com.telrorio.telrorio.util.NullUtil.isNotNull(r.getTotal())
                        && mListXunshangji.size() >= r.getTotal()) {
                    // Whichever of refresh or load-more is in progress is the one that gets
                    // finished.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefreshWithNoMoreData();
                    } else {
                        refresh.finishLoadMoreWithNoMoreData();
                    }
                } else if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishLoadMore();
                }
                // The empty view is shown only when no rows are held, including when page 1 came
                // back empty.
                if (com.telrorio.telrorio.util.NullUtil.isNotNull(mListXunshangji)) {
                    llNodata.setVisibility(View.GONE);
                } else {
                    llNodata.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_xunshangji;
    }

}
