/*
 * Tests the message centre and its per-category detail list against the test backend. An unread
 * market message is inserted next to the messages a new account already has. The centre must show
 * each category's text with unread dots, and opening one category clears only its own dot. A
 * points message can be deleted from the detail list through its swipe menu, and the deletion
 * removes the user's pointsLog rows too.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageNewActivityTest extends AppTest {

    @Test
    public void showsEachCategoryAndReadingClearsItsDot() {
        String phone = "13900001121";
        signIn(phone);
        int uid = backend.store().userByPhone(phone).get("userId").getAsInt();
        JsonObject market = new JsonObject();
        market.addProperty("userId", uid);
        market.addProperty("kind", "market");
        market.addProperty("content", "有人报名了您的需求");
        market.addProperty("operationTime", "2026-01-05 09:00:00");
        market.addProperty("read", false);
        // Inserted with read set to false so the market category starts with a dot.
        backend.store().insert("messages", market);

        ActivityController<MessageNewActivity> centre = Robolectric.buildActivity(MessageNewActivity.class).setup();
        MessageNewActivity screen = centre.get();
        // 新用户注册奖励 and 欢迎加入 come with the new account, not from this insert.
        waitUntil(() -> textOf(screen).contains("有人报名了您的需求") && textOf(screen).contains("新用户注册奖励")
                && textOf(screen).contains("欢迎加入") && screen.findViewById(R.id.img_xitong).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_jishi).getVisibility());

        screen.findViewById(R.id.ll_xitong).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        MessageNewDetailActivity detail = Robolectric.buildActivity(MessageNewDetailActivity.class, open).setup().get();
        waitUntil(() -> textOf(detail).contains("欢迎加入"));
        assertEquals("系统消息", ((android.widget.TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        // Pausing and resuming reloads the centre, so the system dot reflects that its detail
        // screen was opened, while the unopened market dot stays.
        centre.pause().resume();
        waitUntil(() -> screen.findViewById(R.id.img_xitong).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_jishi).getVisibility());
    }

    @Test
    public void deletesAPointsMessage() {
        String phone = "13900001122";
        signIn(phone);
        // 活动消息 as C_PARAM_TYPE selects the list that holds the sign-up reward row.
        MessageNewDetailActivity detail = Robolectric.buildActivity(MessageNewDetailActivity.class,
                new Intent().putExtra("C_PARAM_TYPE", "活动消息")).setup().get();
        SwipeRecyclerView list = detail.findViewById(R.id.recy_message);
        waitUntil(() -> list.getChildCount() == 1 && textOf(detail).contains("新用户注册奖励"));
        int uid = backend.store().userByPhone(phone).get("userId").getAsInt();
        // The swipe menu of the only row is opened before its 删除 item is clicked.
        list.smoothOpenRightMenu(0);
        clickText(list.getChildAt(0), "删除");
        waitUntil(() -> backend.store().rows("pointsLog").stream().noneMatch(r -> r.get("userId").getAsInt() == uid)
                && list.getAdapter().getItemCount() == 0);
    }

    /**
     * Walks the view tree depth first and clicks the parent of each TextView whose text equals the
     * string exactly; the walk goes on in other branches, so several matches would all be clicked.
     */
    static void clickText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            ((View) view.getParent()).performClick();
            return;
        }
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) clickText(((android.view.ViewGroup) view).getChildAt(i), text);
    }
}
