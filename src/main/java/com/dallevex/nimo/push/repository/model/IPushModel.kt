/*
 * Contract for binding a push token on the server and undoing it.
 */
package com.dallevex.nimo.push.repository.model

import io.reactivex.Observable

interface IPushModel {

    fun bindPush(pushToken: String, sdk: Int, refresh: Int? = null): Observable<Int>

    fun unbindPush(): Observable<Int>

}
