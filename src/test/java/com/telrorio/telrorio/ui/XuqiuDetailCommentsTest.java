/*
 * Covers the comment section of the demand detail screen: listing, counting, posting, replying and
 * deleting. Tests seed comments through the comment/add API and open the screen. They drive the
 * reply popup through send, then compare the screen's count and list with the stored rows.
 * comments() filters those rows by demand, and the indexes used below rely on the store returning
 * them oldest first.
 */
package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Comments on a demand, on the demand's detail screen. */
public class XuqiuDetailCommentsTest extends MarketAppTest {

    /**
     * This is the same opening path a list row uses: C_PARAM_ID carries the demand id, and a
     * filled title marks the load as done.
     */
    private XuqiuDetailActivity open(int demandId) {
        XuqiuDetailActivity screen = start(XuqiuDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XuqiuDetailActivity.class).putExtra("C_PARAM_ID", demandId));
        waitUntil(() -> ((TextView) screen.findViewById(R.id.tv_title)).getText().length() > 0);
        return screen;
    }

    private static String count(XuqiuDetailActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_comment_count)).getText().toString();
    }

    /** Types into the reply box that is showing and sends. */
    private static void send(String text) {
        // The reply box lives in a popup, so send waits until that popup shows its input before
        // typing. An empty string is typed as given, so the screen's own check can be tested.
        waitUntil(() -> popupShowing() && popup().findViewById(R.id.et_huifu) != null);
        ((EditText) popup().findViewById(R.id.et_huifu)).setText(text);
        popup().findViewById(R.id.tv_send).performClick();
    }

    private static List<JsonObject> comments(int demandId) {
        return backend.store().rows("comments").stream().filter(c -> c.get("itemId").getAsInt() == demandId).collect(Collectors.toList());
    }

    private static void comment(String token, int demandId, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("itemId", demandId);
        c.addProperty("commentContent", text);
        call("POST", "/pc-prod-api/comment/add", c, token);
    }

    @Test
    public void listsCountsAddsAndRepliesToComments() {
        // The demand is published with accCmt set to true. Four comments from another user follow,
        // giving a count of 4.
        int id = publish(otherUser("13800000601"), "配网自动化改造", 2, "accCmt", true);
        String other = otherUser("13800000602");
        for (String text : new String[]{"请问工期多久", "是否需要资质", "材料谁出", "可否分包"}) comment(other, id, text);
        signIn("13800000603");
        XuqiuDetailActivity screen = open(id);
        View list = screen.findViewById(R.id.recy_comment);
        waitUntil(() -> count(screen).equals("4") && textOf(list).contains("是否需要资质"));
        assertFalse(textOf(list).contains("请问工期多久"));   // the page shows the newest three
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_look_all_comment).getVisibility());   // more than three

        screen.findViewById(R.id.tv_comment).performClick();
        send("我们可以承接");
        waitUntil(() -> count(screen).equals("5") && textOf(list).contains("我们可以承接"));
        assertEquals("发布评论成功", ShadowToast.getTextOfLatestToast());
        // Index 4 is the fifth stored comment, the one just posted, and a top-level comment has
        // parentCommentId 0.
        JsonObject mine = comments(id).get(4);
        assertEquals(userId("13800000603"), mine.get("userId").getAsInt());
        assertEquals(0, mine.get("parentCommentId").getAsInt());

        int parent = comments(id).get(3).get("id").getAsInt();   // 可否分包
        View parentRow = null;
        // Rows are matched by their text, not their position, because the list shows only the
        // newest comments in its own order.
        for (int i = 0; i < ((androidx.recyclerview.widget.RecyclerView) list).getChildCount(); i++)
            if (textOf(row(list, i)).contains("可否分包")) parentRow = row(list, i);
        parentRow.findViewById(R.id.tv_huifu).performClick();
        send("可以分包");
        waitUntil(() -> count(screen).equals("6"));
        JsonObject reply = comments(id).get(5);
        // Replying to a top-level comment sets both parentCommentId and replyCommentId to that
        // comment's id.
        assertEquals(parent, reply.get("parentCommentId").getAsInt());
        assertEquals(parent, reply.get("replyCommentId").getAsInt());
        assertEquals("可以分包", reply.get("commentContent").getAsString());
    }

    /** Delete is offered on one's own comments only; it removes the comment with its replies. An empty comment is refused. */
    @Test
    public void deletesOwnCommentsAndRefusesAnEmptyOne() {
        int id = publish(otherUser("13800000611"), "光伏并网验收", 2, "accCmt", true);
        String other = otherUser("13800000612");
        comment(other, id, "别人的评论");
        String token = signIn("13800000613");
        comment(token, id, "我的评论");
        JsonObject reply = new JsonObject();
        reply.addProperty("itemId", id);
        reply.addProperty("commentContent", "回复我的评论");
        // comments(id).get(1) is 我的评论, posted second, so the other user's reply hangs under the
        // signed-in user's comment.
        reply.addProperty("parentCommentId", comments(id).get(1).get("id").getAsInt());
        call("POST", "/pc-prod-api/comment/add", reply, other);

        XuqiuDetailActivity screen = open(id);
        View list = screen.findViewById(R.id.recy_comment);
        // There are three rows: two comments and the reply.
        waitUntil(() -> count(screen).equals("3") && textOf(list).contains("我的评论"));
        View mine = null, theirs = null;
        for (int i = 0; i < ((androidx.recyclerview.widget.RecyclerView) list).getChildCount(); i++) {
            String t = textOf(row(list, i));
            // Each row starts with its author label, so the prefix identifies whose comment the
            // row holds.
            if (t.startsWith("用户0613")) mine = row(list, i);
            if (t.startsWith("用户0612")) theirs = row(list, i);
        }
        assertEquals(View.GONE, theirs.findViewById(R.id.tv_delete).getVisibility());
        mine.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("确认删除此评论"));
        popup().findViewById(R.id.tv_btn_right).performClick();
        // Deleting the user's own comment also removes its reply, which takes the count from 3 to
        // 1.
        waitUntil(() -> count(screen).equals("1"));
        assertEquals("删除评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, comments(id).size());
        assertEquals("别人的评论", comments(id).get(0).get("commentContent").getAsString());

        screen.findViewById(R.id.tv_comment).performClick();
        // An empty send must be refused with a toast and must leave the stored count at 1.
        send("");
        waitUntil(() -> "请输入评论内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, comments(id).size());
    }
}
