package com.dallevex.nimo.flavorapi.api;

/**
 * The third-party sign-in settings of a build flavor.
 */
public interface IThirdLoginConfig {

    /**
     * The class of the flavor's login channel, which the sign-in code instantiates.
     */
    Class getLoginChannelClass();

    /**
     * The client id of the flavor's Sign in with Apple service.
     */
    String getAppleClientId();
}
