/*
 * Walks brand certification end to end through the real screens and the test backend. The Me tab's
 * 品牌计划 entry routes on the stored brand state to the plan page, the review result or the details.
 * The application form must be filled field by field with a name, a region, an introduction, an
 * uploaded file and the agreement. brandPlanFromMeTab is called again after each backend change
 * because the route depends on the state the tab reloads. For brands rows the tests use status 0
 * for waiting, 1 for approved and 2 for rejected, written directly into the store in place of a
 * reviewer.
 */
package com.telrorio.telrorio.ui.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.Windows;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengDetailActivity;
import com.telrorio.telrorio.ui.service.pingpairenzheng.PinpaiRenzhengResultActivity;
import com.telrorio.telrorio.weight.CountEditText;

import org.junit.Before;
import org.junit.Test;
import com.telrorio.telrorio.Debounce;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** Brand certification: plan page, application form, review result and details. */
public class PinpaiRenzhengTest extends AppTest {
    /** A brand state no screen routes on: the Me tab has not loaded it yet. */
    static final int UNKNOWN = 99;

    /**
     * Debounce keeps its state statically and a tap right after another is ignored, so the state
     * is reset before every test; otherwise a tap left from the previous test could make the first
     * tap here count as a repeat.
     */
    @Before
    public void tapsAccepted() {
        Debounce.reset();
    }

    /** Logs in a user whose real-name certification the reviewer has approved. */
    static String logInCertified(String phone) {
        // signIn returns the session token used for the API call below.
        String token = signIn(phone);
        JsonObject cert = new JsonObject();
        cert.addProperty("authType", 1);
        cert.addProperty("face", "files/face.jpg");
        cert.addProperty("opposite", "files/back.jpg");
        // Submits a real-name certification of type 1 with two image paths; the response data is
        // the new certs row id.
        int id = call("POST", "/pc-prod-api/authenticate", cert, token).get("data").getAsInt();
        // Status 2 is written straight into that row, so the user counts as approved without any
        // review over the API.
        backend.store().update("certs", id, c -> c.addProperty("status", 2));
        return token;
    }

    /** Opens the Me tab, taps 品牌计划 once the tab knows the brand state, returns the screen it starts. */
    static Intent brandPlanFromMeTab() {
        // Resetting to UNKNOWN lets the wait below tell a freshly loaded state apart from one left
        // by an earlier call; without it the tap could route on the old state.
        MainConfig.pingpaiRenzhenState = UNKNOWN;
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // Index 4 is the Me tab.
        home.setCurrentItem(4);
        // Both conditions are needed: the brand state must be loaded, and the service menu must
        // already show the 品牌计划 row to tap.
        waitUntil(() -> MainConfig.pingpaiRenzhenState != UNKNOWN && Windows.shown(R.id.recy_fuwu) != null
                && textOf(Windows.<View>shown(R.id.recy_fuwu)).contains("品牌计划"));
        RecyclerView menus = Windows.shown(R.id.recy_fuwu);
        // Every row containing the label is clicked; callers check the screen that gets started,
        // not the click itself.
        for (int i = 0; i < menus.getChildCount(); i++)
            if (textOf(menus.getChildAt(i)).contains("品牌计划")) menus.getChildAt(i).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Returns the newest brands row for the user with this phone, since reduce keeps the last
     * match, or null when the user never applied; the match goes through userId, not the users row
     * id.
     */
    static JsonObject brand(String phone) {
        int uid = backend.store().userByPhone(phone).get("userId").getAsInt();
        return backend.store().rows("brands").stream().filter(b -> b.get("userId").getAsInt() == uid)
                .reduce((a, b) -> b).orElse(null);
    }

    /**
     * Taps the view with this id inside the popup that is currently shown.
     */
    static void popupTap(int id) {
        Windows.<View>inPopup(id).performClick();
    }

    /** Taps 提交 (a tap right after another is ignored, so time passes first) and returns the toast. */
    static String toastOnSubmit(PinpaiRenzhengEditActivity edit) {
        // Advancing the main looper by a second moves past the debounce window, so this tap is not
        // ignored.
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // With earlier toasts cleared, a submit that shows no toast returns null instead of an old
        // message.
        ShadowToast.reset();
        edit.findViewById(R.id.tv_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the first province in the region popup. */
    static void pickRegion(PinpaiRenzhengEditActivity edit) {
        shadowMainLooper().idle(); // the form's taps are debounced until the looper runs
        // The first province listed is the one later stored as region, 北京市 in the first test.
        edit.findViewById(R.id.tv_quyu).performClick();
        ((RecyclerView) Windows.inPopup(R.id.recy_province)).getChildAt(0).performClick();
    }

    /** Picks an authorisation document in the file picker the form opens; it is uploaded. */
    static void attach(PinpaiRenzhengEditActivity edit) throws Exception {
        shadowMainLooper().idle();
        // The add button opens a popup, and tv_file in it starts a file picker for a result.
        edit.findViewById(R.id.img_add).performClick();
        popupTap(R.id.tv_file);
        waitUntil(() -> shadowOf(edit).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // A small file with a PDF header in the app cache is returned as the picked document.
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "品牌授权书.pdf");
        Files.write(doc.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        // Waiting for the file name on the form keeps the next steps from running before the
        // picked file is handled.
        waitUntil(() -> textOf(edit).contains("品牌授权书.pdf"));
    }

    /** Fills the whole form: name, region, introduction, one authorisation document, agreement. */
    static void fillIn(PinpaiRenzhengEditActivity edit, String name) throws Exception {
        ((EditText) edit.findViewById(R.id.et_pinpai)).setText(name);
        // Fields are filled in the same order in which the form reports them missing in
        // refusesWithoutRealNameOrWithAFieldMissing.
        pickRegion(edit);
        ((CountEditText) edit.findViewById(R.id.cet_pingpai_info)).setText("二十年专注中低压开关柜");
        attach(edit);
        ((CheckBox) edit.findViewById(R.id.cbtn_xieyi)).setChecked(true);
    }

    @Test
    public void appliesAndSeesTheReviewThenTheCertificate() throws Exception {
        // No brand row exists yet, so the Me tab must route to the plan page.
        logInCertified("13800001001");
        Intent plan = brandPlanFromMeTab();
        assertEquals(PinpaiRenzhengInfoActivity.class.getName(), plan.getComponent().getClassName());
        PinpaiRenzhengInfoActivity info = Robolectric.buildActivity(PinpaiRenzhengInfoActivity.class, plan).setup().get();
        // With the user certified, the plan page's submit opens the form for a result instead of
        // showing a toast.
        info.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult form = shadowOf(info).getNextStartedActivityForResult();

        PinpaiRenzhengEditActivity edit = Robolectric.buildActivity(PinpaiRenzhengEditActivity.class, form.intent).setup().get();
        fillIn(edit, "华能电气");
        edit.findViewById(R.id.tv_submit).performClick();
        // Submit only opens a confirmation popup; its right button sends the application.
        popupTap(R.id.tv_btn_right);
        waitUntil(edit::isFinishing);
        assertEquals("提交成功,尽请关注审核结果", ShadowToast.getTextOfLatestToast());
        JsonObject applied = brand("13800001001");
        assertEquals("华能电气", applied.get("brandName").getAsString());
        assertEquals("北京市", applied.get("region").getAsString());
        assertEquals(1, applied.getAsJsonArray("files").size());
        // Status 0 is a waiting application; the region comes from pickRegion and the single file
        // from attach.
        assertEquals(0, applied.get("status").getAsInt());

        // With the waiting row in place, the same entry now leads to the result screen.
        Intent result = brandPlanFromMeTab();
        assertEquals(PinpaiRenzhengResultActivity.class.getName(), result.getComponent().getClassName());
        PinpaiRenzhengResultActivity waiting = Robolectric.buildActivity(PinpaiRenzhengResultActivity.class, result).setup().get();
        assertTrue(textOf(waiting).contains("待审核"));
        assertFalse(waiting.findViewById(R.id.tv_submit).isShown());   // nothing to submit while in review

        // Approving the row in the store with a far expiry date makes the next trip land on the
        // detail screen, which must show the name, the region and the expiry.
        backend.store().update("brands", applied.get("id").getAsInt(), b -> {
            b.addProperty("status", 1);
            b.addProperty("expirTime", "2099-12-31 00:00:00");
        });
        Intent detail = brandPlanFromMeTab();
        assertEquals(PinpaiRenzhengDetailActivity.class.getName(), detail.getComponent().getClassName());
        PinpaiRenzhengDetailActivity shown = Robolectric.buildActivity(PinpaiRenzhengDetailActivity.class, detail).setup().get();
        waitUntil(() -> textOf(shown).contains("华能电气") && textOf(shown).contains("北京市") && textOf(shown).contains("2099-12-31"));
    }

    @Test
    public void aRejectionShowsItsReasonsAndCanBeAppliedAgain() throws Exception {
        // The application goes straight to the API without files, and the store then marks it
        // rejected with a reason in reply.
        String token = logInCertified("13800001002");
        JsonObject form = new JsonObject();
        form.addProperty("brandName", "远东线缆");
        form.addProperty("region", "上海市");
        form.addProperty("brandDesc", "电线电缆");
        form.addProperty("iAgree", true);
        call("POST", "/pc-prod-api/authenticate/brand/apply", form, token);
        backend.store().update("brands", brand("13800001002").get("id").getAsInt(), b -> {
            b.addProperty("status", 2);
            b.addProperty("reply", "授权书未盖章");
        });

        Intent result = brandPlanFromMeTab();
        PinpaiRenzhengResultActivity rejected = Robolectric.buildActivity(PinpaiRenzhengResultActivity.class, result).setup().get();
        waitUntil(() -> textOf(rejected).contains("授权书未盖章"));
        assertTrue(textOf(rejected).contains("认证失败"));
        // A rejected result shows the submit button, unlike a waiting one, and tapping it closes
        // the screen.
        assertTrue(rejected.findViewById(R.id.tv_submit).isShown());
        rejected.findViewById(R.id.tv_submit).performClick();
        waitUntil(rejected::isFinishing);

        Intent again = brandPlanFromMeTab();
        // After the rejection is left this way, the entry leads to the plan page again so a new
        // application can start.
        assertEquals(PinpaiRenzhengInfoActivity.class.getName(), again.getComponent().getClassName());
        PinpaiRenzhengInfoActivity info = Robolectric.buildActivity(PinpaiRenzhengInfoActivity.class, again).setup().get();
        info.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> shadowOf(info).peekNextStartedActivityForResult() != null);
        PinpaiRenzhengEditActivity edit = Robolectric.buildActivity(PinpaiRenzhengEditActivity.class,
                shadowOf(info).getNextStartedActivityForResult().intent).setup().get();
        fillIn(edit, "远东线缆");
        edit.findViewById(R.id.tv_submit).performClick();
        popupTap(R.id.tv_btn_right);
        waitUntil(edit::isFinishing);
        // brand returns the newest row, so status 0 shows that the new application is waiting for
        // review.
        assertEquals(0, brand("13800001002").get("status").getAsInt());
    }

    @Test
    public void refusesWithoutRealNameOrWithAFieldMissing() throws Exception {
        // This user is signed in without real-name certification, so the plan page refuses with a
        // toast.
        signIn("13800001003");
        PinpaiRenzhengInfoActivity info = Robolectric.buildActivity(PinpaiRenzhengInfoActivity.class).setup().get();
        info.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "请先进行实名认证。".equals(ShadowToast.getTextOfLatestToast()));

        // The form is opened without an intent. Each submit reports only the first missing field,
        // so fields are supplied one at a time in the order name, region, introduction, file,
        // agreement.
        PinpaiRenzhengEditActivity edit = Robolectric.buildActivity(PinpaiRenzhengEditActivity.class).setup().get();
        assertEquals("请输入品牌名称", toastOnSubmit(edit));
        ((EditText) edit.findViewById(R.id.et_pinpai)).setText("正泰");
        assertEquals("请选择区域", toastOnSubmit(edit));
        pickRegion(edit);
        assertEquals("请输入品牌介绍", toastOnSubmit(edit));
        ((CountEditText) edit.findViewById(R.id.cet_pingpai_info)).setText("低压电器");
        assertEquals("请上传品牌认证文件", toastOnSubmit(edit));
        attach(edit);
        assertEquals("请同意《品牌认证协议》", toastOnSubmit(edit));
        // None of the refused submits stores a brand row.
        assertEquals(null, brand("13800001003"));
    }
}
