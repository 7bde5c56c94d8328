/*
 * The report-reason answer: a String code, a message, and data holding the reason list in a
 * ReportDataBean. The code here is a String, not an int.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class ReasonResponse {
    private String code;
    private ReportDataBean data;
    private String message;

    public String getCode() {
        return code;
    }

    public ReportDataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ReportDataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
