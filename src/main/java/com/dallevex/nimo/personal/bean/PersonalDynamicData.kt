/*
 * Base type for dynamic list entries that pairs an integer type code with a payload; init copies
 * both constructor arguments over the field defaults.
 */
package com.dallevex.nimo.personal.bean

/**
 * @note 个人主页动态列表数据实体
 */
abstract class PersonalDynamicData<T> constructor(type: Int, t: T) {
    var type: Int = TYPE_NONE //数据类型
    var data: T? = null//数据对象
    /**
     * 动态类型
     */
    companion object {
        const val TYPE_NONE = -1
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3
        const val TYPE_FOUR = 4
        const val TYPE_FIVE = 5

        const val TAG = "PersonalDynamicData"

    }

    init {
        this.type = type
        this.data = t
    }

}
