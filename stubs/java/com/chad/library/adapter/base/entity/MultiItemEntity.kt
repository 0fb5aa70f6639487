// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity (BaseRecyclerViewAdapterHelper 2.x, served only by JitPack), not served by any registry.
package com.chad.library.adapter.base.entity

/**
 * An item of a BaseMultiItemQuickAdapter; itemType picks the layout its row is inflated from.
 */
interface MultiItemEntity {
    val itemType: Int
}
