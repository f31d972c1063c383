/*
 * Tests the partner recruitment contact form. A submit needs a confirmation in a popup, closes the
 * screen on success, and leaves a contactUs row of type 7 in the test backend, which stored looks
 * up by company name. A submit with every field empty is refused with a toast and opens no popup.
 */
package com.telrorio.telrorio.ui.service.guangao;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.Windows;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ZhaomuHezuoHuobanActivityTest extends AppTest {

    /**
     * Returns the first contactUs row whose corporateName equals the company, skipping rows
     * without that key, or null when none matches.
     */
    static JsonObject stored(String company) {
        return backend.store().rows("contactUs").stream()
                .filter(r -> r.has("corporateName") && company.equals(r.get("corporateName").getAsString()))
                .findFirst().orElse(null);
    }

    /**
     * Taps the right button of the shown popup, which sends the form.
     */
    static void confirm() {
        Windows.<View>inPopup(R.id.tv_btn_right).performClick();
    }

    @Test
    public void sendsAPartnerContactRequest() {
        signIn("13800001011");
        ZhaomuHezuoHuobanActivity act = Robolectric.buildActivity(ZhaomuHezuoHuobanActivity.class).setup().get();
        ((EditText) act.findViewById(R.id.et_username)).setText("王经理");
        ((EditText) act.findViewById(R.id.et_user_phone)).setText("13900001111");
        ((EditText) act.findViewById(R.id.et_company)).setText("苏州电力安装公司");
        ((EditText) act.findViewById(R.id.et_detail)).setText("想成为区域合作伙伴");
        act.findViewById(R.id.tv_submit).performClick();
        confirm();
        waitUntil(act::isFinishing);
        assertEquals("提交成功！后续将会有工作人员联系您", ShadowToast.getTextOfLatestToast());
        // Each field maps to its own column: et_username to contacts, et_user_phone to
        // contactInfo, et_detail to contactDesc, et_company to corporateName.
        JsonObject row = stored("苏州电力安装公司");
        assertEquals(7, row.get("type").getAsInt());
        assertEquals("王经理", row.get("contacts").getAsString());
        assertEquals("13900001111", row.get("contactInfo").getAsString());
        assertEquals("想成为区域合作伙伴", row.get("contactDesc").getAsString());
    }

    @Test
    public void needsAtLeastOneField() {
        signIn("13800001012");
        ZhaomuHezuoHuobanActivity act = Robolectric.buildActivity(ZhaomuHezuoHuobanActivity.class).setup().get();
        act.findViewById(R.id.tv_submit).performClick();
        assertEquals("请至少填写一项信息", ShadowToast.getTextOfLatestToast());
        assertTrue(Windows.popup() == null);

        // The company name alone is enough.
        ((EditText) act.findViewById(R.id.et_company)).setText("无锡配网公司");
        // Only the company is filled, yet the submit reaches the popup and stores a row.
        act.findViewById(R.id.tv_submit).performClick();
        confirm();
        waitUntil(act::isFinishing);
        assertEquals(7, stored("无锡配网公司").get("type").getAsInt());
    }
}
