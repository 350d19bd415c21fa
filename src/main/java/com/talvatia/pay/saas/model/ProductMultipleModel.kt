/*
 * Wraps a ProductRightModel as one row of a multi-type list, with itemType choosing the layout;
 * the one-argument constructor leaves the model null.
 */
package com.talvatia.pay.saas.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class ProductMultipleModel(
    override val itemType : Int,
    var productRightModel :ProductRightModel?) : MultiItemEntity {
    companion object{
        const val LAYOUT_TITLE = 1
        const val LAYOUT_DETAIL = 2
    }

    constructor(itemType: Int):this(itemType,null)
}
