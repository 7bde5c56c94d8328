package com.dallevex.nimo.repository.account.bean;

public class SetImNotifiSwitchRsp {
    public DataBean data;

    /**
     * Whether the server stored the new switch value.
     */
    public static class DataBean {
        public boolean isSuccess;
    }

}
