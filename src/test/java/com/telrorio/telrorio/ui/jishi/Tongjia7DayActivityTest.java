/*
 * Logs in through the app's login step, builds the copper-price screen with Robolectric, and
 * compares what the screen shows with the backend's copperPrices rows. It reads the chart's first
 * data set point by point and the day's figures from the screen text. It then checks that the
 * guess control writes a guess row for this user and day, and that the history view and the guess
 * area reflect it.
 */
package com.telrorio.telrorio.ui.jishi;

import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static com.telrorio.telrorio.ScreenSteps.logInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Copper price history: the last seven days as a chart, the day's figures, a guess that the server keeps. */
public class Tongjia7DayActivityTest extends AppTest {

    @Test
    public void showsTheWeekAndRecordsAGuess() {
        int me = logInAs("13800000501").get("userId").getAsInt();
        Tongjia7DayActivity screen = Robolectric.buildActivity(Tongjia7DayActivity.class).setup().get();
        LineChart chart = screen.findViewById(R.id.chart_tong_price);
        // Waiting for both the chart data and the 0.38% text covers both parts of the screen
        // having loaded.
        waitUntil(() -> chart.getData() != null && textOf(screen).contains("0.38%"));
        List<Float> week = new ArrayList<>();
        // Collects the Y value of each point in the first data set. The expected seven end in
        // 68910, the day's price shown below.
        for (Entry e : chart.getData().getDataSets().get(0).getEntries()) week.add(e.getY());
        assertEquals("[68340.0, 68210.0, 68560.0, 68490.0, 68730.0, 68650.0, 68910.0]", week.toString());
        List<JsonObject> prices = backend.store().rows("copperPrices");
        String day = prices.get(prices.size() - 1).get("date").getAsString();
        // The day's figures trace as 68910 − 68650 = 260 and 260 / 68650 ≈ 0.379%, shown as 0.38%.
        // The day itself is read from the last copperPrices row.
        assertTrue(textOf(screen).contains("68700\n69050\n" + day + "\n68910\n260\n0.38%"));

        // Tapping ll_caizhang_do stores guessUpDown 1 for this user and the day read above.
        screen.findViewById(R.id.ll_caizhang_do).performClick();
        waitUntil(() -> backend.store().rows("guesses").stream().anyMatch(g -> g.get("userId").getAsInt() == me
                && g.get("guessUpDown").getAsInt() == 1 && g.get("date").getAsString().equals(day)));
        screen.findViewById(R.id.ll_jincailishi).performClick();
        // The history view lists the day followed by 猜涨 and 暂无.
        waitUntil(() -> textOf(screen).contains(day + "\n猜涨\n暂无"));
        // After guessing, the choice area is hidden and the screen shows 已猜涨 instead.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_zhangdie_def).getVisibility());
        assertTrue(textOf(screen).contains("已猜涨"));
    }
}
