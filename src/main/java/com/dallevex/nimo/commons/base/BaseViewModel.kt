/*
 * A ViewModel base that subscribes Rx observables on the io scheduler, delivers results on the
 * Android main thread, and keeps each subscription it makes in one CompositeDisposable that
 * onCleared disposes. Callers go through the extension helpers or their plain-function wrappers.
 * safeSubscribe hides errors behind an optional network toast. SingleLiveEvent is a LiveData whose
 * value reaches observers registered with observeEvent at most once per set.
 */
package com.dallevex.nimo.commons.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.commons.ui.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

/**
 * base ViewModel class
 */

open class BaseViewModel : ViewModel() {

    /**
     * Shared by every subscribe helper and by addDisposable. After onCleared has disposed it,
     * RxJava disposes anything added later right away.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    class SingleLiveEvent<T> : MutableLiveData<T>() {

        private val pending = AtomicBoolean(false)

        /**
         * Delivers a value only once after it has been set.
         */
        fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, Observer { t ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            })
        }

        override fun setValue(t: T?) {
            // Marks the value as undelivered before passing it to super.setValue.
            pending.set(true)
            super.setValue(t)
        }

        fun call() {
        }
    }

    protected fun showNetworkError() {
        ToastUtil.showShortText3(ResourceUtils.getString(R.string.network_error))
    }
    /**
     * Only moves the work between threads. Nothing is subscribed here or tracked in disposables.
     */
    protected fun <T> Observable<T>.applySchedulers(): Observable<T> {
        // Subscribes on Schedulers.io(), and results arrive on the Android main thread.
        return this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    protected fun <T> Observable<T>.subscribeWithCallbacks(
        callback: (T) -> Unit,
        errorCallback: (Throwable) -> Unit
    ) {
        // The subscription is kept so that onCleared can stop it. callback and errorCallback both
        // run on the main thread.
        disposables.add(this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> callback(response) },
                { error -> errorCallback(error) }
            ))
    }

    protected fun <T> Observable<T>.safeSubscribe(
        showErrorToast: Boolean? = true,
        callback: (T) -> Unit
    ) {
        // Errors never reach callback. The toast shows only when showErrorToast is exactly true,
        // so null is as silent as false.
        disposables.add(this
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> callback(response) },
                { _ ->
                    if (showErrorToast == true) {
                        ToastUtil.showShortText3(ResourceUtils.getString(R.string.network_error))
                    }
                }
            ))
    }

    /**
     * 又撸了一个更好的方法,推荐使用kt扩展函数的方式 safeSubscribe()
     */
    @Deprecated("又撸了一个更好的方法,推荐使用kt扩展函数的方式 #safeSubscribe()")
    protected fun addDisposable(disposable: Disposable){
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels every tracked subscription, so no callback fires after the ViewModel
        // is gone.
        if (!disposables.isDisposed) disposables.dispose()
    }

    /**
     * The same as the extension form, with the observable passed first (callers name the
     * callbacks onNext and onError).
     */
    @JvmName("subscribeObservableWithCallbacks")
    protected fun <T> subscribeWithCallbacks(observable: Observable<T>, onNext: (T) -> Unit, onError: (Throwable?) -> Unit) {
        // The extension is in scope inside the class, so this forwards to it and its subscription
        // joins disposables.
        observable.subscribeWithCallbacks(onNext, onError)
    }

    /**
     * Errors only show the network toast, and only unless showErrorToast is false.
     */
    protected fun <T> subscribeWithErrorToast(observable: Observable<T>, showErrorToast: Boolean? = true, onNext: (T) -> Unit) {
        observable.safeSubscribe(showErrorToast, onNext)
    }
}
