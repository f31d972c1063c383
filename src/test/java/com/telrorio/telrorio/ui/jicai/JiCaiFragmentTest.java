/*
 * Tests the group-buy tab reached from the home menu. It covers signing up for a plan, the mine,
 * history and supplier-entry lists, refusals for missing certification, a closed window or too few
 * points, and ad click counting. certify, signUps and openTab are shared with the other group-buy
 * tests. certify files the certifications a sign-up needs, openTab turns on the tab flag and
 * returns the tab's root view, and signUps counts stored sign-ups. Because openTab sets a static
 * flag, tabOff clears it after each test.
 */
package com.telrorio.telrorio.ui.jicai;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.SignedInScreens;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.HomeNewActivity;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JiCaiFragmentTest extends SignedInScreens {

    /** The real-name and enterprise certifications a group-buy sign-up asks for. */
    static void certify(String token) {
        // Two calls are made: authType 1 files the personal certification with ID photos, authType
        // 0 the enterprise one with a licence; neither response is checked.
        JsonObject person = new JsonObject();
        person.addProperty("authType", 1);
        person.addProperty("face", "files/face.jpg");
        person.addProperty("opposite", "files/back.jpg");
        call("POST", "/pc-prod-api/authenticate", person, token);
        JsonObject company = new JsonObject();
        company.addProperty("authType", 0);
        company.addProperty("companyName", "某电气公司");
        company.addProperty("license", "files/license.jpg");
        call("POST", "/pc-prod-api/authenticate", company, token);
    }

    /** How many group-buy sign-ups the server holds for the user. */
    static long signUps(int userId) {
        return backend.store().rows("groupBuyRecs").stream().filter(r -> r.get("userId").getAsInt() == userId).count();
    }

    /** The group-buy tab, opened from the home menu as the user does (the tab is on here). */
    static View openTab(SignedInScreens test) {
        // The flag must be set before HomeNewActivity launches, because the wait for six menu
        // entries relies on the group-buy entry being there; the fifth entry, index 4, is the one
        // clicked.
        MainConfig.MENU_JICAI = true;
        HomeNewActivity home = test.launch(HomeNewActivity.class);
        RecyclerView menu = home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
        waitUntil(() -> menu.getChildCount() == 6);
        menu.getChildAt(4).performClick();
        waitUntil(() -> textOf(home).contains("集采计划"));
        ViewGroup pager = home.findViewById(R.id.vp_layout);
        // A one-slot array lets the lambda keep the view it found, since a lambda cannot assign a
        // local variable.
        View[] tab = new View[1];
        waitUntil(() -> (tab[0] = pager.findViewById(R.id.linear_jicai_jihua)) != null);
        // The tab's root is the grandparent of its plan button, so lookups of the list and the
        // other buttons from it stay inside the tab.
        return (View) tab[0].getParent().getParent();
    }

    @After
    public void tabOff() {
        MainConfig.MENU_JICAI = false;
    }

    @Test
    public void signsUpForAPlanAndFindsItUnderMine() {
        String token = signIn("13800001601");
        certify(token);
        View tab = openTab(this);
        RecyclerView list = tab.findViewById(R.id.recy);
        row(list, "低压电缆联合集采").findViewById(R.id.tv_submit).performClick();
        // The popup states the points cost and balance; after confirming, the balance drops from
        // 100 to 90 as checked below.
        tapInPopup("报名需扣除10积分,您当前有100积分", R.id.tv_btn_right);
        waitUntil(() -> toasted("报名成功"));
        assertEquals(1, signUps(MainConfig.userId));
        JsonObject rec = backend.store().rows("groupBuyRecs").stream().filter(r -> r.get("userId").getAsInt() == MainConfig.userId).findFirst().get();
        // Plan 1 is the listed plan tapped above, and position 0 marks a buyer sign-up.
        assertEquals(1, rec.get("groupBuyId").getAsInt());
        assertEquals(0, rec.get("position").getAsInt());
        assertEquals(90, backend.store().userByPhone("13800001601").get("integral").getAsInt());

        // In the mine list the plan's row is found by its upload-list action and shows as signed
        // up.
        tab.findViewById(R.id.linear_wodejicai).performClick();
        View mine = row(list, "上传清单");
        assertTrue(textOf(mine).contains("低压电缆联合集采"));
        assertTrue(textOf(mine).contains("已报名"));
    }

    @Test
    public void historyAndSupplierEntryListTheirPlans() {
        String token = signIn("13800001602");
        certify(token);
        View tab = openTab(this);
        RecyclerView list = tab.findViewById(R.id.recy);
        // 我的 is tapped, then 历史 before either answers, and 我的's reply comes last
        List<Runnable> requests = holdRequests();
        tab.findViewById(R.id.linear_wodejicai).performClick();
        tab.findViewById(R.id.linear_lishi_jicai).performClick();
        waitUntil(() -> requests.size() == 2);
        Collections.reverse(requests);
        answer(requests);
        View history = row(list, "光伏组件集采");
        assertTrue(textOf(history).contains("8600000元"));
        assertTrue(textOf(history).contains("已结束"));

        // a supplier also needs the brand certification: the server refuses, the screen says why
        tab.findViewById(R.id.linear_gongyingshang_rukou).performClick();
        row(list, "低压电缆联合集采").findViewById(R.id.tv_submit).performClick();
        // The supplier entry's sign-up costs 20 points, and after the refusal no sign-up is
        // stored.
        tapInPopup("报名需扣除20积分", R.id.tv_btn_right);
        popup("您未通过品牌认证，无法参与报名");
        assertEquals(0, signUps(MainConfig.userId));
    }

    @Test
    public void refusesWithoutCertificationOutsideTheWindowOrShortOfPoints() {
        // A plan with an open window but a 500-point cost, far above the user's 100, exercises the
        // points check.
        JsonObject dear = new JsonObject();
        dear.addProperty("name", "高压开关柜集采");
        dear.addProperty("type", "开关柜");
        dear.addProperty("startTime", "2000-01-01 09:00:00");
        dear.addProperty("phaseEndTime", "2099-01-01 18:00:00");
        dear.addProperty("demandI", 500);
        backend.store().insert("groupBuys", dear);
        // This user is not certified, so the first plan is refused after confirming; the left
        // button closes the refusal.
        signIn("13800001603");
        View tab = openTab(this);
        RecyclerView list = tab.findViewById(R.id.recy);
        row(list, "低压电缆联合集采").findViewById(R.id.tv_submit).performClick();
        tapInPopup("正在报名", R.id.tv_btn_right);
        tapInPopup("您未通过个人认证，无法参与报名", R.id.tv_btn_left);

        // This listed plan is outside its sign-up window, which is reported by a toast.
        row(list, "箱式变电站集采").findViewById(R.id.tv_submit).performClick();
        tapInPopup("正在报名", R.id.tv_btn_right);
        waitUntil(() -> toasted("非报名时间内"));

        row(list, "高压开关柜集采").findViewById(R.id.tv_submit).performClick();
        // The points shortage is shown at once without a confirm step, and none of the three
        // attempts stores a sign-up.
        popup("报名需扣除500积分,您当前只有100积分");
        assertEquals(0, signUps(MainConfig.userId));
    }

    @Test
    public void aTappedAdIsCounted() {
        // The ad list is fetched without a token and saved to prefs under the ad key before the
        // tab opens, so the banner has items to show.
        JsonObject ads = call("GET", "/pc-prod-api/app/advertising/list", null, null);
        prefs().edit().putString(MainConfig.GUANGGAO_STR, ads.get("data").toString()).commit();
        signIn("13800001604");
        View tab = openTab(this);
        View banner = tab.findViewById(R.id.img_banner);
        View[] item = new View[1];
        waitUntil(() -> (item[0] = clickable(banner)) != null);
        item[0].performClick();
        // The click is counted on the server as a row in adClicks carrying the ad image's uri.
        waitUntil(() -> backend.store().rows("adClicks").stream().anyMatch(c -> "static/ads/work-1.jpg".equals(c.get("uri").getAsString())));
    }

    /**
     * Searches depth-first in child order. It returns the view itself if it has a click listener,
     * otherwise the first such descendant, or null when none has one.
     */
    static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        return null;
    }
}
