package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Part of the plain stand-in of the NetEase NIM IM SDK (the IM service is not served): the team
 * service, got from NIMClient.getService(TeamService.class). The Block queries answer at once from
 * what this device knows (null when it knows nothing); the others ask the server.
 */
public interface TeamService {

    InvocationFuture<Team> queryTeam(String teamId);

    InvocationFuture<List<TeamMember>> queryMemberList(String teamId);

    Team queryTeamBlock(String teamId);

    InvocationFuture<List<Team>> queryTeamList();

    TeamMember queryTeamMemberBlock(String teamId, String account);
}
