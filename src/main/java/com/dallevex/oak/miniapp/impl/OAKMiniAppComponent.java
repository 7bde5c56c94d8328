/*
 * Creates one module and one UI instance lazily, each on its first request. Both getters are
 * synchronized on the component, so concurrent first calls on one component still create a single
 * instance, and later calls return the cached one.
 */
package com.dallevex.oak.miniapp.impl;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.IOAKMiniAppComponent;
import com.dallevex.oak.miniapp.IOAKMiniAppModule;
import com.dallevex.oak.miniapp.IOAKMiniAppUI;

public final class OAKMiniAppComponent implements IOAKMiniAppComponent {

    private IOAKMiniAppModule miniAppModule;
    private IOAKMiniAppUI miniAppUI;

    @NonNull
    @Override
    public synchronized IOAKMiniAppUI getMiniAppUi() {
        if (miniAppUI == null) {
            miniAppUI = new OAKMiniAppUI();
        }
        return miniAppUI;
    }

    @NonNull
    @Override
    public synchronized IOAKMiniAppModule getMiniAppModule() {
        if (miniAppModule == null) {
            miniAppModule = new OAKMiniAppModule();
        }
        return miniAppModule;
    }
}
