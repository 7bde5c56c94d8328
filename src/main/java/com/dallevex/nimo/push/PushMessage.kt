/*
 * Serializable value type holding one push notification's identifiers, display fields, URLs and
 * action payload, built by a PushMessageConverter and handed to receive and click listeners.
 */
package com.dallevex.nimo.push

import java.io.Serializable

/**
 * pushType, action and theme stay mutable after construction, and isPassThrough defaults to true.
 */
data class PushMessage(
        val pushId      : String?,
        val contentId   : String?,
        val serviceType : Int,
        val messageType : Int,
        val roomType    : Int,
        var pushType    : Int,
        val pushBanner  : Int,
        var action      : String?,
        val actionJson  : String?,
        val panelWeb    : String?,
        var theme       : Int,
        val h5Url       : String?,
        val iconUrl     : String?,
        val picUrl      : String?,
        val title       : String?,
        val extend      : String?,
        val kind        : String?,
        val content     : String?,
        var isPassThrough : Boolean = true          // 消息透传, 默认都是透传消息
): Serializable
