/*
 * Response holding a code and a Data with a followCount and an isFollow flag. The getters return
 * the same public fields.
 */
package com.dallevex.nimo.repository.account.bean;

public class FollowOptionResponse {
    public int code;
    public Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public int followCount;
        public boolean isFollow;

    }
}
