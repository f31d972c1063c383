/*
 * Covers the points exchange screen against the test backend. A user is given points by writing
 * the users row, and the screen must then show the balance, charge the right amount for a
 * membership and record it on the history screen. Exchanges that are blocked or unaffordable must
 * leave the store untouched. The helpers read text views, take the latest popup from the
 * application shadow and find list rows by contained text. The tall qualifier keeps every product
 * row laid out so row lookups find them.
 */
package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of the exchange list is laid out. */
@Config(qualifiers = "h2000dp")
public class JifenNewActivityTest extends AppTest {

    @Test
    public void showsBalanceAndExchangesPointsForMembership() {
        String phone = "13900001111";
        givePoints(phone, 400);
        signIn(phone);
        JifenNewActivity jifen = Robolectric.buildActivity(JifenNewActivity.class).setup().get();
        RecyclerView products = jifen.findViewById(R.id.recy_jifenduihuan);
        // The balance and the product list load separately, so both are awaited before any row is
        // touched.
        waitUntil(() -> "400".equals(text(jifen, R.id.tv_jifen_now)) && products.getChildCount() > 0);
        assertTrue(textOf(jifen).contains("100积分"));

        assertTrue(products.isShown());
        row(products, "畅享会员").findViewById(R.id.tv_btn).performClick();
        View confirm = latestPopup();
        // The confirmation states the cost, and 400 less this 300 leaves the 100 awaited below.
        assertEquals("需消耗300积分", ((TextView) confirm.findViewById(R.id.tv_jifen_number)).getText().toString());
        confirm.findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> "100".equals(text(jifen, R.id.tv_jifen_now)));
        assertEquals("开通成功!", ShadowToast.getTextOfLatestToast());
        // After the exchange the used figure reads 300/300.
        assertEquals("300/300", text(jifen, R.id.tv_jien_use));
        assertEquals(1, backend.store().count("memberships"));
        // The row is looked up again, and its button must turn to 续费 once the membership exists.
        waitUntil(() -> "续费".equals(((TextView) row(products, "畅享会员").findViewById(R.id.tv_btn)).getText().toString()));

        assertFalse(jifen.findViewById(R.id.tv_yaoqinghaoyou).isShown());   // the tasks are the 积分任务 section, hidden on the exchange page

        jifen.findViewById(R.id.tv_jifenjilu).performClick();
        JifenInfoActivity history = Robolectric.buildActivity(JifenInfoActivity.class, shadowOf(jifen).getNextStartedActivity()).setup().get();
        waitUntil(() -> textOf(history).contains("兑换畅享会员"));
        // The history entry lists the points spent, the item and the balance left, separated by
        // line breaks.
        assertTrue(textOf(history).contains("-300积分\n兑换畅享会员×1\n剩余100积分"));
    }

    @Test
    public void shortOfPointsOrAlreadyAMemberExchangesNothingAndBuyingStaysUnpaid() {
        String phone = "13900001112";
        givePoints(phone, 400);
        signIn(phone);
        ActivityController<JifenNewActivity> screen = Robolectric.buildActivity(JifenNewActivity.class).setup();
        JifenNewActivity jifen = screen.get();
        RecyclerView products = jifen.findViewById(R.id.recy_jifenduihuan);
        waitUntil(() -> "400".equals(text(jifen, R.id.tv_jifen_now)) && products.getChildCount() > 0);

        // The flag is static, so the finally block restores it even if the assertion fails, and
        // later tests do not see an active membership.
        MainConfig.isChangxiangVip = true;
        try {
            row(products, "悦享会员").findViewById(R.id.tv_btn).performClick();
            assertTrue(textOf(latestPopup()).contains("您的畅享会员生效中，请到期后再兑换"));
        } finally {
            MainConfig.isChangxiangVip = false;
        }
        // 400 points are short for the brand ad slot, so the popup shows tv_jifenbuzu, and its
        // right button must exchange nothing, as the store checks below confirm.
        row(products, "品牌广告位").findViewById(R.id.tv_btn).performClick();
        View confirm = latestPopup();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_jifenbuzu).getVisibility());
        confirm.findViewById(R.id.tv_btn_right).performClick();

        // Paying with the Alipay option ends in a toast and an unpaid order, with no membership
        // and the balance unchanged.
        jifen.findViewById(R.id.tv_pay_jifen).performClick();
        latestPopup().findViewById(R.id.ll_ali_pay).performClick();
        waitUntil(() -> "当前版本暂不支持支付宝支付，订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.store().count("memberships"));
        assertEquals(400, backend.store().userByPhone(phone).get("integral").getAsInt());

        // the offers are withdrawn: back on the screen, none is shown
        backend.store().seed().add("vipProducts", new JsonArray());
        screen.pause().resume();
        waitUntil(() -> products.getChildCount() == 0);
    }

    /**
     * logIn runs first so the lookup by phone finds the user; the balance is then set directly on
     * the users row by its id field.
     */
    static void givePoints(String phone, int points) {
        logIn(phone);
        int id = backend.store().userByPhone(phone).get("id").getAsInt();
        backend.store().update("users", id, u -> u.addProperty("integral", points));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Returns the first child whose text contains the string; the error lists all row text to show
     * what was on screen.
     */
    static View row(RecyclerView recy, String text) {
        for (int i = 0; i < recy.getChildCount(); i++) if (textOf(recy.getChildAt(i)).contains(text)) return recy.getChildAt(i);
        throw new AssertionError("no row with " + text + " in\n" + textOf(recy));
    }
}
