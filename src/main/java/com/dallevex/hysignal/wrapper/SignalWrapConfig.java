package com.dallevex.hysignal.wrapper;

/**
 * The settings that {@link com.dallevex.hysignal.wrapper.business.BaseBiz#applyConfig} takes
 * while the signal channel runs; the app's code sets none of them yet.
 */
public final class SignalWrapConfig {
}
