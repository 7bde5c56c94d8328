package huya.com.image.util.https;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.dallevex.nimo.network.host.HostUrlManager;

/**
 * Glide module of the image library: Glide fetches URLs through OkHttp, with TLS 1.2 switched on
 * for the sockets (see TLS12SocketFactory) and the platform's certificate checks. With the server
 * setting (HostUrlManager.SERVER_PROPERTY) images go to that server as the data layer's requests do.
 */
@GlideModule
public class ImageOkHttpGlideModule extends LibraryGlideModule {

    private static volatile boolean registered;

    /**
     * Hands this module to Glide once (no generated app module does it in this build); the
     * GlideLoader calls it before its first request.
     */
    public static void register(@NonNull Context context) {
        if (registered) {
            return;
        }
        synchronized (ImageOkHttpGlideModule.class) {
            if (!registered) {
                Glide glide = Glide.get(context);
                new ImageOkHttpGlideModule().registerComponents(context, glide, glide.getRegistry());
                registered = true;
            }
        }
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(buildClient()));
    }

    static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl target = HostUrlManager.redirectToServer(request.url());
                    if (target != request.url()) {
                        request = request.newBuilder().url(target)
                                .header(HostUrlManager.ORIGIN_HOST_HEADER, request.url().host()).build();
                    }
                    return chain.proceed(request);
                });
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            if (trustManagers.length > 0 && trustManagers[0] instanceof X509TrustManager) {
                builder.sslSocketFactory(new TLS12SocketFactory(), (X509TrustManager) trustManagers[0]);
            }
        } catch (NoSuchAlgorithmException | KeyManagementException | java.security.KeyStoreException e) {
            e.printStackTrace();
        }
        return builder.build();
    }
}
