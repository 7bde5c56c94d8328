/*
 * An Observer whose subscribe, value and completion callbacks do nothing and whose error callback
 * only logs the throwable's string form through MintLog; subclasses override the callbacks they
 * need.
 */
package com.dallevex.link.common.session.wup;

import com.dallevex.mint.common.logutils.MintLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WupObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        MintLog.e(e.toString());
    }

    @Override
    public void onComplete() {

    }
}
