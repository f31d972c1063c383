/*
 * Drives the suppliers tab of HomeNewActivity in Robolectric against the test backend, with
 * suppliers and a demand created through backend calls before the activity starts. The static
 * helpers are shared building blocks: supplier creates an account with its service entry and
 * returns the stored user id, openTab taps the menu entry and waits for the tab's content, and
 * text searches a view tree for a visible label. The first test filters the list by service type,
 * invites a supplier to the user's own demand and opens that supplier's page. The second checks
 * that a self-invite is refused and that an incomplete profile stops the supplier page from
 * opening.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.SignedInScreens;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.user.UserInfoDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class GongyingshangFragmentTest extends SignedInScreens {

    /**
     * Passes the result of account to serves together with the service type and item, then reads
     * the user back from the store by phone, so callers get the id that invitation rows and intent
     * extras are compared against.
     */
    static int supplier(String phone, String name, int type, int item) {
        serves(account(phone, name), type, item);
        return backend.store().userByPhone(phone).get("userId").getAsInt();
    }

    /** The suppliers tab, opened from the home menu. */
    static View openTab(HomeNewActivity home) {
        // The menu list sits inside the bottom bar, and row picks the entry by its label 供应商
        // rather than by position.
        RecyclerView menu = home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
        row(menu, "供应商").performClick();
        View[] tab = new View[1];
        // The one-element array lets the lambda keep the view it found. The wait ends once
        // rl_leixing exists inside vp_layout, meaning the tab content has been built. The method
        // returns vp_layout itself, so callers search from the pager.
        waitUntil(() -> (tab[0] = home.findViewById(R.id.vp_layout).findViewById(R.id.rl_leixing)) != null);
        return home.findViewById(R.id.vp_layout);
    }

    /** The view showing exactly this text under the root. */
    static View text(View root, String text) {
        // Depth-first search that needs exact text equality plus isShown, so a hidden view
        // carrying the same label is skipped and the first visible match in child order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        // Null when nothing visible under root carries the text, which keeps the waitUntil below
        // polling.
        return null;
    }

    @Test
    public void filtersByServiceTypeInvitesASupplierAndOpensItsPage() {
        // The cable supplier serves type 1 and the other supplier type 2, so the type filter
        // chosen below should leave only the first.
        int cable = supplier("13800001651", "华东电缆厂", 1, 101);
        supplier("13800001652", "滨江施工队", 2, 201);
        String token = signIn("13800001653");
        completeProfile(token);
        JsonObject demand = new JsonObject();
        demand.addProperty("demandName", "厂区配电改造");
        demand.addProperty("demandTypeId", 1);
        demand.addProperty("agreement", 1);
        // The demand belongs to the signed-in user, so it is the one listed in the invitation
        // popup, and its id from data is matched against the stored invitation.
        int demandId = call("POST", "/pc-prod-api/v2/app/demand/publish", demand, token).get("data").getAsInt();

        HomeNewActivity home = launch(HomeNewActivity.class);
        // Waits for the profile-complete flag before opening the tab; the second test shows that a
        // false flag turns a card tap into the profile prompt.
        waitUntil(() -> MainConfig.isZiliaoWanzheng);
        View tab = openTab(home);
        RecyclerView list = tab.findViewById(R.id.recy);
        // Confirms the type-2 supplier is listed before filtering, so its later absence proves the
        // filter worked.
        row(list, "滨江施工队");
        tab.findViewById(R.id.rl_leixing).performClick();
        View[] label = new View[1];
        // Searches from the window's decor view because the filter panel that opens is not inside
        // the tab view.
        waitUntil(() -> (label[0] = text(home.getWindow().getDecorView(), "电线电缆")) != null);
        ((View) label[0].getParent()).performClick();
        // Starting from the label, this climbs parents until it reaches the container that holds
        // the reset button tv_chongzhi, which is also where the submit button is found.
        View drawer = label[0];
        while (byId(drawer, R.id.tv_chongzhi) == null) drawer = (View) drawer.getParent();
        byId(drawer, R.id.tv_submit).performClick();
        // Exactly one row, and it is the cable supplier: the type-2 supplier was filtered out.
        waitUntil(() -> list.getChildCount() == 1 && textOf(list).contains("华东电缆厂"));

        View card = row(list, "华东电缆厂");
        card.findViewById(R.id.tv_yaoqing).performClick();
        // popup waits for the popup showing the demand name and recy_xuqiu, then byId pulls out
        // that list.
        RecyclerView demands = (RecyclerView) byId(popup("厂区配电改造", R.id.recy_xuqiu), R.id.recy_xuqiu);
        row(demands, "厂区配电改造").performClick();
        waitUntil(() -> toasted("邀请成功"));
        // Looks up the invitation stored for this demand; get() throws if there is none, which
        // fails the test.
        JsonObject invitation = backend.store().rows("invitations").stream().filter(i -> i.get("demandId").getAsInt() == demandId).findFirst().get();
        assertEquals(demandId, invitation.get("demandId").getAsInt());
        assertEquals(cable, invitation.get("userId").getAsInt());

        // Reuses the same card view after the invite, so the supplier link must still be visible
        // on it.
        assertTrue(card.findViewById(R.id.ll_gongyingshang).isShown());
        card.findViewById(R.id.ll_gongyingshang).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(UserInfoDetailActivity.class.getName(), page.getComponent().getClassName());
        // The -1 default would show up if the supplier's id were missing from the extras.
        assertEquals(cable, page.getIntExtra("C_PARAM_ID", -1));
    }

    @Test
    public void refusesInvitingOneselfAndAsksForTheProfileFirst() {
        supplier("13800001654", "华北电缆厂", 1, 102);
        String token = signIn("13800001655");
        // The signed-in user also serves, so they appear in the list under their own name.
        serves(token, 1, 103);
        HomeNewActivity home = launch(HomeNewActivity.class);
        View tab = openTab(home);
        RecyclerView list = tab.findViewById(R.id.recy);
        // Finds the user's own card through the name held in MainConfig.
        View own = row(list, MainConfig.userInfoBean.getUser().getUserName());
        own.findViewById(R.id.tv_yaoqing).performClick();
        waitUntil(() -> toasted("不能邀请自己"));

        // The flag is changed after the list has loaded, so only the tap below sees it.
        MainConfig.isZiliaoWanzheng = false;   // what the home found for this profile (no region yet)
        row(list, "华北电缆厂").findViewById(R.id.ll_gongyingshang).performClick();
        // The profile prompt is shown instead of the supplier page.
        popup("您的资料尚未完善", R.id.tv_submit);
        // The refused self-invite left no invitation row for the current user.
        assertFalse(backend.store().rows("invitations").stream().anyMatch(i -> i.get("userId").getAsInt() == MainConfig.userId));
    }
}
