// Stand-in for React Native's com.facebook.react.bridge.NativeModule (the engine runs
// JavaScript natively and can't run here): only the members the app calls.
package com.facebook.react.bridge;

/**
 * A module that JavaScript calls by its name.
 */
public interface NativeModule {

    String getName();

    default void initialize() {
    }

    default boolean canOverrideExistingModule() {
        return false;
    }

    default void onCatalystInstanceDestroy() {
    }
}
