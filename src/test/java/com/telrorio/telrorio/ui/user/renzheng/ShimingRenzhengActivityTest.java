package com.telrorio.telrorio.ui.user.renzheng;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.Pictures;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.Windows;
import com.telrorio.telrorio.param.ShenheParam;
import com.telrorio.telrorio.ui.HomeNewActivity;

import androidx.recyclerview.widget.RecyclerView;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the real-name certification screen. takeCard plays the ID-card camera: it opens it from
 * the popup and answers its result with a generated jpeg. submission reads the screen's private
 * form, and cert finds the stored row by phone and authType. The main test takes both sides, then
 * a face photo, and submits. It then follows the cert's status through the Me tab before and after
 * a simulated approval. The other test shows that one side alone does not move past the card step.
 */
public class ShimingRenzhengActivityTest extends AppTest {

    @Before
    public void cameraAllowed() {
        // The card camera is opened only if these two permissions are held, so they are granted
        // before each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Takes one side of the ID card with the card camera the screen opens. */
    static void takeCard(ShimingRenzhengActivity act, int side) {
        // The front and back panels are separate views, and each opens the same photo popup.
        act.findViewById(side == IDCardCamera.TYPE_IDCARD_FRONT ? R.id.ll_shenfenzheng_zheng : R.id.ll_shenfenzheng_fan).performClick();
        Windows.<View>inPopup(R.id.tv_photo).performClick();
        // The camera start can come a looper turn after the tap, so the test waits for it before
        // taking the request.
        waitUntil(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        // The screen uses the side constant as its request code, which is how it tells the two
        // results apart.
        assertEquals(side, camera.requestCode);
        String path = Pictures.jpeg("card" + side + ".jpg").getAbsolutePath();
        // Replies the way the card camera does, with its own result code and the picture's path
        // under its extra key.
        shadowOf(act).receiveResult(camera.intent, IDCardCamera.RESULT_CODE,
                new Intent().putExtra("com.wildma.idcardcamera.IMAGE_PATH", path));
    }

    /** The submission the screen is filling in (its uploads land there). */
    static ShenheParam submission(Object screen) {
        try {
            // Reads the screen's private mParamShenme field, and any failure to find or read it is
            // rethrown unchecked so the test fails.
            Field f = screen.getClass().getDeclaredField("mParamShenme");
            f.setAccessible(true);
            return (ShenheParam) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static JsonObject cert(String phone, int type) {
        // Returns the user's first certs row with the given authType, or null if there is none.
        // The tests use 0 for company, 1 for real-name and 2 for qualification.
        int uid = backend.store().userByPhone(phone).get("userId").getAsInt();
        return backend.store().rows("certs").stream()
                .filter(c -> c.get("userId").getAsInt() == uid && c.get("authType").getAsInt() == type)
                .findFirst().orElse(null);
    }

    @Test
    public void submitsIdCardAndFaceForReview() {
        signIn("13800000961");
        ShimingRenzhengActivity act = Robolectric.buildActivity(ShimingRenzhengActivity.class).setup().get();
        View submit = act.findViewById(R.id.tv_submit);
        takeCard(act, IDCardCamera.TYPE_IDCARD_FRONT);
        takeCard(act, IDCardCamera.TYPE_IDCARD_BACK);
        // The submit button gets its click listener only once both sides have uploaded, so
        // clicking earlier would do nothing.
        waitUntil(submit::hasOnClickListeners);

        // The first submit only reveals the face step, and nothing is sent yet.
        submit.performClick();
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_renlian).getVisibility());
        Pictures.picked(Pictures.jpeg("face.jpg"));
        waitUntil(() -> submission(act).getFace() != null);
        // The second submit, with the face photo uploaded, sends the whole submission.
        submit.performClick();
        waitUntil(() -> act.findViewById(R.id.ll_shenhe).getVisibility() == View.VISIBLE);

        JsonObject cert = cert("13800000961", 1);
        assertEquals(1, cert.get("status").getAsInt());
        assertTrue(cert.get("license").getAsString().endsWith(".jpg"));
        assertTrue(cert.get("opposite").getAsString().endsWith(".jpg"));
        assertTrue(cert.get("face").getAsString().endsWith(".jpg"));

        // The Me tab shows it in review; once the reviewer approves it, as certified.
        assertTrue(meTabCertState("13800000961", "实名认证").contains("待审核"));
        // Setting status 2 stands for the reviewer's approval.
        backend.store().update("certs", cert.get("id").getAsInt(), c -> c.addProperty("status", 2));
        assertTrue(meTabCertState("13800000961", "实名认证").contains("已认证"));
    }

    @Test
    public void waitsForBothSidesOfTheCard() {
        signIn("13800000962");
        ShimingRenzhengActivity act = Robolectric.buildActivity(ShimingRenzhengActivity.class).setup().get();
        takeCard(act, IDCardCamera.TYPE_IDCARD_FRONT);
        // The front side's upload is stored in the submission's licence field.
        waitUntil(() -> submission(act).getLicense() != null);
        act.findViewById(R.id.tv_submit).performClick();
        // Missing the back side keeps the card step visible and the face step hidden, and no cert
        // is stored.
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_shenfenzheng).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.ll_renlian).getVisibility());
        assertEquals(null, cert("13800000962", 1));
    }

    /** Opens the Me tab, taps the certification menu and returns the text of the popup it shows. */
    static String meTabCertState(String phone, String menu) {
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // Index 4 is the Me tab.
        home.setCurrentItem(4);
        // The menu reads the profile the tab loads (its user name shows once it has).
        String name = backend.store().userByPhone(phone).get("userName").getAsString();
        // The menu decides from the loaded profile, so the test also waits for the user name to
        // appear before tapping.
        waitUntil(() -> Windows.shown(R.id.recy_geren) != null && textOf(Windows.<View>shown(R.id.recy_geren)).contains(menu)
                && textOf(home).contains(name));
        RecyclerView menus = Windows.shown(R.id.recy_geren);
        // Clicks every visible menu row whose text contains the menu name.
        for (int i = 0; i < menus.getChildCount(); i++)
            if (textOf(menus.getChildAt(i)).contains(menu)) menus.getChildAt(i).performClick();
        waitUntil(() -> Windows.popup() != null);
        String text = textOf(Windows.popup());
        // Closes the popup through its button before returning its text, so a later call sees a
        // new popup.
        Windows.<View>inPopup(R.id.tv_btn).performClick();
        return text;
    }
}
