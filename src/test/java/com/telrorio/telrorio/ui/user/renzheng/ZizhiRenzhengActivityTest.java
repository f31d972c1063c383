package com.telrorio.telrorio.ui.user.renzheng;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.Windows;
import com.telrorio.telrorio.config.MainConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.telrorio.telrorio.ui.user.renzheng.QiyeRenzhengActivityTest.photograph;
import static com.telrorio.telrorio.ui.user.renzheng.ShimingRenzhengActivityTest.cert;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Tests the qualification certification screen. One test adds a qualification with long-term
 * validity and a licence photo. It checks that the public list stays empty until approval, adds a
 * second qualification straight through the API and marks it refused with a reason. It then
 * deletes the approved one from the screen and checks the row is gone. The other test checks the
 * refusals in order: name, date, certificate.
 */
public class ZizhiRenzhengActivityTest extends AppTest {

    @Test
    public void addsAQualificationShowsItsReviewAndDeletesIt() {
        // The token is kept for the direct API call that adds the second qualification.
        String token = signIn("13800000981");
        ZizhiRenzhengActivity act = Robolectric.buildActivity(ZizhiRenzhengActivity.class).setup().get();
        waitUntil(() -> textOf(act).contains("添加资质认证"));
        ((EditText) act.findViewById(R.id.et_name)).setText("承装（修、试）电力设施许可证");
        ((CheckBox) act.findViewById(R.id.cb_data_all)).setChecked(true);
        photograph(act, "permit.jpg");
        act.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> textOf(act).contains("等待认证中"));
        JsonObject cert = cert("13800000981", 2);
        // A long-term qualification is stored with an empty failureTime.
        assertEquals("", cert.get("failureTime").getAsString());

        // Shown to others only once the reviewer has approved it.
        Intent showcase = new Intent().putExtra("C_PARAM_ID", MainConfig.userId);
        ZizhiListAcitivity before = Robolectric.buildActivity(ZizhiListAcitivity.class, showcase).setup().get();
        // Before approval, the public list shows its no-data view.
        waitUntil(() -> before.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        backend.store().update("certs", cert.get("id").getAsInt(), c -> c.addProperty("status", 2));
        ZizhiListAcitivity after = Robolectric.buildActivity(ZizhiListAcitivity.class, showcase).setup().get();
        waitUntil(() -> textOf(after).contains("承装（修、试）电力设施许可证"));

        // A second one the reviewer turned down shows why.
        JsonObject second = new JsonObject();
        second.addProperty("authType", 2);
        second.addProperty("companyName", "安全生产许可证");
        second.addProperty("license", "files/safety.jpg");
        // The endpoint answers with the new cert's id in data.
        int refused = call("POST", "/pc-prod-api/authenticate", second, token).get("data").getAsInt();
        // Status 3 with a reply stands for a refusal, and the screen shows the reply text.
        backend.store().update("certs", refused, c -> {
            c.addProperty("status", 3);
            c.addProperty("reply", "证书已过期");
        });
        ZizhiRenzhengActivity mine = Robolectric.buildActivity(ZizhiRenzhengActivity.class).setup().get();
        // The user's own list shows both entries: the approved one as long-term and the refused
        // one with its reason.
        waitUntil(() -> textOf(mine).contains("有效期：长期有效") && textOf(mine).contains("认证失败") && textOf(mine).contains("证书已过期"));
        RecyclerView list = mine.findViewById(R.id.recy_renzheng);
        View approved = null;
        // Finds the approved row by text, since row order is not fixed here.
        for (int i = 0; i < list.getChildCount(); i++)
            if (textOf(list.getChildAt(i)).contains("承装")) approved = list.getChildAt(i);
        approved.findViewById(R.id.img_del).performClick();
        // The delete asks for confirmation, and the right-hand button confirms it.
        Windows.<View>inPopup(R.id.tv_btn_right).performClick();
        waitUntil(() -> !textOf(mine).contains("承装") && textOf(mine).contains("安全生产许可证"));
        // Deleting on screen removes the row from the backend's store.
        assertNull(backend.store().row("certs", cert.get("id").getAsInt()));
    }

    @Test
    public void refusesAMissingNameDateOrCertificate() {
        signIn("13800000982");
        ZizhiRenzhengActivity act = Robolectric.buildActivity(ZizhiRenzhengActivity.class).setup().get();
        waitUntil(() -> textOf(act).contains("添加资质认证"));
        View submit = act.findViewById(R.id.tv_submit);
        submit.performClick();
        assertEquals("请输入资质名称", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.et_name)).setText("安全生产许可证");
        submit.performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        ((CheckBox) act.findViewById(R.id.cb_data_all)).setChecked(true);
        submit.performClick();
        // With name and date set, only the certificate is missing, and nothing is stored.
        assertEquals("请上传资质证书", ShadowToast.getTextOfLatestToast());
        assertNull(cert("13800000982", 2));
    }
}
