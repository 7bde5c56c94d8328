package com.dallevex.mtp.api;

/**
 * The base services that the MTP modules use, each a delegate that the app points at its own
 * implementation when it starts.
 */
public final class MTPApi {

    public static final ContextApiDelegate CONTEXT = new ContextApiDelegate();
    public static final LogApiDelegate LOGGER = new LogApiDelegate();
    public static final MonitorApiDelegate MONITOR = new MonitorApiDelegate();
    public static final AssertApiDelegate ASSERTER = new AssertApiDelegate();

    private MTPApi() {
    }

    public static final EnvironmentApiDelegate environment = new EnvironmentApiDelegate();

    public static final AppInfoApiDelegate appInfo = new AppInfoApiDelegate();
}
