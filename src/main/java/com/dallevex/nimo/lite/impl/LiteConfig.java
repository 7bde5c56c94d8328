/*
 * Holds the fixed values that LiteFlavorConfigImpl returns from its getters: four ConfigParam
 * pairs, a key string, a file path and a count.
 */
package com.dallevex.nimo.lite.impl;

import com.dallevex.nimo.flavorapi.bean.ConfigParam;

/**
 * Package-private, so only classes in com.dallevex.nimo.lite.impl can read these shared static values.
 */
class LiteConfig {
    /**
     * LiteFlavorConfigImpl.getChannel returns this string unchanged.
     */
    public static final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAvtTcjNXE153jgDFVQB6fEfcfbDtaXTcgi1EaPJc1d4QcrmKvGTORPCW0HI0t3zLphwZD1hy9nYlLXDKjr0S+rSaMmS5p5KR245L7RTanI8es5RarXiKvRFkMMThjLurI6Wu2jdHoUr3tDBFrtdN9pyoOiVSiYcKa603Jf816jkzhwR5kuSwPgmt0ThIigWbrghJIJgpEOCQMprYsGg2yKBd6FYTUorKVE+aPPXYfavvDgjT7tPq7tx5NDC54FoAoTQzLFCQt73o1I7IpDD630YHCdSg1t6n2lxFVLS/eHMO3WyeRfVLVK5R7PIGGG8I5NVrt3qwAHeLJfp/9V0yF+QIDAQAB";;
    public static final int maxCount = 10;
    public static final String mineConfigPath = "mine/litemine.json";
    /**
     * These static finals are built once, when the class is first loaded, so every getter call
     * hands back the same ConfigParam instance.
     */
    public static final ConfigParam serverParam  = new ConfigParam("adr_nimotvlite", "nimo-and-test");
    /**
     * getH5Config returns this pair, getSocketConfig returns statisticsParam and
     * getAnalyticsConfig returns testParam.
     */
    public static final ConfigParam paymentParam = new ConfigParam("YOUR_APP_ID", "YOUR_APP_ID");;
    public static final ConfigParam statisticsParam = new ConfigParam("YOUR_APP_KEY", "YOUR_APP_KEY");;
    public static final ConfigParam testParam = new ConfigParam("adr_nimotvlite", "adr_nimotvlite_test");;
}
