/*
 * Drives the search screen against the test backend. One case lets a seller with an open shop post
 * two goods, taps a hot word as another user, and checks that the results list holds only the
 * matching goods. The other case checks that a blank word and a logged-out user are both stopped
 * before any search starts.
 */
package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.minishop.MiniShopListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.telrorio.telrorio.ScreenSteps.json;
import static com.telrorio.telrorio.ScreenSteps.logInAs;
import static com.telrorio.telrorio.ScreenSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: the server's hot words, a word tapped or typed, the goods that match it. */
public class SearchActivityTest extends AppTest {

    @Test
    public void aHotWordFindsTheMatchingGoods() {
        String seller = logIn("13800000601").get("token").getAsString();
        int sellerId = backend.store().userByPhone("13800000601").get("userId").getAsInt();
        // Marking the seller as having an open shop comes before the goods are posted with that
        // seller's token.
        backend.store().update("users", sellerId, u -> { u.addProperty("shop", 1); u.addProperty("shopStatus", 1); });
        call("POST", "/pc-prod-api/api/v1/product", json("name", "S13 油浸式变压器", "price", 56800, "status", 1, "masterImage", "files/t.jpg"), seller);
        call("POST", "/pc-prod-api/api/v1/product", json("name", "YJV22 铜芯电缆", "price", 128, "status", 1, "masterImage", "files/c.jpg"), seller);

        logInAs("13800000602");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The hot words come from the server in this order, so row 1 is 变压器.
        waitUntil(() -> textOf(search).contains("热门搜索\n电线电缆\n变压器\n配电柜\n光伏组件"));
        tapRow(search.findViewById(R.id.recy_search_label), 1);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(MiniShopListActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("变压器", results.getStringExtra("C_PARAM_DATA"));

        MiniShopListActivity list = Robolectric.buildActivity(MiniShopListActivity.class, results).setup().get();
        View found = list.findViewById(R.id.recy_remai);   // below it, with few found, all goods follow
        waitUntil(() -> textOf(found).contains("S13 油浸式变压器"));
        // The cable does not match 变压器, so the found list leaves it out.
        assertFalse(textOf(found).contains("YJV22 铜芯电缆"));
    }

    @Test
    public void anEmptyWordOrALoggedOutUserIsStopped() {
        logInAs("13800000603");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("  ");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());

        // Clearing the static log-in flag on the open screen is enough to send the next search to
        // the log-in screen.
        MainConfig.isLogin = false;
        ((EditText) search.findViewById(R.id.et_search)).setText("电缆");
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
