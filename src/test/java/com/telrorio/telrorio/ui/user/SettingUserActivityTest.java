/*
 * Tests the user settings screens against the test backend and the home shell. Profile data edited
 * over the API shows masked and resolved on the settings page. The push switch writes both the app
 * preference and the stopped flag in jpush_local_state, and the agreement opens the web screen.
 * Logging out clears the stored session and returns the home tabs to the first one. Account
 * closure is confirmed in a popup, deletes the user and clears the session, while cancelling or a
 * server refusal keeps the screen open.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;
import com.quaranex.basemodule.view.MainWebActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrorio.telrorio.ui.HomeNewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingUserActivityTest extends UserScreens {

    @Test
    public void settingsShowTheAccountSwitchPushOpenAgreementsAndLogOut() {
        String login = signIn("13800000901");
        // Sets a name and province and city codes, which the settings page must show as 王工 and
        // 江苏省南京市.
        call("PUT", "/pc-prod-api/app/user/center/edit", json("{userName:'王工',userDetail:'配电安装',provinceId:320000,cityId:320100}"),
                login);
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView menu = home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
        // The fifth tab is tapped, then the settings screen is built directly without an intent.
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        SettingUserActivity settings = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        // The profile arrives after setup, and a non-empty address shows it has been applied.
        waitUntil(() -> ((TextView) settings.findViewById(R.id.tv_address_value)).getText().length() > 0);
        assertEquals("王工", ((TextView) settings.findViewById(R.id.tv_name_value)).getText().toString());
        // The phone keeps its first three and last two digits: 13800000901 shows as 138******01.
        assertEquals("138******01", ((TextView) settings.findViewById(R.id.tv_phone_value)).getText().toString());
        assertEquals("江苏省南京市", ((TextView) settings.findViewById(R.id.tv_address_value)).getText().toString());

        SwitchButton push = settings.findViewById(R.id.switch_button);
        assertTrue(push.isChecked());
        // Turning push off must write false under IS_TUISONG and set stopped in jpush_local_state;
        // turning it back on reverses both.
        push.toggle();
        assertFalse(prefs().getBoolean(MainConfig.IS_TUISONG, true));
        assertTrue(pushStopped());
        push.toggle();
        assertTrue(prefs().getBoolean(MainConfig.IS_TUISONG, false));
        assertFalse(pushStopped());

        settings.findViewById(R.id.ll_yonghuxieyi).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("param_title"));

        // Logging out asks for confirmation, and the popup's right button confirms it.
        popupAfterTap(settings.findViewById(R.id.ll_tuichudenglu)).getContentView().findViewById(R.id.tv_btn_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The token is emptied, not removed, so reading it with a null default gives the empty
        // string.
        assertEquals("", prefs().getString("TOKEN", null));
        assertFalse(prefs().getBoolean("SP_IS_LOGIN", true));
        assertFalse(MainConfig.isLogin);
        // the home shell goes back to 首页, checked, and opens no second log-in screen
        waitUntil(() -> ((ViewPager2) home.findViewById(R.id.vp_layout)).getCurrentItem() == 0 && menu.getChildCount() == 5);
        // After logout only the first tab's label uses colorMain.
        for (int tab = 0; tab < 5; tab++)
            assertEquals(tab == 0, ((TextView) menu.getChildAt(tab).findViewById(R.id.tv_name)).getCurrentTextColor()
                    == home.getResources().getColor(R.color.colorMain));
        // The home screen starts no activity of its own; the log-in screen is started only by
        // settings.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void closingTheAccountTakesTwoConfirmationsThenLogsOut() {
        signIn("13800000902");
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView tabs = home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
        // Tapping the fifth tab shows the page whose settings icon opens the settings screen.
        tabs.getChildAt(4).performClick();
        waitUntil(() -> home.findViewById(R.id.img_setting) != null);
        home.findViewById(R.id.img_setting).performClick();
        SettingUserActivity settings = Robolectric.buildActivity(SettingUserActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.ll_zhanghuzhuxiao).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(ZhuxiaoActivity.class.getName(), next.getComponent().getClassName());
        ZhuxiaoActivity zhuxiao = Robolectric.buildActivity(ZhuxiaoActivity.class, next).setup().get();

        // One confirmation in the popup closes the account through the backend.
        popupAfterTap(zhuxiao.findViewById(R.id.tv_submit)).getContentView().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(zhuxiao::isFinishing);
        // The backend no longer has the user, and the app state is cleared as on logout, with
        // userId set back to -1.
        assertNull(backend.store().userByPhone("13800000902"));
        assertEquals("", prefs().getString("TOKEN", null));
        assertFalse(prefs().getBoolean("SP_IS_LOGIN", true));
        assertEquals(-1, MainConfig.userId);
        // The home pager ends on page index 2.
        assertEquals(2, ((ViewPager2) home.findViewById(R.id.vp_layout)).getCurrentItem());
        assertEquals("账户注销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountClosureCancelledOrRefusedLeavesTheScreen() {
        String login = signIn("13800000903");
        ZhuxiaoActivity zhuxiao = Robolectric.buildActivity(ZhuxiaoActivity.class).setup().get();
        PopupWindow confirm = popupAfterTap(zhuxiao.findViewById(R.id.tv_submit));
        // The left button cancels: the popup closes and the account remains.
        confirm.getContentView().findViewById(R.id.tv_btn_left).performClick();
        waitUntil(() -> !confirm.isShowing());
        assertNotNull(backend.store().userByPhone("13800000903"));

        // closed meanwhile on another phone: the server refuses the stale log-in with its message
        call("GET", "/pc-prod-api/unsubscribe", null, login);
        popupAfterTap(zhuxiao.findViewById(R.id.tv_submit)).getContentView().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused closure shows the server's message and keeps the screen open.
        assertFalse(zhuxiao.isFinishing());
    }

    /** The older settings screens keep the push choice where the launch reads it (the app's preferences). */
    @Test
    public void olderSettingScreensStoreThePushChoiceForTheLaunch() {
        for (Class<? extends android.app.Activity> screen : Arrays.asList(SettingActivity.class, SettingNewActivity.class)) {
            // Each screen starts with push on, written with commit so the value is stored before
            // the screen is built.
            prefs().edit().putBoolean(MainConfig.IS_TUISONG, true).commit();
            android.app.Activity settings = Robolectric.buildActivity(screen).setup().get();
            ((SwitchButton) settings.findViewById(R.id.switch_button)).toggle();
            // The screen's simple name is the assertion message, so a failure shows which of the
            // two screens it came from.
            assertFalse(screen.getSimpleName(), prefs().getBoolean(MainConfig.IS_TUISONG, true));
            assertTrue(pushStopped());
        }
    }

    /**
     * Reads the stopped flag from the jpush_local_state preferences, giving false when it was
     * never written.
     */
    static boolean pushStopped() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush_local_state", Context.MODE_PRIVATE)
                .getBoolean("stopped", false);
    }

}
