/*
 * Keeps per-environment test switches in the "env_config" preferences, keyed by the app's
 * environment name. The getters read them only in debuggable builds, so other builds always see
 * false, although the setters still write.
 */
package com.dallevex.nimo.config

import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.SharedPreferenceManager

private const val PREF_NAME = "env_config"

private const val TEST_KEY_PREFIX = "enable_test"

private const val WEB_DEV_TEST_KEY_PREFIX = "enable_web_dev_test"

object EnvConfig {

    /**
     * Read once, when the object is first used.
     */
    private var debuggable: Boolean = AppProvider.getAppInfo().isDebuggable()

    /**
     * 是否为测试环境
     * */
    val isTestEnabled: Boolean
        get() = if (debuggable) {
            // For environment "qa" the key is "enable_test_qa"; when unset, it defaults to true
            // for "qa" and "dev" and to false otherwise.
            SharedPreferenceManager.getBoolean(
                PREF_NAME,
                "${TEST_KEY_PREFIX}_${AppProvider.getAppInfo().getEnvName()}",
                AppProvider.getAppInfo().getEnvName() == "qa" || AppProvider.getAppInfo().getEnvName() == "dev"
            )
        } else {
            false
        }

    fun setTestEnabled(isEnabled: Boolean) {
        SharedPreferenceManager.putBoolean(
            PREF_NAME,
            "${TEST_KEY_PREFIX}_${AppProvider.getAppInfo().getEnvName()}",
            isEnabled
        )
    }

    /**
     * 是否为web开发测试环境
     * */
    val isWebDevTestEnabled: Boolean
        get() = if (debuggable) {
            // Unlike the test switch, this one defaults to false in every environment.
            SharedPreferenceManager.getBoolean(
                PREF_NAME,
                "${WEB_DEV_TEST_KEY_PREFIX}_${AppProvider.getAppInfo().getEnvName()}",
                false
            )
        } else {
            false
        }

    fun setWebDevTestEnabled(isEnabled: Boolean) {
        SharedPreferenceManager.putBoolean(
            PREF_NAME,
            "${WEB_DEV_TEST_KEY_PREFIX}_${AppProvider.getAppInfo().getEnvName()}",
            isEnabled
        )
    }
}
