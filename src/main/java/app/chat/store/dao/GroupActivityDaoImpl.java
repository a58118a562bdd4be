/*
 * Implements the group-activity DAO over a RoomDatabase with the same structure as the
 * read-announcement DAO, storing activity_id in place of announce_id. The constructor compiles an
 * INSERT OR REPLACE adapter, a delete-by-aId adapter, a reusable REPLACE statement, and a reusable
 * delete by group and user. Writes bind into these and run inside a transaction that rolls back if
 * the statement throws. getByGroupAndUser reads rows into GroupActivity objects and releases the
 * cursor and the pooled query in finally.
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

import chat.announce.entity.GroupActivity;

import java.util.ArrayList;
import java.util.List;

public final class GroupActivityDaoImpl implements GroupActivityDao {
   public final RoomDatabase database;
   public final EntityInsertionAdapter<GroupActivity> insertionAdapter;
   public final EntityDeletionOrUpdateAdapter<GroupActivity> deletionAdapter;
   /**
    * Shared statement for replace(); aId is not among its columns.
    */
   public final SharedSQLiteStatement replaceStatement;
   /**
    * Shared statement for deleteByGroupAndUser; each acquire must be paired with a release.
    */
   public final SharedSQLiteStatement deleteStatement;

   public GroupActivityDaoImpl(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<GroupActivity>(database) {
         // OR REPLACE turns a key or unique conflict into a delete followed by an insert, rather
         // than an error.
         @Override
         public String createQuery() {
            // nullif(?, 0) lets SQLite assign a fresh aId to a new entity (id 0).
            return "INSERT OR REPLACE INTO `GroupActivityModel` (`aId`,`group_id`,`user_id`,`activity_id`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, GroupActivity entity) {
            // Bind order must match the INSERT's columns: aId, group_id, user_id, activity_id.
            stmt.bindLong(1, entity.getId());
            stmt.bindLong(2, entity.getGroupId());
            if (entity.getUserId() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, entity.getUserId());
            }

            stmt.bindLong(4, entity.getActivityId());
         }
      };
      this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GroupActivity>(database) {
         @Override
         public String createQuery() {
            // Deletes by aId only; the entity's group and user values are ignored.
            return "DELETE FROM `GroupActivityModel` WHERE `aId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, GroupActivity entity) {
            stmt.bindLong(1, entity.getId());
         }
      };
      this.replaceStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "REPLACE INTO groupactivitymodel(group_id, user_id, activity_id) VALUES(?, ?, ?)";
         }
      };
      this.deleteStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM groupactivitymodel WHERE group_id=? AND user_id=?";
         }
      };
   }

   @Override
   public void deleteByGroupAndUser(long groupId, String userId) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
      // Arguments are bound before the transaction opens. A null userId binds NULL, which the =
      // comparison never matches, so nothing is deleted.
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
         // Released only after the transaction ends, on both success and failure.
         this.deleteStatement.release(_stmt);
      }

   }

   @Override
   public void insertAll(GroupActivity... entities) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // All entities share one transaction; if one throws, the ones inserted before it are
         // rolled back too.
         this.insertionAdapter.insert(entities);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void delete(GroupActivity... infos) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      try {
         // handleMultiple runs the aId delete for each entity and returns a count that is dropped.
         this.deletionAdapter.handleMultiple(infos);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

   }

   @Override
   public void replace(long groupId, String userId, int activityId) {
      this.database.assertNotSuspendingTransaction();
      // acquire hands back the shared compiled statement; the finally block returns it.
      SupportSQLiteStatement _stmt = this.replaceStatement.acquire();
      _stmt.bindLong(1, groupId);
      if (userId == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, userId);
      }

      _stmt.bindLong(3, activityId);
      this.database.beginTransaction();

      try {
         // executeInsert returns the new rowid, which is unused here.
         _stmt.executeInsert();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.replaceStatement.release(_stmt);
      }

   }

   @Override
   public List<GroupActivity> getByGroupAndUser(long groupId, String userId) {
      String _sql = "SELECT * FROM groupactivitymodel WHERE group_id=? AND user_id=?";
      // Pooled query for two arguments; it is released together with the cursor in finally.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
      _statement.bindLong(1, groupId);
      if (userId == null) {
         _statement.bindNull(2);
      } else {
         _statement.bindString(2, userId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

      List<GroupActivity> result;
      try {
         // Column positions are looked up by name once; a missing column throws immediately.
         int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
         int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
         int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_id");
         // Presized from the row count; when nothing matches, the result is an empty list.
         List<GroupActivity> items = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            GroupActivity item = new GroupActivity();
            item.setId(_cursor.getLong(_cursorIndexOfAId));
            item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            item.setUserId(_cursor.getString(_cursorIndexOfUserId));
            // activity_id is read as an int, matching the int taken by replace().
            item.setActivityId(_cursor.getInt(_cursorIndexOfActivityId));
            items.add(item);
         }

         result = items;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return result;
   }
}
