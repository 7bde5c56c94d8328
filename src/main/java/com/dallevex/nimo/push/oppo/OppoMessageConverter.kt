/*
 * Turns a Heytap DataMessage into a PushMessage. It parses the message's content string as JSON
 * into PushContent, then passes that to a PushContentConverter fixed to push type 4.
 */
package com.dallevex.nimo.push.oppo

import com.heytap.msp.push.mode.DataMessage
import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.utils.parsePushContent

class OppoMessageConverter : PushMessageConverter<DataMessage> {

    private val contentConverter: PushContentConverter = PushContentConverter(4)

    override fun convert(passThrough: Boolean, data: DataMessage): PushMessage {
        val content = data.content.parsePushContent()
        return contentConverter.convert(passThrough, content)
    }
}
