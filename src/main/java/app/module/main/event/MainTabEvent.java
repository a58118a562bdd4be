package app.module.main.event;

/**
 * Asks the main screen to switch to a tab, and whether that tab should reload.
 */
public class MainTabEvent {

    private int tabIndex;
    private boolean needRefresh;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public boolean getNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
