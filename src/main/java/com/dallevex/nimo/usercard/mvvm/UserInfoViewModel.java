/*
 * Backs the user card screen by subscribing to UserCardModel for the card and the moderation
 * actions, and to an anchor union model for union info, passing each subscription to
 * addDisposable. Card and union results go out through two public LiveData fields, while ban and
 * lift-ban results are shown only as short toasts. A uuid created once per view model is stamped
 * on the union results it wraps.
 */
package com.dallevex.nimo.usercard.mvvm;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseViewModel;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.repository.living_room.bean.WarpResponse;
import com.dallevex.nimo.repository.mine.model.IAnchorUnionModel;
import com.dallevex.nimo.repository.mine.model.impl.AnchorUnionModelImpl;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.LifBanUserMessageRsp;
import com.calnorel.wup.nimobase.VoiceRoomBanRsp;
import com.calnorel.wup.nimobase.VoiceRoomLiftBanRsp;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import io.reactivex.functions.Consumer;

public class UserInfoViewModel extends BaseViewModel {

    private UserCardModel userCardModel;

    /**
     * Created once in the constructor; loadAnchorUnion sends nothing while it is null.
     */
    private String uuid;

    private IAnchorUnionModel anchorUnionModel;

    /**
     * Holds a WarpResponse with either the union data or the throwable; it may also be set to null
     * after a network-error toast.
     */
    public final MutableLiveData<WarpResponse<AnchorUnionResponse>> anchorUnionLiveData = new MutableLiveData<>();

    /**
     * Set to the card on success and to null on any error, so observers treat null as a failed
     * load.
     */
    public final MutableLiveData<GetUserInfoCardRsp> userInfoCardLiveData = new MutableLiveData<>();

    public UserInfoViewModel() {
        this.userCardModel = new UserCardModel();
        this.uuid = CommonViewUtil.generateUuidNoDashes();
        this.anchorUnionModel = new AnchorUnionModelImpl();
    }

    /**
     * setValue must run on the main thread, which holds here because getUserInfoCard3 observes on
     * AndroidSchedulers.mainThread(). A later call simply overwrites the previous value.
     */
    public void loadUserInfoCard(long lClickedUid, long roomId) {
        addDisposable(userCardModel.getUserInfoCard3(lClickedUid, roomId)
                .subscribe(new Consumer<GetUserInfoCardRsp>() {
                    @Override
                    public void accept(GetUserInfoCardRsp getUserInfoCardRsp) throws Exception {
                        userInfoCardLiveData.setValue(getUserInfoCardRsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        userInfoCardLiveData.setValue(null);
                    }
                }));
    }

    /**
     * Success means a non-null reply with iCode 0, which shows the banned text; iCode 1, a null
     * reply or an error all show operation_failed.
     */
    public void banUser(long forbidUserId, long roomId) {
        addDisposable(userCardModel.banUserMessage(forbidUserId, roomId)
                .subscribe(new Consumer<LifBanUserMessageRsp>() {
                    @Override
                    public void accept(LifBanUserMessageRsp lifBanUserMessageRsp) throws Exception {
                        if (lifBanUserMessageRsp != null && lifBanUserMessageRsp.iCode == 0) {
                            ToastUtil.showShortText3(ResourceUtils.getString5(R.string.home_roommanager_banned_1));
                        } else {
                            ToastUtil.showShortText3(ResourceUtils.getString5(R.string.operation_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShortText3(ResourceUtils.getString5(R.string.operation_failed));
                    }
                })
        );
    }

    public void loadAnchorUnion(long uid) {
        if (uuid == null) {
            return;
        }

        addDisposable(anchorUnionModel.getAnchorUnion(uid)
                .subscribe(new Consumer<AnchorUnionResponse>() {
                    @Override
                    public void accept(AnchorUnionResponse anchorUnionResponse) throws Exception {
                        // The wrapper carries the data, no error and this view model's uuid; it is
                        // published only when its uuid equals that uuid, otherwise a toast is
                        // shown and the value becomes null.
                        WarpResponse<AnchorUnionResponse> warpResponse = new WarpResponse<>(anchorUnionResponse, null, uuid);
                        if (warpResponse.uuid != null && warpResponse.uuid.equals(uuid)) {
                            anchorUnionLiveData.setValue(warpResponse);
                        } else {
                            ToastUtil.showShortText3("NetWork error");
                            anchorUnionLiveData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are published, not swallowed, as a WarpResponse with null data,
                        // the throwable and the uuid, so observers can tell a failure from the
                        // null case above.
                        anchorUnionLiveData.setValue(new WarpResponse(null, throwable, uuid));
                    }
                }));
    }

    /**
     * Same rule as banUser: a non-null reply with iCode 0 shows operation_succeeded, and anything
     * else or an error shows operation_failed.
     */
    public void voiceRoomBan(long lRoomId, long lBannedUid, long lBanTimeS) {
        addDisposable(userCardModel.voiceRoomBan2(lRoomId, lBannedUid, lBanTimeS)
                .subscribe(new Consumer<VoiceRoomBanRsp>() {
                    @Override
                    public void accept(VoiceRoomBanRsp voiceRoomBanRsp) throws Exception {
                        if (voiceRoomBanRsp != null && voiceRoomBanRsp.iCode == 0) {
                            ToastUtil.showShortText3(ResourceUtils.getString5(R.string.operation_succeeded));
                        } else {
                            ToastUtil.showShortText3(ResourceUtils.getString5(R.string.operation_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShortText3(ResourceUtils.getString5(R.string.operation_failed));
                    }
                })
        );
    }

    /**
     * Takes the banned user, then the room, the reverse of voiceRoomBan, and swaps them back for
     * voiceRoomLiftBan2. Both are plain longs, so mixing them up at a call site still compiles and
     * sends the request for the wrong ids. The toasts follow the same iCode 0 rule as
     * voiceRoomBan.
     */
    public void liftVoiceRoomBan(long lBannedUid, long lRoomId) {
        addDisposable(userCardModel.voiceRoomLiftBan2(lRoomId, lBannedUid)
                .subscribe(new Consumer<VoiceRoomLiftBanRsp>() {
                    @Override
                    public void accept(VoiceRoomLiftBanRsp rsp) throws Exception {
                        if (rsp != null && rsp.iCode == 0) {
                            ToastUtil.showShortText3(ResourceUtils.getString5(R.string.operation_succeeded));
                        } else {
                            ToastUtil.showShortText3(ResourceUtils.getString5(R.string.operation_failed));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShortText3(ResourceUtils.getString5(R.string.operation_failed));
                    }
                })
        );
    }
}
