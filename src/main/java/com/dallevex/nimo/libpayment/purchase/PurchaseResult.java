/*
 * Immutable outcome of a purchase attempt, made through Builder. It holds a result code from
 * newBuilder plus an optional reason code, state, debug message, business order id and parsed
 * PurchaseData. When PurchaseData is present, its business order id and amount take precedence
 * over the result's own fields.
 */
package com.dallevex.nimo.libpayment.purchase;

public final class PurchaseResult {
    private final int resultCode;
    private final int reasonCode;
    private final int state;
    private final String debugMessage;
    private final String businessOrderId; // 业务订单

    private final PurchaseData purchaseData;

    private PurchaseResult(int resultCode, int reasonCode, int state, String debugMessage,
                           String businessOrderId, PurchaseData purchaseData) {
        this.resultCode = resultCode;
        this.reasonCode = reasonCode;
        this.state = state;
        this.debugMessage = debugMessage;
        this.businessOrderId = businessOrderId;
        this.purchaseData = purchaseData;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getReasonCode() {
        return reasonCode;
    }

    public int getState() {
        return state;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    /**
     * Prefers the parsed purchase's order id; the builder value is used only when no PurchaseData
     * was attached.
     */
    public String getBusinessOrderId() {
        return purchaseData != null ? purchaseData.getBusinessOrderId() : businessOrderId;
    }


    /**
     * Without PurchaseData the amount is the fixed text "0.00" rather than null.
     */
    public String getAmount() {
        return purchaseData != null ? purchaseData.getAmount() : "0.00";
    }

    /**
     * False when no PurchaseData is attached.
     */
    public boolean isRicher() {
        return purchaseData != null && purchaseData.isRicher();
    }

    public PurchaseData getPurchaseData() {
        return purchaseData;
    }

    public static Builder newBuilder(int resultCode) {
        return new Builder(resultCode);
    }



    public static class Builder {
        private int resultCode;
        private int reasonCode;
        /**
         * State defaults to 6 unless state() is called; reasonCode defaults to 0 and the other
         * fields to null.
         */
        private int state = 6;
        private String debugMessage;
        private String businessOrderId; // 业务订单

        private PurchaseData purchaseData;

        private Builder(int resultCode) {
            this.resultCode = resultCode;
        }

        public Builder reasonCode(int reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }

        public Builder state(int state) {
            this.state = state;
            return this;
        }

        public Builder debugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public Builder businessOrderId(String businessOrderId) {
            this.businessOrderId = businessOrderId;
            return this;
        }

        public Builder purchaseData(PurchaseData purchaseData) {
            this.purchaseData = purchaseData;
            return this;
        }


        /**
         * build can be called repeatedly, and each call makes a new result from the builder's
         * current values.
         */
        public PurchaseResult build() {
            return new PurchaseResult(resultCode, reasonCode, state, debugMessage,
                    businessOrderId, purchaseData);
        }
    }
}
