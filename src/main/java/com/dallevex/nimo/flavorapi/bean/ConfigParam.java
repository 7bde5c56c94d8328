/*
 * Immutable pair of test and production strings, for a value that differs between environments.
 */
package com.dallevex.nimo.flavorapi.bean;

/**
 * 参数
 */
public class ConfigParam {

    /** 测试地址 */
    public final String test;

    /** 正式地址 */
    public final String prod;

    /**
     * Takes prod first and test second; for example new ConfigParam("a", "b") gives prod "a" and
     * test "b".
     */
    public ConfigParam(String prod, String test) {
        this.prod = prod;
        this.test = test;
    }

    public String getTest() {
        return test;
    }

    public String getProd() {
        return prod;
    }

    @Override
    public String toString() {
        return "ConfigParam{" +
                "test='" + test + '\'' +
                ", prod='" + prod + '\'' +
                '}';
    }
}
