package com.telrorio.telrorio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.*;
import com.telrorio.telrorio.ui.jishi.*;
import com.telrorio.telrorio.ui.user.fuwu.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ScratchHomeTest extends AppTest {
    void show(Class<? extends Activity> cls, Intent in) throws Exception {
        try {
            if (in == null) in = new Intent(RuntimeEnvironment.getApplication(), cls);
            Activity a = Robolectric.buildActivity(cls, in).setup().get();
            long end = System.currentTimeMillis() + 2500;
            while (System.currentTimeMillis() < end) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(50); }
            System.out.println("TEXT " + cls.getSimpleName() + ">>>\n" + textOf(a));
        } catch (Throwable t) { System.out.println("FAIL " + cls.getSimpleName()); t.printStackTrace(System.out); }
    }
    @Test
    public void scratch() throws Exception {
        JsonObject login = logIn("13800000011");
        MainConfig.isLogin = true;
        MainConfig.userId = login.get("userId").getAsInt();
        show(ZhaobiaoXinxiNewActivity.class, null);
        show(OldHomeActivity.class, null);
    }
}
