package share.image;

/**
 * What a share sends into a group chat: its type and, for a small game, the share picture.
 */
public class ShareParam {

    public static final int TYPE_SMALL_GAME = 1;

    private int shareType = TYPE_SMALL_GAME;

    private SmallGameShareImage smallGameImage;

    public int getShareType() {
        return shareType;
    }

    public SmallGameShareImage getSmallGameImage() {
        return smallGameImage;
    }

    public void setSmallGameImage(SmallGameShareImage smallGameImage) {
        this.smallGameImage = smallGameImage;
    }
}
