/*
 * The star rank answer that LivingStarRankImpl returns: a code, plus data giving the rank, the
 * rank type, a day count and a country code. No setter exists, so the values are read-only through
 * getters.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class StarRankListResponse {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String countryCode;
        private int days;
        private int rank;
        private int rankType;

        public String getCountryCode() {
            return countryCode;
        }

        public int getDays() {
            return days;
        }

        public int getRank() {
            return rank;
        }

        public int getRankType() {
            return rankType;
        }

    }
}
