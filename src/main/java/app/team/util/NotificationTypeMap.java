/*
 * Builds a lookup from the SDK's NotificationType enum to small case numbers, used for
 * switch-style dispatch over team notifications. The array has one slot per enum constant, indexed
 * by ordinal, and the static initializer fills it once. Each regular team event gets an odd number
 * and its super-team counterpart the next even one, running from InviteMember = 1 and
 * SUPER_TEAM_INVITE = 2 up to MuteTeamMember = 21 and SUPER_TEAM_MUTE_TLIST = 22.
 */
package app.team.util;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

public final class NotificationTypeMap {
    /**
     * Types not set below keep Java's default of 0, so a lookup returning 0 means the type has no
     * mapping.
     */
    public static final int[] CASE_BY_TYPE = new int[NotificationType.values().length];

    static {
        CASE_BY_TYPE[NotificationType.InviteMember.ordinal()] = 1;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_INVITE.ordinal()] = 2;
        CASE_BY_TYPE[NotificationType.KickMember.ordinal()] = 3;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_KICK.ordinal()] = 4;
        CASE_BY_TYPE[NotificationType.LeaveTeam.ordinal()] = 5;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_LEAVE.ordinal()] = 6;
        CASE_BY_TYPE[NotificationType.DismissTeam.ordinal()] = 7;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_DISMISS.ordinal()] = 8;
        CASE_BY_TYPE[NotificationType.UpdateTeam.ordinal()] = 9;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_UPDATE_T_INFO.ordinal()] = 10;
        CASE_BY_TYPE[NotificationType.PassTeamApply.ordinal()] = 11;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_APPLY_PASS.ordinal()] = 12;
        CASE_BY_TYPE[NotificationType.TransferOwner.ordinal()] = 13;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_CHANGE_OWNER.ordinal()] = 14;
        CASE_BY_TYPE[NotificationType.AddTeamManager.ordinal()] = 15;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_ADD_MANAGER.ordinal()] = 16;
        CASE_BY_TYPE[NotificationType.RemoveTeamManager.ordinal()] = 17;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_REMOVE_MANAGER.ordinal()] = 18;
        CASE_BY_TYPE[NotificationType.AcceptInvite.ordinal()] = 19;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_INVITE_ACCEPT.ordinal()] = 20;
        CASE_BY_TYPE[NotificationType.MuteTeamMember.ordinal()] = 21;
        CASE_BY_TYPE[NotificationType.SUPER_TEAM_MUTE_TLIST.ordinal()] = 22;
    }
}
