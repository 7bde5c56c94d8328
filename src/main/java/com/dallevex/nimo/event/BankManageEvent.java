/*
 * Carries the result of a bank operation: a success flag, a message, and the bank's name and id.
 * The constructor sets all four, and setters can change them afterward.
 */
package com.dallevex.nimo.event;

public class BankManageEvent {
    private boolean success;
    private String message;
    private String bankName;
    private String bankId;

    /**
     * The message comes last here, after bankName and bankId, unlike the field order. Swapping any
     * of the three String arguments at a call site still compiles.
     */
    public BankManageEvent(boolean success,String bankName,String bankId, String message) {
        this.success = success;
        this.bankName = bankName;
        this.bankId = bankId;
        this.message = message;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
