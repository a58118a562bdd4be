package com.netease.nimlib.sdk.team.constant;

/**
 * Part of the NetEase NIM IM SDK stand-in (only the members the app calls): a normal team
 * (discussion group) or an advanced team, whose members may carry a team nickname.
 */
public enum TeamTypeEnum {
    Normal,
    Advanced
}
