/*
 * Maps TemporaryStorageBean objects to rows of the TEMPORARY_STORAGE_BEAN table for greenDAO: it
 * creates and drops the table, binds an entity's seven fields into statements, and rebuilds
 * entities from cursor rows. Column position is the shared contract: Property ordinal n, statement
 * index n+1 and cursor offset+n all name the same column, in the order id, type, userId,
 * contentJson, companyId, creatTime, isRelease. The key is the SQLite row id, written back into
 * the entity after insert.
 */
package com.quaranex.basemodule.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEMPORARY_STORAGE_BEAN".
*/
public class TemporaryStorageBeanDao extends AbstractDao<TemporaryStorageBean, Long> {

    public static final String TABLENAME = "TEMPORARY_STORAGE_BEAN";

    /**
     * Properties of entity TemporaryStorageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * reordering these means the bind indices and cursor offsets below must change with them.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property ContentJson = new Property(3, String.class, "contentJson", false, "CONTENT_JSON");
        public final static Property CompanyId = new Property(4, String.class, "companyId", false, "COMPANY_ID");
        public final static Property CreatTime = new Property(5, String.class, "creatTime", false, "CREAT_TIME");
        public final static Property IsRelease = new Property(6, boolean.class, "isRelease", false, "IS_RELEASE");
    }


    public TemporaryStorageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TemporaryStorageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so with ifNotExists true, calling
        // this on an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEMPORARY_STORAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"USER_ID\" TEXT," + // 2: userId
                "\"CONTENT_JSON\" TEXT," + // 3: contentJson
                "\"COMPANY_ID\" TEXT," + // 4: companyId
                "\"CREAT_TIME\" TEXT," + // 5: creatTime
                "\"IS_RELEASE\" INTEGER NOT NULL );"); // 6: isRelease
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TEMPORARY_STORAGE_BEAN__id ON \"TEMPORARY_STORAGE_BEAN\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // No separate DROP INDEX is needed, since SQLite removes a table's indexes together with
        // the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMPORARY_STORAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TemporaryStorageBean entity) {
        // Statements are reused between entities, so stale values are cleared first; any field
        // left unbound below is then written as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT column assigns a fresh key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(4, contentJson);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(5, companyId);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(6, creatTime);
        }
        // Booleans are stored as integers, true as 1 and false as 0, to fit the NOT NULL
        // IS_RELEASE column.
        stmt.bindLong(7, entity.getIsRelease() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement type; the two
     * must be kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TemporaryStorageBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(4, contentJson);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(5, companyId);
        }
 
        String creatTime = entity.getCreatTime();
        if (creatTime != null) {
            stmt.bindString(6, creatTime);
        }
        stmt.bindLong(7, entity.getIsRelease() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column comes first in the row, so the key is read at the offset itself.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TemporaryStorageBean readEntity(Cursor cursor, int offset) {
        // NULL text columns become null fields, while id and isRelease are read directly because
        // their columns are NOT NULL; a stored 1 gives isRelease true and 0 gives false.
        TemporaryStorageBean entity = new TemporaryStorageBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // contentJson
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // companyId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // creatTime
            cursor.getShort(offset + 6) != 0 // isRelease
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TemporaryStorageBean entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the constructing
        // readEntity above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContentJson(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreatTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRelease(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TemporaryStorageBean entity, long rowId) {
        // The key column is INTEGER PRIMARY KEY, so SQLite's row id is the key; storing it lets
        // the caller use the same entity for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TemporaryStorageBean entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TemporaryStorageBean entity) {
        // An entity without an id counts as not yet stored; greenDAO's save() uses this to choose
        // insert over update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which updateKeyAfterInsert and the in-place
        // readEntity both call.
        return true;
    }
    

}
