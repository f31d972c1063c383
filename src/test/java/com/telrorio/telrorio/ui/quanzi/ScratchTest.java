package com.telrorio.telrorio.ui.quanzi;

import android.Manifest;
import com.telrorio.telrorio.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import static org.robolectric.Shadows.shadowOf;

public class ScratchTest extends AppTest {
    @Test
    public void t() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        QuanziLocationActivity a = Robolectric.buildActivity(QuanziLocationActivity.class).setup().get();
        java.lang.reflect.Field f = QuanziLocationActivity.class.getDeclaredField("nearbyPOIUtil"); f.setAccessible(true);
        com.telrorio.telrorio.util.NearbyPOIUtil u = (com.telrorio.telrorio.util.NearbyPOIUtil) f.get(a);
        System.out.println("CLIENT " + u.mLocationClient);
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); Thread.sleep(200); }
        System.out.println("LOC " + u.getLocation());
        System.out.println("TEXT " + textOf(a));
    }
}
