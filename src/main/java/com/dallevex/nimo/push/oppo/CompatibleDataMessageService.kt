package com.dallevex.nimo.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService
import com.dallevex.nimo.push.PushServiceManager

class CompatibleDataMessageService : CompatibleDataMessageCallbackService() {
    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        // Only a non-null message is reported, as a pass-through message of type 4.
        if (message != null) {
            PushServiceManager.dispatchMessageReceived(4, true, message)
        }
    }
}
