/*
 * Tests the group-buy quote screen from both sides: a buyer choosing a supplier from its round-1
 * quotes, and a supplier viewing its own quotes with no choice offered. The static helpers build
 * server state straight in the backend store or through API calls. plan creates an open plan,
 * supplierOf and buyerSignsUp sign the parties up, quote files a quote, and approveAndCompare
 * moves everything to the comparing stage. Only after that sequence does a screen opened from the
 * plan's detail list quotes to choose from.
 */
package com.telrorio.telrorio.ui.jicai;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.SignedInScreens;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;

import org.junit.After;
import org.junit.Test;

import static com.telrorio.telrorio.ui.jicai.JiCaiFragmentTest.certify;
import static com.telrorio.telrorio.ui.jicai.JiCaiFragmentTest.openTab;
import static com.telrorio.telrorio.ui.jicai.JicaiDetaiActivityTest.supplierOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JiCaiBaojiaActivityTest extends SignedInScreens {

    /** An open plan of its own for each test. */
    static int plan(String name) {
        // A start time in the past and a phase end far ahead keep the sign-up window open whenever
        // the test runs; turnBased 1 matches the round the quote helper files in.
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("type", "电线电缆");
        g.addProperty("turnBased", 1);
        g.addProperty("startTime", "2000-01-01 09:00:00");
        g.addProperty("phaseEndTime", "2099-01-01 18:00:00");
        // insert returns the stored row, and its generated id is used as the plan id by every
        // caller.
        return backend.store().insert("groupBuys", g).get("id").getAsInt();
    }

    /** What the organiser does on its own site: approves the sign-ups and opens the price comparison. */
    static void approveAndCompare(int plan) {
        // Every sign-up record of this plan, buyer and supplier alike, is set to status 2, then
        // the plan itself to status 3; after this the supplier's list shows the plan as comparing
        // prices.
        for (JsonObject rec : backend.store().rows("groupBuyRecs"))
            if (rec.get("groupBuyId").getAsInt() == plan)
                backend.store().update("groupBuyRecs", rec.get("id").getAsInt(), r -> r.addProperty("status", 2));
        backend.store().update("groupBuys", plan, g -> g.addProperty("status", 3));
    }

    /** A supplier's quote for round 1, as the supplier hands it in on the PC site. */
    static void quote(int supplierRec) {
        // These numbers surface on screen: price 12.5 appears as "12.5元" on the quote screen and
        // "12.50元" on the detail row, totalPrice as "125000元" and coverPercent as "80.0%".
        JsonObject q = new JsonObject();
        q.addProperty("groupbRecId", supplierRec);
        q.addProperty("turnBased", 1);
        q.addProperty("price", 12.5);
        q.addProperty("totalPrice", 125000);
        q.addProperty("coverPercent", 80.0);
        q.addProperty("coverage", 80.0);
        q.addProperty("imprest", 30);
        q.addProperty("arrival", 60);
        q.addProperty("balance", 10);
        backend.store().insert("groupBuyQuotes", q);
    }

    static int buyerSignsUp(int plan, String phone) {
        String token = signIn(phone);
        certify(token);
        // position=0 signs up as a buyer, where supplierOf uses 1; the response's data field is
        // the new sign-up record's id, later used to read that record from groupBuyRecs.
        return call("GET", "/pc-prod-api/api/v1/groupbuy/join?id=" + plan + "&position=0", null, token).get("data").getAsInt();
    }

    /** The quote screen for a supplier of the plan, opened from the plan's detail as a buyer does. */
    JiCaiBaojiaActivity quotesFromDetail(int plan, String supplier) {
        Intent open = new Intent().putExtra("C_PARAM_ID", plan).putExtra("C_PARAM_STATUS", 0);
        // The detail is opened with status 0, as in the other buyer-side tests; the supplier entry
        // passes 1 instead.
        JicaiDetaiActivity detail = launch(JicaiDetaiActivity.class, open);
        RecyclerView suppliers = detail.findViewById(R.id.recy_gongyingshang);
        View row = row(suppliers, supplier);
        assertTrue(textOf(row).contains("报价：12.50元"));
        row.findViewById(R.id.ll_gongyingshang).performClick();
        // Under Robolectric the click only records a started intent, so the quote screen is
        // launched by hand from that intent.
        Intent next = shadowOf(detail).getNextStartedActivity();
        return launch(JiCaiBaojiaActivity.class, next);
    }

    @After
    public void tabOff() {
        // MENU_JICAI is static, so without this reset the tab enabled by openTab would carry into
        // later tests.
        MainConfig.MENU_JICAI = false;
    }

    @Test
    public void aBuyerChoosesASupplierFromItsQuotes() {
        int plan = plan("铜芯电缆集采");
        // data is the supplier's sign-up record id, which the quote is filed under and the deal
        // must point to.
        int supplierRec = supplierOf(plan, "13800001621", "华东电缆厂").get("data").getAsInt();
        quote(supplierRec);
        int buyerRec = buyerSignsUp(plan, "13800001622");
        approveAndCompare(plan);

        JiCaiBaojiaActivity quotes = quotesFromDetail(plan, "华东电缆厂");
        RecyclerView list = quotes.findViewById(R.id.recy_baojia);
        View round = row(list, "12.5元");
        assertTrue(textOf(round).contains("80.0%"));
        // tv_hezuo is the choose button on a quote row; the confirm popup's right button sends the
        // choice.
        round.findViewById(R.id.tv_hezuo).performClick();
        tapInPopup("是否确定选定合作？", R.id.tv_btn_right);
        waitUntil(() -> toasted("选定合作成功"));
        assertTrue(quotes.isFinishing());
        // The plan's deal must link this buyer's record to this supplier's, and the buyer's record
        // moves to status 4 once chosen.
        JsonObject deal = backend.store().rows("groupBuyDeals").stream().filter(d -> d.get("groupBuyId").getAsInt() == plan).findFirst().get();
        assertEquals(buyerRec, deal.get("demandRecId").getAsInt());
        assertEquals(supplierRec, deal.get("supplierRecId").getAsInt());
        assertEquals(4, backend.store().row("groupBuyRecs", buyerRec).get("status").getAsInt());
    }

    @Test
    public void aSupplierSeesItsOwnQuotesAndAChosenPartnerIsNotChosenTwice() {
        int plan = plan("光伏支架集采");
        int supplierRec = supplierOf(plan, "13800001623", "华北支架厂").get("data").getAsInt();
        quote(supplierRec);
        int buyerRec = buyerSignsUp(plan, "13800001624");
        // The buyer's token is read from prefs now, before the supplier signs in again and
        // replaces it; it is needed later to post the choice as the buyer.
        String buyer = prefs().getString("TOKEN", null);
        approveAndCompare(plan);

        // the supplier, from its own list: its own quotes, and no choice to make
        signIn("13800001623");
        View tab = openTab(this);
        tab.findViewById(R.id.linear_wodejicai).performClick();
        RecyclerView mine = tab.findViewById(R.id.recy);
        // The row is found by its comparing-prices label, which appears only after
        // approveAndCompare has run.
        View planRow = row(mine, "正在比价");
        assertTrue(textOf(planRow).contains("光伏支架集采"));
        planRow.findViewById(R.id.tv_submit).performClick();
        // The list's context is the hosting activity, whose record of started intents holds the
        // one the button sent.
        Intent next = shadowOf((Activity) mine.getContext()).getNextStartedActivity();
        JiCaiBaojiaActivity own = launch(JiCaiBaojiaActivity.class, next);
        View round = row(own.findViewById(R.id.recy_baojia), "125000元");
        // For a supplier's own quotes the choose button is hidden.
        assertFalse(round.findViewById(R.id.tv_hezuo).isShown());

        // the buyer has chosen; from the partner card the choice is offered again and refused
        JsonObject choice = new JsonObject();
        choice.addProperty("groupBuyId", plan);
        choice.addProperty("supplierRecId", supplierRec);
        choice.addProperty("demandRecId", buyerRec);
        choice.addProperty("turnBased", 1);
        // The choice is made through the API as the buyer, so the buyer's screen that follows
        // meets a plan that already has a partner.
        assertEquals(200, call("POST", "/pc-prod-api/api/v1/groupbuy/suc", choice, buyer).get("code").getAsInt());
        signIn("13800001624");
        JicaiDetaiActivity detail = launch(JicaiDetaiActivity.class,
                new Intent().putExtra("C_PARAM_ID", plan).putExtra("C_PARAM_STATUS", 0));
        waitUntil(() -> textOf(detail).contains("合作报价：12.5元"));
        detail.findViewById(R.id.tv_baojia_info).performClick();
        JiCaiBaojiaActivity again = launch(JiCaiBaojiaActivity.class, shadowOf(detail).getNextStartedActivity());
        row(again.findViewById(R.id.recy_baojia), "12.5元").findViewById(R.id.tv_hezuo).performClick();
        tapInPopup("是否确定选定合作？", R.id.tv_btn_right);
        // The second attempt is refused with a toast, and the store still holds a single deal for
        // the plan.
        waitUntil(() -> toasted("已选定该供应商"));
        assertEquals(1, backend.store().rows("groupBuyDeals").stream().filter(d -> d.get("groupBuyId").getAsInt() == plan).count());
    }
}
