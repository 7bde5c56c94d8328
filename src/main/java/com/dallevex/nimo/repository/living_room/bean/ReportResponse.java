/*
 * The result of a report submission, which exposes only the response code.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class ReportResponse {
    private int code;

    public int getCode() {
        return code;
    }

}
