/*
 * Contract for sending a subscribe request and receiving the server's subscribe status as an
 * Observable.
 */
package com.dallevex.nimo.common.subscribe.model;

import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.dallevex.nimo.repository.living_room.request.SubscribeRequest;

import io.reactivex.Observable;

public interface ISubscribeModel {
    Observable<SubscribeStatusResponse> sendSubscribe(SubscribeRequest request);
}
