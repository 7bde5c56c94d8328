/*
 * Loads the user's home-page voice rooms through HomeTabModel and publishes them in
 * voiceRoomLiveData.
 */
package com.dallevex.nimo.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.home.model.HomeTabModel
import com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomRsp

class HomeTabViewModel: BaseViewModel() {
    private val homeTabModel = HomeTabModel()
    
    private val voiceRoomLiveData = MutableLiveData<HomePageVoiceRoomRsp>()
    
    fun getVoiceRoomLiveData() = voiceRoomLiveData
    
    fun loadMyVoiceRoom() {
        val disposable = homeTabModel.loadHomePageVoiceRooms()
        // The first callback publishes the response; the second sets null, so observers must
        // accept a null value.
        disposable.subscribeWithCallbacks({ voiceRoomLiveData.setValue(it)  },
            { voiceRoomLiveData.setValue(null) }
        )
    }
}
