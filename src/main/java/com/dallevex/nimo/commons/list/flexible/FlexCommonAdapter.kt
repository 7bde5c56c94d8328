/*
 * Adds rows tagged with a view type to items. Null input adds nothing, and no change notification
 * is sent here.
 */
package com.dallevex.nimo.commons.list.flexible

/**
 * 支持按ViewType添加数据项的适配器
 */
abstract class FlexCommonAdapter : BaseFlexibleAdapter() {
    protected open fun<T> addItems(type: Int, results: List<T>?) {
        results?.forEach { item ->
            items?.add(FlexibleBean(type, item))
        }
    }

    protected open fun addTypeItem(type: Int) {
        items?.add(FlexibleBean(type))
    }
}
