package framework.app.main.community.widget.data;

/**
 * What a post card's favourite button shows: the post, how many players keep it as a favourite and
 * the post's favourite kind.
 */
public class FavoriteData {

    private long postId;
    private long count;
    private int type;

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
