/*
 * Opens the goods detail screen with an Intent carrying C_PARAM_ID and checks it against goods
 * made on the backend with goods() from MiniShopTest. One test follows a visitor from the shown
 * name, price, place and single banner image to a dial intent for the seller and a stored product
 * link for that visitor. The other checks that goods with status 0 close the screen for a visitor
 * through a popup, while the owner still sees them with no contact button.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
import android.view.View;

import com.telrorio.telrorio.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MiniShopGoodsDetailActivityTest extends MiniShopTest {

    /**
     * setup() takes the activity through create, start and resume, so its loading has begun before
     * the caller's first wait.
     */
    private static MiniShopGoodsDetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniShopGoodsDetailActivity.class).putExtra("C_PARAM_ID", id);
        return Robolectric.buildActivity(MiniShopGoodsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGoodsAndContactsTheSeller() {
        // Status 1 puts the goods on the shelf; the 150 price and the province and city ids that
        // goods() sends are what the screen is checked to show.
        int id = goods(shopOwner("13900000601"), "避雷器", 150, 1);
        signIn("13900000602");
        MiniShopGoodsDetailActivity detail = open(id);
        waitUntil(() -> textOf(detail).contains("避雷器") && textOf(detail).contains("用户0601"));
        assertTrue(textOf(detail).contains("150"));
        assertTrue(textOf(detail).contains("江苏省南京市"));
        assertEquals(1, ((Banner) detail.findViewById(R.id.banner)).getRealCount());

        // isShown requires the button and all its parents to be visible, in contrast with the
        // owner case below, where the button is GONE.
        assertTrue(detail.findViewById(R.id.tv_submit).isShown());
        detail.findViewById(R.id.tv_submit).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000601", dial.getDataString());
        // The link row is waited for rather than asserted at once, and it must name both this
        // goods id and the signed-in visitor.
        waitUntil(() -> backend.store().rows("productLinks").stream().anyMatch(l -> l.get("productId").getAsInt() == id
                && l.get("userId").getAsInt() == userId("13900000602")));
    }

    @Test
    public void offShelfGoodsCloseForOthersAndTheOwnerGetsNoContactButton() {
        // Status 0 has the goods off the shelf from the start.
        int id = goods(shopOwner("13900000603"), "断路器", 90, 0);
        signIn("13900000604");
        MiniShopGoodsDetailActivity visitor = open(id);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && textOf(popup()).contains("商品异常，或违规已被下架！"));
        // Clicking the popup's tv_btn is what finishes the visitor's screen.
        popup().findViewById(R.id.tv_btn).performClick();
        assertTrue(visitor.isFinishing());

        // The same off-shelf goods, opened by their owner, load normally instead of raising the
        // closing popup.
        signIn("13900000603");
        MiniShopGoodsDetailActivity owner = open(id);
        waitUntil(() -> textOf(owner).contains("断路器") && textOf(owner).contains("用户0603"));
        assertEquals(View.GONE, owner.findViewById(R.id.tv_submit).getVisibility());
    }
}
