/*
 * Builds the one-line summary of a team notification. The sender and the targets are first turned
 * into shown names, then the notification type picks a sentence pattern that uses one or both of
 * them. Messages whose attachment is not a team notification, and types the table maps to no
 * listed case, both fall back to "群通知".
 */
package app.im.chat.core.notification.helper;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import app.team.util.NotificationTypeMap;
import app.team.util.TeamUtils;

/**
 * The line a team notification message shows, e.g. "你 邀请 小明、小红 加入了群聊": members by their
 * team nickname or name, the signed-in user as "你".
 */
public final class NotificationTextHelper {

    public static final NotificationTextHelper INSTANCE = new NotificationTextHelper();

    private NotificationTextHelper() {
    }

    public String getNotificationText(IMMessage message, String teamId) {
        MsgAttachment attachment = message.getAttachment();
        // instanceof is also false for a null attachment, so messages without one get the fallback
        // text.
        if (!(attachment instanceof NotificationAttachment)) {
            return "群通知";
        }
        NotificationAttachment notification = (NotificationAttachment) attachment;
        String from = name(teamId, message.getFromAccount());
        String targets = names(teamId, notification.getTargets());
        // The type's enum ordinal indexes NotificationTypeMap.CASE_BY_TYPE, and the value stored
        // there selects the case. Each pair of case values yields the same text.
        switch (NotificationTypeMap.CASE_BY_TYPE[
                notification.getType().ordinal()]) {
            case 1:
            case 2:
                return from + " 邀请 " + targets + " 加入了群聊";
            case 3:
            case 4:
                return targets + " 已被移出群聊";
            case 5:
            case 6:
                return from + " 退出了群聊";
            case 7:
            case 8:
                return from + " 解散了群聊";
            case 9:
            case 10:
                return from + " 更新了群信息";
            case 11:
            case 12:
                return targets + " 加入了群聊";
            case 13:
            case 14:
                return from + " 将群主转让给了 " + targets;
            case 15:
            case 16:
                return targets + " 被任命为管理员";
            case 17:
            case 18:
                return targets + " 被撤销了管理员身份";
            case 19:
            case 20:
                return from + " 接受邀请加入了群聊";
            case 21:
            case 22:
                return "管理员更新了 " + targets + " 的禁言状态";
            default:
                return "群通知";
        }
    }

    private static String name(String teamId, String account) {
        // A null account is shown as "管理员". Every other account's text comes from TeamUtils.
        return account == null ? "管理员" : TeamUtils.INSTANCE.getDisplayNameOrYou(teamId, account);
    }

    /**
     * Joins the names with '、' and puts no separator before the first one. Targets [a, b] whose
     * shown names are A and B give "A、B", and an empty list gives "".
     */
    private static String names(String teamId, List<String> accounts) {
        StringBuilder text = new StringBuilder();
        for (String account : accounts) {
            if (text.length() > 0) {
                text.append('、');
            }
            text.append(name(teamId, account));
        }
        return text.toString();
    }
}
