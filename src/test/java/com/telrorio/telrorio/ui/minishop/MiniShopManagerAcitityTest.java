/*
 * Exercises the owner's goods management screen. One goods is made on the shelf and one off; the
 * test takes the first off and puts the second on, checking the stored status and the row label
 * each time. It then switches to the ll_yigoutong tab, which lists only on-shelf goods, and
 * deletes the remaining one through a confirm popup until the empty text shows. The second test
 * checks that a tab switch reloads from the first page after load more had fetched a second.
 */
package com.telrorio.telrorio.ui.minishop;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MiniShopManagerAcitityTest extends MiniShopTest {

    /**
     * Reads the stored status directly from the products table: 1 means on the shelf and 0 off, as
     * goods() sets it.
     */
    private static int status(int id) {
        return backend.store().row("products", id).get("status").getAsInt();
    }

    @Test
    public void takesGoodsOffAndOnTheShelfAndDeletesThem() {
        String owner = shopOwner("13900000401");
        int cable = goods(owner, "控制电缆KVV", 60, 1);
        int box = goods(owner, "计量箱", 300, 0);
        signIn("13900000401");

        MiniShopManagerAcitity manage = Robolectric.buildActivity(MiniShopManagerAcitity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.recy_goods);
        waitUntil(() -> textOf(list).contains("控制电缆KVV") && textOf(list).contains("计量箱") && refreshed(list.getRootView()));

        // Both the stored status and the row's label are awaited, so a label alone cannot hide a
        // failed update.
        row(list, "控制电缆KVV").findViewById(R.id.tv_xiajia).performClick();
        waitUntil(() -> status(cable) == 0);
        waitUntil(() -> shows(list, "控制电缆KVV", "下架中") && refreshed(list.getRootView()));

        row(list, "计量箱").findViewById(R.id.tv_shangjia).performClick();
        waitUntil(() -> status(box) == 1);
        waitUntil(() -> shows(list, "计量箱", "上架中") && refreshed(list.getRootView()));

        // The tab that follows shows 计量箱 but not 控制电缆KVV, which is now off the shelf.
        manage.findViewById(R.id.ll_yigoutong).performClick();
        waitUntil(() -> textOf(list).contains("计量箱") && !textOf(list).contains("控制电缆KVV") && refreshed(list.getRootView()));

        row(list, "计量箱").findViewById(R.id.tv_delete).performClick();
        // Deleting asks for confirmation; tv_btn_right in the newest popup gives it.
        popup().findViewById(R.id.tv_btn_right).performClick();
        waitUntil(() -> backend.store().row("products", box) == null);
        waitUntil(() -> textOf(manage).contains("还未添加商品"));
    }

    /** A tab starts at the first page, whatever page the tab before it had loaded. */
    @Test
    public void anotherTabStartsAtTheFirstPage() {
        String owner = shopOwner("13900000402");
        // Eleven goods fill the 10-row first page and leave one for the second.
        for (int i = 1; i <= 11; i++) goods(owner, "电缆" + i, 60, 1);
        signIn("13900000402");

        MiniShopManagerAcitity manage = Robolectric.buildActivity(MiniShopManagerAcitity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.recy_goods);
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && refreshed(list.getRootView()));
        ((SmartRefreshLayout) manage.findViewById(R.id.refresh)).autoLoadMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 11 && refreshed(list.getRootView()));

        manage.findViewById(R.id.ll_yigoutong).performClick();
        // Dropping back to 10 rather than staying at 11 shows that the new tab asked for its first
        // page again.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && refreshed(list.getRootView()));
    }

    /** Whether a shown row has both texts. */
    private static boolean shows(RecyclerView list, String name, String status) {
        // Only rows laid out as children are searched, so a row scrolled off screen counts as
        // absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = textOf(list.getChildAt(i));
            if (row.contains(name) && row.contains(status)) return true;
        }
        return false;
    }
}
