/*
 * Builds the home screen's bottom navigation bar from tabs filtered by MainConfig flags, and
 * checks for an app update each time the activity starts. initData calls initMenu, which turns the
 * chosen MenuBean entries into parallel arrays of labels, icons and fragments and hands them to
 * EasyNavigationBar. The tab-click listener sends logged-out users to LoginActivity for some
 * positions, and turns position 3 into a confirmation popup that opens a WeChat mini program. The
 * page listener recolors the status bar and posts a MenuEvent on every page change. Positions are
 * fixed indices into the filtered list, so which tab a position means depends on which flags are
 * enabled.
 */
package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.blankj.utilcode.util.BarUtils;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.bean.MenuBean;
import com.telrorio.telrorio.bean.VersionBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.ui.fragment.GeRenFragment;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiFragment;
import com.telrorio.telrorio.ui.fragment.GongyingshangFragment;
import com.telrorio.telrorio.ui.fragment.JiShiFragment;
import com.telrorio.telrorio.weight.MessageDialogCannelPopup;
import com.google.gson.Gson;
import com.quaranex.basemodule.util.NullUtil;
import com.next.easynavigation.view.EasyNavigationBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OldHomeActivity extends MyBaseActivity {

    /**
     * Assigned by OldHomeActivity_ViewBinding from R.id.menu_bar and set back to null by its
     * unbind, so it is only usable between bind and unbind.
     */
    @BindView(R.id.menu_bar)
    EasyNavigationBar menuBar;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        // initMenu reads the MainConfig flags only here, so a flag changed later has no effect
        // until the activity is created again.
        initMenu();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only on first creation, so coming back from another activity
        // or from the background sends a new version request each time.
        checkUpdate();
    }

    private void initMenu() {
        List<MenuBean> listTab = new ArrayList<>();

        MenuBean menuJS = new MenuBean("集市", R.drawable.icon_js_def, R.drawable.icon_js_hig, new JiShiFragment());
        MenuBean menuGYS = new MenuBean("供应商", R.drawable.icon_gys_def, R.drawable.icon_gys_hig, new GongyingshangFragment());
        // The menuShop entry gets its own JiShiFragment instance, separate from the one held by
        // menuJS.
        MenuBean menuShop = new MenuBean("商城", R.drawable.icon_menu_shop_def, R.drawable.icon_menu_shop_sel, new JiShiFragment());
        MenuBean menuGZT = new MenuBean("工作台", R.drawable.icon_gzt_def, R.drawable.icon_gzt_hig, new GongZuoTaiFragment());
        MenuBean menuGR = new MenuBean("个人", R.drawable.icon_gr_def, R.drawable.icon_gr_hig, new GeRenFragment());

        // The order of these adds sets the tab positions: with every flag true the list is menuGZT
        // 0, menuGYS 1, menuJS 2, menuShop 3, menuGR 4. menuShop is guarded by MENU_GONGZUOTAI, so
        // it appears or disappears together with menuGZT. For example, with MENU_GONGYINGSHANG
        // false, menuJS moves to position 1 and menuShop to 2.
        if (MainConfig.MENU_GONGZUOTAI) {
            listTab.add(menuGZT);
        }
        if (MainConfig.MENU_GONGYINGSHANG) {
            listTab.add(menuGYS);
        }
        if (MainConfig.MENU_JISHI) {
            listTab.add(menuJS);
        }
        if (MainConfig.MENU_GONGZUOTAI) {
            listTab.add(menuShop);
        }
        if (MainConfig.MENU_GEREN) {
            listTab.add(menuGR);
        }

        // Index i in each of these arrays and in fragments comes from the same MenuBean, so the
        // bar pairs labels, icons and pages by position. All are empty when every flag is off.
        String[] tabText = new String[listTab.size()];
        int[] normalIcon = new int[listTab.size()];
        int[] selectIcon = new int[listTab.size()];
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < listTab.size(); i++) {
            tabText[i] = listTab.get(i).getName();
            normalIcon[i] = listTab.get(i).getIcon();
            selectIcon[i] = listTab.get(i).getIconSel();
            fragments.add(listTab.get(i).getFragment());
        }

        // The bar is given the parallel arrays plus the activity's support FragmentManager to host
        // the fragments. The remaining calls only set sizes, colors, the divider line and badge
        // placement.
        menuBar.defaultSetting()
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(20)
                .tabTextSize(10)
                .tabTextTop(2)
                .normalTextColor(Color.parseColor("#666666"))
                .selectTextColor(Color.parseColor("#333333"))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#ffffff"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Positions 0, 1 and 4 are menuGZT, menuGYS and menuGR when every flag is
                        // on. A logged-out user who taps one of them is sent to LoginActivity, and
                        // the event returns true instead of falling through to false.
                        if ((position == 0 || position == 1 || position == 4) && (!MainConfig.isLogin)) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);

                            return true;
                        }

                        // Position 3 is menuShop when every flag is on. A tap shows a centered
                        // confirmation popup and returns true whatever the user later chooses.
                        // Only the confirm button's listener launches the mini program.
                        if (position == 3) {
                            MessageDialogCannelPopup popupl = new MessageDialogCannelPopup(mContext);
                            popupl.setPopupGravity(Gravity.CENTER);
                            popupl.init(
                                    "提示",
                                    "即将打开\"示例小店\"小程序",
                                    "允许", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // Registers the app id with the WeChat API, asks it to
                                            // open the release build of the mini program named in
                                            // userName, and closes the popup after sending the
                                            // request.
                                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                            api.sendReq(req);
                                            popupl.dismiss();
                                        }
                                    });
                            popupl.showPopupWindow();
                            return true;
                        }

                        if (position == 2) {
                            menuBar.getChildAt(2);
                        }

                        // Every tap not handled above returns false. This includes the gated
                        // positions once MainConfig.isLogin is true.
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        // Tapping the tab that is already selected is never intercepted.
                        return false;
                    }
                })
                .smoothScroll(false)
                .canScroll(false)
                .mode(0)
                .navigationHeight(60)
                .lineHeight(1)
                .lineColor(Color.parseColor("#cccccc"))
                .centerLayoutRule(1)
                .centerLayoutBottomMargin(10)
                .hasPadding(true)
                .hintPointLeft(-3)
                .hintPointTop(-3)
                .hintPointSize((float) 6)
                .msgPointLeft(-10)
                .msgPointTop(-10)
                .msgPointTextSize(9)
                .msgPointSize((float) 18)
                .centerAlignBottom(true)
                .centerTextTopMargin(50)
                .centerTextSize(15)
                .centerNormalTextColor(Color.parseColor("#ff0000"))
                .centerSelectTextColor(Color.parseColor("#00ff00"))
                .setMsgPointColor(Color.RED)
                .setMsgPointMoreRadius(99)
                .setMsgPointMoreWidth((float) 20)
                .setMsgPointMoreHeight((float) 20)
                .textSizeType(1)            //设置文字大小单位
                .setOnTabLoadListener(new EasyNavigationBar.OnTabLoadListener() {   //监听tab加载完成的时机
                    @Override
                    public void onTabLoadCompleteEvent() {
                        // Once the tabs finish loading, position 2 is selected without animation.
                        // With every flag on, the bar therefore opens on menuJS rather than on the
                        // first tab. This needs at least three tabs.
                        menuBar.selectTab(2, false);

                    }
                })
                .build();

        // Pushes the bar's content below the status bar. It then gives the status bar colorMain
        // with light mode off, the same styling onPageSelected uses for position 2, the page
        // selected on load.
        BarUtils.addMarginTopEqualStatusBarHeight(menuBar);
        BarUtils.setStatusBarColor(mActivity.getWindow(), getResources().getColor(R.color.colorMain));
        BarUtils.setStatusBarLightMode(mActivity.getWindow(), false);

        menuBar.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 2 and 4 get a colorMain status bar with light mode off. Every other page
                // gets a white bar with light mode on, so the status icons switch to dark and stay
                // visible.
                if (position == 2 || position == 4) {
                    BarUtils.setStatusBarColor(mActivity.getWindow(), getResources().getColor(R.color.colorMain));
                    BarUtils.setStatusBarLightMode(mActivity.getWindow(), false);
                } else {
                    BarUtils.setStatusBarColor(mActivity.getWindow(), getResources().getColor(R.color.white));
                    BarUtils.setStatusBarLightMode(mActivity.getWindow(), true);
                }

                // Posted after every page change, including changes made through setCurrentItem,
                // so that EventBus subscribers can react to the switch.
                EventBus.getDefault().post(new MenuEvent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void checkUpdate() {
        // AllenVersionChecker requests this URL and passes the response body to
        // onRequestVersionSuccess. The returned UIData drives the update dialog, and returning
        // null shows nothing.
        String url = MainConfig.APP_UPDATE_URL;
        AllenVersionChecker.getInstance()
                .requestVersion()
                .setRequestUrl(url)
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        VersionBean bean = null;

                        // A parse failure is swallowed and leaves bean null, so the check below
                        // falls through to return null.
                        try {
                            bean = new Gson().fromJson(result, VersionBean.class);
                        } catch (Exception e) {

                        }

                        // Only a response code of 200 is considered. The server's versionCode
                        // string is parsed and compared with the installed versionCode. For
                        // example, "12" against installed 11 returns a dialog with the server's
                        // download URL, while "11" or lower returns null.
                        if (NullUtil.isNotNull(bean) && bean.getCode() == 200) {
                            try {
                                PackageInfo info = mActivity.getApplication().getPackageManager().getPackageInfo(mContext.getPackageName(), 0);

                                int versionCode = info.versionCode;
                                if (NullUtil.isNotNull(Integer.valueOf(bean.getData().getVersionCode())) && Integer.valueOf(bean.getData().getVersionCode()) > versionCode) {
                                    return UIData.create()
                                            .setTitle(getResources().getString(R.string.app_name))
                                            .setContent("发现新版本，点击确认开始升级！")
                                            .setDownloadUrl(bean.getData().getAppUrl());
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                })
                .setForceRedownload(true)
                .setForceUpdateListener(new ForceUpdateListener() {
                    @Override
                    public void onShouldForceUpdate() {
                        // When the checker reports a forced update, the home screen closes itself.
                        finish();
                    }
                })
                .executeMission(mContext);
    }

    /**
     * Switches pages on the ViewPager directly rather than through a tab click, so the login and
     * popup checks in onTabSelectEvent are not applied. Index i uses the same filtered positions
     * as the tabs.
     */
    public void setCurrentItem(int i) {
        menuBar.getViewPager().setCurrentItem(i);
    }

}
