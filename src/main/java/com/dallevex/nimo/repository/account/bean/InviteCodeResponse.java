/*
 * Carries an invite-code reply: a status code, a message and a DataBean with prize, exchange rate,
 * award stage, integral and a udb user id. Fields go through setters and getters, except code,
 * which is read and written directly.
 */
package com.dallevex.nimo.repository.account.bean;

public class InviteCodeResponse {

    private String message;
    private DataBean data;
    public int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        private String exchangeRate;
        private int prize;
        private int awardStage;
        private int integral;

        private long udbUserId;

        public long getUdbUserId() {
            return udbUserId;
        }

        public void setPrize(int prize) {
            this.prize = prize;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public void setUdbUserId(long udbUserId) {
            this.udbUserId = udbUserId;
        }

        public int getAwardStage() {
            return awardStage;
        }

        public void setAwardStage(int awardStage) {
            this.awardStage = awardStage;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        /**
         * Returns the int prize boxed as an Integer under the type Object, so callers must cast;
         * an unset prize reads as 0, never null.
         */
        public Object getPrize() {
            return prize;
        }

        /**
         * Returns the stored String typed as Object; it is null until set, so check before
         * casting.
         */
        public Object getExchangeRate() {
            return exchangeRate;
        }

    }
}
