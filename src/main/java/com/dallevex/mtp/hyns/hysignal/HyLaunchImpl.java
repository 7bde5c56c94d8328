package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.mtp.hyns.api.NSLaunchApi;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * NSLaunchApi of this launch: a launch id made once per process, and the device guid that the
 * signal channel gets from the server. No launch request of the channel is in this build, so the
 * guid stays empty and the guid listeners wait.
 */
public class HyLaunchImpl implements NSLaunchApi {

    private final String launchId = UUID.randomUUID().toString();
    private final CopyOnWriteArrayList<NSGuidListener> listeners = new CopyOnWriteArrayList<>();
    private final String sguid = "";

    @Override
    public String getSguid() {
        return sguid;
    }

    @Override
    public String getLaunchId() {
        return launchId;
    }

    @Override
    public void addGuidListener(NSGuidListener listener) {
        listeners.addIfAbsent(listener);
    }
}
