package com.dallevex.nimo.push.model

/**
 * description：通知内容
 *
 */
data class PushNotificationInfo constructor(
    var pushId: String?,
    var action: String?,
    var serviceType: String?,
    var contentId: String?,
    var isShowRoom: Boolean?
) {

    /**
     * Body properties from here down are outside the data class equals, hashCode, toString and
     * copy, which use only the five constructor properties.
     */
    var flag: Boolean = false

    var priority: Int = 0

    var title: String? = null

    var content: String? = null

    var imageUrl: String? = null

    var badgeCount: Int = 0

    var style: Int = 0

    var category: String? = null

    var ringtone: String? = null

    var sound: String? = null

    var channelType: Int = 0

    var target: String? = null

    var source: String? = null

    var extra: String? = null

    var duration: Int = 0

    var label: String? = null

    var payload: String? = null

    // a push of a star-show room; the floating push window is styled for it
    var isStarShow: Boolean? = false

    companion object {
        /**
         * Single-bit values so they can be combined, e.g. FLAG_SILENT or FLAG_STICKY gives 0x5.
         */
        const val FLAG_SILENT = 0x00000001

        const val FLAG_URGENT = 0x00000002

        const val FLAG_STICKY = 0x00000004
    }

    /**
     * This overload requires a non-null isShowRoom and also sets payload.
     */
    constructor(
        payload: String?,
        pushId: String?,
        action: String?,
        serviceType: String?,
        contentId: String?,
        isShowRoom: Boolean
    ) : this(pushId, action, serviceType, contentId, isShowRoom) {
        // Skipping null leaves payload at its default of null.
        if (payload != null) {
            this.payload = payload
        }
    }

    /**
     * Id that the push SDK gave the message.
     */
    var messageId: String? = null

    /**
     * Which path delivered the message (1: the app's own dispatcher of Firebase data messages).
     */
    var pushSource: Int = 0

    // sub kind of the push (reported as "kind")
    var subId: String? = null

    // why the notification could not be shown, reported with the show event
    var failCause: String? = null

    /**
     * Picture style of the notification (PushNotificationManager.PIC_TYPE_*); rewritten to the
     * style actually shown.
     */
    var picType: Int = 0

    var iconUrl: String? = null

    var pictureUrl: String? = null

    /**
     * Whether the push is to be shown while the app is in front.
     */
    var isShowPush: Boolean = false

    var googleMessageId: String? = null

    /**
     * 1 web page (content is its url), 2 action link, 3 and 4 plain action.
     */
    var messageType: Int = 0

    var kind: String? = null

    var pushBanner: Int = 0

    /**
     * Per-language actions of an event push, a JSON list.
     */
    var desDiv: String? = null

    var extend: String? = null

    var body: String? = null

    /**
     * Id the notification was posted under, once shown.
     */
    var notificationId: Int = 0

    /**
     * Last tracked status: "0" shown, "2" intercepted.
     */
    var messageStatus: String? = null
}
