/*
 * Supplies ChatDataBase's Room plumbing. createOpenHelper builds the SQLite helper, whose delegate
 * creates, drops and opens the schema. createInvalidationTracker watches the three tables and
 * clearAllTables empties them. Each DAO getter lazily creates one DAO bound to this database. The
 * names in TABLES must match the CREATE statements, because dropping, clearing and change tracking
 * use TABLES alone.
 */
package com.veltevio.chat_v2.persistence.database.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.chat.store.dao.AnnounceBannerClickDao;
import app.chat.store.dao.AnnounceBannerClickDaoImpl;
import app.chat.store.dao.AnnounceDao;
import app.chat.store.dao.AnnounceDaoImpl;
import app.chat.store.dao.GroupActivityDao;
import app.chat.store.dao.GroupActivityDaoImpl;

/**
 * ChatDataBase as Room's generated code would build it, written by hand (Room finds it by the
 * _Impl name): it creates the three tables the DAOs' SQL names, each with an autoincrement aId,
 * group_id, user_id and the stored id, plus the entities' indices, and hands out one DAO of each.
 */
public final class ChatDataBase_Impl extends ChatDataBase {

    /**
     * Written into room_master_table when the database is created, and passed to RoomOpenHelper as
     * both identity hashes. Room compares the stored value with it on open, so it must change
     * whenever the schema changes.
     */
    private static final String IDENTITY_HASH = "7c1e6a4f0b9d2e35a8f64c1d0e2b7a93";

    /**
     * The schema's data tables. dropAllTables, the invalidation tracker and clearAllTables all
     * iterate over this array.
     */
    private static final String[] TABLES = {"AnnounceModel", "AnnounceBannerClickModel", "GroupActivityModel"};

    /**
     * volatile, so the double-checked locking in the DAO getters hands a fully built DAO to other
     * threads.
     */
    private volatile AnnounceDao announceDao;
    private volatile AnnounceBannerClickDao announceBannerClickDao;
    private volatile GroupActivityDao groupActivityDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version, so no migration runs.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `AnnounceModel` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `user_id` TEXT, `announce_id` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnnounceModel_group_id` ON `AnnounceModel` (`group_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnnounceModel_user_id` ON `AnnounceModel` (`user_id`)");
                // The unique index makes a repeated group, user and announcement triple conflict
                // instead of adding a second row; GroupActivityModel gets the same kind of index,
                // while AnnounceBannerClickModel gets none. Rows with a null user_id never
                // conflict, because SQLite treats NULLs as distinct in unique indices.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AnnounceModel_group_id_user_id_announce_id` ON `AnnounceModel` (`group_id`, `user_id`, `announce_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AnnounceBannerClickModel` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `user_id` TEXT, `announce_id` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnnounceBannerClickModel_group_id` ON `AnnounceBannerClickModel` (`group_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_AnnounceBannerClickModel_user_id` ON `AnnounceBannerClickModel` (`user_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `GroupActivityModel` (`aId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `user_id` TEXT, `activity_id` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_GroupActivityModel_group_id` ON `GroupActivityModel` (`group_id`)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_GroupActivityModel_user_id` ON `GroupActivityModel` (`user_id`)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_GroupActivityModel_group_id_user_id_activity_id` ON `GroupActivityModel` (`group_id`, `user_id`, `activity_id`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 keeps a single hash row, which INSERT OR REPLACE overwrites.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops only the three data tables; room_master_table stays.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks holds the RoomDatabase.Callback instances given to the database
                // builder, and each one is told about the creation.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback roomCallback : mCallbacks) {
                        roomCallback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker is set up before the
                // callbacks run, so any queries the callbacks make are tracked.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback roomCallback : mCallbacks) {
                        roomCallback.onOpen(db);
                    }
                }
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        Map<String, String> shadowTables = new HashMap<>(0);
        Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // All three deletes share one transaction, so either every table is emptied or none
            // is.
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction, the WAL is checkpointed and the file is vacuumed to reclaim
            // space. VACUUM is skipped while an outer transaction is still open, because SQLite
            // cannot vacuum inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AnnounceDao announceDao() {
        // Double-checked locking: the unlocked check serves every later call, and the locked check
        // makes two threads racing on the first call build only one DAO. The other two getters
        // work the same way.
        if (announceDao == null) {
            synchronized (this) {
                if (announceDao == null) {
                    announceDao = new AnnounceDaoImpl(this);
                }
            }
        }
        return announceDao;
    }

    @Override
    public AnnounceBannerClickDao announceBannerClickDao() {
        if (announceBannerClickDao == null) {
            synchronized (this) {
                if (announceBannerClickDao == null) {
                    announceBannerClickDao = new AnnounceBannerClickDaoImpl(this);
                }
            }
        }
        return announceBannerClickDao;
    }

    @Override
    public GroupActivityDao groupActivityDao() {
        if (groupActivityDao == null) {
            synchronized (this) {
                if (groupActivityDao == null) {
                    groupActivityDao = new GroupActivityDaoImpl(this);
                }
            }
        }
        return groupActivityDao;
    }
}
