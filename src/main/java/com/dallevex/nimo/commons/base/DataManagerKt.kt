/*
 * Holds the five-minute data expiry and a helper that turns its arguments into a short hex key.
 */
@file:JvmName("DataManagerKt")

package com.dallevex.nimo.commons.base

import java.util.Arrays

/**
 * 数据过期设置,单位是毫秒
 */
internal const val EXPIRY_MILLIS = 5 * 60 * 1000L

/**
 * Equal argument lists always give equal keys.
 */
fun hashKey(vararg args: Any?): String = Integer.toHexString(Arrays.hashCode(args))
