/*
 * Tests the user detail page as seen by another signed-in user, by a visitor and by its owner.
 * otherUser signs in a second user, sets a profile and a project through the API, and puts four
 * photos straight into the store. The first test checks the profile, address and project dates, a
 * photo strip with a more link to the full album, toggling the favourite, and inviting that user
 * to one of the viewer's demands. The second clears the login flag to check the visitor path, then
 * restores it and opens the viewer's own page.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoDetailActivityTest extends UserScreens {

    /** Another user with a profile, four album photos and a project; returns their id. */
    private static int otherUser(String phone) {
        // signIn leaves MainConfig.userId set to the user just signed in. The id is read at once,
        // before a later sign-in replaces it.
        String login = signIn(phone);
        int uid = MainConfig.userId;
        // Province 330000 and city 330100 are what the first test expects to see rendered as the
        // address text.
        call("PUT", "/pc-prod-api/app/user/center/edit", json("{userName:'赵工',userDetail:'变电站施工',provinceId:330000,cityId:330100}"), login);
        call("POST", "/pc-prod-api/app/exper", json("{projectName:'110kV变电站扩建',startDate:'2023-03-01',endDate:'2023-09-30',description:'主变安装'}"), login);
        // Four photos with status 1 are stored. The page strip shows three plus a more link, while
        // the album counts all four out of 50.
        for (int i = 0; i < 4; i++)
            backend.store().insert("photos", json("{userId:" + uid + ",fileUrl:'files/z" + i + ".jpg',status:1}"));
        return uid;
    }

    private static UserInfoDetailActivity open(int uid) {
        // The page takes the user to show from the C_PARAM_ID extra.
        return Robolectric.buildActivity(UserInfoDetailActivity.class, new Intent().putExtra("C_PARAM_ID", uid)).setup().get();
    }

    @Test
    public void anotherUsersPageShowsTheProfileAndTakesAFavouriteAndAnInvitation() {
        int other = otherUser("13800000802");
        String me = signIn("13800000801");
        // The demand id returned in data is kept so the stored invitation can be checked against
        // it.
        int demand = call("POST", "/pc-prod-api/v2/app/demand/publish", json("{demandName:'配电柜采购',demandTypeId:1,agreement:1}"), me)
                .get("data").getAsInt();

        UserInfoDetailActivity page = open(other);
        waitUntil(() -> ((TextView) page.findViewById(R.id.tv_username)).getText().toString().equals("赵工"));
        assertEquals("浙江省杭州市", ((TextView) page.findViewById(R.id.tv_address)).getText().toString());
        RecyclerView projects = page.findViewById(R.id.recy_xiangmu);
        waitUntil(() -> textOf(projects).contains("110kV变电站扩建"));
        assertTrue(textOf(projects).contains("2023.03.01-2023.09.30"));
        RecyclerView photos = page.findViewById(R.id.recy_photo);
        // Only three of the four photos appear in the strip; the fourth is reached through the
        // more link.
        waitUntil(() -> photos.getChildCount() == 3);
        assertEquals("更多", ((TextView) page.findViewById(R.id.tv_more)).getText().toString());
        assertTrue(page.findViewById(R.id.tv_more).isShown());
        waitUntil(() -> "0".equals(((TextView) page.findViewById(R.id.tv_fabu)).getText().toString()));
        assertEquals("0", ((TextView) page.findViewById(R.id.tv_ruwei)).getText().toString());

        // tap idles the main looper around the click so click guards let it through; the started
        // intent is reused to build the album screen.
        tap(page.findViewById(R.id.tv_more));
        Intent all = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoAlbumActivity.class.getName(), all.getComponent().getClassName());
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, all).setup().get();
        waitUntil(() -> ((TextView) album.findViewById(R.id.tv_count)).getText().toString().equals("4/50"));

        CheckBox favourite = page.findViewById(R.id.cbtn_flow);
        // The favourite starts unchecked. One tap stores a collect row and a second removes it, so
        // the count goes 0, 1, 0.
        assertFalse(favourite.isChecked());
        tap(favourite);
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", favourite.getText().toString());
        assertEquals(1, backend.store().count("collects"));
        tap(favourite);
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, backend.store().count("collects"));

        // On another user's page the owner-only rows stay hidden and the invite bar is shown.
        assertFalse(page.findViewById(R.id.rl_chanpingguanli).isShown() || page.findViewById(R.id.rl_guanbidianpu).isShown());
        assertTrue(page.findViewById(R.id.ll_bottom_baoming).isShown());
        // The invite popup lists the viewer's own demands. Tapping its first row stores an
        // invitation with that demand, the invited user and the inviter.
        PopupWindow invite = popupAfterTap(page.findViewById(R.id.ll_bottom_baoming));
        RecyclerView myDemands = invite.getContentView().findViewById(R.id.recy_xuqiu);
        waitUntil(() -> textOf(myDemands).contains("配电柜采购"));
        tapRow(myDemands, 0);
        waitUntil(() -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject invitation = backend.store().rows("invitations").get(0);
        assertEquals(demand, invitation.get("demandId").getAsInt());
        assertEquals(other, invitation.get("userId").getAsInt());
        // MainConfig.userId is the viewer here, because the viewer signed in after otherUser.
        assertEquals(MainConfig.userId, invitation.get("inviterId").getAsInt());
    }

    @Test
    public void aVisitorIsSentToLogInAndTheOwnPageOffersEditing() {
        int other = otherUser("13800000803");
        String me = signIn("13800000804");
        // With the login flag cleared, the favourite tap must start the login screen, leave the
        // box unchecked and store no collect row.
        MainConfig.isLogin = false;
        UserInfoDetailActivity page = open(other);
        waitUntil(() -> ((TextView) page.findViewById(R.id.tv_username)).getText().length() > 0);
        tap(page.findViewById(R.id.cbtn_flow));
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((CheckBox) page.findViewById(R.id.cbtn_flow)).isChecked());
        assertEquals(0, backend.store().count("collects"));

        // With the flag restored, opening the page for MainConfig.userId shows the owner's view.
        // The invite bar is gone, the introduction edit link is shown, and the more link opens the
        // editable photo album.
        MainConfig.isLogin = true;
        UserInfoDetailActivity own = open(MainConfig.userId);
        waitUntil(() -> ((TextView) own.findViewById(R.id.tv_username)).getText().length() > 0);
        assertEquals(View.GONE, own.findViewById(R.id.ll_bottom_baoming).getVisibility());
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_jianjie_update).getVisibility());
        waitUntil(() -> "修改".equals(((TextView) own.findViewById(R.id.tv_more)).getText().toString()));
        tap(own.findViewById(R.id.tv_more));
        assertEquals(com.telrorio.telrorio.ui.user.update.UserPhotoAlbumActivity.class.getName(),
                shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }
}
