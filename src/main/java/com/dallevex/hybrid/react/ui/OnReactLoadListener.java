package com.dallevex.hybrid.react.ui;

/**
 * Hears how a React page loads. Every method does nothing unless overridden, so a listener
 * overrides only what it needs: the root view reports {@link #onLoadFinished()}, the fragment
 * {@link #onLoadStart()} and {@link #onLoadError(String)}.
 */
public abstract class OnReactLoadListener {

    /** Loading of the page's bundle started. */
    public void onLoadStart() {
    }

    /** The page drew its first content; by default this counts as {@link #onLoadSuccess()}. */
    public void onLoadFinished() {
        onLoadSuccess();
    }

    /** The page loaded. */
    public void onLoadSuccess() {
    }

    /** Loading failed with a message; by default this counts as {@link #onLoadFailed()}. */
    public void onLoadError(String message) {
        onLoadFailed();
    }

    /** Loading failed. */
    public void onLoadFailed() {
    }
}
