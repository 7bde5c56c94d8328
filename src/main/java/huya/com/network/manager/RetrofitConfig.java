/*
 * Assembles the OkHttpClient and Retrofit used for API calls and holds them together with the Taf
 * settings. The Builder creates one ApiTracker and one HostInterceptor up front; the listener and
 * the request and response hooks set on the builder go into those objects, and the tracker is also
 * handed to every converter factory. build() fills in a default client and a default TafConfig
 * when none were given, then creates Retrofit from the base URL. A client supplied through
 * okHttpClient() is used as is, so it gets none of the built-in interceptors, TLS settings or
 * timeouts, and the builder's hooks never run on it.
 */
package huya.com.network.manager;

import android.os.Build;

import com.google.protobuf.ExtensionRegistry;
import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.ApiTracker;
import huya.com.network.TafConfig;
import huya.com.network.converter.GsonConverterFactory;
import huya.com.network.converter.GsonOriginConvertFactory;
import com.dallevex.nimo.network.converter.ProtoConverterFactory;
import huya.com.network.converter.SkipProtoConverterFactory;
import huya.com.network.converter.TafConverterFactory;
import huya.com.network.converter.UdbConverterFactory;
import huya.com.network.interceptor.HostInterceptor;
import com.dallevex.nimo.network.interceptor.ObtainCookiesInterceptor;
import huya.com.network.interceptor.ResponseCacheInterceptor;
import com.dallevex.nimo.network.interceptor.UseCookiesInterceptor;
import huya.com.network.listener.ApiTrackListener;
import huya.com.network.listener.RequestInterceptor;
import huya.com.network.listener.ResponseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class RetrofitConfig {

    private final Retrofit mRetrofit;

    private final OkHttpClient mOkHttpClient;

    /**
     * Private: instances come only from Builder.build().
     */
    private RetrofitConfig(OkHttpClient client, Retrofit rf) {
        this.mOkHttpClient = client;
        this.mRetrofit = rf;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Reads the URL back from the built Retrofit, so it is the parsed HttpUrl rather than the raw
     * string, e.g. with a trailing slash added to a bare host.
     */
    public HttpUrl getBaseUrl() {
        return getRetrofit().baseUrl();
    }

    public static final class Builder {
        private String baseUrl;
        private OkHttpClient okHttpClient;
        private TafConfig tafConfig;
        private ApiTracker timeTracker;
        private HostInterceptor hostInterceptor;

        /**
         * Created here so that setTimeTrackListener, requestInterceptor and responseInterceptor
         * can be called in any order before build().
         */
        public Builder() {
            timeTracker = new ApiTracker();
            hostInterceptor = new HostInterceptor(timeTracker);
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder okHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        public Builder tafConfig(TafConfig tafConfig) {
            this.tafConfig = tafConfig;
            return this;
        }

        public Builder setTimeTrackListener(ApiTrackListener timeTrackListener) {
            this.timeTracker.setTimeTrackListener(timeTrackListener);
            return this;
        }

        public Builder requestInterceptor(RequestInterceptor requestInterceptor) {
            this.hostInterceptor.setRequestInterceptor(requestInterceptor);
            return this;
        }

        public Builder responseInterceptor(ResponseInterceptor responseInterceptor) {
            this.hostInterceptor.setResponseInterceptor(responseInterceptor);
            return this;
        }

        /**
         * baseUrl must have been set to a valid URL, because Retrofit.Builder rejects a null or
         * malformed base URL and build() then throws.
         */
        public RetrofitConfig build() {
            if (okHttpClient == null) {
                okHttpClient = createOkHttpClient();
            }

            // The default must exist before createRetrofit runs, since the Taf and Udb converter
            // factories are created from this field.
            if (tafConfig == null) {
                tafConfig = new TafConfig.Builder().build();
            }
            Retrofit retrofit = createRetrofit(baseUrl, okHttpClient);
            RetrofitConfig config = new RetrofitConfig(okHttpClient, retrofit);
            // Set after construction because the constructor takes only the client and Retrofit;
            // the nested Builder can write the private field directly.
            config.mTafConfig = tafConfig;
            return config;
        }

        private OkHttpClient createOkHttpClient() {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            // Full-body logging is added only in debuggable builds. Because it is added first, it
            // logs each request before HostInterceptor and the cookie interceptors change it, and
            // each response after they have handled it.
            if (AppProvider.isDebuggable()) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }

            // enable TLS 1.1/1.2 on devices below API 22
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Below API 22, the first spec allows only TLS 1.2 or 1.1 with the MODERN_TLS
                // ciphers; COMPATIBLE_TLS stays as a later option, and CLEARTEXT keeps plain http
                // URLs allowed.
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1)
                        .build();

                builder.connectionSpecs(Util.immutableList(new ConnectionSpec[]{cs, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT}));
            }

            // Timeouts are 15 s to connect, 30 s per read and 15 s per write.
            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(15, TimeUnit.SECONDS);
            // HostInterceptor is added before the ETag and cookie interceptors, so they see the
            // rerouted request, and their responses reach HostInterceptor's tracker and response
            // hook.
            builder.addInterceptor(hostInterceptor);

            // 添加自定义拦截器
            builder.addInterceptor(new ResponseCacheInterceptor());
            builder.addInterceptor(new ObtainCookiesInterceptor());
            builder.addInterceptor(new UseCookiesInterceptor());
            return builder.build();
        }

        /**
         * Order matters: Retrofit asks converter factories in the order added and uses the first
         * that handles the type. The skip-proto factory wrapping the proto factory is tried first,
         * then Taf, Udb, the origin Gson factory and plain Gson last. Calls are adapted to RxJava2
         * types.
         */
        private Retrofit createRetrofit(String baseUrl, OkHttpClient okHttpClient) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(baseUrl)
                    .addConverterFactory(SkipProtoConverterFactory.create(ProtoConverterFactory.create(ExtensionRegistry.newInstance(), timeTracker), timeTracker))
                    .addConverterFactory(TafConverterFactory.create(tafConfig, timeTracker))
                    .addConverterFactory(UdbConverterFactory.create(tafConfig, timeTracker))
                    .addConverterFactory(GsonOriginConvertFactory.create(timeTracker))
                    .addConverterFactory(GsonConverterFactory.create(timeTracker))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            return retrofit;
        }
    }

    /** The Taf settings (app id, key, udb version) the requests are built with. */
    private TafConfig mTafConfig;

    /**
     * build() always sets the field, so it is non-null on any instance.
     */
    public TafConfig getTafConfig() {
        return mTafConfig;
    }
}
