/*
 * Drives the circle message screen against the test backend. Two users create posts, comments, a
 * reply and likes over the API, and the screen must then list the four events aimed at the
 * signed-in user's posts and comments. One liked post is removed before the screen opens, so its
 * row is still listed but tapping it gives a not-found toast. Tapping a comment row opens the
 * detail screen for the right post. The tall qualifier keeps all four rows laid out, so the child
 * count and row text are complete.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every row of the list is laid out. */
@Config(qualifiers = "h2000dp")
public class QuanziMessageActivityTest extends AppTest {

    @Test
    public void listsLikesCommentsAndRepliesOnMyPosts() {
        String other = logIn("13900001432").get("token").getAsString();
        String me = signIn("13900001431");
        JsonObject body = new JsonObject();
        body.addProperty("ctn", "母线槽安装心得");
        int post = call("POST", "/pc-prod-api/circle/add", body, me).get("data").getAsInt();
        body.addProperty("ctn", "很快会删掉的一条");
        int gone = call("POST", "/pc-prod-api/circle/add", body, me).get("data").getAsInt();
        body.addProperty("ctn", "别人的帖子");
        int theirs = call("POST", "/pc-prod-api/circle/add", body, other).get("data").getAsInt();
        JsonObject comment = new JsonObject();
        comment.addProperty("itemId", theirs);
        comment.addProperty("commentContent", "我的看法");
        int mine = call("POST", "/pc-prod-api/circle/cmt/add", comment, me).get("data").getAsInt();
        // The same object still carries the other user's itemId, so adding both ids turns this
        // second call into a reply by the other user to my comment, which is one of the expected
        // messages.
        comment.addProperty("parentCommentId", mine);
        comment.addProperty("replyCommentId", mine);
        comment.addProperty("commentContent", "同意楼上");
        call("POST", "/pc-prod-api/circle/cmt/add", comment, other);

        // The like lands before the removal, so a message exists for a post that no longer exists.
        call("GET", "/pc-prod-api/circle/praise?id=" + gone, null, other);
        call("GET", "/pc-prod-api/circle/remove?id=" + gone, null, me);
        call("GET", "/pc-prod-api/circle/praise?id=" + post, null, other);
        JsonObject onMine = new JsonObject();
        onMine.addProperty("itemId", post);
        onMine.addProperty("commentContent", "写得好");
        call("POST", "/pc-prod-api/circle/cmt/add", onMine, other);

        QuanziMessageActivity msgs = Robolectric.buildActivity(QuanziMessageActivity.class).setup().get();
        RecyclerView recy = msgs.findViewById(R.id.recy_msg);
        // The four rows are the reply, the comment and like on the kept post, and the like on the
        // removed post; my own comment on the other user's post is not among them.
        waitUntil(() -> recy.getChildCount() == 4);
        String shown = textOf(recy);
        assertTrue(shown, shown.contains("回复\t你的评论\n同意楼上"));
        assertTrue(shown, shown.contains("评论\t你的文章\n写得好"));
        assertTrue(shown, shown.contains("点赞\t你的文章\n母线槽安装心得"));

        // row finds the first child whose text contains the string; the comment row must route to
        // the detail screen with the kept post's id as C_PARAM_ID.
        QuanziListActivityTest.row(recy, "写得好").performClick();
        Intent open = shadowOf(msgs).getNextStartedActivity();
        assertEquals(QuanziDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(post, open.getIntExtra("C_PARAM_ID", 0));
        QuanziListActivityTest.row(recy, "很快会删掉的一条").performClick();
        assertEquals("内容不存在或已删除。", ShadowToast.getTextOfLatestToast());
    }
}
