/*
 * Keeps one lazily created greenDAO stack over the pigmanager.db file and offers insert, update,
 * filtered and full queries, and delete-by-id for TemporaryStorageBean rows. The constructor opens
 * the helper, a writable database, a DaoMaster and a session in that order. Every data method then
 * goes through the single TemporaryStorageBeanDao taken from that session.
 */
package com.quaranex.basemodule.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

/**
 * 数据库操作
 */
class DbUtil {
    private Context context;
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private TemporaryStorageBeanDao personInforDao;


    private static volatile DbUtil mDbUtil;


    /**
     * Double-checked locking over the volatile field creates one instance; only the context passed
     * on the first call is used, and later ones are ignored.
     */
    public static DbUtil getInstance(Context context) {
        if (mDbUtil == null) {
            synchronized (DbUtil.class) {
                if (mDbUtil == null) {
                    mDbUtil = new DbUtil(context);
                }
            }
        }
        return mDbUtil;
    }

    public DbUtil(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, "pigmanager.db", null);//pigmanager.db
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        personInforDao = mDaoSession.getTemporaryStorageBeanDao();
    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "pigmanager.db", null);//pigmanager.db
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "pigmanager.db", null);//pigmanager.db
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    /**
     * 插入
     */
    public void insertOrReplace(TemporaryStorageBean scan) {
        personInforDao.insertOrReplace(scan);
    }

    public long insert(TemporaryStorageBean temporaryStorageBean) {
        return personInforDao.insert(temporaryStorageBean);
    }

    public void update(TemporaryStorageBean temporaryStorageBean) {
        // The row is looked up by key first, and since _id is the primary key at most one can
        // match; when unique() finds none it returns null and the method does nothing.
        TemporaryStorageBean oldTemporaryStorageBean = (TemporaryStorageBean) personInforDao.queryBuilder()
                .where(TemporaryStorageBeanDao.Properties.Id.eq(temporaryStorageBean.getId()))
                .build().unique();
        if (oldTemporaryStorageBean != null) {
            personInforDao.update(temporaryStorageBean);
        }
    }

    /**
     * All three conditions must hold, as greenDAO joins several where() conditions with AND; an
     * empty list comes back when nothing matches.
     */
    public List<TemporaryStorageBean> searchByWhere(String companyId,String userId,String type) {
        return personInforDao
                .queryBuilder()
                .where(TemporaryStorageBeanDao.Properties.CompanyId.eq(companyId),
                        TemporaryStorageBeanDao.Properties.UserId.eq(userId),
                        TemporaryStorageBeanDao.Properties.Type.eq(type)
                )
                .build().list();
    }

    /**
     * 查询所有
     */
    public List<TemporaryStorageBean> searchAll() {
        return personInforDao
                .queryBuilder()
                .build().list();
    }

    public void delete(String id) {
        // Deletes in SQL without removing matching entities from the session's identity scope, so
        // a later load by key may still return a cached object until clear() is called.
        personInforDao
                .queryBuilder()
                .where(TemporaryStorageBeanDao.Properties.Id.eq(id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

}
