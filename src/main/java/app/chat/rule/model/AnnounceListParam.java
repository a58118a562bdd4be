package app.chat.rule.model;

import java.util.ArrayList;

import common.chat.shared.module.announcement.model.AnnouncementItem;

/**
 * The list an announcement popup shows and its kind: {@link #TYPE_ANNOUNCE} for the group's
 * announcements, {@link #TYPE_RULE} for its rules.
 */
public final class AnnounceListParam {

    public static final int TYPE_ANNOUNCE = 111;

    public static final int TYPE_RULE = 333;

    private int type;

    private ArrayList<AnnouncementItem> list = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<AnnouncementItem> getList() {
        return list;
    }

    public void setList(ArrayList<AnnouncementItem> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }
}
