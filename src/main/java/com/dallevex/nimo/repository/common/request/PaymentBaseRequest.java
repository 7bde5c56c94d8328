package com.dallevex.nimo.repository.common.request;

/**
 * 支付、钱包接口的请求基类：与账号接口相同的用户信息与地区参数，子类在 putParams 里追加自己的参数，
 * 按 getKeyType 加密后经 encode 发送
 */
public class PaymentBaseRequest extends AccountBaseRequest {
}
