/*
 * Sends startup analytics events. Each function fills a string-to-string map and passes it with a
 * fixed event name to DataTrackerManager. reportAppOpen keeps the last reported day in shared
 * preferences, so reportFirstAppOpen runs at most once per calendar day. IM push clicks are
 * reported through reportImPush, both from the first-open path and from the regular path. The
 * remaining functions cover retention, night mode, the startup link, the home entry, and the
 * splash screen's show, click and close events along with its ad.
 */
package com.dallevex.nimo.tracker

import android.net.Uri
import android.os.Bundle
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.splash.SplashManager
import com.dallevex.nimo.homepage.util.HttpJumpUtil
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usersystem.util.ABTestUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.adxserver.Ad
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

/**
 * 闪屏埋点上报
 */

/**
 * 上报留存
 */
fun reportRetention() {
    // The "login" event is sent on every call. The else-if chain then adds at most one retention
    // event, testing offsets 1, 2 and 6 in that order, so a lower offset wins if more than one
    // matches.
    DataTrackerManager.getInstance().trackEvent("login", null)
    if (ScoreUtils.isHomeDayOffset(1)) {
        DataTrackerManager.getInstance()
            .trackEvent("market_open_second_day", null)
    } else if (ScoreUtils.isHomeDayOffset(2)) {
        DataTrackerManager.getInstance()
            .trackEvent("3days_retention", null)
    } else if (ScoreUtils.isHomeDayOffset(6)) {
        DataTrackerManager.getInstance()
            .trackEvent("7days_retention", null)
    }
}

//夜间模式埋点
fun reportNightModeSwitch() {
    // The event name reflects the night-mode state at the moment of the call, so a caller must
    // apply the switch before calling to report the new state.
    val switchEvent =
        if (NightShiftManager.getInstance().isNightMode) "setting_nightmodeswitch_on" else "setting_nightmodeswitch_off"
    val params = HashMap<String, String>()
    params["country"] = RegionProvider.getLocationRegion()
    DataTrackerManager.getInstance().trackEventWithoutExtra(switchEvent, params)
}

/**
 * 打开应用
 * @param from
 */
fun reportAppOpen(from: String, extra: Bundle?) {
    val params = HashMap<String, String>()
    params["from"] = from
    DataTrackerManager.getInstance().trackEventWithoutExtra("app_open_click", params)
    // The stored value is the day string this function wrote last time, or null if it has never
    // run.
    val lastReportDate = SharedPreferenceManager.getString(
        "home_preference",
        "report_open_app_date",
        null
    )
    // Days are counted in the fixed Asia/Shanghai zone, so the day boundary does not depend on the
    // device zone. For example, 23:30 UTC already counts as the next day here, because the zone is
    // eight hours ahead.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    format.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
    val now = format.format(Date())
    // Any stored day that differs from today, or no stored day at all, counts as the first open of
    // today.
    if (lastReportDate == null || lastReportDate != now) { //当日第一次进入
        reportFirstAppOpen(from, extra)
    }
    // The day is written after the check and on every call, so later calls on the same day skip
    // the first-open report.
    SharedPreferenceManager.putString(
        "home_preference",
        "report_open_app_date",
        now
    )
    // Only servicetype "24" or "125" reports a push click, and other values send nothing. On the
    // first open of a day, reportFirstAppOpen has already sent the first-open variant, so the
    // regular variant follows it.
    if (extra != null && extra.get("servicetype") != null) {
        when (extra.getString("servicetype")) {
            "24", "125" -> {
                reportImPush(extra, false)
            }
        }
    }
}

/**
 * 当日第一次打开应用汇报
 * @param from
 * @param extra
 */
private fun reportFirstAppOpen(from: String, extra: Bundle?) {
    val params = HashMap<String, String>()
    params["from"] = from

    // An id of -1 falls back to the locally stored login uid. If there is no local login data,
    // "-1" is reported.
    var uid = UserMgr.getInstance().udbUserId
    if (uid == -1L && null != UserMgr.getInstance().localLoginData) {//udbId为-1时，直接从本地拿udbId
        uid = UserMgr.getInstance().localLoginData.uid
    }
    params["uid"] = uid.toString() + ""

    // Push fields are added only when the bundle is marked as coming from a notification or
    // carries messagetype. Any missing key is reported as "".
    if (extra != null && (extra.getBoolean("FROM_NOTIFICATION", false) || extra.get("messagetype") != null)) {
        val sdk = extra.getString("sdk", "")
        params["sdk"] = sdk

        val serviceType = extra.getString("servicetype", "")
        params["type"] = serviceType

        val contentId = extra.getString("contentid", "")
        params["contentid"] = contentId

        val content = extra.getString("content", "")
        params["content"] = content

        val pushId = extra.getString("pushId", "")
        params["pushid"] = pushId
    }

    DataTrackerManager.getInstance()
        .trackEventWithoutExtra("app_open_click_first", params)
    // This uses the same servicetype filter as reportAppOpen, but with first set to true.
    if (extra != null && extra.get("servicetype") != null) {
        when (extra.getString("servicetype")) {
            "24", "125" -> {
                reportImPush(extra, true)
            }
        }
    }
}

/**
 * 上报点击push打开应用
 * @param extra
 * @param first 是否为第一次
 */
fun reportImPush(extra: Bundle, first: Boolean) {
    // Nothing is reported unless action parses to a URI with scheme "nimo" or "nimotv". Missing
    // query parameters become "", and sessionId is stored under "contentid".
    val action = extra.getString("action")
    action?.let {
        val uri = Uri.parse(it)
        val scheme = uri.scheme
        if ("nimo" == scheme || "nimotv" == scheme) {
            val msgId = uri.getQueryParameter("message_id")
            val sessionId = uri.getQueryParameter("sessionId")
            val sessionType = uri.getQueryParameter("sessionType")
            val params = HashMap<String, String>()
            params["im_type"] = if (sessionType == null) "" else sessionType
            params["msgid"] = if (msgId == null) "" else msgId
            params["contentid"] = if (sessionId == null) "" else sessionId
            if (first) {
                DataTrackerManager.getInstance()
                    .trackEventWithoutExtra("usr/click/first_open/im_related_push", params)
            } else {
                DataTrackerManager.getInstance()
                    .trackEventWithoutExtra("usr/click/im_related_push", params)
            }
        }
    }
}

/**
 * 上报启动时的uri
 */
fun reportStartupLink(uri: Uri?) {
    // The "liveshow" flag is true if either the AppsFlyer adgroup or the ad value contains that
    // substring; adgroup is checked first.
    val adgroup = AppFlyerSdk.getInstance().getAdgroup()
    val afAd = AppFlyerSdk.getInstance().getAfAd()
    var isLiveshow = false
    if (adgroup != null && adgroup.contains("liveshow")) {
        isLiveshow = true
    } else if (afAd != null && afAd.contains("liveshow")) {
        isLiveshow = true
    }
    val params = HashMap<String, String>()
    params["if_liveshow"] = if (isLiveshow) "true" else "false"
    // The event is sent only for a non-null URI that HttpJumpUtil accepts. Otherwise the map is
    // built but nothing is reported.
    if (uri != null && HttpJumpUtil.isNimoMobileUrl(uri)) {
        params["from"] = "seo_reengagement"
        params["source"] = "seo_reengagement"
        DataTrackerManager.getInstance()
            .trackEventWithoutExtra("startup_app_link", params)
    }
}

/*
上报进入首页
 */
fun reportHomeEnter() {
    val params = HashMap<String, String>()
    params["from"] = "open_app"
    DataTrackerManager.getInstance().trackEventWithoutExtra("home_enter", params)
}

fun reportFlashScreenAllShow(dataError: Int, flashId: String?) {
    // With a score available, the event goes out only for AB label "a" (any case) with result "1",
    // and dataError and flashId are ignored. Without a score, a dataError of 0 or more reports
    // flashId. A negative value reports "fail" only if the server splash flag is set; for example,
    // -1 with no flag sends nothing.
    if (SplashManager.getInstance().isScoreAvailable) {
        if (ABTestUtil.getAbTestLabel().equals("a", ignoreCase = true)) {
            val params = HashMap<String, String>()
            params["result"] = "1"
            DataTrackerManager.getInstance()
                .trackEventWithoutExtra("start_flashscreen_allshow", params)
        }
    } else {
        if (dataError > -1) {
            val params = HashMap<String, String>()
            params["result"] = flashId ?: ""
            DataTrackerManager.getInstance()
                .trackEventWithoutExtra("start_flashscreen_allshow", params)
        } else if (SplashManager.getInstance().hasServerSplashFlag()) {
            val params = HashMap<String, String>()
            params["result"] = "fail"
            DataTrackerManager.getInstance().trackEventWithoutExtra("start_flashscreen_allshow", params)
        }
    }
}

/**
 * Show, click and close share one shape: the splash id is sent as "result" under a different event
 * name.
 */
fun reportFlashScreenShow(flashId: String) {
    val params = HashMap<String, String>()
    params["result"] = flashId
    DataTrackerManager.getInstance().trackEventWithoutExtra("start_flashscreen_show", params)
}

/**
 * The source is always "flashscreen" and the position is always "0".
 */
fun reportAdShow(adId: String) {
    val params = HashMap<String, String>()
    params["source"] = "flashscreen"
    params["ad_id"] = adId
    params["position"] = "0"
    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/ads", params)
}


fun reportFlashScreenClick(flashId: String) {
    val params = HashMap<String, String>()
    params["result"] = flashId
    DataTrackerManager.getInstance().trackEventWithoutExtra("start_flashscreen_click", params)
}

fun reportFlashScreenClose(flashId: String) {
    val params = HashMap<String, String>()
    params["result"] = flashId
    DataTrackerManager.getInstance().trackEventWithoutExtra("start_flashscreen_close", params)
}

/**
 * A null ad leaves "ad_id" out of the map, while a null ad.id sends it as "". isApk picks
 * "appstore" over "url", and result is reported as "url_id".
 */
fun reportAdClick(ad: Ad?, isApk: Boolean, result: String?) {
    val params = HashMap<String, String>()
    params["source"] = "flashscreen"
    if (ad != null) {
        params["ad_id"] = ad.id ?: ""
    }
    params["type"] = if (isApk) "appstore" else "url"
    params["url_id"] = result ?: ""
    params["position"] = "0"
    params["platform"] = "huya"
    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/ads", params)
}
