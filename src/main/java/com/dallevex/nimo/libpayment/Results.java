/*
 * Groups payment result codes, payment states, purchase states and message texts as constants
 * inside annotation types, so each group reads as its own namespace, such as
 * PayResultCode.SUCCESS. Each annotation has SOURCE retention, so the compiler discards the
 * annotation itself.
 */
package com.dallevex.nimo.libpayment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Results is an 'UTILITY' class holding payment result constants
 *
 */
public final class Results {
   
    /*******************************************************************************
     *                            Payments result codes                           *
     ******************************************************************************/
    /**
     * payment result code
     **/
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayResultCode {
        /**
         * Result codes run from 101 to 203. SUCCESS is 200, which matches the literal 200 that
         * BalanceManager checks on responses.
         */
        int PENDDING = 101;
        int SUCCESS = 200;
        int BUSINESS_ERROR = 201;
        int SUPPLIER_ERROR = 202;
        int BUSSINESS_ORDERID_MISSING = 203;
    }

    /**
     * payment current state
     **/
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayResultState {
        /**
         * State values 4 to 6 do not overlap the purchase states 1 to 3, so the two groups' values
         * stay distinct.
         */
        int UNCHECKING = 4;

        int COMPLETED = 5;

        int UNSPECIFIED = 6;
    }

    /*******************************************************************************
     *                               Purchases states                             *
     ******************************************************************************/

    /**
     * purchase state definitions
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseState {
        int ORDERING = 1;
        int PURCHASING = 2;
        int PURCHASED = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PayMessage {
        /**
         * Plain human-readable strings, grouped by the stage they describe.
         */
        String BILLING_SERVICE_UNAVAILABLE = "billing service unavailable";
        String BILLING_ERROR = "start billing service error";
        String PURCHASE_ERROR = "purchase with error";
        String NOT_PURCHASE = "not purchase";

        //google consume
        String ORDER_SDK_PENDING = "play sdk status pending";
        String ORDER_IN_SERVER_ERROR = "ordered in server occur errors";

        //query sku
        String SKU_QUERY_ERROR = "sku queried error";
        String SKU_NOT_EXIST = "can not query sku from server";
        String PAYLOAD_IS_NULL = "develop payload is null";

        // query order status
        String ORDER_STATUS_PENDING = "query order status pending";
        String ORDER_STATUS_ERROR = "query order status error or timeout";
    }
}
