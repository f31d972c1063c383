/*
 * Shows a user's qualification records as a two-column grid of licence images with company names,
 * and opens a photo viewer when an image is tapped. initData injects the presenter, reads the user
 * id from the launching intent, wires the adapter to a list kept on the activity and asks the
 * presenter for records. getShenheListSuccess then filters that list in place, switches between
 * the grid and the no-data view, and refreshes. The other view callbacks do nothing here.
 */
package com.telrorio.telrorio.ui.user.renzheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.user.RenzhengBean;
import com.telrorio.telrorio.di.user.renzheng.DaggerRenzhengComponent;
import com.telrorio.telrorio.di.user.renzheng.RenzhengModule;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengConstant;
import com.telrorio.telrorio.mvp.user.renzheng.RenzhengPresenter;
import com.telrorio.telrorio.param.FileInfoDTO;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

public class ZizhiListAcitivity extends MyBaseActivity<RenzhengPresenter> implements RenzhengConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_zizhi)
    RecyclerView recyZizhi;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * Passed to the adapter as its data, so it is refilled in place rather than replaced; a new
     * list assigned here would never reach the grid.
     */
    private List<RenzhengBean> mListRenzhen;
    private ZizhiAdapter mAdapterZizhi;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_zizhi_list;
    }

    @Override
    public void initData() {
        // Injection has to run first, because mPresenter is used at the end of this method.
        DaggerRenzhengComponent.builder().baseAppComponent(mBaseAppComponent).renzhengModule(new RenzhengModule(this)).build().inject(this);
        initTitle("资质展示");

        // Falls back to -1 when the extra is missing, and that value is still sent to the
        // presenter.
        int userid = getIntent().getIntExtra("C_PARAM_ID", -1);

        // The list and adapter are set up before the request so that the success callback always
        // has something to fill.
        mListRenzhen = new ArrayList<>();
        mAdapterZizhi = new ZizhiAdapter(mListRenzhen);
        recyZizhi.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyZizhi.setAdapter(mAdapterZizhi);

        mPresenter.getShenheList(userid);
    }

    @Override
    public void uploadFileSuccess(List<FileInfoDTO> filePathList, int paramInt) {

    }

    @Override
    public void putShenheSuccess(Object model) {

    }

    @Override
    public void getShenheListSuccess(List<RenzhengBean> list) {
        // Cleared first so a repeated callback replaces the old records instead of appending to
        // them.
        mListRenzhen.clear();
        if (NullUtil.isNotNull(list)) {
            for (int i = 0; i < list.size(); i++) {
                // Records whose status is 4 are left out, so with three records of status 1, 4 and
                // 2 the grid shows two.
                if (list.get(i).getStatus() != 4) {
                    mListRenzhen.add(list.get(i));
                }
            }
        }

        // Checks the filtered list rather than the incoming one, so a response made up only of
        // status-4 records still shows the no-data view.
        if (NullUtil.isNotNull(mListRenzhen)) {
            llNodata.setVisibility(View.GONE);
            recyZizhi.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.VISIBLE);
            recyZizhi.setVisibility(View.GONE);
        }

        mAdapterZizhi.notifyDataSetChanged();
    }

    @Override
    public void deleteZizhiRenzhengSuccess(Object model) {

    }

    private class ZizhiAdapter extends BaseQuickAdapter<RenzhengBean, BaseViewHolder> {

        public ZizhiAdapter(List<RenzhengBean> data) {
            super(R.layout.item_zizhi_show_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RenzhengBean item) {
            ImageView imgZs = helper.getView(R.id.img_zs);
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getCompanyName());
            Glide.with(ZizhiListAcitivity.this.mContext).load(item.getLicense()).into(imgZs);
            // The listener is set again each time a row is bound, and it captures that row's item.
            imgZs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ZizhiListAcitivity.this.mContext, PhotoAlbumShowActivity.class);
                    ArrayList<String> photoList = new ArrayList<String>();
                    // Sends every shown licence URL, not only the tapped one, so the viewer can
                    // page through all of them starting at the tapped item's position.
                    for (int i = 0; i < mListRenzhen.size(); i++) {
                        photoList.add(mListRenzhen.get(i).getLicense());
                    }

                    intent.putExtra("PHOTO_LIST_STRING", photoList);
                    intent.putExtra("PHOTO_POSTION", getItemPosition(item));
                    startActivity(intent);
                }
            });
        }
    }
}
