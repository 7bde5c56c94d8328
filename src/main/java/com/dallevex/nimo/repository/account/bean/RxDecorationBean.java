/*
 * Reply holding a code, a message and a list of UserInfo entries; code and data can be set and
 * read back, while message can only be set.
 */
package com.dallevex.nimo.repository.account.bean;

import com.calnorel.wup.nimobase.UserInfo;
import java.util.ArrayList;

public class RxDecorationBean<T> {
    private int code;
    private ArrayList<UserInfo> data;
    private String message;

    public int getCode() {
        return code;
    }

    public ArrayList<UserInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(ArrayList<UserInfo> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
