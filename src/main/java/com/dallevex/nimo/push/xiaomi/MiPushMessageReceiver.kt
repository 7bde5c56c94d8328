/*
 * Receives Xiaomi push SDK callbacks and forwards them to PushServiceManager under push type 3.
 * Arrived notifications are dispatched raw with the flag false, and pass-through messages are
 * dispatched raw with the flag true. A clicked notification is first converted by the registered
 * service and then dispatched as a click.
 */
package com.dallevex.nimo.push.xiaomi

import android.content.Context
import com.dallevex.nimo.push.PushService
import com.dallevex.nimo.push.PushServiceManager
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class MiPushMessageReceiver: PushMessageReceiver() {
    override fun onReceivePassThroughMessage(context: Context?, message: MiPushMessage?) {
        super.onReceivePassThroughMessage(context, message)
        message ?: return
        PushServiceManager.dispatchMessageReceived(3, true, message)
    }

    override fun onNotificationMessageClicked(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageClicked(context, message)
        message ?: return
        val service = PushServiceManager.getService(3)
        service ?: return
        // The cast assumes the service registered for type 3 handles MiPushMessage. The click is
        // dispatched under the converted message's own pushType rather than a fixed 3.
        val message1 = (service as PushService<MiPushMessage>).convertMessage(false, message)
        PushServiceManager.dispatchMessageClicked(message1.pushType, message1)
    }

    override fun onNotificationMessageArrived(context: Context?, message: MiPushMessage?) {
        super.onNotificationMessageArrived(context, message)
        message ?: return
        PushServiceManager.dispatchMessageReceived(3, false, message)
    }

    override fun onReceiveRegisterResult(
        context: Context?,
        message: MiPushCommandMessage?
    ) {
        super.onReceiveRegisterResult(context, message)
    }
}
