/*
 * Loads the discovery feed of live rooms page by page and builds the language filter tags shown
 * with it. initTagHelper must run before the other calls, because tagHelper is lateinit and both
 * buildDiscoveryRequest and reqTagData read it. Each reqDiscoveryData call uses the filter gateway
 * until a response reports the end, then uses the card page endpoint. processRecommendedView tags
 * each response with an rspType and appends the first room id of every room card to
 * comma-separated lists, which are sent with the next request. Room ids from the home feed, set by
 * updateHomeRoomIds, are copied into filterRoomIds on each refresh.
 */
package com.dallevex.nimo.app_main.model

import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.app_main.reporter.LiveReporter
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RecommendDataBean
import com.dallevex.nimo.repository.room_list.api.HomePage
import com.dallevex.nimo.repository.room_list.bean.LiveTagBean
import com.dallevex.nimo.repository.room_list.bean.LiveTagHelper
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.VersionUtil
import com.calnorel.wup.cardpage.CardPageReq
import com.calnorel.wup.cardpage.FindRecommendedView2
import com.calnorel.wup.cardpage.ResultRsp2
import com.calnorel.wup.discoverypagegateway.HomePageFilterReq
import com.calnorel.wup.homepage.LabelReq
import huya.com.network.manager.RetrofitManager
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject

class DiscoveryModel : BaseModel() {

    private lateinit var tagHelper: LiveTagHelper

    /**
     * Comma-separated first-room ids of the loaded room cards, cleared on refresh and sent only in
     * CardPageReq.
     */
    private val roomIdList = StringBuilder()

    /**
     * Holds the same ids as roomIdList, preceded by recommendRoomIds copied in at refresh; sent
     * only in HomePageFilterReq.
     */
    private val filterRoomIds = StringBuilder()

    private val recommendRoomIds = StringBuilder()

    /**
     * Elapsed-realtime timestamp of the last dispatched request; 0 means no request has been made
     * yet.
     */
    private var lastRequestTime: Long = 0

    /**
     * False sends requests to discoveryFilterGatewayV2, true sends them to cardPage; only a
     * refresh sets it back to false.
     */
    private var isV1LoadAll = false

    private var pageToken = ""

    /**
     * The callback gets null on a network error; a non-200 reply is passed on with rspType -1 and
     * without any ids collected.
     */
    fun reqDiscoveryData(isRefresh: Boolean, sortType: Int, callback: (FindRecommendedView2?) -> Unit) {
        subscribeWithCallbacks(
            buildDiscoveryRequest(isRefresh, sortType),
            {
                if (it?.code != 200) {
                    it?.findRecommendedView2?.apply {
                        rspType = -1
                    }
                } else {
                    processRecommendedView(it.findRecommendedView2)
                }
                it?.findRecommendedView2?.apply {
                    this.isRefresh = isRefresh
                }
                callback(it?.findRecommendedView2)
            },
            {
                callback(null)
            }
        )

        // Set when the request is subscribed, not when its reply arrives.
        lastRequestTime = SystemClock.elapsedRealtime()
    }

    /**
     * Example: a gateway reply with isLastDate 1 while isV1LoadAll is false gives rspType 3 and
     * flips the flag, so the next page comes from cardPage. A later cardPage reply with isLastDate
     * 1, or with a null list, gives rspType 1. Any other reply keeps rspType 2.
     */
    private fun processRecommendedView(bean: FindRecommendedView2): FindRecommendedView2 {
        bean.apply {
            rspType = 2
            val isLoadEnded = cardList?.cardList == null
            val shouldLoadV1 = (isLastDate == 1 || isLoadEnded) && !isV1LoadAll
            val isTotalLoaded = (isLastDate == 1 || isLoadEnded) && isV1LoadAll
            when {
                shouldLoadV1 -> {
                    isV1LoadAll = true
                    rspType = 3
                    LogUtil.d(this@DiscoveryModel.javaClass.simpleName, " from isv1LoadAll dev.")
                }
                isTotalLoaded -> {
                    rspType = 1
                }
            }

            // A null inner list becomes empty, but only when the cardList wrapper exists, so the
            // callback can iterate it.
            if (isLoadEnded) {
                cardList?.cardList = ArrayList()
            }
            collectRoomIds(this)
        }

        return bean
    }

    /**
     * Only cards with cardType 1 and at least one room contribute, and each adds just its first
     * room's id. A comma is added only when the builder is already non-empty, so the lists grow as
     * "12" then "12,34".
     */
    private fun collectRoomIds(bean: FindRecommendedView2) {
        bean.cardList?.cardList?.forEach {
            it?.apply {

                if (it.cardType == 1
                    && it.liveRoomView != null
                    && it.liveRoomView.size != 0
                ) {
                    if (!CommonUtil.isNullOrEmpty(roomIdList.toString())) {
                        roomIdList.append(",")
                    }
                    roomIdList.append(it.liveRoomView[0].id)

                    if (!CommonUtil.isNullOrEmpty(filterRoomIds.toString())) {
                        filterRoomIds.append(",")
                    }
                    filterRoomIds.append(it.liveRoomView[0].id)
                }
            }
        }
    }

    private fun buildDiscoveryRequest(isRefresh: Boolean, sortType: Int): Observable<ResultRsp2> {
        LogUtil.d(this@DiscoveryModel.javaClass.simpleName, " from ${sortType} dev.sortType")
        // The reset must come before the isV1LoadAll branch below, so a refresh always starts
        // again at the gateway with only the home-feed ids in the filter list.
        if (isRefresh) {
            roomIdList.delete(0, roomIdList.length)
            filterRoomIds.delete(0, filterRoomIds.length)
            filterRoomIds.append(recommendRoomIds.toString())
            isV1LoadAll = false
        }
        val androidId = CommonUtil.getAndroidIdFromContext(NiMoApplication.getContext())
        LogUtil.d(this@DiscoveryModel.javaClass.simpleName, " from ${androidId} dev.mid")

        // Reported on every request, including page loads, not only on refresh.
        LiveReporter.reportFilterShow(tagHelper)
        val udbUserId = UserMgr.getInstance().getUdbUserId()
        // An id of -1 is sent as 1.
        val uid = if (udbUserId == -1L) 1L else udbUserId
        // 1 when the current region is listed under "hot_video_show" in the AB test config,
        // otherwise 0.
        val containRegion = if (ABTestManager.getInstance().containsInConfigList("hot_video_show", RegionProvider.getRegion())) 1 else 0
        return if (!isV1LoadAll) {
            NS.get(HomePage::class.java).discoveryFilterGatewayV2(
                HomePageFilterReq(
                    buildDeviceParams(),
                    androidId,
                    uid,
                    filterRoomIds.toString(),
                    "",
                    LanguageUtil.getSystemLcid(),
                    RegionProvider.getCountry(),
                    tagHelper.lcIdList,
                    tagHelper.labelList,
                    0,
                    sortType,
                    RequestParamsHelper.getUserIdentity(),
                    containRegion,
                    RegionProvider.getRegion()
                )
            )
        } else {
            NS.get(HomePage::class.java).cardPage(
                CardPageReq(
                    buildDeviceParams(),
                    androidId,
                    uid, roomIdList.toString(),
                    "",
                    LanguageUtil.getSystemLcid(),
                    DEFAULT_LCID,
                    RegionProvider.getCountry(),
                    0,
                    containRegion,
                    RegionProvider.getRegion()
                )
            )
        }
    }
    /**
     * Tags are added only while the list holds 22 or fewer entries, which limits repeated calls
     * from stacking duplicates. Map entries are walked backwards and each is inserted at the same
     * index, so they end up in the map's iteration order. For entries A and B, B is inserted first
     * and then A goes in front of it, giving A, B.
     */
    fun reqTagData() {
        val req = LabelReq(LanguageUtil.getSystemLcid())
        subscribeWithCallbacks(NS.get(HomePage::class.java).labellist(req),
            {
                if (tagHelper.liveTagList.size > MAX_LIVE_TAGS) {
                    return@subscribeWithCallbacks
                }
                try {
                    val tagMap = Gson().fromJson<Map<String, String>>(it?.result, object : TypeToken<Map<String, String>>() {}.type)
                    val iterator: ListIterator<Map.Entry<String, String>> = ArrayList(tagMap.entries).listIterator(tagMap.size)
                    while (iterator.hasPrevious()) {
                        val (key, value) = iterator.previous()
                        LiveTagBean(key, value).apply {
                            this.viewType = 1
                            // For a non-default locale, index 1 keeps the tag already at position
                            // 0 ahead of the server tags.
                            if (RegionProvider.getLocaleLcid() != DEFAULT_LCID) {
                                tagHelper.liveTagList.add(1, this)
                            } else {
                                tagHelper.liveTagList.add(0, this)
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e("DiscoveryViewModel", Log.getStackTraceString(e))
                }
            },
            {

            }
        )
    }

    /**
     * The list is cleared first, so an empty array leaves no home ids. Only the entry at index 0
     * is read, which in a SparseArray is the one with the smallest key.
     */
    fun updateHomeRoomIds(homeDataList: SparseArray<RecommendDataBean>) {
        recommendRoomIds.delete(0, recommendRoomIds.length)
        if (homeDataList.size() <= 0) {
            return
        }
        val rsp = homeDataList.get(homeDataList.keyAt(0))
        if (rsp != null && rsp.liveRoomList != null && rsp.liveRoomList.size != 0) {
            for (roomInfo in rsp.liveRoomList) {
                if (!CommonUtil.isNullOrEmpty(recommendRoomIds.toString())) {
                    recommendRoomIds.append(",")
                }
                recommendRoomIds.append(roomInfo.id)
            }
        }
    }

    /**
     * Adds one tag for each of the first LANGUAGE_COUNT entries of SUPPORTED_LCIDS, so that array
     * must hold at least 18 entries. If no locale tag was checked and the locale lcid is the
     * default one, DEFAULT_LCID is put into lcIdList so the filter request still carries a
     * language.
     */
    fun initTagHelper(mTagHelper: LiveTagHelper) {
        tagHelper = mTagHelper
        for (i in 0 until LANGUAGE_COUNT) {
            val lcidName = getLanguageName(LanguageUtil.SUPPORTED_LCIDS[i])
            addTagBean(LiveTagBean(lcidName, LanguageUtil.SUPPORTED_LCIDS[i]))
        }
        if (tagHelper.lcIdList.size == 0 && RegionProvider.getLocaleLcid() == DEFAULT_LCID) {
            tagHelper.lcIdList.add(DEFAULT_LCID)
        }

    }

    /**
     * Returns the device info as a JSON string; if put throws, the fields added so far are still
     * returned.
     */
    private fun buildDeviceParams(): String {
        val deviceInfo = JSONObject()
        try {
            deviceInfo.put("deviceType", 1)
            deviceInfo.put("guid", RetrofitManager.getSGUID())
            deviceInfo.put("appVersion", CommonViewUtil.getVersionName())
            deviceInfo.put("channel", BuildChannel.getChannel())
            deviceInfo.put(
                "versionCode",
                VersionUtil.getVersionCode(NiMoApplication.getContext()).toString() + ""
            )
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
        return deviceInfo.toString()
    }

    private fun addTagBean(bean: LiveTagBean) {
        // The tag matching the locale id is checked, moved to the front and has its lcid added to
        // lcIdList, unless it is the default lcid. Every other tag is appended at the end.
        var isLocaleLive = bean.reqName == RegionProvider.getLocaleId()
        if (isLocaleLive && bean.reqName != DEFAULT_LCID.toString()) {
            bean.isCheck = true
            tagHelper.liveTagList.add(0, bean)
            tagHelper.lcIdList.add(RegionProvider.getLocaleLcid())
        } else {
            tagHelper.liveTagList.add(bean)
        }
    }

    /**
     * Lcids that are not listed fall back to the English label; with no context the lcid string
     * itself is returned.
     */
    private fun getLanguageName(lcid: String): String {
        val context = NiMoApplication.getContext()
        return if (context == null) lcid else when (lcid) {
            "1036" -> context.getString(R.string.nm_livelanguage_french)
            "1031" -> context.getString(R.string.nm_livelanguage_german)
            "1040" -> context.getString(R.string.nm_livelanguage_italian)
            "1042" -> context.getString(R.string.nm_livelanguage_korean)
            "1041" -> context.getString(R.string.nm_livelanguage_japanese)
            "1028" -> context.getString(R.string.nm_livelanguage_chinese)
            "1049" -> context.getString(R.string.nm_livelanguage_russian)
            "1081" -> context.getString(R.string.nm_livelanguage_hindi)
            "1066" -> context.getString(R.string.nm_livelanguage_vietnamese)
            "1086" -> context.getString(R.string.nm_livelanguage_malay)
            "1055" -> context.getString(R.string.nm_livelanguage_turkish)
            "1057" -> context.getString(R.string.nm_livelanguage_indonesian)
            "1025" -> context.getString(R.string.nm_livelanguage_arabic)
            "1046" -> context.getString(R.string.nm_livelanguage_portuguese)
            "1054" -> context.getString(R.string.nm_livelanguage_thai)
            "1034" -> context.getString(R.string.nm_livelanguage_spanish)
            "1124" -> context.getString(R.string.nm_livelanguage_filipino)
            else -> context.getString(R.string.nm_livelanguage_english)
        }
    }

    /**
     * Refresh page update time interval
     */
    fun isRefreshTimeout(): Boolean {
        // Once the prompt limit is exceeded, a timed refresh is never reported.
        if (LivingRoomManager.getInstance().isPromptLimitExceeded) {
            return false
        }
        // 5 * 60 * 1000 = 300000 ms, so a refresh becomes due five minutes after the last request,
        // and never before the first one.
        return lastRequestTime > 0 && SystemClock.elapsedRealtime() - lastRequestTime >= 5 * 60 * 1000
    }

    companion object {
        /**
         * reqTagData stops adding tags once liveTagList holds more than this many.
         */
        const val MAX_LIVE_TAGS = 22
        /**
         * Compared with the locale lcid in tag setup and sent as a field of CardPageReq.
         */
        const val DEFAULT_LCID = 1000
        const val MAX_ROOMS = 200
        private val LANGUAGE_COUNT = 18

    }

}
