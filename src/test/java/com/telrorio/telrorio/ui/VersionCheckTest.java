/*
 * Checks that a server-announced version code above the installed one makes both the log-in and
 * home screens show an update dialog, and that confirming the dialog downloads a non-empty file.
 * The test raises the seeded version record and drives each screen through updateDialogOf. A
 * finally block restores the seed, so later tests that share the backend see the original code
 * again.
 */
package com.telrorio.telrorio.ui;

import android.app.Dialog;
import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VersionCheckTest extends AppTest {

    /** The server names a version above the installed 46: log-in and home both offer the update, which downloads. */
    @Test
    public void newerVersionShowsTheUpdateDialogAndDownloadsIt() {
        JsonObject version = backend.store().seed().getAsJsonObject("version");
        // The seed object is changed in place, so the backend serves 47 until the finally block
        // puts 46 back.
        version.addProperty("versionCode", "47");
        try {
            Dialog onLogin = updateDialogOf(LoginActivity.class);
            assertEquals(View.GONE, onLogin.findViewById(R.id.img_close).getVisibility());
            Dialog onHome = updateDialogOf(HomeNewActivity.class);
            assertEquals(View.GONE, onHome.findViewById(R.id.ll_progress).getVisibility());
            onHome.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
            waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("新版本已下载："));
            // The toast puts a 7-character prefix before the saved path. substring(7) strips it so
            // the file on disk can be checked for content.
            assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(7)).length() > 0);
        } finally {
            version.addProperty("versionCode", "46");
        }
    }

    private static Dialog updateDialogOf(Class<? extends Activity> screen) {
        // Clearing Robolectric's dialog record first keeps getLatestDialog from returning a dialog
        // left by the previous screen.
        ShadowDialog.reset();
        Robolectric.buildActivity(screen).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(textOf(dialog.getWindow().getDecorView()).contains("发现新版本，点击确认开始升级！"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_download).getVisibility());
        return dialog;
    }
}
