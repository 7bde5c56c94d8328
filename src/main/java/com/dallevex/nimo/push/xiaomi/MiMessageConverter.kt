/*
 * Turns a Xiaomi push message into the app's PushMessage: its content string is parsed with
 * parsePushContent, then handed to a PushContentConverter built for push type 3.
 */
package com.dallevex.nimo.push.xiaomi

import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.utils.parsePushContent
import com.xiaomi.mipush.sdk.MiPushMessage

class MiMessageConverter: PushMessageConverter<MiPushMessage> {
    private val converter = PushContentConverter(3)

    override fun convert(isPassThrough: Boolean, data: MiPushMessage): PushMessage {
        val content = data.content.parsePushContent()
        return converter.convert(isPassThrough, content)
    }
}
