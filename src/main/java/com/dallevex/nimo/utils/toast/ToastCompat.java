package com.dallevex.nimo.utils.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast that shows through a wrapped Toast whose view carries a SafeToastContext, so a rejected
 * window token is reported to the BadTokenListener instead of crashing the app.
 */
public class ToastCompat extends Toast {

    private final Toast toast;

    public ToastCompat(Context context, Toast base) {
        super(context);
        this.toast = base;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        // The view of a text toast is built from the framework's own layout.
        Toast toast = Toast.makeText(context, text, duration);
        setContextCompat(toast.getView(), new SafeToastContext(context, toast));
        return new ToastCompat(context, toast);
    }

    public ToastCompat setBadTokenListener(BadTokenListener listener) {
        View view = toast.getView();
        if (view != null && view.getContext() instanceof SafeToastContext) {
            ((SafeToastContext) view.getContext()).setBadTokenListener(listener);
        }
        return this;
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    @Override
    public int getDuration() {
        return toast.getDuration();
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        toast.setMargin(horizontalMargin, verticalMargin);
    }

    @Override
    public void setText(int resId) {
        toast.setText(resId);
    }

    @Override
    public void setText(CharSequence s) {
        toast.setText(s);
    }

    @Override
    public void setView(View view) {
        toast.setView(view);
        setContextCompat(view, new SafeToastContext(view.getContext(), this));
    }

    @Override
    public View getView() {
        return toast.getView();
    }

    /**
     * Puts the safe context into the view's mContext, where the toast's window reaches the window
     * manager through it. A framework without that field leaves the view unchanged.
     */
    private static void setContextCompat(View view, Context context) {
        if (view == null) {
            return;
        }
        try {
            Field field = View.class.getDeclaredField("mContext");
            field.setAccessible(true);
            field.set(view, context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
