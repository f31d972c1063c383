/*
 * Publishes one demand of type 1 and one of type 2, then opens the market tab on the home screen.
 * It picks a service type from the popup and checks that the list narrows to that type and the
 * filter label changes. Picking the first row then restores both demands and the 类型 label.
 */
package com.telrorio.telrorio.ui.fragment;

import android.view.View;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.HomeNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.telrorio.telrorio.ScreenSteps.json;
import static com.telrorio.telrorio.ScreenSteps.logInAs;
import static com.telrorio.telrorio.ScreenSteps.tapPopupRow;
import static com.telrorio.telrorio.ScreenSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The demand list the home screen shows, filtered through the service-type popup. */
public class DemandTypeFilterTest extends AppTest {

    @Test
    public void choosingATypeShowsOnlyItsDemands() {
        String token = logInAs("13800000701").get("token").getAsString();
        call("POST", "/pc-prod-api/v2/app/demand/publish", json("demandName", "电缆采购一批", "demandTypeId", 1, "agreement", 1), token);
        call("POST", "/pc-prod-api/v2/app/demand/publish", json("demandName", "配电室安装施工", "demandTypeId", 2, "agreement", 1), token);

        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        tapRow(home.findViewById(R.id.recy_menu), 2); // 集市
        // The list view exists only after the tab's content is created, so the test waits for it.
        waitUntil(() -> home.findViewById(R.id.recy_xuqiu) != null);
        View list = home.findViewById(R.id.recy_xuqiu);
        waitUntil(() -> textOf(list).contains("电缆采购一批") && textOf(list).contains("配电室安装施工"));

        home.findViewById(R.id.tv_qblx).performClick();
        tapPopupRow(R.id.recy_type, 2); // 全部类型, 物资供应, 施工队伍, …
        waitUntil(() -> !textOf(list).contains("电缆采购一批"));
        // Each card puts the demand name and its type name on consecutive lines, so this also
        // checks the type label.
        assertTrue(textOf(list).contains("配电室安装施工\n施工队伍"));
        assertEquals("施工队伍", textOf(home.findViewById(R.id.tv_qblx)).trim());

        home.findViewById(R.id.tv_qblx).performClick();
        // Row 0 is 全部类型, which clears the filter.
        tapPopupRow(R.id.recy_type, 0);
        waitUntil(() -> textOf(list).contains("电缆采购一批") && textOf(list).contains("配电室安装施工"));
        assertEquals("类型", textOf(home.findViewById(R.id.tv_qblx)).trim());
    }
}
