/*
 * Covers writing a circle post. The first test seeds an older post and opens the add screen from
 * the feed's add button. It enters text, hands in one photo through the adapter's file listener,
 * returns a picked place as a QuanziLocationActivity result and submits. It then checks the stored
 * post's place, latitude and file URL, and that the new post heads the feed. The second test
 * checks that an empty post is refused with a toast and that nothing is stored.
 */
package com.telrorio.telrorio.ui.quanzi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.model.LatLng;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.adapter.PhotoAddAdapter;
import com.telrorio.telrorio.bean.LocationBean;
import com.telrorio.telrorio.weight.CountEditQuanziText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuanziAddActivityTest extends AppTest {

    @Test
    public void writesAPostWithPhotoAndPlaceThatLeadsTheFeed() throws Exception {
        JsonObject older = new JsonObject();
        older.addProperty("ctn", "变压器选型求助");
        // The older post gives the feed a row to sit below, so the new post appearing at position
        // 0 later proves it leads.
        call("POST", "/pc-prod-api/circle/add", older, signIn("13900001411"));
        QuanziListActivity list = Robolectric.buildActivity(QuanziListActivity.class).setup().get();
        RecyclerView recy = list.findViewById(R.id.recy);
        waitUntil(() -> textOf(recy).contains("变压器选型求助") && refreshed(recy.getRootView()));
        list.findViewById(R.id.img_add).performClick();
        // The add screen is built from the intent that the feed's button started, so it opens as
        // the app would open it.
        QuanziAddActivity add = Robolectric.buildActivity(QuanziAddActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        ((CountEditQuanziText) add.findViewById(R.id.cet_detail)).setText("电缆桥架施工现场");
        // pickPhoto bypasses the picker UI and hands a file straight to the adapter's listener.
        pickPhoto(add);
        RecyclerView photos = add.findViewById(R.id.recy_photo);
        waitUntil(() -> photos.getAdapter().getItemCount() == 2);   // the uploaded photo and the "+" tile
        // Location permission is granted up front, so the click goes on to start the location
        // screen checked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        add.findViewById(R.id.ll_location).performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(QuanziLocationActivity.class.getName(), pick.getComponent().getClassName());
        LocationBean place = new LocationBean();
        place.setName("星海广场");
        place.setLatLng(new LatLng(38.88, 121.68));
        // receiveResult delivers the place as though QuanziLocationActivity had returned it under
        // LOACTION_KEY.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(QuanziLocationActivity.LOACTION_KEY, place));
        add.findViewById(R.id.ll_submit).performClick();

        // The add screen finishing is the signal that the post has been sent.
        waitUntil(add::isFinishing);
        // Row 1 is read as the new post, because the older one was added first.
        JsonObject post = backend.store().rows("circlePosts").get(1);
        assertEquals("星海广场", post.get("location").getAsString());
        // The latitude given as 38.88 is stored as a string with the same text.
        assertEquals("38.88", post.get("latitudeX").getAsString());
        // The post's first file must be the URL the backend stored for the one uploaded photo.
        assertEquals(backend.store().rows("files").get(0).get("fileUrl").getAsString(), post.getAsJsonArray("files").get(0).getAsString());
        // The feed stays open behind the add screen and must show the new post as its first row,
        // together with the chosen place.
        waitUntil(() -> recy.getChildCount() > 0 && textOf(recy.getChildAt(0)).contains("电缆桥架施工现场"));
        assertTrue(textOf(recy.getChildAt(0)).contains("星海广场"));
    }

    @Test
    public void refusesAnEmptyPost() {
        signIn("13900001412");
        // Counting before the click lets the check below prove that the refused post added
        // nothing.
        int posts = backend.store().count("circlePosts");
        QuanziAddActivity add = Robolectric.buildActivity(QuanziAddActivity.class).setup().get();
        add.findViewById(R.id.ll_submit).performClick();
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(posts, backend.store().count("circlePosts"));
    }

    /** What the picker's compress step hands on for one picked image. */
    static void pickPhoto(QuanziAddActivity add) throws Exception {
        // The four bytes give the temp file some content to upload.
        File photo = File.createTempFile("pick", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Both fields are private, so reflection reaches the adapter held by the activity and then
        // that adapter's FileCheckListener; renaming mAdapterAdd or listener breaks this helper.
        Field adapter = QuanziAddActivity.class.getDeclaredField("mAdapterAdd");
        adapter.setAccessible(true);
        Field listener = PhotoAddAdapter.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((PhotoAddAdapter.FileCheckListener) listener.get(adapter.get(add))).selectFile(Collections.singletonList(photo));
    }
}
