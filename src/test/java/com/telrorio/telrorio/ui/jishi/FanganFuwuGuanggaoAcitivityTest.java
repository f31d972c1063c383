/*
 * Checks the solution-service entry page, opened with TYPE 方案服务. Its publish button starts
 * FabuV2Activity with the same extra, which preselects 方案服务 as the demand type and lists solution
 * types in a grid. A solution type is required before submitting, and a chosen one is stored as
 * type and item ids. A logged-out user tapping publish is sent to LoginActivity.
 */
package com.telrorio.telrorio.ui.jishi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FanganFuwuGuanggaoAcitivityTest extends MarketAppTest {

    /** The solution-service page as the market's 方案服务 entry opens it. */
    private FanganFuwuGuanggaoAcitivity openEntry() {
        framesFollowTheClock();   // the page's publish button pulses without end
        return start(FanganFuwuGuanggaoAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FanganFuwuGuanggaoAcitivity.class).putExtra("TYPE", "方案服务"));
    }

    @Test
    public void opensSolutionPublishingAndSubmitsAnOrder() {
        signIn("13800000801");
        FanganFuwuGuanggaoAcitivity entry = openEntry();
        entry.findViewById(R.id.img_fabu).performClick();
        // The started publish screen carries TYPE 方案服务 through from the entry page.
        FabuV2Activity publish = follow(entry, FabuV2Activity.class);
        assertEquals("方案服务", publish.getIntent().getStringExtra("TYPE"));
        View types = publish.findViewById(R.id.recy_fangan_leixing);
        waitUntil(() -> textOf(types).contains("电力设计"));
        assertEquals("方案服务", ((TextView) publish.findViewById(R.id.tv_xuqiu_type)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_name)).setText("园区配电设计");
        publish.findViewById(R.id.ll_submit).performClick();
        // With only a name filled in, submitting asks for a solution type.
        assertEquals("请选择方案类型", ShadowToast.getTextOfLatestToast());

        // A second publish screen started with the same extra gives a fresh form for the
        // successful path.
        publish = follow(entry, FabuV2Activity.class, new Intent(RuntimeEnvironment.getApplication(), FabuV2Activity.class).putExtra("TYPE", "方案服务"));
        View grid = publish.findViewById(R.id.recy_fangan_leixing);
        waitUntil(() -> textOf(grid).contains("电力设计"));
        ((EditText) publish.findViewById(R.id.et_name)).setText("园区配电设计");
        // Tapping the 电力设计 cell selects it. It is stored as solTypeId 4, with item 404 first in
        // solTypeItemIdList.
        tapRowNamed(grid, "电力设计");
        publish.findViewById(R.id.ll_submit).performClick();
        // Success is reported in a popup, so the wait looks for its text before reading the stored
        // order.
        waitUntil(() -> popupShowing() && textOf(popup()).contains("提交成功"));
        JsonObject order = backend.store().rows("solutions").get(0);
        assertEquals("园区配电设计", order.get("solName").getAsString());
        assertEquals(4, order.get("solTypeId").getAsInt());
        assertEquals(404, order.getAsJsonArray("solTypeItemIdList").get(0).getAsInt());
    }

    @Test
    public void sendsALoggedOutUserToLogIn() {
        // Clearing the login flag before opening makes the publish button start LoginActivity.
        MainConfig.isLogin = false;
        FanganFuwuGuanggaoAcitivity entry = openEntry();
        entry.findViewById(R.id.img_fabu).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }
}
