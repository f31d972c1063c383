package com.telrorio.telrorio;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.MainConfig;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** For screens behind the log-in: a signed-in user, list rows and the popups on screen. */
public abstract class SignedInScreens extends AppTest {

    /** Logs in and fills MainConfig as PhoneCodeActivity does after the log-in; returns the token. */
    public static String signIn(String phone) {
        String token = logIn(phone).get("token").getAsString();
        MainConfig.userInfoBean = new Gson().fromJson(call("GET", "/pc-prod-api/api/v2/login/getInfo", null, token), UserInfoBean.class);
        MainConfig.userId = MainConfig.userInfoBean.getUser().getUserId();
        MainConfig.isLogin = true;
        return token;
    }

    /**
     * The row of a list that shows the text, once it is there. The main looper's clock moves on
     * meanwhile, as on a phone, so pull-to-refresh animations (which start the loads) run.
     */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int i = 0; i < list.getChildCount(); i++)
                if (textOf(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** The window on screen (a popup or a dialog) that shows the text and has the view, once it is there. */
    public static View popup(String text, int having) {
        View[] found = new View[1];
        waitUntil(() -> {
            try {
                Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
                for (View v : (List<View>) global.getClass().getMethod("getWindowViews").invoke(global))
                    if (v.isAttachedToWindow() && textOf(v).contains(text) && byId(v, having) != null) found[0] = v;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static View popup(String text) {
        return popup(text, View.NO_ID);
    }

    /** A view under the root by id (the popup library's decor doesn't look into its own children). */
    public static View byId(View root, int id) {
        if (id == View.NO_ID || root.getId() == id) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byId(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps a button of the popup that shows the text. */
    public static void tapInPopup(String text, int button) {
        byId(popup(text, button), button).performClick();
    }
}
