package com.telrorio.telrorio;

import android.app.Activity;
import android.widget.PopupWindow;

import com.telrorio.telrorio.ui.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of `mvn test`): the stand-in backend is up, and the launcher
 * activity runs as the launcher would start it, a new user taps 同意; what each screen shows is printed.
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws InterruptedException {
        System.out.println("backend: " + backend.url());
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show(screen);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("-- popup --\n" + textOf(popup.getContentView()));
            System.out.println("-- taps 同意");
            popup.getContentView().findViewById(R.id.tv_btn_right).performClick();
        }
        // the launch waits for its timer (two ticks, 3 s apart) before it moves on
        for (int i = 0; i < 80 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
            System.out.println("-- toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        if (shadowOf(screen).peekNextStartedActivity() == null) {
            System.out.println("-- " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " closed" : " stays")
                    + "; no next screen was opened");
        } else {
            System.out.println("-- opens " + shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + " ==\n" + textOf(screen));
    }
}
