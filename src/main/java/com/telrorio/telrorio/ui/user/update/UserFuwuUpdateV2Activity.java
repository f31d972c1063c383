/*
 * Lets the user choose service tags from a three-level tree of categories, groups and items, then
 * submit the choice. initData injects the presenter, attaches the outer list adapter to mListFuwu
 * and asks for the category tree. loadServiceMoldListV4Success fills that list and then asks for
 * the user's profile. getPersonCenter marks the saved categories as open and the saved items as
 * checked, then redraws. Three nested adapters show category rows, group rows and item chips; taps
 * change the shared bean objects and then redraw. Submit gathers the checked items in open
 * categories, accepts one or two, and on success posts a MenuEvent and closes.
 */
package com.telrorio.telrorio.ui.user.update;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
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
import com.telrorio.telrorio.util.PhotoUtil;
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserFuwuUpdateV2Activity extends MyBaseActivity<UserFuwuUpdatePresenter> implements UserFuwuUpdateConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_fuwu)
    RecyclerView recyFuwu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    private UserFuwuUpdateV2Activity.FuwuMianAdpater mAdapterFuwu;
    /**
     * Backing list of the outer adapter; it is only changed in place (clear, addAll, remove), so
     * the adapter keeps the same reference and sees new data after notifyDataSetChanged.
     */
    List<TypeV4Bean> mListFuwu;


    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_fuwu_update_v2;
    }

    @Override
    public void initData() {
        // Injection runs before any mPresenter call below, including the one that starts loading.
        DaggerUserFuwuUpdateComponent.builder().baseAppComponent(mBaseAppComponent)
                .userFuwuUpdateModule(new UserFuwuUpdateModule(this))
                .build()
                .inject(this);
        tvTitle.setText("服务标签");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setText("提交");
        mListFuwu = new ArrayList<>();
        // The adapter wraps the same list object that later callbacks fill and the submit handler
        // reads.
        mAdapterFuwu = new UserFuwuUpdateV2Activity.FuwuMianAdpater(mListFuwu);
        recyFuwu.setLayoutManager(new LinearLayoutManager(mContext));
        recyFuwu.setAdapter(mAdapterFuwu);
        // Starts the load chain: the tree arrives in loadServiceMoldListV4Success, which then
        // requests the profile handled in getPersonCenter.
        mPresenter.getServiceMoldListV4();
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Only categories with isOpen true count, so checked items in a closed category
                // are ignored. Each checked item yields one param carrying its id and parentId.
                List<UserFuwuUpdateParam> mList = new ArrayList<>();
                for (int i = 0; i < mListFuwu.size(); i++) {
                    if (mListFuwu.get(i).isOpen()) {
                        for (int j = 0; j < mListFuwu.get(i).getGroupItems().size(); j++) {
                            for (int z = 0; z < mListFuwu.get(i).getGroupItems().get(j).getValue().size(); z++) {
                                if (mListFuwu.get(i).getGroupItems().get(j).getValue().get(z).isCheck()) {
                                    UserFuwuUpdateParam userFuwuUpdateParam = new UserFuwuUpdateParam();
                                    userFuwuUpdateParam.setItemId(mListFuwu.get(i).getGroupItems().get(j).getValue().get(z).getId());
                                    userFuwuUpdateParam.setParentId(mListFuwu.get(i).getGroupItems().get(j).getValue().get(z).getParentId());
                                    mList.add(userFuwuUpdateParam);
                                }
                            }
                        }
                    }
                }
                // Nothing checked in any open category means no request is sent.
                if (NullUtil.isNull(mList)) {
                    tShort("请选择标签。");
                    return;
                }
                // The cap is enforced only here, not when chips are tapped; for example, three
                // checked chips give a toast and no request.
                if (mList.size() > 2) {
                    tShort("最多选择2个服务类型");
                    return;
                }
                // The result comes back through addServiceSuccess.
                mPresenter.addService(mList);
            }
        });
    }

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> list) {
    }

    @Override
    public void addServiceSuccess() {
        tShort("修改成功");
        // Notifies EventBus subscribers of MenuEvent before the screen closes.
        EventBus.getDefault().post(new MenuEvent());
        finish();
    }

    @Override
    public void loadServiceMoldListV4Success(List<TypeV4Bean> list) {
        mListFuwu.clear();
        mListFuwu.addAll(list);
        // Removes only the first category whose name equals "方案服务". The break stops the loop right
        // after the removal, so no index is used after the list shrinks.
        for(int i=0;i<mListFuwu.size();i++){
            if(mListFuwu.get(i).getServiceName().equals("方案服务")) {
                mListFuwu.remove(i);
                break;
            }
        }
        // No redraw happens here; the list first appears after getPersonCenter has applied the
        // saved selections.
        mPresenter.getPersonCenter(MainConfig.userId);
    }

    @Override
    public void getPersonCenter(PersonInfoBean personInfoBean) {
        // serviceMoldIds is split on commas into category ids. For example, "3,7" marks the
        // categories with serviceId 3 and 7 as both checked and open.
        String[] strings = null;
        if (NullUtil.isNotNull(personInfoBean.getServiceMoldIds())) {
            strings = personInfoBean.getServiceMoldIds().split(",");
        }
        if (NullUtil.isNotNull(strings) && strings.length > 0) {
            for (int x = 0; x < strings.length; x++) {
                for (int i = 0; i < mListFuwu.size(); i++) {
                    if (mListFuwu.get(i).getServiceId() == ConvertUtil.strToInt(strings[x])) {
                        mListFuwu.get(i).setCheck(true);
                        mListFuwu.get(i).setOpen(true);
                    }
                }
            }

            // Saved item ids are applied only inside the branch for saved category ids, so with no
            // category ids none of the items are pre-checked.
            String[] strings1 = null;
            if (NullUtil.isNotNull(personInfoBean.getSerMoldIdSon())) {
                strings1 = personInfoBean.getSerMoldIdSon().split(",");
            }
            if (NullUtil.isNotNull(strings1) && strings1.length > 0) {
                // Each saved item id is compared against every item in every category. For
                // example, "12" checks any item whose id is 12, wherever it sits.
                for (int x = 0; x < strings1.length; x++) {
                    for (int i = 0; i < mListFuwu.size(); i++) {
                        for(int j = 0; j< mListFuwu.get(i).getGroupItems().size(); j++){
                            for (int z = 0; z < mListFuwu.get(i).getGroupItems().get(j).getValue().size(); z++) {
                                if (mListFuwu.get(i).getGroupItems().get(j).getValue().get(z).getId() == ConvertUtil.strToInt(strings1[x])) {
                                    mListFuwu.get(i).getGroupItems().get(j).getValue().get(z).setCheck(true);
                                }
                            }
                        }
                    }
                }

            }
        }
        // A single redraw follows both passes; it also runs when the profile has no saved ids.
        mAdapterFuwu.notifyDataSetChanged();
    }

    /**
     * Outer adapter with one row per category; tapping a title header keeps at most that one
     * category open.
     */
    private class FuwuMianAdpater extends BaseQuickAdapter<TypeV4Bean, BaseViewHolder> {

        public FuwuMianAdpater(List<TypeV4Bean> data) {
            super(R.layout.item_biaoqian_v4_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeV4Bean fuwuBean) {
            ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
            ImageView img_more = (ImageView) helper.getView(R.id.img_more);
            TextView tv_name = (TextView) helper.getView(R.id.tv_name);
            RecyclerView recy_item = (RecyclerView) helper.getView(R.id.recy_item);
            View v_hengxian = (View) helper.getView(R.id.v_hengxian);
            LinearLayout ll_title = (LinearLayout) helper.getView(R.id.ll_title);
            tv_name.setText(fuwuBean.getServiceName());

            Glide.with(mContext).load(PhotoUtil.id2PhotoUrl(fuwuBean.getServiceId())).into(img_icon);
            ll_title.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Tapping a title first closes every other category and clears all item checks
                    // inside them, then toggles this one. Collapsing a category keeps its own
                    // checks, but submit skips them while it stays closed.
                    for (int i = 0; i < mListFuwu.size(); i++) {
                        if (mListFuwu.get(i) != fuwuBean) {
                            mListFuwu.get(i).setOpen(false);
                            for (int j = 0; j < mListFuwu.get(i).getGroupItems().size(); j++) {
                                for (int z = 0; z < mListFuwu.get(i).getGroupItems().get(j).getValue().size(); z++) {
                                    mListFuwu.get(i).getGroupItems().get(j).getValue().get(z).setCheck(false);
                                }
                            }
                        }
                    }
                    fuwuBean.setOpen(!fuwuBean.isOpen());
                    mAdapterFuwu.notifyDataSetChanged();
                }
            });
            // A new group adapter is built on each bind. Nested content is visible only when the
            // category is open and has a non-null group list.
            if (NullUtil.isNotNull(fuwuBean.getGroupItems())) {
                FuwuBiaoqianAdapter fuwuBiaoqianAdapter = new FuwuBiaoqianAdapter(fuwuBean.getGroupItems());
                recy_item.setLayoutManager(new LinearLayoutManager(mContext));
                recy_item.setAdapter(fuwuBiaoqianAdapter);
                if (fuwuBean.isOpen()) {
                    recy_item.setVisibility(View.VISIBLE);
                    v_hengxian.setVisibility(View.VISIBLE);
                } else {
                    recy_item.setVisibility(View.GONE);
                    v_hengxian.setVisibility(View.GONE);
                }
            } else {
                recy_item.setVisibility(View.GONE);
                v_hengxian.setVisibility(View.GONE);
            }
            img_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Middle adapter with one row per group; the group label is hidden when it is null or equals
     * "no_group".
     */
    private class FuwuBiaoqianAdapter extends BaseQuickAdapter<TypeV4Bean.GroupItemsDTO, BaseViewHolder> {

        public FuwuBiaoqianAdapter(List<TypeV4Bean.GroupItemsDTO> data) {
            super(R.layout.item_biaoqian_v4, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeV4Bean.GroupItemsDTO fuwuBean) {
            TextView tv_name = (TextView) helper.getView(R.id.tv_name);
            RecyclerView recy = (RecyclerView) helper.getView(R.id.recy);
            if (NullUtil.isNull(fuwuBean.getGroup()) || fuwuBean.getGroup().equals("no_group")) {
                tv_name.setVisibility(View.GONE);
            } else {
                tv_name.setVisibility(View.VISIBLE);
                tv_name.setText(fuwuBean.getGroup());
            }
            FuwuAdpater fuwuAdpater = new FuwuAdpater(fuwuBean.getValue());
            // Items are laid out as chips, at most four per row, and the resolver centres each
            // chip in its cell.
            recy.setLayoutManager(ChipsLayoutManager.newBuilder(mContext)
                    .setChildGravity(Gravity.LEFT)
                    .setScrollingEnabled(true)
                    .setMaxViewsInRow(4)
                    .setGravityResolver(new IChildGravityResolver() {
                        @Override
                        public int getItemGravity(int position) {
                            return Gravity.CENTER;
                        }
                    }).setOrientation(1)
                    .setRowStrategy(1)
                    .withLastRow(true)
                    .build());
            recy.setAdapter(fuwuAdpater);
        }
    }

    /**
     * Inner adapter with one chip per item; the chip's colours and background follow the item's
     * isCheck flag.
     */
    private class FuwuAdpater extends BaseQuickAdapter<TypeV4Bean.GroupItemsDTO.ValueDTO, BaseViewHolder> {

        public FuwuAdpater(List<TypeV4Bean.GroupItemsDTO.ValueDTO> data) {
            super(R.layout.item_fuwu_select_second, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeV4Bean.GroupItemsDTO.ValueDTO fuwuBean) {
            TextView tv_name = (TextView) helper.getView(R.id.tv_name);
            RelativeLayout rl_bg = (RelativeLayout) helper.getView(R.id.rl_bg);
            tv_name.setTextColor(Color.parseColor("#0B6484"));
            tv_name.setText(fuwuBean.getServiceItemName());
            if (fuwuBean.isCheck()) {
                tv_name.setTextColor(getContext().getResources().getColor(R.color.colorMain));
                rl_bg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_cricle_border_r2_bg));
            } else {
                tv_name.setTextColor(getContext().getResources().getColor(R.color.colorFontMainTitle));
                rl_bg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f3f5f5_r2_bg));
            }

            rl_bg.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // A tap only flips this item's flag and redraws this inner adapter; no limit
                    // is applied at this point.
                    fuwuBean.setCheck(!fuwuBean.isCheck());
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void userEditSuccess() {

    }
}
