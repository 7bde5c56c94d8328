package com.dallevex.nimo.repository.search.bean;

import java.util.List;

/**
 * The answer of SearchService.searchUser: the code and message of the envelope and, in data, the
 * users found.
 */
public class SearchManagerUserBean {
    public int code;
    public String message;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SearchUserBean> users;

        public List<SearchUserBean> getUsers() {
            return users;
        }
    }
}
