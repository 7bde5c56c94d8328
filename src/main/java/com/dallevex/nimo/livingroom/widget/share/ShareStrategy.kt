/*
 * Defines how a share type produces the key used to look up its server share text.
 */
package com.dallevex.nimo.livingroom.widget.share

/**
 * Description:分享文案拉取模式接口
 */
interface ShareStrategy {
    /**
     * 构建宿主content
     */
     fun buildContent(typeCode: Long): String

    @Deprecated("不做方法区分了，所以在别处统一处理")
    fun buildContent(typeCode: String): String
}
