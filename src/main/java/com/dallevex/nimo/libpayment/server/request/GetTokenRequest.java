package com.dallevex.nimo.libpayment.server.request;

/**
 * Asks the pay server for a token for the signed-in user; only the user fields are sent.
 */
public class GetTokenRequest extends PaymentRequest {
}
