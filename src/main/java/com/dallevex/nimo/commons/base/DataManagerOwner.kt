/*
 * Lets any class expose the DataManager it uses through one read-only property.
 */
package com.dallevex.nimo.commons.base

/**
 * DataManager持有者
 */
interface DataManagerOwner {

    val dataManager: DataManager
}
