/*
 * Shows a pull-to-refresh list of records for the user whose id is held in MainConfig.userId.
 * initData injects the presenter through Dagger, sets up the back button and title, attaches an
 * adapter to a list owned by the activity, and starts a refresh automatically. Each refresh
 * empties the list and asks the presenter for the records. The presenter replies through
 * getMsgIntegrelListSuccess, which stops the refresh indicator and appends the rows. The other
 * JifenConstant.View callbacks have empty bodies here, because this screen calls no presenter
 * method other than getMsgIntegrelList.
 */
package com.telrorio.telrorio.ui.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.JifenInfoBean;
import com.telrorio.telrorio.bean.JifenMessageBean;
import com.telrorio.telrorio.bean.JifenPayInfoBean;
import com.telrorio.telrorio.bean.WeiXinPayInfoBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerJifenComponent;
import com.telrorio.telrorio.di.user.JifenModule;
import com.telrorio.telrorio.mvp.user.JifenConstant;
import com.telrorio.telrorio.mvp.user.JifenPresenter;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.util.NullUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class JifenInfoActivity extends MyBaseActivity<JifenPresenter> implements JifenConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_jifen)
    RecyclerView recyJifen;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * This is the same list handed to mAdapterJifen. It is changed in place and followed by
     * notifyDataSetChanged, rather than being swapped for a new list.
     */
    private List<JifenMessageBean> mListJifenMsg;
    private JifenInfoAdapter mAdapterJifen;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_jifen_info;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Injection has to come before the listener setup, because the refresh listener uses
        // mPresenter and autoRefresh below can trigger it straight away.
        DaggerJifenComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .jifenModule(new JifenModule(this))
                .build().inject(this);


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("积分记录");

        mListJifenMsg = new ArrayList<>();
        mAdapterJifen = new JifenInfoAdapter(mListJifenMsg);
        recyJifen.setLayoutManager(new LinearLayoutManager(mContext));
        recyJifen.setAdapter(mAdapterJifen);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the request. The success
                // callback appends rather than replaces, so skipping this step would show each row
                // twice after a second refresh.
                mListJifenMsg.clear();
                mAdapterJifen.notifyDataSetChanged();
                mPresenter.getMsgIntegrelList(MainConfig.userId);
            }
        });
        // Load-more is switched off, so the list is filled only by a full refresh and no paging
        // request is ever made.
        refresh.setEnableLoadMore(false);
        // autoRefresh puts the layout into the refreshing state and invokes the listener above, so
        // the first load happens without any user gesture.
        refresh.autoRefresh();

    }


    @Override
    public void getMsgIntegrelListSuccess(HttpResultRow<List<JifenMessageBean>> listHttpResultRow) {
        // The refresh is finished only while one is running, so a reply that arrives outside a
        // refresh leaves the layout alone.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        // When rows is null the list stays as it is (empty after a refresh), but the adapter is
        // still notified, so the screen shows an empty list rather than stale rows.
        if (NullUtil.isNotNull(listHttpResultRow.getRows())) {
            mListJifenMsg.addAll(listHttpResultRow.getRows());
        }
        mAdapterJifen.notifyDataSetChanged();
    }

    /**
     * These callbacks belong to the shared JifenConstant.View contract and are left empty, because
     * this screen never triggers the requests that lead to them.
     */
    @Override
    public void getJifenWeixinOrderInfo(WeiXinPayInfoBean weiXinPayInfoBean) {

    }

    @Override
    public void getJifenAlipayOrderInfo(String toString) {

    }

    @Override
    public void loadPersonCenter(PersonInfoBean personInfoBean) {

    }

    @Override
    public void qiandaoSuccess(Object o) {

    }

    @Override
    public void paySuccessRefreshOrder() {

    }

    @Override
    public void getIntegralPriceDataSuccess(List<JifenPayInfoBean> listHttpResultRow) {

    }

    @Override
    public void getIntegralsignInSuccess(Object userId) {

    }

    @Override
    public void getIntegralToShareSuccess(Object appShareMessage) {

    }

    @Override
    public void getIntegralInfoSuccess(JifenInfoBean appIntegral) {

    }


    /**
     * Fills one item_jifen_info_message row per JifenMessageBean, using the activity's mContext
     * for colour lookups.
     */
    private class JifenInfoAdapter extends BaseQuickAdapter<JifenMessageBean, BaseViewHolder> {

        public JifenInfoAdapter(List<JifenMessageBean> data) {
            super(R.layout.item_jifen_info_message, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder helper, JifenMessageBean msg) {

            TextView tv_datetime = helper.getView(R.id.tv_datetime);
            TextView tv_jifen_value = helper.getView(R.id.tv_jifen_value);
            TextView tv_content = helper.getView(R.id.tv_content);
            TextView tv_jifen_have = helper.getView(R.id.tv_jifen_have);

            // Appending "" turns the value into text, so a null time shows as "null" instead of
            // throwing.
            tv_datetime.setText(msg.getOperationTime() + "");

            // Positive amounts use colorRed and get an explicit "+", so 5 displays as "+5"
            // followed by the unit text. Zero and negative amounts use colorMain and rely on the
            // number's own sign, so -3 displays as "-3".
            if (msg.getFloatValue() > 0) {
                tv_jifen_value.setTextColor(JifenInfoActivity.this.mContext.getResources().getColor(R.color.colorRed));
                tv_jifen_value.setText("+" + msg.getFloatValue() + "积分");
            } else {
                tv_jifen_value.setTextColor(JifenInfoActivity.this.mContext.getResources().getColor(R.color.colorMain));
                tv_jifen_value.setText(msg.getFloatValue() + "积分");
            }

            tv_content.setText(msg.getContent() + "");

            // Shows the balance after this record as getCurrentIntegral wrapped in fixed prefix
            // and suffix text.
            tv_jifen_have.setText("剩余" + msg.getCurrentIntegral() + "积分");

        }
    }
}
