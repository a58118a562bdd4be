package common.chat.shared.module.banner.announce;

import lib.chat.core.module.scroll.data.ChatScrollItem;

/**
 * A banner page telling of a new group announcement: its id, title and content.
 */
public final class AnnounceScrollItem extends ChatScrollItem {

    public static final int FLAG = 1;

    private final String announceTitle;

    private final String announceContent;

    public AnnounceScrollItem(int announceId, String announceTitle, String announceContent) {
        super(FLAG, announceId);
        this.announceTitle = announceTitle;
        this.announceContent = announceContent;
    }

    public String getAnnounceTitle() {
        return announceTitle;
    }

    public String getAnnounceContent() {
        return announceContent;
    }
}
