/*
 * Plays one guess round on the home tab's copper card against the test backend. The test logs in,
 * builds HomeNewActivity, taps the guess image and checks that the card switches to its waiting
 * state with one stored guess. It then adds the next day's price, higher than the shown average,
 * and cycles the activity through pause and resume. After the card reloads it claims the reward.
 */
package com.telrorio.telrorio.ui.fragment;

import android.view.View;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.HomeNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import static com.telrorio.telrorio.ScreenSteps.json;
import static com.telrorio.telrorio.ScreenSteps.logInAs;
import static org.junit.Assert.assertEquals;

/** The home tab's copper card: a guess waits for the next trading day's price; a right one earns points. */
public class HomeCopperGuessTest extends AppTest {

    @Test
    public void aGuessOnTheCopperCardWaitsForTheNextPriceAndARightOneEarnsPoints() {
        int me = logInAs("13800000403").get("userId").getAsInt();
        ActivityController<HomeNewActivity> controller = Robolectric.buildActivity(HomeNewActivity.class).setup();
        HomeNewActivity home = controller.get();
        // 68910 is the average shown for the latest stored price, so this wait ends once the card
        // has loaded.
        waitUntil(() -> textOf(home).contains("68910"));
        home.findViewById(R.id.img_caizhang_v2).performClick();
        waitUntil(() -> home.findViewById(R.id.ll_daikaijiang_v2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.ll_jincai_v2).getVisibility());
        // Exactly one guess row for this user after one tap.
        assertEquals(1, backend.store().rows("guesses").stream().filter(g -> g.get("userId").getAsInt() == me).count());

        // the next trading day's price rises: the guess was right
        List<JsonObject> prices = backend.store().rows("copperPrices");
        // The next date is the last stored price's date plus one day, so the inserted row sorts
        // after every existing price row.
        String next = LocalDate.parse(prices.get(prices.size() - 1).get("date").getAsString()).plusDays(1).toString();
        // Average 69100 is above the shown 68910, so a rise guess counts as right.
        backend.store().insert("copperPrices", json("date", next, "average", "69100", "max", "69200", "min", "68950"));
        // Pausing and resuming lets the card reload; the wait below shows it picked up the new
        // price.
        controller.pause().resume();
        waitUntil(() -> home.findViewById(R.id.ll_jingcai_dui_v2).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.tv_caidui_v2).performClick();
        waitUntil(() -> home.findViewById(R.id.ll_jincai_v2).getVisibility() == View.VISIBLE);
        assertEquals("领取成功，获得10积分", ShadowToast.getTextOfLatestToast());
        // A reward of 10 points gives 110 total, so the user started this test at 100.
        assertEquals(110, backend.store().row("users", me).get("integral").getAsInt());
        assertEquals(View.GONE, home.findViewById(R.id.ll_jingcai_dui_v2).getVisibility());
    }
}
