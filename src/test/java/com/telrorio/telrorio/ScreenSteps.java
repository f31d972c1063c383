package com.telrorio.telrorio;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.config.MainConfig;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;


import static org.robolectric.Shadows.shadowOf;

/** Steps the screen tests share: letting frames run, tapping list rows and popups, logging in. */
public final class ScreenSteps {
    private ScreenSteps() { }

    /** Taps a list row as a finger would, once the row is laid out. */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppTest.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps until the screen takes the tap (its buttons drop a tap that follows another within a second). */
    public static void tapUntil(View button, BooleanSupplier taken) {
        AppTest.waitUntil(() -> {
            button.performClick();
            return taken.getAsBoolean();
        });
    }

    /** The content of the popup shown last (an empty view while none is showing). */
    public static View lastPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? new View(RuntimeEnvironment.getApplication()) : popup.getContentView();
    }

    /** Taps a row of a list in the popup shown last. */
    public static void tapPopupRow(int listId, int position) {
        RecyclerView list = lastPopup().findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The first view under root whose text is exactly text, or null. */
    public static View viewWithText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view under root of that type, or null. */
    public static <T extends View> T viewOfType(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = viewOfType(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in on the backend and fills MainConfig as the log-in and home screens would. */
    public static JsonObject logInAs(String phone) {
        JsonObject login = AppTest.logIn(phone);
        MainConfig.userId = login.get("userId").getAsInt();
        MainConfig.isLogin = true;
        MainConfig.isZiliaoWanzheng = true;
        return login;
    }

    public static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o;
    }
}
