/*
 * Pairs an int code with an UpdateAppDataBean payload through plain getters and setters; both stay
 * at 0 and null until set, and the payload's own type must be serializable too.
 */
package com.dallevex.nimo.repository.home.bean;

import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;

import java.io.Serializable;

public class UpdateBean implements Serializable{

    private static final long serialVersionUID = -5778714199218007465L;
    private int code;
    private UpdateAppDataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UpdateAppDataBean getData() {
        return data;
    }

    public void setData(UpdateAppDataBean data) {
        this.data = data;
    }
}
