package com.dallevex.nimo.repository.home.bean;

/**
 * The answer of the IP location lookup: its data holds the country code resolved for the
 * caller's IP.
 */
public class IPCountryBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String country;

        public String getCountry() {
            return country;
        }
    }
}
