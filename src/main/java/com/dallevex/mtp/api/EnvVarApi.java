package com.dallevex.mtp.api;

/**
 * Values of the environment the app runs in, as the app supplies them.
 */
public interface EnvVarApi {
    String getEnvString();

    int getEnvIntA();

    int getEnvIntB();

    String getEnvStringB();

    boolean isEnvFlagA();

    boolean isEnvFlagB();

    boolean isEnvFlagC();
}
