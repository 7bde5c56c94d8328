/*
 * One language entry: a code, an lcid and a display value, all read-only strings.
 */
package com.dallevex.nimo.repository.account.bean;

public class ResourceLanguageDataBean {
    private String code;
    private String lcid;
    private String value;

    public String getCode() {
        return code;
    }

    public String getLcid() {
        return lcid;
    }

    public String getValue() {
        return value;
    }

}
