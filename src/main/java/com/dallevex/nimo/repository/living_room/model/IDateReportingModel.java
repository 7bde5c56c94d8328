package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;

import io.reactivex.Observable;

public interface IDateReportingModel {

    /**
     * The only input is the watch time, an int. Watch7DayData is a repository bean, not a
     * com.calnorel.wup response type.
     */
    Observable<Watch7DayData> getWatch7DayData(int watchTime);

}
