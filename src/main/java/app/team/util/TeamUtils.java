/*
 * Resolves team data and member display names by delegating to the TeamRepository singleton. Names
 * follow one order: the member's team nickname in an Advanced team, otherwise the repository's
 * user name. The OrSelf and OrYou variants first replace the signed-in account, read from
 * AppSessionHolder, with "我" (me) or "你" (you).
 */
package app.team.util;

import android.text.TextUtils;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import com.netease.nimlib.sdk.RequestCallback;
import chat.core.session.AppSessionHolder;
import app.social.chat.module.team.repo.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeamUtils {
    public static final TeamUtils INSTANCE = new TeamUtils();

    //获取群信息
    public final void fetchTeam(String teamId, RequestCallback<Team> callback) {
        // The result is delivered to callback; this method returns nothing.
        TeamRepository.Companion.getInstance().fetchTeam(teamId, callback);
    }

    public final void fetchTeamMembers(String teamId,RequestCallback<List<TeamMember>> callback) {
        TeamRepository.Companion.getInstance().fetchTeamMembers(teamId, callback);
    }

    /// 优先展示群昵称的名字
    public final String getDisplayName(String teamId, String account) {
        // For example, in an Advanced team where this member's nick is "Ann", this returns "Ann".
        // In any other team type the nick is null, so the repository's user name is used.
        String displayName = getTeamNick(teamId, account);
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        return TeamRepository.Companion.getInstance().getUserName(account);
    }

    public final Team getTeam(String teamId) {
        return TeamRepository.Companion.getInstance().getTeam(teamId);
    }

    public final TeamMember getTeamMember(String teamId, String account) {
        return TeamRepository.Companion.getInstance().getTeamMember(teamId, account);
    }

    public final String getDisplayNameOrSelf(String teamId, String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        // Compared with null-safe equality; if no account is signed in, the null session value
        // never equals the non-null account.
        return Intrinsics.areEqual(account, AppSessionHolder.Companion.getInstance().getAccount()) ? "我" : getDisplayName(teamId, account);
    }

    public final String getDisplayNameOrYou(String teamId, String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        return Intrinsics.areEqual(account, AppSessionHolder.Companion.getInstance().getAccount()) ? "你" : getDisplayName(teamId, account);
    }

    public final String getTeamNick(String teamId, String account) {
        String teamNick = null;
        Team team = TeamRepository.Companion.getInstance().getTeam(teamId);
        // Only Advanced teams consult the member record; a missing team or any other type returns
        // null.
        if (team != null && team.getType() == TeamTypeEnum.Advanced) {
            TeamMember teamMember = TeamRepository.Companion.getInstance().getTeamMember(teamId, account);
            if (teamMember != null) {
                // An empty nick counts as none, so the result is either null or non-empty.
                if (!TextUtils.isEmpty(teamMember.getTeamNick())) {
                    teamNick = teamMember.getTeamNick();
                }
            }
        }
        return teamNick;
    }

    /// 快速获取用户信息
    public final NimUserInfo getUserInfo(String account) {
        // A null account returns null without querying the repository.
        if (account == null) return null;
        return TeamRepository.Companion.getInstance().getUserInfo(account);
    }
}
