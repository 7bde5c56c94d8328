package com.dallevex.nimo.repository.account.bean;

public class NewUnionAccountResponse {
    public int code;
    public String data;

    public static class DataBean {
        private long guildId;

        public long getGuildId() {
            return guildId;
        }

    }
}
