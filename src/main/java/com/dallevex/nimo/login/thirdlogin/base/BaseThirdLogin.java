/*
 * Defines the lifecycle that each third-party login follows. attach stores the activity weakly and
 * runs doInit, and login stores the listener and runs doLogin. Subclasses report back through
 * notifySuccess or notifyError. release drops both references, after which notifications do
 * nothing.
 */
package com.dallevex.nimo.login.thirdlogin.base;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.login.R;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.network.exception.UdbException;

import java.lang.ref.WeakReference;

public abstract class BaseThirdLogin {

    /**
     * Held weakly so that a login object does not keep a finished activity alive; getActivity
     * returns null once the activity is collected or released.
     */
    private WeakReference<FragmentActivity> activityRef;
    protected OnLoginListener loginListener;

    protected abstract void doInit();

    protected abstract void doLogin();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void logout();

    public void attach(FragmentActivity fragmentActivity) {
        this.activityRef = new WeakReference(fragmentActivity);
        this.doInit();
    }

    protected FragmentActivity getActivity() {
        return this.activityRef != null ? (FragmentActivity)this.activityRef.get() : null;
    }

    protected void notifySuccess(ThirdLoginResult thirdLoginResult) {
        if (this.loginListener != null) {
            this.loginListener.onSuccess(thirdLoginResult);
        }

    }

    protected void notifyError(Throwable throwable) {
        if (this.loginListener != null) {
            // Only a UdbException with code -1 reaches the listener as is. Every other error,
            // including SDK exceptions, is replaced by the generic localized login-failed message.
            if (throwable instanceof UdbException && ((UdbException)throwable).code == -1) {
                this.loginListener.onError(throwable);
            } else {
                this.loginListener.onError(new Throwable(ResourceUtils.getString5(R.string.third_login_failed)));
            }
        }

    }

    public void login(OnLoginListener listener) {
        this.loginListener = null;
        // Each call replaces the previous listener, so only the latest caller gets the result.
        this.loginListener = listener;
        this.doLogin();
    }

    public interface OnLoginListener {
        void onSuccess(ThirdLoginResult result);

        void onError(Throwable throwable);
    }

    public void release() {
        if (this.activityRef != null) {
            this.activityRef.clear();
            this.activityRef = null;
        }

        this.loginListener = null;
    }

}
