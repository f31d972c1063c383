package com.telrorio.telrorio.ui.user;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QiandaoActivityTest extends AppTest {

    /** Signs in once a day; the share task rewards only a share that went out. */
    @Test
    public void signsInOnceADay() {
        String phone = "13900001101";
        signIn(phone);
        int before = backend.store().userByPhone(phone).get("integral").getAsInt();
        QiandaoActivity qiandao = Robolectric.buildActivity(QiandaoActivity.class).setup().get();
        TextView button = qiandao.findViewById(R.id.tv_qiandao);
        waitUntil(() -> "立即签到".equals(button.getText().toString()) || "今日签到".equals(button.getText().toString()));

        // with WeChat absent nothing is shared: no share reward
        TextView share = qiandao.findViewById(R.id.tv_yaoqinghaoyou);
        waitUntil(() -> "点击分享".equals(share.getText().toString()));
        assertTrue(share.isShown());
        share.performClick();
        ShadowLooper.idleMainLooper();

        button.performClick();
        waitUntil(() -> "今日已签到".equals(button.getText().toString()));
        assertEquals("今日签到成功", ShadowToast.getTextOfLatestToast());
        JsonObject award = backend.store().seed().getAsJsonObject("signAward");
        assertEquals(before + award.get("sign").getAsInt(), backend.store().userByPhone(phone).get("integral").getAsInt());
        assertEquals("已签到", ((TextView) qiandao.findViewById(R.id.tv_day1_value)).getText().toString());
        assertEquals("点击分享", share.getText().toString());
        assertTrue(qiandao.findViewById(R.id.ll_day1_sel).isShown());
        assertFalse(qiandao.findViewById(R.id.ll_day2_sel).isShown());

        button.performClick();
        waitUntil(() -> "今日已签到，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + award.get("sign").getAsInt(), backend.store().userByPhone(phone).get("integral").getAsInt());
    }
}
