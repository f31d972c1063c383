/*
 * Opens the demand list screen for one user's published demands. It checks that the list shows
 * both of that user's demands, whatever their type, and none from another user.
 */
package com.telrorio.telrorio.ui;

import android.content.Intent;
import android.view.View;

import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class XuqiuListAcitivityTest extends MarketAppTest {

    /** A user's published demands, as their profile page opens the list. */
    @Test
    public void listsTheDemandsAUserPublished() {
        String owner = otherUser("13800000211");
        publish(owner, "配电房改造", 2);
        publish(owner, "箱变采购", 1);
        publish(otherUser("13800000212"), "别人的需求", 2);
        signIn("13800000213");

        // C_PARAM_ID selects the user whose demands are listed, and C_PARAM_TYPE carries the label
        // the screen opens with. The signed-in viewer is a third user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XuqiuListAcitivity.class)
                .putExtra("C_PARAM_ID", userId("13800000211")).putExtra("C_PARAM_TYPE", "发布的需求");
        XuqiuListAcitivity screen = start(XuqiuListAcitivity.class, intent);
        View list = screen.findViewById(R.id.recy_xuqiu);
        waitUntil(() -> textOf(list).contains("箱变采购"));
        assertTrue(textOf(list).contains("配电房改造"));
        assertFalse(textOf(list).contains("别人的需求"));
        // The empty-state view stays hidden once rows are present.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_nodata).getVisibility());
    }
}
