/*
 * Tests the goods add and edit screen for a shop owner. One helper picks a photo by tapping the
 * grid and then calling the picker library's configured compress engine directly with a file
 * written to the cache. Another picks a province and city in the address popup. The tests cover
 * three paths. New goods are stored and shown on the shop page. Edited goods with
 * cbx_price_shangyi ticked are saved with no price. An incomplete form is refused in order: name,
 * main photo, region, price, then a confirm popup, with 全部 storing only the province.
 */
package com.telrorio.telrorio.ui.minishop;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.telrorio.telrorio.ScreenSteps.tapUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MiniShopGoodsAddActivityTest extends MiniShopTest {

    /** Picks a photo in the grid's gallery: the picker hands the chosen picture to the grid's compress step. */
    static void pickPhoto(RecyclerView grid, String name) throws IOException {
        // Taps the image in the grid's last cell before a file is handed to the compress engine.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img_photo).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a small fixed byte sequence as the photo's content.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, 1, (byte) 0xFF, (byte) 0xD9});
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        // The callback passed here does nothing. Callers instead wait for the grid's counter to
        // reach (1/5).
        SelectorProviders.getInstance().getSelectorConfig().compressFileEngine
                .onStartCompress(grid.getContext(), picked, (source, path) -> { });
    }

    /** Picks a place in the address popup: a province, then one of its cities ("全部" = the whole province). */
    static void pickPlace(MiniShopGoodsAddActivity add, String province, String city) {
        add.findViewById(R.id.tv_address).performClick();
        row(popup().findViewById(R.id.recy_province), province).performClick();
        // Idling the main looper lets the chosen province's cities fill the city list before a
        // city row is looked up.
        ShadowLooper.idleMainLooper();
        row(popup().findViewById(R.id.recy_citiy), city).performClick();
    }

    @Test
    public void publishesGoodsThatTheShopThenShows() throws IOException {
        shopOwner("13900000501");
        signIn("13900000501");
        MiniShopGoodsAddActivity add = Robolectric.buildActivity(MiniShopGoodsAddActivity.class).setup().get();
        EditText name = add.findViewById(R.id.et_name);
        name.requestFocus();
        name.setText("铠装电缆YJV22");
        pickPhoto(add.findViewById(R.id.recy_photo), "main.jpg");
        // (1/5) means one photo is in place out of five allowed.
        waitUntil(() -> textOf(add).contains("(1/5)"));
        pickPlace(add, "江苏省", "南京市");
        ((EditText) add.findViewById(R.id.et_goods_price)).setText("260");
        add.findViewById(R.id.tv_submit).performClick();
        // Submit asks for confirmation first. The right button confirms, and the screen finishes
        // once the goods are saved.
        popup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(add::isFinishing);

        JsonObject saved = goodsOf("13900000501").get(0);
        assertEquals("铠装电缆YJV22", saved.get("name").getAsString());
        assertEquals(260, saved.get("price").getAsInt());
        // 南京市 is stored as cityId 320100.
        assertEquals(320100, saved.get("cityId").getAsInt());
        String photo = saved.getAsJsonArray("masterImage").get(0).getAsString();
        // The stored photo URL must match a file the backend recorded, which shows the photo was
        // uploaded.
        assertTrue(backend.store().rows("files").stream().anyMatch(f -> photo.equals(f.get("fileUrl").getAsString())));

        Intent shop = new Intent(RuntimeEnvironment.getApplication(), MiniShopDetailActivity.class).putExtra("C_PARAM_ID", userId("13900000501"));
        MiniShopDetailActivity page = Robolectric.buildActivity(MiniShopDetailActivity.class, shop).setup().get();
        // The shop page lists the new goods with province and city joined.
        waitUntil(() -> textOf(page).contains("铠装电缆YJV22") && textOf(page).contains("江苏省南京市"));
    }

    @Test
    public void editsGoodsKeepingTheirPhotos() {
        int id = goods(shopOwner("13900000502"), "电缆桥架", 45, 0);
        signIn("13900000502");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiniShopGoodsAddActivity.class).putExtra("C_PARAM_ID", id);
        MiniShopGoodsAddActivity edit = Robolectric.buildActivity(MiniShopGoodsAddActivity.class, intent).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        // Waits until the stored goods have filled the name, region and 下架 status before anything
        // is edited.
        waitUntil(() -> name.getText().toString().equals("电缆桥架") && textOf(edit).contains("江苏省南京市") && textOf(edit).contains("下架"));
        assertEquals("45", ((EditText) edit.findViewById(R.id.et_goods_price)).getText().toString());

        name.setText("镀锌电缆桥架");
        ((CheckBox) edit.findViewById(R.id.cbx_price_shangyi)).setChecked(true);
        edit.findViewById(R.id.tv_submit).performClick();
        popup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(edit::isFinishing);
        JsonObject saved = backend.store().row("products", id);
        assertEquals("镀锌电缆桥架", saved.get("name").getAsString());
        // With cbx_price_shangyi ticked the saved goods carry no price field at all, while status
        // stays 0 and the one stored photo is kept.
        assertFalse(saved.has("price"));
        assertEquals(0, saved.get("status").getAsInt());
        assertEquals(1, saved.getAsJsonArray("masterImage").size());
    }

    @Test
    public void refusesAnIncompleteFormAndTakesAProvinceAlone() throws IOException {
        shopOwner("13900000503");
        signIn("13900000503");
        MiniShopGoodsAddActivity add = Robolectric.buildActivity(MiniShopGoodsAddActivity.class).setup().get();
        View submit = add.findViewById(R.id.tv_submit);
        submit.performClick();
        assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("绝缘手套");
        // Repeats the tap until the toast matches, so each check is confirmed by its own message.
        tapUntil(submit, () -> "请上传产品主图".equals(ShadowToast.getTextOfLatestToast()));
        pickPhoto(add.findViewById(R.id.recy_photo), "gloves.jpg");
        waitUntil(() -> textOf(add).contains("(1/5)"));
        tapUntil(submit, () -> "请选择省市".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing 全部 satisfies the region check with the province alone.
        pickPlace(add, "江苏省", "全部");
        tapUntil(submit, () -> "请输入价格".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused taps stored any goods.
        assertTrue(goodsOf("13900000503").isEmpty());

        ((EditText) add.findViewById(R.id.et_goods_price)).setText("35");
        tapUntil(submit, () -> textOf(popup()).contains("是否确定发布？"));
        popup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(add::isFinishing);
        JsonObject saved = goodsOf("13900000503").get(0);
        // With 全部, provinceId 320000 is stored and cityId is left out.
        assertEquals(320000, saved.get("provinceId").getAsInt());
        assertFalse(saved.has("cityId"));
    }

    /**
     * Filters stored products by the phone's user id, so each test reads only its own owner's
     * goods.
     */
    private static List<JsonObject> goodsOf(String phone) {
        int owner = userId(phone);
        return backend.store().rows("products").stream().filter(g -> g.get("userId").getAsInt() == owner).collect(Collectors.toList());
    }
}
