package com.tencent.qqmini.sdk.launcher.ui;

import java.util.ArrayList;

/**
 * Part of a plain stand-in of the Tencent QQ mini-game SDK. Builds the more-menu the host
 * chooses: each add call appends one item in the order called.
 */
public final class MoreItemList {

    private MoreItemList() {
    }

    public static final class Builder {

        private final ArrayList<MoreItem> items = new ArrayList<>();

        public Builder addShareWxFriends(String text, int drawable) {
            return add(MoreItem.ID_SHARE_WX_FRIENDS, text, drawable);
        }

        public Builder addShortcut(String text, int drawable) {
            return add(MoreItem.ID_SHORTCUT, text, drawable);
        }

        public Builder addRestart(String text, int drawable) {
            return add(MoreItem.ID_RESTART, text, drawable);
        }

        public Builder addAbout(String text, int drawable) {
            return add(MoreItem.ID_ABOUT, text, drawable);
        }

        public Builder addComplaint(String text, int drawable) {
            return add(MoreItem.ID_COMPLAINT, text, drawable);
        }

        public ArrayList<MoreItem> build() {
            return new ArrayList<>(items);
        }

        private Builder add(int id, String text, int drawable) {
            items.add(new MoreItem(id, text, drawable));
            return this;
        }
    }
}
