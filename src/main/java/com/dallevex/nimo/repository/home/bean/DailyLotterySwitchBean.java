/*
 * Wraps a single boolean flag, read through getData; it is false until set.
 */
package com.dallevex.nimo.repository.home.bean;

public class DailyLotterySwitchBean {
    private boolean data;

    public boolean getData() {
        return data;
    }

}
