/*
 * Holds the settings OAKReactSDK.initialize reads: optional handlers and registries for the React
 * layer, bundle and app identifiers, a debug flag and a default host activity class. Values are
 * gathered on the mutable Builder and copied by the private constructor into final package-private
 * fields. A built config therefore does not change when the builder is modified afterwards, and
 * only classes in this package can read it. Every builder setting starts as null, or false for
 * debugMode, and build() may be called with any subset set.
 */
package com.dallevex.hybrid.react.oak;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.core.IForceDisableModuleHandler;
import com.dallevex.hybrid.react.core.IReactEventRegistry;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.IReactRequestHandler;
import com.dallevex.hybrid.react.core.IReactStateViewCreator;

public class OAKReactConfig {
    /**
     * These fields are package-private so OAKReactSDK in the same package can read each setting
     * directly. A null handler or registry means OAKReactSDK skips registering it.
     */
    final ILogHandler logHandler;
    final ISDKEventHandler sdkEventHandler;
    final IFatalErrorHandler fatalErrorHandler;
    final IForceDisableModuleHandler forceDisableModuleHandler;
    final IReactEventRegistry eventRegistry;
    final IReactModuleRegistry moduleRegistry;
    final IReactRequestHandler requestHandler;
    final IReactModuleFetcher moduleFetcher;
    final IReactStateViewCreator stateViewCreator;

    /**
     * Passed as-is to HYReact.initialize, including nulls when setBundleInfo was never called or
     * was given only empty strings.
     */
    final String appId;
    final String appSecret;
    final String appVersion;
    final String bundleUrl;
    final String bundleHost;
    final boolean debugMode;

    /**
     * OAKReactSDK passes this to HYReact as the host activity class only when it is non-null.
     */
    final Class<? extends Activity> defaultActivity;

    /**
     * Copies every builder value once, so the builder can keep being used to build further
     * configs.
     */
    private OAKReactConfig(Builder builder) {
        logHandler = builder.logHandler;
        sdkEventHandler = builder.sdkEventHandler;
        fatalErrorHandler = builder.fatalErrorHandler;
        forceDisableModuleHandler = builder.forceDisableModuleHandler;
        eventRegistry = builder.eventRegistry;
        moduleRegistry = builder.moduleRegistry;
        requestHandler = builder.requestHandler;
        moduleFetcher = builder.moduleFetcher;
        stateViewCreator = builder.stateViewCreator;

        appId = builder.appId;
        appSecret = builder.appSecret;
        appVersion = builder.appVersion;
        bundleUrl = builder.bundleUrl;
        bundleHost = builder.bundleHost;
        debugMode = builder.debugMode;

        defaultActivity = builder.defaultActivity;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter stores its argument, null included, and returns the same builder so calls can be
     * chained. A later call to the same setter replaces the earlier value.
     */
    public static class Builder {
        private ILogHandler logHandler = null;
        private ISDKEventHandler sdkEventHandler = null;
        private IFatalErrorHandler fatalErrorHandler = null;
        private IForceDisableModuleHandler forceDisableModuleHandler = null;
        private IReactEventRegistry eventRegistry = null;
        private IReactModuleRegistry moduleRegistry = null;
        private IReactRequestHandler requestHandler = null;
        private IReactModuleFetcher moduleFetcher = null;
        private IReactStateViewCreator stateViewCreator = null;

        private String appId = null;
        private String appSecret = null;
        private String appVersion = null;
        private String bundleUrl = null;
        private String bundleHost = null;
        private boolean debugMode = false;

        private Class<? extends Activity> defaultActivity = null;

        public Builder setLogHandler(@Nullable ILogHandler logHandler) {
            this.logHandler = logHandler;
            return this;
        }

        public Builder setSdkEventHandler(@Nullable ISDKEventHandler sdkEventHandler) {
            this.sdkEventHandler = sdkEventHandler;
            return this;
        }

        public Builder setFatalErrorHandler(@Nullable IFatalErrorHandler fatalErrorHandler) {
            this.fatalErrorHandler = fatalErrorHandler;
            return this;
        }

        public Builder setForceDisableModuleHandler(@Nullable IForceDisableModuleHandler forceDisableModuleHandler) {
            this.forceDisableModuleHandler = forceDisableModuleHandler;
            return this;
        }

        public Builder setEventRegistry(@Nullable IReactEventRegistry eventRegistry) {
            this.eventRegistry = eventRegistry;
            return this;
        }

        public Builder setModuleRegistry(@Nullable IReactModuleRegistry moduleRegistry) {
            this.moduleRegistry = moduleRegistry;
            return this;
        }

        public Builder setRequestHandler(@Nullable IReactRequestHandler requestHandler) {
            this.requestHandler = requestHandler;
            return this;
        }

        public Builder setModuleFetcher(@Nullable IReactModuleFetcher moduleFetcher) {
            this.moduleFetcher = moduleFetcher;
            return this;
        }

        public Builder setStateViewCreator(@Nullable IReactStateViewCreator stateViewCreator) {
            this.stateViewCreator = stateViewCreator;
            return this;
        }

        /**
         * A null or empty string argument leaves the stored value untouched, so that value stays
         * null or keeps what an earlier call set; debugMode is always overwritten. For example,
         * calling with appId "a" and appSecret "" after an earlier call that set appSecret "s"
         * yields appId "a" and appSecret still "s".
         */
        public Builder setBundleInfo(@Nullable String appId,
                                     @Nullable String appSecret,
                                     @Nullable String appVersion,
                                     @Nullable String bundleUrl,
                                     @Nullable String bundleHost,
                                     boolean debugMode) {
            if (!TextUtils.isEmpty(appId)) {
                this.appId = appId;
            }
            if (!TextUtils.isEmpty(appSecret)) {
                this.appSecret = appSecret;
            }
            if (!TextUtils.isEmpty(appVersion)) {
                this.appVersion = appVersion;
            }
            if (!TextUtils.isEmpty(bundleUrl)) {
                this.bundleUrl = bundleUrl;
            }
            if (!TextUtils.isEmpty(bundleHost)) {
                this.bundleHost = bundleHost;
            }
            this.debugMode = debugMode;
            return this;
        }

        public Builder setDefaultActivity(@NonNull Class<? extends Activity> defaultActivity) {
            this.defaultActivity = defaultActivity;
            return this;
        }

        /**
         * Each call returns a new config from the builder's current values.
         */
        public OAKReactConfig build() {
            return new OAKReactConfig(this);
        }
    }
}
