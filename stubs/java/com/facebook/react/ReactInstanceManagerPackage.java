// Stand-in for the ReactPackage of the app's React Native build that knows the
// ReactInstanceManager it is registered with (set by the manager before it asks the package for
// its modules).
package com.facebook.react;

public abstract class ReactInstanceManagerPackage implements ReactPackage {

    private ReactInstanceManager reactInstanceManager;

    void setReactInstanceManager(ReactInstanceManager manager) {
        this.reactInstanceManager = manager;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }
}
