package com.dallevex.hybrid.react.core;

/**
 * Says whether a React module is switched off (then its routes open no page).
 */
public interface IForceDisableModuleHandler {

    boolean isDisable(String module);
}
