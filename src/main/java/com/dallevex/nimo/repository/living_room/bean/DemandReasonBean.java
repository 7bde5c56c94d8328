/*
 * Holds a list of DemandReasonItemBean entries, read through a getter and null until filled.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class DemandReasonBean {
    private List<DemandReasonItemBean> reportReasonList;

    public List<DemandReasonItemBean> getReportReasonList() {
        return reportReasonList;
    }

}
