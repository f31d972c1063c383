package com.telrorio.telrorio;

import org.junit.Before;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


/** For screens behind the log-in: a signed-in user, list rows and the popups on screen. */
public abstract class SignedInScreens extends AppTest {

    /** These jobs were written for a backend that approves certifications at once: the reviewer here. */
    @Before
    public void approveCertifications() {
        backend.store().seed().addProperty("autoApprove", true);
    }

    /** Starts a screen as the system does; it is closed after the test, as the user leaves it. */
    public <A extends Activity> A launch(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public <A extends Activity> A launch(Class<A> screen) {
        return launch(screen, null);
    }

    /** Whether the screen showed this toast during the test. */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The row of a list that shows the text, once it is there. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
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

    /** Another user, logged in on the backend only (the app's stored log-in stays as it is). */
    public static String account(String phone, String name) {
        call("GET", "/pc-prod-api/phoneCode?phoneNumber=" + phone, null, null);
        String token = call("GET", "/pc-prod-api/api/v5/login/mobile/android?phone=" + phone + "&phoneCode="
                + backend.smsCode(phone) + "&loginAgreement=1&loginMethod=android", null, null).get("token").getAsString();
        JsonObject profile = new JsonObject();
        profile.addProperty("userName", name);
        profile.addProperty("userDetail", name + "，专业生产低压电缆");
        call("PUT", "/pc-prod-api/app/user/center/edit", profile, token);
        return token;
    }

    /** The user's service tag (what the service screens save; the body is a JSON array). */
    public static void serves(String token, int type, int item) {
        JsonArray tags = new JsonArray();
        JsonObject tag = new JsonObject();
        tag.addProperty("parentId", type);
        tag.addProperty("itemId", item);
        tags.add(tag);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/pc-prod-api/v2/app/user/center/addService").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            c.getOutputStream().write(tags.toString().getBytes(StandardCharsets.UTF_8));
            c.getInputStream().close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Name, region and a service tag: the profile the app asks for before it shows a detail. */
    public static void completeProfile(String token) {
        JsonObject profile = new JsonObject();
        profile.addProperty("userName", "张工");
        profile.addProperty("provinceId", 320000);
        profile.addProperty("cityId", 320100);
        call("PUT", "/pc-prod-api/app/user/center/edit", profile, token);
        serves(token, 2, 201);
    }
}
