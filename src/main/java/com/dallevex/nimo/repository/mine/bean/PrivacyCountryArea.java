package com.dallevex.nimo.repository.mine.bean;

public class PrivacyCountryArea {
    private String data;

    public String getData() {
        return data;
    }

    public static class countryItem {
        private String countryCode;

        public String getCountryCode() {
            return countryCode;
        }

    }
}
