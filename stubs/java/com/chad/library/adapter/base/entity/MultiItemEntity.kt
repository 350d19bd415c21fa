package com.chad.library.adapter.base.entity

/** Stand-in for MultiItemEntity of BaseRecyclerViewAdapterHelper 3.x: an item that names its view type. */
interface MultiItemEntity {
    val itemType: Int
}
