/*
 * Screen with a two-entry bottom menu that switches between a product page fragment and the
 * current user's shop detail fragment, shown in a ViewPager2 the user cannot swipe. initData sets
 * the title and calls initMenu, which builds one MenuBean list. That list backs both the grid menu
 * adapter and the pager adapter, so a menu position is also the page position. A menu click clears
 * every checked flag, sets a title for the chosen position, marks that entry checked and moves the
 * pager to it without animation. The presenter callbacks from MiniShopManageConstant.View have
 * empty bodies.
 */
package com.telrorio.telrorio.ui.minishop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.MenuBean;
import com.telrorio.telrorio.bean.user.PersonInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.mvp.minishop.MiniShopManageConstant;
import com.telrorio.telrorio.mvp.minishop.MiniShopManagePresenter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class MiniShopManagerAcitity
        extends MyBaseActivity<MiniShopManagePresenter>
        implements MiniShopManageConstant.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_right_02)
    ImageView imgRight02;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitile;
    @BindView(R.id.recy_menu)
    RecyclerView recyMenu;
    @BindView(R.id.ll_buttom_bg)
    LinearLayout llButtomBg;
    @BindView(R.id.vp_layout)
    ViewPager2 vpLayout;

    /**
     * Grid menu adapter; it reads each MenuBean's checked flag to choose that cell's icon and text
     * color.
     */
    private MenuAdpater mAdapterMenu;
    /**
     * Shared by the menu adapter and VpAdapter, so its order fixes the page index: 0 is the
     * product page, 1 is the personal shop page.
     */
    private List<MenuBean> mListMenu;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_mini_shop_goods_manage;
    }

    @Override
    public void initData() {
        initTitle("产品搜索");

        initMenu();
    }

    @Override
    public void success() {

    }

    private void initMenu() {
        mListMenu = new ArrayList<>();
        MenuBean menu1 = new MenuBean(
                "产品",
                R.drawable.ic_mini_shop_chanping_def,
                R.drawable.ic_mini_shop_chanping_sel,
                new MiniShopGoodsManageFragment());
        // MiniShopDetailFragment receives MainConfig.userId as it stands when initMenu runs, so
        // the detail page shows the user id held at that moment.
        MenuBean menu2 = new MenuBean(
                "我的",
                R.drawable.ic_mini_shop_geren_def,
                R.drawable.ic_mini_shop_geren_sel,
                new MiniShopDetailFragment(MainConfig.userId));
        // The first entry starts checked so the menu matches page 0, which is selected at the end
        // of this method.
        menu1.setCheck(true);
        mListMenu.add(menu1);
        mListMenu.add(menu2);

        String[] name = new String[mListMenu.size()];
        int[] icon = new int[mListMenu.size()];
        int[] iconSel = new int[mListMenu.size()];
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mListMenu.size(); i++) {
            name[i] = mListMenu.get(i).getName();
            icon[i] = mListMenu.get(i).getIcon();
            iconSel[i] = mListMenu.get(i).getIconSel();
            fragmentList.add(mListMenu.get(i).getFragment());
        }
        mAdapterMenu = new MenuAdpater(mListMenu);
        // Two columns for two entries put both menu items side by side on one row.
        recyMenu.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyMenu.setAdapter(mAdapterMenu);

        mAdapterMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clears every checked flag rather than one tracked index, so at most one entry
                // stays checked after the click.
                for (int i = 0; i < mListMenu.size(); i++) {
                    if (mListMenu.get(i).isCheck()) {
                        mListMenu.get(i).setCheck(false);
                        mAdapterMenu.notifyItemChanged(i);
                    }
                }
                // Only positions 0 and 1 exist; any other position would leave the title
                // unchanged.
                switch (position) {
                    case 0:
                        initTitle("产品管理");
                        break;
                    case 1:
                        initTitle("我的店铺");
                        break;
                }
                mAdapterMenu.notifyDataSetChanged();
                mListMenu.get(position).setCheck(true);
                // false skips the smooth-scroll animation; because swiping is disabled below, menu
                // clicks are the only way to change page.
                vpLayout.setCurrentItem(position, false);
            }
        });

        VpAdapter adapter = new VpAdapter(mActivity, mListMenu);
        vpLayout.setAdapter(adapter);
        //禁止滑动
        vpLayout.setUserInputEnabled(false);
        // Page 0 matches menu1, which was marked checked above.
        vpLayout.setCurrentItem(0, false);
    }

    @Override
    public void success(int currentTime) {

    }

    @Override
    public void userInfoSuccess(PersonInfoBean bean) {

    }

    @Override
    public void loadGoodListSuccess(List dataList, int currentTime) {

    }

    /**
     * Static, so it holds no reference to the activity; its pages come straight from the MenuBean
     * list it is given.
     */
    private static class VpAdapter extends FragmentStateAdapter {
        private final List<MenuBean> fragmentList;

        public VpAdapter(FragmentActivity fragmentActivity, List<MenuBean> fragmentList) {
            super(fragmentActivity);
            this.fragmentList = fragmentList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the fragment already stored in the MenuBean instead of creating a new one,
            // so each page is the instance built in initMenu.
            return fragmentList.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            // Page count follows the list size, which is two here.
            return fragmentList.size();
        }
    }

    /**
     * Non-static so convert can reach the activity's mContext and getResources.
     */
    private class MenuAdpater extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
        public MenuAdpater(List<MenuBean> data) {
            super(R.layout.item_menu, data);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        protected void convert(@NonNull BaseViewHolder helper, MenuBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            ImageView imgMenu = helper.getView(R.id.img_menu);
            ImageView imgFabu = helper.getView(R.id.img_fabu);
            LinearLayout llMenuShow = helper.getView(R.id.ll_menu_show);
            RelativeLayout llFabu = helper.getView(R.id.ll_fabu);
            tvName.setText(item.getName());
            // The checked entry shows its selected icon in colorMain; every other entry shows its
            // default icon in colorFontDefault.
            if (item.isCheck()) {
                imgMenu.setImageDrawable(MiniShopManagerAcitity.this.mContext.getDrawable(item.getIconSel()));
                tvName.setTextColor(MiniShopManagerAcitity.this.getResources().getColor(R.color.colorMain));
            } else {
                imgMenu.setImageDrawable(MiniShopManagerAcitity.this.mContext.getDrawable(item.getIcon()));
                tvName.setTextColor(MiniShopManagerAcitity.this.getResources().getColor(R.color.colorFontDefault));
            }
            // item_menu also contains an ll_fabu block; hiding it and showing ll_menu_show leaves
            // only the icon and name in each cell.
            llFabu.setVisibility(View.GONE);
            llMenuShow.setVisibility(View.VISIBLE);
        }
    }
}
