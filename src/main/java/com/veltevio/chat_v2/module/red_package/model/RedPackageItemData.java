package com.veltevio.chat_v2.module.red_package.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.chat.attachment.base.RedPackageAttachment;

/**
 * A red package in a list, as the attachment of its chat message (which keeps its state), with
 * the group it was sent to; the view type says which list shows it (ITEM under its group, or
 * GAME_RED_PACKAGE in a game's list).
 */
public final class RedPackageItemData implements MultiItemEntity {

    private final int itemType;
    private final RedPackageAttachment redPackage;
    private final String teamId;
    private final String groupName;

    public RedPackageItemData(int itemType, RedPackageAttachment redPackage, String teamId, String groupName) {
        this.itemType = itemType;
        this.redPackage = redPackage;
        this.teamId = teamId;
        this.groupName = groupName;
    }

    public RedPackageAttachment getRedPackage() {
        return redPackage;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
