package framework.app.main.community.model.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.frame.ActivityPost;
import app.frame.AppInfoWrapper;

/**
 * An activity post card of a game's post list (HolderPostActivity): the post, the card's top-bar
 * title, its side margins in px, the game the post belongs to and the post's level (null: none),
 * which picks the card's extra click event.
 */
public class PostActivityItem implements MultiItemEntity {

    public static final int ITEM_TYPE = 1;

    private ActivityPost post;
    private String title;
    private int marginStart;
    private int marginEnd;
    private AppInfoWrapper appInfo;
    private Integer type;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public ActivityPost getPost() {
        return post;
    }

    public void setPost(ActivityPost post) {
        this.post = post;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public void setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
    }

    public AppInfoWrapper getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoWrapper appInfo) {
        this.appInfo = appInfo;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
