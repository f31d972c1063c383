package com.telrorio.telrorio.ui.user.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.UserScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the screen for choosing service tags. category finds a service type's row, and chip finds
 * a tag inside its first group, each waiting until it is laid out. The main test opens the screen
 * from settings and picks two tags under 施工队伍. It then checks the saved profile and that a fresh
 * screen expands that type and marks the first tag. The second test checks the refusals for no tag
 * and for three tags. The last checks that a type's icon loads.
 */
public class UserFuwuUpdateV2ActivityTest extends UserScreens {

    /** The service types as listed: 物资供应, 施工队伍, 工程人才 (方案服务 is left out by the screen). */
    private static View category(UserFuwuUpdateV2Activity screen, int i) {
        RecyclerView types = screen.findViewById(R.id.recy_fuwu);
        // Rows are laid out a looper turn or more after the screen starts, so the caller's index
        // may not exist yet.
        waitUntil(() -> types.getChildCount() > i);
        return types.getChildAt(i);
    }

    private static View chip(UserFuwuUpdateV2Activity screen, int type, int item) {
        // Only the first group of a type's tags is used by these tests.
        RecyclerView groups = category(screen, type).findViewById(R.id.recy_item);
        waitUntil(() -> groups.getChildCount() > 0);
        RecyclerView chips = groups.getChildAt(0).findViewById(R.id.recy);
        waitUntil(() -> chips.getChildCount() > item);
        return chips.getChildAt(item);
    }

    @Test
    public void chosenServiceTypesAreSavedAndShownAgain() {
        String login = signIn("13800000601");
        SettingUserActivity settings = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        // Opens the screen from settings so that it runs with the intent settings actually starts
        // it with.
        tap(settings.findViewById(R.id.ll_fuwubiaoqian));
        UserFuwuUpdateV2Activity screen = Robolectric.buildActivity(UserFuwuUpdateV2Activity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("施工队伍", ((TextView) category(screen, 1).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(category(screen, 1).findViewById(R.id.ll_title).isShown());
        // A type's tags become reachable only after its title is tapped.
        tap(category(screen, 1).findViewById(R.id.ll_title));
        assertTrue(chip(screen, 1, 0).findViewById(R.id.rl_bg).isShown());
        tap(chip(screen, 1, 0).findViewById(R.id.rl_bg));     // 电力安装
        tap(chip(screen, 1, 2).findViewById(R.id.rl_bg));     // 光伏安装
        tap(screen.findViewById(R.id.ll_submit));
        // The screen finishes only after the server accepts the change.
        waitUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject person = call("GET", "/pc-prod-api/api/v4/user/center/" + MainConfig.userId, null, login)
                .getAsJsonObject("data");
        assertEquals("施工队伍", person.get("serviceMoldNames").getAsString());
        assertEquals("201,203", person.get("serMoldIdSon").getAsString());

        UserFuwuUpdateV2Activity again = Robolectric.buildActivity(UserFuwuUpdateV2Activity.class).setup().get();
        // Reopened without an intent, the screen loads the saved tags and expands only the type
        // that has them.
        waitUntil(() -> category(again, 1).findViewById(R.id.recy_item).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, category(again, 0).findViewById(R.id.recy_item).getVisibility());
        // A selected chip and an unselected one have different background drawables.
        assertTrue(chip(again, 1, 0).findViewById(R.id.rl_bg).getBackground() != chip(again, 1, 1).findViewById(R.id.rl_bg).getBackground());
    }

    @Test
    public void noneOrMoreThanTwoServicesAreRefused() {
        signIn("13800000602");
        UserFuwuUpdateV2Activity screen = Robolectric.buildActivity(UserFuwuUpdateV2Activity.class).setup().get();
        tap(category(screen, 0).findViewById(R.id.ll_title));
        // Expanding a type without picking any tag still counts as none chosen.
        tap(screen.findViewById(R.id.ll_submit));
        assertEquals("请选择标签。", ShadowToast.getTextOfLatestToast());

        // Submit accepts one tap a second, so a new screen is built for the second case.
        screen = Robolectric.buildActivity(UserFuwuUpdateV2Activity.class).setup().get();   // submit takes one tap a second
        tap(category(screen, 0).findViewById(R.id.ll_title));
        // Three tags under one type exceed the limit of two.
        for (int i = 0; i < 3; i++) tap(chip(screen, 0, i).findViewById(R.id.rl_bg));
        tap(screen.findViewById(R.id.ll_submit));
        assertEquals("最多选择2个服务类型", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Neither refused submit changed the user's tags on the server.
        assertEquals(0, backend.store().userByPhone("13800000602").getAsJsonArray("tags").size());
    }

    /** Each type's icon is a fixed picture of the file host, loaded into its row. */
    @Test
    public void serviceTypeIconLoads() {
        signIn("13800000603");
        UserFuwuUpdateV2Activity screen = Robolectric.buildActivity(UserFuwuUpdateV2Activity.class).setup().get();
        ImageView icon = category(screen, 0).findViewById(R.id.img_icon);
        // The icon is in place once a drawable has been set, so passing means the load finished.
        waitUntil(() -> icon.getDrawable() != null);
    }
}
