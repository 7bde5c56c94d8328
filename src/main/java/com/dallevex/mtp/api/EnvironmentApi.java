package com.dallevex.mtp.api;

/**
 * What the environment the app runs in allows.
 */
public interface EnvironmentApi {

    /**
     * Whether this is a debuggable build (more logs, longer timeouts, debug tools).
     */
    boolean isDebuggable();
}
