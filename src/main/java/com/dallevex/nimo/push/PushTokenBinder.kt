/*
 * Binds a push token to a server-side record through PushModelImpl and reports the outcome to the
 * caller's callback as a code and a message, while refresh asks the model to unbind. Only one bind
 * subscription is held, and each new bindToken call disposes the earlier one first, so a stale
 * result never reaches an old callback.
 */
package com.dallevex.nimo.push

import com.dallevex.nimo.push.repository.model.PushModelImpl
import io.reactivex.disposables.Disposable

class PushTokenBinder {

    private var model: PushModelImpl = PushModelImpl()
    private var disposable: Disposable? = null

    fun bindToken(pushToken: String, pushType: Int, serviceType: Int, bindResult: (Int, String) -> Unit) {
        disposable?.takeIf { !it.isDisposed }?.dispose()
        disposable = model.bindPush(pushToken, pushType, serviceType)
            .subscribe({ integer -> onBindSuccess(bindResult, integer) },
                { e -> onBindFailure(bindResult, e) })

    }


    private fun onBindSuccess(bindResult: (Int, String) -> Unit, result: Int) {
        bindResult.invoke(result, "resp code=$result")
    }

    private fun onBindFailure(bindResult: (Int, String) -> Unit, e: Throwable) {
        // A failure is reported as code 1 with the throwable's message, so the callback sees the
        // same shape of result as on success.
        bindResult.invoke(1, "bind error: ${e.message}")
    }

    fun refresh() {
        model.unbindPush().subscribe()
    }
}
