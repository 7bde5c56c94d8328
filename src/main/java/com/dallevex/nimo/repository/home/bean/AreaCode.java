/*
 * A list of areas, each with a code, a country code, a name and an isKey flag.
 */
package com.dallevex.nimo.repository.home.bean;

import java.util.List;

public class AreaCode {
    public List<Data> data;

    public static class Data {
        public String code;
        public String countryCode;
        public boolean isKey;
        public String name;

    }
}
