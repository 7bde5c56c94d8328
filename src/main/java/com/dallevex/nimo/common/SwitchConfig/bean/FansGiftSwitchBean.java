package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * The gift that fans get each day: its id, how many, and the image that replaces its icon. Parsed by SwitchManager from the server's config list.
 */
public class FansGiftSwitchBean extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private int giftid;
    private int count;
    public String imageurlreplace;

    @Override
    public void initDefaultValue() {
        giftid = 0;
        count = 0;
        imageurlreplace = "";
    }

    public int getGiftid() {
        return giftid;
    }

    public int getCount() {
        return count;
    }
}
