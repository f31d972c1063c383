/*
 * Tests the service request forms against the test backend. submit builds a form, fills the shared
 * name and phone fields and runs the form-specific filler. It then taps submit, confirms the popup
 * on the one form that asks first, and waits for the form to finish with the success toast. The
 * first test submits seven forms in order and compares the signed-in user's stored contact rows,
 * one line each. The second checks the form's input checks in order and a server refusal of
 * feedback sent without a description.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import static com.telrorio.telrorio.ScreenSteps.lastPopup;
import static com.telrorio.telrorio.ScreenSteps.logInAs;
import static com.telrorio.telrorio.ScreenSteps.viewOfType;
import static com.telrorio.telrorio.ScreenSteps.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Service requests: each form sends a contact request of its own type, which the server keeps. */
public class ServiceRequestTest extends AppTest {

    /**
     * The id must name an EditText; any other view type throws ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Opens the business-type picker, turns its wheel to the row and confirms. */
    private static void pick(Activity screen, int row) {
        screen.findViewById(R.id.tv_yewu_leixing).performClick();
        // The wheel and its confirm button are searched for in the activity's own decor view after
        // the tap.
        NumberPicker wheel = viewOfType(screen.getWindow().getDecorView(), NumberPicker.class);
        // setValue picks a row by index. The chosen label is stored in the company column, as the
        // expected lines for the two picker forms show.
        wheel.setValue(row);
        viewWithText(screen.getWindow().getDecorView(), "确定").performClick();
    }

    private static <T extends Activity> void submit(Class<T> form, Consumer<T> fill) {
        T screen = Robolectric.buildActivity(form).setup().get();
        type(screen, R.id.et_username, "张三");
        type(screen, R.id.et_user_phone, "13912345678");
        fill.accept(screen);
        screen.findViewById(R.id.tv_submit).performClick();
        // Only this form shows a confirmation popup before sending; the others send on the submit
        // tap itself.
        if (form == JinrongfuwuActivity.class) { // this one asks first
            waitUntil(() -> textOf(lastPopup()).contains("确定提交金融服务"));
            lastPopup().findViewById(R.id.tv_btn_right).performClick();
        }
        // The form finishing is the sign that the server accepted the request, so the toast is
        // read only after it.
        waitUntil(screen::isFinishing);
        assertEquals("提交成功！后续将会有工作人员联系您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachFormSendsARequestOfItsOwnType() {
        logInAs("13800000331");
        submit(JinrongfuwuActivity.class, s -> type(s, R.id.et_company, "某电力公司"));
        submit(FalvfuwuActivity.class, s -> type(s, R.id.et_wenti, "合同纠纷"));
        submit(BaoxianfuwuActivity.class, s -> type(s, R.id.et_xianzhong, "工程险"));
        submit(ChengduihuipiaoActivity.class, s -> pick(s, 2));
        submit(LvyuebaohanActivity.class, s -> pick(s, 0));
        submit(DianliketangActivity.class, s -> type(s, R.id.et_xiangmu, "配网运维"));
        submit(ZizhiShengtaiActivity.class, s -> type(s, R.id.et_company, "光伏电站工程"));

        int me = MainConfig.userId;
        StringBuilder kept = new StringBuilder();
        for (JsonObject r : backend.store().rows("contactUs")) {
            // Rows of other users in the store are skipped, so only this user's requests are
            // compared.
            if (r.get("userId").getAsInt() != me) continue;
            // A missing corporateName or contactDesc prints as "-", so each line shows which field
            // its form filled.
            kept.append(r.get("type").getAsInt()).append(' ').append(r.get("contacts").getAsString()).append(' ')
                    .append(r.get("contactInfo").getAsString()).append(' ').append(r.has("corporateName") ? r.get("corporateName").getAsString() : "-")
                    .append(' ').append(r.has("contactDesc") ? r.get("contactDesc").getAsString() : "-").append('\n');
        }
        // Lines follow submit order, with types 4, 5, 3, 2, 6, 31 and 0. The first line ends in a
        // space after the company because the financial form sends contactDesc as an empty string,
        // not absent.
        assertEquals("4 张三 13912345678 某电力公司 \n"
                + "5 张三 13912345678 - 合同纠纷\n"
                + "3 张三 13912345678 工程险 -\n"
                + "2 张三 13912345678 中企云链 -\n"
                + "6 张三 13912345678 投标保函 -\n"
                + "31 张三 13912345678 配网运维 -\n"
                + "0 张三 13912345678 光伏电站工程 -\n", kept.toString());
    }

    @Test
    public void aRequestWithoutNameOrPhoneIsRefused() {
        int me = logInAs("13800000332").get("userId").getAsInt();
        FalvfuwuActivity legal = Robolectric.buildActivity(FalvfuwuActivity.class).setup().get();
        // Each submit stops at the first problem: missing name, then missing phone, then a
        // seven-digit phone that fails the number check.
        legal.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        type(legal, R.id.et_username, "张三");
        legal.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        type(legal, R.id.et_user_phone, "1391234");
        legal.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());

        // feedback goes through the same form; the server refuses it without a description
        Intent feedback = new Intent(RuntimeEnvironment.getApplication(), JinrongfuwuActivity.class).putExtra("C_PARAM_TYPE", "问题反馈");
        JinrongfuwuActivity form = Robolectric.buildActivity(JinrongfuwuActivity.class, feedback).setup().get();
        type(form, R.id.et_username, "张三");
        type(form, R.id.et_user_phone, "13912345678");
        form.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("确定提交问题反馈"));
        lastPopup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> "请填写反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        // After the server refuses, the form stays open and no contact row exists for this user.
        assertFalse(form.isFinishing());
        assertTrue(backend.store().rows("contactUs").stream().noneMatch(r -> r.get("userId").getAsInt() == me));
    }
}
