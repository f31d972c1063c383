package com.quaranex.basemodule.db;

import com.telrorio.telrorio.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The local draft store (greenDAO over the app's SQLite): a draft is kept per user, company and type,
 * found again, changed and deleted. No screen of this build calls it; the publish screen keeps its
 * draft on the server.
 */
public class DbUtilTest extends AppTest {

    @Test
    public void keepsFindsChangesAndDeletesADraft() {
        DbUtil db = DbUtil.getInstance(RuntimeEnvironment.getApplication());
        db.insertOrReplace(draft("7", "{\"demandName\":\"箱变采购\"}"));
        db.insertOrReplace(draft("8", "{\"demandName\":\"别人的草稿\"}"));

        List<TemporaryStorageBean> mine = db.searchByWhere("0", "7", "demand");
        assertEquals(1, mine.size());
        assertEquals("{\"demandName\":\"箱变采购\"}", mine.get(0).getContentJson());

        TemporaryStorageBean changed = mine.get(0);
        changed.setContentJson("{\"demandName\":\"箱变采购二期\"}");
        changed.setIsRelease(true);
        db.update(changed);
        TemporaryStorageBean reread = db.searchByWhere("0", "7", "demand").get(0);
        assertEquals("{\"demandName\":\"箱变采购二期\"}", reread.getContentJson());
        assertTrue(reread.getIsRelease());

        db.delete(String.valueOf(reread.getId()));
        assertTrue(db.searchByWhere("0", "7", "demand").isEmpty());
        assertEquals(1, db.searchAll().size());
    }

    /** A new draft as a screen makes one: it has no id until the store gives it one. */
    private static TemporaryStorageBean draft(String userId, String contentJson) {
        TemporaryStorageBean draft = new TemporaryStorageBean();
        draft.setType("demand");
        draft.setUserId(userId);
        draft.setContentJson(contentJson);
        draft.setCompanyId("0");
        draft.setCreatTime("2024-05-06 10:00:00");
        return draft;
    }
}
