/*
 * Lets the user pick sub-items under one service category, shown as chips, and saves the picks.
 * The category's title and id arrive as intent extras. getServiceMoldList loads all categories,
 * and loadServiceMoldListSuccess keeps only the items of the matching one before requesting the
 * profile. getPersonCenter marks the items already on the profile and only then installs the
 * submit listener, so a tap on submit before the profile arrives does nothing. A save posts a
 * MenuEvent and returns RESULT_OK to the caller.
 */
package com.telrorio.telrorio.ui.user.update;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.FanganLeixingBean;
import com.telrorio.telrorio.bean.FuwuBean;
import com.telrorio.telrorio.bean.TypeV4Bean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.DaggerUserFuwuUpdateComponent;
import com.telrorio.telrorio.di.user.UserFuwuUpdateModule;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.mvp.user.UserFuwuUpdateConstant;
import com.telrorio.telrorio.mvp.user.UserFuwuUpdatePresenter;
import com.telrorio.telrorio.param.UserFuwuUpdateParam;
import com.telrorio.telrorio.util.NoDoubleClickListener;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserFuwuUpdateSecondActivity extends MyBaseActivity<UserFuwuUpdatePresenter> implements UserFuwuUpdateConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.recy_fuwu)
    RecyclerView recyFuwu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Parent category id read from the intent; -1 when the extra is missing.
     */
    private int mId;
    private FuwuAdpater mAdapterItem;
    private List<FanganLeixingBean> mListItem;
    /**
     * Last other checked item, which is unchecked on the next tap that leaves more than one
     * checked. It starts as an empty bean, so unchecking it changes no list item.
     */
    private FanganLeixingBean mBeanRemove;
    private FanganLeixingBean mBeanNew;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_fuwu_update_second;
    }

    @Override
    public void initData() {
        DaggerUserFuwuUpdateComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .userFuwuUpdateModule(new UserFuwuUpdateModule(this))
                .build()
                .inject(this);

        mBeanRemove = new FanganLeixingBean();
        Intent in = getIntent();
        String title = in.getStringExtra("C_PARAM_DATA");
        mId = in.getIntExtra("C_PARAM_ID", -1);
        initTitle(title);

        tvSubmit.setText("确认");

        mListItem = new ArrayList<>();
        mAdapterItem = new FuwuAdpater(mListItem);
        mAdapterItem.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the tapped item; if more than one is then checked, unchecks the previous
                // mBeanRemove and records the last other checked item in list order. For example,
                // with A checked, tapping B makes mBeanRemove A and both stay checked; tapping C
                // then unchecks A and makes B mBeanRemove, leaving B and C.
                mBeanNew = mListItem.get(position);
                mListItem.get(position).setCheck(!mListItem.get(position).isCheck());

                int k = 0;
                for (int i = 0; i < mListItem.size(); i++) {
                    if (mListItem.get(i).isCheck()) {
                        k++;
                    }
                }
                if (k > 1) {
                    mBeanRemove.setCheck(false);
                    for (int i = 0; i < mListItem.size(); i++) {
                        if (mListItem.get(i).isCheck() && mBeanNew.getId() != mListItem.get(i).getId()) {
                            mBeanRemove = mListItem.get(i);
                        }
                    }
                }
                mAdapterItem.notifyDataSetChanged();
            }
        });

        // Chips flow horizontally, up to four per row, with rows filled by STRATEGY_FILL_VIEW and
        // the resolver giving every position centre gravity; withLastRow(true) applies the row
        // strategy to the final row too.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                //set alignment of views
                .setChildGravity(Gravity.LEFT)
                .setScrollingEnabled(true)
                //set maximum views in row
                .setMaxViewsInRow(4)
                //set gravity resolver where you can determine gravity for item in position
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_FILL_VIEW)
                .withLastRow(true)
                .build();
        recyFuwu.setLayoutManager(chipsLayoutManager);
        recyFuwu.setAdapter(mAdapterItem);

        // Starts the load chain; the profile request follows from loadServiceMoldListSuccess.
        mPresenter.getServiceMoldList();
    }

    /**
     * Empty because the shared View interface requires it, and this screen's flow runs through the
     * other callbacks.
     */
    @Override
    public void loadServiceMoldListV4Success(List<TypeV4Bean> listFuwu) {

    }

    @Override
    public void userEditSuccess() {

    }

    @Override
    public void getPersonCenter(PersonInfoBean personInfoBean) {
        // getSerMoldIdSon holds comma-separated sub-item ids; for example "12,15" checks the items
        // with id 12 or 15. Checks are only added and never cleared.
        String[] serviceMold = null;
        if (NullUtil.isNotNull(personInfoBean.getSerMoldIdSon())) {
            serviceMold = personInfoBean.getSerMoldIdSon().split(",");
        }

        if (NullUtil.isNotNull(serviceMold) && serviceMold.length > 0) {
            for (int i = 0; i < serviceMold.length; i++) {
                for (int j = 0; j < mListItem.size(); j++) {
                    if (mListItem.get(j).getId() == ConvertUtil.strToInt(serviceMold[i])) {
                        mListItem.get(j).setCheck(true);
                    }
                }
            }

            // As on the first screen, mBeanRemove becomes the first checked item only when two or
            // more are checked, and otherwise a fresh empty bean; this seeds the tap logic in
            // initData.
            int k = 0;
            for (int i = 0; i < mListItem.size(); i++) {
                if (mListItem.get(i).isCheck()) {
                    k++;
                }
            }
            if (k == 1) {
                mBeanRemove = new FanganLeixingBean();
            } else if (k > 1) {
                for (int i = 0; i < mListItem.size(); i++) {
                    if (mListItem.get(i).isCheck()) {
                        mBeanRemove = mListItem.get(i);
                        break;
                    }
                }
            } else {
                mBeanRemove = new FanganLeixingBean();
            }
        } else {
            mBeanRemove = new FanganLeixingBean();
        }
        mAdapterItem.notifyDataSetChanged();

        // Set here rather than in initData, so submit has no handler until the profile arrives and
        // each profile load replaces the earlier listener.
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // A fresh list is built on each click, so repeated submits do not pile up earlier
                // params; each param carries the item id and that item's own parent id.
                List<UserFuwuUpdateParam> mParamListFuwu = new ArrayList<>();
                for (int i = 0; i < mListItem.size(); i++) {
                    if (mListItem.get(i).isCheck()) {
                        UserFuwuUpdateParam beanParam = new UserFuwuUpdateParam ();
                        beanParam.setItemId(mListItem.get(i).getId());
                        beanParam.setParentId(mListItem.get(i).getParentId());
                        mParamListFuwu.add(beanParam);
                    }
                }

                // Stops with a prompt instead of calling addService when NullUtil.isNull rejects
                // the collected list.
                if (NullUtil.isNull(mParamListFuwu)) {
                    tShort("请选择标签。");
                    return;
                }
                mPresenter.addService(mParamListFuwu);
            }
        });

    }

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> listFuwu) {
        mListItem.clear();
        // Keeps the items of every entry whose service id equals mId; with no match, the chips
        // stay empty.
        for (int i = 0; i < listFuwu.size(); i++) {
            if (listFuwu.get(i).getServiceId() == mId) {
                mListItem.addAll(listFuwu.get(i).getItems());
            }
        }
        mAdapterItem.notifyDataSetChanged();

        mPresenter.getPersonCenter(MainConfig.userId);
    }

    @Override
    public void addServiceSuccess() {
        tShort("修改成功");
        EventBus.getDefault().post(new MenuEvent());
        // RESULT_OK lets an activity that started this one for a result react to the save before
        // this screen finishes.
        setResult(RESULT_OK);
        finish();
    }


    private class FuwuAdpater extends BaseQuickAdapter<FanganLeixingBean, BaseViewHolder> {

        public FuwuAdpater(List<FanganLeixingBean> data) {
            super(R.layout.item_fuwu_select_second, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final FanganLeixingBean item) {

            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            RelativeLayout rlCard = (RelativeLayout) helper.getView(R.id.rl_card);
            CardView card = (CardView) helper.getView(R.id.card);
            // Every chip gets the same fixed name colour; a checked chip gets a selection drawable
            // and any other a white background.
            tvName.setTextColor(Color.parseColor("#0B6484"));
            tvName.setText(item.getServiceItemName());

            if (item.isCheck()) {
                rlCard.setBackground(getResources().getDrawable(R.drawable.shape_card_select_sgdw_bg));
            } else {
                rlCard.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }
}
