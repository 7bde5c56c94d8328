package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

/**
 * 可领奖励金的用户列表请求：只带公共参数
 */
public class BonusUserListRequest extends PaymentBaseRequest {
}
