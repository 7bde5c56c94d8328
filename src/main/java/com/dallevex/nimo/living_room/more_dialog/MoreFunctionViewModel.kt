/*
 * Loads a room's play and activity lists, rewrites their reminder fields from stored preferences,
 * optionally picks one entry to announce, and publishes the results through LiveData.
 * fetchPlayAndActivities builds the request, unwraps the response with HttpResultFunc, adjusts the
 * items inside flatMap, and hands the lists to the success callback. Afterwards, clearPlayRemind
 * and markActivityClicked change one item in place and re-set the same list so observers redraw,
 * and resetRoomLiveData clears all three holders.
 */
package com.dallevex.nimo.living_room.more_dialog

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.commons.utils.isToday
import com.dallevex.nimo.repository.living_room.api.PlayAndActivityService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.ActivityPosition
import com.calnorel.wup.nimo_buss.PlayAndActivityListParam
import com.calnorel.wup.nimo_buss.PlayAndActivityListView

import com.dallevex.nimo.network.rx.HttpResultFunc

import io.reactivex.Observable

class MoreFunctionViewModel : BaseViewModel() {


    companion object {
        const val TAG = "MoreFunctionViewModel"
    }

    /**
     * Each holder is created on first access, without locking.
     */
    val activitiesList: MutableLiveData<ArrayList<ActivityPosition>> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<ArrayList<ActivityPosition>>()
    }

    val playList: MutableLiveData<ArrayList<ActivityPosition>> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<ArrayList<ActivityPosition>>()
    }

    val needShowNoticePlay: MutableLiveData<ActivityPosition> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData<ActivityPosition>()
    }

    @JvmOverloads
    fun fetchPlayAndActivities(
            roomId: Long,
            gameType: Long,
            needRemind: Boolean? = false
    ) {
        val param = PlayAndActivityListParam()
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.language = LanguageUtil.getSystemLcid()
        param.gameType = gameType
        param.roomId = roomId
        param.regionCode = RegionProvider.getRegion()
        param.countryCode = RegionProvider.getCountry()
        // If the lcid fails to parse, the catch yields null and the elvis then sets 1033.
        param.lcid = try {
            RegionProvider.getLcid().toInt()
        } catch (e: Throwable){
            null
        } ?: 1033
        param.pushDeviceType = 1

        val subscription = NS.get(PlayAndActivityService::class.java)
                .getPlayAndActivityList(param)
                .map(HttpResultFunc<PlayAndActivityListView>())
                .flatMap { listView ->
                    // 红点逻辑 存为 SharedPreference
                    listView.playList?.let { playList ->
                        playList.forEach { item ->
                            if ((item.remindType == 1) && SharedPreferenceManager.getBoolean("living_preference", item.id.toString(), false)) {
                                item.remindType = 0
                            }
                        }
                    }
                    listView.activityList?.let { actList ->
                        actList.forEach { act ->
                            if (act.remindStrategy == 2 && SharedPreferenceManager.getBoolean("living_preference", act.id.toString(), false)) {
                                SharedPreferenceManager.putLong(
                                        "living_more_function_preference",
                                        act.id.toString(),
                                        System.currentTimeMillis()
                                )
                                LogUtil.debug(TAG, "${act.title} activity had clicked.")
                                act.remindStrategy = 3
                            } else if (act.remindStrategy == 1) {
                                val lastDayTimeMillis = SharedPreferenceManager.getLong("living_more_function_preference", act.id.toString(), 0L)
                                LogUtil.debug(TAG,"${act.title} activity had clicked in today : ${lastDayTimeMillis.isToday()}")
                                if (lastDayTimeMillis > 0 && lastDayTimeMillis.isToday()) {
                                    act.remindStrategy = 3
                                }
                            }
                        }
                    }
                    // Both searches run after the rewrites above, so entries moved to 3 are no
                    // longer candidates.
                    val needRemindActivity = listView.activityList?.find { it.remindType == 1 && it.remindStrategy == 2 }
                    val firstActivity = listView.activityList?.firstOrNull { it.remindType == 1 && it.remindStrategy == 1 }
                    if (needRemind == true) {
                        val needRemindPlay = listView.playList?.find { it.remindType == 1 }
                        // Ties, and two missing weights, favour the activity. For example,
                        // activity weight 5 against play weight 8 gives -3, so the play wins; with
                        // no play, 5 - 0 keeps the activity.
                        val applyActivity = ((needRemindActivity?.weight ?: 0) - (needRemindPlay?.weight
                                ?: 0)) >= 0
                        val firstNeedRemind = if (applyActivity) needRemindActivity else needRemindPlay
                        // If neither reminder is found, the first strategy-1 activity is the
                        // fallback, or null if there is none.
                        val elementAt = firstNeedRemind ?: firstActivity
                        needShowNoticePlay.postValue(elementAt)
                        LogUtil.info(TAG, "needRemind play/activity title:${elementAt?.title} id:${elementAt?.id} iconUrl:${elementAt?.iconUrl}")
                        // When the fallback is chosen, it moves to the head of the activity list
                        // so it appears first.
                        if (firstActivity != null && firstActivity == elementAt) {
                            listView.activityList?.remove(firstActivity)
                            listView.activityList?.add(0, firstActivity)
                        }
                    }
                    Observable.just(listView)
                }

        // Success publishes both adjusted lists. Failure clears only the notice and leaves any
        // earlier lists in place.
        subscribeWithCallbacks(subscription,
                {
                    it?.let {
                        activitiesList.value = it.activityList
                        playList.value = it.playList
                    }
                },
                {
                    needShowNoticePlay.value = null
                    LogUtil.info(TAG, "error ${it?.localizedMessage}")
                }
        )
    }

    fun clearPlayRemind(id: Long) {
        // Reassigning the same list notifies observers after the in-place edit, even when no id
        // matches.
        playList.value = playList.value.also { list ->
            list?.firstOrNull { it.id == id }?.let {
                it.remindType = 0
            }
        }
    }

    fun markActivityClicked(id: Long) {
        activitiesList.value = activitiesList.value.also { list ->
            list?.firstOrNull { it.id == id }?.let {
                // Strategy 3 matches neither badge rule in the adapter, so the entry loses its new
                // label.
                it.remindStrategy = 3
            }
        }
    }

    /**
     * Observers receive null lists and no notice.
     */
    fun resetRoomLiveData() {
        LogUtil.debug(TAG, "resetRoomLiveData called.")
        this.activitiesList.value = null
        this.playList.value = null
        this.needShowNoticePlay.value = null
    }
}
