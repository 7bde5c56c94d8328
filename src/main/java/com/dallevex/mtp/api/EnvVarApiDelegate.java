/*
 * Forwards each EnvVarApi getter to an optional target, given at construction or through
 * setEnvVarApi. Without a target, string getters return null, int getters 0 and flag getters
 * false. Callers therefore cannot tell a missing target from one that returns those values. The
 * target is read on each call, so a later setEnvVarApi applies to the next read.
 */
package com.dallevex.mtp.api;

/**
 * <code>EnvVarApiDelegate</code>主要用于调试运行环境的环境变量支持
 */
public class EnvVarApiDelegate implements EnvVarApi {
    private EnvVarApi envVarApi;

    public EnvVarApiDelegate() {
    }

    public EnvVarApiDelegate(EnvVarApi envVarApi) {
        this.envVarApi = envVarApi;
    }

    public void setEnvVarApi(EnvVarApi envVarApi) {
        this.envVarApi = envVarApi;
    }

    @Override
    public String getEnvString() {
        if (envVarApi != null) {
            return envVarApi.getEnvString();
        }
        return null;
    }

    @Override
    public int getEnvIntA() {
        if (envVarApi != null) {
            return envVarApi.getEnvIntA();
        }
        return 0;
    }

    @Override
    public int getEnvIntB() {
        if (envVarApi != null) {
            return envVarApi.getEnvIntB();
        }
        return 0;
    }

    @Override
    public String getEnvStringB() {
        if (envVarApi != null) {
            return envVarApi.getEnvStringB();
        }
        return null;
    }

    @Override
    public boolean isEnvFlagA() {
        if (envVarApi != null) {
            return envVarApi.isEnvFlagA();
        }
        return false;
    }

    @Override
    public boolean isEnvFlagB() {
        if (envVarApi != null) {
            return envVarApi.isEnvFlagB();
        }
        return false;
    }

    @Override
    public boolean isEnvFlagC() {
        if (envVarApi != null) {
            return envVarApi.isEnvFlagC();
        }
        return false;
    }
}
