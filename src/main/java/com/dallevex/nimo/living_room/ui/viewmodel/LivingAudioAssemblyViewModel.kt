/*
 * Drives three room convene requests for the UI and publishes each result, or null on failure, on
 * its own LiveData. Each fetch method calls the model and subscribes, and the results are written
 * on the main thread the model observes on. The Disposable goes into one CompositeDisposable that
 * onCleared disposes. The LiveData fields start filled but can be swapped or set to null through
 * the setters, so later results go to the new object or are dropped.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnorel.wup.voiceroomconvene.GetRoomConveneGuideRsp
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoRsp
import com.calnorel.wup.voiceroomconvene.StartRoomConveneRsp

import io.reactivex.disposables.CompositeDisposable

class LivingAudioAssemblyViewModel : ViewModel() {
    private val disposables = CompositeDisposable()
    private val model = LivingAudioAssemblyModelImpl()
    private var guideLiveData: MutableLiveData<GetRoomConveneGuideRsp>? = MutableLiveData<GetRoomConveneGuideRsp>()
    private var infoLiveData: MutableLiveData<GetRoomConveneInfoRsp>? = MutableLiveData<GetRoomConveneInfoRsp>()
    private var startLiveData: MutableLiveData<StartRoomConveneRsp>? = MutableLiveData<StartRoomConveneRsp>()


    fun getGuideLiveData(): MutableLiveData<GetRoomConveneGuideRsp>? {
        return guideLiveData
    }

    fun setGuideLiveData(data: MutableLiveData<GetRoomConveneGuideRsp>?) {

        guideLiveData = data
    }

    fun setInfoLiveData(data: MutableLiveData<GetRoomConveneInfoRsp>?) {

        infoLiveData = data
    }

    fun getInfoLiveData(): MutableLiveData<GetRoomConveneInfoRsp>? {
        return infoLiveData
    }

    fun setStartLiveData(data: MutableLiveData<StartRoomConveneRsp>?) {

        startLiveData = data
    }

    fun getStartLiveData(): MutableLiveData<StartRoomConveneRsp>? {
        return startLiveData
    }


    fun fetchRoomConveneGuide(ownerUid: Long) {
        // Nothing subscribes if the model returns null; the error handler posts null, so observers
        // receive null on failure.
        model.getRoomConveneGuide2(ownerUid)?.subscribe(
            { r ->
                run {
                    guideLiveData?.setValue(r)
                }
            },
            { t -> run { guideLiveData?.setValue(null) } }
        )?.apply {
            // Any exception thrown while adding the Disposable is caught and discarded.
            runCatching {
                disposables.add(this)
            }
        }
    }

    fun fetchRoomConveneInfo(ownerUid: Long) {
        model.getRoomConveneInfo2(ownerUid)?.subscribe(
            { r ->
                run {
                    infoLiveData?.setValue(
                        r
                    )
                }
            },
            { t -> run { infoLiveData?.setValue(null) } }
        )?.apply {
            runCatching {
                disposables.add(this)
            }
        }
    }

    fun startRoomConvene(ownerUid: Long, typeList: ArrayList<Int>?) {
        // A null type list sends no request and leaves startLiveData unchanged.
        if (typeList == null) {
            return
        }
        // The list is copied before it goes into the request, so the caller may change its own
        // list afterwards.
        model.startRoomConvene2(ownerUid, ArrayList(typeList))?.subscribe(
            { r ->
                run {
                    startLiveData?.setValue(r)
                }
            },
            { t -> run { startLiveData?.setValue(null) } }
        )?.apply {
            runCatching {
                disposables.add(this)
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
