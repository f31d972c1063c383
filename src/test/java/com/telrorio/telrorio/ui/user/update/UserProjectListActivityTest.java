/*
 * Tests the project-experience list and its edit form together. The first test adds a project from
 * the list's button, edits it from the row's "more" icon, deletes it from the row's date, and
 * after each save passes `RESULT_OK` back to the list by hand so that the list reloads. The second
 * test saves an empty form again and again and checks that the missing fields are asked for in
 * order: name, start date, end date, description. The dates are always set by confirming the date
 * popup at its initial value, which is today, so the expected text is worked out from
 * `LocalDate.now()`.
 */
package com.telrorio.telrorio.ui.user.update;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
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

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserProjectListActivityTest extends UserScreens {

    /**
     * Taps a view on the list, takes the intent this starts and builds the edit screen from it, so
     * the mode and project extras chosen by the list arrive intact.
     */
    private static UserProjectEditActivity openEdit(Activity list, View tapped) {
        tap(tapped);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(UserProjectEditActivity.class, intent).setup().get();
    }

    /** Confirms the date popup as it opens (today). */
    private static void pickToday(View field) {
        // Confirming the popup without scrolling keeps the date it opened with, which is today.
        tap(popupAfterTap(field).getContentView().findViewById(R.id.tv_sure));
    }

    /**
     * Waits until the form finishes, checks that it returned `RESULT_OK`, then delivers that
     * result to the list, which is what makes the list load again.
     */
    private static void returnOk(UserProjectListActivity list, UserProjectEditActivity edit) {
        waitUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(list).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
    }

    @Test
    public void projectsAreAddedEditedListedAndDeleted() {
        signIn("13800000501");
        int uid = MainConfig.userId;
        SettingUserActivity settings = Robolectric.buildActivity(SettingUserActivity.class).setup().get();
        tap(settings.findViewById(R.id.ll_xiangmujingyan));
        UserProjectListActivity list = Robolectric.buildActivity(UserProjectListActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recy_project);
        // A user with no projects sees the empty placeholder first.
        waitUntil(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);

        UserProjectEditActivity add = openEdit(list, list.findViewById(R.id.tv_submit));
        assertEquals("添加项目经验", ((TextView) add.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) add.findViewById(R.id.et_name)).setText("园区配电改造");
        pickToday(add.findViewById(R.id.tv_start_date));
        pickToday(add.findViewById(R.id.tv_end_date));
        ((CountEditText) add.findViewById(R.id.cet_detail)).setText("10kV配电室施工");
        tap(add.findViewById(R.id.tv_submit));
        returnOk(list, add);
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        // This is the user's only project row, so index 0 is the one just added.
        JsonObject saved = rowsOf("projects", uid).get(0);
        String today = LocalDate.now().toString();
        assertEquals("园区配电改造", saved.get("projectName").getAsString());
        assertEquals(today, saved.get("startDate").getAsString());
        waitUntil(() -> textOf(rows).contains("园区配电改造"));
        // The row shows both dates with dots: a "yyyy-MM-dd" date becomes "yyyy.MM.dd", and the
        // range is "start-end", both equal to today here.
        String day = today.replace("-", ".");
        assertTrue(textOf(rows).contains(day + "-" + day));

        waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(rows.isShown());
        // The row's "more" icon opens the form in edit mode for that project.
        UserProjectEditActivity edit = openEdit(list, rows.getChildAt(0).findViewById(R.id.img_more));
        EditText name = edit.findViewById(R.id.et_name);
        // The form loads the saved project before it can be changed; editing earlier would race
        // that load.
        waitUntil(() -> name.getText().toString().equals("园区配电改造"));
        name.setText("园区配电改造二期");
        tap(edit.findViewById(R.id.tv_submit));
        returnOk(list, edit);
        assertEquals("园区配电改造二期", rowsOf("projects", uid).get(0).get("projectName").getAsString());
        waitUntil(() -> textOf(rows).contains("园区配电改造二期"));

        // Tapping the row's date opens the same form.
        UserProjectEditActivity delete = openEdit(list, rows.getChildAt(0).findViewById(R.id.tv_date));
        // Delete is only tapped after the project has loaded into the form.
        waitUntil(() -> ((EditText) delete.findViewById(R.id.et_name)).getText().length() > 0);
        tap(delete.findViewById(R.id.tv_delete));
        returnOk(list, delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rowsOf("projects", uid).size());
        // Deleting the only project brings the empty placeholder back.
        waitUntil(() -> list.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theFormAsksForEachMissingField() {
        signIn("13800000502");
        int uid = MainConfig.userId;
        // Opened straight in add mode through the `TYPE` extra, without the list.
        UserProjectEditActivity add = Robolectric.buildActivity(UserProjectEditActivity.class,
                new Intent().putExtra(UserProjectEditActivity.TYPE, UserProjectEditActivity.TYPE_ADD)).setup().get();
        View save = add.findViewById(R.id.tv_submit);
        tap(save);
        assertEquals("请输入项目名称", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("光伏并网工程");
        tap(save);
        assertEquals("请选择项目开始时间", ShadowToast.getTextOfLatestToast());
        pickToday(add.findViewById(R.id.tv_start_date));
        tap(save);
        assertEquals("请选择项目结束时间", ShadowToast.getTextOfLatestToast());
        pickToday(add.findViewById(R.id.tv_end_date));
        tap(save);
        assertEquals("请填写详情描述/要求", ShadowToast.getTextOfLatestToast());
        // No attempt reached the store, since each was refused for a missing field.
        assertEquals(0, rowsOf("projects", uid).size());
    }
}
