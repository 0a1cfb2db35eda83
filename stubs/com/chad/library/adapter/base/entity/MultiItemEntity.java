// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.entity.MultiItemEntity).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The view type of the item's row. */
    int getItemType();
}
