package lib.game.app.model.exchange.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.frame.AppInfoWrapper;
import app.frame.GameUin;
import app.frame.GameUinInfo;

/**
 * A game account's header row: its game and the account (name, real recharge, what recycling it
 * is worth), and whether the player has not seen it before.
 */
public class RecycleBaseData implements MultiItemEntity {

    public static final int TYPE = 1;

    private final AppInfoWrapper softData;

    private final GameUin gameUin;

    private final boolean isNew;

    public RecycleBaseData(AppInfoWrapper softData, GameUin gameUin, boolean isNew) {
        this.softData = softData;
        this.gameUin = gameUin;
        this.isNew = isNew;
    }

    public AppInfoWrapper getSoftData() {
        return softData;
    }

    public GameUin getGameUin() {
        return gameUin;
    }

    public GameUinInfo getGameUinInfo() {
        return gameUin.getGameUinInfo();
    }

    public boolean isNew() {
        return isNew;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
