/*
 * A list row that is never clickable, expandable or sticky and always reports item type 9999. Its
 * name, sort index and count are read from the ItemConfigManager singleton once, at construction,
 * so later config changes don't reach existing items.
 */
package model.item;

import core.feed.adapter.base.data.entity.ListItem;
import core.feed.adapter.base.data.state.config.ItemConfigManager;

public class GameInfoItem extends ListItem {

    public String name = ItemConfigManager.getInstance().getConfig().getInfo().getName();
    public int sortIndex = ItemConfigManager.getInstance().getConfig().getInfo().getSortIndex();
    public int count = ItemConfigManager.getInstance().getCount();

    public int getSortIndex() {
        return sortIndex;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    /**
     * Only the name can be replaced afterwards; returns this so the call chains onto construction.
     */
    public GameInfoItem setName(String name) {
        this.name = name;
        return this;
    }


    @Override
    public int getItemType() {
        return 9999;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isSticky() {
        return false;
    }

}
