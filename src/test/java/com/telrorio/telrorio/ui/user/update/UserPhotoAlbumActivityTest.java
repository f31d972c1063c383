/*
 * Tests the user's photo album against the backend's album of 50 photos. The first test goes from
 * an empty album through a two-photo upload, viewing a photo full size and deleting one; the
 * second fills the album to 48 and checks that the picker may only take the 2 free places and that
 * delete needs a selection. The image picker is not driven through its UI: `pick` feeds files to
 * the compress engine that the screen set on the library's shared `SelectorConfig`, and the
 * screen's own upload path runs from there. Results are read from the on-screen counter, the grid,
 * toasts and the store rows of the signed-in user.
 */
package com.telrorio.telrorio.ui.user.update;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.PhotoAlbumShowActivity;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.UserScreens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserPhotoAlbumActivityTest extends UserScreens {

    /** A small JPEG, as the gallery would hand it to the picker. */
    static Uri photo(String name, int color) {
        // The file goes into the app's cache directory; using the same name again overwrites it.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 64×48 image in one solid colour, saved as a JPEG at quality 90.
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Uri.fromFile(f);
    }

    /** What the picker does when the user confirms a selection: it runs the screen's compress engine on it. */
    static void pick(SelectorConfig picker, Uri... photos) {
        ArrayList<Uri> source = new ArrayList<>();
        for (Uri p : photos) source.add(p);
        // The callback is left empty because the test checks the outcome in the store and on the
        // screen, not through the picker's result.
        picker.compressFileEngine.onStartCompress(RuntimeEnvironment.getApplication(), source, (src, compressed) -> { });
    }

    @Test
    public void photosAreUploadedShownFullSizeAndDeleted() {
        signIn("13800000401");
        // The id of the signed-in account, used to read its rows from the store.
        int uid = MainConfig.userId;
        SettingUserActivity settings = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        tap(settings.findViewById(R.id.ll_zhanshixiangce));
        // The album is built from the intent that settings started, as the app would open it.
        UserPhotoAlbumActivity album = Robolectric.buildActivity(UserPhotoAlbumActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // An empty album shows the `ll_nodata` placeholder once the load returns.
        waitUntil(() -> album.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        assertFalse(album.findViewById(R.id.tv_submit_show).isShown());   // one upload button, the working one

        tap(album.findViewById(R.id.tv_submit));
        SelectorConfig picker = SelectorProviders.getInstance().getSelectorConfig();
        // With 0 photos the picker allows 5; the second test gets 2 with 48 photos, so the limit
        // also shrinks to the room left out of 50.
        assertEquals(5, picker.maxSelectNum);
        pick(picker, photo("a.jpg", Color.RED), photo("b.jpg", Color.BLUE));
        TextView count = album.findViewById(R.id.tv_count);
        // The counter reads "held/limit", so two uploads into an empty album give "2/50".
        waitUntil(() -> count.getText().toString().equals("2/50"));
        assertEquals(2, rowsOf("photos", uid).size());
        RecyclerView grid = album.findViewById(R.id.recy_photo);
        waitUntil(() -> grid.getChildCount() == 2);
        // Once the album holds photos, the upload button switches from `tv_submit` to
        // `tv_submit_show`.
        assertFalse(album.findViewById(R.id.tv_submit).isShown());
        assertTrue(album.findViewById(R.id.tv_submit_show).isShown());

        // Tapping the second cell opens the viewer at that position, shown as "2/2".
        tap(grid.getChildAt(1).findViewById(R.id.img_photo));
        Intent show = shadowOf(album).getNextStartedActivity();
        PhotoAlbumShowActivity viewer = Robolectric.buildActivity(PhotoAlbumShowActivity.class, show).setup().get();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_index)).getText().toString());
        List<String> urls = (List<String>) show.getSerializableExtra("PHOTO_LIST_STRING");
        // The test treats store row 1 as the later upload; the viewer gets the URLs newest first,
        // so that file comes first in its list.
        String newest = rowsOf("photos", uid).get(1).get("fileUrl").getAsString();
        assertEquals(2, urls.size());
        assertTrue(urls.get(0).endsWith(newest));        // newest first

        assertTrue(album.findViewById(R.id.tv_edit).isShown());
        // Edit mode shows a checkbox on every cell; in this mode `tv_submit_show` deletes the
        // checked photos.
        tap(album.findViewById(R.id.tv_edit));
        waitUntil(() -> grid.getChildAt(0).findViewById(R.id.cb_photo).getVisibility() == View.VISIBLE);
        ((CheckBox) grid.getChildAt(0).findViewById(R.id.cb_photo)).setChecked(true);
        assertEquals("已选择(1)", ((TextView) album.findViewById(R.id.tv_select_count)).getText().toString());
        tap(album.findViewById(R.id.tv_submit_show));
        waitUntil(() -> count.getText().toString().equals("1/50"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Exactly one store row remains for the user after the delete.
        assertEquals(1, rowsOf("photos", uid).size());
    }

    @Test
    public void thePickerIsLimitedToWhatTheAlbumStillHoldsAndDeletingNeedsASelection() {
        String login = signIn("13800000402");
        int uid = MainConfig.userId;
        // The 48 photos go straight into the store, without any upload.
        for (int i = 0; i < 48; i++)
            backend.store().insert("photos", json("{userId:" + uid + ",fileUrl:'files/p" + i + ".jpg',status:1}"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserPhotoAlbumActivity album = Robolectric.buildActivity(UserPhotoAlbumActivity.class).setup().get();
        TextView count = album.findViewById(R.id.tv_count);
        waitUntil(() -> count.getText().toString().equals("48/50"));
        tap(album.findViewById(R.id.tv_submit_show));
        // 50 − 48 = 2 places are left, so the picker is capped at 2.
        assertEquals(2, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);

        assertTrue(album.findViewById(R.id.tv_edit).isShown());
        tap(album.findViewById(R.id.tv_edit));
        tap(album.findViewById(R.id.tv_submit_show));
        // Deleting with nothing checked only shows a toast; all 48 rows stay.
        assertEquals("请选择删除照片", ShadowToast.getTextOfLatestToast());
        assertEquals(48, rowsOf("photos", uid).size());
    }
}
