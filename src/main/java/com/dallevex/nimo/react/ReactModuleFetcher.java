package com.dallevex.nimo.react;

import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.publish.ReactPublishCenter;

import java.util.Map;
import java.util.Set;

/**
 * Finds a module that is neither in the app nor on the device among the published ones
 * (ReactPublishCenter): answers its bundle config query, or null when it is not published.
 */
class ReactModuleFetcher implements IReactModuleFetcher {

    @Override
    public void fetch(String moduleName, OnFetcherCallback callback) {
        callback.onResult(ReactPublishCenter.getInstance().getModuleQuery(moduleName));
    }

    @Override
    public Set<Map.Entry<String, String>> getModuleEntries() {
        return ReactPublishCenter.getInstance().getModules().entrySet();
    }
}
