package com.dallevex.nimo.repository.living_room.bean;

public class Watch7DayData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The watch time the server has counted so far.
         */
        private int time;

        public int getTime() {
            return time;
        }
    }

}
