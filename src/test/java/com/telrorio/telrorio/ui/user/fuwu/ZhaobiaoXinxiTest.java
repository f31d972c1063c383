/*
 * Tests the newer tender screens against the test backend's tender data. The list tests wait for
 * the refresh layout to return to RefreshState.None so every check sees a finished load. They
 * narrow the list by type, by unlocked tenders and by region through popup rows. The detail tests
 * unlock a tender through a points confirmation popup, expecting its contacts and files to appear
 * and a favourite to be stored as a collect row of type 2. They also expect a refusal that starts
 * the points screen when points are short, and a different prompt on a repeated unlock.
 */
package com.telrorio.telrorio.ui.user.fuwu;

import android.content.Intent;
import android.view.View;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.user.JifenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.telrorio.telrorio.ScreenSteps.lastPopup;
import static com.telrorio.telrorio.ScreenSteps.logInAs;
import static com.telrorio.telrorio.ScreenSteps.tapPopupRow;
import static com.telrorio.telrorio.ScreenSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tender information (newer screens): list by filters, a tender's detail, its files once unlocked, favourite. */
public class ZhaobiaoXinxiTest extends AppTest {

    @Test
    public void filtersTendersByTypeAndOpensOne() {
        logInAs("13800000301");
        ZhaobiaoXinxiNewActivity list = Robolectric.buildActivity(ZhaobiaoXinxiNewActivity.class).setup().get();
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        // Both the text and an idle refresh state are awaited, because text from an earlier load
        // could satisfy the text check alone.
        waitUntil(() -> textOf(list).contains("变电站扩建工程招标变更公告") && refresh.getState() == RefreshState.None);
        assertTrue(textOf(list).contains("某园区10kV配电工程施工招标"));

        list.findViewById(R.id.ll_leixing).performClick();
        // Row 2 is the award-notice type, so the change notice leaves the list and the award
        // notice with its region appears.
        tapPopupRow(R.id.recy_type, 2); // "全部", 招标公告, 中标公告, 变更公告
        waitUntil(() -> !textOf(list).contains("变电站扩建工程招标变更公告"));
        assertTrue(textOf(list).contains("光伏电站组件采购中标公告\n浙江省杭州市"));
        assertFalse(textOf(list).contains("某园区10kV配电工程施工招标"));

        // The first row of the filtered list is tender 2, the id the started intent must carry.
        tapRow(list.findViewById(R.id.recy), 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ZhaobiaoXinxiDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("C_PARAM_ID", -1));
    }

    @Test
    public void unlockingShowsContactsAndFilesAndTheFavouriteIsKept() {
        JsonObject login = logInAs("13800000302");
        // Tender 1 is opened by its C_PARAM_ID, and its unlock costs 10 points, as the popup text
        // asserts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhaobiaoXinxiDetailNewActivity.class).putExtra("C_PARAM_ID", 1);
        ZhaobiaoXinxiDetailNewActivity detail = Robolectric.buildActivity(ZhaobiaoXinxiDetailNewActivity.class, intent).setup().get();
        waitUntil(() -> textOf(detail).contains("某园区10kV配电工程施工招标") && textOf(detail).contains("招标公告"));
        // Contacts and files stay hidden until the unlock is confirmed.
        assertFalse(textOf(detail).contains("张工"));
        assertFalse(textOf(detail).contains("招标文件.pdf"));

        assertTrue(detail.findViewById(R.id.tv_duihuan).isShown());
        detail.findViewById(R.id.tv_duihuan).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("确定消耗10积分兑换该项目完整信息？"));
        lastPopup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> textOf(detail).contains("招标文件.pdf\n1.2MB"));
        assertTrue(textOf(detail).contains("张工\n13900000001"));
        assertTrue(textOf(detail).contains("已兑换"));

        ((CheckBox) detail.findViewById(R.id.cbtn_flow)).setChecked(true);
        int userId = login.get("userId").getAsInt();
        waitUntil(() -> backend.store().rows("collects").stream().anyMatch(c -> c.get("userId").getAsInt() == userId
                && c.get("type").getAsInt() == 2 && c.get("targetId").getAsInt() == 1));
    }

    @Test
    public void anUnlockShortOfPointsOrRepeatedIsRefused() {
        int userId = logInAs("13800000303").get("userId").getAsInt();
        // 12 points is below the 15 this tender costs. The unlock is refused, the points screen is
        // started and the balance stays at 12.
        backend.store().update("users", userId, u -> u.addProperty("integral", 12));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhaobiaoXinxiDetailNewActivity.class).putExtra("C_PARAM_ID", 3);
        ZhaobiaoXinxiDetailNewActivity detail = Robolectric.buildActivity(ZhaobiaoXinxiDetailNewActivity.class, intent).setup().get();
        waitUntil(() -> textOf(detail).contains("城区电缆线路改造工程招标"));

        // The announcement link asks for the same 15-point unlock as the exchange button used
        // below.
        assertTrue(detail.findViewById(R.id.tv_gonggaoyuanwen_look).isShown());
        detail.findViewById(R.id.tv_gonggaoyuanwen_look).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("确定消耗15积分"));
        lastPopup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(JifenActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(12, backend.store().row("users", userId).get("integral").getAsInt());

        // With 100 points the unlock succeeds and costs 15, leaving 85. Unlocking the same tender
        // again shows a different prompt, and nothing more is charged.
        backend.store().update("users", userId, u -> u.addProperty("integral", 100));
        detail.findViewById(R.id.tv_duihuan).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("确定消耗15积分"));
        lastPopup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> textOf(detail).contains("陈工"));
        detail.findViewById(R.id.tv_duihuan).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("确定消耗15积分"));
        lastPopup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("需要开通"));
        assertEquals(85, backend.store().row("users", userId).get("integral").getAsInt());
    }

    @Test
    public void theUnlockedOnlyAndTheRegionFiltersNarrowTheList() {
        String token = logInAs("13800000304").get("token").getAsString();
        // Unlocking tenders 2 and 3 through the API before the list opens makes them the rows the
        // unlocked-only filter keeps, each with the unlocked prefix.
        call("GET", "/pc-prod-api/api/v1/bid/possess?id=2", null, token);
        call("GET", "/pc-prod-api/api/v1/bid/possess?id=3", null, token);
        ZhaobiaoXinxiNewActivity list = Robolectric.buildActivity(ZhaobiaoXinxiNewActivity.class).setup().get();
        View rows = list.findViewById(R.id.recy);
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        waitUntil(() -> textOf(rows).contains("变电站扩建工程招标变更公告") && refresh.getState() == RefreshState.None);

        // The list reloads, so the idle refresh state is awaited together with the text change.
        list.findViewById(R.id.ll_duihuan).performClick(); // only what I unlocked
        waitUntil(() -> !textOf(rows).contains("变电站扩建工程招标变更公告") && refresh.getState() == RefreshState.None);
        assertTrue(textOf(rows).contains("[已兑换]\t城区电缆线路改造工程招标"));
        assertTrue(textOf(rows).contains("[已兑换]\t光伏电站组件采购中标公告"));
        assertFalse(textOf(rows).contains("某园区10kV配电工程施工招标"));

        list.findViewById(R.id.ll_diqu).performClick();
        // Province row 5 and city row 0 select the whole of that province, which leaves only
        // tender 3 among the unlocked rows.
        tapPopupRow(R.id.recy_province, 5); // 全部省, 北京市, 上海市, 江苏省, 浙江省, 广东省, …
        tapPopupRow(R.id.recy_citiy, 0);    // 全部: the whole province
        waitUntil(() -> !textOf(rows).contains("光伏电站组件采购中标公告") && refresh.getState() == RefreshState.None);
        assertTrue(textOf(rows).contains("[已兑换]\t城区电缆线路改造工程招标\n广东省深圳市"));
        // Because the whole-province row was taken, the region label shows only the province name.
        assertEquals("广东省", textOf(list.findViewById(R.id.tv_diqu)).trim());
    }
}
