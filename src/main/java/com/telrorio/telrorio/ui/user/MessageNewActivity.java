/*
 * Fills the three category rows of the message centre from four independent presenter requests
 * that onResume sends every time the screen comes back. Each answer arrives through its own
 * MessageConstant.View callback and touches only its own row, so the answers may come back in any
 * order. initData injects mPresenter and installs the click listeners. Each click passes the row's
 * fixed title to openDetail. deleteMsg has no work on this screen.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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

import java.util.List;

/**
 * Message centre. One row per category (集市消息 = market, 系统消息 = system, 活动消息 = points),
 * each showing its latest message and date, with a dot while the category has unread messages.
 * A row opens MessageNewDetailActivity with the category title as C_PARAM_TYPE, the only values
 * that screen accepts. Everything reloads in onResume, so the dots clear after reading.
 */
public class MessageNewActivity extends MyBaseActivity<MessagePresenter> implements MessageConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_jishi)
    LinearLayout llJishi;
    @BindView(R.id.ll_xitong)
    LinearLayout llXitong;
    @BindView(R.id.ll_huodong)
    LinearLayout llHuodong;
    @BindView(R.id.img_jishi)
    ImageView imgJishi;
    @BindView(R.id.img_xitong)
    ImageView imgXitong;
    @BindView(R.id.img_huodong)
    ImageView imgHuodong;
    @BindView(R.id.tv_jishi)
    TextView tvJishi;
    @BindView(R.id.tv_xitong)
    TextView tvXitong;
    @BindView(R.id.tv_huodong)
    TextView tvHuodong;
    @BindView(R.id.tv_jishi_date)
    TextView tvJishiDate;
    @BindView(R.id.tv_xitong_date)
    TextView tvXitongDate;
    @BindView(R.id.tv_huodong_date)
    TextView tvHuodongDate;

    /**
     * These constants are both the labels of the rows and the C_PARAM_TYPE extra, so editing one
     * changes what the detail screen receives.
     */
    private static final String TYPE_JISHI = "集市消息";
    private static final String TYPE_XITONG = "系统消息";
    private static final String TYPE_HUODONG = "活动消息";
    /**
     * Written into a category's text when its answer is rejected by NullUtil.isNotNull, while that
     * category's date is blanked.
     */
    private static final String NO_MESSAGE = "暂无消息";

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_message_new;
    }

    @Override
    public void initData() {
        // mPresenter is only set here, and onResume relies on it being set.
        DaggerMessageComponent.builder().baseAppComponent(mBaseAppComponent).messageModule(new MessageModule(this)).build().inject(this);

        tvTitle.setText("消息中心");
        imgBack.setOnClickListener(v -> finish());

        // The unread dots stay hidden until getIsRead answers.
        imgJishi.setVisibility(View.GONE);
        imgXitong.setVisibility(View.GONE);
        imgHuodong.setVisibility(View.GONE);

        llJishi.setOnClickListener(v -> openDetail(TYPE_JISHI));
        llXitong.setOnClickListener(v -> openDetail(TYPE_XITONG));
        llHuodong.setOnClickListener(v -> openDetail(TYPE_HUODONG));
    }

    @Override
    protected void onResume() {
        // Running the loads here rather than in initData means returning from the detail screen
        // refreshes both the latest texts and the dots.
        super.onResume();
        // The One variants fetch a single row per category: the latest message.
        mPresenter.getMsgMarketListOne(MainConfig.userId);
        mPresenter.getMsgSystemListOne(MainConfig.userId);
        mPresenter.getMsgIntegrelListOne(MainConfig.userId);
        // The unread counts come back separately through getIsReadSuccess, independent of the
        // three summary answers.
        mPresenter.getIsRead();
    }

    /**
     * Every row shares this helper; only the type string differs. C_PARAM_TYPE comes from the base
     * class.
     */
    private void openDetail(String type) {
        Intent intent = new Intent(mContext, MessageNewDetailActivity.class);
        intent.putExtra(C_PARAM_TYPE, type);
        startActivity(intent);
    }

    @Override
    public void getMsgSystemListSuccess(List<SystemMessageBean> rows) {
        // The first row is taken as the category's latest message.
        if (NullUtil.isNotNull(rows)) {
            tvXitong.setText(rows.get(0).getContent());
            tvXitongDate.setText(rows.get(0).getOperationTime());
        } else {
            tvXitong.setText(NO_MESSAGE);
            // The date is cleared so that a date from an earlier onResume does not stay beside the
            // placeholder text.
            tvXitongDate.setText("");
        }
    }

    @Override
    public void getMsgMarketListSuccess(List<JishiMessageBean> rows) {
        if (NullUtil.isNotNull(rows)) {
            tvJishi.setText(rows.get(0).getContent());
            tvJishiDate.setText(rows.get(0).getOperationTime());
        } else {
            tvJishi.setText(NO_MESSAGE);
            tvJishiDate.setText("");
        }
    }

    @Override
    public void getMsgIntegrelListSuccess(List<JifenMessageBean> rows) {
        if (NullUtil.isNotNull(rows)) {
            tvHuodong.setText(rows.get(0).getContent());
            tvHuodongDate.setText(rows.get(0).getOperationTime());
        } else {
            tvHuodong.setText(NO_MESSAGE);
            tvHuodongDate.setText("");
        }
    }

    /** Each dot shows while its category has at least one unread message. */
    @Override
    public void getIsReadSuccess(ReadMsgBean readMsgBean) {
        // The counts are compared with zero. For example, market 3 shows the dot, while 0 or any
        // negative count hides it.
        imgJishi.setVisibility(readMsgBean.getMarket() > 0 ? View.VISIBLE : View.GONE);
        imgXitong.setVisibility(readMsgBean.getSys() > 0 ? View.VISIBLE : View.GONE);
        imgHuodong.setVisibility(readMsgBean.getIntegral() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteMsg(int id) {

    }
}
