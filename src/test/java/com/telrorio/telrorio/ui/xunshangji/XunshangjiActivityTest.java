/*
 * Tests the business-lead screens with a signed-in user. The first test opens the lead list from
 * the home menu, filters it by type through a popup, opens a lead and unlocks it for 20 points,
 * then checks the contact details, the balance and the unlock row in the store. The second test
 * sets a 5-point balance and an incomplete profile, and checks the profile prompt, the refusal
 * that sends the user to the points screen, and that the favourite checkbox adds and removes a
 * collect row. The store queries rely on `MainConfig.userId` being the signed-in account.
 */
package com.telrorio.telrorio.ui.xunshangji;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telrorio.telrorio.SignedInScreens;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.user.JifenActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XunshangjiActivityTest extends SignedInScreens {

    /**
     * Finds the user row by phone and writes the balance into its `integral` field through the
     * store, without going through the app.
     */
    static void setPoints(String phone, int points) {
        backend.store().update("users", backend.store().userByPhone(phone).get("id").getAsInt(), u -> u.addProperty("integral", points));
    }

    @Test
    public void findsALeadByTypeAndUnlocksItWithPoints() {
        completeProfile(signIn("13800001641"));
        HomeNewActivity home = launch(HomeNewActivity.class);
        // The home screen marks the profile complete only after a completed profile has loaded;
        // until then, tapping a menu entry could lead to the profile prompt instead.
        waitUntil(() -> MainConfig.isZiliaoWanzheng);
        RecyclerView menu = home.findViewById(R.id.vp_layout).findViewById(R.id.recy_menu);
        row(menu, "拟在建").performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(XunshangjiActivity.class.getName(), open.getComponent().getClassName());

        XunshangjiActivity leads = launch(XunshangjiActivity.class, open);
        RecyclerView list = leads.findViewById(R.id.recy);
        // Before filtering, the unfiltered list must already show this lead.
        row(list, "老城区道路照明改造工程");
        SmartRefreshLayout refresh = leads.findViewById(R.id.refresh);
        // The filter is opened only after the first load has finished, so its reload cannot
        // overlap the pull-down.
        waitUntil(() -> refresh.getState() == RefreshState.None);   // the pull-down has settled
        leads.findViewById(R.id.ll_leixing).performClick();
        RecyclerView types = (RecyclerView) byId(popup("全部类型", R.id.recy_type), R.id.recy_type);
        row(types, "新能源").performClick();
        // The "新能源" filter leaves exactly one lead.
        waitUntil(() -> list.getChildCount() == 1 && textOf(list).contains("50MW渔光互补光伏项目"));
        assertTrue(textOf(list).contains("25000万"));

        list.getChildAt(0).performClick();
        XunshangjiDetailActivity detail = launch(XunshangjiDetailActivity.class,
                shadowOf(leads).getNextStartedActivity());
        waitUntil(() -> textOf(detail).contains("兑换完整信息"));
        assertTrue(textOf(detail).contains("25000万元"));
        // Before unlocking, the contact phone is not shown anywhere on the screen.
        assertFalse(textOf(detail).contains("13900000013"));
        detail.findViewById(R.id.tv_duihuan).performClick();
        tapInPopup("确定消耗20积分兑换该项目完整信息？", R.id.tv_btn_right);
        // 80 left after a 20-point unlock means the account held 100 before it.
        waitUntil(() -> toasted("兑换成功,剩余80积分"));
        waitUntil(() -> textOf(detail).contains("13900000013"));
        assertTrue(textOf(detail).contains("李总"));
        assertEquals(80, backend.store().userByPhone("13800001641").get("integral").getAsInt());
        // Exactly one unlock row is written for this user.
        assertEquals(1, backend.store().rows("leadUnlocks").stream().filter(u -> u.get("userId").getAsInt() == MainConfig.userId).count());
    }

    @Test
    public void refusesAShortBalanceAndKeepsFavourites() {
        signIn("13800001642");
        // 5 points is below the 20 an unlock costs.
        setPoints("13800001642", 5);
        // With the profile flagged incomplete, tapping a lead shows the profile prompt instead of
        // opening it.
        MainConfig.isZiliaoWanzheng = false;
        XunshangjiActivity leads = launch(XunshangjiActivity.class);
        RecyclerView list = leads.findViewById(R.id.recy);
        row(list, "某产业园110kV变电站新建项目").performClick();
        popup("您的资料尚未完善", R.id.tv_submit);

        XunshangjiDetailActivity detail = launch(XunshangjiDetailActivity.class,
                new Intent().putExtra("C_PARAM_ID", 1));
        waitUntil(() -> textOf(detail).contains("兑换完整信息"));
        detail.findViewById(R.id.tv_duihuan).performClick();
        tapInPopup("确定消耗20积分兑换该项目完整信息？", R.id.tv_btn_right);
        waitUntil(() -> toasted("积分不足"));
        assertEquals(JifenActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The refused unlock leaves no unlock row.
        assertEquals(0, backend.store().rows("leadUnlocks").stream().filter(u -> u.get("userId").getAsInt() == MainConfig.userId).count());

        CheckBox favourite = detail.findViewById(R.id.cbtn_flow);
        favourite.setChecked(true);
        waitUntil(() -> collected() == 1);
        favourite.setChecked(false);
        waitUntil(() -> collected() == 0);
    }

    /**
     * Counts the current user's collect rows of type 3 that point at lead 1; ticking the checkbox
     * should bring this to 1 and unticking it back to 0.
     */
    static long collected() {
        return backend.store().rows("collects").stream()
                .filter(c -> c.get("userId").getAsInt() == MainConfig.userId && c.get("type").getAsInt() == 3 && c.get("targetId").getAsInt() == 1).count();
    }
}
