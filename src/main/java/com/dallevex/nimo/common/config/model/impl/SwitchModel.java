/*
 * Requests the switch configuration list for this client, filling the request with base
 * parameters, client type, and the country and locale taken from the current region.
 */
package com.dallevex.nimo.common.config.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.config.model.ISwitchModel;
import com.dallevex.nimo.common.config.serviceapi.api.SwitchServiceNS;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.ConfigListView;
import com.calnorel.wup.nimo_buss.GetConfigSwitchListReq;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SwitchModel implements ISwitchModel {
    public SwitchModel() {
    }

    @Override
    public Observable<ConfigListView> getSwitchConfig() {
        GetConfigSwitchListReq req = new GetConfigSwitchListReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.clientType = 1;
        req.countryCode = RegionProvider.getCountry();
        req.language = RegionProvider.getLocaleLcid();
        // subscribeOn moves the request to the IO scheduler, and retry(3) resubscribes up to three
        // times after an error, so up to four attempts are made before the error reaches the
        // subscriber.
        return NS.get(SwitchServiceNS.class).getSwitchConfig(req).subscribeOn(Schedulers.io()).retry(3L);
    }
}
