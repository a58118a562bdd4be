package com.netease.nimlib.sdk.msg.attachment;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the NetEase NIM IM SDK stand-in (only the members the app calls): the attachment of a
 * team notification message: what happened, and to which accounts (the members invited, removed,
 * muted ...; empty when it names none).
 */
public class NotificationAttachment implements MsgAttachment {

    private static final long serialVersionUID = 1L;

    private final NotificationType type;

    private final ArrayList<String> targets;

    public NotificationAttachment(NotificationType type, List<String> targets) {
        this.type = type;
        this.targets = targets == null ? new ArrayList<>() : new ArrayList<>(targets);
    }

    public NotificationType getType() {
        return type;
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"" + type.name() + "\",\"targets\":" + targets.size() + "}";
    }
}
