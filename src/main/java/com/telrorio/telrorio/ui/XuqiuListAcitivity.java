/*
 * Lists items belonging to one user. initData injects the presenter, reads the title and user id
 * from the launching Intent, and picks the query flag from that title before asking the presenter
 * for every item in one page. The presenter answers through getXuqiuListSuccess, which fills the
 * shared list behind the adapter and toggles the empty-state view.
 */
package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.XuqiuAdapter;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.XuqiuBean;
import com.telrorio.telrorio.di.jishi.DaggerXuqiuListComponent;
import com.telrorio.telrorio.di.jishi.XuqiuListModule;
import com.telrorio.telrorio.mvp.jishi.XuqiuListConstant;
import com.telrorio.telrorio.mvp.jishi.XuqiuListPresenter;
import com.telrorio.telrorio.param.XuqiuListParam;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

public class XuqiuListAcitivity extends MyBaseActivity<XuqiuListPresenter> implements XuqiuListConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_xuqiu)
    RecyclerView recyXuqiu;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Title text from the Intent, which also selects which query is sent.
     */
    private String mType;
    private int mUserId;
    private XuqiuListParam mParamList;
    private List<XuqiuBean> mListXuqiu;
    private XuqiuAdapter mAdapterXuqiu;

    @Override
    public int initLayout(final Bundle savedInstanceState) {
        return R.layout.activity_xuqiu_list;
    }

    @Override
    public void initData() {
        // Injection fills mPresenter, so it must come before every presenter call below and in the
        // adapter callback.
        DaggerXuqiuListComponent.builder().baseAppComponent(mBaseAppComponent).xuqiuListModule(new XuqiuListModule(this)).build().inject(this);
        Intent intent = getIntent();
        mType = intent.getStringExtra("C_PARAM_TYPE");
        // Set to -1 when the Intent carries no id.
        mUserId = intent.getIntExtra("C_PARAM_ID", -1);
        initTitle(mType);
        mParamList = new XuqiuListParam();
        mListXuqiu = new ArrayList<>();
        // The adapter keeps this same list, so later appends appear after notifyDataSetChanged
        // without handing over a new list.
        mAdapterXuqiu = new XuqiuAdapter(mListXuqiu, new XuqiuAdapter.BannerOnclickListener() {
            @Override
            public void onClick(String url) {
                mPresenter.getGuanggaoClick(url);
            }
        });

        recyXuqiu.setLayoutManager(new LinearLayoutManager(mContext));
        recyXuqiu.setAdapter(mAdapterXuqiu);

        mParamList.setCurrentPage(1);
        // Page 1 with a size of 9999 asks for everything at once, so no further paging follows.
        mParamList.setPageSize(9999);
        // The first title sends flag 0 and the second sends flag 1. Any other title sends no
        // request, so the list stays empty and the empty view keeps its layout default.
        if (mType.equals("发布的需求")) {
            mParamList.setUserId(mUserId);
            mParamList.setFlag(0);
            mPresenter.getXuqiuRuweiList(mParamList);
        } else if (mType.equals("入围的需求")) {
            mParamList.setUserId(mUserId);
            mParamList.setFlag(1);
            mPresenter.getXuqiuRuweiList(mParamList);
        }
    }

    @Override
    public void getXuqiuListSuccess(List<XuqiuBean> beanList, int total) {
        if (NullUtil.isNotNull(beanList)) {
            // Results are appended, not replaced, so a repeated callback would add its items a
            // second time.
            mListXuqiu.addAll(beanList);
        } else {
            mListXuqiu.addAll(new ArrayList<XuqiuBean>());
        }
        mAdapterXuqiu.notifyDataSetChanged();
        // Checked after the append, so the empty view shows only when the list holds nothing in
        // total.
        if (NullUtil.isNull(mListXuqiu)) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
    }
}
