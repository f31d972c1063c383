/*
 * Shows the project experiences of the user in MainConfig.userId as a list, and opens
 * UserProjectEditActivity to add or edit one. initData injects the presenter, builds the list and
 * adapter, shows the empty-state panel, then requests the list. queryProjectListSuccess refills
 * the shared mListXiangmu and switches between the card and the empty panel. Add and edit screens
 * are started with request code 0x101, and onActivityResult reloads the list when one of them
 * returns RESULT_OK, which the edit screen sets after each successful add, edit or delete.
 */
package com.telrorio.telrorio.ui.user.update;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.user.XiangmujingyanBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.di.user.update.DaggerUserProjectComponent;
import com.telrorio.telrorio.di.user.update.UserProjectModule;
import com.telrorio.telrorio.mvp.user.update.UserProjectConstant;
import com.telrorio.telrorio.mvp.user.update.UserProjectPresenter;
import com.quaranex.basemodule.net.HttpResultRow;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class UserProjectListActivity extends MyBaseActivity<UserProjectPresenter> implements UserProjectConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_project)
    RecyclerView recyProject;
    @BindView(R.id.card_bg)
    CardView cardBg;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Backing list handed to the adapter. It is refilled in place, so the adapter keeps seeing the
     * same list object.
     */
    private List<XiangmujingyanBean> mListXiangmu;
    private XiangmuAdapter mAdapterXiangmu;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_project_list;
    }

    @Override
    public void initData() {
        DaggerUserProjectComponent
                .builder()
                .baseAppComponent(mBaseAppComponent)
                .userProjectModule(new UserProjectModule(this))
                .build()
                .inject(this);
        initView();
        // The empty-state panel is shown until the first response arrives, so the card never
        // appears blank while loading.
        cardBg.setVisibility(View.GONE);
        llNodata.setVisibility(View.VISIBLE);
        mPresenter.queryProjectList(MainConfig.userId);
    }

    private void initView() {
        tvTitle.setText("项目经验");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvSubmit.setText("添加新的项目经历");
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, UserProjectEditActivity.class);
                intent.putExtra(UserProjectEditActivity.TYPE, UserProjectEditActivity.TYPE_ADD);
                // 0x101 is the request code onActivityResult checks before reloading; both the add
                // and the edit launches use it.
                startActivityForResult(intent, 0x101);
            }
        });

        mListXiangmu = new ArrayList<>();
        mAdapterXiangmu = new XiangmuAdapter(mListXiangmu);
        recyProject.setLayoutManager(new LinearLayoutManager(mContext));
        recyProject.setAdapter(mAdapterXiangmu);

    }

    /**
     * Binds one project per row. Both the more icon and the date line open the edit screen for
     * that item's id.
     */
    private class XiangmuAdapter extends BaseQuickAdapter<XiangmujingyanBean, BaseViewHolder> {

        public XiangmuAdapter(List<XiangmujingyanBean> data) {
            super(R.layout.item_xiangmu, data);
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void convert(BaseViewHolder holder, XiangmujingyanBean item) {
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvDate = holder.getView(R.id.tv_date);
            ImageView imgMore = holder.getView(R.id.img_more);
            ExpandableTextView etvDetail = holder.getView(R.id.etv_xiangmu);
            tvName.setText(item.getProjectName());
            // Each '-' in the stored dates becomes '.', and the two dates are joined with '-'. For
            // example, yyyy-MM-dd and yyyy-MM-dd show as yyyy.MM.dd-yyyy.MM.dd.
            tvDate.setText(item.getStartDate().replace("-", ".") + "-" + item.getEndDate().replace("-", "."));
            // Setting empty text when there is no description stops a reused row from showing the
            // previous item's text.
            if (NullUtil.isNotNull(item.getDescription())) {
                etvDetail.setContent(item.getDescription());
            } else {
                etvDetail.setContent("");
            }

            imgMore.setVisibility(View.VISIBLE);
            imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, UserProjectEditActivity.class);
                    intent.putExtra(UserProjectEditActivity.TYPE, UserProjectEditActivity.TYPE_EDIT);
                    // The edit screen reads C_PARAM_ID only when TYPE is TYPE_EDIT, and loads the
                    // record only for an id above 0.
                    intent.putExtra("C_PARAM_ID",item.getId());
                    startActivityForResult(intent, 0x101);
                }
            });

            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, UserProjectEditActivity.class);
                    intent.putExtra(UserProjectEditActivity.TYPE, UserProjectEditActivity.TYPE_EDIT);
                    intent.putExtra("C_PARAM_ID",item.getId());
                    startActivityForResult(intent, 0x101);
                }
            });

        }
    }

    @Override
    public void queryProjectListSuccess(HttpResultRow<List<XiangmujingyanBean>> httpResultRow) {
        // Clearing first keeps a reload after add, edit or delete from duplicating rows. The
        // adapter is notified after either branch, so an emptied list is redrawn too.
        mListXiangmu.clear();
        if (NullUtil.isNotNull(httpResultRow.getRows())) {
            cardBg.setVisibility(View.VISIBLE);
            llNodata.setVisibility(View.GONE);
            mListXiangmu.addAll(httpResultRow.getRows());
        } else {
            cardBg.setVisibility(View.GONE);
            llNodata.setVisibility(View.VISIBLE);
        }
        mAdapterXiangmu.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through UserProjectListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or an edit screen closed without RESULT_OK, leaves the list as
        // it is.
        if (requestCode == 0x101 && resultCode == RESULT_OK) {
            mPresenter.queryProjectList(MainConfig.userId);
        }
    }

    /**
     * This screen only calls queryProjectList, so the remaining presenter callbacks have no work.
     */
    @Override
    public void addProjectSuccess(Object result) {

    }

    @Override
    public void editProjectSuccess(Object result) {

    }

    @Override
    public void deleteProjectSuccess(Object result) {

    }

    @Override
    public void queryProjectByIdSuccess(XiangmujingyanBean project) {

    }
}
