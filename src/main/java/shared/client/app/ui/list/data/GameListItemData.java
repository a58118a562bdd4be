package shared.client.app.ui.list.data;

import app.frame.AppInfoWrapper;

/**
 * What a game row view shows of one game: set the game and the page name, and the texts are read
 * from the game (icon, name, the first category as its info, and its server texts).
 */
public class GameListItemData {

    private AppInfoWrapper softData = AppInfoWrapper.getDefaultInstance();
    private String pageName = "";

    public AppInfoWrapper getSoftData() {
        return softData;
    }

    public void setSoftData(AppInfoWrapper softData) {
        this.softData = softData == null ? AppInfoWrapper.getDefaultInstance() : softData;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getIconUrl() {
        return softData.getBase().getThumbnail().getUrl();
    }

    public String getName() {
        return softData.getBase().getAppName();
    }

    public String getInfo() {
        return softData.getCategorysCount() > 0 ? softData.getCategorys(0).getName() : "";
    }

    public String getServerName() {
        return softData.getServerName();
    }

    public String getOpenServerDate() {
        return softData.getOpenServerDate();
    }

    public String getServerInfo() {
        return softData.getServerInfo();
    }
}
