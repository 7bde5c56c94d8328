package com.dallevex.nimo.repository.account.bean;

public class AnchorInviteCodeRsp {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /** Page of the super draw that a valid anchor invite code opens. */
        private String superDrawPage;

        public String getSuperDrawPage() {
            return superDrawPage;
        }
    }
}
