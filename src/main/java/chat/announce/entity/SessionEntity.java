package chat.announce.entity;

import androidx.room.Entity;
import androidx.room.Index;

/**
 * Room entity whose table is indexed on session_id.
 */
@Entity(
        indices = {
            @Index("session_id")
        }
)
public final class SessionEntity {}
