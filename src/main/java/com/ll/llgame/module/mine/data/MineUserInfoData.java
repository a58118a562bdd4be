/*
 * Plain holder that MinePresenterImpl fills and passes to MineView.setUserInfo. The string fields
 * never hold null because their setters turn null into "". Numbers start at 0 and logined starts
 * false, so a fresh object is already the signed-out state.
 */
package com.ll.llgame.module.mine.data;

/**
 * What the mine tab's user-info header shows: a signed-out state, or the signed-in player's
 * nick name, avatar, uin, balance (in fen) and voucher count.
 */
public class MineUserInfoData {

    /**
     * When false, MinePresenterImpl sets no other field, so the rest keep their defaults.
     */
    private boolean logined;
    private long uin;
    private String nickName = "";
    private String avatarUrl = "";
    private long balance;
    private int voucherCount;

    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public long getUin() {
        return uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        // Null becomes "", so the view can set the text without checking for null.
        this.nickName = nickName == null ? "" : nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl == null ? "" : avatarUrl;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }
}
