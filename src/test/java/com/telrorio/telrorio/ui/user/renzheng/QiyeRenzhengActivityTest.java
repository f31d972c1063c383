/*
 * Tests the company certification screen end to end. A valid run types a name, photographs a
 * licence through the photo popup and submits. It then checks the toast and the certs row the
 * backend stored under authType 0. A second test checks the refusals, which come in order: name
 * first, then licence.
 */
package com.telrorio.telrorio.ui.user.renzheng;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.Pictures;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.Windows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivityTest.cert;
import static com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivityTest.submission;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

public class QiyeRenzhengActivityTest extends AppTest {

    /** Photographs a licence with the camera the screen opens from its photo popup. */
    static void photograph(android.app.Activity act, String name) {
        // Opens the photo popup, then idles a second so the popup is up and the screen's tap guard
        // lets the next tap through.
        act.findViewById(R.id.img_yyzz).performClick();
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        Windows.<View>inPopup(R.id.tv_photo).performClick();
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
        // Hands the screen a generated jpeg as the camera's picture.
        Pictures.picked(Pictures.jpeg(name));
        // The upload is done once the submission holds a non-empty licence path, and only then may
        // the caller submit.
        waitUntil(() -> submission(act).getLicense() != null && !submission(act).getLicense().isEmpty());
    }

    @Test
    public void submitsTheCompanyWithItsLicence() {
        signIn("13800000971");
        QiyeRenzhengActivity act = Robolectric.buildActivity(QiyeRenzhengActivity.class).setup().get();
        ((EditText) act.findViewById(R.id.et_name)).setText("华电工程有限公司");
        photograph(act, "licence.jpg");
        act.findViewById(R.id.ll_submit).performClick();
        // The screen finishes itself only after the server accepts the submission.
        waitUntil(() -> act.isFinishing());
        assertEquals("提交审核成功", ShadowToast.getTextOfLatestToast());
        JsonObject cert = cert("13800000971", 0);
        assertEquals("华电工程有限公司", cert.get("companyName").getAsString());
        // A fresh submission is stored with status 1, the state the Me tab shows as 待审核 in the
        // real-name test.
        assertEquals(1, cert.get("status").getAsInt());
        assertTrue(cert.get("license").getAsString().endsWith(".jpg"));
    }

    @Test
    public void refusesAMissingNameOrLicence() {
        signIn("13800000972");
        QiyeRenzhengActivity act = Robolectric.buildActivity(QiyeRenzhengActivity.class).setup().get();
        // With an empty name the name check fires before the licence check.
        act.findViewById(R.id.ll_submit).performClick();
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        // (a second tap within a second is dropped, so on a new screen)
        QiyeRenzhengActivity named = Robolectric.buildActivity(QiyeRenzhengActivity.class).setup().get();
        ((EditText) named.findViewById(R.id.et_name)).setText("华电工程有限公司");
        named.findViewById(R.id.ll_submit).performClick();
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt left a certs row for this user.
        assertNull(cert("13800000972", 0));
    }
}
