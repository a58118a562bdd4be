/*
 * Declares Room access to group-activity records in groupactivitymodel, keyed by group id and user
 * id. It offers lookup and bulk delete by that pair, replace-style writes, and delete by primary
 * key.
 */
package app.chat.store.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import chat.announce.entity.GroupActivity;

import java.util.List;

@Dao
public interface GroupActivityDao {
    @Query("SELECT * FROM groupactivitymodel WHERE group_id=:groupId AND user_id=:userId")
    public List<GroupActivity> getByGroupAndUser(long groupId, String userId);

    @Query("DELETE FROM groupactivitymodel WHERE group_id=:groupId AND user_id=:userId")
    public void deleteByGroupAndUser(long groupId, String userId);

    /**
     * aId is not supplied, so the database assigns it; a row clashing on a unique constraint is
     * dropped first.
     */
    @Query("REPLACE INTO groupactivitymodel(group_id, user_id, activity_id) VALUES(:groupId, :uId, :activityId)")
    public void replace(long groupId, String uId, int activityId);

    /**
     * All in one transaction; a row with the same group, user and activity_id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(GroupActivity... entities);

    @Delete
    public void delete(GroupActivity... infos);
}
