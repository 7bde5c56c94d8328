/*
 * Holds the gem account's balances and level data as Gson parses them from JSON, with most values
 * kept as strings. The usable, addition and frozen getters all use one rule: parse the string as a
 * double, drop the fraction, and return 0 when the text is null or cannot be parsed. The other
 * fields pass through as stored, with isMax held as an int. toString prints the raw stored
 * strings, not the converted numbers.
 */
package com.dallevex.nimo.libpayment.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceGemstoneV3Bean implements Serializable {

    /**
     * Filled from the JSON key "useableBalance", so the name on the wire differs from the field
     * name.
     */
    @SerializedName("useableBalance")
    public String usableBalance;
    public String additionBalance;
    public String freezeBalance;
    private String accountType;
    private String level;
    private String USDRatio;
    private String USD;
    private String originalUSD;
    private String multiple;
    private String isWhite;
    private String isConfig;
    /**
     * Unlike the isWhite and isConfig flags, this is an int, and it stays 0 when the JSON has no
     * such key.
     */
    public int isMax;
    public String nextLevel;
    public String difference;

    /**
     * For example "12.9" gives 12, while null or "abc" prints a stack trace and gives 0.
     */
    public long getUsableBalance() {
        Double num = null;
        try {
            num = Double.valueOf(usableBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (num != null) {
            return num.longValue();
        } else {
            return 0;
        }
    }

    /**
     * Uses the same rule for additionBalance, so "250.0" gives 250 and a missing value gives 0.
     */
    public long getAdditionBalance() {
        Double num = null;
        try {
            num = Double.valueOf(additionBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (num != null) {
            return num.longValue();
        } else {
            return 0;
        }
    }

    /**
     * Reads freezeBalance with the same parse-and-truncate rule; "0.99" gives 0, because the
     * fraction is dropped rather than rounded.
     */
    public long getFrozenBalance() {
        Double num = null;
        try {
            num = Double.valueOf(freezeBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (num != null) {
            return num.longValue();
        } else {
            return 0;
        }
    }

    public void setUsableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUSDRatio() {
        return USDRatio;
    }

    public void setUSDRatio(String USDRatio) {
        this.USDRatio = USDRatio;
    }

    public String getUSD() {
        return USD;
    }

    public void setUSD(String USD) {
        this.USD = USD;
    }

    public String getOriginalUSD() {
        return originalUSD;
    }

    public void setOriginalUSD(String originalUSD) {
        this.originalUSD = originalUSD;
    }

    /**
     * Both the getter and the setter are spelled getMultipe and setMultipe and access the multiple
     * field, so callers must use that spelling.
     */
    public String getMultipe() {
        return multiple;
    }

    public void setMultipe(String multiple) {
        this.multiple = multiple;
    }

    public void setAdditionBalance(String additionBalance) {
        this.additionBalance = additionBalance;
    }

    public String getIsConfig() {
        return isConfig;
    }

    public void setIsConfig(String isConfig) {
        this.isConfig = isConfig;
    }

    public String getIsWhite() {
        return isWhite;
    }

    public void setIsWhite(String isWhite) {
        this.isWhite = isWhite;
    }


    public void setFreezeBalance(String freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public int getIsMax() {
        return isMax;
    }

    public void setIsMax(int isMax) {
        this.isMax = isMax;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    /**
     * Shows the stored strings as received, so a usable balance of "12.9" appears as "12.9" here
     * even though getUsableBalance returns 12.
     */
    @Override
    public String toString() {
        return "BalanceGemstoneV3Bean{" +
                "usableBalance='" + usableBalance + '\'' +
                ", accountType='" + accountType + '\'' +
                ", level='" + level + '\'' +
                ", USDRatio='" + USDRatio + '\'' +
                ", USD='" + USD + '\'' +
                ", multiple='" + multiple + '\'' +
                ", isWhite='" + isWhite + '\'' +
                ", isConfig='" + isConfig + '\'' +
                ", additionBalance='" + additionBalance + '\'' +
                ", freezeBalance='" + freezeBalance + '\'' +
                ", isMax=" + isMax +
                ", nextLevel='" + nextLevel + '\'' +
                ", difference='" + difference + '\'' +
                '}';
    }
}
