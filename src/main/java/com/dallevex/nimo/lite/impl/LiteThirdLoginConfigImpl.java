/*
 * Tells the base third-login config to use LiteLoginChannelImpl as its login channel class.
 */
package com.dallevex.nimo.lite.impl;

import com.dallevex.nimo.baseflavor.base.BaseThirdLoginConfig;
import com.dallevex.nimo.lite.login.LiteLoginChannelImpl;

public class LiteThirdLoginConfigImpl extends BaseThirdLoginConfig {

    @Override
    public Class getLoginChannelClass() {
        return LiteLoginChannelImpl.class;
    }
}
