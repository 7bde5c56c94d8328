/*
 * Drives the link-mic requests of a show room. Each public method sends one request through
 * IShowLinkModel. Result methods publish the response on their own LiveData, while the report
 * methods only log the result code. For every result stream, success posts the response and
 * failure posts null, so observers must handle null as an error. All subscriptions go into one
 * CompositeDisposable that onCleared disposes. Every request except fetchWaitList also passes the
 * gray-release switch, which is read fresh on each call.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.living_room.model.IShowLinkModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowLinkModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GetRoomMcInfoRsp;
import com.calnorel.wup.nimobase.GetRoomMcListRsp;
import com.calnorel.wup.nimobase.GetRoomPushUrlRsp;
import com.calnorel.wup.nimobase.McReqResultRsp;
import com.calnorel.wup.nimobase.RequestStopMCRsp;
import com.calnorel.wup.nimobase.RequestStopWaitRsp;
import com.calnorel.wup.nimobase.RequestUpMcRsp;
import com.calnorel.wup.nimobase.RoomHeartBeatRsp;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ShowLinkViewModel extends ViewModel {

    private static final String TAG = "ShowLinkViewModel";
    /**
     * There is one LiveData per request type, and each holds the latest response of that request,
     * or null if its last call failed.
     */
    public final MutableLiveData<RequestStopWaitRsp> stopWaitResult = new MutableLiveData<>();
    public final MutableLiveData<RequestUpMcRsp> upMcResult = new MutableLiveData<>();
    public final MutableLiveData<McReqResultRsp> mcReqResult = new MutableLiveData<>();
    public final MutableLiveData<GetRoomMcInfoRsp> mcInfoResult = new MutableLiveData<>();
    public final MutableLiveData<GetRoomMcListRsp> mcListResult = new MutableLiveData<>();
    public final MutableLiveData<GetRoomPushUrlRsp> pushUrlResult = new MutableLiveData<>();
    public final MutableLiveData<RequestStopMCRsp> stopMcResult = new MutableLiveData<>();
    public final MutableLiveData<RoomHeartBeatRsp> heartBeatResult = new MutableLiveData<>();

    /**
     * The model is created once here and never replaced, so every request shares the same
     * instance.
     */
    private IShowLinkModel linkModel = new LivingShowLinkModelImpl();
    /**
     * Holds every subscription this ViewModel makes until onCleared disposes them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Like every request method here, a repeated call starts another request without cancelling
     * the one in flight, so whichever response arrives last sets the LiveData.
     */
    public void stopWait(long uid) {
        Disposable requestResultDisposable = linkModel.requestStopWait(uid, isGrayRelease())
                .subscribe(new Consumer<RequestStopWaitRsp>() {
                    @Override
                    public void accept(RequestStopWaitRsp stopWaitEntryRsp) throws Exception {
                        stopWaitResult.setValue(stopWaitEntryRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Null marks the failure; the throwable is neither logged nor kept here.
                        stopWaitResult.setValue(null);
                    }
                });

        // Adding the Disposable lets onCleared cancel the request if the ViewModel is cleared
        // before the reply arrives.
        disposables.add(requestResultDisposable);

    }

    /**
     * Publishes the reply on upMcResult, or null on failure, with no error logging.
     */
    public void requestUpMc(long uid) {
        Disposable requestResultDisposable = linkModel.requestUpMc(uid, isGrayRelease())
                .subscribe(new Consumer<RequestUpMcRsp>() {
                    @Override
                    public void accept(RequestUpMcRsp requestUpMcEntryRsp) throws Exception {
                        upMcResult.setValue(requestUpMcEntryRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        upMcResult.setValue(null);
                    }
                });

        disposables.add(requestResultDisposable);
    }

    /**
     * Forwards bAgree together with proomId and uid to linkModel.mcReqResult. Unlike stopWait and
     * requestUpMc, a failure here is also logged.
     */
    public void requestMc(long proomId, boolean bAgree, long uid) {
        Disposable requestResultDisposable = linkModel.mcReqResult(proomId, bAgree, uid, isGrayRelease())
                .subscribe(new Consumer<McReqResultRsp>() {
                    @Override
                    public void accept(McReqResultRsp mcReqResultEntryRsp) throws Exception {
                        mcReqResult.setValue(mcReqResultEntryRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Null is posted before logging, so observers see the failure whatever the
                        // log call does.
                        mcReqResult.setValue(null);
                        LogUtil.e("ShowLinkViewModel", throwable.getLocalizedMessage());
                    }
                });

        disposables.add(requestResultDisposable);
    }

    /**
     * Keyed by pid and published on mcInfoResult; failures post null without logging.
     */
    public void fetchMcInfo(long pid) {
        Disposable requestResultDisposable = linkModel.getRoomMcInfo(pid, isGrayRelease())
                .subscribe(new Consumer<GetRoomMcInfoRsp>() {
                    @Override
                    public void accept(GetRoomMcInfoRsp rsp) throws Exception {
                        mcInfoResult.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mcInfoResult.setValue(null);
                    }
                });

        disposables.add(requestResultDisposable);

    }

    /**
     * Follows the fetchMcInfo pattern for the list, but also logs the failure message.
     */
    public void fetchMcList(long pid) {
        Disposable requestResultDisposable = linkModel.getRoomMcList(pid, isGrayRelease())
                .subscribe(new Consumer<GetRoomMcListRsp>() {
                    @Override
                    public void accept(GetRoomMcListRsp getRoomMcListRsp) throws Exception {
                        mcListResult.setValue(getRoomMcListRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mcListResult.setValue(null);
                        LogUtil.e("ShowLinkViewModel", throwable.getLocalizedMessage());
                    }
                });

        disposables.add(requestResultDisposable);

    }

    /**
     * Publishes the reply on pushUrlResult, or null on failure.
     */
    public void fetchPushUrl(long pid) {

        Disposable requestResultDisposable = linkModel.getRoomPushUrl(pid, isGrayRelease())
                .subscribe(new Consumer<GetRoomPushUrlRsp>() {
                    @Override
                    public void accept(GetRoomPushUrlRsp getRoomPushUrlRsp) throws Exception {
                        pushUrlResult.setValue(getRoomPushUrlRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        pushUrlResult.setValue(null);
                    }
                });

        disposables.add(requestResultDisposable);

    }

    /**
     * Keyed by proomId, as requestMc is, rather than by a user id; the reply or null goes to
     * stopMcResult.
     */
    public void requestStopMc(long proomId) {
        Disposable requestResultDisposable = linkModel.requestStopMc(proomId, isGrayRelease())
                .subscribe(new Consumer<RequestStopMCRsp>() {
                    @Override
                    public void accept(RequestStopMCRsp stopMcResultEntryRsp) throws Exception {
                        stopMcResult.setValue(stopMcResultEntryRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        stopMcResult.setValue(null);
                    }
                });
        disposables.add(requestResultDisposable);
    }


    /**
     * The report methods publish nothing. Success logs the response code and failure logs the
     * message, so a caller cannot observe whether a report went through.
     */
    public void reportUpMc(long lPresenterID) {

        Disposable requestResultDisposable = linkModel.reportUpMc(lPresenterID, isGrayRelease())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        LogUtil.e(TAG, "reportUpMc:" + tafNoReturnRsp.code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d(TAG, "reportUpMc:" + throwable.getMessage());
                    }
                });

        disposables.add(requestResultDisposable);

    }

    /**
     * Same shape as reportUpMc, using the presenter id for the down-mic report.
     */
    public void reportDownMc(long lPresenterID) {
        Disposable requestResultDisposable = linkModel.reportDownMc(lPresenterID, isGrayRelease())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        LogUtil.log(TAG, "reportDownMc:" + tafNoReturnRsp.code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d(TAG, "reportDownMc:" + throwable.getMessage());
                    }
                });

        disposables.add(requestResultDisposable);
    }


    /**
     * Reports joining a channel for presenterId; only the code or the error message is logged.
     */
    public void reportJoinChannel(long presenterId) {
        Disposable requestResultDisposable = linkModel.reportJoinChannel(presenterId, isGrayRelease())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        LogUtil.log(TAG, "reportJoinChannel:" + tafNoReturnRsp.code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d(TAG, "reportJoinChannel:" + throwable.getMessage());
                    }
                });

        disposables.add(requestResultDisposable);
    }

    /**
     * Counterpart of reportJoinChannel, with the same logging-only handling.
     */
    public void reportLeaveChannel(long presenterId) {
        Disposable requestResultDisposable = linkModel.reportLeaveChannel(presenterId, isGrayRelease())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        LogUtil.log(TAG, "reportLeaveChannel:" + tafNoReturnRsp.code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d(TAG, "reportLeaveChannel:" + throwable.getMessage());
                    }
                });

        disposables.add(requestResultDisposable);
    }

    /**
     * iOper is forwarded as given along with the presenter uid; the reply's code is only logged.
     */
    public void reportUserEvent(long lPresenterUid, int iOper) {
        Disposable requestResultDisposable = linkModel.reportUserEvent(lPresenterUid, iOper, isGrayRelease())
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        LogUtil.log(TAG, "reportUserEvent:" + tafNoReturnRsp.code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d(TAG, "reportUserEvent:" + throwable.getMessage());
                    }
                });

        disposables.add(requestResultDisposable);
    }

    /**
     * Read on every request, so a switch change applies from the next call. Returns true only when
     * the value is exactly 1.
     */
    private boolean isGrayRelease() {
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The isDisposed check skips a second dispose if onCleared runs again.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /** The audience link-mic wait list of the anchor last asked for; null after a failed request. */
    public final MutableLiveData<com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp> waitListData =
            new MutableLiveData<>();

    /**
     * Unlike the other requests, this one passes no gray-release flag. A failure posts null to
     * waitListData and logs the message.
     */
    public void fetchWaitList(long anchorUid) {
        // The subscription is added inline, so onCleared cancels this request as well.
        disposables.add(linkModel.getLinkMicWaitList(anchorUid)
                .subscribe(new Consumer<com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp>() {
                    @Override
                    public void accept(com.calnorel.wup.linkmicserverbase.GetAudienceLinkMicWaitListRsp rsp) throws Exception {
                        waitListData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        waitListData.setValue(null);
                        LogUtil.e("ShowLinkViewModel", throwable.getLocalizedMessage());
                    }
                }));
    }
}
