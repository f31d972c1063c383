package com.telrorio.telrorio;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;


import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the market tests: the session as the app fills it, screens, popups. */
public abstract class MarketAppTest extends AppTest {
    /**
     * A phone animates at duration scale 1 (the host ends every animation at once): refresh and
     * load-more animations then run at the pace of the clock, as on a phone.
     */
    @Before
    public void animateLikeAPhone() {
        ValueAnimator.setDurationScale(1f);
    }

    /** Fills in the user's region and a service tag on the backend, which makes the profile complete. */
    protected static void completeProfile(String token) {
        completeProfile(token, 2, 201);
    }

    /** The same with the given service tag (serviceId, item id). */
    protected static void completeProfile(String token, int serviceId, int itemId) {
        JsonObject edit = new JsonObject();
        edit.addProperty("provinceId", 320000);
        edit.addProperty("cityId", 320100);
        call("PUT", "/pc-prod-api/app/user/center/edit", edit, token);
        com.google.gson.JsonArray tags = new com.google.gson.JsonArray();
        JsonObject tag = new JsonObject();
        tag.addProperty("parentId", serviceId);
        tag.addProperty("itemId", itemId);
        tags.add(tag);
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "/pc-prod-api/v2/app/user/center/addService").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            c.getOutputStream().write(tags.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            c.getInputStream().readAllBytes();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A user who is logged in on the backend only (another phone than the one the app uses). */
    protected static String otherUser(String phone) {
        call("GET", "/pc-prod-api/phoneCode?phoneNumber=" + phone, null, null);
        return call("GET", "/pc-prod-api/api/v5/login/mobile/android?phone=" + phone + "&phoneCode=" + backend.smsCode(phone)
                + "&loginAgreement=1&loginMethod=android", null, null).get("token").getAsString();
    }

    protected static int userId(String phone) {
        return backend.store().userByPhone(phone).get("userId").getAsInt();
    }

    /** Publishes a demand straight on the backend for setup; returns its id. */
    protected static int publish(String token, String name, int typeId, Object... more) {
        JsonObject d = new JsonObject();
        d.addProperty("demandName", name);
        d.addProperty("demandTypeId", typeId);
        d.addProperty("agreement", 1);
        for (int i = 0; i + 1 < more.length; i += 2) {
            Object v = more[i + 1];
            if (v instanceof com.google.gson.JsonElement) d.add((String) more[i], (com.google.gson.JsonElement) v);
            else if (v instanceof Number) d.addProperty((String) more[i], (Number) v);
            else if (v instanceof Boolean) d.addProperty((String) more[i], (Boolean) v);
            else d.addProperty((String) more[i], String.valueOf(v));
        }
        return call("POST", "/pc-prod-api/v2/app/demand/publish", d, token).get("data").getAsInt();
    }

    /** Uploads a file straight to the backend for setup (as the app's uploads do); returns {id,fileUrl,oldName}. */
    protected static JsonObject upload(String token, String name, String content) {
        try {
            String boundary = "b" + System.nanoTime();
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + "/pc-prod-api/common/files").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            c.setDoOutput(true);
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
            try (java.io.OutputStream out = c.getOutputStream()) {
                out.write(head.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                out.write(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                out.write(("\r\n--" + boundary + "--\r\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            JsonObject reply = new Gson().fromJson(new java.io.InputStreamReader(c.getInputStream(), java.nio.charset.StandardCharsets.UTF_8), JsonObject.class);
            return reply.getAsJsonArray("data").get(0).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The bytes the backend serves for an uploaded file, as text. */
    protected static String download(String fileUrl) {
        try (java.io.InputStream in = new java.net.URL(backend.url() + "/" + fileUrl).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the screen the activity asked for, as the system would. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        return follow(from, type, shadowOf(from).getNextStartedActivity());
    }

    /** Starts the screen an intent the activity started names. */
    protected <T extends Activity> T follow(Activity from, Class<T> type, Intent next) {
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, got " + next);
        }
        return start(type, next);
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }

    protected static boolean popupShowing() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing();
    }

    /**
     * For screens with an endless animation: the host otherwise hands out the next frame at once,
     * at the same time, so a running animation never lets the main thread go. Frames then come
     * only as the clock runs on (waitUntil).
     */
    protected static void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Row i of a RecyclerView (laid out). */
    protected static View row(View list, int i) {
        return ((RecyclerView) list).getChildAt(i);
    }

    /** Taps the row of a list whose text is exactly that name. */
    protected static void tapRowNamed(View list, String name) {
        RecyclerView r = (RecyclerView) list;
        for (int i = 0; i < r.getChildCount(); i++) {
            if (textOf(r.getChildAt(i)).equals(name + "\n")) {
                r.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in " + textOf(list));
    }

    /** The first RecyclerView inside a view. */
    protected static RecyclerView recyclerIn(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = recyclerIn(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
