package common.chat.shared.module.announcement.model;

/**
 * One group announcement or rule as the announcement list shows it: a title, the rich content
 * (shown collapsed unless expanded), and an optional post link with its text.
 */
public final class AnnouncementItem {

    private final String title;
    private final String content;
    private final String postText;
    private final String postUrl;
    private final boolean expanded;

    public AnnouncementItem(String title, String content, String postText, String postUrl, boolean expanded) {
        this.title = title;
        this.content = content;
        this.postText = postText;
        this.postUrl = postUrl;
        this.expanded = expanded;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPostText() {
        return postText;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public boolean isExpanded() {
        return expanded;
    }
}
