/*
 * Immutable result of a product details query, handed to ProductDetailsResultListener. It is built
 * through Builder from a result code plus an optional reason code, debug message and
 * SkuDetailsData.
 */
package com.dallevex.nimo.libpayment.purchase;

public class SkuDetailsResult {
    private final int resultCode;
    private final int reasonCode;
    private final String debugMessage;
    private final SkuDetailsData skuDetailsData;

    private SkuDetailsResult(int resultCode, int reasonCode, String debugMessage,
                             SkuDetailsData skuDetailsData) {
        this.resultCode = resultCode;
        this.reasonCode = reasonCode;
        this.debugMessage = debugMessage;
        this.skuDetailsData = skuDetailsData;
    }

    public static Builder newBuilder(int resultCode) {
        return new Builder(resultCode);
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getReasonCode() {
        return reasonCode;
    }


    public String getDebugMessage() {
        return debugMessage;
    }

    /**
     * Null unless skuDetailsData was set on the builder.
     */
    public SkuDetailsData getSkuDetailsData() {
        return skuDetailsData;
    }


    /**
     * Unset fields keep their defaults: reasonCode is 0, and debugMessage and skuDetailsData are
     * null. Each setter returns the builder, so calls can be chained before build.
     */
    public static class Builder {
        private int resultCode;
        private int reasonCode;
        private String debugMessage;
        private SkuDetailsData skuDetailsData;

        private Builder(int resultCode) {
            this.resultCode = resultCode;
        }

        public Builder reasonCode(int reasonCode) {
            this.reasonCode = reasonCode;
            return this;
        }


        public Builder debugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public Builder skuDetailsData(SkuDetailsData skuDetailsData) {
            this.skuDetailsData = skuDetailsData;
            return this;
        }


        /**
         * Each call creates a new result from the builder's current values, so one builder can
         * make several results.
         */
        public SkuDetailsResult build() {
            return new SkuDetailsResult(resultCode, reasonCode, debugMessage, skuDetailsData);
        }
    }

}
