/*
 * Loads esports data for the screens. Each public method builds a match request from the game id,
 * the paging values and the current region, country and language, then sends it through the
 * esports service, which is looked up on each call. The reply goes to that method's own LiveData.
 * Requests run on an io thread and their replies are set on the main thread. All requests share
 * one disposable set, which is cleared with the ViewModel.
 */
package com.dallevex.nimo.room_list.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.room_list.api.IESportsService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.AnchorAndRecordView;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.MatchZoomReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Data of the esports pages: the page of all live matches, the live rooms of one game and its
 * star anchors and replays. A failed request delivers null, which the pages show as an error.
 */
public class ESportsViewModel extends ViewModel {
    private static final String TAG = "ESportsViewModel";

    /**
     * Pages of all live matches, for loadRoomPage.
     */
    public final MutableLiveData<LiveRoomPageView> roomPageData = new MutableLiveData<>();
    /**
     * Pages of the live rooms of one game, for loadLiveRooms.
     */
    public final MutableLiveData<LiveRoomPageView> liveRoomPage = new MutableLiveData<>();
    /**
     * Star anchors and replays of one game, for loadAnchorAndRecord.
     */
    public final MutableLiveData<AnchorAndRecordView> anchorAndRecord = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void loadRoomPage(long gameId, int pageSize, int offset) {
        load(service().hotMatch(buildReq(gameId, pageSize, offset)), roomPageData);
    }

    public void loadLiveRooms(long gameId, int pageSize, int offset) {
        load(service().gameMatchMore(buildReq(gameId, pageSize, offset)), liveRoomPage);
    }

    public void loadAnchorAndRecord(long gameId) {
        // This request carries no paging: page size and offset are both sent as 0.
        load(service().anchorAndRecord(buildReq(gameId, 0, 0)), anchorAndRecord);
    }

    private static IESportsService service() {
        return NS.get(IESportsService.class);
    }

    /**
     * Each call fills a fresh request with the base parameters and with the region, language and
     * country read at that moment, so a change of region applies to the next load.
     */
    private static MatchZoomReq buildReq(long gameId, int pageSize, int offset) {
        MatchZoomReq req = new MatchZoomReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setRegionCode(RegionProvider.getRegionCode());
        req.setLanguage(AppProvider.getAppInfo().getLanguage());
        req.setCountryCode(RegionProvider.getCountryCode());
        req.setGameId(gameId);
        req.setPageSize(pageSize);
        req.setOffset(offset);
        return req;
    }

    /**
     * Shared by the three loads. The subscription goes into the disposable set so that onCleared
     * can stop it. LiveData.setValue must run on the main thread, which is why observeOn comes
     * before subscribe.
     */
    private <T> void load(Observable<T> request, final MutableLiveData<T> target) {
        disposables.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T data) {
                        target.setValue(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A throwable without a message is logged as the text null rather than
                        // passing null to the logger.
                        LogUtil.d(TAG, String.valueOf(throwable.getMessage()));
                        target.setValue(null);
                    }
                }));
    }

    @Override
    protected void onCleared() {
        // Disposes every request still running, so none of their replies is set afterwards.
        disposables.clear();
        super.onCleared();
    }
}
