package com.chad.library.adapter.base.entity;

/**
 * Replacement of the BaseRecyclerViewAdapterHelper fork's multi-type item (the library is not
 * served by any registry), written from its callers: an item that names its own view type, which
 * the quick adapters use to pick the holder to create.
 */
public interface MultiItemEntity {

    int getItemType();
}
