/*
 * Requests a battle switch and publishes the result in battleData, with state mirroring the
 * outcome: 2 when the response data has state 2, and otherwise 1 with a null value. Before each
 * request, data already at state 2 is set to 1 and published again, so observers see the change
 * before the response arrives. An error, a null response or null data publishes null with state 1.
 * Subscriptions are disposed in onCleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.model.IBattleModel;
import com.dallevex.nimo.repository.living_room.model.impl.BattleModelImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BattleViewModel extends ViewModel {

    public final MutableLiveData<BattleSwitchRsp.DataBean> battleData = new MutableLiveData<>();

    private IBattleModel battleModel = new BattleModelImpl();

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Outcome of the last response: 0 before any response, then 1 or 2 as set by the consumers.
     */
    private int state;

    public void requestBattleSwitch(long uid, long roomId, long hAnchor, String gameCode, int source, int negotiate) {
        // Mutates the held object in place and calls setValue again, so observers are notified
        // that the state is now 1.
        if (battleData.getValue() != null && battleData.getValue().getState() == 2) {
            BattleSwitchRsp.DataBean data = battleData.getValue();
            data.setState(1);
            battleData.setValue(data);
        }
        Disposable disposable = battleModel.switchBattle(uid, roomId, hAnchor, gameCode, source, negotiate)
                .subscribe(new Consumer<BattleSwitchRsp>() {
                    @Override
                    public void accept(BattleSwitchRsp battleSwitchRsp) throws Exception {
                        onResponse(battleSwitchRsp);
                    }

                    public void onResponse(BattleSwitchRsp battle) throws Exception {
                        if (battle == null || battle.getData() == null) {
                            state = 1;
                            battleData.setValue(null);
                        } else {
                            // Only a state of 2 keeps the data. For example, data with state 1 or
                            // 3 publishes null instead of the object.
                            if (battle.getData().getState() == 2) {
                                state = 2;
                                battleData.setValue(battle.getData());
                            } else {
                                state = 1;
                                battleData.setValue(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onFailure(throwable);
                    }

                    public void onFailure(Throwable error) throws Exception {
                        state = 1;
                        battleData.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    public MutableLiveData<BattleSwitchRsp.DataBean> getBattleData() {
        return battleData;
    }

    public int getState() {
        return state;
    }


    /**
     * True only when the raw config value of taf_signal_gray_release equals 1.
     */
    private boolean isGrayReleaseEnabled() {
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;
    }


    /**
     * Disposing the pending switch request stops its consumers from setting battleData after the
     * ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
