/*
 * Forwards an entertain status to the view impl and posts the response, or null on error, to a
 * LiveData supplied by the caller.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calnorel.wup.livemeetingserverbase.SetMeetingEntertainRsp

class LivingAudioHospitalityViewModel : ViewModel() {
    private val viewImpl = LivingAudioHospitalityViewImpl()
    /**
     * Starts null, so results are dropped unless setLiveData was called before
     * sendEntertainStatus.
     */
    private var liveData: MutableLiveData<SetMeetingEntertainRsp>? = null

    fun getLiveData(): MutableLiveData<SetMeetingEntertainRsp>? = liveData

    fun setLiveData(data: MutableLiveData<SetMeetingEntertainRsp>?) {
        liveData = data
    }

    fun sendEntertainStatus(anchorUid: Long, status: Int) {
        viewImpl.setMeetingEntertain2(anchorUid, status)?.subscribe(
            { r ->
                run {
                    liveData?.setValue(r)
                }
            },
            { t -> run { liveData?.setValue(null) } }
        )
    }
}
