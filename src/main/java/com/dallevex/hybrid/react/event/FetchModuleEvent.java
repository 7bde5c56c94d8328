package com.dallevex.hybrid.react.event;

/**
 * Posted when fetching a module's bundle ended: whether it succeeded, for which module and entry.
 */
public class FetchModuleEvent {

    public final boolean success;
    public final String moduleName;
    public final String entry;

    public FetchModuleEvent(boolean success, String moduleName, String entry) {
        this.success = success;
        this.moduleName = moduleName;
        this.entry = entry;
    }
}
