package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void logInByPhoneOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cbtn_xieyi_phone)).setChecked(true);
        login.findViewById(R.id.tv_login_phone).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneCodeActivity.class.getName(), next.getComponent().getClassName());

        PhoneCodeActivity code = Robolectric.buildActivity(PhoneCodeActivity.class, next).setup().get();
        waitUntil(() -> backend.smsCode("13800000001") != null);
        VerificationCodeView codeView = code.findViewById(R.id.icv);
        EditText input = (EditText) codeView.getChildAt(codeView.getChildCount() - 1);
        input.setText(backend.smsCode("13800000001"));
        waitUntil(() -> shadowOf(code).peekNextStartedActivity() != null);
        assertEquals(HomeNewActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getBoolean("SP_IS_LOGIN", false));
        assertEquals(backend.store().userByPhone("13800000001").get("userId").getAsInt(), MainConfig.userId);
    }

    @Test
    public void refusesAWrongNumberOrAnUntickedAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        TextView button = login.findViewById(R.id.tv_login_phone);
        phone.setText("1380000");
        button.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        button.performClick();
        assertEquals("请先阅读并同意协议后再进行登录", ShadowToast.getTextOfLatestToast());
    }
}
