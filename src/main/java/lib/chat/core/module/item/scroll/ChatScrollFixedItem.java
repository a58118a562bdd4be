package lib.chat.core.module.item.scroll;

import lib.chat.core.module.scroll.data.ChatScrollItem;

/**
 * A banner page that stays at the front of the banner: pages added later go after it.
 */
public abstract class ChatScrollFixedItem extends ChatScrollItem {

    protected ChatScrollFixedItem(int flag, int id) {
        super(flag, id);
    }
}
