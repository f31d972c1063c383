/*
 * Shows one list of the user's system messages. initData injects the presenter, with this activity
 * as its view, before anything uses mPresenter. It then wires the adapter to the shared mListMsg
 * and asks for the list of MainConfig.userId. The answer returns through getMsgSystemListSuccess,
 * which refills that same list in place and switches between the list and the no-data panel. The
 * other MessageConstant.View callbacks are left empty.
 */
package com.telrorio.telrorio.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.JifenMessageBean;
import com.telrorio.telrorio.bean.JishiMessageBean;
import com.telrorio.telrorio.bean.ReadMsgBean;
import com.telrorio.telrorio.bean.SystemMessageBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerMessageComponent;
import com.telrorio.telrorio.di.user.MessageModule;
import com.telrorio.telrorio.mvp.user.MessageConstant;
import com.telrorio.telrorio.mvp.user.MessagePresenter;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The older, single-list message screen: it shows the user's system messages, newest first as the
 * server sends them. The message centre (MessageNewActivity) replaced it and nothing opens it.
 */
public class MessageActivity extends MyBaseActivity<MessagePresenter> implements MessageConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_message)
    RecyclerView recyMessage;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Backing list of mAdapter. It is created once and only mutated, so replacing the reference
     * would leave the adapter showing the old list.
     */
    private List<SystemMessageBean> mListMsg;
    private SystemMessageAdapter mAdapter;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData() {
        // Dagger sets mPresenter here, so this line must stay before the request at the end of
        // initData.
        DaggerMessageComponent.builder().baseAppComponent(mBaseAppComponent).messageModule(new MessageModule(this)).build().inject(this);

        tvTitle.setText("系统消息");
        imgBack.setOnClickListener(v -> finish());

        mListMsg = new ArrayList<>();
        // The adapter is given the same list instance that getMsgSystemListSuccess later clears
        // and refills.
        mAdapter = new SystemMessageAdapter(mListMsg);
        recyMessage.setLayoutManager(new LinearLayoutManager(mContext));
        recyMessage.setAdapter(mAdapter);

        // The rows arrive later through getMsgSystemListSuccess, not as a return value.
        mPresenter.getMsgSystemList(MainConfig.userId);
    }

    /** The list content is replaced, so a repeated load does not duplicate rows. */
    @Override
    public void getMsgSystemListSuccess(List<SystemMessageBean> rows) {
        mListMsg.clear();
        mListMsg.addAll(rows);
        // Visibility is decided after the refill. For example, an answer that NullUtil.isNotNull
        // rejects hides the RecyclerView and shows the ll_nodata panel.
        if (NullUtil.isNotNull(mListMsg)) {
            llNodata.setVisibility(View.GONE);
            recyMessage.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyMessage.setVisibility(View.GONE);
        }
        // The list was changed directly rather than through the adapter, so the adapter has to be
        // told to redraw every row.
        mAdapter.notifyDataSetChanged();
    }

    // This screen loads only system messages, so the other answers never arrive.
    @Override
    public void getMsgMarketListSuccess(List<JishiMessageBean> rows) {

    }

    @Override
    public void getMsgIntegrelListSuccess(List<JifenMessageBean> rows) {

    }

    @Override
    public void getIsReadSuccess(ReadMsgBean readMsgBean) {

    }

    @Override
    public void deleteMsg(int id) {

    }

    /** Same row as the system list of MessageNewDetailActivity: content and time. */
    private class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageBean, BaseViewHolder> {
        public SystemMessageAdapter(List<SystemMessageBean> data) {
            super(R.layout.item_system_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SystemMessageBean item) {
            // This local tvTitle is the row's own view and shadows the activity's title field.
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvDate = helper.getView(R.id.tv_date);
            // The message content goes into the view with id tv_title and the operation time into
            // tv_date.
            tvTitle.setText(item.getContent());
            tvDate.setText(item.getOperationTime());
        }
    }
}
