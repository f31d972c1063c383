/*
 * Tests FanganFuwuDetailAcitivity, the detail screen of a solution order. Orders are posted
 * through the backend and then moved along with consultantSets, which writes the status, a quote
 * and, for status 5, a submit record straight into the store. open builds the activity for an
 * order id, and clickInPopup idles the main looper so a popup's views exist before one is clicked.
 * attach runs the add-file popup and answers the picker with a small PDF from the cache directory.
 * The tests follow status codes: confirming delivery moves 5 to 6, both pay channels leave 3
 * unpaid, and closing makes an unassigned order 7 while an assigned one (2) offers a call.
 */
package com.telrorio.telrorio.ui.gongzuotai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.Windows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FanganFuwuDetailAcitivityTest extends AppTest {

    /** A solution order as the 方案服务 publish screen posts it; returns its id. */
    static int order(String token, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("demandName", name);
        b.addProperty("demandTypeId", 1);
        b.addProperty("description", "需要一份配电方案");
        // The new order's id comes back in data.
        return call("POST", "/pc-prod-api/app/solution", b, token).get("data").getAsInt();
    }

    static FanganFuwuDetailAcitivity open(int id) {
        // The order id goes in C_PARAM_ID; setup takes the activity through create, start and
        // resume.
        return Robolectric.buildActivity(FanganFuwuDetailAcitivity.class,
                new Intent().putExtra("C_PARAM_ID", id)).setup().get();
    }

    /** The consultant's side (no screen of this app): moves the order on. */
    static void consultantSets(int id, int status) {
        // The store is written directly because no screen of this app plays the consultant.
        backend.store().update("solutions", id, s -> {
            s.addProperty("status", status);
            // The 800 quote with its remark is set for every status, which is why the status-3
            // test can wait for "800元".
            JsonObject price = new JsonObject();
            price.addProperty("solPrice", "800");
            price.addProperty("remark", "含两次修改");
            s.add("solQuotedPriceInfo", price);
            // Only status 5 gets a submit record, with an empty file list.
            if (status == 5) {
                JsonObject submit = new JsonObject();
                submit.addProperty("remark", "方案已提交");
                submit.add("solutionRecordFileList", new JsonArray());
                s.add("solSubmitInfo", submit);
            }
        });
    }

    static void clickInPopup(int id) {
        // Idling runs pending main-thread work such as showing the popup, so inPopup can find the
        // view.
        ShadowLooper.idleMainLooper();
        Windows.<View>inPopup(id).performClick();
    }

    /** Picks a document in the file picker the screen opens. */
    static void attach(FanganFuwuDetailAcitivity detail, String name) throws Exception {
        assertTrue(detail.findViewById(R.id.img_add).isShown());
        detail.findViewById(R.id.img_add).performClick();
        // tv_file is the document option in the add popup; it starts the picker for a result.
        clickInPopup(R.id.tv_file);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file only needs a name and a PDF header; the screen is checked for the name.
        Files.write(doc.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        // Delivers RESULT_OK with the file's Uri to the activity as if the picker had returned it.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
    }

    @Test
    public void attachesAFileThenConfirmsDelivery() throws Exception {
        String token = signIn("13800000921");
        int id = order(token, "厂区配电方案");
        consultantSets(id, 5);
        FanganFuwuDetailAcitivity detail = open(id);
        // Waits for the order name and the delivery-confirmation label that status 5 shows.
        waitUntil(() -> textOf(detail).contains("厂区配电方案") && textOf(detail).contains("交付确认"));
        assertTrue(textOf(detail).contains("方案顾问"));

        attach(detail, "图纸.pdf");
        waitUntil(() -> textOf(detail).contains("图纸.pdf"));
        attach(detail, "清单.pdf");
        waitUntil(() -> textOf(detail).contains("清单.pdf"));
        // Each attach adds one entry to the solution's files array, so two attaches give 2.
        assertEquals(2, backend.store().row("solutions", id).getAsJsonArray("files").size());

        assertTrue(detail.findViewById(R.id.tv_submit).isShown());
        detail.findViewById(R.id.tv_submit).performClick();
        // tv_btn_right is the confirming button of the dialog.
        clickInPopup(R.id.tv_btn_right);
        waitUntil(() -> textOf(detail).contains("已完成"));
        // Confirming delivery moves the order from 5 to 6.
        assertEquals(6, backend.store().row("solutions", id).get("status").getAsInt());
    }

    @Test
    public void payingTheQuoteAnswersUnpaidOnBothChannels() {
        String token = signIn("13800000922");
        int id = order(token, "光伏接入方案");
        // Status 3 shows the quote and the pay button.
        consultantSets(id, 3);
        FanganFuwuDetailAcitivity detail = open(id);
        waitUntil(() -> textOf(detail).contains("800元") && textOf(detail).contains("支付报价"));

        detail.findViewById(R.id.tv_submit).performClick();
        // The WeChat option; the backend leaves the order unpaid, so the screen reports 订单未支付.
        clickInPopup(R.id.ll_wx_pay);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("订单未支付"));
        // Clearing the toast keeps the second wait from passing on the first channel's message.
        ShadowToast.reset();
        detail.findViewById(R.id.tv_submit).performClick();
        clickInPopup(R.id.ll_ali_pay);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("订单未支付"));

        // One UNPAID pay order per channel, both targeting this solution.
        assertEquals(2, backend.store().rows("payOrders").stream()
                .filter(o -> o.get("targetId").getAsInt() == id && o.get("status").getAsString().equals("UNPAID")).count());
        // The failed payments leave the order at 3, with its pay button still showing.
        assertEquals(3, backend.store().row("solutions", id).get("status").getAsInt());
        assertTrue(textOf(detail).contains("支付报价"));
    }

    @Test
    public void closesAnUnassignedOrderOnly() {
        String token = signIn("13800000923");
        int id = order(token, "变电站巡检方案");
        FanganFuwuDetailAcitivity detail = open(id);
        // A freshly posted order with no consultant shows the assignment-pending text.
        waitUntil(() -> textOf(detail).contains("服务顾问分配中..."));
        assertTrue(detail.findViewById(R.id.tv_xuqiu_gongneng).isShown());
        detail.findViewById(R.id.tv_xuqiu_gongneng).performClick();
        clickInPopup(R.id.tv_btn_right);
        waitUntil(() -> textOf(detail).contains("已关闭"));
        // Closing moves an unassigned order to 7.
        assertEquals(7, backend.store().row("solutions", id).get("status").getAsInt());


        // Once a consultant has it, the same button calls the consultant instead.
        int taken = order(token, "储能方案");
        // Status 2 means a consultant has the order.
        consultantSets(taken, 2);
        FanganFuwuDetailAcitivity assigned = open(taken);
        waitUntil(() -> textOf(assigned).contains("联系TA"));
        assigned.findViewById(R.id.tv_xuqiu_gongneng).performClick();
        // The tap starts a dial intent, and the status stays at 2.
        assertEquals(Intent.ACTION_DIAL, shadowOf(assigned).getNextStartedActivity().getAction());
        assertEquals(2, backend.store().row("solutions", taken).get("status").getAsInt());
    }
}
