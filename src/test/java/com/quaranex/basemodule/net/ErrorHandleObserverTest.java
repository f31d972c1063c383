/*
 * Tests drive the phone-code screen against the per-test backend that AppTest starts. The first
 * waits until the backend has issued a code for the number, types a code that cannot match, and
 * expects the server's refusal as a toast with no next screen opened. The second points the app at
 * a port with no listener and expects the network-failure toast, with no code recorded.
 */
package com.quaranex.basemodule.net;

import android.content.Intent;
import android.widget.EditText;

import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.PhoneCodeActivity;
import com.tuo.customview.VerificationCodeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The error paths every presenter call rests on: an error answer from the server, and no server. */
public class ErrorHandleObserverTest extends AppTest {

    private static PhoneCodeActivity phoneCodeScreen(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneCodeActivity.class).putExtra("PHONE_NUMBWE", phone);
        return Robolectric.buildActivity(PhoneCodeActivity.class, intent).setup().get();
    }

    @Test
    public void theServersMessageIsShownWhenItRefuses() {
        PhoneCodeActivity screen = phoneCodeScreen("13800000011");
        waitUntil(() -> backend.smsCode("13800000011") != null);
        VerificationCodeView codeView = screen.findViewById(R.id.icv);
        // If the issued code is 000000 the test types 111111, otherwise 000000, so the entry
        // always differs from the real code.
        String wrong = backend.smsCode("13800000011").equals("000000") ? "111111" : "000000";
        ((EditText) codeView.getChildAt(codeView.getChildCount() - 1)).setText(wrong);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aServerThatIsDownIsReported() throws Exception {
        int port;
        // Binding port 0 takes a free port; closing the socket at once leaves nothing listening
        // there, so the app's connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty("telrorio.backend", "http://127.0.0.1:" + port);
        try {
            phoneCodeScreen("13800000012");
            waitUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
            // Null shows the request never reached the backend.
            assertNull(backend.smsCode("13800000012"));
        } finally {
            // Restored in finally so the shared setting points at this test's backend again even
            // when an assertion fails.
            System.setProperty("telrorio.backend", backend.url());
        }
    }
}
