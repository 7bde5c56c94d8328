/*
 * Manages a room's manager list. loadManagement fetches the managers of a room and shows them,
 * falling back to an empty list when the response has no list or the call fails.
 * updateManagementRelation asks the model to remove one user as manager. Both methods check for a
 * view before starting and again in every callback, because the view may be gone by then.
 * isTafGrayRelease reads an AB-test switch value.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.mine.ui.view.IMainManagementView;
import com.dallevex.nimo.repository.living_room.model.IRoomManagerModel;
import com.dallevex.nimo.repository.living_room.model.impl.RoomManagerModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GetRoomManagerListRsp;
import com.calnorel.wup.nimobase.UserInfo;

import huya.com.network.api.ErrorCode;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MainManagementPresenterImpl extends AbsMainManagementPresenter {
    private IRoomManagerModel model;
    public MainManagementPresenterImpl() {
        model = new RoomManagerModelImpl();
    }

    @Override
    public void loadManagement(final long roomId) {
        if (getView() != null) {
            // Turned on before the request. Both the success and the failure callback turn it off.
            getView().showRefreshing(true);
            addDisposable(model.getRoomManagerList2(0, roomId)
                    .subscribe(new Consumer<GetRoomManagerListRsp>() {
                        @Override
                        public void accept(GetRoomManagerListRsp getRoomManagerListRsp) throws Exception {
                            if (getView() == null)
                                return;
                            getView().showRefreshing(false);
                            // A null user list becomes an empty list, so the view always receives
                            // a list to show.
                            if (getRoomManagerListRsp.iUserList != null) {
                                getView().showManagedUsers(getRoomManagerListRsp.getIUserList());
                            } else {
                                getView().showManagedUsers(new ArrayList<UserInfo>());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView() == null)
                                return;
                            getView().showRefreshing(false);
                            // A failure also shows an empty list, so the screen looks the same as
                            // for a room with no managers.
                            getView().showManagedUsers(new ArrayList<UserInfo>());
                        }
                    }));
        }
    }

    @Override
    public void updateManagementRelation(long roomId, long userId) {
        if (getView() != null) {
            // Asks the model to remove userId from the managers of roomId.
            addDisposable(model.removeRoomManager(0, roomId, userId)
                    .subscribe(new Consumer<TafNoReturnRsp>() {
                        @Override
                        public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                            if (getView() == null)
                                return;
                            // Any successful response calls showManagementEmpty. The response code
                            // is only logged, not checked.
                            getView().showManagementEmpty();
                            LogUtil.log("fireRoomManager","code:" + tafNoReturnRsp.code);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView() == null)
                                return;
                            // Failure is turned into a numeric code with ErrorCode.fromThrowable
                            // and passed to onUserRemoved.
                            getView().onUserRemoved(ErrorCode.fromThrowable(throwable));
                        }
                    }));
        }
    }

    private  boolean isTafGrayRelease(){
        // Returns true only when the switch value is exactly 1. Any other value gives false.
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1 ? true : false;
    }
}
