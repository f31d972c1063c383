/*
 * Lets the user pick service items under one service, shown as chip groups, and submit the checked
 * ones. The steps run as a chain. initData injects the presenter, reads the intent extras,
 * installs the outer adapter and requests the V4 type list. loadServiceMoldListV4Success keeps the
 * groups of service mId and then requests the user's profile. getPersonCenter checks the items the
 * profile already lists and only then arms the submit button. On submit, the checked items go
 * through the presenter, and addServiceSuccess closes the screen. All check state lives in the
 * check flag of each item in mListItem, which the outer and inner adapters read.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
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
import com.quaranex.basemodule.util.ConvertUtil;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserFuwuUpdateSecondV2Activity extends MyBaseActivity<UserFuwuUpdatePresenter> implements UserFuwuUpdateConstant.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.recy_fuwu)
    RecyclerView recyFuwu;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    private FuwuBiaoqianAdapter mAdapterFuwubiaoqian;
    /**
     * The outer adapter is built over this same list object, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<TypeV4Bean.GroupItemsDTO> mListItem;

    /**
     * Holds -1 when the C_PARAM_ID extra is absent; in that case no group is kept unless a service
     * carries id -1.
     */
    private int mId;


    @Override
    public void initData() {
        // Injection must come first, because mPresenter is used further down in this method.
        DaggerUserFuwuUpdateComponent.builder().baseAppComponent(mBaseAppComponent)
                .userFuwuUpdateModule(new UserFuwuUpdateModule(this))
                .build().inject(this);

        Intent intent = this.getIntent();
        String data = intent.getStringExtra("C_PARAM_DATA");
        mId = intent.getIntExtra("C_PARAM_ID", -1);

        initTitle(data);

        tvSubmit.setText("确认");


        // Starts empty and stays empty until the V4 type list arrives.
        mListItem = new ArrayList<>();
        mAdapterFuwubiaoqian = new FuwuBiaoqianAdapter(mListItem);
        recyFuwu.setLayoutManager(new LinearLayoutManager(mContext));
        recyFuwu.setAdapter(mAdapterFuwubiaoqian);

        // Starts the load chain; its result arrives in loadServiceMoldListV4Success.
        mPresenter.getServiceMoldListV4();


    }

    @Override
    public int initLayout(Bundle bundle) {
        return R.layout.activity_user_fuwu_update_second;
    }

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> listServerMold) {


    }

    @Override
    public void userEditSuccess() {

    }

    /**
     * On a successful save, this posts a MenuEvent on the default EventBus and returns RESULT_OK
     * to the caller before finishing.
     */
    @Override
    public void addServiceSuccess() {
        tShort("修改成功");

        EventBus.getDefault().post(new MenuEvent());

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadServiceMoldListV4Success(List<TypeV4Bean> list) {
        // Clearing first keeps a repeated load from duplicating groups; if several entries share
        // mId, their groups are appended in list order.
        mListItem.clear();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getServiceId() == mId) {
                mListItem.addAll(list.get(i).getGroupItems());

            }
        }

        mAdapterFuwubiaoqian.notifyDataSetChanged();

        // The profile is requested only after the groups are in mListItem, because getPersonCenter
        // marks checks on those items.
        mPresenter.getPersonCenter(MainConfig.userId);

    }

    @Override
    public void getPersonCenter(PersonInfoBean bean) {
        // serSonId is a comma-separated list of item ids; for example, "12,40" splits into
        // ["12","40"], and every item in any group whose id matches one of them is checked.
        String serSonId = bean.getSerMoldIdSon();

        String mselect[] = null;
        // When NullUtil finds no id string, mselect stays null and no item is pre-checked.
        if (NullUtil.isNotNull(serSonId)) {
            mselect = serSonId.split(",");
        }

        if (NullUtil.isNotNull(mselect) && mselect.length > 0) {
            for (int i = 0; i < mselect.length; i++) {
                for (int j = 0; j < mListItem.size(); j++) {
                    for (int k = 0; k < mListItem.get(j).getValue().size(); k++) {
                        if (mListItem.get(j).getValue().get(k).getId() == ConvertUtil.strToInt(mselect[i])) {
                            mListItem.get(j).getValue().get(k).setCheck(true);
                        }
                    }
                }
            }

            int count = 0;
            for (int i = 0; i < mListItem.size(); i++) {
                for (int k = 0; k < mListItem.get(i).getValue().size(); k++) {
                    if (mListItem.get(i).getValue().get(k).isCheck()) {

                        count = count + 1;

                    }
                }
            }

            if (count > 1) {


                for (int i = 0; i < mListItem.size(); i++) {
                    for (int k = 0; k < mListItem.get(i).getValue().size(); k++) {
                        if (mListItem.get(i).getValue().get(k).isCheck()) {

                            break;
                        }
                    }
                }


            }
        }

        // This redraws with the restored checks; the submit listener is attached only here, so the
        // button does nothing until the profile has loaded.
        mAdapterFuwubiaoqian.notifyDataSetChanged();
        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {


                // Collects every checked item across all groups, in group order and then item
                // order, as item id and parent id pairs.
                List<UserFuwuUpdateParam> list = new ArrayList<>();
                for (int i = 0; i < mListItem.size(); i++) {
                    for (int j = 0; j < mListItem.get(i).getValue().size(); j++) {
                        if (mListItem.get(i).getValue().get(j).isCheck()) {
                            UserFuwuUpdateParam param = new UserFuwuUpdateParam();
                            param.setItemId(mListItem.get(i).getValue().get(j).getId());
                            param.setParentId(mListItem.get(i).getValue().get(j).getParentId());


                            list.add(param);
                        }
                    }
                }


                // The checks run in order, the NullUtil test first and then the two-item cap; for
                // example, three checked items show the second prompt and send no request.
                if (NullUtil.isNull(list)) {
                    tShort("请选择标签。");
                    return;
                }

                if (list.size() > 2) {
                    tShort("最多选择2个服务类型");
                    return;
                }

                mPresenter.addService(list);
            }
        });
    }

    /**
     * Shows one row per group: a heading plus a nested RecyclerView of that group's items laid out
     * as chips.
     */
    private class FuwuBiaoqianAdapter extends BaseQuickAdapter<TypeV4Bean.GroupItemsDTO, BaseViewHolder> {

        public FuwuBiaoqianAdapter(List<TypeV4Bean.GroupItemsDTO> data) {
            super(R.layout.item_biaoqian_v4, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeV4Bean.GroupItemsDTO item) {

            TextView tvName = helper.getView(R.id.tv_name);
            RecyclerView recy = helper.getView(R.id.recy);


            // The heading is hidden when the group name is null-like or is the literal "no_group".
            if (NullUtil.isNull(item.getGroup()) || item.getGroup().equals("no_group")) {
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setVisibility(View.VISIBLE);

                tvName.setText(item.getGroup());
            }


            // A new inner adapter and layout manager are built on every bind, so a full
            // notifyDataSetChanged on the outer adapter rebuilds every chip list.
            FuwuAdpater adapter = new FuwuAdpater(item.getValue());
            // Each row holds at most four chips, and getItemGravity returns Gravity.CENTER for
            // every position.
            ChipsLayoutManager manager = ChipsLayoutManager.newBuilder(UserFuwuUpdateSecondV2Activity.this.mContext).setChildGravity(Gravity.LEFT).setScrollingEnabled(true).setMaxViewsInRow(4).setGravityResolver(new IChildGravityResolver() {
                @Override
                public int getItemGravity(int position) {

                    return Gravity.CENTER;
                }
            }).setOrientation(ChipsLayoutManager.HORIZONTAL).setRowStrategy(1).withLastRow(true).build();
            recy.setLayoutManager(manager);
            recy.setAdapter(adapter);


        }
    }


    /**
     * Shows one chip per item, with text color and background chosen by the item's check flag.
     */
    private class FuwuAdpater extends BaseQuickAdapter<TypeV4Bean.GroupItemsDTO.ValueDTO, BaseViewHolder> {

        public FuwuAdpater(List<TypeV4Bean.GroupItemsDTO.ValueDTO> data) {
            super(R.layout.item_fuwu_select_second, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeV4Bean.GroupItemsDTO.ValueDTO fuwuBean) {

            TextView tvname = helper.getView(R.id.tv_name);
            RelativeLayout rlBg = helper.getView(R.id.rl_bg);

            // Both branches below overwrite this color.
            tvname.setTextColor(Color.parseColor("#0B6484"));
            tvname.setText(fuwuBean.getServiceItemName());

            if (fuwuBean.isCheck()) {
                tvname.setTextColor(getContext().getResources().getColor(R.color.colorMain));
                rlBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_cricle_border_r2_bg));
            } else {
                tvname.setTextColor(getContext().getResources().getColor(R.color.colorFontMainTitle));
                rlBg.setBackground(getContext().getResources().getDrawable(R.drawable.shape_white_bg_cricle_r2));
            }

            rlBg.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Only the flag is flipped here, with no limit, so more than two chips can be
                    // checked; the two-item cap applies at submit. The refresh goes through the
                    // outer adapter, which rebinds all groups.
                    fuwuBean.setCheck(!fuwuBean.isCheck());

                    mAdapterFuwubiaoqian.notifyDataSetChanged();
                }
            });


        }
    }
}
