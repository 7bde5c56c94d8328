package com.dallevex.nimo.initializer.tasks;

import android.app.Application;
import android.content.Context;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libmonitor.NiMoMonitorManager;

/**
 * Sets up event tracking (DataTrackerManager) after the tasks it is given: the install
 * attribution and the app monitor.
 */
public class DataTrackInitialTask extends InitializerTask {

    public DataTrackInitialTask(Context context, InitializerTask... dependencies) {
        super(context, "DataTrackInitialTask");
        addDependencies(dependencies);
    }

    @Override
    protected void execute(Context context) {
        LogUtil.debug("DataTrackInitialTask", "DataTrackInitialTask executing");
        DataTrackerManager.init(context.getApplicationContext());
    }


    /**
     * The install attribution: AppsFlyer with its deferred links (AppFlyerSdk), for the
     * application of the context.
     */
    public static class AppFlyerInitTask extends InitializerTask {

        public AppFlyerInitTask(Context context) {
            super(context, "AppFlyerInitTask");
        }

        @Override
        protected void execute(Context context) {
            AppFlyerSdk.getInstance().init((Application) context.getApplicationContext());
        }
    }

    /**
     * The app monitor: NiMoMonitorManager starts the monitor SDK with its collectors when it is
     * first made. After Firebase, as the callers order it.
     */
    public static class AppMonitorInitTask extends InitializerTask {

        public AppMonitorInitTask(Context context, InitializerTask firebaseInitialTask) {
            super(context, "AppMonitorInitTask");
            addDependencies(firebaseInitialTask);
        }

        @Override
        protected void execute(Context context) {
            NiMoMonitorManager.getInstance();
        }
    }
}
