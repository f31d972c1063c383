package com.telrorio.telrorio.ui.user.fuwu;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.user.JifenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tender information (newer screens): list by filters, a tender's detail, its files once unlocked, favourite. */
public class ZhaobiaoXinxiTest extends AppTest {

    /** Like waitUntil, but lets the main looper's clock run, so that refresh animations finish. */
    static void settle(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Taps the row of the popup that was shown last, as a finger would. */
    static void tapPopupRow(int listId, int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The content of the popup shown last (an empty view while there is none). */
    static View lastPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == null ? new View(RuntimeEnvironment.getApplication()) : popup.getContentView();
    }

    static View popupView(int id) {
        return lastPopup().findViewById(id);
    }

    static JsonObject logInAs(String phone) {
        JsonObject login = logIn(phone);
        MainConfig.userId = login.get("userId").getAsInt();
        MainConfig.isLogin = true;
        MainConfig.isZiliaoWanzheng = true;
        return login;
    }

    @Test
    public void filtersTendersByTypeAndOpensOne() {
        logInAs("13800000301");
        ZhaobiaoXinxiNewActivity list = Robolectric.buildActivity(ZhaobiaoXinxiNewActivity.class).setup().get();
        settle(() -> textOf(list).contains("变电站扩建工程招标变更公告"));
        assertTrue(textOf(list).contains("某园区10kV配电工程施工招标"));

        list.findViewById(R.id.ll_leixing).performClick();
        tapPopupRow(R.id.recy_type, 2); // "全部", 招标公告, 中标公告, 变更公告
        settle(() -> !textOf(list).contains("变电站扩建工程招标变更公告"));
        assertTrue(textOf(list).contains("光伏电站组件采购中标公告\n浙江省杭州市"));
        assertFalse(textOf(list).contains("某园区10kV配电工程施工招标"));

        RecyclerView rows = list.findViewById(R.id.recy);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ZhaobiaoXinxiDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("C_PARAM_ID", -1));
    }

    @Test
    public void unlockingShowsContactsAndFilesAndTheFavouriteIsKept() {
        JsonObject login = logInAs("13800000302");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhaobiaoXinxiDetailNewActivity.class).putExtra("C_PARAM_ID", 1);
        ZhaobiaoXinxiDetailNewActivity detail = Robolectric.buildActivity(ZhaobiaoXinxiDetailNewActivity.class, intent).setup().get();
        waitUntil(() -> textOf(detail).contains("某园区10kV配电工程施工招标") && textOf(detail).contains("招标公告"));
        assertFalse(textOf(detail).contains("张工"));
        assertFalse(textOf(detail).contains("招标文件.pdf"));

        detail.findViewById(R.id.tv_duihuan).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("确定消耗10积分兑换该项目完整信息？"));
        popupView(R.id.tv_btn_right).performClick();
        waitUntil(() -> textOf(detail).contains("招标文件.pdf"));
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
        backend.store().update("users", userId, u -> u.addProperty("integral", 12));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhaobiaoXinxiDetailNewActivity.class).putExtra("C_PARAM_ID", 3);
        ZhaobiaoXinxiDetailNewActivity detail = Robolectric.buildActivity(ZhaobiaoXinxiDetailNewActivity.class, intent).setup().get();
        waitUntil(() -> textOf(detail).contains("城区电缆线路改造工程招标"));

        detail.findViewById(R.id.tv_gonggaoyuanwen_look).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("确定消耗15积分"));
        popupView(R.id.tv_btn_right).performClick();
        waitUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(JifenActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(12, backend.store().row("users", userId).get("integral").getAsInt());

        backend.store().update("users", userId, u -> u.addProperty("integral", 100));
        detail.findViewById(R.id.tv_duihuan).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("确定消耗15积分"));
        popupView(R.id.tv_btn_right).performClick();
        waitUntil(() -> textOf(detail).contains("陈工"));
        detail.findViewById(R.id.tv_duihuan).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("确定消耗15积分"));
        popupView(R.id.tv_btn_right).performClick();
        waitUntil(() -> textOf(lastPopup()).contains("需要开通"));
        assertEquals(85, backend.store().row("users", userId).get("integral").getAsInt());
    }
}
