package com.telrorio.telrorio.ui.user.update;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.user.SettingUserActivity;
import com.telrorio.telrorio.ui.user.UserScreens;
import com.telrorio.telrorio.weight.CountEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.telrorio.telrorio.ScreenSteps.tapUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoUpdateActivityTest extends UserScreens {

    @Test
    public void nameCompanyAndRegionAreSavedAndShownAgain() {
        signIn("13800000201");
        SettingUserActivity settings = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        tap(settings.findViewById(R.id.ll_nicheng));
        Intent next = shadowOf(settings).getNextStartedActivity();
        UserInfoUpdateActivity edit = Robolectric.buildActivity(UserInfoUpdateActivity.class, next).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        waitUntil(() -> name.getText().toString().equals("用户0201"));

        name.setText("李工");
        ((CountEditText) edit.findViewById(R.id.cet_detail)).setText("南京某电力安装公司");
        PopupWindow picker = popupAfterTap(edit.findViewById(R.id.tv_address));
        tapRow(picker.getContentView().findViewById(R.id.recy_province), 3);
        tapRow(picker.getContentView().findViewById(R.id.recy_citiy), 1);
        assertEquals("江苏省南京市", ((TextView) edit.findViewById(R.id.tv_address)).getText().toString());
        tap(edit.findViewById(R.id.ll_submit));
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = backend.store().userByPhone("13800000201");
        assertEquals("李工", user.get("userName").getAsString());
        assertEquals("南京某电力安装公司", user.get("userDetail").getAsString());
        assertEquals(320000, user.get("provinceId").getAsInt());
        assertEquals(320100, user.get("cityId").getAsInt());

        UserInfoUpdateActivity again = Robolectric.buildActivity(UserInfoUpdateActivity.class).setup().get();
        waitUntil(() -> ((TextView) again.findViewById(R.id.tv_address)).getText().length() > 0);
        assertEquals("李工", ((EditText) again.findViewById(R.id.et_name)).getText().toString());
        assertEquals("江苏省南京市", ((TextView) again.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("南京某电力安装公司", ((CountEditText) again.findViewById(R.id.cet_detail)).getText());
    }

    @Test
    public void anEmptyNameIsRefusedByTheServer() {
        signIn("13800000202");
        UserInfoUpdateActivity edit = Robolectric.buildActivity(UserInfoUpdateActivity.class).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        waitUntil(() -> name.getText().length() > 0);
        name.setText("");
        tap(edit.findViewById(R.id.ll_submit));
        waitUntil(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("用户0202", backend.store().userByPhone("13800000202").get("userName").getAsString());

        // the network drops: the save fails, and the user stays signed in
        backend.stop();
        name.setText("李工");
        tapUntil(edit.findViewById(R.id.ll_submit), () -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MainConfig.isLogin);
    }
}
