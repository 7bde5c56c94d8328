/*
 * Holds the bonus account as Gson parses it from JSON, with the account type, USD ratio, USD value
 * and frozen amount kept as raw strings. Only the usable balance is converted: it becomes a whole
 * number by truncation, and 0 when the text is null or cannot be parsed. toString shows the raw
 * strings for logging.
 */
package com.dallevex.nimo.libpayment.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceOperativeV3Bean implements Serializable {

    /**
     * Read from the JSON key "useableBalance", not from the field name.
     */
    @SerializedName("useableBalance")
    public String usableBalance;
    private String accountType;
    private String USDRatio;
    private String USD;
    private String freezeBalance;

    /**
     * For example "7.5" gives 7, and "abc" prints a stack trace and gives 0; no other field here
     * is converted.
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

    public void setUsableBalance(String usableBalance) {
        this.usableBalance = usableBalance;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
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

    public String getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(String freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    @Override
    public String toString() {
        return "BalanceOperativeV3Bean{" +
                "usableBalance='" + usableBalance + '\'' +
                ", accountType='" + accountType + '\'' +
                ", USDRatio='" + USDRatio + '\'' +
                ", USD='" + USD + '\'' +
                ", freezeBalance='" + freezeBalance + '\'' +
                '}';
    }
}
