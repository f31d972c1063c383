package com.telrorio.telrorio.ui.jishi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.bean.UserInfoBean;
import com.telrorio.telrorio.config.MainConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public class ExploreTest extends AppTest {
    static PopupWindow popup() { return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow(); }

    @Test
    public void explore() {
        JsonObject me = logIn("13800000021");
        MainConfig.isLogin = true;
        MainConfig.userId = me.get("userId").getAsInt();
        MainConfig.userInfoBean = new Gson().fromJson(call("GET", "/pc-prod-api/api/v2/login/getInfo", null, me.get("token").getAsString()), UserInfoBean.class);
        FabuV2Activity a = Robolectric.buildActivity(FabuV2Activity.class, new Intent(RuntimeEnvironment.getApplication(), FabuV2Activity.class)).setup().get();
        waitUntil(() -> backend.store().count("x") == 0);
        ((EditText) a.findViewById(R.id.et_name)).setText("配电室安装");
        a.findViewById(R.id.tv_xuqiu_type).performClick();
        waitUntil(() -> popup() != null);
        View pv = popup().getContentView();
        System.out.println("TYPEPOPUP " + textOf(pv));
        RecyclerView rt = pv.findViewById(R.id.recy_type);
        rt.getChildAt(1).performClick();
        pv.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> true);
        a.findViewById(R.id.ll_submit).performClick();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_duiwuleixing).performClick();
        waitUntil(() -> true);
        pv = popup().getContentView();
        System.out.println("ITEMPOPUP " + textOf(pv));
        RecyclerView groups = pv.findViewById(R.id.recy_type);
        RecyclerView inner = findRecycler(groups.getChildAt(0));
        inner.getChildAt(0).findViewById(R.id.tv_name).performClick();
        waitUntil(() -> true);
        pv.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> true);
        a.findViewById(R.id.tv_address).performClick();
        waitUntil(() -> true);
        pv = popup().getContentView();
        System.out.println("ADDR " + textOf(pv));
        ((RecyclerView) pv.findViewById(R.id.recy_province)).getChildAt(3).performClick();
        waitUntil(() -> true);
        ((RecyclerView) pv.findViewById(R.id.recy_citiy)).getChildAt(1).performClick();
        waitUntil(() -> true);
        a.findViewById(R.id.tv_start_date).performClick();
        waitUntil(() -> true);
        pv = popup().getContentView();
        System.out.println("DATE " + textOf(pv));
        pv.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> true);
        ((com.telrorio.telrorio.weight.CountEditText) a.findViewById(R.id.cet_detail)).setText("十台箱变安装");
        a.findViewById(R.id.img_add).performClick();
        waitUntil(() -> true);
        pv = popup().getContentView();
        pv.findViewById(R.id.tv_file).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        try {
            java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "清单.pdf");
            java.nio.file.Files.write(f.toPath(), "pdf".getBytes());
            shadowOf(a).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
        } catch (Exception e) { throw new RuntimeException(e); }
        waitUntil(() -> backend.store().count("files") > 0);
        waitUntil(() -> textOf(a).contains("清单.pdf"));
        System.out.println("SCREEN " + textOf(a));
        a.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> backend.store().count("demands") > 0);
        System.out.println("DEMAND " + backend.store().rows("demands"));
        waitUntil(() -> a.isFinishing());
    }

    static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
