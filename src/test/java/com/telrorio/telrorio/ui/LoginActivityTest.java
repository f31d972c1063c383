/*
 * Walks the log-in screens through the app's real flows against the test backend. The phone flow
 * goes from the log-in panel to the SMS code screen and then home, and the session ends up in
 * preferences and in MainConfig. The WeChat flow fakes WeChat's reply by sending a real SDK
 * response message into the app's WeChat result activity. Then it either binds a phone for a new
 * user or goes straight home for a known one. The helpers find the next started screen of a class,
 * check controls fit on screen, type SMS codes, and locate the web view of the agreement page.
 */
package com.telrorio.telrorio.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.wxapi.WXEntryActivity;
import com.quaranex.basemodule.view.MainWebActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void logInByPhoneOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first panel's WeChat button, agreement tick, both agreement links and the
        // phone-login switch must all be visible and tappable.
        onScreen(login, R.id.rl_login, R.id.cbtn_xieyi, R.id.tv_fwxy, R.id.tv_yszc, R.id.img_phone_login);
        login.findViewById(R.id.img_phone_login).performClick();
        onScreen(login, R.id.cbtn_xieyi_phone, R.id.tv_fwxy_phone, R.id.tv_yszc_phone, R.id.img_phone_login_wx, R.id.et_phone, R.id.tv_login_phone);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((CheckBox) login.findViewById(R.id.cbtn_xieyi_phone)).setChecked(true);
        login.findViewById(R.id.tv_login_phone).performClick();

        enterSmsCode(nextStarted(PhoneCodeActivity.class), "13800000001");
        assertTrue(prefs().getBoolean("SP_IS_LOGIN", false));
        // The user id kept in MainConfig is the one the server stored for that phone.
        assertEquals(backend.store().userByPhone("13800000001").get("userId").getAsInt(), MainConfig.userId);
    }

    @Test
    public void refusesAWrongNumberOrAnUntickedAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.img_phone_login).performClick();
        EditText phone = login.findViewById(R.id.et_phone);
        TextView button = login.findViewById(R.id.tv_login_phone);
        assertTrue(button.isShown());
        // The number is checked before the agreement, so a seven-digit number is refused even with
        // the box unticked. A valid number then reaches the agreement check.
        phone.setText("1380000");
        button.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000002");
        button.performClick();
        assertEquals("请先阅读并同意协议后再进行登录", ShadowToast.getTextOfLatestToast());
    }

    /** The server refuses a wrong SMS code: its message shows and the code screen stays. */
    @Test
    public void wrongSmsCodeIsRefused() {
        PhoneCodeActivity code = Robolectric.buildActivity(PhoneCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PhoneCodeActivity.class).putExtra(PhoneCodeActivity.PHONE_NUMBWE, "13800000005")).setup().get();
        // The number is masked to its first three and last two digits: 13800000005 becomes
        // 138******05.
        assertEquals("138******05", ((TextView) code.findViewById(R.id.tv_phone_number)).getText().toString());
        // The screen asks the server for a code on start; waiting for it keeps the wrong code from
        // racing that request.
        waitUntil(() -> backend.smsCode("13800000005") != null);
        VerificationCodeView codeView = code.findViewById(R.id.icv);
        ((EditText) codeView.getChildAt(codeView.getChildCount() - 1)).setText("000000");
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());
        // A refused code creates no user.
        assertNull(backend.store().userByPhone("13800000005"));
    }

    /** A new WeChat user: WeChat grants the log-in, the user binds a phone and lands on home. */
    @Test
    public void logInByWeChatBindsAPhone() throws Exception {
        installWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cbtn_xieyi)).setChecked(true);
        login.findViewById(R.id.rl_login).performClick();
        // With WeChat present and the box ticked, the button starts an activity in WeChat's
        // package.
        assertEquals("com.tencent.mm", shadowOf(login).getNextStartedActivity().getComponent().getPackageName());

        // No stored user has this code, so the app asks the new user to bind a phone.
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "wx-code-new");
        Intent bind = nextStarted(WxBindPhoneActivity.class);
        WxBindPhoneActivity bindPhone = Robolectric.buildActivity(WxBindPhoneActivity.class, bind).setup().get();
        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("13800000003");
        bindPhone.findViewById(R.id.tv_submit).performClick();

        enterSmsCode(nextStarted(PhoneCodeActivity.class), "13800000003");
        assertEquals("wx-code-new", backend.store().userByPhone("13800000003").get("wxCode").getAsString());
        // The bind screen's C_PARAM_ID is the account that ends up logged in.
        assertEquals(bind.getIntExtra("C_PARAM_ID", -1), MainConfig.userId);
    }

    /** The WeChat branches: a known WeChat user goes straight home; a refusal, no WeChat or no tick stop. */
    @Test
    public void weChatLogInBranches() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.rl_login).performClick();
        // The agreement is checked before WeChat's presence: the unticked tap gets the agreement
        // toast, the ticked one the missing-WeChat toast.
        assertEquals("请先阅读并同意协议后再进行登录", ShadowToast.getTextOfLatestToast());
        ((CheckBox) login.findViewById(R.id.cbtn_xieyi)).setChecked(true);
        login.findViewById(R.id.rl_login).performClick();
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());

        installWeChat();
        // A cancelled reply starts nothing and leaves the log-in screen open.
        answerFromWeChat(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        logIn("13800000004");
        // Giving the logged-in user this WeChat code makes the next reply match a known account,
        // which skips binding.
        backend.store().update("users", backend.store().userByPhone("13800000004").get("id").getAsInt(),
                u -> u.addProperty("wxCode", "wx-code-known"));
        answerFromWeChat(BaseResp.ErrCode.ERR_OK, "wx-code-known");
        waitUntil(login::isFinishing);
        nextStarted(HomeNewActivity.class);
        assertEquals(backend.store().userByPhone("13800000004").get("userId").getAsInt(), MainConfig.userId);
    }

    /** Each agreement link of both log-in panels opens its page in the web screen. */
    @Test
    public void agreementsOpenInTheWebScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        int[] links = {R.id.tv_fwxy, R.id.tv_yszc, R.id.tv_fwxy_phone, R.id.tv_yszc_phone};
        String[] titles = {"服务协议", "隐私政策", "服务协议", "隐私政策"};
        Intent page = null;
        for (int i = 0; i < links.length; i++) {
            // The phone panel's links are hidden until that panel is opened, so the switch comes
            // before the third link.
            if (i == 2) login.findViewById(R.id.img_phone_login).performClick();
            assertTrue(login.findViewById(links[i]).isShown());
            login.findViewById(links[i]).performClick();
            page = nextStarted(MainWebActivity.class);
            assertEquals(titles[i], page.getStringExtra("param_title"));
        }
        // The last intent is the privacy page; the web screen must show its title and load exactly
        // the URL it was given.
        MainWebActivity web = Robolectric.buildActivity(MainWebActivity.class, page).setup().get();
        assertTrue(textOf(web).contains("隐私政策"));
        assertEquals(page.getStringExtra("param_url"), shadowOf(webViewOf(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    /** Each control is shown within the phone's width, with a size a finger can tap (40 dp high). */
    private static void onScreen(LoginActivity login, int... ids) {
        // Running the main looper lets layout finish, so widths and positions below are real.
        ShadowLooper.idleMainLooper();
        int width = login.getWindow().getDecorView().getWidth();
        for (int id : ids) {
            View v = login.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // The control's resource name is the failure message. The height bound scales with
            // density, e.g. at density 2.0 a control must be at least 80 pixels high.
            assertTrue(login.getResources().getResourceEntryName(id), v.isShown() && at[0] >= 0 && v.getWidth() > 0
                    && at[0] + v.getWidth() <= width && v.getHeight() >= 40 * login.getResources().getDisplayMetrics().density);
        }
    }

    /**
     * Depth-first search returning the first web view under the given view, or null.
     */
    private static WebView webViewOf(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** PhoneCodeActivity: the SMS code is sent, entered, and the log-in ends on the home screen. */
    private static void enterSmsCode(Intent codeScreen, String phone) {
        PhoneCodeActivity code = Robolectric.buildActivity(PhoneCodeActivity.class, codeScreen).setup().get();
        waitUntil(() -> backend.smsCode(phone) != null);
        VerificationCodeView codeView = code.findViewById(R.id.icv);
        EditText input = (EditText) codeView.getChildAt(codeView.getChildCount() - 1);
        input.setText(backend.smsCode(phone));
        // The code screen finishes once the correct code is accepted.
        waitUntil(code::isFinishing);
        nextStarted(HomeNewActivity.class);
    }

    /**
     * The next screen of that class the app starts. Earlier screens of other tests stay subscribed
     * to the app's events (nothing destroys them), so other starts may come first: they are skipped.
     */
    public static Intent nextStarted(Class<?> screen) {
        // A one-slot array lets the polling lambda hand its match back.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Each poll drains the application's queue of started screens. Intents of other
            // classes are taken off and dropped, so a later call never sees them.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** WeChat's answer to the log-in request, sent to the app's WeChat result activity as WeChat sends it. */
    private static void answerFromWeChat(int errCode, String authCode) {
        Context app = RuntimeEnvironment.getApplication();
        // The reply is built as WeChat's SDK builds it: a response turned into a bundle and sent
        // as an SDK message to the app's package.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = authCode;
        resp.state = "wechat_sdk_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        args.launchMode = 0;
        Intent[] sent = new Intent[1];
        // The wrapper makes the message appear to come from WeChat's package and captures the
        // intent instead of starting it.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args);
        assertEquals(WXEntryActivity.class.getName(), sent[0].getComponent().getClassName());
        // The result activity handles the reply and finishes straight away; the intent it would
        // pass on is left for nextStarted.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, sent[0]).setup().get().isFinishing());
    }
}
