/*
 * Tests that the older publish screen, opened from a type's list with type id 1 and its title,
 * stores a demand under that type with the entered name and chosen category. The demand is read
 * straight from the backend store once exactly one exists.
 */
package com.telrorio.telrorio.ui.jishi;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telrorio.telrorio.MarketAppTest;
import com.telrorio.telrorio.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The older publish screen, which a service type's list (JishiSecondActivity) opens with that type set. */
public class FabuActivityTest extends MarketAppTest {

    @Test
    public void publishesADemandOfTheTypeItWasOpenedWith() {
        signIn("13800000951");
        framesFollowTheClock();   // the type list's publish button pulses without end
        JishiSecondActivity list = start(JishiSecondActivity.class, new Intent(RuntimeEnvironment.getApplication(), JishiSecondActivity.class)
                .putExtra(JishiSecondActivity.TYPE_ID, 1).putExtra(JishiSecondActivity.TITLE, "物资供应"));
        // The publish button opens FabuActivity, and follow returns the activity started from the
        // list.
        list.findViewById(R.id.img_fabu).performClick();
        FabuActivity publish = follow(list, FabuActivity.class);
        RecyclerView categories = publish.findViewById(R.id.recy_wuzileixing);
        // The category row is awaited before it is tapped, since the list has to fill first.
        waitUntil(() -> textOf(categories).contains("箱式变电站"));
        ((EditText) publish.findViewById(R.id.et_name)).setText("箱变采购两台");
        tapRowNamed(categories, "箱式变电站");
        publish.findViewById(R.id.ll_submit).performClick();
        waitUntil(() -> backend.store().count("demands") == 1);
        JsonObject demand = backend.store().rows("demands").get(0);
        assertEquals("箱变采购两台", demand.get("demandName").getAsString());
        // The stored type name is the title the list was opened with, and the category is stored
        // by its id.
        assertEquals("物资供应", demand.get("demandTypeName").getAsString());
        assertEquals(1002, demand.get("goodsId").getAsInt());
    }
}
