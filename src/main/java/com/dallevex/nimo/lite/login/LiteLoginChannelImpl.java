/*
 * Lite login channel that marks the FB and GG open types as enabled in the map the base class
 * passes in, and reports its name as "google".
 */
package com.dallevex.nimo.lite.login;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.impl.BaseLoginChannelImpl;

import java.util.Map;

public class LiteLoginChannelImpl extends BaseLoginChannelImpl {

    @Override
    protected void initEnabledTypes(Map<OpenType, Boolean> types) {
        // Map.put replaces any earlier value stored for the same key.
        types.put(OpenType.FB, true);
        types.put(OpenType.GG, true);
    }

    @Override
    public String getChannelName() {
        return "google";
    }
}
