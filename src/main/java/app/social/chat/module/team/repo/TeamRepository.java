/*
 * Gives one shared access point to the IM SDK's team and user services. The fetch methods hand a
 * callback to an asynchronous server query and return at once. The get methods return the SDK's
 * lookup result directly, which may be null when nothing is known. getUserName builds on
 * getUserInfo and falls back to the account id.
 */
package app.social.chat.module.team.repo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * The chat's teams, members and users, read through the IM SDK: the get methods answer at once
 * from what the device knows, the fetch methods ask the server and answer on the main thread.
 */
public final class TeamRepository {

    public static final Companion Companion = new Companion();

    private static final TeamRepository INSTANCE = new TeamRepository();

    private TeamRepository() {
    }

    public static final class Companion {

        private Companion() {
        }

        public TeamRepository getInstance() {
            return INSTANCE;
        }
    }

    public void fetchTeam(String teamId, RequestCallback<Team> callback) {
        // setCallback attaches the callback to the pending query; the result or error goes to that
        // callback, not to the caller.
        teams().queryTeam(teamId).setCallback(callback);
    }

    public void fetchTeamMembers(String teamId, RequestCallback<List<TeamMember>> callback) {
        teams().queryMemberList(teamId).setCallback(callback);
    }

    public Team getTeam(String teamId) {
        // Synchronous lookup; the result may be null when the team is unknown.
        return teams().queryTeamBlock(teamId);
    }

    public TeamMember getTeamMember(String teamId, String account) {
        return teams().queryTeamMemberBlock(teamId, account);
    }

    public NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    public String getUserName(String account) {
        NimUserInfo user = getUserInfo(account);
        // Falls back to the account id when the user is unknown or has an empty name, so a
        // non-empty account never yields an empty name.
        return user == null || TextUtils.isEmpty(user.getName()) ? account : user.getName();
    }

    private static TeamService teams() {
        // Looked up again on every call, not cached.
        return NIMClient.getService(TeamService.class);
    }
}
