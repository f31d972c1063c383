/*
 * Tests opening a mini shop from the apply screen. A user prepared with shopReady opens a shop:
 * the screen finishes, moves on to MiniShopManagerAcitity and the stored shop flag becomes 1. An
 * unprepared user is stopped by an enterprise-certification popup whose right button leads to
 * QiyeRenzhengActivity. A prepared user whose tags are emptied is refused with a tags popup, stays
 * on the screen and keeps shop at 0.
 */
package com.telrorio.telrorio.ui.minishop;

import com.google.gson.JsonArray;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MiniShopApplyInfoActivityTest extends MiniShopTest {

    @Test
    public void applyingOpensTheShopAndMovesOnToItsManagement() {
        // Without this preparation the apply is refused, as the next test shows for an unprepared
        // user.
        shopReady("13900000301");
        signIn("13900000301");
        MiniShopApplyInfoActivity apply = Robolectric.buildActivity(MiniShopApplyInfoActivity.class).setup().get();
        apply.findViewById(R.id.tv_submit).performClick();
        waitUntil(apply::isFinishing);
        assertEquals(MiniShopManagerAcitity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, backend.store().userByPhone("13900000301").get("shop").getAsInt());
    }

    @Test
    public void refusesWithoutAnEnterpriseCertOrServiceTags() {
        signIn("13900000302");
        MiniShopApplyInfoActivity apply = Robolectric.buildActivity(MiniShopApplyInfoActivity.class).setup().get();
        apply.findViewById(R.id.tv_submit).performClick();
        // The refusal arrives as a popup, so the wait is for the application's latest popup window
        // to exist before its text is read.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(textOf(popup()).contains("您未完成企业认证，无法开通微店？"));
        popup().findViewById(R.id.tv_btn_right).performClick();
        // The started certification screen is looked up on the application rather than on the
        // apply screen.
        assertEquals(QiyeRenzhengActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        shopReady("13900000303");
        // Replacing tags with an empty array leaves the prepared user otherwise ready, so only the
        // tag check fails.
        backend.store().update("users", userId("13900000303"), u -> u.add("tags", new JsonArray()));
        signIn("13900000303");
        MiniShopApplyInfoActivity again = Robolectric.buildActivity(MiniShopApplyInfoActivity.class).setup().get();
        again.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> textOf(popup()).contains("您未选择服务标签，无法开通微店"));
        // After the refusal the screen stays open and the stored shop flag stays 0.
        assertFalse(again.isFinishing());
        assertEquals(0, backend.store().userByPhone("13900000303").get("shop").getAsInt());
    }
}
