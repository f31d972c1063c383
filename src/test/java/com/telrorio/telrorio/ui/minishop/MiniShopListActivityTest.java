/*
 * Drives the mini shop list screen against shops and goods made on the backend. The first test
 * waits until shop rows, hot words, the type data read reflectively from mPopupType and the
 * refresh have all settled. It then filters shops by type through a popup and searches goods by a
 * typed word. The second test searches with an empty field and gets the fallback list. The third
 * pages through shops with load more and compares the count with the backend's own total.
 */
package com.telrorio.telrorio.ui.minishop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MiniShopListActivityTest extends MiniShopTest {

    @Test
    public void listsShopsByTypeAndFindsGoodsByWord() {
        goods(shopOwner("13900000101"), "低压电缆YJV", 120, 1);
        // A null price leaves price out of the request; the list is checked below to show 商议 for
        // these goods.
        goods(shopOwner("13900000103"), "电力安装服务", null, 1);
        // JsonObject.add replaces the parent-1 tag that shopReady gave, so this owner alone
        // carries a tag with parentId 2, the type the test picks later.
        JsonObject building = new JsonObject();
        building.addProperty("parentId", 2);
        JsonArray tags = new JsonArray();
        tags.add(building);
        backend.store().update("users", userId("13900000103"), u -> u.add("tags", tags));
        signIn("13900000102");

        MiniShopListActivity list = Robolectric.buildActivity(MiniShopListActivity.class).setup().get();
        RecyclerView shops = list.findViewById(R.id.recy_remai);
        MarqueeView hotWords = list.findViewById(R.id.marqueeView);
        // Every piece the later steps use must be loaded before the first click, including
        // mPopupType, which holds what the type popup lists.
        waitUntil(() -> textOf(shops).contains("用户0101") && textOf(shops).contains("用户0103")
                && hotWords.getChildCount() > 0 && ReflectionHelpers.getField(list, "mPopupType") != null && refreshed(shops.getRootView()));

        list.findViewById(R.id.rl_leixing).performClick();
        // row() throws with the popup's text if no row shows 施工队伍.
        row(popup().findViewById(R.id.recy_type), "施工队伍").performClick();
        waitUntil(() -> textOf(shops).contains("用户0103") && !textOf(shops).contains("用户0101") && refreshed(shops.getRootView()));

        // Clicking the current hot word brings up the search field, whose visibility is checked
        // before typing.
        hotWords.getCurrentView().performClick();
        EditText search = list.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("电");
        list.findViewById(R.id.tv_search).performClick();
        // The result is checked both ways: the service with its 商议 price appears and the cable
        // goods do not.
        waitUntil(() -> textOf(shops).contains("电力安装服务"));
        assertTrue(textOf(shops).contains("商议"));
        assertFalse(textOf(shops).contains("低压电缆YJV"));
    }

    @Test
    public void searchingAnEmptyFieldTakesTheShownHotWordAndOffersAllGoodsWhenNoneMatch() {
        goods(shopOwner("13900000104"), "接地线", 15, 1);
        signIn("13900000105");
        MiniShopListActivity list = Robolectric.buildActivity(MiniShopListActivity.class).setup().get();
        MarqueeView hotWords = list.findViewById(R.id.marqueeView);
        // Waiting for exactly four children ensures the text read next is a loaded hot word.
        waitUntil(() -> hotWords.getChildCount() == 4);
        String shown = ((TextView) hotWords.getCurrentView()).getText().toString();

        // With the field left empty, the search click takes the shown hot word as its query, so
        // both et_search and tv_search_content end up holding it.
        list.findViewById(R.id.tv_search).performClick();
        assertEquals(shown, ((EditText) list.findViewById(R.id.et_search)).getText().toString());
        // No goods match the hot word, so the screen shows ll_nodata_content and lists goods in
        // ll_more; 接地线 appearing there shows the fallback offers goods that did not match.
        waitUntil(() -> textOf(list.findViewById(R.id.ll_more)).contains("接地线"));
        assertEquals(shown, ((TextView) list.findViewById(R.id.tv_search_content)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_nodata_content).getVisibility());
    }

    @Test
    public void loadsMoreShopsPageByPage() {
        // i runs from 10 to 20, giving eleven owners with distinct phone numbers and one goods
        // each.
        for (int i = 10; i < 21; i++) goods(shopOwner("139000001" + i), "熔断器" + i, 5, 1);
        signIn("13900000199");
        MiniShopListActivity list = Robolectric.buildActivity(MiniShopListActivity.class).setup().get();
        RecyclerView shops = list.findViewById(R.id.recy_remai);
        // The first page holds 10 shops, one fewer than were made here, so load more has something
        // to add.
        waitUntil(() -> shops.getAdapter().getItemCount() == 10);

        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore();
        // The expected count comes from the backend's total for the same endpoint, fetched with a
        // one-item page, rather than being fixed at eleven.
        int open = call("POST", "/pc-prod-api/api/v2/shop/ser?currentPage=1&pageSize=1", new JsonObject(), null).get("total").getAsInt();
        waitUntil(() -> shops.getAdapter().getItemCount() == open);
    }
}
