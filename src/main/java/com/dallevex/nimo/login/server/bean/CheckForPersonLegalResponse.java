package com.dallevex.nimo.login.server.bean;

/**
 * Whether the account is old enough (code 200 with data when the check ran).
 */
public class CheckForPersonLegalResponse {

    public int code;
    public String message;
    public Data data;

    public static class Data {
        public boolean ageLegalCheck;
    }
}
