package com.dallevex.nimo.repository.account.bean;

public class RelationOptionResponse {
    public int code;
    public Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /**
     * The viewer's relation to the anchor (0 not followed, 1 or 2 followed) and the anchor's fan
     * count.
     */
    public static class Data {
        public int relationship;
        public int followCount;
    }
}
