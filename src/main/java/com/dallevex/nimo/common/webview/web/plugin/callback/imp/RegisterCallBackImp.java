/*
 * Keeps a list of names that register results add and register updates remove, and answers whether
 * a given name is currently in it.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback.imp;

import com.dallevex.nimo.common.webview.web.plugin.callback.RegisterCallBack;

import java.util.ArrayList;
import java.util.List;

public class RegisterCallBackImp implements RegisterCallBack {

    private List<String> registeredNames = new ArrayList<>();

    @Override
    public void onRegisterResult(List<String> list) {
        registeredNames.addAll(list);
    }

    @Override
    public void onRegisterUpdate(List<String> list) {
        // Duplicates from repeated results are all removed by one update listing the name.
        registeredNames.removeAll(list);
    }

    public boolean isRegistered(String plugin){
        return registeredNames.contains(plugin);
    }

}
