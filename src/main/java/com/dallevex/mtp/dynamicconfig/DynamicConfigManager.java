package com.dallevex.mtp.dynamicconfig;

import java.util.HashMap;

/**
 * The dynamic config of the app: the switches and values that the servers hand out, kept in
 * memory once the app has received them (setAll/put), read by key with a default.
 */
public final class DynamicConfigManager extends BaseDataConfig {

    private static final DynamicConfigManager INSTANCE = new DynamicConfigManager();

    private DynamicConfigManager() {
        super(new HashMap<String, String>(), null);
        setWritable(true);
    }

    public static DynamicConfigManager getInstance() {
        return INSTANCE;
    }
}
