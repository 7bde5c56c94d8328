/*
 * Pairs the mini app module with its UI factory; both getters are declared to return non-null
 * values.
 */
package com.dallevex.oak.miniapp;

import androidx.annotation.NonNull;

/**
 * Mini App Component
 */
public interface IOAKMiniAppComponent {

    @NonNull
    IOAKMiniAppModule getMiniAppModule();

    @NonNull
    IOAKMiniAppUI getMiniAppUi();
}
