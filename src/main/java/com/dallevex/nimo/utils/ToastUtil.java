/*
 * Shows toasts from any thread, either as plain text through ToastCompat or as a custom layout
 * whose TextView receives the message. Calls from background threads are posted to the main thread
 * through ThreadUtils; main-thread calls mostly run inline. showCustom, showSpannable and
 * showText, plus every wrapper that reaches showText, first call Lock.tryAcquireWithTagAndInterval
 * with the same tag and interval. They therefore share one throttle and drop the toast when it
 * refuses. showShortText and showDelayed skip that gate and track the static currentToast instead.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.toast.ToastCompat;

public class ToastUtil {
    // 兼容样式toast弹出的锁时间间隔，避免toast弹出过多
    private static final long LOCK_INTERVAL_MS = 3 * 1000;
    private static final int LOCK_ID = 233;

    /**
     * The last toast made by showShortText or showDelayed. It is touched only inside Runnables
     * posted to the main thread, which lets showShortText cancel it before showing the next one.
     */
    private static Toast currentToast;

    /**
     * Ignores its argument and shows nothing.
     */
    public static void discard(String msg) {
    }

    /**
     * 显示自定义布局的Toast
     *
     * @param layoutId  布局id
     * @param viewId    资源id
     * @param msg       要显示的内容
     * @param duration  显示时长
     */
    public static void showCustom(final Context context,
                                  final int layoutId, final int viewId, final String msg,
                                  final int duration) {
        showCustom(context, layoutId, viewId, msg, true, duration);
    }

    public static void showCustom(
            final int layoutId, final int viewId, final String msg,
            final int duration) {
        Context context = AppProvider.getContext();
        showCustom(context, layoutId, viewId, msg, true, duration);
    }

    public static void showCustom(final Context context,
                                  final int layoutId, final int viewId, final String msg,
                                  boolean isCentral, final int duration) {
        // The argument checks come first in the short-circuit, so invalid input returns without
        // calling tryAcquire and does not use up the throttle window.
        if ((layoutId <= 0 || viewId <= 0 || TextUtils.isEmpty(msg)) || !Lock.tryAcquireWithTagAndInterval(LOCK_ID, LOCK_INTERVAL_MS)) {
            return;
        }

        // Compares thread objects to decide: from the main thread the toast is built and shown
        // synchronously, otherwise the work is posted.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            ThreadUtils.postToMainThread(() -> showInternal(context, layoutId, viewId, msg, isCentral, duration));
        } else {
            showInternal(context, layoutId, viewId, msg, isCentral, duration);
        }
    }

    private static void showInternal(Context context, int layoutId, int viewId, String msg, boolean isCentral, int duration) {
        if (context == null) {
            return;
        }
        // Skips a FragmentActivity that CommonViewUtil reports as destroyed; other Context types
        // go through unchecked.
        if (context instanceof FragmentActivity) {
            // 如果是FragmentActivity，先判断下Activity是否已经Destroyed
            if (CommonViewUtil.isActivityDestroyed((FragmentActivity) context)) {
                return;
            }
        }

        // Toast.LENGTH_SHORT is 0, so any duration of 0 or less becomes LENGTH_SHORT; positive
        // values pass through unchanged.
        Toast toast = createToast(context, layoutId, viewId, msg, duration <= 0 ? Toast.LENGTH_SHORT : duration);

        if (isCentral) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * 显示富文本
     *
     * @param layoutId 自定义布局的id
     * @param msg      显示的富文本
     */
    public static void showSpannable(final int layoutId, final SpannableString msg) {
        if (!Lock.tryAcquireWithTagAndInterval(LOCK_ID, LOCK_INTERVAL_MS)) {
            return;
        }

        ThreadUtils.postToMainThread(new Runnable() {
            @Override public void run() {
                // Always posted, even when called on the main thread, so the toast appears on a
                // later loop pass; the duration is fixed at LENGTH_LONG.
                createSpannableToast(layoutId, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void showText(final String msg, final int duration) {
        if (!Lock.tryAcquireWithTagAndInterval(LOCK_ID, LOCK_INTERVAL_MS)) {
            return;
        }
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            showCompat(msg, duration);
        } else {
            ThreadUtils.postToMainThread(new Runnable() {
                @Override public void run() {
                    showCompat(msg, duration);
                }
            });
        }
    }

    private static void showCompat(final String msg, final int duration) {
        int needDuration = duration;
        // Values other than the two Toast constants are read as milliseconds: 5000 becomes
        // LENGTH_LONG, while 3500 or exactly 4000 becomes LENGTH_SHORT.
        if (duration != Toast.LENGTH_SHORT && duration != Toast.LENGTH_LONG) {
            if (duration > 4000) {
                needDuration = Toast.LENGTH_LONG;
            } else {
                needDuration = Toast.LENGTH_SHORT;
            }
        }
        ToastCompat.makeText(AppProvider.getContext(), msg, needDuration).show();
    }

    public static void showShortText(final String msg) {
        ThreadUtils.postToMainThread(new Runnable() {
            @Override public void run() {
                // Cancelling the previous toast keeps only the latest message on screen, so rapid
                // calls replace one another rather than queue.
                if (currentToast != null) {
                    currentToast.cancel();
                }
                currentToast = Toast.makeText(AppProvider.getContext(), msg, Toast.LENGTH_SHORT);
                currentToast.show();
            }
        });
    }

    public static void showDelayed(final String msg, long delay) {
        ThreadUtils.postToMainThreadDelayed(new Runnable() {
            @Override public void run() {
                // Replaces currentToast without cancelling the old one. A later showShortText can
                // cancel this toast, but this toast does not cancel earlier ones.
                currentToast = Toast.makeText(AppProvider.getContext(), msg, Toast.LENGTH_SHORT);
                currentToast.show();
            }
        }, delay);
    }

    public static void showResource(@StringRes int resId, int duration) {
        // The string is resolved on the calling thread; only the display step may be posted to the
        // main thread.
        String string = ResourceUtils.getString(AppProvider.getContext(), resId);
        showText(string, duration);
    }

    public static void showShortResource(@StringRes int resId) {
        showShort(resId);
    }

    public static void showShortToast(String display) {

        showShort(display);
    }

    public static void showShort(@StringRes int resId) {
        showResource(resId, Toast.LENGTH_SHORT);
    }

    public static void showShort(String display) {

        showText(display, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(@StringRes int resId) {
        showShort(resId);
    }

    public static void showToast(String display) {
        showShort(display);
    }

    public static void showLongResource(@StringRes int resId) {
        showResource(resId, Toast.LENGTH_LONG);
    }

    public static void showLongText(String msg) {
        showText(msg, Toast.LENGTH_LONG);
    }

    private static Toast createToast(Context context, int layoutId, int viewId, CharSequence msg, int duration) {
        if (context == null) {
            return null;
        }

        Toast toast = new ToastCompat(context, new Toast(context));
        LayoutInflater inflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View notice_view = inflate.inflate(layoutId, null);
        // viewId must name a TextView inside the inflated layout; otherwise findViewById returns
        // null and setText throws.
        TextView tv = (TextView) notice_view.findViewById(viewId);
        tv.setText(msg);
        toast.setView(notice_view);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * 创建Toast。
     */
    private static Toast createSpannableToast(int layoutId, SpannableString ss, final int durationLong) {
        Toast toast = new ToastCompat(AppProvider.getContext(), new Toast(AppProvider.getContext()));
        LayoutInflater inflate = (LayoutInflater) AppProvider.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View notice_view = inflate.inflate(layoutId, null);
        // The layout passed to showSpannable must contain a TextView with id R.id.message, which
        // receives the spannable text.
        TextView tv = (TextView) notice_view.findViewById(R.id.message);
        tv.setText(ss);
        toast.setView(notice_view);
        toast.setDuration(durationLong);
        return toast;
    }

    /**
     * The form most callers use of {@link #showShortText(String)}.
     */
    public static void showShortText3(String msg) {
        showShortText(msg);
    }

    /**
     * The form most callers use of {@link #showShortResource(int)}.
     */
    public static void showShortResource2(@StringRes int resId) {
        showShortResource(resId);
    }

    /**
     * The same as {@link #showShort(String)}.
     */
    public static void show(String msg) {
        showShort(msg);
    }

    /**
     * The same as {@link #showShort(int)}.
     */
    public static void show(@StringRes int resId) {
        showShort(resId);
    }

    /**
     * The same as {@link #showLongText(String)}.
     */
    public static void showLong(String msg) {
        showLongText(msg);
    }

    /**
     * The same as {@link #showText(String, int)}.
     */
    public static void show7(String msg, int duration) {
        showText(msg, duration);
    }
}
