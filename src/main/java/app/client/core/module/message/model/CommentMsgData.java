package app.client.core.module.message.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.api.proto.CommentMessage;

/**
 * A comment message row. It is read once the backend says so or once the player has expanded or
 * collapsed its text here; the first change to read is passed to the read listener.
 */
public class CommentMsgData implements MultiItemEntity {

    public interface OnReadListener {

        void onRead(CommentMsgData data);
    }

    private final CommentMessage data;

    private boolean read;

    private OnReadListener onReadListener;

    public CommentMsgData(CommentMessage data) {
        this.data = data;
        this.read = data.getIsRead();
    }

    public CommentMessage getData() {
        return data;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        boolean becameRead = read && !this.read;
        this.read = read;
        if (becameRead && onReadListener != null) {
            onReadListener.onRead(this);
        }
    }

    public void setOnReadListener(OnReadListener listener) {
        onReadListener = listener;
    }

    @Override
    public int getItemType() {
        return MessageItemType.COMMENT;
    }
}
