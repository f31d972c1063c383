package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the JPush SDK entry point: only the members this app calls. There is no push
 * server here. The state is kept locally: a registration id is made once and kept in
 * SharedPreferences, and init/stopPush tell the app's own JPushMessageReceiver about it.
 */
public class JPushInterface {

    /** Broadcast that carries an event to the app's JPushMessageReceiver subclasses. */
    static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_EVENT = "cn.jpush.android.EVENT";
    static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    static final String EXTRA_CONNECTED = "cn.jpush.android.CONNECTED";
    static final String EVENT_REGISTER = "register";
    static final String EVENT_CONNECTED = "connected";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_local_state";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_STOPPED = "stopped";

    private static volatile boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts push: makes the registration id on first use and reports it and the connection. */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = prefs(app);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        sp.edit().putBoolean(KEY_STOPPED, false).apply();
        log("init, registration id " + id);

        Intent register = event(app, EVENT_REGISTER);
        register.putExtra(EXTRA_REGISTRATION_ID, id);
        app.sendBroadcast(register);
        Intent connected = event(app, EVENT_CONNECTED);
        connected.putExtra(EXTRA_CONNECTED, true);
        app.sendBroadcast(connected);
    }

    /** Stops push; the registration id is kept for a later init. */
    public static void stopPush(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs(app).edit().putBoolean(KEY_STOPPED, true).apply();
        log("stopPush");
        Intent connected = event(app, EVENT_CONNECTED);
        connected.putExtra(EXTRA_CONNECTED, false);
        app.sendBroadcast(connected);
    }

    /** The id made by init, or "" when init has never run. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // Sent only to this app, with its package as category (the receiver's filter asks for it).
    private static Intent event(Context context, String event) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra(EXTRA_EVENT, event);
        return intent;
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}
