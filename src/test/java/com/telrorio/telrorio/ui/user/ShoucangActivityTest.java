/*
 * Checks the favourites screen against the test backend. One user is made to exist, and a second
 * user signs in and favourites that person, two tenders and one project through direct API calls.
 * The screen is then built, and each kind must show its count. Each kind's row is tapped in turn,
 * and the shared list is awaited until it holds that kind's entries. Tapping a tender row must
 * start the tender detail with that tender's id.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiDetailNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;


import static com.telrorio.telrorio.SignedInScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoucangActivityTest extends AppTest {

    @Test
    public void listsEachKindOfFavouriteWithItsCount() {
        logIn("13900001131");
        // Favouriting a person needs the numeric user id, which is read back from the store by
        // phone.
        int person = backend.store().userByPhone("13900001131").get("userId").getAsInt();
        // The calls below run with this second user's token, and the screen, built afterwards, is
        // expected to count them.
        String me = signIn("13900001132");
        call("GET", "/pc-prod-api/app/user/center/joinCollect?type=1&id=" + person, null, me);
        call("GET", "/pc-prod-api/api/v1/bid/collect?id=1", null, me);
        call("GET", "/pc-prod-api/api/v1/bid/collect?id=3", null, me);
        call("GET", "/pc-prod-api/api/v1/business/collect?id=2", null, me);

        ShoucangActivity shoucang = Robolectric.buildActivity(ShoucangActivity.class).setup().get();
        // Counts arrive asynchronously, so the test polls for 1 person, 2 tenders (ids 1 and 3)
        // and 1 project; demands stay at 0 because none was favourited.
        waitUntil(() -> "1".equals(text(shoucang, R.id.tv_shoucang_ren)) && "2".equals(text(shoucang, R.id.tv_shoucang_zhaotoubiao))
                && "1".equals(text(shoucang, R.id.tv_shoucang_xiangmu)));
        assertEquals("0", text(shoucang, R.id.tv_shoucang_xuqiu));
        RecyclerView list = shoucang.findViewById(R.id.recy_shoucang);
        SmartRefreshLayout refresh = shoucang.findViewById(R.id.refresh);

        // Each tab tap waits for the previous load to settle, so every list check is made against
        // one finished load.
        waitUntil(() -> refreshed(refresh));
        assertTrue(shoucang.findViewById(R.id.rl_ren).isShown());
        shoucang.findViewById(R.id.rl_ren).performClick();
        waitUntil(() -> textOf(list).contains("用户1131") && refreshed(refresh));
        assertTrue(shoucang.findViewById(R.id.rl_zhaotoubiao).isShown());
        shoucang.findViewById(R.id.rl_zhaotoubiao).performClick();
        waitUntil(() -> textOf(list).contains("某园区10kV配电工程施工招标") && textOf(list).contains("城区电缆线路改造工程招标") && refreshed(refresh));
        row(list, "城区电缆线路改造工程招标").performClick();
        Intent tender = shadowOf(shoucang).getNextStartedActivity();
        assertEquals(ZhaobiaoXinxiDetailNewActivity.class.getName(), tender.getComponent().getClassName());
        // The extra is 3, the tender favourited through bid/collect?id=3, which matches the row
        // tapped.
        assertEquals(3, tender.getIntExtra("C_PARAM_ID", -1));
        assertTrue(shoucang.findViewById(R.id.rl_xiangmu).isShown());
        shoucang.findViewById(R.id.rl_xiangmu).performClick();
        waitUntil(() -> textOf(list).contains("50MW渔光互补光伏项目"));
    }

    /**
     * Reads a view's text by id; it fails with ClassCastException if the view is not a TextView.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
