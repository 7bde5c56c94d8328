/*
 * Fetches a random-games result for a live room and exposes it as LiveData. loadRandomGames sends
 * the request on the IO scheduler, delivers on the main thread, and writes either the response or
 * null into whatever LiveData the getter returns at that moment. The subscription is held in a
 * CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.TurnServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.randomgamesservant.GetRandomGamesResultReq
import com.calnorel.wup.randomgamesservant.GetRandomGamesResultRsp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class TurnViewModel : ViewModel() {

    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Nullable and replaceable through the setter; while it is null, results from loadRandomGames
     * are dropped.
     */
    private var randomGamesResult: MutableLiveData<GetRandomGamesResultRsp>? = MutableLiveData<GetRandomGamesResultRsp>()

    fun getRandomGamesResult2(): MutableLiveData<GetRandomGamesResultRsp>? = randomGamesResult

    fun setRandomGamesResult2(randomGamesResult: MutableLiveData<GetRandomGamesResultRsp>?) {
        this.randomGamesResult = randomGamesResult
    }

    /**
     * roomId 当前直播间id
     */
    fun loadRandomGames(roomId: Long){

        val req = GetRandomGamesResultReq().apply {
            this.iType = 0
            this.lRoomID = roomId
            this.tUser = RepositoryUtil.buildUserId()
        }
        disposables.add(
                NS.get(TurnServiceNs::class.java)
                        .getRandomGamesResult(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                {
                                    // Both callbacks write through the getter, so a LiveData
                                    // swapped in by setRandomGamesResult2 receives later results;
                                    // failure posts null so observers can tell that no result
                                    // arrived.
                                    getRandomGamesResult2()?.value = it
                                },
                                {
                                    getRandomGamesResult2()?.value = null
                                })
        )
    }

    override fun onCleared() {
        super.onCleared()
        // After dispose the composite cannot be reused, and any disposable added to it later is
        // disposed at once.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

}
