/*
 * Takes data messages from the Heytap push SDK after the base class has handled them, and reports
 * each non-null one to PushServiceManager as a pass-through message of push type 4.
 */
package com.dallevex.nimo.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService
import com.dallevex.nimo.push.PushServiceManager

class DataMessageService : DataMessageCallbackService() {
    override fun processMessage(context: Context?, message: DataMessage?) {
        super.processMessage(context, message)
        if (message != null) {
            PushServiceManager.dispatchMessageReceived(4, true, message)
        }
    }
}
