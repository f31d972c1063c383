/*
 * Robolectric tests of the app's push handling. One test sends the push SDK's "notification
 * opened" broadcast to the app and checks that a home screen is started as a new task and shows
 * 个人. The other starts push and checks that the registration id is saved in the "default"
 * preferences. It then logs in through PhoneCodeActivity and waits until the backend's user record
 * holds that id as pushId.
 */
package com.telrorio.telrorio.Jpush;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.PhoneCodeActivity;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.telrorio.telrorio.ui.LoginActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JpushReceiverTest extends AppTest {

    /** Opening a push notification (the SDK's broadcast to the app's receiver) opens the home screen. */
    @Test
    public void openingANotificationOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage and the package-name category aim the broadcast at this app's receiver rather
        // than at any app.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.EVENT", "notification_opened"));
        // The broadcast is delivered on the main looper, so it must be idled before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = nextStarted(HomeNewActivity.class);
        // The start comes from a receiver's context, not from an activity, which is why the
        // new-task flag is expected.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(textOf(Robolectric.buildActivity(HomeNewActivity.class, home).setup().get()).contains("个人"));
    }

    /** With push started (as the launch does once the agreement is accepted) a log-in registers its id. */
    @Test
    public void logInRegistersThePushId() {
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.init(app);
        // Lets work queued on the main looper during init run before the id is read.
        shadowOf(Looper.getMainLooper()).idle();
        String id = JPushInterface.getRegistrationID(app);
        assertFalse(id.isEmpty());
        assertEquals(id, app.getSharedPreferences("default", Context.MODE_PRIVATE).getString("JPUSH_REGIST_ID", null));

        String phone = "13800000031";
        PhoneCodeActivity code = Robolectric.buildActivity(PhoneCodeActivity.class,
                new Intent(app, PhoneCodeActivity.class).putExtra(PhoneCodeActivity.PHONE_NUMBWE, phone)).setup().get();
        // The screen requests the SMS code itself once started; the test waits until the backend
        // has issued it.
        waitUntil(() -> backend.smsCode(phone) != null);
        VerificationCodeView codeView = code.findViewById(R.id.icv);
        ((EditText) codeView.getChildAt(codeView.getChildCount() - 1)).setText(backend.smsCode(phone));
        // The log-in runs asynchronously, so the test polls until the user exists and has a
        // pushId.
        waitUntil(() -> backend.store().userByPhone(phone) != null && backend.store().userByPhone(phone).has("pushId"));
        assertEquals(id, backend.store().userByPhone(phone).get("pushId").getAsString());
    }
}
