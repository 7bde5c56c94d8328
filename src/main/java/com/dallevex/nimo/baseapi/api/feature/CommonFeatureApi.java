package com.dallevex.nimo.baseapi.api.feature;

import com.dallevex.nimo.baseapi.api.IFeatureApi;
import com.dallevex.nimo.baseapi.data.DataReportListener;
import com.dallevex.nimo.baseapi.listener.IJumpH5;
import com.dallevex.nimo.baseapi.log.ILog;
import com.dallevex.nimo.baseapi.toast.IToast;

/**
 * What the app hands to its libraries: logger, toast, web jump, the logging and reporting
 * switches, and the listeners of data reports.
 */
public interface CommonFeatureApi extends IFeatureApi {

    IJumpH5 getJumpH5();

    void setJumpH5(IJumpH5 jumpH5);

    ILog getLog();

    void setLog(ILog log);

    boolean isLoggingEnabled();

    void setLoggingEnabled(boolean enabled);

    boolean isReportingEnabled();

    void setReportingEnabled(boolean enabled);

    IToast getToast();

    void setToast(IToast toast);

    void addDataReportListener(DataReportListener listener);

    void removeDataReportListener(DataReportListener listener);
}
