package com.telrorio.telrorio.ui.user;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QiandaoActivityTest extends AppTest {

    @Test
    public void signsInOnceADay() {
        String phone = "13900001101";
        UserScreens.signIn(phone);
        int before = backend.store().userByPhone(phone).get("integral").getAsInt();
        QiandaoActivity qiandao = Robolectric.buildActivity(QiandaoActivity.class).setup().get();
        TextView button = qiandao.findViewById(R.id.tv_qiandao);
        waitUntil(() -> "立即签到".equals(button.getText().toString()) || "今日签到".equals(button.getText().toString()));

        button.performClick();
        waitUntil(() -> "今日已签到".equals(button.getText().toString()));
        assertEquals("今日签到成功", ShadowToast.getTextOfLatestToast());
        JsonObject award = backend.store().seed().getAsJsonObject("signAward");
        assertEquals(before + award.get("sign").getAsInt(), backend.store().userByPhone(phone).get("integral").getAsInt());
        assertEquals("已签到", ((TextView) qiandao.findViewById(R.id.tv_day1_value)).getText().toString());
        assertTrue(qiandao.findViewById(R.id.ll_day1_sel).isShown());
        assertFalse(qiandao.findViewById(R.id.ll_day2_sel).isShown());

        button.performClick();
        waitUntil(() -> "今日已签到，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + award.get("sign").getAsInt(), backend.store().userByPhone(phone).get("integral").getAsInt());

        TextView share = qiandao.findViewById(R.id.tv_yaoqinghaoyou);
        assertTrue(share.isShown());
        share.performClick();
        int points = backend.store().seed().getAsJsonObject("points").get("share").getAsInt();
        waitUntil(() -> "明日再来".equals(share.getText().toString()));
        assertEquals(before + award.get("sign").getAsInt() + points, backend.store().userByPhone(phone).get("integral").getAsInt());
    }
}
