package core.list.adapter.base.paging.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import recycler.adapter.item.BaseItem;

/**
 * A row of a paged list; its item type picks the holder the adapter creates.
 */
public abstract class ItemData extends BaseItem implements MultiItemEntity {
}
