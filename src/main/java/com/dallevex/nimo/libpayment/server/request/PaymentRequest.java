package com.dallevex.nimo.libpayment.server.request;

import huya.com.network.base.request.UserInfoRequest;

/**
 * Base of the pay server requests: the signed-in user's fields (udbUserId, bizToken, version)
 * plus what each request adds in putParams, encrypted with key type 1 through encode().
 */
public abstract class PaymentRequest extends UserInfoRequest {
}
