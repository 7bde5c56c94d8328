/*
 * Process-wide holder for the Application and two boolean switches, plus static pass-throughs.
 * Those pass-throughs fetch the CommonFeatureApi implementation from FeatureManager and hand it a
 * logger, data-report listeners or the H5 jump listener. Every static method goes through the
 * lazily created singleton, so state set from any caller is seen by all others. init must run
 * first, because it stores the Application that the Context accessors read and initialises
 * FeatureManager with it.
 */
package com.dallevex.nimo.baseapi.manager;

import android.app.Application;
import android.content.Context;

import com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi;
import com.dallevex.nimo.baseapi.data.DataReportListener;
import com.dallevex.nimo.baseapi.listener.IJumpH5;
import com.dallevex.nimo.baseapi.log.ILog;
import com.dallevex.nimo.impl.FeatureManager;

public final class CommonManager {
    private static CommonManager instance;
    private Application application;
    private static final String commonFeatureImplName = "com.dallevex.nimo.impl.CommonFeatureImpl";
    private boolean debugEnabled;
    private boolean featureFlag = false;

    public static CommonManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (CommonManager.class) {
                if (instance == null)
                    instance = new CommonManager();
            }
        }
        return instance;
    }

    private CommonManager() {

    }

    public static void init(Application app) {
        // Stores the Application before initialising FeatureManager; calling init again replaces
        // the stored Application.
        getInstance().application = app;
        FeatureManager.init(app);
    }

    public static void setLogger(ILog logger) {
        CommonFeatureApi featureImpl =
                FeatureManager.getFeature(CommonFeatureApi.class);
        // When no CommonFeatureApi is returned, the logger is dropped without notice and LogUtil
        // keeps using its own default logger.
        if (featureImpl != null)
            featureImpl.setLog(logger);
    }

    public static void setDebugEnabled(boolean enabled) {
        getInstance().debugEnabled = enabled;
    }

    public static boolean getDebugEnabled() {
        return getInstance().debugEnabled;
    }

    public static Context getContext() {
        // Before init, application is null and this throws NullPointerException; getAppContext
        // behaves the same way.
        return getInstance().application.getApplicationContext();
    }

    public static Application getApplication() {
        return getInstance().application;
    }

    public static Context getAppContext() {
        return getInstance().application.getApplicationContext();
    }

    public static void addDataReportListener(DataReportListener listener) {
        CommonFeatureApi featureImpl = FeatureManager.getFeature(CommonFeatureApi.class);
        if (featureImpl != null)
            featureImpl.addDataReportListener(listener);
    }

    public static void removeDataReportListener(DataReportListener listener) {
        CommonFeatureApi featureImpl = FeatureManager.getFeature(CommonFeatureApi.class);
        if (featureImpl != null)
            featureImpl.removeDataReportListener(listener);
    }

    public static boolean getFeatureFlag() {
        return getInstance().featureFlag;
    }

    public static void setFeatureFlag(boolean featureFlag) {
        getInstance().featureFlag = featureFlag;
    }

    public static void setJumpH5Listener(IJumpH5 iJumpH5) {
        CommonFeatureApi featureImpl = FeatureManager.getFeature(CommonFeatureApi.class);
        if (featureImpl != null)
            featureImpl.setJumpH5(iJumpH5);
    }
}
