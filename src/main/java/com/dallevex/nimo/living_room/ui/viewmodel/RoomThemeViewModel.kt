/*
 * Fetches and saves a meeting room's theme for an anchor through VoiceManagerService, and each
 * call builds a request stamped with the current user id. Both calls run on the io scheduler and
 * deliver on the main thread. There the response, or null on failure, is set into that call's own
 * LiveData for the UI to observe. Every subscription is collected in one CompositeDisposable that
 * onCleared disposes, so requests still in flight stop reporting once the ViewModel is gone.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.R
import com.dallevex.nimo.repository.living_room.api.VoiceManagerService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeReq
import com.calnorel.wup.livemeetingserverbase.GetMeetingThemeRsp
import com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo
import com.calnorel.wup.livemeetingserverbase.SetMeetingThemeReq
import com.calnorel.wup.livemeetingserverbase.SetMeetingThemeRsp

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 会议室主题相关 ViewModel
 */
class RoomThemeViewModel : ViewModel() {

    /**
     * Holds the last fetched theme response; null signals that the last fetch failed.
     */
    val themeRspLiveData: MutableLiveData<GetMeetingThemeRsp> = MutableLiveData()
    val setThemeRspLiveData: MutableLiveData<SetMeetingThemeRsp> = MutableLiveData()

    /**
     * Shared by both requests. Once it is disposed in onCleared, RxJava disposes any subscription
     * added later at once, so calls made after clearing never deliver.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    fun loadTheme(lAnchorUID: Long) {
        val getThemeRsp = GetMeetingThemeReq().apply {
            this.lAnchorUID = lAnchorUID
            tUser = RepositoryUtil.buildUserId()
        }
        NS.get(VoiceManagerService::class.java).getMeetingTheme(getThemeRsp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<GetMeetingThemeRsp> {

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: GetMeetingThemeRsp) {
                        // setValue is only allowed on the main thread, which the observeOn above
                        // guarantees.
                        themeRspLiveData.setValue(t)
                    }

                    override fun onError(e: Throwable) {
                        // Failure is reported as a null value plus a retry toast; the error itself
                        // is not passed on.
                        themeRspLiveData.setValue(null)
                        ToastUtil.showShortText3(ResourceUtils.getString5(R.string.try_again))
                    }

                    override fun onComplete() {
                    }

                })
    }

    fun saveTheme(lAnchorUID: Long, themeInfo: MeetingThemeInfo) {
        val setThemeRsp = SetMeetingThemeReq().apply {
            this.lAnchorUID = lAnchorUID
            tUser = RepositoryUtil.buildUserId()
            // The theme object is sent exactly as given; none of its fields are checked here.
            tTheme = themeInfo
        }

        NS.get(VoiceManagerService::class.java).setMeetingTheme(setThemeRsp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<SetMeetingThemeRsp> {

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: SetMeetingThemeRsp) {
                        setThemeRspLiveData.setValue(t)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.showShortText3(ResourceUtils.getString5(R.string.try_again))
                        setThemeRspLiveData.setValue(null)
                    }

                    override fun onComplete() {
                    }

                })
    }

    override fun onCleared() {
        super.onCleared()
        if (!disposables.isDisposed) {
            // Disposing cancels every request still registered, whether it was a load or a save.
            disposables.dispose()
        }
    }
}
