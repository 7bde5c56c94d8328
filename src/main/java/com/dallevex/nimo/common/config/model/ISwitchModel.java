/*
 * Contract for fetching the switch configuration list as an RxJava Observable.
 */
package com.dallevex.nimo.common.config.model;

import com.calnorel.wup.nimo_buss.ConfigListView;

import io.reactivex.Observable;

public interface ISwitchModel {
    Observable<ConfigListView> getSwitchConfig();
}
