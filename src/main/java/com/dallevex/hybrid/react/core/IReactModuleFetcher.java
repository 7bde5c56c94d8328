package com.dallevex.hybrid.react.core;

import java.util.Map;
import java.util.Set;

/**
 * Finds where a module's bundle is: the answer is its bundle config as a query string, or null
 * when the module is unknown.
 */
public interface IReactModuleFetcher {

    void fetch(String moduleName, OnFetcherCallback callback);

    Set<Map.Entry<String, String>> getModuleEntries();

    interface OnFetcherCallback {

        void onResult(String result);
    }
}
