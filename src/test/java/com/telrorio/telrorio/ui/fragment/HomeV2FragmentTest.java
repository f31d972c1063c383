/*
 * Checks the home tab of HomeNewActivity end to end against the test backend. A seller account
 * publishes a demand, opens a shop and lists a product. A second user then logs in, and the test
 * reads the rendered text and taps the banner, rolling message, shop and news rows. The private
 * helper opened reads the next started intent and folds its target class and C_PARAM_ID into one
 * string, so each tap is checked with a single assertEquals. The other tests cover the
 * customer-service buttons on a host without WeChat, and check that OldHomeActivity and
 * HomeFragment still show the copper price.
 */
package com.telrorio.telrorio.ui.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sunfusheng.marqueeview.MarqueeView;
import com.telrorio.telrorio.AppTest;
import com.telrorio.telrorio.R;
import com.telrorio.telrorio.config.MainConfig;
import com.telrorio.telrorio.ui.HomeNewActivity;
import com.telrorio.telrorio.ui.OldHomeActivity;
import com.telrorio.telrorio.ui.XuqiuDetailActivity;
import com.telrorio.telrorio.ui.minishop.MiniShopDetailActivity;
import com.telrorio.telrorio.ui.user.fuwu.HangyeZixunDetailActivity;
import com.telrorio.telrorio.ui.user.fuwu.ZhaobiaoXinxiDetailNewActivity;
import com.telrorio.telrorio.weight.MyKefuButton;
import com.youth.banner.Banner;
import com.quaranex.basemodule.view.MainWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static com.telrorio.telrorio.ScreenSteps.json;
import static com.telrorio.telrorio.ScreenSteps.logInAs;
import static com.telrorio.telrorio.ScreenSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: banner, rolling messages, today's copper price, tenders and news, shops; each opens its detail. */
public class HomeV2FragmentTest extends AppTest {

    private static String opened(HomeNewActivity home) {
        // getNextStartedActivity removes the intent it returns, so successive calls see successive
        // starts; a tap that started nothing leaves null here and the next line throws.
        Intent next = shadowOf(home).getNextStartedActivity();
        // Missing C_PARAM_ID shows as -1, for example "…MainWebActivity -1" for the banner.
        return next.getComponent().getClassName() + " " + next.getIntExtra("C_PARAM_ID", -1);
    }

    @Test
    public void showsTheHomePageAndOpensWhatIsTapped() {
        // someone else publishes a demand and runs a shop with one item on the shelf
        String seller = logIn("13800000401").get("token").getAsString();
        // The seller's user id is what the shop card passes on to the shop detail.
        int sellerId = backend.store().userByPhone("13800000401").get("userId").getAsInt();
        // Sets the display name the home waits for below.
        call("PUT", "/pc-prod-api/app/user/center/edit", json("userName", "华东电气"), seller);
        int demandId = call("POST", "/pc-prod-api/v2/app/demand/publish", json("demandName", "厂区配电改造", "demandTypeId", 1, "agreement", 1), seller).get("data").getAsInt();
        // Marks the seller as a shop owner by writing straight into the store rather than through
        // an app call.
        backend.store().update("users", sellerId, u -> { u.addProperty("shop", 1); u.addProperty("shopStatus", 1); });
        call("POST", "/pc-prod-api/api/v1/product", json("name", "铜芯电缆", "price", 120, "status", 1, "masterImage", "files/cable.jpg"), seller);
        // the home screen keeps the ad list it fetched on an earlier visit
        prefs().edit().putString(MainConfig.GUANGGAO_STR, call("GET", "/pc-prod-api/app/advertising/list", null, null).get("data").toString()).commit();

        // A second account views the home, so the seller's demand and shop belong to someone else.
        logInAs("13800000402");
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        // Waits for both the seller's name and a tender title, so that the shop list and the
        // tender list have both loaded before the text is read.
        waitUntil(() -> textOf(home).contains("华东电气") && textOf(home).contains("变电站扩建工程招标变更公告"));
        String shown = textOf(home);
        // Passing shown as the message makes a failure print the whole screen text; entries are
        // joined with newlines in view order.
        assertTrue(shown, shown.contains("68700~ 69050\n68910\n260"));              // today's price, min~max, average, rise
        assertTrue(shown, shown.contains("发布了需求「厂区配电改造」"));                // rolling messages
        assertTrue(shown, shown.contains("变电站扩建工程招标变更公告\n变更公告\n2000万元\n四川省成都市"));

        Banner banner = home.findViewById(R.id.img_banner);
        // Two ads come from the list stored in prefs above.
        assertEquals(2, banner.getRealCount());
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        // The banner opens MainWebActivity without an id, hence -1.
        assertEquals(MainWebActivity.class.getName() + " -1", opened(home));
        // The click is recorded asynchronously, so the test waits for the row.
        waitUntil(() -> backend.store().rows("adClicks").size() == 1);

        ((MarqueeView) home.findViewById(R.id.marqueeView)).getChildAt(0).performClick();
        // The first rolling message is the seller's demand and opens its detail with that demand's
        // id.
        assertEquals(XuqiuDetailActivity.class.getName() + " " + demandId, opened(home));
        RecyclerView shops = home.findViewById(R.id.recy_remai);
        // isShown is checked before the tap because performClick also fires on a view the user
        // could not see.
        assertTrue(shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_gongyingshang).isShown());
        shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_gongyingshang).performClick();
        // The shop detail receives the seller's user id.
        assertEquals(MiniShopDetailActivity.class.getName() + " " + sellerId, opened(home));
        tapRow(home.findViewById(R.id.recy_zixun), 0);
        assertEquals(ZhaobiaoXinxiDetailNewActivity.class.getName() + " 4", opened(home));

        assertTrue(home.findViewById(R.id.tv_zixun_title_hangyezixun).isShown());
        // Switches recy_zixun from tenders to news, and the wait confirms a news title arrived
        // before the first row is tapped.
        home.findViewById(R.id.tv_zixun_title_hangyezixun).performClick();
        waitUntil(() -> textOf(home).contains("电缆原材料价格走势分析"));
        tapRow(home.findViewById(R.id.recy_zixun), 0);
        assertEquals(HangyeZixunDetailActivity.class.getName() + " 4", opened(home));
    }

    @Test
    public void customerServiceGoesToWeChatWhichThisHostLacks() {
        String token = logInAs("13800000404").get("token").getAsString();
        // A demand is published so the detail screen below has one to show.
        int demandId = call("POST", "/pc-prod-api/v2/app/demand/publish", json("demandName", "箱变采购", "demandTypeId", 1, "agreement", 1), token).get("data").getAsInt();
        HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        waitUntil(() -> textOf(home).contains("一键咨询"));
        home.findViewById(R.id.ll_yijianzixun_new).performClick();
        // No WeChat is installed on the Robolectric host, so the home button only toasts.
        assertEquals("此设备暂未安装微信", ShadowToast.getTextOfLatestToast());

        Intent demand = new Intent(home, XuqiuDetailActivity.class).putExtra("C_PARAM_ID", demandId);
        // Built directly with the demand id extra rather than reached by tapping.
        XuqiuDetailActivity detail = Robolectric.buildActivity(XuqiuDetailActivity.class, demand).setup().get();
        waitUntil(() -> textOf(detail).contains("箱变采购"));
        MyKefuButton kefu = detail.findViewById(R.id.kfbtn);
        assertEquals("客服", kefu.getText().toString());
        kefu.performClick();
        // The detail screen's button shows a different toast text from the home button.
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOlderHomesStillStart() {
        logInAs("13800000405");
        OldHomeActivity old = Robolectric.buildActivity(OldHomeActivity.class).setup().get();
        // The older home shows the same price line: min~max, then average, then rise.
        waitUntil(() -> textOf(old).contains("68700~ 69050\n68910\n260"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain FragmentActivity hosts HomeFragment; commitNow attaches it at once, before the
        // wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        waitUntil(() -> textOf(host).contains("68700~ 69050\n68910\n260") && textOf(host).contains("变电站扩建工程招标变更公告"));
    }
}
