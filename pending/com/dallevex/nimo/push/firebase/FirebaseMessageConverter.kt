package com.dallevex.nimo.push.firebase

import com.google.firebase.messaging.RemoteMessage
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushMessageConverter
import com.dallevex.nimo.push.utils.parseIntOrZero

class FirebaseMessageConverter : PushMessageConverter<RemoteMessage> {

    /**
     * Maps the data payload to a PushMessage, and missing string keys stay null. Some keys differ
     * from the field names: text comes from content, subText from body and unionKey from kind.
     */
    override fun convert(received: Boolean, firebaseMessage: RemoteMessage): PushMessage {
        val data = firebaseMessage.data
        return PushMessage(pushId = data["pushId"],
            contentId = data["contentId"],
            serviceType = parseIntOrZero(data["servicetype"]),
            messageType = parseIntOrZero(data["messagetype"]),
            isShowPush = parseIntOrZero(data["isShowPush"]),
            isPassThrough = 1,
            pushBanner = parseIntOrZero(data["pushBanner"]),
            action = data["action"],
            actionJson = data["actionJson"],
            web = data["panel_web"],
            icon = data["icon"],
            picUrl = data["picUrl"],
            text = data["content"],
            title = data["title"],
            extra = data["extend"],
            unionKey = data["kind"],
            subText = data["body"],
            picType = parseIntOrZero(data["picType"]),
            isReceived = received)
    }
}
