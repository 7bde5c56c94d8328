/*
 * Callback that receives the outcome of a product details query.
 */
package com.dallevex.nimo.libpayment.listener;

import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;

public interface ProductDetailsResultListener {
    void onProductDetailsResponse(SkuDetailsResult result);
}
