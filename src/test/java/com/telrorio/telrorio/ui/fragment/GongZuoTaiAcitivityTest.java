/*
 * Publishes a demand as the signed-in user and opens the workbench activity on the user's own
 * published demands. It closes the demand through the row's right button and the confirmation
 * popup, then checks the stored status and the row's [已关闭] label.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/** Closing one's demand: the workbench's 关闭需求 with its confirmation popup. */
public class GongZuoTaiAcitivityTest extends MarketAppTest {

    @Test
    public void closesAnOpenDemand() {
        String token = signIn("13800000901");
        int id = publish(token, "低压柜更换", 2);
        // 我发布的, as the Me page opens the workbench
        GongZuoTaiAcitivity workbench = start(GongZuoTaiAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GongZuoTaiAcitivity.class).putExtra("C_PARAM_TYPE", 1));
        RecyclerView list = workbench.findViewById(R.id.recy);
        // With C_PARAM_TYPE 1 the workbench lists the user's own demands, and the row shows 关闭需求
        // only once loaded.
        waitUntil(() -> textOf(list).contains("低压柜更换") && textOf(list).contains("关闭需求"));

        View row = list.getChildAt(0);
        SmartRefreshLayout refresh = workbench.findViewById(R.id.refresh);
        // The test waits for the refresh to settle, because the opening reload would otherwise
        // replace the row captured above.
        waitUntil(() -> refreshed(refresh));
        assertFalse(workbench.findViewById(R.id.marqueeView).isShown());   // this workbench hides its notice bar
        assertTrue(row.findViewById(R.id.tv_btn_right).isShown());
        row.findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> popupShowing() && popup().findViewById(R.id.ll_submit) != null);
        popup().findViewById(R.id.ll_submit).performClick();
        // Status 4 is the closed state the backend writes, after which the list relabels the row.
        waitUntil(() -> backend.store().row("demands", id).get("status").getAsInt() == 4);
        waitUntil(() -> textOf(list).contains("[已关闭]"));
        assertEquals(4, backend.store().row("demands", id).get("status").getAsInt());
    }
}
