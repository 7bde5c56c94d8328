/*
 * Asks the region model whether a game has a region page for the current country and publishes
 * each reply on regionStatusData. The subscription is kept in a disposable set that is cleared
 * with the ViewModel.
 */
package com.dallevex.nimo.room_list.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.repository.home.bean.GameRegionStatusResponse;
import com.dallevex.nimo.repository.living_room.model.impl.GameRegionViewModelImpl;
import com.dallevex.nimo.repository.room_list.model.IGameRegionViewModel;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Whether the current country has a region page (zone) for a game. A failed check delivers
 * nothing, so the screen keeps its region view as it was.
 */
public class GameRegionViewModel extends ViewModel {
    private static final String TAG = "GameRegionViewModel";

    public final MutableLiveData<GameRegionStatusResponse> regionStatusData = new MutableLiveData<>();

    private final IGameRegionViewModel model = new GameRegionViewModelImpl();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void loadRegionStatus(int gameId) {
        // No schedulers are applied here, so the reply arrives on whatever thread the model's
        // observable uses, while setValue must be called on the main thread.
        disposables.add(model.getGameRegionStatus(gameId).subscribe(new Consumer<GameRegionStatusResponse>() {
            @Override
            public void accept(GameRegionStatusResponse response) {
                regionStatusData.setValue(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The failure is only logged: regionStatusData keeps its last value.
                LogUtil.e(TAG, "region status of game " + gameId + " failed: " + throwable);
            }
        }));
    }

    @Override
    protected void onCleared() {
        // Stops any status check still running when the ViewModel goes away.
        disposables.clear();
        super.onCleared();
    }
}
