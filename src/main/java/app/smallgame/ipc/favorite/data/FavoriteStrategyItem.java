package app.smallgame.ipc.favorite.data;

import app.frame.FavoritePost;
import app.smallgame.ipc.favorite.item.FavoriteItem;

/**
 * A favourite strategy post (its post is {@code getInfo().getStrategyPost()}).
 */
public class FavoriteStrategyItem extends FavoriteItem {

    public FavoriteStrategyItem(FavoritePost info) {
        super(info);
    }

    public String getSourceTag() {
        return getInfo().getUserTag();
    }
}
