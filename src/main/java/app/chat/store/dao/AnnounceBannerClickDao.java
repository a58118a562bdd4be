/*
 * Declares Room access to click records in announcebannerclickmodel, each tied to a group id and a
 * user id; reads and bulk deletes select by that pair, while delete removes the given rows by
 * primary key.
 */
package app.chat.store.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import chat.announce.entity.BannerAnnounce;

import java.util.List;

@Dao
public interface AnnounceBannerClickDao {
    /**
     * user_id is compared with =, so a null userId matches no rows.
     */
    @Query("SELECT * FROM announcebannerclickmodel WHERE group_id=:groupId AND user_id=:userId")
    public List<BannerAnnounce> getByGroupAndUser(long groupId, String userId);

    @Query("DELETE FROM announcebannerclickmodel WHERE group_id=:groupId AND user_id=:userId")
    public void deleteByGroupAndUser(long groupId, String userId);

    @Insert
    public void insert(BannerAnnounce entity);

    /**
     * All in one transaction; aborts, inserting none, on a duplicate aId.
     */
    @Insert
    public void insertAll(BannerAnnounce... entities);

    @Delete
    public void delete(BannerAnnounce... infos);
}
