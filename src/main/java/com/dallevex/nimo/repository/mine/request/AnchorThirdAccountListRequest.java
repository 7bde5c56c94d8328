package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

/**
 * Only the base account params (the user): the converter sends just BaseRequest bodies.
 */
public class AnchorThirdAccountListRequest extends AccountBaseRequest {
}
