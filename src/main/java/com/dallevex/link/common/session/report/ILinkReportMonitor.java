package com.dallevex.link.common.session.report;

/**
 * Receives the statistics records of the link SDK as they are reported.
 */
public interface ILinkReportMonitor {

    void onReport(LinkSdkReportData reportData);
}
