package framework.app.main.community.widget.data;

/**
 * What a post card's like button shows: the post, its like count and the game it belongs to, with
 * the kind of thing liked (given when made; the list cards use 11102).
 */
public class LikeData {

    private final int likeType;
    private long postId;
    private long count;
    private String appName;
    private String pkgName;

    public LikeData(int likeType) {
        this.likeType = likeType;
    }

    public int getLikeType() {
        return likeType;
    }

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

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
