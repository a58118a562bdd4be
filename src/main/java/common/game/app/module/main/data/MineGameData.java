package common.game.app.module.main.data;

import app.frame.AppInfoWrapper;
import core.list.adapter.base.paging.data.ItemData;

/**
 * One game row of the mine tab's game lists: the game, where the row is shown (sourceType 1 the
 * played or followed list, with subSourceType 1 played and 2 followed; sourceType 2 the reserved
 * list), whether a reserved game is out (reserveType 0) or still to come, and the server text the
 * row shows.
 */
public class MineGameData extends ItemData {

    public static final int ITEM_TYPE = 2101;

    private AppInfoWrapper softData;
    private int sourceType;
    private int subSourceType;
    private int reserveType;
    private String serverName = "";

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public AppInfoWrapper getSoftData() {
        return softData;
    }

    public void setSoftData(AppInfoWrapper softData) {
        this.softData = softData;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSubSourceType() {
        return subSourceType;
    }

    public void setSubSourceType(int subSourceType) {
        this.subSourceType = subSourceType;
    }

    public int getReserveType() {
        return reserveType;
    }

    public void setReserveType(int reserveType) {
        this.reserveType = reserveType;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName == null ? "" : serverName;
    }
}
