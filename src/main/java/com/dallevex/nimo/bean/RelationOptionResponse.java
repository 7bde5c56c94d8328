package com.dallevex.nimo.bean;

/**
 * Plain holder with public fields. data stays null unless set, so check it before reading type,
 * limit or count.
 */
public class RelationOptionResponse {
    public int code;
    public String message;
    public Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public int type;
        public int limit;
        public int count;
        /**
         * Relation of the viewer to the anchor: 1 or 2 when the anchor is followed, 0 when not.
         */
        public int relationship;
    }
}
