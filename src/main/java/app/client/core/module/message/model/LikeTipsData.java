package app.client.core.module.message.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The received-likes row: how many like notices the player has not seen yet.
 */
public class LikeTipsData implements MultiItemEntity {

    private final int unReadCount;

    public LikeTipsData(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    @Override
    public int getItemType() {
        return MessageItemType.LIKE_TIPS;
    }
}
