/*
 * Maps lower-case third-party platform names to their OpenType values through a static table that
 * is filled once, when the class loads, and is read only through getOpenTypeByName.
 */
package com.dallevex.nimo.login.constdata;

import com.dallevex.nimo.entity.OpenType;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 登录相关的常量设置
 */
public class ConstanceData {

    public static final String FACEBOOK = "facebook";
    public static final String TWITTER = "twitter";
    public static final String GOOGLE = "google";
    public static final String LINE = "line";
    public static final String INSTAGRAM = "instagram";
    public static final String APPLE = "apple";
    public static final String HUAWEI = "huawei";

    private static Map<String,OpenType> typeByName = new HashMap<>();
    static {
        typeByName.put(FACEBOOK, OpenType.FB);
        typeByName.put(TWITTER, OpenType.TW);
        typeByName.put(GOOGLE, OpenType.GG);
        typeByName.put(LINE, OpenType.LINE);
        typeByName.put(INSTAGRAM, OpenType.INS);
        typeByName.put(APPLE, OpenType.APPLE);
        typeByName.put(HUAWEI, OpenType.HUAWEI);
    }


    /**
     * Returns null for any name not in the table, including a name in different letter case or a
     * null name, since the map holds no null key.
     */
    public static OpenType getOpenTypeByName(String name) {
        return typeByName.get(name);
    }
}
