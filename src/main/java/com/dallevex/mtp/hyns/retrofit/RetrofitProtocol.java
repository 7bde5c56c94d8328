/*
 * Creates api interfaces with a Retrofit that the set loader picks by the interface's full class
 * name; without a loader, or when the loader gives no Retrofit, create throws.
 */
package com.dallevex.mtp.hyns.retrofit;

import com.dallevex.mtp.hyns.NSProtocol;

import retrofit2.Retrofit;

/**
 * Builds api interfaces with the Retrofit instance that the loader gives.
 */
public class RetrofitProtocol implements NSProtocol {

    public interface OnRetrofitLoader {
        Retrofit onLoad(String baseUrlKey);
    }

    private volatile OnRetrofitLoader onRetrofitLoader;

    public void setOnRetrofitLoader(OnRetrofitLoader onRetrofitLoader) {
        this.onRetrofitLoader = onRetrofitLoader;
    }

    @Override
    public <T> T create(Class<T> api) {
        // A single volatile read, so a loader swapped meanwhile cannot turn null between the check
        // and the call.
        OnRetrofitLoader loader = onRetrofitLoader;
        Retrofit retrofit = loader == null ? null : loader.onLoad(api.getName());
        if (retrofit == null) {
            throw new IllegalStateException("no Retrofit for " + api.getName());
        }
        return retrofit.create(api);
    }
}
