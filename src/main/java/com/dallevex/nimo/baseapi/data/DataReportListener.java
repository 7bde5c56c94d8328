package com.dallevex.nimo.baseapi.data;

/**
 * Receives every data report that DataReportManager dispatches.
 */
public interface DataReportListener {

    void onEvent(DataReportEvent event);
}
