/*
 * Base for carousel entries, holding the shared int code, which is 0 until set.
 */
package com.dallevex.nimo.repository.home.bean;

public class BaseBannerBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
