/*
 * Holds a list of countryItem entries, each with a single country code string. Both the list and
 * the code have getters only.
 */
package com.dallevex.nimo.repository.mine.bean;

import java.util.List;

public class PrivacyCountryArea {
    private List<countryItem> data;

    public List<countryItem> getData() {
        return data;
    }

    public static class countryItem {
        private String countryCode;

        public String getCountryCode() {
            return countryCode;
        }

    }
}
