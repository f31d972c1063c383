package com.telrorio.telrorio.ui.minishop;

import android.widget.EditText;

import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

public class MiniShopListActivityTest extends MiniShopTest {

    @Test
    public void listsOpenShopsAndFindsGoodsByWord() {
        String owner = shopOwner("13900000101");
        goods(owner, "低压电缆YJV", 120, 1);
        goods(owner, "箱式变压器", null, 1);
        viewer("13900000102");

        MiniShopListActivity list = Robolectric.buildActivity(MiniShopListActivity.class).setup().get();
        waitUntil(() -> textOf(list).contains("用户0101"));

        EditText search = list.findViewById(R.id.et_search);
        search.setText("电缆");
        com.scwang.smart.refresh.layout.SmartRefreshLayout r = list.findViewById(R.id.refresh);
        System.out.println("state before " + r.getState() + " h=" + r.getHeight());
        list.findViewById(R.id.tv_search).performClick();
        System.out.println("state after " + r.getState());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("state later " + r.getState());
        refreshUntil(() -> textOf(list).contains("低压电缆YJV"));
        System.out.println(textOf(list));
    }
}
