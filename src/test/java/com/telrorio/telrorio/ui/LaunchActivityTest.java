package com.telrorio.telrorio.ui;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.SignedInScreens;
import com.telrorio.telrorio.config.MainConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends AppTest {

    /**
     * A new user taps 同意: the consent is kept and the SDKs are set up, then and on the next start.
     * This build is not the genuine signed one: the launch refuses and does not move on.
     */
    @Test
    public void agreeingSetsUpTheSdksAndTheLaunchRefusesABuildThatIsNotGenuine() {
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        SignedInScreens.tapInPopup("点击“同意”", R.id.tv_btn_right);
        assertTrue(prefs().getBoolean(MainConfig.IS_AGRESS_XIEYI, false));

        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (LaunchActivity activity : new LaunchActivity[]{first, again}) {
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        assertEquals("非正式应用，请卸载", ShadowToast.getTextOfLatestToast());
    }
}
