package com.dallevex.nimo.login.server.bean;

import com.dallevex.nimo.entity.common.PlatformInfo;

import java.util.List;

/**
 * The third-party sign-ins offered in the user's region, in the order they are shown.
 */
public class ThirdPlatformListBean {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<PlatformInfo> content;

        public List<PlatformInfo> getContent() {
            return content;
        }
    }
}
