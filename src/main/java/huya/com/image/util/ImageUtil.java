/*
 * Converts dp values with the app's display density and wraps image-request listeners so that
 * their success and failure callbacks reach the main thread: each wrapped call goes through
 * runOnMain, which runs it at once on the main looper and otherwise posts it to the shared main
 * handler.
 */
package huya.com.image.util;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.dallevex.fastermill.FrameEngineSequenceDrawable;

import huya.com.image.config.GlobalConfig;
import huya.com.image.config.RequestConfig;

/**
 * Helpers of the image library.
 */
public class ImageUtil {

    private ImageUtil() {
    }

    public static int dip2px(float dp) {
        float density = GlobalConfig.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    private static void runOnMain(Runnable runnable) {
        // On the main thread the callback runs before this call returns; from any other thread it
        // runs later, so the caller may finish before the listener hears of it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            GlobalConfig.getMainHandler().post(runnable);
        }
    }

    /**
     * Wraps the listener so that its callbacks always run on the main thread. A null listener
     * gives null (the request then has nobody to tell).
     */
    @SuppressWarnings("unchecked")
    public static <T> RequestConfig.BitmapListener<T> getBitmapListenerProxy(final RequestConfig.BitmapListener<T> listener) {
        if (listener == null) {
            return null;
        }
        return new RequestConfig.BitmapListener<T>() {
            @Override
            public void onSuccess(final T resource) {
                // The resource is captured as final so the posted runnable still has it when it
                // runs on the main thread.
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(resource);
                    }
                });
            }

            @Override
            public void onFail(final String url, final Drawable drawable) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(url, drawable);
                    }
                });
            }
        };
    }

    /** Same as getBitmapListenerProxy, for animated drawables. */
    public static RequestConfig.DrawableListener getDrawableListenerProxy(final RequestConfig.DrawableListener listener) {
        // Null in gives null out, as in getBitmapListenerProxy.
        if (listener == null) {
            return null;
        }
        return new RequestConfig.DrawableListener() {
            @Override
            public void onSuccess(final FrameEngineSequenceDrawable drawable) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(drawable);
                    }
                });
            }

            @Override
            public void onFail(final String url, final Drawable drawable) {
                // The URL and the drawable pass through unchanged; only the thread of the call
                // changes.
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(url, drawable);
                    }
                });
            }
        };
    }
}
