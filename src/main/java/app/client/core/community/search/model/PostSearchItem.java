package app.client.core.community.search.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.frame.AppInfoWrapper;
import app.frame.PostWrapper;

/**
 * A survey (有奖调研) card of a game's post list (HolderPostSearch): the survey post, the card's
 * top-bar title, its side margins in px, the post's level (null: none),
 * which picks the card's extra click event, and the game the survey is about.
 */
public class PostSearchItem implements MultiItemEntity {

    public static final int ITEM_TYPE = 4;

    private PostWrapper post;
    private String title;
    private int leftMargin;
    private int rightMargin;
    private Integer clickType;
    private AppInfoWrapper appInfo;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public PostWrapper getPost() {
        return post;
    }

    public void setPost(PostWrapper post) {
        this.post = post;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public Integer getClickType() {
        return clickType;
    }

    public void setClickType(Integer clickType) {
        this.clickType = clickType;
    }

    public AppInfoWrapper getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoWrapper appInfo) {
        this.appInfo = appInfo;
    }
}
