package com.telrorio.telrorio.ui.user;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the tests of the Me tab, profile and account screens. */
public abstract class UserScreens extends AppTest {

    /** Taps the view and returns the popup window that the tap opens (BasePopup shows it a looper turn later). */
    protected static PopupWindow popupAfterTap(View view) {
        PopupWindow before = latestPopup();
        boolean wasShowing = before != null && before.isShowing();
        tap(view);
        waitUntil(() -> latestPopup() != null && latestPopup().isShowing() && (latestPopup() != before || !wasShowing));
        return latestPopup();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A tap: one per main-looper turn, as ButterKnife's and NoDoubleClickListener's guards expect. */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps row i of a list once it is laid out. */
    protected static void tapRow(RecyclerView list, int i) {
        waitUntil(() -> list.getChildCount() > i);
        tap(list.getChildAt(i));
    }

    /** What the server holds in a table for one user (the backend is shared by a test class). */
    protected static java.util.List<JsonObject> rowsOf(String table, int userId) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject r : backend.store().rows(table))
            if (r.has("userId") && r.get("userId").getAsInt() == userId) out.add(r);
        return out;
    }

    protected static JsonObject json(String s) {
        return new Gson().fromJson(s, JsonObject.class);
    }
}
