/*
 * Looks up a live channel's static info by alias or by numeric room id, running the request on an
 * IO thread and delivering the result or the error to LiveData on the main thread. All requests
 * share one CompositeDisposable, so any still pending stop when the ViewModel is cleared.
 */
package com.dallevex.nimo.app_main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNew
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo
import com.calnorel.wup.nimo_buss.LiveChannelToCParam

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * @Description  通过id或者别名请求room id接口
 */
class QueryRoomInfoViewModel : ViewModel() {
    /**
     * Overlapping queries write to this same field, so observers see whichever response arrives
     * last.
     */
    val channelInfo = MutableLiveData<LiveChannelStaticVo>()
    val errorInfo = MutableLiveData<Throwable>()

    private val disposables = CompositeDisposable()

    fun queryByAlias(alias: String) {
        val param = LiveChannelToCParam().apply {
            this.aliase = alias
            // Alias lookups send search type 3, while queryByRoomId pairs channelId with type 1.
            this.searchType = 3
        }
        val dispose = NS.get(LivingRoomServiceNew::class.java)
            .liveChannelStatic(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { channelInfo.value = it },
                { errorInfo.value = it }
            )
        disposables.add(dispose)
    }

    fun queryByRoomId(roomId: String) {
        val intRoomId = try {
            roomId.toLong()
        } catch (ignored: Exception) {
            return
        }

        val param = LiveChannelToCParam().apply {
            this.channelId = intRoomId
            this.searchType = 1
        }

        val dispose = NS.get(LivingRoomServiceNew::class.java)
            .liveChannelStatic(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { channelInfo.value = it },
                { errorInfo.value = it }
            )
        disposables.add(dispose)
    }

    override fun onCleared() {
        super.onCleared()
        // Dispose, not clear, so any request added after this is disposed at once.
        disposables.dispose()
    }
}
