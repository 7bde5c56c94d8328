package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.utils.LogUtil;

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
     * The install attribution (AppsFlyer) through the payment part's AppFlyerSdk, which waits in
     * pending/ (P10): until it is in, this step only logs.
     */
    public static class AppFlyerInitTask extends InitializerTask {

        public AppFlyerInitTask(Context context) {
            super(context, "AppFlyerInitTask");
        }

        @Override
        protected void execute(Context context) {
            // AppFlyerSdk.getInstance().init((Application) context.getApplicationContext()) once P10's
            // libpayment/utils/AppFlyerSdk is in the build.
            LogUtil.info("DataTrackInitialTask", "AppFlyerSdk not in the build: attribution not set up");
        }
    }

    /**
     * The app monitor (huya.com.libmonitor's NiMoMonitorManager, which waits in pending/ with P2),
     * after Firebase: until it is in, this step only logs.
     */
    public static class AppMonitorInitTask extends InitializerTask {

        public AppMonitorInitTask(Context context, InitializerTask firebaseInitialTask) {
            super(context, "AppMonitorInitTask");
            addDependencies(firebaseInitialTask);
        }

        @Override
        protected void execute(Context context) {
            // NiMoMonitorManager.getInstance() once P2's huya/com/libmonitor is in the build.
            LogUtil.info("DataTrackInitialTask", "NiMoMonitorManager not in the build: monitor not set up");
        }
    }
}
