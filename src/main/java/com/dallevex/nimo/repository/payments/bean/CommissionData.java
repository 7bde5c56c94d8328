/*
 * Immutable set of values for a commission request: account name, phone number, verification code,
 * account number and amount. Instances are created only through Builder, which takes the three
 * required strings in its constructor and the optional ones through chained with-calls. build()
 * then copies all five into final fields.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

public class CommissionData implements Serializable{
    private static final long serialVersionUID = 2410675278816613013L;

    private final String accountName;
    private final String accountNo;
    private final String amount;
    private final String phoneNo;
    private final String verificationCode;

    private CommissionData(Builder builder) {
        accountName = builder.accountName;
        accountNo = builder.accountNo;
        amount = builder.amount;
        phoneNo = builder.phoneNo;
        verificationCode = builder.verificationCode;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public static class Builder {
        private String accountName;
        private String phoneNo;
        private String verificationCode;
        private String accountNo;
        private String amount;
        /**
         * Order is accountName, phoneNo, verificationCode, all strings, so swapped arguments
         * compile without complaint.
         */
        public Builder(String accountName,String phoneNo,String verificationCode) {
            this.accountName = accountName;
            this.phoneNo = phoneNo;
            this.verificationCode = verificationCode;
        }

        /**
         * Stores the int as decimal text, so 250 becomes "250". If withAmount is never called, the
         * amount stays null, and so does the account number without withAccountNo.
         */
        public Builder withAmount(int amount) {
            this.amount = String.valueOf(amount);
            return this;
        }

        public Builder withAccountNo(String accountNo) {
            this.accountNo = accountNo;
            return this;
        }

        public CommissionData build(){
            return new CommissionData(this);
        }

    }

}
