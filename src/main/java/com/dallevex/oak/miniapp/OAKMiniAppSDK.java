/*
 * Sets up the mini app runtime: logging and download storage for the downloader library, four
 * content interceptors for the hybrid React engine, the proxy's context and host delegates, and
 * finally the shared module's start. The interceptors read per-instance settings stored as extras
 * on each ReactInstanceManager: a numeric host level and comma-separated host whitelists for
 * images, network and media. Each interceptor returns true to block a request and false to let it
 * through. All three whitelists are matched through isHostAllowed.
 */
package com.dallevex.oak.miniapp;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.facebook.react.interceptor.ReactSecurityInterceptor;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;
import com.velvator.android.comet.downloader.extension.DownloaderFileProvider;
import com.velvator.android.comet.slf4j.Logger;
import com.velvator.android.comet.slf4j.LoggerFactory;
import com.velvator.android.comet.slf4j.LoggerProvider;

import java.io.File;

/**
 * Mini App SDK Entrance
 */
public final class OAKMiniAppSDK {

    private static final String LOG_TAG = "[OAKMiniAppSDK]";

    /**
     * Logging is set up first so later steps can log, and the module starts only after the context
     * and any supplied delegates are on the proxy.
     */
    public static void init(@NonNull Context context, @NonNull OAKMiniAppConfig config) {
        initLogger(context);
        initInterceptors();

        MiniAppProxy.setContext(context);

        // The config carries the host app's delegates; a delegate it lacks keeps its default.
        if (config.liveInfoDelegate != null) {
            MiniAppProxy.setLiveInfoDelegate(config.liveInfoDelegate);
        }

        if (config.userIdDelegate != null) {
            MiniAppProxy.setUserIdDelegate(config.userIdDelegate);
        }

        if (config.loginDelegate != null) {
            MiniAppProxy.setLoginDelegate(config.loginDelegate);
        }

        if (config.hostDelegate != null) {
            MiniAppProxy.setHostDelegate(config.hostDelegate);
        }

        Singleton.getComponent().getMiniAppModule().start();
    }

    private static void initLogger(@NonNull Context context) {
        /* init logger */
        Logger logger = new Logger() {
            @Override
            public int log(int level, String tag, String msg, Object... args) {
                // Routes by Android log level. INFO, ERROR and DEBUG go to the matching logger
                // call, and every other level, including VERBOSE, WARN and ASSERT, is logged as a
                // warning.
                switch (level) {
                    case Log.INFO:
                        HyExtLogger.info(tag, msg, args);
                        break;
                    case Log.ERROR:
                        HyExtLogger.error(tag, msg, args);
                        break;
                    case Log.DEBUG:
                        HyExtLogger.debug(tag, msg, args);
                        break;
                    default:
                        HyExtLogger.warn(tag, msg, args);
                        break;
                }
                return 0;
            }
        };
        // The provider returns the same logger instance on every call, so all of the library's
        // loggers share the routing above.
        LoggerFactory.setLoggerProvider(new LoggerProvider() {

            @NonNull
            @Override
            public Logger getLogger() {
                return logger;
            }

            @NonNull
            @Override
            public String getName() {
                return "comet-project";
            }
        });
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback then
        // builds the conventional path by hand, for example "<storage
        // root>/Android/data/com.example.app/files".
        File externalFilesDir = context.getExternalFilesDir(null);
        if (null != externalFilesDir) {
            DownloaderFileProvider.setDir(externalFilesDir.getAbsolutePath());
        } else {
            String packageName = context.getPackageName();
            DownloaderFileProvider.setDir(
                    String.format("%s/Android/data/%s/files",
                            Environment.getExternalStorageDirectory().getPath(), packageName));
        }
    }

    private static void initInterceptors() {
        // 图片拦截器: 拦截 data:image 图片 (主机等级为 3 时放行) 及不在白名单内的图片链接
        HYExtension.setImageSourceInterceptor(new ReactImageSourceInterceptor() {
            @Override
            public boolean intercept(ReactInstanceManager instanceManager, String source) {
                // 接口请求主机地址
                String host = "";
                // 小程序主机等级
                int hostLevel = 0;
                // 图片接口请求主机地址白名单
                String imageHostWl = "";
                // With no instance manager, all three settings keep their defaults: no source
                // host, level 0 and an empty whitelist.
                if (instanceManager != null) {
                    host = instanceManager.getDevSupportManager().getSourceUrl();
                    if (instanceManager.getExtra("hostLevel") != null) {
                        // The extra is cast directly, so it must have been stored as an Integer;
                        // any other type throws ClassCastException here.
                        hostLevel = (Integer) instanceManager.getExtra("hostLevel");
                    }
                    if (instanceManager.getExtra("imageHostWl") != null) {
                        imageHostWl = (String) instanceManager.getExtra("imageHostWl");
                    }
                }
                // Inline data URIs skip the whitelist and the same-host check and are blocked at
                // every level except 3.
                if (source.startsWith("data:image")) {
                    return hostLevel != 3;
                } else {
                    // 链接主机为接口请求主机地址时直接放行
                    if (host != null) {
                        // Images from the same host as the bundle's source URL pass. Hosts are
                        // compared case-insensitively, and a non-hierarchical source has no host,
                        // so it never matches here.
                        Uri hostUri = Uri.parse(host);
                        if (hostUri.isHierarchical()) {
                            String hostName = hostUri.getHost();
                            Uri sourceUri = Uri.parse(source);
                            String sourceHost = sourceUri.isHierarchical() ? sourceUri.getHost() : null;
                            if (hostName != null && hostName.equalsIgnoreCase(sourceHost)) {
                                return false;
                            }
                        }
                    }
                    // Any other image must match the image whitelist, or it is blocked and logged.
                    if (isHostAllowed(source, imageHostWl)) {
                        return false;
                    } else {
                        HyExtLogger.error(LOG_TAG, "HUYA_IMAGE_INTERCEPTOR 拒绝使用当前图片链接");
                        return true;
                    }
                }
            }
        });
        // 安全拦截器: 主机等级不为 3 时拦截
        HYExtension.setSecurityInterceptor(new ReactSecurityInterceptor() {
            @Override
            public boolean intercept(ReactInstanceManager instanceManager) {
                // 小程序主机等级
                int hostLevel = 0;
                if (instanceManager != null) {
                    if (instanceManager.getExtra("hostLevel") != null) {
                        hostLevel = (Integer) instanceManager.getExtra("hostLevel");
                    }
                }
                // Only level 3 passes; when the extra is missing, the level stays 0 and the call
                // is blocked.
                if (hostLevel == 3) {
                    return false;
                } else {
                    HyExtLogger.error(LOG_TAG, "HUYA_SECURITY_INTERCEPTOR 拒绝使用当前接口");
                    return true;
                }
            }
        });
        // 网络拦截器: 对HTTP请求进行拦截, 放行白名单内的接口
        HYExtension.setNetworkInterceptor(new ReactNetworkInterceptor() {
            @Override
            public boolean intercept(ReactInstanceManager instanceManager, String input) {
                // 网络接口请求主机地址白名单
                String networkHostWl = "";
                if (instanceManager != null) {
                    if (instanceManager.getExtra("networkHostWl") != null) {
                        networkHostWl = (String) instanceManager.getExtra("networkHostWl");
                    }
                }
                // Unlike images, network requests get no same-host shortcut: the input must match
                // the network whitelist.
                if (isHostAllowed(input, networkHostWl)) {
                    return false;
                } else {
                    HyExtLogger.error(LOG_TAG, "HUYA_NETWORK_INTERCEPTOR 拒绝使用当前接口");
                    return true;
                }
            }
        });
        // 音视频拦截器
        HYExtension.setMediaInterceptor(new ReactMediaInterceptor() {
            @Override
            public boolean intercept(ReactInstanceManager instanceManager, String input) {
                // 媒体接口请求主机地址白名单
                String mediaHostWl = "";
                if (instanceManager != null) {
                    if (instanceManager.getExtra("mediaHostWl") != null) {
                        mediaHostWl = (String) instanceManager.getExtra("mediaHostWl");
                    }
                }
                // The media check works like the network check, using the media whitelist instead.
                if (isHostAllowed(input, mediaHostWl)) {
                    return false;
                } else {
                    HyExtLogger.error(LOG_TAG, "HUYA_MEDIA_INTERCEPTOR 拒绝使用当前接口");
                    return true;
                }
            }
        });
    }

    /**
     * Check if the host is allowed
     *
     * @param url       The url
     * @param hostTexts The host list text separated by ',', like "*.host.example,www.host.example"
     * @return <code>true</code> if allowed, <code>false</code> otherwise
     */
    private static boolean isHostAllowed(String url, String hostTexts) {
        // Null input counts as not allowed. A list of just "*" allows every URL, even one with no
        // host.
        if (url == null || hostTexts == null) {
            return false;
        }
        if ("*".equals(hostTexts)) {
            return true;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as "mailto:x@y" have no authority, so they are rejected before the host
        // is read.
        if (uri.isOpaque()) {
            return false;
        }
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        String[] hosts = hostTexts.trim().split(",");
        if (hosts.length == 0) {
            return false;
        }
        for (String whitelist : hosts) {
            if (whitelist == null) {
                continue;
            }
            // An entry starting with "*" matches by suffix: "*.host.example" allows
            // "cdn.host.example" but not "host.example" itself, so a bare domain needs its own
            // exact entry. Any other entry must equal the host exactly, and case matters.
            if (whitelist.startsWith("*") && host.endsWith(whitelist.substring(1))) {
                return true;
            }
            if (whitelist.equals(host)) {
                return true;
            }
        }
        return false;
    }
}
