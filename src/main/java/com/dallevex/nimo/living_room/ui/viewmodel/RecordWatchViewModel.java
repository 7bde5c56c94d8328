/*
 * Records a watch-history entry for a room by passing the room and the current user id to
 * WatchHistoryDataHelper, and keeps the returned subscription so onCleared can dispose it.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.model.WatchHistoryDataHelper;

import io.reactivex.disposables.CompositeDisposable;

public class RecordWatchViewModel extends ViewModel {


    private WatchHistoryDataHelper watchHistoryHelper = new WatchHistoryDataHelper();

    private CompositeDisposable disposables = new CompositeDisposable();


    public void recordWatch(RoomBean roomBean){
        if(null != watchHistoryHelper){
            // The user id is read from UserMgr at call time, so the entry belongs to whoever is
            // logged in when recordWatch runs.
            disposables.add(watchHistoryHelper.recordWatchHistory(roomBean,
                    com.dallevex.nimo.login.manager.UserMgr.getInstance().getUdbUserId(), false));
        }
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        if (null != disposables) {
            disposables.dispose();
        }
    }
}
