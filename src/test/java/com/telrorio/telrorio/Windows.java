package com.telrorio.telrorio;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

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

    /**
     * Waits, with the main looper's clock running (popups animate in), until a popup shows a view
     * with this id, and returns it; fails after 10 s.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inPopup(int id) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowMainLooper().idleFor(Duration.ofMillis(50));
            View v = null;
            for (View root : roots())
                if (v == null && root.isShown() && root.getClass().getName().startsWith("razerdp.")) v = find(root, id);
            if (v != null && (!(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() > 0)) return (T) v;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        StringBuilder windows = new StringBuilder();
        for (View root : roots()) windows.append("\n  ").append(root.getClass().getSimpleName()).append(root.isShown() ? " shown" : " hidden");
        throw new AssertionError("no popup shows view " + Integer.toHexString(id) + "; windows:" + windows);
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
