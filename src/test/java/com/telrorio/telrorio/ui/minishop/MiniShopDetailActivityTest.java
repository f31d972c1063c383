/*
 * Tests the mini-shop page, opened with C_PARAM_ID set to the shop owner's user id. The owner gets
 * edit and open/close controls: editing the introduction saves shopDetail, closing sets shopStatus
 * 0, reopening sets it 1, and a shop with nothing on shelf refuses to open. A visitor sees neither
 * control and, once the shop is closed, no goods. One test holds network requests to show that a
 * delayed load and reload list each good once. It also shows that a good opens while a reload is
 * pending and that the page refills after recreation.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MiniShopDetailActivityTest extends MiniShopTest {

    /**
     * Builds and sets up the page for the given shop owner's user id, passed as C_PARAM_ID.
     */
    private static MiniShopDetailActivity open(int userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniShopDetailActivity.class).putExtra("C_PARAM_ID", userId);
        return Robolectric.buildActivity(MiniShopDetailActivity.class, intent).setup().get();
    }

    /**
     * Reads the stored shopStatus. The tests expect 1 after opening and 0 after closing.
     */
    private static int shopStatus(String phone) {
        return backend.store().userByPhone(phone).get("shopStatus").getAsInt();
    }

    @Test
    public void ownerEditsTheIntroductionClosesAndOpensTheShop() {
        // The last argument to goods is 1 here. With 0, as in the empty-shelf test, the good
        // counts as not on shelf and shows 下架 when edited.
        goods(shopOwner("13900000201"), "铜芯电缆", 80, 1);
        signIn("13900000201");
        MiniShopDetailActivity shop = open(userId("13900000201"));
        // Waiting for the good, the owner name and refreshed on the decor view means later taps do
        // not race the first load.
        waitUntil(() -> textOf(shop).contains("铜芯电缆") && textOf(shop).contains("用户0201") && refreshed(shop.getWindow().getDecorView()));

        shop.findViewById(R.id.tv_jianjie_update).performClick();
        // The introduction editor is a popup: its text field is filled and the right button
        // confirms it.
        View edit = popup();
        ((EditText) edit.findViewById(R.id.et_content)).setText("专营电线电缆");
        edit.findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> textOf(shop).contains("专营电线电缆") && refreshed(shop.getWindow().getDecorView()));
        assertEquals("专营电线电缆", backend.store().userByPhone("13900000201").get("shopDetail").getAsString());

        // Closing first shows a warning popup, and its single tv_btn confirms the close.
        shop.findViewById(R.id.img_shop_open_close).performClick();
        assertTrue(textOf(popup()).contains("关闭店铺后用户将无法找到和访问您的微店"));
        popup().findViewById(R.id.tv_btn).performClick();
        waitUntil(() -> shopStatus("13900000201") == 0);


        // A fresh page reads the closed state, so the same control now opens the shop and a
        // success popup follows.
        MiniShopDetailActivity again = open(userId("13900000201"));
        waitUntil(() -> textOf(again).contains("用户0201"));
        again.findViewById(R.id.img_shop_open_close).performClick();
        waitUntil(() -> shopStatus("13900000201") == 1);
        waitUntil(() -> textOf(popup()).contains("店铺开启成功!"));
    }

    @Test
    public void aVisitorSeesTheShopWithoutTheOwnersControlsAndNoGoodsOnceItCloses() {
        // The introduction is set through the API with the owner's token rather than through the
        // page.
        String owner = shopOwner("13900000202");
        goods(owner, "电能表", 210, 1);
        JsonObject intro = new JsonObject();
        intro.addProperty("shopDetail", "电表批发");
        call("POST", "/pc-prod-api/api/v1/shop/edit/detail", intro, owner);
        signIn("13900000203");
        MiniShopDetailActivity shop = open(userId("13900000202"));
        waitUntil(() -> textOf(shop).contains("电能表") && textOf(shop).contains("电表批发"));
        // A visitor gets neither the introduction edit nor the open/close control.
        assertEquals(View.GONE, shop.findViewById(R.id.tv_jianjie_update).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.img_shop_open_close).getVisibility());

        // After the owner closes the shop, a newly opened page shows the empty-goods text and no
        // goods.
        call("GET", "/pc-prod-api/api/v1/shop/close", null, owner);
        MiniShopDetailActivity closed = open(userId("13900000202"));
        waitUntil(() -> textOf(closed).contains("暂无商品"));
        assertFalse(textOf(closed).contains("电能表"));
    }

    @Test
    public void onASlowNetworkEachGoodShowsOnceOpensWhileTheShopReloadsAndOutlivesARecreation() {
        String owner = shopOwner("13900000205");
        int tray = goods(owner, "电缆桥架", 60, 1);
        signIn("13900000206");
        // the first load and the reload the screen starts as it shows are both answered after the reload began
        List<Runnable> first = holdRequests();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniShopDetailActivity.class).putExtra("C_PARAM_ID", userId("13900000205"));
        ActivityController<MiniShopDetailActivity> screen = Robolectric.buildActivity(MiniShopDetailActivity.class, intent).setup();
        // Four requests pile up before any reply: the first load and the reload each make two,
        // matching the two held for the later reload.
        waitUntil(() -> first.size() == 4);
        answer(first);
        MiniShopDetailActivity shop = screen.get();
        RecyclerView grid = shop.findViewById(R.id.recy_goods);
        waitUntil(() -> textOf(grid).contains("电缆桥架") && refreshed(shop.getWindow().getDecorView()));
        // Split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // exact number of occurrences. One listing gives two pieces; a good added by both loads
        // would give three.
        assertEquals(1, textOf(grid).split("电缆桥架", -1).length - 1);

        List<Runnable> reload = holdRequests();
        // Pausing and resuming starts another reload, and its two requests are held.
        screen.pause().resume();
        waitUntil(() -> reload.size() == 2);
        // Tapping the good while the reload is pending still opens it with the good's id as
        // C_PARAM_ID.
        row(grid, "电缆桥架").performClick();
        assertEquals(tray, shadowOf(shop).getNextStartedActivity().getIntExtra("C_PARAM_ID", -1));
        // The held reload is answered only after the tap.
        answer(reload);

        // The recreated instance shows the good again.
        MiniShopDetailActivity recreated = screen.recreate().get();
        waitUntil(() -> textOf(recreated).contains("电缆桥架"));
    }

    @Test
    public void aShopWithNothingOnShelfDoesNotOpenAndOffersToPublish() {
        String owner = shopOwner("13900000204");
        // The only good is added with flag 0 and the shop is closed, so reopening is refused.
        goods(owner, "电缆接头", 20, 0);
        call("GET", "/pc-prod-api/api/v1/shop/close", null, owner);
        signIn("13900000204");
        MiniShopDetailActivity shop = open(userId("13900000204"));
        waitUntil(() -> textOf(shop).contains("用户0204"));
        shop.findViewById(R.id.img_shop_open_close).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && textOf(popup()).contains("店铺暂无上架商品，请先发布商品"));
        // The refusal leaves shopStatus at 0, and the popup's button leads to the add-goods
        // screen.
        assertEquals(0, shopStatus("13900000204"));
        popup().findViewById(R.id.tv_btn).performClick();
        assertEquals(MiniShopGoodsAddActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
