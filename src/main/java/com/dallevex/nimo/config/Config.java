/*
 * Holds a release and a test variant of one setting and picks between them once, at construction,
 * from BuildChannel.isTestEnv. At read time, a non-empty string stored under an optional remote
 * key in shared preferences replaces the picked value.
 */
package com.dallevex.nimo.config;

import android.text.TextUtils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

public class Config<T> {
    // 两个不同的配置对象
    public final T testValue;
    public final T releaseValue;

    // 默认值
    public final T defaultValue;

    private final T value;
    private String remoteKey;

    public Config(T release, T test) {
        // The test value doubles as the default.
        this(release, test, test);
    }

    public Config(T release, T test, T defaultValue) {
        // Read only here, so switching the test environment later leaves already built instances
        // on their earlier choice.
        if (BuildChannel.isTestEnv()) {
            value = test;
        } else {
            value = release;
        }

        this.testValue = test;
        this.releaseValue = release;
        this.defaultValue = defaultValue;
    }

    public T getValue() {
        if (null != remoteKey) {
            String remoteValue = SharedPreferenceManager.getString(
                    "sre_remote_config_preference",
                    remoteKey,
                    (String) null);
            if (!TextUtils.isEmpty(remoteKey) && !TextUtils.isEmpty(remoteValue)) {
                try {
                    // The remote string is parsed by the runtime type of the chosen value.
                    // Boolean.valueOf gives false for anything but "true" in any case. A failed
                    // number parse falls back to the local value, and any other type ignores the
                    // remote string.
                    if (value instanceof String) {
                        return (T) remoteValue;
                    } else if (value instanceof Boolean) {
                        return (T) Boolean.valueOf(remoteValue);
                    } else if (value instanceof Integer) {
                        return (T) Integer.valueOf(remoteValue);
                    } else if (value instanceof Long) {
                        return (T) Long.valueOf(remoteValue);
                    } else if (value instanceof Double) {
                        return (T) Double.valueOf(remoteValue);
                    } else if (value instanceof Float) {
                        return (T) Float.valueOf(remoteValue);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * The same value as {@link #getValue()}.
     */
    public T get() {
        return getValue();
    }

    public void setRemoteKey(String remoteKey) {
        this.remoteKey = remoteKey;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
