/*
 * Tests the promotion screen against the test backend. The first test seeds a points-log entry for
 * the signed-in user and expects four level rows, the user's name, and the current and next level.
 * It then claims the reached first level, which must add ten points and store exactly one award
 * row. The second test registers a minimal media content provider and captures what is written to
 * its picture URI. Two save taps follow: the first shows the poster, and the second saves a
 * non-empty picture and brings the scroll view back.
 */
package com.telrorio.telrorio.ui.user;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so that every level row is laid out. */
@Config(qualifiers = "h2000dp")
public class TuiguangFenxiangActivityTest extends AppTest {

    @Test
    public void showsTheInvitationAndClaimsAReachedLevelOnce() {
        String phone = "13900001141";
        signIn(phone);
        JsonObject user = backend.store().userByPhone(phone);
        // The log entry is inserted straight into the store, with no API call, and is tied to the
        // user by userId.
        JsonObject earned = new JsonObject();
        earned.addProperty("userId", user.get("userId").getAsInt());
        earned.addProperty("content", "每日签到");
        earned.addProperty("floatValue", 60);
        earned.addProperty("operationTime", "2026-01-05 09:00:00");
        backend.store().insert("pointsLog", earned);
        // The baseline is read after that insert, so the later check measures only the award
        // claimed by the tap.
        int points = user.get("integral").getAsInt();

        TuiguangFenxiangActivity screen = Robolectric.buildActivity(TuiguangFenxiangActivity.class).setup().get();
        RecyclerView levels = screen.findViewById(R.id.recy_level);
        // The four rows are all laid out only because of the tall-screen qualifier. Rows are
        // addressed by child index, so child 0 is the first level and child 1 the second.
        waitUntil(() -> levels.getChildCount() == 4);
        assertEquals("用户1141", text(screen, R.id.tv_name));
        assertEquals("青铜", text(screen, R.id.tv_user_level));
        assertEquals("白银", text(screen, R.id.tv_level_end));
        assertEquals("推广任务", text(screen, R.id.tv_erweima_title));
        assertEquals("未达到", ((TextView) levels.getChildAt(1).findViewById(R.id.tv_btn)).getText().toString());

        // Claiming the first row must change its button text, add exactly 10 to the stored points
        // and leave one levelAwards row; the unreached second row stays as it was.
        levels.getChildAt(0).findViewById(R.id.tv_btn).performClick();
        waitUntil(() -> "已领取".equals(((TextView) levels.getChildAt(0).findViewById(R.id.tv_btn)).getText().toString()));
        assertEquals(points + 10, backend.store().userByPhone(phone).get("integral").getAsInt());
        assertEquals(1, backend.store().count("levelAwards"));
    }

    /** 保存图片 shows the poster (the QR code and its titles) and saves a picture of it. */
    @Test
    public void savesAPictureOfThePoster() {
        UserScreens.signIn("13900001142");
        // Building Album under the media store authority makes the app's picture insert return
        // PICTURE. registerOutputStream then sends every byte written to that URI into saved.
        Robolectric.buildContentProvider(Album.class).create(MediaStore.AUTHORITY);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(Album.PICTURE, saved);
        TuiguangFenxiangActivity screen = Robolectric.buildActivity(TuiguangFenxiangActivity.class).setup().get();
        waitUntil(() -> "推广任务".equals(text(screen, R.id.tv_erweima_title)));
        assertTrue(screen.findViewById(R.id.tv_save_photo).isShown());
        screen.findViewById(R.id.tv_save_photo).performClick();
        // The poster container gets a height only once it is laid out after the first tap, so its
        // height is awaited before its three parts are checked.
        waitUntil(() -> screen.findViewById(R.id.rl_photo).getHeight() > 0);
        for (int id : new int[]{R.id.img_erweima_cut, R.id.tv_erweima_title_cut, R.id.tv_save_photo_cut})
            assertTrue(screen.findViewById(id).isShown());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the tap guard lets the next tap through
        screen.findViewById(R.id.tv_save_photo_cut).performClick();
        // The success toast is expected right after the second tap. Bytes must have been written
        // through the provider, and the scroll view must be shown again.
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.size() > 0);
        assertTrue(screen.findViewById(R.id.scroll_view).isShown());
    }

    /** The phone's album as far as saving needs it: Robolectric's media store refuses the type image/*. */
    public static class Album extends ContentProvider {
        /**
         * Every insert returns this one URI, whatever is asked, so each saved picture lands in the
         * same registered stream.
         */
        static final Uri PICTURE = Uri.parse("content://media/external/images/media/1");

        /**
         * insert ignores both the URI and the values it is given.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return PICTURE;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * No rows are ever returned: query and getType return null, delete reports 0 rows and
         * update reports 1.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }
    }

    /**
     * Same lookup as in the favourites test: the text of the TextView with this id.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
