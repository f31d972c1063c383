/*
 * Tests the screen where a signed-up buyer hands in a purchase list file for a group-buy plan, and
 * checks that the screen asks for a file when none is picked. The main path runs from the detail
 * screen to the upload screen, through a file chooser result and a submit. It then checks the
 * stored sign-up, the uploaded bytes fetched back from the test backend, and the refreshed detail.
 */
package com.telrorio.telrorio.ui.jicai;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.SignedInScreens;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.telrorio.telrorio.ui.jicai.JiCaiBaojiaActivityTest.buyerSignsUp;
import static com.telrorio.telrorio.ui.jicai.JiCaiBaojiaActivityTest.plan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JicaiAddFileActivityTest extends SignedInScreens {

    @Test
    public void handsInTheBuyersListForThePlan() throws Exception {
        int plan = plan("铝芯电缆集采");
        int rec = buyerSignsUp(plan, "13800001631");
        JicaiDetaiActivity detail = launch(JicaiDetaiActivity.class,
                new Intent().putExtra("C_PARAM_ID", plan).putExtra("C_PARAM_STATUS", 0));
        waitUntil(() -> textOf(detail).contains("上传采购清单"));
        detail.findViewById(R.id.tv_submit).performClick();
        // Once the user has signed up, the detail's submit button is the upload action and starts
        // the upload screen, which the test launches from the recorded intent.
        JicaiAddFileActivity hand = launch(JicaiAddFileActivity.class, shadowOf(detail).getNextStartedActivity());

        hand.findViewById(R.id.img_add).performClick();
        tapInPopup("文件", R.id.tv_file);
        // The file option starts a chooser for a result; the test writes a real file in the app's
        // files directory and returns its file Uri as the chosen result.
        Intent chooser = shadowOf(hand).getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "采购清单.xlsx");
        Files.write(picked.toPath(), "电缆 YJV-3x95 2000m".getBytes(StandardCharsets.UTF_8));
        shadowOf(hand).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> "采购清单.xlsx".contentEquals(((TextView) hand.findViewById(R.id.tv_file_name)).getText()));

        hand.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> toasted("上传成功"));
        assertTrue(hand.isFinishing());
        JsonObject signUp = backend.store().row("groupBuyRecs", rec);
        // Status 1 is the handed-in state, which the detail then shows as uploaded and awaiting
        // review.
        assertEquals(1, signUp.get("status").getAsInt());
        // The stored inventoryUri is a path relative to the backend; fetching it must give back
        // exactly the bytes written above.
        assertEquals("电缆 YJV-3x95 2000m", fetch(signUp.get("inventoryUri").getAsString()));
        waitUntil(() -> textOf(detail).contains("已上传待审核"));
        assertEquals(MainConfig.userId, signUp.get("userId").getAsInt());
    }

    @Test
    public void asksForAFileBeforeHandingIn() {
        int plan = plan("电缆附件集采");
        buyerSignsUp(plan, "13800001632");
        JicaiAddFileActivity hand = launch(JicaiAddFileActivity.class,
                new Intent().putExtra("C_PARAM_ID", plan));
        hand.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> toasted("请选择上传文件"));
    }

    static String fetch(String fileUrl) throws Exception {
        // Joins the backend base URL and the relative path with a slash and reads the whole body
        // as UTF-8; try-with-resources closes the stream even when reading fails.
        try (java.io.InputStream in = new java.net.URL(backend.url() + "/" + fileUrl).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
