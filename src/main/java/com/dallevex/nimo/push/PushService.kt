/*
 * Converts a platform payload of type T into a PushMessage and routes received and clicked
 * messages to listeners, either at once or after buffering. Subclasses supply registration, a
 * service name and a converter factory. A caller passes pending=true to park a message in a
 * concurrent queue. The matching handlePending method later drains that queue through the same
 * onMessageReceived or onMessageClicked path. Token binding goes to one lazily built
 * PushTokenBinder, and each bind result is reported both to the caller's listener and to
 * tokenListener.
 */
package com.dallevex.nimo.push

import android.content.Context
import com.dallevex.nimo.push.utils.resolvePlatformType
import com.dallevex.nimo.utils.LogUtil
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue

abstract class PushService<T> {
    /**
     * Received messages are queued already converted, so draining needs no converter; clicked
     * messages arrive as PushMessage and wait in their own queue.
     */
    private val pendingReceivedMessages : Queue<PushMessage> = ConcurrentLinkedQueue<PushMessage>()
    private val pendingClickedMessages  : Queue<PushMessage> = ConcurrentLinkedQueue<PushMessage>()
    private val tokenBinderLazy         = createTokenBinderLazy()

    /**
     * Set on the first convertMessage call and reused afterwards.
     */
    private lateinit var converter      : PushMessageConverter<T>

    private val tokenBinder get() = tokenBinderLazy.value
    var tokenListener   : PushTokenListener? = null
    var receiveListener : PushReceiveListener? = null
    var clickListener   : PushClickListener? = null

    // --------------------- service method --------------------- //
    abstract fun register(context: Context, callback: RegisterResultCallback)
    abstract fun getServiceName(): String
    // --------------------- time to token bind --------------------- //
    /**
     * 绑定（注册）TOKEN
     *
     * @param pushType              消息通道类型
     * @param token                 生成推送的TOKEN
     * @param bindMode              绑定策略
     * @param binderResultListener  TOKEN绑定结果回调监听
     */
    fun bindToServer(pushType: Int, token: String, bindMode: Int, binderResultListener: PushTokenBinderListener? = null) {
        // The platform type comes from resolvePlatformType(pushType), but both listeners get the
        // original pushType and the token that was sent.
        tokenBinder.bindToken(token, resolvePlatformType(pushType), bindMode) { resultCode, message ->
            // 把绑定结果传递回调用方
            binderResultListener?.onBindResult(pushType, resultCode, token, message)

            // 把绑定结果传递给TOKEN监听器
            tokenListener?.onBindResult(pushType, resultCode, token, message)
        }
    }

    fun unbindToken() { tokenBinder.refresh() }

    // --------------------- event receive/click handle --------------------- //
    fun handlePendingReceivedMessages() {
        LogUtil.debug(TAG, "handlePendingReceivedMessages: size: ${pendingReceivedMessages.size}")
        // Polls until the queue returns null, so messages offered during the drain are delivered
        // too, in FIFO order.
        var pendingMessage: PushMessage? = pendingReceivedMessages.poll()
        while (pendingMessage != null) {
            onMessageReceived(pendingMessage)
            pendingMessage = pendingReceivedMessages.poll()
        }
    }

    fun handlePendingClickedMessages() {
        LogUtil.debug(TAG, "handlePendingClickedMessages: size: ${pendingClickedMessages.size}")
        var pendingMessage: PushMessage? = pendingClickedMessages.poll()
        while (pendingMessage != null) {
            onMessageClicked(pendingMessage)
            pendingMessage = pendingClickedMessages.poll()
        }
    }

    fun handleMessageReceived(pending: Boolean, isPassThrough: Boolean, data: T) {
        LogUtil.debug(TAG, "handleMessageReceived: >> isPending: $pending >> isPassThrough: $isPassThrough >> data: $data")
        val pushMessage = convertMessage(isPassThrough, data)
        if (pending) {
            pendingReceivedMessages.offer(pushMessage)
        } else {
            onMessageReceived(pushMessage)
        }
    }

    fun handleMessageClicked(pending: Boolean, message: PushMessage) {
        LogUtil.debug(TAG, "handleMessageClicked: >> isPending: $pending >> message: $message")
        if (pending) {
            pendingClickedMessages.offer(message)
        } else {
            onMessageClicked(message)
        }
    }

    fun convertMessage(isPassThrough: Boolean, data: T): PushMessage {
        LogUtil.debug(TAG, "convertMessage: >> isPassThrough: $isPassThrough >> before data: $data")
        // The factory is consulted only while converter is uninitialized; after that the cached
        // converter serves every call.
        val reference = if (this::converter.isInitialized) converter else createConverterFactory().createConverter()
        converter = reference
        return reference.convert(isPassThrough, data).also {
            LogUtil.debug(TAG, "convertMessage: >> isPassThrough: $isPassThrough >> after data: $it")
        }
    }

    protected abstract fun createConverterFactory(): PushMessageConverter.Factory<T>

    // --------------------- 到达的事件消息处理 --------------------- //
    open fun onMessageReceived(message: PushMessage) {
        LogUtil.debug(TAG, "onMessageReceived: >>  message: $message")
        // Every message goes to onMessageReceived first; one with isPassThrough true, the default,
        // is then also passed to onPassThroughMessage, so the listener sees it twice.
        receiveListener?.onMessageReceived(message)

        // 透传消息回调处理给业务层
        if (message.isPassThrough) {
            receiveListener?.onPassThroughMessage(message)
        }
    }

    // --------------------- 点击事件消息处理 --------------------- //
    open fun onMessageClicked(message: PushMessage) {
        LogUtil.debug(TAG, "onMessageClicked: >>  message: $message")
        clickListener?.onPushClick(message)
    }

    /**
     * Hand-written Lazy that creates a PushTokenBinder on the first read of value and keeps it;
     * isInitialized reports whether that has happened.
     */
    private fun createTokenBinderLazy() = object : Lazy<PushTokenBinder> {
        private var tokenBinder: PushTokenBinder? = null
        override val value: PushTokenBinder get() = tokenBinder ?: PushTokenBinder().also { tokenBinder = it }
        override fun isInitialized() = tokenBinder != null
    }

    companion object { private const val TAG = "push_log" }
}
