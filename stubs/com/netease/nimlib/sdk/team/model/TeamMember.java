package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

/**
 * Part of the NetEase NIM IM SDK stand-in (only the members the app calls): one member of a team,
 * with the nickname the member uses there (null for none).
 */
public class TeamMember implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String tid;
    private final String account;
    private final String teamNick;

    public TeamMember(String tid, String account, String teamNick) {
        this.tid = tid;
        this.account = account;
        this.teamNick = teamNick;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public String getTeamNick() {
        return teamNick;
    }
}
