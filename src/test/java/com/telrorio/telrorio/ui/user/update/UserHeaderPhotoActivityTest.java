package com.telrorio.telrorio.ui.user.update;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.event.MenuEvent;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.UserScreens;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the avatar flow from settings through the photo picker, the UCrop cropper and the upload.
 * The test object subscribes to EventBus while the flow runs, and the MenuEvent it receives marks
 * the end of the update. The backend's users and files rows, and the login info endpoint, are then
 * checked for the new head URL.
 */
public class UserHeaderPhotoActivityTest extends UserScreens {

    /**
     * Set by onMenu and polled by the test, which reads it only after registering on EventBus.
     */
    private boolean menuEvent;

    @Subscribe
    public void onMenu(MenuEvent e) {
        menuEvent = true;
    }

    @Test
    public void aPickedPhotoIsCompressedCroppedUploadedAndBecomesTheAvatar() {
        signIn("13800000301");
        // The picker reads from storage, so the permission must be held before the album opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SettingUserActivity settings = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        // Waits for the profile to load in settings before tapping the photo.
        waitUntil(() -> ((android.widget.TextView) settings.findViewById(R.id.tv_phone_value)).getText().length() > 0);
        tap(settings.findViewById(R.id.img_user_photo));
        UserHeaderPhotoActivity screen = Robolectric.buildActivity(UserHeaderPhotoActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Registered only after the screen is built and removed in finally, so a failing step
        // leaves no subscriber behind.
        EventBus.getDefault().register(this);
        try {
            tap(screen.findViewById(R.id.tv_update));
            // Answers the picker with a generated green image named me.jpg.
            UserPhotoAlbumActivityTest.pick(SelectorProviders.getInstance().getSelectorConfig(),
                    UserPhotoAlbumActivityTest.photo("me.jpg", Color.GREEN));
            Intent[] started = new Intent[1];
            // Takes started activities one at a time until the crop request appears, skipping any
            // others. The array lets the lambda hand back the intent.
            waitUntil(() -> {
                ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
                if (next != null && next.requestCode == UCrop.REQUEST_CROP) started[0] = next.intent;
                return started[0] != null;
            });
            Intent crop = started[0];
            assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
            // Runs the real cropper on the screen's intent, and it finishes itself once the crop
            // is written.
            ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup();
            waitUntil(() -> cropper.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
            // Returns the cropper's result to the screen as if the system had delivered it.
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper.get()).getResultIntent());

            waitUntil(() -> menuEvent);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        JsonObject user = backend.store().userByPhone("13800000301");
        String head = user.get("headUrl").getAsString();
        // The uploaded file's record is found by the new head URL, and the screen uploads it as
        // userPhoto.jpg.
        JsonObject file = backend.store().rows("files").stream().filter(f -> f.get("fileUrl").getAsString().equals(head)).findFirst().get();
        assertEquals("userPhoto.jpg", file.get("oldName").getAsString());
        // The login info endpoint reports the same head URL as the stored user.
        assertTrue(call("GET", "/pc-prod-api/api/v2/login/getInfo", null, prefs().getString("TOKEN", null))
                .getAsJsonObject("user").get("headUrl").getAsString().equals(head));
    }
}
