package app.team.util;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

/**
 * Lookup table from NotificationType to a dense case number, for switch statements over
 * notification kinds.
 */
public final class NotificationTypeMap {
    /**
     * Sized by the enum's own length, so every ordinal indexes in range; types not listed keep the
     * default 0, which no listed type uses.
     */
    public static final int[] $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType = new int[NotificationType.values().length];

    static {
        // Indexed by ordinal() at class initialisation, so each number stays tied to its constant
        // even if the enum order changes. Each regular team event is followed by its super team
        // twin: InviteMember gets 1, SUPER_TEAM_INVITE gets 2.
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.InviteMember.ordinal()] = 1;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_INVITE.ordinal()] = 2;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.KickMember.ordinal()] = 3;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_KICK.ordinal()] = 4;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.LeaveTeam.ordinal()] = 5;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_LEAVE.ordinal()] = 6;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.DismissTeam.ordinal()] = 7;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_DISMISS.ordinal()] = 8;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.UpdateTeam.ordinal()] = 9;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_UPDATE_T_INFO.ordinal()] = 10;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.PassTeamApply.ordinal()] = 11;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_APPLY_PASS.ordinal()] = 12;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.TransferOwner.ordinal()] = 13;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_CHANGE_OWNER.ordinal()] = 14;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.AddTeamManager.ordinal()] = 15;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_ADD_MANAGER.ordinal()] = 16;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.RemoveTeamManager.ordinal()] = 17;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_REMOVE_MANAGER.ordinal()] = 18;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.AcceptInvite.ordinal()] = 19;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_INVITE_ACCEPT.ordinal()] = 20;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.MuteTeamMember.ordinal()] = 21;
        $SwitchMap$com$netease$nimlib$sdk$msg$constant$NotificationType[NotificationType.SUPER_TEAM_MUTE_TLIST.ordinal()] = 22;
    }
}
