/*
 * Two network actions for a search-management screen: a keyword user search, and a call that adds
 * a user as room manager. Each checks for a view before subscribing and again inside the
 * callbacks, because the view can be detached by the time a result arrives. The user search turns
 * a refreshing indicator on before the request and off in both callbacks, and shows results only
 * when the wrapper code is 200. The manager call reports failures to the view as an ErrorCode
 * built from the throwable.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.mine.ui.view.ISearchManagementView;
import com.dallevex.nimo.repository.account.bean.RxDecorationBean;
import com.dallevex.nimo.repository.living_room.model.IRoomManagerModel;
import com.dallevex.nimo.repository.living_room.model.impl.RoomManagerModelImpl;
import com.dallevex.nimo.repository.search.api.request.SearchBaseRequest;
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.UserInfo;

import huya.com.network.api.ErrorCode;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * search management present
 */
public class SearchManagementPresentImpl extends AbsSearchManagementPresenter {

    private SearchServiceImpl searchService = new SearchServiceImpl();
    private IRoomManagerModel roomManagerModel = new RoomManagerModelImpl();

    /**
     * With no view attached, the request object is built but nothing is sent.
     */
    @Override
    public void searchUser(String key) {
        SearchBaseRequest request = new SearchBaseRequest();
        request.setSearchWord(key);
        if (getView() != null) {
            getView().showRefreshing(true);
            Disposable searchDisposable = searchService.searchUser2(request).subscribe(
                    new Consumer<RxDecorationBean<ArrayList<UserInfo>>>() {
                        @Override
                        public void accept(RxDecorationBean<ArrayList<UserInfo>> userInfoRxDecorationBean) throws Exception {
                            if (getView() != null) {
                                // A non-200 code shows no results, but the indicator is still
                                // cleared on the next line.
                                if (userInfoRxDecorationBean.getCode() == 200) {
                                    getView().showSearchedUsers(userInfoRxDecorationBean.getData());
                                }
                                getView().showRefreshing(false);
                            }
                        }
                    }
                    , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (getView() != null) {
                                getView().showRefreshing(false);
                            }
                        }
                    });
            addDisposable(searchDisposable);
        }
    }

    /**
     * Calls addRoomManager with 0, the room id and the uid. On success it logs the response code
     * and shows the empty-search state. On failure it converts the throwable with
     * ErrorCode.fromThrowable and passes it to onSearchUserRemoved.
     */
    @Override
    public void searchManagers(long roomId, long uid) {
        if (getView() != null) {
            Disposable searchedDisposable = roomManagerModel.addRoomManager(0, roomId, uid)
                    .subscribe(
                            new Consumer<TafNoReturnRsp>() {
                                @Override
                                public void accept(TafNoReturnRsp rsp) throws Exception {
                                    if (getView() != null) {
                                        LogUtil.debug("RoomManager", "code:" + rsp.code);
                                        getView().showSearchEmpty();
                                    }
                                }
                            }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (getView() != null) {
                                        getView().onSearchUserRemoved(ErrorCode.fromThrowable(throwable));
                                    }
                                }
                            }
                    );
            addDisposable(searchedDisposable);
        }
    }

    /**
     * True only when the A/B switch value is exactly 1; any other value counts as off.
     */
    private boolean isSignalGrayReleaseEnabled() {
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }
}
