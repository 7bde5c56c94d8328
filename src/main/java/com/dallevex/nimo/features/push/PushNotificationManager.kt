/*
 * A single object that serves as PushServiceManager's token, receive and click listener.
 * Registration and bind results are reported and tracked with the platform type resolved from
 * pushType. A pass-through message that passes NotificationChecker becomes a system notification,
 * plus a LivingPushMessageManager banner when requested, and is tracked as shown; a rejected one
 * is tracked with a different code. A click clears the stored icon push count and routes either
 * through SplashActivity or directly to a web page, the upgrade flow or PageDispatcher, and every
 * click is tracked.
 */
package com.dallevex.nimo.features.push

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.text.HtmlCompat

import com.dallevex.nimo.BaseAppManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.notification.NotificationData
import com.dallevex.nimo.common.notification.NotificationManager
import com.dallevex.nimo.event.UpdateAppEvent
import com.dallevex.nimo.features.push.ui.notification.NotificationChecker
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.livingroom.floating.push.message.LivingPushMessageManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.PushClickListener
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.PushReceiveListener
import com.dallevex.nimo.push.PushTokenListener
import com.dallevex.nimo.push.model.PushNotificationInfo
import com.dallevex.nimo.push.utils.PushConstance
import com.dallevex.nimo.push.utils.resolvePlatformType
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.MarketUtil
import com.dallevex.nimo.utils.SharedPreferenceManager

object PushNotificationManager : PushClickListener, PushReceiveListener, PushTokenListener {

    /**
     * Both result callbacks report the same four values; the tag "registerSDK" here and
     * "bindServer" in onBindResult separate SDK registration from server binding in the report.
     */
    override fun onRegisterResult(pushType: Int, code: Int, token: String, message: String) {
        reportPushRegisterCollector(resolvePlatformType(pushType), code, token, message, "registerSDK")
        trackPushGetToken(resolvePlatformType(pushType), code, token, message)
        LogUtil.info("push_log", "onRegisterResult: pushType: $pushType >> code: $code >> message: $message")
    }

    override fun onBindResult(pushType: Int, code: Int, token: String, message: String) {
        reportPushRegisterCollector(resolvePlatformType(pushType), code, token, message, "bindServer")
        trackTokenBindToServer(resolvePlatformType(pushType), code, token, message)
        LogUtil.info("push_log", "onBindResult: pushType: $pushType >> code: $code >> message: $message")
    }

    /**
     * Nothing is displayed here; this callback only reports, tracks and logs the message.
     */
    override fun onMessageReceived(pushMessage: PushMessage) {
        reportAnchorBroadcastPush(pushMessage)
        trackPushNotificationReceive(pushMessage)
        LogUtil.debug("push_log", "onPushReceived: $pushMessage")
    }

    override fun onPassThroughMessage(pushMessage: PushMessage) {
        val isPushCheckSuccess = NotificationChecker.checkMessage(pushMessage)
        if (isPushCheckSuccess) {
            // The id comes from resolveNotificationId, and the group key is
            // "<package>.group.<serviceType>", so service type 3 in package p gives group
            // "p.group.3". The title is wrapped in bold HTML, and a null title becomes empty bold
            // text through orEmpty.
            NotificationManager.sendNotification(
                    resolveNotificationId(pushMessage.serviceType),
                    "${AppProvider.getPackageName2()}.group.${pushMessage.serviceType}",
                    NotificationData(
                            pushMessage.theme,
                            HtmlCompat.fromHtml("<b>${pushMessage.title.orEmpty()}</b>", HtmlCompat.FROM_HTML_MODE_COMPACT),
                            pushMessage.content, pushMessage.iconUrl, pushMessage.picUrl, pushMessage
                    )
            )

            // A banner is shown only when pushBanner is exactly 1. Its room flag is true only for
            // roomType 1, and the platform type is resolved before it is stored.
            if (pushMessage.pushBanner == 1) {
                val manager = LivingPushMessageManager.getInstance()
                val info = PushNotificationInfo(pushMessage.pushId, pushMessage.action, pushMessage.serviceType.toString(), pushMessage.contentId, if (pushMessage.roomType == 1) true else false)
                info.imageUrl = pushMessage.content
                info.title = pushMessage.title
                info.content = pushMessage.iconUrl
                info.badgeCount = pushMessage.pushBanner
                info.style = pushMessage.messageType
                info.ringtone = pushMessage.actionJson
                info.category = pushMessage.h5Url
                info.channelType = pushMessage.theme
                info.sound = pushMessage.picUrl
                info.source = pushMessage.extend
                info.extra = pushMessage.kind
                info.duration = resolvePlatformType(pushMessage.pushType)
                manager.handleNotification(info)
            }

            // Show tracking uses "0" for a displayed message and "2" for one that
            // NotificationChecker rejected.
            trackPushNotificationShow(pushMessage, "0")
        } else {
            trackPushNotificationShow(pushMessage, "2")
        }
        LogUtil.debug("push_log", "sendNotification: $pushMessage")
    }

    override fun onPushClick(pushMessage: PushMessage) {
        // The stored icon push count is cleared to 0 on every click, before any routing happens.
        SharedPreferenceManager.putInt("icon_push_record", "Icon_push_num", 0)
        // Falls back to SplashActivity, with every message field as a string extra, when the app
        // is in the background or when a non-pass-through message fails NotificationChecker.
        // Pass-through messages are not checked again here.
        if (MultiProcessDataSource.isBackground || (!pushMessage.isPassThrough && !NotificationChecker.checkMessage(pushMessage))) {
            val context = AppProvider.getContext()
            PageFly.startPageWithArgsAndFlags(context, "com.dallevex.nimo.homepage.ui.activity.SplashActivity", Bundle().apply {
                putString("messagetype", pushMessage.messageType.toString())
                putString("servicetype", pushMessage.serviceType.toString())
                putString("sdk", resolvePlatformType(pushMessage.pushType).toString())
                putString("contentid", pushMessage.contentId)
                putString("content", pushMessage.content)
                putString("pushId", pushMessage.pushId)
                putString("url", pushMessage.h5Url)
                putString("title", pushMessage.title)
                putString("action", pushMessage.action)
            },Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            LogUtil.debug("push_log", "fly to splash")
        } else {
            when (pushMessage.messageType) {
                1 -> {
                    val context = AppProvider.getContext()
                    val bundle = Bundle().apply {
                        putString("url", pushMessage.h5Url)
                        putString("title", pushMessage.title)
                    }
                    PageFly.startPageWithArgs(context, "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle)
                    LogUtil.debug("push_log", "fly to h5: ${pushMessage.h5Url}")
                }

                5 -> {
                    val currentActivity = BaseAppManager.getInstance().getLastActivity()
                    // The last activity counts as home only if its canonical class name matches
                    // HomeActivity exactly; with no activity the result is false.
                    val isHomeActivity = if (currentActivity != null) currentActivity.javaClass.canonicalName == "com.dallevex.nimo.home.ui.HomeActivity" else false
                    if (isHomeActivity) {
                        // The UpdateAppEvent(7, true) is posted only if something subscribes to
                        // it. Away from home, a market URI for com.android.vending is tried first,
                        // with the web store URL as the fallback.
                        EventBusManager.postIfSubscribed(UpdateAppEvent(7, true))
                    } else {
                        MarketUtil.openMarketOrUrl(
                                "market://details?id=${AppProvider.getPackageName2()}",
                                "com.android.vending",
                                "https://play.google.com/store/apps/details?id=${AppProvider.getPackageName2()}"
                        )
                    }
                    LogUtil.debug("push_log", "upgrade push: isHomeActivity: $isHomeActivity")
                }

                else -> {
                    PageDispatcher.Builder()
                            .setContext(AppProvider.getContext())
                            .build()
                            .launchUriWithServiceType(Uri.parse(pushMessage.action), pushMessage.serviceType.toString())
                    LogUtil.debug("push_log", "fly to dist page by action: ${pushMessage.action}")
                }
            }
        }
        // Every click is tracked, whichever branch ran.
        trackPushNotificationClick(pushMessage)
        LogUtil.debug("push_log", "onPushClicked: $pushMessage")
    }

    // Service types accepted by PushConstance keep their own id; all others get a time-based id.
    private fun resolveNotificationId(serviceType: Int) =
            if (PushConstance.isRechargeCategory(serviceType.toString())) {
                // A kept service type reuses the same id for every message of that type. The
                // time-based id truncates the Long millisecond count to its low 32 bits, so it can
                // be negative, and two messages in the same millisecond get the same id.
                serviceType
            } else System.currentTimeMillis().toInt()
}
