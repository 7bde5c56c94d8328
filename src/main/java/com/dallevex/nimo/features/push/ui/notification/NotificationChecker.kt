/*
 * Decides whether a push message may be shown, and rewrites parts of it in place. Message types
 * outside 1..11 are rejected at once. Otherwise a per-type rule judges the action link, then the
 * theme is remapped through an A/B config and the action gets tracking parameters. The theme and
 * action are rewritten even when the message is judged invalid.
 */
package com.dallevex.nimo.features.push.ui.notification

import android.net.Uri
import android.text.TextUtils
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.utils.PushMessageHelper
import com.dallevex.nimo.utils.CommonUtil

object NotificationChecker {

    /** 校验消息是否满足展示条件 */
    fun checkMessage(pushMessage: PushMessage): Boolean {
        // Returns before anything is changed, so messages of unknown types are left untouched.
        if (!isKnownMessageType(pushMessage.messageType)) {
            return false
        }
        var action = pushMessage.action
        val isValid: Boolean
        // Type 2 takes its link from resolveAction. Types 3, 4, 6, 8, 9, 10 and 11 need a
        // non-empty action. Types 1, 5 and 7 always pass.
        when (pushMessage.messageType) {
            1 -> {
                isValid = true
            }
            2 -> {
                action = resolveAction(pushMessage.serviceType, action, pushMessage.actionJson)
                isValid = action.isNullOrEmpty().not()
            }
            3, 4, 6, 8, 9, 10, 11 -> {
                isValid = pushMessage.action.isNullOrEmpty().not()
            }
            else -> {
                isValid = true
            }
        }
        pushMessage.theme = normalizeMessageType(pushMessage.theme)
        pushMessage.action = appendSourceParams(action, pushMessage.panelWeb)
        return isValid
    }

    /**
     * Adds from=push unless the text "from" already appears. For example, "a?x=1" becomes
     * "a?x=1&from=push". For a nimo or nimotv living_room link that already carries panel_web, the
     * result is source plus "&panel_web_v2=" and the encoded panelWeb.
     */
    private fun appendSourceParams(source: String?, panelWeb: String?): String? {
        var action = source
        if (!action.isNullOrEmpty()) {
            if (!action.contains("from")) {
                action = "$action${if (action!!.contains("?")) "&" else "?"}from=push"
            }
            if (!TextUtils.isEmpty(panelWeb)) {
                val parse = Uri.parse(source)
                val scheme = parse.scheme
                if ((scheme == "nimo" || scheme == "nimotv") && parse.lastPathSegment == "living_room") {
                    val url = parse.getQueryParameter("panel_web")
                    if (!url.isNullOrEmpty()) {
                        try {
                            action = StringBuilder(source!!).append("&").append("panel_web_v2").append("=").append(Uri.encode(panelWeb)).toString()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        return action
    }

    /** 标准化消息类型 */
    private fun normalizeMessageType(type: Int): Int {
        val config = ABTestManager.getInstance().getRawIntConfig("ab_test_push_message_show_special")
        return when (config) {
            0 -> if (type in 1..3) 0 else type
            else -> if (type in 1..4) 0 else type
        }
    }

    /**
     * For service type 3, a JSON-array actionJson may supply a locale-specific link, falling back
     * to action. The link is kept if it is non-empty while the app is in the background, or if it
     * does not point at the current room. Otherwise null is returned, which makes a type 2 message
     * invalid.
     */
    private fun resolveAction(type: Int, action: String?, actionJson: String?): String? {
        val isBackground = MultiProcessDataSource.isBackground

        var eventUrl = action
        if (type == "3".toInt()) {
            if (actionJson.isNullOrEmpty().not() && CommonUtil.isJsonArray(actionJson)) {
                val urlInfoList = PushMessageHelper.parseEventRoomList(actionJson)
                eventUrl = PushMessageHelper.findActionForLocale(urlInfoList).takeIf { it.isNullOrEmpty().not() } ?: eventUrl
            }
        }
        return if ((eventUrl.isNullOrEmpty().not() && isBackground) || PushMessageHelper.isCurrentRoomUri(Uri.parse(eventUrl.orEmpty())).not()) {
            eventUrl
        } else {
            null
        }
    }

    private fun isKnownMessageType(type: Int) = type in 1..11
}
