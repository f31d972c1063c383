package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MiniShopDetailActivityTest extends MiniShopTest {

    private static MiniShopDetailActivity open(int userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniShopDetailActivity.class).putExtra("C_PARAM_ID", userId);
        return Robolectric.buildActivity(MiniShopDetailActivity.class, intent).setup().get();
    }

    private static int shopStatus(String phone) {
        return backend.store().userByPhone(phone).get("shopStatus").getAsInt();
    }

    @Test
    public void ownerEditsTheIntroductionClosesAndOpensTheShop() {
        goods(shopOwner("13900000201"), "铜芯电缆", 80, 1);
        viewer("13900000201");
        MiniShopDetailActivity shop = open(userId("13900000201"));
        waitUntil(() -> textOf(shop).contains("铜芯电缆") && textOf(shop).contains("用户0201"));

        shop.findViewById(R.id.tv_jianjie_update).performClick();
        View edit = popup();
        ((EditText) edit.findViewById(R.id.et_content)).setText("专营电线电缆");
        edit.findViewById(R.id.tv_btn_right).performClick();
        refreshUntil(() -> textOf(shop).contains("专营电线电缆"));
        assertEquals("专营电线电缆", backend.store().userByPhone("13900000201").get("shopDetail").getAsString());

        shop.findViewById(R.id.img_shop_open_close).performClick();
        assertTrue(textOf(popup()).contains("关闭店铺后用户将无法找到和访问您的微店"));
        popup().findViewById(R.id.tv_btn).performClick();
        waitUntil(() -> shopStatus("13900000201") == 0);


        MiniShopDetailActivity again = open(userId("13900000201"));
        waitUntil(() -> textOf(again).contains("用户0201"));
        again.findViewById(R.id.img_shop_open_close).performClick();
        waitUntil(() -> shopStatus("13900000201") == 1);
        assertTrue(textOf(popup()).contains("店铺开启成功!"));
    }
}
