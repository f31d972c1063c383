package com.telrorio.telrorio.ui.user;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** A tall screen, so that every level row is laid out. */
@Config(qualifiers = "h2000dp")
public class TuiguangFenxiangActivityTest extends AppTest {

    @Test
    public void showsTheInvitationAndClaimsAReachedLevelOnce() {
        String phone = "13900001141";
        signIn(phone);
        JsonObject user = backend.store().userByPhone(phone);
        JsonObject earned = new JsonObject();
        earned.addProperty("userId", user.get("userId").getAsInt());
        earned.addProperty("content", "每日签到");
        earned.addProperty("floatValue", 60);
        earned.addProperty("operationTime", "2026-01-05 09:00:00");
        backend.store().insert("pointsLog", earned);
        int points = user.get("integral").getAsInt();

        TuiguangFenxiangActivity screen = Robolectric.buildActivity(TuiguangFenxiangActivity.class).setup().get();
        RecyclerView levels = screen.findViewById(R.id.recy_level);
        waitUntil(() -> levels.getChildCount() == 4);
        assertEquals("用户1141", text(screen, R.id.tv_name));
        assertEquals("青铜", text(screen, R.id.tv_user_level));
        assertEquals("白银", text(screen, R.id.tv_level_end));
        assertEquals("推广任务", text(screen, R.id.tv_erweima_title));
        assertEquals("未达到", ((TextView) levels.getChildAt(1).findViewById(R.id.tv_btn)).getText().toString());

        levels.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        waitUntil(() -> "已领取".equals(((TextView) levels.getChildAt(0).findViewById(R.id.tv_btn)).getText().toString()));
        assertEquals(points + 10, backend.store().userByPhone(phone).get("integral").getAsInt());
        assertEquals(1, backend.store().count("levelAwards"));
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
