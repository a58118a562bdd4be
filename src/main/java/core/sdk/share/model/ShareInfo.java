/*
 * Mutable bag of share fields, filled through setters before the share is handed on. The strings
 * start as "" rather than null, while shareType starts at 0 and extra and the callback at null.
 * The id is fixed when the object is made, so two infos with the same content still differ.
 */
package core.sdk.share.model;

import java.util.UUID;

/**
 * What one share sends: its text, picture and link, its type, an extra object for the chat
 * channel, and the callback that receives its result. Each instance has its own id.
 */
public class ShareInfo {

    /**
     * A random UUID made once per instance; there is no setter, so it never changes.
     */
    private final String id = UUID.randomUUID().toString();

    private String title = "";

    private String shortTitle = "";

    private String name = "";

    private String subTitle = "";

    private String summary = "";

    private String imageUrl = "";

    private String url = "";

    /**
     * 0 until setShareType is called.
     */
    private int shareType;

    /**
     * Untyped, so the reader must cast it. For the chat channel it is a ShareMessage.
     */
    private Object extra;

    /**
     * null unless set, so whoever delivers the result must check it before calling onResult.
     */
    private ShareCallback shareCallback;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getName() {
        return name;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public ShareCallback getShareCallback() {
        return shareCallback;
    }

    public void setShareCallback(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }
}
