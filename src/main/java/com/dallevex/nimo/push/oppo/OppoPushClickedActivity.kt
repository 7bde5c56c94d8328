/*
 * Handles a tap on a Heytap notification. It reads the "data" string extra and parses it as JSON
 * into PushContent, converts it as a non-pass-through message of type 4, and reports the click to
 * PushServiceManager. It then finishes at once, so nothing stays on screen.
 */
package com.dallevex.nimo.push.oppo

import android.app.Activity
import android.os.Bundle
import com.dallevex.nimo.push.PushContentConverter
import com.dallevex.nimo.push.PushServiceManager
import com.dallevex.nimo.push.utils.logTag
import com.dallevex.nimo.push.utils.parsePushContent
import com.dallevex.nimo.utils.LogUtil

class OppoPushClickedActivity : Activity() {

    private val contentConverter: PushContentConverter = PushContentConverter(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first read of the extra is used only for the log line; the content is parsed from a
        // second read below.
        val data = intent.getStringExtra("data")
        LogUtil.debug(logTag, "oppo push clicked: ${data ?: "no data"}")
        val content = intent.getStringExtra("data").parsePushContent()
        val pushMessage = contentConverter.convert(false, content)
        PushServiceManager.dispatchMessageClicked(4, pushMessage)
        finish()
    }
}
