/*
 * Wraps one favourite from the backend as a list row and derives everything from the post kind the
 * favourite carries. That kind selects the row class made by from, the row type the adapter uses,
 * and the favourite type sent when the player cancels. getBase picks the shared post header out of
 * whichever kind is set, and getTime builds the time text from that header.
 */
package app.smallgame.ipc.favorite.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.common.format.TimeFormatter;
import app.frame.FavoritePost;
import app.frame.PostBase;
import app.smallgame.ipc.favorite.data.FavoriteStrategyItem;
import app.smallgame.ipc.favorite.manager.PostActionTracker;
import app.smallgame.ipc.module.favorite.model.FavoriteQaData;

/**
 * One row of the favourites list: the favourite as the backend sent it ({@link #getInfo()}), its
 * row type (one per post kind) and the texts the rows show. {@link #from(FavoritePost)} makes the
 * item of the right class: questions are {@link FavoriteQaData}, strategy posts
 * {@link FavoriteStrategyItem}.
 */
public class FavoriteItem implements MultiItemEntity {

    /**
     * Row types for the multi-type list adapter, one per post kind. TYPE_UNKNOWN marks a kind with
     * no case here, and FavoriteListRequest drops those rows.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_STRATEGY = 3;
    public static final int TYPE_QA = 4;
    public static final int TYPE_REBATE = 5;
    public static final int TYPE_RESEARCH = 6;
    public static final int TYPE_VIP_PRICE = 7;
    public static final int TYPE_WELFARE = 8;

    private final FavoritePost info;

    /**
     * Rows are normally made through from, which picks the subclass that matches the post kind.
     */
    protected FavoriteItem(FavoritePost info) {
        this.info = info;
    }

    public static FavoriteItem from(FavoritePost info) {
        // Only questions and strategy posts get their own classes; every other kind, including an
        // unset one, becomes a plain FavoriteItem.
        switch (info.getPostCase()) {
            case QAPOST:
                return new FavoriteQaData(info);
            case STRATEGYPOST:
                return new FavoriteStrategyItem(info);
            default:
                return new FavoriteItem(info);
        }
    }

    public FavoritePost getInfo() {
        return info;
    }

    @Override
    public int getItemType() {
        switch (info.getPostCase()) {
            case ACTIVITYPOST:
                return TYPE_ACTIVITY;
            case NORMALPOST:
                return TYPE_NORMAL;
            case STRATEGYPOST:
                return TYPE_STRATEGY;
            case QAPOST:
                return TYPE_QA;
            case REBATEPOST:
                return TYPE_REBATE;
            case RESEARCHPOST:
                return TYPE_RESEARCH;
            case VIPPRICEPOST:
                return TYPE_VIP_PRICE;
            case WELFAREPOST:
                return TYPE_WELFARE;
            default:
                return TYPE_UNKNOWN;
        }
    }

    /**
     * Normal, strategy and rebate posts keep their header under getPost, the other kinds under
     * getBase. An unknown kind returns the empty default header rather than null.
     */
    public PostBase getBase() {
        switch (info.getPostCase()) {
            case ACTIVITYPOST:
                return info.getActivityPost().getBase();
            case NORMALPOST:
                return info.getNormalPost().getPost();
            case STRATEGYPOST:
                return info.getStrategyPost().getPost();
            case QAPOST:
                return info.getQaPost().getBase();
            case REBATEPOST:
                return info.getRebatePost().getPost();
            case RESEARCHPOST:
                return info.getResearchPost().getBase();
            case VIPPRICEPOST:
                return info.getVipPricePost().getBase();
            case WELFAREPOST:
                return info.getWelfarePost().getBase();
            default:
                return PostBase.getDefaultInstance();
        }
    }

    /**
     * Maps the post kind to the type the cancel request carries. Only strategy posts and questions
     * have their own types; every other kind is sent as a general post (5).
     */
    public int getFavoriteType() {
        switch (info.getPostCase()) {
            case STRATEGYPOST:
                return PostActionTracker.FAVORITE_TYPE_STRATEGY;
            case QAPOST:
                return PostActionTracker.FAVORITE_TYPE_QA;
            default:
                return PostActionTracker.FAVORITE_TYPE_POST;
        }
    }

    public String getTime() {
        // The header time is in seconds and is scaled to milliseconds for the formatter, so
        // 1,600,000,000 becomes 1,600,000,000,000. Zero or a negative value means there is no
        // time, and the method returns an empty string.
        long seconds = getBase().getTime();
        return seconds > 0 ? TimeFormatter.format(seconds * 1000L) : "";
    }

    public String getAuthor() {
        return info.getUserTag();
    }
}
