package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class AccountCancelWhileListResponse {
    public int code;
    private boolean data;

    public boolean getData() {
        return data;
    }

    public static class DataBean {
        private List<Object> whiteList;

        public List<Object> getWhiteList() {
            return whiteList;
        }

    }
}
