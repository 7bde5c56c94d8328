/*
 * Serializable event that pairs a nullable SyncPKTop3Fans with an integer pkMode.
 */
package com.dallevex.nimo.event

import com.calnorel.wup.nimobase.SyncPKTop3Fans

import java.io.Serializable

class SyncPKTop3FansEvent(var top3: SyncPKTop3Fans?, var pkMode: Int) : Serializable
