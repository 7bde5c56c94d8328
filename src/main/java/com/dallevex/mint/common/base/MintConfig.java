/*
 * Holds process-wide settings: the Application, an enable switch, verbose logging and profiling.
 * getInstance returns one shared object, created when InstanceHolder is first loaded. Profiling
 * counts as active only when both enabled and profileEnabled are set.
 */
package com.dallevex.mint.common.base;

import android.app.Application;

public class MintConfig {
    private Application application;
    private boolean enabled;
    private boolean verbose;
    private boolean profileEnabled;

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public boolean isVerbose() {
        return verbose;
    }

    /**
     * Returns this so calls can be chained.
     */
    public MintConfig setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean e) {
        enabled = e;
    }

    public boolean isProfileActive() {
        return enabled && profileEnabled;
    }

    public void setProfileEnabled(boolean profileEnabled) {
        this.profileEnabled = profileEnabled;
    }

    public static MintConfig getInstance(){
        return InstanceHolder.instance;
    }
    private static final class InstanceHolder {
        private static final MintConfig instance = new MintConfig();
    }
}
