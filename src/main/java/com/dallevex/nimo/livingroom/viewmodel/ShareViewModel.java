/*
 * Drives the live-room share panel. It pages through the friend list, sends an in-app share of the
 * current anchor to chosen users, asks whether the room's event is a main match, loads
 * multi-language share settings and reports shares made from a web page. Each request is an Rx
 * chain that writes its success or failure into a one-shot LiveData field, so the UI observes
 * results instead of receiving return values. Paging state lives in pos, and loadFriendList
 * advances it from each response. The first four requests register through addDisposable, while
 * the web-share report is kept in disposables2, which onCleared disposes.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.RequestParamsHelper;
import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.event.ShareH5CallBackEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.follow.model.FollowModel;
import com.dallevex.nimo.repository.living_room.api.MatchShareService;
import com.dallevex.nimo.repository.living_room.api.ShareService;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomShareReportModelImpl;
import com.dallevex.nimo.repository.share.model.ShareModel;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.liveshareservant.LiveShareInternalRsp;
import com.calnorel.wup.nimo_buss.EventMainRoomReq;
import com.calnorel.wup.nimo_buss.EventMainRoomRsp;
import com.calnorel.wup.nimo_buss.FollowInfo;
import com.calnorel.wup.nimo_buss.GetFriendListRsp;
import com.calnorel.wup.nimosailtafoperation.ClientInfo;
import com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp;
import com.calnorel.wup.nimosailtafoperation.OuterBussMultiLangSettingReq;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShareViewModel extends BaseViewModel {
    /**
     * Emits each friend-list page, or null when the request fails, so observers must treat null as
     * an error and not as an empty list.
     */
    public final BaseViewModel.SingleLiveEvent<GetFriendListRsp> friendListResult = new BaseViewModel.SingleLiveEvent<>();
    /**
     * Emits the shareType passed to share on success and -1 on failure, so a real share type must
     * not be -1 or observers cannot tell the two apart.
     */
    public final BaseViewModel.SingleLiveEvent<Integer> shareResult = new BaseViewModel.SingleLiveEvent<>();
    private FollowModel followModel = new FollowModel();
    private ShareModel shareModel = new ShareModel();
    private ILivingRoomShareReportModel reportModel = new LivingRoomShareReportModelImpl();
    /**
     * Paging cursor sent with each friend-list request. It starts at 0 and is replaced by the pos
     * each response returns, so repeated loadFriendList calls walk forward through the pages.
     */
    public long pos = 0;

    /**
     * Holds only the subscription from shareFromH5 and is disposed in onCleared, apart from
     * whatever addDisposable tracks.
     */
    private final CompositeDisposable disposables2 = new CompositeDisposable();

    public final MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();

    public final BaseViewModel.SingleLiveEvent<MultiLangSettingsRsp> langSettingsResult = new BaseViewModel.SingleLiveEvent<>();

    /**
     * Emits the main-match response, or null when the request fails.
     */
    public final BaseViewModel.SingleLiveEvent<EventMainRoomRsp> mainMatchResult = new BaseViewModel.SingleLiveEvent<>();

    private FollowInfo followInfo;

    public ShareViewModel() {
        pos= 0;
    }

    /**
     * Shares the current anchor, read from LivingRoomManager, with the given user IDs. shareType
     * is never sent; it is only echoed through shareResult so the observer knows which share
     * action finished. Both outcomes show a toast before emitting.
     */
    public void share(ArrayList<Long> userId, int shareType) {
        addDisposable(shareModel.requestLiveShare(userId, LivingRoomManager.getInstance().getAnchorId())
                .subscribe(new Consumer<LiveShareInternalRsp>() {
                    @Override
                    public void accept(LiveShareInternalRsp response) throws Exception {
                        ToastUtil.showShortText3(ResourceUtils.getString(R.string.share_success));
                        shareResult.setValue(shareType);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShortText3(ResourceUtils.getString(R.string.network_error));
                        shareResult.setValue(-1);
                    }
                }));
    }

    public void loadFriendList() {
        // Requests the page at the current cursor. The cursor moves only after a response arrives,
        // so two calls made before the first returns ask for the same page.
        addDisposable(followModel.loadFriendList(pos)
                .subscribe(new Consumer<GetFriendListRsp>() {
                    @Override
                    public void accept(GetFriendListRsp rsp) throws Exception {
                        friendListResult.setValue(rsp);
                        // When rsp is null, pos stays unchanged and the next call asks for the
                        // same page again.
                        if(rsp!=null){
                            pos = rsp.pos;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        friendListResult.setValue(null);
                    }
                }));
    }

    public void requestMainMatch(){

        // Builds the request from the current room: its ID, the event ID kept in the room
        // properties and the system language ID, plus the common base parameters.
        EventMainRoomReq req = new EventMainRoomReq();
        req.baseParam = RequestParamsHelper.INSTANCE.getBaseParam();
        req.roomId = LivingRoomManager.getInstance().getRoomId();
        req.eventId = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().eventId;
        req.language = LanguageUtil.getSystemLcid();

        LogUtil.error("Xel.reqJudgeMainMatch",req.eventId+" from "+"ShareViewModel line:64");
        // The call runs on an IO thread and results arrive on the main thread, which
        // LiveData.setValue requires.
        addDisposable(NS.get(MatchShareService.class)
                .eventMainRoom(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EventMainRoomRsp>() {
                    @Override
                    public void accept(EventMainRoomRsp rsp) throws Exception {
                        mainMatchResult.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error("Xel.accept","throwable from "+"ShareViewModel line:79");
                        mainMatchResult.setValue(null);
                    }
                }));
    }

    public void loadMultiLangSettings() {
        OuterBussMultiLangSettingReq req = new OuterBussMultiLangSettingReq();

        // Logged-in users send their account ID; everyone else sends the fixed ID 1.
        ClientInfo info = new ClientInfo();
        if (UserMgr.getInstance().isLoggedIn()) {
            info.userId = UserMgr.getInstance().getUdbUserId();
        }else{
            info.userId = 1L;
        }
        info.platform = "adr";

        req.clientInfo = info;
        // Fixed values sent with every request, independent of room or user.
        req.bussCode = "18";


        // HttpResultFunc is applied after observeOn, so the response mapping runs on the main
        // thread.
        addDisposable(NS.get(ShareService.class)
                .outerGetBussMultiLangSettings(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new HttpResultFunc<>())
                .subscribe(new Consumer<MultiLangSettingsRsp>() {
                    @Override
                    public void accept(MultiLangSettingsRsp rsp) throws Exception {
                        langSettingsResult.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged and langSettingsResult emits nothing, so
                        // observers get no result at all.
                        LogUtil.error("ShareViewModel", "loadMultiLangSettings failed: " + throwable);
                    }
                }));
    }

    /**
     * Reports a share made in the web page for the current room, then posts the same event back
     * with status 1 on success or 2 on failure. A null event is ignored.
     */
    public void shareFromH5(ShareH5CallBackEvent event) {
        if (event == null) return;
        Disposable disposable = reportModel.reportRoomShare(LivingRoomManager.getInstance().getRoomId(), event.shareId, event.originId)
                .doOnError(e -> {
                    event.status = 2;
                    EventBusManager.postIfSubscribed(event);
                })
                .subscribe((TafNoReturnRsp rsp) -> {
                    event.status = 1;
                    EventBusManager.postIfSubscribed(event);
                    LogUtil.debugFormatted("dq-pick-me", "share success %s", Integer.valueOf(rsp.code));
                }, e -> LogUtil.error("ShareViewModel", "reportRoomShare failed: " + e));
        // Kept in disposables2 so onCleared cancels a report still in flight.
        disposables2.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After dispose, a CompositeDisposable disposes anything later added to it right away.
        if (!disposables2.isDisposed()) {
            disposables2.dispose();
        }
    }

    public long getPos() {
        return pos;
    }

    /**
     * Returns a lazily created placeholder whose status is -123; later calls return the same
     * instance.
     */
    public FollowInfo getFollowInfo() {
        if (followInfo == null){
            followInfo = new FollowInfo();
            followInfo.status = -123;
        }
        return followInfo;
    }
}
