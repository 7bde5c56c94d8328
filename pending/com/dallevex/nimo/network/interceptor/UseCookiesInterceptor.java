package com.dallevex.nimo.network.interceptor;

import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UseCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        //本地获取的cookie

        String cookie = SharedPreferenceManager.getString("app_cookie", "cookie", "");
        // Reads the same file and key that ObtainCookiesInterceptor writes, and sends the header
        // on every request.
        builder.header("Cookie", cookie);

        return chain.proceed(builder.build());
    }
}
