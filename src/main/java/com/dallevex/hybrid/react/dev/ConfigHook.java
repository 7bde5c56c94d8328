/*
 * Keeps a process-wide map from module config keys to debug overrides, filled by scanning
 * confighook links, and uses it to redirect or re-parameterize module URIs. intercept turns the
 * link into an HTTP request, and the asynchronous callback stores configValue.android from the
 * JSON reply under configKey. Lookups first normalize the caller's key with resolveConfigKey.
 * getRewrittenUri then swaps in a stored bundle address, while overrideUri folds stored parameters
 * into the given URI; both go through mergeQuery. Entries are only ever put, so a later scan
 * replaces the earlier value for the same key.
 */
package com.dallevex.hybrid.react.dev;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.HttpRequestManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 配置钩子
 */
public class ConfigHook extends AbsQrCodeInterceptor {

    private static final String CONFIG_TAG = "ConfigHook";
    private static final String SCHEME = "confighook";
    private static final String SCHEME_PREFIX = SCHEME + ":";

    /**
     * key 配置路径
     * value 为模块绑定的调试地址或参数
     * http://127.0.0.1:8081/index.bundle?platform=android&rnmodule=kiwi-ActivityCenterHall
     */
    private final Map<String, String> mConfigValues = Collections.synchronizedMap(new HashMap<String, String>());

    private ConfigHook() {

    }

    /**
     * Holder idiom: the JVM initializes this class, and so creates INSTANCE, on first access from
     * getInstance, and class-initialization locking makes that happen once.
     */
    private static class Holder {
        private static final ConfigHook INSTANCE = new ConfigHook();
    }

    public static ConfigHook getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 检查该模块是否配置过调试地址
     *
     * @param key    如(lineup|remote)-CommunityIndex
     * @param assKey 配置路径，如果key为无效则直接使用assKey
     */
    public synchronized boolean isBundleConfigured(String key, String assKey) {
        // A value counts as configured only if it contains ".bundle?"; bizid-style query values
        // stored by intercept give false here.
        String result = null;
        key = resolveConfigKey(key, assKey);
        if (!TextUtils.isEmpty(key)) {
            result = mConfigValues.get(key);
            if (result != null && result.contains(".bundle?")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 重写模块的访问地址
     *
     * @param key    配置的路径key
     * @param assKey 配置路径的key，用于兼容key未配置的情况，将assKey解析为配置路径key
     * @param uri    被用于将要打开的模块地址
     * @return 如果没有命中配置，则返回原uri
     */
    public synchronized Uri getRewrittenUri(String key, String assKey, @NonNull Uri uri) {
        if (uri.isOpaque()) {
            // 不透明的 uri 无法重写
            return uri;
        }

        // 解析配置路径key
        key = resolveConfigKey(key, assKey);

        if (!TextUtils.isEmpty(key)) {
            // 尝试根据bundlePath匹配曾经配置过的绑定地址
            String rewrittenUri = mConfigValues.get(key);

            // 须是有效的已绑定过的地址
            if (!TextUtils.isEmpty(rewrittenUri)) {
                Uri to = Uri.parse(rewrittenUri);
                if (!to.isOpaque()) {
                    // 模块地址为绑定的地址，如 http://127.0.0.1:8081/index.bundle?platform=android&rnmodule=demo-Community&rnversion=3.2.0.0

                    // 使用绑定的地址，并保留原有的参数，原有参数优先于绑定参数  &animate=0&rntitle=humanModule
                    return mergeQuery(to, uri.toString());
                }
            }
        }

        return uri;
    }

    /**
     * 重写模块的访问地址
     *
     * @param key    配置的路径key
     * @param assKey 配置路径的key，用于兼容key未配置的情况，将assKey解析为配置路径key
     * @param uri    被用于将要打开的模块地址
     * @return 如果没有命中配置，则返回原uri
     */
    public synchronized Uri overrideUri(String key, String assKey, @NonNull Uri uri) {
        if (uri.isOpaque()) {
            // 不透明的 uri 无法重写
            return uri;
        }

        // 解析配置路径key
        key = resolveConfigKey(key, assKey);

        if (!TextUtils.isEmpty(key)) {
            String rewrittenUri = mConfigValues.get(key);
            return mergeQuery(uri, rewrittenUri);
        } else {
            return uri;
        }
    }

    /**
     * Falls back to assKey when key is null or empty, then drops everything up to and including
     * the first hyphen. So "lineup-OfficialHome" becomes "OfficialHome" and "remote-a-b" becomes
     * "a-b". A key without a hyphen is returned as is, and assKey comes back unchanged when both
     * are empty.
     */
    private static synchronized String resolveConfigKey(final String key, final String assKey) {
        String configKey = key;
        if (TextUtils.isEmpty(configKey)) {
            configKey = assKey;
        }

        // for lineup-OfficialHome
        if (!TextUtils.isEmpty(configKey) && configKey.contains("-")) {
            configKey = configKey.substring(configKey.indexOf("-") + 1);
        }
        return configKey;
    }

    /**
     * Rebuilds from with its query cleared, then adds each parameter name found in either query
     * once. The value from otherUriQuery wins when non-empty; otherwise from's value is used. A
     * bare query string without "?" is prefixed so it parses as a query. Only the first value of a
     * repeated name survives, and parameter order follows HashSet iteration. On any exception the
     * error is logged and from is returned untouched, as it also is when otherUriQuery is null or
     * empty.
     */
    private static Uri mergeQuery(@NonNull Uri from, String otherUriQuery) {
        if (!TextUtils.isEmpty(otherUriQuery)) {
            Uri.Builder builder = from.buildUpon().clearQuery();
            Uri other;
            if (!otherUriQuery.contains("?")) {
                other = Uri.parse("?" + otherUriQuery);
            } else {
                other = Uri.parse(otherUriQuery);
            }
            try {
                Set<String> fromQueryKeys = from.getQueryParameterNames();
                Set<String> otherQueryKeys = other.getQueryParameterNames();
                Set<String> keys = new HashSet<>();
                keys.addAll(fromQueryKeys);
                keys.addAll(otherQueryKeys);

                for (String k : keys) {
                    String value = other.getQueryParameter(k);// 其他配置想要覆盖旧的
                    if (TextUtils.isEmpty(value)) {
                        value = from.getQueryParameter(k);// 无可用值时，使用from的值
                    }
                    builder.appendQueryParameter(k, value);
                }

                return builder.build();
            } catch (Exception e) {
                ReactLog.logError(CONFIG_TAG, "%s", e);
            }
        }
        return from;
    }


    /**
     * 拦截二维码链接
     */
    @Override
    public boolean intercept(@NonNull String url) {
        // Returns true as soon as the request is issued; whether the config took effect is
        // reported later, by toast, from the callback.
        if (!TextUtils.isEmpty(url) && url.startsWith(SCHEME_PREFIX)) {
            url = url.replaceFirst(SCHEME_PREFIX, "http://");
            final String fUrl = url;

            HttpRequestManager.requestUrl(url, new HttpRequestManager.Callback() {
                @Override
                public void onSuccess(int responseCode, byte[] response) {
                    try {
                        String responseStr = new String(response);
                        // The reply must be JSON holding configKey and configValue.android; any
                        // parse failure is caught below and only logged.
                        JSONObject jsonObject = new JSONObject(responseStr);
                        String configKey = jsonObject.optString("configKey");
                        /**
                         * android 有效时进行配置
                         *
                         * 配置值value
                         * bundle绝对路径, value = http://192.168.1.11:8081/index.bundle?platform=android&rnmodule=kiwi-ModuleList(bundle绝对路径)
                         * bizid, value = BizId=92&BuildType=2&ClientVersion=1.9.6.7500 (可选配置rnversion)
                         */
                        JSONObject androidConfig = jsonObject.optJSONObject("configValue");
                        String androidValue = androidConfig == null ? null : androidConfig.optString("android", null);

                        if (TextUtils.isEmpty(androidValue)) {
                            AbsQrCodeInterceptor.showToast(getContext(), "查询配置为空");
                        } else {
                            String showText;
                            // A value holding ".bundle?" is a full bundle address and gets
                            // platform=android appended before storing. Anything else is stored as
                            // a raw query string, for overrideUri to merge.
                            if (androidValue.contains(".bundle?")) {
                                // 已绑定过
                                // androidValue = http://192.168.1.11:8081/index.bundle?rnmodule=OfficialHome
                                // 处理增加platform参数
                                String bindUrl = androidValue + "&platform=android";
                                synchronized (mConfigValues) {
                                    mConfigValues.put(configKey, bindUrl);
                                    showText = String.format("%s 调试配置已生效", configKey);
                                    AbsQrCodeInterceptor.showToast(getContext(), showText);
                                }
                            } else {
                                // bizid 配置
                                Uri bizidUri = Uri.parse("?" + androidValue);
                                // rnversion is read only for the toast text; when the parameter is
                                // absent getQueryParameter yields null, which String.format prints
                                // as "null".
                                String rnversion = "0";
                                if (!bizidUri.isOpaque()) {
                                    rnversion = bizidUri.getQueryParameter("rnversion");
                                }

                                showText = String.format("%s 版本 %s 已生效", configKey, rnversion);

                                if (!TextUtils.isEmpty(androidValue)) {
                                    synchronized (mConfigValues) {
                                        mConfigValues.put(configKey, androidValue);
                                        AbsQrCodeInterceptor.showToast(getContext(), showText);
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        ReactLog.logError(CONFIG_TAG, "%s", e);
                    }

                }

                @Override
                public void onFailure(int responseCode, Throwable e) {
                    // The failure toast shows the response code and the rewritten http URL that
                    // was requested.
                    AbsQrCodeInterceptor.showToast(getContext(), String.format("请求配置服务器失败[%d]:%s", responseCode, fUrl));
                    ReactLog.logError(CONFIG_TAG, "request confighook failed %d %s", responseCode, e);
                }
            });
            return true;
        }
        return false;
    }
}
