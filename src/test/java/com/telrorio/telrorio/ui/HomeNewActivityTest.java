/*
 * Checks the home screen's bottom tab bar. Signed in, each of the five tabs shows its page. The
 * personal page's unread count then draws a red badge on its tab, which is detected by drawing the
 * tab into a recording canvas. Logged out, the tabs and the publish button that need an account
 * start the log-in screen instead. Pressing back twice quickly leaves the app.
 */
package com.telrorio.telrorio.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.fragment.GeRenFragment;
import com.telrorio.telrorio.ui.fragment.GongZuoTaiFragment;
import com.telrorio.telrorio.ui.fragment.GongyingshangFragment;
import com.telrorio.telrorio.ui.fragment.HomeV2Fragment;
import com.telrorio.telrorio.ui.fragment.JiShiV2Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeNewActivityTest extends AppTest {

    /**
     * Both fields are static and are read by the home screen; each test starts logged out with no
     * unread count.
     */
    @Before
    public void loggedOut() {
        MainConfig.isLogin = false;
        MainConfig.MSG_COUNT = 0;
    }

    /** Each tab shows its page; the personal page's unread count puts the badge on its tab. */
    @Test
    public void tabsShowTheirPagesAndTheUnreadBadge() {
        signIn("13800000021");
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView menu = menuOf(home);
        assertEquals("首页\n供应商\n集市\n工作台\n个人\n", textOf(menu));
        // No badge yet: the unread count comes with the personal page, which has not been opened.
        assertFalse(badgeDrawn(menu, 4));

        Class<?>[] pages = {HomeV2Fragment.class, GongyingshangFragment.class, JiShiV2Fragment.class, GongZuoTaiFragment.class, GeRenFragment.class};
        String[] shows = {"拟在建", "合作过的人", "全部类型", "发布需求", "用户0021"};
        ViewPager2 pager = home.findViewById(R.id.vp_layout);
        for (int i = 0; i < pages.length; i++) {
            int tab = i;
            menu.findViewHolderForAdapterPosition(tab).itemView.performClick();
            waitUntil(() -> textOf(pager).contains(shows[tab]));
            // ViewPager2's fragment adapter tags each page "f" plus its item id, which here equals
            // the tab position.
            Fragment page = home.getSupportFragmentManager().findFragmentByTag("f" + tab);
            assertTrue(pages[tab].isInstance(page) && page.isResumed());
        }
        // Once the personal page has loaded, its unread count draws the badge on tab 4.
        waitUntil(() -> badgeDrawn(menu, 4));
    }

    /** Logged out, the supplier, workbench and personal tabs and the publish button ask for a log-in. */
    @Test
    public void tabsThatNeedALogInOpenTheLogInScreen() {
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView menu = menuOf(home);
        // Tabs 1, 3 and 4 each start the log-in screen, and the pager stays on the first page.
        for (int tab : new int[]{1, 3, 4}) {
            menu.findViewHolderForAdapterPosition(tab).itemView.performClick();
            LoginActivityTest.nextStarted(LoginActivity.class);
        }
        ViewPager2 pager = home.findViewById(R.id.vp_layout);
        assertEquals(0, pager.getCurrentItem());

        // The market tab opens without a log-in; only its publish button, shown once the tab is
        // current, asks for one.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitUntil(() -> pager.getCurrentItem() == 2 && textOf(menu).contains("发布"));
        menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_fabu).performClick();
        LoginActivityTest.nextStarted(LoginActivity.class);
    }

    /** Back once warns, back again at once leaves the app. */
    @Test
    public void backTwiceExits() {
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        pressBack(home);
        assertEquals("点击第二次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    /** The tab bar (the home page has a menu list under the same id). */
    private static RecyclerView menuOf(HomeNewActivity home) {
        // The search is scoped to the bottom bar because the home page holds another list under
        // the same id.
        return home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
    }

    /** Whether the tab's item draws the badge (a red mark over it). */
    private static boolean badgeDrawn(RecyclerView menu, int tab) {
        View item = menu.findViewHolderForAdapterPosition(tab).itemView.findViewById(R.id.ll_menu_show);
        boolean[] red = {false};
        // Bitmaps of zero width or height cannot be created, so each side is at least 1 pixel.
        // Only drawRoundRect is overridden, to record whether any rounded rectangle is drawn with
        // the badge's red.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, item.getWidth()), Math.max(1, item.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
                red[0] |= paint.getColor() == Color.parseColor("#FF3B30");
            }
        };
        item.draw(canvas);
        return red[0];
    }

    private static void pressBack(HomeNewActivity home) {
        // Both the key's down and up events are sent, as a real press sends them.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
