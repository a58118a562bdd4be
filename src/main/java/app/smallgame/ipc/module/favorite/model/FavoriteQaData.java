package app.smallgame.ipc.module.favorite.model;

import app.frame.FavoritePost;
import app.smallgame.ipc.favorite.item.FavoriteItem;

/**
 * A favourite question (its post is {@code getInfo().getQaPost()}).
 */
public class FavoriteQaData extends FavoriteItem {

    public FavoriteQaData(FavoritePost info) {
        super(info);
    }

    public String getExtraInfo() {
        return getInfo().getUserTag();
    }
}
