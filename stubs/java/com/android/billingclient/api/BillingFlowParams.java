// Stand-in for Google Play Billing Library's BillingFlowParams (the library is not served on Maven
// Central): the product to buy and the obfuscated ids the purchase carries back.
package com.android.billingclient.api;

public class BillingFlowParams {
    private final SkuDetails skuDetails;
    private final String obfuscatedAccountId;
    private final String obfuscatedProfileId;

    private BillingFlowParams(SkuDetails skuDetails, String obfuscatedAccountId, String obfuscatedProfileId) {
        this.skuDetails = skuDetails;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }

    public static class Builder {
        private SkuDetails skuDetails;
        private String obfuscatedAccountId;
        private String obfuscatedProfileId;

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setObfuscatedProfileId(String obfuscatedProfileId) {
            this.obfuscatedProfileId = obfuscatedProfileId;
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be set");
            }
            return new BillingFlowParams(skuDetails, obfuscatedAccountId, obfuscatedProfileId);
        }
    }
}
