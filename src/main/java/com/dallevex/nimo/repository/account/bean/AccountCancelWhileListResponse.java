/*
 * Response holding a code and, inside data, a list of strings named whiteList. Both getters return
 * their fields as stored, including null.
 */
package com.dallevex.nimo.repository.account.bean;

import java.util.List;

public class AccountCancelWhileListResponse {
    public int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> whiteList;

        public List<String> getWhiteList() {
            return whiteList;
        }

    }
}
