package com.dallevex.nimo.network.interceptor;

import com.dallevex.nimo.common_utils.SharedPreferenceManager;
import com.dallevex.nimo.network.manager.NetworkCoreManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UseCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.a().f();
        //本地获取的cookie

        String cookie = SharedPreferenceManager.getString3(NetworkCoreManager.getInstance().getContext(), "app_cookie", "cookie", "");
        // Reads the same file and key that ObtainCookiesInterceptor writes, and sends the header
        // on every request.
        builder.b("Cookie", cookie);

        return chain.a(builder.d());
    }
}
