/*
 * Room row recording one banner announce id for a group and a user, stored in table
 * AnnounceBannerClickModel. Separate indexes on group_id and user_id serve lookups by group and
 * user. Room generates the aId key when a row is inserted with id 0. userId starts as an empty
 * string, and its setter rejects null.
 */
package chat.announce.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity(
        tableName = "AnnounceBannerClickModel",
        indices = {
            @Index("group_id"),
            @Index("user_id")
        }
)
public final class BannerAnnounce {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "aId")
    public long id;

    @ColumnInfo(name = "group_id")
    public long groupId;

    @ColumnInfo(name = "announce_id")
    public int announceId;

    @ColumnInfo(name = "user_id")
    public String userId = "";

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final int getAnnounceId() {
        return this.announceId;
    }

    public final void setAnnounceId(int announceId) {
        this.announceId = announceId;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }
}
