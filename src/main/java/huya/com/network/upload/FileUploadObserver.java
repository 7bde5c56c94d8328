/*
 * Turns an RxJava Observer into upload callbacks. A subscription reports the start, the first
 * value is taken as the upload result, and an error is taken as the failure; either of the last
 * two disposes the subscription. Progress comes separately, from whoever calls onProgressChange
 * with byte counts.
 */
package huya.com.network.upload;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class FileUploadObserver<T> implements Observer<T> {
    private Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        onUploadStart();
    }

    @Override
    public void onNext(T t) {
        onUpLoadSuccess(t);
        // Disposing right after the first value ends the subscription, so only one result is
        // handled and onComplete does nothing.
        mDisposable.dispose();
    }

    @Override
    public void onError(Throwable e) {
        onUpLoadFail(e);
        mDisposable.dispose();
    }

    @Override
    public void onComplete() {

    }

    /**
     * @param cur 当前已经上传的大小，单位byte
     * @param total 文件总大小，单位byte
     */
    public void onProgressChange(long cur, long total) {
        // cur * 100 is computed as a long before the division, so 512 of 2048 gives 25. A total of
        // 0 throws ArithmeticException.
        onProgress((int)    ((cur * 100)/total));
    }

    /**
     * 上传文件开始
     */
    public abstract void onUploadStart();

    /**
     * 上传进度的回调
     *
     * @param progress 当前上传的progress，example：50则是代表上传了50%
     */
    public abstract void onProgress(int progress);
    /**
     * 上传成功的回调
     *
     * @param t 上传成功的服务器返回
     */
    public abstract void onUpLoadSuccess(T t);

    /**
     * 上传失败的回调
     *
     * @param t 上传失败的异常
     */
    public abstract void onUpLoadFail(Throwable t);

}
