/*
 * A response with one DataBean holding two link URL strings and an int state. Only state has a
 * setter, so it alone can be changed after the object is filled.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class BattleSwitchRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String linkUrl;
        private String linkUrlV;
        private int state;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getLinkUrlV() {
            return linkUrlV;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

    }
}
