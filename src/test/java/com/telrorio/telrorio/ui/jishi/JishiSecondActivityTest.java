package com.telrorio.telrorio.ui.jishi;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class JishiSecondActivityTest extends MarketAppTest {

    /** One service type's demands (as the market's type grid opens it), by region. */
    @Test
    public void listsOneTypeByRegion() {
        String other = otherUser("13800000201");
        publish(other, "南京电缆采购", 1, "provinceId", 320000, "cityId", 320100);
        publish(other, "深圳变压器采购", 1, "provinceId", 440000, "cityId", 440300);
        publish(other, "南京线路施工", 2, "provinceId", 320000, "cityId", 320100);
        signIn("13800000202");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JishiSecondActivity.class)
                .putExtra(JishiSecondActivity.TYPE_ID, 1).putExtra(JishiSecondActivity.TITLE, "物资供应");
        framesFollowTheClock();
        JishiSecondActivity screen = start(JishiSecondActivity.class, intent);
        View list = screen.findViewById(R.id.recy_xuqiu);
        waitUntil(() -> textOf(list).contains("深圳变压器采购"));
        assertTrue(textOf(list).contains("南京电缆采购"));
        assertFalse(textOf(list).contains("南京线路施工"));

        screen.findViewById(R.id.tv_qbsqbs).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("广东省"));
        row(popup().findViewById(R.id.recy_province), 3).performClick();
        waitUntil(() -> textOf(popup().findViewById(R.id.recy_citiy)).contains("南京市"));
        row(popup().findViewById(R.id.recy_citiy), 1).performClick();   // after 全部
        waitUntil(() -> !textOf(list).contains("深圳变压器采购") && textOf(list).contains("南京电缆采购"));
        assertEquals("江苏省南京市", ((TextView) screen.findViewById(R.id.tv_qbsqbs)).getText().toString());
    }
}
