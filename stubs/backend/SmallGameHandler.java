/*
 * Shares the server's data object and locks it for each request. It creates "smallGame" and its
 * "progress" map when they are absent, so answering can write into that shared data. Types 1 and 4
 * add to the counts through count, and taskList reads the same counts, capping each at its task's
 * target: a target of 3 with 5 recorded plays shows progress 3. A start refused because the season
 * ended is not counted. Type 3 is answered without sign-in, and then the uin used is "0". The
 * talent page address gets "?uin=" and the player's uin appended.
 */
package backend;

import app.chat.packet.ChatMessage;
import app.core.data.GameDetail;
import app.core.data.GameIntro;
import app.frame.GameProto;
import app.frame.GameReq;
import app.frame.GameTask;
import app.frame.MyTalentRes;
import app.frame.ShareInfo;
import app.frame.StartGameRes;
import app.frame.TaskListRes;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Command 1730 of the backend stand-in, the small game (app_frame_game.proto): a GameReq of a
 * type answered with a GameProto from the data file's "smallGame" object. Every type but 3 (game
 * URL, with the game's "detail", shareUrl and rankUrl, when the data has one) needs a signed-in
 * player (a uin and a login key), else the envelope's code is 1001. Type 1 counts an action for
 * the player and type 4 (start, unless "seasonEnded") counts action 1; the counts are kept in
 * "smallGame.progress" by uin and action id, and a task's progress is its action's count, at most
 * its target. A start after the season's end is answered with code 1012
 * and the "seasonEndTip".
 */
final class SmallGameHandler {

    static final int COMMAND = 1730;

    private static final int TYPE_ACTION = 1;
    private static final int TYPE_MY_TALENT = 2;
    private static final int TYPE_GAME_URL = 3;
    private static final int TYPE_START_GAME = 4;
    private static final int TYPE_TASK_LIST = 5;

    private static final int CODE_NOT_LOGGED_IN = 1001;
    private static final int CODE_SEASON_ENDED = 1012;

    private static final int ACTION_PLAYED = 1;

    private final JSONObject data;

    SmallGameHandler(JSONObject data) {
        this.data = data;
    }

    ChatMessage answer(GameReq request) {
        int type = request.getType();
        if (type != TYPE_GAME_URL && (request.getUin() == 0 || request.getLoginKey().isEmpty())) {
            return BackendServer.failure(COMMAND, CODE_NOT_LOGGED_IN);
        }
        GameProto.Builder reply = GameProto.newBuilder();
        synchronized (data) {
            JSONObject game = data.getJSONObject("smallGame");
            if (game == null) {
                game = new JSONObject();
                data.put("smallGame", game);
            }
            String uin = String.valueOf(request.getUin());
            switch (type) {
                case TYPE_ACTION:
                    if (request.getActionId() <= 0) {
                        reply.setCode(-1).setErrMsg("no such action: " + request.getActionId());
                    } else {
                        count(game, uin, request.getActionId());
                        reply.setCode(0);
                    }
                    break;
                case TYPE_MY_TALENT:
                    String talentUrl = game.getString("talentUrl");
                    if (talentUrl == null || talentUrl.isEmpty()) {
                        reply.setCode(-1).setErrMsg("no talent page");
                    } else {
                        reply.setCode(0).setMyTalentRes(MyTalentRes.newBuilder()
                                .setMyTalentUrl(talentUrl + "?uin=" + uin));
                    }
                    break;
                case TYPE_GAME_URL:
                    boolean canEnter = game.getBooleanValue("canEnter");
                    reply.setCode(0).setCanEnter(canEnter);
                    if (game.getString("gameUrl") != null) {
                        reply.setGameUrl(game.getString("gameUrl"));
                    }
                    if (!canEnter && game.getString("closedMsg") != null) {
                        reply.setErrMsg(game.getString("closedMsg"));
                    }
                    JSONObject detail = game.getJSONObject("detail");
                    if (detail != null) {
                        reply.setDetail(GameDetail.newBuilder()
                                .setShareInfo(ShareInfo.newBuilder().setUrl(detail.getString("shareUrl")))
                                .setIntro(GameIntro.newBuilder().setRankUrl(detail.getString("rankUrl"))));
                    }
                    break;
                case TYPE_START_GAME:
                    if (game.getBooleanValue("seasonEnded")) {
                        String tip = game.getString("seasonEndTip");
                        reply.setCode(CODE_SEASON_ENDED).setErrMsg("season ended")
                                .setStartGameRes(StartGameRes.newBuilder().setTip(tip == null ? "" : tip));
                    } else {
                        count(game, uin, ACTION_PLAYED);
                        reply.setCode(0).setStartGameRes(StartGameRes.newBuilder());
                    }
                    break;
                case TYPE_TASK_LIST:
                    reply.setCode(0).setTaskListRes(taskList(game, uin));
                    break;
                default:
                    reply.setCode(-1).setErrMsg("no such request type: " + type);
                    break;
            }
        }
        return BackendServer.reply(COMMAND, reply.build());
    }

    private static TaskListRes taskList(JSONObject game, String uin) {
        TaskListRes.Builder list = TaskListRes.newBuilder();
        JSONArray tasks = game.getJSONArray("tasks");
        JSONObject counts = progress(game).getJSONObject(uin);
        for (int i = 0; tasks != null && i < tasks.size(); i++) {
            JSONObject task = tasks.getJSONObject(i);
            GameTask.Builder item = GameTask.newBuilder()
                    .setId(task.getIntValue("id"))
                    .setActionId(task.getIntValue("actionId"))
                    .setTarget(task.getIntValue("target"));
            if (task.getString("title") != null) {
                item.setTitle(task.getString("title"));
            }
            if (task.getString("desc") != null) {
                item.setDesc(task.getString("desc"));
            }
            int done = counts == null ? 0 : counts.getIntValue(String.valueOf(item.getActionId()));
            item.setProgress(Math.min(done, item.getTarget()));
            list.addItems(item);
        }
        return list.build();
    }

    private static void count(JSONObject game, String uin, int actionId) {
        JSONObject progress = progress(game);
        JSONObject counts = progress.getJSONObject(uin);
        if (counts == null) {
            counts = new JSONObject();
            progress.put(uin, counts);
        }
        String key = String.valueOf(actionId);
        counts.put(key, counts.getIntValue(key) + 1);
    }

    private static JSONObject progress(JSONObject game) {
        JSONObject progress = game.getJSONObject("progress");
        if (progress == null) {
            progress = new JSONObject();
            game.put("progress", progress);
        }
        return progress;
    }
}
