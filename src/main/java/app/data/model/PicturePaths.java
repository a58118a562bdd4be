package app.data.model;

import java.io.Serializable;

/**
 * Where a chat picture is: the original file on this device, its thumbnail file and its URL on the
 * server; "" for a place it is not.
 */
public final class PicturePaths implements Serializable {

    private String originPath = "";
    private String thumbnailPath = "";
    private String picUrl = "";

    public String getOriginPath() {
        return originPath;
    }

    public void setOriginPath(String originPath) {
        this.originPath = originPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
