/*
 * Adapts an Rx Observer to upload callbacks: subscribing calls onStart, the first item calls
 * onSuccess and an error calls onFailure, each of those two then disposing the subscription.
 * Progress arrives separately through updateProgress as a whole-number percentage.
 */
package com.dallevex.nimo.network.upload;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 文件上传Observer
 */
public abstract class FileUploadObserver<T> implements Observer<T> {

    /**
     * Set in onSubscribe; onNext and onError rely on that having been called first.
     */
    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
        // Disposing after the first result stops the upstream, so later items are not delivered.
        disposable.dispose();
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
        disposable.dispose();
    }

    @Override
    public void onComplete() {
    }

    public void updateProgress(long currentLength, long totalLength) {
        // Multiplies before dividing so integer math keeps precision: 512 of 2048 bytes gives
        // 51200 / 2048 = 25. Callers must pass a positive totalLength.
        int progress = (int) (currentLength * 100 / totalLength);
        onProgress(progress);
    }

    /**
     * 开始上传
     */
    public abstract void onStart();

    /**
     * 上传进度回调
     *
     * @param progress 上传进度
     */
    public abstract void onProgress(int progress);

    /**
     * 上传成功回调
     *
     * @param t 上传成功的响应结果
     */
    public abstract void onSuccess(T t);

    /**
     * 上传失败回调
     *
     * @param e 异常信息
     */
    public abstract void onFailure(Throwable e);
}
