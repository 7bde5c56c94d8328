package com.dallevex.nimo.libpayment.server.request;

import huya.com.network.base.request.UserInfoRequest;

/**
 * Balance query of the signed-in user: only the user fields (udbUserId, bizToken, version) are
 * sent, encrypted with key type 1 through encode().
 */
public class BalanceRequest extends UserInfoRequest {
}
