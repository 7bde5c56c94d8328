/*
 * One screenshot: an int key and a url string, both read-only through getters.
 */
package com.dallevex.nimo.repository.room_list.bean;

public class RoomScreenshotsBean {
    private int key;
    private String url;

    public int getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

}
