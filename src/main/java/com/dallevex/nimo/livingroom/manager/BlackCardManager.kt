/*
 * Keeps the app-wide black card membership state. requestSubscribeRelation and requestChargeInfo
 * fetch data through walletBannerModel and publish the results on the main thread into two
 * LiveData fields, which the status checks read. showNoticeIfNeeded combines those checks with tip
 * times stored in living_preference and posts at most one notice event per call. It then records a
 * time, so the same tip waits more than 30 days before it can show again. A failed request or
 * clearData sets the LiveData to null, which makes the subscription and first charge checks return
 * false.
 */
package com.dallevex.nimo.livingroom.manager

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.entity.common.BlackCardNotice
import com.dallevex.nimo.event.LivingRoomMessageEvent
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.model.WalletBannerModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp
import com.calnorel.wup.nimo_buss.ChargeReq
import com.calnorel.wup.nimo_buss.ChargeRsp
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 黑卡会员管理类
 */
class BlackCardManager private constructor() {

    companion object {
        @JvmStatic
        val instance = BlackCardManager()
    }

    // 订阅关系embeded data
    val subscribeRelationLiveData = MutableLiveData<BlackCardSubscribeRelationRsp?>()
    // 充值信息
    val chargeLiveData = MutableLiveData<ChargeRsp?>()
    // 钱包banner模型
    val walletBannerModel = WalletBannerModel()

    /**
     * 判断黑卡会员是否生效
     */
    fun isSubscribed(): Boolean {
        // Only subscribeStatus 1 counts as active; a null response gives false.
        return subscribeRelationLiveData.value?.subscribeStatus == 1
    }

    /**
     * 判断黑卡会员是否已经过期
     */
    private fun isSubscriptionExpired(): Boolean {
        val subscribeRsp = subscribeRelationLiveData.value ?: return false

        // Only status 0 with a positive expireTime that has already passed counts as expired; an
        // expireTime of 0 gives false.
        if (subscribeRsp.subscribeStatus != 0) {
            return false
        }

        return subscribeRsp.expireTime > 0 && subscribeRsp.expireTime < System.currentTimeMillis()
    }

    /**
     * 距离订阅到期是否不超过72小时
     */
    private fun isExpiringWithinThreeDays(): Boolean {
        val subscribeRsp = subscribeRelationLiveData.value ?: return false
        // Uses fractional hours, so part hours count: an expireTime 48 h ahead gives 48.0 and
        // true, 80 h ahead gives false, and any past time is negative and false. Status is not
        // checked here.
        val diffInHours = (subscribeRsp.expireTime - System.currentTimeMillis()) / 1000.0 / 60.0 / 60.0
        return diffInHours > 0.0 && diffInHours <= 72.0
    }

    /**
     * 距离上次到期提醒是否已经超过30天
     */
    private fun shouldShowRenewTip(): Boolean {
        val pref: Long = SharedPreferenceManager.getLong(
            "living_preference", "pref_key_72_hour_tip_time",
            1514736000104
        )
        // Integer division drops the part day, so the tip returns only after 31 whole days: 30.9
        // days becomes 30 and gives false. The default value is used when no time has been stored
        // yet.
        val diffInHours = (System.currentTimeMillis() - pref) / 1000 / 60 / 60 / 24
        return diffInHours > 30
    }

    /**
     * 距离上次购买提醒是否已经超过30天
     */
    private fun shouldShowBuyTip(): Boolean {
        val pref: Long = SharedPreferenceManager.getLong(
            "living_preference", "pref_key_buy_tip_time",
            1514736000104
        )
        // Applies the same whole-day rule as shouldShowRenewTip, but to the time the buy tip was
        // last shown.
        val diffInHours = (System.currentTimeMillis() - pref) / 1000 / 60 / 60 / 24
        return diffInHours > 30
    }

    /**
     * 判断黑卡会员是否使用黑卡浮层
     */
    fun isFloatTipEnabled(): Boolean {
        // Gives true when the key has never been written.
        return SharedPreferenceManager.getBoolean(
            "living_preference", "pref_key_float_tip_time",
            true
        )
    }

    /**
     * Callers set this flag; inside this class it is cleared only when a subscription response
     * arrives.
     */
    private var pending = false

    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    fun isPending(): Boolean {
        return pending
    }

    /**
     * 获取订阅关系信息
     */
    fun requestSubscribeRelation() {
        val request = BlackCardSubscribeRelationReq()
        request.baseParam = RepositoryUtil.buildBaseParam()

        // observeOn moves both callbacks to the main thread, which setValue requires. Success
        // clears pending. An error stores null, so isSubscribed and both expiry checks return
        // false.
        walletBannerModel.getBlackCardSubscribeRelation(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: BlackCardSubscribeRelationRsp ->
                    subscribeRelationLiveData.setValue(response)
                    setPending(false)
                },
                { e: Throwable ->
                    e.printStackTrace()
                    subscribeRelationLiveData.setValue(null)
                }
            )
    }

    /**
     * 获取订阅信息
     */
    fun requestChargeInfo() {
        val request = ChargeReq()
        request.baseParam = RepositoryUtil.buildBaseParam()

        walletBannerModel.getChargeInfo(request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: ChargeRsp ->
                    chargeLiveData.setValue(response)
                },
                { e: Throwable ->
                    e.printStackTrace()
                    chargeLiveData.setValue(null)
                }
            )
    }

    /**
     * 清理所有数据
     */
    fun clearData() {
        subscribeRelationLiveData.setValue(null)
        chargeLiveData.setValue(null)
    }

    /**
     * 判断是不是首次充值
     */
    fun isFirstCharge(): Boolean {
        // Only firstCharge 1 gives true; null charge data gives false.
        return chargeLiveData.value?.firstCharge == 1
    }

    /**
     * 根据订阅状态发送到期提醒或购买提醒
     */
    fun showNoticeIfNeeded() {
        // Logged-out users get no notice.
        if (!UserMgr.getInstance().isLoggedIn) {
            return
        }

        // The renew tip is checked first, so when both tips apply only the renew tip is posted in
        // this call.
        if (isExpiringWithinThreeDays() && shouldShowRenewTip()) {
            // roomProperty must hold a value here, because !! throws otherwise; a null anchor name
            // becomes an empty string.
            val anchorName: String = LivingRoomManager.getInstance().roomProperty.value!!.anchorName ?: ""
            val userName = UserMgr.getInstance().userInfo?.nickName ?: ""
            val blackCardNotice = BlackCardNotice(anchorName, userName, 1)
            EventBusManager.postIfSubscribed(LivingRoomMessageEvent(45, blackCardNotice))
            // Stores the start of the 72 h window (259200000 ms before expireTime), not the
            // current time, so the 30 day wait is counted from that point.
            val showTime = subscribeRelationLiveData.value?.expireTime?.minus(259200000)
                ?: System.currentTimeMillis()
            SharedPreferenceManager.putLong(
                "living_preference", "pref_key_72_hour_tip_time", showTime
            )
        } else if (isSubscriptionExpired() && shouldShowBuyTip()) {
            val anchorName: String = LivingRoomManager.getInstance().roomProperty.value!!.anchorName ?: ""
            val userName = UserMgr.getInstance().userInfo?.nickName ?: ""
            val blackCardNotice = BlackCardNotice(anchorName, userName, 2)
            EventBusManager.postIfSubscribed(LivingRoomMessageEvent(45, blackCardNotice))
            // Unlike the renew branch, the buy tip records the current time.
            SharedPreferenceManager.putLong(
                "living_preference", "pref_key_buy_tip_time", System.currentTimeMillis()
            )
        }
    }
}
