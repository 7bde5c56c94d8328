/*
 * Top-level helpers for live-room code: dp conversion, a search of the room's notice list,
 * localized labels for follower-mode and slow-mode durations, a duration formatter, template
 * filling with language and night-mode theme, and eligibility checks on two notification types.
 * Each function reads global singletons or string resources at call time and keeps no state of its
 * own.
 */
package com.dallevex.nimo

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.itemtallybase.ItemTallyInfoNotify
import com.calnorel.wup.paychat.PayChatRichTextNotice

/**
 * dp 转成 px
 */
fun Float.dpToPx(): Int {
    return DensityUtil.dpToPx(NiMoApplication.getContext(), this)
}

/**
 * 直播间消息列表是否有某类消息
 */
fun hasLivingRoomMessageOfType(type: Int): Boolean {
    // The notice list is searched only while the manager reports isWaitingForLogin; otherwise, or
    // when the list is null, the answer is false.
    return if (LivingRoomManager.getInstance().isWaitingForLogin()) {
        LivingRoomManager.getInstance()
            .getNoticeList()
            ?.find { it.type == type } != null
    }
    else {
        false
    }
}

/**
 * 获取 Follower Mode 时长的 val
 */
fun getFollowerModeLabel(followerModeDuration: Long): String? {
    // Only seven exact values have a label; any other duration, including 0, returns null.
    return when (followerModeDuration) {
        600L -> {
            ResourceUtils.getString5R(R.string.streamer_channelmode_followeroptions2)
        }
        1800L -> {
            ResourceUtils.getString5R(R.string.streamer_channelmode_followeroptions3)
        }
        3600L -> {
            ResourceUtils.getString5R(R.string.streamer_channelmode_followeroptions4)
        }
        86400L -> {
            ResourceUtils.getString5R(R.string.streamer_channelmode_followeroptions5)
        }
        259200L -> {
            ResourceUtils.getString5R(R.string.streamer_channelmode_followeroptions6)
        }
        604800L -> {
            ResourceUtils.getString5R(R.string.streamer_channelmode_followeroptions7)
        }
        2592000L -> {
            ResourceUtils.getString5R(R.string.streamer_channelmode_followeroptions8)
        }
        else -> null
    }
}

/**
 * 格式化 slow mode interval
 */
fun formatSlowModeInterval(interval: Int): String {
    // Only the four listed values are shown in minutes, so 60 becomes "1 min" but 90 becomes "90
    // s"; the text is then inserted into the localized template.
    val intervalStr = when (interval) {
        60 -> "1 min"
        120 -> "2 min"
        600 -> "10 min"
        1200 -> "20 min"
        else -> "$interval s"
    }
    return String.format(ResourceUtils.getString5R(R.string.noticable_comment_3619), intervalStr)
}

/**
 * 格式化时长，多少天，多小时，多少分钟，多少秒
 */
fun formatDuration(duration: Long): String {
    // Treats the input as seconds and splits it by successive division and remainder, e.g. 90061
    // gives 1 day, 1 hour, 1 minute and 1 second.
    var duration = duration
    val days = duration / (60 * 60 * 24)

    duration %= (60 * 60 * 24)
    val hours = duration / (60 * 60)

    duration %= (60 * 60)
    val minutes = duration / 60

    duration %= 60
    val seconds = duration

    // Zero units are skipped and each part starts with a space, so the result has a leading space
    // and is empty for 0 or negative input.
    val builder = StringBuilder()
    if (days > 0) {
        builder.append(" " + days + " " + ResourceUtils.getString5R(R.string.common_timeunit_day))
    }
    if (hours > 0) {
        builder.append(" " + hours + " " + ResourceUtils.getString5R(R.string.common_timeunit_hour))
    }
    if (minutes > 0) {
        builder.append(" " + minutes + " " + ResourceUtils.getString5R(R.string.common_timeunit_min))
    }
    if (seconds > 0) {
        builder.append(" " + seconds + " " + ResourceUtils.getString5R(R.string.common_timeunit_sec))
    }
    return builder.toString()
}

/**
 * 填充模板变量
 *
 * [lang] 语言
 * [theme] 主题
 */
@JvmOverloads
fun String.fillTemplate(params: Map<String, String>? = null): String {
    val isNightShift = NightShiftManager.getInstance().isNightMode()
    val lang = LanguageUtil.getSystemLcid()
    val theme = if (isNightShift) "2" else "1"

    // Every occurrence of each placeholder is replaced; theme is "2" in night mode and "1"
    // otherwise.
    var result = this.replace("[lang]", lang)
        .replace("[theme]", theme)

    // Keys are replaced literally in the map's iteration order, so a value containing a later key
    // gets replaced again.
    params?.forEach {
        result = result.replace(it.key, it.value)
    }

    return result
}

/**
 * 计费会话信息是否在某一场景的通知显示列表中
 */
fun PayChatRichTextNotice.isPayChatNoticeEligible(): Boolean {
    return (iSource == 0 || iSource == 1 || iSource == 2) && (iRuleType == 1 || iRuleType == 2)
}

/**
 * 是否带有观众系统消息（需有记录）
 */
fun ItemTallyInfoNotify?.hasAudienceSystemMessage(): Boolean {
    // A null receiver, a missing tRecord, or null or empty message content all return false.
    val notify = this ?: return false
    if (notify.tRecord == null) return false
    return !notify.tAudienceSystemMessage?.mContent.isNullOrEmpty()
}
