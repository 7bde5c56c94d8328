package com.dallevex.nimo.push.model

/**
 * Every argument is nullable, so implementations must handle a null token or info.
 */
interface OnNimoPushListener {

    /**
     * 推送状态回调
     * @param deviceToken String
     * @param errorCode Int
     */
    fun onPushStatus(deviceToken: String?, errorCode: Int)

    /*失败类*/
    fun onPushFailed(failedInfo: PushFailedInfo?)

    /**
     * 接收到推送消息
     * @param info PushNotificationInfo?
     */
    fun onPushNotification(info: PushNotificationInfo?)

    /**
     * notification显示成功的回调
     * @param info PushNotificationInfo?
     */
    fun onNotificationShown(info: PushNotificationInfo?)

    /**
     * 点击通知栏
     * @param info PushNotificationInfo?
     */
    fun onNotificationClicked(info: PushNotificationInfo?)

    /**
     * 通知栏消息删除时的回调
     * @param info PushNotificationInfo?
     */
    fun onNotificationDismissed(info: PushNotificationInfo?)
}
