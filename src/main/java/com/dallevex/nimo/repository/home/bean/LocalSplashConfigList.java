/*
 * Wraps an ArrayList of SplashConfigBean entries. The getter returns the very list that was set,
 * so changes through it show in this holder, and it is null until set.
 */
package com.dallevex.nimo.repository.home.bean;

import java.util.ArrayList;

public class LocalSplashConfigList {
    private ArrayList<SplashConfigBean> localSplashConfigLists;

    public ArrayList<SplashConfigBean> getLocalSplashConfigLists() {
        return localSplashConfigLists;
    }

    public void setLocalSplashConfigLists(ArrayList<SplashConfigBean> localSplashConfigLists) {
        this.localSplashConfigLists = localSplashConfigLists;
    }

}
