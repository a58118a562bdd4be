package com.netease.nimlib.sdk.msg.constant;

/**
 * Part of the NetEase NIM IM SDK stand-in (only the members the app calls): what a team
 * notification message reports, for normal and super teams.
 */
public enum NotificationType {
    InviteMember,
    KickMember,
    LeaveTeam,
    UpdateTeam,
    DismissTeam,
    PassTeamApply,
    TransferOwner,
    AddTeamManager,
    RemoveTeamManager,
    AcceptInvite,
    MuteTeamMember,
    SUPER_TEAM_INVITE,
    SUPER_TEAM_KICK,
    SUPER_TEAM_LEAVE,
    SUPER_TEAM_UPDATE_T_INFO,
    SUPER_TEAM_DISMISS,
    SUPER_TEAM_APPLY_PASS,
    SUPER_TEAM_CHANGE_OWNER,
    SUPER_TEAM_ADD_MANAGER,
    SUPER_TEAM_REMOVE_MANAGER,
    SUPER_TEAM_INVITE_ACCEPT,
    SUPER_TEAM_MUTE_TLIST
}
