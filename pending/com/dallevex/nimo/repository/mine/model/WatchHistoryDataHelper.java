package com.dallevex.nimo.repository.mine.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.api.WatchHistoryService;
import com.calnorel.wup.nimo_buss.VisitHistoryReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WatchHistoryDataHelper implements WatchHistoryData {


    @Override
    public Disposable recordWatchHistory(final RoomBean room, final long userId, boolean autoFollower) {

        // With autoFollower the report waits five seconds. Disposing the returned Disposable
        // before then cancels it, so no visit is recorded.
        if (autoFollower){
            // 延迟 5 秒后再上报观看记录
            return Observable.timer(5L,TimeUnit.SECONDS).flatMap(new Function<Long, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Long aLong) throws Exception {
                    // room.anchorId is read when the timer fires, not when this method is called.
                    return NS.a(WatchHistoryService.class).updateVisitHistory(new VisitHistoryReq(userId, room.anchorId));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }else {
            // Without autoFollower the visit is reported at once.
            return NS.a(WatchHistoryService.class).updateVisitHistory(new VisitHistoryReq(userId, room.anchorId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }


    }
}
