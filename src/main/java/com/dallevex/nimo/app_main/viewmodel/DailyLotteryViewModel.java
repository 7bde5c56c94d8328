/*
 * Fetches the daily lottery switch data and publishes it through switchData, posting null when the
 * fetch fails. When force is set, requestLottery runs only after invalidate has marked the data
 * stale; a call without force always fetches. Either run clears the stale mark. Subscriptions are
 * held in a CompositeDisposable, which onCleared disposes.
 */
package com.dallevex.nimo.app_main.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.repository.home.model.DailyLotteryModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class DailyLotteryViewModel extends ViewModel {

    private CompositeDisposable disposables = new CompositeDisposable();
    private DailyLotteryModel model = new DailyLotteryModel();

    private MutableLiveData<DailyLotterySwitchDataBean> switchData = new MutableLiveData<>();
    private boolean needRefresh;

    public void requestLottery(boolean force) {
        // Example: after one request needRefresh is false, so requestLottery(true) returns here
        // until invalidate() sets it again.
        if (force && !needRefresh) {
            return;
        }

        // 获取当前的灰度值
        boolean gray = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
        disposables.add(
                model.fetchLotterySwitchData()
                        .subscribe(
                                new Consumer<DailyLotterySwitchDataBean>() {
                                    @Override
                                    public void accept(DailyLotterySwitchDataBean dataBean) throws Exception {
                                        switchData.setValue(dataBean);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        switchData.setValue(null);
                                    }
                                }
                        )
        );
        // Cleared as soon as the request is subscribed, not when the response arrives, so a forced
        // call made while a fetch is still running is skipped.
        needRefresh = false;
    }

    public LiveData<DailyLotterySwitchDataBean> getSwitchData() {
        return switchData;
    }

    public void invalidate() {
        needRefresh = true;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    public void markRemainTimeShown() {
        CommonUtil.cacheOnceFlag("lottery_remain_time_key", 1);
    }
}
