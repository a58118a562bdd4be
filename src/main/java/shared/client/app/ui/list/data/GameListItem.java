/*
 * Row data for one game in a paged list: the game, its report page name, side margins and two
 * click listeners. Setters return the item itself so they can be chained. The adapter picks the
 * row's view by the item type, which is always ITEM_TYPE.
 */
package shared.client.app.ui.list.data;

import android.view.View;

import app.frame.AppInfoWrapper;
import core.list.adapter.base.paging.data.ItemData;

/**
 * One game row of a game list: the game, the page name its reports carry, the margins the row
 * keeps on its sides, the callback its download button runs and the listener a row click runs
 * after the navigation.
 */
public class GameListItem extends ItemData {

    /**
     * Must stay unique among the row types one adapter shows, since the adapter picks the layout
     * by this value alone.
     */
    public static final int ITEM_TYPE = 2001;

    /**
     * Null until set when the no-argument constructor is used; unlike GameListItemData, no default
     * game is put in its place.
     */
    private AppInfoWrapper softData;
    /**
     * Empty rather than null by default; the setter stores null as given.
     */
    private String pageName = "";
    private View.OnClickListener downloadClickCallback;
    private View.OnClickListener itemClickListener;
    /**
     * Both margins default to 0 until set.
     */
    private int marginStart;
    private int marginEnd;

    public GameListItem() {
    }

    public GameListItem(AppInfoWrapper softData) {
        this.softData = softData;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    public AppInfoWrapper getSoftData() {
        return softData;
    }

    /**
     * Returning this lets an item be built in one chain, e.g. new
     * GameListItem(game).setPageName(name).setMarginStart(m).
     */
    public GameListItem setSoftData(AppInfoWrapper softData) {
        this.softData = softData;
        return this;
    }

    public String getPageName() {
        return pageName;
    }

    public GameListItem setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public View.OnClickListener getDownloadClickCallback() {
        return downloadClickCallback;
    }

    public GameListItem setDownloadClickCallback(View.OnClickListener downloadClickCallback) {
        this.downloadClickCallback = downloadClickCallback;
        return this;
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public GameListItem setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public GameListItem setMarginStart(int marginStart) {
        this.marginStart = marginStart;
        return this;
    }

    public int getMarginEnd() {
        return marginEnd;
    }

    public GameListItem setMarginEnd(int marginEnd) {
        this.marginEnd = marginEnd;
        return this;
    }
}
