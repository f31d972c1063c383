/*
 * Shows one of three message lists, chosen by the C_PARAM_TYPE extra, and lets the user swipe a
 * row to delete it. initData injects the presenter, builds an adapter over a list of its own for
 * each type, installs a right-side swipe menu and asks the presenter for the matching list. The
 * presenter answers through one of three success callbacks. Each callback refills that list in
 * place, attaches its adapter, switches between the list and the empty placeholder, and asks for
 * the read state again. mType and the three lists are shared by the load callbacks and the delete
 * handler, so a swiped row's position is looked up in the list for mType.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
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
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.mvp.user.MessageConstant;
import com.telrorio.telrorio.mvp.user.MessagePresenter;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageNewDetailActivity extends MyBaseActivity<MessagePresenter> implements MessageConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_message)
    SwipeRecyclerView recyMessage;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;


    /**
     * This string is both the title text and the type selector. It is compared against three fixed
     * strings in initData and in the delete handler; any other value loads nothing and makes a
     * swipe delete do nothing.
     */
    private String mType;
    private SystemMessageAdpater mAdpaterSystem;
    private JishiMessageAdapter mAdapterJishi;
    private JifenInfoAdapter mAdapterJifen;
    /**
     * Each list is created once in initData and handed to its adapter. The success callbacks clear
     * and refill it instead of replacing it, so the delete handler indexes the list that was last
     * loaded.
     */
    private List<SystemMessageBean> mListSystemMsg;
    private List<JishiMessageBean> mListJishiMsg;
    private List<JifenMessageBean> mListJifenmMsg;


    @Override
    public void initData() {
        // Injection must come first because mPresenter is used further down in this method.
        DaggerMessageComponent.builder().baseAppComponent(mBaseAppComponent).messageModule(new MessageModule(this)).build().inject(this);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mType = getIntent().getStringExtra("C_PARAM_TYPE");
        tvTitle.setText(mType);

        mListSystemMsg = new ArrayList<>();
        mAdpaterSystem = new SystemMessageAdpater(mListSystemMsg);
        mListJishiMsg = new ArrayList<>();
        mAdapterJishi = new JishiMessageAdapter(mListJishiMsg);
        mListJifenmMsg = new ArrayList<>();
        mAdapterJifen = new JifenInfoAdapter(mListJifenmMsg);
        recyMessage.setLayoutManager(new LinearLayoutManager(mContext));
        // Every row gets the same single right-hand item labelled "删除", with white text on red;
        // the position argument is ignored.
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                SwipeMenuItem item = new SwipeMenuItem(mContext);
                item.setText("删除");
                item.setTextColor(Color.WHITE);
                // -1 is Android's MATCH_PARENT value, so the item spans the full row height.
                item.setHeight(-1);
                item.setWidth(ConvertUtil.dip2px(mContext, 80));
                item.setBackgroundColor(Color.RED);
                rightMenu.addMenuItem(item);
            }
        };
        recyMessage.setSwipeMenuCreator(menuCreator);
        OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu();
                menuBridge.getDirection();
                menuBridge.getPosition();

                // The delete request is sent with the row's id, and the row is removed at once
                // without waiting for the presenter's deleteMsg callback. The activity list passes
                // 1 as the second argument, while the other two pass 0. Example: swiping row 2 of
                // a five-item market list sends that item's id with 0 and 2, then leaves four
                // rows.
                if (mType.equals("集市消息")) {
                    mPresenter.deleteMsg(mListJishiMsg.get(adapterPosition).getId(), 0, adapterPosition);
                    mAdapterJishi.remove(adapterPosition);
                } else if (mType.equals("系统消息")) {
                    mPresenter.deleteMsg(mListSystemMsg.get(adapterPosition).getId(), 0, adapterPosition);
                    mAdpaterSystem.remove(adapterPosition);
                } else if (mType.equals("活动消息")) {
                    mPresenter.deleteMsg(mListJifenmMsg.get(adapterPosition).getId(), 1, adapterPosition);
                    mAdapterJifen.remove(adapterPosition);
                }
            }
        };
        recyMessage.setOnItemMenuClickListener(menuClickListener);
        // Only one list is requested, picked by mType; an unmatched type requests nothing, so no
        // adapter is ever attached.
        if (mType.equals("集市消息")) {
            mPresenter.getMsgMarketList(MainConfig.userId);
        } else if (mType.equals("系统消息")) {
            mPresenter.getMsgSystemList(MainConfig.userId);
        } else if (mType.equals("活动消息")) {
            mPresenter.getMsgIntegrelList(MainConfig.userId);
        }
        // The read state is requested here and again after every successful list load.
        mPresenter.getIsRead();
    }

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_message_new_detail;
    }

    @Override
    public void deleteMsg(int position) {

    }

    /**
     * Attaching the adapter here rather than in initData leaves the recycler without an adapter
     * until the first load for this type succeeds.
     */
    @Override
    public void getMsgSystemListSuccess(List<SystemMessageBean> listMsg) {
        mListSystemMsg.clear();
        mListSystemMsg.addAll(listMsg);
        recyMessage.setAdapter(mAdpaterSystem);
        // When NullUtil.isNotNull accepts the refilled list, the recycler is shown and llNodata is
        // hidden; otherwise the placeholder takes the recycler's place.
        if (NullUtil.isNotNull(mListSystemMsg)) {
            llNodata.setVisibility(View.GONE);
            recyMessage.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyMessage.setVisibility(View.GONE);
        }
        mAdpaterSystem.notifyDataSetChanged();
        mPresenter.getIsRead();
    }

    @Override
    public void getMsgMarketListSuccess(List<JishiMessageBean> listMsg) {
        mListJishiMsg.clear();
        mListJishiMsg.addAll(listMsg);
        recyMessage.setAdapter(mAdapterJishi);
        if (NullUtil.isNotNull(mListJishiMsg)) {
            llNodata.setVisibility(View.GONE);
            recyMessage.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyMessage.setVisibility(View.GONE);
        }
        mAdapterJishi.notifyDataSetChanged();
        mPresenter.getIsRead();
    }

    @Override
    public void getMsgIntegrelListSuccess(List<JifenMessageBean> listMsg) {
        mListJifenmMsg.clear();
        mListJifenmMsg.addAll(listMsg);
        recyMessage.setAdapter(mAdapterJifen);
        if (NullUtil.isNotNull(mListJifenmMsg)) {
            llNodata.setVisibility(View.GONE);
            recyMessage.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyMessage.setVisibility(View.GONE);
        }
        mAdapterJifen.notifyDataSetChanged();
        mPresenter.getIsRead();
        // Only the activity-list load posts a MenuEvent on the default EventBus; the other two
        // loads post nothing.
        EventBus.getDefault().post(new MenuEvent());
    }

    @Override
    public void getIsReadSuccess(ReadMsgBean bean) {

    }

    /**
     * Rows show the message content and its operation time, with no click handling.
     */
    private class SystemMessageAdpater extends BaseQuickAdapter<SystemMessageBean, BaseViewHolder> implements DraggableModule {
        public SystemMessageAdpater(List<SystemMessageBean> data) {
            super(R.layout.item_system_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SystemMessageBean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvDate = helper.getView(R.id.tv_date);
            tvTitle.setText(item.getContent());
            tvDate.setText(item.getOperationTime());

        }
    }

    private class JishiMessageAdapter extends BaseQuickAdapter<JishiMessageBean, BaseViewHolder> implements DraggableModule {
        public JishiMessageAdapter(List<JishiMessageBean> data) {
            super(R.layout.item_jishi_message_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JishiMessageBean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvDate = helper.getView(R.id.tv_date);
            TextView tvLook = helper.getView(R.id.tv_look);
            tvTitle.setText(item.getContent());
            tvDate.setText(item.getOperationTime());
            // The listener captures this row's item, so a tap opens XuqiuDetailActivity with that
            // message's demand id passed as C_PARAM_ID.
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, XuqiuDetailActivity.class);
                    intent.putExtra("C_PARAM_ID", item.getDemandId());
                    startActivity(intent);
                }
            });
        }
    }

    private class JifenInfoAdapter extends BaseQuickAdapter<JifenMessageBean, BaseViewHolder> implements DraggableModule {
        public JifenInfoAdapter(List<JifenMessageBean> data) {
            super(R.layout.item_jifen_info_message, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, JifenMessageBean item) {
            TextView tvDatetime = helper.getView(R.id.tv_datetime);
            TextView tvJifenValue = helper.getView(R.id.tv_jifen_value);
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvJifenHave = helper.getView(R.id.tv_jifen_have);
            // Appending "" turns the value into a string, and a null value becomes the text
            // "null".
            tvDatetime.setText(item.getOperationTime() + "");
            // Strictly positive values get colorRed and an explicit plus sign. Zero and negatives
            // use colorMain and print the number as is, so 5 shows with a leading "+" and -3 keeps
            // its own minus sign.
            if (item.getFloatValue() > 0) {
                tvJifenValue.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                tvJifenValue.setText("+" + item.getFloatValue() + "积分");
            } else {
                tvJifenValue.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                tvJifenValue.setText(item.getFloatValue() + "积分");
            }
            tvContent.setText(item.getContent() + "");
            // Wraps getCurrentIntegral() between the fixed "剩余" prefix and "积分" suffix.
            tvJifenHave.setText("剩余" + item.getCurrentIntegral() + "积分");
        }
    }
}
