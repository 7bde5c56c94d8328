/*
 * Reports the user's watch time through a Retrofit service taken from RetrofitManager and returns
 * the Watch7DayData of the reply, subscribed on io with no observeOn.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.living_room.api.DataReportingService;
import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;
import com.dallevex.nimo.repository.living_room.model.IDateReportingModel;
import com.dallevex.nimo.repository.living_room.request.UpdateWatchTimeRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class DateReportingModelImpl implements IDateReportingModel {
    /**
     * The service is looked up again on every call rather than kept in a field.
     */
    private DataReportingService getDataReportingService() {
        return RetrofitManager.get(DataReportingService.class);
    }

    @Override
    public Observable<Watch7DayData> getWatch7DayData(int watchTime) {
        // The request pairs the current wall-clock time in milliseconds with the caller's watch
        // time.
        UpdateWatchTimeRequest request = new UpdateWatchTimeRequest(System.currentTimeMillis(), watchTime);
        return getDataReportingService().UpdateWatchTimeService(request).subscribeOn(Schedulers.io());
    }
}
