/*
 * Builds analytics events and monitor dimensions for the push lifecycle: token acquisition,
 * binding the token to the server, registration monitoring, arrival, display, click, and anchor
 * broadcast pushes. Functions that take a PushMessage start from buildPushParams, which parses the
 * message action as a Uri to get the anchor id and fills the shared fields. Each caller then adds
 * its own keys and hands the map to DataTrackerManager.trackEventWithoutExtra or to a named
 * monitor collector's setDimensionParams. The token functions build their maps directly from the
 * current user, the device model and the version name. trackPushNotificationShow also calls
 * trackImRelatedPush for IM-type pushes.
 */
package com.dallevex.nimo.features.push

import android.net.Uri
import android.os.Build
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.provider.MultiProcessDataSource
import com.dallevex.nimo.push.PushMessage
import com.dallevex.nimo.push.utils.PushMessageHelper
import com.dallevex.nimo.push.utils.resolvePlatformType
import com.dallevex.nimo.usersystem.util.UserInfoUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.VersionUtil
import huya.com.libmonitor.NiMoMonitorManager
import huya.com.libmonitor.NiMoPushRegisterCollector
import huya.com.libmonitor.NimoAnchorBroadCastPushCollector

/**
 * 上报推送获取 token 的事件 (PushGetToken)
 *
 * - result = 0 为成功, 非 0 为失败
 *
 * - 入参:
 *      - sdkPlatform 推送 token 的来源平台
 *      - tokenValue token
 *      - resultCode 操作结果, 0=成功; 其余为失败
 *      - reason 失败的原因
 */
fun trackPushGetToken(
    sdkPlatform: Int,
    resultCode: Int,
    tokenValue: String?,
    reason: String?,
) {
    val tracker = DataTrackerManager.getInstance()
    val param: MutableMap<String, String?> = HashMap()
    // This map matches trackTokenBindToServer key for key, and only the event name differs, so
    // fields added here should be added there as well.
    param["sdk"] = sdkPlatform.toString()
    param["token_id"] = tokenValue
    // uid is read from the currently logged-in user at report time, not taken from the token.
    param["uid"] = AppProvider.getUserInfo().udbUserId.toString()
    // 操作结果, 0表示成功，其余情况为失败
    param["result"] = if (resultCode == 0) "success" else "failure"
    // 失败的原因, 取决于上面的result字段
    param["reason"] = reason
    param["model"] = Build.MODEL
    param["appversion"] = CommonViewUtil.getVersionName()
    tracker.trackEventWithoutExtra("PushGetToken", param)
}

/**
 * 上报 token 绑定到服务端的事件 (TokenBindToServer)
 *
 * - 入参:
 *      - sdkPlatform 推送 token 的来源平台
 *      - tokenValue token
 *      - resultCode 操作结果, 0=成功; 其余为失败
 *      - reason 失败的原因
 */
fun trackTokenBindToServer(
    sdkPlatform: Int,
    resultCode: Int,
    tokenValue: String?,
    reason: String?,
) {
    val tracker = DataTrackerManager.getInstance()
    val param: MutableMap<String, String?> = HashMap()
    param["sdk"] = sdkPlatform.toString()
    param["token_id"] = tokenValue
    param["uid"] = AppProvider.getUserInfo().udbUserId.toString()
    // 操作结果, 0表示成功，其余情况为失败
    param["result"] = if (resultCode == 0) "success" else "failure"
    // 失败的原因, 取决于上面的result字段
    param["reason"] = reason
    param["model"] = Build.MODEL
    param["appversion"] = CommonViewUtil.getVersionName()
    // Sent the same way as PushGetToken: for example, resultCode 3 is reported as result=failure
    // together with the given reason.
    tracker.trackEventWithoutExtra("TokenBindToServer", param)
}

/**
 * 将 Push 注册结果写入 NiMoPushRegisterCollector 的监控维度
 *
 * - 入参:
 *      - sdkPlatform 推送 token 的来源平台
 *      - resultCode 操作结果
 *      - tokenValue token
 *      - reason 失败的原因
 *      - reportType 上报的类型
 */
fun reportPushRegisterCollector(
    sdkPlatform: Int,
    resultCode: Int,
    tokenValue: String?,
    reason: String?,
    reportType: String?,
) {
    // Carries the same fields as the token events plus report_type, but goes to a monitor
    // collector instead of DataTrackerManager.
    val param: MutableMap<String, String?> = HashMap()
    param["sdk"] = sdkPlatform.toString()
    param["token_id"] = tokenValue
    param["uid"] = AppProvider.getUserInfo().udbUserId.toString()
    // 操作结果, 原样上报
    param["result"] = resultCode.toString()
    // 失败的原因, 取决于上面的result字段
    param["reason"] = reason
    param["model"] = Build.MODEL
    param["appversion"] = CommonViewUtil.getVersionName()
    // 上报的类型
    param["report_type"] = reportType
    // Exceptions from the collector lookup, the cast or setDimensionParams are logged at debug
    // level and swallowed, so they do not reach the caller.
    try {
        val registerCollector: NiMoPushRegisterCollector? =
            NiMoMonitorManager.getInstance()
                .getMonitorCollector("NiMoPushRegisterCollector") as NiMoPushRegisterCollector?
        if (registerCollector != null) {
            registerCollector.setDimensionParams(param as MutableMap<String, String>)
        }
    } catch (e: Exception) {
        LogUtil.d("push_log", "push Register collector error $e")
    }
}


/**
 * 将主播开播推送写入 NimoAnchorBroadCastPushCollector 的监控维度
 *
 * - 在 buildPushParams 的公共字段上追加
 *   service_type / udb_user_id / device_id / push_background / version_num 几个监控维度
 *
 * - 入参:
 *      - pushMessage 推送内容
 */
fun reportAnchorBroadcastPush(pushMessage: PushMessage) {
    // Stale cached user info is resynced first, so the udb_user_id read below reflects the current
    // login.
    val isLoginStateChanged: Boolean = UserInfoUtil.isUserInfoStale()
    if (isLoginStateChanged) {
        LogUtil.e("push_log", "login State Change, need init UserInfo From Local")
        UserInfoUtil.syncUserInfo()
    }
    val inBackground: Boolean =
        MultiProcessDataSource.isBackground
    val pushGround = if (inBackground) "1" else "0"
    val versionName: String = VersionUtil.getVersionName(AppProvider.getContext())
    val versionCode = VersionUtil.getVersionCode()
    // For example, version name 1.2.3 with code 456 gives "1.2.3_456".
    val versionNum = "${versionName}_${versionCode}"
    // None of the keys added below overlap the buildPushParams keys, so both the anchor-based uid
    // and the viewer's udb_user_id are reported.
    val param: MutableMap<String, String?> = buildPushParams(pushMessage)
    param["service_type"] = pushMessage.serviceType.toString()
    // 用户id
    param["udb_user_id"] = AppProvider.getUserInfo().udbUserId.toString()
    // 设备唯一identify
    param["device_id"] = CommonUtil.getAndroidId()
    // 推送时处于前后台的界面状态，0:前台，1:后台
    param["push_background"] = pushGround
    // app版本号, 格式为 版本名_版本号
    param["version_num"] = versionNum
    // As in reportPushRegisterCollector, collector failures are only logged, and the push flow
    // continues.
    try {
        val registerCollector: NimoAnchorBroadCastPushCollector? =
            NiMoMonitorManager.getInstance()
                .getMonitorCollector("NimoAnchorBroadCastPushCollector") as NimoAnchorBroadCastPushCollector?
        if (registerCollector != null) {
            registerCollector.setDimensionParams(param as MutableMap<String, String>)
        }
    } catch (e: Exception) {
        LogUtil.d("push_log", "push collector error: " + e.message)
    }
}

/**
 * 推送到达客户端时上报埋点
 *
 * - way 区分 starshow / game;
 * - result 这里记的是 pushId
 *
 * - 入参:
 *      - pushMessage 推送消息体
 */
fun trackPushNotificationReceive(pushMessage: PushMessage) {
    // situation is "1" when the app is in the background as the push arrives and "0" otherwise.
    val situation =
        if (MultiProcessDataSource.isBackground) "1" else "0"
    val param: MutableMap<String, String?> = buildPushParams(pushMessage)
    // roomType 1 maps to starshow, and every other value maps to game.
    param["way"] = if (pushMessage.roomType == 1) "starshow" else "game"
    param["type"] = pushMessage.serviceType.toString()
    // Both result and the shared push_id carry the pushId for this event.
    param["result"] = pushMessage.pushId
    param["situation"] = situation
    val contentId: String? = pushMessage.contentId
    // A null contentId is reported as "0".
    param["content_id"] = contentId ?: "0"
    DataTrackerManager.getInstance()
        .trackEventWithoutExtra("push_notification_receive", param)
}

/**
 * 推送通知展示时上报埋点
 *
 * - serviceType 为 24 或 125 时额外上报 IM 相关推送事件
 *
 * - 入参:
 *      - pushMessage 推送消息体
 *      - cause 没展示出来的原因
 */
fun trackPushNotificationShow(pushMessage: PushMessage, cause: String) {
    // Has the same shape as the arrival event but without situation, and adds failcause from the
    // caller.
    val param: MutableMap<String, String?> = buildPushParams(pushMessage)
    param["way"] = if (pushMessage.roomType == 1) "starshow" else "game"
    param["type"] = pushMessage.serviceType.toString()
    val contentId: String? = pushMessage.contentId
    param["content_id"] = contentId ?: "0"
    param["result"] = pushMessage.pushId
    // 没展示出来的原因
    param["failcause"] = cause
    DataTrackerManager.getInstance()
        .trackEventWithoutExtra("push_notification_show", param)
    // serviceType is compared as text, so only 24 and 125 trigger the extra IM event, which is
    // sent after push_notification_show.
    if (pushMessage.serviceType.toString() == "24" ||
        pushMessage.serviceType.toString() == "125"
    ) {
        trackImRelatedPush(pushMessage)
    }
}

/**
 * 上报 IM 消息推送展示的事件埋点
 *
 * - 仅当 action 为 nimo / nimotv scheme 时上报, 取不到的参数上报为空字符串
 *
 * - 入参:
 *      - pushMessage 推送消息体
 */
fun trackImRelatedPush(pushMessage: PushMessage) {
    val action: String? = pushMessage.action
    if (action != null) {
        //  解析为 Uri
        val uri = Uri.parse(action)
        val scheme = uri.scheme
        if ("nimo" == scheme || "nimotv" == scheme) {
            // 从 Uri 中获取参数
            val messageId = uri.getQueryParameter("message_id")
            val sessionId = uri.getQueryParameter("sessionId")
            val sessionType = uri.getQueryParameter("sessionType")
            val paramMap: MutableMap<String, String?> = HashMap()
            paramMap["im_type"] = sessionType ?: ""
            paramMap["msgid"] = messageId ?: ""
            paramMap["contentid"] = sessionId ?: ""
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "sys/show/im_related_push", paramMap
            )
        }
    }
}

/**
 * 推送通知被点击时上报埋点
 *
 * - way 区分 starshow / game;
 * - result 这里记的是 pushId
 *
 * - 入参:
 *      - pushMessage 推送消息体
 */
fun trackPushNotificationClick(pushMessage: PushMessage) {
    // Has the same fields as the arrival event minus situation, sent under the click event name.
    val param: MutableMap<String, String?> = buildPushParams(pushMessage)
    param["way"] = if (pushMessage.roomType == 1) "starshow" else "game"
    param["type"] = pushMessage.serviceType.toString()
    param["result"] = pushMessage.pushId
    val contentId: String? = pushMessage.contentId
    param["content_id"] = contentId ?: "0"
    DataTrackerManager.getInstance()
        .trackEventWithoutExtra("push_notification_click", param)
}


/**
 * 组装 push 类埋点的公共字段
 *
 * - 某个事件如果有私有字段, 在外层用 put() 追加即可
 *
 * - 入参:
 *      - message 推送消息体
 */
private fun buildPushParams(message: PushMessage): MutableMap<String, String?> {
    // A null action is parsed as an empty string instead of being passed on as null.
    val uri: Uri? = Uri.parse(message.action ?: "")
    // 从 action 中解析主播 ID
    val anchorId = PushMessageHelper.getAnchorIdFromUri(uri)
    // 推送样式, 2为小图样式，3为大图样式，其余为系统样式
    val styleTxt: String = when (message.theme) {
        2 -> "small_image"
        3 -> "big_image"
        else -> "system_style"
    }
    val param: MutableMap<String, String?> = HashMap()
    // uid 同样上报主播 ID
    param["uid"] = anchorId
    //主播ID(用户ID)
    param["anchor_id"] = anchorId
    //推送样式
    param["push_style"] = styleTxt
    //推送id
    param["push_id"] = message.pushId
    //推送类型
    param["kind"] = message.kind
    // banner 样式
    param["pushBanner"] = message.pushBanner.toString()
    param["content"] = message.h5Url
    //消息类型
    param["messagetype"] = message.messageType.toString()
    //推送SDK分类
    param["sdk"] = resolvePlatformType(message.pushType).toString()
    // Each call returns a new map, so callers can add event-specific keys without affecting other
    // events.
    return param
}
