/*
 * Decides whether a mini app's runner is added or removed from its show flag. start dispatches the
 * flag from the app's type-icon info once. Afterwards, show-flag events for the same uuid arrive
 * on a background thread and are re-posted to the main handler. Both paths go through the same
 * callback, which start stores and unregister clears. register must be called for the later
 * events, and a missing type-icon info is reported as a message and no callback is stored.
 */
package com.dallevex.oak.miniapp.container.internal;

import androidx.annotation.NonNull;

import com.duowan.MidExtQuery.ExtTypeIconInfo;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.utils.OAKMiniAppThreadManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MiniAppPopupController {

    private static final String TAG = "MiniAppPopupPresenter";

    private MiniAppInfo miniAppInfo = null;
    private OnRunnerCallback runnerCallback = null;

    MiniAppPopupController(MiniAppInfo miniAppInfo) {
        this.miniAppInfo = miniAppInfo;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
        runnerCallback = null;
    }

    void start(@NonNull OnRunnerCallback callback) {
        ExtTypeIconInfo typeIconInfo = null;
        MiniAppInfo info = this.miniAppInfo;
        if (info != null) {
            typeIconInfo = info.getTypeIconInfo();
        }
        // Without type-icon info the callback only gets a message, and runnerCallback stays null,
        // so later flag events change nothing.
        if (typeIconInfo == null) {
            callback.onRunnerMessage("ExtTypeIconInfo is null");
        } else {
            runnerCallback = callback;
            handleShowFlag(typeIconInfo.showFlag);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public synchronized void onShowFlagChanged(final HyExtEvent.MiniAppPopupShowFlag flag) {
        // Events with a null uuid, or for another mini app, are ignored before anything is posted.
        if (flag.uuid == null
                || miniAppInfo == null
                || !flag.uuid.equals(miniAppInfo.getUuid())) {
            return;
        }

        // Re-posted to the main handler so the callback runs on the main thread, as it does when
        // start is called there.
        OAKMiniAppThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                handleShowFlag(flag.showFlag);
            }
        });
    }

    /**
     * Values other than 0 to 3 are ignored, and nothing is called once unregister has cleared the
     * callback.
     */
    private void handleShowFlag(int showFlag) {
        HyExtLogger.debug(TAG, "onTryRunMiniApp %s", showFlag);
        // flags 0 and 1 remove the runner, flags 2 and 3 add it
        if (showFlag == 0
                || showFlag == 1) {
            if (runnerCallback != null) {
                HyExtLogger.debug(TAG, "onTryRunMiniApp remove");
                runnerCallback.onRunnerRemove();
            }
        } else if (showFlag == 2
                || showFlag == 3) {
            if (runnerCallback != null) {
                HyExtLogger.debug(TAG, "onTryRunMiniApp add");
                runnerCallback.onRunnerAdd();
            }
        }
    }

    public interface OnRunnerCallback {
        void onRunnerAdd();

        void onRunnerRemove();

        void onRunnerMessage(String message);
    }
}
