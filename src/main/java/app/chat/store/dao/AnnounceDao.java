/*
 * Declares Room access to read-announcement records in announcemodel, keyed by group id and user
 * id. It offers lookup and bulk delete by that pair, replace-style writes, and delete by primary
 * key.
 */
package app.chat.store.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import chat.announce.entity.ReadAnnounce;

import java.util.List;

@Dao
public interface AnnounceDao {
    @Query("SELECT * FROM announcemodel WHERE group_id=:groupId AND user_id=:userId")
    public List<ReadAnnounce> getByGroupAndUser(long groupId, String userId);

    @Query("DELETE FROM announcemodel WHERE group_id=:groupId AND user_id=:userId")
    public void deleteByGroupAndUser(long groupId, String userId);

    /**
     * aId is left out, so the database fills it in; any row clashing on a unique constraint is
     * removed first.
     */
    @Query("REPLACE INTO announcemodel(group_id, user_id, announce_id) VALUES(:groupId, :uId, :announceId)")
    public void replace(long groupId, String uId, int announceId);

    /**
     * All in one transaction; a row with the same group, user and announce_id is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(ReadAnnounce... entities);

    @Delete
    public void delete(ReadAnnounce... infos);
}
