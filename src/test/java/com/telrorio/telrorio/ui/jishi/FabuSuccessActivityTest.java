/*
 * Tests the screen shown after publishing a cable demand, which recommends suppliers and lets the
 * publisher invite them one at a time or all at once. Suppliers are set up straight in the backend
 * store with a completed profile and an approved brand. The demand is published through
 * FabuV2Activity's type and category popups. Invitations are read back from the store by the
 * newest demand's id.
 */
package com.telrorio.telrorio.ui.jishi;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tall screen, so the whole supplier list is laid out. */
@Config(qualifiers = "h2000dp")
public class FabuSuccessActivityTest extends MarketAppTest {

    /** A supplier with the service tag 电线电缆 and an approved brand certification (brand certs are another job's). */
    private static void brandSupplier(String phone) {
        completeProfile(otherUser(phone), 1, 101);
        JsonObject brand = new JsonObject();
        brand.addProperty("userId", userId(phone));
        // The brand name ends in the phone's last four digits, so each supplier's brand is
        // distinct.
        brand.addProperty("brandName", "品牌" + phone.substring(7));
        brand.addProperty("status", 1);
        // The expiry is one year ahead in "yyyy-MM-dd HH:mm:ss" form: the ISO 'T' becomes a space,
        // and keeping the first 19 characters drops the fraction of a second.
        brand.addProperty("expirTime", LocalDateTime.now().plusYears(1).toString().replace('T', ' ').substring(0, 19));
        backend.store().insert("brands", brand);
    }

    private static int newestDemandId() {
        List<JsonObject> demands = backend.store().rows("demands");
        // The last stored row is taken as the newest, so this relies on rows coming back in
        // insertion order.
        return demands.get(demands.size() - 1).get("id").getAsInt();
    }

    private static List<JsonObject> invitations(int demandId) {
        return backend.store().rows("invitations").stream().filter(i -> i.get("demandId").getAsInt() == demandId).collect(Collectors.toList());
    }

    /** Publishes a 物资供应 demand for 电线电缆 through the publish screen, which then opens the success screen. */
    private FabuSuccessActivity publishCableDemand(String name) {
        FabuV2Activity publish = start(FabuV2Activity.class);
        // The click waits until the type field has a click listener, which it gets only once the
        // screen is ready.
        waitUntil(() -> publish.findViewById(R.id.tv_xuqiu_type).hasOnClickListeners());
        ((EditText) publish.findViewById(R.id.et_name)).setText(name);
        publish.findViewById(R.id.tv_xuqiu_type).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("物资供应"));
        tapRowNamed(popup().findViewById(R.id.recy_type), "物资供应");
        popup().findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> ((RecyclerView) publish.findViewById(R.id.recy_wuzileixing)).getChildCount() > 0);
        // The first category row is selected and the category popup opened; its nested list is
        // awaited before the first inner item is tapped and confirmed.
        row(publish.findViewById(R.id.recy_wuzileixing), 0).performClick();
        publish.findViewById(R.id.ll_xuqiuleibie).findViewById(R.id.tv_wuzileixing).performClick();
        waitUntil(() -> popupShowing() && row(popup().findViewById(R.id.recy_type), 0) != null
                && row(row(popup().findViewById(R.id.recy_type), 0).findViewById(R.id.recy), 0) != null);
        row(row(popup().findViewById(R.id.recy_type), 0).findViewById(R.id.recy), 0).findViewById(R.id.tv_name).performClick();
        waitUntil(() -> true);
        popup().findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> true);
        publish.findViewById(R.id.ll_submit).performClick();
        // Submitting finishes the publish screen after it starts the success screen, which follow
        // picks up.
        waitUntil(publish::isFinishing);
        return follow(publish, FabuSuccessActivity.class);
    }

    @Test
    public void recommendsBrandSuppliersAndInvitesOne() {
        brandSupplier("13800000401");
        brandSupplier("13800000402");
        // This user shares the service tag but has no brand, and must not appear among the
        // recommendations.
        completeProfile(otherUser("13800000403"), 1, 101);   // no brand certification: not recommended
        signIn("13800000404");

        FabuSuccessActivity screen = publishCableDemand("电缆采购一批");
        View list = screen.findViewById(R.id.recy_user);
        // Recommended suppliers are listed under display names ending in their phone's last four
        // digits.
        waitUntil(() -> textOf(list).contains("用户0402"));
        assertTrue(textOf(list).contains("用户0401"));
        assertTrue(!textOf(list).contains("用户0403"));

        row(list, 0).findViewById(R.id.tv_yaoqing).performClick();
        int demandId = newestDemandId();
        waitUntil(() -> invitations(demandId).size() == 1);
        JsonObject invitation = invitations(demandId).get(0);
        assertEquals("电缆采购一批", invitation.get("demandName").getAsString());
        // The invitation records the demand's name and the signed-in publisher as inviter, and the
        // row then shows as invited.
        assertEquals(userId("13800000404"), invitation.get("inviterId").getAsInt());
        waitUntil(() -> textOf(list).contains("已邀请"));
    }

    /** 一键邀请 sends the suppliers not yet invited in one batch, then closes the screen. */
    @Test
    public void invitesTheRestAtOnce() {
        brandSupplier("13800000411");
        brandSupplier("13800000412");
        signIn("13800000413");
        FabuSuccessActivity screen = publishCableDemand("电缆采购二批");
        View list = screen.findViewById(R.id.recy_user);
        waitUntil(() -> textOf(list).contains("用户0411") && textOf(list).contains("用户0412"));
        row(list, 0).findViewById(R.id.tv_yaoqing).performClick();
        waitUntil(() -> textOf(list).contains("已邀请"));

        // One supplier is already invited, so the batch adds only the other, and the demand ends
        // with two invitations rather than three.
        screen.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("已全部邀请成功"));
        assertEquals(2, invitations(newestDemandId()).size());
        // The popup's button closes the success screen.
        popup().findViewById(R.id.tv_btn).performClick();
        assertTrue(screen.isFinishing());
    }
}
