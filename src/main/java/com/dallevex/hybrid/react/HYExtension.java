/*
 * Holds one process-wide instance of each of five interceptor types behind static setters and
 * getters, so code elsewhere can fetch whichever one is installed without keeping its own
 * reference. Each slot starts on a built-in default that ignores its arguments. The image source,
 * security, network and media defaults return false, and the file cache default returns null. A
 * setter replaces the slot for every later getter call, and the only way back to default behaviour
 * is to pass an instance that behaves the same.
 */
package com.dallevex.hybrid.react;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.interceptor.ReactFileCacheInterceptor;
import com.facebook.react.interceptor.ReactImageSourceInterceptor;
import com.facebook.react.interceptor.ReactMediaInterceptor;
import com.facebook.react.interceptor.ReactNetworkInterceptor;
import com.facebook.react.interceptor.ReactSecurityInterceptor;

public class HYExtension {
    /**
     * Default for the image source slot returns false for every manager and uri, and is kept as a
     * constant so the mutable field below never starts null.
     */
    private static final ReactImageSourceInterceptor defaultImageSourceInterceptor = new ReactImageSourceInterceptor() {
        @Override
        public boolean intercept(ReactInstanceManager manager, String uri) {
            return false;
        }
    };
    private static final ReactSecurityInterceptor defaultSecurityInterceptor = new ReactSecurityInterceptor() {
        @Override
        public boolean intercept(ReactInstanceManager manager) {
            return false;
        }
    };
    private static final ReactNetworkInterceptor defaultNetworkInterceptor = new ReactNetworkInterceptor() {
        @Override
        public boolean intercept(ReactInstanceManager manager, String uri) {
            return false;
        }
    };
    private static final ReactMediaInterceptor defaultMediaInterceptor = new ReactMediaInterceptor() {
        @Override
        public boolean intercept(ReactInstanceManager manager, String uri) {
            return false;
        }
    };
    /**
     * Unlike the four boolean interceptors, this one yields a String, and its default returns null
     * for every uri, so callers of getFileCacheInterceptor().intercept must handle a null result.
     */
    private static final ReactFileCacheInterceptor defaultFileCacheInterceptor = new ReactFileCacheInterceptor() {
        @Nullable
        @Override
        public String intercept(ReactInstanceManager manager, String uri) {
            return null;
        }
    };
    /**
     * Each mutable slot is initialised from its default constant, so every getter returns a
     * non-null instance before any setter has been called.
     */
    private static ReactImageSourceInterceptor imageSourceInterceptor = defaultImageSourceInterceptor;
    private static ReactSecurityInterceptor securityInterceptor = defaultSecurityInterceptor;
    private static ReactNetworkInterceptor networkInterceptor = defaultNetworkInterceptor;
    private static ReactMediaInterceptor mediaInterceptor = defaultMediaInterceptor;
    private static ReactFileCacheInterceptor fileCacheInterceptor = defaultFileCacheInterceptor;

    /**
     * The private constructor stops instantiation, because the class is only a static holder.
     */
    private HYExtension() {
    }

    public static void setImageSourceInterceptor(@NonNull ReactImageSourceInterceptor imageSourceInterceptor) {
        HYExtension.imageSourceInterceptor = imageSourceInterceptor;
    }

    public static void setSecurityInterceptor(@NonNull ReactSecurityInterceptor securityInterceptor) {
        HYExtension.securityInterceptor = securityInterceptor;
    }

    public static void setNetworkInterceptor(@NonNull ReactNetworkInterceptor networkInterceptor) {
        HYExtension.networkInterceptor = networkInterceptor;
    }

    public static void setMediaInterceptor(@NonNull ReactMediaInterceptor mediaInterceptor) {
        HYExtension.mediaInterceptor = mediaInterceptor;
    }

    public static void setFileCacheInterceptor(@NonNull ReactFileCacheInterceptor fileCacheInterceptor) {
        HYExtension.fileCacheInterceptor = fileCacheInterceptor;
    }

    public static ReactImageSourceInterceptor getImageSourceInterceptor() {
        return imageSourceInterceptor;
    }

    public static ReactSecurityInterceptor getSecurityInterceptor() {
        return securityInterceptor;
    }

    public static ReactNetworkInterceptor getNetworkInterceptor() {
        return networkInterceptor;
    }

    public static ReactMediaInterceptor getMediaInterceptor() {
        return mediaInterceptor;
    }

    public static ReactFileCacheInterceptor getFileCacheInterceptor() {
        return fileCacheInterceptor;
    }
}
