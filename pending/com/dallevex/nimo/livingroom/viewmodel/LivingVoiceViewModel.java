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

/**
 * One LiveData per voice-meeting request. Each success handler passes the response to its
 * LiveData, and most error handlers pass null. So null can mean failed, reset by resetAll, or
 * never loaded.
 */
public class LivingVoiceViewModel extends ViewModel {

    private static final String TAG = "LivingVoiceViewModel";

    // 获取房间信息
    public final MutableLiveData<GetMeetingInfoRsp> meetingInfo = new MutableLiveData<>();

    // 获取上麦等待列表
    public final MutableLiveData<GetMeetingWaitingListRsp> meetingWaitingList = new MutableLiveData<>();

    public final MutableLiveData<ApplyMeetingUpRsp> applyMeetingUp = new MutableLiveData<>();

    /**
     * Only applyMeetingUp touches this. It passes the throwable on failure and null on success,
     * which lets observers tell a failed apply from a reset.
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


    private ILivingVoiceModel model = new LivingVoiceModelImpl();

    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadMeetingInfo(long meetingId) {

        Disposable disposable = model
                .getMeetingInfo2(meetingId)
                .subscribe((rsp) -> {
                    meetingInfo.b(rsp);
                }, (err) -> meetingInfo.b(null));

        disposables.a(disposable);
    }

    public void loadMeetingWaitingList(long meetingId) {
        Disposable disposable = model
                .getMeetingWaitingList2(meetingId)
                .subscribe((rsp) -> meetingWaitingList.b(rsp),
                        throwable -> meetingWaitingList.b(null));
        disposables.a(disposable);
    }

    public void loadCharmValue(long anchorUid) {
        // The charm manager is reset before the request, so the previous anchor's state is gone
        // even if the request fails.
        LivingAudioManager.getInstance().getCharmManager().reset();
        Disposable disposable = model
                .getCharmValue2(anchorUid)
                .subscribe((rsq) -> {
                    // A response for a different anchor counts as a failure. For example, a
                    // request for anchor 1001 answered with lAnchorUid 1002 passes null, so only
                    // data for the requested anchor reaches observers.
                    if (rsq == null || anchorUid != rsq.lAnchorUid) {
                        charmValue.b(null);
                    } else {
                        charmValue.b(rsq);
                    }
                }, (err) -> charmValue.b(null));
        disposables.a(disposable);
    }

    public void controlCharmValue(long switchUid, int seat) {
        Disposable disposable = model
                .controlCharmValue2(switchUid, seat)
                .subscribe((rsp) -> {
                    controlCharmValue.b(rsp);
                }, (err) -> charmValue.b(null));
        disposables.a(disposable);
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
                    LogUtil.e("jdoe", "applyMeetingUp success：" + rsp.sMessage);
                    // The response is passed before error is cleared, so an observer of error that
                    // reacts to null already has the new response available.
                    applyMeetingUp.b(rsp);
                    error.b(null);
                }, (throwable) -> {
                    LogUtil.e("jdoe", "applyMeetingUp fail：" + throwable.getMessage());
                    // applyMeetingUp goes to null first, then error gets the throwable, so
                    // observers can read the cause.
                    applyMeetingUp.b(null);
                    error.b(throwable);
                });
        disposables.a(disposable);
    }


    public void responseInviteMeetingUp(long accept,
                                        String yyNo,
                                        String yyAccount,
                                        boolean isVisible) {
        Disposable disposable = model
                .responseInviteMeetingUp2(accept, yyNo, yyAccount, isVisible)
                .subscribe((rsp) -> inviteMeetingUp.b(rsp), (err) -> inviteMeetingUp.b(null));
        disposables.a(disposable);
    }

    public void applyMeetingDown(long position, String account) {
        LogUtil.e("jdoe", "applyMeetingDown:" + position);
        Disposable disposable = model
                .applyMeetingDown2(position, account)
                .subscribe((rsp) -> {
                    LogUtil.e("jdoe", "applyMeetingDown success");
                    applyMeetingDown.b(rsp);
                }, (err) -> {
                    LogUtil.e("jdoe", "applyMeetingDown fail");
                    applyMeetingDown.b(null);
                });
        disposables.a(disposable);
    }

    public void exchangeMeetingSeat(long toSeat,
                                    String toAccount,
                                    long waitingSeat,
                                    int waitingUid,
                                    long meetingId,
                                    int halfMute) {
        Disposable disposable = model
                .exchangeMeetingSeat2(toSeat, toAccount,
                        waitingSeat, waitingUid,
                        meetingId, halfMute)
                .subscribe((rsp) -> exchangeSeat.b(rsp), (err) -> exchangeSeat.b(null));
        disposables.a(disposable);
    }

    public void loadSdkToken() {
        Disposable disposable = model
                .getHuyaSdkToken2()
                .subscribe((rsp) -> sdkToken.b(rsp), (err) -> sdkToken.b(null));
        disposables.a(disposable);
    }

    public void muteMeetingUser(long uid, String yyId, long muteType, boolean closeAllLive) {
        Disposable disposable = model
                .muteMeetingUser2(uid, yyId, muteType, closeAllLive)
                .subscribe((rsp) -> muteUser.b(rsp), (err) -> muteUser.b(null));
        disposables.a(disposable);
    }

    public void meetingHeartBeat(long meetingId, String account) {
        Disposable disposable = model
                .meetingHeartBeat(meetingId, account)
                .subscribe((rsp) -> heartBeat.b(rsp), (err) -> heartBeat.b(null));
        disposables.a(disposable);
    }

    public void checkSignAnchor() {
        Disposable disposable = model
                .checkSignAnchor2()
                .subscribe(rsp -> checkSignAnchor.b(rsp), err -> checkSignAnchor.b(null));
        disposables.a(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After dispose, any further subscription added to disposables is disposed at once, so
        // requests made after onCleared never deliver.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Sets every LiveData to null, the same value used for failures, so observers cannot tell a
     * reset from a failed request. Requests still in flight are not disposed here, so a late
     * response can set a value again after the reset.
     */
    public void resetAll() {
        meetingInfo.b(null);
        meetingWaitingList.b(null);
        applyMeetingUp.b(null);
        error.b(null);
        inviteMeetingUp.b(null);
        applyMeetingDown.b(null);
        exchangeSeat.b(null);
        heartBeat.b(null);
        sdkToken.b(null);
        muteUser.b(null);
        charmValue.b(null);
        controlCharmValue.b(null);
        checkSignAnchor.b(null);
    }
}
