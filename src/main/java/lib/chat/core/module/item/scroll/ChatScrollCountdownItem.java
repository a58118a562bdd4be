package lib.chat.core.module.item.scroll;

import lib.chat.core.module.scroll.data.ChatScrollItem;

/**
 * A banner page that shows a countdown while countdownEnabled is set.
 */
public abstract class ChatScrollCountdownItem extends ChatScrollItem {

    private boolean countdownEnabled = true;

    protected ChatScrollCountdownItem(int flag, int id) {
        super(flag, id);
    }

    public boolean getCountdownEnabled() {
        return countdownEnabled;
    }

    public void setCountdownEnabled(boolean countdownEnabled) {
        this.countdownEnabled = countdownEnabled;
    }
}
