/*
 * A serializable pair of an int key and a URL string, with unchecked getters and setters for both.
 */
package com.dallevex.nimo.repository.home.bean;

import java.io.Serializable;
public class HomeRoomScreenShotBean implements Serializable {
    private int key;
    private String url;

    public int getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
