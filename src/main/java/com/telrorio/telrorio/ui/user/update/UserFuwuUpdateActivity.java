/*
 * Shows the top-level service categories as a two-column grid, pre-marks those already on the
 * user's profile, and hands a tapped category to a second screen for its sub-items. Loading runs
 * as a chain of presenter callbacks: getServiceMoldListV4 fills the shared list, its success
 * handler requests the profile, and getPersonCenter marks the matches and refreshes the grid. A
 * tap leaves only that category checked and starts the next screen with request code 0x101; an OK
 * result from it closes this one as well. The submit bar sends checked categories through
 * addService, whose success posts a MenuEvent and finishes.
 */
package com.telrorio.telrorio.ui.user.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

public class UserFuwuUpdateActivity extends MyBaseActivity<UserFuwuUpdatePresenter> implements UserFuwuUpdateConstant.View {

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

    /**
     * Same list instance the adapter renders, so it is changed in place and followed by a notify
     * call rather than replaced.
     */
    List<TypeV4Bean> mListFuwu;
    private FuwuAdpater mAdapterFuwu;
    private List<UserFuwuUpdateParam> mParamListFuwu;
    private TypeV4Bean mBeanNew;
    private TypeV4Bean mBeanRemove;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_fuwu_update;
    }

    @Override
    public void initData() {
        // Injection must come first, because mPresenter is used further down in this method.
        DaggerUserFuwuUpdateComponent.builder()
                .baseAppComponent(mBaseAppComponent)
                .userFuwuUpdateModule(new UserFuwuUpdateModule(this))
                .build()
                .inject(this);

        tvTitle.setText("服务标签");
        mBeanRemove = new TypeV4Bean();
        // The submit bar starts hidden and item taps hide it again; nothing in this class makes it
        // visible.
        llSubmit.setVisibility(View.GONE);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSubmit.setText("确认");

        mParamListFuwu = new ArrayList<>();
        mListFuwu = new ArrayList<>();

        mAdapterFuwu = new FuwuAdpater(mListFuwu);
        recyFuwu.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyFuwu.setAdapter(mAdapterFuwu);

        // Starts the load chain; the grid stays empty until loadServiceMoldListV4Success fills
        // mListFuwu.
        mPresenter.getServiceMoldListV4();

        mAdapterFuwu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Clears every check before marking the tapped one, so at most one category is
                // checked after a tap.
                for (int i = 0; i < mListFuwu.size(); i++) {
                    mListFuwu.get(i).setCheck(false);
                }

                mListFuwu.get(position).setCheck(true);
                mAdapterFuwu.notifyDataSetChanged();

                Intent in = new Intent(mActivity, UserFuwuUpdateSecondV2Activity.class);
                in.putExtra("C_PARAM_DATA", mListFuwu.get(position).getServiceName());
                in.putExtra("C_PARAM_ID", mListFuwu.get(position).getServiceId());
                // The category name and id travel as extras; onActivityResult below matches on the
                // same 0x101 code.
                startActivityForResult(in, 0x101);
                llSubmit.setVisibility(View.GONE);
            }
        });

        llSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                // Each checked category becomes a param with its parent id fixed at 0, unlike the
                // sub-items on the second screen, which carry their own parent id.
                for (int i = 0; i < mListFuwu.size(); i++) {
                    if (mListFuwu.get(i).isCheck()) {
                        UserFuwuUpdateParam beanParam = new UserFuwuUpdateParam ();
                        beanParam.setItemId(mListFuwu.get(i).getServiceId());
                        beanParam.setParentId(0);
                        mParamListFuwu.add(beanParam);
                    }
                }
                mPresenter.addService(mParamListFuwu);
            }
        });
    }

    @Override
    public void addServiceSuccess() {
        tShort("修改成功");
        // Notifies EventBus subscribers of MenuEvent before this screen closes.
        EventBus.getDefault().post(new MenuEvent());
        finish();
    }

    @Override
    public void loadServiceMoldListSuccess(List<FuwuBean> listFuwu) {

    }

    @Override
    public void loadServiceMoldListV4Success(List<TypeV4Bean> listFuwu) {
        mListFuwu.clear();
        mListFuwu.addAll(listFuwu);
        // Removes only the first entry whose name equals the fixed string; the break is needed
        // because remove shifts every later entry down one index.
        for (int i = 0; i < mListFuwu.size(); i++) {
            if (mListFuwu.get(i).getServiceName().equals("方案服务")) {
                mListFuwu.remove(i);
                break;
            }
        }
        // The profile is requested only after the list is filled, so getPersonCenter has the
        // categories to match against.
        mPresenter.getPersonCenter(MainConfig.userId);
    }

    @Override
    public void userEditSuccess() {

    }

    @Override
    public void getPersonCenter(PersonInfoBean personInfoBean) {

        // serviceMoldIds is a comma-separated id string; for example "3,7" splits to ["3","7"] and
        // checks the categories whose service id is 3 or 7. Matching only adds checks and never
        // clears existing ones.
        String[] serviceMold = null;
        if (NullUtil.isNotNull(personInfoBean.getServiceMoldIds())) {
            serviceMold = personInfoBean.getServiceMoldIds().split(",");
        }
        if (NullUtil.isNotNull(serviceMold) && serviceMold.length > 0) {
            for (int i = 0; i < serviceMold.length; i++) {
                for (int j = 0; j < mListFuwu.size(); j++) {
                    if (mListFuwu.get(j).getServiceId() == ConvertUtil.strToInt(serviceMold[i])) {
                        mListFuwu.get(j).setCheck(true);
                    }
                }
            }

            // mBeanRemove ends as the first checked category when two or more are checked, and as
            // a fresh empty bean when zero or one are.
            int k = 0;
            for (int i = 0; i < mListFuwu.size(); i++) {
                if (mListFuwu.get(i).isCheck()) {
                    k++;
                }
            }
            if (k == 1) {
                mBeanRemove = new TypeV4Bean ();
            } else if (k > 1) {
                for (int i = 0; i < mListFuwu.size(); i++) {
                    if (mListFuwu.get(i).isCheck()) {
                        mBeanRemove = mListFuwu.get(i);
                        break;
                    }
                }
            } else {
                mBeanRemove = new TypeV4Bean ();
            }
        } else {
            mBeanRemove = new TypeV4Bean ();
        }
        mAdapterFuwu.notifyDataSetChanged();
    }


    /**
     * Renders each category with its name and an icon that Glide loads from a URL built from the
     * service id. A checked item gets a border drawable and any other a plain white background.
     */
    private class FuwuAdpater extends BaseQuickAdapter<TypeV4Bean, BaseViewHolder> {

        public FuwuAdpater(List<TypeV4Bean> data) {
            super(R.layout.item_fuwu_select, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final TypeV4Bean item) {

            ImageView imgIcon = (ImageView) helper.getView(R.id.img_icon);
            ImageView img_more = helper.getView(R.id.img_more);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            RelativeLayout rlCard = (RelativeLayout) helper.getView(R.id.rl_card);
            CardView card = (CardView) helper.getView(R.id.card);
            tvName.setText(item.getServiceName());
            Glide.with(mContext).load(PhotoUtil.id2PhotoUrl(item.getServiceId())).into(imgIcon);

            if (item.isCheck()) {
                rlCard.setBackground(getResources().getDrawable(R.drawable.shape_card_select_boder));
            } else {
                rlCard.setBackgroundColor(getResources().getColor(R.color.white));
            }
            img_more.setVisibility(View.VISIBLE);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the sub-item screen started with 0x101 closes this screen; a
        // cancelled return leaves the grid open.
        if (requestCode == 0x101 && resultCode == RESULT_OK) {

            finish();
        }
    }
}
