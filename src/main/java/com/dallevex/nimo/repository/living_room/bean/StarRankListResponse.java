package com.dallevex.nimo.repository.living_room.bean;

import java.util.List;

public class StarRankListResponse {
    private int code;
    private boolean data;

    public int getCode() {
        return code;
    }

    public boolean getData() {
        return data;
    }

    public static class DataBean {
        private int countryCode;
        private List<Object> days;
        private int rank;
        private int rankType;

        public int getCountryCode() {
            return countryCode;
        }

        public List<Object> getDays() {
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
