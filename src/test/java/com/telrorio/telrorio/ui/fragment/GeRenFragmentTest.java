package com.telrorio.telrorio.ui.fragment;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.HomeNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GeRenFragmentTest extends AppTest {

    @Test
    public void meTabShowsTheProfileAndCounts() {
        JsonObject login = logIn("13800000101");
        MainConfig.userId = login.get("userId").getAsInt();
        MainConfig.isLogin = true;
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView tabs = home.findViewById(R.id.ll_buttom_bg).findViewById(R.id.recy_menu);
        tabs.getChildAt(4).performClick();
        waitUntil(() -> home.findViewById(R.id.tv_username) != null
                && ((TextView) home.findViewById(R.id.tv_username)).getText().length() > 0);
        waitUntil(() -> ((TextView) home.findViewById(R.id.tv_xiaoxi)).getText().length() > 0);
        System.out.println("TEXT\n" + textOf(home.findViewById(R.id.refresh)));
    }
}
