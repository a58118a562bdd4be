package share.image;

/**
 * The group chat a share goes into: its id, its IM session and how it is shown.
 */
public class GroupInfo {

    private final long groupId;

    private final String sessionId;

    private final String groupName;

    private final String groupIcon;

    public GroupInfo(long groupId, String sessionId, String groupName, String groupIcon) {
        this.groupId = groupId;
        this.sessionId = sessionId;
        this.groupName = groupName;
        this.groupIcon = groupIcon;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }
}
