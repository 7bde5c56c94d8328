/*
 * Holds one country code string, which has a getter but no setter.
 */
package com.dallevex.nimo.repository.mine.bean;

public class CountryItem {
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

}
