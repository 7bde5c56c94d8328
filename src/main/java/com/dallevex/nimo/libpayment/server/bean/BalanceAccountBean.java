/*
 * Holds one balance account as Gson parses it from JSON, with the amounts kept as strings; the
 * usable balance is read back as a whole number, and the other fields pass through unchanged.
 */
package com.dallevex.nimo.libpayment.server.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceAccountBean implements Serializable {

    /**
     * Gson fills this field from the JSON key "useableBalance", which is spelled differently from
     * the field name.
     */
    @SerializedName("useableBalance")
    public String usableBalance;
    private String accountType;
    private String freezeBalance;

    private static final long serialVersionUID = 3043995922272281467L;

    /**
     * Parses the text as a double and truncates toward zero, so "12.9" gives 12 and "-3.7" gives
     * -3; null or non-numeric text makes Double.valueOf throw, and the result is 0.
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

    public String getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(String freezeBalance) {
        this.freezeBalance = freezeBalance;
    }
}
