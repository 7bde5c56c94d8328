/*
 * Reports, pages through and deletes room visit history on the server through the NS-provided
 * WatchHistoryService. loadHistory turns each page of visits into display rows and remembers the
 * last day it saw in lastDay. Because page 0 clears that field, pages must be requested in order
 * starting from page 0. The report and delete calls drop the reply and only log failures.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.api.WatchHistoryService;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.VisitHistoryInfo;
import com.calnorel.wup.nimo_buss.VisitHistoryInfoParam;
import com.calnorel.wup.nimo_buss.VisitHistoryListView;
import com.calnorel.wup.nimo_buss.VisitHistoryReq;
import com.calnorel.wup.nimo_buss.VisitHistoryUserReq;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.google.gson.Gson;

import huya.com.libdatabase.bean.HistoryListBean;
import huya.com.libdatabase.bean.WatchHistoryBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WatchHistoryDataHelper implements WatchHistoryData {


    /**
     * Both branches send VisitHistoryReq(userId, room.anchorId). autoFollower only adds a 5 second
     * timer first. Disposing the result during that wait stops the request, and in that branch
     * room.anchorId is read when the timer fires.
     */
    @Override
    public Disposable recordWatchHistory(final RoomBean room, final long userId, boolean autoFollower) {

        if (autoFollower){
            // 延迟 5 秒后再上报观看记录
            return Observable.timer(5L,TimeUnit.SECONDS).flatMap(new Function<Long, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Long aLong) throws Exception {
                    return NS.get(WatchHistoryService.class).updateVisitHistory(new VisitHistoryReq(userId, room.anchorId));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Functions.emptyConsumer(), throwable -> LogUtil.error("WatchHistoryDataHelper", throwable.toString()));
        }else {
            // Here the request is built during the call itself, so a null room throws at once
            // instead of being logged.
            return NS.get(WatchHistoryService.class).updateVisitHistory(new VisitHistoryReq(userId, room.anchorId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Functions.emptyConsumer(), throwable -> LogUtil.error("WatchHistoryDataHelper", throwable.toString()));
        }


    }

    /**
     * Text of the error sent when the server gives no history list; the presenter shows it as the
     * empty state.
     */
    public static final String DATA_NULL = "watch history data is data null";

    /** Day ("yyyy-MM-dd") of the last row handed out, so a day that goes on in the next page gets no second title row. */
    private String lastDay;

    /**
     * Loads page {@code page} ({@code pageSize} visits from index page * pageSize). The rows come
     * grouped by day: a title row (id -1, the day's date, no text) before the rooms of each day,
     * each room row holding the room as JSON text. A page shorter than pageSize is the last one.
     */
    public Disposable loadHistory(final int page, final int pageSize, DisposableObserver<HistoryListBean> observer) {
        // The window runs from page * pageSize to (page + 1) * pageSize; for page 2 and pageSize
        // 20 the server is asked for 40 to 60, along with the user, system language id, getSUA()
        // value and country.
        VisitHistoryInfoParam param = new VisitHistoryInfoParam(AppProvider.getUdbUserId(), LanguageUtil.getSystemLcid(),
                page * pageSize, (page + 1) * pageSize, RepositoryUtil.buildUserId().getSUA(), RegionProvider.getCountry());
        return NS.get(WatchHistoryService.class).getVisitHistory(param)
                .map(new Function<VisitHistoryListView, HistoryListBean>() {
                    @Override
                    public HistoryListBean apply(VisitHistoryListView view) throws Exception {
                        // A missing response or list fails the stream with DATA_NULL as the
                        // message, which reaches the observer's onError; lastDay is left
                        // untouched.
                        if (view == null || view.visitHistoryInfoList == null) {
                            throw new Exception(DATA_NULL);
                        }
                        // Starting over at page 0 forgets the previous day, so the first visit
                        // always gets a title row.
                        if (page == 0) {
                            lastDay = null;
                        }
                        // A new formatter on each call means no SimpleDateFormat is shared between
                        // threads; the day is taken in the device's default time zone.
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        Gson gson = new Gson();
                        List<WatchHistoryBean> rows = new ArrayList<>();
                        for (VisitHistoryInfo info : view.visitHistoryInfoList) {
                            // visitTime in seconds or milliseconds
                            Date date = new Date(info.visitTime < 100000000000L ? info.visitTime * 1000L : info.visitTime);
                            String day = dayFormat.format(date);
                            // Visits on days A, A, B give title A, visit, visit, title B, visit; a
                            // next page that opens with day B adds no new title because lastDay is
                            // still B.
                            if (!day.equals(lastDay)) {
                                rows.add(new WatchHistoryBean(-1, date, null));
                                lastDay = day;
                            }
                            rows.add(new WatchHistoryBean(info.id, date, gson.toJson(toRoomBean(info))));
                        }
                        // The end flag compares the number of visits, not rows with titles, to
                        // pageSize. So 20 visits on a page of 20 is not the end, and one more
                        // request may return zero visits with the flag set.
                        return new HistoryListBean(rows, view.visitHistoryInfoList.size() < pageSize);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * Deletes the whole history of the user on the server.
     */
    public Disposable clearHistory() {
        // There is no observeOn: the reply is dropped and only errors are logged, on whatever
        // thread they arrive.
        return NS.get(WatchHistoryService.class).deleteAllVisitHistory(new VisitHistoryUserReq(AppProvider.getUdbUserId()))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), throwable -> LogUtil.error("WatchHistoryDataHelper", throwable.toString()));
    }

    /**
     * Deletes the visits of one room's streamer from the history on the server.
     */
    public Disposable removeHistory(RoomBean room) {
        return NS.get(WatchHistoryService.class).deleteSingleVisitHistory(new VisitHistoryReq(AppProvider.getUdbUserId(), room.getAnchorId()))
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.emptyConsumer(), throwable -> LogUtil.error("WatchHistoryDataHelper", throwable.toString()));
    }

    /**
     * Copies the visit fields onto a fresh RoomBean; a field added to VisitHistoryInfo reaches the
     * history rows only once it is copied here.
     */
    private static RoomBean toRoomBean(VisitHistoryInfo info) {
        RoomBean room = new RoomBean();
        room.setId(info.id);
        room.setRoomTheme(info.roomTheme);
        room.setRoomType(info.roomType);
        room.setRoomTypeName(info.roomTypeName);
        room.setAnchorName(info.anchorName);
        room.setAnchorId(info.anchorId);
        room.setLiveStreamStatus(info.liveStreamStatus);
        room.setLcid(String.valueOf(info.lcid));
        room.setLcidText(info.lcidText);
        // Only isFollow == 1 counts as followed; 0 or any other value gives false.
        room.setFollow(info.isFollow == 1);
        room.setLottery(info.isLottery);
        room.setPK(info.microPKStatus);
        room.setPlayback(info.isPlayback);
        room.setTemplateType(info.templateType);
        if (info.roomScreenshots != null) {
            List<HomeRoomScreenShotBean> shots = new ArrayList<>();
            for (RoomScreenshotsView view : info.roomScreenshots) {
                HomeRoomScreenShotBean shot = new HomeRoomScreenShotBean();
                shot.setKey(view.screenshotKey);
                shot.setUrl(view.url);
                shots.add(shot);
            }
            room.setRoomScreenshots(shots);
        }
        return room;
    }
}
