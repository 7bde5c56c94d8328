/*
 * Describes a star ranking entry by country code, rank type, day count, rank and business id. All
 * values are supplied through the constructor.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class StarRanking implements Serializable {
    /**
     * The fields are public, so reading countryCode directly bypasses the null-to-empty conversion
     * done in getCountryCode.
     */
    public String countryCode;
    public int rankType;
    public int days;
    public int rank;
    public int bussinessId;

    public StarRanking(String countryCode, int rankType, int days, int rank, int bussinessId) {
        this.countryCode = countryCode;
        this.rankType = rankType;
        this.days = days;
        this.rank = rank;
        this.bussinessId = bussinessId;
    }

    public String getCountryCode() {
        // Returns "" in place of null, so callers can use the result without a null check. A
        // stored empty string comes back unchanged.
        return null == countryCode ? "" : countryCode;
    }
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    public int getRankType() {
        return rankType;
    }
    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
    public int getDays() {
        return days;
    }
    public void setDays(int days) {
        this.days = days;
    }


    public int getRank() {
        return rank;
    }
    public void setRank(int rank) {
        this.rank = rank;
    }
    public int getBussinessId() {
        return bussinessId;
    }
    public void setBussinessId(int bussinessId) {
        this.bussinessId = bussinessId;
    }
}
