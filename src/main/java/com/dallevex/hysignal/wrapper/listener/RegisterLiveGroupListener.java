/*
 * Callbacks reporting success or failure of group registration and unregistration.
 */
package com.dallevex.hysignal.wrapper.listener;

public interface RegisterLiveGroupListener {
    void onGroupRegistered();

    void onGroupUnregistered();

    void onGroupRegisterFailed();

    void onGroupUnregisterFailed();
}
