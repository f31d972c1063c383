package com.telrorio.telrorio.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.HomeNewActivity;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class JiShiV2FragmentTest extends MarketAppTest {

    /** The 集市 tab of the home screen, as a tap on the tab bar opens it. */
    private View openMarket() {
        HomeNewActivity home = start(HomeNewActivity.class);
        RecyclerView menu = home.findViewById(R.id.recy_menu);
        waitUntil(() -> menu.getChildCount() > 2);
        menu.getChildAt(2).performClick();
        waitUntil(() -> market(home) != null && market(home).getView() != null);
        View v = market(home).getView();
        waitUntil(() -> ((RecyclerView) v.findViewById(R.id.recy_xuqiu)).getChildCount() > 0);
        return v;
    }

    private static Fragment market(HomeNewActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof JiShiV2Fragment) return f;
        return null;
    }

    @Test
    public void listsThePublishedDemandsPageByPage() {
        String other = otherUser("13800000101");
        for (int i = 1; i <= 12; i++) publish(other, "变电站检修" + i, 2);
        signIn("13800000102");

        View market = openMarket();
        waitUntil(() -> textOf(market).contains("变电站检修12"));
        assertTrue(textOf(market).contains("用户0101 发布了需求「变电站检修12」"));
        assertFalse(textOf(market).contains("变电站检修2\n"));

        SmartRefreshLayout refresh = market.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        waitUntil(() -> textOf(market).contains("变电站检修1\n"));

        publish(other, "箱变调试", 2);
        waitWithClock(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitWithClock(() -> textOf(market).contains("箱变调试"));
    }
}
