package app.adapter.entity;

import core.list.adapter.base.paging.data.ItemData;

/**
 * A row of the reservation and soft lists, loaded a page at a time.
 */
public abstract class BaseItemData extends ItemData {
}
