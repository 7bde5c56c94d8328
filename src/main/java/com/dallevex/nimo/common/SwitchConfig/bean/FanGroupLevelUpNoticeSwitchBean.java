/*
 * Holds one integer switch read by Gson from the JSON key "switch"; `initDefaultValue` leaves it
 * unchanged.
 */
package com.dallevex.nimo.common.SwitchConfig.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FanGroupLevelUpNoticeSwitchBean extends IConfig implements Serializable {
    private static final long serialVersionUID = 2310518931348039559L;
    @SerializedName("switch")
    public int switchStatus;

    @Override
    public void initDefaultValue() {

    }
}
