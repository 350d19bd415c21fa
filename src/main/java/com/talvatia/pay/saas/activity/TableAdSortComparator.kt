/*
 * Orders TableAdModel items by ascending sort through compareValues, which places nulls first.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.model.TableAdModel

class TableAdSortComparator : Comparator<TableAdModel>
{
    override fun compare(lhs: TableAdModel, rhs: TableAdModel): Int
    {
        return compareValues(lhs.sort, rhs.sort)
    }
}
