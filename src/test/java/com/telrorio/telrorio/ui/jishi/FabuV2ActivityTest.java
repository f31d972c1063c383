/*
 * Drives the demand-publishing screen through its UI as a signed-in user and checks what the
 * backend store holds afterwards. Helpers open the screen once its type field is wired, fill the
 * name and description, and pick entries from the type and sub-type popups. The type is chosen
 * first because the sub-type the form asks for depends on it: 物资供应 and 施工队伍 each get their own
 * toast. One test fills every field and reads the stored row. Another walks the required-field
 * toasts in order. A third keeps a draft on leaving, sees it restored on the next visit, and then
 * drops it.
 */
package com.telrorio.telrorio.ui.jishi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;
import com.telrorio.telrorio.weight.CountEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FabuV2ActivityTest extends MarketAppTest {

    /** The publish screen as the home screen's 发布 button opens it (no type given). */
    private FabuV2Activity openPublishing() {
        // Waiting for the type field to get a click listener means the screen has wired its
        // controls before any caller taps them.
        FabuV2Activity screen = start(FabuV2Activity.class);
        waitUntil(() -> screen.findViewById(R.id.tv_xuqiu_type).hasOnClickListeners());
        return screen;
    }

    /** Picks a demand type by name in the type popup. */
    private static void pickType(Activity screen, String name) {
        screen.findViewById(R.id.tv_xuqiu_type).performClick();
        // The popup must be showing and its text must include the name, so the row exists before
        // it is tapped.
        waitUntil(() -> popupShowing() && textOf(popup()).contains(name));
        tapRowNamed(popup().findViewById(R.id.recy_type), name);
        // Confirming with ll_submit applies the tapped row. Confirming with nothing tapped yields
        // the type toast instead, as the last block of the refusal test shows.
        popup().findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> true);
    }

    /** Ticks the first item of the sub-type popup the row opens (groups of chips), and confirms it. */
    private static void pickFirstItem(View row) {
        row.performClick();
        // The popup holds groups, each with its own inner list of chips, so the wait lasts until
        // both the first group and its first chip are laid out.
        waitUntil(() -> popupShowing() && firstChip() != null);
        firstChip().findViewById(R.id.tv_name).performClick();
        waitUntil(() -> true);
        popup().findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> true);
    }

    /**
     * Returns null while either the outer group row or the inner chip row is not there yet, which
     * is what lets callers poll it.
     */
    private static View firstChip() {
        View group = row(popup().findViewById(R.id.recy_type), 0);
        return group == null ? null : row(group.findViewById(R.id.recy), 0);
    }

    /**
     * An empty description is accepted: the refusal test passes one and still reaches the later
     * checks.
     */
    private static void type(Activity screen, String name, String description) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((CountEditText) screen.findViewById(R.id.cet_detail)).setText(description);
    }

    /**
     * One complete publish with every field filled, followed by a field-by-field check of the
     * stored row.
     */
    @Test
    public void publishesADemandWithItsRegionDateAndAnUploadedFile() throws IOException {
        signIn("13800000301");
        FabuV2Activity screen = openPublishing();
        type(screen, "配电室安装", "十台箱变安装");
        pickType(screen, "施工队伍");
        // The first chip under 施工队伍 reads 电力安装 and is stored as serMoldIdSon 201, as checked
        // below.
        pickFirstItem(screen.findViewById(R.id.tv_duiwuleixing));
        assertEquals("电力安装", ((TextView) screen.findViewById(R.id.tv_duiwuleixing)).getText().toString());

        screen.findViewById(R.id.tv_address).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("江苏省"));
        // Row 3 of the province list is 江苏省. The following wait lets its cities load before a city
        // row is tapped.
        row(popup().findViewById(R.id.recy_province), 3).performClick();
        waitUntil(() -> textOf(popup().findViewById(R.id.recy_citiy)).contains("苏州市"));
        row(popup().findViewById(R.id.recy_citiy), 2).performClick();   // 全部, 南京市, 苏州市
        // The address field joins province and city with no separator. 苏州市 is later stored as
        // cityId 320500.
        waitUntil(() -> ((TextView) screen.findViewById(R.id.tv_address)).getText().toString().equals("江苏省苏州市"));

        // The start-date field is visible once 施工队伍 is chosen. Confirming the date popup unchanged
        // stores today at midnight, as the startTime check expects.
        assertTrue(screen.findViewById(R.id.tv_start_date).isShown());
        screen.findViewById(R.id.tv_start_date).performClick();
        waitUntil(() -> popupShowing() && popup().findViewById(R.id.tv_sure) != null);
        popup().findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> true);

        screen.findViewById(R.id.img_add).performClick();
        waitUntil(() -> popupShowing() && popup().findViewById(R.id.tv_file) != null);
        popup().findViewById(R.id.tv_file).performClick();
        // The file entry starts a chooser for a result. The test answers it with a URI to a file
        // it writes into the cache, so no real picker runs.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "清单.pdf");
        Files.write(picked.toPath(), "%PDF-1.4 清单".getBytes(StandardCharsets.UTF_8));
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Submitting only after the file list names the picked file keeps the attachment in the
        // stored demand.
        waitUntil(() -> textOf(screen.findViewById(R.id.recy_file)).contains("清单.pdf"));

        screen.findViewById(R.id.ll_submit).performClick();
        // A successful submit finishes the screen, so the toast and the stored row are read only
        // after that.
        waitUntil(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject demand = backend.store().rows("demands").get(0);
        assertEquals("配电室安装", demand.get("demandName").getAsString());
        assertEquals("十台箱变安装", demand.get("description").getAsString());
        assertEquals("施工队伍", demand.get("demandTypeName").getAsString());
        assertEquals("201", demand.get("serMoldIdSon").getAsString());
        assertEquals(320500, demand.get("cityId").getAsInt());
        // LocalDate.toString gives the ISO year-month-day form, so the expected value is today's
        // date followed by midnight.
        assertEquals(LocalDate.now() + " 00:00:00", demand.get("startTime").getAsString());
        assertEquals(userId("13800000301"), demand.get("userId").getAsInt());
        JsonObject file = demand.getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("清单.pdf", file.get("oldName").getAsString());
        // Downloading the stored URL must return the exact bytes written, which shows the content
        // was uploaded and not just the name.
        assertEquals("%PDF-1.4 清单", download(file.get("fileUrl").getAsString()));
    }

    /**
     * Each missing required field is refused with its toast, in the order the form checks them (a new
     * screen each time: the submit button ignores a second tap within a second).
     */
    @Test
    public void refusesAFormWithoutNameTypeOrSubType() {
        signIn("13800000311");
        FabuV2Activity screen = openPublishing();
        // An empty form fails on the name before anything else.
        screen.findViewById(R.id.ll_submit).performClick();
        assertEquals("请输入需求名称", ShadowToast.getTextOfLatestToast());

        screen = openPublishing();
        type(screen, "箱变采购", "");
        screen.findViewById(R.id.ll_submit).performClick();
        assertEquals("请选择需求类型", ShadowToast.getTextOfLatestToast());

        screen = openPublishing();
        type(screen, "箱变采购", "");
        // 物资供应 asks for a 需求类别, while 施工队伍 below asks for a 工程类型.
        pickType(screen, "物资供应");
        screen.findViewById(R.id.ll_submit).performClick();
        assertEquals("请选择需求类别", ShadowToast.getTextOfLatestToast());

        screen = openPublishing();
        type(screen, "箱变采购", "");
        pickType(screen, "施工队伍");
        screen.findViewById(R.id.ll_submit).performClick();
        assertEquals("请选择工程类型", ShadowToast.getTextOfLatestToast());
        // None of the refused submissions reached the backend.
        assertEquals(0, backend.store().count("demands"));

        screen = openPublishing();
        screen.findViewById(R.id.tv_xuqiu_type).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("施工队伍"));
        // The same toast text already appeared earlier in this test, so clearing the toasts proves
        // this one comes from confirming the empty type popup.
        ShadowToast.reset();
        popup().findViewById(R.id.ll_submit).performClick();
        assertEquals("请选择需求类型", ShadowToast.getTextOfLatestToast());

        // With the login flag cleared, submit starts LoginActivity even on an empty form.
        MainConfig.isLogin = false;
        screen = openPublishing();
        screen.findViewById(R.id.ll_submit).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Leaving keeps the form as a draft when asked to ("保留"); the next visit restores it; "不保留" drops it. */
    @Test
    public void keepsTheFormAsADraftAndRestoresIt() {
        String token = signIn("13800000321");
        FabuV2Activity screen = openPublishing();
        type(screen, "光伏支架安装", "屋顶光伏三百千瓦");
        pickType(screen, "施工队伍");
        // Leaving with edits opens a popup that asks whether to keep them.
        screen.onBackPressed();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("将此次编辑保留？"));
        // The right button keeps the draft: it is saved on the server and the screen finishes.
        popup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> backend.store().count("demandDrafts") == 1);
        assertTrue(screen.isFinishing());
        JsonObject draft = backend.store().rows("demandDrafts").get(0);
        assertEquals("光伏支架安装", draft.get("demandName").getAsString());
        assertEquals(userId("13800000321"), draft.get("userId").getAsInt());

        FabuV2Activity again = openPublishing();
        // The new screen for the same user fills itself from the draft. The wait covers the draft
        // arriving after the screen opens.
        waitUntil(() -> ((EditText) again.findViewById(R.id.et_name)).getText().toString().equals("光伏支架安装"));
        assertEquals("屋顶光伏三百千瓦", ((CountEditText) again.findViewById(R.id.cet_detail)).getText());
        assertEquals("施工队伍", ((TextView) again.findViewById(R.id.tv_xuqiu_type)).getText().toString());

        again.onBackPressed();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("将此次编辑保留？"));
        // The left button drops the draft, and the server deletes it.
        popup().findViewById(R.id.tv_btn_left).performClick();
        waitUntil(() -> backend.store().count("demandDrafts") == 0);
        // Once the draft is gone, the draft query answers code 500 for this user's token.
        assertEquals(500, call("GET", "/pc-prod-api/v2/app/demand/query/draft", null, token).get("code").getAsInt());
    }
}
