/*
 * A registry of observable data sources keyed by DataKey, kept in insertion order. Subclasses
 * register and unregister sources. Registering stamps the key with the current time, so callers
 * can ask whether it is older than EXPIRY_MILLIS.
 */
package com.dallevex.nimo.commons.base

import android.os.Parcelable

import io.reactivex.Observable

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 通用数据管理类
 */
abstract class DataManager {

    protected val holders: MutableMap<DataKey, DataHolder> = LinkedHashMap()

    protected fun register(dataKey: DataKey, source: Observable<*>) {
        // An equal key replaces the earlier holder without changing its place in iteration order.
        holders[dataKey] = DataHolder(dataKey, source)
        dataKey.updateTimestamp()
    }

    protected fun unregister(dataKey: DataKey) {
        holders.remove(dataKey)
    }

    open fun clear() {
        holders.clear()
    }

    open class DataKey (val key: String) {
        private var timestamp: Long = 0
        private val forceExpired = AtomicBoolean(false)

        open fun isExpired(): Boolean {
            // A key that was never stamped has timestamp 0, so it counts as expired. Otherwise it
            // expires once more than five minutes have passed since the last updateTimestamp.
            return forceExpired.get() || System.currentTimeMillis() - timestamp > EXPIRY_MILLIS
        }

        fun updateTimestamp() {
            timestamp = System.currentTimeMillis()
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                // Equality needs the same runtime class and the same key string, and ignores
                // timestamps. This lets a fresh key find an existing holder.
                other?.javaClass != javaClass -> false
                else -> key == (other as DataKey).key
            }
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }
    }

    data class DataHolder(
        val dataKey: DataKey,
        val observable: Observable<*>
    )

    abstract fun putParcelable(key: String, value: Parcelable?)
}
