/*
 * Holds one balance account record read by Gson, keeping the balance as text and giving it to
 * callers as a whole number. The JSON key useableBalance maps onto usableBalance. The USD ratio
 * and USD strings pass through unchanged.
 */
package com.dallevex.nimo.repository.payments.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceAccountBonusV3Bean implements Serializable {
    @SerializedName(value = "useableBalance")
    public String usableBalance;
    private String accountType;

    /**
     * Parses the text as a double and truncates toward zero, so "12.9" gives 12. A null or
     * non-numeric balance prints a stack trace and yields 0.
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

    private String USDRatio;
    private String USD;

}
