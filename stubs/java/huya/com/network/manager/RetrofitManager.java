// Stand-in for huya.com.network.manager.RetrofitManager (still in pending/: it waits for its
// RetrofitConfig, the proto converter and the request classes), with only the members the start
// path calls: HTTP API services on the app's base url (AppProvider.getBaseUrl()) with the Gson
// converter and the RxJava 2 call adapter, and the device guid, which is empty until the
// network service gives one. Delete when huya.com.network's manager is back.
package huya.com.network.manager;

import com.dallevex.nimo.provider.AppProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import huya.com.network.ApiTracker;
import huya.com.network.converter.GsonOriginConvertFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitManager {

    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit getRetrofit(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = RETROFITS.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(CLIENT)
                    .addConverterFactory(GsonOriginConvertFactory.create(new ApiTracker()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(url, retrofit);
        }
        return retrofit;
    }

    public static <T> T get(Class<T> clazz) {
        return getRetrofit(AppProvider.getBaseUrl()).create(clazz);
    }

    public static String getSGUID() {
        return "";
    }
}
