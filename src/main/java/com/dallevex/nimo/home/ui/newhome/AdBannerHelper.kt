/*
 * Drives a home-page carousel: it keeps the regular banners, the ad banner and its server-given
 * position, merges them, and pushes the result into a BannerViewContainer. setBannerContainer must
 * run first, because every render and click handler goes through that container; setBannerList
 * should run before showAdBannerData, because the merge reads the stored banners. updateAllBanner
 * re-renders a new list and then re-applies the cached ad, so the ad survives refreshes. Clicks on
 * regular banners navigate by banner type, while ad clicks go through an ad callback that resolves
 * the click URL. getAdAt and reportAdShow let callers look up and report the ad shown at a
 * carousel position.
 */
package com.dallevex.nimo.home.ui.newhome

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dallevex.adbusiness.HyAdCallbackParam
import com.dallevex.adbusiness.IHyAdCallBack
import com.dallevex.nimo.R
import com.dallevex.nimo.app_main.ui.activity.NotSupportActivity
import com.dallevex.nimo.common.utils.UpdateUtil
import com.dallevex.nimo.common.utils.UrlUtil
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.PageDispatcher
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.util.AdUrlDispatcher
import com.dallevex.nimo.repository.home.bean.AdBannerBean
import com.dallevex.nimo.repository.home.bean.BannerBean
import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.dallevex.nimo.tracker.HomeDataReport
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.adxserver.Ad
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class AdBannerHelper(private val context: Context) {
    private var bannerContainer: BannerViewContainer? = null
    /**
     * Replaced on every ad click by bindAdCallBack, then handed to the ad SDK call that handles
     * that touch.
     */
    var adCallBack: IHyAdCallBack? = null
        private set
    /**
     * Ads reported by the container's adapter, keyed by carousel position; emptied at the start of
     * every updateBannerView and used as getAdAt's fallback.
     */
    private val adsByPosition = HashMap<Int, Ad>()
    /**
     * Regular banners last passed to setBannerList; showAdBannerData merges the ad into a copy of
     * this list, so it stays unchanged.
     */
    private val banners = ArrayList<BaseBannerBean>()

    /** 广告 banner 的数据集，显示在轮播图列表中 */
    private val adBannerList = ArrayList<BaseBannerBean>()

    /** 广告 banner 的位置 */
    private val adPositions = ArrayList<Int>()

    fun setBannerContainer(container: BannerViewContainer) {
        this@AdBannerHelper.bannerContainer = container
    }

    /**
     * A null list keeps the previous banners; otherwise the stored list is replaced by a copy, so
     * later changes to the caller's list do not affect it.
     */
    fun setBannerList(bannerList: List<BaseBannerBean>?) {
        if (bannerList == null) {
            return
        }
        runCatching {
            banners.clear()
            banners.addAll(bannerList)
        }
    }

    /**
     * Configures the banner container and shows [list] in it.
     */
    fun updateBannerView(
        list: List<BaseBannerBean>?,
        isShowHeaderBackGround: Boolean,
        position: Int
    ) {
        // Positions from an earlier render may point at other items now, so the map is rebuilt
        // from adapter callbacks after the new data is set.
        adsByPosition.clear()
        val bannerCount = list?.size ?: 0

        this@AdBannerHelper.bannerContainer?.run {
            runCatching {
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setUseSmallPicture(true)
                // Click listeners are registered again on every render; each captures this call's
                // bannerCount for the click report.
                setOnBannerClickListener { bannerPosition: Int, bannerBean: BannerBean ->
                    if (context != null) {
                        HomeDataReport.reportBannerClickByPage(
                            bannerPosition, bannerCount, bannerBean
                        )
                        HomeDataReport.reportHomeBannerClick(
                            bannerPosition,
                            bannerBean
                        )
                        jumpToBannerTarget(context, bannerBean)

                        val bannerExt = HashMap<String, String>()
                        bannerExt["bannerid"] = bannerBean.id.toString()
                        HomeDataReport.trackFromPosition(
                            "usr/click/banne/click",
                            "new_home",
                            bannerPosition, bannerExt
                        )
                    }
                }

                setOnAdViewClickListener { bannerPosition: Int, ad: AdBannerBean?, event: MotionEvent?, renderEvent: MotionEvent? ->
                    if (ad != null && ad.ad != null) {
                        bindAdCallBack(context, bannerPosition, ad)
                        SplashAdHelper.getInstance()
                            .loadAdWithTouch(ad.ad.sdkConf, this, event, renderEvent, adCallBack)
                        val bannerExt = HashMap<String, String>()
                        bannerExt["bannerid"] = (ad.ad?.id ?: 0).toString()
                        HomeDataReport.trackFromPosition(
                            "usr/click/banne/click",
                            "new_home",
                            bannerPosition, bannerExt
                        )
                        LogUtil.info(
                            "HomeNewRecyclerViewAdapter",
                            "HomeNewRecyclerViewAdapter exposureAdReport banner click sdk : ad is null ? ${ad.ad == null},  sdkConf : ${if (ad.ad == null) "null" else ad.ad.sdkConf}"
                        )
                    }
                }
                // Only the first ad reported for a position is kept until the next render clears
                // the map.
                setOnAdInAdapterListener { ad: Ad, position: Int ->
                    if (!adsByPosition.containsKey(position)) {
                        adsByPosition[position] = ad
                    }
                }

                context?.let {
                    layoutParams = lp
                    setIndicator(ContextCompat.getDrawable(it, R.drawable.home_banner_indicator))
                    this.setIndicatorPosition(1)
                    this.setPadding(0, 0, 0, 0)
                    this.setBackgroundColor(it.resources.getColor(R.color.common_bg_level2))
                }
            }
        }

        // An empty or null list hides the carousel instead of showing an empty one.
        if (bannerCount > 0) {
            bannerContainer?.visibility = View.VISIBLE
            bannerContainer?.setmShouldShowEffect(false)
            bannerContainer?.setBannerData(list, position, isShowHeaderBackGround)
        } else {
            bannerContainer?.visibility = View.GONE
        }

        // With one item or none there is nothing to rotate, so auto-play is off.
        bannerContainer?.setAutoPlay(bannerCount > 1)
    }

    fun updateAllBanner(
        list: List<BaseBannerBean>?,
        isShowHeaderBackGround: Boolean,
        position: Int
    ) {
        LogUtil.info(
            "AdBannerHelper",
            "AdBannerHelper : updateAllBanner bannerList size: ${list?.size}, adBannerList size: ${adBannerList.size}, curBannerPosition: $position"
        )
        updateBannerView(list, isShowHeaderBackGround, position)
        // Copies are needed because showAdBannerData clears adBannerList and adPositions before
        // refilling them from its arguments; passing the fields themselves would empty them before
        // addAll.
        if (adBannerList.isNotEmpty() && adPositions.isNotEmpty()) {
            val bannerList = ArrayList(adBannerList)
            val adBannerPositionList = ArrayList(adPositions)
            showAdBannerData(bannerList, adBannerPositionList, position)
        }
    }

    /**
     * 显示获取到的 banner 数据
     */
    fun showAdBannerData(
        list: List<BaseBannerBean>?,
        positionList: List<Int>?,
        position: Int
    ) {
        // An empty or null list returns early, so the cached ad data from the last call is kept.
        if (list.isNullOrEmpty()) {
            LogUtil.info("HomeNewFragment", "HomeNewFragment : showAdBannerData adBannerList null")
            return
        }
        adBannerList.clear()
        adBannerList.addAll(list)
        LogUtil.info("AdBannerHelper", "AdBannerHelper : showAdBannerData adBannerList size: ${list.size}")
        if (positionList != null) {
            adPositions.clear()
            adPositions.addAll(positionList)
        }
        LogUtil.info("HomeNewFragment", "HomeNewFragment : showAdBannerData size : ${list.size}")
        try {
            val filterList = ArrayList<BaseBannerBean>()
            // Works on a copy of banners, so the stored list is never changed by the merge.
            val bannerList = if (banners.isNotEmpty()) ArrayList(banners) else ArrayList<BaseBannerBean>()
            val isEmptyBanner = if (banners.isNotEmpty()) false else true
            val impressionId = 0
            val laseSize = bannerList.size
            LogUtil.info("HomeNewFragment", "HomeNewFragment showAdBannerData positionList : ${positionList?.size ?: "null"}")
            // 服务器返回广告的位置是从 1 开始的
            val insertPosition = positionList?.takeIf { it.isNotEmpty() }?.get(0) ?: laseSize
            LogUtil.info("HomeNewFragment", "HomeNewFragment showAdBannerData position : $insertPosition, laseSize : $laseSize, impressionId : $impressionId")

            // With no regular banners, the carousel shows only the first ad banner.
            if (isEmptyBanner){
                // banner列表为空
                filterList.add(list[0] as AdBannerBean)
                updateBannerView(filterList, true, position)
                return
            }


            // A position past the end means append. For example, position 5 with 3 banners anchors
            // on the last banner and yields B1, B2, B3, ad.
            val isBannerInsertLast = insertPosition > bannerList.size
            val startPosition = insertPosition - 1

            // Converts the 1-based position to an index clamped to the list: 0 or below becomes 0,
            // and past the end becomes the last index. For example, position 2 gives index 1.
            var m = if (isBannerInsertLast) bannerList.size - 1 else if (startPosition < 0) 0 else startPosition
            var isAdd = false
            //位置服务端返回是从 1 开始算起，实际从 0 开始
            var standardBanner = bannerList[m]
            // The anchor must be a BannerBean with code 1, the only kind kept in the merged list.
            // If it is not, the last such banner is used; if none exists, only the ad is shown.
            if (standardBanner.code != 1 || standardBanner !is BannerBean) {
                val lastBanner = bannerList.findLast { it is BannerBean && it.code == 1 }
                if (lastBanner != null) {
                    standardBanner = lastBanner
                } else {
                    filterList.add(list[0] as AdBannerBean)
                    updateBannerView(filterList, true, position)
                    return
                }
            }
            standardBanner.let {
                if (it is BannerBean) {
                    // Rebuilds the list from code-1 BannerBeans only, so other entries are
                    // dropped. In append mode each banner is added before the anchor check, so the
                    // ad follows the anchor; otherwise it precedes it. For example, with B1, B2,
                    // B3 and position 2, the anchor is B2 and the result is B1, ad, B2, B3, which
                    // puts the ad at 1-based slot 2.
                    bannerList.forEach { banner ->
                        if (banner.code == 1) {
                            if (banner is BannerBean) {
                                if (isBannerInsertLast) {
                                    filterList.add(banner)
                                }
                                // isAdd limits insertion to one ad, even if several banners share
                                // the anchor's id.
                                if (banner.id == it.id && !isAdd) {
                                    val adBanner = list[0] as AdBannerBean
                                    val adImpressionId = adBanner.impressionId
                                    // An ad with a nonzero impressionId is not inserted, so the
                                    // carousel shows only the filtered regular banners.
                                    if (adImpressionId == 0) {
                                        filterList.add(adBanner)
                                        isAdd = true
                                    }
                                    LogUtil.info(
                                        "HomeNewFragment",
                                        "HomeNewFragment showAdBannerData add ad " +
                                                "isBannerInsertLast : $isBannerInsertLast, adImpressionId : $adImpressionId, impressionId : $impressionId"
                                    )
                                }
                                if (!isBannerInsertLast) {
                                    filterList.add(banner)
                                }
                            }
                        }
                    }
                    updateBannerView(filterList, true, position)
                    return
                }
            }
            // standardBanner is not a BannerBean
            filterList.add(list[0] as AdBannerBean)
            updateBannerView(filterList, true, position)
        } catch (e: Exception) {
            LogUtil.info("HomeNewFragment", "HomeNewFragment showAdBannerData : error")
            e.printStackTrace()
        }
    }

    fun bindAdCallBack(context: Context, position: Int, adBannerBean: AdBannerBean?) {
        // Each call replaces the callback, binding the clicked position and ad for the event
        // report. Callbacks with null params do nothing.
        adCallBack = IHyAdCallBack { function, functionParams, extraData ->
            if (functionParams == null) {
                return@IHyAdCallBack
            }
            Observable.just(functionParams)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ params: HyAdCallbackParam ->
                    val realUrl = params.clickUrl
                    val url = AdUrlDispatcher.parseUrl(realUrl)

                    val isAppStoreUrl = AdUrlDispatcher.isGooglePlayUrl(realUrl)
                    LogUtil.info(
                        "HomeNewFragment",
                        "HomeNewFragment : clickAd url : $realUrl, resultUrl : $url"
                    )

                    // An app-store link opens the parsed URL only if the package
                    // "com.android.vending" can handle it; otherwise it falls back to the
                    // web-store URL from getAdStoreWebUrl. Non-store links use the parsed URL
                    // directly.
                    val resultUrl = if (isAppStoreUrl) {
                        val isGooglePlay = UpdateUtil.canOpenWithPackage(url, "com.android.vending")
                        if (isGooglePlay) url
                        else AdUrlDispatcher.getAdStoreWebUrl(realUrl)
                    } else {
                        url
                    }

                    val pageDispatcher = PageDispatcher.Builder()
                        .setContext(context)
                        .build()
                    pageDispatcher.launchUri(Uri.parse(resultUrl))

                    val eventMap = HashMap<String, String>()
                    eventMap["source"] = "banner"
                    // ad_id is left out when there is no ad, while the other event fields are
                    // always sent.
                    adBannerBean?.let {
                        if (it.ad != null) {
                            eventMap["ad_id"] = it.ad.id
                        }
                    }
                    eventMap["type"] = if (isAppStoreUrl) "appstore" else "url"
                    eventMap["url_id"] = realUrl
                    eventMap["position"] = position.toString()
                    eventMap["platform"] = "huya"
                    DataTrackerManager.getInstance().trackEventWithoutExtra(
                        "usr/click/ads", eventMap
                    )

                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
        }
    }

    /**
     * Chooses the target by banner type: type 1 opens the living-room activity with the room,
     * anchor and stream details; types 2 and 3 open the article URL, with common params appended,
     * in the web browser. Any other type opens NotSupportActivity.
     */
    private fun jumpToBannerTarget(
        context: Context,
        bannerBean: BannerBean
    ) {
        val pageDispatcher = PageDispatcher.Builder().setContext(context)
        val bannerType = bannerBean.type
        if (bannerType == 1) {
            pageDispatcher.putLong(
                "roomId",
                bannerBean.roomId
            ).putLong("anchorId", bannerBean.anchorId)
                .putString("from", "new_home_banner")
                .putString("loading_pic_url", bannerBean.url)
                .putInt("templateType", bannerBean.templateType)
                .putInt("businessType", bannerBean.businessType)
                .putInt("living_room_position", bannerBean.pos)
            pageDispatcher.putString("room_stream_pkg", bannerBean.getmStreamPkg())
            pageDispatcher.build().launchActivityByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        } else if (bannerType == 2 || bannerType == 3) {
            pageDispatcher.putString(
                "url", UrlUtil.appendCommonParams(bannerBean.article)
            ).putString("title", "").build()
                .launchActivity(WebBrowserActivity::class.java)
        } else {
            context.startActivity(Intent(context, NotSupportActivity::class.java))
        }
    }

    fun getAdAt(position: Int): Ad? {
        // runCatching is inline, so the return inside it leaves getAdAt at once. An AdBannerBean
        // at that position yields its ad, even when that ad is null.
        val isAdBanner = runCatching {
            val banner = bannerContainer?.bannerData?.getOrNull(position)
            if (banner is AdBannerBean) {
                val ad = banner.ad
                LogUtil.debug("HomeNewFragment", "HomeNewFragment : isAdBanner 1")
                return ad
            }
        }.exceptionOrNull()
        // If reading the container's data throws, the error is logged and the lookup falls through
        // to the adapter-reported map.
        if (isAdBanner != null) {
            isAdBanner.printStackTrace()
            LogUtil.debug("HomeNewFragment", "HomeNewFragment : isAdBanner 2")
        }
        return if (adsByPosition.containsKey(position)) {
            LogUtil.debug("HomeNewFragment", "HomeNewFragment : isAdBanner 3")
            adsByPosition[position]
        } else {
            LogUtil.debug("HomeNewFragment", "HomeNewFragment : isAdBanner 4")
            null
        }
    }

    /**
     * A null ad sends nothing. Otherwise the SDK view report and the "sys/show/ads" tracking event
     * are both sent for that position.
     */
    fun reportAdShow(ad: Ad?, position: Int) {
        val uploadEvent = HashMap<String, String>()
        if (ad != null) {
            LogUtil.debug("HomeNewFragment", "HomeNewFragment : banner add up event : $position")
            SplashAdHelper.getInstance().reportView(ad.sdkConf, bannerContainer)

            uploadEvent.clear()
            uploadEvent["source"] = "banner"
            uploadEvent["ad_id"] = ad.id
            uploadEvent["position"] = position.toString()
            uploadEvent["platform"] = "huya"
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                "sys/show/ads", uploadEvent
            )
        }
    }
}
