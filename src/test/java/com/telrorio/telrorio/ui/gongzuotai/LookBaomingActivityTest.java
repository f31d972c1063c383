/*
 * Drives the owner's sign-up review screen for a published demand through Robolectric, moving one
 * bid between status tabs and checking both the views and the backend store. Each test publishes
 * its own demand and bid with the shared helpers and opens the screen with that demand id. After
 * every tab switch, page finds that status page's fragment again by its status argument, and bidId
 * reads the stored bid back.
 */
package com.telrorio.telrorio.ui.gongzuotai;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.Windows;
import com.telrorio.telrorio.ui.fragment.BaomingTypeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.telrorio.telrorio.ui.fragment.GongZuoTaiFragmentTest.join;
import static com.telrorio.telrorio.ui.fragment.GongZuoTaiFragmentTest.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LookBaomingActivityTest extends AppTest {

    /** The page that lists sign-ups of this status (1 signed, 2 talked to, 3 picked, 0 unsuitable). */
    static View page(LookBaomingActivity look, int status) {
        // Scans only the fragments currently attached; before a tab's fragment is created this
        // yields null, which is why callers wait for a non-null page before reading its text.
        Fragment f = look.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof BaomingTypeFragment && x.requireArguments().getInt("C_PARAM_STATUS") == status)
                .findFirst().orElse(null);
        return f == null ? null : f.getView();
    }

    /**
     * Takes the first bid stored for the demand, and get() throws if there is none, so it only
     * works after join has run; each test publishes a fresh demand, so that first bid is the only
     * one.
     */
    static int bidId(int demandId) {
        return backend.store().rows("bids").stream().filter(b -> b.get("demandId").getAsInt() == demandId)
                .findFirst().get().get("id").getAsInt();
    }

    @Test
    public void talksToABidderThenPicksThem() {
        String bidder = signIn("13800000932");
        String owner = signIn("13800000931");
        int id = publish(owner, "开关柜采购");
        join(bidder, id, "现货供应");
        String bidderPhone = "13800000932";

        // setup() takes the activity through create, start and resume, so its fragments exist
        // before the first wait.
        LookBaomingActivity look = Robolectric.buildActivity(LookBaomingActivity.class,
                new Intent().putExtra("C_PARAM_ID", id)).setup().get();
        waitUntil(() -> page(look, 1) != null && textOf(page(look, 1)).contains("现货供应"));
        assertTrue(textOf(page(look, 1)).contains("月结"));

        // 沟通: the sign-up moves to 已沟通 and the bidder's number is offered for a call.
        assertTrue(page(look, 1).findViewById(R.id.tv_btn_left).isShown());
        page(look, 1).findViewById(R.id.tv_btn_left).performClick();
        // Confirming in the popup is what starts the dial intent checked next; the stored status 2
        // matches the talked-to page.
        Windows.<View>inPopup(R.id.tv_btn).performClick();
        Intent dial = shadowOf(look).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + bidderPhone, dial.getDataString());
        assertEquals(2, backend.store().row("bids", bidId(id)).get("status").getAsInt());

        // The wait needs the row to appear on the talked-to page and to be gone from the signed
        // page, so a stale signed list fails the test.
        look.findViewById(R.id.ll_yigoutong).performClick();
        waitUntil(() -> textOf(page(look, 2)).contains("现货供应") && !textOf(page(look, 1)).contains("现货供应"));
        assertTrue(page(look, 2).findViewById(R.id.tv_xuandinghezuo).isShown());
        page(look, 2).findViewById(R.id.tv_xuandinghezuo).performClick();
        // The store is checked for status 3 before the picked tab is opened, so that tab's list
        // loads after the change.
        waitUntil(() -> backend.store().row("bids", bidId(id)).get("status").getAsInt() == 3);
        look.findViewById(R.id.ll_yihezuo).performClick();
        waitUntil(() -> textOf(page(look, 3)).contains("现货供应"));
        assertFalse(page(look, 3).findViewById(R.id.tv_btn_right).isShown());   // no 不合适 once picked
    }

    @Test
    public void turnsDownABidder() {
        String bidder = signIn("13800000934");
        String owner = signIn("13800000933");
        int id = publish(owner, "电表箱更换");
        join(bidder, id, "可以当天完成");
        LookBaomingActivity look = Robolectric.buildActivity(LookBaomingActivity.class,
                new Intent().putExtra("C_PARAM_ID", id)).setup().get();
        waitUntil(() -> page(look, 1) != null && textOf(page(look, 1)).contains("可以当天完成"));
        assertTrue(page(look, 1).findViewById(R.id.tv_btn_right).isShown());
        page(look, 1).findViewById(R.id.tv_btn_right).performClick();
        // The success toast is awaited before reading the store, so the status 0 check runs after
        // the server has answered.
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.store().row("bids", bidId(id)).get("status").getAsInt());
        look.findViewById(R.id.ll_buheshi).performClick();
        waitUntil(() -> page(look, 0) != null && textOf(page(look, 0)).contains("可以当天完成"));
        // On the unsuitable page the row offers neither action button.
        assertFalse(page(look, 0).findViewById(R.id.tv_btn_left).isShown() || page(look, 0).findViewById(R.id.tv_btn_right).isShown());
    }
}
