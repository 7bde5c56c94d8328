/*
 * Holds one balance account record filled by Gson, where the JSON key useableBalance maps onto
 * usableBalance. It carries account type, level, USD ratio, USD and multiple as strings. Only the
 * balance is converted, into a whole number by its getter.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceAccountGemV3Bean implements Serializable {
    @SerializedName(value = "useableBalance")
    public String usableBalance;
    private String accountType;
    private String level;
    private String USDRatio;     //账户与美金兑换比例
    private String USD;          //美元
    private String multiple   ;

    /**
     * Uses the same rule as the bonus account bean: it truncates toward zero, so "7.99" becomes 7.
     * When the text is null or not a number, it prints the stack trace and falls back to 0.
     */
    public long getUsableBalance() {
        Double dou = null;
        try {
            dou = Double.valueOf(usableBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dou != null) return dou.longValue();
       return 0;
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


    /**
     * Gson reads and writes the field named multiple, not this accessor pair. The accessor
     * spelling therefore has no effect on the JSON key, and renaming the field would change the
     * key.
     */
    public String getMultipe() {
        return multiple;
    }

    public void setMultipe(String multipe) {
        this.multiple = multipe;
    }
}
