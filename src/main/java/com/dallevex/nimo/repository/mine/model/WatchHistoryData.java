/*
 * Records that a user watched a room; the returned Disposable can cancel a pending report.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.home.bean.RoomBean;

import io.reactivex.disposables.Disposable;

public interface WatchHistoryData {

    Disposable recordWatchHistory(RoomBean room, long uid, boolean autoFollower);

}
