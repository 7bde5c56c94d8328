/*
 * JSON request function whose instances all send through one static stat proxy, built over a
 * Volley transporter with its stat flag false. The response class comes from resolveTypeArgument
 * on the runtime subclass, and the CGI and default transporter are null.
 */
package com.dallevex.mtp.feedback.http;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;
import com.dallevex.mtp.hyns.volley.MtpVolleyTransporter;

import java.util.Map;

public abstract class FeedbackJsonFunction<T> extends JsonFunction<T> {

    public static final TransporterHolder.ApiStatProxy statTransporter = new TransporterHolder.ApiStatProxy(new MtpVolleyTransporter(),false);

    public FeedbackJsonFunction(Map<String, String> params) {
        super(params);
        setFunctionExecutor(statTransporter);
    }

    @Override
    public Class<T> getResponseType() {
        return (Class<T>) resolveTypeArgument(getClass(), FeedbackJsonFunction.class);
    }

    @Override
    public String getCgi() {
        return null;
    }


    @Override
    public HttpTransporter initDefaultTransporter() {
        return null;
    }

}
