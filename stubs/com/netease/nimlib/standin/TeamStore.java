/*
 * Keeps teams, the members of each team and user infos in in-memory maps filled by putTeam,
 * putMember and putUser; the async queries snapshot the data at call time and post the answer to
 * the main looper once a callback is set.
 */
package com.netease.nimlib.standin;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain stand-in of the NetEase NIM IM service's teams and users (not served): in memory, as the
 * SDK keeps them synced on the device. The server side ({@link #putTeam}, {@link #putMember},
 * {@link #putUser}, {@link #clear}) is how the stand-in's server, and tests, fill it. Asynchronous
 * answers arrive on the main thread; an unknown team answers onFailed(404).
 */
public class TeamStore implements TeamService, UserService {

    private static final TeamStore INSTANCE = new TeamStore();

    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, Map<String, TeamMember>> members = new HashMap<>();
    private final Map<String, NimUserInfo> users = new HashMap<>();

    protected TeamStore() {
    }

    public static TeamStore getInstance() {
        return INSTANCE;
    }

    public synchronized void putTeam(Team team) {
        teams.put(team.getId(), team);
    }

    public synchronized void putMember(TeamMember member) {
        Map<String, TeamMember> team = members.get(member.getTid());
        if (team == null) {
            team = new LinkedHashMap<>();
            members.put(member.getTid(), team);
        }
        team.put(member.getAccount(), member);
    }

    public synchronized void putUser(NimUserInfo user) {
        users.put(user.getAccount(), user);
    }

    public synchronized void clear() {
        teams.clear();
        members.clear();
        users.clear();
    }

    @Override
    public InvocationFuture<Team> queryTeam(String teamId) {
        Team team = queryTeamBlock(teamId);
        return callback -> new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (team == null) {
                callback.onFailed(404);
            } else {
                callback.onSuccess(team);
            }
        });
    }

    /**
     * A team not added through putTeam fails with 404 even if members were added for it.
     */
    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        Team team = queryTeamBlock(teamId);
        List<TeamMember> found;
        synchronized (this) {
            Map<String, TeamMember> team2 = members.get(teamId);
            found = team2 == null ? new ArrayList<>() : new ArrayList<>(team2.values());
        }
        return callback -> new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (team == null) {
                callback.onFailed(404);
            } else {
                callback.onSuccess(found);
            }
        });
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
        List<Team> found;
        synchronized (this) {
            found = new ArrayList<>(teams.values());
        }
        return callback -> new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(found);
            }
        });
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    @Override
    public synchronized TeamMember queryTeamMemberBlock(String teamId, String account) {
        Map<String, TeamMember> team = members.get(teamId);
        return team == null ? null : team.get(account);
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return users.get(account);
    }
}
