/*
 * Drives a daily star-level widget for one anchor. It takes level responses, task responses and
 * level-up notices, drops any whose lUid differs from the stored anchorId, picks the container
 * view type, and feeds that container titles, progress fractions, drawables and a countdown. Four
 * fields are shared across calls: anchorId, levelDetail (the last accepted level detail),
 * lastTimeStamp (notices not strictly newer are ignored) and the countdown's disposable.
 * setContainer must be called before the events arrive, because every container call is a safe
 * call that does nothing on null. onLevelShowEvent seeds levelDetail and lastTimeStamp, which the
 * checks in onUpdateEvent rely on.
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.dallevex.nimo.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.starlevelbase.GetStarLevelRsp
import com.calnorel.wup.starlevelbase.SeniorStarTaskDetail
import com.calnorel.wup.starlevelbase.StarLevelDetail
import com.calnorel.wup.starlevelbase.StarLevelUpNotice
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Both constructor ids may be null; setIds turns a null into 0, so the stored values are never
 * null after init.
 */
class DailyHelper(uid: Long? = 0, anchorId: Long? = 0) {
    companion object {
        const val TAG = "DailyHelper"
    }

    /**
     * Used as the key into the mTitleLang maps. init replaces it with the app language, and "1033"
     * is also the fallback key in getLevelTitle.
     */
    private var languageId = "1033"
    private var uid: Long? = 0L

    /**
     * Compared with each response's lUid, and only a matching response updates the widget.
     */
    private var anchorId: Long? = 0L

    private var container: DailyTaskContainer? = null
    /**
     * Null until a response with a level detail is accepted. isLevelUpgrade and isLevelProcess
     * need it to be non-null, and task state 0 redraws from it.
     */
    private var levelDetail: StarLevelDetail? = null
    private var disposable: Disposable? = null
    /**
     * Timestamp of the last accepted response. The notice checks require a strictly greater
     * timestamp, so a repeated or older notice is ignored.
     */
    private var lastTimeStamp = 0L

    init {
        // The language is read before setIds, so title lookups use the current app language from
        // construction on.
        languageId = AppProvider.getAppInfo().language
        setIds(uid, anchorId)
    }

    fun setIds(uid: Long? = 0L, anchorId: Long? = 0L) {
        this@DailyHelper.uid = uid ?: 0L
        this@DailyHelper.anchorId = anchorId ?: 0L
    }

    fun getUidValue(): Long {
        return uid ?: 0L
    }

    fun getAnchorIdValue(): Long {
        return anchorId ?: 0L
    }

    fun setContainer(container: DailyTaskContainer?) {
        this.container = container
    }

    /**
     * Handles the full level/task snapshot. A null response or a different anchor hides the
     * container. Otherwise it shows the container, records the timestamp, caches the level detail,
     * and then shows either the level view or hands off to onTaskTimeEvent.
     */
    fun onLevelShowEvent(rsp: GetStarLevelRsp?) {
        if (rsp == null) {
            LogUtil.e(TAG, "DailyHelper : dailyLevelShowEvent null")
            container?.setVisibilityFromContainer(View.GONE)
            return
        }
        try {
            val anchorId = rsp.lUid
            // Inside let, it is the stored anchorId and the local anchorId is the response's lUid.
            this@DailyHelper.anchorId.let {
                if (anchorId != it) {
                    LogUtil.e(
                        TAG, "DailyHelper : dailyLevelShowEvent this.lUid: ${rsp.lUid}, anchorId: " +
                            "${this@DailyHelper.anchorId}"
                    )
                    container?.setVisibilityFromContainer(View.GONE)
                } else {
                    container?.setVisibilityFromContainer(View.VISIBLE)
                    // The timestamp is stored even when tLevelDetail is missing, so later notices
                    // must be newer than this snapshot.
                    lastTimeStamp = rsp.lTimeStamp
                    val nowLevel: Int
                    val nowLevelTitle: String
                    // With no level detail, the previous levelDetail cache is kept. The level view
                    // shows "Lv" with level 0, and getLevelIcon/getLevelBg fall back to their
                    // level-1 drawables.
                    if (rsp.tLevelDetail == null) {
                        nowLevel = 0
                        nowLevelTitle = "Lv"
                    } else {
                        levelDetail = rsp.tLevelDetail
                        nowLevel = levelDetail?.iLevel ?: 0
                        nowLevelTitle = getLevelTitle(
                            levelDetail?.sTitle,
                            levelDetail?.mTitleLang, nowLevel
                        )
                        LogUtil.e(
                            TAG,
                            "DailyHelper : dailyLevelShowEvent nowLevel : $nowLevel, " +
                                "anchorId: $anchorId"
                        )
                    }

                    // Task states 1, 2 and 3 switch to the task view. State 0, an unknown state or
                    // a missing task detail keeps the level view.
                    val isTimeTwoShow = rsp.tTaskDetail?.let {
                        when (it.iState) {
                            0 -> false
                            1, 2, 3 -> true
                            else -> false
                        }
                    } ?: false

                    LogUtil.e(TAG, "DailyHelper : dailyLevelShowEvent isShowTask: $isTimeTwoShow")
                    if (!isTimeTwoShow) {
                        container?.showType(DailyTaskContainer.Type.DailyLevel)
                        val progress = rsp.tLevelDetail?.run {
                            calcProgress(
                                lCurLvScore,
                                lLvUpCost
                            )
                        } ?: 0.0f
                        container?.updateLevel(
                            nowLevelTitle,
                            progress, getLevelIcon(nowLevel), getLevelBg(nowLevel)
                        )
                    } else {
                        // rsp.lUid already equals anchorId here, so the anchor check in
                        // onTaskTimeEvent passes.
                        onTaskTimeEvent(rsp.lUid, rsp.tTaskDetail)
                    }
                }
            }
        } catch (error: Throwable) {
        }
    }

    /**
     * Renders the task view for the current anchor. A null detail, a different uid or an iState
     * outside 0–3 leaves the container untouched.
     */
    fun onTaskTimeEvent(uid: Long?, rsp: SeniorStarTaskDetail?) {
        /**
         * iState: 0 = unopened, 1 = unfinished, 2 = pre awarded, 3 = finished
         */
        try {
            rsp?.let {
                if (uid == anchorId) {
                    when (it.iState) {
                        0 -> {
                            LogUtil.e(
                                TAG, "DailyHelper : dailyTaskTimeEvent " +
                                    "_E_STARTASK_STAT_UNOPENED"
                            )
                            container?.showType(DailyTaskContainer.Type.DailyLevel)
                            // Copied into a local so the null check and the reads below see the
                            // same object. If nothing is cached, only the view type changes.
                            val currentDetail = levelDetail
                            if (currentDetail != null) {
                                val nowLevel = currentDetail.iLevel
                                val nowLevelTitle = getLevelTitle(
                                    currentDetail.sTitle,
                                    currentDetail.mTitleLang, nowLevel
                                )
                                val progress = calcProgress(
                                    currentDetail.lCurLvScore,
                                    currentDetail.lLvUpCost
                                )
                                container?.updateLevel(
                                    nowLevelTitle, progress,
                                    getLevelIcon(nowLevel), getLevelBg(nowLevel)
                                )
                            }
                        }
                        1, 3 -> {
                            val iStateDesc = when (it.iState) {
                                1 -> {
                                    "unfinish"
                                }
                                3 -> {
                                    "has finish"
                                }
                                else -> {
                                    "${it.iState}"
                                }
                            }
                            LogUtil.e(
                                TAG, "DailyHelper : dailyTaskTimeEvent：" +
                                    iStateDesc
                            )
                            container?.showType(DailyTaskContainer.Type.DailyTime)
                            // Progress is lCurScore over lScore. For example, 3 of 10 gives 0.3.
                            val progress = calcProgress(it.lCurScore, it.lScore)
                            container?.updateTime(
                                getTaskTitle(it.iProgress.toInt(), it.sTitle, it.mTitleLang, 0),
                                progress
                            )
                        }
                        2 -> {
                            LogUtil.e(TAG, "DailyHelper : dailyTaskTimeEvent pre awarded")
                            // lEndTime is compared with the current epoch seconds below. A
                            // negative value is clamped to 0, which makes the remaining time
                            // negative, so no countdown starts.
                            var time = it.lEndTime
                            if (time < 0L) {
                                time = 0L
                            }
                            container?.showType(DailyTaskContainer.Type.DailyTime)
                            container?.showType(DailyTaskContainer.Type.DailyTime)
                            val title = getTaskTitle(it.iProgress.toInt(), it.sTitle, it.mTitleLang, 0)
                            val progress = calcProgress(it.lCurScore, it.lScore)
                            LogUtil.e(
                                TAG, "DailyHelper : dailyTaskTimeEvent time: $time, anchorId: " +
                                    "$uid, lCurScore: ${it.lCurScore}, lScore: ${it.lScore}"
                            )
                            container?.updateTime(title, progress)
                            // Remaining seconds. For example, an end time 90 s from now starts a
                            // countdown from 90 (01:30).
                            beginTimeCount(time - System.currentTimeMillis() / 1000)
                        }
                    }
                }
            }

        } catch (error: Throwable) {

        }
    }

    /**
     * True only when a level is cached, the new level is strictly higher and the timestamp is
     * newer. For example, cached level 2, new level 3 and timestamp 105 after 100 gives true; the
     * same level or timestamp 100 gives false.
     */
    fun isLevelUpgrade(timeStamp: Long, rsp: StarLevelDetail?): Boolean =
        rsp?.iLevel?.let {
            levelDetail != null && it > (levelDetail?.iLevel ?: 0) && timeStamp > lastTimeStamp
        } ?: false

    /**
     * Needs only a newer timestamp and iShowMode 1. It does not require a cached level, unlike the
     * other two checks.
     */
    fun isPreUpdateNotice(timeStamp: Long, rsp: StarLevelUpNotice?): Boolean =
        rsp?.let { timeStamp > lastTimeStamp && it.iShowMode == 1 } ?: false

    /**
     * Any non-null detail qualifies once a level is cached and the timestamp is newer, so this
     * works as the catch-all after the upgrade and pre-notice checks.
     */
    fun isLevelProcess(timeStamp: Long, rsp: StarLevelDetail?): Boolean =
        rsp?.let { levelDetail != null && timeStamp > lastTimeStamp } ?: false

    /**
     * Returns score/total as a float. A null input gives 0, a total of 0 or less is treated as 1,
     * and a negative score as 0. For example, 30/120 gives 0.25, and 50 with total 0 gives 50.0,
     * because there is no upper bound.
     */
    fun calcProgress(score: Long?, totalScore: Long?): Float =
        score?.let { d ->
            totalScore?.let { total ->
                val t = if (total > 0) total else 1L
                val s = if (d >= 0) d else 0L
                1.0f * s / t
            }
        } ?: 0.0f

    /**
     * Priority is a non-empty sTitle, then the current-language entry, then the "1033" entry. If a
     * map is present but both keys are missing or empty, the result is an empty string rather than
     * "Lv n". A null level gives "Lv 0".
     */
    fun getLevelTitle(title: String?, langTitle: Map<String, String>?, level: Int?): String {
        var desc = "Lv ${level ?: 0}"
        LogUtil.e(TAG, "DailyHelper : getLevelTitle desc : $desc, title: $title")
        if (!TextUtils.isEmpty(title)) {
            LogUtil.e(TAG, "DailyHelper : getLevelTitle sTitle : $title")
            desc = title.toString()
        } else if (langTitle != null) {
            try {
                desc = langTitle[languageId] ?: ""
                LogUtil.e(TAG, "DailyHelper : getLevelTitle mTitleLang : $desc")
                if (desc.isEmpty()) {
                    desc = langTitle["1033"] ?: ""
                }
            } catch (error: Throwable) {
            }
        }
        return desc
    }

    /**
     * The plain title wins when it is non-empty. Otherwise the current-language map entry is used,
     * with no "1033" fallback. In both cases "{$LOOP}" is replaced by iProgress; for example,
     * "Send {$LOOP} gifts" with 3 becomes "Send 3 gifts".
     */
    fun getTaskTitle(
        iProgress: Int,
        title: String?,
        langTitle: Map<String, String>?,
        repNumber: Int?
    ): String {
        var desc = title.toString()
        if (!TextUtils.isEmpty(title)) {
            title.apply {
                try {
                    desc = this?.run {
                        if (contains("{\$LOOP}")) {
                            this.replace("{\$LOOP}", iProgress.toString())
                        } else {
                            this
                        }
                    } ?: ""
                } catch (error: Throwable) {
                }
            }
        } else if (langTitle != null) {
            try {
                desc = langTitle[languageId] ?: ""
                if (desc.contains("{\$LOOP}")) {
                    desc = desc.replace("{\$LOOP}", iProgress.toString())
                }
            } catch (error: Throwable) {
            }

        }
        return desc
    }

    /**
     * Handles an incremental notice for the stored anchor. The when branches are tried in order
     * (upgrade, pre-update notice, level progress), and only the first match runs. Each accepted
     * branch advances lastTimeStamp, so a resent notice falls to else.
     */
    fun onUpdateEvent(rsp: StarLevelUpNotice?) {
        try {
            if (rsp == null) {
                return
            }
            val anchorId = rsp.lUid
            if (anchorId == this@DailyHelper.anchorId) {
                // Computed once from the notice's detail and shared by all three branches. It is 0
                // when the detail is missing.
                val progress = rsp.tCurLevelDetail?.run {
                    try {
                        calcProgress(
                            lCurLvScore,
                            lLvUpCost
                        )
                    } catch (error: Throwable) {
                        0.0f
                    }
                } ?: 0.0f
                when {
                    isLevelUpgrade(rsp.lTimeStamp, rsp.tCurLevelDetail) -> {
                        LogUtil.e(TAG, "DailyHelper : dailyUpdateEvent is up level")
                        container?.showType(DailyTaskContainer.Type.DailyLevel)

                        lastTimeStamp = rsp.lTimeStamp

                        rsp.tCurLevelDetail?.run {
                            val nowLevel = iLevel
                            // The new level becomes the baseline, so the next isLevelUpgrade needs
                            // a level above this one.
                            levelDetail = this
                            val title = getLevelTitle(
                                sTitle,
                                mTitleLang, nowLevel
                            )
                            // Unlike updateLevel, the background is passed before the icon here.
                            // The update background is chosen by the new level.
                            container?.updateLevelWithIcons(
                                title,
                                progress,
                                getLevelBg(nowLevel), getLevelIcon(nowLevel),
                                getLevelUpdateBg(nowLevel)
                            )
                        }
                    }

                    isPreUpdateNotice(rsp.lTimeStamp, rsp) -> {
                        LogUtil.e(
                            TAG, "DailyHelper : dailyUpdateEvent is isLevelPreUpdateNotice, " +
                                "iShowMode: ${rsp.iShowMode}"
                        )
                        container?.showType(DailyTaskContainer.Type.DailyLevel)
                        lastTimeStamp = rsp.lTimeStamp
                        // The detail is cached even when no level was cached before, which then
                        // enables the other two checks for later notices.
                        rsp.tCurLevelDetail?.apply { levelDetail = this }

                        rsp.tCurLevelDetail?.run {
                            try {
                                val nowLevel = iLevel
                                val title = getLevelTitle(sTitle, mTitleLang, nowLevel)
                                // Score still needed to level up, never below 0. For example, cost
                                // 500 and current 420 gives 80.
                                var surplusScore = lLvUpCost - lCurLvScore
                                if (surplusScore < 0L) {
                                    surplusScore = 0L
                                }
                                container?.updateLevelWithTime(
                                    title,
                                    surplusScore,
                                    progress, getLevelIcon(iLevel),
                                    getLevelBg(iLevel)
                                )
                            } catch (error: Throwable) {
                            }
                        }
                    }
                    isLevelProcess(rsp.lTimeStamp, rsp.tCurLevelDetail) -> {
                        LogUtil.e(
                            TAG, "DailyHelper : dailyUpdateEvent is level process, " +
                                "iShowMode: ${rsp.iShowMode}"
                        )
                        container?.showType(DailyTaskContainer.Type.DailyLevel)
                        lastTimeStamp = rsp.lTimeStamp
                        rsp.tCurLevelDetail?.apply { levelDetail = this }
                        rsp.tCurLevelDetail?.run {
                            try {
                                val nowLevel = iLevel
                                val title = getLevelTitle(
                                    sTitle, mTitleLang,
                                    nowLevel
                                )
                                container?.updateLevelDisplay(
                                    title,
                                    progress, getLevelIcon(iLevel),
                                    getLevelBg(iLevel)
                                )
                            } catch (error: Throwable) {
                            }
                        }
                    }
                    else -> {
                        LogUtil.e(TAG, "DailyHelper : dailyUpdateEvent is else")
                    }
                }
            }
        } catch (error: Throwable) {
        }
    }

    /**
     * Runs a one-second countdown on the container. Any running countdown is cancelled first, so
     * only one timer feeds the view; a null or non-positive time does nothing.
     */
    private fun beginTimeCount(time: Long? = 0L) {
        LogUtil.e(TAG, "DailyHelper : beginTimeCountRun time: $time")
        time?.apply {
            if (this > 0L) {
                cancelCountdown()
                // interval emits 0, 1, 2 and so on, take keeps the first time values, and map
                // turns them into time, time−1, …, 1. For example, time 3 shows 00:03, 00:02 and
                // 00:01, then onComplete resets the view.
                Observable.interval(
                    0, 1,
                    TimeUnit.SECONDS
                )
                    .take(this - 0)
                    .map { aLong -> this - aLong }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Any> {
                        override fun onSubscribe(disposable: Disposable) {
                            // The subscription is kept so that cancelCountdown and release can
                            // stop the timer.
                            this@DailyHelper.disposable = disposable
                        }

                        override fun onNext(o: Any) {
                            // Ticks are produced on the io scheduler but arrive here on the main
                            // thread because of observeOn.
                            showCountdown((o as Number).toLong())
                        }

                        override fun onError(throwable: Throwable) {
                            container?.resetTimeView()
                            cancelCountdown()
                            throwable.printStackTrace()
                        }

                        override fun onComplete() {
                            container?.resetTimeView()
                            cancelCountdown()
                        }
                    })
            }

        }

    }

    /**
     * Formats seconds as zero-padded minutes:seconds. For example, 125 gives "02:05", and 3725
     * gives "62:05", because minutes do not roll over into hours.
     */
    private fun showCountdown(time: Long) {
        val timeSecond = time / 60
        val timeFirst = time % 60
        val time: String = (if (timeSecond < 10) "0" else "") + timeSecond + (if (timeFirst < 10) ":0" else ":") +
            timeFirst
        container?.setTimeStatus(time)
    }

    /**
     * Levels 1–5 have their own icon, and any other level, including 0, uses the level-1 icon.
     */
    private fun getLevelIcon(level: Int): Drawable =
        when (level) {
            1 -> ResourceUtils.getDrawable(R.drawable.daily_1_icon)
            2 -> ResourceUtils.getDrawable(R.drawable.daily_2_icon)
            3 -> ResourceUtils.getDrawable(R.drawable.daily_3_icon)
            4 -> ResourceUtils.getDrawable(R.drawable.daily_4_icon)
            5 -> ResourceUtils.getDrawable(R.drawable.daily_5_icon)
            else -> ResourceUtils.getDrawable(R.drawable.daily_1_icon)
        }

    private fun getLevelBg(level: Int): Drawable {
        var drawable = ResourceUtils.getDrawable(R.drawable.daily_level_1_bg)
        // The value assigned just above is always replaced here. Levels outside 2–5 get the
        // level-1 background.
        drawable = when (level) {
            2 -> ResourceUtils.getDrawable(R.drawable.daily_level_2_bg)
            3 -> ResourceUtils.getDrawable(R.drawable.daily_level_3_bg)
            4 -> ResourceUtils.getDrawable(R.drawable.daily_level_4_bg)
            5 -> ResourceUtils.getDrawable(R.drawable.daily_level_5_bg)
            else -> ResourceUtils.getDrawable(R.drawable.daily_level_1_bg)
        }
        return drawable
    }

    private fun getLevelUpdateBg(level: Int): Drawable {
        LogUtil.e(
            TAG, "DailyHelper : getLevelUpdateDrawableBg level : $level, anchorId:" +
                "$anchorId"
        )
        var drawable = ResourceUtils.getDrawable(R.drawable.daily_level_to_2_bg)
        // Levels 3–5 have their own upgrade background. Level 2 and every other level use the "to
        // 2" background.
        drawable = when (level) {
            3 -> ResourceUtils.getDrawable(R.drawable.daily_level_to_3_bg)
            4 -> ResourceUtils.getDrawable(R.drawable.daily_level_to_4_bg)
            5 -> ResourceUtils.getDrawable(R.drawable.daily_level_to_5_bg)
            else -> ResourceUtils.getDrawable(R.drawable.daily_level_to_2_bg)
        }
        return drawable
    }

    fun cancelCountdown() {
        disposeCountdown()
    }

    /**
     * Disposes only when the subscription is not already disposed. The reference is kept, and
     * errors are swallowed.
     */
    private fun disposeCountdown() {
        disposable?.apply {
            try {
                if (!isDisposed) {
                    dispose()
                }
            } catch (error: Throwable) {
            }
        }
    }

    /**
     * Returns null when no container is set.
     */
    fun getStatus(): String? {
        return container?.getStatus()
    }

    /**
     * Stops the countdown before resetting the container, so no later tick writes to the reset
     * view. Errors are printed, not rethrown.
     */
    fun release() {
        try {
            cancelCountdown()
            container?.reset()
        } catch (error: Throwable) {
            error.printStackTrace()
        }
    }
}
