/*
 * Tests the workspace tab of the home screen, both as demand owner and as bidder. Static helpers
 * publish demands and sign-ups through the API. openWorkspace switches the home pager to page 3
 * and returns the fragment once its view exists, and row and find locate a list row by its text.
 * The @Before hook resets Debounce so that taps in one test are accepted regardless of the last
 * one. Popups are reached through Windows.inPopup after idling the main looper.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.telrorio.telrorio.Windows;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import org.robolectric.shadows.ShadowLooper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.user.JifenActivity;
import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Test;
import com.telrorio.telrorio.Debounce;


import static org.robolectric.Shadows.shadowOf;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GongZuoTaiFragmentTest extends AppTest {

    @Before
    public void tapsAccepted() {
        Debounce.reset();
    }

    /**
     * Publishes a type 1 demand with agreement set and returns the new id from the response's data
     * field.
     */
    public static int publish(String token, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("demandName", name);
        d.addProperty("demandTypeId", 1);
        d.addProperty("agreement", 1);
        return call("POST", "/pc-prod-api/v2/app/demand/publish", d, token).get("data").getAsInt();
    }

    /**
     * Signs up with a remark and the 月结 payment method, both of which the bidder's detail popup
     * shows later.
     */
    public static void join(String token, int demandId, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("demandId", demandId);
        b.addProperty("remark", remark);
        b.addProperty("payMethod", "月结");
        call("POST", "/pc-prod-api/app/bid/joinBid", b, token);
    }

    static GongZuoTaiFragment openWorkspace() {
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // Page 3 of the home pager is the workspace. The fragment and its view appear only after
        // the switch, so the test waits for both.
        home.setCurrentItem(3);
        waitUntil(() -> workspace(home) != null && workspace(home).getView() != null);
        return workspace(home);
    }

    /**
     * Returns the first GongZuoTaiFragment attached to the activity, or null while none is
     * attached.
     */
    static GongZuoTaiFragment workspace(HomeNewActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof GongZuoTaiFragment) return (GongZuoTaiFragment) f;
        return null;
    }

    @Test
    public void showsMyDemandsCountsAndWorkMessages() {
        // The bidder signs in first only to get a token. Signing in as the owner last makes the
        // owner the current user.
        String bidder = signIn("13800000902");
        String owner = signIn("13800000901");
        int id = publish(owner, "配电房改造");
        publish(owner, "电缆敷设");
        join(bidder, id, "三天进场");

        GongZuoTaiFragment ws = openWorkspace();
        View view = ws.getView();
        waitUntil(() -> textOf(view).contains("电缆敷设") && textOf(view).contains("配电房改造"));
        // Two published demands give a publishing count of 2.
        assertEquals("2", ((TextView) view.findViewById(R.id.tv_fabu_count)).getText().toString());
        // The bidder's sign-up shows as a work message in the marquee.
        waitUntil(() -> textOf(view).contains("用户0902 报名了您的需求「配电房改造」"));
        assertTrue(view.findViewById(R.id.marqueeView).isShown());
        View card = row(view.findViewById(R.id.recy), "电缆敷设");   // my own demand: its counts, no dead 编辑
        assertTrue(card.findViewById(R.id.tv_hezuo_count).isShown() && !card.findViewById(R.id.tv_edit).isShown());

        // The 报名中 tile keeps only demands I signed up for: none here.
        view.findViewById(R.id.rl_baomingzhong).performClick();
        waitUntil(() -> view.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        // Switching back to the 发布中 tile reloads both demands.
        view.findViewById(R.id.rl_fabuzhong).performClick();
        waitUntil(() -> textOf(view).contains("电缆敷设") && textOf(view).contains("配电房改造"));
    }

    /** The list row showing this text. */
    static View row(RecyclerView list, String text) {
        // Waits until a row with the text is bound, so callers can tap right after a reload.
        waitUntil(() -> find(list, text) != null);
        return find(list, text);
    }

    /**
     * Only child views currently attached are scanned, so rows scrolled out of view are not found.
     */
    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (textOf(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void closingThenDeletingADemandUpdatesListAndCounts() {
        String owner = signIn("13800000911");
        int id = publish(owner, "箱变安装");
        GongZuoTaiFragment ws = openWorkspace();
        RecyclerView list = ws.getView().findViewById(R.id.recy);
        TextView publishing = ws.getView().findViewById(R.id.tv_fabu_count);
        // The row is tapped only after the count reads 1 and the refresh has ended, so a reload
        // cannot swap the row mid-action.
        waitUntil(() -> publishing.getText().toString().equals("1") && refreshed(ws.getView()));

        row(list, "箱变安装").findViewById(R.id.tv_btn_right).performClick();
        // Idling the main looper lets the popup attach before Windows.inPopup looks for it.
        ShadowLooper.idleMainLooper();
        Windows.<View>inPopup(R.id.ll_submit).performClick();
        // Closing takes the publishing count from 1 to 0 and marks the row [已关闭].
        waitUntil(() -> textOf(row(list, "箱变安装")).contains("[已关闭]") && publishing.getText().toString().equals("0"));
        assertEquals(4, backend.store().row("demands", id).get("status").getAsInt());

        // The older "我发布的" screen deletes a finished demand from its swipe menu.
        GongZuoTaiAcitivity mine = Robolectric.buildActivity(GongZuoTaiAcitivity.class,
                new Intent().putExtra("C_PARAM_TYPE", 1)).setup().get();
        RecyclerView mineList = mine.findViewById(R.id.recy);
        // Its pull-to-refresh on opening empties the list before reloading it: wait for the reload.
        waitUntil(() -> mineList.getAdapter().getItemCount() > 0 && refreshed(mineList.getRootView()));
        // The first menu item is delete, and its confirmation popup uses tv_btn_right.
        ViewGroup menu = findMenu(row(mineList, "箱变安装"));
        menu.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Windows.<View>inPopup(R.id.tv_btn_right).performClick();
        // Deletion removes the store row entirely, and the list then has no such row.
        waitUntil(() -> backend.store().row("demands", id) == null);
        assertTrue(find(mineList, "箱变安装") == null);
    }

    @Test
    public void bidderSeesTheirSignUpAndUnlocksTheOwnersPhone() {
        String owner = signIn("13800000941");
        int id = publish(owner, "电缆头制作");
        String bidder = signIn("13800000942");
        join(bidder, id, "两人一天");
        GongZuoTaiFragment ws = openWorkspace();
        RecyclerView list = ws.getView().findViewById(R.id.recy);
        waitUntil(() -> textOf(row(list, "电缆头制作")).contains("[已报名]"));
        assertEquals("1", ((TextView) ws.getView().findViewById(R.id.tv_baoming_count)).getText().toString());

        assertFalse(row(list, "电缆头制作").findViewById(R.id.tv_hezuo_count).isShown());   // not my demand: no counts
        assertTrue(row(list, "电缆头制作").findViewById(R.id.tv_btn_left).isShown());
        row(list, "电缆头制作").findViewById(R.id.tv_btn_left).performClick();
        // Waiting for the detail popup's attachment count shows the popup is open. Its root then
        // carries the remark and payment method from join.
        Windows.inPopup(R.id.tv_fujian_count);
        assertTrue(textOf(Windows.roots().get(0)).contains("两人一天"));
        assertTrue(textOf(Windows.roots().get(0)).contains("月结"));
        Windows.<View>inPopup(R.id.img_close).performClick();

        row(list, "电缆头制作").findViewById(R.id.tv_btn_right).performClick();
        ShadowLooper.idleMainLooper();
        Windows.<View>inPopup(R.id.ll_submit).performClick();
        waitUntil(() -> textOf(row(list, "电缆头制作")).contains("致电沟通"));
        row(list, "电缆头制作").findViewById(R.id.tv_btn_right).performClick();
        Intent dial = shadowOf(ws.getActivity()).getNextStartedActivity();
        assertEquals("tel:13800000941", dial.getDataString());
        // The expected 88 is 100 minus 2 for the sign-up and 10 for the unlock.
        assertEquals(100 - 2 - 10, backend.store().userByPhone("13800000942").get("integral").getAsInt());
    }

    @Test
    public void unlockingWithoutPointsOpensThePointsPage() {
        String owner = signIn("13800000951");
        int id = publish(owner, "避雷检测");
        String bidder = signIn("13800000952");
        join(bidder, id, "明天到");
        int userRow = backend.store().userByPhone("13800000952").get("id").getAsInt();
        // Five points is below the 10 an unlock costs, so the server refuses.
        backend.store().update("users", userRow, u -> u.addProperty("integral", 5));
        GongZuoTaiFragment ws = openWorkspace();
        RecyclerView list = ws.getView().findViewById(R.id.recy);
        row(list, "避雷检测").findViewById(R.id.tv_btn_right).performClick();
        ShadowLooper.idleMainLooper();
        Windows.<View>inPopup(R.id.ll_submit).performClick();
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("积分不足"));
        assertEquals(JifenActivity.class.getName(), shadowOf(ws.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // After the refusal the row keeps its 立即沟通 action.
        assertTrue(textOf(row(list, "避雷检测")).contains("立即沟通"));
    }

    /** The swipe menu with items (SwipeMenuView) inside a row. */
    static ViewGroup findMenu(View v) {
        // Searches depth-first for the first SwipeMenuView that has children, skipping empty menus
        // so the search goes on, and returns null when there is none.
        if (v instanceof SwipeMenuView && ((ViewGroup) v).getChildCount() > 0) return (ViewGroup) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewGroup m = findMenu(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        return null;
    }
}
