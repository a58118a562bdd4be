package app.chat.rule.callback;

import java.util.ArrayList;

import common.chat.shared.module.announcement.model.AnnouncementItem;

/**
 * Receives a group's announcements or rules from RuleQueryManager, on the main thread.
 */
public interface RuleQueryCallback {

    void onError(int code, String errMsg);

    void onResult(ArrayList<AnnouncementItem> list);
}
