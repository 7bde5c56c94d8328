package com.dallevex.nimo.network.interceptor;

import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ObtainCookiesInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request fromRequest = chain.request();
        Response toResponse = chain.proceed(fromRequest);
        // Nothing is stored when the response has no such entries, so earlier saved cookies stay
        // in place.
        if (!toResponse.headers("Set-Cookie").isEmpty()) {
            StringBuffer sb = new StringBuffer();
            for (String item : toResponse.headers("Set-Cookie")) {
                // Only the part before the first ';' is kept. For example, "a=1; Path=/" and "b=2"
                // give "a=1;b=2;".
                String cookie = item.split(";")[0];
                sb.append(cookie).append(";");

            }
            //保存cookie到本地
            SharedPreferenceManager.putString("app_cookie", "cookie", sb.toString());

        }

        return toResponse;
    }
}
