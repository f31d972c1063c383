/*
 * Seeds three demands from another user across types 1 and 2 and two regions. The test then
 * reaches the type list screen through the home screen's third bottom tab and the first cell of
 * its type grid. That cell, 物资供应, lists both type-1 demands but not the type-2 one, and narrowing
 * the region to a city keeps only that city's demand.
 */
package com.telrorio.telrorio.ui.jishi;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.HomeNewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class JishiSecondActivityTest extends MarketAppTest {

    /** The market tab's type grid opens one service type's demands, by region. */
    @Test
    public void listsOneTypeByRegion() {
        String other = otherUser("13800000201");
        publish(other, "南京电缆采购", 1, "provinceId", 320000, "cityId", 320100);
        publish(other, "深圳变压器采购", 1, "provinceId", 440000, "cityId", 440300);
        publish(other, "南京线路施工", 2, "provinceId", 320000, "cityId", 320100);
        signIn("13800000202");

        framesFollowTheClock();
        HomeNewActivity home = start(HomeNewActivity.class);
        RecyclerView tabs = home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
        // The market is the third tab, so the bottom list needs at least three children before
        // index 2 is tapped.
        waitUntil(() -> tabs.getChildCount() > 2);
        tabs.getChildAt(2).performClick();
        // A one-element array lets the polling lambda keep the grid view it finds.
        RecyclerView[] grid = new RecyclerView[1];
        waitUntil(() -> (grid[0] = home.findViewById(R.id.recy_option)) != null && grid[0].isShown()
                && textOf(grid[0]).equals("物资供应\n施工队伍\n"));   // the types the market lists (not 方案服务)
        row(grid[0], 0).performClick();
        JishiSecondActivity screen = follow(home, JishiSecondActivity.class);
        assertEquals("物资供应", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        View list = screen.findViewById(R.id.recy_xuqiu);
        // Waits on the Shenzhen demand, then checks that the Nanjing demand of the same type is
        // present and the type-2 one is not.
        waitUntil(() -> textOf(list).contains("深圳变压器采购"));
        assertTrue(textOf(list).contains("南京电缆采购"));
        assertFalse(textOf(list).contains("南京线路施工"));

        screen.findViewById(R.id.tv_qbsqbs).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("广东省"));
        // Row 3 of the province list is 江苏省, as the title check at the end confirms. Its cities
        // load before a city row is tapped.
        row(popup().findViewById(R.id.recy_province), 3).performClick();
        waitUntil(() -> textOf(popup().findViewById(R.id.recy_citiy)).contains("南京市"));
        row(popup().findViewById(R.id.recy_citiy), 1).performClick();   // after 全部
        // Choosing 南京市 filters to cityId 320100, which drops the Shenzhen demand (440300) and
        // keeps the Nanjing one.
        waitUntil(() -> !textOf(list).contains("深圳变压器采购") && textOf(list).contains("南京电缆采购"));
        assertEquals("江苏省南京市", ((TextView) screen.findViewById(R.id.tv_qbsqbs)).getText().toString());
    }
}
