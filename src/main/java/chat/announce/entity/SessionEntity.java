package chat.announce.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Room entity whose table is keyed and indexed on session_id.
 */
@Entity(
        indices = {
            @Index("session_id")
        }
)
public final class SessionEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "session_id")
    public String sessionId = "";
}
