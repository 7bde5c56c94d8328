/*
 * Gives model classes shared helpers for RxJava network calls. They build request parameters
 * through RepositoryUtil, run Observable work on the io scheduler and deliver results on the
 * Android main thread, and check result codes or error chains before passing data on. Every
 * subscription made through either subscribeWithCallbacks variant goes into one
 * CompositeDisposable, so the owner calls dispose once it no longer wants results.
 */
package com.dallevex.nimo.helper

import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.nimo.repository.R
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.BaseParam
import com.calnorel.wup.nimobase.UserId
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class BaseModel {

    /**
     * Collects every subscription made by subscribeWithCallbacks. Once it is disposed, RxJava
     * disposes any subscription added later straight away, so a model cannot be reused after
     * dispose.
     */
    private val disposables = CompositeDisposable()

    protected fun createBaseParam(): BaseParam {
        return RepositoryUtil.buildBaseParam()
    }

    protected fun createRequestUserId(): UserId {
        return RepositoryUtil.buildUserId()
    }

    protected fun <T> Observable<T>.applySchedulers(): Observable<T> {
        return this
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    @Deprecated("不建议在Model使用这个，发现页的要改改")
    protected fun <T> Observable<T>.subscribeWithCallbacks(
        callback: (T) -> Unit,
        errorCallback: (Throwable) -> Unit
    ): Disposable {
        val disposable = this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    callback(it)
                },
                { throwable ->
                    errorCallback(throwable)
                }
            )
        disposables.add(disposable)
        return disposable
    }
    fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * Returns the response only when the two codes match; otherwise it shows a toast and returns
     * null. For example, expected 200 and actual 500 with a null message shows the network_error
     * text followed by " 500".
     */
    protected fun <T> validateResponse(response: T?, expectedCode: Int, actualCode: Int, message: String?): T? {
        return if (actualCode == expectedCode) {
            response
        } else {
            ToastUtil.showShortText3(
                message ?: (ResourceUtils.getString(R.string.network_error) + " " + actualCode)
            )
            null
        }
    }

    protected fun <T> Throwable.handleError(callback: (T) -> Unit) {
        // Walk the cause chain, starting with this throwable, until a WupError is found
        var cause: Throwable? = this
        while (cause != null && cause !is WupError) {
            cause = cause.cause
        }
        // Only the first WupError in the cause chain reaches the callback, and its mResponse is
        // cast to T without a type check. A RuntimeException that wraps a WupError therefore still
        // reaches the callback. A chain with no WupError only shows the generic network error
        // toast.
        if (cause != null && cause is WupError) {
            @Suppress("UNCHECKED_CAST")
            callback(cause.mResponse as T)
        } else {
            ToastUtil.showShortText3(ResourceUtils.getString(R.string.network_error))
        }
    }

    /**
     * The JvmName is needed because the extension form above takes the Observable as its first JVM
     * parameter, which would give both functions the same JVM signature.
     */
    @JvmName("subscribeObservableWithCallbacks")
    protected fun <T> subscribeWithCallbacks(
        observable: Observable<T>,
        callback: (T) -> Unit,
        errorCallback: (Throwable) -> Unit
    ): Disposable = observable.subscribeWithCallbacks(callback, errorCallback)

}
