/*
 * Builds the task graph of the first feature. Logging and the MTP context hooks run on the main
 * looper and preferences on the pool. The network waits for both, the region task is built with
 * the network and preference tasks, and Firebase and the WebView lock have no dependencies.
 * InitExecutorService runs each returned task once every task it depends on is done.
 */
package com.dallevex.nimo.initializer;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.baseapi.manager.CommonManager;
import com.dallevex.nimo.common.utils.NiMoMonitorApi;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.initializer.tasks.RegionInitialTask;
import com.dallevex.nimo.initializer.tasks.WebViewLockTask;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.google.firebase.FirebaseApp;

import java.util.Arrays;
import java.util.List;

/**
 * The first feature of every process (app_pre): logging, preferences, the network, the region
 * and Firebase. The features after it wait for these tasks by name: "logTask",
 * "RegionInitialTask", "firebaseInitialTask".
 */
public class PreInitializer extends Initializer {

    public PreInitializer(Initializer parent) {
        super(parent);
    }

    @Override
    protected List<InitializerTask> createTasks() {
        // Thread 0 puts it on the main looper, so the MTP modules get their application and
        // monitor hooks before any pool task that waits on it.
        InitializerTask logTask = new InitializerTask(getContext(), 0, "logTask") {
            @Override
            protected void execute(Context context) {
                // Only CommonManager's debug flag follows the build; LogUtil is turned on in every
                // build.
                boolean debuggable = AppProvider.isDebuggable();
                LogUtil.setEnabled(true);
                // The cast needs the context's application context to be an Application.
                final Application app = (Application) context.getApplicationContext();
                CommonManager.init(app);
                CommonManager.setDebugEnabled(debuggable);
                // The MTP modules (feedback, network services, monitor) reach the app through these.
                MTPApi.CONTEXT.setContextApi(new ContextApi() {
                    @Override
                    public Application getApplication() {
                        return app;
                    }

                    @Override
                    public Context getContext() {
                        return app;
                    }
                });
                MTPApi.MONITOR.setMonitorApi(new NiMoMonitorApi());
            }
        };

        // The two-argument constructor gives thread 1, the pool.
        InitializerTask preferenceInitialTask = new InitializerTask(getContext(), "preferenceInitialTask") {
            @Override
            protected void execute(Context context) {
                SharedPreferenceManager.init();
            }
        };

        NetworkInitialTask networkInitialTask = new NetworkInitialTask(getContext());
        // The HTTP client reads preferences and logs through the set-up logger, so it waits for
        // both.
        networkInitialTask.addDependencies(logTask, preferenceInitialTask);

        RegionInitialTask regionInitialTask = new RegionInitialTask(getContext(), networkInitialTask, preferenceInitialTask);

        InitializerTask firebaseInitialTask = new InitializerTask(getContext(), 0, "firebaseInitialTask") {
            @Override
            protected void execute(Context context) {
                FirebaseApp.initializeApp(context);
            }
        };

        // Must run before any WebView of the process is made.
        InitializerTask webViewLockTask = new WebViewLockTask(getContext());

        // List order does not decide run order; dependencies do. Among ready pool tasks, creation
        // order does, so log, preferences, Firebase and the WebView lock may start at once.
        return Arrays.asList(
                logTask,
                preferenceInitialTask,
                networkInitialTask,
                regionInitialTask,
                firebaseInitialTask,
                webViewLockTask
        );
    }
}
