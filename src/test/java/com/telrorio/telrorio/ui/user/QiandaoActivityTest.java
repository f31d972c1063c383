package com.telrorio.telrorio.ui.user;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class QiandaoActivityTest extends AppTest {

    @Test
    public void signsInOnceADay() {
        String phone = "13900001101";
        signIn(phone);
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

        button.performClick();
        waitUntil(() -> "今日已签到，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + award.get("sign").getAsInt(), backend.store().userByPhone(phone).get("integral").getAsInt());
    }
}
