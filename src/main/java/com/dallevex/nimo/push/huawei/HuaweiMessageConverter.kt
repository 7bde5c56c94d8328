/*
 * Turns a Huawei RemoteMessage into a PushMessage: its data string is parsed by parsePushContent
 * and handed, with isReceived unchanged, to a PushContentConverter built with 2.
 */
package com.dallevex.nimo.push.huawei

import com.huawei.hms.push.RemoteMessage
import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.utils.parsePushContent

/**
 * HuaweiMessageConverter
 *
 */
class HuaweiMessageConverter : PushMessageConverter<RemoteMessage> {

    private val contentConverter = PushContentConverter(2)

    override fun convert(isReceived: Boolean, data: RemoteMessage): PushMessage {
        val pushContent = data.data.parsePushContent()
        return contentConverter.convert(isReceived, pushContent)
    }
}
