package lib.app.core.module.community.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.frame.AppInfoWrapper;
import app.frame.RebatePost;

/**
 * A recharge-rebate card of a game's post list (HolderPostRebate): the rebate post, the card's
 * top-bar title, its side margins in px, the post's level (null: none) and
 * the game the rebate is for.
 */
public class RebateItem implements MultiItemEntity {

    public static final int ITEM_TYPE = 3;

    private RebatePost rebateData;
    private String title;
    private int marginLeft;
    private int marginRight;
    private Integer postLevel;
    private AppInfoWrapper gameInfo;

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public RebatePost getRebateData() {
        return rebateData;
    }

    public void setRebateData(RebatePost rebateData) {
        this.rebateData = rebateData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public Integer getPostLevel() {
        return postLevel;
    }

    public void setPostLevel(Integer postLevel) {
        this.postLevel = postLevel;
    }

    public AppInfoWrapper getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(AppInfoWrapper gameInfo) {
        this.gameInfo = gameInfo;
    }
}
