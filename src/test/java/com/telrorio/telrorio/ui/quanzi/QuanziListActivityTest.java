/*
 * Checks the circle feed against two posts, one by another user and one by the signed-in user. The
 * later post shows first. Only the user's own post offers delete. Like and share on the other
 * user's post are stored and shown, and deleting the user's own post through a confirm popup
 * leaves the other.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuanziListActivityTest extends AppTest {

    @Test
    public void feedShowsPostsAndLikes() {
        String other = logIn("13900001401").get("token").getAsString();
        JsonObject post = new JsonObject();
        post.addProperty("ctn", "变压器选型求助");
        call("POST", "/pc-prod-api/circle/add", post, other);
        String me = signIn("13900001402");
        // Reusing the JsonObject with a new ctn sends the second post; being the later one, it is
        // expected in the first row.
        post.addProperty("ctn", "我的第一条圈子");
        call("POST", "/pc-prod-api/circle/add", post, me);

        QuanziListActivity list = Robolectric.buildActivity(QuanziListActivity.class).setup().get();
        RecyclerView recy = list.findViewById(R.id.recy);
        waitUntil(() -> textOf(list).contains("变压器选型求助") && recy.getChildCount() == 2);
        assertTrue(textOf(recy.getChildAt(0)).contains("我的第一条圈子"));

        // The other user's post hides its delete control.
        assertEquals(View.GONE, row(recy, "变压器选型求助").findViewById(R.id.ll_delete).getVisibility());
        row(recy, "变压器选型求助").findViewById(R.id.ll_dianzan).performClick();
        waitUntil(() -> backend.store().count("circleLikes") == 1);
        waitUntil(() -> "1".equals(((TextView) row(recy, "变压器选型求助").findViewById(R.id.tv_dianzan_count)).getText().toString()));
        row(recy, "变压器选型求助").findViewById(R.id.ll_fenxiang).performClick();
        // Share bumps the stored share count, which is read from row 0, the first post made.
        waitUntil(() -> backend.store().rows("circlePosts").get(0).get("share").getAsInt() == 1);

        row(recy, "我的第一条圈子").findViewById(R.id.ll_delete).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> backend.store().count("circlePosts") == 1 && recy.getChildCount() == 1);
        assertTrue(textOf(recy).contains("变压器选型求助"));
    }

    /** The list row whose text contains the given text. */
    static View row(RecyclerView recy, String text) {
        // Only laid-out children are searched, so the wanted row must be on screen; the error
        // shows the list's text when no row matches. QuanziLocationActivityTest uses this helper
        // as well.
        for (int i = 0; i < recy.getChildCount(); i++) if (textOf(recy.getChildAt(i)).contains(text)) return recy.getChildAt(i);
        throw new AssertionError("no row with " + text + " in\n" + textOf(recy));
    }
}
