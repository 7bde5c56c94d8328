/*
 * Drives a voice meeting room. Each request method sends one model call (room info, waiting list,
 * seat up, down or exchange, invitation reply, mute, heartbeat, SDK token, charm values, anchor
 * sign check) and posts the answer into its own LiveData, or null when the call fails. A null
 * value can thus mean not loaded, failed, or cleared by resetAll. Only applyMeetingUp also reports
 * the Throwable through error. All subscriptions share one CompositeDisposable that onCleared
 * disposes, and resetAll nulls every LiveData without cancelling requests.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.repository.living_room.model.ILivingVoiceModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingVoiceModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.charmvalueservant.ControlCharmValueRsp;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingDownRsp;
import com.calnorel.wup.livemeetingserverbase.ApplyMeetingUpRsp;
import com.calnorel.wup.livemeetingserverbase.ExchangeMeetingSeatRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingInfoRsp;
import com.calnorel.wup.livemeetingserverbase.GetMeetingWaitingListRsp;
import com.calnorel.wup.livemeetingserverbase.MeetingHeartBeatRsp;
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp;
import com.calnorel.wup.livemeetingserverbase.ResponseInviteMeetingUpRsp;
import com.calnorel.wup.nimobase.GetHuyaSdkTokenRsp;
import com.calnorel.wup.nimoomsapi.CheckSignAnchorRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LivingVoiceViewModel extends ViewModel {

    private static final String TAG = "LivingVoiceViewModel";

    // 获取房间信息
    public final MutableLiveData<GetMeetingInfoRsp> meetingInfo = new MutableLiveData<>();

    // 获取上麦等待列表
    public final MutableLiveData<GetMeetingWaitingListRsp> meetingWaitingList = new MutableLiveData<>();

    /**
     * Holds the last seat application answer; null after a failure, which is then described by
     * error.
     */
    public final MutableLiveData<ApplyMeetingUpRsp> applyMeetingUp = new MutableLiveData<>();

    /**
     * Written only by applyMeetingUp and resetAll: it holds the last failed seat application and
     * is cleared by the next successful one.
     */
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    public final MutableLiveData<ResponseInviteMeetingUpRsp> inviteMeetingUp = new MutableLiveData<>();

    public final MutableLiveData<ApplyMeetingDownRsp> applyMeetingDown = new MutableLiveData<>();

    // 交换麦位
    public final MutableLiveData<ExchangeMeetingSeatRsp> exchangeSeat = new MutableLiveData<>();

    // 房间心跳
    public final MutableLiveData<MeetingHeartBeatRsp> heartBeat = new MutableLiveData<>();

    // 获取sdk Token
    public final MutableLiveData<GetHuyaSdkTokenRsp> sdkToken = new MutableLiveData<>();

    public final MutableLiveData<MuteMeetingUserRsp> muteUser = new MutableLiveData<>();

    // 获取魅力值信息
    public final MutableLiveData<CharmValueRsq> charmValue = new MutableLiveData<>();

    public final MutableLiveData<ControlCharmValueRsp> controlCharmValue = new MutableLiveData<>();

    public final MutableLiveData<CheckSignAnchorRsp> checkSignAnchor = new MutableLiveData<>();


    /**
     * One model instance serves every request of this ViewModel.
     */
    private ILivingVoiceModel model = new LivingVoiceModelImpl();

    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadMeetingInfo(long meetingId) {

        // The subscribers call LiveData.setValue, which requires the main thread, so the model's
        // streams must emit there; the same holds for every request method below.
        Disposable disposable = model
                .getMeetingInfo2(meetingId)
                .subscribe((rsp) -> {
                    meetingInfo.setValue(rsp);
                }, (err) -> meetingInfo.setValue(null));

        disposables.add(disposable);
    }

    public void loadMeetingWaitingList(long meetingId) {
        Disposable disposable = model
                .getMeetingWaitingList2(meetingId)
                .subscribe((rsp) -> meetingWaitingList.setValue(rsp),
                        throwable -> meetingWaitingList.setValue(null));
        disposables.add(disposable);
    }

    public void loadCharmValue(long anchorUid) {
        // The charm manager is reset before the request is sent, so the old charm state is gone
        // while waiting, and it stays reset even if the request fails.
        LivingAudioManager.getInstance().getCharmManager().reset();
        Disposable disposable = model
                .getCharmValue2(anchorUid)
                .subscribe((rsq) -> {
                    // An answer for another anchor is treated as failure: requesting anchor 42 and
                    // receiving lAnchorUid 7 posts null, so charm values of a different anchor
                    // never show.
                    if (rsq == null || anchorUid != rsq.lAnchorUid) {
                        charmValue.setValue(null);
                    } else {
                        charmValue.setValue(rsq);
                    }
                }, (err) -> charmValue.setValue(null));
        disposables.add(disposable);
    }

    public void controlCharmValue(long switchUid, int seat) {
        Disposable disposable = model
                .controlCharmValue2(switchUid, seat)
                .subscribe((rsp) -> {
                    controlCharmValue.setValue(rsp);
                }, (err) -> controlCharmValue.setValue(null));
        disposables.add(disposable);
    }

    public void applyMeetingUp(long meetingId,
                               String token,
                               int seat,
                               int isInvite,
                               String visaToken,
                               String visaInviteCode,
                               int isEntrance) {
        LogUtil.e("jdoe", "applyMeetingUp:" + meetingId);
        Disposable disposable = model
                .applyMeetingUp2(meetingId, token, seat, isInvite, visaToken, visaInviteCode, isEntrance)
                .subscribe((rsp) -> {
                    // The answer's sMessage is read for the log before the answer is published.
                    LogUtil.e("jdoe", "applyMeetingUp success：" + rsp.sMessage);
                    applyMeetingUp.setValue(rsp);
                    // A success clears any earlier failure so observers of error stop showing it.
                    error.setValue(null);
                }, (throwable) -> {
                    LogUtil.e("jdoe", "applyMeetingUp fail：" + throwable.getMessage());
                    // LiveData dispatches setValue synchronously, so an applyMeetingUp observer
                    // that reads error.getValue() at this moment still sees the previous value,
                    // not this throwable.
                    applyMeetingUp.setValue(null);
                    error.setValue(throwable);
                });
        disposables.add(disposable);
    }


    public void responseInviteMeetingUp(long accept,
                                        String yyNo,
                                        String yyAccount,
                                        boolean isVisible) {
        Disposable disposable = model
                .responseInviteMeetingUp2(accept, yyNo, yyAccount, isVisible)
                .subscribe((rsp) -> inviteMeetingUp.setValue(rsp), (err) -> inviteMeetingUp.setValue(null));
        disposables.add(disposable);
    }

    public void applyMeetingDown(long position, String account) {
        LogUtil.e("jdoe", "applyMeetingDown:" + position);
        Disposable disposable = model
                .applyMeetingDown2(position, account)
                .subscribe((rsp) -> {
                    LogUtil.e("jdoe", "applyMeetingDown success");
                    // Success and failure are told apart only by a non-null or null value here;
                    // unlike applyMeetingUp, no Throwable is kept.
                    applyMeetingDown.setValue(rsp);
                }, (err) -> {
                    LogUtil.e("jdoe", "applyMeetingDown fail");
                    applyMeetingDown.setValue(null);
                });
        disposables.add(disposable);
    }

    public void exchangeMeetingSeat(long toSeat,
                                    String toAccount,
                                    long waitingSeat,
                                    int waitingUid,
                                    long meetingId,
                                    int halfMute) {
        // The arguments are forwarded to the model in the same order.
        Disposable disposable = model
                .exchangeMeetingSeat2(toSeat, toAccount,
                        waitingSeat, waitingUid,
                        meetingId, halfMute)
                .subscribe((rsp) -> exchangeSeat.setValue(rsp), (err) -> exchangeSeat.setValue(null));
        disposables.add(disposable);
    }

    public void loadSdkToken() {
        Disposable disposable = model
                .getHuyaSdkToken2()
                .subscribe((rsp) -> sdkToken.setValue(rsp), (err) -> sdkToken.setValue(null));
        disposables.add(disposable);
    }

    public void muteMeetingUser(long uid, String yyId, long muteType, boolean closeAllLive) {
        Disposable disposable = model
                .muteMeetingUser2(uid, yyId, muteType, closeAllLive)
                .subscribe((rsp) -> muteUser.setValue(rsp), (err) -> muteUser.setValue(null));
        disposables.add(disposable);
    }

    public void meetingHeartBeat(long meetingId, String account) {
        // Sends a single heartbeat; nothing here repeats it, so the caller must invoke this again
        // on its own schedule.
        Disposable disposable = model
                .meetingHeartBeat(meetingId, account)
                .subscribe((rsp) -> heartBeat.setValue(rsp), (err) -> heartBeat.setValue(null));
        disposables.add(disposable);
    }

    public void checkSignAnchor() {
        Disposable disposable = model
                .checkSignAnchor2()
                .subscribe(rsp -> checkSignAnchor.setValue(rsp), err -> checkSignAnchor.setValue(null));
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any request still pending, so no answer reaches the LiveData after the ViewModel
        // is cleared.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Nulls all thirteen LiveData fields and must run on the main thread. Pending requests are not
     * cancelled, so an answer that arrives afterwards sets its value again.
     */
    public void resetAll() {
        meetingInfo.setValue(null);
        meetingWaitingList.setValue(null);
        applyMeetingUp.setValue(null);
        error.setValue(null);
        inviteMeetingUp.setValue(null);
        applyMeetingDown.setValue(null);
        exchangeSeat.setValue(null);
        heartBeat.setValue(null);
        sdkToken.setValue(null);
        muteUser.setValue(null);
        charmValue.setValue(null);
        controlCharmValue.setValue(null);
        checkSignAnchor.setValue(null);
    }
}
