/*
 * Shows a four-column grid of profile-editing tiles and opens the screen tied to whichever tile is
 * tapped. initData wires the back arrow and title, creates the list and its adapter, then fills
 * the list in initMenu. The adapter reads from that same list object, so later additions only need
 * a notify. The screen also listens on EventBus and closes itself when a ZhuxiaoEvent is posted,
 * unregistering in onDestroy.
 */
package com.telrorio.telrorio.ui.user.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.MeMenuBean;
import com.telrorio.telrorio.event.ZhuxiaoEvent;
import com.quaranex.basemodule.util.NullUtil;
import com.quaranex.basemodule.view.MainWebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserUpdateMenuActivity extends MyBaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Backing list shared by reference with mAdapterMenu; the click handler indexes into it with
     * the adapter position, so both must hold the same entries in the same order.
     */
    private List<MeMenuBean> mListMenu;
    private MenuAdapter mAdapterMenu;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_update_menu;
    }

    @Override
    public void initData() {
        // Registration here is paired with the unregister in onDestroy; without it pageChangeEvent
        // would never be called.
        EventBus.getDefault().register(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvTitle.setText("修改资料");

        mListMenu = new ArrayList<>();
        mAdapterMenu = new MenuAdapter(mListMenu);
        // Four columns: the five entries added in initMenu lay out as one full row of four tiles
        // and a second row holding only the fifth tile.
        recy.setLayoutManager(new GridLayoutManager(mContext, 4));
        recy.setAdapter(mAdapterMenu);

        initMenu();
    }

    private void initMenu() {
        mListMenu.add(new MeMenuBean("基础资料", R.drawable.ic_jichuziliao, UserInfoUpdateActivity.class));
        mListMenu.add(new MeMenuBean("修改手机", R.drawable.ic_xiugaishouji, UserPhoneUpdate01Activity.class));
        mListMenu.add(new MeMenuBean("服务标签", R.drawable.ic_fuwubiaoqian, UserFuwuUpdateV2Activity.class));
        mListMenu.add(new MeMenuBean("展示相册", R.drawable.ic_zhanshixiangce, UserPhotoAlbumActivity.class));
        mListMenu.add(new MeMenuBean("项目经验", R.drawable.ic_xiangmujingyan, UserProjectListActivity.class));
        // The items were added straight into the list the adapter already holds, so this notify is
        // what makes them appear.
        mAdapterMenu.notifyDataSetChanged();

        mAdapterMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // Each tap is resolved by the tapped entry's name first. Two fixed names open
                // MainWebActivity with a title and a page address passed as the param_title and
                // param_url extras, and any other entry launches its own activity class.
                if (mListMenu.get(i).getName().equals("用户协议")) {
                    Intent it = new Intent(mActivity, MainWebActivity.class);
                    it.putExtra("param_title", "用户协议");
                    it.putExtra("param_url", "https://www.app.example/h5/#/subpkg/PrivacyPolicy/index");
                    mActivity.startActivity(it);
                } else if (mListMenu.get(i).getName().equals("隐私政策")) {
                    Intent it = new Intent(mActivity, MainWebActivity.class);
                    it.putExtra("param_title", "隐私政策");
                    it.putExtra("param_url", "https://www.app.example/h5/#/subpkg/TermsOfService/index");
                    mActivity.startActivity(it);
                } else if (NullUtil.isNotNull(mListMenu.get(i).getActivity())) {
                    startActivity(new Intent(mActivity, mListMenu.get(i).getActivity()));
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so finish() can be called directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageChangeEvent(ZhuxiaoEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private class MenuAdapter extends BaseQuickAdapter<MeMenuBean, BaseViewHolder> {

        public MenuAdapter(List<MeMenuBean> data) {
            super(R.layout.item_geren_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MeMenuBean item) {
            TextView tv_name = helper.getView(R.id.tv_name);
            ImageView img_icon = helper.getView(R.id.img_icon);

            tv_name.setText(item.getName());

            Glide.with(mContext)
                    .load(item.getIcon())
                    .into(img_icon);
        }
    }

}
