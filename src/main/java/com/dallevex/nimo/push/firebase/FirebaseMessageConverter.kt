package com.dallevex.nimo.push.firebase

import com.google.firebase.messaging.RemoteMessage
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.utils.parseIntOrZero

class FirebaseMessageConverter : PushMessageConverter<RemoteMessage> {

    /**
     * Maps the data payload to a PushMessage, and missing string keys stay null. Some keys differ
     * from the field names: h5Url comes from content, content from body and theme from picType.
     */
    override fun convert(received: Boolean, firebaseMessage: RemoteMessage): PushMessage {
        val data = firebaseMessage.data
        return PushMessage(pushId = data["pushId"],
            contentId = data["contentId"],
            serviceType = data["servicetype"].parseIntOrZero(),
            messageType = data["messagetype"].parseIntOrZero(),
            roomType = data["isShowPush"].parseIntOrZero(),
            pushType = 1,
            pushBanner = data["pushBanner"].parseIntOrZero(),
            action = data["action"],
            actionJson = data["actionJson"],
            panelWeb = data["panel_web"],
            iconUrl = data["icon"],
            picUrl = data["picUrl"],
            h5Url = data["content"],
            title = data["title"],
            extend = data["extend"],
            kind = data["kind"],
            content = data["body"],
            theme = data["picType"].parseIntOrZero(),
            isPassThrough = received)
    }
}
