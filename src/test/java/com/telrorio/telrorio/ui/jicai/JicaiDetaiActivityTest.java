/*
 * Tests the group-buy detail screen as reached from the tab's list. A buyer sees the plan with its
 * signed-up suppliers and signs up, while from the supplier entry no buyer sign-up is offered.
 * supplierOf, also used by the quote tests, builds a supplier through the API: an account, both
 * certifications, a brand application, then a supplier sign-up for the plan.
 */
package com.telrorio.telrorio.ui.jicai;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.SignedInScreens;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;

import org.junit.After;
import org.junit.Test;

import static com.telrorio.telrorio.ui.jicai.JiCaiFragmentTest.certify;
import static com.telrorio.telrorio.ui.jicai.JiCaiFragmentTest.openTab;
import static com.telrorio.telrorio.ui.jicai.JiCaiFragmentTest.signUps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JicaiDetaiActivityTest extends SignedInScreens {

    /** A brand-certified supplier signed up for a plan (what the supplier does on the tab). */
    static JsonObject supplierOf(int plan, String phone, String name) {
        // account's result is used as this user's token, and the name given here is what the
        // supplier list later shows.
        String token = account(phone, name);
        certify(token);
        JsonObject brand = new JsonObject();
        brand.addProperty("brandName", name);
        brand.addProperty("brandDesc", "电缆品牌");
        brand.addProperty("iAgree", true);
        call("POST", "/pc-prod-api/authenticate/brand/apply", brand, token);
        // position=1 signs up as a supplier; the whole response is returned so callers can check
        // its code or take the record id from data.
        return call("GET", "/pc-prod-api/api/v1/groupbuy/join?id=" + plan + "&position=1", null, token);
    }

    @After
    public void tabOff() {
        MainConfig.MENU_JICAI = false;
    }

    @Test
    public void showsAPlanWithItsSuppliersAndSignsUp() {
        assertEquals(200, supplierOf(1, "13800001611", "华东电缆厂").get("code").getAsInt());
        String token = signIn("13800001612");
        certify(token);
        RecyclerView list = openTab(this).findViewById(R.id.recy);
        row(list, "低压电缆联合集采").performClick();
        // Tapping a row only records the started intent, so its target and extras are checked
        // before the detail is launched from it.
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(JicaiDetaiActivity.class.getName(), next.getComponent().getClassName());

        JicaiDetaiActivity detail = launch(JicaiDetaiActivity.class, next);
        waitUntil(() -> textOf(detail).contains("华东电缆厂"));
        String shown = textOf(detail);
        // The title line joins the plan type in brackets, a tab character and the name with its
        // phase.
        assertTrue(shown.contains("[电线电缆]\t低压电缆联合集采（第一期）"));
        assertTrue(shown.contains("JC202405001"));
        assertTrue(shown.contains("联合采购低压电缆，价格更优。"));
        ImageView picture = detail.findViewById(R.id.img_top_photo);
        // The top picture is awaited on its own, since its drawable is set separately from the
        // text.
        waitUntil(() -> picture.getDrawable() != null);
        assertEquals("立即报名", ((TextView) detail.findViewById(R.id.tv_submit)).getText().toString());

        detail.findViewById(R.id.tv_submit).performClick();
        tapInPopup("报名需扣除10积分,您当前有100积分", R.id.tv_btn_right);
        waitUntil(() -> toasted("报名成功"));
        // After signing up, the same button becomes the upload-list action, and exactly one
        // sign-up is stored.
        waitUntil(() -> textOf(detail).contains("上传采购清单"));
        assertEquals(1, signUps(MainConfig.userId));
    }

    @Test
    public void fromTheSupplierEntryThePlanHasNoBuyerSignUp() {
        supplierOf(1, "13800001613", "华南开关厂");
        signIn("13800001614");
        View tab = openTab(this);
        tab.findViewById(R.id.linear_gongyingshang_rukou).performClick();
        RecyclerView list = tab.findViewById(R.id.recy);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);   // the tab reloads its list
        row(list, "低压电缆联合集采").performClick();
        Intent next = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // The supplier entry passes status 1, and with it the sign-up button is hidden.
        assertEquals(1, next.getIntExtra("C_PARAM_STATUS", -1));

        JicaiDetaiActivity detail = launch(JicaiDetaiActivity.class, next);
        waitUntil(() -> textOf(detail).contains("华南开关厂"));
        assertFalse(detail.findViewById(R.id.tv_submit).isShown());
    }
}
