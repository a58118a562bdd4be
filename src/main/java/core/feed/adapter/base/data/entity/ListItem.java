package core.feed.adapter.base.data.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An item of a feed list: it names its own view type, which the quick adapters use to pick the
 * holder, and says whether its row can be clicked, expanded or stays stuck to the top.
 */
public abstract class ListItem implements MultiItemEntity {

    @Override
    public abstract int getItemType();

    public abstract boolean isClickable();

    public abstract boolean isExpandable();

    public abstract boolean isSticky();
}
