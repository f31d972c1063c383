/*
 * Checks the industry news screens. At first the list shows only the first category's articles,
 * and tapping the second category row replaces them. Tapping the first article then starts the
 * detail screen with id 2, and the test checks its title, source and HTML body.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.content.Intent;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.wasabeef.richeditor.RichEditor;

import static com.telrorio.telrorio.ScreenSteps.logInAs;
import static com.telrorio.telrorio.ScreenSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Industry news: the list by category, an article as HTML. */
public class HangyeZixunTest extends AppTest {

    @Test
    public void listsNewsByCategoryAndShowsAnArticle() {
        logInAs("13800000321");
        HangyeZixunActivity list = Robolectric.buildActivity(HangyeZixunActivity.class).setup().get();
        waitUntil(() -> textOf(list).contains("新型电力系统建设提速\n多地出台配电网改造计划。"));
        // The other category's article must be absent, so the list is filtered and not merely the
        // full set.
        assertFalse(textOf(list).contains("分布式光伏接网新规发布"));

        // Category rows are indexed from 0, so row 1 is the second category.
        tapRow(list.findViewById(R.id.recy_option), 1);
        waitUntil(() -> textOf(list).contains("分布式光伏接网新规发布\n规范分布式光伏并网流程。"));
        assertFalse(textOf(list).contains("新型电力系统建设提速"));

        tapRow(list.findViewById(R.id.recy_news), 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        // Id 2 is the first article of the second category, the row just tapped.
        assertEquals(2, next.getIntExtra("C_PARAM_ID", -1));
        HangyeZixunDetailActivity detail = Robolectric.buildActivity(HangyeZixunDetailActivity.class, next).setup().get();
        waitUntil(() -> textOf(detail).contains("分布式光伏接网新规发布\n来源：政策解读"));
        // The body is checked through the editor's HTML, not through displayed text.
        assertTrue(((RichEditor) detail.findViewById(R.id.richEdit)).getHtml().contains("<p>新规对分布式光伏并网的申请、验收流程作出规范。</p>"));
    }
}
