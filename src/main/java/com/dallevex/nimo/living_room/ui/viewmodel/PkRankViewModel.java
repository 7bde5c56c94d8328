/*
 * Loads three PK ranking lists for a room through LivingShowPkModelImpl: the fan list, the week
 * rank and the month rank. Each list has its own data and error LiveData pair, and a failure posts
 * null data followed by the Throwable. Repeated loads are not cancelled, so the last response to
 * arrive wins. All subscriptions are disposed together in onCleared.
 */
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

public class PkRankViewModel extends ViewModel {
    /**
     * Public final fields, so the view observes these directly without getters.
     */
    public final MutableLiveData<PKFanListRsp> fanListData = new MutableLiveData<>();
    public final MutableLiveData<Throwable> fanListError = new MutableLiveData<>();
    public final MutableLiveData<PKFanListRsp> weekRankData = new MutableLiveData<>();
    public final MutableLiveData<PKFanListRsp> monthRankData = new MutableLiveData<>();

    public final MutableLiveData<Throwable> weekRankError = new MutableLiveData<>();
    public final MutableLiveData<Throwable> monthRankError = new MutableLiveData<>();
    private IShowPkModel pkModel = new LivingShowPkModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();

    public void loadFanList(long roomId){
        Disposable disposable = pkModel.getPKFanList2(roomId)
                .subscribe(new Consumer<PKFanListRsp>() {
                    @Override
                    public void accept(PKFanListRsp rsp) throws Exception {
                        // Unlike the week and month loaders, a success here leaves fanListError as
                        // it was.
                        fanListData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Data is cleared before the error is posted, so an observer of
                        // fanListData sees null first.
                        fanListData.setValue(null);
                        fanListError.setValue(throwable);

                    }
                });
        disposables.add(disposable);
    }

    public void loadMonthRank(long roomId){
        // getPKFanRankList feeds the month rank.
        Disposable disposable = pkModel.getPKFanRankList(roomId)
                .subscribe(new Consumer<PKFanListRsp>() {
                    @Override
                    public void accept(PKFanListRsp rsp) throws Exception {
                        monthRankData.setValue(rsp);
                        // Clearing the error after a success lets the view drop an earlier error
                        // state.
                        monthRankError.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        monthRankData.setValue(null);
                        monthRankError.setValue(throwable);
                    }
                });
        disposables.add(disposable);
    }

    public void loadWeekRank(long roomId){
        // getPKFanTopList feeds the week rank.
        Disposable disposable = pkModel.getPKFanTopList(roomId)
                .subscribe(new Consumer<PKFanListRsp>() {
                    @Override
                    public void accept(PKFanListRsp rsp) throws Exception {
                        weekRankData.setValue(rsp);
                        weekRankError.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        weekRankData.setValue(null);
                        weekRankError.setValue(throwable);
                    }
                });
        disposables.add(disposable);
    }

    private boolean isGrayRelease() {
        // True only when the config value is exactly 1.
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels any loads still pending.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
