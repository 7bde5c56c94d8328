/*
 * Implements CommonFeatureApi by keeping the host-supplied IJumpH5, ILog and IToast handlers in
 * plain fields. The logging and reporting switches go to CommonManager's static flags, and
 * data-report listeners go to the DataReportManager singleton. FeatureManager maps
 * CommonFeatureApi to this class and builds it by reflection.
 */
package com.dallevex.nimo.impl;

import com.dallevex.nimo.baseapi.api.BaseFeatureApi;
import com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi;
import com.dallevex.nimo.baseapi.data.DataReportListener;
import com.dallevex.nimo.baseapi.listener.IJumpH5;
import com.dallevex.nimo.baseapi.log.ILog;
import com.dallevex.nimo.baseapi.manager.CommonManager;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.baseapi.toast.IToast;

/**
 * 需要对子端暴露的方法
 */

public class CommonFeatureImpl  extends BaseFeatureApi implements CommonFeatureApi {

    private IJumpH5            jumpH5;
    private ILog               log;
    private boolean            debugEnabled;
    private boolean            traceEnabled;
    private IToast             toast;

    /**
     * Package-private, so reflective creation works from FeatureManager, which is in the same
     * package.
     */
    CommonFeatureImpl() {
    }

    @Override
    public IJumpH5 getJumpH5() {
        return jumpH5;
    }

    @Override
    public void setJumpH5(IJumpH5 jumpH5) {
        this.jumpH5 = jumpH5;
    }

    @Override
    public ILog getLog() {
        return log;
    }

    @Override
    public void setLog(ILog log) {
        this.log = log;
    }

    @Override
    public boolean isLoggingEnabled() {
        // Reads CommonManager rather than the debugEnabled field, so the result reflects the
        // shared flag whoever last set it.
        return CommonManager.getDebugEnabled();
    }

    @Override
    public void setLoggingEnabled(boolean enabled) {
        debugEnabled = enabled;
        // The switch takes effect only through CommonManager; debugEnabled just keeps a local
        // copy.
        CommonManager.setDebugEnabled(debugEnabled);
    }

    @Override
    public boolean isReportingEnabled() {
        // Reporting maps to CommonManager's feature flag, read the same way as isLoggingEnabled.
        return CommonManager.getFeatureFlag();
    }

    @Override
    public void setReportingEnabled(boolean enabled) {
        traceEnabled = enabled;
        CommonManager.setFeatureFlag(traceEnabled);
    }

    @Override
    public IToast getToast() {
        return toast;
    }

    @Override
    public void setToast(IToast toast) {
        this.toast = toast;
    }

    @Override
    public void addDataReportListener(DataReportListener listener) {
        DataReportManager.getInstance().addListener(listener);
    }

    @Override
    public void removeDataReportListener(DataReportListener listener) {
        DataReportManager.getInstance().removeListener(listener);
    }
}
