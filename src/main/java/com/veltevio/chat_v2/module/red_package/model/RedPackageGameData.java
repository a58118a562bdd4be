package com.veltevio.chat_v2.module.red_package.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A game in the red-package list: its id, name and icon, and how many red packages its groups hold.
 */
public final class RedPackageGameData implements MultiItemEntity {

    private final long gameId;
    private final String name;
    private final String icon;
    private final int count;

    public RedPackageGameData(long gameId, String name, String icon, int count) {
        this.gameId = gameId;
        this.name = name;
        this.icon = icon;
        this.count = count;
    }

    public long getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int getItemType() {
        return RedPackageViewType.GAME_CARD;
    }
}
