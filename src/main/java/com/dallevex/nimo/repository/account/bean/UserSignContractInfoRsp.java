package com.dallevex.nimo.repository.account.bean;

public class UserSignContractInfoRsp {
    public int code;
    public DataBean data;

    public static class DataBean {

        /**
         * The guild the anchor has signed with.
         */
        private long guildId;

        public long getGuildId() {
            return guildId;
        }
    }
}
