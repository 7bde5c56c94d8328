/*
 * Singleton registry of the available push services keyed by push type, filled once from
 * Push.availablePushes(). The main process wires token and click listeners, starts registration
 * and flushes queued clicks. The push process wires the receive listener and flushes queued
 * arrivals. Either init sets initialized, and until then dispatched messages are queued inside the
 * service. Token changes and app state changes rebind stored tokens through each service.
 */
package com.dallevex.nimo.push

import android.content.Context
import com.dallevex.nimo.push.utils.loadRegisteredToken
import com.dallevex.nimo.push.utils.saveRegisteredToken
import com.dallevex.nimo.utils.LogUtil

/**
 * 三方推送辅助管理类
 */
object PushServiceManager {
    @Volatile private var  initialized = false
    private val services = LinkedHashMap<Int, PushService<*>>()

    init {
        // A later entry with the same type replaces an earlier one, and LinkedHashMap keeps
        // availablePushes order for every later iteration.
        Push.availablePushes().forEach {
            services[it.type] = it.getService()
            LogUtil.info(TAG, "active push service: ${services[it.type]!!::class.java.canonicalName}")
        }
    }

    /**
     * 主进程的初始化入口点。设置监听器, 消息注册
     */
    fun initInMainProcess(context    : Context           ,
                          pushTokenListener   : PushTokenListener ,
                          pushClickListener  : PushClickListener
    ) {
        LogUtil.debug(TAG, "initInMainProcess")
        synchronized(this) {
        services.forEach {
            val value = it.value
            value.tokenListener = pushTokenListener
            value.clickListener = pushClickListener
            // On success the listener gets code 0 and the token after handleTokenChanged runs; on
            // failure it gets code 1 with an empty token.
            value.register(context, callback = object : RegisterResultCallback {
                override fun onRegisterSuccess(type: Int, token: String) {
                    LogUtil.info(TAG, "register success! push type: $type , push token: $token")
                    handleTokenChanged(type, token)
                    pushTokenListener.onRegisterResult(type, 0, token, "success")
                }

                override fun onRegisterFailure(type: Int, msg: String) {
                    pushTokenListener.onRegisterResult(type, 1, "", msg)
                    LogUtil.info(TAG, "register failed! push type: $type")
                }
            })
            // Clicks queued before initialization are flushed here, right after this service's
            // registration starts.
            value.handlePendingClickedMessages()
        }

        initialized = true
        }
    }

    /**
     * 推送进程的初始化入口点。设置监听器, 处理待处理的到达消息
     */
    fun initInPushProcess(pushReceiveListener: PushReceiveListener) {
        LogUtil.debug(TAG, "initInPushProcess")
        synchronized(initialized) {
            services.forEach {
                it.value.let { pushService ->
                    pushService.receiveListener = pushReceiveListener
                    pushService.handlePendingReceivedMessages()
                }
            }
            initialized = true
        }
    }

    /**
     * 参与TOKEN管理
     */
    fun handleTokenChanged(pushType: Int, newToken: String) {
        // Example: stored token "abc" and newToken "abc" do nothing, and an empty newToken does
        // nothing; any other value is bound with mode 2.
        if (newToken != loadRegisteredToken(pushType) && newToken.isNotEmpty()) {
            LogUtil.info(TAG, "handleTokenChanged")
            val service = getService(pushType)
            service?.bindToServer(pushType, newToken, 2, object : PushTokenBinderListener {
                override fun onBindResult(pushType: Int, code: Int, token: String, message: String) {
                    // The token is stored only once the binder calls back, so until then a
                    // repeated newToken still passes the check above.
                    saveRegisteredToken(pushType, newToken)
                }
            })
        }
    }

    /**
     * 参与TOKEN管理
     */
    fun onAppStateChanged(appState: Int) {
        // appState 3 calls unbindToken on every service; 2, 4 and any other value rebind each
        // type's stored token with modes 1, 3 and 0, skipping null or empty tokens.
        when (appState) {
            2 -> {
                services.forEach {
                    val pushToken = loadRegisteredToken(it.key)
                    if (!pushToken.isNullOrEmpty()) {
                        it.value.bindToServer(it.key, pushToken, 1) }
                }
            }
            3 -> {
                services.forEach {
                    it.value.unbindToken()
                }
            }
            4 -> {
                services.forEach {
                    val pushToken = loadRegisteredToken(it.key)
                    if (!pushToken.isNullOrEmpty()) {
                        it.value.bindToServer(it.key, pushToken, 3) }
                }
            }
            else                -> {
                services.forEach {
                    val pushToken = loadRegisteredToken(it.key)
                    if (!pushToken.isNullOrEmpty()) {
                        it.value.bindToServer(it.key, pushToken, 0) }
                }
            }
        }
    }

    /**
     * 接收消息
     */
    fun <T> dispatchMessageReceived(pushType: Int, isPassThrough: Boolean, data: T) {
        synchronized(initialized) {
            val service = getService(pushType)
            if (service != null) {
                // Example: a message dispatched before either init call finds initialized false,
                // so pending is true and it waits until initInPushProcess drains the queue.
                val pending = !initialized
                (service as PushService<T>).handleMessageReceived(pending, isPassThrough, data)
            } else {
                LogUtil.error(TAG, "no support service find which push type is: $pushType")
            }
        }
    }

    /**
     * 点击消息
     */
    fun dispatchMessageClicked(pushType: Int, message: PushMessage) {
        synchronized(this) {
            val service = getService(pushType)
            if (service != null) {
                val pending = !initialized
                service.handleMessageClicked(pending, message)
            } else {
                LogUtil.error(TAG, "no support service find which push type is: $pushType")
            }
        }
    }

    /**
     * Returns null for a type absent from availablePushes at startup, which the dispatch methods
     * log as an error.
     */
    fun getService(type: Int): PushService<*>? = services[type]

    private const val TAG = "push_log"
}
