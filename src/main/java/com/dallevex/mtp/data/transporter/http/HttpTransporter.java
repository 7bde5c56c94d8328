package com.dallevex.mtp.data.transporter.http;

import com.dallevex.mtp.data.transporter.Transporter;
import com.dallevex.mtp.data.transporter.param.HttpParams;
import com.dallevex.mtp.data.transporter.param.HttpResult;

/**
 * A transporter of HTTP requests.
 */
public abstract class HttpTransporter extends Transporter<HttpParams, HttpResult> {
}
