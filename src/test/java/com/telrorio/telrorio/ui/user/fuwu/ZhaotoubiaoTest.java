/*
 * Drives the tender list and detail screens against the test backend, which already holds some
 * tenders besides the eleven of type "2" that the test adds. The first tab must show the backend's
 * own tender and not the one it later opens. Tapping the second tab must swap in the added tenders
 * ten at a time, and a load-more must bring the total to twelve. The last row must open the detail
 * screen with id 2, whose title, source and rich-text body are then checked.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import jp.wasabeef.richeditor.RichEditor;

import static com.telrorio.telrorio.ScreenSteps.json;
import static com.telrorio.telrorio.ScreenSteps.logInAs;
import static com.telrorio.telrorio.ScreenSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tenders (the older screens): tabs from the tender types, pages of ten, a tender's detail. */
public class ZhaotoubiaoTest extends AppTest {

    @Test
    public void listsTendersByTabPageByPageAndOpensOne() {
        logInAs("13800000311");
        for (int i = 1; i <= 11; i++) {
            // The day is i % 9 + 1, so it stays one digit after the fixed "0": i = 1 gives 04-02,
            // i = 8 gives 04-09 and i = 9 wraps to 04-01.
            backend.store().insert("tenders", json("title", "输电线路中标公示" + i, "type", "2", "publishTime", "2024-04-0" + (i % 9 + 1) + " 09:00:00"));
        }
        ZhaotoubiaoActivity screen = Robolectric.buildActivity(ZhaotoubiaoActivity.class).setup().get();
        waitUntil(() -> textOf(screen).contains("某园区10kV配电工程施工招标"));
        // The tab strip shows the three tender kinds in this order, so row 1 of recy_option is
        // 中标公告.
        assertTrue(textOf(screen).contains("招标公告\n中标公告\n变更公告"));
        assertFalse(textOf(screen).contains("光伏电站组件采购中标公告"));

        tapRow(screen.findViewById(R.id.recy_option), 1);
        RecyclerView rows = screen.findViewById(R.id.recy_news);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        // Waits both for the first page of ten and for the refresh layout to be idle again before
        // it asks for the next page.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        // Eleven added tenders plus the one that ends up last make twelve rows for this tab: ten
        // on page one and two more after load-more.
        assertTrue(textOf(screen).contains("输电线路中标公示11"));
        assertFalse(textOf(screen).contains("某园区10kV配电工程施工招标"));

        refresh.autoLoadMore();
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);

        tapRow(rows, 11);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhaotoubiaoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("C_PARAM_ID", -1));

        // Builds the detail screen from the captured intent, so it receives the same C_PARAM_ID
        // the list put there.
        ZhaotoubiaoDetailActivity detail = Robolectric.buildActivity(ZhaotoubiaoDetailActivity.class, next).setup().get();
        waitUntil(() -> textOf(detail).contains("光伏电站组件采购中标公告\n来源：电子招标平台"));
        assertEquals("<p>中标结果公示。</p>", ((RichEditor) detail.findViewById(R.id.richEdit)).getHtml());
    }
}
