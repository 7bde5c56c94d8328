/*
 * Channel named "google" that enables the six types given a login class in the base. HUAWEI stays
 * disabled, so filterAvailable drops bound entries named "huawei".
 */
package com.dallevex.nimo.login.impl;

import com.dallevex.nimo.entity.OpenType;

import java.util.Map;

public class LoginChannelImpl extends BaseLoginChannelImpl {
    @Override
    protected void initEnabledTypes(Map<OpenType, Boolean> enabledTypes) {
        enabledTypes.put(OpenType.FB, true);//1
        enabledTypes.put(OpenType.TW, true);//2
        enabledTypes.put(OpenType.GG, true);//0
        enabledTypes.put(OpenType.INS, true);
        enabledTypes.put(OpenType.LINE, true);
        enabledTypes.put(OpenType.APPLE, true);
    }

    @Override
    public String getChannelName() {
        return "google";
    }
}
