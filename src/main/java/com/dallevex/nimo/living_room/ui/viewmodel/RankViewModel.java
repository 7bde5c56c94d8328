/*
 * Fetches a weekly rank entry through RankServiceModelImpl and publishes it on the rankResult
 * LiveData. loadRank starts a request, its subscription goes into a CompositeDisposable, and
 * onCleared disposes that container so pending requests stop once the ViewModel is gone. A failed
 * request posts null, so observers must treat null as a failure.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;
import com.dallevex.nimo.repository.living_room.model.impl.RankServiceModelImpl;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RankViewModel extends ViewModel {

    public static final String TAG = "RankViewModel";
    /**
     * Holds the latest response, or null after the last request failed; the same instance is also
     * returned by getRankResult.
     */
    public final MutableLiveData<WeekRankEntryRsp> rankResult = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();
    private RankServiceModelImpl rankService = new RankServiceModelImpl();


    /**
     * Each call starts a new request without cancelling earlier ones, so when calls overlap, the
     * response that arrives last decides the value.
     */
    public void loadRank(long uid, long pid) {

        // The service takes pid first and uid second, the reverse of this method's parameter
        // order.
        Disposable requestResultDisposable = rankService.getWeekRank2(pid,uid)
            .subscribe(new Consumer<WeekRankEntryRsp>() {
                @Override
                public void accept(WeekRankEntryRsp rsp) throws Exception {
                    LogUtil.logMessage("jdoe getRank 1 : " + rsp.status);
                    rankResult.setValue(rsp);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtil.logMessage("jdoe getRank 2 : " + throwable);
                    // Posting null lets observers react to the failure instead of keeping a stale
                    // rank; LiveData.setValue must run on the main thread.
                    rankResult.setValue(null);
                }
            });

        disposables.add(requestResultDisposable);

    }


    public MutableLiveData<WeekRankEntryRsp> getRankResult() {
        return rankResult;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Anything added to a CompositeDisposable after it is disposed is disposed at once, so a
        // late loadRank call cannot outlive the ViewModel.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
