/*
 * Collects names reported through the business callback into one list and keeps the most recent
 * business type, so callers can later ask whether a name is present and read that type.
 */
package com.dallevex.nimo.common.webview.web.plugin.callback.imp;

import com.dallevex.nimo.common.webview.web.plugin.callback.BusinessCallBack;

import java.util.ArrayList;
import java.util.List;

public class BusinessCallBackImp implements BusinessCallBack {

    private List<String> registeredNames = new ArrayList<>();

    private String businessName;

    @Override
    public void onBusinessListResult(List<String> list) {
        registeredNames.addAll(list);
    }

    @Override
    public void onBusinessListUpdate(List<String> list) {
        // Removes every copy of each listed name, so a name added twice by earlier results is gone
        // after one update.
        registeredNames.removeAll(list);
    }

    @Override
    public void onBusinessResult(String businessType) {
        businessName = businessType;
    }

    public boolean isRegistered(String plugin){
        return registeredNames.contains(plugin);
    }

    public String getBusinessName(){
        return businessName;
    }
}
