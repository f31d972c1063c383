/*
 * Exercises the 集市 tab of HomeNewActivity. Each test publishes demands as another user, signs in
 * and opens the tab through openMarket. openMarket taps the tab bar, finds the JiShiV2Fragment
 * through market and waits until its demand list has rows. The tests then cover paging and refresh
 * on the SmartRefreshLayout, the type, region and date popups, and opening demands from the list
 * and the rolling messages together with ad-click counting. They also check the log-in and profile
 * gates in front of a demand.
 */
package com.telrorio.telrorio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JiShiV2FragmentTest extends MarketAppTest {

    /** The 集市 tab of the home screen, as a tap on the tab bar opens it. */
    private View openMarket() {
        // start builds the activity; the menu entries load after that, hence the wait before
        // tapping by name.
        HomeNewActivity home = start(HomeNewActivity.class);
        RecyclerView menu = home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
        waitUntil(() -> textOf(menu).contains("集市"));
        tapRowNamed(menu, "集市");
        // The fragment is added only after the tap, and getView stays null until its view exists,
        // so both checks are needed.
        waitUntil(() -> market(home) != null && market(home).getView() != null);
        View v = market(home).getView();
        // Returns only once the first page has rows, so callers can read list children directly.
        waitUntil(() -> ((RecyclerView) v.findViewById(R.id.recy_xuqiu)).getChildCount() > 0);
        return v;
    }

    private static Fragment market(HomeNewActivity home) {
        // Returns the first JiShiV2Fragment among the activity's fragments, or null before it is
        // added.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof JiShiV2Fragment) return f;
        return null;
    }

    @Test
    public void listsThePublishedDemandsPageByPage() {
        String other = otherUser("13800000101");
        // Twelve type-2 demands, published in order, so item 12 is the newest.
        for (int i = 1; i <= 12; i++) publish(other, "变电站检修" + i, 2);
        signIn("13800000102");

        View market = openMarket();
        waitUntil(() -> textOf(market).contains("变电站检修12"));
        assertTrue(textOf(market).contains("用户0101 发布了需求「变电站检修12」"));
        // The trailing newline anchors the match: "变电站检修2\n" cannot match inside "变电站检修12\n". Its
        // absence shows the first page stops before the oldest items.
        assertFalse(textOf(market).contains("变电站检修2\n"));

        SmartRefreshLayout refresh = market.findViewById(R.id.refresh);
        // Loading more pages in the older items, down to item 1; the newline again keeps 10, 11
        // and 12 from matching.
        refresh.autoLoadMore();
        waitUntil(() -> textOf(market).contains("变电站检修1\n"));

        publish(other, "箱变调试", 2);
        // Waits until loading has finished before asking for a refresh.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // The demand published after the first load appears only after the refresh.
        waitUntil(() -> textOf(market).contains("箱变调试"));
    }

    @Test
    public void filtersByTypeRegionAndEntryDate() {
        String other = otherUser("13800000111");
        // Today's date is the label expected after confirming the date popup's default.
        String today = LocalDate.now().toString();
        // Three demands test the date filter: this one starts in three days, the next started
        // yesterday, and the third has no start time. Only this one is left after the date filter
        // at the end.
        publish(other, "苏州电缆采购", 1, "provinceId", 320000, "cityId", 320500, "startTime", LocalDate.now().plusDays(3) + " 00:00:00");
        publish(other, "杭州线路施工", 2, "provinceId", 330000, "cityId", 330100, "startTime", LocalDate.now().minusDays(1) + " 00:00:00");
        publish(other, "不限时间的施工", 2);
        signIn("13800000112");
        View market = openMarket();
        View list = market.findViewById(R.id.recy_xuqiu);
        waitUntil(() -> textOf(list).contains("杭州线路施工"));

        market.findViewById(R.id.tv_qblx).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("物资供应"));
        // Row 0 is 全部类型, followed by the two types in order, so row 1 is 物资供应, the type-1 demand.
        assertEquals("全部类型\n物资供应\n施工队伍\n", textOf(popup()));
        row(popup().findViewById(R.id.recy_type), 1).performClick();
        // The wait needs the type-2 demand gone and the type-1 demand present, so a list that has
        // not refreshed yet cannot pass.
        waitUntil(() -> !textOf(list).contains("杭州线路施工") && textOf(list).contains("苏州电缆采购"));
        assertEquals("物资供应", ((TextView) market.findViewById(R.id.tv_qblx)).getText().toString());
        market.findViewById(R.id.tv_qblx).performClick();
        // Row 0 clears the type filter, bringing the type-2 demand back.
        row(popup().findViewById(R.id.recy_type), 0).performClick();
        waitUntil(() -> textOf(list).contains("杭州线路施工"));

        market.findViewById(R.id.tv_qbsqbs).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("江苏省"));
        // Province row 4 leads to a city list containing 杭州市 and, after the city tap, to the label
        // 浙江省杭州市.
        row(popup().findViewById(R.id.recy_province), 4).performClick();
        waitUntil(() -> textOf(popup().findViewById(R.id.recy_citiy)).contains("杭州市"));
        row(popup().findViewById(R.id.recy_citiy), 1).performClick();   // after 全部
        waitUntil(() -> !textOf(list).contains("苏州电缆采购") && textOf(list).contains("杭州线路施工"));
        assertEquals("浙江省杭州市", ((TextView) market.findViewById(R.id.tv_qbsqbs)).getText().toString());
        market.findViewById(R.id.tv_qbsqbs).performClick();
        row(popup().findViewById(R.id.recy_province), 0).performClick();
        // Province row 0 leaves a single city entry, 全部市, which clears the region and resets the
        // label to 全国.
        waitUntil(() -> textOf(popup().findViewById(R.id.recy_citiy)).equals("全部市\n"));
        row(popup().findViewById(R.id.recy_citiy), 0).performClick();
        waitUntil(() -> textOf(list).contains("苏州电缆采购"));
        assertEquals("全国", ((TextView) market.findViewById(R.id.tv_qbsqbs)).getText().toString());

        market.findViewById(R.id.tv_qbxqsj).performClick();
        // The date popup's confirm button is taken with its default date, which the label shows as
        // today.
        waitUntil(() -> popupShowing() && popup().findViewById(R.id.tv_sure) != null);
        popup().findViewById(R.id.tv_sure).performClick();
        // Both the demand that started yesterday and the one without a start time drop out.
        waitUntil(() -> !textOf(list).contains("杭州线路施工") && !textOf(list).contains("不限时间的施工"));
        assertTrue(textOf(list).contains("苏州电缆采购"));
        assertEquals(today, ((TextView) market.findViewById(R.id.tv_qbxqsj)).getText().toString());
    }

    @Test
    public void opensADemandFromTheListTheRollingMessagesAndCountsAdClicks() {
        String other = otherUser("13800000121");
        for (int i = 1; i <= 4; i++) publish(other, "光伏运维" + i, 2);
        // The last demand published is the newest, and it is the one both the rolling message and
        // the first list row should open.
        int last = publish(other, "开关柜更换", 1);
        // The account that signs in next has its profile completed first, so tapping a demand
        // opens it instead of showing the profile prompt.
        completeProfile(otherUser("13800000122"));
        signIn("13800000122");
        View market = openMarket();
        RecyclerView list = market.findViewById(R.id.recy_xuqiu);
        // The ad list must be in prefs before the refresh so that the refreshed list can place its
        // ad banner.
        waitUntil(() -> prefs().contains(MainConfig.GUANGGAO_STR));
        SmartRefreshLayout refresh = market.findViewById(R.id.refresh);
        waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // After the refresh, the fourth child (index 3) holds the visible ad banner.
        waitUntil(() -> list.getChildCount() > 3 && list.getChildAt(3).findViewById(R.id.banner_guanggao).getVisibility() == View.VISIBLE);

        // recyclerIn reaches the banner's inner list, and its first child is the ad image.
        recyclerIn(list.getChildAt(3).findViewById(R.id.banner_guanggao)).getChildAt(0).performClick();
        waitUntil(() -> backend.store().count("adClicks") == 1);
        assertEquals("static/ads/market-1.jpg", backend.store().rows("adClicks").get(0).get("uri").getAsString());

        // The fragment's context is the hosting activity, whose shadow records started intents.
        Activity home = (Activity) market.getContext();
        ((ViewGroup) market.findViewById(R.id.marqueeView)).getChildAt(0).performClick();
        // The first rolling message opens the newest demand.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(XuqiuDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(last, detail.getIntExtra("C_PARAM_ID", -1));

        list.getChildAt(0).findViewById(R.id.ll_xuqiu).performClick();
        // The first list row also opens the newest demand.
        assertEquals(last, shadowOf(home).getNextStartedActivity().getIntExtra("C_PARAM_ID", -1));
    }

    /** A demand opens only for a logged-in user with a complete profile; else log-in or the profile prompt. */
    @Test
    public void aDemandNeedsALogInAndACompleteProfile() {
        publish(otherUser("13800000131"), "电缆敷设", 2);
        // This account's profile is not completed, unlike in the previous test.
        signIn("13800000132");
        View market = openMarket();
        RecyclerView list = market.findViewById(R.id.recy_xuqiu);
        Activity home = (Activity) market.getContext();

        list.getChildAt(0).findViewById(R.id.ll_xuqiu).performClick();
        waitUntil(MarketAppTest::popupShowing);
        assertTrue(textOf(popup()).contains("完善"));
        // Only the prompt appeared; no activity was started.
        assertNull(shadowOf(home).getNextStartedActivity());

        // With the log-in flag false, the same tap starts LoginActivity instead.
        MainConfig.isLogin = false;
        list.getChildAt(0).findViewById(R.id.ll_xuqiu).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
