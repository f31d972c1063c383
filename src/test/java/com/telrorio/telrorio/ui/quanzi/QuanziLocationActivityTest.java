/*
 * Runs the place picker with AMapStandIn's shadows for the location client and POI search, on a
 * tall screen. With a fix in 大连市 and three places, the list shows the city and then the nearby
 * places with their addresses, leaving out the far one. Typing a word narrows the list, and the
 * chosen place comes back as the result under LOACTION_KEY. The second test checks that submitting
 * without a choice shows a toast and keeps the screen open.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.LocationBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AMap stand-ins; a tall screen, so that every place row is laid out. */
@Config(shadows = {AMapStandIn.LocationClient.class, AMapStandIn.Search.class}, qualifiers = "h2000dp")
public class QuanziLocationActivityTest extends AppTest {

    @Test
    public void listsNearbyPlacesSearchesThemAndReturnsTheChosenOne() {
        AMapStandIn.here = AMapStandIn.fix(38.9140, 121.6147, "大连市", "0411");
        // places is static, so it is cleared first to drop anything another test left in it.
        AMapStandIn.places.clear();
        AMapStandIn.places.add(AMapStandIn.place("人民广场", "中山路1号", 38.9150, 121.6160));
        AMapStandIn.places.add(AMapStandIn.place("大连图书馆", "西安路3号", 38.9175, 121.6170));
        // By metres(), 星海广场 lies about 7 km from the fix, while the other two places are within
        // about 0.5 km, so a nearby bound leaves it out.
        AMapStandIn.places.add(AMapStandIn.place("星海广场", "中山路28号", 38.8800, 121.6840));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        QuanziLocationActivity screen = Robolectric.buildActivity(QuanziLocationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recy_location);
        waitUntil(() -> textOf(list).contains("大连图书馆"));
        // The city of the fix comes first, then the nearby places in the order they were given.
        assertTrue(textOf(list).startsWith("大连市\n人民广场\n"));
        assertTrue(textOf(list).contains("中山路1号"));
        assertFalse(textOf(list).contains("星海广场"));

        ((EditText) screen.findViewById(R.id.et_search)).setText("图书");
        // Typing alone starts the search, with no button click; the answer arrives on another
        // thread, hence the wait.
        waitUntil(() -> !textOf(list).contains("人民广场") && textOf(list).contains("大连图书馆"));
        QuanziListActivityTest.row(list, "大连图书馆").performClick();
        screen.findViewById(R.id.ll_submit).performClick();
        // The result code and the parcelled LocationBean are read from the shadow after submit.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        LocationBean chosen = shadowOf(screen).getResultIntent().getParcelableExtra(QuanziLocationActivity.LOACTION_KEY);
        assertEquals("大连图书馆", chosen.getName());
        // The latitude is compared within 1e-9 because it passes through a double.
        assertEquals(38.9175, chosen.getLatLng().latitude, 1e-9);
    }

    @Test
    public void asksForAChoiceBeforeReturning() {
        AMapStandIn.here = AMapStandIn.fix(38.9140, 121.6147, "大连市", "0411");
        // With no places, the list holds only the city row that is awaited below.
        AMapStandIn.places.clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        QuanziLocationActivity screen = Robolectric.buildActivity(QuanziLocationActivity.class).setup().get();
        waitUntil(() -> textOf(screen.findViewById(R.id.recy_location)).contains("大连市"));
        screen.findViewById(R.id.ll_submit).performClick();
        // Submitting with nothing chosen gives the toast and leaves the screen running.
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
