package com.dallevex.nimo.repository.payments.request;

import com.dallevex.nimo.repository.common.request.PaymentBaseRequest;

/**
 * 奖励金列表请求：只带公共参数
 */
public class BonusRequest extends PaymentBaseRequest {
}
