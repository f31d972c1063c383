/*
 * Tests the daily sign-in screen. The first tap adds the seeded signAward points and marks day
 * one, and a second tap on the same day is refused. The share task pays the seeded points.share
 * only when a WeChat app is installed to receive the card, and it pays once. tap and installWeChat
 * come from UserScreens.
 */
package com.telrorio.telrorio.ui.user;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.SignedInScreens;
import com.telrorio.telrorio.ui.LaunchActivity;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QiandaoActivityTest extends UserScreens {

    /** Signs in once a day. */
    @Test
    public void signsInOnceADay() {
        String phone = "13900001101";
        signIn(phone);
        int before = backend.store().userByPhone(phone).get("integral").getAsInt();
        QiandaoActivity qiandao = Robolectric.buildActivity(QiandaoActivity.class).setup().get();
        TextView button = qiandao.findViewById(R.id.tv_qiandao);
        // Either label means today is not signed yet, and seeing one shows the state has loaded.
        waitUntil(() -> "立即签到".equals(button.getText().toString()) || "今日签到".equals(button.getText().toString()));

        button.performClick();
        waitUntil(() -> "今日已签到".equals(button.getText().toString()));
        assertEquals("今日签到成功", ShadowToast.getTextOfLatestToast());
        JsonObject award = backend.store().seed().getAsJsonObject("signAward");
        // The expected balance is computed from the seed rather than from a fixed number.
        assertEquals(before + award.get("sign").getAsInt(), backend.store().userByPhone(phone).get("integral").getAsInt());
        assertEquals("已签到", ((TextView) qiandao.findViewById(R.id.tv_day1_value)).getText().toString());
        assertEquals("点击分享", ((TextView) qiandao.findViewById(R.id.tv_yaoqinghaoyou)).getText().toString());
        // After one sign-in only the first day is marked as selected.
        assertTrue(qiandao.findViewById(R.id.ll_day1_sel).isShown());
        assertFalse(qiandao.findViewById(R.id.ll_day2_sel).isShown());

        button.performClick();
        waitUntil(() -> "今日已签到，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        // The refused tap leaves the balance where the first tap put it.
        assertEquals(before + award.get("sign").getAsInt(), backend.store().userByPhone(phone).get("integral").getAsInt());
    }

    /** The share task rewards a share that went out to WeChat, once a day, and nothing without WeChat. */
    @Test
    public void aShareHandedToWeChatIsRewardedOnce() throws Exception {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        SignedInScreens.tapInPopup("点击“同意”", R.id.tv_btn_right);   // the start sets up the shares
        String phone = "13900001102";
        signIn(phone);
        int before = backend.store().userByPhone(phone).get("integral").getAsInt();
        QiandaoActivity qiandao = Robolectric.buildActivity(QiandaoActivity.class).setup().get();
        TextView share = qiandao.findViewById(R.id.tv_yaoqinghaoyou);
        waitUntil(() -> "点击分享".equals(share.getText().toString()));

        // Without WeChat installed, nothing is started and no points are paid.
        tap(share);
        assertNull(shadowOf(qiandao).getNextStartedActivity());
        assertEquals(before, backend.store().userByPhone(phone).get("integral").getAsInt());

        installWeChat();
        tap(share);
        waitUntil(() -> "明日再来".equals(share.getText().toString()));
        Intent card = shadowOf(qiandao).getNextStartedActivity();
        assertEquals("com.tencent.mm", card.getComponent().getPackageName());
        // The card sent to WeChat carries a thumbnail image in its extras.
        assertNotNull(WXMediaMessage.Builder.fromBundle(card.getExtras()).thumbData);
        int reward = backend.store().seed().getAsJsonObject("points").get("share").getAsInt();
        assertEquals(before + reward, backend.store().userByPhone(phone).get("integral").getAsInt());
        // The listener is removed after the reward, so the task cannot pay twice on the same day.
        assertFalse(share.hasOnClickListeners());
    }
}
