/*
 * Mutable holder that the opener of the announcement popup fills through setters. Each field keeps
 * its Java default (null or 0) until its setter runs, so a reader must cope with a null list or
 * group name.
 */
package common.popup.param;

import app.chat.rule.model.AnnounceListParam;

/**
 * What the announcement popup shows (the list and its kind) and for which group and game it was
 * opened.
 */
public final class AnnouncePopupParam {

    private AnnounceListParam announceList;
    /**
     * Reads 0 when never set. The same holds for popupType and gameId.
     */
    private long groupId;
    private int popupType;
    private long gameId;
    private String groupName;

    public AnnounceListParam getAnnounceList() {
        return announceList;
    }

    public void setAnnounceList(AnnounceListParam announceList) {
        this.announceList = announceList;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getPopupType() {
        return popupType;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
