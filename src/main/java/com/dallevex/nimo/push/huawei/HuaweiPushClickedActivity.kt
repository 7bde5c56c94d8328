/*
 * Opened by a tap on a notification, it reads the "data" string extra, parses it into push content
 * and dispatches it under 2 as a clicked, not received, message, then finishes at once.
 */
package com.dallevex.nimo.push.huawei

import android.app.Activity
import android.os.Bundle
import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.utils.parsePushContent

/**
 * 点击推送消息通知，进入该activity
 *
 */
class HuaweiPushClickedActivity : Activity() {

    private val contentConverter = PushContentConverter(2)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = intent.getStringExtra("data")
        val pushContent = content.parsePushContent()
        val message = contentConverter.convert(false, pushContent)
        PushServiceManager.dispatchMessageClicked(2, message)
        finish()
    }

}
