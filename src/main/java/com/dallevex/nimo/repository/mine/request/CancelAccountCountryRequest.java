package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

/**
 * 注销账号国家白名单请求: only the common account params (user, region, version).
 */
public class CancelAccountCountryRequest extends AccountBaseRequest {
}
