/*
 * Drives the circle post detail screen for a post made by another user. The visitor likes the
 * post, comments through the reply popup, replies to that comment from its row, and deletes the
 * comment through a confirm popup. The on-screen counts and the rows in the comments table are
 * checked after each step. Deleting the comment also removes its reply, leaving zero.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class QuanziDetailActivityTest extends AppTest {

    @Test
    public void commentsAndRepliesAreAddedAndDeleted() {
        // The owner's token is used only to create the post through the API.
        String owner = logIn("13900001421").get("token").getAsString();
        JsonObject body = new JsonObject();
        body.addProperty("ctn", "配电柜接线图分享");
        int id = call("POST", "/pc-prod-api/circle/add", body, owner).get("data").getAsInt();
        signIn("13900001422");

        QuanziDetailActivity detail = Robolectric.buildActivity(QuanziDetailActivity.class,
                new Intent().putExtra("C_PARAM_ID", id)).setup().get();
        waitUntil(() -> textOf(detail).contains("配电柜接线图分享"));
        detail.findViewById(R.id.ll_dianzan).performClick();
        // The like count is waited for until it reads exactly 1.
        waitUntil(() -> "1".equals(text(detail, R.id.tv_dianzan_count)));

        detail.findViewById(R.id.tv_comment).performClick();
        send("这张图很清楚");
        waitUntil(() -> "1".equals(text(detail, R.id.tv_comment_count)) && textOf(detail).contains("这张图很清楚"));
        RecyclerView comments = detail.findViewById(R.id.recy_comment);
        // Replying from the first comment's row opens the same popup, so send() serves both the
        // comment and the reply.
        comments.getChildAt(0).findViewById(R.id.tv_huifu).performClick();
        send("补充一下端子编号");
        waitUntil(() -> "2".equals(text(detail, R.id.tv_comment_count)) && textOf(detail).contains("补充一下端子编号"));
        // Two rows are expected: the comment and its reply are both stored in comments.
        assertEquals(2, backend.store().count("comments"));

        // After the first comment is deleted and tv_btn_right confirms, the count must reach 0, so
        // the reply goes too.
        comments.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        latestPopup().getContentView().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> "0".equals(text(detail, R.id.tv_comment_count)) && !textOf(detail).contains("这张图很清楚"));
        assertEquals(0, backend.store().count("comments"));
    }

    /**
     * Reads a view's current text by id; the cast fails unless the view is a TextView.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the newest popup window the app has shown, which right after a click is the one that
     * click opened.
     */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into the open reply popup (HuifuPopup) and sends. */
    static void send(String text) {
        // The reply popup must already be open; only its et_huifu and tv_send are used.
        View popup = latestPopup().getContentView();
        ((EditText) popup.findViewById(R.id.et_huifu)).setText(text);
        popup.findViewById(R.id.tv_send).performClick();
    }
}
