/*
 * Implements the banner-click DAO against a RoomDatabase using prepared SQL. The constructor
 * builds an insert adapter, a delete-by-aId adapter and a reusable delete by group and user. Each
 * write method binds its arguments into one of these and runs it inside a transaction, and shared
 * statements are released in finally. The read path takes a pooled query, maps each cursor row
 * into a BannerAnnounce by column name, and closes the cursor and releases the query in finally.
 * Every method is blocking and first checks that it is not running inside a suspending
 * transaction.
 */
package app.chat.store.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import chat.announce.entity.BannerAnnounce;

import java.util.ArrayList;
import java.util.List;

public final class AnnounceBannerClickDaoImpl implements AnnounceBannerClickDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<BannerAnnounce> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<BannerAnnounce> deletionAdapter;
   public final SharedSQLiteStatement deleteStatement;

   public AnnounceBannerClickDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<BannerAnnounce>(database) {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint conflict throw. nullif binds an id of 0 as NULL so the
            // database generates aId, while an id of 7 is stored as 7.
            return "INSERT OR ABORT INTO `AnnounceBannerClickModel` (`aId`,`group_id`,`user_id`,`announce_id`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, BannerAnnounce entity) {
            // Bind positions follow the INSERT's column order: aId, group_id, user_id,
            // announce_id. A null userId is bound as SQL NULL.
            stmt.bindLong(1, entity.getId());
            stmt.bindLong(2, entity.getGroupId());
            if (entity.getUserId() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getUserId());
            }

            stmt.bindLong(4, entity.getAnnounceId());
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BannerAnnounce>(database) {
         @Override
         public String createQuery() {
            // Rows are matched on aId alone, so an entity still holding id 0 removes nothing
            // unless some row has aId 0.
            return "DELETE FROM `AnnounceBannerClickModel` WHERE `aId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, BannerAnnounce entity) {
            stmt.bindLong(1, entity.getId());
         }
      };
      // Compiled once and shared. acquire hands the statement out and release must return it,
      // which deleteByGroupAndUser does in finally.
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM announcebannerclickmodel WHERE group_id=? AND user_id=?";
         }
      };
   }

   @Override
   public void insert(BannerAnnounce entity) {
      // Refuses to run this blocking call inside a coroutine-based Room transaction.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         this.insertionAdapter.insert(entity);
         // If insert throws, this line is skipped and endTransaction rolls the write back.
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void insertAll(BannerAnnounce... entities) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // For example, with three entities where the second conflicts, the first is inserted, the
         // second throws, and endTransaction undoes the first.
         this.insertionAdapter.insert(entities);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void delete(BannerAnnounce... infos) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Runs the aId delete once per entity; the row count it returns is discarded.
         this.deletionAdapter.handleMultiple(infos);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void deleteByGroupAndUser(long groupId, String userId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
      // Arguments are bound before the transaction opens. The finally block returns the statement
      // for reuse even if the delete throws.
      _stmt.bindLong(1, groupId);
      if (userId == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, userId);
      }

      this.database.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteStatement.release(_stmt);
      }

   }

   @Override
   public List<BannerAnnounce> getByGroupAndUser(long groupId, String userId) {
      String _sql = "SELECT * FROM announcebannerclickmodel WHERE group_id=? AND user_id=?";
      // Takes a pooled query sized for two arguments; release in finally gives it back to the
      // pool.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      _statement.bindLong(1, groupId);
      if (userId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, userId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      List<BannerAnnounce> result;
      try {
         // Column indexes are looked up once by name; a missing column throws before any row is
         // read.
         int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
         int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
         int _cursorIndexOfAnnounceId = CursorUtil.getColumnIndexOrThrow(_cursor, "announce_id");
         // getCount presizes the list. When no rows match, the result is an empty list rather than
         // null.
         List<BannerAnnounce> items = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            BannerAnnounce item = new BannerAnnounce();
            item.setId(_cursor.getLong(_cursorIndexOfAId));
            item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            item.setAnnounceId(_cursor.getInt(_cursorIndexOfAnnounceId));
            items.add(item);
         }

         result = items;
      } finally {
         // Closed before the query is released, on both success and failure.
         _cursor.close();
         _statement.release();
      }

      return result;
   }
}
