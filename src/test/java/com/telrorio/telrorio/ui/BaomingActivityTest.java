/*
 * Drives the sign-up form for a published demand from start to end and checks what the server
 * stores. The helper opens the demand's detail screen and taps its sign-up button, so each case
 * builds its form the way a user reaches it. The form's result is read back as bid rows filtered
 * by demand id. One case submits a price range, a description and a file. Another covers the local
 * price checks, the confirm popup for an empty form, and the server refusing a second sign-up. The
 * last covers a user without enough points.
 */
package com.telrorio.telrorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.ui.user.JifenActivity;
import com.telrorio.telrorio.weight.CountEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaomingActivityTest extends MarketAppTest {

    /** The sign-up form as the demand detail's 立即报名 opens it. */
    private BaomingActivity signUpFromDetail(int demandId) {
        XuqiuDetailActivity detail = start(XuqiuDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XuqiuDetailActivity.class).putExtra("C_PARAM_ID", demandId));
        // The button's label reads 立即报名 only once the screen has filled in, so the test waits for
        // it before checking the bar and tapping.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_submit)).getText().toString().equals("立即报名"));
        assertTrue(detail.findViewById(R.id.rl_submit).isShown());
        detail.findViewById(R.id.rl_submit).performClick();
        // The detail screen starts the form for a result, so the form is built from the intent
        // that request carried.
        return follow(detail, BaomingActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
    }

    private static List<JsonObject> bids(int demandId) {
        // Reads every stored bid and keeps those for this demand, so bids of other tests' demands
        // never count. An empty list means no sign-up reached the server.
        return backend.store().rows("bids").stream().filter(b -> b.get("demandId").getAsInt() == demandId).collect(Collectors.toList());
    }

    @Test
    public void signsUpWithAPriceRangeADescriptionAndAFile() throws Exception {
        int id = publish(otherUser("13800000701"), "箱变安装", 2);
        signIn("13800000702");
        BaomingActivity form = signUpFromDetail(id);
        // Range pricing uses both price fields, and the server later stores them joined by a
        // tilde, e.g. 100 and 200 become "100~200".
        form.findViewById(R.id.rbtn_qujian).performClick();
        ((EditText) form.findViewById(R.id.et_baojia_start)).setText("100");
        ((EditText) form.findViewById(R.id.et_baojia_end)).setText("200");
        ((CountEditText) form.findViewById(R.id.cet_detail)).setText("十年箱变安装经验");

        form.findViewById(R.id.img_add).performClick();
        // The add button opens a popup; the file entry is tapped only once that popup is showing
        // and holds it.
        waitUntil(() -> popupShowing() && popup().findViewById(R.id.tv_file) != null);
        popup().findViewById(R.id.tv_file).performClick();
        // The file entry asks for a file with a request for a result; the test answers that
        // request with a file it writes to the cache directory.
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "资质证书.pdf");
        Files.write(picked.toPath(), "%PDF 资质".getBytes(StandardCharsets.UTF_8));
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> textOf(form.findViewById(R.id.recy_file)).contains("资质证书.pdf"));

        form.findViewById(R.id.ll_submit).performClick();
        // A successful sign-up shows a popup naming the demand's title rather than closing the
        // form.
        waitUntil(() -> popupShowing() && textOf(popup()).contains("您已成功报名「箱变安装」"));
        JsonObject bid = bids(id).get(0);
        assertEquals(userId("13800000702"), bid.get("userId").getAsInt());
        assertEquals("100~200", bid.get("payMethod").getAsString());
        assertEquals("十年箱变安装经验", bid.get("remark").getAsString());
        JsonObject file = bid.getAsJsonArray("files").get(0).getAsJsonObject();
        assertEquals("资质证书.pdf", file.get("oldName").getAsString());
        // Fetching the stored file URL returns the bytes written above, which shows the upload
        // carried the file's content and not only its name.
        assertEquals("%PDF 资质", download(file.get("fileUrl").getAsString()));

        // The popup's confirm button closes the form with RESULT_OK, which is the result the
        // detail screen started it for.
        popup().findViewById(R.id.ll_submit).performClick();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    /** A half-filled range is refused; an empty form asks first ("调整一下" keeps it open); the server refuses a second sign-up. */
    @Test
    public void refusesAHalfRangeAsksAboutAnEmptyFormAndRefusesASecondSignUp() {
        int id = publish(otherUser("13800000711"), "电缆敷设", 2);
        signIn("13800000712");
        BaomingActivity form = signUpFromDetail(id);
        form.findViewById(R.id.rbtn_qujian).performClick();
        ((EditText) form.findViewById(R.id.et_baojia_start)).setText("100");
        form.findViewById(R.id.ll_submit).performClick();
        // A range with only a start is refused with a toast before anything is sent.
        assertEquals("请输入结束区间价格", ShadowToast.getTextOfLatestToast());

        // Each case opens a fresh form, so no field carries over from the one before.
        form = signUpFromDetail(id);
        form.findViewById(R.id.rbtn_qujian).performClick();
        ((EditText) form.findViewById(R.id.et_baojia_end)).setText("200");
        form.findViewById(R.id.ll_submit).performClick();
        assertEquals("请输入开始区间价格", ShadowToast.getTextOfLatestToast());
        assertTrue(bids(id).isEmpty());

        form = signUpFromDetail(id);
        form.findViewById(R.id.ll_submit).performClick();
        // A form with no price and no text is not sent at once: a popup suggests filling it in
        // first.
        waitUntil(() -> popupShowing() && textOf(popup()).contains("建议完善报名内容，更大可能赢得青睐。"));
        popup().findViewById(R.id.ll_cannel).performClick();
        assertTrue(bids(id).isEmpty());
        form = signUpFromDetail(id);   // the submit button ignores a second tap within a second
        form.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> popupShowing() && textOf(popup()).contains("建议完善报名内容"));
        popup().findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> bids(id).size() == 1);
        assertTrue(bids(id).get(0).get("payMethod") == null);   // 商议: no price

        // Opened directly with the demand id and title extras, so this second sign-up goes to the
        // server. The server refuses it and the bid count stays at 1.
        BaomingActivity again = start(BaomingActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaomingActivity.class)
                .putExtra("C_PARAM_ID", id).putExtra("C_PARAM_DATA", "电缆敷设"));
        ((CountEditText) again.findViewById(R.id.cet_detail)).setText("再报一次");
        again.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> "您已报名该需求".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, bids(id).size());
    }

    /** Without enough points the server refuses and the points page opens. */
    @Test
    public void sendsAUserShortOfPointsToThePointsPage() {
        int id = publish(otherUser("13800000721"), "光伏清洗", 2);
        signIn("13800000722");
        // Setting the user's points to 1 in the store makes the server refuse the sign-up.
        backend.store().update("users", backend.store().userByPhone("13800000722").get("id").getAsInt(), u -> u.addProperty("integral", 1));
        BaomingActivity form = signUpFromDetail(id);
        ((CountEditText) form.findViewById(R.id.cet_detail)).setText("可以做");
        form.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> "积分不足，报名需要2积分".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal for missing points also starts the points screen.
        assertEquals(JifenActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bids(id).isEmpty());
    }
}
