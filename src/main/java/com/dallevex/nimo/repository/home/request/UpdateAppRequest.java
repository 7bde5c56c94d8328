package com.dallevex.nimo.repository.home.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

/**
 * The update check of the home page (UpdateAppService): a request body as the converter takes it
 * (a BaseRequest), carrying the app's version code among the shared fields.
 */
public class UpdateAppRequest extends AccountBaseRequest {
}
