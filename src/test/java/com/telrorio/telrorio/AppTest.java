package com.telrorio.telrorio;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.content.pm.SigningInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.quaranex.basemodule.config.BaseConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telrorio.backend.Backend;
import com.telrorio.telrorio.base.MyBaseActivity;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.util.DownloadUtil;

import org.junit.After;
import org.junit.Before;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSigningInfo;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared set-up: the stand-in backend on a loopback port, the setting that points the app at it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
    protected static Backend backend;

    /** The app's static settings as they stand when the app starts: each test starts from them. */
    private static final Map<Field, Object> START_CONFIG = new HashMap<>();

    static {
        for (Class<?> config : new Class<?>[]{MainConfig.class, BaseConfig.class}) {
            for (Field field : config.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    try {
                        START_CONFIG.put(field, field.get(null));
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /** Every screen the test opened, to close what it leaves open (closeScreens). */
    private final List<Activity> opened = new ArrayList<>();

    /** A backend of its own for each test: nothing an earlier test stored is seen. */
    @Before
    public void startBackend() {
        backend = Backend.start(0);
        System.setProperty("telrorio.backend", backend.url());
    }

    /**
     * What a phone always has and this host doesn't: the app's own task among the running tasks, and
     * a signing certificate on the installed app (this one is not the genuine build's).
     */
    @Before
    public void deviceState() throws IllegalAccessException {
        for (Map.Entry<Field, Object> setting : START_CONFIG.entrySet()) setting.getKey().set(null, setting.getValue());
        MyBaseActivity.loadingNumber = 0;   // shared by every screen's loading popup
        // The screens' requests (subscribeOn(Schedulers.io())) are answered within the step that
        // sends them, in order, as on a quick network: none answers into a later step or test.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app.getPackageName(), "top");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Signature[] signatures = {new Signature("3082010a0282010100c0ffee".getBytes(StandardCharsets.UTF_8))};
        info.signatures = signatures;
        info.signingInfo = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(info.signingInfo)).setSignatures(signatures);
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { opened.add(a); }
            public void onActivityDestroyed(Activity a) { opened.remove(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        });
    }

    /**
     * Screens left open would still answer the requests they sent (their presenters dispose them
     * only on destroy) and events, into the next test: its loading-popup count, toasts and screens.
     */
    @After
    public void closeScreens() {
        Instrumentation on = InstrumentationRegistry.getInstrumentation();
        for (int i = opened.size() - 1; i >= 0; i--) {
            Activity a = opened.get(i);
            try {
                on.callActivityOnPause(a);
                on.callActivityOnStop(a);
                on.callActivityOnDestroy(a);
            } catch (RuntimeException ignored) {
                // a screen that has already closed itself part of the way
            }
        }
        opened.clear();
    }

    /**
     * Static state outlives a test here: screens a test leaves open stay subscribed on the app's
     * event bus, ButterKnife's tap guard may wait for a looper turn that never comes, and Glide and the
     * file downloads keep the address of the backend of the test that first used them.
     */
    @After
    public void releaseStaticState() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Debounce.reset();
        Glide.tearDown();
        Field download = DownloadUtil.class.getDeclaredField("instance");
        download.setAccessible(true);
        download.set(null, null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Runs the main looper until the condition holds. Its clock moves on as on a phone, so delayed
     * posts, layout passes and animations (pull-to-refresh, popups) run. The time limit only ends a
     * wait that would never end: a loaded machine may be slow.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached in time");
    }

    /**
     * A slow network: from now on the screens' requests wait, in the order sent, in the list this
     * returns, until answer runs them.
     */
    public static List<Runnable> holdRequests() {
        List<Runnable> held = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        return held;
    }

    /** Sends the held requests, in the order given, and answers every request at once again. */
    public static void answer(List<Runnable> requests) {
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        for (Runnable request : new ArrayList<>(requests)) request.run();
        requests.clear();
    }

    /**
     * Whether every pull-to-refresh on the screen has closed and none is about to open (autoRefresh
     * opens one a moment later while its screen starts): a screen reloads (autoRefresh) only from a
     * closed one, so a step that reloads the screen waits for this first.
     */
    public static boolean refreshed(View view) {
        if (view instanceof SmartRefreshLayout && (((SmartRefreshLayout) view).getState() != RefreshState.None
                || ReflectionHelpers.getField(view, "mViceState") != RefreshState.None)) return false;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            if (!refreshed(((ViewGroup) view).getChildAt(i))) return false;
        return true;
    }

    /**
     * WeChat on the phone, as the WeChat SDK checks for it: the package signed with WeChat's
     * certificate (the SDK's own copy of it), a launcher screen, and the open SDK version it takes.
     */
    public static void installWeChat() throws ReflectiveOperationException {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x28001000);
        ShadowPackageManager phone = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        phone.installPackage(weChat);
        ComponentName launcher = new ComponentName(weChat.packageName, weChat.packageName + ".ui.LauncherUI");
        phone.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        phone.addIntentFilterForActivity(launcher, main);
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("defalut", Context.MODE_PRIVATE);
    }

    /** Logs a user in on the backend as the log-in screen does, and stores the log-in as the app does. */
    protected static JsonObject logIn(String phone) {
        call("GET", "/pc-prod-api/phoneCode?phoneNumber=" + phone, null, null);
        JsonObject login = call("GET", "/pc-prod-api/api/v5/login/mobile/android?phone=" + phone
                + "&phoneCode=" + backend.smsCode(phone) + "&loginAgreement=1&loginMethod=android", null, null);
        String token = login.get("token").getAsString();
        prefs().edit().putString("TOKEN", token).putBoolean("SP_IS_LOGIN", true)
                .putInt("SP_USERID", login.get("userId").getAsInt()).commit();
        return login;
    }

    /**
     * Logs in and fills MainConfig as PhoneCodeActivity does after the log-in (and the home screen,
     * whether the profile is complete); returns the token.
     */
    public static String signIn(String phone) {
        String token = logIn(phone).get("token").getAsString();
        MainConfig.userInfoBean = new Gson().fromJson(call("GET", "/pc-prod-api/api/v2/login/getInfo", null, token), UserInfoBean.class);
        MainConfig.userId = MainConfig.userInfoBean.getUser().getUserId();
        MainConfig.isLogin = true;
        MainConfig.isZiliaoWanzheng = call("GET", "/pc-prod-api/app/user/center/perfection", null, token).get("data").getAsBoolean();
        return token;
    }

    protected static JsonObject call(String method, String path, JsonObject body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            return new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The text of every TextView under the view, one line each: what the screen shows. */
    protected static String textOf(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    protected static String textOf(Activity activity) {
        return textOf(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }
}
