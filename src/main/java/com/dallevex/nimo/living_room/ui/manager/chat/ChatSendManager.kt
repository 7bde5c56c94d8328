/*
 * Runs one process-wide countdown that gates chat sending, keeping the time left in
 * remainingMillis and forwarding each tick and the finish to a single listener on the main thread.
 * A caller sets the listener and then calls startCountDownForSendMsg. isCounting and
 * getRemainingSeconds both read the same field. reset clears the timer, queued posts, the time and
 * the listener together.
 */
package com.dallevex.nimo.living_room.ui.manager.chat

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

/**
 * 聊天发送管理类（单例）
 * 管理聊天发送倒计时
 */
object ChatSendManager {
    private var countDownTimer: CountDownTimer? = null
    private var remainingMillis: Long = 0L
    private var listener: CountDownListener? = null
    
    private val mainHandler = Handler(Looper.getMainLooper())
    
    // 倒计时间隔（毫秒）
    private const val TICK_INTERVAL_MS = 1000L
    
    /**
     * 倒计时监听器
     */
    interface CountDownListener {
        /**
         * 每秒回调
         * @param remainingSeconds 剩余秒数
         */
        fun onCountDownTick(remainingSeconds: Long)
        
        /**
         * 倒计时结束
         */
        fun onCountDownFinish()
    }
    
    /**
     * 设置倒计时监听器
     */
    fun setListener(listener: CountDownListener?) {
        this.listener = listener
    }
    
    /**
     * 获取剩余秒数
     */
    fun getRemainingSeconds(): Int = (remainingMillis / 1000).toInt()
    
    /**
     * 是否正在倒计时
     */
    fun isCounting(): Boolean = remainingMillis > 0
    
    /**
     * 开始倒计时
     * @param seconds 倒计时秒数
     */
    fun startCountDownForSendMsg(seconds: Int) {
        // A second start while time remains is ignored, so a running countdown is never restarted
        // or extended.
        if (isCounting()) return
        
        cancelTimer()
        // Set before the first tick so that isCounting is already true on return. For example,
        // seconds = 5 gives 5000.
        remainingMillis = (seconds * 1000).toLong()
        
        countDownTimer = object : CountDownTimer(
            (seconds * 1000).toLong(), 
            TICK_INTERVAL_MS
        ) {
            override fun onTick(millisUntilFinished: Long) {
                remainingMillis = millisUntilFinished
                if (listener != null) {
                    mainHandler.post { 
                        // Less than one second left is reported as a finish rather than as a
                        // zero-second tick. For example, 4300 ms left reports 4, and 800 ms left
                        // reports finish.
                        if (remainingMillis >= 1000) {
                            listener?.onCountDownTick(getRemainingSeconds().toLong())
                        } else {
                            listener?.onCountDownFinish()
                        }
                    } 
                }
            }
            
            override fun onFinish() {
                remainingMillis = 0L
                if (listener != null) {
                    mainHandler.post { listener?.onCountDownFinish() } 
                }
            }
        }
        countDownTimer?.start()
    }
    
    /**
     * 取消定时器
     */
    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
    
    /**
     * 重置状态
     */
    fun reset() {
        cancelTimer()
        // Removes every tick and finish still queued on this object's handler, so a listener that
        // was just cleared cannot receive them.
        mainHandler.removeCallbacksAndMessages(null)
        remainingMillis = 0L
        listener = null
    }
}
