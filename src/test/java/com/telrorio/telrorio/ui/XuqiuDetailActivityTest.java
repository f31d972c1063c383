/*
 * Exercises the demand detail screen against the test backend. Each test seeds users and demands
 * through backend calls, signs in as a different user, opens the screen with open, then asserts on
 * its text and on the rows the backend stores. Covered are the rendered fields, the attachment
 * download, open and photo flow, and favouriting the demand and its publisher. Also covered are
 * the sign-up list popup and buying the publisher's phone with points, including the refusal when
 * points run short. pdfReaderInstalled registers a matching viewer before the PDF is opened.
 */
package com.telrorio.telrorio.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.user.JifenActivity;
import com.telrorio.telrorio.util.FileConvertUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class XuqiuDetailActivityTest extends MarketAppTest {

    /** The detail as a list row opens it. */
    private XuqiuDetailActivity open(int demandId) {
        // The demand id goes in the C_PARAM_ID extra. open then waits for the title to fill,
        // because the detail arrives from the backend after the activity starts.
        XuqiuDetailActivity screen = start(XuqiuDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XuqiuDetailActivity.class).putExtra("C_PARAM_ID", demandId));
        waitUntil(() -> ((TextView) screen.findViewById(R.id.tv_title)).getText().length() > 0);
        return screen;
    }

    /**
     * Reads a TextView's text below any root, such as a single list row. The Activity overload
     * starts from the window's decor view, so the whole screen is searched.
     */
    private static String textIn(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String textIn(android.app.Activity screen, int id) {
        return textIn(screen.getWindow().getDecorView(), id);
    }

    /** A phone has an app that reads PDF files. */
    private static void pdfReaderInstalled() {
        // Registers a fake activity with the shadow package manager. It adds an ACTION_VIEW filter
        // for content: URIs of type application/pdf, so the screen's view intent for the
        // downloaded file resolves to something.
        ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.View");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(reader);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        try {
            filter.addDataType("application/pdf");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            // The MIME type is a constant, so the checked exception is rethrown unchecked and
            // callers need no throws clause.
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(reader, filter);
    }

    @Test
    public void showsTheDemandDownloadsAndOpensItsFileAndShowsItsPhoto() throws Exception {
        String owner = otherUser("13800000501");
        JsonArray files = new JsonArray();
        JsonObject pdf = upload(owner, "清单.pdf", "%PDF 清单");
        files.add(pdf);
        JsonObject jpg = upload(owner, "现场.jpg", "jpeg");
        files.add(jpg);
        // publish takes the owner, a name and a demand type id, then key/value pairs. Type 2
        // renders as 施工队伍, and the province and city ids yield the address checked below.
        int id = publish(owner, "变电站改造", 2, "description", "两台主变更换", "provinceId", 320000, "cityId", 320500,
                "startTime", "2030-01-02 00:00:00", "files", files);
        signIn("13800000502");
        pdfReaderInstalled();

        XuqiuDetailActivity screen = open(id);
        assertEquals("变电站改造", textIn(screen, R.id.tv_title));
        assertEquals("两台主变更换", textIn(screen, R.id.tv_content));
        assertEquals("进场时间:2030-01-02", textIn(screen, R.id.tv_need_date));
        assertEquals("江苏省苏州市", textIn(screen, R.id.tv_address));
        assertEquals("施工队伍", textIn(screen, R.id.tv_type));
        // The order number is the demand id zero-padded to six digits after an OR prefix: for id
        // 42 the screen shows OR000042.
        assertEquals(String.format("OR%06d", id), textIn(screen, R.id.tv_order_number));
        // Both uploaded files count, so the label reads (2).
        assertEquals("(2)", textIn(screen, R.id.tv_fujian_count));
        assertEquals("立即报名", textIn(screen, R.id.tv_submit));

        screen.findViewById(R.id.tv_look_file).performClick();
        View list = screen.findViewById(R.id.recy_fujian);
        waitUntil(() -> textOf(list).contains("现场.jpg"));
        // Row 0 is the PDF, which was added first. Its action reads 下载 before download and 查看
        // after it.
        assertEquals("下载", textIn(row(list, 0), R.id.tv_file_download_and_look));
        row(list, 0).findViewById(R.id.tv_file_download_and_look).performClick();
        waitUntil(() -> textIn(row(list, 0), R.id.tv_file_download_and_look).equals("查看"));
        // A download is kept under the cache download path, in a folder named by the file's id,
        // with the original file name. Its bytes must match what upload stored.
        File saved = new File(FileConvertUtil.getCacheDownloadPath(screen) + File.separator + pdf.get("id").getAsInt(), "清单.pdf");
        assertEquals("%PDF 清单", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // A second tap on the action, now 查看, opens the file with ACTION_VIEW, which resolves
        // because of pdfReaderInstalled.
        row(list, 0).findViewById(R.id.tv_file_download_and_look).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());

        // Row 1 is the JPG. Tapping its image opens the photo screen with the full URL, which is
        // FILE_HOST prefixed to the stored fileUrl.
        row(list, 1).findViewById(R.id.img_file).performClick();
        Intent photo = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileConvertUtil.FILE_HOST + jpg.get("fileUrl").getAsString(), photo.getStringExtra("PHOTO_URL"));
        // follow launches the captured intent as the next screen, and the back image must finish
        // it.
        PhotoShowAcitivity photoScreen = follow(screen, PhotoShowAcitivity.class, photo);
        photoScreen.findViewById(R.id.img_back).performClick();
        assertTrue(photoScreen.isFinishing());
    }

    /** Un-favouriting and favouriting the demand (the box follows), then following its publisher. */
    @Test
    public void favouritesTheDemandAndItsPublisher() {
        int id = publish(otherUser("13800000511"), "开关柜检修", 2);
        String token = signIn("13800000512");
        int me = userId("13800000512");
        // Favouriting through the API first (type 0 is a demand) makes the screen open with the
        // box already checked.
        call("GET", "/pc-prod-api/app/user/center/joinCollect?type=0&id=" + id, null, token);
        XuqiuDetailActivity screen = open(id);
        CheckBox favourite = screen.findViewById(R.id.cbtn_flow);
        assertTrue(favourite.isChecked());
        assertEquals("已收藏", favourite.getText().toString());

        favourite.performClick();
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unchecking must remove every demand-type collect row for this user in the store, not
        // only change the box.
        assertFalse(backend.store().rows("collects").stream().anyMatch(c -> c.get("userId").getAsInt() == me && c.get("type").getAsInt() == 0));
        assertEquals("收藏", favourite.getText().toString());

        favourite.performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.store().rows("collects").stream().anyMatch(c -> c.get("userId").getAsInt() == me
                && c.get("type").getAsInt() == 0 && c.get("targetId").getAsInt() == id));
        assertEquals("已收藏", favourite.getText().toString());

        // tv_shoucang_ren favourites the publisher. It stores a type 1 row whose targetId is the
        // publisher's user id.
        screen.findViewById(R.id.tv_shoucang_ren).performClick();
        waitUntil(() -> textIn(screen, R.id.tv_shoucang_ren).equals("已收藏"));
        assertTrue(backend.store().rows("collects").stream().anyMatch(c -> c.get("userId").getAsInt() == me
                && c.get("type").getAsInt() == 1 && c.get("targetId").getAsInt() == userId("13800000511")));

        // With the login flag cleared, a tap must redirect to LoginActivity, and the box must stay
        // checked.
        MainConfig.isLogin = false;
        favourite.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(favourite.isChecked());
    }

    /**
     * Signs a user up for a demand through the API and fails the test unless the backend answers
     * code 200. A broken setup therefore surfaces here and not in the screen assertions.
     */
    private static void bid(String token, int demandId, String remark) {
        JsonObject b = new JsonObject();
        b.addProperty("demandId", demandId);
        b.addProperty("remark", remark);
        assertEquals(200, call("POST", "/pc-prod-api/app/bid/joinBid", b, token).get("code").getAsInt());
    }

    @Test
    public void listsTheSignUps() {
        int id = publish(otherUser("13800000521"), "箱变基础施工", 2);
        bid(otherUser("13800000522"), id, "三天进场");
        signIn("13800000523");
        XuqiuDetailActivity screen = open(id);
        // One sign-up from another user shows as a count of 1. The popup lists the bidder under
        // the label 用户0522.
        assertEquals("1", textIn(screen, R.id.tv_baoming_count));
        screen.findViewById(R.id.ll_baoming_list).performClick();
        waitUntil(() -> popupShowing() && textOf(popup().findViewById(R.id.recy_data)).contains("用户0522"));
    }

    /** A bidder gets the publisher's phone for points after confirming; without enough points the server refuses. */
    @Test
    public void aBidderBuysThePublishersPhoneWithPoints() {
        int id = publish(otherUser("13800000531"), "线路迁改", 2);
        String token = signIn("13800000532");
        bid(token, id, "");
        // The balance is read after the sign-up, so the unlock can be checked as an exact drop of
        // 10, whatever the starting value.
        int points = backend.store().userByPhone("13800000532").get("integral").getAsInt();
        XuqiuDetailActivity screen = open(id);
        assertEquals("立即获取联系方式", textIn(screen, R.id.tv_submit));

        assertTrue(screen.findViewById(R.id.rl_submit).isShown());
        screen.findViewById(R.id.rl_submit).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("是否消耗10积分，主动获得联系方式?"));
        popup().findViewById(R.id.ll_submit).performClick();
        // Once paid, the button switches to 致电沟通, and a further tap dials the publisher's number
        // through ACTION_DIAL.
        waitUntil(() -> textIn(screen, R.id.tv_submit).equals("致电沟通"));
        assertEquals(points - 10, backend.store().userByPhone("13800000532").get("integral").getAsInt());
        screen.findViewById(R.id.rl_submit).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000531", dial.getDataString());

        int other = publish(otherUser("13800000531"), "电缆沟清理", 2);
        bid(token, other, "");
        // Setting the balance to 3, below the 10-point price, makes the server refuse the second
        // unlock.
        backend.store().update("users", backend.store().userByPhone("13800000532").get("id").getAsInt(), u -> u.addProperty("integral", 3));
        XuqiuDetailActivity poor = open(other);
        poor.findViewById(R.id.rl_submit).performClick();

        waitUntil(() -> popupShowing() && textOf(popup()).contains("积分"));
        popup().findViewById(R.id.ll_submit).performClick();
        // The refusal shows a toast, opens JifenActivity and leaves the button unchanged.
        waitUntil(() -> "积分不足，查看电话需要10积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(JifenActivity.class.getName(), shadowOf(poor).getNextStartedActivity().getComponent().getClassName());
        assertEquals("立即获取联系方式", textIn(poor, R.id.tv_submit));
    }
}
