package com.dallevex.nimo.repository.home.bean;

public class AreaCode {
    public String data;

    public static class Data {
        public int code;
        public int countryCode;
        public boolean isKey;
        public String name;

    }
}
