/*
 * Shared push helpers. They map a push type to a platform code, parse strings into ints or
 * PushContent, and keep the last registered token for each push type in shared preferences.
 */
package com.dallevex.nimo.push.utils

import com.google.gson.GsonBuilder
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.dallevex.nimo.push.PushContent
import com.dallevex.nimo.utils.SharedPreferenceManager

internal const val logTag = "push_log"

fun resolvePlatformType(type: Int): Int {
    return when (type) {
        // Type 2 uses the flavor config's platform, or 4 when there is no config. Type 3 gives 2,
        // type 4 gives 7, and any other type gives 1.
        2 -> FlavorManager.getFlavorConfig()?.getPushPlatform() ?: 4
        3 -> 2
        4 -> 7
        else -> 1
    }
}

/**
 * Null or non-numeric input gives 0: "12" gives 12, and "x" gives 0 after printing the stack
 * trace.
 */
fun String?.parseIntOrZero(): Int {
    return try {
        this?.toInt() ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

fun String?.parsePushContent(): PushContent? {
    // A new Gson instance is built on every call.
    return GsonBuilder().create().fromJson(this, PushContent::class.java)
}

/**
 * 记录注册token
 */
fun saveRegisteredToken(pushType: Int, token: String) {
    // The key includes the push type, so type 4 is stored under "registered_token_key_4".
    SharedPreferenceManager.putString("local_Official_status_record", "${REGISTERED_TOKEN_KEY}_$pushType", token);
}

/**
 * 获取上次记录注册token
 */
fun loadRegisteredToken(pushType: Int): String {
    // Returns an empty string when nothing has been saved for this push type.
    return SharedPreferenceManager.getString("local_Official_status_record", "${REGISTERED_TOKEN_KEY}_$pushType", "");
}

private const val REGISTERED_TOKEN_KEY: String = "registered_token_key"
