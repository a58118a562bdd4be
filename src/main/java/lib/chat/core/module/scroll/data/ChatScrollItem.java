package lib.chat.core.module.scroll.data;

/**
 * One page of the chat's scroll banner: its kind (flag) and its id within that kind.
 */
public abstract class ChatScrollItem {

    private final int flag;

    private final int id;

    protected ChatScrollItem(int flag, int id) {
        this.flag = flag;
        this.id = id;
    }

    public int getFlag() {
        return flag;
    }

    public int getId() {
        return id;
    }

    public int getItemId() {
        return id;
    }
}
