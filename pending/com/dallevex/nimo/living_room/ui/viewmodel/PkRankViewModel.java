package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.living_room.model.IShowPkModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingShowPkModelImpl;
import com.calnorel.wup.nimobase.PKFanListRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Three independent PK rank queries, each with its own data and error LiveData. All of them are
 * ended together in onCleared.
 */
public class PkRankViewModel extends ViewModel {
    public final MutableLiveData<PKFanListRsp> fanListData = new MutableLiveData<>();
    public final MutableLiveData<Throwable> fanListError = new MutableLiveData<>();
    public final MutableLiveData<PKFanListRsp> weekRankData = new MutableLiveData<>();
    public final MutableLiveData<PKFanListRsp> monthRankData = new MutableLiveData<>();

    public final MutableLiveData<Throwable> weekRankError = new MutableLiveData<>();
    public final MutableLiveData<Throwable> monthRankError = new MutableLiveData<>();
    private IShowPkModel pkModel = new LivingShowPkModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * On failure the data is set to null before the error, so a data observer sees the cleared
     * list first. Success does not touch fanListError, so an earlier error stays there.
     */
    public void loadFanList(long roomId){
        Disposable disposable = pkModel.queryFanList(roomId, isGrayRelease())
                .subscribe(new Consumer<PKFanListRsp>() {
                    @Override
                    public void accept(PKFanListRsp rsp) throws Exception {
                        fanListData.b(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fanListData.b(null);
                        fanListError.b(throwable);

                    }
                });
        disposables.a(disposable);
    }

    /**
     * Success clears monthRankError and failure clears monthRankData, so after each response at
     * most one of the pair holds a value.
     */
    public void loadMonthRank(long roomId){
        Disposable disposable = pkModel.queryMonthRank(roomId, isGrayRelease())
                .subscribe(new Consumer<PKFanListRsp>() {
                    @Override
                    public void accept(PKFanListRsp rsp) throws Exception {
                        monthRankData.b(rsp);
                        monthRankError.b(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        monthRankData.b(null);
                        monthRankError.b(throwable);
                    }
                });
        disposables.a(disposable);
    }

    /**
     * Same pairing as loadMonthRank, applied to the week rank.
     */
    public void loadWeekRank(long roomId){
        Disposable disposable = pkModel.queryWeekRank(roomId, isGrayRelease())
                .subscribe(new Consumer<PKFanListRsp>() {
                    @Override
                    public void accept(PKFanListRsp rsp) throws Exception {
                        weekRankData.b(rsp);
                        weekRankError.b(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        weekRankData.b(null);
                        weekRankError.b(throwable);
                    }
                });
        disposables.a(disposable);
    }

    private boolean isGrayRelease() {
        return ABTestManager.getInstance().getTestValue("taf_signal_gray_release") == 1;
    }


    /**
     * Requests still in flight are dropped when the ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
