package com.telrorio.telrorio;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Finds views in the windows on screen, popups included, newest window first. */
public final class Windows {
    private Windows() { }

    @SuppressWarnings("unchecked")
    public static List<View> roots() {
        try {
            Field f = WindowManagerGlobal.class.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = new ArrayList<>((List<View>) f.get(WindowManagerGlobal.getInstance()));
            Collections.reverse(views);
            return views;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The view with this id in the newest shown window that has one, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shown(int id) {
        for (View root : roots()) {
            if (!root.isShown()) continue;
            View v = find(root, id);
            if (v != null) return (T) v;
        }
        return null;
    }

    /** Waits until a popup shows a view with this id (a list with its rows), and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inPopup(int id) {
        View[] found = new View[1];
        AppTest.waitUntil(() -> {
            found[0] = null;
            for (View root : roots())
                if (found[0] == null && root.isShown() && root.getClass().getName().startsWith("razerdp.")) found[0] = find(root, id);
            return found[0] != null && (!(found[0] instanceof ViewGroup) || ((ViewGroup) found[0]).getChildCount() > 0);
        });
        return (T) found[0];
    }

    /** The newest window if it is a popup (not an activity's), else null. */
    public static View popup() {
        View newest = roots().get(0);
        return newest.getClass().getName().startsWith("razerdp.") && newest.isShown() ? newest : null;
    }

    /** A plain walk of the tree: the popup library's decor views answer findViewById with null. */
    private static View find(View v, int id) {
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
