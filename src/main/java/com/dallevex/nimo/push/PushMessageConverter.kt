/*
 * Turns a platform-specific payload T into a PushMessage; factories create converters.
 */
package com.dallevex.nimo.push

interface PushMessageConverter<T> {
    fun convert(isPassThrough: Boolean, raw: T): PushMessage

    interface Factory<F> {
        fun createConverter(): PushMessageConverter<F>
    }
}
