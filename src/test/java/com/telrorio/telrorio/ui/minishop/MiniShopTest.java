package com.telrorio.telrorio.ui.minishop;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telrorio.telrorio.AppTest;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** Set-up shared by the mini shop tests: shop owners and their goods, made on the backend. */
abstract class MiniShopTest extends AppTest {

    /** These jobs were written for a backend that approves certifications at once: the reviewer here. */
    @Before
    public void approveCertifications() {
        backend.store().seed().addProperty("autoApprove", true);
    }

    /**
     * A phone starts the manifest's content providers with the app; this host only on first use.
     * BasePopup's provider tracks the top activity, which popups built on the app context need.
     */
    @Before
    public void startPopupProvider() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.github.razerdp.com.telrorio.telrorio.BasePopupInitializer").close();
    }

    /** A user with an approved enterprise cert and a service tag (parent 1, 物资供应): what opening a shop needs. */
    static String shopReady(String phone) {
        String token = logIn(phone).get("token").getAsString();
        JsonObject cert = new JsonObject();
        cert.addProperty("authType", 0);
        cert.addProperty("companyName", "电气公司" + phone.substring(7));
        cert.addProperty("license", "files/license.jpg");
        call("POST", "/pc-prod-api/authenticate", cert, token);
        JsonObject tag = new JsonObject();
        tag.addProperty("parentId", 1);
        JsonArray tags = new JsonArray();
        tags.add(tag);
        backend.store().update("users", userId(phone), u -> u.add("tags", tags));
        return token;
    }

    /** A user whose shop is open. */
    static String shopOwner(String phone) {
        String token = shopReady(phone);
        call("GET", "/pc-prod-api/api/v1/shop/apply", null, token);
        return token;
    }

    /** Puts goods in the owner's shop as the add screen would; returns the new id. */
    static int goods(String token, String name, Integer price, int status) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        if (price != null) g.addProperty("price", price);
        JsonArray master = new JsonArray();
        master.add("files/" + name.hashCode() + ".jpg");
        g.add("masterImage", master);
        g.add("detailImage", new JsonArray());
        g.addProperty("provinceId", 320000);
        g.addProperty("cityId", 320100);
        g.addProperty("status", status);
        return call("POST", "/pc-prod-api/api/v1/product", g, token).get("data").getAsInt();
    }

    /** The content of the popup shown last (dialogs, pickers), laid out. */
    static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShadowLooper.idleMainLooper();
        return w.getContentView();
    }

    /** The shown row of a list whose text contains the given text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text + " in\n" + textOf(list));
    }

    static int userId(String phone) {
        return backend.store().userByPhone(phone).get("userId").getAsInt();
    }
}
