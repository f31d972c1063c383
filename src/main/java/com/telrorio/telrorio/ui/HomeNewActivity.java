/*
 * Hosts the app's home screen: a bottom menu grid and a swipe-disabled ViewPager2 built from one
 * shared list of MenuBean tabs, so a tab's list index is also its page index. initData registers
 * for EventBus events and calls initMenu, which fills that list from the MainConfig flags and
 * wires both adapters to it. Menu taps and PageChangeEvent posts go through the same steps: gate
 * some indexes on MainConfig.isLogin, move the publish slot, move the checked flag and switch the
 * page. Each onStart also runs a version check that can show an update dialog, download with
 * progress, or close the screen on a forced update.
 */
package com.telrorio.telrorio.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.MenuBean;
import com.telrorio.telrorio.bean.VersionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.event.MessageEvent;
import com.telrorio.telrorio.event.PageChangeEvent;
import com.telrorio.telrorio.ui.fragment.GeRenFragment;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiFragment;
import com.telrorio.telrorio.ui.fragment.GongyingshangFragment;
import com.telrorio.telrorio.ui.fragment.HomeV2Fragment;
import com.telrorio.telrorio.ui.fragment.JiShiV2Fragment;
import com.telrorio.telrorio.ui.jicai.JiCaiFragment;
import com.telrorio.telrorio.ui.jishi.FabuV2Activity;
import com.telrorio.telrorio.weight.VersionBaseDialog;
import com.google.gson.Gson;
import com.quaranex.basemodule.util.NullUtil;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeNewActivity extends MyBaseActivity {

    @BindView(R.id.vp_layout)
    ViewPager2 vpLayout;
    @BindView(R.id.recy_menu)
    RecyclerView recyMenu;
    @BindView(R.id.ll_buttom_bg)
    LinearLayout llButtomBg;
    /**
     * Shared by the menu adapter and the pager adapter, so index i is both the i-th menu cell and
     * page i; it only holds the tabs whose MainConfig flag was on.
     */
    private List<MenuBean> mListMenu;
    private MenuAdpater mAdapterMenu;
    /**
     * Unread-message count seeded from MainConfig.MSG_COUNT and replaced by each MessageEvent;
     * convert only checks whether it is above zero.
     */
    private int msgCount;
    /**
     * One badge reused across binds and re-attached to the "个人" cell's view each time that cell is
     * bound.
     */
    private Badge mBadge;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(this);
        return R.layout.activity_home_new;
    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read before initMenu so the first bind of the "个人" cell already sees the stored count.
        msgCount = MainConfig.MSG_COUNT;
        // Text size 0 means a badge showing 1 is only a marker, not a readable count; it starts at
        // 0.
        mBadge = new QBadgeView(mContext).setBadgeNumber(0).setBadgeGravity(Gravity.END | Gravity.TOP).setGravityOffset(16, 0, true).setBadgeTextSize(0, true).setExactMode(false);
        initMenu();
        // Resets the launcher icon's badge count to zero whenever the home screen is set up.
        ShortcutBadger.applyCount(mContext, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // In onStart rather than initData, so the update check repeats each time the screen
        // becomes visible again, not just once.
        checkUpdate();
    }

    private void initMenu() {
        mListMenu = new ArrayList<>();
        MenuBean menuJishi = new MenuBean("集市", R.drawable.icon_menu_jishi_v2_def, R.drawable.icon_menu_jishi_v2_sel, new JiShiV2Fragment());
        MenuBean menuGongyingshang = new MenuBean("供应商", R.drawable.icon_menu_gongyingshang_v2_def, R.drawable.icon_menu_gongyingshang_v2_sel, new GongyingshangFragment());
        MenuBean menuShouye = new MenuBean("首页", R.drawable.icon_menu_shouye_v2_def, R.drawable.icon_menu_shouye_v2_sel, new HomeV2Fragment());
        MenuBean menuGongzuotai = new MenuBean("工作台", R.drawable.icon_menu_gongyingshang_v2_def, R.drawable.icon_menu_gongyingshang_v2_sel, new GongZuoTaiFragment());
        MenuBean menuJicai = new MenuBean("集采", R.drawable.icon_menu_jicai_v2_def, R.drawable.icon_menu_jicai_v2_sel, new JiCaiFragment());
        MenuBean menuGeren = new MenuBean("个人", R.drawable.icon_menu_wode_v2_def, R.drawable.icon_menu_wode_v2_sel, new GeRenFragment());
        MenuBean menuShop = new MenuBean("商城", R.drawable.icon_menu_shop_def, R.drawable.icon_menu_shop_sel, new GeRenFragment());
        // Only the "首页" bean starts checked, and it is added first when its flag is on, matching
        // the pager's starting page 0.
        menuShouye.setCheck(true);
        // Order here fixes the tab indexes: with every flag on, 首页=0, 供应商=1, 集市=2, 工作台=3, 集采=4,
        // 个人=5; turning a flag off shifts every later tab down by one, and the hard-coded index
        // checks below do not follow that shift.
        if (MainConfig.MENU_SHOUYE) {
            mListMenu.add(menuShouye);
        }
        if (MainConfig.MENU_GONGYINGSHANG) {
            mListMenu.add(menuGongyingshang);
        }
        if (MainConfig.MENU_JISHI) {
            mListMenu.add(menuJishi);
        }
        if (MainConfig.MENU_GONGZUOTAI) {
            mListMenu.add(menuGongzuotai);
        }
        if (MainConfig.MENU_JICAI) {
            mListMenu.add(menuJicai);
        }
        if (MainConfig.MENU_GEREN) {
            mListMenu.add(menuGeren);
        }

        String[] names = new String[mListMenu.size()];
        int[] icons = new int[mListMenu.size()];
        int[] selIcons = new int[mListMenu.size()];
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mListMenu.size(); i++) {
            names[i] = mListMenu.get(i).getName();
            icons[i] = mListMenu.get(i).getIcon();
            selIcons[i] = mListMenu.get(i).getIconSel();
            fragments.add(mListMenu.get(i).getFragment());
        }
        mAdapterMenu = new MenuAdpater(mListMenu);
        // Five columns per row, so a sixth enabled tab wraps to a second row.
        recyMenu.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyMenu.setAdapter(mAdapterMenu);
        mAdapterMenu.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tabs 1, 3 and 4 need a login; a logged-out tap opens LoginActivity and leaves
                // the selected tab and page unchanged.
                if ((position == 1 || position == 4 || position == 3) && !MainConfig.isLogin) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // Index 2 is the publish slot: while it is selected its cell shows the publish
                // button instead of the normal icon and label (see convert).
                if (position == 2) {
                    mListMenu.get(2).setFabu(true);
                } else {
                    mListMenu.get(2).setFabu(false);
                }
                // Unchecks whatever tab was checked; normally just one, since every path checks
                // exactly one new tab.
                for (int i = 0; i < mListMenu.size(); i++) {
                    if (mListMenu.get(i).isCheck()) {
                        mListMenu.get(i).setCheck(false);
                        mAdapterMenu.notifyItemChanged(i);
                    }
                }
                vpLayout.setCurrentItem(position, false);
                mAdapterMenu.notifyDataSetChanged();
                // Set after notifyDataSetChanged, but the rebind that call asks for happens on a
                // later layout pass, so the new tab still draws as selected.
                mListMenu.get(position).setCheck(true);
            }
        });

        // Receives the same list object as the menu, so pager pages and menu cells stay
        // index-aligned.
        VpAdapter adapter = new VpAdapter(mActivity, mListMenu);
        vpLayout.setAdapter(adapter);
        // Swiping is off, so pages only change through the menu, setCurrentItem or pageChange,
        // which all pass false to skip the scroll animation.
        vpLayout.setUserInputEnabled(false);
        vpLayout.setCurrentItem(0, false);
    }

    /**
     * Runs on the main thread because it touches the adapter; rebinding every cell refreshes the
     * badge on the "个人" cell.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessMsg(MessageEvent messageEvent) {
        msgCount = messageEvent.getMsgCount();
        mAdapterMenu.notifyDataSetChanged();
    }

    /**
     * Draws one menu cell from a MenuBean: label, default or selected icon and colour, the message
     * badge on "个人", and the publish button when isFabu is set.
     */
    private class MenuAdpater extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

        public MenuAdpater(@Nullable List<MenuBean> data) {
            super(R.layout.item_menu, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuBean item) {
            TextView tvName = helper.getView(R.id.tv_name);
            ImageView imgMenu = helper.getView(R.id.img_menu);
            ImageView imgFabu = helper.getView(R.id.img_fabu);
            LinearLayout llMenuShow = helper.getView(R.id.ll_menu_show);
            RelativeLayout llFabu = helper.getView(R.id.ll_fabu);

            tvName.setText(item.getName());
            // Matched by label text, so the badge lands on the cell whose name contains "个人"
            // wherever it sits in the list.
            if (item.getName().contains("个人")) {
                mBadge.bindTarget(llMenuShow);
                // Any positive count shows the badge (for example, 3 messages still sets it to 1);
                // zero or less clears it.
                if (msgCount > 0) {
                    mBadge.setBadgeNumber(1);
                } else {
                    mBadge.setBadgeNumber(0);
                }
            }
            if (item.isCheck()) {
                imgMenu.setImageDrawable(mContext.getDrawable(item.getIconSel()));
                tvName.setTextColor(getResources().getColor(R.color.colorMain));
            } else {
                imgMenu.setImageDrawable(mContext.getDrawable(item.getIcon()));
                tvName.setTextColor(getResources().getColor(R.color.colorFontMainTitle));
            }

            // A publish cell hides its normal content and shows a tap target that sends logged-out
            // users to LoginActivity and others to FabuV2Activity.
            if (item.isFabu()) {
                llFabu.setVisibility(View.VISIBLE);
                llMenuShow.setVisibility(View.GONE);
                llFabu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!MainConfig.isLogin) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        Intent intent = new Intent(mContext, FabuV2Activity.class);
                        startActivity(intent);
                    }
                });
            } else {
                llFabu.setVisibility(View.GONE);
                llMenuShow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static, so it keeps no reference to the activity; it only reads the shared list.
     */
    private static class VpAdapter extends FragmentStateAdapter {
        private final List<MenuBean> fragmentList;

        public VpAdapter(FragmentActivity fragmentActivity, List<MenuBean> fragmentList) {
            super(fragmentActivity);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the fragment instance that was created once in initMenu, not a new one per
            // call.
            return fragmentList.get(position).getFragment();
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    /**
     * ====================================================================================================
     * 版本更新
     * ====================================================================================================
     */
    private void checkUpdate() {
        String url = MainConfig.APP_UPDATE_URL;
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl(url)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        VersionBean versionBean = null;
                        try {
                            versionBean = new Gson().fromJson(result, VersionBean.class);
                        } catch (Exception e) {
                        }
                        // A missing or unparseable body leaves versionBean null, and any code
                        // other than 200 likewise yields no dialog.
                        if (NullUtil.isNotNull(versionBean) && versionBean.getCode() == 200) {
                            try {
                                // Prompts only when the server's versionCode is higher than the
                                // installed one: server 15 against installed 14 continues; 14 or
                                // lower falls through to return null.
                                if (NullUtil.isNotNull(Integer.valueOf(versionBean.getData().getVersionCode())) && Integer.valueOf(versionBean.getData().getVersionCode()) > mActivity.getApplication().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode) {
                                    // A non-zero shopUpdate suppresses the in-app prompt even for
                                    // a newer version; only 0 returns UIData with the server's
                                    // download URL.
                                    if (versionBean.getData().getShopUpdate() != 0) {
                                        return null;
                                    } else {
                                        return UIData.create().setTitle(getResources().getString(R.string.app_name)).setContent("发现新版本，点击确认开始升级！").setDownloadUrl(versionBean.getData().getAppUrl());
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        // Returning null means the library shows no update dialog.
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });
        //自定义弹框
        builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                // Both dialogs inflate the same popup_update layout and differ only in which
                // section is visible: the download button area here, the progress area below.
                VersionBaseDialog dialog = new VersionBaseDialog(context, R.style.BaseDialog, R.layout.popup_update);
                LinearLayout ll_download = dialog.findViewById(R.id.ll_download);
                LinearLayout ll_progress = dialog.findViewById(R.id.ll_progress);
                ll_download.setVisibility(View.VISIBLE);
                ll_progress.setVisibility(View.GONE);
                return dialog;
            }
        });
        builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                VersionBaseDialog dialog = new VersionBaseDialog(context, R.style.BaseDialog, R.layout.popup_update);
                LinearLayout ll_download = dialog.findViewById(R.id.ll_download);
                LinearLayout ll_progress = dialog.findViewById(R.id.ll_progress);
                ll_download.setVisibility(View.GONE);
                ll_progress.setVisibility(View.VISIBLE);
                return dialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = dialog.findViewById(R.id.pb);
                // The percentage is shown as-is, for example progress 42 sets the bar to 42 and
                // the label to "42%".
                pb.setProgress(progress);
                tvProgress.setText(progress + "%");
            }
        });
        // Downloads the package again even when an earlier download is already present.
        builder.setForceRedownload(true);
        builder.setForceUpdateListener(new ForceUpdateListener() {
            @Override
            public void onShouldForceUpdate() {
                // Closes the home screen when the library signals a forced update.
                finish();
            }
        });
        builder.executeMission(mContext);
    }

    /**
     * Switches the page only; the menu's checked flag and publish slot are left as they were.
     */
    public void setCurrentItem(int index) {
        vpLayout.setCurrentItem(index, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pageChange(PageChangeEvent event) {
        int position = event.getPage();
        if (position >= mListMenu.size()) {
            // a page past the last tab (the log-out posts 999): back to the first tab, no log-in gate
            position = 0;
        } else if (position == 0 || position == 1 || position == 4) {
            if (!MainConfig.isLogin) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                return;
            }
        }
        // From here the steps match the menu click handler, so a tap and an event leave the same
        // state.
        if (position == 2) {
            mListMenu.get(2).setFabu(true);
        } else {
            mListMenu.get(2).setFabu(false);
        }
        for (int i = 0; i < mListMenu.size(); i++) {
            if (mListMenu.get(i).isCheck()) {
                mListMenu.get(i).setCheck(false);
                mAdapterMenu.notifyItemChanged(i);
            }
        }
        vpLayout.setCurrentItem(position, false);
        mAdapterMenu.notifyDataSetChanged();
        mListMenu.get(position).setCheck(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus no longer delivers events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
