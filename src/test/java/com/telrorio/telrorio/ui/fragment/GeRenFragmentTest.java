/*
 * Drives the profile tab of the home screen for a signed-in user. meTab opens the tab and waits
 * for the profile, message count and menu grid to load. entry finds a grid cell by its exact text,
 * paging the grid sideways once if needed. Tests seed profile edits, favourites, certifications
 * and stored ads through the backend and preferences. They then tap entries and read the next
 * started activity, popup or toast. The @Before hook sets autoApprove on the seed before each
 * test.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaranex.basemodule.view.MainWebActivity;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.TuiguangFenxiangActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;
import com.telrorio.telrorio.ui.user.UserScreens;
import com.telrorio.telrorio.ui.user.fuwu.ChengduihuipiaoActivity;
import com.telrorio.telrorio.ui.user.fuwu.DianliketangActivity;
import com.telrorio.telrorio.ui.user.fuwu.FalvfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.JinrongfuwuActivity;
import com.telrorio.telrorio.ui.user.fuwu.LvyuebaohanActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZizhiShengtaiActivity;
import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;
import com.telrorio.telrorio.ui.user.renzheng.ZizhiRenzhengActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GeRenFragmentTest extends UserScreens {

    /** Written for a backend that approves certifications at once: the reviewer here. */
    @Before
    public void approveCertifications() {
        backend.store().seed().addProperty("autoApprove", true);
    }

    /** Opens the home screen on its 个人 tab, as a tap on the tab bar does, once the profile is shown. */
    private static HomeNewActivity meTab() {
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // The tab bar's recycler is looked up inside ll_buttom_bg, and child 4 is the tab tapped.
        RecyclerView tabs = home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
        tabs.getChildAt(4).performClick();
        // The tab's content comes from several backend requests, so the wait covers the name, the
        // message count and the menu grid together.
        waitUntil(() -> home.findViewById(R.id.tv_username) != null
                && ((TextView) home.findViewById(R.id.tv_username)).getText().length() > 0
                && ((TextView) home.findViewById(R.id.tv_xiaoxi)).getText().length() > 0
                && ((RecyclerView) home.findViewById(R.id.recy_geren)).getChildCount() > 0);
        return home;
    }

    private static View entry(HomeNewActivity home, int grid, String name) {
        RecyclerView list = home.findViewById(grid);
        // At most two pages are searched: the first, then one more after scrolling by the list's
        // width. A name found on neither fails with the list's full text.
        for (int page = 0; page < 2; page++, list.scrollBy(list.getWidth(), 0))   // the service grid pages sideways
            for (int i = 0; i < list.getChildCount(); i++)
                if (textOf(list.getChildAt(i)).trim().equals(name)) return list.getChildAt(i);
        throw new AssertionError(name + " not in " + textOf(list));
    }

    private static String text(HomeNewActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsTheProfileCountsBannerAndMenusAndOpensTheirScreens() {
        // logIn supplies the other user's id for the favourite, and signIn then makes this user
        // current.
        int other = logIn("13800000102").get("userId").getAsInt();
        String me = signIn("13800000101");
        // The name and the province and city ids set here are what the profile later shows as name
        // and address.
        call("PUT", "/pc-prod-api/app/user/center/edit", json("{userName:'张工',provinceId:320000,cityId:320100}"), me);
        call("GET", "/pc-prod-api/app/user/center/joinCollect?type=1&id=" + other, null, me);
        // authType 1 submits the identity certification. With autoApprove set, its badge shows
        // afterwards.
        call("POST", "/pc-prod-api/authenticate", json("{authType:1,face:'files/f.jpg',opposite:'files/o.jpg'}"), me);
        // the ads, stored as the launch stores them
        prefs().edit().putString(MainConfig.GUANGGAO_STR,
                call("GET", "/pc-prod-api/app/advertising/list", null, null).get("data").toString()).commit();

        HomeNewActivity home = meTab();
        assertEquals("张工", text(home, R.id.tv_username));
        assertEquals("江苏省南京市", text(home, R.id.tv_address));
        assertEquals("100", text(home, R.id.tv_jifen));
        // The single favourite is the other user, added above.
        assertEquals("1", text(home, R.id.tv_shoucang));
        assertEquals("3", text(home, R.id.tv_xiaoxi));           // welcome, points and certification notices
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_sfrz).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.img_qyrz).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_banner_card).getVisibility());
        assertTrue(textOf(home.findViewById(R.id.recy_fuwu)).contains("推广任务"));

        tap(entry(home, R.id.recy_geren, "个人主页"));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(UserInfoDetailActivity.class.getName(), page.getComponent().getClassName());
        // The personal page opens for the current user, whose id MainConfig holds after signIn.
        assertEquals(MainConfig.userId, page.getIntExtra("C_PARAM_ID", -1));

        tap(entry(home, R.id.recy_geren, "企业认证"));            // never applied: the form opens
        // This entry starts its activity only after an asynchronous step, so the test waits for
        // the intent to appear.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(QiyeRenzhengActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        tap(home.findViewById(R.id.img_setting));
        assertEquals(SettingUserActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void certificationEntriesFollowTheStateOnTheServer() {
        String me = signIn("13800000103");
        int uid = MainConfig.userId;
        call("POST", "/pc-prod-api/authenticate", json("{authType:1,face:'files/f.jpg',opposite:'files/o.jpg'}"), me);
        // A business certification (authType 0) is inserted straight into the store with status 3
        // and a reply text, which the entry shows as a rejection.
        backend.store().insert("certs", json("{userId:" + uid + ",authType:0,status:3,reply:'营业执照不清晰'}"));
        HomeNewActivity home = meTab();

        // An approved certification opens an information popup and starts no screen.
        PopupWindow done = popupAfterTap(entry(home, R.id.recy_geren, "实名认证"));
        assertTrue(textOf(done.getContentView()).contains("已认证"));
        assertNull(shadowOf(home).peekNextStartedActivity());
        tap(done.getContentView().findViewById(R.id.tv_btn));
        waitUntil(() -> !done.isShowing());

        PopupWindow rejected = popupAfterTap(entry(home, R.id.recy_geren, "企业认证"));
        assertTrue(textOf(rejected.getContentView()).contains("营业执照不清晰"));
        // The rejected popup's button leads to the form, so the user can apply again.
        tap(rejected.getContentView().findViewById(R.id.tv_btn));
        assertEquals(QiyeRenzhengActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Each entry of the menu list shows; a tap opens its screen, or WeChat, which this device lacks. */
    @Test
    public void everyMenuEntryShowsAndOpensWhatItsTapOpens() {
        signIn("13800000104");
        HomeNewActivity home = meTab();
        Object[][] entries = {{R.id.recy_geren, "资质认证", ZizhiRenzhengActivity.class},
                {R.id.recy_fuwu, "推广任务", TuiguangFenxiangActivity.class}, {R.id.recy_fuwu, "承兑汇票", ChengduihuipiaoActivity.class},
                {R.id.recy_fuwu, "资质生态", ZizhiShengtaiActivity.class}, {R.id.recy_fuwu, "履约保函", LvyuebaohanActivity.class},
                {R.id.recy_fuwu, "电力课堂", DianliketangActivity.class}, {R.id.recy_fuwu, "法律服务", FalvfuwuActivity.class},
                {R.id.recy_fuwu, "一键咨询", NO_WECHAT}, {R.id.recy_fuwu, "联系客服", NO_WECHAT}, {R.id.recy_fuwu, "联系我们", NO_WECHAT},
                {R.id.recy_fuwu, "平台合作", MainWebActivity.class}, {R.id.recy_other, "邀请好友", null},
                {R.id.recy_other, "问题反馈", JinrongfuwuActivity.class}};
        for (Object[] e : entries) {
            // Toasts are cleared each round, so an earlier entry's toast cannot satisfy the check.
            ShadowToast.reset();
            tap(entry(home, (Integer) e[0], (String) e[1]));
            Intent opened = shadowOf(home).getNextStartedActivity();
            // A Class expects that activity. A String expects no activity and that toast. null
            // expects no activity and no toast at all, as with 邀请好友.
            if (e[2] instanceof Class) assertEquals(e[1] + "", ((Class<?>) e[2]).getName(), opened.getComponent().getClassName());
            else assertTrue(e[1] + "", opened == null && Objects.equals(e[2], ShadowToast.getTextOfLatestToast()));
        }
    }

    /**
     * This is the toast that the entries needing the messaging app show on this device, compared
     * against the ShadowToast text.
     */
    private static final String NO_WECHAT = "此设备暂未安装微信";
}
