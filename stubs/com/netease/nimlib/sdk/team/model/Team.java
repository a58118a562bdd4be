package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

/**
 * Part of the NetEase NIM IM SDK stand-in (only the members the app calls): a team (group chat);
 * its id is the session id of its messages, its server extension what the app's server keeps on it.
 */
public class Team implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final String name;
    private final String icon;
    private final TeamTypeEnum type;
    private final String extServer;

    public Team(String id, String name, String icon, TeamTypeEnum type, String extServer) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.extServer = extServer;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public String getExtServer() {
        return extServer;
    }
}
