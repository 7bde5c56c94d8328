package com.dallevex.hybrid.react.utils;

import android.os.FileObserver;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;

/**
 * Watches the sandbox folder of the downloaded bundles: a bundle deleted by someone else is
 * logged (its config no longer finds a file and is skipped); when the whole folder goes, the
 * saved sandbox configs are cleared too, so they are downloaded again when asked for.
 */
public final class ReactSandboxFileObserver extends FileObserver {

    private static final String TAG = "ReactSandboxFileObserver";

    private static final int EVENTS = DELETE | MOVED_FROM | DELETE_SELF | MOVE_SELF;

    private static final class Holder {
        private static final ReactSandboxFileObserver INSTANCE = new ReactSandboxFileObserver(ReactCommon.getSandboxPath());
    }

    public static ReactSandboxFileObserver getInstance() {
        return Holder.INSTANCE;
    }

    private ReactSandboxFileObserver(String path) {
        super(path, EVENTS);
    }

    @Override
    public void onEvent(int event, @Nullable String path) {
        int type = event & ALL_EVENTS;
        if (type == DELETE_SELF || type == MOVE_SELF) {
            ReactLog.logError(TAG, "sandbox folder removed, clear sandbox configs");
            HYRNBundleManager.getInstance().clearSandboxConfigs();
        } else if (type == DELETE || type == MOVED_FROM) {
            ReactLog.logInfo(TAG, "sandbox file removed: %s", path);
        }
    }
}
