package com.veltevio.chat_v2.module.red_package.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A chat group's header in the red-package list: the IM team id (its chat session) and its name.
 */
public final class RedPackageGroupData implements MultiItemEntity {

    private final String teamId;
    private final String name;

    public RedPackageGroupData(String teamId, String name) {
        this.teamId = teamId;
        this.name = name;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return RedPackageViewType.GROUP;
    }
}
