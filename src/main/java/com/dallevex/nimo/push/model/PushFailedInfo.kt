/*
 * Carries a push failure's category, one of the TYPE_ constants or 0 by default, with a mutable
 * message that defaults to "error". toString quotes the message.
 */
package com.dallevex.nimo.push.model

data class PushFailedInfo(val failedType: Int = 0, var failedMsg: String = "error") {
    companion object {
        //外围相关问题
        const val TYPE_ONE = 1
        //Intent传值相关
        const val TYPE_TWO = 2
        //结构体解析与转换
        const val TYPE_THREE = 3
        //推送其他
        const val TYPE_FOUR = 4
    }

    override fun toString(): String {
        return "PushFailedInfo(failedType=$failedType, failedMsg='$failedMsg')"
    }

}
