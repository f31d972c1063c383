package com.telrorio.telrorio.ui.jicai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.HomeNewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JiCaiFragmentTest extends AppTest {

    /** Logs in and fills MainConfig as PhoneCodeActivity does after the log-in; returns the token. */
    static String signIn(String phone) {
        String token = logIn(phone).get("token").getAsString();
        MainConfig.userInfoBean = new Gson().fromJson(call("GET", "/pc-prod-api/api/v2/login/getInfo", null, token), UserInfoBean.class);
        MainConfig.userId = MainConfig.userInfoBean.getUser().getUserId();
        MainConfig.isLogin = true;
        return token;
    }

    /** The real-name and enterprise certifications a group-buy sign-up asks for. */
    static void certify(String token) {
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

    /** The row of a list that shows the text, once it is there. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (textOf(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /** The popup on screen (the app's popups are PopupWindows). */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(window);
        return window.getContentView();
    }

    /** The group-buy tab, opened from the home menu as the user does (the tab is on here). */
    static View openTab() {
        MainConfig.MENU_JICAI = true;
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView menu = home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
        waitUntil(() -> menu.getChildCount() == 6);
        menu.getChildAt(4).performClick();
        waitUntil(() -> textOf(home).contains("集采计划"));
        ViewGroup pager = home.findViewById(R.id.vp_layout);
        View[] tab = new View[1];
        waitUntil(() -> (tab[0] = pager.findViewById(R.id.linear_jicai_jihua)) != null);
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
        View tab = openTab();
        RecyclerView list = tab.findViewById(R.id.recy);
        row(list, "低压电缆联合集采").findViewById(R.id.tv_submit).performClick();
        assertTrue(textOf(popup()).contains("报名需扣除10积分,您当前有100积分"));
        popup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        int uid = MainConfig.userId;
        assertEquals(1, backend.store().rows("groupBuyRecs").stream()
                .filter(r -> r.get("userId").getAsInt() == uid && r.get("groupBuyId").getAsInt() == 1 && r.get("position").getAsInt() == 0).count());
        assertEquals(90, backend.store().userByPhone("13800001601").get("integral").getAsInt());

        tab.findViewById(R.id.linear_wodejicai).performClick();
        View mine = row(list, "低压电缆联合集采");
        assertTrue(textOf(mine).contains("已报名"));
        assertTrue(textOf(mine).contains("上传清单"));
    }
}
