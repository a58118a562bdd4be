/*
 * Implements the read-announcement DAO over a RoomDatabase. It follows the banner-click DAO's
 * pattern but writes with replace semantics. The constructor prepares an INSERT OR REPLACE adapter
 * for entities, a delete-by-aId adapter, and two reusable statements: a three-column REPLACE and a
 * delete by group and user. Write methods bind into these, run them in a transaction and release
 * shared statements in finally; getByGroupAndUser maps cursor rows into ReadAnnounce objects.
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

import chat.announce.entity.ReadAnnounce;

import java.util.ArrayList;
import java.util.List;

public final class AnnounceDaoImpl implements AnnounceDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<ReadAnnounce> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<ReadAnnounce> deletionAdapter;
   /**
    * Compiled once for replace(); unlike the entity insert adapter, it omits aId.
    */
   public final SharedSQLiteStatement replaceStatement;
   public final SharedSQLiteStatement deleteStatement;

   public AnnounceDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<ReadAnnounce>(database) {
         // OR REPLACE means a conflict deletes the old row and inserts this one, instead of
         // throwing.
         @Override
         public String createQuery() {
            // nullif(?, 0) lets SQLite assign a fresh aId to a new entity (id 0).
            return "INSERT OR REPLACE INTO `AnnounceModel` (`aId`,`group_id`,`user_id`,`announce_id`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ReadAnnounce entity) {
            // Binds in column order aId, group_id, user_id, announce_id; a null user id becomes
            // SQL NULL.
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
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReadAnnounce>(database) {
         @Override
         public String createQuery() {
            // Matches on aId only, so the entity must carry the id it was read with.
            return "DELETE FROM `AnnounceModel` WHERE `aId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, ReadAnnounce entity) {
            stmt.bindLong(1, entity.getId());
         }
      };
      this.replaceStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "REPLACE INTO announcemodel(group_id, user_id, announce_id) VALUES(?, ?, ?)";
         }
      };
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM announcemodel WHERE group_id=? AND user_id=?";
         }
      };
   }

   @Override
   public void replace(long groupId, String uId, int announceId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.replaceStatement.acquire();
      _stmt.bindLong(1, groupId);
      if (uId == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, uId);
      }

      _stmt.bindLong(3, announceId);

      this.database.beginTransaction();

      try {
         // executeInsert returns the new rowid, which is ignored here. A failure skips
         // setTransactionSuccessful, so the write rolls back.
         _stmt.executeInsert();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         // Released after the transaction ends, which returns the shared statement for the next
         // call.
         this.replaceStatement.release(_stmt);
      }

   }

   @Override
   public List<ReadAnnounce> getByGroupAndUser(long groupId, String userId) {
      String _sql = "SELECT * FROM announcemodel WHERE group_id=? AND user_id=?";
      // Borrowed from Room's query pool with room for two arguments.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      _statement.bindLong(1, groupId);
      if (userId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, userId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      List<ReadAnnounce> result;
      try {
         // Indexes are resolved by name once; a missing column throws before any row is read.
         int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
         int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
         int _cursorIndexOfAnnounceId = CursorUtil.getColumnIndexOrThrow(_cursor, "announce_id");
         // Presized from getCount; when no rows match, the result is an empty list.
         List<ReadAnnounce> items = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            ReadAnnounce item = new ReadAnnounce();
            item.setId(_cursor.getLong(_cursorIndexOfAId));
            item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            item.setAnnounceId(_cursor.getInt(_cursorIndexOfAnnounceId));
            items.add(item);
         }

         result = items;
      } finally {
         // Runs even if mapping throws, so neither the cursor nor the pooled query is left open.
         _cursor.close();
         _statement.release();
      }

      return result;
   }

   @Override
   public void deleteByGroupAndUser(long groupId, String userId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
      _stmt.bindLong(1, groupId);
      if (userId == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, userId);
      }

      this.database.beginTransaction();

      try {
         // Removes every row for this group and user; the deleted count is discarded.
         _stmt.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteStatement.release(_stmt);
      }

   }

   @Override
   public void insertAll(ReadAnnounce... entities) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Each entity goes through the OR REPLACE adapter in turn. Because all of them run in one
         // transaction, an exception undoes the earlier rows of the batch.
         this.insertionAdapter.insert(entities);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void delete(ReadAnnounce... infos) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // Deletes by each entity's aId; the returned count is unused.
         this.deletionAdapter.handleMultiple(infos);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }
}
