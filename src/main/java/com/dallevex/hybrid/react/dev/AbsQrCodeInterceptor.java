/*
 * Base for scanned QR link handlers: subclasses claim a link in intercept, and share helpers for
 * the application context and long toasts.
 */
package com.dallevex.hybrid.react.dev;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.utils.ThreadCenter;

public abstract class AbsQrCodeInterceptor {

    Context getContext() {
        return HYReact.getApplication();
    }

    /**
     * Posts the toast to the main handler, so network callbacks can call this from their own
     * thread.
     */
    static void showToast(final Context context, final String text) {
        ThreadCenter.getMainHandler().post(() -> showToastNow(context, text));
    }

    private static void showToastNow(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 拦截二维码链接
     */
    public abstract boolean intercept(@NonNull String url);
}
