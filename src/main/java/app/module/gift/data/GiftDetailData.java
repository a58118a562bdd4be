package app.module.gift.data;

import java.util.List;

import app.frame.AppInfoWrapper;
import app.frame.GiftData;

/**
 * What the gift detail popup shows: the gift list and the position of the chosen gift, where it
 * was opened from (fromType), the game it was opened for (may be null), and the recharge gift's
 * name and recharge value ("" and 0 when there is none).
 */
public class GiftDetailData {

    private List<GiftData> giftList;
    private int position;
    private int fromType;
    private AppInfoWrapper gameData;
    private String rechargeGiftName = "";
    private long rechargeValue;

    public List<GiftData> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftData> giftList) {
        this.giftList = giftList;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public AppInfoWrapper getGameData() {
        return gameData;
    }

    public void setGameData(AppInfoWrapper gameData) {
        this.gameData = gameData;
    }

    public String getRechargeGiftName() {
        return rechargeGiftName;
    }

    public void setRechargeGiftName(String rechargeGiftName) {
        this.rechargeGiftName = rechargeGiftName;
    }

    public long getRechargeValue() {
        return rechargeValue;
    }

    public void setRechargeValue(long rechargeValue) {
        this.rechargeValue = rechargeValue;
    }

    public GiftData getGift() {
        if (giftList == null || position < 0 || position >= giftList.size()) {
            return null;
        }
        return giftList.get(position);
    }
}
