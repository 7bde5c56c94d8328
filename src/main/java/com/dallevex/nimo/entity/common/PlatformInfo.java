package com.dallevex.nimo.entity.common;

/**
 * A third-party sign-in platform offered on the login screens: its type ("facebook", "google",
 * "twitter", "apple", "line", "instagram") and its place in the list.
 */
public class PlatformInfo {
    private String type;
    private int index;

    public PlatformInfo(String type, int index) {
        this.type = type;
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}
