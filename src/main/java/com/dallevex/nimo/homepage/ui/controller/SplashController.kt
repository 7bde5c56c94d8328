/*
 * Chooses what the launch splash shows: an operations splash served by SplashManager or an ad
 * splash fetched through AdViewModel. The chosen SplashResult goes to the callback given to start,
 * at most once. start builds both inner controllers, registers for EventBus download events, and
 * then either asks the op controller for the default splash or starts an ad request alongside
 * preparing the configured splash. Download events reach onEvent on the main thread and update the
 * controllers' SplashResult objects, and the controllers then call triggerDelivery, which consumes
 * showSplash. routeTo and dispatchTouch serve the shown splash afterwards, and stop unregisters
 * from EventBus and drops both controllers.
 */
package com.dallevex.nimo.homepage.ui.controller

import android.net.Uri
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.dallevex.adbusiness.HyAdBusinessSdk
import com.dallevex.adbusiness.HyAdCallbackParam
import com.dallevex.adbusiness.toolbox.AdConstant
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.utils.UpdateUtil
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.SplashAdDownloadSuccess
import com.dallevex.nimo.event.SplashDownloadSuccessEvent
import com.dallevex.nimo.homepage.splash.SplashAdHelper
import com.dallevex.nimo.homepage.splash.SplashManager
import com.dallevex.nimo.homepage.splash.model.AdViewModel
import com.dallevex.nimo.homepage.util.AdUrlDispatcher
import com.dallevex.nimo.repository.home.request.AdRequest
import com.dallevex.nimo.tracker.reportAdClick
import com.dallevex.nimo.tracker.reportAdShow
import com.dallevex.nimo.tracker.reportFlashScreenClick
import com.dallevex.nimo.tracker.reportFlashScreenClose
import com.dallevex.nimo.tracker.reportFlashScreenShow
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.adxserver.Ad
import java.io.File
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashController {
    private var opController: SplashOpController? = null
    private var adController: SplashAdController? = null
    /**
     * Cleared on the first delivery, so a null value tells triggerDelivery and onEvent that a
     * result has already gone out.
     */
    private var showSplash: ((SplashResult) -> Unit)? = null
    /**
     * Starts true and is set to false only by stop; after that, start still builds the controllers
     * but requests nothing.
     */
    @Volatile
    private var active = true

    fun start(activity: FragmentActivity, showSplash: (SplashResult) -> Unit) {
        this.showSplash = showSplash
        opController = SplashOpController()
        adController = SplashAdController(ViewModelProviders.of(activity).get(AdViewModel::class.java))
        EventBusManager.register(this)

        // When isScoreAvailable is true, the op controller is told to use the default splash and
        // no ad is requested.
        val spManagerCanDisplay = SplashManager.getInstance().isScoreAvailable()
        // The delay handed to the ad query is the splash_ad_time A/B value (1200 if unset) when an
        // ad is to be requested, otherwise 500.
        val delay = if (active && !spManagerCanDisplay) {
            ABTestManager.getInstance().getIntConfig("splash_ad_time", 1200).toLong()
        } else {
            500
        }
        if (active) {
            if (!spManagerCanDisplay) {
                // prepare(false) never calls finish, so on this path delivery waits for a download
                // event: either the ad result or an op event that arrives after the ad has
                // settled.
                adController?.requestAd(delay)
                opController?.prepare(false)
            } else {
                // prepare(true) ends in finish(true), so the default splash (type 0, status 3) is
                // delivered at once.
                opController?.prepare(true)
            }
        }
    }

    /**
     * Once the controllers are null, routeTo, dispatchTouch and any later event handling do
     * nothing.
     */
    fun stop() {
        EventBusManager.unregister(this)
        opController = null
        adController = null
        active = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventCenter: EventCenter<*>) {
        if (eventCenter is SplashDownloadSuccessEvent) {
            // The op result is delivered only once the ad result has settled (not -1). Otherwise,
            // while nothing is delivered yet, it is filled now and the ad callback's own
            // triggerDelivery decides later.
            if (adController != null && adController!!.result.resStatus > -1) {
                opController?.finish(false)
            } else if (showSplash != null) {
                opController?.fillResult(false)
            }
        } else if (eventCenter is SplashAdDownloadSuccess) {
            adController?.onAdDownloaded(eventCenter)
        }
    }

    /**
     * Sources 0 and 1 go to the op controller and source 2 to the ad controller. In both
     * controllers action 0 reports a close and routes with null, and action 1 handles a click. Any
     * other source or action does nothing.
     */
    fun routeTo(source: Int, action: Int, routeTo: (Uri?) -> Unit) {
        when (source) {
            0, 1 -> {
                opController?.routeOp(action, routeTo)
            }

            2 -> {
                adController?.routeAdClick(action, routeTo)
            }
        }
    }

    /**
     * Keeps the latest down and up events so that an ad click can pass them to loadAdWithTouch.
     */
    fun dispatchTouch(event: MotionEvent) {
        adController?.recordTouch(event)
    }

    /**
     * Both controllers call this; only the first call delivers (each delivery goes on to the home
     * page). A ready ad (status 3) wins. Next comes the op splash, if it is the default type 0 or
     * if the ad has settled and the op status is above 0. Anything else delivers an empty
     * SplashResult.
     */
    private fun triggerDelivery() {
        val showSplash = this.showSplash ?: return
        // Clearing the field before invoking makes any later call return at the first line.
        this.showSplash = null
        val adResult = adController?.result
        val opResult = opController?.result
        if (adResult == null || opResult == null) {
            showSplash?.invoke(SplashResult())
        } else if (adResult.resStatus == 3) {
            reportAdShow(adController?.ad?.id ?: "")
            SplashAdHelper.getInstance().reportView(adController?.ad?.sdkConf, null)
            LogUtil.debug(
                "SplashController",
                "SplashController : handleSplash show success : " + adController?.ad?.sdkConf
            )
            showSplash?.invoke(adResult)
        } else if (opResult.splashType == 0
            || adResult.resStatus > -1 && opResult.resStatus > 0
        ) {
            reportFlashScreenShow(opResult.resId)
            showSplash?.invoke(opResult)
        } else {
            showSplash?.invoke(SplashResult())
        }
    }

    /**
     * Owns the operations splash result: its status is -1 until fillResult runs, then 3 when a
     * resource is ready and 0 when not.
     */
    inner class SplashOpController {
        var result = SplashResult()

        fun prepare(useDefault: Boolean) {
            if (useDefault) {
                if (!File(SplashManager.defaultSplashPath).exists()) {
                    SplashManager.getInstance().downloadDefaultSplash()
                }
                finish(true)
            } else if (!SplashManager.getInstance().hasUsableSplashResource("downloadSplashIfNeed")) {
                SplashManager.getInstance().fetchSplashConfig("splash")
            } else {
                fillResult(false)
            }
        }

        /**
         * Fills the result and then requests delivery; callers use it only when the ad result no
         * longer needs waiting for.
         */
        fun finish(useDefault: Boolean) {
            fillResult(useDefault)
            triggerDelivery()
        }

        fun routeOp(action: Int, routeTo: (Uri?) -> Unit) {
            when (action) {
                0 -> {
                    reportFlashScreenClose(result.resId)
                    routeTo(null)
                }

                1 -> {
                    reportFlashScreenClick(result.resId)
                    val url = result.linkUrl
                    if (url == null) {
                        routeTo(null)
                    } else {
                        routeTo(Uri.parse(url))
                    }
                }
            }
        }

        /**
         * Writes into the existing result object in place, so triggerDelivery reads the latest
         * values. With status 0, the fields from any earlier fill are left as they were.
         */
        fun fillResult(useDefault: Boolean) {
            val status: Int
            if (useDefault) {
                status = 3
                result.splashType = 0
                result.resId = "1"
                result.resFile = File(SplashManager.defaultSplashPath)
                result.content =
                    ResourceUtils.getString5(R.string.appstart_flashscreen_guideclick)
                result.linkUrl =
                    "app://splash.example/star_wall?from=flashscreen"
            } else {
                val config = SplashManager.getInstance().splashConfigBean
                status =
                    if (SplashManager.getInstance()
                            .hasUsableSplashResource("updateSplashState") && null != config
                    ) {
                        result.splashType = 1
                        result.resId = config.flashId.toString()
                        result.resFile = SplashManager.getInstance()
                            .getSplashResourceFileById(config.flashId)
                        result.content = config.content
                        result.linkUrl = config.url
                        3
                    } else {
                        0
                    }
            }
            result.resStatus = status
        }
    }

    inner class SplashAdController(private val viewModel: AdViewModel) {
        /**
         * Keyed by "down" and "up"; each new event of a kind replaces the old one.
         */
        private val touchEvents = mutableMapOf<String, MotionEvent>()
        var ad: Ad? = null
        var result = SplashResult()

        /**
         * Builds one impression with a fresh random request id, and passes the start time and
         * delay to the view model along with the query.
         */
        fun requestAd(delay: Long = 500) {
            val splashImp = SplashAdHelper.getInstance().createSplashImp()
            val start = System.currentTimeMillis()
            viewModel.queryAd(
                AdRequest.Builder(HyAdBusinessSdk.getAdQueryParams(1))
                    .withRid(UUID.randomUUID().toString())
                    .withImps(listOf(splashImp))
                    .build(), 1, start, delay
            )
        }

        fun onAdDownloaded(splashAd: SplashAdDownloadSuccess) {
            // Maps the download result type to the resource status
            val status: Int
            when (splashAd.type) {
                // Only types 1 and 2 store the ad and its image file. Other types change only the
                // status, so resId and resFile keep their earlier values.
                1, 2 -> {
                    result.splashType = 2
                    ad = splashAd.ad
                    val id = ad?.id ?: ""
                    result.resId = id
                    result.resFile = File(splashAd.imageUrl)
                    status = 3
                }

                // Status 1 is neither ready nor -1, so the op splash can still be shown if its own
                // status is above 0.
                3 -> status = 1

                4, 5 -> status = 0

                6 -> status = 2

                else -> status = -1
            }
            result.resStatus = status

            // Every download event asks for delivery, so the ad side never waits for the op side,
            // and the op result is used only if it has been filled by then.
            triggerDelivery()
        }

        fun recordTouch(event: MotionEvent) {
            when (event.action) {
                MotionEvent.ACTION_UP -> touchEvents["up"] = event
                MotionEvent.ACTION_DOWN -> touchEvents["down"] = event
            }
        }

        /**
         * For action 1, routing happens asynchronously, because routeTo runs inside the
         * loadAdWithTouch callback.
         */
        fun routeAdClick(action: Int, routeTo: (Uri?) -> Unit) {
            when (action) {
                0 -> {
                    SplashAdHelper.getInstance().reportClose(ad?.sdkConf)
                    reportFlashScreenClose("0")
                    routeTo(null)
                }

                1 -> {
                    SplashAdHelper.getInstance()
                        .loadAdWithTouch(
                            ad?.sdkConf, null,
                            touchEvents["down"],
                            touchEvents["up"]
                        ) { adApi, adCallbackParam, ex ->
                            onAdClicked(routeTo, adApi, adCallbackParam, ex)
                        }
                }
            }
        }

        private fun onAdClicked(
            routeTo: (Uri?) -> Unit,
            adApi: String?,
            adCallbackParam: HyAdCallbackParam?,
            ex: Any?
        ) {
            // If the callback has no param, routeTo is never called for this click.
            adCallbackParam?.let {
                var uri: Uri? = null
                // Only URL-open and download interactions produce a Uri; any other interaction
                // routes with null.
                if (it.interactionType == AdConstant.INTERACTION_OPEN_URL
                    || it.interactionType == AdConstant.INTERACTION_DOWNLOAD
                ) {
                    var url: String? = AdUrlDispatcher.parseUrl(it.clickUrl)
                    val isGp: Boolean = AdUrlDispatcher.isGooglePlayUrl(it.clickUrl)
                    LogUtil.info(
                        "SplashAdController",
                        "SplashAdController : onAdClicked urlContent: " + it.clickUrl
                    )
                    LogUtil.debug(
                        "SplashAdController",
                        "SplashAdController : onAdClicked url: $url"
                    )
                    // A store link that the com.android.vending package cannot open is replaced
                    // with the web store URL derived from the raw click URL.
                    if (isGp && !UpdateUtil.canOpenWithPackage(
                            url,
                            "com.android.vending"
                        )
                    ) {
                        url = AdUrlDispatcher.getAdStoreWebUrl(it.clickUrl)
                    }

                    // The report carries the final URL, after any replacement.
                    reportAdClick(ad, isGp, url)

                    if (url != null) {
                        uri = Uri.parse(url)
                    }
                }
                routeTo(uri)
            }
        }
    }

    /**
     * Shared by both controllers. From the values set above, resStatus -1 means not settled and 3
     * means ready, while splashType 0 marks the default, 1 the configured op splash and 2 an ad.
     */
    data class SplashResult constructor(
        var resStatus: Int = -1,
        var splashType: Int = -1,
        var resId: String = "",
        var resFile: File? = null,
        var content: String? = null,
        var linkUrl: String? = null
    )
}
