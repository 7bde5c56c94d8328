/*
 * Holds an area's code and name, exposed through getters only, with no setter in this class.
 */
package com.dallevex.nimo.repository.home.bean;

public class AreaItemBean {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

}
