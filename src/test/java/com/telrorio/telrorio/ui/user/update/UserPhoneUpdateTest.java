/*
 * Walks the phone-number change through its four screens under Robolectric, against the backend
 * that `UserScreens` provides: first the old number's SMS code is verified, then a new number is
 * entered, then that number's code is verified, and the test checks the stored user and that
 * `RESULT_OK` closes every earlier screen. The second test sends bad input straight to single
 * screens and checks that nothing advances and nothing is saved: a short code, a wrong code, a
 * ten-digit number, and a number another account already holds. `next` links the screens by
 * reusing each started intent, so extras flow from one step into the next.
 */
package com.telrorio.telrorio.ui.user.update;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.UserScreens;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserPhoneUpdateTest extends UserScreens {

    /**
     * Types the code into the last child of the `VerificationCodeView`, treating that child as the
     * view's input `EditText`; setting its text is enough for the screen to react.
     */
    private static void enterCode(Activity screen, String code) {
        VerificationCodeView view = screen.findViewById(R.id.codeview_yanzhengma);
        ((EditText) view.getChildAt(view.getChildCount() - 1)).setText(code);
    }

    /**
     * Waits until `from` has started a screen, then takes that intent (`getNextStartedActivity`
     * consumes it). It asserts the target class and builds the screen from the same intent, so any
     * extras the previous step put in reach the new one.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void theOldNumberIsVerifiedThenTheNewOneIsSaved() {
        signIn("13800000701");
        SettingUserActivity settings = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        tap(settings.findViewById(R.id.ll_xiugaishouji));
        UserPhoneUpdate01Activity step1 = next(settings, UserPhoneUpdate01Activity.class);
        // The old number is shown masked: "13800000701" keeps its first three and last two digits,
        // giving "138******01".
        waitUntil(() -> ((TextView) step1.findViewById(R.id.tv_phone_number)).getText().toString().equals("138******01"));
        tap(step1.findViewById(R.id.ll_submit));

        UserPhoneUpdate02Activity step2 = next(step1, UserPhoneUpdate02Activity.class);
        // `smsCode` reads the code the backend stored for this number when step 1 was submitted.
        enterCode(step2, backend.smsCode("13800000701"));
        UserPhoneUpdate03Activity step3 = next(step2, UserPhoneUpdate03Activity.class);
        ((EditText) step3.findViewById(R.id.et_phone)).setText("13900000701");
        step3.findViewById(R.id.ll_submit).performClick();
        // typed over while the code is on its way: the next step keeps the number that got the code
        ((EditText) step3.findViewById(R.id.et_phone)).setText("13900000799");

        UserPhoneUpdate04Activity step4 = next(step3, UserPhoneUpdate04Activity.class);
        // This is the number that was in the field at the click, not "13900000799".
        assertEquals("13900000701", ((TextView) step4.findViewById(R.id.tv_phone_number)).getText().toString());
        enterCode(step4, backend.smsCode("13900000701"));
        waitUntil(step4::isFinishing);
        assertEquals("修改手机号码成功", ShadowToast.getTextOfLatestToast());
        // The account has moved to the new number: a lookup by the old one finds no user.
        assertNull(backend.store().userByPhone("13800000701"));
        assertNotNull(backend.store().userByPhone("13900000701"));

        // RESULT_OK unwinds steps 03, 02 and 01
        assertEquals(Activity.RESULT_OK, shadowOf(step4).getResultCode());
        // Each earlier step is handed the `RESULT_OK` that the step after it returned, from step 3
        // back to step 1, and each must finish on it.
        shadowOf(step3).receiveResult(step4.getIntent(), Activity.RESULT_OK, null);
        shadowOf(step2).receiveResult(step3.getIntent(), Activity.RESULT_OK, null);
        shadowOf(step1).receiveResult(step2.getIntent(), Activity.RESULT_OK, null);
        assertTrue(step3.isFinishing() && step2.isFinishing() && step1.isFinishing());
    }

    @Test
    public void wrongCodesAndBadNumbersAreRefused() {
        // The second login leaves an account holding 13900000702, which the end of this test
        // offers as the new number; signing in again makes 13800000702 the current user.
        signIn("13800000702");
        logIn("13900000702");
        signIn("13800000702");
        // Step 2 is built without step 1 here, so the code for the old number is requested
        // directly.
        call("GET", "/pc-prod-api/phoneCode?phoneNumber=13800000702", null, null);
        UserPhoneUpdate02Activity step2 = Robolectric.buildActivity(UserPhoneUpdate02Activity.class).setup().get();
        enterCode(step2, "12345");                       // too short: nothing is sent
        // Changing the first digit keeps the code's length but makes it differ from the sent one,
        // so the request reaches the backend and fails.
        enterCode(step2, wrong(backend.smsCode("13800000702")));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(step2).peekNextStartedActivity());

        UserPhoneUpdate03Activity step3 = Robolectric.buildActivity(UserPhoneUpdate03Activity.class).setup().get();
        ((EditText) step3.findViewById(R.id.et_phone)).setText("1390000070");   // ten digits: the button stays inert
        tap(step3.findViewById(R.id.ll_submit));
        assertNull(shadowOf(step3).peekNextStartedActivity());

        // a number that another account uses
        call("GET", "/pc-prod-api/phoneCode?phoneNumber=13900000702", null, null);
        // `C_PARAM_DATA` carries the new number, as step 3 would pass it.
        Intent in = new Intent().putExtra("C_PARAM_DATA", "13900000702");
        UserPhoneUpdate04Activity step4 = Robolectric.buildActivity(UserPhoneUpdate04Activity.class, in).setup().get();
        enterCode(step4, backend.smsCode("13900000702"));
        waitUntil(() -> "该手机号已被其他账号使用".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the screen open, and the account keeps its old number.
        assertFalse(step4.isFinishing());
        assertNotNull(backend.store().userByPhone("13800000702"));
    }

    /**
     * Example: "123456" becomes "923456" and "987654" becomes "187654"; the length stays the same
     * and the first digit always changes.
     */
    private static String wrong(String code) {
        return code.startsWith("9") ? "1" + code.substring(1) : "9" + code.substring(1);
    }
}
