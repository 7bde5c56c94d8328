/*
 * Holds the list of report reasons: setReportReason replaces the list reference, and
 * getReportReason returns it as stored.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class ReportDataBean {
    private List<ReportReasonBean> reportReason;

    public List<ReportReasonBean> getReportReason() {
        return reportReason;
    }

    public void setReportReason(List<ReportReasonBean> reportReason) {
        this.reportReason = reportReason;
    }

}
